package com.brareto.network.optional.transmit;

/**
 * The stop flag of one download: the download sets it when it ends, and its monitor reads it.
 */
class RunningCallbackImpl implements RunningCallback {

    private volatile boolean finished;

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    @Override
    public boolean isFinish() {
        return finished;
    }
}
