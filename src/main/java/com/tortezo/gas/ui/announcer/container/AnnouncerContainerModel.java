/*
 * Empty model created by AnnouncerContainerPresenter.createModel; it stores nothing and makes no
 * requests.
 */
package com.tortezo.gas.ui.announcer.container;

public class AnnouncerContainerModel implements AnnouncerContainerContract.Model {
    
}
