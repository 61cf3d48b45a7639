/*
 * Keeps the last color and forwards each onColor call, with its flags unchanged, to every
 * registered observer in subscription order. Null observers are ignored on subscribe and
 * unsubscribe.
 */
package com.brareto.effectui.normalview.hsv_color_wheel;

import java.util.ArrayList;
import java.util.List;

class ColorObservableEmitter implements ColorObservable {

    private int color;

    /**
     * A plain list, so subscribing one observer twice gets it notified twice, and each unsubscribe
     * removes one entry.
     */
    private List<ColorObserver> observers = new ArrayList<>();

    @Override
    public void subscribe(ColorObserver observer) {
        if (observer == null) {
            return;
        }
        observers.add(observer);
    }

    @Override
    public void unsubscribe(ColorObserver observer) {
        if (observer == null) {
            return;
        }
        observers.remove(observer);
    }

    @Override
    public int getColor() {
        return color;
    }

    void onColor(int color, boolean fromUser, boolean shouldPropagate) {
        // The color is stored before notifying, so getColor already returns the new value inside
        // callbacks.
        this.color = color;
        for (ColorObserver observer : observers) {
            observer.onColor(color, fromUser, shouldPropagate);
        }
    }
}
