// Stand-in for the databinding mapper that BaseRecyclerViewAdapterHelper's build would generate: it has no binding layouts.
package com.chad.library;

import androidx.databinding.MergedDataBinderMapper;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
