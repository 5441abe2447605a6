/*
 * Declares calls that page through material categories by name or create one, both returning
 * strings.
 */
package com.selbelor.modules.material.api.ai.service;

/**
 * @Description: 物料分类AI对外RPC接口
 */
public interface MaterialClassRpcService {

    String queryPageList(String cateName, Integer pageNo, Integer pageSize);

    String create(String cateName, String upCateCode, String memo, String levelType);
}
