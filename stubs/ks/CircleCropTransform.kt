// The shipped build's renamed Glide circle-crop transformation (the player page's copy): the served Glide CircleCrop.
package ks

typealias CircleCropTransform = com.bumptech.glide.load.resource.bitmap.CircleCrop
