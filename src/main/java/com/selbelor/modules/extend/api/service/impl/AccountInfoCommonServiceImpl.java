package com.selbelor.modules.extend.api.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.modules.extend.api.service.AccountInfoCommonService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;
import org.springframework.stereotype.Service;

import javax.annotation.Resource;
import java.util.List;

/**
 * 账号信息公共服务：消息接收人取自ELS账号下的子账号
 */
@Service
public class AccountInfoCommonServiceImpl implements AccountInfoCommonService {

    @Resource
    private ElsSubAccountService elsSubAccountService;

    @Override
    public JSONArray selectBySubAccount(String elsAccount, List<String> subAccounts) {
        // An empty or null list returns an empty array without a query.
        if (subAccounts == null || subAccounts.isEmpty()) {
            return new JSONArray();
        }
        // Only these columns are loaded; every other field comes back empty. Matching is limited
        // to the given ELS account.
        List<ElsSubAccount> list = elsSubAccountService.list(new LambdaQueryWrapper<ElsSubAccount>()
                .select(ElsSubAccount::getId, ElsSubAccount::getElsAccount, ElsSubAccount::getSubAccount,
                        ElsSubAccount::getRealname, ElsSubAccount::getEmail, ElsSubAccount::getPhone)
                .eq(ElsSubAccount::getElsAccount, elsAccount)
                .in(ElsSubAccount::getSubAccount, subAccounts));
        // Serialized and parsed back, so the result holds JSON objects keyed by property names.
        return JSONArray.parseArray(JSON.toJSONString(list));
    }
}
