/*
 * Finds the ids of sub-accounts under one account that hold the given roles and are also linked to
 * one organisation. It loads the role holders first, then narrows their ids through the
 * sub-account to organisation link records.
 */
package com.selbelor.modules.account.api.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.modules.extend.api.service.AccountExtendRpcService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.SubaccountOrg;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.SubaccountOrgService;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;
import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
public class AccountExtendBeanServiceImpl implements AccountExtendRpcService {
    private final ElsSubAccountService elsSubAccountService;
    private final SubaccountOrgService subaccountOrgService;

    @Override
    public List<String> getAccountIdByRolesAndOrg(String elsAccount, List<String> roles, String orgCategoryCode, String orgCode) {
        List<ElsSubAccount> subAccountList = elsSubAccountService.getAccountByRoles(elsAccount, roles);
        // Returns early when no sub-account has the roles, so the organisation query never runs
        // with an empty id set.
        if (CollectionUtil.isEmpty(subAccountList)) return Collections.emptyList();
        // Keyed by id so the key set becomes the IN list; toMap throws IllegalStateException if
        // two returned sub-accounts share an id.
        Map<String, ElsSubAccount> subAccountMap = subAccountList.stream().collect(Collectors.toMap(ElsSubAccount::getId, Function.identity()));
        Set<String> ids = subAccountMap.keySet();
        // Keeps only link rows whose user id is a role holder and whose category code and org code
        // both match.
        List<SubaccountOrg> subaccountOrgs = subaccountOrgService.list(Wrappers.<SubaccountOrg>lambdaQuery().in(SubaccountOrg::getUserId, ids)
                .eq(SubaccountOrg::getCategoryCode, orgCategoryCode).eq(SubaccountOrg::getOrgCode, orgCode));
        // Gives one entry per matching link row, with no deduplication.
        return subaccountOrgs.stream().map(SubaccountOrg::getUserId).collect(Collectors.toList());
    }
}
