/*
 * Empty model for the password-confirm step. It holds no state and makes no calls.
 */
package com.tortezo.gas.ui.user.register.confirm;

public class RegisterConfirmModel implements RegisterConfirmContract.Model {
}
