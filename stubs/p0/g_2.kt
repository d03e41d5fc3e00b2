// The shipped build's renamed Glide centre-crop transformation: the served Glide CenterCrop.
package p0

typealias g_2 = com.bumptech.glide.load.resource.bitmap.CenterCrop
