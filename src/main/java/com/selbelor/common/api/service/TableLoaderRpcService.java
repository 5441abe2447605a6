package com.selbelor.common.api.service;

import com.selbelor.api.dto.PageData;
import com.selbelor.api.dto.TableFieldDto;
import com.selbelor.api.dto.TableIndexDto;
import com.selbelor.api.dto.TableInfoDto;
import com.selbelor.api.dto.TableInfoQueryDto;

import java.util.List;

/**
 * 一个服务实例的数据库表结构：查询表、字段、索引，执行字段变更语句
 */
public interface TableLoaderRpcService {

    /**
     * 分页查询表
     */
    PageData<TableInfoDto> queryTables(TableInfoQueryDto query);

    /**
     * 查询表的字段
     */
    List<TableFieldDto> queryTableField(List<String> tableNames);

    /**
     * 查询表的索引，每个索引列一行
     */
    List<TableIndexDto> showTableIndex(String tableName);

    /**
     * 执行字段变更语句（alter table ...），多条以分号分隔
     */
    void runModifyColumnSql(String sql);
}
