package app.util2;

import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Instance side of app.resources2.LocaleHelper: resource-name suffixes and the locale of a
 * Resources object.
 */
public class LocaleHelper {
    private static final LocaleHelper instance = new LocaleHelper();

    public static LocaleHelper getInstance() {
        return instance;
    }

    public String appendLanguageSuffix(String name) {
        return app.resources2.LocaleHelper.withLocaleSuffix(name);
    }

    /**
     * A null configuration means a copy of the resources' own.
     */
    @SuppressWarnings("deprecation")
    public void setLanguage(Resources resources, Configuration configuration, String language) {
        Configuration config = configuration != null ? configuration : new Configuration(resources.getConfiguration());
        config.setLocale(new Locale(language));
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
