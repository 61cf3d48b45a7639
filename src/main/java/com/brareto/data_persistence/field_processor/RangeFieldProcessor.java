/*
 * Converts integer fields marked with @PercentValue to and from a 0–1 float, using the
 * annotation's min and max. Export clamps the value into [min, max] and scales it: with min 0 and
 * max 200, a value of 250 clamps to 200 and gives 1.0f. Import reverses this and truncates toward
 * zero, so 0.337f gives (int) 67.4 = 67. Fields without the annotation get a result with success
 * false.
 */
package com.brareto.data_persistence.field_processor;

import com.brareto.data_persistence.anno.PercentValue;

import java.lang.reflect.Field;

class RangeFieldProcessor implements FieldProcessor{
    @Override
    public ProcessedResult exportProcessing(Field f, Object value) {
        ProcessedResult ret = new ProcessedResult();
        PercentValue annotation = f.getAnnotation(PercentValue.class);
        if(annotation != null)
        {
            int min = annotation.min();
            int max = annotation.max();
            // The value must be an Integer here, and a Float on import, or the cast throws
            // ClassCastException.
            int validValue = ((Integer)value).intValue();
            if(validValue < min){
                validValue = min;
            }else if(validValue > max)
            {
                validValue = max;
            }
            ret.success = true;
            ret.instance = (validValue - min) * 1.0f / (max - min) ;
        }
        return ret;
    }

    @Override
    public ProcessedResult importProcessing(Field f, Object value) {
        ProcessedResult ret = new ProcessedResult();
        PercentValue annotation = f.getAnnotation(PercentValue.class);
        if(annotation != null)
        {
            int min = annotation.min();
            int max = annotation.max();
            float percentValue = ((Float)value).floatValue();
            ret.success = true;
            ret.instance = (int)(min + percentValue * (max - min)) ;
        }
        return ret;}
}
