/*
 * Contract for querying, saving and deleting related-company lookups, each keyed by a company name
 * and a purchase account.
 */
package com.selbelor.modules.extend.api.service;

/**
 * 关联企业查询相关
 */
public interface NewSupplierRelationFindService {

    /**
     * 关联企业查询（GET）
     *
     * @return
     */
    public String querySupplierRelation(String comanyName, String purchaseAccount);

    public void deleteByName(String comanyName, String purchaseAccount);
    /**
     * 保存信息
     */
    public void saveSupplierRelation(String comanyName, String resultJson, String purchaseAccount);


}
