package com.selbelor.modules.tender.notice.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.notice.entity.PurchaseTenderNoticeHead;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Notices of the tender subpackages, by subpackage, type and status.
 */
public interface PurchaseTenderNoticeHeadMapper extends ElsBaseMapper<PurchaseTenderNoticeHead> {

    List<PurchaseTenderNoticeHead> selectBySubpackageId(@Param("subpackageId") String subpackageId, @Param("noticeType") String noticeType,
                                                        @Param("noticeStatus") String noticeStatus);
}
