/*
 * Shows the favorites tab entirely within onViewCreated, with no background task or spinner. It
 * reads the list through UtilFunctionsForFavorites into the shared ApplicaionConstants.SONGS_LIST
 * and binds it straight away. A tap records the chosen index in ApplicaionConstants.IMAGE_NUMBER.
 * It also writes the image's name, paths and artist to the SONGLISTURL preferences, then opens
 * LargeScreenActivity.
 */
package com.obnetra.bollywoodgirls_viewpager;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.florent37.materialviewpager.MaterialViewPagerHelper;
import com.github.florent37.materialviewpager.adapter.RecyclerViewMaterialAdapter;

public class RecyclerViewFragmentFavorites extends Fragment {

    private static final String TAB_POSITION = "tab_position";
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;

    /**
     * Same preferences file name as the category and recent tabs.
     */
    String prefName = "SONGLISTURL";
    public static SharedPreferences prefs;
    SharedPreferences.Editor editor;

    /**
     * The tab index goes into the arguments Bundle so it survives the fragment being re-created.
     */
    public static RecyclerViewFragmentFavorites newInstance(int position) {
        RecyclerViewFragmentFavorites f = new RecyclerViewFragmentFavorites();
        Bundle b = new Bundle();
        b.putInt(TAB_POSITION, position);
        f.setArguments(b);

        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recyclerview, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = view.findViewById(R.id.recyclerView);

        prefs = getContext().getSharedPreferences(prefName, getContext().MODE_PRIVATE);
        editor = prefs.edit();

        // This manager is replaced a few lines below by a one-column GridLayoutManager, so the
        // grid is what lays out the items.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);



        // Runs on the UI thread while the view is being created. It overwrites SONGS_LIST, the
        // same static field the recent tab assigns in its own onViewCreated, so the field's
        // contents depend on which tab's view was created last.
        ApplicaionConstants.SONGS_LIST = UtilFunctionsForFavorites.listOfSongs(getActivity());
        System.out.println("favorite list size:" + ApplicaionConstants.SONGS_LIST.size());

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // The adapter keeps the list reference it receives here, so a later reassignment of the
        // static SONGS_LIST does not change what this adapter shows.
        final TestRecyclerViewAdapter adapter = new TestRecyclerViewAdapter(getActivity(), ApplicaionConstants.SONGS_LIST);
        mAdapter = new RecyclerViewMaterialAdapter(adapter);
        mRecyclerView.setAdapter(mAdapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new TestRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // TestRecyclerViewAdapter adds no offset of its own, so subtracting 1 removes the
                // one slot ahead of it in the wrapper. Layout position 1 becomes index 0.
                ApplicaionConstants.IMAGE_NUMBER = position - 1;
                System.out.println("favorite list data:" + ApplicaionConstants.SONGS_LIST.get(ApplicaionConstants.IMAGE_NUMBER).getMp3Name());
                System.out.println("favorite list data:" + ApplicaionConstants.SONGS_LIST.get(ApplicaionConstants.IMAGE_NUMBER).getImageSmall());
                System.out.println("favorite list data:" + ApplicaionConstants.SONGS_LIST.get(ApplicaionConstants.IMAGE_NUMBER).getArtist());
                // The four keys describe the tapped image for the next screen; commit stores them
                // before startActivity runs.
                editor.putString("currentImageName", ApplicaionConstants.SONGS_LIST.get(ApplicaionConstants.IMAGE_NUMBER).getMp3Name());
                editor.putString("currentImagePathSmall", ApplicaionConstants.SONGS_LIST.get(ApplicaionConstants.IMAGE_NUMBER).getImageSmall());
                editor.putString("currentImagePathLarge", ApplicaionConstants.SONGS_LIST.get(ApplicaionConstants.IMAGE_NUMBER).getImageSmall());
                editor.putString("currentImageArtistName", ApplicaionConstants.SONGS_LIST.get(ApplicaionConstants.IMAGE_NUMBER).getArtist());
                editor.commit();

                Intent i = new Intent(getActivity(), LargeScreenActivity.class);
                startActivity(i);
            }
        });
        MaterialViewPagerHelper.registerRecyclerView(getActivity(), mRecyclerView, null);
    }


}
