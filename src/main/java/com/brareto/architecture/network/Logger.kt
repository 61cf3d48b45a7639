/*
 * Prints annotation-processor diagnostics through a Messager, prefixing each message with the
 * module and processor names. Errors and warnings are framed by runs of marker characters so they
 * stand out in build output.
 */
package com.brareto.architecture.network

import javax.annotation.processing.Messager
import javax.tools.Diagnostic

class Logger(
    private val moduleName: String,
    private val processorName: String,
    private val msg: Messager) {

    fun e(error: String) {
        msg.printMessage(Diagnostic.Kind.ERROR, "$moduleName::$processorName >>> XXXXXXXXXX $error XXXXXXXXXX")
    }

    fun i(info: String) {
        msg.printMessage(Diagnostic.Kind.NOTE, "$moduleName::$processorName >>> $info")
    }

    fun w(warning: String) {
        msg.printMessage(Diagnostic.Kind.WARNING, "$moduleName::$processorName >>> !!!!!!!!!! $warning !!!!!!!!!!")
    }

}
