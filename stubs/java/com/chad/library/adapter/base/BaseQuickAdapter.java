// Stand-in for the quick adapter library (not served here): one item layout, rows bound by convert.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.*;

import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
  private final int layoutResId;
  private final List<T> data;
  private OnItemClickListener onItemClickListener;
  private RecyclerView recyclerView;

  public BaseQuickAdapter(int layoutResId, List<T> data) {
    this.layoutResId = layoutResId;
    this.data = data;
  }

  protected abstract void convert(K helper, T item);

  public void setOnItemClickListener(OnItemClickListener listener) {
    onItemClickListener = listener;
  }

  public void bindToRecyclerView(RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
    recyclerView.setAdapter(this);
  }

  public View getViewByPosition(int position, int viewId) {
    return recyclerView.findViewHolderForLayoutPosition(position).itemView.findViewById(viewId);
  }

  @Override
  public int getItemCount() {
    return data.size();
  }

  @Override
  @SuppressWarnings("unchecked")
  public K onCreateViewHolder(ViewGroup parent, int viewType) {
    K holder = (K) new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    // With no listener set, a click here throws NullPointerException, unlike the library, which
    // attaches the click listener only when one is set.
    holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(this, v, holder.getAdapterPosition()));
    return holder;
  }

  @Override
  public void onBindViewHolder(K holder, int position) {
    convert(holder, data.get(position));
  }

  public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter adapter, View view, int position);
  }
}
