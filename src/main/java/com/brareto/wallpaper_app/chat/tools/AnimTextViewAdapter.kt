/*
 * Reveals text a little at a time, typewriter style, into either a TextView or a MutableLiveData,
 * depending on which constructor was used. startTextAnim launches one coroutine on the given
 * lifecycle scope. It appends random-sized chunks at random intervals and shows an underscore
 * cursor until the end is reached. Each new call cancels any running animation first.
 * stopTextAnimAndShowAll cancels the job and writes the full text saved by the last start call.
 */
package com.brareto.wallpaper_app.chat.tools

import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.random.Random

class AnimTextViewAdapter {

    /**
     * Each frame waits minTimeInterval plus a random extra below timeIncrementInterval, so 50 to
     * 199 ms with these defaults. Each step adds minTextStep plus a random 0 to
     * textStepIncrementInterval-1 characters, so 1 to 10.
     */
    var minTimeInterval = 50L
    var timeIncrementInterval = 150L
    var minTextStep = 1
    var textStepIncrementInterval = 10


    private var textLiveData: MutableLiveData<String>? = null
    var repeatForever = false
    private var totalText = ""

    private var lifecycleScope: LifecycleCoroutineScope? = null
    private var textView: TextView? = null

    private var animJob: Job? = null

    constructor(
        lifecycleScope: LifecycleCoroutineScope,
        textView: TextView
    ) {
        this.lifecycleScope = lifecycleScope
        this.textView = textView
    }


    constructor(
        lifecycleScope: LifecycleCoroutineScope,
        textLiveData: MutableLiveData<String>
    ) {
        this.lifecycleScope = lifecycleScope
        this.textLiveData = textLiveData
    }


    fun startTextAnim(text: String?) {
        if (text == null) {
            return
        }
        this.totalText = text
        lifecycleScope?.let {
            if(this.animJob?.isActive == true){
                this.animJob?.cancel()
            }
            // launchWhenResumed pauses the loop while the lifecycle is below RESUMED, so no frames
            // are pushed while the screen is not resumed.
            this.animJob = it.launchWhenResumed {
                var index = 0
                if (repeatForever) {
                    // Restart from the beginning each time the whole text has been shown
                    while (true) {
                        // Example: a 12-character text with draws of 4 then 9 first shows 4
                        // characters plus "_". It then clamps 13 to 12 and shows the whole text.
                        index += (minTextStep + Random.nextInt(textStepIncrementInterval))
                        if (index >= text.length) {
                            index = text.length
                        }
                        var value = text.substring(0, index)
                        if (index == text.length) {
                            value += ""
                            // Resetting to 0 makes the next frame start again from a short prefix,
                            // so the text keeps looping until the job is cancelled.
                            index = 0
                        } else {
                            value += "_"
                        }
                        textLiveData?.value = value
                        textView?.text = value
                        delay(minTimeInterval + Random.nextLong(timeIncrementInterval))
                    }
                } else {
                    while (index < text.length) {
                        index += (minTextStep + Random.nextInt(textStepIncrementInterval))
                        if (index >= text.length) {
                            index = text.length
                        }
                        var value = text.substring(0, index)
                        if (index == text.length) {
                            value += ""
                        } else {
                            value += "_"
                        }
                        textLiveData?.value = value
                        textView?.text = value
                        delay(minTimeInterval + Random.nextLong(timeIncrementInterval))
                    }
                }
            }

        }

    }


    fun stopTextAnimAndShowAll(){
        if(this.animJob?.isActive == true){
            animJob?.cancel()
        }
        textLiveData?.value = totalText
        textView?.text = totalText
    }

}
