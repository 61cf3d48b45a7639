/*
 * Per-field value converter for export and import, reporting success and the converted value.
 */
package com.brareto.data_persistence.field_processor;

import java.lang.reflect.Field;

public interface FieldProcessor {
    ProcessedResult exportProcessing(Field f, Object target) ;
    ProcessedResult importProcessing(Field f, Object target);

}
