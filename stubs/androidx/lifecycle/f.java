// Stand-in for AndroidX's generated lifecycle adapter.
package androidx.lifecycle;

public interface f {
    void callMethods(k owner, g.b_2 event, boolean onAny, p logger);
}
