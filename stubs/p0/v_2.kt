// The shipped build's renamed Glide rounded-corners transformation: the served Glide RoundedCorners.
package p0

typealias v_2 = com.bumptech.glide.load.resource.bitmap.RoundedCorners
