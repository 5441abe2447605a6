/*
 * Runs a SQL string through SqlMapper and returns either the mapper's single string result or all
 * rows serialized as a JSON array string.
 */
package com.selbelor.modules.system.service.impl;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.api.service.SqlRunnerRpcService;
import com.selbelor.modules.system.mapper.SqlMapper;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Service;

/**
 * @Description: 执行SQL
 */
@Primary
@Service("sqlRunnerServiceImpl")
public class SqlRunnerServiceImpl implements SqlRunnerRpcService {

    @Autowired
    private SqlMapper sqlMapper;

    public String runSql(String sql) {
        return sqlMapper.runSqlToString(sql);
    }

    /**
     * The type argument is not read; each row is a column-to-value map and the list is serialized
     * with fastjson.
     */
    public String runSql(String sql, String type) {
        List<Map<String, Object>> result = sqlMapper.runSqlToListMap(sql);
        String json = JSON.toJSONString(result);
        return json;
    }
}
