package com.selbelor.modules.extend.api.util;

import com.alibaba.fastjson.serializer.ValueFilter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatValueFilter implements ValueFilter {
    /**
     * SimpleDateFormat is not thread-safe, and this single instance is shared by every use of the
     * filter, so each use locks it.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public Object process(Object obj, String name, Object val) {

        // Null values of any field become "" so the key still appears in output.
        if (val == null) {
            return "";
        }

        if (val instanceof Date) {
            synchronized (dateFormat) {
                return dateFormat.format(val);
            }
        } else {
            return val;
        }
    }
}
