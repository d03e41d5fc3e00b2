package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;

import java.io.InputStream;
import java.util.Collections;
import java.util.Set;

import app.interop.SvgDrawableTranscoder;
import app.interop.SvgRequestManager;
import app.interop.SvgStreamDecoder;

/**
 * The app's Glide module, as Glide's annotation processor writes it (Glide finds it by this name):
 * SVG streams decode through SvgStreamDecoder and become PictureDrawables through
 * SvgDrawableTranscoder, and every request manager is the app's SvgRequestManager, whose builders
 * are SvgRequestBuilders (RetrofitFactory's SVG requests rely on both).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        registry.register(e1.f_2.class, PictureDrawable.class, new SvgDrawableTranscoder())
                .append(InputStream.class, e1.f_2.class, new SvgStreamDecoder());
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return (glide, lifecycle, treeNode, context) -> new SvgRequestManager(glide, lifecycle, treeNode, context);
    }
}
