/*
 * Hands out JDBC connections for report data sources, either from a Hikari pool cached per URL,
 * user and password, or straight from DriverManager. Pools are created lazily on first use, closed
 * and dropped by URL on request, and all closed when the bean is destroyed.
 */
package com.selbelor.modules.dataSource.service.impl;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.PreDestroy;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.dataSource.entity.ElsDataSource;
import com.selbelor.modules.dataSource.service.ElsJdbcService;
import com.zaxxer.hikari.HikariConfig;
import com.zaxxer.hikari.HikariDataSource;

/**
 * 报表数据源的 JDBC 连接：每个连接串与账号密码一个 Hikari 连接池，按连接串取用与删除
 */
@Service
public class ElsJdbcServiceImpl implements ElsJdbcService {

    /**
     * Key is URL, user and password joined by newlines; the ConcurrentHashMap lets concurrent
     * requests share it.
     */
    private final Map<String, HikariDataSource> pools = new ConcurrentHashMap<>();

    @Override
    public void removeJdbcConnectionPool(String url) {
        // Every pool whose URL matches is closed and removed, whatever its user and password, so
        // one URL may close several pools.
        pools.entrySet().removeIf(e -> {
            boolean match = StringUtils.equals(url, e.getValue().getJdbcUrl());
            if (match) {
                e.getValue().close();
            }
            return match;
        });
    }

    @Override
    public Connection getPooledConnection(ElsDataSource dataSource) throws SQLException {
        check(dataSource);
        // The same URL with another user or password gets a separate pool; for example, one URL
        // with users u1 and u2 gives two keys.
        String key = dataSource.getJdbcUrl() + "\n" + dataSource.getUsername() + "\n" + dataSource.getPassword();
        // computeIfAbsent builds at most one pool per key; later calls reuse it even if they carry
        // another driver name or source code.
        HikariDataSource pool = pools.computeIfAbsent(key, k -> {
            HikariConfig config = new HikariConfig();
            config.setJdbcUrl(dataSource.getJdbcUrl());
            if (StringUtils.isNotBlank(dataSource.getDriverName())) {
                config.setDriverClassName(dataSource.getDriverName());
            }
            config.setUsername(dataSource.getUsername());
            config.setPassword(dataSource.getPassword());
            config.setMaximumPoolSize(10);
            // Pools start with no idle connections and hold at most 10; a caller waits up to 10000
            // ms for a free connection before getConnection throws.
            config.setMinimumIdle(0);
            config.setConnectionTimeout(10000);
            config.setPoolName("report-" + dataSource.getSourceCode());
            return new HikariDataSource(config);
        });
        return pool.getConnection();
    }

    @Override
    public Connection getUnPooledConnection(ElsDataSource dataSource) throws SQLException {
        check(dataSource);
        if (StringUtils.isNotBlank(dataSource.getDriverName())) {
            try {
                // Loading the class registers the named driver; with a blank name, DriverManager
                // picks a driver for the URL by itself.
                Class.forName(dataSource.getDriverName());
            } catch (ClassNotFoundException e) {
                throw new ELSBootException("数据库驱动不存在：" + dataSource.getDriverName());
            }
        }
        // Opens a new physical connection on every call, which the caller must close.
        return DriverManager.getConnection(dataSource.getJdbcUrl(), dataSource.getUsername(), dataSource.getPassword());
    }

    private void check(ElsDataSource dataSource) {
        if (dataSource == null || StringUtils.isBlank(dataSource.getJdbcUrl())) {
            throw new ELSBootException("数据源连接串不能为空");
        }
    }

    @PreDestroy
    public void close() {
        // Closes every pool on bean destruction, then empties the map, so a later call builds
        // fresh pools.
        pools.values().forEach(HikariDataSource::close);
        pools.clear();
    }
}
