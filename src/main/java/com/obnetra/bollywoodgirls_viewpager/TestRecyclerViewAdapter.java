/*
 * Binds ItemSong entries to cards, each showing a title, an image loaded with Glide and a banner
 * ad. Card taps go to the single listener registered through setOnItemClickListener, along with
 * the holder's layout position. The fragments then subtract their own offsets from that position.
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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class TestRecyclerViewAdapter extends RecyclerView.Adapter<TestRecyclerViewAdapter.ViewHolder> {
    /**
     * Held by reference; the fragments index their own list by the tap position, so both must keep
     * the same order.
     */
    List<ItemSong> contents;

    Activity activity;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Must be set before any card is tapped, because the click handler calls it without a null
     * check.
     */
    private OnItemClickListener listener;

    public TestRecyclerViewAdapter(Activity activiy,List<ItemSong> contents) {
        this.contents = contents;
activity=activiy;
    }

    @Override
    public int getItemCount() {
        // contents must not be null; an empty list shows no cards.
        return contents.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_card_view, parent, false);

        return new ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Position n shows contents.get(n) directly, with no offset.
        ItemSong item = contents.get(position);
        viewHolder.title.setText(item.getMp3Name());
            System.out.println("favorite name :" + item.getMp3Name());
            System.out.println("favorite name :" + item.getMp3Url());
            // Glide.with(activity) ties the load to the activity's lifecycle; the image comes from
            // getMp3Url while the title comes from getMp3Name.
            Glide.with(activity)
                    .load(item.getMp3Url()).centerCrop()
                    .centerCrop()
                    .into(viewHolder.imageView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView title;
        public CardView cardView;
         AdView adView;


        public ViewHolder(final View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imageView);
            title = itemView.findViewById(R.id.textView);
            cardView = itemView.findViewById(R.id.crad_view);
            adView = itemView.findViewById(R.id.adViewN);
            // The ad is requested once, when the holder is created, not on each bind, so a
            // recycled holder keeps its banner.
            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            // Start loading the ad in the background.
            adView.loadAd(adRequest);
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is the position within the RecyclerView's own adapter,
                    // which the fragments set to the wrapping material adapter; that is why they
                    // subtract an offset.
                    listener.onItemClick(itemView, getLayoutPosition());
                }
            });
        }
    }

}
