package com.belnedor.anniversary.ui.mime.main.fra;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnedor.anniversary.R;

public class MineMainFragment_ViewBinding implements Unbinder {
  private MineMainFragment target;

  public MineMainFragment_ViewBinding(MineMainFragment target, View source) {
    this.target = target;

    target.llAboutUs = Utils.findRequiredViewAsType(source, R.id.ll_mine_about_us, "field 'llAboutUs'", LinearLayout.class);
    target.llYinsi = Utils.findRequiredViewAsType(source, R.id.ll_mine_yinsi, "field 'llYinsi'", LinearLayout.class);
    target.llTiaokuan = Utils.findRequiredViewAsType(source, R.id.ll_mine_tiaokuan, "field 'llTiaokuan'", LinearLayout.class);
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_mine_message, "field 'llMessage'", LinearLayout.class);
    target.llJournal = Utils.findRequiredViewAsType(source, R.id.ll_journal, "field 'llJournal'", LinearLayout.class);
    target.tvJournal = Utils.findRequiredViewAsType(source, R.id.tv_journal, "field 'tvJournal'", TextView.class);
    target.llJournalC = Utils.findRequiredViewAsType(source, R.id.ll_journal_collection, "field 'llJournalC'", LinearLayout.class);
    target.tvJournalC = Utils.findRequiredViewAsType(source, R.id.tv_journal_collection, "field 'tvJournalC'", TextView.class);
    target.layout_ad = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layout_ad'", FrameLayout.class);
    target.stGxh = Utils.findRequiredViewAsType(source, R.id.st_gxh, "field 'stGxh'", Switch.class);
  }

  @Override
  public void unbind() {
    MineMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAboutUs = null;
    target.llYinsi = null;
    target.llTiaokuan = null;
    target.llMessage = null;
    target.llJournal = null;
    target.tvJournal = null;
    target.llJournalC = null;
    target.tvJournalC = null;
    target.layout_ad = null;
    target.stGxh = null;
  }
}
