/*
 * Contract that submits the four supplier-side workflow actions on a tender: adjust suppliers,
 * confirm participation, cancel participation and confirm failed bidding. Every action takes the
 * same AdjustSupplierVO.
 */
package com.selbelor.modules.newbidding.service;

import com.selbelor.modules.newbidding.vo.AdjustSupplierVO;

public interface BiddingFlowService {
    /**
     * 调整供应商
     *
     * @param adjustSupplierVO
     */
    void submitAdjustSupplierFlow(AdjustSupplierVO adjustSupplierVO);

    /**
     * 确认参与
     *
     * @param adjustSupplierVO
     */
    void submitConfirmBidFlow(AdjustSupplierVO adjustSupplierVO);

    /**
     * 取消参与
     *
     * @param adjustSupplierVO
     */
    void submitCancelBidFlow(AdjustSupplierVO adjustSupplierVO);

    /**
     * 确认流标
     *
     * @param adjustSupplierVO
     */
    void submitFailureBidFlow(AdjustSupplierVO adjustSupplierVO);
}
