// Stands in for com.linecorp.linesdk.DataBinderMapperImpl, the data binding mapper that the LINE
// SDK's build generates (the LINE SDK is not served). jp.jaldavel.app.player.DataBinderMapperImpl
// lists it in collectDependencies; none of the SDK's layouts are in this app, so it maps no layout
// and names no binding variable.
package com.linecorp.linesdk;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
            int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
