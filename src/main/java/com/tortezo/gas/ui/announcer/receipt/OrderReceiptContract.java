/*
 * Declares the receipt screen's view callbacks, implemented by OrderReceiptActivity: the created
 * order's QR code, order status replies, the outcome of confirming payment, and a message.
 * Presenter and Model add nothing.
 */
package com.tortezo.gas.ui.announcer.receipt;

import com.tortezo.baselib.base.mvp.IBaseModel;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.gas.bean.data.AdminConfirmData;
import com.tortezo.gas.bean.data.CreateOrderData;
import com.tortezo.gas.bean.data.OrderStatusData;

public interface OrderReceiptContract {

    interface Presenter{
    }

    interface Model extends IBaseModel {
    }

    interface View extends IBaseView {

        void showQrCode(CreateOrderData data);

        void showMessage(String message);

        void showOrderStatus(OrderStatusData data);

        void showConfirmSuccess(AdminConfirmData data);

        void showConfirmFailed();
    }
}
