package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

/** Stand-in for the data binding base adapters library's mapper, which has no dependencies. */
public class DataBinderMapperImpl extends DataBinderMapper {
}
