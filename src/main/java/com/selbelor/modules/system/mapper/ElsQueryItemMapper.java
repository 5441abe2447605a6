package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.ElsQueryItem;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * @Description: 查询配置行
 */
public interface ElsQueryItemMapper extends ElsBaseMapper<ElsQueryItem> {

    /**
     * 删除查询配置头下的全部行
     *
     * @param mainId 查询配置头ID
     * @return 删除的行数
     */
    @Delete("DELETE FROM els_query_item WHERE head_id = #{mainId}")
    int deleteByMainId(@Param("mainId") String mainId);

    /**
     * 查询配置头下的全部行，按行号排序
     *
     * @param mainId 查询配置头ID
     * @return 行
     */
    @Select("SELECT * FROM els_query_item WHERE head_id = #{mainId} AND is_deleted = 0 ORDER BY item_number + 0 ASC")
    List<ElsQueryItem> selectByMainId(@Param("mainId") String mainId);
}
