// The shipped build's renamed Glide circle-crop transformation: the served Glide CircleCrop.
package transformations

typealias CircleCropTransform = com.bumptech.glide.load.resource.bitmap.CircleCrop
