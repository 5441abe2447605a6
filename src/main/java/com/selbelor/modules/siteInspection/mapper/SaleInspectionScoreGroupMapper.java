/*
 * Declares MyBatis mapper operations for SaleInspectionScoreGroup rows, keyed by a parent id, plus
 * an update of the score type.
 */
package com.selbelor.modules.siteInspection.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.siteInspection.entity.SaleInspectionScoreGroup;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 现场检验表单-检验报告评分分组表
 */
public interface SaleInspectionScoreGroupMapper extends ElsBaseMapper<SaleInspectionScoreGroup> {

    boolean deleteByMainId(String mainId);

    List<SaleInspectionScoreGroup> selectByMainId(String mainId);

    int updateScoreType(@Param("headId") String headId, @Param("elsSubAccount") String elsSubAccount, @Param("scoreType") String scoreType);

}
