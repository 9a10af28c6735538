/*
 * Fetches an image over HTTP and shows it in an ImageView through a small builder. load sets the
 * URL, size and shape, placeholder and error pick resources, and into starts the work. Download,
 * decoding and scaling run on an I/O thread, and the result is set on the main thread. One
 * OkHttpClient is shared by all loads.
 */
package com.mirotra.customer.core.common.helpers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.TypedValue;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.IOException;

/** Loads an image from its URL on an I/O thread into an ImageView, size dp square, round when asked. */
public final class ImageLoader {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;
    private final int size;
    private final boolean round;
    private int placeholder, error;

    private ImageLoader(String url, int size, boolean round) {
        this.url = url;
        this.size = size;
        this.round = round;
    }

    public static ImageLoader load(String url, int size, boolean round) {
        return new ImageLoader(url, size, round);
    }

    public ImageLoader placeholder(int resId) {
        placeholder = resId;
        return this;
    }

    public ImageLoader error(int resId) {
        error = resId;
        return this;
    }

    public void into(ImageView view) {
        view.setImageResource(placeholder);
        // size is in dp. For example, 48 dp on a screen of density 2.0 gives 96 pixels, truncated
        // by the cast.
        int pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, view.getResources().getDisplayMetrics());
        Observable.fromCallable(() -> fetch(pixels))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(view.getResources(), bitmap);
                    drawable.setCircular(round);
                    view.setImageDrawable(drawable);
                }, failure -> view.setImageResource(error));
    }

    private Bitmap fetch(int pixels) throws IOException {
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            // A failed response and bytes that don't decode both leave bitmap null. The thrown
            // IOException then reaches the error callback, which shows the error resource.
            Bitmap bitmap = response.isSuccessful() ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
            if (bitmap == null) {
                throw new IOException("No image at " + url);
            }
            // Scales to a square of pixels on each side, so a non-square image loses its
            // proportions.
            return Bitmap.createScaledBitmap(bitmap, pixels, pixels, true);
        }
    }
}
