/*
 * Declares the service for purchase tender margin refunds. They are selected by mainId and refund
 * type, or by subpackage, status and refund type, and deleted by mainId.
 */
package com.selbelor.modules.tender.supplier.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.supplier.entity.PurchaseTenderProjectRefund;
import java.util.List;

public interface PurchaseTenderProjectRefundService extends IService<PurchaseTenderProjectRefund> {

    List<PurchaseTenderProjectRefund> selectByMainId(String mainId, String refundType);

    void deleteByMainId(String mainId);

    List<PurchaseTenderProjectRefund> selectBySubpackageId(String subpackageId, String status, String refundType);

    /**
     * Like the deduction record service, this returns a plain List from a QueryWrapper without
     * paging.
     */
    List<PurchaseTenderProjectRefund> queryTenderPage(QueryWrapper<PurchaseTenderProjectRefund> queryWrapper);
}
