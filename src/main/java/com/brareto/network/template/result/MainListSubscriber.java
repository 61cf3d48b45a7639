package com.brareto.network.template.result;

import java.util.List;

/**
 * Subscriber of a main-backend list: onResult gets the items of list.
 */
public abstract class MainListSubscriber<T> extends MainSubscriber<ResultList<T>, List<T>> {
}
