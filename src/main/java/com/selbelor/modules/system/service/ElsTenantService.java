/*
 * Tenant service over ElsTenant with CRUD, a validity check and lookups. Its default methods query
 * the els_account column through the inherited list method: findTenant returns the first match,
 * findByElsAccount falls back to tenant 100000 when the account is blank or unmatched, and
 * getTenantList copies the matches into DTOs.
 */
package com.selbelor.modules.system.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.ElsTenantDTO;
import com.selbelor.modules.system.entity.ElsTenant;

import java.util.ArrayList;
import java.util.List;

public interface ElsTenantService extends IService<ElsTenant> {

	/**
	 * 添加一对多
	 * @param elsTenant
	 */
	public void saveElsTenant(ElsTenant elsTenant);
	
	/**
	 * 修改一对多
	 *
	 * @param elsTenant
	 */
	public void updateElsTenant(ElsTenant elsTenant);

	/**
	 * 删除一对多
	 * @param id
	 */
	public void delElsTenant(String id);

	/**
	 * 批量删除一对多
	 * @param idList
	 */
	public void delBatchElsTenant(List<String> idList);

	/**
	 * 校验当前租户是否有效
	 * @param tenantId
	 */
	public Result<JSONObject> checkTenantIsEffective(String tenantId);

	/**
	 * 查询
	 * @param id
	 * @return
	 */
	public ElsTenant selectElsTenantInfo(String id);

	/**
	 * 查询账套
	 * @return
	 */
	public List<ElsTenant> selectElsTenantInfoList();

	/**
	 * 按企业账号取租户
	 * @param elsAccount
	 * @return 没有时为 null
	 */
	public default ElsTenant findTenant(String elsAccount) {
		// When several rows share an account, the first one in query order is taken.
		List<ElsTenant> list = this.list(new QueryWrapper<ElsTenant>().eq("els_account", elsAccount));
		return list.isEmpty() ? null : list.get(0);
	}

	/**
	 * 按企业账号取租户，账号为空或不存在时取平台租户（100000）
	 * @param elsAccount
	 * @return 租户
	 */
	public default ElsTenant findByElsAccount(String elsAccount) {
		// Example: a value of spaces trims to empty, skips the lookup and goes to the fallback; an
		// account with no row also falls back.
		ElsTenant tenant = elsAccount == null || elsAccount.trim().isEmpty() ? null : findTenant(elsAccount);
		// Null comes back only if tenant 100000 is missing as well.
		return tenant != null ? tenant : findTenant("100000");
	}

	/**
	 * 多个企业账号的租户
	 * @param elsAccounts
	 * @return 租户，没有账号时为空
	 */
	public default List<ElsTenantDTO> getTenantList(List<String> elsAccounts) {
		// Null or empty input returns a new empty list without running a query.
		if (elsAccounts == null || elsAccounts.isEmpty()) {
			return new ArrayList<>();
		}
		return SysUtil.copyProperties(this.list(new QueryWrapper<ElsTenant>().in("els_account", elsAccounts)), ElsTenantDTO.class);
	}

	/**
	 * ELS 账号的租户，没有时新建（启用，来源 2，默认有效期）
	 */
	ElsTenant createIfNotExistElsTenant(String elsAccount, String companyName);
}
