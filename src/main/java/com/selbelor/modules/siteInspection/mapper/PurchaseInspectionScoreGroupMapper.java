package com.selbelor.modules.siteInspection.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import org.apache.ibatis.annotations.Update;
import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Param;
import java.util.List;
import com.selbelor.modules.siteInspection.entity.PurchaseInspectionScoreGroup;

public interface PurchaseInspectionScoreGroupMapper extends ElsBaseMapper<PurchaseInspectionScoreGroup> {

    /**
     * Physical delete of all score groups of the head, whatever their is_deleted flag; returns the
     * number of rows removed.
     */
    @Delete("DELETE FROM purchase_inspection_score_group WHERE head_id = #{mainId}")
    int deleteByMainId(@Param("mainId") String mainId);

    @Select("SELECT * FROM purchase_inspection_score_group WHERE head_id = #{mainId} AND is_deleted = 0 ORDER BY create_time")
    List<PurchaseInspectionScoreGroup> selectByMainId(@Param("mainId") String mainId);

    /**
     * Takes the first live group of the sub-account under the head and returns null when there is
     * none; with several groups, which one wins is not fixed.
     */
    @Select("SELECT inspection_classify FROM purchase_inspection_score_group WHERE head_id = #{headId} AND els_sub_account = #{subAccount} AND is_deleted = 0 LIMIT 1")
    String getInspectionClassify(@Param("headId") String headId, @Param("subAccount") String subAccount);

    /**
     * Has no is_deleted filter, so soft-deleted groups of the sub-account get the new score type
     * too; returns the rows changed.
     */
    @Update("UPDATE purchase_inspection_score_group SET score_type = #{scoreType} WHERE head_id = #{headId} AND els_sub_account = #{subAccount}")
    int updateScoreType(@Param("headId") String headId, @Param("subAccount") String subAccount, @Param("scoreType") String scoreType);
}
