/*
 * Stand-in for the Cocos2d-x engine's Lua bridge (org.cocos2dx.lib), not served by any registry.
 * There is no Lua here: each call is logged with its argument under the tag "Lua".
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {

    public static int callLuaFunctionWithString(int functionId, String value) {
        Log.i("Lua", "function " + functionId + " " + value);
        return 0;
    }

    public static int releaseLuaFunction(int functionId) {
        Log.i("Lua", "release " + functionId);
        return 0;
    }

    public static int callLuaGlobalFunctionWithString(String function, String value) {
        Log.i("Lua", function + " " + value);
        return 0;
    }
}
