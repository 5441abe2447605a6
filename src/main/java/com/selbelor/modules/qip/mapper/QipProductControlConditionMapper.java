package com.selbelor.modules.qip.mapper;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.qip.entity.QipProductControlCondition;

/**
 * QIP控制条件（qip_product_control_condition）
 */
public interface QipProductControlConditionMapper extends ElsBaseMapper<QipProductControlCondition> {

    /**
     * 删除主表下的全部行
     */
    @Delete("DELETE FROM qip_product_control_condition WHERE head_id = #{mainId}")
    boolean deleteByMainId(@Param("mainId") String mainId);

    /**
     * 查询主表下的全部行
     */
    @Select("SELECT * FROM qip_product_control_condition WHERE head_id = #{mainId} AND is_deleted = 0")
    List<QipProductControlCondition> selectByMainId(@Param("mainId") String mainId);
}
