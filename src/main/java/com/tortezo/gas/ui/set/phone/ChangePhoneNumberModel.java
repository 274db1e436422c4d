/*
 * Empty model for the phone-change screen; it holds no data.
 */
package com.tortezo.gas.ui.set.phone;

public class ChangePhoneNumberModel implements ChangePhoneNumberContract.Model {
}
