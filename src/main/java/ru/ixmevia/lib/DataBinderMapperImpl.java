/*
 * Data-binding mapper that knows only include_social_button. A single root view carrying the
 * expected tag gets a ContentBindingImpl, while every other layout and any multi-view root gets
 * null.
 */
package ru.ixmevia.lib;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ContentBindingImpl;
import ru.ixmevia.birthdays.R;

/**
 * The mapper of the library's one bound layout, the social-links row that the About screen
 * includes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId != R.layout.include_social_button) {
      return null;
    }
    // A view without a tag cannot be matched to a variant, so it is treated as an error rather
    // than returning null.
    final Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if ("layout/include_social_button_0".equals(tag)) {
      return new ContentBindingImpl(component, view);
    }
    // A tag naming any other variant of this layout is rejected.
    throw new IllegalArgumentException("The tag for include_social_button is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }
}
