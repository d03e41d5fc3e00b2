/*
 * A transformation that returns each resource unchanged, shared through one static instance.
 */
package app.resource;

import androidx.annotation.NonNull;

import com.bumptech.glide.e_2;

import network.api.Resource;

import java.security.MessageDigest;

import transform.Transformation;

public final class IdentityTransformation<T> implements Transformation<T> {
	public static final IdentityTransformation INSTANCE = new IdentityTransformation<>();

	@NonNull
	@Override
	public final Resource<T> transform(@NonNull e_2 pool, @NonNull Resource<T> resource, int outWidth, int outHeight) {
		// Ignores the pool and target size, so any width and height, including zero, yield the
		// same resource object.
		return resource;
	}

	@Override
	public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
		// An empty digest update as this is constant.
	}
}
