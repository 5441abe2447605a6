package com.selbelor.modules.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selbelor.modules.system.entity.Dict;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Lookups here translate between dictionary text and stored values. queryDictValueByText returns a
 * single String, so the text has to match at most one item for the given code and elsAccount,
 * while queryDictTextByText returns every match as a list. Table and filterSql arrive as plain
 * strings for the table-based queries.
 */
public interface DictMapper extends BaseMapper<Dict> {

    /**
     * 通过字典文本值 查询字典 code值
     * @param dictCode
     * @param text
     * @param elsAccount
     * @return
     */
    String queryDictValueByText(
            @Param("code") String dictCode, @Param("text") String text, @Param("elsAccount") String elsAccount);

    /**
     * 通过表名、存储字段、过滤条件 查询字典 数据
     * @param table
     * @param code
     * @param filterSql
     * @return
     */
    String queryTableDictItemsByValue(
            @Param("table") String table, @Param("code") String code,@Param("filterSql") String filterSql);

    /**
     * 通过字典text 查询字典 value值
     * @param dictCode
     * @param text
     * @param elsAccount
     * @return
     */
    List<String> queryDictTextByText(
            @Param("code") String dictCode, @Param("text") String text, @Param("elsAccount") String elsAccount);

    /**
     * 通过表名、显示字段、过滤条件 查询字典文本列表
     * @param table
     * @param text
     * @param filterSql
     * @param textValue
     * @return
     */
    List<String> queryTableDictItemTextsByValue(@Param("table") String table, @Param("text") String text,
                                          @Param("filterSql") String filterSql, @Param("textValue") String textValue);
}
