/*
 * Adds the module and processor names to annotation-processor diagnostics and reports them through
 * the Messager as errors, notes or warnings; errors and warnings are framed by runs of marker
 * characters.
 */
package com.brareto.architecture.provider

import javax.annotation.processing.Messager
import javax.tools.Diagnostic

internal class Logger(private val moduleName: String, private val processorName: String, private val msg: Messager) {
    fun e(error: String) {
        // A message of ERROR kind makes the compiler report the compilation as failed.
        msg.printMessage(Diagnostic.Kind.ERROR, "" + moduleName + "::" + processorName + " >>> XXXXXXXXXX " + error + " XXXXXXXXXX")
    }

    fun i(info: String) {
        msg.printMessage(Diagnostic.Kind.NOTE, "" + moduleName + "::" + processorName + " >>> " + info)
    }

    fun w(warning: String) {
        msg.printMessage(Diagnostic.Kind.WARNING, "" + moduleName + "::" + processorName + " >>> !!!!!!!!!! " + warning + " !!!!!!!!!!")
    }
}
