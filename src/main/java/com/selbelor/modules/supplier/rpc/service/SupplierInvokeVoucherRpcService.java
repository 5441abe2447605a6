package com.selbelor.modules.supplier.rpc.service;

import java.util.Date;
import java.util.List;

/**
 * Rpc接口: finance
 */
public interface SupplierInvokeVoucherRpcService {

    /**
     * 根据传入的日期查询该日期内付款的账户
     * @param startTime
     * @param endTime
     * @return
     */
    List<String> selectVoucherElsAccount(Date startTime, Date endTime);
}
