/*
 * Pages through material supply sources by category id, returning a string result.
 */
package com.selbelor.modules.material.api.ai.service;

/**
 * @Description: 物料供应来源查询
 */
public interface MaterialSourceRpcService {

    String queryPageList(String cateId, Integer pageNo, Integer pageSize);
}
