package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.CodeGeneratorDetail;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * 编码规则的分段明细
 */
public interface CodeGeneratorDetailMapper extends ElsBaseMapper<CodeGeneratorDetail> {

    /**
     * 编码规则的全部分段，按顺序排列
     */
    @Select("SELECT *, is_serial_key AS serial_key, is_deleted AS deleted FROM els_code_generator_detail WHERE generator_id = #{mainId} AND is_deleted = 0 ORDER BY seq ASC")
    List<CodeGeneratorDetail> selectByMainId(@Param("mainId") String mainId);

    /**
     * 删除编码规则的全部分段
     */
    @Delete("DELETE FROM els_code_generator_detail WHERE generator_id = #{mainId}")
    int deleteByMainId(@Param("mainId") String mainId);
}
