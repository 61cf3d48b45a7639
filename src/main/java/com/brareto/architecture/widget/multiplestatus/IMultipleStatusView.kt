package com.brareto.architecture.widget.multiplestatus

/**
 * A view that shows one of its status views at a time.
 */
interface IMultipleStatusView {

    enum class Status { Init, Loading, Empty, Error, Content }

    fun setStatus(status: Status)
}
