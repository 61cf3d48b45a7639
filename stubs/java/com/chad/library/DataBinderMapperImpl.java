/* Stand-in for the data binding mapper that the data binding compiler writes for BaseRecyclerViewAdapterHelper
 * (io.github.cymchad:BaseRecyclerViewAdapterHelper), which ships none: the library has no data binding layouts. */
package com.chad.library;

public class DataBinderMapperImpl extends com.brareto.architecture.DataBinderMapperImpl {
}
