// Stand-in for the consent form type (only declared by the game, never used).
package c.c.a.c;

public class a_2 {
}
