/*
 * Inherits every field and accessor of UserInfoData and adds none.
 */
package com.tortezo.gas.bean.data;

public class RegisterResultData  extends UserInfoData {
}
