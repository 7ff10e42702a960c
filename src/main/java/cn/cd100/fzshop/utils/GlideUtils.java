/*
 * Loads an image with Glide as a bitmap and center-crops it to the view's size. The bitmap is then
 * wrapped in a circular RoundedBitmapDrawable before it is shown.
 */
package cn.cd100.fzshop.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class GlideUtils {

    /**
     * Loads the image at url into imageView, cropped to a circle.
     */
    public static void loadRoundCircleImage(final Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).asBitmap().centerCrop().into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                // The Resources give the drawable the screen's density.
                RoundedBitmapDrawable circle = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circle.setCircular(true);
                // view is the ImageView the target was built with. Setting the drawable instead of
                // the raw bitmap is what keeps the circle.
                view.setImageDrawable(circle);
            }
        });
    }
}
