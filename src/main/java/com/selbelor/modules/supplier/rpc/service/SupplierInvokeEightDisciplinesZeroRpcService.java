/*
 * Declares one no-argument call returning a count as an Integer.
 */
package com.selbelor.modules.supplier.rpc.service;

public interface SupplierInvokeEightDisciplinesZeroRpcService {
    /**
     * 八大纪律数量统计
     * @return
     */
    Integer countEightDisciplinesZero();
}
