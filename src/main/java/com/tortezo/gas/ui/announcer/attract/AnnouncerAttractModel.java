/*
 * Empty model created by the presenter's createModel; it holds no data and makes no calls.
 */
package com.tortezo.gas.ui.announcer.attract;

public class AnnouncerAttractModel implements AnnouncerAttractContract.Model {
    
}
