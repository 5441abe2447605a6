/*
 * Manages per-tenant parameter configs stored through the mapper, with a Redis cache of each
 * resolved value keyed by a prefix plus account plus config code. Changes made through edit,
 * delete and saveTenantConfig evict that cache entry, so the next getOneConfig reloads from the
 * database. getOneConfig turns a missing or unlimited config into "Y" and otherwise returns the
 * default value as a numeric limit. check and checkDetail take the tenant from TenantContext,
 * resolve that limit and hand AssertI18nUtil.isTrue the comparison of current usage against it,
 * usage coming from entity counts, RPC counts or a Redis call counter. resetCount clears the
 * per-sub-account call counters through the RPC service.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.ApiLimitErrorEnum;
import com.selbelor.common.enumerate.TenantControlModeEnum;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.AssertI18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.account.api.service.ApiCallCountRpcService;
import com.selbelor.modules.apirecord.enumerate.ApiTypeEnum;
import com.selbelor.modules.apirecord.service.ApiCallRecordService;
import com.selbelor.modules.companystore.entity.CompanyStoreHead;
import com.selbelor.modules.companystore.service.CompanyStoreHeadService;
import com.selbelor.modules.enterpriseorgan.entity.ElsTopManEnterpriseOrganHead;
import com.selbelor.modules.enterpriseorgan.service.ElsTopManEnterpriseOrganHeadService;
import com.selbelor.modules.enterpriseresource.entity.TopManAddElsRecordEntity;
import com.selbelor.modules.enterpriseresource.enumerate.DecideStatusEnum;
import com.selbelor.modules.enterpriseresource.service.TopManAddElsRecordService;
import com.selbelor.modules.industryInfo.api.service.IndustryInforRpcService;
import com.selbelor.modules.system.entity.McnTenantParamConfig;
import com.selbelor.modules.system.mapper.McnTenantParamConfigMapper;
import com.selbelor.modules.system.service.McnTenantParamConfigService;
import com.selbelor.modules.system.vo.TenantParamConfigVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @description: 租户参数配置
 */
@Service
public class McnTenantParamConfigServiceImpl extends BaseServiceImpl<McnTenantParamConfigMapper, McnTenantParamConfig> implements McnTenantParamConfigService {

    /**
     * Cache keys append account and code with no separator, so account "A1" with code "X" gives
     * "sys:tenant:config:A1X".
     */
    private static final String REDIS_KEY = "sys:tenant:config:";

    @Resource
    private RedisUtil redisUtil;
    @Resource
    private AccountRpcService accountRpcService;
    @Resource
    private CompanyStoreHeadService companyStoreHeadService;
    @Resource
    @Lazy
    private TopManAddElsRecordService topManAddElsRecordService;
    @Resource
    @Lazy
    private IndustryInforRpcService industryInforRpcService;
    @Resource
    @Lazy
    private ElsTopManEnterpriseOrganHeadService elsTopManEnterpriseOrganHeadService;
    @Resource
    @Lazy
    private ApiCallCountRpcService apiCallCountRpcService;
    @Resource
    @Lazy
    private ApiCallRecordService apiCallRecordService;

    private String getRedisKey(String elsAccount, String configCode) {
        StringBuilder redisKey = new StringBuilder(REDIS_KEY);
        redisKey.append(elsAccount);
        redisKey.append(configCode);
        return redisKey.toString();
    }

    @Override
    public void add(McnTenantParamConfig tenantParamConfig) {
        baseMapper.insert(tenantParamConfig);
    }

    @Override
    public void edit(McnTenantParamConfig tenantParamConfig) {
        // The stored row is read before the update so the evicted key uses the account and code as
        // they were, even if the update changes them; an unknown id leaves the cache untouched.
        McnTenantParamConfig old = baseMapper.selectById(tenantParamConfig.getId());
        baseMapper.updateById(tenantParamConfig);
        if (old != null) {
            redisUtil.del(getRedisKey(old.getElsAccount(), old.getConfigCode()));
        }
        // 同步其他客户对应记录的计费模式
        List<McnTenantParamConfig> configs = this.list(Wrappers.<McnTenantParamConfig>lambdaQuery()
                .eq(McnTenantParamConfig::getConfigCode, tenantParamConfig.getConfigCode())
                .ne(McnTenantParamConfig::getElsAccount, "100000")
                .eq(McnTenantParamConfig::getDeleted, "0")
        );
        if (CollUtil.isNotEmpty(configs)) {
            configs.forEach(x -> x.setControlMode(tenantParamConfig.getControlMode()));
            this.updateBatchById(configs);
        }
    }

    @Override
    public void delete(String id) {
        // Read first because after deleteById the row can no longer supply the account and code
        // for the cache key.
        McnTenantParamConfig old = baseMapper.selectById(id);
        baseMapper.deleteById(id);
        if (old != null) {
            redisUtil.del(getRedisKey(old.getElsAccount(), old.getConfigCode()));
        }
    }

    @Override
    public List<McnTenantParamConfig> findList(String elsAccount) {
        // The configured purchase account is passed to the mapper alongside the requested account.
        return baseMapper.findList(elsAccount, SysUtil.getPurchaseAccount());
    }

    @Override
    @Transactional
    public void saveTenantConfig(TenantParamConfigVO configVO) {
        List<McnTenantParamConfig> configList = configVO.getConfigList();
        List<McnTenantParamConfig> insertList = new ArrayList<>();
        List<McnTenantParamConfig> updateList = new ArrayList<>();
        for (McnTenantParamConfig config : configList) {
            // 处理新增逻辑
            if (StrUtil.isBlank(config.getCompanyId())) {
                // A blank companyId marks a new row: a copy is built with a null id and the
                // tenant's account, so the incoming template is not inserted as is. A non-blank
                // companyId is used as the id, and the incoming object is updated in place.
                McnTenantParamConfig tenantConfig = new McnTenantParamConfig();
                BeanUtils.copyProperties(config, tenantConfig);
                tenantConfig.setId(null);
                tenantConfig.setElsAccount(configVO.getElsAccount());
                insertList.add(tenantConfig);
            } else {
                // 处理更新逻辑
                config.setId(config.getCompanyId());
                updateList.add(config);
            }
            // 清理租户参数配置缓存
            redisUtil.del(getRedisKey(configVO.getElsAccount(), config.getConfigCode()));
        }
        // 批量新增
        if (!insertList.isEmpty()) {
            saveBatch(insertList);
        }
        // 批量更新
        if (!updateList.isEmpty()) {
            updateBatchById(updateList);
        }
    }

    @Override
    public String getOneConfig(String elsAccount, String configCode) {
        // 先查缓存
        String result = (String) redisUtil.get(getRedisKey(elsAccount, configCode));
        // Only a non-blank cached value counts as a hit, so a blank default value is re-queried on
        // every call.
        if (StrUtil.isNotBlank(result)) {
            return result;
        }
        McnTenantParamConfig config = baseMapper.getOneConfig(elsAccount, configCode);
        // A missing row, a blank unlimited flag or flag "1" all mean no limit and give "Y";
        // otherwise flag "0" with default "50" gives and caches "50".
        if (config == null || StrUtil.isBlank(config.getUnlimited()) || "1".equals(config.getUnlimited())) {
            result = "Y";
        } else {
            result = config.getDefaultValue();
        }
        redisUtil.set(getRedisKey(elsAccount, configCode), result);
        return result;
    }

    @Override
    public McnTenantParamConfig getOneConfigDb(String elsAccount, String configCode) {
        // MyBatis-Plus getOne by default fails when more than one non-deleted row matches the
        // account and code.
        McnTenantParamConfig config = this.getOne(Wrappers.<McnTenantParamConfig>lambdaQuery()
                .eq(McnTenantParamConfig::getElsAccount, elsAccount)
                .eq(McnTenantParamConfig::getConfigCode, configCode)
                .eq(McnTenantParamConfig::getDeleted, "0"));
        return config;
    }

    @Override
    public void incr(Long count, String elsAccount, String configCode) {
        McnTenantParamConfig config = getOneConfigDb(elsAccount, configCode);
        updateById(config);
    }

    @Override
    public void check(String configCode) {
        // Config codes that map to no ApiTypeEnum are not limited.
        ApiTypeEnum config = ApiTypeEnum.getApiTypeEnumByConfigCode(configCode);
        if (ObjectUtil.isEmpty(config)) {
            return;
        }
        String elsAccount = TenantContext.getTenant();
        String selectCode = configCode;
        // The thaw check reuses the sub-account number limit, while the control mode below is
        // still read from the thaw code's own row.
        if (configCode.equals(ApiTypeEnum.SUB_ACCOUNT_NUM_THAW.getConfigCode())) {
            selectCode = ApiTypeEnum.SUB_ACCOUNT_NUM.getConfigCode();
        }
        String result = this.getOneConfig(elsAccount, selectCode);
        if (ObjectUtil.isEmpty(result) || "Y".equals(result)) {
            return;
        }
        McnTenantParamConfig tenantParamConfig = this.getOneConfigDb(elsAccount, configCode);
        if (ObjectUtil.isEmpty(tenantParamConfig)) {
            return;
        }
        // In sub-account control mode the shop, top-man and RPC counts below are restricted to the
        // logged-in sub-account; the organ and sub-account counts are not.
        boolean isSubAccount = TenantControlModeEnum.SUB_ACCOUNT.value.equals(tenantParamConfig.getControlMode());
        String subAccount = SysUtil.getLoginUser().getSubAccount();
        if ("Y".equals(result)) {
            return;
        }
        // Past the "Y" checks the value is a limit, so a non-numeric default value fails here with
        // NumberFormatException.
        long num = Long.valueOf(result);
        switch (config) {
            case SUB_ACCOUNT_NUM:
            case SUB_ACCOUNT_NUM_THAW:
                List<ElsSubAccountDTO> accounts = accountRpcService.getAllByAccount(elsAccount);
                // Only accounts that are not deleted and are active count; with limit "5" and five
                // such accounts, 5 >= 5 is what gets passed. The plain code uses the user-number
                // message, the thaw code the generic one.
                long count = accounts.stream().filter(x -> x.getDeleted().equals(CommonConstant.STATUS_NO) && x.getStatus().equals(CommonConstant.STATUS_YES)).count();
                AssertI18nUtil.isTrue(count >= num, config.equals(ApiTypeEnum.SUB_ACCOUNT_NUM) ? ApiLimitErrorEnum.USER_NUM_LIMIT_MESSAGE : ApiLimitErrorEnum.NUM_LIMIT_MESSAGE);
                break;
            case SHOP_ADD_NUM:
                // Counts the tenant's non-deleted stores, and only those created by the current
                // sub-account when isSubAccount is set.
                int count2 = companyStoreHeadService.count(Wrappers.<CompanyStoreHead>lambdaQuery()
                        .eq(CompanyStoreHead::getElsAccount, elsAccount)
                        .eq(CompanyStoreHead::getDeleted, "0")
                        // 若为分账号，则只能查询自己的
                        .eq(isSubAccount, CompanyStoreHead::getCreateBy, subAccount)
                );
                AssertI18nUtil.isTrue(count2 >= num, ApiLimitErrorEnum.NUM_LIMIT_MESSAGE);
                break;
            case INDUSTRY_INSTITUTION_ADD_DATA:
                // Counts the tenant's non-deleted organ rows, with no sub-account scoping.
                long count6 = elsTopManEnterpriseOrganHeadService.count(Wrappers.<ElsTopManEnterpriseOrganHead>lambdaQuery()
                        .eq(ElsTopManEnterpriseOrganHead::getElsAccount, elsAccount)
                        .eq(ElsTopManEnterpriseOrganHead::getDeleted, "0")
                );
                AssertI18nUtil.isTrue(count6 >= num, ApiLimitErrorEnum.NUM_LIMIT_MESSAGE);
                break;
            case INDUSTRY_SHOP_COLLECT_DATA:
                // The RPC gets the mode flag and sub-account and applies any scoping itself, as do
                // the two RPC counts below.
                long count7 = industryInforRpcService.countShopCollectByElsAccount(elsAccount, isSubAccount, subAccount);
                AssertI18nUtil.isTrue(count7 >= num, ApiLimitErrorEnum.NUM_LIMIT_MESSAGE);
                break;
            case INDUSTRY_TOP_MAIN_ADD_DATA:
                // Only records in confirmed or to-be-confirmed status count against the limit.
                int count3 = topManAddElsRecordService.count(Wrappers.<TopManAddElsRecordEntity>lambdaQuery()
                        .eq(TopManAddElsRecordEntity::getElsAccount, elsAccount)
                        .eq(TopManAddElsRecordEntity::getDeleted, "0")
                        .in(TopManAddElsRecordEntity::getDecideStatus, Arrays.asList(DecideStatusEnum.CONFIRMED.getCode(), DecideStatusEnum.TO_BE_CONFIRMED.getCode()))
                        // 若为分账号，则只能查询自己的
                        .eq(isSubAccount, TopManAddElsRecordEntity::getSubAccount, subAccount)
                );
                AssertI18nUtil.isTrue(count3 >= num, ApiLimitErrorEnum.NUM_LIMIT_MESSAGE);
                break;
            case INDUSTRY_TOP_MAIN_COLLECT_DATA:
                long count4 = industryInforRpcService.countTopManByElsAccount(elsAccount, isSubAccount, subAccount);
                AssertI18nUtil.isTrue(count4 >= num, ApiLimitErrorEnum.NUM_LIMIT_MESSAGE);
                break;
            case INDUSTRY_GOODS_COLLECT_DATA:
                long count5 = industryInforRpcService.countGoodsCollectByElsAccount(elsAccount, isSubAccount, subAccount);
                AssertI18nUtil.isTrue(count5 >= num, ApiLimitErrorEnum.NUM_LIMIT_MESSAGE);
                break;
            // Other enum values have no usage count and pass unchecked.
            default:
                break;
        }
    }

    /**
     * 重置次数（清除各分账号的调用次数缓存）
     *
     * @param configCode
     * @param elsAccount
     */
    @Override
    public void resetCount(String configCode, String elsAccount) {
        // Nothing is reset when the tenant has no non-deleted row for the code.
        McnTenantParamConfig config = getOneConfigDb(elsAccount, configCode);
        if (ObjectUtil.isNotNull(config)) {
            ApiTypeEnum apiTypeEnum = ApiTypeEnum.getApiTypeEnumByConfigCode(configCode);
            // Only sub-accounts with call records for this API type are listed, and each gets its
            // Redis counter removed through the RPC service.
            List<String> subAccounts = apiCallRecordService.getAllSubAccount(apiTypeEnum.getCode(), elsAccount);
            if (CollUtil.isNotEmpty(subAccounts)) {
                subAccounts.forEach(x -> apiCallCountRpcService.removeRedisCache(apiTypeEnum.getCode(), elsAccount, x));
            }
        }
    }

    @Override
    public void checkDetail(String configCode) {
        ApiTypeEnum config = ApiTypeEnum.getApiTypeEnumByConfigCode(configCode);
        if (ObjectUtil.isEmpty(config)) {
            return;
        }
        String elsAccount = TenantContext.getTenant();
        String selectCode = configCode;
        // Unlike check, the given code is used directly for the limit, with no thaw-to-sub-account
        // mapping.
        String num = this.getOneConfig(elsAccount, selectCode);
        if ("Y".equals(num)) {
            return;
        }
        Long limitNum = Long.valueOf(num);
        Long countNum = null;
        // 获取配置
        McnTenantParamConfig configDb = this.getOneConfigDb(elsAccount, configCode);
        // Tenant mode counts under "api:count:str:A1:CODE", sub-account mode under
        // "api:count:str:A1:sub1:CODE", where CODE is the enum code, not the config code.
        String redisKey = new StringBuilder("api:count:str:").append(elsAccount).append(":").append(config.getCode()).toString();
        if (TenantControlModeEnum.SUB_ACCOUNT.value.equals(configDb.getControlMode())) {
            redisKey = new StringBuilder("api:count:str:").append(elsAccount).append(":").append(SysUtil.getLoginUser().getSubAccount()).append(":").append(config.getCode()).toString();
        }
        // 若 没有redis中没有调用记录，则直接return
        if (!redisUtil.hasKey(redisKey)) {
            return;
        } else {
            // The counter is stored as a numeric string and parsed before the comparison.
            String numStr = (String) redisUtil.get(redisKey);
            countNum = Long.valueOf(numStr);
        }
        AssertI18nUtil.isTrue(countNum >= limitNum, ApiLimitErrorEnum.NUM_LIMIT_MESSAGE);
    }

    @Override
    public List<McnTenantParamConfig> getControlConfig(String elsAccount, Integer memberLev) {
        // 获取配置list
        List<McnTenantParamConfig> list = baseMapper.getControlConfig(elsAccount, memberLev);
        // 过滤掉defaultValue为null或空字符串的项
        list = list.stream()
                .filter(x -> StrUtil.isNotBlank(x.getDefaultValue()))
                .collect(Collectors.toList());
        return list;
    }
}
