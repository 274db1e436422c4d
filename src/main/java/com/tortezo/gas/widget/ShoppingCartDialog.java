/*
 * Holds a CustomDialog along with small listener classes for it, and DismissAnimationListener
 * closes that dialog through dismissDirectly when an animation ends.
 */
package com.tortezo.gas.widget;

import android.view.View;
import android.view.animation.Animation;

public class ShoppingCartDialog {

    public CustomDialog dialog;

    public static class FailingClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            throw null;
        }
    }

    public static class EmptyBeforeDismiss implements CustomDialog.IBeforeDismiss{
    }

    public static class DismissAnimationListener implements Animation.AnimationListener{

        /**
         * Must be set before the animation ends, because onAnimationEnd dereferences it.
         */
        public ShoppingCartDialog cartDialog;

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            cartDialog.dialog.dismissDirectly();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
