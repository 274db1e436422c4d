/*
 * An empty FragmentActivity host whose onCreate only forwards to its superclass and sets up no
 * layout or fragments.
 */
package com.tortezo.gas.ui.main.map;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

public class MapFragmentActivity extends FragmentActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
