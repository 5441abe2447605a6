/*
 * Manages per-account third-party credential records, reading them through a Redis cache and
 * clearing that cache whenever a record changes. add, edit and delete keep one record per voucher
 * type per tenant. They evict cached entries and push "wechat_mp" records to
 * WxMpServiceRefreshUtil. Lookups check the cache and then the database; one variant falls back
 * through the purchase account and then account "100000". The enterprise-develop methods create,
 * bind, rekey and delete records from an authorization payload, and getSsoUrl picks an
 * ExternalSsoUrlService bean by name and passes it a URL from the record's extendParam JSON.
 */
package com.selbelor.modules.account.service.impl;

import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.ConfigUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.entity.ExternalVoucher;
import com.selbelor.modules.account.enums.ExternalVoucherTypeEnum;
import com.selbelor.modules.account.mapper.ExternalVoucherMapper;
import com.selbelor.modules.account.service.ExternalVoucherService;
import com.selbelor.modules.account.sso.ExternalSsoUrlService;
import com.selbelor.modules.account.vo.VoucherSsoVO;
import com.selbelor.modules.integration.api.dto.ExternalVoucherDto;
import com.selbelor.modules.justauth.mp.util.WxMpServiceRefreshUtil;

import javax.annotation.Resource;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 第三方凭证表
 */
@Service
@Slf4j
public class ExternalVoucherServiceImpl extends BaseServiceImpl<ExternalVoucherMapper, ExternalVoucher> implements ExternalVoucherService {

    /**
     * Holds cached ExternalVoucher objects under keys built by getRedisKey. Edit and delete clear
     * entries through deleteByPrex.
     */
    @Resource
    private RedisUtil redisUtil;
    /**
     * Suffix for SSO bean names. With type "abc" and voucher key "k1", getSsoUrl first asks for
     * bean "abck1SsoUrlServiceImpl", then "abcSsoUrlServiceImpl".
     */
    private static final String SSO_BEAN_SUB = "SsoUrlServiceImpl";
    /**
     * Property name read from extendParam JSON. A key-specific variant "ssoUrl_<voucherKey>" takes
     * precedence when present.
     */
    private static final String SSO_URL = "ssoUrl";

    @Override
    public void add(ExternalVoucher voucher) {
        // The duplicate check runs before insert, so a second record of the same type for the
        // current tenant is rejected with ELSBootException.
        checkExist(voucher);
        baseMapper.insert(voucher);
        if("wechat_mp".equals(voucher.getVoucherType())){
            WxMpServiceRefreshUtil.updateConfig(voucher);
        }
    }

    /**
     * Counts rows for the tenant from TenantContext with the same voucher type. When the voucher
     * carries an id, that row is excluded so an edit does not collide with itself; a new voucher
     * without an id fails on any existing row of its type.
     */
    private void checkExist(ExternalVoucher voucher) {
        LambdaQueryWrapper<ExternalVoucher> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(ExternalVoucher::getElsAccount, TenantContext.getTenant()).eq(ExternalVoucher::getVoucherType, voucher.getVoucherType())
                .ne(CharSequenceUtil.isNotEmpty(voucher.getId()), ExternalVoucher::getId, voucher.getId());
        long count = baseMapper.selectCount(wrapper);
        if (count > 0){
            throw new ELSBootException(I18nUtil.translate("i18n_APUiAcIMKVxPVBSu_42a81868","当前凭证类型已存在，请不要重复添加"));
        }
    }

    /**
     * The dataConfig and templateConfig lookups append ":dataConfig" or ":templateConfig" to the
     * type, so their keys begin with this key's text.
     */
    private String getRedisKey(String elsAccount, String voucherType) {
        return "srm:base:external:voucher:" + elsAccount + ":" + voucherType;
    }

    @Override
    public void edit(ExternalVoucher voucher) {
        checkExist(voucher);
        // Cache eviction happens before the update and uses the tenant's account with the incoming
        // voucher type, not the stored one.
        redisUtil.deleteByPrex(getRedisKey(super.getElsAccount(), voucher.getVoucherType()));
        //清除集成认证缓存
        redisUtil.deleteByPrex("srm:base:integration:auth:");
        // The update matches both id and tenant account, so a row of another tenant or an already
        // deleted id updates zero rows.
        int count = baseMapper.update(voucher, new LambdaUpdateWrapper<ExternalVoucher>().eq(ExternalVoucher::getId, voucher.getId()).eq(ExternalVoucher::getElsAccount, super.getElsAccount()));
        // Zero updated rows makes Spring's Assert throw IllegalArgumentException with the
        // stale-data message, after the cache was already cleared.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_APWFIKXVVVXVSDJHr_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
        if("wechat_mp".equals(voucher.getVoucherType())){
            WxMpServiceRefreshUtil.updateConfig(voucher);
        }
    }

    @Override
    public void delete(String id) {
        // Loads the stored row within the current tenant so the cache key and the "wechat_mp"
        // check use stored values rather than caller input.
        ExternalVoucher dbVoucher = this.getOne(new LambdaQueryWrapper<ExternalVoucher>().eq(ExternalVoucher::getId, id).eq(ExternalVoucher::getElsAccount, super.getElsAccount()));
        Assert.notNull(dbVoucher, "凭证不存在或已被删除");
        redisUtil.deleteByPrex(getRedisKey(dbVoucher.getElsAccount(), dbVoucher.getVoucherType()));
        // 物理删除
        baseMapper.physicalDelete(super.getElsAccount(), id);
        if("wechat_mp".equals(dbVoucher.getVoucherType())){
            // For "wechat_mp" records the refresher config is removed by id after the row is
            // deleted.
            WxMpServiceRefreshUtil.removeConfig(id);
        }
    }

    @Override
    public ExternalVoucher getVoucherByType(String elsAccount, ExternalVoucherTypeEnum voucherType) {
        // Delegates with the enum's value as the type string, so it shares the caching and
        // not-found behaviour below.
        return getParamElsAccountVoucherByType(elsAccount, voucherType.getValue());
    }

    public ExternalVoucher getParamElsAccountVoucherByTypeAndKey(String elsAccount, String voucherType, String voucherKey) {
        // With type "sso" and key "k1" this looks up type "sso_k1". A null key gives "sso_null"
        // through string concatenation.
        String templateType = voucherType + "_"+voucherKey;
        ExternalVoucher paramElsAccountVoucherByType = null;
        try {
            paramElsAccountVoucherByType = getParamElsAccountVoucherByType(elsAccount, templateType);
        } catch (Exception e) {
            // Any exception from the keyed lookup falls back to the plain type, including the
            // not-found assertion; a missing plain type then throws to the caller.
            paramElsAccountVoucherByType = getParamElsAccountVoucherByType(elsAccount, voucherType);
        }
        return paramElsAccountVoucherByType;
    }


    @Override
    public ExternalVoucher getParamElsAccountVoucherByType(String elsAccount, String voucherType) {
        // Cache-aside read: the cache is tried first; on a miss the row is loaded, asserted
        // present and stored. A missing row is never cached and always throws.
        String redisKey = getRedisKey(elsAccount, voucherType);
        ExternalVoucher voucher = (ExternalVoucher) redisUtil.get(redisKey);
        if (voucher == null) {
            ExternalVoucher dbVoucher = this.getOne(new LambdaQueryWrapper<ExternalVoucher>().eq(ExternalVoucher::getElsAccount, elsAccount).eq(ExternalVoucher::getVoucherType, voucherType));
            Assert.notNull(dbVoucher, I18nUtil.translate("i18n_nICUisBjER0Ui_ac9b34b6","第三方凭证中没有配置{0}凭证", new String[]{voucherType}));
            redisUtil.set(redisKey, dbVoucher);
            return dbVoucher;
        }
        return voucher;
    }

    /**
     * 获取凭据
     * @param elsAccount 当前账号，未找到时依次取实例采购账号、100000
     * @param voucherType 凭证类型
     */
    @Override
    public ExternalVoucherDto getVoucherByType(String elsAccount, String voucherType) {
        String redisKey = getRedisKey(elsAccount, voucherType);
        // getVoucher returns null instead of throwing, which lets the fallback chain below
        // continue.
        ExternalVoucher externalVoucher = getVoucher(elsAccount, redisKey, voucherType);
        // 取实例采购账号
        if(null == externalVoucher && !ConfigUtil.getPurchaseAccount().equalsIgnoreCase(elsAccount)){
            redisKey = getRedisKey(ConfigUtil.getPurchaseAccount(), voucherType);
            externalVoucher = getVoucher(ConfigUtil.getPurchaseAccount(), redisKey, voucherType);
        }
        // 取 100000
        if(null == externalVoucher && !"100000".equalsIgnoreCase(elsAccount) && !"100000".equalsIgnoreCase(ConfigUtil.getPurchaseAccount())){
            redisKey = getRedisKey("100000", voucherType);
            externalVoucher = getVoucher("100000", redisKey, voucherType);
        }
        Assert.notNull(externalVoucher, I18nUtil.translate("i18n_nICUisBjER0Ui_ac9b34b6","第三方凭证中没有配置{0}凭证", new String[]{voucherType}));
        // redisKey holds the key of the last account tried, which is the account where the voucher
        // was found. A hit is written back, even one that came from the cache.
        redisUtil.set(redisKey, externalVoucher);
        // Returns a property copy as ExternalVoucherDto rather than the cached entity.
        return SrmUtil.copyProperties(externalVoucher, ExternalVoucherDto.class);
    }

    /**
     * 获取凭证配置，先查缓存再查库，不做账号回退
     */
    private ExternalVoucher getVoucher(String elsAccount, String redisKey, String voucherType) {
        ExternalVoucher voucher = (ExternalVoucher) redisUtil.get(redisKey);
        if(null != voucher){
            return voucher;
        }
        return this.getOne(new LambdaQueryWrapper<ExternalVoucher>().eq(ExternalVoucher::getElsAccount, elsAccount).eq(ExternalVoucher::getVoucherType, voucherType));
    }

    @Override
    public ExternalVoucher getOneBindLoginDataConfig(String elsAccount, String voucherType) {
        // Cached apart from the plain-type entry by the ":dataConfig" suffix on the type.
        String redisKey = getRedisKey(elsAccount, voucherType + ":dataConfig");
        ExternalVoucher voucher = (ExternalVoucher) redisUtil.get(redisKey);
        if (voucher == null) {
            // A row qualifies when extendParam is null or does not contain "templateConfig", so it
            // is the complement of getOneBindLoginTemplateConfig's match.
            voucher = this.getOne(new LambdaQueryWrapper<ExternalVoucher>().eq(ExternalVoucher::getElsAccount, elsAccount)
                    .eq(ExternalVoucher::getVoucherType, voucherType).and(condition -> condition.isNull(ExternalVoucher::getExtendParam).or().notLike(ExternalVoucher::getExtendParam, "templateConfig")));
            Assert.notNull(voucher, I18nUtil.translate("i18n_nICUisBjER0Ui_ac9b34b6","第三方凭证中没有配置{0}凭证", new String[]{voucherType}));
            redisUtil.set(redisKey, voucher);
        }
        return voucher;
    }

    @Override
    public List<ExternalVoucher> getAllMpDataConfig() {
        // No account condition is added here, so "wechat_mp" rows of every account that have both
        // a voucher key and extendParam are returned.
        return baseMapper.selectList(new LambdaQueryWrapper<ExternalVoucher>()
                .eq(ExternalVoucher::getVoucherType, "wechat_mp")
                .isNotNull(ExternalVoucher::getVoucherKey)
                .isNotNull(ExternalVoucher::getExtendParam));
    }

    @Override
    public ExternalVoucher getOneBindLoginTemplateConfig(String elsAccount, String voucherType) {
        // The ":templateConfig" suffix separates the cache entry; the query below matches rows
        // whose extend parameters contain "templateConfig".
        String redisKey = getRedisKey(elsAccount, voucherType + ":templateConfig");
        ExternalVoucher voucher = (ExternalVoucher) redisUtil.get(redisKey);
        if (voucher == null) {
            voucher = this.getOne(new LambdaQueryWrapper<ExternalVoucher>().eq(ExternalVoucher::getElsAccount, elsAccount)
                    .eq(ExternalVoucher::getVoucherType, voucherType).like(ExternalVoucher::getExtendParam, "templateConfig"));
            // Unlike the other lookups, this not-found message is built by concatenation without
            // I18nUtil.
            Assert.notNull(voucher, "第三方凭证中没有配置" + voucherType + "凭证");
            redisUtil.set(redisKey, voucher);
        }
        return voucher;
    }

    @Override
    public void weDevelopCreateAuth (ExternalVoucher wechatMp, JSONObject jsonObject){
        //公司信息
        JSONObject authCorpInfo = jsonObject.getJSONObject("auth_corp_info");
        // The corpid becomes both the voucher key and, on a new record, the placeholder
        // elsAccount.
        String clientId = authCorpInfo.getString("corpid");
        String authCorpName = authCorpInfo.getString("corp_name");
        //token
        String clientSecret = jsonObject.getString("permanent_code");
        //应用列表
        JSONArray jsonArray = jsonObject.getJSONObject("auth_info").getJSONArray("agent");
        // Only the first agent of the authorization payload is used.
        JSONObject agentInfo = jsonArray.getJSONObject(0);
        String agentId = agentInfo.getString("agentid");

        log.info("#createAuth 自动创建企业微信应用代开发授权配置:{},clientId:{} 开始", authCorpInfo.toJSONString(), clientId);
        LambdaQueryWrapper<ExternalVoucher> wrapper = Wrappers.lambdaQuery();
        // Looks for an existing "wechat_enterprise_develop" record with extendParam containing
        // "dataConfig", sorted by updateTime descending, so index 0 is the most recently updated.
        wrapper.eq(ExternalVoucher::getVoucherType, "wechat_enterprise_develop")
                .eq(ExternalVoucher::getVoucherKey, clientId)
                .isNotNull(ExternalVoucher::getExtendParam)
                .like(ExternalVoucher::getExtendParam, "dataConfig")
                .orderByDesc(ExternalVoucher::getUpdateTime);
        ExternalVoucher config = null;
        List<ExternalVoucher> list = baseMapper.selectList(wrapper);
        if (!list.isEmpty()) {
            config = list.get(0);
        }
        log.warn("weDevelopCreateAuth自建应用代开发只允许配置一个,这里取最后更新的一个");
        // A new record stores the corpid as its account until weDevelopBindAuth reassigns it. Its
        // type comes from wechatMp, while the lookup above filters on the literal
        // "wechat_enterprise_develop".
        if(null == config){
            config = new ExternalVoucher();
            config.setVoucherType(wechatMp.getVoucherType());
            config.setVoucherKey(clientId);
            config.setElsAccount(clientId);
            config.setVoucherSecret(clientSecret);

            JSONObject param = new JSONObject();
            param.put("configType", "dataConfig");
            param.put("enterpriseName", authCorpName);
            config.setExtendParam(param.toJSONString());
        }
        // The agent id is refreshed on both new and existing records. Secret, key and extendParam
        // are only set on a new record.
        config.setVoucherAgentId(agentId);
        saveOrUpdate(config);
        log.info("#createAuth 自动创建企业微信应用代开发授权配置:{},clientId:{} 完毕", authCorpInfo.toJSONString(), clientId);
    }

    @Override
    public void weDevelopBindAuth(String corpId, String busAccount){
        //先判断是否已经绑定过了
        LambdaQueryWrapper<ExternalVoucher> countWrapper = Wrappers.lambdaQuery();
        // Returns early when busAccount already owns a matching record, so repeated binds make no
        // change.
        countWrapper.eq(ExternalVoucher::getVoucherKey, corpId)
                .eq(ExternalVoucher::getVoucherType, "wechat_enterprise_develop")
                .isNotNull(ExternalVoucher::getExtendParam)
                .like(ExternalVoucher::getExtendParam, "dataConfig")
                .eq(ExternalVoucher::getElsAccount, busAccount);
        long count = baseMapper.selectCount(countWrapper);
        if(count > 0){
            return;
        }
        //取尚未绑定租户（账号仍为corpId）的配置
        LambdaQueryWrapper<ExternalVoucher> wrapper = Wrappers.lambdaQuery();
        // First looks for an unbound record, one whose account still equals corpId as set by
        // weDevelopCreateAuth, and assigns it to busAccount.
        wrapper.eq(ExternalVoucher::getVoucherKey, corpId)
                .isNotNull(ExternalVoucher::getExtendParam)
                .like(ExternalVoucher::getExtendParam, "dataConfig")
                .eq(ExternalVoucher::getVoucherType, "wechat_enterprise_develop")
                .eq(ExternalVoucher::getElsAccount, corpId);
        //取最后创建的一条
        wrapper.orderByDesc(ExternalVoucher::getCreateTime);
        ExternalVoucher configs = null;
        List<ExternalVoucher> list = baseMapper.selectList(wrapper);
        if (!list.isEmpty()) {
            configs = list.get(0);
        }
        if(null != configs){
            configs.setElsAccount(busAccount);
            updateById(configs);
            log.info("bindAuth 企业应用代开发首次绑定租户,corpId:{},busAccount:{}", corpId, busAccount);
            return;
        }
        // Clears the wrapper's conditions and ordering so it can be reused for the rebind query.
        wrapper.clear();
        //已绑定其他账号时改绑到当前账号
        wrapper.eq(ExternalVoucher::getVoucherKey, corpId)
                .isNotNull(ExternalVoucher::getExtendParam)
                .like(ExternalVoucher::getExtendParam, "dataConfig")
                .eq(ExternalVoucher::getVoucherType, "wechat_enterprise_develop")
                .ne(ExternalVoucher::getElsAccount, busAccount);
        //取最后创建的一条
        wrapper.orderByDesc(ExternalVoucher::getCreateTime);
        List<ExternalVoucher> list1 = baseMapper.selectList(wrapper);
        if (!list1.isEmpty()) {
            configs = list1.get(0);
        }
        if(null != configs){
            configs.setElsAccount(busAccount);
            updateById(configs);
            log.info("bindAuth 企业应用代开发变更绑定租户,corpId:{},busAccount:{},id:{}", corpId, busAccount, configs.getId());
        }
    }

    /**
     * 校验凭证编码是否在配置的安全编码中
     */
    private void check(VoucherSsoVO vo){
        String ymlConfigValue = ConfigUtil.getYmlConfigValue("els.config.ssoSafeCode");
        // Rejects a non-empty voucher key when it does not occur in the configured ssoSafeCode
        // text. contains is a substring test on that whole string, and an empty key always passes.
        if(CharSequenceUtil.isNotEmpty(vo.getVoucherKey()) && !ymlConfigValue.contains(vo.getVoucherKey())){
            throw new ELSBootException("当前编码不允许访问");
        }
    }

    @Override
    public String getSsoUrl(String elsAccount, String type, VoucherSsoVO vo) {
        ExternalSsoUrlService ssoUrlService = null;
        if(null != vo){
            check(vo);
            if(CharSequenceUtil.isNotEmpty(vo.getVoucherKey())){
                try{
                    // A missing key-specific bean is ignored so the generic bean for the type is
                    // tried next.
                    ssoUrlService = SpringContextUtils.getBean(type + vo.getVoucherKey() + SSO_BEAN_SUB, ExternalSsoUrlService.class);
                }catch (Exception e){
                }
            }
        }
        if(null == ssoUrlService){
            try{
                ssoUrlService = SpringContextUtils.getBean(type + SSO_BEAN_SUB, ExternalSsoUrlService.class);
            }catch (Exception e){
                // Failure to find the generic bean ends the call with ELSBootException naming the
                // type.
                throw new ELSBootException(I18nUtil.translate("i18n_APERAc0LERSxRuSMSsoUrl_ba5fa8d6","当前配置类型{0}未配置或不支持获取SsoUrl",new String[]{type}));
            }
        }
        String voucherKey = null == vo ? null : vo.getVoucherKey();
        // Uses the "<type>_<key>" record when it exists and otherwise the plain-type record, as
        // described in getParamElsAccountVoucherByTypeAndKey.
        ExternalVoucher externalVoucher = getParamElsAccountVoucherByTypeAndKey(elsAccount, type, voucherKey);
        // Empty or null extendParam is parsed as "{}", so both URL reads return null instead of
        // failing.
        JSONObject object = JSONObject.parseObject(CharSequenceUtil.emptyToDefault(externalVoucher.getExtendParam(), "{}"));
        String urlKey = "";
        if(CharSequenceUtil.isNotEmpty(voucherKey)){
            urlKey = SSO_URL + "_" + voucherKey;
        }
        // With no voucher key urlKey stays "". That property is normally absent, so the plain
        // "ssoUrl" value is used; with key "k1" "ssoUrl_k1" is tried first.
        String url = object.getString(urlKey);
        if(CharSequenceUtil.isEmpty(url)){
            url = object.getString(SSO_URL);
        }
        // Hands the resolved record, the chosen URL (possibly null) and the request object to the
        // selected bean.
        return ssoUrlService.processSsoUrl(externalVoucher, url, vo);
    }

    @Override
    public void weDevelopResetAuth(ExternalVoucher wechatMp, JSONObject jsonObject) {
        JSONObject authCorpInfo = jsonObject.getJSONObject("auth_corp_info");
        String clientId = authCorpInfo.getString("corpid");
        String clientSecret = jsonObject.getString("permanent_code");

        log.info("#resetAuth 企业微信应用代开发重设授权秘钥:{},clientId:{} 开始", authCorpInfo.toJSONString(), clientId);
        LambdaQueryWrapper<ExternalVoucher> countWrapper = Wrappers.lambdaQuery();
        // Matches on type, corpid and "dataConfig" without an account condition, so records bound
        // to any account are found.
        countWrapper.eq(ExternalVoucher::getVoucherType, "wechat_enterprise_develop")
                .eq(ExternalVoucher::getVoucherKey, clientId)
                .isNotNull(ExternalVoucher::getExtendParam)
                .like(ExternalVoucher::getExtendParam, "dataConfig");
        ExternalVoucher config = null;
        List<ExternalVoucher> list = baseMapper.selectList(countWrapper);
        if (!list.isEmpty()) {
            config = list.get(0);
        }
        // When no record exists, a fresh one is inserted with the new secret and first agent id,
        // and the corpid as its account, as in weDevelopCreateAuth.
        if(null == config){
            String authcorpName = authCorpInfo.getString("corp_name");
            JSONArray jsonArray = jsonObject.getJSONObject("auth_info").getJSONArray("agent");
            JSONObject agentInfo = jsonArray.getJSONObject(0);
            String agentId = agentInfo.getString("agentid");
            config = new ExternalVoucher();
            config.setVoucherType(wechatMp.getVoucherType());
            config.setVoucherKey(clientId);
            config.setElsAccount(clientId);
            config.setVoucherSecret(clientSecret);
            config.setVoucherAgentId(agentId);
            JSONObject param = new JSONObject();
            param.put("configType", "dataConfig");
            param.put("enterpriseName", authcorpName);
            config.setExtendParam(param.toJSONString());

            // 直接添加
            baseMapper.insert(config);
            return;
        }
        // 仅仅更新秘钥
        LambdaUpdateWrapper<ExternalVoucher> wrapper = Wrappers.lambdaUpdate();
        // Only the secret column is set; the empty ExternalVoucher passed to update adds no
        // columns.
        wrapper.set(ExternalVoucher::getVoucherSecret, clientSecret);

        wrapper.eq(ExternalVoucher::getVoucherType, "wechat_enterprise_develop")
                .eq(ExternalVoucher::getVoucherKey, clientId)
                .isNotNull(ExternalVoucher::getExtendParam)
                .like(ExternalVoucher::getExtendParam, "dataConfig");

        baseMapper.update(new ExternalVoucher(), wrapper);
        // Evicts the plain-type cache entry for each record found before the update, using each
        // record's own account, so every bound account reloads the new secret.
        for (ExternalVoucher item : list) {
            redisUtil.deleteByPrex(getRedisKey(item.getElsAccount(), item.getVoucherType()));
        }
        log.info("#resetAuth 企业微信应用代开发授权重设授权秘钥:{},clientId:{} 完毕", authCorpInfo.toJSONString(), clientId);
    }

    @Override
    public void cancelWeDevelopAuth(String authCorpId, String busAccount, String type) {
        // Account "100000" never has records deleted through this path.
        if("100000".equals(busAccount)){
            return;
        }
        LambdaQueryWrapper<ExternalVoucher> wrapper = Wrappers.lambdaQuery();
        // Deletes every record for the corpid and type that has "dataConfig" in extendParam,
        // regardless of which account it is bound to. No cache entries are cleared here.
        wrapper.eq(ExternalVoucher::getVoucherKey, authCorpId)
                .isNotNull(ExternalVoucher::getExtendParam)
                .like(ExternalVoucher::getExtendParam, "dataConfig")
                .eq(ExternalVoucher::getVoucherType, type);
        baseMapper.delete(wrapper);
    }
}
