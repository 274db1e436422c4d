package com.tortezo.gas.widget;

import android.view.View;

public class SinglePickerView$2 implements View.OnClickListener {

    public final SinglePickerView picker;

    public SinglePickerView$2(SinglePickerView picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        // The handler is called before dismissing and receives null if nothing set selectedValue.
        picker.resultHandler.onResult(picker.selectedValue);
        picker.dialog.dismiss();

    }
}
