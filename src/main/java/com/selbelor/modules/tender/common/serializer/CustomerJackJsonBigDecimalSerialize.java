package com.selbelor.modules.tender.common.serializer;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.math.BigDecimal;

/**
 * Writes a tender score as a plain number with the scale it was given (no exponent), by Jackson.
 */
public class CustomerJackJsonBigDecimalSerialize extends JsonSerializer<BigDecimal> {

    @Override
    public void serialize(BigDecimal value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        // A null value becomes JSON null.
        if (value == null) {
            gen.writeNull();
        } else {
            // writeNumber with text emits it unquoted, so 1E+3 appears as 1000 and 5.00 keeps both
            // zeros.
            gen.writeNumber(value.toPlainString());
        }
    }
}
