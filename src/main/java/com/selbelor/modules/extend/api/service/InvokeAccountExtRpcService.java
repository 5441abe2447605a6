package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;

/**
* @desc: 根据采购负责人，找到对应的子账户
*/
public interface InvokeAccountExtRpcService {

    /** 根据采购负责人，找到对应的子账户 */
    ElsSubAccountDTO getAccountByBusinessManager(String businessManager);
}
