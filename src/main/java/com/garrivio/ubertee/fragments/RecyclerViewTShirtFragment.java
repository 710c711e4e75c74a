/*
 * Base fragment for screens that list shirts in a swipe-to-refresh RecyclerView, with a progress
 * bar and an error text. onAttach requires the host to implement BackgroundManager and to be a
 * MultiLineToolbarActivity, and keeps both references. onCreateView inflates the layout, binds
 * views through ButterKnife and attaches scroll and refresh listeners that call back into this
 * fragment. Subclasses supply onRefresh, and the MultiTShirtView methods switch between the list,
 * progress and error states.
 */
package com.garrivio.ubertee.fragments;

import android.app.Activity;
import android.graphics.Bitmap;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.garrivio.ubertee.R;
import com.garrivio.ubertee.activities.MultiLineToolbarActivity;
import com.garrivio.ubertee.adapters.TShirtAdapter;
import com.garrivio.ubertee.mvp.views.MultiTShirtView;
import com.garrivio.ubertee.utils.ViewUtils;

public abstract class RecyclerViewTShirtFragment extends Fragment implements MultiTShirtView {

	@InjectView(R.id.swipe_refresh_layout)
	SwipeRefreshLayout mSwipeRefreshLayout;

	@InjectView(R.id.recycler_view)
	RecyclerView mRecyclerView;

	@InjectView(R.id.text_error)
	TextView mErrorTextView;

	@InjectView(R.id.progress_bar)
	ProgressBar mProgressBar;

	/**
	 * Launches the details screen for a clicked shirt by finding its row in mRecyclerView, so it
	 * only works while the views are bound.
	 */
	protected TShirtAdapter.TShirtClickListener mTShirtClickListener =
			new TShirtFragmentClickListener(this);

	/**
	 * Set in onAttach and returned by the getContext override, so it is null before attach.
	 */
	private Context context;
	BackgroundManager backgroundManager;
	MultiLineToolbarActivity toolbarActivity;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity;

		// Each check throws at attach time, so a host that lacks BackgroundManager or is not a
		// MultiLineToolbarActivity fails at once rather than at first use.
		if (activity instanceof BackgroundManager) {
			backgroundManager = (BackgroundManager) activity;
		} else {
			throw new IllegalStateException(
					this.getClass().getSimpleName() + " must implement BackgroundManager interface");
		}

		if (activity instanceof MultiLineToolbarActivity) {
			toolbarActivity = (MultiLineToolbarActivity) activity;
		} else {
			throw new IllegalStateException(
					this.getClass().getSimpleName() + " should extend ToolbarActivity");
		}
	}

	@Override
	public Context getContext() {
		return context;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_swipe, container, false);
		// Must run before the code below touches mRecyclerView or mSwipeRefreshLayout, which stay
		// null until inject fills them.
		ButterKnife.inject(this, rootView);

		mRecyclerView.setHasFixedSize(true);

		RecyclerView.LayoutManager layoutManager;
		// The resource boolean chooses the layout: true gives a two-column vertical staggered
		// grid, false a single-column list.
		if (getContext().getResources().getBoolean(R.bool.use_staggered_layout)) {
			layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
		} else {
			layoutManager = new LinearLayoutManager(getContext());
		}
		mRecyclerView.setLayoutManager(layoutManager);

		// After a successful onAttach this is set, because onAttach throws otherwise.
		if (toolbarActivity != null) {
			mRecyclerView.setOnScrollListener(new ToolbarScrollListener(this));
		}

		mSwipeRefreshLayout.setColorSchemeResources(R.color.orange_background,
				R.color.progress_bar_background);
		mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshListener(this));

		return rootView;
	}

	protected abstract void onRefresh();

	@Override
	public void showError(String errorMessage) {
		// Hides both the list and the progress bar before showing the message; hideError restores
		// only the list and leaves the progress bar to showLoading.
		ViewUtils.toggleAlpha(mRecyclerView, false);
		ViewUtils.toggleAlpha(mProgressBar, false);

		ViewUtils.toggleError(mErrorTextView, errorMessage, true);
	}

	@Override
	public void showLoading(boolean isLoading) {
		// Any call stops a spinner started by a swipe, while the progress bar follows isLoading.
		if (mSwipeRefreshLayout.isRefreshing()) {
			mSwipeRefreshLayout.setRefreshing(false);
		}
		ViewUtils.toggleAlpha(mProgressBar, isLoading);
	}

	@Override
	public void hideError() {
		ViewUtils.toggleAlpha(mRecyclerView, true);
		ViewUtils.toggleError(mErrorTextView, null, false);
	}

	/**
	 * Contract the host activity must satisfy, enforced in onAttach.
	 */
	public interface BackgroundManager {
		boolean isBackgroundSet();
		void onBackgroundLoaded(Bitmap background);
	}
}
