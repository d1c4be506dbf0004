/*
 * Callback that takes a ListModel entry along with an untyped result list.
 */
package provider;

import java.util.List;

import model.ListModel;

public interface ResultListener {
    void onResult(ListModel.Entry entry, List result);
}
