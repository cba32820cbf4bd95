/*
 * Runs one start-up pass without assertions. It launches Galaxywar under Robolectric, then makes
 * the init and login requests that Lua would make, with function ids 1 and 2. Finally it prints
 * everything the Lua bridge recorded, so the answers can be read from the output.
 */
package com.zalrilin.zombie.uc;

import com.zalrilin.galaxywar.SdkInterfaceAndroidMgr;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the host launches the game, then, in the place of the game's Lua scripts, asks the
 * SDK manager to init and to log in. Run it with mvn -B test -Dtest=GameStart.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
    @Test
    public void start() {
        Robolectric.buildActivity(Galaxywar.class).setup();
        SdkInterfaceAndroidMgr.sdkInit("", 1);
        SdkInterfaceAndroidMgr.sdkLogin("", 2);
        System.out.println("What reached the Lua functions: " + Cocos2dxLuaJavaBridge.calls);
    }
}
