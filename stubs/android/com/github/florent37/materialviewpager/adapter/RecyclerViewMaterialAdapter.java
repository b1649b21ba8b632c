// Stand-in for the MaterialViewPager library (not served here): wraps a list's adapter and puts
// exactly one placeholder row, as tall as the header, ahead of its rows, so the wrapped adapter's
// position n is the list's position n + 1.
package com.github.florent37.materialviewpager.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.github.florent37.materialviewpager.MaterialViewPager;

public class RecyclerViewMaterialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int PLACEHOLDER = Integer.MIN_VALUE;
    private final RecyclerView.Adapter adapter;

    public RecyclerViewMaterialAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? PLACEHOLDER : adapter.getItemViewType(position - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != PLACEHOLDER) {
            return adapter.onCreateViewHolder(parent, viewType);
        }
        View placeholder = new View(parent.getContext());
        placeholder.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, MaterialViewPager.headerHeight(parent.getContext())));
        return new RecyclerView.ViewHolder(placeholder) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position > 0) {
            adapter.onBindViewHolder(holder, position - 1);
        }
    }

    /** In a grid the placeholder takes a whole row. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return position == 0 ? grid.getSpanCount() : 1;
                }
            });
        }
    }
}
