/*
 * Bindable layer over the WidgetPreferences held in the inherited field first. Generic accessors
 * map to concrete settings: four flags, plus row count, symbol count, three colours, font size,
 * background id, date mode, today-highlight id and transparency id. Each setter writes and raises
 * its own data binding id only on a real change, so setting an equal value does nothing.
 * bindFirst, bindSecond and bindThird open a colour picker on the inherited second object, and the
 * picked colour comes back through the matching setter. Subclasses add their own settings and cast
 * first to their narrower type.
 */
package app.settings2;

import androidx.appcompat.app.AppCompatActivity;

import app.prefs.WidgetPreferences;

import bindings.BindingBase;

import app.picker.PickerDialog;

import store.PreferenceStore;

// The numbers passed to notifyChange are data binding property ids.
public abstract class PreferenceBase extends BindingBase {

  public PreferenceBase(WidgetPreferences first,
      PreferenceStore logger) {
    super(first, logger);
  }

  // common settings

  public boolean isFirstFlag() {
    // FirstFlag maps to bottom-off, SecondFlag to today highlighting, ThirdFlag to title-off and
    // FourthFlag to top-off.
    return ((WidgetPreferences) first).isBottomOff();
  }

  public boolean isSecondFlag() {
    return ((WidgetPreferences) first).isSelectColorNotifyToday();
  }

  public boolean isThirdFlag() {
    return ((WidgetPreferences) first).isTitleOff();
  }

  public boolean isFourthFlag() {
    return ((WidgetPreferences) first).isTopOff();
  }

  /**
   * The value getters follow the same fixed mapping, from first (row count) through tenth
   * (transparency id).
   */
  public int getFirstValue() {
    return ((WidgetPreferences) first).getQuantRow();
  }

  public int getSecondValue() {
    return ((WidgetPreferences) first).getQuantSymbols();
  }

  public int getThirdValue() {
    return ((WidgetPreferences) first).getColor1();
  }

  public int getFourthValue() {
    return ((WidgetPreferences) first).getColor2();
  }

  public int getFifthValue() {
    return ((WidgetPreferences) first).getColorScnt();
  }

  public int getSixthValue() {
    return ((WidgetPreferences) first).getFontSize();
  }

  public int getSeventhValue() {
    return ((WidgetPreferences) first).getBgId();
  }

  public int getEighthValue() {
    return ((WidgetPreferences) first).getModeDateId();
  }

  public int getNinthValue() {
    return ((WidgetPreferences) first).getSelectColorNotifyTodayId();
  }

  public int getTenthValue() {
    return ((WidgetPreferences) first).getWidgetAlphaId();
  }

  public void setFirstFlag(boolean firstFlag) {
    if (((WidgetPreferences) first).isBottomOff() != firstFlag) {
      ((WidgetPreferences) first).setBottomOff(firstFlag);
      notifyChange(4);
    }
  }

  public void setSecondFlag(boolean secondFlag) {
    if (((WidgetPreferences) first).isSelectColorNotifyToday() != secondFlag) {
      ((WidgetPreferences) first).setSelectColorNotifyToday(secondFlag);
      notifyChange(24);
    }
  }

  public void setThirdFlag(boolean thirdFlag) {
    if (((WidgetPreferences) first).isTitleOff() != thirdFlag) {
      ((WidgetPreferences) first).setTitleOff(thirdFlag);
      notifyChange(30);
    }
  }

  public void setFourthFlag(boolean fourthFlag) {
    if (((WidgetPreferences) first).isTopOff() != fourthFlag) {
      ((WidgetPreferences) first).setTopOff(fourthFlag);
      notifyChange(31);
    }
  }

  public void setFirstValue(int firstValue) {
    if (((WidgetPreferences) first).getQuantRow() != firstValue) {
      ((WidgetPreferences) first).setQuantRow(firstValue);
      notifyChange(54);
    }
  }

  public void setSecondValue(int secondValue) {
    if (((WidgetPreferences) first).getQuantSymbols() != secondValue) {
      ((WidgetPreferences) first).setQuantSymbols(secondValue);
      notifyChange(55);
    }
  }

  public void setThirdValue(int thirdValue) {
    if (((WidgetPreferences) first).getColor1() != thirdValue) {
      ((WidgetPreferences) first).setColor1(thirdValue);
      notifyChange(56);
    }
  }

  /**
   * Hands the current value and its setter to the colour picker (PickerDialog). Without a second
   * object nothing is bound.
   */
  public void bindFirst() {
    // second is cast to AppCompatActivity, so a non-null second of any other type throws
    // ClassCastException here.
    if(second != null) PickerDialog.show((AppCompatActivity) second, getThirdValue(), this::setThirdValue);
  }

  public void setFourthValue(int fourthValue) {
    if (((WidgetPreferences) first).getColor2() != fourthValue) {
      ((WidgetPreferences) first).setColor2(fourthValue);
      notifyChange(57);
    }
  }

  public void bindSecond() {
    // Same as bindFirst, for the second colour (color2) and setFourthValue.
    if(second != null) PickerDialog.show((AppCompatActivity) second, getFourthValue(), this::setFourthValue);
  }

  public void setFifthValue(int fifthValue) {
    if (((WidgetPreferences) first).getColorScnt() != fifthValue) {
      ((WidgetPreferences) first).setColorScnt(fifthValue);
      notifyChange(58);
    }
  }

  public void bindThird() {
    // When the today-highlight id is positive, the picker for colorScnt does not open; it opens
    // only for ids of zero or below.
    if (getNinthValue() > 0) return;
    if(second != null) PickerDialog.show((AppCompatActivity) second, getFifthValue(), this::setFifthValue);
  }

  public void setSixthValue(int sixthValue) {
    if (((WidgetPreferences) first).getFontSize() != sixthValue) {
      ((WidgetPreferences) first).setFontSize(sixthValue);
      notifyChange(61);
    }
  }

  public void setSeventhValue(int seventhValue) {
    if (((WidgetPreferences) first).getBgId() != seventhValue) {
      ((WidgetPreferences) first).setBgId(seventhValue);
      notifyChange(66);
    }
  }

  public void setEighthValue(int eighthValue) {
    if (((WidgetPreferences) first).getModeDateId() != eighthValue) {
      ((WidgetPreferences) first).setModeDateId(eighthValue);
      notifyChange(69);
    }
  }

  public void setNinthValue(int ninthValue) {
    if (((WidgetPreferences) first).getSelectColorNotifyTodayId() != ninthValue) {
      ((WidgetPreferences) first).setSelectColorNotifyTodayId(ninthValue);
      // Id 75 is raised only on change. Because bindThird reads this value, a change here decides
      // whether the colorScnt picker can open.
      notifyChange(75);
    }
  }

  public void setTenthValue(int tenthValue) {
    if (((WidgetPreferences) first).getWidgetAlphaId() != tenthValue) {
      ((WidgetPreferences) first).setWidgetAlphaId(tenthValue);
      notifyChange(79);
    }
  }
}
