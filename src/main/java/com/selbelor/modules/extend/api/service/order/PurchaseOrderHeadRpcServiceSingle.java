/*
 * Declares one batch update of prepay data on purchase order heads.
 */
package com.selbelor.modules.extend.api.service.order;

import com.selbelor.modules.extend.api.dto.order.PurchaseOrderHeadSingleDTO;

import java.util.List;

/**
 * 采购订单操作类
 */
public interface PurchaseOrderHeadRpcServiceSingle {
    void updatePrePay(List<PurchaseOrderHeadSingleDTO> PurchaseOrderHeadExten);

}
