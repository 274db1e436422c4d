package com.pgyersdk.update;

import com.pgyersdk.update.javabean.AppBean;

/**
 * Part of the update service's stand-in: the outcome of a check. a(): nothing newer; a(AppBean):
 * a newer release; a(Exception): the check failed.
 */
public interface UpdateManagerListener {
    void a();

    void a(AppBean appBean);

    void a(Exception e);
}
