package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.ColumnDefine;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;

/**
 * @Description: 列自定义
 */
public interface ColumnDefineMapper extends ElsBaseMapper<ColumnDefine> {

    /**
     * 删除某表编码下的全部列定义
     *
     * @param tableCode 表编码
     */
    @Delete("DELETE FROM els_column_define WHERE table_code = #{tableCode}")
    void deleteByMainId(@Param("tableCode") String tableCode);

    /**
     * 删除某账号在某表编码下的列定义
     *
     * @param tableCode 表编码
     * @param elsAccount 账号
     */
    @Delete("DELETE FROM els_column_define WHERE table_code = #{tableCode} AND els_account = #{elsAccount}")
    void deleteByCodeAndAccount(@Param("tableCode") String tableCode, @Param("elsAccount") String elsAccount);
}
