/*
 * Declares contract lookups that each return one String, either result text or a message, with
 * page number and size for the paged lists.
 */
package com.selbelor.modules.ai.open.tool.service;

public interface ContractRpcService {

    String queryDetail(String contractName, String contractNumber);

    String queryPageList(String keyWord,Integer pageNo, Integer pageSize);

    String getPreviewAddr(String contractNumber);


    String queryItemPageList(String materialName, String supplierName, Integer pageNo, Integer pageSize);
}
