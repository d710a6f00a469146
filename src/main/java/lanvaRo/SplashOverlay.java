/*
 * Keeps one process-wide overlay that covers a container with the launcher_mask drawable. show
 * builds a fresh RelativeLayout and attaches it, and hide fades it out and detaches it. Both act
 * on the single stored view, so hide removes the overlay from the most recent show.
 */
package lanvaRo;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.android.game.R;

public class SplashOverlay {
   @SuppressLint("StaticFieldLeak")
   private static SplashOverlay instance = new SplashOverlay();
   private View view;

   public static SplashOverlay getInstance() {
      return instance;
   }

   /**
    * Layout params depend on the container type. In a FrameLayout the overlay fills both
    * dimensions (-1 is MATCH_PARENT), centred by gravity 17, Gravity.CENTER. In a RelativeLayout
    * it is full width, wrap-content height (-2) and aligned to the parent's bottom by rule 12. Any
    * other ViewGroup uses its default params.
    */
   public void show(Activity activity, ViewGroup container) {
      this.view = this.createView(activity);
      if (container instanceof FrameLayout) {
         FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1, 17);
         container.addView(this.view, params);
      } else if (container instanceof RelativeLayout) {
         RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
         params.addRule(12);
         container.addView(this.view, params);
      } else {
         container.addView(this.view);
      }

   }

   private View createView(Activity activity) {
      RelativeLayout layout = new RelativeLayout(activity);
      layout.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(-1, -1));
      layout.setBackgroundResource(R.drawable.launcher_mask);
      return layout;
   }

   // Fades the overlay out, then detaches it from its parent.
   public void hide() {
      if (this.view != null && this.view.getParent() != null) {
         this.view.animate().alpha(0.0F).setDuration(500L).setListener(new Animator.AnimatorListener() {
            public void onAnimationStart(Animator animation) {
            }

            // The parent is checked again because the view may have been detached during the 500
            // ms fade. A cancelled animation leaves the view attached at its current alpha.
            public void onAnimationEnd(Animator animation) {
               if (SplashOverlay.this.view != null && SplashOverlay.this.view.getParent() != null) {
                  ((ViewGroup)SplashOverlay.this.view.getParent()).removeView(SplashOverlay.this.view);
               }

            }

            public void onAnimationCancel(Animator animation) {
            }

            public void onAnimationRepeat(Animator animation) {
            }
         }).start();
      }

   }
}
