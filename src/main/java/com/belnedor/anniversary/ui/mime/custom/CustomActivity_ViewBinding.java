package com.belnedor.anniversary.ui.mime.custom;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.belnedor.anniversary.R;
import com.prilania.commonlibrary.base.WrapperBaseActivity_ViewBinding;

public class CustomActivity_ViewBinding extends WrapperBaseActivity_ViewBinding {
  private CustomActivity target;

  public CustomActivity_ViewBinding(CustomActivity target) {
    // Uses the window's decor view as root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public CustomActivity_ViewBinding(CustomActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.conStart = Utils.findRequiredViewAsType(source, R.id.con_time_start, "field 'conStart'", ConstraintLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.conType = Utils.findRequiredViewAsType(source, R.id.con_type, "field 'conType'", ConstraintLayout.class);
    target.tvRepeat = Utils.findRequiredViewAsType(source, R.id.tv_repeat, "field 'tvRepeat'", TextView.class);
    target.conRepeat = Utils.findRequiredViewAsType(source, R.id.con_repeat, "field 'conRepeat'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CustomActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.tvStart = null;
    target.conStart = null;
    target.tvType = null;
    target.conType = null;
    target.tvRepeat = null;
    target.conRepeat = null;

    // This class's fields are cleared first, then the superclass releases its own bindings.
    super.unbind();
  }
}
