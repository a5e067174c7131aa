// Stand-in for the Play in-app update factory.
package c.c.a.b.a.a;

import android.content.Context;

public class c_2 {
    public static b_2 a(Context context) {
        return new b_2();
    }
}
