package com.tortezo.gas.widget;

/**
 * Holds the CustomDialog that the cart listeners act on.
 */
public class ShoppingCartDialog {

    public CustomDialog dialog;

}
