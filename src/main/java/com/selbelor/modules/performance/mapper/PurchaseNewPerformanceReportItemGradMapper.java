package com.selbelor.modules.performance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import java.util.List;
import org.apache.ibatis.annotations.Param;
import com.selbelor.modules.performance.entity.PurchaseNewPerformanceReportItemGrad;

/**
 * Mapper of PurchaseNewPerformanceReportItemGrad.
 */
public interface PurchaseNewPerformanceReportItemGradMapper extends ElsBaseMapper<PurchaseNewPerformanceReportItemGrad> {

    /**
     * Rows of the given head, not deleted.
     */
    List<PurchaseNewPerformanceReportItemGrad> selectByMainId(@Param("mainId") String mainId);

    /**
     * Removes every row of the given head.
     */
    boolean deleteByMainId(@Param("mainId") String mainId);
}
