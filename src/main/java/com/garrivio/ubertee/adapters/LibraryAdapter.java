/*
 * Binds an array of Library entries into a RecyclerView, one inflated library_item row per entry
 * showing its name and license. Each bind creates a LibraryClickHandler that holds the adapter and
 * that row's Library, and attaches it to the row's touch area. The handler reads the adapter's
 * package-private clickListener when tapped, so that field is shared between the two classes.
 */
package com.garrivio.ubertee.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrivio.ubertee.R;
import com.garrivio.ubertee.mvp.model.Library;

public class LibraryAdapter extends RecyclerView.Adapter<LibraryAdapter.ViewHolder> {

    private Library[] libraries;
    /**
     * Package-private so LibraryClickHandler can reach it when a row is tapped.
     */
    LibraryClickListener clickListener;

    /**
     * Both arguments are required; null for either throws here instead of at the first bind or the
     * first tap.
     */
    public LibraryAdapter(Library[] libraries, LibraryClickListener clickListener) {
        if (libraries == null) {
            throw new NullPointerException();
        }
        if (clickListener == null) {
            throw new NullPointerException();
        }
        this.libraries = libraries;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return libraries.length;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // RecyclerView passes positions from 0 to getItemCount()-1, so this index stays inside the
        // array.
        final Library library = libraries[position];
        holder.nameView.setText(library.name());
        holder.licenseView.setText(library.license());
        // A fresh handler per bind captures this row's Library, so a recycled holder reports the
        // entry it shows now, not one it showed before.
        holder.setOnClickListener(new LibraryClickHandler(this, library));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.library_item, parent, false);
        return new ViewHolder(v);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final TextView licenseView;
        /**
         * Only the touch_area view receives clicks, not the whole row.
         */
        private final View clickTarget;
        private final View view;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            this.nameView = (TextView) view.findViewById(R.id.library_name);
            this.licenseView = (TextView) view.findViewById(R.id.library_license);
            this.clickTarget = view.findViewById(R.id.touch_area);
        }

        public void setOnClickListener(View.OnClickListener listener) {
            clickTarget.setOnClickListener(listener);
        }
    }

    public interface LibraryClickListener {
        void libraryClicked(Library library);
    }
}
