/*
 * Immutable shirt record holding its seven strings in one private array in a fixed order.
 * Equality, hashing, printing and parcelling all work over that array, so they always agree. The
 * array is made only in create and never handed out, so a shirt cannot change after creation.
 */
package com.garrivio.ubertee.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * One t-shirt of a feed or of the shop listing. Equal by value, so its hash code serves as the
 * list's stable item id.
 */
public final class TShirt implements Parcelable {

    public static final Creator<TShirt> CREATOR = new Creator<TShirt>() {
        @Override
        public TShirt createFromParcel(Parcel in) {
            // Reads seven strings in the order writeToParcel wrote the array, which is the order
            // of create's parameters. Changing one order without the other shifts every field.
            return create(in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString());
        }

        @Override
        public TShirt[] newArray(int size) {
            return new TShirt[size];
        }
    };

    /**
     * Index layout: 0 title, 1 description, 2 url, 3 imageUrl, 4 mensImageUrl, 5womensImageUrl, 6
     * price.
     */
    private final String[] fields;

    private TShirt(String[] fields) {
        this.fields = fields;
    }

    public static TShirt create(String title, String description, String url, String imageUrl,
                                String mensImageUrl, String womensImageUrl, String price) {
        return new TShirt(new String[]{title, description, url, imageUrl, mensImageUrl,
                womensImageUrl, price});
    }

    public String title() {
        return fields[0];
    }

    public String description() {
        return fields[1];
    }

    public String url() {
        return fields[2];
    }

    public String imageUrl() {
        return fields[3];
    }

    public String mensImageUrl() {
        return fields[4];
    }

    public String womensImageUrl() {
        return fields[5];
    }

    public String price() {
        return fields[6];
    }

    @Override
    public boolean equals(Object o) {
        // Compares element by element, and null fields count as equal to null, so two shirts with
        // the same seven values are equal.
        return o instanceof TShirt && Arrays.equals(fields, ((TShirt) o).fields);
    }

    @Override
    public int hashCode() {
        // Matches equals, so equal shirts share a hash code and the same item id.
        return Arrays.hashCode(fields);
    }

    @Override
    public String toString() {
        // Prints, for example, TShirt[title, description, ...], with null for absent fields.
        return "TShirt" + Arrays.toString(fields);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        for (String field : fields) {
            dest.writeString(field);
        }
    }
}
