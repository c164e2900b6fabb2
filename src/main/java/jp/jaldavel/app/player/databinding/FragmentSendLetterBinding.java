/*
 * Holds the views of the fragment_send_letter layout (a title, a detail line, an editable letter
 * field, a character-count label and a TextView used as the send control) together with a
 * SendLetterViewModel variable. The static inflate and bind factories all resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_send_letter. When
 * no component is passed, they use DataBindingUtil's default component. A concrete subclass
 * supplies setViewModel and fills the view fields through the constructor.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.live.dialog.SendLetterViewModel;

public abstract class FragmentSendLetterBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText edtLetter;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvLetterTextCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written only by the subclass's setViewModel and read back by getViewModel, so it stays null
   * until a model is set.
   */
  @Bindable
  protected SendLetterViewModel mViewModel;

  /**
   * Arguments are positional, and btnSend, tvDetail, tvLetterTextCount and tvTitle are all
   * TextView, so passing two of them in swapped order still compiles but binds the wrong views.
   */
  public FragmentSendLetterBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, TextView btnSend, EditText edtLetter, TextView tvDetail,
      TextView tvLetterTextCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.edtLetter = edtLetter;
    this.tvDetail = tvDetail;
    this.tvLetterTextCount = tvLetterTextCount;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable SendLetterViewModel viewModel);

  @Nullable
  public SendLetterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSendLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates against root: when attachToRoot is true the new view is also added to root,
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSendLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSendLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSendLetterBinding>inflateInternal(inflater, R.layout.fragment_send_letter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSendLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSendLetterBinding>inflateInternal(inflater, R.layout.fragment_send_letter, null, false, component);
  }

  public static FragmentSendLetterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSendLetterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSendLetterBinding)bind(component, view, R.layout.fragment_send_letter);
  }
}
