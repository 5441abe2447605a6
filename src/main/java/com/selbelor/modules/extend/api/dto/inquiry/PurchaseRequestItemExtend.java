package com.selbelor.modules.extend.api.dto.inquiry;

import com.selbelor.modules.demand.api.dto.PurchaseRequestItemDTO;

/**
 * <p>需求申请单行项目
 */
public class PurchaseRequestItemExtend extends PurchaseRequestItemDTO {


}
