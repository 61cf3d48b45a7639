/*
 * Saves the device log to a file, either every line or only errors. It runs a logcat dump, reads
 * its output line by line into a string, and then clears the log buffer.
 */
package com.brareto.wallpaper.utils

import com.brareto.utils_standard.util.FileIOUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object LogcatUtil {

    @Throws(IOException::class)
    fun saveAllLogs(logFilePath: String): Boolean {
        return FileIOUtils.writeFileFromString(logFilePath,readLogs("logcat -d"))
    }

    @Throws(IOException::class)
    fun saveErrorLogs(logFilePath: String): Boolean {
        // The filter *:E keeps only error priority and above, for every tag.
        return FileIOUtils.writeFileFromString(logFilePath,readLogs("logcat -d *:E"))
    }

    // 读取 logcat 输出后清空日志缓冲区
    @Throws(IOException::class)
    private fun readLogs(command:String):String{
        val process = Runtime.getRuntime().exec(command)
        val bufferedReader = BufferedReader(InputStreamReader(process.getInputStream()))
        val sb = StringBuilder()
        try {
            var line: String?
            while (bufferedReader.readLine().also { line = it } != null) {
                sb.append(line).append("\n")
            }
        } finally {
            bufferedReader.close()
            process.destroy()
        }
        // This runs only after the dump is fully read, so the cleared lines are already in the
        // returned text.
        Runtime.getRuntime().exec("logcat -c")
        return sb.toString()
    }
}
