package com.selbelor.modules.performance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import java.util.List;
import org.apache.ibatis.annotations.Param;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportSupplier;

/**
 * Mapper of PurchasePerformanceReportSupplier.
 */
public interface PurchasePerformanceReportSupplierMapper extends ElsBaseMapper<PurchasePerformanceReportSupplier> {

    /**
     * Rows of the given head, not deleted.
     */
    List<PurchasePerformanceReportSupplier> selectByMainId(@Param("mainId") String mainId);

    /**
     * Removes every row of the given head.
     */
    boolean deleteByMainId(@Param("mainId") String mainId);
}
