/*
 * Remote-call facade over permission storage that adds no logic of its own. Each method either
 * copies DTOs into entities or copies entity results back into DTOs with SysUtil.copyProperties.
 * It then delegates to PermissionMapper, RolePermissionService or PermissionExtendService.
 */
package com.selbelor.modules.account.api.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.CompanyPermissionDTO;
import com.selbelor.modules.account.api.dto.PermissionDTO;
import com.selbelor.modules.account.api.dto.RolePermissionDTO;
import com.selbelor.modules.account.api.service.PermissionRpcService;
import com.selbelor.modules.system.entity.CompanyPermission;
import com.selbelor.modules.system.entity.RolePermission;
import com.selbelor.modules.system.mapper.PermissionMapper;
import com.selbelor.modules.system.service.PermissionExtendService;
import com.selbelor.modules.system.service.RolePermissionService;

import javax.annotation.Resource;

import java.util.List;
import java.util.Set;

@RpcService
public class PermissionBeanServiceImpl implements PermissionRpcService {
    @Resource
    private PermissionMapper permissionMapper;
    @Resource
    private RolePermissionService rolePermissionService;
    @Resource
    private PermissionExtendService permissionExtendService;

    @Override
    public void deleteCompanyMeunByAccount(String permissionId, String elsAccount){
        // Passes the permission id and company account straight to the mapper's delete, with no
        // conversion or check.
        permissionMapper.deleteCompanyMeunByAccount( permissionId, elsAccount);
    }

    @Override
    public List<PermissionDTO> selectWithoutElsAccountToLoadExistSalePermission(Set<String> purchaseAccountList){
        // Mapper rows are copied list-wise into PermissionDTO objects. The button query below does
        // the same, keyed by a set of permission ids.
        return SysUtil.copyProperties(permissionMapper.selectWithoutElsAccountToLoadExistSalePermission(purchaseAccountList),PermissionDTO.class);
    }

    @Override
    public List<PermissionDTO> selectWithoutElsAccountToLoadSaleButtonPermission(Set<String> permissionIdList){
        return SysUtil.copyProperties(permissionMapper.selectWithoutElsAccountToLoadSaleButtonPermission(permissionIdList),PermissionDTO.class);
    }

    @Override
    public int insertCompanyMeunBatch(List<CompanyPermissionDTO> companyPermissionList){
       // The CompanyPermission entities copied from the DTOs are inserted in one batch, and the
       // mapper's int result is returned as is.
       return permissionMapper.insertCompanyMeunBatch(SysUtil.copyProperties(companyPermissionList, CompanyPermission.class));
    }

    @Override
    public void batchSaveRolePermission(List<RolePermissionDTO> RolePermissionList){
        // Role-permission DTOs are copied into RolePermission entities and stored through the
        // service's saveBatch.
        rolePermissionService.saveBatch(SysUtil.copyProperties(RolePermissionList, RolePermission.class));
    }

    @Override
    public void createOrUpdate(String customId, List<PermissionDTO> permissionList) {
        // createOrUpdate and the code lookup below hand their arguments to PermissionExtendService
        // without conversion.
        permissionExtendService.createOrUpdate(customId,permissionList);
    }

    @Override
    public List<String> getPermissonCodeListByAccountId(String elsAccount, String accountId) {
        return permissionExtendService.getPermissonCodeListByAccountId(elsAccount,accountId);
    }
}
