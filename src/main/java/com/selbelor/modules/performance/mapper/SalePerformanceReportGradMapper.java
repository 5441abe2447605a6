package com.selbelor.modules.performance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import java.util.List;
import org.apache.ibatis.annotations.Param;
import com.selbelor.modules.performance.entity.SalePerformanceReportGrad;

/**
 * Mapper of SalePerformanceReportGrad.
 */
public interface SalePerformanceReportGradMapper extends ElsBaseMapper<SalePerformanceReportGrad> {

    /**
     * Rows of the given head, not deleted.
     */
    List<SalePerformanceReportGrad> selectByMainId(@Param("mainId") String mainId);

    /**
     * Removes every row of the given head.
     */
    boolean deleteByMainId(@Param("mainId") String mainId);
}
