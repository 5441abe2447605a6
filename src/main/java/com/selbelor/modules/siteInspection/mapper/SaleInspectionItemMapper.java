package com.selbelor.modules.siteInspection.mapper;

import com.selbelor.modules.siteInspection.vo.ScoreItemVo;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Param;
import java.util.List;
import com.selbelor.modules.siteInspection.entity.SaleInspectionItem;

public interface SaleInspectionItemMapper extends ElsBaseMapper<SaleInspectionItem> {

    /**
     * Live rows only, in creation order.
     */
    @Select("SELECT * FROM sale_inspection_item WHERE head_id = #{mainId} AND is_deleted = 0 ORDER BY create_time")
    List<SaleInspectionItem> selectByMainId(@Param("mainId") String mainId);

    /**
     * Maps every column onto ScoreItemVo by name; columns without a matching property are left
     * out. No ORDER BY, so row order is not fixed.
     */
    @Select("SELECT * FROM sale_inspection_item WHERE head_id = #{headId} AND is_deleted = 0")
    List<ScoreItemVo> getAllScoreItem(@Param("headId") String headId);

    /**
     * Same rows as getAllScoreItem, as entities and in no fixed order.
     */
    @Select("SELECT * FROM sale_inspection_item WHERE head_id = #{headId} AND is_deleted = 0")
    List<SaleInspectionItem> getScoreItem(@Param("headId") String headId);
}
