/*
 * A Parcelable ArrayList of APProduct that can also render itself as XML. Parceling writes the
 * list as a typed list and reads it back into the new instance with APProduct.CREATOR. toXml wraps
 * each product in a product element holding its amount and a productName param. It HTML-escapes
 * both values, so quotes, ampersands and angle brackets can't break the markup.
 */
package pl.teldator.autopay.sdk.model.transaction.items;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

/** The basket, sent as the Products parameter in XML form. */
public class APProductList extends ArrayList<APProduct> implements Parcelable {

    public APProductList() {
    }

    protected APProductList(Parcel in) {
        in.readTypedList(this, APProduct.CREATOR);
    }

    public static final Creator<APProductList> CREATOR = new Creator<APProductList>() {
        @Override
        public APProductList createFromParcel(Parcel in) {
            return new APProductList(in);
        }

        @Override
        public APProductList[] newArray(int size) {
            return new APProductList[size];
        }
    };

    public String toXml() {
        StringBuilder xml = new StringBuilder("<productList>");
        // A product named A&B gives value="A&amp;B" in its param; an empty list gives just the
        // opening and closing productList tags.
        for (APProduct product : this) {
            xml.append("<product><subAmount>").append(TextUtils.htmlEncode(product.subAmount))
                    .append("</subAmount><params><param name=\"productName\" value=\"")
                    .append(TextUtils.htmlEncode(product.name)).append("\"/></params></product>");
        }
        return xml.append("</productList>").toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this);
    }
}
