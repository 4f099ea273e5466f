package com.meldelia.levelup.ui.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.meldelia.levelup.core.net.JsonElementRequestBody;
import com.meldelia.levelup.core.util.UtilityClassException;

/**
 * Reads a form: each {@link EditText} whose tag is a string is a field, the tag its JSON key.
 */
public final class FormUtils {

    /**
     * Hidden constructor.
     */
    private FormUtils() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @param form the form's root view.
     * @param rootKey the body's root key.
     * @return the body {rootKey: {tag: text, ...}}.
     */
    public static JsonElementRequestBody toBody(final View form, final String rootKey) {
        return toBody(form, rootKey, new JsonObject());
    }

    /**
     * @param form the form's root view.
     * @param rootKey the body's root key.
     * @param fields the fields sent beside the form's; the form's are added to it.
     * @return the body {rootKey: {tag: text, ..., fields}}.
     */
    public static JsonElementRequestBody toBody(final View form, final String rootKey,
            final JsonObject fields) {
        // The form's fields go into the caller's object, so a tag equal to one of its keys
        // replaces the value it held.
        collect(form, fields);
        final JsonObject body = new JsonObject();
        body.add(rootKey, fields);
        return new JsonElementRequestBody(body);
    }

    /**
     * Adds the tagged fields in a view's tree.
     *
     * @param view the view.
     * @param fields the fields read so far.
     */
    private static void collect(final View view, final JsonObject fields) {
        // A text field counts only when its tag is a String; untagged fields, or fields with tags
        // of other types, are skipped.
        if (view instanceof EditText && view.getTag() instanceof String) {
            // Children are visited depth-first in child order, so when two fields share a tag, the
            // later field's text wins.
            fields.addProperty((String) view.getTag(), ((EditText) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) view;
            // The child count is read on each pass, so the loop follows the tree as it stands at
            // this call.
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), fields);
            }
        }
    }
}
