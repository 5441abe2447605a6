package com.selbelor.modules.report.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Param;
import com.selbelor.modules.report.entity.PurchaseQualityDetailReport;

public interface PurchaseQualityDetailReportMapper extends ElsBaseMapper<PurchaseQualityDetailReport> {

    /**
     * Runs the caller's whole statement as given. It must return at most one row.
     */
    @Select("${sql}")
    String getNormBaseVale(@Param("sql") String sql);
}
