/*
 * Empty model for the QR code screen; QrCodePresenter creates it, but it holds no data.
 */
package com.tortezo.gas.ui.recommend.qrcode;

public class QrCodeModel implements QrCodeContract.Model {

}
