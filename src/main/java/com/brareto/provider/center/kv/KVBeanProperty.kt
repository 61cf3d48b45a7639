package com.brareto.provider.center.kv

/**
 * A stored bean property; the class is the one in route.provider.data_storage.
 */
typealias KVBeanProperty<V> = com.brareto.route.provider.data_storage.KVBeanProperty<V>
