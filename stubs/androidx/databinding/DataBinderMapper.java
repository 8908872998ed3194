// Stand-in for androidx.databinding.DataBinderMapper (data binding runtime, not served here):
// maps an inflated layout to its binding; a module's mapper lists the mappers it depends on.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    // The binding for a layout inflated with one root view, or null when the layout is not this mapper's.
    public abstract ViewDataBinding getDataBinder(View view, int layoutId);

    // The binding for a layout inflated with several root views (merge), or null.
    public abstract ViewDataBinding getDataBinder(View[] views, int layoutId);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
