/*
 * Contract for binding an ElementModel to an Android View. matches tells whether a binder handles
 * a model. The other methods prepare a model for a PropertyKey and bind or unbind a view with a
 * RequestSpec.
 */
package app.view.binding;

import request.RequestSpec;

import android.view.View;

import query.PropertyKey;

import app.model.ElementModel;

public interface ViewBinder {
    boolean matches(ElementModel model);

    void preprocess(ElementModel model, PropertyKey key);

    void beforeBindView(RequestSpec theme, View view, ElementModel model);

    void bindView(RequestSpec theme, View view, ElementModel model);

    void unbindView(RequestSpec theme, View view, ElementModel model);
}
