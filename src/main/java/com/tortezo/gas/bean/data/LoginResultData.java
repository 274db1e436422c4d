/*
 * Adds no members, so it behaves exactly as UserInfoData under its own type name.
 */
package com.tortezo.gas.bean.data;

public class LoginResultData extends UserInfoData {
}
