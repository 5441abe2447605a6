/*
 * Contract that returns the store IDs linked to the ID passed in.
 */
package com.selbelor.modules.extend.api.mainData.service;

import java.util.List;

/**
 * <p>
 * 供应商关联店铺 Service
 * </p>
 */
public interface CompanyRelationStoreRelRpcService {
    List<String> getStoreIdsByCompanyId(String userId);
}
