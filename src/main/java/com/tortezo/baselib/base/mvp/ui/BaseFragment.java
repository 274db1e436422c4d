/*
 * Supplies shared fragment setup. onCreateView inflates getLayoutId through the host activity's
 * inflater. onActivityCreated then calls initView with that root view, followed by initData with
 * the fragment's arguments. The hidden state is written to the saved bundle and reapplied in
 * onCreate by a hide or show transaction, so a re-created fragment keeps its visibility.
 */
package com.tortezo.baselib.base.mvp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.SPUtils;
import com.tortezo.baselib.R;
import com.tortezo.baselib.base.bean.event.MessageEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends RxFragment {

    public Context context;
    public Context mContext;
    public View rootView;

    public void setToolbarTitle(Toolbar toolbar, String title) {
        // The title is only set while there is a host activity, and that host must be a
        // BaseActivity or the cast throws ClassCastException.
        BaseActivity context = (BaseActivity) getActivity();
        if (context != null) {
            // The toolbar's own title is blanked, and the text goes to the toolbar_title view
            // instead when the layout has one.
            toolbar.setTitle("");
            TextView mTitle = toolbar.findViewById(R.id.toolbar_title);
            if (mTitle != null) {
                mTitle.setText(title);
            }
        }
    }

    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState, View rootView);

    public abstract void initData(@Nullable Bundle arguments);

    public void navigateTo(Class<?> cls) {
        // Relies on context, which is only set in onCreate.
        startActivity(new Intent(context, cls));
    }

    /**
     * 接收分发的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent event) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs before initData, so data loading can use views that are already set up;
        // rootView is the view made in onCreateView.
        initView(savedInstanceState, rootView);
        initData(getArguments());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        mContext = context;
        //恢复保存的显示/隐藏状态
        if (savedInstanceState != null) {
            // Reads the key written in onSaveInstanceState; it is false when the key is absent.
            boolean isSupportHidden = savedInstanceState.getBoolean("STATUS_SAVE_IS_HIDDEN");
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager == null) {
                throw null;
            } else {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                if (isSupportHidden) {
                    fragmentTransaction.hide(this);
                } else {
                    fragmentTransaction.show(this);
                }
                // commit is asynchronous, so the hide or show takes effect after onCreate returns.
                fragmentTransaction.commit();
            }
        }

        SPUtils.getInstance("gas_tortezo");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        final int layout = getLayoutId();
        if (getActivity() != null) {
            // The view is inflated without a parent container. With no host activity, rootView
            // keeps its previous value, which is null on first creation.
            rootView = getActivity().getLayoutInflater().inflate(layout, null);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The flag is read back in onCreate when the fragment is re-created.
        super.onSaveInstanceState(outState);
        //保存当前的隐藏状态
        outState.putBoolean("STATUS_SAVE_IS_HIDDEN", isHidden());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
