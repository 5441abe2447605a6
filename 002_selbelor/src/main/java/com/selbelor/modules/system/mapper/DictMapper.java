package com.selbelor.modules.system.mapper;

import com.baomidou.mybatisplus.annotation.InterceptorIgnore;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selbelor.modules.system.entity.Dict;
import com.selbelor.modules.system.model.DuplicateCheckVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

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
    /**
     * 编辑时的重复校验：表中字段值相同的其他记录数（排除自身），withElsAccount 为 true 时只在本账号内校验
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("<script>SELECT COUNT(*) FROM ${vo.tableName} WHERE ${vo.fieldName} = #{vo.fieldVal} AND id &lt;&gt; #{vo.dataId}"
            + "<if test='withElsAccount'> AND els_account = #{vo.elsAccount}</if></script>")
    Long duplicateCheckCountSql(@Param("vo") DuplicateCheckVo duplicateCheckVo, @Param("withElsAccount") boolean withElsAccount);

    /**
     * 编辑时多个字段联合的重复校验：fieldVal 以逗号分隔，与 fieldNames 逐个对应
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("<script><bind name='vals' value='vo.fieldVal.split(\",\")'/>"
            + "SELECT COUNT(*) FROM ${vo.tableName} WHERE id &lt;&gt; #{vo.dataId}"
            + "<foreach collection='vo.fieldNames' item='name' index='i'> AND ${name} = #{vals[${i}]}</foreach></script>")
    Long duplicateCheckCountSqlMultiField(@Param("vo") DuplicateCheckVo duplicateCheckVo);

    /**
     * 新增时的重复校验：表中字段值相同的记录数
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("SELECT COUNT(*) FROM ${vo.tableName} WHERE ${vo.fieldName} = #{vo.fieldVal}")
    Long duplicateCheckCountSqlNoDataId(@Param("vo") DuplicateCheckVo duplicateCheckVo);

    /**
     * 新增时多个字段联合的重复校验
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("<script><bind name='vals' value='vo.fieldVal.split(\",\")'/>"
            + "SELECT COUNT(*) FROM ${vo.tableName} WHERE 1 = 1"
            + "<foreach collection='vo.fieldNames' item='name' index='i'> AND ${name} = #{vals[${i}]}</foreach></script>")
    Long duplicateCheckCountSqlNoDataIdMultiField(@Param("vo") DuplicateCheckVo duplicateCheckVo);

    /**
     * 删除前的关联校验：各关联表中引用该值的记录总数
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("<script>SELECT SUM(c) FROM (<foreach collection='vo.tableNames' item='table' separator=' UNION ALL '>"
            + "SELECT COUNT(*) c FROM ${table} WHERE ${vo.fieldName} = #{vo.fieldVal}</foreach>) t</script>")
    Long deleteCheckCountSql(@Param("vo") DuplicateCheckVo duplicateCheckVo);

    /**
     * 账号下的字典（含已删除的）
     */
    @Select("SELECT * FROM els_dict WHERE dict_code = #{code} AND els_account = #{elsAccount} LIMIT 1")
    Dict queryDictByCode(@Param("code") String code, @Param("elsAccount") String elsAccount);
}
