package com.pgyersdk.update;

import com.pgyersdk.update.javabean.AppBean;

/**
 * Part of the update service's stand-in: the outcome of a check.
 */
public interface UpdateManagerListener {
    void onNoUpdateAvailable();

    void onUpdateAvailable(AppBean appBean);

    void checkUpdateFailed(Exception e);
}
