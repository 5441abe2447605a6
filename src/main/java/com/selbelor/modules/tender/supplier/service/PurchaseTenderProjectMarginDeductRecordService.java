/*
 * Declares the service for purchase tender margin deduction records. They are listed or deleted by
 * mainId, or fetched with a MyBatis-Plus QueryWrapper.
 */
package com.selbelor.modules.tender.supplier.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.supplier.entity.PurchaseTenderProjectMarginDeductRecord;
import java.util.List;

public interface PurchaseTenderProjectMarginDeductRecordService extends IService<PurchaseTenderProjectMarginDeductRecord> {

    List<PurchaseTenderProjectMarginDeductRecord> selectByMainId(String mainId);

    void deleteByMainId(String mainId);

    /**
     * Takes no Page and returns a plain List rather than an IPage.
     */
    List<PurchaseTenderProjectMarginDeductRecord> queryTenderPage(QueryWrapper<PurchaseTenderProjectMarginDeductRecord> queryWrapper);
}
