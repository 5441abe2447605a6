/*
 * Manages per-account third-party application records in the database with a Redis read cache, and
 * fetches single sign-on tokens over RPC. Saves reject duplicates: mail-type records (type "1")
 * must be unique per account, type and app key, and every other type must be unique per account
 * and type. Updates and deletes write the database first and then evict the cached entry for the
 * record's account and type. Type "10" also evicts a license-info key. Lookups by type read Redis
 * first and fall back to the database, which refills the cache. Mail-type records skip the cache
 * and are queried as lists or by key.
 */
package com.selbelor.modules.system.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.LicenseUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.ThirdAuth;
import com.selbelor.modules.system.mapper.ThirdAuthMapper;
import com.selbelor.modules.system.service.ThirdAuthService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @description: 第三方应用
 */
@Service
public class ThirdAuthServiceImpl extends BaseServiceImpl<ThirdAuthMapper, ThirdAuth> implements ThirdAuthService {
    private static final Logger log = LoggerFactory.getLogger(ThirdAuthServiceImpl.class);

    public static final String REDIS_KEY = "sys:thirdAuth:";

    public static final String THIRD_MAIL = "1";

    @Resource
    private RedisUtil redisUtil;

    /**
     * The parts are joined with no separator, so account "A1" and type "2" give
     * "sys:thirdAuth:A12".
     */
    private String getRedisKey(String elsAccount,String appType) {
        StringBuilder sb = new StringBuilder(REDIS_KEY);
        sb.append(elsAccount);
        sb.append(appType);
        return sb.toString();
    }

    @Override
    public void saveThirdAuth(ThirdAuth thirdAuth) {
        // One account may hold several mail-type rows that differ by app key, so only this branch
        // adds app_key to the duplicate check; the account is always the current tenant, not the
        // field on the incoming record.
        if (THIRD_MAIL.equals(thirdAuth.getAppType())) {
            ThirdAuth info = baseMapper.selectOne(new QueryWrapper<ThirdAuth>()
                    .eq("els_account",TenantContext.getTenant())
                    .eq("app_type",thirdAuth.getAppType())
                    .eq("app_key",thirdAuth.getAppKey()));
            if (info!=null) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_IOMKnICXLUEBKWxOVBSuW_433ba513","已经存在第三方商城平台标识，不能重复添加！"));
            }
        } else {
            // 校验当前账户下是否已经存在该类型
            ThirdAuth info = baseMapper.selectOne(new QueryWrapper<ThirdAuth>()
                    .eq("els_account",TenantContext.getTenant())
                    .eq("app_type",thirdAuth.getAppType()));
            if (info!=null) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_IOMKdjAcWxOVBSuW_9f614151","已经存在应用类型，不能重复添加！"));
            }
        }
        // Reached only when the matching query found no existing row.
        baseMapper.insert(thirdAuth);
    }

    @Override
    public void updateThirdAuth(ThirdAuth thirdAuth) {
        String appType = thirdAuth.getAppType();
        // The type is saved and then nulled so that updateById, under MyBatis-Plus's default
        // not-null update strategy, leaves the stored type unchanged.
        thirdAuth.setAppType(null);
        baseMapper.updateById(thirdAuth);
        // The key uses the saved appType because the field on the record is now null, and it uses
        // the elsAccount sent in with the update.
        if (!THIRD_MAIL.equals(appType)) {
            // 删除redis
            redisUtil.del(getRedisKey(thirdAuth.getElsAccount(),appType));
        }
        if ("10".equals(appType)) {
            // 这里还要删除key  sys:thirdAuth:licenseInfo
            redisUtil.del(REDIS_KEY + "licenseInfo:" + SysUtil.getPurchaseAccount());
            // Besides the cached license info, the cached license check result is cleared too.
            LicenseUtil.removeCheckResult();
        }
    }

    @Override
    public void delThirdAuth(String id) {
        // The row is read before it is deleted so that its account and type are still available
        // for evicting the cache; an id with no row gives null here, and the getAppType call below
        // then throws.
        ThirdAuth thirdAuth = baseMapper.selectById(id);
        baseMapper.deleteById(id);
        if (!THIRD_MAIL.equals(thirdAuth.getAppType())) {
            // 删除redis
            redisUtil.del(getRedisKey(thirdAuth.getElsAccount(),thirdAuth.getAppType()));
        }
        if ("10".equals(thirdAuth.getAppType())) {
            // 这里还要删除key  sys:thirdAuth:licenseInfo
            redisUtil.del(REDIS_KEY + "licenseInfo:" + SysUtil.getPurchaseAccount());
        }
    }

    /**
     * 根据：appType 先从Redis取，如果Redis没有值再从DB中取并插入到Redis中
     * 类型 10 始终从DB中取
     * 如果根据账户和类型没有查询到数据，则返回null
     */
    @Override
    public ThirdAuth getThirdAuthByType(String elsAccount, String appType) {
        // 查询第三方商城适配器时，特殊处理
        if ("1".equals(appType)) {
            // Mail-type accounts can hold several rows, so this single-record lookup returns null
            // for them; getAllPoolConfig and getPoolConfigByCode serve that type instead.
            return null;
        }
        ThirdAuth info = (ThirdAuth) redisUtil.get(getRedisKey(elsAccount,appType));
        log.debug("account:Redis:ThirdAuth " + elsAccount + ":" + appType + " found=" + (info != null));
        // redis中有值且不是类型 10，则可以直接返回
        if (info != null && !"10".equals(appType)) {
            return info;
        }
        // redis中没取到值
        info = baseMapper.selectOne(new QueryWrapper<ThirdAuth>()
                .eq("els_account",elsAccount)
                .eq("app_type",appType));
        log.debug("account:DB:ThirdAuth " + elsAccount + ":" + appType + " found=" + (info != null));
        if (info != null) {
            // Only found rows are cached, so an account and type with no row queries the database
            // on every call.
            redisUtil.set(getRedisKey(elsAccount,appType), info, 4L);
        }
        return info;
    }

    /**
     * 根据：appType 查询所有
     */
    @Override
    public List<ThirdAuth> getAllPoolConfig(String elsAccount, String appType) {
        // 只有第三方邮箱调用
        if(!THIRD_MAIL.equals(appType)) {
            // Any type other than mail returns null rather than an empty list.
            return null;
        }
        List<ThirdAuth> info = this.baseMapper.selectList(new QueryWrapper<ThirdAuth>()
                .eq("els_account",elsAccount)
                .eq("app_type",appType));
        return info;
    }

    /**
     * 根据：appType、appKey 查询
     */
    @Override
    public ThirdAuth getPoolConfigByCode(String elsAccount, String appType, String code) {
        // 只有第三方邮箱调用
        if(!THIRD_MAIL.equals(appType)) {
            return null;
        }
        ThirdAuth pool = baseMapper.selectOne(new QueryWrapper<ThirdAuth>()
                .eq("els_account",elsAccount)
                .eq("app_type",appType)
                .eq("app_key",code));
        return pool;
    }

    /**
     * 根据type 获取单点登录所需的租户token，目前只支持类型 2
     */
    @Override
    public String getSSOUrl(String type) {
        // 1:获取当前租户elsAccount
        String elsAccount = TenantContext.getTenant();
        // 2:调用valueAdded远程getToken接口获取token
        if (type.equals("2")) {
            // The RPC bean is looked up from the Spring context each time the method is called,
            // not injected.
            InvokeBaseRpcService baseRpcService = SpringContextUtils.getBean(InvokeBaseRpcService.class);
            JSONObject param = new JSONObject();
            JSONObject body = new JSONObject();
            body.put("elsAccount", elsAccount);
            param.put("interface_code", "getToken");
            param.put("body", body);
            JSONObject object = baseRpcService.callIPaasInterface(param, "valueAddedApplication", baseRpcService.getIpaasInterfaceCode("get-tenant-token"));
            // The response code is compared as the string "200"; on success the token is read from
            // data.result.token.
            if ("200".equals(object.getString("code"))) {
                // 3:token返回
                log.info("callIPaasInterface_result code:" + object.getString("code"));
                return object.getJSONObject("data").getJSONObject("result").getString("token");
            } else {
                throw new ELSBootException(object.getString("message"));
            }
        }
        // Every type other than "2" ends here with an error.
        throw new ELSBootException(I18nUtil.translate("i18n_alert_AcxMKW_6151ff74","类型不存在！"));
    }
}
