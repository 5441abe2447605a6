/*
 * Lets the category module fetch the sub-accounts of an account through its own interface. It
 * passes the account straight to AccountRpcService and returns that service's list unchanged.
 */
package com.selbelor.modules.category.rpc.service.impl;

import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.category.rpc.service.CategoryInvokeAccountRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @desc 采购品类接口实现
 */
@Service
public class CategoryInvokeAccountBeanServiceImpl implements CategoryInvokeAccountRpcService {

    @Resource
    private AccountRpcService accountRpcService;

    @Override
    public List<ElsSubAccountDTO> getAllByAccount(String account){
        return accountRpcService.getAllByAccount(account);
    }
}
