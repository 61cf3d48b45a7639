package com.brareto.engine.avu.element.gif.decode

/**
 * The GIF blocks and their parser are the animation library's own (pure Java); only the frame,
 * whose library version decodes LZW in native code, and the decoder are this package's.
 */
typealias GifParser = com.github.penfeizhou.animation.gif.decode.GifParser
typealias ColorTable = com.github.penfeizhou.animation.gif.decode.ColorTable
typealias LogicalScreenDescriptor = com.github.penfeizhou.animation.gif.decode.LogicalScreenDescriptor
typealias ApplicationExtension = com.github.penfeizhou.animation.gif.decode.ApplicationExtension
typealias GraphicControlExtension = com.github.penfeizhou.animation.gif.decode.GraphicControlExtension
typealias ImageDescriptor = com.github.penfeizhou.animation.gif.decode.ImageDescriptor
