/*
 * Stand-in for the Cocos2d-x engine's GL view (org.cocos2dx.lib), not served by any registry.
 * There is no renderer and no GL thread: queued events run on the main thread.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {

    public static Cocos2dxGLSurfaceView instance;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
        instance = this;
    }

    public static Cocos2dxGLSurfaceView getInstance() {
        return instance;
    }

    @Override
    public void queueEvent(Runnable event) {
        handler.post(event);
    }
}
