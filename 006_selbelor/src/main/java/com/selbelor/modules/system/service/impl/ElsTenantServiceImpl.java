/*
 * Reads and maintains tenant records keyed by ELS account, with a Redis cache for single-tenant
 * lookups. findTenant fills the cache under TENANT_INFO plus the account, and updateElsTenant
 * deletes that key after writing, so the next lookup reloads the row. checkTenantIsEffective gates
 * login in cloud deployment by existence, frozen status and expiry, and logs each refusal.
 * findByElsAccount falls back to the tenant of account 100000 and borrows its branding fields.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.convert.Convert;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.api.CommonAPI;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.ElsTenantDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.modules.system.entity.ElsTenant;
import com.selbelor.modules.system.enums.AccountStatusEnum;
import com.selbelor.modules.system.mapper.ElsTenantMapper;
import com.selbelor.modules.system.service.ElsTenantService;
import com.google.common.collect.Lists;

import javax.annotation.Resource;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class ElsTenantServiceImpl extends ServiceImpl<ElsTenantMapper, ElsTenant> implements ElsTenantService {
	

	/**
	 * Redis key prefix; the full key is this prefix followed by the ELS account.
	 */
	private static final String TENANT_INFO = "srm:base:tenant:tenantInfo:";

	@Resource
    private RedisUtil redisUtil;
	@Autowired
	private CommonAPI sysBaseAPI;

	@Override
	public void saveElsTenant(ElsTenant elsTenant) {
		baseMapper.insert(elsTenant);
	}

	@Override
	public void updateElsTenant(ElsTenant elsTenant) {
		baseMapper.updateById(elsTenant);
		// The logo is copied into the enterprise info through an RPC service only when a non-blank
		// logo was sent. If no enterprise info exists for the account, nothing is synced.
		if (StrUtil.isNotBlank(elsTenant.getCompanyLogo())){
			ElsEnterpriseInfoRpcService executeServiceImpl = SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class);
			ElsEnterpriseInfoDTO enterpriseInfo = executeServiceImpl.getByElsAccount(elsTenant.getElsAccount());
			if(enterpriseInfo !=null){
				enterpriseInfo.setEnterpriseLogo(elsTenant.getCompanyLogo());
				executeServiceImpl.updateById(enterpriseInfo);
			}
		}
		// Evicting after the update and sync means the next findTenant call reads the new row from
		// the database rather than the stale cached copy.
		redisUtil.del(TENANT_INFO+elsTenant.getElsAccount());
	}

	@Override
	public void delElsTenant(String id) {
		baseMapper.deleteById(id);
	}

	@Override
	public void delBatchElsTenant(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}

	@Override
	public Result<JSONObject> checkTenantIsEffective(String elsAccount) {
		QueryWrapper<ElsTenant> wrapper = new QueryWrapper<ElsTenant>();
		wrapper.eq("els_account",elsAccount);
		// The tenant is queried before the deploy check, so the lookup runs even when its result
		// is not used.
		ElsTenant tenant = baseMapper.selectOne(wrapper);
		Result<JSONObject> result = new Result<JSONObject>();
		// 非云部署不校验
		if(!SysUtil.getDeployWay().equals("cloud")) {
			return result;
		}
		// Checks run in order: missing, frozen, expired. The first that fails sets a 500 error on
		// the result, writes a log entry and returns. A result with no error means the login may
		// proceed.
		if (tenant == null) {
			result.error500(I18nUtil.translate("i18n_alert_rWWWeyxMKWVKHRvj_27123a7c", "该ELS账号不存在，请联系管理员"));
			sysBaseAPI.addLog("用户登录失败，ELS账号不存在！", 1, null);
			return result;
		}
		// 冻结状态不允许登陆
		if(AccountStatusEnum.FROZEN.getCode().equals(tenant.getAccountStatus())) {
			sysBaseAPI.addLog("用户登录失败，ELS账号:"+elsAccount+"已冻结！", 1, null);
			result.error500(I18nUtil.translate("i18n_alert_rWWWeyIOyWVKHRvj_55c5118f", "该ELS账号已冻结，请联系管理员"));
			return result;
		}
		// 失效不允许登陆
		if(new Date().after(tenant.getExpiryDate())) {
			sysBaseAPI.addLog("用户登录失败，ELS账号:"+elsAccount+"已失效！", 1, null);
			result.error500(I18nUtil.translate("i18n_alert_rWWWeyIRjXBAWVKHRvj_883acc3b", "该ELS账号已过有效日期，请联系管理员"));
			return result;
		}
		return result;
	}

	/**
	 * 方法说明：先检测传入对象是否存在，若不存在则取默认对象
	 */
	@Override
	public ElsTenant findByElsAccount(String elsAccount) {
		// The account 100000 tenant is always loaded. It is returned as-is when elsAccount is
		// blank or has no row, and may itself be null.
		QueryWrapper<ElsTenant> wrapper = new QueryWrapper<ElsTenant>();
		wrapper.eq("els_account","100000");
		ElsTenant elsTenant = this.getOne(wrapper);
		ElsTenant tenant = null;
		if (StrUtil.isNotBlank(elsAccount)) {
			QueryWrapper<ElsTenant> wrapper1= new QueryWrapper<ElsTenant>();
			wrapper1.eq("els_account", elsAccount);
			tenant = this.getOne(wrapper1);
		}
		if (tenant == null) {
			tenant = elsTenant;
		}else{
			// Each blank branding field on the found tenant is filled from the default one, e.g. a
			// tenant with no logo returns the default logo. fbk1 is copied together with the
			// background. These changes stay on the returned object and are not saved.
			if (elsTenant!=null){
				if (StrUtil.isBlank(tenant.getCompanyShortName())){
					tenant.setCompanyShortName(elsTenant.getCompanyShortName());
				}
				if (StrUtil.isBlank(tenant.getCompanyLogo())){
					tenant.setCompanyLogo(elsTenant.getCompanyLogo());
				}
				if (StrUtil.isBlank(tenant.getCompanyBackground())){
					tenant.setCompanyBackground(elsTenant.getCompanyBackground());
					tenant.setFbk1(elsTenant.getFbk1());
				}

				if (StrUtil.isBlank(tenant.getLoginLayout())){
					tenant.setLoginLayout(elsTenant.getLoginLayout());
				}
			}
		}
		return tenant;
	}

	@Override
	public List<ElsTenantDTO> getTenantList(List<String> elsAccounts) {
		// Empty or null input returns a new empty list without querying, so no IN clause is built
		// from an empty collection.
		if(CollectionUtils.isEmpty(elsAccounts)){
			return Lists.newArrayList();
		}
		LambdaQueryWrapper<ElsTenant> wrapper = Wrappers.lambdaQuery();
		// Only account, short name and company name are selected; other DTO fields remain unset
		// after conversion.
		wrapper.select(ParentEntity::getElsAccount,ElsTenant::getCompanyShortName,ElsTenant::getCompanyName);
		wrapper.in(ParentEntity::getElsAccount,elsAccounts);
		List<ElsTenant> list = baseMapper.selectList(wrapper);
		return Convert.toList(ElsTenantDTO.class, list);
	}

	@Override
	public ElsTenant findTenant(String elsAccount) {
		// Cache-aside read: a hit returns the cached tenant, and on a miss the first row for the
		// account is used and cached. A missing account is not cached, so repeated lookups for it
		// reach the database each time.
		ElsTenant tenant = (ElsTenant)redisUtil.get(TENANT_INFO+elsAccount);
		if (tenant != null) {
			return tenant;
		}
		List<ElsTenant> list = this.list(new LambdaQueryWrapper<ElsTenant>().eq(ParentEntity::getElsAccount, elsAccount));
		if(!list.isEmpty()){
			tenant = list.get(0);
		}
		if (tenant != null) {
			redisUtil.set(TENANT_INFO+elsAccount, tenant);
		}
		return tenant;
	}

	@Override
	public ElsTenant createIfNotExistElsTenant(String elsAccount, String companyName) {
		// Delegates with source type "2".
		return createIfNotExistElsTenant(elsAccount,companyName,"2");
	}

	@Override
	public ElsTenant createIfNotExistElsTenant(String elsAccount, String companyName, String sourceType) {
		LambdaQueryWrapper<ElsTenant> wrapper = Wrappers.<ElsTenant>lambdaQuery();
		// An existing tenant is matched on the account alone; a new one starts with
		// status "1" and expiry date 2029-12-31.
		wrapper.eq(ParentEntity::getElsAccount, elsAccount);
		// selectOne throws if more than one row has this account. An existing tenant is returned
		// unchanged; companyName and sourceType apply only to a newly inserted one.
		ElsTenant elsTenant = baseMapper.selectOne(wrapper);
		if (null == elsTenant) {
			elsTenant = new ElsTenant();
			elsTenant.setAccountStatus("1");
			elsTenant.setElsAccount(elsAccount);
			elsTenant.setCompanyName(companyName);
			elsTenant.setSourceType(sourceType);
			QueryWrapper<ElsTenant> wrapper1 = new QueryWrapper<ElsTenant>();
			wrapper1.eq("els_account","100000");
			ElsTenant tenant = baseMapper.selectOne(wrapper1);
			try {
			    elsTenant.setExpiryDate(new SimpleDateFormat("yyyy-MM-dd").parse("2029-12-31"));
            } catch (ParseException ignored) {}
			baseMapper.insert(elsTenant);
		}
		return elsTenant;
	}
}
