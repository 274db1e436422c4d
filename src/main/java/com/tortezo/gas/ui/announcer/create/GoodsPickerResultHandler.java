/*
 * Makes a goods picker's choice the current goods of OrderCreateActivity. It resolves the name,
 * locks or unlocks the price field by goods id, and shows the name. It then fills price and unit
 * through updateGoodsInfo and recomputes the total from the current count.
 */
package com.tortezo.gas.ui.announcer.create;

import com.tortezo.gas.widget.SinglePickerView;

public class GoodsPickerResultHandler implements SinglePickerView.ResultHandler {
    public final OrderCreateActivity activity;

    public GoodsPickerResultHandler(OrderCreateActivity orderCreateActivity) {
        this.activity = orderCreateActivity;
    }

    @Override
    public void onResult(String instruction) {
        // With several names, a null pick falls back to the first name. With exactly one name, the
        // pick is ignored and that name is used. With no names, nothing changes.
        if (this.activity.goodsNames.size() > 1) {
            if (instruction == null) {
                instruction = this.activity.goodsNames.get(0);
            }
            int goodsId = this.activity.findGoodsId(instruction);
            // Goods ids 2 and 3 get a read-only price field, so the price stays as updateGoodsInfo
            // filled it in.
            if (goodsId == 2 || goodsId == 3) {
                this.activity.etPrice.setEnabled(false);
            } else {
                this.activity.etPrice.setEnabled(true);
            }
            this.activity.tvGoodsName.setText(instruction);
            this.activity.updateGoodsInfo(instruction);
            this.activity.updateSumAmount(this.activity.etCount.getText().toString());
        } else if (this.activity.goodsNames.size() == 1) {
            String instruction2 = this.activity.goodsNames.get(0);
            int goodsId2 = this.activity.findGoodsId(instruction2);
            if (goodsId2 == 2 || goodsId2 == 3) {
                this.activity.etPrice.setEnabled(false);
            } else {
                this.activity.etPrice.setEnabled(true);
            }
            this.activity.tvGoodsName.setText(instruction2);
            this.activity.updateGoodsInfo(instruction2);
            this.activity.updateSumAmount(this.activity.etCount.getText().toString());
        }
    }
}
