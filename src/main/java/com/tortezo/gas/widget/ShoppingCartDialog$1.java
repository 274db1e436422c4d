package com.tortezo.gas.widget;

import android.view.View;

public class ShoppingCartDialog$1 implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // Throwing null raises a NullPointerException on every click.
        throw null;
    }
}
