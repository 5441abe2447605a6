/*
 * Looks up platform sub-accounts by account and name, either one at a time or in batches.
 */
package com.selbelor.modules.extend.api.base.service;

import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.extend.api.dto.base.ElsSubAccountExtend;

import java.util.List;

/**
 * ELS平台子账户服务Service接口
 */
public interface ElsSubAccountNewRpcService {

    /**
     * Returns the extended type that also carries organization links.
     */
    List<ElsSubAccountExtend> selectSubAccountList(String subAccount, String realname);

    List<ElsSubAccountDTO> selectSubAccountByRealNameList(List<String> realnames);

    /**
     * Takes a batch of account identifiers.
     */
    List<ElsSubAccountDTO> getElsSubAccountBySubAccount(List<String> subAccounts);
}
