/*
 * Adapter for AgeModel rows built from the item_ages layout. Each row shows the item's value as
 * centred text, and a tap on the row reports that row's position to the OnSelectListener.
 */
package com.lanrolin.app.ui.dialog;

import com.app.baselib.ext.StringExKt;
import com.app.baselib.weight.shapeview.CustomTextView;
import com.lanrolin.app.R;
import com.lanrolin.app.model.AgeModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class AgesAdapter extends BaseQuickAdapter<AgeModel, BaseViewHolder> {
    /**
     * Set by the constructor and read on every click, so setMListener also affects rows that are
     * already bound.
     */
    private AgesAdapter.OnSelectListener mListener;


    public final AgesAdapter.OnSelectListener  getMListener() {
        return mListener;
    }

    public final void setMListener(AgesAdapter.OnSelectListener listener) {
        Intrinsics.checkNotNullParameter(listener, "<set-?>");
        mListener = listener;
    }


    protected void convert(BaseViewHolder holder, AgeModel item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        CustomTextView ageView = (CustomTextView)holder.getView(R.id.tvAge);
        ageView.setCenterString(StringExKt.value(item.getValue()));
        holder.itemView.setOnClickListener((v) -> {
            // The position is read when the row is tapped, so it reflects the current layout even
            // if rows have moved since binding.
            mListener.onSelect(holder.getLayoutPosition());
        });
    }

    public AgesAdapter(AgesAdapter.OnSelectListener listener) {
        super(R.layout.item_ages);
        Intrinsics.checkNotNullParameter(listener, "mListener");
        mListener= listener;
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnSelectListener {
        void onSelect(int position);
    }
}
