/*
 * MyBatis-Plus mapper for subpackage termination heads that adds one lookup by subpackage id to
 * the inherited base operations.
 */
package com.selbelor.modules.tender.abnormal.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.abnormal.entity.PurchaseTenderSubpackageTerminateHead;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 分包终止信息主表
 */
public interface PurchaseTenderSubpackageTerminateHeadMapper extends ElsBaseMapper<PurchaseTenderSubpackageTerminateHead> {

    PurchaseTenderSubpackageTerminateHead selectBySubpackageId(@Param("subpackageId") String subpackageId);
}
