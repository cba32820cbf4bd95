// Stand-in for the cocos2d-x Lua bridge: the Lua VM is not here, so each call from Java to a Lua
// function is printed and recorded in order, as "<id> <text>" or "<id> released".
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxLuaJavaBridge {
    public static final List<String> calls = new ArrayList<String>();

    /**
     * Returns nothing here; in cocos2d-x this native call returns an int.
     */
    public static void callLuaFunctionWithString(int luaFunctionId, String value) {
        record(luaFunctionId + " " + value);
    }

    public static void releaseLuaFunction(int luaFunctionId) {
        record(luaFunctionId + " released");
    }

    private static void record(String call) {
        System.out.println("Lua function " + call);
        calls.add(call);
    }
}
