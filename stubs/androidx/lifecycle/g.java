// Stand-in for AndroidX's lifecycle: each observer is reached through its generated adapter,
// <observer class>_LifecycleAdapter, as with the real library's annotation processor.
package androidx.lifecycle;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public class g {
    public enum b_2 { ON_START, ON_STOP, ON_ANY }

    private final k owner;
    private final List<f> adapters = new ArrayList<>();
    private boolean started;

    g(k owner) {
        this.owner = owner;
    }

    public void a(j observer) {
        f adapter;
        try {
            Class<?> type = Class.forName(observer.getClass().getName() + "_LifecycleAdapter");
            Constructor<?> constructor = type.getDeclaredConstructor(observer.getClass());
            constructor.setAccessible(true);
            adapter = (f) constructor.newInstance(observer);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No lifecycle adapter for " + observer.getClass(), e);
        }
        adapters.add(adapter);
        if (started) {
            dispatch(adapter, b_2.ON_START);
        }
    }

    void c(b_2 event) {
        started = event == b_2.ON_START;
        for (f adapter : new ArrayList<>(adapters)) {
            dispatch(adapter, event);
        }
    }

    private void dispatch(f adapter, b_2 event) {
        adapter.callMethods(owner, event, false, null);
        adapter.callMethods(owner, event, true, null);
    }
}
