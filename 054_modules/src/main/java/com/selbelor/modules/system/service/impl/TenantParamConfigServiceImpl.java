/*
 * Stores per-tenant parameter configurations and enforces the numeric limits they define. Limit
 * values are read through getOneConfig, which caches one value per account and config code in
 * Redis and turns an unlimited row into "Y". saveTenantConfig evicts those cache entries as it
 * writes rows. check compares a limit with live counts of sub-accounts, stores or collected
 * records. checkDetail compares a limit with a call counter kept under a separate Redis key,
 * seeded from the row's countNum, which incr and resetCount write.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.ApiLimitErrorEnum;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.AssertI18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.amateur.api.service.ApiCallCountRpcService;
import com.selbelor.modules.apirecord.enumerate.ApiTypeEnum;
import com.selbelor.modules.companystore.entity.CompanyStoreHead;
import com.selbelor.modules.companystore.service.CompanyStoreHeadService;
import com.selbelor.modules.enterpriseorgan.entity.ElsTopManEnterpriseOrganHead;
import com.selbelor.modules.enterpriseorgan.service.ElsTopManEnterpriseOrganHeadService;
import com.selbelor.modules.enterpriseresource.entity.TopManAddElsRecord;
import com.selbelor.modules.enterpriseresource.service.TopManAddElsRecordService;
import com.selbelor.modules.enterpriseresource.service.TopManEnterpriseInfoHeadService;
import com.selbelor.modules.industryInfo.api.service.IndustryInforRpcService;
import com.selbelor.modules.system.entity.TenantParamConfig;
import com.selbelor.modules.system.mapper.McnTenantParamConfigMapper;
import com.selbelor.modules.system.service.TenantParamConfigService;
import com.selbelor.modules.system.vo.TenantParamConfigVO;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description: 租户参数配置
 */
@Service
public class TenantParamConfigServiceImpl extends BaseServiceImpl<McnTenantParamConfigMapper, TenantParamConfig>
		implements TenantParamConfigService {

	private static final String REDIS_KEY = "sys:tenant:config:";

	@Resource
	private RedisUtil redisUtil;
	@Resource
	private AccountRpcService accountRpcService;
	@Resource
	private CompanyStoreHeadService companyStoreHeadService;
	@Resource
	private TopManEnterpriseInfoHeadService topManEnterpriseInfoHeadService;
	@Resource
	private TopManAddElsRecordService topManAddElsRecordService;
	@Resource
	private IndustryInforRpcService industryInforRpcService;
	@Resource
	private ElsTopManEnterpriseOrganHeadService elsTopManEnterpriseOrganHeadService;
	@Resource
	private ApiCallCountRpcService apiCallCountRpcService;

	/**
	 * Appends account and code with no separator; for example, account A1 and code X give
	 * sys:tenant:config:A1X.
	 */
	private String getRedisKey(String elsAccount, String configCode) {
		StringBuilder redisKey = new StringBuilder(REDIS_KEY);
		redisKey.append(elsAccount);
		redisKey.append(configCode);
		return redisKey.toString();
	}

	@Override
	public void add(TenantParamConfig tenantParamConfig) {
		baseMapper.insert(tenantParamConfig);
	}

	@Override
	public void edit(TenantParamConfig tenantParamConfig) {
		baseMapper.updateById(tenantParamConfig);
	}

	@Override
	public void delete(String id) {
		baseMapper.deleteById(id);
	}

	@Override
	public List<TenantParamConfig> findList(String elsAccount) {
		// The mapper receives both the requested account and the current purchase account taken
		// from SysUtil.
		return baseMapper.findList(elsAccount, SysUtil.getPurchaseAccount());
	}

	@Override
	@Transactional
	public void saveTenantConfig(TenantParamConfigVO configVO) {
		List<TenantParamConfig> configList = new ArrayList<>();
		// Each incoming item is copied into a fresh entity by BeanUtils, so only properties with
		// matching names carry over.
		for (Object item : configVO.getConfigList()) {
			TenantParamConfig itemConfig = new TenantParamConfig();
			BeanUtils.copyProperties(item, itemConfig);
			configList.add(itemConfig);
		}
		List<TenantParamConfig> insertList = new ArrayList<>();
		List<TenantParamConfig> updateList = new ArrayList<>();
		for (TenantParamConfig config : configList) {
			// A blank companyId marks a config with no stored row. It is copied with a null id and
			// the request's account and queued for insert. Otherwise companyId becomes the id and
			// the row is queued for update by id.
			if (StrUtil.isBlank(config.getCompanyId())) {
				TenantParamConfig tenantConfig = new TenantParamConfig();
				BeanUtils.copyProperties(config, tenantConfig);
				tenantConfig.setId(null);
				tenantConfig.setElsAccount(configVO.getElsAccount());
				insertList.add(tenantConfig);
			} else {
				config.setId(config.getCompanyId());
				updateList.add(config);
			}
			// Evicting the cached value for every saved code makes the next getOneConfig read the
			// row from the database again.
			redisUtil.del(getRedisKey(configVO.getElsAccount(), config.getConfigCode()));
		}
		if (!insertList.isEmpty()) {
			saveBatch(insertList);
		}
		if (!updateList.isEmpty()) {
			updateBatchById(updateList);
		}
	}

	@Override
	public String getOneConfig(String elsAccount, String configCode) {
		// Only a non-blank cached value is returned directly; a blank one falls through to the
		// database lookup.
		String result = (String) redisUtil.get(getRedisKey(elsAccount, configCode));
		if (StrUtil.isNotBlank(result)) {
			return result;
		}
		TenantParamConfig config = baseMapper.getOneConfig(elsAccount, configCode);
		// A missing row is not cached, so each call for that code queries the database.
		if (config == null) {
			return null;
		}
		// An unlimited flag of "1" is cached as "Y", which check and checkDetail treat as no
		// limit; otherwise the row's default value is the limit.
		if ("1".equals(config.getUnlimited())) {
			result = "Y";
		} else {
			result = config.getDefaultValue();
		}
		redisUtil.set(getRedisKey(elsAccount, configCode), result);
		return result;
	}

	@Override
	public TenantParamConfig getOneConfigDb(String elsAccount, String configCode) {
		TenantParamConfig config = getOne(Wrappers.<TenantParamConfig>lambdaQuery()
				.eq(BaseEntity::getElsAccount, elsAccount)
				.eq(TenantParamConfig::getConfigCode, configCode)
				.eq(BaseEntity::getDeleted, "0"));
		return config;
	}

	@Override
	public void incr(Long count, String elsAccount, String configCode) {
		// Overwrites countNum with the given total rather than adding to it, narrowing the Long to
		// int.
		TenantParamConfig config = getOneConfigDb(elsAccount, configCode);
		config.setCountNum(count.intValue());
		updateById(config);
	}

	@Override
	public void check(String configCode) {
		ApiTypeEnum config = ApiTypeEnum.getApiTypeEnumByConfigCode(configCode);
		if (ObjectUtil.isEmpty(config)) {
			return;
		}
		String elsAccount = TenantContext.getTenant();
		String selectCode = configCode;
		// The thaw code has no limit row of its own and reads the sub-account limit instead.
		if (configCode.equals(ApiTypeEnum.SUB_ACCOUNT_NUM_THAW.getConfigCode())) {
			selectCode = ApiTypeEnum.SUB_ACCOUNT_NUM.getConfigCode();
		}
		String result = getOneConfig(elsAccount, selectCode);

		// Any value other than "Y" is parsed as a long limit, for example "5" gives 5.
		if(!"Y".equals(result)) {
			long num = Long.valueOf(result);
			switch (config) {
				case SUB_ACCOUNT_NUM:
				case SUB_ACCOUNT_NUM_THAW:
					List<ElsSubAccountDTO> accounts = accountRpcService.getAllByAccount(elsAccount);
					// Only sub-accounts that are not deleted and whose status is active are
					// counted.
					long count = accounts.stream().filter(x -> x.getDeleted().equals(CommonConstant.STATUS_NO) && x.getStatus().equals(CommonConstant.STATUS_YES)).count();
					// The sub-account code uses the user-limit message, while the thaw code uses
					// the general limit message.
					AssertI18nUtil.isTrue(count >= num, config.equals(ApiTypeEnum.SUB_ACCOUNT_NUM) ?
							ApiLimitErrorEnum.USER_NUM_LIMIT_MESSAGE : ApiLimitErrorEnum.NUM_LIMIT_MESSAGE);
					break;
				case SHOP_ADD_NUM:
					// Counts the tenant's store rows whose deleted flag is "0"; the same pattern
					// counts added records and institutions below.
					int count2 = companyStoreHeadService.count(Wrappers.<CompanyStoreHead>lambdaQuery()
							.eq(BaseEntity::getElsAccount, elsAccount)
							.eq(BaseEntity::getDeleted, "0"));
					AssertI18nUtil.isTrue(count2 >= num, ApiLimitErrorEnum.NUM_LIMIT_MESSAGE);
					break;
				case INDUSTRY_TOP_MAIN_ADD_DATA:
					int count3 = topManAddElsRecordService.count(Wrappers.<TopManAddElsRecord>lambdaQuery()
							.eq(BaseEntity::getElsAccount, elsAccount)
							.eq(BaseEntity::getDeleted, "0"));
					AssertI18nUtil.isTrue(count3 >= num, ApiLimitErrorEnum.NUM_LIMIT_MESSAGE);
					break;
				case INDUSTRY_TOP_MAIN_COLLECT_DATA:
					long count4 = industryInforRpcService.countTopManByElsAccount(elsAccount);
					AssertI18nUtil.isTrue(count4 >= num, ApiLimitErrorEnum.NUM_LIMIT_MESSAGE);
					break;
				case INDUSTRY_GOODS_COLLECT_DATA:
					long count5 = industryInforRpcService.countGoodsCollectByElsAccount(elsAccount);
					AssertI18nUtil.isTrue(count5 >= num, ApiLimitErrorEnum.NUM_LIMIT_MESSAGE);
					break;
				case INDUSTRY_INSTITUTION_ADD_DATA:
					long count6 = elsTopManEnterpriseOrganHeadService.count(Wrappers.<ElsTopManEnterpriseOrganHead>lambdaQuery()
							.eq(BaseEntity::getElsAccount, elsAccount)
							.eq(BaseEntity::getDeleted, "0"));
					AssertI18nUtil.isTrue(count6 >= num, ApiLimitErrorEnum.NUM_LIMIT_MESSAGE);
					break;
				case INDUSTRY_SHOP_COLLECT_DATA:
					long count7 = industryInforRpcService.countShopCollectByElsAccount(elsAccount);
					AssertI18nUtil.isTrue(count7 >= num, ApiLimitErrorEnum.NUM_LIMIT_MESSAGE);
					break;
				default:
					break;
			}
		}
	}

	@Override
	public void resetCount(String configCode, String elsAccount) {
		TenantParamConfig config = getOneConfigDb(elsAccount, configCode);
		if (ObjectUtil.isNotNull(config)) {
			ApiTypeEnum apiTypeEnum = ApiTypeEnum.getApiTypeEnumByConfigCode(configCode);
			// Clears the counter the RPC service caches for this API type and then zeroes the
			// stored count, so both start again from zero.
			apiCallCountRpcService.removeRedisCache(apiTypeEnum.getCode(), elsAccount);
			config.setCountNum(0);
			updateById(config);
		}
	}

    /**
     * 获取当前接口已经调取的次数（优先从缓存中获取），并校验是否超出限制
     */
	@Override
	public void checkDetail(String configCode) {
		ApiTypeEnum config = ApiTypeEnum.getApiTypeEnumByConfigCode(configCode);
		if (ObjectUtil.isEmpty(config)) {
			return;
		}
		String elsAccount = TenantContext.getTenant();
		String selectCode = configCode;
		// Unlike check, the code is used as given, with no mapping from thaw to the sub-account
		// limit.
		String num = getOneConfig(elsAccount, selectCode);
		if (!"Y".equals(num)) {
			Long limitNum = Long.valueOf(num);
			Long countNum = null;
			String redisKey = "api:count:str:" + elsAccount + ":" + config.getCode();
			// When the counter key is absent, it is seeded from the database row's countNum.
			if (!redisUtil.hasKey(redisKey)) {
				TenantParamConfig configDb = getOneConfigDb(elsAccount, configCode);
				// A missing row or a null or zero count returns without comparing against the
				// limit.
				if (configDb == null || configDb.getCountNum() == null || configDb.getCountNum().equals(0)) {
					return;
				}
				countNum = Long.valueOf(configDb.getCountNum());
				// The seeded counter is stored with an expiry of 24 * 3600 = 86400.
				redisUtil.set(redisKey, countNum.toString(), 24 * 3600L);
			} else {
				String numStr = (String) redisUtil.get(redisKey);
				countNum = Long.valueOf(numStr);
			}
			// The cached or seeded count is compared with the limit, for example a count of 10
			// against a limit of 10 gives true.
			AssertI18nUtil.isTrue(countNum >= limitNum, ApiLimitErrorEnum.NUM_LIMIT_MESSAGE);
		}

	}
}
