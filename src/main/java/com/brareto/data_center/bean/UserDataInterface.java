package com.brareto.data_center.bean;

/**
 * The signed-in user's data, as {@link com.brareto.data_center.engine.DataCenter} hands it out.
 */
public interface UserDataInterface {

    /**
     * The login token, or null when nobody is signed in.
     */
    String getToken();
}
