/*
 * Abstract binding for one search-history row in item_search_history. It keeps the keyword String
 * and typed references to the divider, the row container and the keyword text. The static inflate
 * and bind overloads resolve the layout and cast it to this type, and the plain overloads supply
 * DataBindingUtil.getDefaultComponent(). setKeyword is left to the subclass.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

public abstract class ItemSearchHistoryBinding extends ViewDataBinding {

    // variables
    protected String mKeyword;

    // views
    public final View divider;
    public final LinearLayout itemContent;
    public final TextView txtKeyWord;
    // class functions
    public static ItemSearchHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast requires item_search_history to be a data-binding layout whose binding class
        // extends this type.
        return (ItemSearchHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_history, root, attachToRoot, component);
    }

    public static ItemSearchHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchHistoryBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot false returns a detached view that the caller must add
        // itself.
        return (ItemSearchHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_history, null, false, component);
    }

    public static ItemSearchHistoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchHistoryBinding bind(View view, Object component) {
        return (ItemSearchHistoryBinding)bind(component, view, R.layout.item_search_history);
    }
    // setters

    public abstract void setKeyword(String Keyword);

    // getters

    public String getKeyword() {
        return mKeyword;
    }

    /**
     * Only stores the views, which the subclass passes in this order.
     */
    public ItemSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , LinearLayout itemContent
        , TextView txtKeyWord
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.itemContent = itemContent;
        this.txtKeyWord = txtKeyWord;
    }

}
