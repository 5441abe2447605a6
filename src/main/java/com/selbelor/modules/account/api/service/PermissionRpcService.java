package com.selbelor.modules.account.api.service;

import com.selbelor.modules.account.api.dto.CompanyPermissionDTO;
import com.selbelor.modules.account.api.dto.PermissionDTO;
import com.selbelor.modules.account.api.dto.RolePermissionDTO;

import java.util.List;
import java.util.Set;

/**
 * 菜单权限 RPC 服务
 */
public interface PermissionRpcService {

    /**
     * 删除企业账号的某个菜单
     */
    void deleteCompanyMeunByAccount(String permissionId, String elsAccount);

    /**
     * 不限租户，查询采购方账号已有的销售方菜单
     */
    List<PermissionDTO> selectWithoutElsAccountToLoadExistSalePermission(Set<String> purchaseAccountList);

    /**
     * 不限租户，查询菜单下的按钮权限
     */
    List<PermissionDTO> selectWithoutElsAccountToLoadSaleButtonPermission(Set<String> permissionIdList);

    /**
     * 批量插入企业菜单
     *
     * @return 插入条数
     */
    int insertCompanyMeunBatch(List<CompanyPermissionDTO> companyPermissionList);

    /**
     * 批量保存角色菜单
     */
    void batchSaveRolePermission(List<RolePermissionDTO> rolePermissionList);

    /**
     * 按自定义业务ID新增或更新菜单
     */
    void createOrUpdate(String customId, List<PermissionDTO> permissionList);

    /**
     * 子账号拥有的权限编码
     */
    List<String> getPermissonCodeListByAccountId(String elsAccount, String accountId);

    /**
     * 按菜单ID查询租户下的菜单权限
     */
    List<PermissionDTO> getPermissionByIds(String elsAccount, List<String> permissionIds);
}
