/*
 * Binds an OrderCreateActivity's layout views to its fields and routes taps on four views to its
 * handler methods, then undoes all of it in unbind. The constructor finds each view by id inside
 * source and casts it to the field's type. It also keeps each clickable view in its own field, so
 * unbind can later detach the listener. Unbind must follow the constructor and may run only once:
 * the second call throws.
 */
package com.tortezo.gas.ui.announcer.create;

import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortezo.gas.R;

public class OrderCreateActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    public OrderCreateActivity target;

    public View cancelView;

    public View goodsNameView;

    public View sendOrderView;

    public View photoTakeView;

    @UiThread
    public OrderCreateActivity_ViewBinding(final OrderCreateActivity target, View source) {
        this.target = target;

        View view;
        // If the id is missing from source or the view has the wrong type, ButterKnife throws and
        // names the field from the description string.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
        target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
        // The goods name view is both a field and a click target, so it is looked up once and then
        // cast separately.
        view = Utils.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName' and method 'pickerViewShow'");
        target.tvGoodsName = Utils.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        goodsNameView = view;
        // A debouncing listener drops clicks that arrive while an earlier click is still being
        // handled, so a quick double tap calls the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pickerViewShow();
            }
        });
        target.tvSumAmount = Utils.findRequiredViewAsType(source, R.id.tv_sum_amount, "field 'tvSumAmount'", TextView.class);
        target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
        target.tvCountUnit = Utils.findRequiredViewAsType(source, R.id.tv_count_unit, "field 'tvCountUnit'", TextView.class);
        target.etPlateNum = Utils.findRequiredViewAsType(source, R.id.et_plate_num, "field 'etPlateNum'", EditText.class);
        target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", KeyboardView.class);
        // The send button has a handler but no field on the activity; sendOrderView is its only
        // reference, which unbind needs to remove the listener.
        view = Utils.findRequiredView(source, R.id.tv_send_order, "method 'onClickSendOrder'");
        sendOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSendOrder();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_photo_take, "method 'photoTake'");
        photoTakeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.photoTake();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderCreateActivity target = this.target;
        // Guards against a second unbind, which would otherwise dereference the already-nulled
        // view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets, so any later call fails at the guard above.
        this.target = null;

        target.toolbar = null;
        target.etPrice = null;
        target.etCount = null;
        target.tvGoodsName = null;
        target.tvSumAmount = null;
        target.tvPriceUnit = null;
        target.tvCountUnit = null;
        target.etPlateNum = null;
        target.keyboardView = null;

        // Each listener captures the activity, so it is removed to keep these views from holding
        // the activity after unbind.
        goodsNameView.setOnClickListener(null);
        goodsNameView = null;
        sendOrderView.setOnClickListener(null);
        sendOrderView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        photoTakeView.setOnClickListener(null);
        photoTakeView = null;
    }
}
