/*
 * Fastjson serializer that writes Date values as yyyy-MM-dd HH:mm:ss text and passes every other
 * value back to the serializer unchanged.
 */
package com.selbelor.modules.extend.api.serializer;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期按 yyyy-MM-dd HH:mm:ss 格式序列化
 */
public class FastCustomDateSerializer implements ObjectSerializer {

    /**
     * One SimpleDateFormat is shared by all calls, and it is not thread-safe, hence the lock
     * below.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        if (object instanceof Date) {
            String text;
            synchronized (dateFormat) {
                text = dateFormat.format((Date) object);
            }
            serializer.write(text);
        } else {
            // Null and non-Date values land here, since instanceof is false for null.
            serializer.write(object);
        }
    }
}
