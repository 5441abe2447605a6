/*
 * Service for offline evaluation supplier records, adding to IService CRUD a list lookup by
 * evaluation info id and a delete keyed by a record id.
 */
package com.selbelor.modules.tender.evaluation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderOfflineBidEvaSupplierRecord;

import java.util.List;

/**
 * @Description: 线下定标-供应商记录表
 */
public interface PurchaseTenderOfflineBidEvaSupplierRecordService extends IService<PurchaseTenderOfflineBidEvaSupplierRecord> {

    /**
     * Returns a list, so one evaluation info id can match several supplier records.
     */
    List<PurchaseTenderOfflineBidEvaSupplierRecord> selectByEvaInfoId(String evaInfoId );

    void deleteByMainId(String recordId);
}
