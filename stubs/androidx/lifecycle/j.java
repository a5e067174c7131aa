// Stand-in for AndroidX's lifecycle observer marker.
package androidx.lifecycle;

public interface j {
}
