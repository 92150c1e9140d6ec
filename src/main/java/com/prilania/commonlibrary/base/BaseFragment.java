/*
 * Base for fragments: onCreateView inflates the subclass's layout without attaching it, binds
 * Butter Knife to that view, then calls initView and bindEvent so both can use bound fields. The
 * activity shortcuts start from the host activity, and the loading-dialog calls pass straight to
 * it.
 */
package com.prilania.commonlibrary.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Inflates onSetLayoutId(), binds its views, then runs initView and bindEvent.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected Activity mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Taken when the view is created, so it is the host activity for as long as this view
        // lives.
        mContext = getActivity();
        // false because the fragment manager adds the returned view to the container itself.
        View view = inflater.inflate(onSetLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initView();
        bindEvent();
        return view;
    }

    public abstract int onSetLayoutId();

    public abstract void initView();

    public abstract void bindEvent();

    public void skipAct(Class<?> clazz) {
        startActivity(new Intent(mContext, clazz));
    }

    public void skipAct(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Casts the host to BaseActivity, so a host that does not extend it throws ClassCastException
     * here and in hideLoadingDialog.
     */
    public void showLoadingDialog() {
        ((BaseActivity<?>) mContext).showLoadingDialog();
    }

    public void hideLoadingDialog() {
        ((BaseActivity<?>) mContext).hideLoadingDialog();
    }
}
