/*
 * Manages stored third-party login configurations: tenant-scoped paging, company-level insert or
 * update, lookups by account and auth type, and handling of WeChat Work authorization callbacks.
 * The callback methods read the authorization JSON (auth_corp_info, permanent_code and the first
 * auth_info.agent entry). They then create, re-key, rebind or delete rows whose dataType is
 * "dataConfig". For WECHAT_ENTERPRISE_DEVELOP rows, clientId holds the authorized corp id, and
 * elsAccount starts as that same id until bindAuth moves it to a business account.
 * WECHAT_ENTERPRISE_THIRD rows instead keep the suite credentials in clientId and clientSecret and
 * the corp id in companyCorpId. Before logging, toLogString removes permanent_code from a copy of
 * the JSON.
 */
package com.selbelor.modules.justauth.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.justauth.entity.JustAuthConfig;
import com.selbelor.modules.justauth.mapper.JustAuthConfigMapper;
import com.selbelor.modules.justauth.service.JustAuthConfigService;
import com.selbelor.modules.justauth.vo.JustAuthConfigVO;
import com.selbelor.modules.wechat.config.WechatProperties;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 三方登录配置
 */
@Service
public class JustAuthConfigServiceImpl extends BaseServiceImpl<JustAuthConfigMapper, JustAuthConfig> implements JustAuthConfigService {

    private static final Logger log = LoggerFactory.getLogger(JustAuthConfigServiceImpl.class);
    /**
     * Supplies the suite id and secret that the third-party createAuth stores as clientId and
     * clientSecret.
     */
    @Autowired
    private WechatProperties wechatProperties;

    @Override
    public IPage<JustAuthConfig> findPageList(Page<JustAuthConfig> page, QueryWrapper<JustAuthConfig> queryWrapper) {
        // The tenant from TenantContext and the login user's purchase account are passed alongside
        // the caller's wrapper; how they restrict rows is decided by the mapper SQL.
        return this.baseMapper.findPageList(page, TenantContext.getTenant(), SysUtil.getPurchaseAccount(), queryWrapper);
    }

    @Override
    public void companyEdit(JustAuthConfig config) {
        // The enterprise name always comes from the logged-in user and overrides any value that
        // was sent in.
        config.setEnterpriseName(SysUtil.getLoginUser().getEnterpriseName());
        // A blank companyConfigId means the company has no row yet, so a row is inserted with
        // fresh audit fields; otherwise the row with that id is updated.
        if (StrUtil.isBlank(config.getCompanyConfigId())) {
            // The id is cleared so the insert does not reuse whatever id the caller sent.
            config.setId(null);
            config.setCreateBy(getLoginSubAndName());
            config.setCreateTime(new Date());
            config.setUpdateBy(getLoginSubAndName());
            config.setUpdateTime(new Date());
            this.save(config);
        } else {
            // The update targets companyConfigId, not the id the caller sent; under MyBatis-Plus's
            // default not-null strategy, null fields are left unchanged.
            config.setId(config.getCompanyConfigId());
            this.updateById(config);
        }
    }

    @Override
    public JustAuthConfig getOneConfig(String elsAccount, String authType) {
        // The authType must match exactly, and template rows are excluded, so only the account's
        // own configs match.
        LambdaQueryWrapper<JustAuthConfig> wrapper = Wrappers.<JustAuthConfig>lambdaQuery()
                .eq(BaseEntity::getElsAccount, elsAccount)
                .eq(JustAuthConfig::getAuthType, authType)
                .ne(JustAuthConfig::getDataType, "templateConfig")
                .last(" limit 1");
        // Although this is called after last(" limit 1"), MyBatis-Plus always appends the last()
        // fragment at the end of the SQL, so the most recently updated row is returned.
        wrapper.orderByDesc(BaseEntity::getUpdateTime);
        return this.getOne(wrapper);
    }

    @Override
    public JustAuthConfig getOneConfig(String elsAccount, String authType, String dataType) {
        // Unlike the two-argument overload, authType matches as a prefix (LIKE 'value%'), so
        // "WECHAT" would match "WECHAT_ENTERPRISE_DEVELOP", and dataType must equal the given
        // value.
        LambdaQueryWrapper<JustAuthConfig> wrapper = Wrappers.<JustAuthConfig>lambdaQuery()
                .eq(BaseEntity::getElsAccount, elsAccount)
                .likeRight(JustAuthConfig::getAuthType, authType)
                .eq(JustAuthConfig::getDataType, dataType)
                .last(" limit 1");
        wrapper.orderByDesc(BaseEntity::getUpdateTime);
        return this.getOne(wrapper);
    }

    @Override
    public void saveJustAuth(JustAuthConfig config) {
        // The duplicate check uses the current tenant, not config's own elsAccount, and ignores
        // template rows; any other row of this authType for the tenant rejects the save.
        if (this.getOneConfig(TenantContext.getTenant(), config.getAuthType()) != null) {
            throw new ELSBootException("该类型已经存在！");
        }
        config.setEnterpriseName(SysUtil.getLoginUser().getEnterpriseName());
        this.save(config);
    }

    @Override
    public void updateJustAuth(JustAuthConfig config) {
        // With authType set to null, updateById skips that column, so the stored type never
        // changes through this method.
        config.setAuthType(null);
        this.updateById(config);
    }


    @Override
    public List<JustAuthConfigVO> findBindList(String elsAccount, String userId) {
        return this.baseMapper.findBindList(elsAccount, userId);
    }

    /**
     * 日志输出用，去掉永久授权码
     */
    private static String toLogString(JSONObject jsonObject) {
        // The copy is a new map, so removing the key leaves the caller's JSON intact; only the
        // top-level permanent_code is removed.
        JSONObject copy = (JSONObject) jsonObject.clone();
        copy.remove("permanent_code");
        return copy.toJSONString();
    }

    @Override
    public void createAuth(JustAuthConfig wechatMp, JSONObject jsonObject) {
        // Requires auth_corp_info, auth_info and a non-empty agent array; if any of them is
        // missing, an exception is thrown before anything is written.
        JSONObject authCorpInfo = jsonObject.getJSONObject("auth_corp_info");
        String clientId = authCorpInfo.getString("corpid");
        String authcorpName = authCorpInfo.getString("corp_name");
        String clientSecret = jsonObject.getString("permanent_code");
        JSONObject authInfo = jsonObject.getJSONObject("auth_info");
        JSONArray jsonArray = authInfo.getJSONArray("agent");
        // Only the first agent's agentid is used.
        JSONObject jsonObject2 = jsonArray.getJSONObject(0);
        String agentId = jsonObject2.getString("agentid");
        log.info("#createAuth 自动创建企业微信应用代开发授权配置:{},clientId:{} 开始", toLogString(jsonObject), clientId);
        // An existing row is identified by the develop auth type, this corp as clientId, the
        // callback's suite id and dataConfig.
        LambdaQueryWrapper<JustAuthConfig> eq = Wrappers.<JustAuthConfig>lambdaQuery()
                .eq(JustAuthConfig::getAuthType, "WECHAT_ENTERPRISE_DEVELOP")
                .eq(JustAuthConfig::getClientId, clientId)
                .eq(JustAuthConfig::getSuiteId, wechatMp.getSuiteId())
                .eq(JustAuthConfig::getDataType, "dataConfig")
                .last(" limit 1");
        JustAuthConfig config = baseMapper.selectOne(eq);
        // A new row gets the corp id as elsAccount; bindAuth later finds rows whose elsAccount
        // equals the corp id and reassigns them to the business account.
        if (null == config) {
            config = new JustAuthConfig();
            config.setCustomAppToken(wechatMp.getCustomAppToken());
            config.setCustomAppKey(wechatMp.getCustomAppKey());
            config.setAuthType(wechatMp.getAuthType());
            config.setEnterpriseName(authcorpName);
            config.setDataType("dataConfig");
            config.setClientId(clientId);
            config.setElsAccount(clientId);
            config.setClientSecret(clientSecret);
            config.setUsertype(wechatMp.getUsertype());
        }
        // Suite id, suite secret and agent id are refreshed on both new and existing rows, while
        // an existing row keeps its stored clientSecret; resetAuth is what replaces the permanent
        // code.
        config.setSuiteId(wechatMp.getSuiteId());
        config.setSuitesSecret(wechatMp.getSuitesSecret());
        config.setAgentId(agentId);
        // A new row has no id and is inserted; a found row is updated by its id.
        this.saveOrUpdate(config);
        log.info("#createAuth 自动创建企业微信应用代开发授权配置:{},clientId:{} 完毕", toLogString(jsonObject), clientId);
    }

    @Override
    public void bindAuth(String corpId, String suiteId, String busAccount) {
        LambdaQueryWrapper<JustAuthConfig> countWrapper = Wrappers.<JustAuthConfig>lambdaQuery()
                .eq(JustAuthConfig::getClientId, corpId)
                .eq(JustAuthConfig::getSuiteId, suiteId)
                .eq(BaseEntity::getElsAccount, busAccount);
        // When a row for this corp and suite already carries busAccount, there is nothing to do,
        // so repeated calls change nothing.
        Integer count = baseMapper.selectCount(countWrapper);
        if (count > 0) {
            return;
        }

        // 获取最新创建一条
        LambdaQueryWrapper<JustAuthConfig> wrapper = Wrappers.<JustAuthConfig>lambdaQuery()
                .eq(JustAuthConfig::getClientId, corpId)
                .eq(JustAuthConfig::getSuiteId, suiteId)
                .eq(BaseEntity::getElsAccount, corpId).last("limit 1");
        // First binding: among the rows still holding the corp id as elsAccount, as createAuth
        // leaves them, the newest by createTime is moved to busAccount.
        wrapper.orderByDesc(BaseEntity::getCreateTime);
        JustAuthConfig configs = baseMapper.selectOne(wrapper);
        if (null != configs) {
            configs.setElsAccount(busAccount);
            this.updateById(configs);
            log.info("bindAuth 企业应用代开发首次绑定租户,corpId:{},suiteId:{},busAccount:{}", corpId, suiteId, busAccount);
            return;
        }
        // 变更绑定租户
        wrapper.clear();
        // Rebinding: when no such row exists, the newest row for this corp and suite held by
        // another account is reassigned; if there is none, nothing changes.
        wrapper = Wrappers.<JustAuthConfig>lambdaQuery()
                .eq(JustAuthConfig::getClientId, corpId)
                .eq(JustAuthConfig::getSuiteId, suiteId)
                .ne(BaseEntity::getElsAccount, busAccount)
                .last("limit 1");
        wrapper.orderByDesc(BaseEntity::getCreateTime);
        configs = baseMapper.selectOne(wrapper);
        if (null != configs) {
            configs.setElsAccount(busAccount);
            this.updateById(configs);
            log.info("bindAuth 企业应用代开发变更绑定租户,corpId:{},suiteId:{},busAccount:{},id:{}", corpId, suiteId, busAccount, configs.getId());
        }
    }

    @Override
    public void createAuth(JSONObject jsonObject, String elsAccount) {
        JSONObject authCorpInfo = jsonObject.getJSONObject("auth_corp_info");
        // Uses corp_full_name, and falls back to corp_name when it is blank.
        String companyFullName = StringUtils.isNotBlank(authCorpInfo.getString("corp_full_name")) ? authCorpInfo.getString("corp_full_name") : authCorpInfo.getString("corp_name");
        String corpId = authCorpInfo.getString("corpid");
        String permanentCode = jsonObject.getString("permanent_code");
        JSONObject authInfo = jsonObject.getJSONObject("auth_info");
        JSONArray jsonArray = authInfo.getJSONArray("agent");
        JSONObject jsonObject2 = jsonArray.getJSONObject(0);
        String agentId = jsonObject2.getString("agentid");
        // Always inserts a new row without checking for an existing one; clientId and clientSecret
        // come from the configured suite, and the authorizing corp goes into companyCorpId.
        JustAuthConfig config = new JustAuthConfig();
        config.setElsAccount(elsAccount);
        config.setEnterpriseName(companyFullName);
        config.setAuthType("WECHAT_ENTERPRISE_THIRD");
        config.setClientId(wechatProperties.getSuiteId());
        config.setClientSecret(wechatProperties.getSuiteSecret());
        config.setCompanyCorpId(corpId);
        config.setPermanentCode(permanentCode);
        config.setAgentId(agentId);
        config.setUsertype("member");
        config.setDataType("dataConfig");
        this.save(config);
        log.info("企业微信第三方应用授权 创建JustAuth配置：permanentData:[{}] elsAccount:{}", toLogString(jsonObject), elsAccount);
    }

    @Override
    public void cancelAuth(String authCorpId) {
        // Removes every third-party row for this corp, across all accounts; the match is on
        // companyCorpId because clientId holds the suite id on these rows.
        remove(new LambdaUpdateWrapper<JustAuthConfig>()
                .eq(JustAuthConfig::getCompanyCorpId, authCorpId)
                .eq(JustAuthConfig::getAuthType, "WECHAT_ENTERPRISE_THIRD"));
        log.info("企业微信第三方应用取消授权 删除JustAuth配置：company corpid{}", authCorpId);
    }

    @Override
    public void resetAuth(JustAuthConfig wechatMp, JSONObject jsonObject) {
        JSONObject authCorpInfo = jsonObject.getJSONObject("auth_corp_info");
        String clientId = authCorpInfo.getString("corpid");
        String clientSecret = jsonObject.getString("permanent_code");
        log.info("#resetAuth 企业微信应用代开发重设授权秘钥:{},clientId:{} 开始", toLogString(jsonObject), clientId);
        // Uses the same identity as createAuth but has no limit 1, so selectOne throws if more
        // than one row matches.
        LambdaQueryWrapper<JustAuthConfig> countWrapper = Wrappers.<JustAuthConfig>lambdaQuery()
                .eq(JustAuthConfig::getAuthType, "WECHAT_ENTERPRISE_DEVELOP")
                .eq(JustAuthConfig::getClientId, clientId)
                .eq(JustAuthConfig::getSuiteId, wechatMp.getSuiteId()).eq(JustAuthConfig::getDataType, "dataConfig");
        JustAuthConfig config = baseMapper.selectOne(countWrapper);
        // When no row exists, a full row is built as in createAuth, using the new permanent code,
        // and inserted; the method then returns without the completion log.
        if (null == config) {
            String authcorpName = authCorpInfo.getString("corp_name");
            JSONObject authInfo = jsonObject.getJSONObject("auth_info");
            JSONArray jsonArray = authInfo.getJSONArray("agent");
            JSONObject jsonObject2 = jsonArray.getJSONObject(0);
            String agentId = jsonObject2.getString("agentid");
            config = new JustAuthConfig();
            config.setCustomAppToken(wechatMp.getCustomAppToken());
            config.setCustomAppKey(wechatMp.getCustomAppKey());
            config.setAuthType(wechatMp.getAuthType());
            config.setEnterpriseName(authcorpName);
            config.setDataType("dataConfig");
            config.setClientId(clientId);
            config.setElsAccount(clientId);
            config.setClientSecret(clientSecret);
            config.setUsertype(wechatMp.getUsertype());
            config.setSuiteId(wechatMp.getSuiteId());
            config.setSuitesSecret(wechatMp.getSuitesSecret());
            config.setAgentId(agentId);
            config.setClientSecret(clientSecret);
            this.baseMapper.insert(config);
            return;
        }
        // Only client_secret is set, based on the conditions; the empty entity adds no other
        // columns, and every matching row is updated.
        LambdaUpdateWrapper<JustAuthConfig> updateWrapper = Wrappers.<JustAuthConfig>lambdaUpdate()
                .set(JustAuthConfig::getClientSecret,clientSecret)
                .eq(JustAuthConfig::getAuthType, "WECHAT_ENTERPRISE_DEVELOP")
                .eq(JustAuthConfig::getClientId, clientId)
                .eq(JustAuthConfig::getSuiteId, wechatMp.getSuiteId())
                .eq(JustAuthConfig::getDataType, "dataConfig");
        this.baseMapper.update(new JustAuthConfig(), updateWrapper);
        log.info("#resetAuth 企业微信应用代开发授权重设授权秘钥:{},clientId:{} 完毕", toLogString(jsonObject), clientId);
    }

    /**
     * Unlike resetAuth, this is scoped to busAccount, only replaces clientSecret and returns
     * without changes when no matching row exists.
     */
    public void updateAuthSuitesSecret(JustAuthConfig wechatMp, JSONObject jsonObject, String busAccount) {
        log.info("#updateAuthSuitesSecret 更新企业永久授权码:{},busAccount:{} 开始", toLogString(jsonObject), busAccount);
        JSONObject authCorpInfo = jsonObject.getJSONObject("auth_corp_info");
        String clientId = authCorpInfo.getString("corpid");
        LambdaQueryWrapper<JustAuthConfig> wrapper = Wrappers.<JustAuthConfig>lambdaQuery()
                .eq(BaseEntity::getElsAccount, busAccount)
                .eq(JustAuthConfig::getClientId, clientId)
                .eq(JustAuthConfig::getAuthType, "WECHAT_ENTERPRISE_DEVELOP")
                .eq(JustAuthConfig::getDataType, "dataConfig")
                .last(" limit 1");
        JustAuthConfig config = baseMapper.selectOne(wrapper);
        if (null == config) {
            return;
        }
        String clientSecret = jsonObject.getString("permanent_code");
        config.setClientSecret(clientSecret);
        this.updateById(config);
        log.info("#updateAuthSuitesSecret 更新企业永久授权码:{},busAccount:{} 完毕", toLogString(jsonObject), busAccount);
    }

    @Override
    public void cancelAuth(String authCorpId, String suiteId, String busAccount, String type) {
        // Rows are never deleted when busAccount is "100000".
        if ("100000".equals(busAccount)) {
            return;
        }
        log.info("#cancelAuth 删除企业授权，authCorpId :{},suiteId::{},busAccount:{}", authCorpId, suiteId, busAccount);
        // The auth type comes from the caller rather than being fixed, and busAccount is not a
        // filter, so matching rows are deleted for every account.
        LambdaQueryWrapper<JustAuthConfig> wrapper = Wrappers.<JustAuthConfig>lambdaQuery()
                .eq(JustAuthConfig::getClientId, authCorpId)
                .eq(JustAuthConfig::getSuiteId, suiteId)
                .eq(JustAuthConfig::getDataType, "dataConfig")
                .eq(JustAuthConfig::getAuthType, type);
        this.getBaseMapper().delete(wrapper);
    }
}
