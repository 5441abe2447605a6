package com.selbelor.modules.extend.api.service.zkErp;

import com.selbelor.modules.extend.api.enums.ZkOpEnum;

public interface SrmToZkErpService {

    /**
     * 校验该订单编号在erp系统中是否存在
     * @param purchaseNumber
     * @return
     */
    Boolean checkOrder(String purchaseNumber);

    /**
     * 订单行对应的操作
     * @param outTaskCode 订单行关联行号
     * @param opEnum 操作类型
     * @return
     */
    Boolean operateOrderLine(String outTaskCode,  ZkOpEnum opEnum);

    /**
     * 推送订单到erp
     * @param businessId 订单id
     * @param operation 操作类型
     */
    void pushOrder(String businessId, String operation);
    /**
     * 推送供应商对应ERP的信息到erp
     * @param supplierCode 供应商
     *
     */
    String pushSupplier(String supplierCode);
    /**
     * 推送对账申请单至erp
     * @param applyNumber 对账申请单编号
     */
    void pushPaymentApply(String applyNumber);

    /**
     * 推送付款单至erp
     * @param paymentNumber 付款编号
     */
    void pushPayment(String paymentNumber);

    /**
     * 该供应商是否是ZK ERP对接的供应商
     * @param supplierCode
     * @return
     */
    Boolean isZk(String supplierCode);

}
