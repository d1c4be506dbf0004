/*
 * Holds one treatment and one size for each of the four corners, plus one treatment for each of
 * the four edges. Models are made through Builder, which starts from defaults, copies an existing
 * model, or reads corner families and sizes from a style or attribute set through a TypedArray.
 * withCornerSize and transformCornerSizes leave the current model as it is: they copy it with
 * toBuilder, change sizes and build a new one. isRoundedRectangle resolves every size against
 * given bounds to decide whether the shape is a plain rounded rectangle.
 */
package shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import androidx.annotation.NonNull;

import app.resources4.AttrIds;

/**
 * Geometric shape model.
 */
public class ShapeModel {
    /**
     * Shared relative corner size created with the fraction 0.5.
     */
    public static final CornerSize HALF_SIZE = new RelativeCornerSize(0.5f);

    /**
     * Mutable, and every setter returns this so calls can be chained. build copies the current
     * references into a new ShapeModel, so setter calls made after build reassign builder fields
     * only and do not change models that were already built.
     */
    public static final class Builder {
        @NonNull
        private CornerTreatment topLeftCorner;
        @NonNull
        private CornerTreatment topRightCorner;
        @NonNull
        private CornerTreatment bottomLeftCorner;
        @NonNull
        private CornerTreatment bottomRightCorner;
        @NonNull
        private CornerSize topLeftCornerSize;
        @NonNull
        private CornerSize topRightCornerSize;
        @NonNull
        private CornerSize bottomLeftCornerSize;
        @NonNull
        private CornerSize bottomRightCornerSize;
        @NonNull
        private EdgeTreatment leftEdge;
        @NonNull
        private EdgeTreatment topEdge;
        @NonNull
        private EdgeTreatment rightEdge;
        @NonNull
        private EdgeTreatment bottomEdge;

        /**
         * Uses the same defaults as the public no-arg ShapeModel constructor: ShapeFactory default
         * corners and edges, and an absolute size of 0 at every corner.
         */
        public Builder() {
            this.topLeftCorner = ShapeFactory.createDefaultCorner();
            this.topRightCorner = ShapeFactory.createDefaultCorner();
            this.bottomLeftCorner = ShapeFactory.createDefaultCorner();
            this.bottomRightCorner = ShapeFactory.createDefaultCorner();
            this.topLeftCornerSize = new AbsoluteCornerSize(0.0F);
            this.topRightCornerSize = new AbsoluteCornerSize(0.0F);
            this.bottomLeftCornerSize = new AbsoluteCornerSize(0.0F);
            this.bottomRightCornerSize = new AbsoluteCornerSize(0.0F);
            this.leftEdge = ShapeFactory.createDefaultEdge();
            this.topEdge = ShapeFactory.createDefaultEdge();
            this.rightEdge = ShapeFactory.createDefaultEdge();
            this.bottomEdge = ShapeFactory.createDefaultEdge();
        }

        /**
         * Shares the model's treatment and size objects by reference and does not copy them.
         */
        public Builder(@NonNull ShapeModel shapeModel) {
            this.topLeftCorner = shapeModel.topLeftCorner;
            this.topRightCorner = shapeModel.topRightCorner;
            this.bottomLeftCorner = shapeModel.bottomLeftCorner;
            this.bottomRightCorner = shapeModel.bottomRightCorner;
            this.topLeftCornerSize = shapeModel.topLeftCornerSize;
            this.topRightCornerSize = shapeModel.topRightCornerSize;
            this.bottomLeftCornerSize = shapeModel.bottomLeftCornerSize;
            this.bottomRightCornerSize = shapeModel.bottomRightCornerSize;
            this.leftEdge = shapeModel.leftEdge;
            this.topEdge = shapeModel.topEdge;
            this.rightEdge = shapeModel.rightEdge;
            this.bottomEdge = shapeModel.bottomEdge;
        }

        /**
         * Gives the size a treatment carries itself: the radius for a rounded treatment, the size
         * for a cut treatment, and -1 for any other type. The treatment setters read -1 as "no
         * size of its own" and then leave the stored size as it is.
         */
        private static float cornerSizeValue(CornerTreatment corner) {
            if (corner instanceof RoundedCornerTreatment) {
                return ((RoundedCornerTreatment) corner).radius;
            } else {
                return corner instanceof CutCornerTreatment ? ((CutCornerTreatment) corner).size : -1.0F;
            }
        }

        /**
         * Assigns the same CornerSize instance to all four corners.
         */
        @NonNull
        public Builder setAllCornerSizes(@NonNull CornerSize cornerSize) {
            return setTopLeftCornerSize(cornerSize)
                    .setTopRightCornerSize(cornerSize)
                    .setBottomRightCornerSize(cornerSize)
                    .setBottomLeftCornerSize(cornerSize);
        }

        @NonNull
        public Builder setAllCornerSizes(float size) {
            return setTopLeftCornerSize(size)
                    .setTopRightCornerSize(size)
                    .setBottomLeftCornerSize(size)
                    .setBottomRightCornerSize(size);
        }

        @NonNull
        public Builder setBottomLeftCorner(int cornerFamily, @NonNull CornerSize cornerSize) {
            return setBottomLeftCornerTreatment(ShapeFactory.createCorner(cornerFamily)).setBottomLeftCornerSize(cornerSize);
        }

        @NonNull
        public Builder setBottomLeftCornerSize(@NonNull CornerSize cornerSize) {
            this.bottomLeftCornerSize = cornerSize;
            return this;
        }

        @NonNull
        public Builder setBottomLeftCornerSize(float size) {
            this.bottomLeftCornerSize = new AbsoluteCornerSize(size);
            return this;
        }

        @NonNull
        public Builder setBottomLeftCornerTreatment(@NonNull CornerTreatment bottomLeftCornerTreatment) {
            this.bottomLeftCorner = bottomLeftCornerTreatment;
            float cornerSize = cornerSizeValue(bottomLeftCornerTreatment);
            if (cornerSize != -1.0F) {
                setBottomLeftCornerSize(cornerSize);
            }
            return this;
        }

        @NonNull
        public Builder setBottomRightCorner(int cornerFamily, @NonNull CornerSize cornerSize) {
            return setBottomRightCornerTreatment(ShapeFactory.createCorner(cornerFamily)).setBottomRightCornerSize(cornerSize);
        }

        @NonNull
        public Builder setBottomRightCornerSize(@NonNull CornerSize cornerSize) {
            this.bottomRightCornerSize = cornerSize;
            return this;
        }

        @NonNull
        public Builder setBottomRightCornerSize(float size) {
            this.bottomRightCornerSize = new AbsoluteCornerSize(size);
            return this;
        }

        @NonNull
        public Builder setBottomRightCornerTreatment(@NonNull CornerTreatment bottomRightCornerTreatment) {
            this.bottomRightCorner = bottomRightCornerTreatment;
            float cornerSize = cornerSizeValue(bottomRightCornerTreatment);
            if (cornerSize != -1.0F) {
                setBottomRightCornerSize(cornerSize);
            }
            return this;
        }

        @NonNull
        public Builder setTopLeftCorner(int cornerFamily, @NonNull CornerSize cornerSize) {
            return setTopLeftCornerTreatment(ShapeFactory.createCorner(cornerFamily)).setTopLeftCornerSize(cornerSize);
        }

        @NonNull
        public Builder setTopLeftCornerSize(@NonNull CornerSize cornerSize) {
            this.topLeftCornerSize = cornerSize;
            return this;
        }

        @NonNull
        public Builder setTopLeftCornerSize(float size) {
            this.topLeftCornerSize = new AbsoluteCornerSize(size);
            return this;
        }

        @NonNull
        public Builder setTopLeftCornerTreatment(@NonNull CornerTreatment topLeftCornerTreatment) {
            this.topLeftCorner = topLeftCornerTreatment;
            float cornerSize = cornerSizeValue(topLeftCornerTreatment);
            if (cornerSize != -1.0f) {
                setTopLeftCornerSize(cornerSize);
            }
            return this;
        }

        @NonNull
        public Builder setTopRightCorner(int cornerFamily, @NonNull CornerSize cornerSize) {
            return setTopRightCornerTreatment(ShapeFactory.createCorner(cornerFamily)).setTopRightCornerSize(cornerSize);
        }

        @NonNull
        public Builder setTopRightCornerSize(@NonNull CornerSize cornerSize) {
            this.topRightCornerSize = cornerSize;
            return this;
        }

        @NonNull
        public Builder setTopRightCornerSize(float size) {
            this.topRightCornerSize = new AbsoluteCornerSize(size);
            return this;
        }

        @NonNull
        public Builder setTopRightCornerTreatment(@NonNull CornerTreatment topRightCornerTreatment) {
            this.topRightCorner = topRightCornerTreatment;
            float cornerSize = cornerSizeValue(topRightCornerTreatment);
            if (cornerSize != -1.0f) {
                setTopRightCornerSize(cornerSize);
            }
            return this;
        }

        @NonNull
        public ShapeModel build() {
            return new ShapeModel(this);
        }
    }

    /**
     * Used by transformCornerSizes, which passes each corner's current size and stores whatever
     * comes back as that corner's new size.
     */
    public interface CornerSizeOperator {
        @NonNull
        CornerSize apply(@NonNull CornerSize cornerSize);
    }

    @NonNull
    CornerTreatment topLeftCorner;
    @NonNull
    CornerTreatment topRightCorner;
    @NonNull
    CornerTreatment bottomLeftCorner;
    @NonNull
    CornerTreatment bottomRightCorner;
    @NonNull
    CornerSize topLeftCornerSize;
    @NonNull
    CornerSize topRightCornerSize;
    @NonNull
    CornerSize bottomLeftCornerSize;
    @NonNull
    CornerSize bottomRightCornerSize;
    @NonNull
    EdgeTreatment leftEdge;
    @NonNull
    EdgeTreatment topEdge;
    @NonNull
    EdgeTreatment rightEdge;
    @NonNull
    EdgeTreatment bottomEdge;

    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Same as the attribute-free theme path, but with a default corner size of 0.
     */
    @NonNull
    public static Builder builderFromStyle(Context context, int styleResId, int defaultStyleResId) {
        return builderFromStyleWithDefault(context, styleResId, defaultStyleResId, 0);
    }

    @NonNull
    private static Builder builderFromStyleWithDefault(Context context, int styleResId, int defaultStyleResId, int defaultCornerSize) {
        return builderFromTheme(context, styleResId, defaultStyleResId, new AbsoluteCornerSize(defaultCornerSize));
    }

    @NonNull
    private static Builder builderFromTheme(Context context, int styleResId, int defaultStyleResId, @NonNull CornerSize defaultCornerSize) {
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, styleResId);
        if (defaultStyleResId != 0) {
            contextThemeWrapper = new ContextThemeWrapper(contextThemeWrapper, defaultStyleResId);
        }

        TypedArray typedArray = contextThemeWrapper.obtainStyledAttributes(AttrIds.SHAPE_APPEARANCE);
        // The finally block recycles the TypedArray even if a read or a builder call throws.
        try {
            // Families cascade from the general value. The general family defaults to 0, and each
            // corner falls back to it. For example, if the general family is 1 and only the
            // top-right family is 0, the other three corners get 1.
            int cornerFamily = typedArray.getInt(AttrIds.CORNER_FAMILY, 0);
            int topLeftFamily = typedArray.getInt(AttrIds.CORNER_FAMILY_TOP_LEFT, cornerFamily);
            int topRightFamily = typedArray.getInt(AttrIds.CORNER_FAMILY_TOP_RIGHT, cornerFamily);
            int bottomLeftFamily = typedArray.getInt(AttrIds.CORNER_FAMILY_BOTTOM_LEFT, cornerFamily);
            int bottomRightFamily = typedArray.getInt(AttrIds.CORNER_FAMILY_BOTTOM_RIGHT, cornerFamily);
            // Sizes cascade the same way: the general size falls back to defaultCornerSize, and
            // each corner falls back to the general size.
            CornerSize cornerSize = readCornerSize(typedArray, AttrIds.CORNER_SIZE, defaultCornerSize);
            CornerSize topLeftSize = readCornerSize(typedArray, AttrIds.CORNER_SIZE_TOP_LEFT, cornerSize);
            CornerSize topRightSize = readCornerSize(typedArray, AttrIds.CORNER_SIZE_TOP_RIGHT, cornerSize);
            CornerSize bottomLeftSize = readCornerSize(typedArray, AttrIds.CORNER_SIZE_BOTTOM_LEFT, cornerSize);
            CornerSize bottomRightSize = readCornerSize(typedArray, AttrIds.CORNER_SIZE_BOTTOM_RIGHT, cornerSize);
            // setXCorner applies the family's treatment before the size, so the size read from the
            // style replaces any size the treatment would set.
            return new Builder().setTopLeftCorner(topLeftFamily, topLeftSize)
                    .setTopRightCorner(topRightFamily, topRightSize)
                    .setBottomLeftCorner(bottomLeftFamily, bottomLeftSize)
                    .setBottomRightCorner(bottomRightFamily, bottomRightSize);
        } finally {
            typedArray.recycle();
        }
    }

    @NonNull
    public static Builder builderFromAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        return builderFromAttributesWithDefault(context, attrs, defStyleAttr, defStyleRes, 0);
    }

    @NonNull
    public static Builder builderFromAttributesWithDefault(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int defaultCornerSize) {
        return builderFromAttributesWithSize(context, attrs, defStyleAttr, defStyleRes, new AbsoluteCornerSize(defaultCornerSize));
    }

    @NonNull
    public static Builder builderFromAttributesWithSize(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes,
                                                        @NonNull CornerSize defaultCornerSize) {
        // Only two resource ids are read here, and getResourceId gives 0 when one is absent. The
        // array is recycled at once because builderFromTheme obtains its own.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.SHAPE_HOLDER, defStyleAttr, defStyleRes);
        int shapeAppearanceResId = typedArray.getResourceId(AttrIds.SHAPE_HOLDER_APPEARANCE, 0);
        int shapeAppearanceOverlayResId = typedArray.getResourceId(AttrIds.SHAPE_HOLDER_OVERLAY, 0);
        typedArray.recycle();
        return builderFromTheme(context, shapeAppearanceResId, shapeAppearanceOverlayResId, defaultCornerSize);
    }

    @NonNull
    private static CornerSize readCornerSize(TypedArray typedArray, int index, @NonNull CornerSize defaultValue) {
        TypedValue peekValue = typedArray.peekValue(index);
        if (peekValue == null) {
            return defaultValue;
        } else {
            return peekValue.type == TypedValue.TYPE_DIMENSION
                    ? new AbsoluteCornerSize(TypedValue.complexToDimensionPixelSize(peekValue.data, typedArray.getResources().getDisplayMetrics()))
                    : peekValue.type == TypedValue.TYPE_FRACTION
                    ? new RelativeCornerSize(peekValue.getFraction(1.0F, 1.0F))
                    : defaultValue;
        }
    }

    /**
     * The getters below return the stored objects themselves, not copies.
     */
    public EdgeTreatment getRightEdge() {
        return this.rightEdge;
    }

    public CornerTreatment getBottomRightCorner() {
        return this.bottomRightCorner;
    }

    public CornerSize getBottomRightCornerSize() {
        return this.bottomRightCornerSize;
    }

    public CornerTreatment getBottomLeftCorner() {
        return this.bottomLeftCorner;
    }

    public CornerSize getBottomLeftCornerSize() {
        return this.bottomLeftCornerSize;
    }

    public EdgeTreatment getBottomEdge() {
        return this.bottomEdge;
    }

    public EdgeTreatment getTopEdge() {
        return this.topEdge;
    }

    public EdgeTreatment getLeftEdge() {
        return this.leftEdge;
    }

    public CornerTreatment getTopLeftCorner() {
        return this.topLeftCorner;
    }

    public CornerSize getTopLeftCornerSize() {
        return this.topLeftCornerSize;
    }

    public CornerTreatment getTopRightCorner() {
        return this.topRightCorner;
    }

    public CornerSize getTopRightCornerSize() {
        return this.topRightCornerSize;
    }

    /**
     * Returns true only if all three checks pass. First, every edge is exactly of class
     * EdgeTreatment, so a subclass fails even if it draws the same. Second, all four sizes resolve
     * to equal floats for these bounds, compared with exact ==. Third, all four corners are
     * RoundedCornerTreatment instances, where subclasses pass. A relative 0.5 and an absolute 50
     * match on 100-pixel bounds only if both resolve to the same float.
     */
    public boolean isRoundedRectangle(@NonNull RectF bounds) {
        boolean hasDefaultEdges = this.bottomEdge.getClass().equals(EdgeTreatment.class) &&
                this.topEdge.getClass().equals(EdgeTreatment.class) &&
                this.leftEdge.getClass().equals(EdgeTreatment.class) &&
                this.rightEdge.getClass().equals(EdgeTreatment.class);
        // The top-left size is resolved once and used as the reference for the other three
        // corners.
        float topLeftCornerSize = this.topLeftCornerSize.getCornerSize(bounds);
        boolean isSameSize = this.topRightCornerSize.getCornerSize(bounds) == topLeftCornerSize
                && this.bottomRightCornerSize.getCornerSize(bounds) == topLeftCornerSize
                && this.bottomLeftCornerSize.getCornerSize(bounds) == topLeftCornerSize;
        boolean isRoundedCornerTreatment = this.topRightCorner instanceof RoundedCornerTreatment
                && this.topLeftCorner instanceof RoundedCornerTreatment
                && this.bottomLeftCorner instanceof RoundedCornerTreatment
                && this.bottomRightCorner instanceof RoundedCornerTreatment;
        return hasDefaultEdges && isSameSize && isRoundedCornerTreatment;
    }

    /**
     * The new Builder shares this model's objects, so changing it never alters this instance.
     */
    public Builder toBuilder() {
        return new Builder(this);
    }

    @NonNull
    public ShapeModel withCornerSize(@NonNull CornerSize cornerSize) {
        return toBuilder().setAllCornerSizes(cornerSize).build();
    }

    @NonNull
    public ShapeModel withCornerSize(float size) {
        return toBuilder().setAllCornerSizes(size).build();
    }

    @NonNull
    public ShapeModel transformCornerSizes(@NonNull CornerSizeOperator cornerSizeOperator) {
        return toBuilder().setTopLeftCornerSize(cornerSizeOperator.apply(this.getTopLeftCornerSize()))
                .setTopRightCornerSize(cornerSizeOperator.apply(this.getTopRightCornerSize()))
                .setBottomRightCornerSize(cornerSizeOperator.apply(this.getBottomRightCornerSize()))
                .setBottomLeftCornerSize(cornerSizeOperator.apply(this.getBottomLeftCornerSize()))
                .build();
    }

    /**
     * Copies the builder's references. Only build calls this constructor.
     */
    private ShapeModel(@NonNull Builder builder) {
        this.topLeftCorner = builder.topLeftCorner;
        this.topRightCorner = builder.topRightCorner;
        this.bottomLeftCorner = builder.bottomLeftCorner;
        this.bottomRightCorner = builder.bottomRightCorner;
        this.topLeftCornerSize = builder.topLeftCornerSize;
        this.topRightCornerSize = builder.topRightCornerSize;
        this.bottomLeftCornerSize = builder.bottomLeftCornerSize;
        this.bottomRightCornerSize = builder.bottomRightCornerSize;
        this.leftEdge = builder.leftEdge;
        this.topEdge = builder.topEdge;
        this.rightEdge = builder.rightEdge;
        this.bottomEdge = builder.bottomEdge;
    }

    public ShapeModel() {
        this.topLeftCorner = ShapeFactory.createDefaultCorner();
        this.topRightCorner = ShapeFactory.createDefaultCorner();
        this.bottomLeftCorner = ShapeFactory.createDefaultCorner();
        this.bottomRightCorner = ShapeFactory.createDefaultCorner();
        this.topLeftCornerSize = new AbsoluteCornerSize(0.0F);
        this.topRightCornerSize = new AbsoluteCornerSize(0.0F);
        this.bottomLeftCornerSize = new AbsoluteCornerSize(0.0F);
        this.bottomRightCornerSize = new AbsoluteCornerSize(0.0F);
        this.leftEdge = ShapeFactory.createDefaultEdge();
        this.topEdge = ShapeFactory.createDefaultEdge();
        this.rightEdge = ShapeFactory.createDefaultEdge();
        this.bottomEdge = ShapeFactory.createDefaultEdge();
    }
}
