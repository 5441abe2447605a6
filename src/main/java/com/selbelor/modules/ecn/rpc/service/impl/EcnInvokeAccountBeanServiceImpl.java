/*
 * Gives the ECN module account, login, role and permission lookups by forwarding each call,
 * arguments unchanged, to AccountRpcService and returning its result as is. The injected client is
 * the only state, and no method depends on another having run first.
 */
package com.selbelor.modules.ecn.rpc.service.impl;

import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.api.dto.PermissionDataDTO;
import com.selbelor.modules.account.api.dto.PersonalSettingDTO;
import com.selbelor.modules.account.api.dto.ThirdAccountDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.ecn.rpc.service.EcnInvokeAccountRpcService;

import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 其他微服务调用当前服务实现
 */
@Service
public class EcnInvokeAccountBeanServiceImpl implements EcnInvokeAccountRpcService {

    /**
     * Every method below uses this single client. It is filled by field injection, so an instance
     * built outside the container has it null.
     */
    @Resource
    private AccountRpcService accountRpcService;

    /**
     * Third-party accounts for one account id, narrowed by thirdType on the delegate side.
     */
    @Override
    public List<ThirdAccountDTO> getThirdAccount(String accountId,String thirdType){
        return accountRpcService.getThirdAccount(accountId,thirdType);
    }

    @Override
    public List<PersonalSettingDTO> getPersonalSetting(String elsAccount, String subAccount) {
        return accountRpcService.getPersonalSetting(elsAccount, subAccount);
    }

    @Override
    public ElsSubAccountDTO getAccount(String elsAccount, String subAccount) {
        return accountRpcService.getAccount(elsAccount, subAccount);
    }

    /**
     * Both the company account and the list of sub-accounts go to the delegate in one call rather
     * than one call per sub-account.
     */
    @Override
    public List<ElsSubAccountDTO> getAccountList(String elsAccount, List<String> subAccounts) {
        return accountRpcService.getAccountList(elsAccount, subAccounts);
    }

    @Override
    public ElsSubAccountDTO getAccountById(String id) {
        return accountRpcService.getAccountById(id);
    }

    @Override
    public LoginUserDTO getLoginUser(String account) {
        return accountRpcService.getLoginUser(account);
    }

    /**
     * Roles and permissions come back as sets, so repeated codes from the delegate collapse to
     * one.
     */
    @Override
    public Set<String> getUserRolesSet(String account, String username) {
        return accountRpcService.getUserRolesSet(account, username);
    }

    @Override
    public Set<String> getUserPermissionsSet(String account, String username) {
        return accountRpcService.getUserPermissionsSet(account, username);
    }

    /**
     * Takes no arguments, unlike the other permission lookups, which are scoped to an account and
     * user.
     */
    @Override
    public Set<String> getAllOptPermission() {
        return accountRpcService.getAllOptPermission();
    }

    /**
     * Arguments keep their order: permCode, then account, then accountId.
     */
    @Override
    public List<PermissionDataDTO> getPermissionDataList(String permCode, String account,String accountId) {
        return accountRpcService.getPermissionDataList(permCode, account, accountId);
    }

    /**
     * Any null or empty result from the delegate reaches the caller unchanged.
     */
    @Override
    public List<ElsSubAccountDTO> getAllByAccount(String elsAccount) {
        return accountRpcService.getAllByAccount(elsAccount);
    }

}
