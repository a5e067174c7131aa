// Stand-in for AndroidX's process lifecycle owner: ON_START when the first activity of the
// current Application starts, ON_STOP when the last one stops.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class t implements k, Application.ActivityLifecycleCallbacks {
    private static t instance;
    private final Application application;
    private final g lifecycle = new g(this);
    private int startedCount;

    private t(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public static t k() {
        Application current;
        try {
            current = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (instance == null || instance.application != current) {
            instance = new t(current);
        }
        return instance;
    }

    @Override
    public g a() {
        return lifecycle;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (++startedCount == 1) {
            lifecycle.c(g.b_2.ON_START);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedCount == 0) {
            lifecycle.c(g.b_2.ON_STOP);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
