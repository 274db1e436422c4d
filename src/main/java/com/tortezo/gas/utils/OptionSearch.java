/*
 * Implements the empty MessageHandler interface; its nested listener interface and Runnable have
 * no members or behavior.
 */
package com.tortezo.gas.utils;

public class OptionSearch implements CommonHandler.MessageHandler {

    public interface IFinishListener {
    }

    public class MyRunnable implements Runnable {

        @Override
        public void run() {
        }
    }


}
