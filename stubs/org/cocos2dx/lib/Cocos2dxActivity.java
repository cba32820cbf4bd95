// Stand-in for the cocos2d-x engine's activity (the engine, its GL view and native library are
// not here): it only keeps the running activity as the engine's context.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity {
    private static Context sContext = null;

    public static Context getContext() {
        return sContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Unlike cocos2d-x, this onCreate builds no GL view.
        super.onCreate(savedInstanceState);
        sContext = this;
    }
}
