package com.selbelor.modules.dataSource.service.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.dataSource.entity.ConnectionParam;
import com.selbelor.modules.dataSource.entity.ElsChartDataSet;
import com.selbelor.modules.dataSource.entity.ElsDataSource;
import com.selbelor.modules.dataSource.entity.ElsReportChartDataSource;
import com.selbelor.modules.dataSource.mapper.ElsReportChartDataSourceMapper;
import com.selbelor.modules.dataSource.service.ElsJdbcService;
import com.selbelor.modules.dataSource.service.ElsReportChartDataSourceService;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;
import cn.hutool.http.Method;

/**
 * 报表数据源：维护数据源，测试连接，并按数据源类型（jdbc / http）取数
 */
@Service
public class ElsReportChartDataSourceServiceImpl extends BaseServiceImpl<ElsReportChartDataSourceMapper, ElsReportChartDataSource> implements ElsReportChartDataSourceService {

    /** 关系库 */
    public static final String TYPE_JDBC = "jdbc";
    /** http 接口 */
    public static final String TYPE_HTTP = "http";

    @Resource
    private ElsJdbcService elsJdbcService;

    @Override
    public void add(ElsReportChartDataSource dataSource) {
        // Source codes must be unique, so a code that already exists is rejected before the
        // insert.
        long count = this.count(Wrappers.<ElsReportChartDataSource>lambdaQuery()
                .eq(ElsReportChartDataSource::getSourceCode, dataSource.getSourceCode()));
        if (count > 0) {
            throw new ELSBootException("数据源编码已存在：" + dataSource.getSourceCode());
        }
        this.baseMapper.insert(dataSource);
    }

    @Override
    public void edit(ElsReportChartDataSource dataSource) {
        // The stored row is read before the update, because afterwards only the new config remains
        // and the old jdbcUrl, which keys the pool, would be lost.
        ElsReportChartDataSource old = this.getById(dataSource.getId());
        int count = this.baseMapper.updateById(dataSource);
        // Zero updated rows means no row matched the submitted entity, and the user is asked to
        // refresh.
        if (count == 0) {
            throw new ELSBootException("当前数据已失效，请重新刷新后提交更改！");
        }
        // 连接信息可能已变，丢弃旧连接池
        if (old != null && TYPE_JDBC.equals(old.getSourceType())) {
            // The pool is removed by the old jdbcUrl whenever the old type was jdbc, even if the
            // type or URL has since changed.
            ElsDataSource oldSource = toDataSource(old.getSourceType(), old.getSourceConfig());
            elsJdbcService.removeJdbcConnectionPool(oldSource.getJdbcUrl());
        }
    }

    @Override
    public List<ElsReportChartDataSource> queryAllDataSource() {
        // Only enabled sources (flag "1") are listed, ordered by source code.
        return this.list(Wrappers.<ElsReportChartDataSource>lambdaQuery()
                .eq(ElsReportChartDataSource::getEnableFlag, "1")
                .orderByAsc(ElsReportChartDataSource::getSourceCode));
    }

    @Override
    public Boolean testConnection(ConnectionParam param) {
        // The type and config come from the request rather than a stored row, so unsaved settings
        // can be tested.
        ElsDataSource dataSource = toDataSource(param.getSourceType(), param.getSourceConfig());
        if (TYPE_JDBC.equals(dataSource.getSourceType())) {
            // An unpooled connection is used so that a test leaves no pool behind. isValid waits
            // at most 5 seconds, and the connection is closed on exit.
            try (Connection connection = elsJdbcService.getUnPooledConnection(dataSource)) {
                return connection.isValid(5);
            } catch (SQLException e) {
                throw new ELSBootException("数据源连接失败：" + e.getMessage());
            }
        }
        if (TYPE_HTTP.equals(dataSource.getSourceType())) {
            // The configured body is sent. A status outside 2xx fails the test, and the response
            // is closed either way.
            try (HttpResponse response = request(dataSource, dataSource.getBody())) {
                if (!response.isOk()) {
                    throw new ELSBootException("接口连接失败，状态码：" + response.getStatus());
                }
                return true;
            }
        }
        throw new ELSBootException("不支持的数据源类型：" + dataSource.getSourceType());
    }

    @Override
    public List<JSONObject> execute(ElsDataSource dataSource) {
        if (TYPE_JDBC.equals(dataSource.getSourceType())) {
            return executeSql(dataSource, dataSource.getDynSentence());
        }
        if (TYPE_HTTP.equals(dataSource.getSourceType())) {
            // For http, a non-blank dynamic sentence from the dataset replaces the configured
            // body.
            String body = StringUtils.isNotBlank(dataSource.getDynSentence()) ? dataSource.getDynSentence() : dataSource.getBody();
            try (HttpResponse response = request(dataSource, body)) {
                if (!response.isOk()) {
                    throw new ELSBootException("接口调用失败，状态码：" + response.getStatus());
                }
                return toRows(response.body());
            }
        }
        throw new ELSBootException("不支持的数据源类型：" + dataSource.getSourceType());
    }

    @Override
    public long total(ElsDataSource dataSource, ElsChartDataSet dataSet) {
        if (TYPE_JDBC.equals(dataSource.getSourceType())) {
            // The count runs in the database over the query as a subquery. For example, "select *
            // from a" becomes "SELECT COUNT(1) AS total FROM (select * from a) t_total".
            String sql = "SELECT COUNT(1) AS total FROM (" + dataSource.getDynSentence() + ") t_total";
            List<JSONObject> rows = executeSql(dataSource, sql);
            // No row counts as 0.
            return rows.isEmpty() ? 0 : rows.get(0).getLongValue("total");
        }
        // Non-jdbc sources have no count query, so every row is fetched and counted.
        return execute(dataSource).size();
    }

    /**
     * 把数据源类型与配置 JSON 展开为取数用的数据源
     */
    public static ElsDataSource toDataSource(String sourceType, String sourceConfig) {
        ElsDataSource dataSource = new ElsDataSource();
        dataSource.setSourceType(sourceType);
        dataSource.setSourceConfig(sourceConfig);
        // A blank config gives a source with all fields null instead of a parse error. Missing
        // keys also stay null.
        JSONObject config = StringUtils.isBlank(sourceConfig) ? new JSONObject() : JSON.parseObject(sourceConfig);
        dataSource.setDriverName(config.getString("driverName"));
        dataSource.setJdbcUrl(config.getString("jdbcUrl"));
        dataSource.setUsername(config.getString("username"));
        dataSource.setPassword(config.getString("password"));
        dataSource.setApiUrl(config.getString("apiUrl"));
        dataSource.setMethod(config.getString("method"));
        dataSource.setHeader(config.getString("header"));
        dataSource.setBody(config.getString("body"));
        return dataSource;
    }

    private List<JSONObject> executeSql(ElsDataSource dataSource, String sql) {
        // A blank query is rejected before any connection is taken.
        if (StringUtils.isBlank(sql)) {
            throw new ELSBootException("查询语句不能为空");
        }
        List<JSONObject> rows = new ArrayList<>();
        // Report queries use the pooled connection. The connection, statement and result set are
        // closed in reverse order.
        try (Connection connection = elsJdbcService.getPooledConnection(dataSource);
             PreparedStatement statement = connection.prepareStatement(sql);
             ResultSet resultSet = statement.executeQuery()) {
            ResultSetMetaData meta = resultSet.getMetaData();
            int columns = meta.getColumnCount();
            while (resultSet.next()) {
                // An ordered JSONObject keeps the select-list column order.
                JSONObject row = new JSONObject(true);
                for (int i = 1; i <= columns; i++) {
                    // Keys are column labels, so aliases apply. Indexes start at 1, and when two
                    // columns share a label the later one wins.
                    row.put(meta.getColumnLabel(i), resultSet.getObject(i));
                }
                rows.add(row);
            }
        } catch (SQLException e) {
            throw new ELSBootException("执行查询失败：" + e.getMessage());
        }
        return rows;
    }

    private HttpResponse request(ElsDataSource dataSource, String body) {
        if (StringUtils.isBlank(dataSource.getApiUrl())) {
            throw new ELSBootException("接口地址不能为空");
        }
        // A blank method means GET. Any other value must name a Method constant, in any case;
        // otherwise valueOf throws IllegalArgumentException.
        Method method = StringUtils.isBlank(dataSource.getMethod()) ? Method.GET : Method.valueOf(dataSource.getMethod().toUpperCase());
        // The 30000 ms timeout applies to both connecting and reading.
        HttpRequest request = HttpRequest.of(dataSource.getApiUrl()).method(method).timeout(30000);
        if (StringUtils.isNotBlank(dataSource.getHeader())) {
            // The header config is a JSON object, and each value is sent as its string form:
            // {"X-Page":1} sends "1".
            for (Map.Entry<String, Object> entry : JSON.parseObject(dataSource.getHeader()).entrySet()) {
                request.header(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        // A body is never attached to a GET.
        if (StringUtils.isNotBlank(body) && method != Method.GET) {
            request.body(body);
        }
        return request.execute();
    }

    /**
     * 接口返回的数组即为各行；返回对象时取其 data 数组，没有则整个对象为一行
     */
    private List<JSONObject> toRows(String text) {
        List<JSONObject> rows = new ArrayList<>();
        if (StringUtils.isBlank(text)) {
            return rows;
        }
        // A scalar top-level value, such as a number or string, yields no rows.
        Object parsed = JSON.parse(text);
        JSONArray array = null;
        if (parsed instanceof JSONArray) {
            array = (JSONArray) parsed;
        } else if (parsed instanceof JSONObject) {
            JSONObject object = (JSONObject) parsed;
            // If data is missing or not an array, the whole object becomes a single row.
            if (object.get("data") instanceof JSONArray) {
                array = object.getJSONArray("data");
            } else {
                rows.add(object);
                return rows;
            }
        }
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                Object item = array.get(i);
                if (item instanceof JSONObject) {
                    rows.add((JSONObject) item);
                } else {
                    // Items that are not objects are wrapped, so [1,2] becomes {"value":1} and
                    // {"value":2}.
                    JSONObject row = new JSONObject();
                    row.put("value", item);
                    rows.add(row);
                }
            }
        }
        return rows;
    }
}
