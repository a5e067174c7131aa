// Stand-in for the Play in-app update info: availability 2 when a newer version is on the store,
// else 1; both update types are allowed when one is.
package c.c.a.b.a.a;

public class a_2 {
    private final int availableVersionCode;

    a_2(int availableVersionCode) {
        this.availableVersionCode = availableVersionCode;
    }

    public int a() {
        return availableVersionCode;
    }

    public int d() {
        return availableVersionCode > 0 ? 2 : 1;
    }

    public boolean b(int updateType) {
        return d() == 2;
    }
}
