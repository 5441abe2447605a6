package com.selbelor.modules.system.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.system.entity.ElsTenant;

import java.util.List;

/**
 * Tenant CRUD plus the validity check used before a tenant is allowed to act.
 */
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
}
