package com.selbelor.common.service;

import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.common.util.SqlInjectionUtil;
import com.selbelor.modules.base.api.dto.DictDTO;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * 按表名、字段名直接查库的通用查询：字段值查重，以及把任意表当作字典（取某列为文本、某列为值）。
 * 表名、字段名和过滤条件拼进 SQL，先经注入检查；字段值、账号以参数绑定。
 */
@Service
public class CommonService {

    @Resource
    private JdbcTemplate jdbcTemplate;

    /**
     * 查字段值在表中是否已存在
     *
     * @param dataId     编辑时的本记录id，查重时排除；新增时为空
     * @param tableName  表名
     * @param fieldName  字段名
     * @param fieldValue 字段值
     * @return 已存在返回 true
     */
    public Boolean checkExist(String dataId, String tableName, String fieldName, String fieldValue) {
        // Table and field names cannot be bound as parameters, so they are checked and then joined
        // into the SQL. The value is bound with "?".
        SqlInjectionUtil.filterContent(new String[]{tableName, fieldName});
        StringBuilder sql = new StringBuilder("select count(1) from ").append(tableName)
                .append(" where ").append(fieldName).append(" = ?");
        List<Object> args = new ArrayList<>();
        args.add(fieldValue);
        // When editing, the record itself is left out, so saving it unchanged is not reported as a
        // duplicate.
        if (CharSequenceUtil.isNotBlank(dataId)) {
            sql.append(" and id <> ?");
            args.add(dataId);
        }
        Long count = jdbcTemplate.queryForObject(sql.toString(), Long.class, args.toArray());
        return count != null && count > 0;
    }

    /**
     * 表字典取文本：在 table 中找 value 列等于 key 的记录，返回其 text 列
     *
     * @param elsAccount 账号，不为空时只查该账号的数据
     * @param key        要翻译的值
     * @param table      表名
     * @param text       文本列
     * @param value      值列
     * @param filterSql  附加过滤条件，可为空
     * @return 文本；找不到时返回 null
     */
    public String queryTableDictTextByFilterSql(String elsAccount, String key, String table, String text, String value, String filterSql) {
        List<Object> args = new ArrayList<>();
        // Names are appended here and checked in appendConditions, which still runs before the
        // query is sent.
        StringBuilder sql = new StringBuilder("select ").append(text).append(" from ").append(table)
                .append(" where ").append(value).append(" = ?");
        args.add(key);
        appendConditions(sql, args, elsAccount, table, text, value, filterSql);
        List<String> list = jdbcTemplate.queryForList(sql.toString(), String.class, args.toArray());
        // If several rows match, the first one returned is used, and no order is set.
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * 表字典列表：table 中各记录的 text 列作文本、value 列作值
     *
     * @param elsAccount 账号，不为空时只查该账号的数据
     * @param table      表名
     * @param text       文本列
     * @param value      值列
     * @param filterSql  附加过滤条件，可为空
     * @return 字典项
     */
    public List<DictDTO> queryTableDictListByFilterSql(String elsAccount, String table, String text, String value, String filterSql) {
        List<Object> args = new ArrayList<>();
        StringBuilder sql = new StringBuilder("select ").append(text).append(" as dict_text, ").append(value)
                .append(" as dict_value from ").append(table).append(" where 1 = 1");
        appendConditions(sql, args, elsAccount, table, text, value, filterSql);
        return jdbcTemplate.query(sql.toString(), (rs, rowNum) -> {
            DictDTO dictDTO = new DictDTO();
            dictDTO.setText(rs.getString("dict_text"));
            dictDTO.setValue(rs.getString("dict_value"));
            return dictDTO;
        }, args.toArray());
    }

    private void appendConditions(StringBuilder sql, List<Object> args, String elsAccount, String table, String text, String value, String filterSql) {
        SqlInjectionUtil.filterContent(new String[]{table, text, value});
        // Whenever an account is passed, the table must have an els_account column.
        if (CharSequenceUtil.isNotBlank(elsAccount)) {
            sql.append(" and els_account = ?");
            args.add(elsAccount);
        }
        if (CharSequenceUtil.isNotBlank(filterSql)) {
            SqlInjectionUtil.filterContent(filterSql);
            // The parentheses keep an "or" inside the filter from widening the value and account
            // conditions.
            sql.append(" and (").append(filterSql).append(")");
        }
    }
}
