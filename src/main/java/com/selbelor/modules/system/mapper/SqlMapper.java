package com.selbelor.modules.system.mapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * @Description: 执行配置好的查询SQL（SQL由系统配置给出，原样执行）
 */
public interface SqlMapper {

    /**
     * 执行SQL，取第一行第一列
     *
     * @param sql 查询SQL
     * @return 结果值
     */
    @Select("${sql}")
    String runSqlToString(@Param("sql") String sql);

    /**
     * 执行SQL，取全部行
     *
     * @param sql 查询SQL
     * @return 每行一个 列名 -> 值
     */
    @Select("${sql}")
    List<Map<String, Object>> runSqlToListMap(@Param("sql") String sql);
}
