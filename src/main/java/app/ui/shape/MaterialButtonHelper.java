/*
 * Builds and maintains a MaterialButton's background as a RippleDrawable. Its content is an
 * InsetDrawable that wraps a LayerDrawable of [surface, shape] drawables, and a separate shape
 * drawable serves as the ripple mask. Callers set the tint, stroke, ripple, inset and shape
 * fields, then call updateInternalBackground to build and install the drawable. getMaterialShape
 * and getShapeLayer locate layers by fixed indices in that structure. updateShapeAppearance,
 * updateColors and updateInsets then change those layers in place. Every lookup returns null until
 * the background exists, so the update methods are no-ops before it is built.
 */
package app.ui.shape;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.button.MaterialButton;


import color.ColorResolver;
import com.dalmelin.notepad.R;
import graphics.ColorTint;
import materialshape.ShapeAppearance;
import materialshape.ShapeAppearanceTarget;
import materialshape.ShapeBackgroundDrawable;
import materialshape.ShapeState;
import ripple.RippleHelper;

public final class MaterialButtonHelper {
    public ColorStateList backgroundTint;
    public final MaterialButton button;
    public int cornerRadius;
    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    /**
     * Never set to true in this class; while false, updateInsets rebuilds the whole background.
     */
    public boolean initialized = false;
    public ColorStateList rippleColor;
    public ShapeBackgroundDrawable rippleMask;
    public ShapeAppearance shapeAppearance;
    public ColorStateList strokeColor;
    public int strokeWidth;
    public PorterDuff.Mode tintMode;
    public boolean toggled;
    public boolean useDefaultRipple = false;
    public int checkedStrokeWidth = 0;
    /**
     * Null until updateInternalBackground runs, which makes both layer lookups return null.
     */
    public RippleDrawable rippleDrawable = null;
    public boolean overridden = false;
    public boolean drawBackground = true;

    public MaterialButtonHelper(MaterialButton materialButton, ShapeAppearance shapeAppearance) {
        this.button = materialButton;
        this.shapeAppearance = shapeAppearance;
    }

    /**
     * Returns layer 2 when there are more than two layers and layer 1 otherwise, or null with
     * fewer than two. The ripple built below has content plus mask, so this returns the mask at
     * index 1.
     */
    public final ShapeAppearanceTarget getShapeLayer() {
        LayerDrawable layerDrawable = this.rippleDrawable;
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 1) {
            return null;
        }
        return this.rippleDrawable.getNumberOfLayers() > 2 ? (ShapeAppearanceTarget) this.rippleDrawable.getDrawable(2) : (ShapeAppearanceTarget) this.rippleDrawable.getDrawable(1);
    }

    /**
     * Layer 0 of the ripple is the InsetDrawable, whose inner LayerDrawable is [surface, shape].
     * Passing true returns the surface at index 0, and false returns the tinted, stroked shape at
     * index 1.
     */
    public final ShapeBackgroundDrawable getMaterialShape(boolean z) {
        RippleDrawable rippleDrawable = this.rippleDrawable;
        if (rippleDrawable == null || rippleDrawable.getNumberOfLayers() <= 0) {
            return null;
        }
        return (ShapeBackgroundDrawable) ((LayerDrawable) ((InsetDrawable) this.rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(!z ? 1 : 0);
    }

    /**
     * Stores the appearance first, so a later rebuild uses it. The null checks let this run safely
     * before any background exists.
     */
    public final void updateShapeAppearance(ShapeAppearance shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        if (getMaterialShape(false) != null) {
            getMaterialShape(false).setShapeAppearanceModel(shapeAppearance);
        }
        if (getMaterialShape(true) != null) {
            getMaterialShape(true).setShapeAppearanceModel(shapeAppearance);
        }
        if (getShapeLayer() != null) {
            getShapeLayer().setShapeAppearanceModel(shapeAppearance);
        }
    }

    public final void updateInsets(int i, int i2) {
        MaterialButton materialButton = this.button;
        // Padding is captured before the insets change, so it can be shifted by exactly the inset
        // difference.
        int paddingStart = materialButton.getPaddingStart();
        int paddingTop = materialButton.getPaddingTop();
        int paddingEnd = materialButton.getPaddingEnd();
        int paddingBottom = materialButton.getPaddingBottom();
        int i3 = this.insetTop;
        int i4 = this.insetBottom;
        this.insetTop = i;
        this.insetBottom = i2;
        // Fields are updated before the rebuild, so the new InsetDrawable uses the new insets.
        // Once initialized is true, only the padding changes and the existing drawable keeps its
        // old insets.
        if (!this.initialized) {
            updateInternalBackground();
        }
        // Example: padding top 20, old inset 6 and new inset 10 give 20 + 10 - 6 = 24.
        materialButton.setPaddingRelative(paddingStart, (paddingTop + i) - i3, paddingEnd, (paddingBottom + i2) - i4);
    }

    public final void updateInternalBackground() {
        // Main shape layer, with the background tint, an optional tint mode (skipped when null)
        // and the stroke width and color.
        ShapeBackgroundDrawable shapeDrawable = new ShapeBackgroundDrawable(this.shapeAppearance);
        MaterialButton materialButton = this.button;
        shapeDrawable.setupWithContext(materialButton.getContext());
        ColorTint.setTintList(shapeDrawable, this.backgroundTint);
        PorterDuff.Mode mode = this.tintMode;
        if (mode != null) {
            ColorTint.setTintMode(shapeDrawable, mode);
        }
        int i = this.strokeWidth;
        ColorStateList colorStateList = this.strokeColor;
        ShapeState state = shapeDrawable.state;
        state.strokeWidth = i;
        shapeDrawable.invalidateSelf();
        // Compares by reference, not equals(); the drawable-state refresh runs only when a
        // different list object is assigned.
        if (state.strokeColor != colorStateList) {
            state.strokeColor = colorStateList;
            shapeDrawable.onStateChange(shapeDrawable.getState());
        }
        // Surface layer, with a transparent fill (tint 0) and the same stroke width. Its stroke is
        // colorSurface when useDefaultRipple is set, otherwise 0 (transparent).
        ShapeBackgroundDrawable surfaceDrawable = new ShapeBackgroundDrawable(this.shapeAppearance);
        surfaceDrawable.setTint(0);
        int i2 = this.strokeWidth;
        int surfaceColor = this.useDefaultRipple ? ColorResolver.resolve(materialButton, R.attr.colorSurface) : 0;
        ShapeState surfaceState = surfaceDrawable.state;
        surfaceState.strokeWidth = i2;
        surfaceDrawable.invalidateSelf();
        ColorStateList colorStateListValueOf = ColorStateList.valueOf(surfaceColor);
        if (surfaceState.strokeColor != colorStateListValueOf) {
            surfaceState.strokeColor = colorStateListValueOf;
            surfaceDrawable.onStateChange(surfaceDrawable.getState());
        }
        ShapeBackgroundDrawable maskDrawable = new ShapeBackgroundDrawable(this.shapeAppearance);
        this.rippleMask = maskDrawable;
        // Tint -1 is opaque white; a RippleDrawable mask only limits where the ripple draws, so
        // its color is irrelevant.
        ColorTint.setTint(maskDrawable, -1);
        ColorStateList rippleColors = RippleHelper.toRippleColor(this.rippleColor);
        // Surface goes at index 0 and shape at index 1; getMaterialShape depends on this order,
        // and the insets come from the current fields.
        InsetDrawable insetDrawable = new InsetDrawable(new LayerDrawable(new Drawable[]{surfaceDrawable, shapeDrawable}), this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        RippleDrawable rippleDrawable = new RippleDrawable(rippleColors, insetDrawable, this.rippleMask);
        this.rippleDrawable = rippleDrawable;
        materialButton.setInternalBackground(rippleDrawable);
        // Gives the shape layer the checked stroke width and the button's current drawable state,
        // so it draws the right state at once.
        ShapeBackgroundDrawable materialShape = getMaterialShape(false);
        if (materialShape != null) {
            materialShape.setCheckedStrokeWidth(this.checkedStrokeWidth);
            materialShape.setState(materialButton.getDrawableState());
        }
    }

    /**
     * Reapplies stroke width and color to both layers without rebuilding. The surface layer is
     * updated only when the shape layer exists, and nothing happens before the background is
     * built.
     */
    public final void updateColors() {
        ShapeBackgroundDrawable materialShape = getMaterialShape(false);
        ShapeBackgroundDrawable materialShape2 = getMaterialShape(true);
        if (materialShape != null) {
            int i = this.strokeWidth;
            ColorStateList colorStateList = this.strokeColor;
            ShapeState state = materialShape.state;
            state.strokeWidth = i;
            materialShape.invalidateSelf();
            if (state.strokeColor != colorStateList) {
                state.strokeColor = colorStateList;
                materialShape.onStateChange(materialShape.getState());
            }
            if (materialShape2 != null) {
                int i2 = this.strokeWidth;
                int surfaceColor = this.useDefaultRipple ? ColorResolver.resolve(this.button, R.attr.colorSurface) : 0;
                ShapeState surfaceState = materialShape2.state;
                surfaceState.strokeWidth = i2;
                materialShape2.invalidateSelf();
                ColorStateList colorStateListValueOf = ColorStateList.valueOf(surfaceColor);
                if (surfaceState.strokeColor != colorStateListValueOf) {
                    surfaceState.strokeColor = colorStateListValueOf;
                    materialShape2.onStateChange(materialShape2.getState());
                }
            }
        }
    }
}
