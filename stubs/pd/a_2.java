// Stand-in for a renamed interface that R8 merged classes implement (com.cyratra.android.utils.i_2, d); they
// call and override none of its members through it.
package pd;

public interface a_2 {
}
