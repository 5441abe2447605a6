/*
 * Declares create under a parentId, cancel by ID and frozen with a frozenFlag; it has no read
 * method.
 */
package com.selbelor.modules.material.ai.rpc.service;

/**
 * 物料分类 AI RPC 服务接口。
 */
public interface MaterialClassRpcService {

    String create(String parentId, String materialCode, String materialName, String imgUrl);

    String cancel(String id);

    String frozen(String id, String frozenFlag);
}
