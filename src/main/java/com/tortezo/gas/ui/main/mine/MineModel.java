/*
 * An empty model for the screen's contract, holding no data or behaviour.
 */
package com.tortezo.gas.ui.main.mine;

public class MineModel implements MineContract.Model{
}
