/*
 * Fixes the start-up order for subclass screens: the layout and status-bar colour come from
 * abstract getters, then initView, initData and initObservers run in that order with the saved
 * bundle.
 */
package com.app.baselib.v;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * Base screen: shows the subclass's layout, colours the status bar, then runs its set-up steps.
 */
public abstract class BaseActivity extends FragmentActivity {
    public abstract int getLayoutResId();

    public abstract int getImmersionBarResColor();

    public abstract void initView(Bundle bundle);

    public abstract void initData(Bundle bundle);

    public abstract void initObservers();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        // getColor takes a colour resource id, so getImmersionBarResColor must return an id rather
        // than an ARGB value.
        getWindow().setStatusBarColor(getColor(getImmersionBarResColor()));
        initView(savedInstanceState);
        initData(savedInstanceState);
        initObservers();
    }
}
