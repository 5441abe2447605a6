/*
 * MyBatis mapper for SaleTenderEvaClarificationHead, adding one update keyed by
 * evaClarificationId.
 */
package com.selbelor.modules.tender.clarification.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.clarification.entity.SaleTenderEvaClarificationHead;

import java.util.Date;

import org.apache.ibatis.annotations.Param;

/**
 * 供应商回复评委质疑记录
 */
public interface SaleTenderEvaClarificationHeadMapper extends ElsBaseMapper<SaleTenderEvaClarificationHead> {

    void updateFileClarificationEndTimeByEvaClarificationId(@Param("evaClarificationId") String evaClarificationId,
                                                            @Param("fileClarificationEndTime") Date fileClarificationEndTime);
}
