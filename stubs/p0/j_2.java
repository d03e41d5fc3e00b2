// Stand-in for the shipped build's renamed Glide DownsampleStrategy: the served type.
package p0;

public abstract class j_2 extends com.bumptech.glide.load.resource.bitmap.DownsampleStrategy {
}
