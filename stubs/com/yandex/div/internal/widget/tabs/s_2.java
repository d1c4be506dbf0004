// Stand-in for the tabs helper of the layout engine shipped inside the ads SDK (not served), under the name the code uses.
package com.yandex.div.internal.widget.tabs;

public interface s_2 {
}
