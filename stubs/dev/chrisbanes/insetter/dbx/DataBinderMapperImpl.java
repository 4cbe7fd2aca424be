// Stand-in for dev.chrisbanes.insetter.dbx.DataBinderMapperImpl (Insetter's data-binding module, not served by
// any registry): that module holds binding adapters and no layouts, so its mapper answers no lookup.
package dev.chrisbanes.insetter.dbx;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }
}
