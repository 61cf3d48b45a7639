package com.brareto.route.provider.translate;

/**
 * What {@link TranslateProvider#translate} returns; no caller reads a field of it yet.
 */
public class TranslateResultBean {
}
