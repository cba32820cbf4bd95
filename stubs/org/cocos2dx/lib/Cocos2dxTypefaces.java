// Replacement for the cocos2d-x engine's typeface cache: the Typeface of a font file in the app's
// assets, loaded once per name.
package org.cocos2dx.lib;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class Cocos2dxTypefaces {
    private static final HashMap<String, Typeface> sTypefaceCache = new HashMap<String, Typeface>();

    public static synchronized Typeface get(Context context, String assetName) {
        if (!sTypefaceCache.containsKey(assetName)) {
            sTypefaceCache.put(assetName, Typeface.createFromAsset(context.getAssets(), assetName));
        }
        return sTypefaceCache.get(assetName);
    }
}
