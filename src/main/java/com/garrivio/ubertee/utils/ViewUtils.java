/*
 * Stateless helpers for the screens: press elevation, fades, error text, text-colour tweening,
 * alpha scaling, drawable-to-bitmap conversion and a circular reveal. All animations share one
 * duration.
 */
package com.garrivio.ubertee.utils;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.TextView;

/**
 * Small view animations and conversions shared by the screens.
 */
public final class ViewUtils {

    /**
     * Duration in milliseconds; the press elevation uses a third of it, 100 ms.
     */
    private static final int DURATION = 300;

    private ViewUtils() {
    }

    /**
     * Lets the view rise while it is pressed and settle when released (API 21+).
     */
    public static void addElevator(final View view) {
        // translationZ exists only from API 21, so older devices get no listener at all.
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN) {
                    // The lift is 8 dp turned into pixels: at density 2 that is 16 px.
                    v.animate().translationZ(v.getResources().getDisplayMetrics().density * 8)
                            .setDuration(DURATION / 3);
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    v.animate().translationZ(0).setDuration(DURATION / 3);
                }
                // Returning false leaves the event unconsumed, so the view's click handling still
                // runs.
                return false;
            }
        });
    }

    /**
     * Fades the view in (made visible first) or out.
     */
    public static void toggleAlpha(View view, boolean show) {
        if (show) {
            view.setVisibility(View.VISIBLE);
        }
        // Fading out only animates alpha, so the view stays VISIBLE at alpha 0.
        toggleAlpha(view, show ? 1f : 0f);
    }

    public static void toggleAlpha(View view, float alpha) {
        view.animate().alpha(alpha).setDuration(DURATION);
    }

    /**
     * Shows the message in the view, or hides the view.
     */
    public static void toggleError(TextView errorView, String message, boolean show) {
        if (show) {
            errorView.setText(message);
        }
        toggleAlpha(errorView, show);
    }

    /**
     * Tweens from the colour the view has now, so calling again mid-animation starts from the
     * in-between colour.
     */
    public static void animateTextViewTextColor(final TextView textView, int color) {
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(),
                textView.getCurrentTextColor(), color);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ArgbEvaluator interpolates each channel separately and boxes the result as an
                // Integer.
                textView.setTextColor((Integer) animation.getAnimatedValue());
            }
        });
        animator.setDuration(DURATION).start();
    }

    /**
     * The color with its alpha scaled by factor.
     */
    public static int adjustAlpha(int color, float factor) {
        // Only alpha changes: alpha 255 with factor 0.5 gives 127.5, rounded to 128, and the RGB
        // channels are kept.
        return Color.argb(Math.round(Color.alpha(color) * factor), Color.red(color),
                Color.green(color), Color.blue(color));
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            // Returns the drawable's own bitmap, not a copy.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without intrinsic size report -1, so the max gives them a 1x1 bitmap instead
        // of a failed create.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // This changes the drawable's bounds, which it keeps after the call.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Reveals the view with a circle growing from its centre on API 21+, else fades it in.
     */
    public static void revealCircularOrAlpha(View view) {
        // A circular reveal cannot start on a detached view, so detached views fall back to the
        // fade.
        if (Build.VERSION.SDK_INT >= 21 && ViewCompat.isAttachedToWindow(view)) {
            view.setVisibility(View.VISIBLE);
            // Resets alpha because an earlier fade may have left the view at 0.
            view.setAlpha(1f);
            int cx = view.getWidth() / 2;
            int cy = view.getHeight() / 2;
            // The end radius is half the diagonal, from the centre to a corner: 400x300 gives 200
            // and 150, so the radius is 250.
            ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, (float) Math.hypot(cx, cy))
                    .setDuration(DURATION).start();
        } else {
            toggleAlpha(view, true);
        }
    }
}
