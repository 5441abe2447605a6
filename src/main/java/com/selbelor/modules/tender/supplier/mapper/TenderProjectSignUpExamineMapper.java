package com.selbelor.modules.tender.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSignUpExamine;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Examinations (with their rejections) of a supplier's sign-up, by sign-up.
 */
public interface TenderProjectSignUpExamineMapper extends ElsBaseMapper<TenderProjectSignUpExamine> {

    /**
     * Deletes every examination under the sign-up given as headId.
     */
    void deleteByMainId(@Param("headId") String headId);

    List<TenderProjectSignUpExamine> selectByMainId(@Param("headId") String headId);

    /**
     * Batch form of selectByMainId, bound as headIds.
     */
    List<TenderProjectSignUpExamine> selectByMainIds(@Param("headIds") List<String> headIds);
}
