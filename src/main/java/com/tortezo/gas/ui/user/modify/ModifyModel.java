/*
 * Empty model; requests go straight through the HTTP API instead.
 */
package com.tortezo.gas.ui.user.modify;

public class ModifyModel implements ModifyContract.Model {

}
