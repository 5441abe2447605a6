/*
 * Maps one element to a BigDecimal, so it can be written as a lambda.
 */
package com.selbelor.modules.extend.api.util;

import java.math.BigDecimal;

@FunctionalInterface
public interface ToBigDecimalFunction<T> {
    BigDecimal applyAsBigDecimal(T element);
}
