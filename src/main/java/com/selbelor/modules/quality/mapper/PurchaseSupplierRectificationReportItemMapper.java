package com.selbelor.modules.quality.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Param;
import java.util.List;
import com.selbelor.modules.quality.entity.PurchaseSupplierRectificationReportItem;

public interface PurchaseSupplierRectificationReportItemMapper extends ElsBaseMapper<PurchaseSupplierRectificationReportItem> {

    /**
     * Removes rows outright, including ones already flagged is_deleted.
     */
    @Delete("DELETE FROM purchase_supplier_rectification_report_item WHERE head_id = #{mainId}")
    int deleteByMainId(@Param("mainId") String mainId);

    /**
     * Excludes soft-deleted rows; lines come back in creation order.
     */
    @Select("SELECT * FROM purchase_supplier_rectification_report_item WHERE head_id = #{mainId} AND is_deleted = 0 ORDER BY create_time")
    List<PurchaseSupplierRectificationReportItem> selectByMainId(@Param("mainId") String mainId);
}
