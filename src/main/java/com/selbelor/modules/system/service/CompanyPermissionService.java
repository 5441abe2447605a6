package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.CompanyPermission;

import java.util.List;

/**
 * Menu permissions granted per company. Changes here go through these methods instead of the
 * generic IService save, update and remove calls.
 */
public interface CompanyPermissionService extends IService<CompanyPermission> {

    /**
     * 新增菜单权限
     * @param companyPermission
     */
    void saveCompanyPermission(CompanyPermission companyPermission);

    /**
     * 更新菜单权限
     * @param companyPermission
     */
    void updateCompanyPermission(CompanyPermission companyPermission);

    /**
     * 删除菜单权限
     * @param id
     */
    void delCompanyPermission(String id);

    /**
     * 批量删除菜单权限
     * @param idList
     */
    void delBatchCompanyPermission(List<String> idList);

    /**
     * 不限租户，查询企业账号已开通的菜单ID
     *
     * @param elsAccount 企业账号
     * @return 菜单ID
     */
    List<String> selectWithoutElsAccountToListCompanyPermission(String elsAccount);
}
