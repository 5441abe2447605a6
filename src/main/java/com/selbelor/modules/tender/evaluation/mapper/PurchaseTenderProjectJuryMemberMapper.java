package com.selbelor.modules.tender.evaluation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectJuryMember;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Members of a jury, by jury head or subpackage.
 */
public interface PurchaseTenderProjectJuryMemberMapper extends ElsBaseMapper<PurchaseTenderProjectJuryMember> {

    List<PurchaseTenderProjectJuryMember> selectByMainId(@Param("headId") String headId);

    /**
     * Takes the headId binding of selectByMainId and no other parameter.
     */
    void deleteByMainId(@Param("headId") String headId);

    List<PurchaseTenderProjectJuryMember> selectBySubpackageId(@Param("subpackageId") String subpackageId, @Param("checkType") String checkType);
}
