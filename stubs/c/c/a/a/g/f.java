// Stand-in for the Play services task success listener.
package c.c.a.a.g;

public interface f<T> {
    void c(T result);
}
