/*
 * Declares four lookups that each return a String: detail by id and token, two paged keyword
 * searches, and a preview address.
 */
package com.selbelor.modules.api.ai.service;

public interface ContractRpcService {

    String queryDetail(String id, String token);

    String queryPageList(String keyword, Integer page, Integer size);

    String getPreviewAddr(String id);

    String queryItemPageList(String headId, String keyword, Integer page, Integer size);
}
