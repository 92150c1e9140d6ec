/*
 * Hosts two JournalFragment pages in a ViewPager linked to a TabLayout. One page is created with
 * "all" and the other with "collection". A button opens NewlyAddedActivity once the event
 * manager's callback finishes. refresh reloads both pages and then the host activity.
 */
package com.belnedor.anniversary.ui.mime.main.fra;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.belnedor.anniversary.R;
import com.belnedor.anniversary.ui.adapter.MyAdapter;
import com.belnedor.anniversary.ui.mime.add.NewlyAddedActivity;
import com.belnedor.anniversary.ui.mime.main.MainActivity;
import com.viterbi.basecore.EventStatConstant;
import com.viterbi.basecore.VTBEventMgr;
import com.prilania.commonlibrary.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class TwoMainFragment extends BaseFragment {

    @BindView(R.id.tabLayout)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.iv_new)
    ImageView ivNew;

    private List<Fragment>fragmentList;
    private List<String>mTitle;
    private JournalFragment fraOne;
    private JournalFragment fraTwo;
    @BindView(R.id.layout_ad)
    FrameLayout layout_ad;

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }


    @Override
    public void initView() {
        mTitle=new ArrayList<>();
        fragmentList=new ArrayList<>();
       // The titles and the fragments are added in pairs, so tab titles line up with pages by
       // index.
       fraOne =JournalFragment.newInstance("all");
       mTitle.add("\u65e5\u5fd7");
       fragmentList.add(fraOne);
       fraTwo =JournalFragment.newInstance("collection");
       mTitle.add("\u6536\u85cf");
       fragmentList.add(fraTwo);
       // The child fragment manager is used because the pages are nested inside this fragment.
       MyAdapter myAdapter=new MyAdapter(getChildFragmentManager(),fragmentList,mTitle);
        // A limit of 3 is more than the two pages, so neither page is destroyed when the user
        // swipes between them.
        vp.setOffscreenPageLimit(3);
        vp.setAdapter(myAdapter);
        tab.setupWithViewPager(vp);
        VTBEventMgr.getInstance().statEventBanner(getActivity(),layout_ad);
    }

    @Override
    public void onResume() {
        super.onResume();
        VTBEventMgr.getInstance().statEventTab(getActivity(), EventStatConstant.PAGE_TAB2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }

    @Override
    public void bindEvent() {
        ivNew.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.iv_new:
              VTBEventMgr.getInstance().statEventCommon(getActivity(), new VTBEventMgr.EventCallback() {
                  @Override
                  public void eventFinish() {
                      // Navigation happens only inside eventFinish, after the event manager calls
                      // back.
                      skipAct(NewlyAddedActivity.class);
                  }
              });

                break;
        }
    }

    /**
     * Needs initView to have created fraOne and fraTwo, and needs the host context to be a
     * MainActivity, or the cast throws a ClassCastException.
     */
    public void refresh() {
        fraOne.showList();
        fraTwo.showList();
        ((MainActivity)mContext).refresh();
    }
}
