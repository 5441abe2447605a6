/*
 * Mapper for opening-setting head rows with two lookups: a list filtered by subpackage id and the
 * three tender flags, and a single row found by one id.
 */
package com.selbelor.modules.tender.openbid.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.openbid.entity.PurchaseTenderProjectOpenSettingHead;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PurchaseTenderProjectOpenSettingHeadMapper extends ElsBaseMapper<PurchaseTenderProjectOpenSettingHead> {

    List<PurchaseTenderProjectOpenSettingHead> selectByMainId(@Param("subpackageId") String subpackageId,
                                                              @Param("checkType")String checkType,
                                                              @Param("processType")String processType,
                                                              @Param("currentStep")String currentStep);

    /**
     * Returns a single head, so the statement behind it must match at most one row; if it matches
     * more, MyBatis throws TooManyResultsException.
     */
    PurchaseTenderProjectOpenSettingHead selectBySubpackageId(String mainId);
}
