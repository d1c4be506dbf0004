/*
 * Turns four widget preference files into PrefsSnapshot objects and hands each one to a widget
 * callback. fromCurrentPrefs reads each shared_prefs XML file and strips its declaration and map
 * wrapper lines. It wraps the remainder in PREF elements under one ROOT document, then parses that
 * document back into name-and-values snapshots. withSnapshots takes a ready list instead.
 * applyPreferences asks WidgetSettingsFactory for a PrefsCallback per snapshot and passes it the
 * values.
 */
package app.prefs3;

import android.content.Context;
import android.text.TextUtils;

import app.prefs.WidgetSettingsFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.util2.XmlParserUtils;

public class WidgetPrefsReader {
  private List snapshots;
  private List prefNames;
  private final Context context;
  private final String prefElementName = "PREF";

  private String readPrefFile(final String prefName) {
    String filePath = prefFilePath(prefName);

    File file = new File(filePath);
    StringBuilder sb = new StringBuilder();
   // A missing or unreadable file lands in the catch, keeping whatever was read; an empty result
   // makes buildBackupXml skip that file.
   try {
      BufferedReader reader = new BufferedReader(new FileReader(file));
      while (true) {
        final String readLine = reader.readLine();
        if (readLine == null) {
          break;
        }
        if (!isXmlWrapperLine(readLine)) {
          sb.append(readLine);
          sb.append("\n");
        }
      }
      reader.close();
    } catch (IOException e) {

      // Ignore

    }

    if (sb.length() > 0) {
      // Drops the final newline, because buildBackupXml adds its own after the content.
      sb.delete(sb.length() - 1, sb.length());
    }

    return sb.toString();
  }

  private String buildBackupXml() {
    StringBuilder sb = new StringBuilder();
    sb.append("<?xml version='1.0' encoding='utf-8' ?>");
    sb.append("\n");

    // wrapper statement
    sb.append("<ROOT>");
    sb.append("\n");

    Iterator prefIterator = this.prefNames.iterator();

    while (true) {
      String pref;
      String content;
      // Takes names until one yields non-empty content; the loop leaves only through the return
      // once the iterator runs out, so all-empty files still give a valid ROOT document.
      do {
        if (!prefIterator.hasNext()) {
          sb.append("</ROOT>");
          sb.append("\n");
          return sb.toString();
        }

        pref = (String) prefIterator.next();
        content = readPrefFile(pref);
      } while (TextUtils.isEmpty(content));

      // The name attribute becomes the snapshot name in parseBackupXml.
      sb.append(String.format("<%s name=\"%s\">", "PREF", pref));
      sb.append("\n");

      sb.append(content);

      sb.append("\n");
      sb.append(String.format("</%s>", "PREF"));

      sb.append("\n");
    }
  }

  // Имена файлов настроек виджетов
  private void initPrefNames() {
    this.prefNames = new ArrayList(4);
    this.prefNames.add("widget_preferences");
    this.prefNames.add("widget_preferences_4x1_listview");
    this.prefNames.add("widget_preferences_4x1_birthday");
    this.prefNames.add("widget_preferences_2x1_names");
  }

  public static WidgetPrefsReader withSnapshots(Context context, List snapshots) {
    WidgetPrefsReader reader = new WidgetPrefsReader(context);
    reader.snapshots = snapshots;

    return reader;
  }

  // Построить список PrefsSnapshot из prefs, после данной функции
  // можно брать snapshots и ими уже распоряжаться
  public static WidgetPrefsReader fromCurrentPrefs(Context context) {
    WidgetPrefsReader reader = new WidgetPrefsReader(context);

    reader.parseBackupXml(reader.buildBackupXml());

    return reader;
  }

  // Строка — внешний тег map или объявление xml
  private boolean isXmlWrapperLine(String line) {
    // Matches whole lines such as the XML declaration, <map> and </map>; a line with leading
    // spaces never matches, so indented entries are kept.
    return line.matches("^<([/?])?(map|xml).*>$");
  }

  private String prefFilePath(final String pref) {
    return String.format("%s/shared_prefs/%s.xml",
      context.getFilesDir().getParent(), pref);
  }

  // Разбирает XML из buildBackupXml в список PrefsSnapshot.
  private void parseBackupXml(final String xml) {
    List snapshots = new ArrayList();
    Map values = new HashMap();
    String snaphotName = "";
    boolean isLoadingSnapshot = false;
    String prefName = "";
    String textValue = "";
    try {
      XmlPullParser parser = XmlParserUtils.createParser(xml);

      // parser пробегает по документу
      while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
        switch (parser.getEventType()) {
          case XmlPullParser.START_TAG: {
            if (parser.getName().equals(prefElementName)) {
              // Index 0 is the name attribute written by buildBackupXml.
              snaphotName = parser.getAttributeValue(0);
              isLoadingSnapshot = true;
            }

            // Applies to PREF and inner tags alike. With two attributes, as in <int name="n"
            // value="5" />, index 0 is the key and index 1 is the value. With one, as in <string
            // name="k">, the value comes from the following TEXT event. Tags with no attributes
            // clear prefName, so their END_TAG stores nothing.
            if (isLoadingSnapshot) {
              if (parser.getAttributeCount() == 2) {
                prefName = parser.getAttributeValue(0);
                textValue = parser.getAttributeValue(1);
              } else if (parser.getAttributeCount() == 1) {
                prefName = parser.getAttributeValue(0);
                textValue = "";
              } else {
                prefName = "";
                textValue = "";
              }
            }
            break;
          }
          case XmlPullParser.END_TAG: {
            if (parser.getName().equals(prefElementName)) {
              PrefsSnapshot snapshot = new PrefsSnapshot(snaphotName, values);
              snapshots.add(snapshot);
              // Each snapshot gets a fresh map, because the finished PrefsSnapshot keeps the old
              // one.
              values = new HashMap();

              isLoadingSnapshot = false;
            } else {
              // Stores on each non-PREF END_TAG inside a snapshot; a repeated key overwrites the
              // earlier value, and the entries of a <set> are lost because its inner tags clear
              // prefName.
              if (isLoadingSnapshot && !TextUtils.isEmpty(prefName)) {
                values.put(prefName, textValue);
              }
            }
            break;
          }
          case XmlPullParser.TEXT: {
            if (!TextUtils.isEmpty(parser.getText())) {
              textValue = parser.getText();
            } else {
              textValue = "";
            }
          }
        }
        parser.next();
      }

    } catch (XmlPullParserException e) {
    } catch (IOException e) {

    }

    // Also reached after a parse error, so snapshots completed before the error are kept.
    this.snapshots = snapshots;
  }

  public List getSnapshots() {
    return this.snapshots;
  }

  public final void applyPreferences() {
    if (this.snapshots != null) {
      if (this.snapshots.size() > 0) {
        Iterator snapshotIterator = this.snapshots.iterator();

        while (snapshotIterator.hasNext()) {
          PrefsSnapshot snapshot = (PrefsSnapshot) snapshotIterator.next();

          // A null result from the factory means the snapshot is skipped.
          PrefsCallback widget = new WidgetSettingsFactory(context,
            snapshot.getName()).createWidget();

          if (widget != null) {
            widget.onPrefsLoaded(snapshot.getValues());
          }
        }
      }
    }

  }

  public WidgetPrefsReader(Context context) {
    this.context = context;

    this.initPrefNames();

    this.snapshots = new ArrayList();
  }
}
