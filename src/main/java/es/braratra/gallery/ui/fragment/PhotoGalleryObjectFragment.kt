/*
 * Takes the photo from its "IMAGES" argument and fills the caption, credit and image. Close
 * delegates to the host activity's back handling.
 */
package es.braratra.gallery.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.gallery.PhotoGalleryItem
import com.bumptech.glide.Glide
import es.eltavia.prisacom.`as`.R

/**
 * One photo of the gallery (the "IMAGES" argument): the picture, its caption and its author.
 */
class PhotoGalleryObjectFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_photo_gallery_object, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws when there are no arguments, and the cast throws when IMAGES is
        // missing or of another type.
        val photo = requireArguments().getSerializable("IMAGES") as PhotoGalleryItem.PhotoItem
        // A null caption falls back to titleImage.
        view.findViewById<TextView>(R.id.gallery_photo_caption).text = photo.caption ?: photo.titleImage
        // Null parts are dropped before joining. An author alone gives just the author, both give
        // "author / agency", and neither gives an empty line.
        view.findViewById<TextView>(R.id.gallery_photo_author).text = listOfNotNull(photo.author, photo.agency).joinToString(" / ")
        view.findViewById<View>(R.id.gallery_photo_close).setOnClickListener { activity?.onBackPressed() }
        // Glide is tied to this fragment's lifecycle, so the load stops when the fragment is
        // destroyed.
        Glide.with(this).load(photo.uri).into(view.findViewById<ImageView>(R.id.gallery_photo_image))
    }
}
