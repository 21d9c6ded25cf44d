package androidx.databinding;

import java.util.Collections;
import java.util.List;

/** Stand-in for AndroidX data binding's DataBinderMapper: a mapper and the mappers it depends on. */
public abstract class DataBinderMapper {
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
