/*
 * Adapter that turns byte progress into a whole percentage; onError and onProgressPercent do
 * nothing unless overridden.
 */
package com.brareto.network.optional.transmit;

public abstract class SimpleTransmitCallback implements TransmitCallback{

    @Override
    public void onProgress(long current, long total) {
        // Needs total above zero; 512 of 2048 gives 51200 / 2048 = 25.
        onProgressPercent((int) (current*100/total));
    }

    @Override
    public void onError(Exception e) {

    }

    public void onProgressPercent(int percent){

    }
}
