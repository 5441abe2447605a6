/*
 * Finds the sub-accounts of one account whose real name matches exactly. It builds a MyBatis-Plus
 * query, runs it through the sub-account service, and copies the resulting entities into extension
 * DTOs for the RPC interface.
 */
package com.selbelor.modules.account.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.extend.common.api.AccountExtRpcService;
import com.selbelor.modules.extend.common.dto.ElsSubAccountExtDto;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AccountExtRpcServiceImpl implements AccountExtRpcService {

    @Autowired
    private ElsSubAccountService elsSubAccountService;

    @Override
    public List<ElsSubAccountExtDto> getAccountListByName(String elsAccount, String name) {
        QueryWrapper<ElsSubAccount> queryWrapper = new QueryWrapper<>();
        // Both conditions are equality tests joined by AND, so a partial or differently written
        // name matches nothing.
        queryWrapper.lambda().eq(ElsSubAccount::getElsAccount, elsAccount)
                .eq(ElsSubAccount::getRealname, name);
        List<ElsSubAccount> elsSubAccounts = elsSubAccountService.list(queryWrapper);
        // Turns the entity list into the DTO type that the interface method returns.
        return SysUtil.copyProperties(elsSubAccounts, ElsSubAccountExtDto.class);
    }
}
