/*
 * fastjson serializer that writes a BigDecimal as a plain-notation string with trailing zeros
 * removed, e.g. 12.500 becomes "12.5" and 1E+2 becomes "100".
 */
package com.selbelor.modules.extend.api.util;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;

/**
 * BigDecimal数据类型转换（去除末尾无用的0）
 */
public class BigDecimalJsonFormat implements ObjectSerializer {

    @Override
    public void write(JSONSerializer jsonSerializer, Object object, Object fieldName, Type type, int feature) throws IOException {
        if (object instanceof BigDecimal) {
            BigDecimal bigDecimal = (BigDecimal) object;
            // toPlainString avoids the exponent form that stripTrailingZeros can produce.
            jsonSerializer.write(bigDecimal == null ? "" : bigDecimal.stripTrailingZeros().toPlainString());
        }
    }
}
