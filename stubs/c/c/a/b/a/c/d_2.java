// Stand-in for the Play in-app review factory.
package c.c.a.b.a.c;

import android.content.Context;

public class d_2 {
    public static c_2 a(Context context) {
        return new c_2();
    }
}
