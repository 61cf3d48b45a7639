package com.brareto.network.template.result;

/**
 * Subscriber that hands the whole answer (the envelope with its own fields) to onResult.
 */
public abstract class MainRawSubscriber<T extends MainBaseResult> extends MainSubscriber<T, T> {
}
