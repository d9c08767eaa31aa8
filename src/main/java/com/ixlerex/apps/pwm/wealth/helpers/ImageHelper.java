/*
 * Loads remote images with Glide, either into an ImageView or into a listener as a bitmap, and
 * adds touch highlighting and a circular crop. The view-based loads share one options builder,
 * which sets error, fallback and placeholder images, turns off disk caching and can add the circle
 * transform. The listener overloads report start, success, failure and clearing through
 * ImageLoadingListener. For a null or empty URL they skip Glide, show a default image directly and
 * report the load as complete. The highlight code tints an ImageView with a colour filter while a
 * finger is down and removes the tint on any later touch event.
 */
package com.ixlerex.apps.pwm.wealth.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.api.base.SessionManager;

import java.security.MessageDigest;

public class ImageHelper
{
    /**
     * Alpha values for setHighlightState: a negative value selects a black tint and any other
     * value selects white.
     */
    public static final int HIGHLIGHT_BRIGHT = 100;
    public static final int HIGHLIGHT_DARK = -100;
    private final Context context;
    private final SessionManager sessionManager;

    public ImageHelper(Context context, SessionManager sessionManager)
    {
        this.context = context;
        this.sessionManager = sessionManager;
    }

    /**
     * A value of -1 means "no resource" for either id. The default image serves both as the error
     * image for failed loads and as the fallback when the URL itself is null. The disk cache is
     * turned off while the memory cache stays on.
     */
    private RequestOptions getRequestOptions(int defaultImageResId, int loadingImageResId, boolean circle)
    {
        RequestOptions ops = new RequestOptions();
        ops = ops.diskCacheStrategy(DiskCacheStrategy.NONE);
        ops = ops.skipMemoryCache(false);
        if (defaultImageResId != -1)
        {
            ops = ops.error(defaultImageResId);
            ops = ops.fallback(defaultImageResId);
        }
        if (loadingImageResId != -1)
        {
            ops = ops.placeholder(loadingImageResId);
        }
        if (circle)
        {
            ops = ops.transform(new CircleTransform());
        }

        return ops;
    }

    /**
     * No options are applied here, and the view passed to the listener is always null. A
     * CustomTarget built without a size loads at the original size. onLoadCleared is reported as a
     * cancellation; Glide also calls it when it releases a bitmap it has already delivered.
     */
    public void loadImage(String url, final ImageLoadingListener listener)
    {
        listener.onLoadingStarted(url, null);

        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>()
                {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition)
                    {
                        listener.onLoadingComplete(url, null, resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder)
                    {
                        listener.onLoadingCancelled(url, null);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable)
                    {
                        listener.onLoadingFailed(url, null);
                    }
                });
    }

    /**
     * Uses no error or placeholder image and fades the bitmap in over 300 ms.
     */
    public void loadImage(String emptyText, String imageUrl, ImageView itemImageView)
    {
        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .apply(getRequestOptions(-1, -1, false))
                .transition(BitmapTransitionOptions.withCrossFade(300))
                .into(itemImageView);
    }

    /**
     * A null or empty URL skips Glide entirely and sets defaultImage on the view directly.
     */
    public void loadImage(String imageUrl, ImageView imageView, int defaultImage, boolean circle)
    {
        if (!TextUtils.isEmpty(imageUrl))
        {
            Glide.with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .apply(getRequestOptions(defaultImage, -1, circle))
                    .into(imageView);
        }
        else
        {
            imageView.setImageResource(defaultImage);

        }

    }

    /**
     * Both callbacks return false, so Glide still puts the bitmap, or the error icon, into the
     * view itself. An empty URL never calls onLoadingStarted: it shows the error icon and reports
     * completion with a null bitmap.
     */
    public void loadImage(final String imageUrl, final ImageView imageView, final ImageLoadingListener listener)
    {
        if (!TextUtils.isEmpty(imageUrl))
        {
            listener.onLoadingStarted(imageUrl, imageView);

            Glide.with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .apply(getRequestOptions(R.drawable.icon_dialog_error, -1, false))
                    .listener(new RequestListener<Bitmap>()
                    {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource)
                        {
                            listener.onLoadingFailed(imageUrl, imageView);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource)
                        {
                            listener.onLoadingComplete(imageUrl, imageView, resource);
                            return false;
                        }
                    })
                    .into(imageView);
        }
        else
        {
            imageView.setImageResource(R.drawable.icon_dialog_error);
            listener.onLoadingComplete(imageUrl, imageView, null);
        }
    }

    /**
     * Touches on touchView tint imageView. Only ACTION_DOWN applies the tint; every other action,
     * including moves, resets the filter to fully transparent. The listener returns false, so it
     * never consumes the event and the view's own touch handling still runs.
     */
    private static void setHighlightState(View touchView, final ImageView imageView, final int alpha)
    {
        touchView.setOnTouchListener((v, event) ->
        {
            if (event.getAction() == MotionEvent.ACTION_DOWN)
            {
                int red;

                if (alpha < 0)
                {
                    red = 0;
                }
                else
                {
                    red = 255;
                }

                int green = red;
                int blue = red;

                // For alpha 100 this gives semi-transparent white. SRC_ATOP draws it only over
                // pixels the image already covers, so transparent areas stay untinted.
                int highlightColor = Color.argb(alpha, red, green, blue);
                ColorFilter colorFilter = new PorterDuffColorFilter(highlightColor, PorterDuff.Mode.SRC_ATOP);
                imageView.setColorFilter(colorFilter);
            }
            else
            {
                ColorFilter colorFilter = new PorterDuffColorFilter(Color.argb(0, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
                imageView.setColorFilter(colorFilter);
            }

            return false;
        });
    }

    public static void setHighlightState(ImageView view, int alpha)
    {
        setHighlightState(view, view, alpha);
    }

    /**
     * The view argument is null for calls from the URL-only loadImage overload.
     */
    public interface ImageLoadingListener
    {
        void onLoadingStarted(String imageUrl, View view);

        void onLoadingFailed(String imageUrl, View view);

        void onLoadingComplete(String imageUrl, View view, Bitmap loadedImage);

        void onLoadingCancelled(String imageUrl, View view);
    }

    /**
     * Ignores outWidth and outHeight. It center-crops to a square the size of the shorter side and
     * paints that square as a circle. For a 200x120 bitmap, size is 120, x is 40 and y is 0, and
     * the circle has radius 60. The pooled bitmap comes back erased, so the corners outside the
     * circle stay transparent.
     */
    public static class CircleTransform extends BitmapTransformation
    {
        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight)
        {
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());

            int x = (toTransform.getWidth() - size) / 2;
            int y = (toTransform.getHeight() - size) / 2;

            Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);

            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            return result;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest)
        {
            // Adds a fixed key, so cached results of this transform are kept apart from
            // untransformed images of the same source.
            messageDigest.update("circle".getBytes());
        }
    }
}
