package com.selbelor.modules.performance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import java.util.List;
import org.apache.ibatis.annotations.Param;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportNormWeight;

/**
 * Mapper of PurchasePerformanceReportNormWeight.
 */
public interface PurchasePerformanceReportNormWeightMapper extends ElsBaseMapper<PurchasePerformanceReportNormWeight> {

    /**
     * Rows of the given head, not deleted.
     */
    List<PurchasePerformanceReportNormWeight> selectByMainId(@Param("mainId") String mainId);

    /**
     * Removes every row of the given head.
     */
    boolean deleteByMainId(@Param("mainId") String mainId);
}
