/*
 * Contract for the account lookups the ECN module makes through its RPC layer: sub-accounts, login
 * users, roles, permissions, personal settings and third-party accounts. In the shown code,
 * PurchaseEcnServiceImpl uses only getAccount, to resolve an apply person's organization and each
 * buyer's account.
 */
package com.selbelor.modules.ecn.rpc.service;

import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.api.dto.PermissionDataDTO;
import com.selbelor.modules.account.api.dto.PersonalSettingDTO;
import com.selbelor.modules.account.api.dto.ThirdAccountDTO;

import java.util.List;
import java.util.Set;

public interface EcnInvokeAccountRpcService {
    
    List<ThirdAccountDTO> getThirdAccount(String thirdPartyCode,String appKey);
    List<PersonalSettingDTO> getPersonalSetting(String elsAccount, String keyword);

    /**
     * PurchaseEcnServiceImpl passes the text before the first "_" of applyPerson as userName.
     */
    ElsSubAccountDTO getAccount(String elsAccount, String userName);

    List<ElsSubAccountDTO> getAccountList(String elsAccount, List<String> subAccountList);

    ElsSubAccountDTO getAccountById(String userId);

    LoginUserDTO getLoginUser(String userId);
    Set<String> getUserRolesSet(String roleCode, String elsAccount);
    Set<String> getUserPermissionsSet(String roleCode, String elsAccount);
    Set<String> getAllOptPermission();

    List<PermissionDataDTO> getPermissionDataList(String formKey,String uiKey,String elsAccount);

    List<ElsSubAccountDTO> getAllByAccount(String elsAccount);


}
