package com.tortezo.gas.ui.announcer.write;

/**
 * <p>Description : 核销Model</p>
 */
public class WriteOffModel implements WriteOffContract.Model {
}
