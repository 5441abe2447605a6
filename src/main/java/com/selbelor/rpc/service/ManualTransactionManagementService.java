package com.selbelor.rpc.service;

/**
 * 手动事务：在多次调用之间开启、提交、回滚同一个事务（事务状态保存在当前线程）。
 */
public interface ManualTransactionManagementService {

    /**
     * 开启事务，超时2分钟
     *
     * @throws Exception 开启失败
     */
    void begin() throws Exception;

    /**
     * 开启事务
     *
     * @param timeOut 超时时间，单位分钟
     * @throws Exception 开启失败
     */
    void begin(int timeOut) throws Exception;

    /**
     * 提交事务
     *
     * @throws Exception 未开启事务或提交失败
     */
    void commit() throws Exception;

    /**
     * 回滚事务
     *
     * @throws Exception 未开启事务或回滚失败
     */
    void rollback() throws Exception;
}
