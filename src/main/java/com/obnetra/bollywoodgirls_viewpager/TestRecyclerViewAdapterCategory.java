/*
 * Binds Category entries to cards that show a singer name and a thumbnail. It keeps one extra
 * hidden card at position 0, so positions 1 to size map to contents 0 to size-1. Card taps go to
 * the registered listener with the holder's layout position, and the category fragment converts
 * that back into a list index.
 */
package com.obnetra.bollywoodgirls_viewpager;

import android.app.Activity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

public class TestRecyclerViewAdapterCategory extends RecyclerView.Adapter<TestRecyclerViewAdapterCategory.ViewHolder> {
    /**
     * Held by reference; this is the list the fragment indexes when a card is tapped.
     */
    List<Category> contents;

    Activity activity;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Must be set before a tap, because the click handler calls it directly.
     */
    private OnItemClickListener listener;

    public TestRecyclerViewAdapterCategory(Activity activiy,List<Category> contents) {
        this.contents = contents;
activity=activiy;
    }

    /**
     * An empty list still yields one item, the hidden card.
     */
    @Override
    public int getItemCount() {
        // Position 0 holds the hidden card, so every category needs one more.
        return contents.size() + 1;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_card_view, parent, false);

        return new ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Visibility is set in both branches because holders are recycled; a holder that last
        // showed position 0 would otherwise stay GONE. Example: position 3 binds contents.get(2).
        if (position != 0) {
            viewHolder.cardView.setVisibility(View.VISIBLE);
        Category item = contents.get(position - 1);
        viewHolder.title.setText(item.getSinger());
            System.out.println("basu :" + item.getSinger());
            System.out.println("basu1122 :" + item.getThumbnail_singer());
            Glide.with(activity)
                    .load(item.getThumbnail_singer()).centerCrop()
                    .centerCrop()
                    .into(viewHolder.imageView);
        }
        else {
            viewHolder.cardView.setVisibility(View.GONE);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView title;
        public CardView cardView;

        public ViewHolder(final View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imageView);
            title = itemView.findViewById(R.id.textView);
            cardView = itemView.findViewById(R.id.crad_view);
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The layout position counts the wrapper's slot and the hidden card, which is
                    // why the fragment subtracts 2.
                    listener.onItemClick(itemView, getLayoutPosition());
                }
            });
        }
    }

}
