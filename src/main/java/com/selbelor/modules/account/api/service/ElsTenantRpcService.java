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

    /**
     * 按租户账号查询租户
     * @param elsAccount 租户账号
     * @return 租户信息
     */
    ElsTenantDTO getElsTenantByAccount(String elsAccount);
}
