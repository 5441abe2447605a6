package com.selbelor.modules.tender.common.serializer;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;
import com.alibaba.fastjson.serializer.SerializeWriter;

import java.lang.reflect.Type;
import java.math.BigDecimal;

/**
 * Writes a tender score as a plain number with the scale it was given (no exponent), by fastjson.
 */
public class CustomerFastJsonBigDecimalSerialize implements ObjectSerializer {

    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features) {
        SerializeWriter out = serializer.out;
        // A null value becomes JSON null.
        if (object == null) {
            out.writeNull();
        } else {
            // Written unquoted, so the JSON holds a number; toPlainString drops exponents and
            // keeps trailing zeros: 1E+2 is written as 100, and 2.50 stays 2.50.
            out.write(((BigDecimal) object).toPlainString());
        }
    }
}
