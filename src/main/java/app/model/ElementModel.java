/*
 * Read-only description of a UI element: its size, alignment, spacing, visibility, colours, state,
 * border, icon, font, shadows and animation, plus untyped lists of attributes, rules, items,
 * links, tags and children. ViewBinder takes it to match and bind views.
 */
package app.model;

import java.util.List;

import query.PropertyValue;

public interface ElementModel {
  String getName();
  PropertyValue getWidth();
  PropertyValue getHeight();
  PropertyValue getAlign();

  Insets getPadding();
  Insets getMargin();

  PropertyValue getVisibility();

  PropertyValue getColor();

  ElementState getState();

  Event getEvent();
  Border getBorder();

  Icon getIcon();
  Dimension getSize();
  BgColorBinding getBackground();

  Dimension getFont();
  PropertyValue getForeground();

  List getAttributes();

  List getRules();


  Animation getAnimation();
  Shadow getShadow();
  List getItems();

  List getLinks();
  List getTags();

  Shadow getOuterShadow();

  List getChildren();
}
