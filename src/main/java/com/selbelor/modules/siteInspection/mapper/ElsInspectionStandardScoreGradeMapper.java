package com.selbelor.modules.siteInspection.mapper;

import java.math.BigDecimal;
import com.selbelor.modules.siteInspection.vo.ScoreGroupVo;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Param;
import java.util.List;
import com.selbelor.modules.siteInspection.entity.ElsInspectionStandardScoreGrade;

public interface ElsInspectionStandardScoreGradeMapper extends ElsBaseMapper<ElsInspectionStandardScoreGrade> {

    @Delete("DELETE FROM els_inspection_standard_score_grade WHERE head_id = #{mainId}")
    int deleteByMainId(@Param("mainId") String mainId);

    @Select("SELECT * FROM els_inspection_standard_score_grade WHERE head_id = #{mainId} AND is_deleted = 0 ORDER BY create_time")
    List<ElsInspectionStandardScoreGrade> selectByMainId(@Param("mainId") String mainId);

    /**
     * Both grade bounds are inclusive. LIMIT 1 without ORDER BY means that when grades touch or
     * overlap, for example 0–60 and 60–80 with a score of 60, either row may be returned. Returns
     * null when no grade covers the score.
     */
    @Select("SELECT g.score_grade, g.inspection_conclusion FROM els_inspection_standard_score_grade g JOIN els_inspection_standard_head h ON h.id = g.head_id WHERE h.inspection_standard_name = #{name} AND h.version_number = #{versionNumber} AND h.els_account = #{elsAccount} AND h.is_deleted = 0 AND g.is_deleted = 0 AND #{score} >= g.score_lower_limit AND #{score} <= g.score_limit LIMIT 1")
    ScoreGroupVo getScoreGroupByScore(@Param("name") String name, @Param("versionNumber") String versionNumber, @Param("score") BigDecimal score, @Param("elsAccount") String elsAccount);
}
