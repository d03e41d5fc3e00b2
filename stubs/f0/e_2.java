// Stand-in for the shipped build's renamed Glide Key: the served Key.
package f0;

public interface e_2 extends com.bumptech.glide.load.Key {
}
