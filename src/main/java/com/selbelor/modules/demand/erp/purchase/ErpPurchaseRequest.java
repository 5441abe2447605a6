/*
 * Header of a purchase request exchanged with the ERP: request number, type, apply date, head id
 * and its item rows.
 */
package com.selbelor.modules.demand.erp.purchase;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class ErpPurchaseRequest {


    /**
     *【BANFN】请购单
     */
    private String requestNumber;
    private String requestType;
    /**
     *【ZFH_BUS】业务类型
     */
    private String requestTypeName;
    private String applyDate;
    private String headId;
    /**
     * Starts empty, so rows can be added without creating the list first.
     */
    private List<ErpPurchaseItemRequest> itemList=new ArrayList<>();
}
