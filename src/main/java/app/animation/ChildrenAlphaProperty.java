/*
 * An animatable Float property that keeps one alpha value on a ViewGroup as a view tag and copies
 * it to every child. Reading returns that tag, or fully opaque (1.0) when none has been set yet.
 */
package app.animation;

import android.util.Property;
import android.view.ViewGroup;

import com.google.android.material.R;

/**
 * Property that sets the alpha of all children of a ViewGroup.
 * The current value is kept in a tag of the ViewGroup.
 */
public class ChildrenAlphaProperty extends Property {

    public static final Property CHILDREN_ALPHA = new ChildrenAlphaProperty("childrenAlpha");

    private ChildrenAlphaProperty(String paramString) {
        super(Float.class, paramString);
    }

    public Float getChildrenAlpha(ViewGroup paramViewGroup) {
        var f = (Float) paramViewGroup.getTag(R.id.mtrl_internal_children_alpha_tag);
        return f != null ? f : 1.0F;
    }

    /**
     * Only children present at this call get the alpha; views added later keep their own until the
     * next set.
     */
    public void setChildrenAlpha(ViewGroup paramViewGroup, Float alpha) {
        float f = alpha.floatValue();
        paramViewGroup.setTag(R.id.mtrl_internal_children_alpha_tag, Float.valueOf(f));
        int i = paramViewGroup.getChildCount();
        for (int j = 0; j < i; j++)
            paramViewGroup.getChildAt(j).setAlpha(f);
    }

    /**
     * The untyped accessors cast, so the target must be a ViewGroup and the value a Float.
     */
    @Override
    public Object get(Object paramObject) {
        return getChildrenAlpha((ViewGroup) paramObject);
    }

    @Override
    public void set(Object paramObject1, Object paramObject2) {
        setChildrenAlpha((ViewGroup) paramObject1, (Float) paramObject2);
    }
}
