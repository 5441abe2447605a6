package com.selbelor.common.api.service;

/**
 * 执行一段查询SQL，把结果以字符串（通常为JSON）返回。实现按Bean名称区分数据来源。
 */
public interface SqlRunnerRpcService {

    /**
     * 执行SQL，返回单个结果值
     *
     * @param sql 查询SQL
     * @return 结果
     */
    String runSql(String sql);

    /**
     * 执行SQL，按类型返回结果；默认与 {@link #runSql(String)} 相同
     *
     * @param sql  查询SQL
     * @param type 结果类型（可以为空）
     * @return 结果
     */
    default String runSql(String sql, String type) {
        // The type is ignored unless an implementation overrides this overload.
        return runSql(sql);
    }
}
