/*
 * Writes an object as Gson JSON text into the given file and returns that same file. Reading
 * parses the file's text back into the requested class.
 */
package com.brareto.brareto_datapersistance;

import com.google.gson.Gson;
import com.brareto.data_persistence.Serializer;
import com.brareto.utils_standard.util.FileIOUtils;

import java.io.File;

public class JsonSerializer implements Serializer {
    @Override
    public File serializeProcess(File file, Object instance) {
        // getBytes encodes with the platform default charset.
        String json = new Gson().toJson(instance);
        FileIOUtils.writeFileFromBytesByStream(file, json.getBytes());
        return file;
    }

    @Override
    public <T> T deserializeProcess(File file, Class<T> clsInstance) {
        String content = FileIOUtils.readFile2String(file);
        return new Gson().fromJson(content, clsInstance);
    }
}
