// Stand-in for the Cocos2d-x engine's GL view: no renderer; it keeps the multi-touch state.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    private boolean mMultipleTouchEnabled = true;

    public Cocos2dxGLSurfaceView(Context context) {
        // Unlike Cocos2d-x, this constructor sets no GL ES version or focus mode.
        super(context);
    }

    public void setMultipleTouchEnabled(boolean state) {
        mMultipleTouchEnabled = state;
    }

    public boolean isMultipleTouchEnabled() {
        return mMultipleTouchEnabled;
    }
}
