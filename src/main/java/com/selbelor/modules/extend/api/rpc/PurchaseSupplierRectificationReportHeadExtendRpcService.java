package com.selbelor.modules.extend.api.rpc;

import com.selbelor.modules.extend.api.dto.PurchaseSupplierRectificationReportHeadDTO;

import java.util.List;

/**
 * @description: 供应商整改报告
 *
 */
public interface PurchaseSupplierRectificationReportHeadExtendRpcService {

    /**
     * 根据供应商代码、渠道账号获取解决措施
     *
     * @param elsSubAccount      供应商elsAccount
     * @param elsAccount 渠道账号
     * @return {@link List}<{@link PurchaseSupplierRectificationReportHeadDTO}>
     */
    List<PurchaseSupplierRectificationReportHeadDTO> getSupplierRectificationReport(String elsSubAccount, String elsAccount);
}
