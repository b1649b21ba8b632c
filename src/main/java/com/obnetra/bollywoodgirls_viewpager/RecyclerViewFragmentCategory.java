/*
 * Shows the category tab. onViewCreated prepares the preferences, a list layout and a loading
 * spinner, then starts LoadCat. LoadCat fills the shared ApplicaionConstants.CATEGORY_LIST in the
 * background. Back on the UI thread it either builds the card list or dismisses the spinner with a
 * connection-error toast. Tapping a card stores that category's request URL and name in the
 * SONGLISTURL preferences and opens ListActivity. onViewCreated must run before the task, because
 * the task's callbacks use the RecyclerView, editor and progressHUD that it sets up.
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
import com.google.android.gms.ads.MobileAds;

public class RecyclerViewFragmentCategory extends Fragment {

    private static final String TAB_POSITION = "tab_position";
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;

    /**
     * Preferences file name; the favorites and recent fragments open the same name, so all three
     * tabs write into one store.
     */
    String prefName = "SONGLISTURL";
    /**
     * Static, so each onViewCreated replaces the value seen by every instance of this class; it
     * always ends up pointing at the SONGLISTURL file.
     */
    public static SharedPreferences prefs;
    SharedPreferences.Editor editor;

    String URL_2 = "http://wallpapers.example/Wallpaper/BollywoodGirls/deepika_padukone.xml";
    String URL_3 = "http://wallpapers.example/Wallpaper/BollywoodGirls/anushka_sharma.xml";
    String URL_4 = "http://wallpapers.example/Wallpaper/BollywoodGirls/jacqueline_Fernandez.xml";
    String URL_5 = "http://wallpapers.example/Wallpaper/BollywoodGirls/katrina_kaif.xml";
    String URL_6 = "http://wallpapers.example/Wallpaper/BollywoodGirls/priyanka_Chopra.xml";
    String URL_7 = "http://wallpapers.example/Wallpaper/BollywoodGirls/parineeti_Chopra.xml";
    String URL_8 = "http://wallpapers.example/Wallpaper/BollywoodGirls/aditi_rao_hydari.xml";
    String URL_9 = "http://wallpapers.example/Wallpaper/BollywoodGirls/kangana_Ranaut.xml";
    String URL_10 = "http://wallpapers.example/Wallpaper/BollywoodGirls/kareena_kapoor.xml";
    String URL_11 = "http://wallpapers.example/Wallpaper/BollywoodGirls/bipasha_basu.xml";
    String URL_12 = "http://wallpapers.example/Wallpaper/BollywoodGirls/malaika_arora.xml";
    String URL_13 = "http://wallpapers.example/Wallpaper/BollywoodGirls/Mugdha_Godse.xml";
    String URL_14 = "http://wallpapers.example/Wallpaper/BollywoodGirls/neha_dupia.xml";
    String URL_15 = "http://wallpapers.example/Wallpaper/BollywoodGirls/aishwarya_rai.xml";
    String URL_16 = "http://wallpapers.example/Wallpaper/BollywoodGirls/prachi_Desai.xml";
    String URL_17 = "http://wallpapers.example/Wallpaper/BollywoodGirls/chitrangada_singh.xml";
    String URL_18 = "http://wallpapers.example/Wallpaper/BollywoodGirls/sonakshi_sinha.xml";
    String URL_19 = "http://wallpapers.example/Wallpaper/BollywoodGirls/sonam_kapoor.xml";
    String URL_20 = "http://wallpapers.example/Wallpaper/BollywoodGirls/vidya_Balan.xml";
    String URL_21 = "http://wallpapers.example/Wallpaper/BollywoodGirls/random.xml";
    String URL_22 = "http://wallpapers.example/Wallpaper/BollywoodGirls/AlexSample.xml";
    String URL_23 = "http://wallpapers.example/Wallpaper/BollywoodGirls/AlexSample.xml";
    String URL_24 = "http://wallpapers.example/Wallpaper/BollywoodGirls/AlexSample.xml";
    String URL_25 = "http://wallpapers.example/Wallpaper/BollywoodGirls/AlexSample.xml";

    /**
     * Puts the tab index into the arguments Bundle, which the framework keeps when it re-creates
     * the fragment, unlike constructor parameters.
     */
    public static RecyclerViewFragmentCategory newInstance(int position) {
        RecyclerViewFragmentCategory f = new RecyclerViewFragmentCategory();
        Bundle b = new Bundle();
        b.putInt(TAB_POSITION, position);
        f.setArguments(b);

        return f;
    }


    /**
     * Shown by LoadCat for the whole load and configured in onViewCreated before the task starts.
     */
    ZProgressHUD progressHUD;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_recyclerview, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = view.findViewById(R.id.recyclerView);

//        ADMOB ID
        MobileAds.initialize(getActivity(), getString(R.string.ads_app_id));

        // The editor is created once here and reused by every card tap; each tap ends with commit,
        // so no puts are left pending between taps.
        prefs = getContext().getSharedPreferences(prefName, getContext().MODE_PRIVATE);
        editor = prefs.edit();


        // A plain linear layout lets the empty list lay out while loading; onPostExecute swaps in
        // a one-column grid once the data exists.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);

        // The HUD must be configured before execute, because onPreExecute shows it immediately.
        progressHUD = ZProgressHUD.getInstance(getContext());
        progressHUD.setMessage(getResources().getString(R.string.loading));
        progressHUD.setSpinnerType(0);

        // Runs once per view creation; re-creating the view starts another load, which overwrites
        // CATEGORY_LIST again.
        new LoadCat().execute();

    }

    /**
     * The String result is a flag: "1" when listOfSongs returned without throwing, "0" when an
     * exception was caught; onPostExecute branches on it.
     */
    private class LoadCat extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            progressHUD.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {

            try {
                // The list goes into a shared static field rather than the task result, so the
                // adapter and the click listener below read the same list.
                ApplicaionConstants.CATEGORY_LIST = UtilFunctionsCategory.listOfSongs(getActivity());
                return "1";
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "0";
        }

        @Override
        protected void onPostExecute(String result) {

            // onPostExecute runs on the UI thread, so touching the RecyclerView and the HUD here
            // is allowed.
            if (result.equals("1")) {
                progressHUD.dismissWithSuccess("success");

                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
                mRecyclerView.setLayoutManager(gridLayoutManager);
                final TestRecyclerViewAdapterCategory adapter = new TestRecyclerViewAdapterCategory(getActivity(), ApplicaionConstants.CATEGORY_LIST);
                // The inner adapter is wrapped, so positions reported by the RecyclerView count
                // the wrapper's slots too.
                mAdapter = new RecyclerViewMaterialAdapter(adapter);
                mRecyclerView.setAdapter(mAdapter);
                adapter.setOnItemClickListener(new TestRecyclerViewAdapterCategory.OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int position) {
                        // position is the holder's layout position, and subtracting 2 turns it
                        // into a list index. This counts two slots ahead of the first category:
                        // the inner adapter's hidden card at position 0 and one slot ahead of the
                        // inner adapter. Example: layout position 2 gives CATEGORY_LIST.get(0),
                        // whose singer id is appended to Constant.URL_SONG_BY_CAT.
                        editor.putString("URL", Constant.URL_SONG_BY_CAT + ApplicaionConstants.CATEGORY_LIST.get(position - 2).getSinger_id());
                        editor.putString("CATEGORYNAME", ApplicaionConstants.CATEGORY_LIST.get(position - 2).getSinger());
                        // commit writes synchronously, so URL and CATEGORYNAME are stored before
                        // ListActivity is started.
                        editor.commit();


                        Intent i = new Intent(getActivity(), ListActivity.class);
                        startActivity(i);
                    }
                });
                // Reached only on success, after the adapter is attached.
                MaterialViewPagerHelper.registerRecyclerView(getActivity(), mRecyclerView, null);
            } else {
                // On failure the list keeps its empty linear layout with no adapter or click
                // listener, so the user sees only the toast.
                progressHUD.dismissWithFailure("error");

                Toast.makeText(getContext(), "connection error", Toast.LENGTH_SHORT).show();

            }
            super.onPostExecute(result);
        }

    }


}
