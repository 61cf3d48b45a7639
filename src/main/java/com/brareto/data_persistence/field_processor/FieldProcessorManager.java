/*
 * Rewrites an object's fields by passing each field value that FieldUtils.eachField reports
 * through the registered FieldProcessor instances, newest first. The first result with success set
 * is written back into the field and ends the search, so later registrations override earlier
 * ones. A field that no processor handles keeps its value. Export and import share this path and
 * differ only in which processor method they call.
 */
package com.brareto.data_persistence.field_processor;

import com.brareto.data_persistence.FieldUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FieldProcessorManager {
    private final List<FieldProcessor> processorList;

    public FieldProcessorManager() {
        // RangeFieldProcessor sits at index 0, so it is tried only after every processor added
        // later has declined.
        processorList = new ArrayList<>();

        //放入默认的处理器
        processorList.add(new RangeFieldProcessor());
    }

    public void exportProcessField(Object target) throws IllegalAccessException {
        FieldUtils.eachField(target, (instance, field, value) ->{
            for(int i = processorList.size()-1; i >=0; i--)
            {
                //按照注册的顺序，倒序处理
                FieldProcessor fieldProcessor = processorList.get(i);
                field.setAccessible(false);
                ProcessedResult result = fieldProcessor.exportProcessing(field, value);
                // Access is switched on only after the processor runs and right before set, so the
                // write can reach private fields.
                field.setAccessible(true);
                //处理完成后 跳出循环
                if(result.success)
                {
                    field.set(instance, result.instance);
                    break;
                }
            }
        });
    }

    public void importProcessField(Object target) throws IllegalAccessException {
        FieldUtils.eachField(target, (instance, field, value) ->{
            for(int i = processorList.size()-1; i >=0; i--)
            {
                //按照注册的顺序，倒序处理
                FieldProcessor fieldProcessor = processorList.get(i);
                field.setAccessible(false);
                ProcessedResult result = fieldProcessor.importProcessing(field, value);
                field.setAccessible(true);
                //处理完成后 跳出循环
                if(result.success)
                {
                    field.set(instance, result.instance);
                    break;
                }
            }
        });
    }

    //提供给外部注册处理器
    public void addFieldProcessor(FieldProcessor fieldProcessor) {
        if(fieldProcessor != null)
            processorList.add(fieldProcessor);
    }
}
