package com.brareto.engine.avu;

/** This module has no data binding layouts. */
public class DataBinderMapperImpl extends com.brareto.architecture.DataBinderMapperImpl {
}
