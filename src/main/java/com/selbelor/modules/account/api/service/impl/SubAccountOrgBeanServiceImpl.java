/*
 * Serves a user's organisation links over RPC by delegating to SubaccountOrgService, copying the
 * entity list into DTOs and passing the organisation map through unchanged.
 */
package com.selbelor.modules.account.api.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.SubAccountOrgDTO;
import com.selbelor.modules.account.api.service.SubAccountOrgRpcService;
import com.selbelor.modules.system.entity.SubaccountOrg;
import com.selbelor.modules.system.service.SubaccountOrgService;

import javax.annotation.Resource;

import java.util.List;
import java.util.Map;

import org.springframework.context.annotation.Lazy;

/**
 * 子账号与组织机构关系
 */
@RpcService
public class SubAccountOrgBeanServiceImpl implements SubAccountOrgRpcService {

    /**
     * Spring injects a proxy here and resolves the real service only on first call, so that bean
     * need not exist when this one is created.
     */
    @Lazy
    @Resource
    private SubaccountOrgService subaccountOrgService;

    /**
     * Returns null, not an empty list, when the service returns null.
     */
    @Override
    public List<SubAccountOrgDTO> getSubAccountOrgList(String userId) {
        List<SubaccountOrg> subaccountOrgs = subaccountOrgService.selectByMainId(userId);
        // Only a null result skips the copy; an empty list is still passed to
        // SysUtil.copyProperties.
        if (subaccountOrgs != null)
        return SysUtil.copyProperties(subaccountOrgs,SubAccountOrgDTO.class);
        return  null;
    }

    /**
     * Returns the user's organisation map exactly as the service builds it.
     */
    @Override
    public Map<String, String> getUserOrg(String userId) {
        return subaccountOrgService.getUserOrg(userId);
    }
}
