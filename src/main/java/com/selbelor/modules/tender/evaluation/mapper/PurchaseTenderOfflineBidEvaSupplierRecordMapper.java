package com.selbelor.modules.tender.evaluation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderOfflineBidEvaSupplierRecord;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Suppliers of an offline evaluation, by evaluation.
 */
public interface PurchaseTenderOfflineBidEvaSupplierRecordMapper extends ElsBaseMapper<PurchaseTenderOfflineBidEvaSupplierRecord> {

    /**
     * Bound as evaInfoId; a rename here needs the same rename in the mapped statement.
     */
    List<PurchaseTenderOfflineBidEvaSupplierRecord> selectByMainId(@Param("evaInfoId") String evaInfoId);

    void deleteByMainId(@Param("evaInfoId") String evaInfoId);
}
