/*
 * Read side of a color source: observers can register and unregister, and the latest color can be
 * read.
 */
package com.brareto.effectui.normalview.hsv_color_wheel;

public interface ColorObservable {

    void subscribe(ColorObserver observer);

    void unsubscribe(ColorObserver observer);

    int getColor();

}
