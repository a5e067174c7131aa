// Stand-in for the Play services task complete listener.
package c.c.a.a.g;

public interface d<T> {
    void a(h<T> task);
}
