/*
 * Stores and removes tenant account rows through the MyBatis-Plus base mapper, and checks at login
 * whether a tenant account may sign in. The check finds the account by the els_account column. It
 * rejects the account, in this order, when it is missing, frozen or past its expiry date, and
 * writes a log entry for each rejection. An account that passes gets back a Result on which
 * nothing was set.
 */
package com.selbelor.modules.system.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.api.ISysBaseAPI;
import com.selbelor.modules.system.entity.ElsTenant;
import com.selbelor.modules.system.enums.AccountStatusEnum;
import com.selbelor.modules.system.mapper.ElsTenantMapper;
import com.selbelor.modules.system.service.ElsTenantService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 多商户租户管理
 */
@Service
public class ElsTenantServiceImpl extends ServiceImpl<ElsTenantMapper, ElsTenant> implements ElsTenantService {

	@Autowired
	private ISysBaseAPI sysBaseAPI;

	@Override
	public void saveElsTenant(ElsTenant tenant) {
		baseMapper.insert(tenant);
	}

	@Override
	public void updateElsTenant(ElsTenant tenant) {
		baseMapper.updateById(tenant);
	}

	@Override
	public void delElsTenant(String tenantId){
		baseMapper.deleteById(tenantId);
	}
	
	@Override
	public void delBatchElsTenant(List<String> tenantIds) {
		baseMapper.deleteBatchIds(tenantIds);
	}

	/**
	 * On rejection the returned Result carries a 500 error message, so callers must inspect it
	 * rather than expect an exception.
	 */
	@Override
	public Result<JSONObject> checkTenantIsEffective(String elsAccount) {
		QueryWrapper<ElsTenant> elsTenantQueryWrapper = new QueryWrapper<>();
		elsTenantQueryWrapper.eq("els_account", elsAccount);
		// MyBatis-Plus selectOne throws if several rows share this els_account.
		ElsTenant loginTenant = baseMapper.selectOne(elsTenantQueryWrapper);
		Result<JSONObject> result = new Result<JSONObject>();
		if(loginTenant == null) {
			result.error500("该ELS账号不存在，请联系管理员");
			sysBaseAPI.addLog("用户登录失败，ELS账号不存在！", 1, null);
			return result;
		}
		if(AccountStatusEnum.FROZEN.getCode().equals(loginTenant.getAccountStatus())) {
			sysBaseAPI.addLog("用户登录失败，ELS账号:" + elsAccount + "已冻结！", 1, null);
			result.error500("该ELS账号已冻结，请联系管理员");
			return result;
		}
		Date nowDate = new Date();
		// The expiry test is strict: an account is still accepted at the exact expiry instant and
		// rejected any moment after it.
		if(nowDate.after(loginTenant.getExpiryDate())) {
			sysBaseAPI.addLog("用户登录失败，ELS账号:" + elsAccount + "已失效！", 1, null);
			result.error500("该ELS账号已过有效日期，请联系管理员");
			return result;
		}
		return result;
	}
}
