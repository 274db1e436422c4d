/*
 * Empty model for the registration info step. It holds no state.
 */
package com.tortezo.gas.ui.user.register.info;

public class RegisterModel implements RegisterContract.Model {
}
