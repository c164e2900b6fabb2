/*
 * Declares the view references and bindable properties of the stay-free-ticket footer layout,
 * R.layout.view_stay_free_ticket_footer, and the factories that inflate or bind it. Four plain
 * values and a StayFreeTicketFooterViewVM sit in protected fields: the ticket count text, the
 * footer message, a ticket-held flag and the mini player visibility. They are set through abstract
 * setters that ViewStayFreeTicketFooterBindingImpl implements and are read back through plain
 * getters. Every inflate and bind overload ends in the base class's inflateInternal or bind with
 * this layout id. The shorter overloads supply the default binding component.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.main.StayFreeTicketFooterViewVM;

@SuppressWarnings("unchecked")
public abstract class ViewStayFreeTicketFooterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStayFreeTicketExplanation;

  @NonNull
  public final FrameLayout layoutStayFreeTicketFooter;

  @Bindable
  protected String mFooterMessage;

  @Bindable
  protected Boolean mIsHavingTicket;

  @Bindable
  protected Boolean mIsMiniPlayerVisible;

  @Bindable
  protected String mTicketCount;

  @Bindable
  protected StayFreeTicketFooterViewVM mViewModel;

  public ViewStayFreeTicketFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivStayFreeTicketExplanation,
      FrameLayout layoutStayFreeTicketFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStayFreeTicketExplanation = ivStayFreeTicketExplanation;
    this.layoutStayFreeTicketFooter = layoutStayFreeTicketFooter;
  }

  public static ViewStayFreeTicketFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ViewStayFreeTicketFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The subclass implementations store the value, then mark a dirty bit and request a rebind;
   * setViewModel only stores the value.
   */
  public abstract void setFooterMessage(@Nullable String footerMessage);

  public abstract void setIsHavingTicket(@Nullable Boolean isHavingTicket);

  public abstract void setIsMiniPlayerVisible(@Nullable Boolean isMiniPlayerVisible);

  public abstract void setTicketCount(@Nullable String ticketCount);

  public abstract void setViewModel(@Nullable StayFreeTicketFooterViewVM viewModel);

  @Nullable
  public String getFooterMessage() {
    return mFooterMessage;
  }

  @Nullable
  public Boolean getIsHavingTicket() {
    return mIsHavingTicket;
  }

  @Nullable
  public Boolean getIsMiniPlayerVisible() {
    return mIsMiniPlayerVisible;
  }

  @Nullable
  public String getTicketCount() {
    return mTicketCount;
  }

  @Nullable
  public StayFreeTicketFooterViewVM getViewModel() {
    return mViewModel;
  }

  @Deprecated
  public static ViewStayFreeTicketFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewStayFreeTicketFooterBinding>inflateInternal(inflater, R.layout.view_stay_free_ticket_footer, root, attachToRoot, component);
  }

  @Deprecated
  public static ViewStayFreeTicketFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.view_stay_free_ticket_footer.
    return (ViewStayFreeTicketFooterBinding)bind(component, view, R.layout.view_stay_free_ticket_footer);
  }

  @NonNull
  public static ViewStayFreeTicketFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStayFreeTicketFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated footer is returned unattached, and
    // callers add getRoot() to a parent themselves.
    return ViewDataBinding.<ViewStayFreeTicketFooterBinding>inflateInternal(inflater, R.layout.view_stay_free_ticket_footer, null, false, component);
  }
}
