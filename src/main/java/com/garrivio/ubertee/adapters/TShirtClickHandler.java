/*
 * Click listener for one shirt row that passes the bound shirt, plus the colors currently cached
 * at its position, to the adapter's clickListener; a tap before the palette is ready passes -1 for
 * both colors.
 */
package com.garrivio.ubertee.adapters;

import android.view.View;

import com.garrivio.ubertee.mvp.model.TShirt;

class TShirtClickHandler implements View.OnClickListener {

    final TShirtAdapter adapter;
    final TShirt shirt;
    final int position;

    TShirtClickHandler(TShirtAdapter adapter, TShirt shirt, int position) {
        this.adapter = adapter;
        this.shirt = shirt;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.clickListener.tShirtClicked(shirt, adapter.textColors[position],
                adapter.backgroundColors[position]);
    }
}
