/*
 * Builds a bottom-anchored dialog that cannot be cancelled and spans the screen width, holding a
 * PickerView loaded with the given strings. Each time the wheel settles, PickerSelectListener
 * writes the string into the title and selectedValue. Confirm passes selectedValue to
 * resultHandler and closes the dialog, while cancel only closes it. The constructor builds the
 * dialog but does not show it.
 */
package com.tortezo.gas.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.tortezo.gas.R;
import com.tortezo.gas.utils.ScreenUtil;

import java.util.ArrayList;

public class SinglePickerView {
    public Context context;
    public Dialog dialog;
    public PickerView pickerView;
    public TextView cancelView;
    public TextView confirmView;
    public TextView titleView;
    public ResultHandler resultHandler;
    public ArrayList<String> items;
    /**
     * Set only by PickerSelectListener, so it stays null until the wheel has settled at least
     * once.
     */
    public String selectedValue;

    public SinglePickerView(Context context, ResultHandler resultHandler, ArrayList<String> items){
        this.context = context;
        this.resultHandler = resultHandler;
        this.items = items;
        if(dialog==null){
            dialog = new Dialog(context, R.style.time_dialog);
            dialog.setCancelable(false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_single_picker_view);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            //设置布局参数
            WindowManager.LayoutParams params = window.getAttributes();
            // The width comes from ScreenUtil's screen width, so the sheet spans the full screen.
            params.width = ScreenUtil.getInstance(this.context).screenWidth;
            window.setAttributes(params);
        }
        // These lookups depend on setContentView having inflated the single-picker layout first.
        pickerView = (PickerView) dialog.findViewById(R.id.picker_view);
        cancelView = (TextView) dialog.findViewById(R.id.tv_cancel);
        confirmView = (TextView) dialog.findViewById(R.id.tv_select);
        titleView = (TextView) dialog.findViewById(R.id.tv_title);
        cancelView.setOnClickListener(new CancelClickListener(this));
        confirmView.setOnClickListener(new ConfirmClickListener(this));
        // a copy: the picker reorders its list when it loops
        pickerView.setData(new ArrayList<>(items));
        pickerView.setOnSelectListener(new PickerSelectListener(this));
    }

    public interface ResultHandler {
        void onResult(String time);
    }

    public static class CancelClickListener implements View.OnClickListener {

        public final SinglePickerView picker;

        public CancelClickListener(SinglePickerView picker) {
            this.picker = picker;
        }

        @Override
        public void onClick(View v) {
            picker.dialog.dismiss();
        }
    }

    public static class ConfirmClickListener implements View.OnClickListener {

        public final SinglePickerView picker;

        public ConfirmClickListener(SinglePickerView picker) {
            this.picker = picker;
        }

        @Override
        public void onClick(View v) {
            // Hands over the last settled value and then closes the dialog.
            picker.resultHandler.onResult(picker.selectedValue);
            picker.dialog.dismiss();

        }
    }

    public static class PickerSelectListener implements PickerView.onSelectListener {

        public final SinglePickerView outer;

        public PickerSelectListener(SinglePickerView outer) {
            this.outer = outer;
        }

        /**
         * Keeps the title and the value that confirm will return in step with the centred item.
         */
        @Override
        public void onSelected(String text) {
            outer.titleView.setText(text);
            outer.selectedValue = text;
        }
    }
}
