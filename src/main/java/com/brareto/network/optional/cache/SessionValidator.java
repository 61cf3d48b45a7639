/*
 * Declares one check that takes an OkHttp Response and returns a boolean.
 */
package com.brareto.network.optional.cache;

import okhttp3.Response;

public interface SessionValidator {

    boolean check(Response response);

}
