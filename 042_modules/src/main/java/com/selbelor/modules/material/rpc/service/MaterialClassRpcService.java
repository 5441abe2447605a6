/*
 * Declares string-based RPC operations to query, count and create material classes, each taking
 * als as its first argument.
 */
package com.selbelor.modules.material.rpc.service;

public interface MaterialClassRpcService {


    /**
     * 查询物料分类
     */
    public String query(String als,String param);

    public String queryCount(String als,String param);

    public String create(String als,String id,String param,String username);
}
