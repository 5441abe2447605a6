package com.selbelor.modules.tender.evaluation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectJuryMemberRecord;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Drawn experts of a jury, by jury head or subpackage.
 */
public interface PurchaseTenderProjectJuryMemberRecordsMapper extends ElsBaseMapper<PurchaseTenderProjectJuryMemberRecord> {

    List<PurchaseTenderProjectJuryMemberRecord> selectByMainId(@Param("headId") String headId);

    /**
     * Takes confirmStatus with the subpackage; unlike the jury member query it takes no check
     * type.
     */
    List<PurchaseTenderProjectJuryMemberRecord> selectBySubpackageId(@Param("subpackageId") String subpackageId, @Param("confirmStatus") String confirmStatus);
}
