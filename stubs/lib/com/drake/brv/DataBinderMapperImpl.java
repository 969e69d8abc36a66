// Stand-in for the databinding mapper of BRV (not served): it has no binding layouts.
package com.drake.brv;

import androidx.databinding.MergedDataBinderMapper;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
