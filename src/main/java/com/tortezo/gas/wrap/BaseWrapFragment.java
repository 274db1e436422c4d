/*
 * Declares an abstract MVP fragment base for presenter type P, adding no members.
 */
package com.tortezo.gas.wrap;

import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.ui.BaseMvpFragment;

public abstract class BaseWrapFragment<P extends BasePresenter> extends BaseMvpFragment<P> {
}
