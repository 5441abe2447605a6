package com.selbelor.modules.account.api.service;

import com.selbelor.modules.account.api.dto.SubAccountOrgDTO;

import java.util.List;
import java.util.Map;

/**
 * 子账号组织 RPC 服务
 */
public interface SubAccountOrgRpcService {

    /**
     * 子账号的组织列表
     *
     * @param userId 子账号ID
     * @return 组织
     */
    List<SubAccountOrgDTO> getSubAccountOrgList(String userId);

    /**
     * 子账号的组织：组织类别编码 -> 逗号分隔的组织编码
     *
     * @param userId 子账号ID
     * @return 组织
     */
    Map<String, String> getUserOrg(String userId);
}
