package com.selbelor.modules.supplier.rpc.service;

import com.selbelor.modules.account.api.dto.CompanyPermissionDTO;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.ElsTenantDTO;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.api.dto.PermissionDTO;
import com.selbelor.modules.account.api.dto.PermissionDataDTO;
import com.selbelor.modules.account.api.dto.PersonalSettingDTO;
import com.selbelor.modules.account.api.dto.RoleDTO;
import com.selbelor.modules.account.api.dto.RolePermissionDTO;
import com.selbelor.modules.account.api.dto.ThirdAccountDTO;
import java.util.List;
import java.util.Set;

/**
 * 供应商注册调用账号模块：租户、子账号、角色、权限与个人设置
 */
public interface SupplierInvokeAccountExtendRpcService {

    List<ThirdAccountDTO> getThirdAccount(String accountId, String thirdType);

    List<PersonalSettingDTO> getPersonalSetting(String elsAccount, String subAccount);

    ElsSubAccountDTO getAccount(String elsAccount, String subAccount);

    /**
     * Fetches several sub-accounts of one account in one call, rather than calling getAccount for
     * each.
     */
    List<ElsSubAccountDTO> getAccountList(String elsAccount, List<String> subAccounts);

    List<ElsSubAccountDTO> getAccountListByElsSubAccountWithoutUser(List<String> elsSubAccountList);

    ElsSubAccountDTO getAccountById(String id);

    LoginUserDTO getLoginUser(String account);

    /**
     * Returned as a set, so duplicate role codes collapse to one; the same holds for permissions
     * below.
     */
    Set<String> getUserRolesSet(String elsAccount, String subAccount);

    Set<String> getUserPermissionsSet(String elsAccount, String subAccount);

    Set<String> getAllOptPermission();

    List<PermissionDataDTO> getPermissionDataList(String elsAccount, String subAccount, String businessType);

    List<ElsSubAccountDTO> getAllByAccount(String account);

    /**
     * Returns nothing; read the tenant back with getElsTenantDTO when its stored state is needed.
     */
    void saveTenant(ElsTenantDTO elsTenantDTO);

    ElsTenantDTO getElsTenantDTO(String elsAccount);

    ElsSubAccountDTO addUserWithRole(ElsSubAccountDTO user, String roles);

    ElsSubAccountDTO save(ElsSubAccountDTO accountDTO);

    RoleDTO saveRole(RoleDTO roleDTO);

    List<PermissionDTO> selectDefault();

    List<PermissionDTO> selectDefaultWithPurchase(String account);

    List<CompanyPermissionDTO> insertCompanyMenuBatch(List<CompanyPermissionDTO> companyPermissionDTOs);

    RolePermissionDTO saveRolePermission(RolePermissionDTO permissionDTO);

    List<PersonalSettingDTO> savePersonalSetting(List<PersonalSettingDTO> personalSettings);

    List<ElsSubAccountDTO> queryByElsAccountList(List<String> accountList);

    List<RoleDTO> getAllRole();

    void batchSaveRolePermission(List<RolePermissionDTO> companyPermissionList);

    ElsSubAccountDTO initSupplierAccountInfo(String elsAccount, ElsSubAccountDTO account, String companyName, String sourceType);

    List<RoleDTO> selectWithoutElsAccountOfAllRole(List<String> accountList);

    List<PermissionDTO> selectPermissionByRoleCode(String tenant, String roleCode);
}
