/*
 * Lists libraries in a RecyclerView, fed by a LibrariesPresenter created in onCreate and started
 * and stopped with the fragment. onCreateView binds the view and picks a two-column staggered grid
 * or a single list from the use_grid resource. showLibraries builds a new LibraryAdapter for each
 * array delivered, and all of them share one click listener created with the fragment.
 */
package com.garrivio.ubertee.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.garrivio.ubertee.R;
import com.garrivio.ubertee.adapters.LibraryAdapter;
import com.garrivio.ubertee.mvp.model.Library;
import com.garrivio.ubertee.mvp.presenters.LibrariesPresenter;
import com.garrivio.ubertee.mvp.presenters.LibrariesPresenterImpl;
import com.garrivio.ubertee.mvp.views.LibrariesView;
import com.garrivio.ubertee.utils.ViewUtils;

/**
 * A simple {@link Fragment} subclass.
 */
public class LibrariesFragment extends Fragment implements LibrariesView {

    /**
     * Created once per fragment and handed to every adapter built in showLibraries.
     */
    private final LibraryAdapter.LibraryClickListener clickListener = new LibrariesClickListener(this);
    @InjectView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    LibrariesPresenter presenter;

    /**
     * Set in onAttach; onCreateView reads its resources, relying on attach having happened first.
     */
    private Context context;


    /**
     * Required empty public constructor
     */
    public LibrariesFragment() {
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new LibrariesPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_libraries, container, false);
        ButterKnife.inject(this, v);
        // Tells RecyclerView that adapter changes do not alter its own size, so it need not lay
        // itself out again for them.
        mRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager;
        // use_grid is a resource boolean, so the layout choice can differ by device configuration.
        if (context.getResources().getBoolean(R.bool.use_grid)) {
            mLayoutManager = new StaggeredGridLayoutManager(2,
                    StaggeredGridLayoutManager.VERTICAL);
        } else {
            mLayoutManager = new LinearLayoutManager(context);
        }
        mRecyclerView.setLayoutManager(mLayoutManager);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public void showLibraries(Library[] libraries) {

        ViewUtils.revealCircularOrAlpha(mRecyclerView);
        // libraries must be non-null; LibraryAdapter throws otherwise.
        LibraryAdapter adapter = new LibraryAdapter(libraries, clickListener);
        if (mRecyclerView.getAdapter() == null) {
            mRecyclerView.setAdapter(adapter);
        } else {
            mRecyclerView.swapAdapter(adapter, false);
        }
    }
}
