/*
 * Two interface constants, implicitly public static final, shared with implementers.
 */
package com.brareto.network.annotation;

public interface Constant {
    //生成类的类名后缀
    String GEN_CLASS_SUFFIX = "$$Gen";
    //生成类中被拓展的方法的后缀
    String ENHANCE_METHOD_SUFFIX = "$$enhance";
}
