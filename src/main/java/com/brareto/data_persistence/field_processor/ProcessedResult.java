/*
 * Outcome of one processor call; the no-arg constructor leaves success false, which means the
 * field was not handled.
 */
package com.brareto.data_persistence.field_processor;

public class ProcessedResult {
    public boolean success;
    public Object  instance;

    public ProcessedResult() {
    }

    public ProcessedResult(boolean success, Object instance) {
        this.success = success;
        this.instance = instance;
    }
}
