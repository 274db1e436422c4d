package com.tortezo.gas.widget;

public class SinglePickerView$3 implements PickerView.onSelectListener {

    public final SinglePickerView outer;

    public SinglePickerView$3(SinglePickerView outer) {
        this.outer = outer;
    }

    @Override
    public void onSelected(String text) {
        // Mirrors the picked text into the title and keeps it for confirm.
        outer.titleView.setText(text);
        outer.selectedValue = text;
    }
}
