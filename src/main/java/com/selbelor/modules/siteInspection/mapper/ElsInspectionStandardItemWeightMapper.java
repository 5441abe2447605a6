package com.selbelor.modules.siteInspection.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Param;
import java.util.List;
import com.selbelor.modules.siteInspection.entity.ElsInspectionStandardItemWeight;

public interface ElsInspectionStandardItemWeightMapper extends ElsBaseMapper<ElsInspectionStandardItemWeight> {

    /**
     * Physically removes every weight row of the head, soft-deleted ones included.
     */
    @Delete("DELETE FROM els_inspection_standard_item_weight WHERE head_id = #{mainId}")
    int deleteByMainId(@Param("mainId") String mainId);

    @Select("SELECT * FROM els_inspection_standard_item_weight WHERE head_id = #{mainId} AND is_deleted = 0 ORDER BY create_time")
    List<ElsInspectionStandardItemWeight> selectByMainId(@Param("mainId") String mainId);
}
