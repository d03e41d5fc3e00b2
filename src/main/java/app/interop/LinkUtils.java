/*
 * Groups link and image helpers. They load an image URL into a Fresco view or send SVGs through a
 * Glide request instead, open a URL in a styled Custom Tab and then record a session marker, and
 * strip escape backslashes plus host and suffix parts from article URLs.
 */
package app.interop;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bumptech.glide.RequestBuilder;
import com.facebook.drawee.view.SimpleDraweeView;

import browser.BrowserPackageResolver;
import config.ProjectConstants;
import es.braratra.comments.R;
import logging.Logger;
import app.share.KeyValueStore;

public final class LinkUtils {
    public static void loadImageOrSvg(SimpleDraweeView simpleDraweeView, String urlImage, boolean isRelativePath, RequestBuilder<PictureDrawable> requestBuilder) {
        if (isRelativePath) {
            Integer environment = ProjectConstants.environment;
            // Relative paths are joined to the fixed media host by plain concatenation, with no
            // slash added.
            urlImage = "https://media.example" + urlImage;
        }
        // Lower-casing makes the .svg test case-insensitive. SVG URLs go through the supplied
        // PictureDrawable request builder with disk caching set to NONE; other formats use the
        // Fresco view's own loading.
        if (urlImage.toLowerCase().endsWith(".svg")) {
            requestBuilder.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).load(Uri.parse(urlImage)).into(simpleDraweeView);
        } else {
            simpleDraweeView.setImageURI(Uri.EMPTY);
            simpleDraweeView.setImageURI(Uri.parse(urlImage));
        }
    }

    public static void openCustomTab(final Context context, @NonNull final String url, KeyValueStore prefsRepo) {
        // A null context returns before anything else, so the session marker below is not written
        // either.
        if (context == null) {
            return;
        }

        final androidx.browser.customtabs.CustomTabsIntent.Builder builder = new androidx.browser.customtabs.CustomTabsIntent.Builder();
        builder.setToolbarColor(context.getResources().getColor(R.color.primary));
        builder.setStartAnimations(context, R.anim.slide_from_right_enter, R.anim.slide_from_left_exit);
        builder.setExitAnimations(context, R.anim.slide_from_left_enter, R.anim.slide_from_right_exit);

        final androidx.browser.customtabs.CustomTabsIntent customTabsIntent = builder.build();

        try {
            // When no Custom Tabs package is found, the intent stays unbound and launchUrl lets
            // the system choose a handler.
            String customTabPackageName = BrowserPackageResolver.findCustomTabsPackage(context);

            if (customTabPackageName != null) {
                customTabsIntent.intent.setPackage(customTabPackageName);
            }

            customTabsIntent.launchUrl(context, Uri.parse(url));
        } catch (Exception e) {
            Toast.makeText(context, R.string.open_link_error, Toast.LENGTH_SHORT).show();
            Logger.error(e);
        }

        // Runs after both success and failure. A null prefsRepo would throw here.
        prefsRepo.setSession("LAST_TRACK");
    }

    /**
     * Keeps what lies after ".com/" and before ".html" or ".amp", then drops a leading "m/". For
     * example, text ending in .com/m/a/b.html becomes a/b. Without ".com/", index 1 of the split
     * is out of bounds; the error is logged and the backslash-free URL is returned unchanged.
     */
    public static String cleanUrlPath(String url) {
        String urlWithPath = url.replace("\\", "");

        try {
            urlWithPath = urlWithPath.split("\\.com/")[1];
            urlWithPath = urlWithPath.split(".html")[0];

            if(urlWithPath.contains(".amp")) {
                urlWithPath = urlWithPath.split("\\.amp")[0];
            }

            if (urlWithPath.startsWith("m/")) {
                urlWithPath = urlWithPath.substring(2);
            }
        } catch (Exception e) {
            Logger.instance.error(e, "error treating url");
        }

        return urlWithPath;
    }

    /** A news URL as the news API takes it: without the escaping backslashes of its feed. */
    public static String treatUrlNews(String url) {
        return url == null ? "" : url.replace("\\", "");
    }
}
