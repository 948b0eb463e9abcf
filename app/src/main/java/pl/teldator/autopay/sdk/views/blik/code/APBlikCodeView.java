/*
 * Turns six single-digit cells into one code entry widget. initView inflates the layout, collects
 * the cells in order, records their hint color and wires each cell's touch, focus, key,
 * editor-action, text and menu handlers. Each cell's text watcher reports whether all six cells
 * are filled to stateChangedCallback and moves focus to the right, while the delete key moves
 * focus to the left. A clipboard text of exactly six digits can fill the cells through a paste
 * action mode, through a long-click popup on older or matched devices, or by itself when the
 * clipboard changes while the listener is registered. The clipboard listener is added at
 * construction, added again on attach after a removal, and removed on detach.
 */
package pl.teldator.autopay.sdk.views.blik.code;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Dimension;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pl.teldator.autopay.sdk.R;
import pl.teldator.autopay.sdk.utils.APLog;

/**
 * Digit code for blik view.
 * 6 cells, with only numbers and copy/paste feature.
 */
public final class APBlikCodeView extends LinearLayout {

    /**
     * Filled in order from cell 1 to cell 6 by initView. getCode, resetHint and fillFromClipboard
     * all depend on this order, and fillFromClipboard reads exactly six entries.
     */
    public final List<APBlikCellView> cells = new ArrayList<>();
    /**
     * Set by the owning view and called from every cell's text watcher with whether all cells are
     * non-empty; while null, no completeness is reported.
     */
    public APStateChangedCallback stateChangedCallback;
    @Nullable
    public ClipboardManager clipboardManager;
    /**
     * Taken from the first cell right after inflation, so resetHint can bring back the hint color
     * that onCellFocusChanged replaces with transparent.
     */
    public ColorStateList hintTextColors = null;
    /**
     * Kept as one field so the same listener object is passed to both add and remove; a new method
     * reference at each call would be a different object and would not be removed.
     */
    private final ClipboardManager.OnPrimaryClipChangedListener clipChangedListener = this::fillFromClipboard;

    /**
     * Every constructor ends in initView, so the cells exist whichever constructor the layout
     * inflater uses.
     */
    public APBlikCodeView(Context context) {
        super(context);

        initView(context);
    }

    public APBlikCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public APBlikCodeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView(context);
    }

    public APBlikCodeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // initView has already registered this listener, and a view can be attached more than
        // once, so it is removed before being added to keep a single registration.
        if (clipboardManager != null) {
            clipboardManager.removePrimaryClipChangedListener(clipChangedListener);
            clipboardManager.addPrimaryClipChangedListener(clipChangedListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops clipboard changes from writing into the cells while the view is detached;
        // onAttachedToWindow adds the listener back.
        if (clipboardManager != null) {
            clipboardManager.removePrimaryClipChangedListener(clipChangedListener);
        }
        super.onDetachedFromWindow();
    }

    /**
     * Checks whether the clipboard of the given view holds no valid code.
     */
    public static boolean isClipboardInvalid(APBlikCodeView view) {
        return view.isClipboardInvalid();
    }

    /**
     * Fills the cells of the given view from the clipboard.
     */
    public static void fillFromClipboard(APBlikCodeView view) {
        view.fillFromClipboard();
    }

    /**
     * Clear all set values in cells.
     */
    public void clear() {
        // Each clear is posted to the cell's message queue, so the cells empty after this call
        // returns rather than during it; each emptying also runs that cell's text watcher.
        for (APBlikCellView cell : cells) {
            cell.post(() -> cell.setText(""));
        }
    }

    /**
     * Get joined values from all cells.
     * @return code.
     */
    public String getCode() {
        // Joins the cell texts in cell order, and empty cells add nothing. For example, cells "1",
        // "", "3" give "13", and an all-empty view gives "", which the touch and Next handlers use
        // as the "nothing entered" test.
        StringBuilder code = new StringBuilder();

        for (APBlikCellView cell : cells) {
            code.append(cell.getText());
        }

        return code.toString();
    }

    /**
     * Hide keyboard.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses this view's window token, so the keyboard closes whichever cell has focus.
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    /**
     * Reset cells hint text color.
     */
    public void resetHint() {
        for (APBlikCellView cell : cells) {
            cell.setHintTextColor(hintTextColors);
        }
    }

    /**
     * Set color of cells.
     * @param color source color.
     */
    public void setCellBackgroundColor(@ColorInt int color) {
        for (APBlikCellView cell : cells) {
            // Tints each cell's current background with SRC_ATOP instead of replacing it, so the
            // drawable's shape stays.
            cell.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Set background drawable of cells.
     * @param drawable source drawable.
     */
    public void setCellBackgroundDrawable(@NonNull Drawable drawable) {
        for (APBlikCellView cell : cells) {
            // All six cells are given the same drawable instance.
            cell.setBackground(drawable);
        }
    }

    /**
     * Set paddings of cells.
     * @param padding padding in px.
     */
    public void setCellPadding(@Dimension int padding) {
        for (APBlikCellView cell : cells) {
            cell.setPadding(padding, padding, padding, padding);
        }
    }

    /**
     * Set drawable for cursor.
     * @param resourceId source drawable.
     */
    public void setCursorDrawable(@DrawableRes int resourceId) {
        for (APBlikCellView cell : cells) {
            try {
                // Writes TextView's private cursor resource field by reflection; if the lookup or
                // the write throws, the error is logged for that cell and the loop goes on to the
                // next cell.
                Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
                f.setAccessible(true);
                f.set(cell, resourceId);
            } catch (Exception e) {
                APLog.e("APBlikCodeView", "Problem while setting cursor color: ", e);
            }
        }
    }

    /**
     * Set enable state for all views.
     * @param enable action.
     */
    public void setEnable(boolean enable) {
        for (APBlikCellView cell : cells) {
            cell.setEnabled(enable);
        }
    }

    /**
     * Set callback about change of state of view (to handle button enabling).
     * @param stateChangedCallback callback implementation.
     */
    public void setStateChangedCallback(APStateChangedCallback stateChangedCallback) {
        this.stateChangedCallback = stateChangedCallback;
    }

    /**
     * Set color of digit code.
     * @param color source color.
     */
    public void setTextColor(@ColorInt int color) {
        for (APBlikCellView cell : cells) {
            cell.setTextColor(color);
        }
    }

    /**
     * Set text size of digit code.
     * @param size source size.
     */
    public void setTextSize(@Dimension int size) {
        for (APBlikCellView cell : cells) {
            // The size is applied as raw pixels, which matches the pixel value the parent reads
            // with getDimensionPixelSize.
            cell.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    /**
     * Show keyboard and bind it to view.
     * @param view view binded with keyboard.
     */
    public void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

    @SuppressWarnings("ConstantConditions")
    public final void initView(Context context) {
        // Must run first, because the cell ids looked up below belong to this inflated layout.
        inflate(context, R.layout.ap_layout_blik_code, this);

        // If the service is unavailable, the field stays null and isClipboardInvalid then rejects
        // every paste path.
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        if (clipboardManager != null) {
            clipboardManager.addPrimaryClipChangedListener(clipChangedListener);
        }

        cells.add((APBlikCellView) findViewById(R.id.ap_cell_1));
        cells.add((APBlikCellView) findViewById(R.id.ap_cell_2));
        cells.add((APBlikCellView) findViewById(R.id.ap_cell_3));
        cells.add((APBlikCellView) findViewById(R.id.ap_cell_4));
        cells.add((APBlikCellView) findViewById(R.id.ap_cell_5));
        cells.add((APBlikCellView) findViewById(R.id.ap_cell_6));

        // Read before any cell has gained focus, so it holds the layout's own hint color and not
        // the transparent one.
        hintTextColors = cells.get(0).getHintTextColors();

        int i = 0;
        for (APBlikCellView cell : cells) {
            // Only the sixth cell (i == 5) gets the Done action, and the other cells get Next.
            boolean isLast = i == cells.size() - 1;

            final int paddingSmall = getContext().getResources().getDimensionPixelSize(R.dimen.ap_padding_half);
            final int cellMargin = getContext().getResources().getDimensionPixelSize(R.dimen.ap_cell_space);

            cell.setGravity(Gravity.CENTER);
            cell.setPadding(paddingSmall, paddingSmall, paddingSmall, paddingSmall);
            cell.setHint("0");
            // The input type asks for a numeric keyboard; setKeyboard later sets the
            // transformation method to null.
            cell.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD);

            if (isLast) {
                cell.setImeOptions(EditorInfo.IME_ACTION_DONE);
            } else {
                cell.setImeOptions(EditorInfo.IME_ACTION_NEXT | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            }

            cell.setMinEms(1);
            // Only the ten digit characters are accepted from keys.
            cell.setKeyListener(DigitsKeyListener.getInstance("0123456789"));

            // Adds a length filter of 1 to the cell's existing filters instead of replacing them,
            // so each cell holds at most one digit.
            InputFilter[] filters = cell.getFilters();
            InputFilter[] newFilters = new InputFilter[filters.length + 1];
            System.arraycopy(filters, 0, newFilters, 0, filters.length);
            newFilters[filters.length] = new InputFilter.LengthFilter(1);
            cell.setFilters(newFilters);

            LinearLayout.LayoutParams params = (LayoutParams) cell.getLayoutParams();
            params.setMargins(cellMargin, cellMargin, cellMargin, cellMargin);
            cell.setLayoutParams(params);

            setOnTouchAction(cell);
            setOnFocusChangeListener(cell);
            setKeyboard(cell);
            setDelKeyAction(cell);
            setNextKeyAction(cell);
            setDoneKeyAction(cell);
            setTextWatchers(cell);
            setCustomMenuActionMode(cell);

            i++;
        }
    }

    private void setCustomMenuActionMode(APBlikCellView cell) {
        // Below API 23, or when the upper-cased manufacturer equals the checked string, cells get
        // a long-click paste popup; all other devices get custom action mode callbacks.
        boolean isOldSDKversion = Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
        boolean isXiaomiDevice = "XIAOMI".equals(Build.MANUFACTURER.toUpperCase());
        if (!(isOldSDKversion || isXiaomiDevice)) {
            // The insertion mode offers only the paste item, and the selection mode is blocked
            // entirely.
            cell.setCustomInsertionActionModeCallback(new PasteActionModeCallback());
            cell.setCustomSelectionActionModeCallback(new NoOpActionModeCallback());
        } else {
            bindLongClickPaste(cell);
        }
    }

    private boolean consumeNextAction(TextView v, int actionId, KeyEvent event) {
        if (!(v instanceof APBlikCellView)) {
            return true;
        }

        // Masking out the flag bits lets Next combined with NO_EXTRACT_UI still match. The action
        // is left to the system (false) only once some digit is entered; with all cells empty it
        // is consumed (true).
        switch (actionId & EditorInfo.IME_MASK_ACTION) {
            case EditorInfo.IME_ACTION_NEXT:
                String code = getCode();
                if (!code.isEmpty()) {
                    return false;
                } else {
                    return true;
                }
        }

        return true;
    }

    public final void fillFromClipboard() {
        if (isClipboardInvalid()) {
            return;
        }

        // Reading charAt(0) through charAt(5) relies on isClipboardInvalid having just confirmed
        // that the first clip item is exactly six digits.
        CharSequence text = Objects.requireNonNull(clipboardManager.getPrimaryClip())
                .getItemAt(0).getText();

        for (int i = 0; i < 6; i++) {
            // Each setText runs that cell's watcher, which reports completeness and moves focus
            // right; after the sixth cell there is no cell to the right, so the keyboard is
            // hidden.
            cells.get(i).setText(text.charAt(i) + "");
        }

    }

    private boolean onCellTouch(View v, MotionEvent event) {
        String code = getCode();
        // While nothing is entered, a touch on any cell other than the first sends focus to the
        // first cell and consumes the touch, so typing always starts at cell 1. Once any digit
        // exists, touches pass through.
        if (code.isEmpty()) {
            APBlikCellView firstCell = cells.get(0);

            if (v != firstCell) {
                firstCell.requestFocus();
                return true;
            }
        }

        return false;
    }

    private void onCellFocusChanged(final View v, boolean hasFocus) {
        if (hasFocus) {
            // Gaining focus shows the keyboard for that cell and makes every hint transparent.
            // Losing focus changes nothing here, and only resetHint restores the hints.
            showKeyboard(v);

            for (APBlikCellView cell : cells) {
                cell.setHintTextColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
            }
        }
    }

    @SuppressWarnings({"BooleanMethodIsAlwaysInverted", "unused"})
    private boolean onDelKey(View v, int keyCode, KeyEvent event) {
        if (v instanceof APBlikCellView) {
            // Only key-down is handled. Every path returns false, so the cell still performs the
            // delete itself.
            if (event.getAction()!=KeyEvent.ACTION_DOWN) return false;

            if (keyCode==KeyEvent.KEYCODE_DEL) {
                APBlikCellView cell = (APBlikCellView) v;

                boolean isEmpty = TextUtils.isEmpty(cell.getText());
                // Moves left when the cell is empty or the cursor is at its start. For example,
                // DEL in an empty cell 3 focuses cell 2 with the cursor after its digit, and the
                // next DEL then deletes that digit.
                boolean autoDelete = isEmpty || (cell.getSelectionStart() == 0);

                //if the cell is empty and user click DEL, go to the prev cell
                if (autoDelete) {
                    //focus the previous cell
                    View viewOnLeftDirection = cell.focusSearch(FOCUS_LEFT);
                    if (viewOnLeftDirection instanceof APBlikCellView) {
                        ((APBlikCellView) viewOnLeftDirection).requestFocus();
                        //move cursor to right end
                        ((AppCompatEditText)viewOnLeftDirection).setSelection(((AppCompatEditText)viewOnLeftDirection).length());
                    }
                }
            }
        }

        return false;
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    private boolean onDoneAction(TextView v, int actionId, KeyEvent event) {
        if (v instanceof APBlikCellView) {
            switch (actionId & EditorInfo.IME_MASK_ACTION) {
                case EditorInfo.IME_ACTION_DONE:
                    // Done hides the keyboard and returns false, so the default editor handling
                    // still runs.
                    hideKeyboard();
                    return false;
            }
        }

        return false;
    }

    public final void bindLongClickPaste(APBlikCellView cell) {
        cell.setOnLongClickListener(this::onCellLongClick);
    }

    @SuppressWarnings("unused")
    private boolean onCellLongClick(View v) {
        // With no valid code on the clipboard, the long click is consumed and no menu is shown.
        if (isClipboardInvalid()) {
            return true;
        }

        PopupMenu popup = new PopupMenu(getContext(), v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.ap_paste_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(this::onPasteMenuItemClick);
        popup.show();

        return true;
    }

    @SuppressWarnings("unused")
    private boolean onPasteMenuItemClick(MenuItem menuItem) {
        fillFromClipboard();

        return false;
    }

    /**
     * The clipboard counts as valid only if its first item's text is exactly six characters, all
     * digits. For example, "123456" passes, while "12345" and "12a456" fail. Any exception while
     * reading, such as a clip with no items or with null text, also counts as invalid.
     */
    public final boolean isClipboardInvalid() {
        if (clipboardManager == null) {
            return true;
        }

        if (!clipboardManager.hasPrimaryClip()) {
            return true;
        }

        if (clipboardManager.getPrimaryClip() == null) {
            return true;
        }

        try {
            CharSequence text = clipboardManager.getPrimaryClip().getItemAt(0).getText();
            if (text.length() != 6) {
                return true;
            }

            if (!TextUtils.isDigitsOnly(text)) {
                return true;
            }
        } catch (Exception e) {
            return true;
        }

        return false;
    }

    private void setKeyboard(APBlikCellView cell) {
        // A null transformation method shows the typed digits as entered, without masking.
        cell.setTransformationMethod(null);
    }

    private void setOnFocusChangeListener(final APBlikCellView cell) {
        cell.setOnFocusChangeListener(this::onCellFocusChanged);
    }

    private void setOnTouchAction(final APBlikCellView cell) {
        cell.setOnTouchListener(this::onCellTouch);
    }

    private void setDelKeyAction(APBlikCellView cell) {
        cell.setOnKeyListener(this::onDelKey);
    }

    private void setNextKeyAction(APBlikCellView cell) {
        cell.setOnEditorActionListener(this::consumeNextAction);
    }

    private void setDoneKeyAction(APBlikCellView cell) {
        cell.setOnEditorActionListener(this::onDoneAction);
    }

    private void setTextWatchers(APBlikCellView cell) {
        cell.addTextChangedListener(new CellTextWatcher(cell));
    }

    /**
     * One watcher per cell. After each change it first checks all six cells for completeness and
     * then, if its own cell is non-empty, moves focus to the right.
     */
    public class CellTextWatcher implements TextWatcher {

        public final APBlikCellView cell;

        public CellTextWatcher(APBlikCellView cell) {
            this.cell = cell;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            if (stateChangedCallback != null) {
                // Stays true only if no cell is empty, so the callback receives true only when all
                // six digits are present.
                boolean codeFilled = true;
                for (APBlikCellView cell : cells) {
                    if (TextUtils.isEmpty(cell.getText())) {
                        codeFilled = false;
                        break;
                    }
                }
                stateChangedCallback.onCodeComplete(codeFilled);
            }

            // An emptied cell (from a delete or clear) leaves focus where it is. A filled cell
            // passes focus to the next cell, or for the last cell hides the keyboard and puts the
            // cursor at the end.
            if (!TextUtils.isEmpty(s.toString())) {
                View viewOnRightDirection = cell.focusSearch(View.FOCUS_RIGHT);
                if (viewOnRightDirection instanceof APBlikCellView) {
                    viewOnRightDirection.requestFocus();
                } else {
                    hideKeyboard();
                    cell.setSelection(cell.length());
                }
            }
        }
    }

    public class PasteActionModeCallback extends ActionMode.Callback2 {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Removes the default items so only the paste menu remains; returning false when the
            // clipboard is invalid stops the action mode from appearing.
            menu.clear();

            if (isClipboardInvalid()) {
                return false;
            }

            mode.getMenuInflater().inflate(R.menu.ap_paste_menu, menu);
            menu.removeItem(android.R.id.selectAll);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Removes select-all again each time the menu is prepared; returning false reports
            // that nothing else in the menu was changed.
            menu.removeItem(android.R.id.selectAll);
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            if (item.getItemId() == R.id.ap_action_paste) {
                fillFromClipboard();
            }

            // The mode is finished after any item click, whether or not it was paste.
            mode.finish();
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {}

    }

    /**
     * Returning false from onCreateActionMode stops the selection action mode from starting, so no
     * selection toolbar appears on the cells.
     */
    public class NoOpActionModeCallback extends ActionMode.Callback2 {

        @Override public boolean onCreateActionMode(ActionMode mode, Menu menu) {return false;}
        @Override public boolean onPrepareActionMode(ActionMode mode, Menu menu) {return false;}
        @Override public boolean onActionItemClicked(ActionMode mode, MenuItem item) {return false;}
        @Override public void onDestroyActionMode(ActionMode mode) {}

    }

}
