/*
 * Remote service contract that maps a sub-account and a company argument to a list of strings.
 */
package com.selbelor.modules.org.api.service;

import java.util.List;

/**
 * @Description: 集中采购组织信息rpc
 */
public interface PurchaseCentralizedOrgInfoRpcService{

	List<String> getCenterCompany(String elsSubAccount, String centerCompany);
}
