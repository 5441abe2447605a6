/*
 * Defines an RPC contract to look up a material class id by code, or add a class, per account.
 */
package com.selbelor.modules.material.rpc.service;

public interface MaterialClassRpcService {

    /**
     * 根据分类代码查询分类id
     */
    public String query(String classCode,String elsAccount);

    /**
     * 分类添加
     */
    public String create(String type, String code, String name, String elsAccount);


}
