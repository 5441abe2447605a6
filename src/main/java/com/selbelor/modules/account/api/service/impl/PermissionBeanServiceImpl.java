/*
 * Implements the permission RPC interface by passing each call to the permission mapper, the
 * role-permission service or the permission extension service. Where the caller's types differ
 * from the stored ones, SysUtil.copyProperties converts DTOs to entities on the way in and
 * entities to DTOs on the way out. The class keeps no state of its own beyond the three injected
 * dependencies. Only getPermissionByIds changes shared context: it switches the TenantContext
 * tenant around its query and restores it afterwards.
 */
package com.selbelor.modules.account.api.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.CompanyPermissionDTO;
import com.selbelor.modules.account.api.dto.PermissionDTO;
import com.selbelor.modules.account.api.dto.RolePermissionDTO;
import com.selbelor.modules.account.api.service.PermissionRpcService;
import com.selbelor.modules.system.entity.CompanyPermission;
import com.selbelor.modules.system.entity.Permission;
import com.selbelor.modules.system.entity.RolePermission;
import com.selbelor.modules.system.mapper.PermissionMapper;
import com.selbelor.modules.system.service.PermissionExtendService;
import com.selbelor.modules.system.service.RolePermissionService;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PermissionBeanServiceImpl implements PermissionRpcService {

    @Resource
    private PermissionMapper permissionMapper;
    @Resource
    private RolePermissionService rolePermissionService;
    @Resource
    private PermissionExtendService permissionExtendService;

    /**
     * 根据权限表ID、所属用户来删除权限数据
     *
     * @param permissionId
     * @param elsAccount
     */
    @Override
    public void deleteCompanyMeunByAccount(String permissionId, String elsAccount) {
        // Delegates straight to the mapper and returns nothing, so the caller gets no count of
        // deleted rows.
        permissionMapper.deleteCompanyMeunByAccount(permissionId, elsAccount);
    }

    /**
     * @param purchaseAccountList 采购商账号集合
     * @return 获取采购商单据上存在的但是服务商没有的菜单
     */
    @Override
    public List<PermissionDTO> selectWithoutElsAccountToLoadExistSalePermission(Set<String> purchaseAccountList) {
        // The mapper returns entities, which are copied into PermissionDTO so callers never
        // receive the mapper's own types.
        return SysUtil.copyProperties(this.permissionMapper.selectWithoutElsAccountToLoadExistSalePermission(purchaseAccountList), PermissionDTO.class);
    }

    /**
     *@param permissionIdList 需要查询的权限id集合
     *@return 权限集合下菜单下的按钮权限
     */
    @Override
    public List<PermissionDTO> selectWithoutElsAccountToLoadSaleButtonPermission(Set<String> permissionIdList) {
        return SysUtil.copyProperties(this.permissionMapper.selectWithoutElsAccountToLoadSaleButtonPermission(permissionIdList), PermissionDTO.class);
    }

    /**
     *@param companyPermissionList
     *@return 批量保存
     */
    @Override
    public int insertCompanyMeunBatch(List<CompanyPermissionDTO> companyPermissionList) {
        // DTOs are copied into CompanyPermission entities before the batch insert, and the
        // mapper's int result is passed back unchanged.
        return this.permissionMapper.insertCompanyMeunBatch(SysUtil.copyProperties(companyPermissionList, CompanyPermission.class));
    }

    /**
     * 批量存储
     */
    @Override
    public void batchSaveRolePermission(List<RolePermissionDTO> RolePermissionList) {
        // The result of saveBatch is discarded, so the caller cannot tell from this method whether
        // the rows were saved.
        this.rolePermissionService.saveBatch(SysUtil.copyProperties(RolePermissionList,RolePermission.class));
    }

    @Override
    public void createOrUpdate(String customId, List<PermissionDTO> permissionList) {
        this.permissionExtendService.createOrUpdate(customId,permissionList);
    }

    /**
     * 根据租户账号和账号id查询菜单权限编码
     *
     * @param elsAccount 租户账号
     * @param accountId 账号id
     * @return List<String> 菜单权限编码
     */
    @Override
    public List<String> getPermissonCodeListByAccountId(String elsAccount, String accountId) {
        return this.permissionExtendService.getPermissonCodeListByAccountId(elsAccount,accountId);
    }

    /**
     * 根据租户账号和菜单id查询菜单权限（查询时切到该租户，完成后还原）
     *
     * @param elsAccount 租户账号
     * @param permissionIds 菜单id
     * @return 菜单权限
     */
    @Override
    public List<PermissionDTO> getPermissionByIds(String elsAccount, List<String> permissionIds) {
        // An empty or null id list returns a new empty list at once, so the tenant is never
        // switched and no empty IN clause is built.
        if (CollUtil.isEmpty(permissionIds)) {
            return new ArrayList<>();
        }
        // The caller's tenant is saved here so it can be put back after the query.
        String current = TenantContext.getTenant();
        // From here on, TenantContext reports elsAccount as the tenant while the mapper query
        // runs.
        TenantContext.setTenant(elsAccount);
        try {
            List<Permission> permissionList = this.permissionMapper.selectList(Wrappers.<Permission>lambdaQuery().in(Permission::getId, permissionIds));
            return SysUtil.copyProperties(permissionList, PermissionDTO.class);
        } finally {
            // Restoring in finally puts the saved tenant back even when the query throws. For
            // example, a caller in tenant 200001 asking about 200002 queries as 200002 and then
            // sees 200001 again. Without this step, later code reading TenantContext would still
            // see elsAccount.
            TenantContext.setTenant(current);
        }
    }

}
