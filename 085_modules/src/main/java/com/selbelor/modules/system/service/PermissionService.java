package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.system.entity.CompanyPermission;
import com.selbelor.modules.system.entity.Permission;
import com.selbelor.modules.system.model.TreeModel;
import com.selbelor.modules.system.vo.PermissionVO;

import java.util.List;
import java.util.Set;

/**
 * @Description: 权限表
 */
public interface PermissionService extends IService<Permission> {

    /**
     * 查询列表
     * @param parentId
     * @return
     */
    public List<TreeModel> queryListByParentId(String parentId);

    /**
     * 删除权限以及其子权限
     * @param id
     * @throws ELSBootException
     */
    void deletePermission(String id) throws ELSBootException;

    /**
     * 添加权限
     * @param permission
     * @throws ELSBootException
     */
    void addPermission(Permission permission) throws ELSBootException;

    /**
     * 编辑权限
     * @param permission
     * @throws ELSBootException
     */
    void editPermission(Permission permission) throws ELSBootException;

    /**
     * 自定义权限编辑
     * @param permission
     */
    void editCompanyPermission(Permission permission);

    /**
     * 查询用户拥有的菜单权限和按钮权限（根据用户账号查询）
     * @param username
     * @return
     */
    List<PermissionVO> queryByUser(String username);


    /**
     * 查询用户拥有的菜单权限和按钮权限（根据用户账号查询）
     * @param elsAccount
     * @return
     */
    List<PermissionVO> queryByAccount(String elsAccount, String subAccount, Integer from);


    /**
     * Returns only permission URLs that contain a wildcard, for pattern matching rather than exact
     * lookup.
     */
    List<String> queryPermissionUrlWithStar();

    /**
     * 查询企业配置的权限
     * @param elsAccount
     * @return
     */
    List<PermissionVO> getCompanyMenuList(String elsAccount);

    /**
     * 保存公司权限
     * @param elsAccount
     * @param permissionId
     * @param menuType
     */
    void saveCompanyPermission(String elsAccount, String permissionId, String menuType);

    /**
     * 批量保存公司权限
     * @param permissionIds
     * @param elsAccount
     * @param menuType
     */
    void saveCompanyPermissionList(List<String> permissionIds,String elsAccount,String menuType);

    /**
     * 修改权限导入
     * @param elsAccount
     */
    void initAccountPermission(String elsAccount,String subAccount);


    /**
     * 修改权限导入
     * @param elsAccounts
     */
    void initAccountPermissionList(List<String> elsAccounts,String menuType);


    /**
     * Returns a Set, so duplicates across sources collapse into one.
     */
    Set<String> getAllOptPermission();
    
    /**
     * Inserts as a batch; duplicate handling depends on the implementation and table constraints.
     */
    void insertCompanyMeunBatch(List<CompanyPermission> companyPermissions);

	/**
	 * Takes no arguments, so it works over all permissions rather than one account's.
	 */
	void addPermissionI18nKey();
}
