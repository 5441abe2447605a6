package com.selbelor.modules.siteInspection.mapper;

import com.selbelor.modules.siteInspection.vo.ScoreItemVo;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Param;
import java.util.List;
import com.selbelor.modules.siteInspection.entity.PurchaseInspectionItem;

public interface PurchaseInspectionItemMapper extends ElsBaseMapper<PurchaseInspectionItem> {

    @Delete("DELETE FROM purchase_inspection_item WHERE head_id = #{mainId}")
    int deleteByMainId(@Param("mainId") String mainId);

    @Select("SELECT * FROM purchase_inspection_item WHERE head_id = #{mainId} AND is_deleted = 0 ORDER BY create_time")
    List<PurchaseInspectionItem> selectByMainId(@Param("mainId") String mainId);

    /**
     * Together with countScoreItem, this splits the active items of the head into unscored and
     * scored.
     */
    @Select("SELECT COUNT(1) FROM purchase_inspection_item WHERE head_id = #{headId} AND is_deleted = 0 AND inspect_score IS NULL")
    int countNoScoreItem(@Param("headId") String headId);

    @Select("SELECT COUNT(1) FROM purchase_inspection_item WHERE head_id = #{headId} AND is_deleted = 0 AND inspect_score IS NOT NULL")
    int countScoreItem(@Param("headId") String headId);

    /**
     * Counts items of one classification that still lack a self-assessment score. Returned as
     * Integer, like countSelfTotalScore.
     */
    @Select("SELECT COUNT(1) FROM purchase_inspection_item WHERE head_id = #{headId} AND inspection_item_classify = #{classify} AND is_deleted = 0 AND self_assessment_score IS NULL")
    Integer countSelfNoScore(@Param("headId") String headId, @Param("classify") String classify);

    @Select("SELECT COUNT(1) FROM purchase_inspection_item WHERE head_id = #{headId} AND inspection_item_classify = #{classify} AND is_deleted = 0")
    Integer countSelfTotalScore(@Param("headId") String headId, @Param("classify") String classify);

    @Select("SELECT * FROM purchase_inspection_item WHERE head_id = #{headId} AND is_deleted = 0")
    List<ScoreItemVo> getAllScoreItem(@Param("headId") String headId);

    /**
     * Only items with required '1' count as necessary.
     */
    @Select("SELECT * FROM purchase_inspection_item WHERE head_id = #{headId} AND required = '1' AND is_deleted = 0")
    List<ScoreItemVo> getNecessaryItem(@Param("headId") String headId);

    @Select("SELECT * FROM purchase_inspection_item WHERE head_id = #{headId} AND inspection_item_classify = #{classify} AND is_deleted = 0")
    List<PurchaseInspectionItem> getSelfScoreItem(@Param("headId") String headId, @Param("classify") String classify);
}
