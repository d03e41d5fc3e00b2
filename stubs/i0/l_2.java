// Stand-in for the shipped build's renamed Glide DiskCacheStrategy: the served type.
package i0;

public abstract class l_2 extends com.bumptech.glide.load.engine.DiskCacheStrategy {
}
