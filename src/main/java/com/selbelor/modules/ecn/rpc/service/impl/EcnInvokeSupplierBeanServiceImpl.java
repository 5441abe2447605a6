/*
 * Builds sub-account records for a supplier's contacts. It fetches the account's contact entries
 * from the contacts service, then fetches each contact's sub-account from the account service one
 * call at a time.
 */
package com.selbelor.modules.ecn.rpc.service.impl;

import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.ecn.rpc.service.EcnInvokeSupplierRpcService;
import com.selbelor.modules.supplier.api.dto.SupplierContactsInfoDTO;
import com.selbelor.modules.supplier.api.service.SupplierContactsInfoRpcService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 其他微服务调用当前服务实现
 */
@Service
public class EcnInvokeSupplierBeanServiceImpl implements EcnInvokeSupplierRpcService {

    @Resource
    private SupplierContactsInfoRpcService supplierContactsInfoRpcService;
    @Resource
    private AccountRpcService accountRpcService;

    @Override
    public List<ElsSubAccountDTO> getSubAccountListByJob(String elsAccount) {
        // Contacts are fetched for the given account only.
        List<SupplierContactsInfoDTO> dtos = supplierContactsInfoRpcService.getDataOnlyAccount(elsAccount);
        // A null contact list gives null, not an empty list. An empty contact list gives an empty
        // list.
        if (dtos != null) {
            List<ElsSubAccountDTO> sub = new ArrayList<>();
            for (SupplierContactsInfoDTO dto : dtos) {
                // One remote call per contact, in contact order. Each slot holds whatever
                // getAccount returns, so a sub-account named by two contacts appears twice.
                sub.add(accountRpcService.getAccount(elsAccount, dto.getSubAccount()));
            }
            return sub;
        } else {
            return null;
        }
    }

}
