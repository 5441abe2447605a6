/*
 * String codes for message-queue business types, written in camelCase such as "xsOrder".
 */
package com.selbelor.modules.other.api.constant;

public interface MqBusinessTypeConstant {
    String XS_ORDER = "xsOrder";

    String PRODUCT_SKU_MSG = "productSkuMsg";

    String RETURN_ORDER = "returnOrder";
}
