/*
 * Narrows MyBatis-Plus tenant-line handling to plain select statements. beforeQuery skips by
 * statement id and by SQL keywords, creates the tenant handler lazily on the first query that
 * needs it, and then lets the parent add the tenant condition. beforePrepare is emptied so that no
 * statement is rewritten at prepare time.
 */
package com.selbelor.config.mybatis;

import com.baomidou.mybatisplus.extension.plugins.inner.TenantLineInnerInterceptor;
import com.selbelor.config.ElsTenantLineHandler;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;

import org.apache.ibatis.executor.Executor;
import org.apache.ibatis.executor.statement.StatementHandler;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.session.ResultHandler;
import org.apache.ibatis.session.RowBounds;

/**
 * @Description: 多租户 SQL 处理
 *
 * Adds the tenant condition of ElsTenantLineHandler to queries. Reads by id
 * (selectById, selectByMainId, selectTenantTemplate) and statements that insert, update or delete
 * are left as written, so a document can be read and written across tenants by its id.
 */
public class ElsTenantLineInnerInterceptor extends TenantLineInnerInterceptor {

    /**
     * 不拦截的sql
     */
    private static final List<String> KEYWORD = Arrays.asList("insert ", "update ", "delete ");

    /**
     * Checks run cheapest first: statement-id suffixes, then a keyword scan of the SQL, and only
     * then the handler and SQL rewrite in the parent.
     */
    @Override
    public void beforeQuery(Executor executor, MappedStatement ms, Object parameter, RowBounds rowBounds,
                            ResultHandler resultHandler, BoundSql boundSql) throws SQLException {
        String method = ms.getId();
        // The match is on the end of the mapped statement id, so a method with one of these names
        // in any mapper is exempt.
        if (method.endsWith("selectById") || method.endsWith("selectTenantTemplate") || method.endsWith("selectByMainId")) {
            return;
        }
        // Lower-casing lets the keyword list match regardless of how the SQL was written; the
        // match is a plain substring test, so any query text containing one of the keywords
        // followed by a space is left without the tenant condition.
        String sql = boundSql.getSql().toLowerCase();
        for (String keyword : KEYWORD) {
            if (sql.contains(keyword)) {
                return;
            }
        }
        // The handler reads its table settings from the environment, which is only reachable
        // once the application context is up, so it is made at the first query.
        if (getTenantLineHandler() == null) {
            setTenantLineHandler(new ElsTenantLineHandler());
        }
        super.beforeQuery(executor, ms, parameter, rowBounds, resultHandler, boundSql);
    }

    /**
     * The parent's beforePrepare is where MyBatis-Plus rewrites insert, update and delete
     * statements, so leaving this body empty means those statements never receive a tenant
     * condition.
     */
    @Override
    public void beforePrepare(StatementHandler sh, Connection connection, Integer transactionTimeout) {
        // inserts, updates and deletes keep their own conditions
    }
}
