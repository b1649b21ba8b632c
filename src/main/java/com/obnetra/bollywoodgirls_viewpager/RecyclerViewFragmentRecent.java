/*
 * Shows the recent-images tab. onViewCreated sets up the preferences and a linear layout, and
 * refreshes ApplicaionConstants.SONGS_LIST synchronously. It then prepares the spinner and starts
 * LoadRecent. That task reads ApplicaionConstants.SONGS_LIST_RECENT off the UI thread, then either
 * shows it as a two-column grid or dismisses the spinner with a failure toast. A tap stores the
 * image index in IMAGE_NUMBER and the image details in the SONGLISTURL preferences before opening
 * LargeScreenActivityRecent.
 */
package com.obnetra.bollywoodgirls_viewpager;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.github.florent37.materialviewpager.MaterialViewPagerHelper;
import com.github.florent37.materialviewpager.adapter.RecyclerViewMaterialAdapter;

public class RecyclerViewFragmentRecent extends Fragment {

    private static final String TAB_POSITION = "tab_position";
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;

    /**
     * This is the file the favorites tab also uses, so the current-image keys written here replace
     * the ones written there under the same names.
     */
    String prefName = "SONGLISTURL";
    public static SharedPreferences prefs;
    SharedPreferences.Editor editor;

    public static RecyclerViewFragmentRecent newInstance(int position) {
        RecyclerViewFragmentRecent f = new RecyclerViewFragmentRecent();
        Bundle b = new Bundle();
        b.putInt(TAB_POSITION, position);
        f.setArguments(b);

        return f;
    }

    /**
     * Shown in onPreExecute and dismissed in onPostExecute, so it stays up for the whole load.
     */
    ZProgressHUD progressHUD;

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

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);

        // Filled on the UI thread before the task starts; the list this tab displays comes from
        // SONGS_LIST_RECENT instead.
        ApplicaionConstants.SONGS_LIST = UtilFunctions.listOfSongs(getActivity());

        // Must be set up before execute, since onPreExecute shows it straight away.
        progressHUD = ZProgressHUD.getInstance(getContext());
        progressHUD.setMessage(getResources().getString(R.string.loading));
        progressHUD.setSpinnerType(0);

        new LoadRecent().execute();

    }

    /**
     * The result flag is "1" if listOfSongs completed and "0" if it threw; the grid is built only
     * on "1".
     */
    private class LoadRecent extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            progressHUD.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {

            try {
                // The assignment happens only when the call returns, so after an exception
                // SONGS_LIST_RECENT keeps its previous value.
                ApplicaionConstants.SONGS_LIST_RECENT = UtilFunctionsForRecents.listOfSongs(getActivity());
                return "1";
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "0";
        }

        @Override
        protected void onPostExecute(String result) {

            if (result.equals("1")) {
                progressHUD.dismissWithSuccess("success");

                // Two columns here, where the favorites and category tabs use one.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
                mRecyclerView.setLayoutManager(gridLayoutManager);
                // Built from SONGS_LIST_RECENT, the same field the click handler indexes, so the
                // positions line up.
                final TestRecyclerViewAdapter adapter = new TestRecyclerViewAdapter(getActivity(), ApplicaionConstants.SONGS_LIST_RECENT);
                mAdapter = new RecyclerViewMaterialAdapter(adapter);
                mRecyclerView.setAdapter(mAdapter);
                adapter.setOnItemClickListener(new TestRecyclerViewAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int position) {
                        // The inner adapter has no offset, so minus 1 removes the wrapper's
                        // leading slot. Example: layout position 3 gives IMAGE_NUMBER 2, the third
                        // recent image.
                        ApplicaionConstants.IMAGE_NUMBER = position - 1;
                        editor.putString("currentImageName", ApplicaionConstants.SONGS_LIST_RECENT.get(ApplicaionConstants.IMAGE_NUMBER).getMp3Name());
                        editor.putString("currentImagePathSmall", ApplicaionConstants.SONGS_LIST_RECENT.get(ApplicaionConstants.IMAGE_NUMBER).getImageSmall());
                        editor.putString("currentImagePathLarge", ApplicaionConstants.SONGS_LIST_RECENT.get(ApplicaionConstants.IMAGE_NUMBER).getImageSmall());
                        editor.putString("currentImageArtistName", ApplicaionConstants.SONGS_LIST_RECENT.get(ApplicaionConstants.IMAGE_NUMBER).getArtist());
                        // Synchronous write, so the keys are stored before
                        // LargeScreenActivityRecent is launched.
                        editor.commit();

                        Intent i = new Intent(getActivity(), LargeScreenActivityRecent.class);
                        startActivity(i);
                    }
                });
                MaterialViewPagerHelper.registerRecyclerView(getActivity(), mRecyclerView, null);
            } else {
                // The failure path leaves the linear layout with no adapter, so the tab stays
                // empty.
                progressHUD.dismissWithFailure("error");

                Toast.makeText(getContext(), "connection error", Toast.LENGTH_SHORT).show();

            }
            super.onPostExecute(result);
        }

    }


}
