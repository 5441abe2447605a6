/*
 * Holds the field-name strings for supplier code and bank code.
 */
package com.selbelor.modules.extend.supplier.constants;

public interface ImportExtConstant {


    String FIELD_SUPPLIER_CODE = "supplierCode";

    String FIELD_BANK_CODE = "bankCode";

}
