package com.selbelor.modules.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selbelor.modules.system.entity.CompanyPermission;
import com.selbelor.modules.system.entity.Permission;
import com.selbelor.modules.system.model.TreeModel;
import com.selbelor.modules.system.vo.PermissionVO;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: els_permission
 */
public interface PermissionMapper extends BaseMapper<Permission> {
	/**
	 * 根据 子账号获取 权限列表
	 *
	 * @param elsAccount
	 * @param subAccount
	 * @param mobile
	 * @return
	 */
	List<PermissionVO> queryByAccount(@Param("elsAccount") String elsAccount, @Param("subAccount") String subAccount, @Param("mobile") Integer mobile);

	/**
	 * 根据子账号 获取权限列表 或者菜单列表
	 *
	 * @param elsAccount
	 * @param subAccount
	 * @return
	 */
	List<PermissionVO> queryLocalByAccount(@Param("elsAccount") String elsAccount, @Param("subAccount") String subAccount);

	/**
	 * 根据账号与目标账号 查询权限列表
	 *
	 * @param elsAccount
	 * @param toElsAccount
	 * @return
	 */
	List<PermissionVO> queryLocalByGroup(
			@Param("elsAccount") String elsAccount, @Param("toElsAccount") String toElsAccount);

	/**
	 * 获取公司的菜单列表
	 *
	 * @param elsAccount
	 * @return
	 */
	List<PermissionVO> getCompanyMenuList(@Param("elsAccount") String elsAccount);

	/**
	 * 删除自定义业务生成的菜单
	 */
	int deleteByCustomBusinessId(@Param("customBusinessId") String customBusinessId);

	/**
	 * 设置菜单是否末级
	 */
	int setMenuLeaf(@Param("id") String id, @Param("leaf") int leaf);

	/**
	 * 子账号经角色获得的菜单
	 */
	List<Permission> getRoleResourceByAccountId(@Param("elsAccount") String elsAccount, @Param("accountId") String accountId);

	/**
	 * 全部菜单
	 */
	List<Permission> getAllResourceList();

	/**
	 * 租户分配的菜单
	 */
	List<Permission> getTenantResourceList(@Param("elsAccount") String elsAccount);

	/**
	 * 采购方按供应商分组给供应商的菜单
	 */
	List<Permission> getLocalTenantResourceListBySupplierGroup(@Param("purchaseAccount") String purchaseAccount, @Param("elsAccount") String elsAccount);

	/**
	 * 本地部署：全部菜单，叠加企业对菜单的设置（名称、排序、图标等）
	 */
	List<PermissionVO> getLocalCompanyMenuList(@Param("elsAccount") String elsAccount);

	/**
	 * 企业开通的菜单id
	 */
	List<String> getCompanyMenuIdList(@Param("elsAccount") String elsAccount);

	/**
	 * 某菜单的下级（parentId 空时为顶级菜单），树节点
	 */
	List<TreeModel> queryListByParentId(@Param("parentId") String parentId);

	/**
	 * 地址中带 * 的菜单地址
	 */
	List<String> queryPermissionUrlWithStar();

	/**
	 * 子账号经角色获得的菜单的菜单属性（采购、销售、通用）
	 */
	List<String> selectWithoutElsAccountToCheckAccountRole(@Param("elsAccount") String elsAccount,
			@Param("subAccount") String subAccount, @Param("mobile") Integer mobile);

	/**
	 * 企业开通的、平台账号定义的采购与通用菜单id
	 */
	List<String> selectWithoutElsAccountToLoadExistCommAndPurchasePermissionId(@Param("platformAccount") String platformAccount,
			@Param("elsAccount") String elsAccount);

	/**
	 * 这些企业开通的销售菜单id
	 */
	List<String> selectWithoutElsAccountToLoadExistSalePermissionId(@Param("accounts") Collection<String> elsAccounts);

	/**
	 * 这些企业开通的通用菜单id
	 */
	List<String> selectWithoutElsAccountToLoadExistCommPermissionId(@Param("accounts") Collection<String> elsAccounts);

	/**
	 * 这些企业开通的销售菜单
	 */
	List<Permission> selectWithoutElsAccountToLoadExistSalePermission(@Param("accounts") Collection<String> elsAccounts);

	/**
	 * 这些菜单下的按钮
	 */
	List<Permission> selectWithoutElsAccountToLoadSaleButtonPermission(@Param("ids") Collection<String> permissionIds);

	/**
	 * 全部菜单的名称与国际化key
	 */
	List<PermissionVO> selectWithoutElsAccountToLoadPermissionI18();

	/**
	 * 多个企业的企业菜单id：每项含 elsAccount 与 permissionIds
	 */
	List<String> selectWithoutElsAccountToSelectCpId(@Param("list") List<Map<String, Object>> list);

	/**
	 * 删除多个企业的企业菜单：每项含 elsAccount 与 permissionIds
	 */
	int batchDeleteCompanyMeunByAccountAndPermissionIds(@Param("list") List<Map<String, Object>> list);

	/**
	 * 删除企业的这些菜单
	 */
	int deleteCompanyMeunByAccountAndPermissionIds(@Param("ids") List<String> permissionIds, @Param("elsAccount") String elsAccount);

	/**
	 * 删除企业的菜单（permissionId 空时为全部）
	 */
	int deleteCompanyMeunByAccount(@Param("permissionId") String permissionId, @Param("elsAccount") String elsAccount);

	/**
	 * 批量新增企业菜单
	 */
	int insertCompanyMeunBatch(@Param("list") List<CompanyPermission> companyPermissions);

	/**
	 * 修改企业菜单（id 为企业菜单id）
	 */
	int updateCompanyMeun(Permission permission);
}
