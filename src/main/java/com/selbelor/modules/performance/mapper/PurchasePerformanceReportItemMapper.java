package com.selbelor.modules.performance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.performance.dto.PurchasePerformanceReportItemDto;
import java.util.List;
import org.apache.ibatis.annotations.Param;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportItem;

/**
 * Mapper of PurchasePerformanceReportItem.
 */
public interface PurchasePerformanceReportItemMapper extends ElsBaseMapper<PurchasePerformanceReportItem> {

    /**
     * Rows of the given head, not deleted.
     */
    List<PurchasePerformanceReportItem> selectByMainId(@Param("mainId") String mainId);

    /**
     * Removes every row of the given head.
     */
    boolean deleteByMainId(@Param("mainId") String mainId);

    /**
     * Rows of the given head, returned as PurchasePerformanceReportItemDto instead of the entity
     * that selectByMainId returns.
     */
    List<PurchasePerformanceReportItemDto> selectItemByMainId(@Param("mainId") String mainId);
}
