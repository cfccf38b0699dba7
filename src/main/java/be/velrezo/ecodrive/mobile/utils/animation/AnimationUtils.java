package be.velrezo.ecodrive.mobile.utils.animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * View animation and size helpers.
 */
public class AnimationUtils {

    /**
     * Fades the image view out, then shows the new bitmap and fades it back in.
     *
     * @param context   context used to load the animations
     * @param imageView image view to change
     * @param newImage  bitmap shown after the fade out
     */
    public static void ImageViewAnimatedChange(Context context, final ImageView imageView, final Bitmap newImage) {
        final Animation fadeOut = android.view.animation.AnimationUtils.loadAnimation(context, android.R.anim.fade_out);
        final Animation fadeIn = android.view.animation.AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The bitmap is swapped only when the fade-out ends, so the old image is what
                // fades out.
                imageView.setImageBitmap(newImage);
                imageView.startAnimation(fadeIn);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        imageView.startAnimation(fadeOut);
    }

    /**
     * @param dp      size in dp
     * @param context context giving the display density
     * @return the size in pixels, rounded
     */
    public static int dpToPx(int dp, Context context) {
        // For example, 16 dp at density 2.75 gives 44 px, and 10 dp at 1.5 gives 15 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
