/*
 * Combines bound display and preview behaviour with a replaceable render view.
 */
package com.brareto.engine.avu.widget

interface IAVUContainerView : IAVUBoundView, IAVUPreviewView{

    var renderView: IAVUPreviewRenderView?

}
