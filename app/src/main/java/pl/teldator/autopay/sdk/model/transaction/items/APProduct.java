/*
 * An immutable basket line that can cross Parcel boundaries. writeToParcel writes name and then
 * subAmount, and the Parcel constructor reads them back in that same order. The two orders must
 * stay matched, or the fields come back swapped. CREATOR rebuilds single instances and arrays for
 * the Parcelable framework.
 */
package pl.teldator.autopay.sdk.model.transaction.items;

import android.os.Parcel;
import android.os.Parcelable;

/** One basket item: its name and amount. */
public class APProduct implements Parcelable {

    public final String name;
    public final String subAmount;

    public APProduct(String name, String subAmount) {
        this.name = name;
        this.subAmount = subAmount;
    }

    protected APProduct(Parcel in) {
        name = in.readString();
        subAmount = in.readString();
    }

    public static final Creator<APProduct> CREATOR = new Creator<APProduct>() {
        @Override
        public APProduct createFromParcel(Parcel in) {
            return new APProduct(in);
        }

        @Override
        public APProduct[] newArray(int size) {
            return new APProduct[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds only plain strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(subAmount);
    }
}
