/*
 * Empty model that fulfils the contract and holds no data.
 */
package com.tortezo.gas.ui.announcer.identification;

public class PlateQCModel implements PlateQCContract.Model {

}
