/*
 * Exposes the application's Spring DataSource to UReport as a built-in data source named
 * "MyDataSource", taking a connection from it on each getConnection call.
 */
package com.selbelor.ureport;

import com.bstek.ureport.definition.datasource.BuildinDatasource;

import java.sql.Connection;
import java.sql.SQLException;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * @desc Ureport 数据源
 */
@Component
public class UreportDataSource implements BuildinDatasource {

    private final static String NAME = "MyDataSource";
    private Logger log = LoggerFactory.getLogger(UreportDataSource.class);

    @Override
    public String name() {
        return NAME;
    }

    @Resource
    private DataSource dataSource;

    @Override
    public Connection getConnection() {
        try {
            return dataSource.getConnection();
        } catch (SQLException e) {
            // On SQLException the error is logged and null is returned instead of throwing, so
            // callers receive null when no connection is available.
            log.error("Ureport 数据源 获取连接失败！");
            e.printStackTrace();
            return null;
        }
    }

}
