/*
 * Registers a full-screen element with its project when created, passing position 0 to addElement.
 */
package com.brareto.wallpaper.inter.impl

import com.brareto.engine.avu.element.AVUElement
import com.brareto.engine.avu.engine.AVUProject

class BackgroundElementImpl(
    avuElement:AVUElement<*,*>,
    avuProject:AVUProject
): FullScreenElementImpl(avuElement,avuProject) {

    override fun onCreate() {
        // Only this call runs on creation, because super.onCreate is not called.
        avuProject.addElement(0,avuElement)
    }
}
