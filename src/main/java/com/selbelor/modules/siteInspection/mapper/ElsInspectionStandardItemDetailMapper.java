package com.selbelor.modules.siteInspection.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Param;
import java.util.List;
import com.selbelor.modules.siteInspection.entity.ElsInspectionStandardItemDetail;

public interface ElsInspectionStandardItemDetailMapper extends ElsBaseMapper<ElsInspectionStandardItemDetail> {

    /**
     * Physically removes every detail of the head, soft-deleted ones included.
     */
    @Delete("DELETE FROM els_inspection_standard_item_detail WHERE head_id = #{mainId}")
    int deleteByMainId(@Param("mainId") String mainId);

    @Select("SELECT * FROM els_inspection_standard_item_detail WHERE head_id = #{mainId} AND is_deleted = 0 ORDER BY create_time")
    List<ElsInspectionStandardItemDetail> selectByMainId(@Param("mainId") String mainId);

    /**
     * Filters by item only, not by els_account.
     */
    @Select("SELECT * FROM els_inspection_standard_item_detail WHERE item_id = #{itemId} AND is_deleted = 0")
    List<ElsInspectionStandardItemDetail> selectByItemId(@Param("itemId") String itemId);

    /**
     * Runs exactly the same SQL as selectByItemId.
     */
    @Select("SELECT * FROM els_inspection_standard_item_detail WHERE item_id = #{itemId} AND is_deleted = 0")
    List<ElsInspectionStandardItemDetail> selectWithoutElsAccountByItemId(@Param("itemId") String itemId);
}
