/*
 * Lays out selectable chip TextViews inside a FrameLayout by translating each one to a computed
 * offset, then animates the view's height to fit the lines used. Chip records in chips hold each
 * view with its text, color, checked flag, measured width and offsets. relayout reads the current
 * view widths, optionally sorts by width and fills lines against maxWidth, so it needs the chip
 * views laid out and maxWidth set by onLayout. Styling swaps between a default and a checked look,
 * and setSelected with singleSelection unchecks every other chip first. Sizes default to
 * density-scaled values that XML attributes can override.
 */
package com.cyvara.audiorecorder.voicerecorder.app.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.util.RippleUtils;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.VisibilityUpdater;
import unnamed.HeightAnimatorListener;

public class ChipsView extends FrameLayout {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Chip records in placement order; relayout may re-sort this list by width, so indices into it
     * can change between layouts.
     */
    public final ArrayList<Chip> chips;
    public int backgroundColor = Color.GREEN;
    public int rippleColor = Color.RED;
    public int strokeColor = Color.WHITE;
    public int textColor = Color.WHITE;
    public int checkedTextColor = Color.WHITE;
    public int cornerRadius;
    public int strokeWidth;
    public int textSize;
    public int chipPadding;
    public int iconPadding;
    /**
     * 20 dp in pixels from the system density, e.g. 40 px at density 2.0; no attribute changes it.
     */
    public final int iconSize = (int) (20 * Resources.getSystem().getDisplayMetrics().density);
    public int chipMargin;
    public float maxWidth;
    public float lineHeight;
    /**
     * Number of lines the last relayout used; it drives the target height.
     */
    public int lineCount = 0;
    /**
     * Running vertical offset while lines are filled; after relayout it equals the height of all
     * lines, each with a trailing margin.
     */
    public float offsetY = 0.0F;
    public boolean sortingEnabled = true;

    public boolean enabled;
    public boolean singleSelection = true;
    public OnCheckListener checkListener;

    public ValueAnimator heightAnimator;

    public interface OnCheckListener {
        void onChipChecked(String value);
    }

    public ChipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.enabled = true;
        // Defaults use the system display density, e.g. at density 2.0 cornerRadius is 16 px and
        // chipMargin 12 px.
        float d = Resources.getSystem().getDisplayMetrics().density;
        this.cornerRadius = (int) (8 * d);
        this.strokeWidth = (int) (2 * d);
        this.textSize = (int) (12 * d);
        this.chipPadding = (int) (8 * d);
        this.iconPadding = this.chipPadding / 2;
        this.chipMargin = (int) (6 * d);
        maxWidth = 1.0F;
        lineHeight = 1.0F;
        chips = new ArrayList<>();


        // Each index of the styleable array is read into the field it is assigned to, with the
        // current default as fallback; recycle in finally returns the TypedArray even if a read
        // throws.
        TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, com.cyvara.audiorecorder.voicerecorder.R.styleable.a, 0, 0);

        try {
            this.sortingEnabled = typedArray.getBoolean(10, this.sortingEnabled);
            this.singleSelection = typedArray.getBoolean(9, this.singleSelection);
            this.backgroundColor = typedArray.getColor(2, this.backgroundColor);
            this.rippleColor = typedArray.getColor(11, this.rippleColor);
            this.strokeColor = typedArray.getColor(0, this.strokeColor);
            this.textColor = typedArray.getColor(6, this.textColor);
            this.checkedTextColor = typedArray.getColor(7, this.checkedTextColor);
            this.cornerRadius = typedArray.getDimensionPixelSize(5, this.cornerRadius);
            this.strokeWidth = typedArray.getDimensionPixelSize(1, this.strokeWidth);
            this.textSize = typedArray.getDimensionPixelSize(8, this.textSize);
            this.chipPadding = typedArray.getDimensionPixelSize(4, this.chipPadding);
            // Recomputed because chipPadding may have just come from XML.
            this.iconPadding = this.chipPadding / 2;
            this.chipMargin = typedArray.getDimensionPixelSize(3, this.chipMargin);
            // One line fits a chip's height: padding above and below plus the icon, e.g. 16 + 16 +
            // 40 = 72 px with density 2.0 defaults.
            this.lineHeight = (float) (this.chipPadding * 2) + (float) this.iconSize;
        } finally {
            typedArray.recycle();
        }
    }

    private void setRipple(View view) {
        float cornerRadius = this.cornerRadius;
        // A ColorStateList with one empty state set matches every state, so the ripple always uses
        // rippleColor.
        ColorStateList colorStateList = new ColorStateList(new int[][]{new int[0]}, new int[]{this.rippleColor});
        // Eight radii, an x and y pair per corner, give the mask the chip's rounded corners so the
        // ripple stays inside them.
        float[] outerRadii = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius};
        RoundRectShape rectShape = new RoundRectShape(outerRadii, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(rectShape);
        RippleDrawable rippleDrawable = new RippleDrawable(colorStateList, null, shapeDrawable);
        // Set as foreground so the background stays free for the default and checked styles.
        view.setForeground(rippleDrawable);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // maxWidth is the usable line width between start and end padding; until the first layout
        // it stays at 1.0 from the constructor.
        this.maxWidth = (float) this.getWidth();
        this.maxWidth -= (float) this.getPaddingStart();
        this.maxWidth -= (float) this.getPaddingEnd();
    }

    /**
     * Recomputes chip positions from the current view widths and animates to the new height; a
     * view not yet laid out reports width 0.
     */
    public final void relayout() {
        for (int i = 0; i < this.chips.size(); ++i) {
            Chip chip = this.chips.get(i);
            chip.width = chip.view.getWidth();
            this.chips.set(i, chip);
        }

        if (this.sortingEnabled) {
            // Ascending by width through Chip.compareTo, so index 0 holds the narrowest chip.
            Collections.sort(this.chips);
        }

        this.lineCount = 0;
        this.offsetY = 0.0F;
        // Nothing is placed when there are no chips or the first chip is wider than the line;
        // lineCount then stays 0 and the target height becomes the padding minus one margin.
        if (this.chips.size() > 0 && this.maxWidth >= this.chips.get(0).width) {
            // layoutChips removes entries as it places them, so it works on a copy and writes
            // offsets back into chips by text.
            ArrayList<Chip> sortedChips = new ArrayList<>(this.chips);
            if (this.sortingEnabled) {
                this.layoutChips(sortedChips);
            } else {
                // Place chips in their original order, wrapping to a new line when one does not fit
                ++this.lineCount;
                if (sortedChips.size() > 0) {
                    float maxWidth = this.maxWidth;
                    float offsetX = 0.0F;

                    for (int i = 0; i < sortedChips.size(); ++i) {
                        // Wrap when the chip is wider than the space left: offsetY advances one
                        // line plus the margin and x restarts at 0.
                        if (maxWidth < sortedChips.get(i).width) {
                            ++this.lineCount;
                            this.offsetY += this.lineHeight + (float) this.chipMargin;
                            maxWidth = this.maxWidth;
                            offsetX = 0.0F;
                        }

                        this.chips.get(i).offsetX = offsetX;
                        this.chips.get(i).offsetY = this.offsetY;
                        // Each chip takes its width plus one margin, e.g. widths 100 and 120 with
                        // margin 12 put the second chip at x = 112.
                        float step = sortedChips.get(i).width + this.chipMargin;
                        offsetX += step;
                        maxWidth -= step;
                    }

                    // Closes the last line so offsetY matches lineCount lines.
                    this.offsetY += this.lineHeight + (float) this.chipMargin;
                }
            }

            // Chips are created invisible and shown only once they have their offsets.
            for (int i = 0; i < this.chips.size(); ++i) {
                this.chips.get(i).view.setTranslationX(this.chips.get(i).offsetX);
                this.chips.get(i).view.setTranslationY(this.chips.get(i).offsetY);
                this.chips.get(i).view.setVisibility(View.VISIBLE);
            }
        }

        ViewGroup.LayoutParams params = this.getLayoutParams();
        // A running animation is cancelled so the new target does not compete with the old one.
        if (this.heightAnimator != null && this.heightAnimator.isStarted()) {
            this.heightAnimator.cancel();
        }

        // Each line takes lineHeight plus margin and the last margin is dropped, e.g. padding 0,
        // lineHeight 72, margin 12 and 2 lines give 84 * 2 - 12 = 156 px; the line step is
        // truncated to int before multiplying.
        int endHeight = this.getPaddingTop() + (int) (this.lineHeight + (float) this.chipMargin) * this.lineCount - this.chipMargin + this.getPaddingBottom();
        int startHeight = params.height;
        // Animates from params.height as it is now to endHeight over 300 ms with ease-in-out; each
        // frame goes to HeightAnimatorListener together with the same params.
        this.heightAnimator = ValueAnimator.ofInt(startHeight, endHeight);
        this.heightAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        this.heightAnimator.setDuration(300L);
        this.heightAnimator.addUpdateListener(new HeightAnimatorListener(1, this, params));
        this.heightAnimator.start();
    }

    // Fills one line from the widest chip downwards, then recurses for the chips left over
    public final void layoutChips(ArrayList<Chip> arrayList) {
        int width;
        // Each call counts one line.
        this.lineCount++;
        if (arrayList.size() > 0) {
            float offsetX = 0.0f;
            float maxWidth = this.maxWidth;
            // Walks from the end of the ascending list, so the widest chips are tried first and
            // sit leftmost; e.g. maxWidth 300, margin 10, widths [50, 80, 200] place 200 at x 0
            // and 80 at x 210, leaving 0 px, so 50 goes to the next call.
            for (int i = arrayList.size() - 1; i >= 0; i--) {
                // Once even the narrowest remaining chip no longer fits, no further chip is placed
                // on this line.
                if ((float) arrayList.get(0).width <= maxWidth && ((float) arrayList.get(i).width) <= maxWidth) {
                    width = indexOfChip(arrayList.get(i).text);
                    if (width >= 0) {
                        this.chips.get(width).offsetX = offsetX;
                        this.chips.get(width).offsetY = this.offsetY;
                    }
                    offsetX += (float) (arrayList.get(i).width + this.chipMargin);
                    maxWidth -= (float) (arrayList.get(i).width + this.chipMargin);
                    // Counting down, removing at i leaves the lower indices still to visit
                    // unchanged.
                    arrayList.remove(i);
                }
            }
            // Advances to the next line whether or not chips remain.
            this.offsetY += (float) this.chipMargin + lineHeight;
            if (arrayList.size() > 0) {
                // Recurses once per further line with the chips left over.
                layoutChips(arrayList);
            }
        }
    }

    /**
     * Builds one chip of wrap-content width and lineHeight height; its id is position, it starts
     * INVISIBLE until relayout places it, and numericValue is used as its color and passed with
     * value and text to ChipClickListener.
     */
    public final TextView createChipView(int position, final String value, Context context, String text, int numericValue) {
        TextView view = new TextView(context);
        int width = LayoutParams.WRAP_CONTENT;
        int height = (int) this.lineHeight;
        LayoutParams layoutParams = new LayoutParams(width, height);
        view.setLayoutParams(layoutParams);
        applyDefaultStyle(view, numericValue);
        setRipple(view);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);
        view.setId(position);
        view.setVisibility(View.INVISIBLE);
        view.setTypeface(view.getTypeface(), Typeface.NORMAL);
        view.setOnClickListener(new ChipClickListener(this, value, numericValue, text, context));
        return view;
    }

    /**
     * Linear search by text; returns the first match or -1, which callers check before indexing
     * chips.
     */
    public final int indexOfChip(String value) {
        for (int i = 0; i < this.chips.size(); ++i) {
            if (this.chips.get(i).text.equals(value)) return i;
        }
        return -1;
    }

    public void setOnChipCheckListener(OnCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    /**
     * Checked look: a RippleUtils background in the chip color with the stroke, a check icon at
     * the start separated by iconPadding, even padding on all sides and checkedTextColor.
     */
    public final void applyCheckedStyle(Context context, TextView view, int color) {
        Drawable drawable;
        view.setBackground(RippleUtils.createCheckedBackground(color, cornerRadius, strokeColor, strokeWidth));
        drawable = ContextCompat.getDrawable(context, R.drawable.ic_chip_check);
        view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        view.setCompoundDrawablePadding(iconPadding);
        view.setPadding(chipPadding, chipPadding, chipPadding, chipPadding);
        view.setTextColor(checkedTextColor);
    }

    public final void applyDefaultStyle(TextView view, int color) {
        // Set background
        view.setBackground(RippleUtils.createDefaultBackground(cornerRadius, color));

        // Set text color
        view.setTextColor(this.textColor);

        // Remove any compound drawables
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        // Calculate padding
        int basePadding = this.chipPadding;
        // Room for the absent check icon and its gap is split evenly over both sides so the text
        // stays centered; e.g. chipPadding 16, iconSize 40 and iconPadding 8 give 16 + 20 + 4 = 40
        // px left and right.
        int iconWidth = this.iconSize / 2;
        int iconPadding = this.iconPadding / 2;

        int left = basePadding + iconWidth + iconPadding;
        int top = basePadding;
        int right = basePadding + iconWidth + iconPadding;
        int bottom = basePadding;

        // Apply padding
        view.setPadding(left, top, right, bottom);
    }


    /**
     * Returns the first checked chip's text in list order, or null when none is checked.
     */
    public String getSelected() {
        for (int i = 0; i < this.chips.size(); i++) {
            if (this.chips.get(i).checked) {
                return this.chips.get(i).text;
            }
        }
        return null;
    }

    /**
     * Unknown values are ignored; with singleSelection the other chips are reset first, and
     * checkListener is not called.
     */
    public void setSelected(String value) {
        int position = indexOfChip(value);
        if (position >= 0) {
            if (this.singleSelection) deselectOthers(position);
            this.applyCheckedStyle(this.getContext(), this.chips.get(position).view, this.chips.get(position).color);
            this.chips.get(position).checked = true;
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // VisibilityUpdater runs later through the view's message queue rather than inside this
        // call.
        this.post(new VisibilityUpdater(this, 0));
    }

    /**
     * Resets every chip except position to the default style and unchecked, leaving position's own
     * state as it is.
     */
    public final void deselectOthers(int position) {
        for (int i = 0; i < this.chips.size(); i++) {
            if (i != position) {
                applyDefaultStyle(this.chips.get(i).view, this.chips.get(i).color);
                this.chips.get(i).checked = false;
            }
        }
    }

    /**
     * Per-chip record; width is filled by relayout and offsetX and offsetY by the layout passes.
     */
    public static class Chip implements Comparable<Chip> {
        public final String text;
        public final TextView view;
        public final int color;
        public boolean checked;
        public float offsetX;
        public float offsetY;
        public int width;

        public Chip(String text, TextView view, int color) {
            this.text = text;
            this.view = view;
            this.color = color;
        }

        @Override
        public final int compareTo(Chip o) {
            // Orders by width ascending, which layoutChips relies on when it walks from the end.
            return Integer.compare(this.width, o.width);
        }
    }


    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public void setEnabled(boolean enable) {
        // The flag lives only in this field; the View's own enabled state is not changed.
        this.enabled = enable;
    }

}
