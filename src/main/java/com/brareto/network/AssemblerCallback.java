/*
 * Single callback that turns a service interface and its Config into an instance.
 */
package com.brareto.network;

import com.brareto.network.config.Config;

public interface AssemblerCallback<T> {
    T assembleComplete(Class<T> interfaceCls, Config config);
}
