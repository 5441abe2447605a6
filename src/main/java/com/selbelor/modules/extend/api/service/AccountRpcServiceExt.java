package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.ElsSubAccountDTO;

/**
 * 扩展接口：账号
 */
public interface AccountRpcServiceExt {

    /**
     * 新增子账号并分配角色
     *
     * @param elsSubAccountDTO 子账号
     * @param roleIds 角色id，多个以逗号分隔
     * @return 新增后的子账号
     */
    com.selbelor.modules.account.api.dto.ElsSubAccountDTO addUserWithRole(ElsSubAccountDTO elsSubAccountDTO, String roleIds);
}
