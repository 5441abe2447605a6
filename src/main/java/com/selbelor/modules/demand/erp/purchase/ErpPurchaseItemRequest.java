package com.selbelor.modules.demand.erp.purchase;

import lombok.Data;

/**
 * Plain field holder for one request line; every value, quantity and date included, is kept as a
 * string exactly as received, so no parsing or range check happens here.
 */
@Data
public class ErpPurchaseItemRequest {
    /**
     * 【FBK14】订单行状态
     * 01 生成采购请求 08下达
     */
    private String itemStatus;
    /**
     *【ZFH_MATERIAL】物料号
     */
    private String materialNumber;
    /**
     *【MENGE】
     */
    private String repertoryQuantity;
    /**
     *【FRGDT】货物要求收货日期
     */
    private String deliveryDate;
    /**
     *【LGORT】库存地点
     */
    private String storageLocation;
    /**
     *【FBK6】 ERP行号
     */
    private String fbk6;
    /**
     *【FBK7】 项目编号
     */
    private String fbk7;
    /**
     *【FBK8】 项目代码
     */
    private String fbk8;
    /**
     *【FBK9】 需求计划行号
     */
    private String fbk9;
    /**
     *【FLD】 附件
     */
    private String fj;

}
