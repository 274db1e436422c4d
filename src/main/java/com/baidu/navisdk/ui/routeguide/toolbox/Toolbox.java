package com.baidu.navisdk.ui.routeguide.toolbox;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.navisdk.ui.routeguide.toolbox.bean.ToolboxItem;
import com.baidu.navisdk.ui.routeguide.toolbox.truck.ToolboxHelper;
import com.baidu.navisdk.util.jar.JarUtils;

import java.util.List;

/**
 * The guidance page's toolbox: init inflates the layout and lists the items as views (title over
 * icon); the helper hands their clicks to the callback.
 */
public abstract class Toolbox {
    public final Context context;
    public final int type;
    public final ToolboxCallback callback;
    public ToolboxHelper mHelper;
    public ViewGroup rootView;
    public final SparseArray<View> itemViews = new SparseArray<>();

    public Toolbox(Context context, int type, ToolboxCallback callback) {
        this.context = context;
        this.type = type;
        this.callback = callback;
    }

    public abstract int getLayoutId();

    public abstract List<ToolboxItem> getItems();

    public void init() {
        rootView = (ViewGroup) JarUtils.inflate(context, getLayoutId(), null);
        itemViews.clear();
        for (ToolboxItem item : getItems()) {
            TextView view = new TextView(context);
            view.setText(item.title);
            view.setCompoundDrawablesWithIntrinsicBounds(0, item.iconId, 0, 0);
            if (item.titleColorId != 0) {
                view.setTextColor(JarUtils.getResources().getColor(item.titleColorId));
            }
            view.setTag(item.id);
            view.setOnClickListener(mHelper);
            rootView.addView(view);
            itemViews.put(item.id, view);
        }
    }

    /** Shows an item's state: 1 marks it selected, any other state not; an item not listed is skipped. */
    public void updateState(int itemId, int state) {
        View view = itemViews.get(itemId);
        if (view != null) {
            view.setSelected(state == 1);
        }
    }
}
