// Stand-in for the list-adapter library's item adapter (not served under this name), on androidx
// RecyclerView: inflates one row layout and hands each item to convert.
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseItemAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    private final int layoutResId;
    private List<T> items = new ArrayList<>();

    public BaseItemAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public void setList(List<T> list) {
        items = list;
        notifyDataSetChanged();
    }

    protected abstract void convert(VH holder, T item);

    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return (VH) new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    public void onBindViewHolder(VH holder, int position) {
        convert(holder, items.get(position));
    }

    public int getItemCount() {
        return items.size();
    }
}
