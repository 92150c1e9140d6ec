/*
 * Hosts four tab fragments in a ViewPager and keeps the pager and the four radio buttons in step
 * in both directions. radiobuttons and mFragmentList are filled in the same order, so index i in
 * one matches page i in the other. Checking a button moves the pager, and selecting a page checks
 * its button with the listener detached, so the check does not trigger another page switch.
 * refresh forwards to the mine fragment's show.
 */
package com.belnedor.anniversary.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.belnedor.anniversary.R;
import com.belnedor.anniversary.ui.adapter.MainAdapter;
import com.belnedor.anniversary.ui.mime.main.fra.MineMainFragment;
import com.belnedor.anniversary.ui.mime.main.fra.OneMainFragment;
import com.belnedor.anniversary.ui.mime.main.fra.ThreeMainFragment;
import com.belnedor.anniversary.ui.mime.main.fra.TwoMainFragment;
import com.viterbi.basecore.VTBEventMgr;
import com.prilania.commonlibrary.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    @BindView(R.id.main_page)
    ViewPager pageView;

    @BindView(R.id.rb_one)
    RadioButton rb_one;
    @BindView(R.id.rb_two)
    RadioButton rb_two;
    @BindView(R.id.rb_three)
    RadioButton rb_three;
    @BindView(R.id.rb_mine)
    RadioButton rb_mine;


    /**
     * Its order must match mFragmentList and the page indices in onCheckedChangeListener, because
     * onPageSelected looks buttons up by page index.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();

    private OneMainFragment oneFra;
    private TwoMainFragment twoFra;
    private ThreeMainFragment threeFra;
    private MineMainFragment mineFra;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

    }

    @Override
    public void initView() {
        oneFra = OneMainFragment.newInstance();
        twoFra = TwoMainFragment.newInstance();
        threeFra = ThreeMainFragment.newInstance();
        mineFra = MineMainFragment.newInstance();

        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(threeFra);
        mFragmentList.add(mineFra);

        radiobuttons.add(rb_one);
        radiobuttons.add(rb_two);
        radiobuttons.add(rb_three);
        radiobuttons.add(rb_mine);

        MainAdapter adapter = new MainAdapter(getSupportFragmentManager(), mFragmentList);
        // With four pages, a limit of 3 keeps every other page alive, so no fragment is destroyed
        // while swiping.
        pageView.setOffscreenPageLimit(3);
        pageView.setAdapter(adapter);


        pageView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // check the matching tab without triggering the page switch again
                RadioButton radioButton = radiobuttons.get(i);
                radioButton.setOnCheckedChangeListener(null);
                radioButton.setChecked(true);
                // Reattaching the listener is needed so that later taps on this button still
                // switch pages.
                radioButton.setOnCheckedChangeListener(onCheckedChangeListener);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        rb_one.setOnCheckedChangeListener(onCheckedChangeListener);
        rb_two.setOnCheckedChangeListener(onCheckedChangeListener);
        rb_three.setOnCheckedChangeListener(onCheckedChangeListener);
        rb_mine.setOnCheckedChangeListener(onCheckedChangeListener);
        // Reports the first-screen event once the tabs are set up.
        VTBEventMgr.getInstance().statEventFirst(this);
    }

    /**
     * mineFra is assigned in initView, so this only works after initView has run.
     */
    public void refresh() {
        mineFra.show();
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Shared by all four buttons; it tells them apart by view id.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // Only a button that has just become checked moves the pager; uncheck events are
            // ignored.
            if (b) {
                int id = compoundButton.getId();
                switch (id) {
                    case R.id.rb_one:
                        // For example, tapping rb_two sets page 1, which fires onPageSelected(1);
                        // that rechecks rb_two with its listener detached, and the exchange stops
                        // there.
                        pageView.setCurrentItem(0);
                        break;
                    case R.id.rb_two:
                        pageView.setCurrentItem(1);
                        break;
                    case R.id.rb_three:
                        pageView.setCurrentItem(2);
                        break;
                    case R.id.rb_mine:
                        pageView.setCurrentItem(3);
                        break;
                }
            }
        }
    };


}
