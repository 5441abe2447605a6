package com.selbelor.modules.tactics.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tactics.entity.ElsTacticsItem;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * @Description: 策略行（条件）
 */
public interface ElsTacticsItemMapper extends ElsBaseMapper<ElsTacticsItem> {

    /**
     * 查询策略的行，按行号
     *
     * @param mainId 策略头ID
     * @return 行
     */
    @Select("SELECT * FROM els_tactics_item WHERE head_id = #{mainId} AND is_deleted = 0 ORDER BY item_number")
    List<ElsTacticsItem> selectByMainId(@Param("mainId") String mainId);

    /**
     * 删除策略的全部行
     *
     * @param mainId 策略头ID
     */
    @Delete("DELETE FROM els_tactics_item WHERE head_id = #{mainId}")
    void deleteByMainId(@Param("mainId") String mainId);
}
