/*
 * Backs the profile tab. It shows two journal counts and opens the journal, about, feedback,
 * privacy and agreement screens from its rows. The counts come from JournalDaoUtil and are re-read
 * on every resume, so changes made in other screens appear when the user returns. The
 * personalisation switch and the banner container are wired once in initView, and the row clicks
 * are wired in bindEvent.
 */
package com.belnedor.anniversary.ui.mime.main.fra;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.belnedor.anniversary.R;
import com.belnedor.anniversary.common.App;
import com.belnedor.anniversary.greendao.daoUtils.JournalDaoUtil;
import com.belnedor.anniversary.ui.mime.dynamic.DynamicActivity;
import com.viterbi.basecore.VTBEventMgr;
import com.prilania.commonlibrary.base.BaseFragment;
import com.prilania.commonlibrary.baseUi.AboutActivity;
import com.prilania.commonlibrary.baseUi.FeedbackActivity;
import com.prilania.commonlibrary.baseUi.UserPrivacyOrAgreementActivity;

public class MineMainFragment extends BaseFragment {

    @BindView(R.id.ll_mine_about_us)
    LinearLayout llAboutUs;
    @BindView(R.id.ll_mine_yinsi)
    LinearLayout llYinsi;
    @BindView(R.id.ll_mine_tiaokuan)
    LinearLayout llTiaokuan;
    @BindView(R.id.ll_mine_message)
    LinearLayout llMessage;
    @BindView(R.id.ll_journal)
    LinearLayout llJournal;
    @BindView(R.id.tv_journal)
    TextView tvJournal;
    @BindView(R.id.ll_journal_collection)
    LinearLayout llJournalC;
    @BindView(R.id.tv_journal_collection)
    TextView tvJournalC;
    @BindView(R.id.layout_ad)
    FrameLayout layout_ad;
    @BindView(R.id.st_gxh)
    Switch stGxh;

    /**
     * Created in initView; show() must not run before that.
     */
    private JournalDaoUtil dao;

    public static MineMainFragment newInstance() {
        return new MineMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_mine;
    }

    @Override
    public void initView() {
        dao = new JournalDaoUtil(mContext);
        // Each toggle passes the new checked state straight to VTBEventMgr; nothing is stored
        // locally.
        stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VTBEventMgr.getInstance().statEventPersonalType(getActivity(), isChecked);

            }
        });
        // The banner is requested into layout_ad once per view creation, not on resume.
        VTBEventMgr.getInstance().statEventBanner(getActivity(), layout_ad);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void bindEvent() {
        // The fragment is the click listener for these six rows, and onClick dispatches on the
        // view id. The switch and the ad container are not registered here.
        llMessage.setOnClickListener(this);
        llAboutUs.setOnClickListener(this);
        llYinsi.setOnClickListener(this);
        llTiaokuan.setOnClickListener(this);
        llJournal.setOnClickListener(this);
        llJournalC.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_journal:
                Bundle bundle1 = new Bundle();
                // Both journal rows open DynamicActivity; only the "type" extra differs: "journal"
                // here, "collection" below.
                bundle1.putString("type", "journal");
                skipAct(DynamicActivity.class, bundle1);
                break;
            case R.id.ll_journal_collection:
                Bundle bundle2 = new Bundle();
                bundle2.putString("type", "collection");
                skipAct(DynamicActivity.class, bundle2);
                break;
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
            // The privacy page gets the document type, studio name, app name and the app channel.
            // The agreement case below sends the same extras except channelType.
            case R.id.ll_mine_yinsi: {//隐私政策
                Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName", "示例软件工作室");
                intent.putExtra("replayAppName", "一言一句");
                intent.putExtra("channelType", App.viterbi_app_channel);
                startActivity(intent);
            }
            break;
            case R.id.ll_mine_tiaokuan://用户协议
            {
                Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent.putExtra("replayCompanyName", "示例软件工作室");
                intent.putExtra("replayAppName", "一言一句");
                startActivity(intent);
            }
            break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts are refreshed on each resume so deletions or bookmarks made elsewhere are
        // reflected.
        show();
    }

    public void show() {
        // Appending "" turns the count into a String, so setText shows the number rather than
        // treating an int as a resource id. The second line uses the getAllOnCount(true) variant.
        tvJournal.setText(dao.getAllOnCount() + "");
        tvJournalC.setText(dao.getAllOnCount(true) + "");
    }
}
