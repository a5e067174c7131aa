// Stand-in for the Cocos2d-x engine's activity: no native library, no renderer; it only lays out
// the frame and the GL view that the game's Java side uses.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {
    private static Context sContext;
    protected FrameLayout mFrameLayout;
    private Cocos2dxGLSurfaceView mGLSurfaceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        Cocos2dxHelper.init(this);
        mFrameLayout = new FrameLayout(this);
        mGLSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Only the GL view goes into the frame, while Cocos2d-x also adds its text-input view.
        mFrameLayout.addView(mGLSurfaceView);
        setContentView(mFrameLayout);
    }

    public static Context getContext() {
        return sContext;
    }

    public Cocos2dxGLSurfaceView getGLSurfaceView() {
        return mGLSurfaceView;
    }
}
