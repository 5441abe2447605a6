package com.selbelor.modules.qip.mapper;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.qip.entity.QipProductAttribute;

/**
 * QIP产品属性（qip_product_attribute）
 */
public interface QipProductAttributeMapper extends ElsBaseMapper<QipProductAttribute> {

    /**
     * 删除主表下的全部行
     */
    @Delete("DELETE FROM qip_product_attribute WHERE head_id = #{mainId}")
    boolean deleteByMainId(@Param("mainId") String mainId);

    /**
     * 查询主表下的全部行
     */
    @Select("SELECT *, is_control AS control FROM qip_product_attribute WHERE head_id = #{mainId} AND is_deleted = 0")
    List<QipProductAttribute> selectByMainId(@Param("mainId") String mainId);
}
