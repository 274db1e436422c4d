package com.tortezo.gas.widget;

/**
 * With no body, IBeforeDismiss must declare no abstract methods.
 */
public class ShoppingCartDialog$2 implements CustomDialog.IBeforeDismiss{
}
