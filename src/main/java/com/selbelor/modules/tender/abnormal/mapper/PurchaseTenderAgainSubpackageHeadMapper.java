/*
 * MyBatis-Plus mapper for re-subpackage heads that adds one lookup by subpackage id to the
 * inherited base operations.
 */
package com.selbelor.modules.tender.abnormal.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.abnormal.entity.PurchaseTenderAgainSubpackageHead;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 重新分包主表
 */
public interface PurchaseTenderAgainSubpackageHeadMapper extends ElsBaseMapper<PurchaseTenderAgainSubpackageHead> {

    PurchaseTenderAgainSubpackageHead queryAgainSubpackageBySubpackageId(@Param("subpackageId") String subpackageId);
}
