/*
 * Declares one no-argument call returning a sample-check count as an Integer.
 */
package com.selbelor.modules.supplier.rpc.service;

public interface SupplierInvokeSampleRpcService {
    /**
     * 异常采购样品检验统计
     * @return
     */
    Integer countAbnormalPurchaseSampleCheck();
}
