/*
 * Exposes REST endpoints that add a column to, or change the comment or varchar length of, tables
 * held by remote services, and that list those services' tables, columns and indexes. Each request
 * resolves a TableLoaderRpcService per service instance id through classTypeRpcService and reads
 * live column metadata from it. The metadata is then either returned or used to build MySQL ALTER
 * TABLE text, which goes back to the same service through runModifyColumnSql. Writes and index
 * reads require the table to be a field of the Redis hash "srm:length:table". Writes also require
 * an admin caller whose tenant is the purchase account. Remote lookups go through rpcQueryTables
 * and rpcQueryTableField, which log failures and return empty results.
 */
package com.selbelor.modules.system.controller;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.selbelor.api.dto.PageData;
import com.selbelor.api.dto.TableDefineColumnDto;
import com.selbelor.api.dto.TableFieldDto;
import com.selbelor.api.dto.TableIndexDto;
import com.selbelor.api.dto.TableInfoDto;
import com.selbelor.api.dto.TableInfoQueryDto;
import com.selbelor.api.dto.TemplateCreateDto;
import com.selbelor.common.api.service.ClassTypeRpcService;
import com.selbelor.common.api.service.TableLoaderRpcService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.enums.DubboServiceGroup;
import com.selbelor.modules.system.enums.MySQLReservedKeyword;
import com.selbelor.modules.system.enums.TableColumnDataType;
import com.selbelor.modules.system.util.TableFieldUtil;
import com.google.common.collect.Lists;

import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.jdbc.BadSqlGrammarException;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/base/t")
public class TableController {

    private static final Logger log = LoggerFactory.getLogger(TableController.class);

    /**
     * Maps service instance ids, or a service group name, to the TableLoaderRpcService that owns
     * those tables; every endpoint starts from this lookup.
     */
    @Autowired
    private ClassTypeRpcService classTypeRpcService;

    /**
     * Used both to check the "srm:length:table" hash before any change and to publish the
     * "tableEntityRefresh" message after a length change.
     */
    @Resource(name = "tableEntityRedisTemplate")
    private RedisTemplate<String, Object> tableEntityRedisTemplate;

    /**
     * Map key that stands for a single-service deployment; queryTableInfo also stamps it onto
     * returned rows as their service instance id.
     */
    private static final String SINGLE_KEY = "singleTableLoaderServiceImpl";

    /**
     * Accepts a length alone or a precision/scale pair, with optional spaces around the comma:
     * "255" and "10, 2" match, but "10," and "abc" do not.
     */
    private static final Pattern COLUMN_LENGTH_PATTERN = Pattern.compile("\\d+(\\s*,\\s*\\d+)?");

    @Autowired
    private RedisUtil redisUtil;

    /**
     * Builds one ALTER TABLE ... ADD COLUMN statement from the request and runs it on the owning
     * service, after checking permission, the Redis table hash, required fields, the data type,
     * reserved words and that the column is not already present.
     */
    @ApiOperation(value = "添加表字段", notes = "添加表字段")
    @PostMapping("/addColumn")
    public Result<Object> addColumn(@RequestBody TemplateCreateDto dto) {
        // Only a caller whose current tenant equals the purchase account and whose admin flag is
        // exactly "1" may continue; all three write endpoints repeat this check.
        if (!SysUtil.getPurchaseAccount().equals(TenantContext.getTenant()) || !"1".equals(AdminFlagUtil.getAdminFlag())) {
            throw new ELSBootException("无操作权限");
        }
        // The table name must be a field of the "srm:length:table" hash; tables missing from it
        // are refused before any remote call is made.
        if (!tableEntityRedisTemplate.opsForHash().hasKey("srm:length:table", dto.getHeadTable())) {
            throw new ELSBootException("当前表操作请前往数据库操作");
        }
        String serviceInstanceId = dto.getServiceInstanceId();
        String headTable = dto.getHeadTable();
        TableFieldDto column = dto.getColumn();
        if (CharSequenceUtil.isEmpty(serviceInstanceId) || CharSequenceUtil.isEmpty(headTable) || null == dto.getColumn()) {
            throw new ELSBootException("参数不满足");
        }
        // Comment, name, length and type are all required, even for types where needLength later
        // makes the length unused.
        if (CharSequenceUtil.isEmpty(column.getColumnComment()) || CharSequenceUtil.isEmpty(column.getColumnName())
                || CharSequenceUtil.isEmpty(column.getCharacterMaximumLength()) || CharSequenceUtil.isEmpty(column.getDataType())) {
            throw new ELSBootException("参数不满足");
        }
        // The type must be one listed in TableColumnDataType, and the name must not be a MySQL
        // reserved keyword from MySQLReservedKeyword.
        if (!TableColumnDataType.contains(column.getDataType())) {
            throw new ELSBootException("不支持的类型[{}]", new String[]{column.getDataType()});
        }
        if (MySQLReservedKeyword.contains(column.getColumnName())) {
            throw new ELSBootException("不支持的列名[{}]", new String[]{column.getColumnName()});
        }
        // The lookup is by the single requested instance id; an empty map and a missing entry both
        // end in the same "not found" error.
        Map<String, TableLoaderRpcService> rpcMap = classTypeRpcService.getExcelDataLoader(Lists.newArrayList(dto.getServiceInstanceId()));
        if (CollectionUtil.isEmpty(rpcMap)) {
            throw new ELSBootException("当前服务下表不存在");
        }
        TableLoaderRpcService rpcService = rpcMap.get(serviceInstanceId);
        if (null == rpcService) {
            throw new ELSBootException("当前服务下表不存在");
        }
        // An empty field list means the table does not exist on that service, or that the remote
        // call failed, because rpcQueryTableField swallows errors.
        List<TableFieldDto> tableField = rpcQueryTableField(rpcService, Collections.singletonList(dto.getHeadTable()));
        if (tableField.isEmpty()) {
            throw new ELSBootException("当前服务下表不存在");
        }
        // The match is exact and case-sensitive against the existing column names.
        long count = tableField.stream().filter(x -> column.getColumnName().equals(x.getColumnName())).count();
        if (count > 0) {
            throw new ELSBootException("表字段已存在");
        }
        StringBuilder sqlSb = new StringBuilder("");
        // The column name is wrapped in backticks, with any backtick inside it doubled, so a`b
        // becomes `a``b`.
        sqlSb.append("alter table ").append(headTable).append(" add column ").append("`").append(column.getColumnName().replace("`", "``")).append("`")
                .append(" ").append(column.getDataType()).append(" ");
        // The length clause is added only for types that need one, and only after the trimmed
        // value matches COLUMN_LENGTH_PATTERN. For example, decimal with "10,2" produces "decimal
        // (10,2)".
        if (TableColumnDataType.needLength(column.getDataType())) {
            String columnLength = column.getCharacterMaximumLength().trim();
            if (!COLUMN_LENGTH_PATTERN.matcher(columnLength).matches()) {
                throw new ELSBootException("参数不满足");
            }
            sqlSb.append(" (").append(columnLength).append(") ");
        }
        // An isNullable value of "1" adds "not null"; any other value leaves MySQL's default
        // nullability.
        if ("1".equals(column.getIsNullable())) {
            sqlSb.append("not null ");
        }
        // The default and the comment go through escapeSqlLiteral because both are placed inside
        // single quotes.
        if (CharSequenceUtil.isNotEmpty(column.getColumnDefault())) {
            sqlSb.append("default '").append(escapeSqlLiteral(column.getColumnDefault())).append("' ");
        }
        sqlSb.append("comment ").append("'").append(escapeSqlLiteral(column.getColumnComment())).append("'; ");

        try {
            rpcService.runModifyColumnSql(sqlSb.toString());
        } catch (Exception e) {
            // For a BadSqlGrammarException, the message of its underlying cause, usually the
            // driver's SQL error, is returned to the client; any other failure passes on its own
            // message.
            if (e instanceof BadSqlGrammarException) {
                throw new ELSBootException(e.getCause().getMessage());
            }
            throw new ELSBootException(e.getMessage());
        }
        return Result.ok(true);
    }

    /**
     * Changes only the comment of the chosen columns. Because MODIFY COLUMN redefines the whole
     * column, each statement first rebuilds the current type, character set, collation,
     * nullability and default from the live metadata.
     */
    @ApiOperation(value = "变更表字段长度", notes = "变更表字段长度")
    @PostMapping("/modifyColumnDesc")
    public Result<Object> modifyColumnDesc(@RequestBody TemplateCreateDto dto) {
        if (!SysUtil.getPurchaseAccount().equals(TenantContext.getTenant()) || !"1".equals(AdminFlagUtil.getAdminFlag())) {
            throw new ELSBootException("无操作权限");
        }
        if (!tableEntityRedisTemplate.opsForHash().hasKey("srm:length:table", dto.getHeadTable())) {
            throw new ELSBootException("当前表操作请前往数据库操作");
        }
        String serviceInstanceId = dto.getServiceInstanceId();
        String headTable = dto.getHeadTable();
        List<String> columnList = dto.getColumnList();
        String columnDesc = dto.getColumnDesc();
        if (CharSequenceUtil.isEmpty(serviceInstanceId) || CharSequenceUtil.isEmpty(headTable)
                || CollectionUtil.isEmpty(columnList) || CharSequenceUtil.isEmpty(columnDesc)) {
            throw new ELSBootException("参数不满足");
        }
        Map<String, TableLoaderRpcService> rpcMap = classTypeRpcService.getExcelDataLoader(Lists.newArrayList(serviceInstanceId));
        if (CollectionUtil.isEmpty(rpcMap)) {
            throw new ELSBootException("当前服务下表或字段不存在");
        }
        TableLoaderRpcService rpcService = rpcMap.get(serviceInstanceId);
        if (null == rpcService) {
            throw new ELSBootException("当前服务下表或字段不存在");
        }
        List<TableFieldDto> tableField = rpcQueryTableField(rpcService, Collections.singletonList(dto.getHeadTable()));
        if (tableField.isEmpty()) {
            throw new ELSBootException("当前服务下表或字段不存在");
        }
        // Requested names not present in the table are silently dropped. The merge function keeps
        // the last entry when a name appears twice, where a plain toMap would throw
        // IllegalStateException.
        Map<String, TableFieldDto> tableFieldMap = tableField.stream().filter(x -> columnList.contains(x.getColumnName()))
                .collect(Collectors.toMap(TableFieldDto::getColumnName, Function.identity(), ((v1, v2) -> v2)));
        if (tableFieldMap.isEmpty()) {
            throw new ELSBootException("当前服务下表或字段不存在");
        }
        StringBuilder sqlSb = new StringBuilder("");
        Set<String> fieldNames = tableFieldMap.keySet();
        // Builds one statement per column and joins them with "; ". All of them go to the service
        // in a single runModifyColumnSql call.
        for (String field : fieldNames) {
            TableFieldDto fieldDto = tableFieldMap.get(field);
            // getColumnType holds the full declared type, such as varchar(64), so the column keeps
            // its size.
            sqlSb.append("alter table ").append(headTable).append(" modify column `").append(field).append("`").append(" ")
                    .append(fieldDto.getColumnType()).append(" ");
            if (CharSequenceUtil.isNotEmpty(fieldDto.getCharacterSetName())) {
                sqlSb.append("character set ").append(fieldDto.getCharacterSetName()).append(" ");
            }
            if (CharSequenceUtil.isNotEmpty(fieldDto.getCollationName())) {
                sqlSb.append("collate ").append(fieldDto.getCollationName()).append(" ");
            }
            // Metadata reports nullability as "NO" or "YES"; both cases of "NO" are accepted here.
            if ("NO".equals(fieldDto.getIsNullable()) || "no".equals(fieldDto.getIsNullable())) {
                sqlSb.append("not null ");
            }
            // An existing default is carried over as a quoted literal. A nullable column with no
            // default gets an explicit "default null", and a not-null column with no default gets
            // no default clause.
            if (null != fieldDto.getColumnDefault()) {
                sqlSb.append("default '").append(fieldDto.getColumnDefault()).append("' ");
            } else {
                if (!"NO".equals(fieldDto.getIsNullable()) && !"no".equals(fieldDto.getIsNullable())) {
                    sqlSb.append("default null ");
                }
            }
            // Every chosen column receives the same new comment from the request, escaped for
            // quoting.
            sqlSb.append("comment ").append("'").append(escapeSqlLiteral(columnDesc)).append("'; ");
        }

        try {
            rpcService.runModifyColumnSql(sqlSb.toString());
        } catch (Exception e) {
            if (e instanceof BadSqlGrammarException) {
                throw new ELSBootException(e.getCause().getMessage());
            }
            throw new ELSBootException(e.getMessage());
        }
        return Result.ok(true);
    }

    /**
     * Widens varchar columns to one new length. It keeps each column's character set, collation,
     * nullability, default and comment, then broadcasts a refresh for the table.
     */
    @ApiOperation(value = "变更表字段长度", notes = "变更表字段长度")
    @PostMapping("/modifyColumnLength")
    public Result<Object> modifyColumnLength(@RequestBody TemplateCreateDto dto) {
        if (!SysUtil.getPurchaseAccount().equals(TenantContext.getTenant()) || !"1".equals(AdminFlagUtil.getAdminFlag())) {
            throw new ELSBootException("无操作权限");
        }
        if (!tableEntityRedisTemplate.opsForHash().hasKey("srm:length:table", dto.getHeadTable())) {
            throw new ELSBootException("当前表操作请前往数据库操作");
        }
        String serviceInstanceId = dto.getServiceInstanceId();
        String headTable = dto.getHeadTable();
        List<String> columnList = dto.getColumnList();
        Integer length = dto.getLength();
        // Length must be present and positive; the upper bound is left to MySQL.
        if (CharSequenceUtil.isEmpty(serviceInstanceId) || CharSequenceUtil.isEmpty(headTable)
                || CollectionUtil.isEmpty(columnList) || null == length || length <= 0) {
            throw new ELSBootException("参数不满足");
        }
        Map<String, TableLoaderRpcService> rpcMap = classTypeRpcService.getExcelDataLoader(Lists.newArrayList(serviceInstanceId));
        if (CollectionUtil.isEmpty(rpcMap)) {
            throw new ELSBootException("当前服务下表或字段不存在");
        }
        TableLoaderRpcService rpcService = rpcMap.get(serviceInstanceId);
        if (null == rpcService) {
            throw new ELSBootException("当前服务下表或字段不存在");
        }
        List<TableFieldDto> tableField = rpcQueryTableField(rpcService, Collections.singletonList(dto.getHeadTable()));
        if (tableField.isEmpty()) {
            throw new ELSBootException("当前服务下表或字段不存在");
        }
        // Only columns whose data type is exactly "varchar" are kept; other requested columns are
        // ignored without error.
        Map<String, TableFieldDto> tableFieldMap = tableField.stream()
                .filter(x -> columnList.contains(x.getColumnName()) && "varchar".equals(x.getDataType()))
                .collect(Collectors.toMap(TableFieldDto::getColumnName, Function.identity(), ((v1, v2) -> v2)));
        if (tableFieldMap.isEmpty()) {
            throw new ELSBootException("当前服务下表或字段不存在");
        }
        // The map was already checked non-empty, so max is always present. Lengths are parsed from
        // the metadata string.
        Optional<TableFieldDto> max = tableFieldMap.values().stream()
                .max(Comparator.comparingInt(x -> Integer.parseInt(x.getCharacterMaximumLength())));
        Integer maxLength = Integer.parseInt(max.get().getCharacterMaximumLength());
        // The new length may equal but not go below the longest chosen column. For example, with
        // varchar(50) and varchar(100), a length of 80 is rejected and 100 or more is accepted.
        if (length < maxLength) {
            throw new ELSBootException("更改的字段长度不合适，长度值必须大或等于所选字段长度的最大值");
        }
        StringBuilder sqlSb = new StringBuilder("");
        Set<String> fieldNames = tableFieldMap.keySet();
        for (String field : fieldNames) {
            TableFieldDto fieldDto = tableFieldMap.get(field);
            // Every chosen column is rewritten as varchar(length), for example varchar(200) when
            // length is 200.
            sqlSb.append("alter table ").append(headTable).append(" modify column `").append(field).append("`").append(" ")
                    .append("varchar").append("(").append(length).append(") ");
            if (CharSequenceUtil.isNotEmpty(fieldDto.getCharacterSetName())) {
                sqlSb.append("character set ").append(fieldDto.getCharacterSetName()).append(" ");
            }
            if (CharSequenceUtil.isNotEmpty(fieldDto.getCollationName())) {
                sqlSb.append("collate ").append(fieldDto.getCollationName()).append(" ");
            }
            if ("NO".equals(fieldDto.getIsNullable()) || "no".equals(fieldDto.getIsNullable())) {
                sqlSb.append("not null ");
            }
            if (null != fieldDto.getColumnDefault()) {
                sqlSb.append("default '").append(fieldDto.getColumnDefault()).append("' ");
            } else {
                if (!"NO".equals(fieldDto.getIsNullable()) && !"no".equals(fieldDto.getIsNullable())) {
                    sqlSb.append("default null ");
                }
            }
            // The column's existing comment from metadata is written back so the change does not
            // clear it.
            sqlSb.append("comment ").append("'").append(fieldDto.getColumnComment()).append("'; ");
        }

        try {
            rpcService.runModifyColumnSql(sqlSb.toString());
            // The refresh message carrying the table name is published only after the SQL call
            // returns without error; the other two write endpoints publish nothing.
            tableEntityRedisTemplate.convertAndSend("tableEntityRefresh", Lists.newArrayList(headTable));
        } catch (Exception e) {
            if (e instanceof BadSqlGrammarException) {
                throw new ELSBootException(e.getCause().getMessage());
            }
            throw new ELSBootException(e.getMessage());
        }
        return Result.ok(true);
    }

    /**
     * Escapes a value for use inside a single-quoted MySQL string literal.
     */
    private static String escapeSqlLiteral(String value) {
        // Null passes through unchanged. Otherwise each backslash is doubled first and each single
        // quote is then doubled, so it's becomes it''s and a\b becomes a\\b.
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Turns live column metadata for several instance/table pairs into TableDefineColumnDto lists
     * keyed by table name. Unlike queryTableField, it throws when no service is found at all.
     */
    private Map<String, List<TableDefineColumnDto>> queryTableDefineColumn(List<TableInfoQueryDto> dtos) {
        List<String> instanceIds = dtos.stream().map(TableInfoQueryDto::getServiceInstanceId).collect(Collectors.toList());
        Map<String, TableLoaderRpcService> rpcMap = classTypeRpcService.getExcelDataLoader(instanceIds);
        if (CollectionUtil.isEmpty(rpcMap)) {
            throw new ELSBootException("当前服务下表或字段不存在");
        }
        List<TableFieldDto> tableFieldBos = new ArrayList<>();
        // Requested table names are grouped per instance so each service is asked once for all of
        // its tables.
        Map<String, List<String>> tableMap = dtos.stream().collect(Collectors.groupingBy(TableInfoQueryDto::getServiceInstanceId,
                Collectors.mapping(TableInfoQueryDto::getTableName, Collectors.toList())));
        for (String instance : tableMap.keySet()) {
            List<String> tableList = tableMap.get(instance);
            // An instance id missing from rpcMap gives a null service. The resulting exception is
            // caught inside rpcQueryTableField, so that instance adds no columns.
            List<TableFieldDto> fieldDtoList = rpcQueryTableField(rpcMap.get(instance), tableList);
            tableFieldBos.addAll(fieldDtoList);
        }
        // Grouping is by table name only, so same-named tables from different instances end up in
        // one list.
        Map<String, List<TableFieldDto>> groupByTableMap = tableFieldBos.stream().collect(Collectors.groupingBy(TableFieldDto::getTableName));
        Map<String, List<TableDefineColumnDto>> columnMap = new HashMap<>();
        groupByTableMap.forEach((tableName, columns) -> {
            List<TableDefineColumnDto> result = Lists.newArrayList();
            for (TableFieldDto dto : columns) {
                TableDefineColumnDto columnDto = new TableDefineColumnDto();
                // The field name is built from the lower-cased column name through
                // TableFieldUtil.initialToCapital.
                columnDto.setFieldName(TableFieldUtil.initialToCapital(dto.getColumnName().toLowerCase()));
                columnDto.setFieldDbName(dto.getColumnName());
                columnDto.setFieldType(TableFieldUtil.getFiledCodeType(dto.getDataType(), dto.getNumericPrecision(), dto.getNumericScale()));
                columnDto.setFieldDbType(TableFieldUtil.initialToCapital(dto.getDataType()));
                columnDto.setPrecision(dto.getNumericPrecision());
                columnDto.setScale(dto.getNumericScale());
                columnDto.setCharacterMaximumLength(dto.getCharacterMaximumLength());
                columnDto.setNullable(dto.getIsNullable());
                // A blank column comment falls back to the derived field name.
                columnDto.setFiledComment(StrUtil.isBlank(dto.getColumnComment()) ? columnDto.getFieldName() : dto.getColumnComment());
                TableFieldUtil.initTableField2CodeField(columnDto);
                result.add(columnDto);
            }
            columnMap.put(tableName, result);
        });
        return columnMap;
    }

    /**
     * Lists tables with paging. A single-service deployment returns that service's own page.
     * Otherwise every instance in the service group is queried, the rows are concatenated, and
     * paging is done here in memory.
     */
    @GetMapping("/queryTableInfo")
    public Result<?> queryTableInfo(TableInfoQueryDto tableInfoDto) {
        Map<String, TableLoaderRpcService> rpcMap = classTypeRpcService.getExcelDataLoader(DubboServiceGroup.GROUP_NAME);
        if (CollectionUtil.isEmpty(rpcMap)) {
            return Result.ok(Lists.newArrayList());
        }
        // When the single-service key is present, only that service is queried and any other
        // entries in the map are ignored.
        if (rpcMap.containsKey(SINGLE_KEY)) {
            // 单体服务下的表
            PageData<TableInfoDto> tableInfoDtos = rpcMap.get(SINGLE_KEY).queryTables(tableInfoDto);
            for (TableInfoDto dto : tableInfoDtos.getRecords()) {
                dto.setServiceInstanceId(SINGLE_KEY);
            }
            return Result.ok(tableInfoDtos);
        }
        int pageNumber = tableInfoDto.getPageNo();
        Integer pageSize = tableInfoDto.getPageSize();
        List<TableInfoDto> result = new ArrayList<>();
        for (String instanceId : rpcMap.keySet()) {
            TableLoaderRpcService rpcService = rpcMap.get(instanceId);
            // The same query object, including its page fields, goes to every instance. A failing
            // instance adds no rows instead of failing the whole request.
            PageData<TableInfoDto> tableInfoDtos = rpcQueryTables(rpcService, tableInfoDto);
            for (TableInfoDto dto : tableInfoDtos.getRecords()) {
                dto.setServiceInstanceId(instanceId);
            }
            result.addAll(tableInfoDtos.getRecords());
        }
        int size = result.size();
        // Pages are counted from 1. For example, with pageNo 2, pageSize 10 and 25 collected rows,
        // rows 11–20 are returned with a total of 25.
        result = result.stream()
                .skip((long) (pageNumber - 1) * pageSize)
                .limit(pageSize)
                .collect(Collectors.toList());
        return Result.ok(new PageData(result, size));
    }

    /**
     * Returns the raw column metadata for the requested instance/table pairs, one remote call per
     * instance. If no service resolves, it returns an empty list instead of an error.
     */
    @PostMapping("/queryTableField")
    public Result<?> queryTableField(@RequestBody List<TableInfoQueryDto> dtos) {
        List<String> instanceIds = dtos.stream().map(TableInfoQueryDto::getServiceInstanceId).collect(Collectors.toList());
        Map<String, TableLoaderRpcService> rpcMap = classTypeRpcService.getExcelDataLoader(instanceIds);
        if (CollectionUtil.isEmpty(rpcMap)) {
            return Result.ok(Lists.newArrayList());
        }
        List<TableFieldDto> result = new ArrayList<>();
        Map<String, List<String>> tableMap = dtos.stream().collect(Collectors.groupingBy(TableInfoQueryDto::getServiceInstanceId,
                Collectors.mapping(TableInfoQueryDto::getTableName, Collectors.toList())));
        for (String instance : tableMap.keySet()) {
            List<String> tableList = tableMap.get(instance);
            List<TableFieldDto> fieldDtoList = rpcQueryTableField(rpcMap.get(instance), tableList);
            result.addAll(fieldDtoList);
        }
        return Result.ok(result);
    }

    /**
     * Returns an empty page with a total of 0 when the remote call throws; the error message is
     * only logged.
     */
    private PageData<TableInfoDto> rpcQueryTables(TableLoaderRpcService rpcService, TableInfoQueryDto tableInfoDto) {
        PageData<TableInfoDto> tableInfoDtoPageData = new PageData<>(Lists.newArrayList(), 0L);
        try {
            tableInfoDtoPageData = rpcService.queryTables(tableInfoDto);
        } catch (Exception e) {
            log.error(e.getMessage());
        }
        return tableInfoDtoPageData;
    }

    /**
     * Returns an empty list when the remote call throws, so callers cannot tell a failed call from
     * a missing table.
     */
    List<TableFieldDto> rpcQueryTableField(TableLoaderRpcService rpcService, List<String> tableName) {
        List<TableFieldDto> tableFieldDtos = new ArrayList<>();
        try {
            tableFieldDtos = rpcService.queryTableField(tableName);
        } catch (Exception e) {
            log.error(e.getMessage());
        }
        return tableFieldDtos;
    }

    /**
     * Returns one row per index, with multi-column indexes merged into a single comma-joined
     * column list. The table must be in the Redis table hash.
     */
    @PostMapping("/queryTableIndex")
    public Result<?> queryTableIndex(@RequestBody TableInfoQueryDto tableInfoDto) {
        if (CharSequenceUtil.isEmpty(tableInfoDto.getTableName())) {
            throw new ELSBootException("当前服务下表不存在");
        }
        if (!tableEntityRedisTemplate.opsForHash().hasKey("srm:length:table", tableInfoDto.getTableName())) {
            throw new ELSBootException("当前表操作请前往数据库操作");
        }
        Map<String, TableLoaderRpcService> rpcMap = classTypeRpcService.getExcelDataLoader(Lists.newArrayList(tableInfoDto.getServiceInstanceId()));
        if (CollectionUtil.isEmpty(rpcMap)) {
            throw new ELSBootException("当前服务下表或字段不存在");
        }
        TableLoaderRpcService rpcService = rpcMap.get(tableInfoDto.getServiceInstanceId());
        if (null == rpcService) {
            throw new ELSBootException("当前服务下表或字段不存在");
        }
        // This call is made directly, not through a wrapper, so a remote failure reaches the
        // client as an exception.
        List<TableIndexDto> indexDtoList = rpcService.showTableIndex(tableInfoDto.getTableName());
        List<TableIndexDto> allList = new ArrayList<>();
        // Grouping first by schema keeps same-named indexes in different schemas apart; inside
        // each schema, rows are grouped by index name.
        Map<String, List<TableIndexDto>> schemaList = indexDtoList.stream()
                .collect(Collectors.groupingBy(TableIndexDto::getTableSchema));
        for (String db : schemaList.keySet()) {
            List<TableIndexDto> list = schemaList.get(db).stream()
                    .collect(Collectors.groupingBy(TableIndexDto::getKeyName)).values().stream()
                    .map(group ->{
                        // The first row of each group is reused and changed into the merged row.
                        // Columns are ordered by seqInIndex, so rows (2, b) and (1, a) become
                        // "a,b" with seqInIndex set to 1.
                        TableIndexDto tableIndex = group.get(0);
                        String name = group.stream()
                                .sorted(Comparator.comparingInt(TableIndexDto::getSeqInIndex))
                                .map(TableIndexDto::getColumnName)
                                .collect(Collectors.joining(","));
                        tableIndex.setSeqInIndex(1);
                        tableIndex.setColumnName(name);
                        return tableIndex;
                    })
                    .collect(Collectors.toList());
            allList.addAll(list);
        }
        return Result.ok(allList);
    }

}
