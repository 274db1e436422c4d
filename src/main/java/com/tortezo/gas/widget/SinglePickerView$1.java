package com.tortezo.gas.widget;

import android.view.View;

public class SinglePickerView$1 implements View.OnClickListener {

    public final SinglePickerView picker;

    public SinglePickerView$1(SinglePickerView picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        // Closes without calling resultHandler.
        picker.dialog.dismiss();
    }
}
