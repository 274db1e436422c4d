/*
 * Callback base where only onUpdate must be implemented; both init hooks default to doing nothing.
 */
package com.baidu.navisdk.comapi.ugc;

import android.os.Bundle;

public abstract class UgcCallback {
    public void onInit(Bundle args) {
    }

    public void onInitWithBound(Bundle args, Bound bound) {
    }

    abstract public void onUpdate(Bundle args);
}
