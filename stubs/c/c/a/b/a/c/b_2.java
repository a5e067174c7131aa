// Stand-in for the Play in-app review info.
package c.c.a.b.a.c;

public class b_2 {
}
