package com.selbelor.common.api.service.impl;

import com.selbelor.api.dto.PageData;
import com.selbelor.api.dto.TableFieldDto;
import com.selbelor.api.dto.TableIndexDto;
import com.selbelor.api.dto.TableInfoDto;
import com.selbelor.api.dto.TableInfoQueryDto;
import com.selbelor.common.api.service.TableLoaderRpcService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 本进程所连数据库（当前库）的表结构，读自 information_schema
 */
@Service("singleTableLoaderServiceImpl")
public class SingleTableLoaderServiceImpl implements TableLoaderRpcService {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Autowired
    private NamedParameterJdbcTemplate namedJdbcTemplate;

    @Override
    public PageData<TableInfoDto> queryTables(TableInfoQueryDto query) {
        // database() limits each query to this connection's schema, and the table_type filter
        // leaves views out.
        StringBuilder where = new StringBuilder(" from information_schema.tables where table_schema = database() and table_type = 'BASE TABLE'");
        MapSqlParameterSource params = new MapSqlParameterSource();
        if (StringUtils.hasText(query.getTableName())) {
            where.append(" and table_name like :tableName");
            // The value is bound as a parameter, but % and _ inside it still act as LIKE
            // wildcards.
            params.addValue("tableName", "%" + query.getTableName().trim() + "%");
        }
        if (StringUtils.hasText(query.getTableComment())) {
            where.append(" and table_comment like :tableComment");
            params.addValue("tableComment", "%" + query.getTableComment().trim() + "%");
        }
        // The count uses the same filter before paging, so total covers all matches and not just
        // this page.
        Long total = namedJdbcTemplate.queryForObject("select count(*)" + where, params, Long.class);
        // A null or non-positive size falls back to 10, matching the query DTO's default.
        int pageSize = query.getPageSize() == null || query.getPageSize() <= 0 ? 10 : query.getPageSize();
        int pageNo = Math.max(query.getPageNo(), 1);
        // The offset is zero-based: pageNo 3 with size 10 skips 20 rows.
        params.addValue("offset", (pageNo - 1) * pageSize);
        params.addValue("size", pageSize);
        List<TableInfoDto> records = namedJdbcTemplate.query(
                "select table_name as tableName, table_comment as tableComment" + where + " order by table_name limit :offset, :size",
                params, new BeanPropertyRowMapper<>(TableInfoDto.class));
        return new PageData<>(records, total == null ? 0 : total);
    }

    @Override
    public List<TableFieldDto> queryTableField(List<String> tableNames) {
        if (tableNames == null || tableNames.isEmpty()) {
            return new ArrayList<>();
        }
        // The cast to char lets the length map onto the String field of TableFieldDto.
        return namedJdbcTemplate.query("select table_name as tableName, column_name as columnName, column_comment as columnComment,"
                        + " data_type as dataType, column_type as columnType,"
                        + " cast(character_maximum_length as char) as characterMaximumLength,"
                        + " numeric_precision as numericPrecision, numeric_scale as numericScale, is_nullable as isNullable,"
                        + " column_default as columnDefault, character_set_name as characterSetName, collation_name as collationName"
                        + " from information_schema.columns where table_schema = database() and table_name in (:tableNames)"
                        + " order by table_name, ordinal_position",
                new MapSqlParameterSource("tableNames", tableNames), new BeanPropertyRowMapper<>(TableFieldDto.class));
    }

    @Override
    public List<TableIndexDto> showTableIndex(String tableName) {
        if (!StringUtils.hasText(tableName)) {
            // A blank name returns an immutable empty list.
            return Collections.emptyList();
        }
        return jdbcTemplate.query("select table_schema as tableSchema, table_name as tableName, index_name as keyName,"
                        + " seq_in_index as seqInIndex, column_name as columnName, non_unique as nonUnique, index_type as indexType"
                        + " from information_schema.statistics where table_schema = database() and table_name = ?"
                        + " order by index_name, seq_in_index",
                new BeanPropertyRowMapper<>(TableIndexDto.class), tableName);
    }

    @Override
    public void runModifyColumnSql(String sql) {
        // A failing statement throws and stops the loop, and the statements before it have already
        // run.
        for (String statement : splitStatements(sql)) {
            jdbcTemplate.execute(statement);
        }
    }

    /**
     * 按分号拆分语句，单引号内（含 '' 与 \' 转义）的分号不拆
     */
    private static List<String> splitStatements(String sql) {
        List<String> statements = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < sql.length(); i++) {
            char c = sql.charAt(i);
            // Inside quotes a backslash copies itself and the next character, so \' does not close
            // the string.
            if (quoted && c == '\\' && i + 1 < sql.length()) {
                current.append(c).append(sql.charAt(++i));
                continue;
            }
            // Each quote toggles the state, so a doubled '' toggles twice and leaves the text
            // quoted.
            if (c == '\'') {
                quoted = !quoted;
            }
            // The separating semicolon is dropped from the statement.
            if (c == ';' && !quoted) {
                addStatement(statements, current);
                current.setLength(0);
            } else {
                current.append(c);
            }
        }
        // This flushes the text after the last semicolon; blank pieces from ;; or a trailing ; are
        // skipped.
        addStatement(statements, current);
        return statements;
    }

    private static void addStatement(List<String> statements, StringBuilder statement) {
        String text = statement.toString().trim();
        if (!text.isEmpty()) {
            statements.add(text);
        }
    }
}
