package com.selbelor.modules.quality.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Param;
import java.util.List;
import com.selbelor.modules.quality.entity.PurchaseRetificationReviewTeam;

public interface PurchaseRetificationReviewTeamMapper extends ElsBaseMapper<PurchaseRetificationReviewTeam> {

    /**
     * Live rows only (is_deleted = 0), oldest first.
     */
    @Select("SELECT * FROM purchase_retification_review_team WHERE head_id = #{mainId} AND is_deleted = 0 ORDER BY create_time")
    List<PurchaseRetificationReviewTeam> selectByMainId(@Param("mainId") String mainId);

    /**
     * Hard delete of all team rows of the head, including soft-deleted ones.
     */
    @Delete("DELETE FROM purchase_retification_review_team WHERE head_id = #{mainId}")
    int deleteByMainId(@Param("mainId") String mainId);
}
