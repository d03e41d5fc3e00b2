package com.cyratra.android.utils;

import android.text.TextUtils;

import androidx.annotation.Nullable;

public final class ImageUrlUtils {

  /**
   * Writes height and width into the path before the last "/", e.g. h=100, w=200 turns
   * "a/b/img.jpg" into "a/b%2Ch_100%2Cw_200/img.jpg". Null, empty or slash-free urls are returned
   * unchanged.
   */
  @Nullable
  public static String resizeImageUrl(int height, int width, String imageUrl) {
    if (TextUtils.isEmpty(imageUrl)) {
      return imageUrl;
    }

    int lastIndexOf = imageUrl.lastIndexOf("/");
    if (lastIndexOf != -1) {

      String substring = imageUrl.substring(0, lastIndexOf);
      String imageName = imageUrl.substring(lastIndexOf + 1);
      String finalImageUrlPattern;
      boolean heightAdded = false;
      boolean widthAdded = false;

      // Missing parameters are appended; existing ones keep their place and only their first
      // occurrence gets the new value.
      if (!substring.contains("%2Ch_")) {
        substring += "%2Ch_" + height;
        finalImageUrlPattern = substring;
        heightAdded = true;
      } else {
        finalImageUrlPattern = substring;
      }

      // Add image width size section to final string with default value
      if (!substring.contains("%2Cw_")) {
        finalImageUrlPattern += "%2Cw_" + width;
        widthAdded = true;
      }

      // if image url already contained the image width size parameter
      // we set custom value to this width size.
      if (!widthAdded) {
        finalImageUrlPattern = finalImageUrlPattern.replaceFirst("%2Cw_\\d*", "%2Cw_" + width);
      }

      // if image url already contained the image height size parameter
      // we set custom value to this height size.
      if (!heightAdded) {
        finalImageUrlPattern = finalImageUrlPattern.replaceFirst("%2Ch_\\d*", "%2Ch_" + height);
      }

      try {
        imageUrl = String.format("%s/%s", finalImageUrlPattern, imageName);
      } catch (Exception e) {
        AppUtils2.logError("j", "replaceImageSizeInUrl() : Unable to format final Url. Returning " + "original image url: " + imageUrl);
      }
      return imageUrl;
    }
    return imageUrl;
  }
}
