package com.prilania.commonlibrary.baseUi;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.prilania.commonlibrary.R;
import com.prilania.commonlibrary.base.WrapperBaseActivity_ViewBinding;
import com.prilania.commonlibrary.widget.view.VTBRefreshLayout;

public class UserPrivacyOrAgreementActivity_ViewBinding extends WrapperBaseActivity_ViewBinding {
  private UserPrivacyOrAgreementActivity target;

  public UserPrivacyOrAgreementActivity_ViewBinding(UserPrivacyOrAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserPrivacyOrAgreementActivity_ViewBinding(UserPrivacyOrAgreementActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", WebView.class);
    target.swipe_fresh = Utils.findRequiredViewAsType(source, R.id.swipe_fresh, "field 'swipe_fresh'", VTBRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserPrivacyOrAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.swipe_fresh = null;

    super.unbind();
  }
}
