package com.selbelor.modules.performance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import java.util.List;
import org.apache.ibatis.annotations.Param;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportItemGrad;

/**
 * Mapper of PurchasePerformanceReportItemGrad.
 */
public interface PurchasePerformanceReportItemGradMapper extends ElsBaseMapper<PurchasePerformanceReportItemGrad> {

    /**
     * Rows of the given head, not deleted.
     */
    List<PurchasePerformanceReportItemGrad> selectByMainId(@Param("mainId") String mainId);

    /**
     * Removes every row of the given head.
     */
    boolean deleteByMainId(@Param("mainId") String mainId);

    /**
     * These are the grade rows of one item under the given head. Unlike selectByMainId, the rows
     * must match both the head id and the item id.
     */
    List<PurchasePerformanceReportItemGrad> selectByHeadIdAndItemId(@Param("headId") String headId, @Param("itemId") String itemId);

    /**
     * Removes the rows of the head whose item is not among the kept item ids.
     */
    boolean deleteByHeadIdAndItemId(@Param("headId") String headId, @Param("itemIds") List<String> itemIds);
}
