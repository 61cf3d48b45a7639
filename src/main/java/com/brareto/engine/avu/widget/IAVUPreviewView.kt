/*
 * Common preview contract: the project to render, the GL surface it draws into, the Android view
 * shown, and an optional preview width.
 */
package com.brareto.engine.avu.widget

import android.view.View
import com.brareto.engine.avu.engine.AVUProject
import com.brareto.engine.base.render.GLSurface

/**
 * 预览的view
 */
interface IAVUPreviewView {

    var mAVUProject: AVUProject?

    val glSurface: GLSurface<*>

    val view: View

    var targetPreviewWidth: Int?
}
