/*
 * Lists the current tenant's sub-accounts that belong to a given department id and maps each one
 * to a BiUser. A database query first narrows candidates with a substring match on the
 * comma-separated department field. An exact split check then drops partial matches. Each kept
 * account costs one admin-flag RPC call.
 */
package com.selbelor.modules.bi.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.service.AccountInfoRpcService;
import com.selbelor.modules.bi.service.BiInvokeService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.vo.pojo.BiUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.stereotype.Service;

@Service("biInvokeService_getUserByOrg")
public class BiInvokeGetUserByOrgServiceImpl implements BiInvokeService {

    @Override
    public Object invoke(JSONObject object) {
        String orgId = object.getString("orgId");
        String elsAccount = TenantContext.getTenant();
        LambdaQueryWrapper<ElsSubAccount> wrapper = Wrappers.lambdaQuery();
        // Coarse substring filter: orgId 12 also matches a department field of 112,5, so the exact
        // check below is still required.
        wrapper.like(ElsSubAccount::getDeptId,"%"+orgId+"%");
        wrapper.eq(ParentEntity::getElsAccount,elsAccount);
        // Keeps the split below from ever receiving a null department field.
        wrapper.isNotNull(ElsSubAccount::getDeptId);
        List<ElsSubAccount> list = SpringContextUtils.getBean(ElsSubAccountService.class).list(wrapper);
        List<BiUser> result = new ArrayList<>();
        for (ElsSubAccount account : list) {
            // Exact membership test: a field of 3,12,7 splits into 3, 12 and 7 and keeps orgId 12,
            // while 112,5 is skipped.
            if (!Arrays.asList(account.getDeptId().split(",")).contains(orgId)) {
                continue;
            }
            BiUser item = new BiUser();
            item.setId(account.getId());
            item.setElsAccount(account.getElsAccount());
            item.setSubAccount(account.getSubAccount());
            item.setName(account.getRealname());
            item.setIsAdmin(SrmRpcUtil.getExecuteServiceImpl(AccountInfoRpcService.class).getAdminFlagByAccountId(account.getId()));
            // Joins tenant, sub-account and real name with underscores; for example, 100, a01 and
            // R give 100_a01_R.
            item.setDisplayName(account.getElsAccount()+"_"+account.getSubAccount()+"_"+account.getRealname());
            item.setAppCode("srm");
            result.add(item);
        }
        return result;
    }

}
