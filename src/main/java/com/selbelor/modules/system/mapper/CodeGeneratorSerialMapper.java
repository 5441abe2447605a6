package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.CodeGeneratorSerial;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * 编码规则的流水号（每个流水号前缀一行）
 */
public interface CodeGeneratorSerialMapper extends ElsBaseMapper<CodeGeneratorSerial> {

    /**
     * 编码规则的全部流水号
     */
    @Select("SELECT * FROM els_code_generator_serial WHERE generator_id = #{mainId} AND is_deleted = 0")
    List<CodeGeneratorSerial> selectByMainId(@Param("mainId") String mainId);

    /**
     * 删除编码规则的全部流水号
     */
    @Delete("DELETE FROM els_code_generator_serial WHERE generator_id = #{mainId}")
    int deleteByMainId(@Param("mainId") String mainId);

    /**
     * 流水号加一，返回更新的行数（没有该流水键时为 0）
     */
    @Update("UPDATE els_code_generator_serial SET serial_value = serial_value + 1 WHERE generator_id = #{headId} AND serial_key = #{serialKey}")
    int incr(@Param("headId") String headId, @Param("serialKey") String serialKey);
}
