/*
 * Info screen with entries for licenses, about, donate, restore and feedback; each tap goes to an
 * InfoPresenter created in onCreate. Donate, restore and licenses taps also pass the matching
 * listener taken from the host activity. onAttach checks the activity implements all three
 * interfaces and keeps it as the context, and onCreate reads whether to show the licenses entry.
 * onCreateView binds the views and then hides that entry if needed, and the presenter is started
 * and stopped with the fragment.
 */
package com.garrivio.ubertee.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.garrivio.ubertee.R;
import com.garrivio.ubertee.mvp.presenters.InfoPresenter;
import com.garrivio.ubertee.mvp.presenters.InfoPresenterImpl;
import com.garrivio.ubertee.mvp.views.InfoView;
import com.garrivio.ubertee.mvp.views.InfoView.OnDonateClickListener;
import com.garrivio.ubertee.mvp.views.InfoView.OnLicensesClickListener;
import com.garrivio.ubertee.mvp.views.InfoView.OnRestoreDonationClickListener;

/**
 * A fragment representing the info we show to the user.
 * <p/>
 * Activities containing this fragment MUST implement the {@link OnDonateClickListener},
 * {@link OnRestoreDonationClickListener} and {@link OnLicensesClickListener} interfaces.
 */
public class InfoFragment extends Fragment implements InfoView {


    /**
     * Argument key for the show-licenses flag.
     */
    private static final String SHOW_LICENSES = "SHOW_LICENSES";

    private boolean showLicenses;
    /**
     * Set in onAttach, so getContext returns null before the fragment is attached.
     */
    private Context context;
    private OnLicensesClickListener licensesListener;
    private OnDonateClickListener donateListener;
    private OnRestoreDonationClickListener restoreListener;

    private InfoPresenter presenter;

    @InjectView(R.id.info_licenses_layout)
    RelativeLayout mLicensesLayout;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param showLicenses Whether or not to display the licenses entry.
     * @return A new instance of fragment InfoFragment.
     */
    public static InfoFragment newInstance(boolean showLicenses) {
        InfoFragment fragment = new InfoFragment();
        Bundle args = new Bundle();
        args.putBoolean(SHOW_LICENSES, showLicenses);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Empty constructor lets the framework recreate the fragment; the licenses flag still arrives
     * through the arguments bundle set in newInstance.
     */
    public InfoFragment() {
    }

    @Override
    public Context getContext() {
        return context;
    }

    @OnClick(R.id.info_about_layout)
    public void onAboutDevClick() {
        // presenter is created in onCreate, which runs before the view and its click bindings
        // exist.
        presenter.onAboutDevClick();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Each of the three checks below throws IllegalStateException, so a host missing any one
        // interface fails at attach, not at the first tap.
        context = activity;
        if (!(activity instanceof OnDonateClickListener)) {
            throw new IllegalStateException("Parent activity of"
                    + getClass().getSimpleName()
                    + " must implement OnDonateClickListener");
        } else {
            donateListener = (OnDonateClickListener) activity;
        }

        if (!(activity instanceof OnRestoreDonationClickListener)) {
            throw new IllegalStateException("Parent activity of"
                    + getClass().getSimpleName()
                    + " must implement OnRestoreDonationClickListener");
        } else {
            restoreListener = (OnRestoreDonationClickListener) activity;
        }

        if (!(activity instanceof OnLicensesClickListener)) {
            throw new IllegalStateException("Parent activity of"
                    + getClass().getSimpleName()
                    + " must implement OnLicensesClickListener");
        } else {
            licensesListener = (OnLicensesClickListener) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, as when the empty constructor is used directly, the licenses entry is
        // shown.
        if (getArguments() != null) {
            showLicenses = getArguments().getBoolean(SHOW_LICENSES);
        } else {
            showLicenses = true;
        }
        presenter = new InfoPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_info, container, false);
        // Binding must come before mLicensesLayout is read just below, since the injector sets
        // that field.
        ButterKnife.inject(this, v);
        if (!showLicenses) {
            // INVISIBLE hides the entry but keeps the space it takes in the layout.
            mLicensesLayout.setVisibility(View.INVISIBLE);
        }
        return v;
    }

    @OnClick(R.id.info_donate_layout)
    public void onDonateClick() {
        // Passes the host activity as stored in onAttach, so the presenter calls back into it.
        presenter.onDonateClick(donateListener);
    }

    @OnClick(R.id.info_feedback_layout)
    public void onFeedbackClick() {
        presenter.onFeedbackClick();
    }

    @OnClick(R.id.info_licenses_layout)
    public void onLicensesClick() {
        presenter.onLicensesClick(licensesListener);
    }

    @OnClick(R.id.info_restore_layout)
    public void onRestoreClick() {
        presenter.onRestoreClick(restoreListener);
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
}
