// Stand-in for AndroidX's method calls logger: says whether a generated adapter may make a call.
package androidx.lifecycle;

public interface p {
    boolean a(String name, int type);
}
