/*
 * Abstract callback with one handler for JSON parse failures and one for I/O failures.
 */
package com.melnovio.cherohealth.consumer.utils.countrypicker;

import java.io.IOException;

import org.json.JSONException;

public abstract class ExceptionCallback {

    public abstract void onJSONException(JSONException e);

    public abstract void onIOException(IOException e);

}
