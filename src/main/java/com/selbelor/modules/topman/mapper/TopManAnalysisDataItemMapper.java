package com.selbelor.modules.topman.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.topman.entity.TopManAnalysisDataItem;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * Mapper of the sales analysis rows of a talent, one per period (mcn_topMan_analysis_data_item).
 */
public interface TopManAnalysisDataItemMapper extends ElsBaseMapper<TopManAnalysisDataItem> {

    /**
     * Physical delete of every row of the head, including rows marked is_deleted. The boolean is
     * true when at least one row was removed.
     */
    @Delete("DELETE FROM mcn_topMan_analysis_data_item WHERE head_id = #{mainId}")
    boolean deleteByMainId(@Param("mainId") String mainId);

    /**
     * Returns only rows with is_deleted = 0, although deleteByMainId removes all rows. An unknown
     * head id gives an empty list.
     */
    @Select("SELECT * FROM mcn_topMan_analysis_data_item WHERE head_id = #{mainId} AND is_deleted = 0")
    List<TopManAnalysisDataItem> selectByMainId(@Param("mainId") String mainId);
}
