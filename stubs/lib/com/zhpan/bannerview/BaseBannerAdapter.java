// Stand-in for BannerViewPager (com.zhpan.bannerview, not served): adapter that inflates and binds the banner pages.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Maps positions to data by modulo the list size; looping with more than one item reports
 * Integer.MAX_VALUE positions.
 */
public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private final List<T> mData;
    boolean mCanLoop;

    public BaseBannerAdapter(List<T> data) {
        mData = data;
    }

    protected abstract void onBind(BaseViewHolder holder, T data, int position, int pageSize);

    public abstract int getLayoutId(int viewType);

    public int viewType(int position) {
        return 0;
    }

    int getPageSize() {
        return mData.size();
    }

    @Override
    public int getItemCount() {
        return mCanLoop && mData.size() > 1 ? Integer.MAX_VALUE : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType(position % mData.size());
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int real = position % mData.size();
        onBind(holder, mData.get(real), real, mData.size());
    }
}
