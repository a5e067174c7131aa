// Stand-in for the Play services task: a task that has already finished with its result.
package c.c.a.a.g;

public class h<T> {
    private final T result;

    public h(T result) {
        this.result = result;
    }

    public boolean n() {
        return true;
    }

    public T k() {
        return result;
    }

    public h<T> e(f<T> onSuccess) {
        if (n()) {
            onSuccess.c(result);
        }
        return this;
    }

    public h<T> b(d<T> onComplete) {
        onComplete.a(this);
        return this;
    }
}
