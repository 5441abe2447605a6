package com.selbelor.modules.account.api.service;

import com.selbelor.modules.account.api.dto.ElsTenantDTO;

/**
 * 租户的Rpc
 */
public interface ElsTenantRpcService {

    /**
     * 新增租户
     * @param elsTenantDTO -
     */
    void saveTenant(ElsTenantDTO elsTenantDTO);
}
