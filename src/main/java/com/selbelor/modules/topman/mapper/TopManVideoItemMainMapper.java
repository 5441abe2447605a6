package com.selbelor.modules.topman.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.topman.entity.TopManVideoItemMain;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * Mapper of the video summary rows of a talent, one per period (mcn_topMan_video_item_main).
 */
public interface TopManVideoItemMainMapper extends ElsBaseMapper<TopManVideoItemMain> {

    @Delete("DELETE FROM mcn_topMan_video_item_main WHERE head_id = #{mainId}")
    boolean deleteByMainId(@Param("mainId") String mainId);

    @Select("SELECT * FROM mcn_topMan_video_item_main WHERE head_id = #{mainId} AND is_deleted = 0")
    List<TopManVideoItemMain> selectByMainId(@Param("mainId") String mainId);
}
