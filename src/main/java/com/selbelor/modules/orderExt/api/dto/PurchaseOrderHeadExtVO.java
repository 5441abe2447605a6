/*
 * Adds one field, sapOrderNumber, to the inherited purchase order head data, with a plain getter
 * and setter.
 */
package com.selbelor.modules.orderExt.api.dto;

import com.selbelor.common.aspect.annotation.FieldDescribe;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;

public class PurchaseOrderHeadExtVO extends PurchaseOrderHeadDTO {
    /**sap订单号*/
    @FieldDescribe(name ="sap订单号")
    private String sapOrderNumber;


    public String getSapOrderNumber() {
        return sapOrderNumber;
    }

    /**
     * Stores the value as given, with no check, so null or empty values are kept unchanged.
     */
    public void setSapOrderNumber(String sapOrderNumber) {
        this.sapOrderNumber = sapOrderNumber;
    }
}
