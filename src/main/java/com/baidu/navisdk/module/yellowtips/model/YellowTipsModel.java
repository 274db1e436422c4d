/*
 * Holds the yellow tips state in public mutable fields: tip groups, display and play flags, and a
 * comparator that orders items by priority. Construction creates three empty groups, then reads
 * interval, text and ready from a provider. The no-argument constructor uses
 * DefaultYellowTipsProvider.
 */
package com.baidu.navisdk.module.yellowtips.model;

import com.baidu.navisdk.module.yellowtips.DefaultYellowTipsProvider;
import com.baidu.navisdk.module.yellowtips.interfaces.YellowTipsProvider;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

public class YellowTipsModel {
    public int maxDistance = 20000;
    public int level = 1;
    public int count = 0;
    public int interval = 0;
    public String text = null;

    public boolean visible = false;
    public boolean enabled = false;
    public ArrayList<ArrayList<TipItem>> groups = new ArrayList<ArrayList<TipItem>>(); // 初始化时建立三组地黄条项
    public TipItem current = null;
    public boolean[] states = {false, false, false};
    public TipItem[] items = null;

    public HashMap<Integer, String> labels = new HashMap<Integer, String>();
    public boolean shown = false;
    public boolean played = false;
    public boolean ready = false;
    public boolean[] mask = null;
    public boolean[] filter = null;
    public boolean autoHide = true;
    public boolean pending = false;
    public boolean locked = false;
    public ItemComparator itemComparator = new ItemComparator();

    public boolean dirty = false;
    public YellowTipsProvider provider = null; // 提供 interval、text、ready 的初始值
    
    public YellowTipsModel() {
        this(new DefaultYellowTipsProvider());
    }

    public YellowTipsModel(YellowTipsProvider provider) {
        this.provider = provider;
        // initialize reads from provider, so the provider must be assigned first; a null provider
        // throws NullPointerException there.
        initialize();
    }

    private void initialize() {
        // The field initializer leaves groups empty, so a new model takes this branch and gets
        // three groups. If groups already has entries, the early return also skips the provider
        // reads, leaving interval 0, text null and ready false.
        if (this.groups == null || this.groups.size() <= 0) {
            for (int i = 0; i < 3; ++i) {
                ArrayList<TipItem> group = new ArrayList<TipItem>();
                if (this.groups != null)
                    this.groups.add(group);
            }
        } else {
            return;
        }

        this.interval = provider.getInterval();
        this.text = provider.getText();
        this.ready = provider.isReady();
    }

    /**
     * 按 getPriority() 升序比较地黄条项
     */
    public class ItemComparator implements Comparator {
        public int compareItems(TipItem left, TipItem right) {
            // Priority 1 against 3 gives -2, so lower priorities sort first.
            return left.getPriority() - right.getPriority();
        }

        @Override
        public int compare(Object oLeft, Object oRight) {
            // The Comparator is raw, so any element that is not a TipItem throws
            // ClassCastException here.
            return compareItems((TipItem) oLeft, (TipItem) oRight);
        }
    }
}
