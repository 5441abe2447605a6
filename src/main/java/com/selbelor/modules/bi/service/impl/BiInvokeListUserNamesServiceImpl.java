/*
 * Lists display names for the logged-in user by querying sub-accounts that match the session's
 * account and sub-account with status "1", and formatting each row as
 * elsAccount_subAccount_realname. The request JSON is never read; every filter value comes from
 * SysUtil.getLoginUser.
 */
package com.selbelor.modules.bi.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.bi.service.BiInvokeService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

/**
 * Bi系统调用
 */
@Service("biInvokeService_listUserNames")
public class BiInvokeListUserNamesServiceImpl implements BiInvokeService {

    @Override
    public Object invoke(JSONObject object) {
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        LambdaQueryWrapper<ElsSubAccount> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(ParentEntity::getElsAccount, loginUser.getElsAccount());
        wrapper.eq(ElsSubAccount::getSubAccount, loginUser.getSubAccount());
        // Rows with any other status are filtered out in the query itself, not afterwards in Java.
        wrapper.eq(ElsSubAccount::getStatus, "1");
        ElsSubAccountService elsSubAccountService = SpringContextUtils.getBean(ElsSubAccountService.class);
        List<ElsSubAccount> list = elsSubAccountService.list(wrapper);
        // Example: elsAccount 100000, subAccount 1001 and realname Ops give "100000_1001_Ops"; a
        // null realname is concatenated as the text "null", and no matching row gives an empty
        // list.
        return list.stream().map(el -> el.getElsAccount() + "_" + el.getSubAccount() + "_" + el.getRealname()).collect(Collectors.toList());
    }
}
