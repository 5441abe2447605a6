package com.selbelor.config.mybatis;

import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.ibatis.mapping.MappedStatement;

/**
 * @Description: 分页
 *
 * Paging whose count query bypasses the second-level cache of the mapper. With a cached mapper,
 * MyBatis-Plus's caching executor takes the count query for a page query of its own and answers
 * it with the page's (still empty) records; run uncached, the count is always read. The page's
 * rows themselves stay cached, under a key that holds the page's LIMIT and the tenant condition.
 */
public class ElsPaginationInnerInterceptor extends PaginationInnerInterceptor {

    /**
     * One uncached copy per count statement id, built on first use and returned for that id from
     * then on.
     */
    private static final Map<String, MappedStatement> UNCACHED_COUNT = new ConcurrentHashMap<>();

    @Override
    protected MappedStatement buildAutoCountMappedStatement(MappedStatement ms) {
        MappedStatement countMs = super.buildAutoCountMappedStatement(ms);
        // Passes through when no count statement is built or its mapper has no second-level cache.
        if (countMs == null || countMs.getCache() == null) {
            return countMs;
        }
        // The copy has no cache and useCache false, so the caching executor sends the count to the
        // database.
        return UNCACHED_COUNT.computeIfAbsent(countMs.getId(), id -> new MappedStatement.Builder(
                countMs.getConfiguration(), id, countMs.getSqlSource(), countMs.getSqlCommandType())
                .resource(countMs.getResource())
                .fetchSize(countMs.getFetchSize())
                .statementType(countMs.getStatementType())
                .timeout(countMs.getTimeout())
                .parameterMap(countMs.getParameterMap())
                .resultMaps(countMs.getResultMaps())
                .resultSetType(countMs.getResultSetType())
                .useCache(false)
                .build());
    }
}
