package com.selbelor.modules.system.service;

import com.selbelor.modules.system.entity.ElsSubAccount;

/**
 * 描述 交付采购商接口
 *
 */
public interface AccountDeliverToService {

    /**
     * 交付
     * @param subAccount
     * @param elsSubAccount
     */
    void deliverTo(ElsSubAccount subAccount, ElsSubAccount elsSubAccount);

}
