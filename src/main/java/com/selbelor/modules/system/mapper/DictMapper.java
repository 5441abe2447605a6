/*
 * Gives MyBatis SQL for dictionaries: text-to-value lookups on els_dict and els_dict_item, table
 * dictionaries that read a value column and a text column from a table named by the caller, counts
 * for duplicate and delete-reference checks, recycle-bin queries, tree nodes and paged
 * administrative-division lists. Placeholders written ${...} are pasted into the SQL as text, so
 * table, column and filterSql arguments must already be valid SQL, while #{...} values are bound
 * as parameters. A list passed as one comma-separated string is matched with FIND_IN_SET, and
 * ordering by the same FIND_IN_SET call returns the results in the input order. Where tenantLine
 * is ignored, any account limit comes only from the SQL itself or from filterSql.
 */
package com.selbelor.modules.system.mapper;

import com.baomidou.mybatisplus.annotation.InterceptorIgnore;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.vo.DictModel;
import com.selbelor.modules.system.entity.Dict;
import com.selbelor.modules.system.model.DuplicateCheckVo;
import com.selbelor.modules.system.model.TreeSelectModel;
import com.selbelor.modules.system.vo.DzAddressVO;
import com.selbelor.modules.system.vo.DzAreasVO;
import com.selbelor.modules.system.vo.DzCitiesVO;
import com.selbelor.modules.system.vo.DzCountryVO;
import com.selbelor.modules.system.vo.DzProvincesVO;
import com.selbelor.modules.system.vo.DzStreetsVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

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
    @InterceptorIgnore(tenantLine = "true")
    @Select("SELECT i.item_value FROM els_dict_item i JOIN els_dict d ON d.id = i.dict_id"
            + " WHERE d.dict_code = #{code} AND d.els_account = #{elsAccount} AND i.item_text = #{text}"
            + " AND d.is_deleted = 0 AND i.is_deleted = 0 ORDER BY i.sort_order LIMIT 1")
    String queryDictValueByText(
            @Param("code") String dictCode, @Param("text") String text, @Param("elsAccount") String elsAccount);

    /**
     * 通过表名、存储字段、过滤条件 查询字典 数据
     * @param table
     * @param code
     * @param filterSql
     * @return
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("SELECT GROUP_CONCAT(${code}) FROM ${table} WHERE ${filterSql}")
    String queryTableDictItemsByValue(
            @Param("table") String table, @Param("code") String code,@Param("filterSql") String filterSql);

    /**
     * 通过字典text 查询字典 value值
     * @param dictCode
     * @param text
     * @param elsAccount
     * @return
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("SELECT i.item_value FROM els_dict_item i JOIN els_dict d ON d.id = i.dict_id"
            + " WHERE d.dict_code = #{code} AND d.els_account = #{elsAccount} AND FIND_IN_SET(i.item_text, #{text}) > 0"
            + " AND d.is_deleted = 0 AND i.is_deleted = 0 ORDER BY FIND_IN_SET(i.item_text, #{text})")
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
    @InterceptorIgnore(tenantLine = "true")
    @Select("SELECT ${text} FROM ${table} WHERE ${filterSql} AND FIND_IN_SET(${code}, #{textValue}) > 0"
            + " ORDER BY FIND_IN_SET(${code}, #{textValue})")
    List<String> queryTableDictItemTextsByValue(@Param("table") String table, @Param("text") String text, @Param("code") String code,
                                          @Param("filterSql") String filterSql, @Param("textValue") String textValue);
    /**
     * 编辑时的重复校验：表中字段值相同的其他记录数（排除自身），withElsAccount 为 true 时只在本账号内校验
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("<script>SELECT COUNT(*) FROM ${vo.tableName} WHERE ${vo.fieldName} = #{vo.fieldVal} AND id &lt;&gt; #{vo.dataId}"
            + "<if test='withElsAccount'> AND els_account = #{vo.elsAccount}</if></script>")
    Long duplicateCheckCountSql(@Param("vo") DuplicateCheckVo duplicateCheckVo, @Param("withElsAccount") boolean withElsAccount);

    /**
     * 编辑时多个字段联合的重复校验：fieldVal 以逗号分隔，与 fieldNames 逐个对应；个数不同时（如 concat(a,'-',b) 这样带逗号的表达式）整体比较
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("<script><bind name='vals' value='vo.fieldVal.split(\",\")'/><bind name='names' value='vo.fieldName.split(\",\")'/>"
            + "SELECT COUNT(*) FROM ${vo.tableName} WHERE id &lt;&gt; #{vo.dataId}"
            + "<choose><when test='names.length == vals.length'>"
            + "<foreach collection='names' item='name' index='i'> AND ${name} = #{vals[${i}]}</foreach></when>"
            + "<otherwise> AND ${vo.fieldName} = #{vo.fieldVal}</otherwise></choose></script>")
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
    @Select("<script><bind name='vals' value='vo.fieldVal.split(\",\")'/><bind name='names' value='vo.fieldName.split(\",\")'/>"
            + "SELECT COUNT(*) FROM ${vo.tableName} WHERE 1 = 1"
            + "<choose><when test='names.length == vals.length'>"
            + "<foreach collection='names' item='name' index='i'> AND ${name} = #{vals[${i}]}</foreach></when>"
            + "<otherwise> AND ${vo.fieldName} = #{vo.fieldVal}</otherwise></choose></script>")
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

    /** 字典项的选择列 */
    String DICT_MODEL_COLUMNS = "i.id, i.item_value AS value, i.item_text AS text, i.item_text_i18n_key AS text_i18n_key,"
            + " i.description, i.status, i.item_parent_value, i.third_party_id";

    /**
     * 账号下某字典的字典项（按排序号）
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("SELECT " + DICT_MODEL_COLUMNS + " FROM els_dict_item i JOIN els_dict d ON d.id = i.dict_id"
            + " WHERE d.dict_code = #{code} AND d.els_account = #{elsAccount} AND d.is_deleted = 0 AND i.is_deleted = 0"
            + " ORDER BY i.sort_order")
    List<DictModel> queryDictItemsByCode(@Param("code") String code, @Param("elsAccount") String elsAccount);

    /**
     * 表字典：表的全部存储值与显示值（当前租户）
     */
    @Select("SELECT ${code} AS value, ${text} AS text FROM ${table}")
    List<DictModel> queryTableDictItemsByCode(@Param("table") String table, @Param("text") String text, @Param("code") String code);

    /**
     * 表字典：过滤条件下的存储值与显示值（条件里写明账号）
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("SELECT ${code} AS value, ${text} AS text FROM ${table} WHERE ${filterSql}")
    List<DictModel> queryTableDictItemsByCodeAndFilter(@Param("table") String table, @Param("text") String text,
            @Param("code") String code, @Param("filterSql") String filterSql);

    /**
     * 表字典：所给存储值的显示值
     */
    @Select("<script>SELECT ${code} AS value, ${text} AS text FROM ${table} WHERE ${code} IN"
            + "<foreach collection='keyArray' item='key' open='(' separator=',' close=')'>#{key}</foreach></script>")
    List<DictModel> queryTableDictByKeys(@Param("table") String table, @Param("text") String text, @Param("code") String code,
            @Param("keyArray") String[] keyArray);

    /**
     * 表字典：显示值含关键字的项
     */
    @Select("SELECT ${code} AS value, ${text} AS text FROM ${table} WHERE ${text} LIKE #{keyword}")
    List<DictModel> queryTableDictItems(@Param("table") String table, @Param("text") String text, @Param("code") String code,
            @Param("keyword") String keyword);

    /**
     * 表字典：列值含关键字的值
     */
    @Select("SELECT ${column} FROM ${table} WHERE ${column} LIKE #{value}")
    List<String> queryTableKeyword(@Param("table") String table, @Param("column") String column, @Param("value") String value);

    /**
     * 表字典：过滤条件下的显示值，多个以逗号连接（条件里写明账号）
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("SELECT GROUP_CONCAT(${text}) FROM ${table} WHERE ${filterSql}")
    String queryTableDictTextByFilterSql(@Param("table") String table, @Param("text") String text, @Param("filterSql") String filterSql);

    /**
     * 组织（采购组织）作字典：编码与名称
     */
    @Select("SELECT id, org_code AS value, org_name AS text FROM purchase_organization_info WHERE is_deleted = 0")
    List<DictModel> queryAllDepartBackDictModel();

    /**
     * 子账号作字典：elsAccount_subAccount 与姓名
     */
    @Select("SELECT id, CONCAT(els_account, '_', sub_account) AS value, realname AS text FROM els_subaccount_info WHERE is_deleted = 0")
    List<DictModel> queryAllUserBackDictModel();

    /**
     * 树形表字典：pid 下的节点（pid 空时为根节点），hasChildField 为 '1' 的节点不是叶子；query 为额外的列 = 值条件
     */
    @Select("<script>SELECT ${code} AS `key`, ${code} AS value, ${text} AS title, ${pidField} AS parent_id"
            + "<if test='hasChildField != null and hasChildField != \"\"'>, (CASE WHEN ${hasChildField} = '1' THEN 0 ELSE 1 END) AS is_leaf</if>"
            + " FROM ${table} WHERE "
            + "<choose><when test='pid != null and pid != \"\"'>${pidField} = #{pid}</when>"
            + "<otherwise>(${pidField} = '' OR ${pidField} IS NULL OR ${pidField} = '0')</otherwise></choose>"
            + "<if test='query != null'><foreach collection='query.entrySet()' index='column' item='val'> AND ${column} = #{val}</foreach></if>"
            + "</script>")
    List<TreeSelectModel> queryTreeList(@Param("query") Map<String, String> query, @Param("table") String table,
            @Param("text") String text, @Param("code") String code, @Param("pidField") String pidField,
            @Param("pid") String pid, @Param("hasChildField") String hasChildField);

    /**
     * 彻底删除一个字典
     */
    @Delete("DELETE FROM els_dict WHERE id = #{id}")
    int deleteOneById(@Param("id") String id);

    /**
     * 逻辑删除（1）或恢复（0）
     */
    @Update("UPDATE els_dict SET is_deleted = #{delFlag} WHERE id = #{id}")
    int updateDictDelFlag(@Param("delFlag") int delFlag, @Param("id") String id);

    /**
     * 回收站：已逻辑删除的字典
     */
    @Select("SELECT * FROM (SELECT * FROM els_dict WHERE is_deleted = 1) t ${ew.customSqlSegment}")
    IPage<Dict> queryDeleteList(Page<Dict> page, @Param("ew") Wrapper<Dict> wrapper);

    /**
     * 账号回收站里该编码的字典数
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("SELECT COUNT(*) FROM els_dict WHERE dict_code = #{dictCode} AND els_account = #{elsAccount} AND is_deleted = 1")
    int loadDictFromRecycle(@Param("dictCode") String dictCode, @Param("elsAccount") String elsAccount);

    /**
     * 行政区划：国家 / 省 / 市 / 区县 / 街道，与街道级的完整地址（表 dz_country、dz_provinces、dz_cities、dz_areas、dz_streets）
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("SELECT * FROM (SELECT id, country_code, country_name FROM dz_country) t ${ew.customSqlSegment}")
    IPage<DzCountryVO> queryDzCountryPage(Page<DzCountryVO> page, @Param("ew") Wrapper<DzCountryVO> wrapper);

    /**
     * Each division page wraps its SELECT in a derived table t, so the conditions and ordering
     * that ${ew.customSqlSegment} expands from the wrapper name the selected columns directly:
     * here id, country_code, province_code and province_name. A wrapper testing country_code = X
     * therefore lists the provinces of country X. The segment is pasted as SQL text and is empty
     * for a wrapper with no conditions, in which case every province row is returned. A column
     * outside the inner SELECT is unknown to t and cannot appear in the wrapper. The Page argument
     * supplies the page number and size for the returned IPage.
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("SELECT * FROM (SELECT id, country_code, province_code, province_name FROM dz_provinces) t ${ew.customSqlSegment}")
    IPage<DzProvincesVO> queryDzProvincesPage(Page<DzProvincesVO> page, @Param("ew") Wrapper<DzProvincesVO> wrapper);

    /**
     * Cities link upward through province_code, the same value the provinces page returns. A
     * caller walking the hierarchy passes a province's province_code as the wrapper condition to
     * get its cities, and each city's city_code then keys the areas query. Because
     * InterceptorIgnore sets tenantLine to true, the tenant-line interceptor adds no account
     * condition here, so the list is the same for every account and only the wrapper narrows it.
     * Sorting also has to come from the wrapper: the inner SELECT has no ORDER BY, so without one
     * the row order within each page is not fixed by this query.
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("SELECT * FROM (SELECT id, province_code, city_code, city_name FROM dz_cities) t ${ew.customSqlSegment}")
    IPage<DzCitiesVO> queryDzCitiesPage(Page<DzCitiesVO> page, @Param("ew") Wrapper<DzCitiesVO> wrapper);

    /**
     * Areas hang off cities through city_code and expose areas_code, which both the streets page
     * and the full-address join use as the link to the level below. A Page with current page 3 and
     * size 20 asks for rows 41 to 60 of those matching the wrapper conditions over t. A wrapper
     * condition on a column such as city_name fails, because that column is not part of this
     * derived table and no join to dz_cities is made here.
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("SELECT * FROM (SELECT id, city_code, areas_code, areas_name FROM dz_areas) t ${ew.customSqlSegment}")
    IPage<DzAreasVO> queryDzAreasPage(Page<DzAreasVO> page, @Param("ew") Wrapper<DzAreasVO> wrapper);

    /**
     * Streets are the lowest level: each row keys to its area through areas_code and carries the
     * streets_code that identifies it in the full-address page below. Filtering is done entirely
     * through the wrapper over t. For example, areas_code = A lists the streets of area A, and
     * streets_name LIKE a pattern gives a name search. The inner SELECT takes every row of
     * dz_streets with no condition of its own, so only the wrapper narrows the set.
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("SELECT * FROM (SELECT id, areas_code, streets_code, streets_name FROM dz_streets) t ${ew.customSqlSegment}")
    IPage<DzStreetsVO> queryDzStreetsPage(Page<DzStreetsVO> page, @Param("ew") Wrapper<DzStreetsVO> wrapper);

    /**
     * Builds one row per street and walks upward with LEFT JOINs on the code columns: areas_code
     * to the area, city_code to the city, province_code to the province and country_code to the
     * country. A street whose parent is missing still appears, with NULL for that level and every
     * level above it, because each later join keys on a column of the missing row. CONCAT_WS with
     * an empty separator skips NULL arguments, so address_name joins the names that exist with no
     * gap: country X, province Y, city Z, area W and street V give XYZWV. If a code matches
     * several parent rows, the street appears once per match.
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("SELECT * FROM (SELECT s.id, c.country_code, c.country_name, p.province_code, p.province_name,"
            + " ci.city_code, ci.city_name, a.areas_code, a.areas_name, s.streets_code, s.streets_name,"
            + " CONCAT_WS('', c.country_name, p.province_name, ci.city_name, a.areas_name, s.streets_name) AS address_name"
            + " FROM dz_streets s LEFT JOIN dz_areas a ON a.areas_code = s.areas_code"
            + " LEFT JOIN dz_cities ci ON ci.city_code = a.city_code"
            + " LEFT JOIN dz_provinces p ON p.province_code = ci.province_code"
            + " LEFT JOIN dz_country c ON c.country_code = p.country_code) t ${ew.customSqlSegment}")
    IPage<DzAddressVO> queryDzAddressPage(Page<DzAddressVO> page, @Param("ew") Wrapper<DzAddressVO> wrapper);
}
