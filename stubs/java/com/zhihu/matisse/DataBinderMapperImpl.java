/* Stand-in for the data binding mapper of the Matisse fork (com.zhihu.matisse), which the data binding compiler
 * writes for the fork and which is not in the tree: it maps none of the fork's layouts yet. */
package com.zhihu.matisse;

public class DataBinderMapperImpl extends com.brareto.architecture.DataBinderMapperImpl {
}
