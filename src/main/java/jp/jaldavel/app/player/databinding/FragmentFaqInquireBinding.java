/*
 * Exposes typed references to the views of the fragment_faq_inquire layout, including a nested
 * ToolbarDefaultBinding, and offers static factories that inflate that layout or bind an existing
 * view. The three short factories fill in DataBindingUtil's default component and hand off to the
 * deprecated overloads that take a component. Those overloads call ViewDataBinding's
 * inflateInternal or bind with R.layout.fragment_faq_inquire. A subclass supplies every view
 * through the constructor, so the fields are fixed once the binding is built.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

public abstract class FragmentFaqInquireBinding extends ViewDataBinding {
  public final RelativeLayout layoutFaq;

  public final RelativeLayout layoutInquiry;

  public final TextView titleQuestionInquire;

  /**
   * A binding for the included toolbar layout, not a plain view; the toolbar's own views are
   * reached through it.
   */
  public final ToolbarDefaultBinding toolbar;

  public final TextView tvFaq;

  public final TextView tvInquiry;

  public final View view1;

  /**
   * Stores each view exactly as given; _localFieldCount tells the base class how many observed
   * fields a subclass tracks.
   */
  public FragmentFaqInquireBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layoutFaq, RelativeLayout layoutInquiry, TextView titleQuestionInquire,
      ToolbarDefaultBinding toolbar, TextView tvFaq, TextView tvInquiry, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFaq = layoutFaq;
    this.layoutInquiry = layoutInquiry;
    this.titleQuestionInquire = titleQuestionInquire;
    this.toolbar = toolbar;
    this.tvFaq = tvFaq;
    this.tvInquiry = tvInquiry;
    this.view1 = view1;
  }

  public static FragmentFaqInquireBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent and no attach flag, so the inflated root comes back unattached.
   */
  public static FragmentFaqInquireBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFaqInquireBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFaqInquireBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentFaqInquireBinding>inflateInternal(inflater, R.layout.fragment_faq_inquire, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentFaqInquireBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentFaqInquireBinding>inflateInternal(inflater, R.layout.fragment_faq_inquire, null, false, component);
  }

  @Deprecated
  public static FragmentFaqInquireBinding bind(View view, Object component) {
    return (FragmentFaqInquireBinding)bind(component, view, R.layout.fragment_faq_inquire);
  }
}
