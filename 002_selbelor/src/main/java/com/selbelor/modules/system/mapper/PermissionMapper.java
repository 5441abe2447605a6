package com.selbelor.modules.system.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selbelor.modules.system.entity.Permission;
import com.selbelor.modules.system.vo.PermissionVO;

import java.util.List;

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
}
