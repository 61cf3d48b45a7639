/*
 * Joins the frame and sound contracts, so matching init, isPrepare, seekTo and release signatures
 * become one member each.
 */
package com.brareto.engine.avu.element.video.player

interface IPlayer : IFrameDecoder, ISoundDecoder {
}
