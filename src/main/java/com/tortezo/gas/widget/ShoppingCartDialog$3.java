package com.tortezo.gas.widget;

import android.view.animation.Animation;

public class ShoppingCartDialog$3 implements Animation.AnimationListener{

    public ShoppingCartDialog cartDialog;

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Closes the dialog only once its animation has finished; cartDialog must be set by then.
        cartDialog.dialog.dismissDirectly();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
