package org.cocos2dx.cpp;

import androidx.lifecycle.f;
import androidx.lifecycle.g;
import androidx.lifecycle.k;
import androidx.lifecycle.p;

/**
 * Forwards lifecycle events to AppOpenManager. Only ON_START is handled.
 */
public class AppOpenManager_LifecycleAdapter implements f {

    final AppOpenManager mReceiver;

    AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(k owner, g.b_2 event, boolean onAny, p logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            // Calls that are made for the ON_ANY event do nothing here.
            return;
        }
        if (event == g.b_2.ON_START) {
            // When a logger is given, onStart runs only if logger.a("onStart", 1) returns true.
            if (!hasLogger || logger.a("onStart", 1)) {
                mReceiver.onStart();
            }
            return;
        }
    }
}
