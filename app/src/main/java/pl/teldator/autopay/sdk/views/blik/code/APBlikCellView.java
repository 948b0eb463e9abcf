/*
 * An AppCompatEditText with no added behaviour. Its three constructors let it be created in code,
 * inflated from XML, or inflated with a default style attribute.
 */
package pl.teldator.autopay.sdk.views.blik.code;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** One digit cell of the code view. */
public class APBlikCellView extends AppCompatEditText {

    public APBlikCellView(Context context) {
        super(context);
    }

    public APBlikCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public APBlikCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
