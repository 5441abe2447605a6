/*
 * Manages authorization config rows through the mapper and MyBatis-Plus wrappers. Listing loads
 * every row for the tenant, collapses rows that share an id, and pages in memory. The corp
 * develop-authorization flow looks up a "dataConfig" row by type WECHAT_ENTERPRISE_DEVELOP, corp
 * id and suite id. createAuth and resetAuth build or refresh that row from the callback JSON,
 * storing the corp id as its account. bindAuth then moves the row to a business account, resetAuth
 * and updateAuthSuitesSecret replace its secret, and cancelAuth deletes it.
 */
package com.selbelor.modules.justauth.service.impl;

import cn.hutool.core.collection.CollectionUtil;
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
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.rpc.service.JustAuthInvokeSupplierRpcService;
import com.selbelor.modules.justauth.entity.JustAuthConfig;
import com.selbelor.modules.justauth.mapper.JustAuthConfigMapper;
import com.selbelor.modules.justauth.service.JustAuthConfigService;
import com.selbelor.modules.justauth.vo.JustAuthConfigVO;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 认证
 */
@Service
public class JustAuthConfigServiceImpl extends BaseServiceImpl<JustAuthConfigMapper, JustAuthConfig> implements JustAuthConfigService {

    private final static Logger log = LoggerFactory.getLogger(JustAuthConfigServiceImpl.class);

    /**
     * Supplies the account list that findBindList extends before querying bindings.
     */
    @Autowired
    private JustAuthInvokeSupplierRpcService justAuthInvokeSupplierRpcService;

    @Override
    public IPage<JustAuthConfig> findPageList(Page<JustAuthConfig> page, QueryWrapper<JustAuthConfig> queryWrapper) {
        // Loads every matching row in one query. Paging happens in memory below, so the Page
        // argument is only read for current and size.
        List<JustAuthConfig> list = baseMapper.findList(TenantContext.getTenant(), SysUtil.getPurchaseAccount(), queryWrapper);
        for (int i = 0; i < list.size(); i++) {
            // Stamps each row with its load position so the order can be restored after duplicate
            // rows are removed and added back.
            list.get(i).setIndex(i);
        }
        //去重
        Map<String, Long> countMap = list.stream().collect(Collectors.groupingBy(BaseEntity::getId, Collectors.counting())).entrySet().stream().filter(c -> c.getValue() > 1).collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
        List<JustAuthConfig> finalList = list;
        // Collects every row carrying a duplicated id, not just the extra copies; e.g. both rows
        // with id 7 go here.
        List<JustAuthConfig> removeList = countMap.entrySet().stream().flatMap(c -> finalList.stream().filter(x -> x.getId().equals(c.getKey()))).collect(Collectors.toList());
        // All duplicated rows leave the main list; only the ones rebuilt below come back.
        list.removeAll(removeList);
        // Maps each key of company config id, auth type, data type and create time to the ids of
        // the duplicated rows sharing it, in load order.
        Map<String, List<String>> allIds = removeList.stream().collect(Collectors.groupingBy(x -> x.getCompanyConfigId() + "_" + x.getAuthType() + "_" + x.getDataType() + "_" + x.getCreateTime(), Collectors.mapping(BaseEntity::getId, Collectors.toList())));
        // The TreeSet keeps only the first row per key, and the survivors are then grouped by id.
        Map<String, List<JustAuthConfig>> groupIds = removeList.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(x -> x.getCompanyConfigId() + "_" + x.getAuthType() + "_" + x.getDataType() + "_" + x.getCreateTime()))), ArrayList::new))
                .stream().collect(Collectors.groupingBy(BaseEntity::getId));
        List<JustAuthConfig> last = new ArrayList<>();
        // Trace: A (id 7, key K) and B (id 7, key K) give allIds {K: [7, 7]} and groupIds {7:
        // [A]}. The loop therefore runs once and only A returns.
        groupIds.forEach((k, v) -> {
            JustAuthConfig x = v.get(0);
            // Only the first row's key is used to look up ids for the whole id group.
            String key = x.getCompanyConfigId() + "_" + x.getAuthType() + "_" + x.getDataType() + "_" + x.getCreateTime();
            List<String> strings = allIds.get(key);
            // Each kept row takes ids from the key's id list in order; ids beyond the number of
            // kept rows are skipped, e.g. two ids for one key but one surviving row.
            if (CollectionUtil.isNotEmpty(strings)) {
                for (int i = 0; i < strings.size() && i < v.size(); i++) {
                    JustAuthConfig config = v.get(i);
                    config.setId(strings.get(i));
                    last.add(config);
                }
            }
        });
        list.addAll(last);
        // Restores load order so surviving rows sit where they were fetched.
        list = list.stream().sorted(Comparator.comparingInt(JustAuthConfig::getIndex)).collect(Collectors.toList());

        //自己手动补充分页
        int size = list.size();
        // Pages by hand: e.g. current 3 and size 10 skip 20 rows and keep up to 10. The total is
        // the count after deduplication.
        list = list.stream().skip((page.getCurrent() - 1) * page.getSize()).limit(page.getSize()).collect(Collectors.toList());
        page.setRecords(list);
        page.setTotal(size);
        return page;
    }

    @Override
    public void companyEdit(JustAuthConfig config){
        // The enterprise name always comes from the logged-in user, overriding any value sent in.
        config.setEnterpriseName(SysUtil.getLoginUser().getEnterpriseName());
        // A blank companyConfigId means a new row. The id is cleared so a sent id is not reused,
        // and the audit fields are set here.
        if(StrUtil.isBlank(config.getCompanyConfigId())){
            config.setId(null);
            config.setCreateBy(getLoginSubAndName());
            config.setCreateTime(new Date());
            config.setUpdateBy(getLoginSubAndName());
            config.setUpdateTime(new Date());
            save(config);
        }else{
            // Otherwise companyConfigId is the primary key of the row to update.
            config.setId(config.getCompanyConfigId());
            updateById(config);
        }
    }

    @Override
    public JustAuthConfig getOneConfig(String elsAccount, String authType){
        LambdaQueryWrapper<JustAuthConfig> wrapper = Wrappers.lambdaQuery();
        // Exact match on account and type, skipping rows whose data type is "templateConfig". In
        // SQL, a null data type also fails the <> test.
        wrapper.eq(BaseEntity::getElsAccount,elsAccount)
                .eq(JustAuthConfig::getAuthType,authType)
                .ne(JustAuthConfig::getDataType,"templateConfig")
        .last(" limit 1");
        // last() text goes at the end of the SQL, so ordering by newest update still precedes the
        // limit and the latest row is returned.
        wrapper.orderByDesc(BaseEntity::getUpdateTime);
        return getOne(wrapper);
    }


    @Override
    public JustAuthConfig getOneConfig(String elsAccount, String authType,String dataType){
        LambdaQueryWrapper<JustAuthConfig> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(BaseEntity::getElsAccount,elsAccount)
                .likeRight(JustAuthConfig::getAuthType,authType)
                .eq(JustAuthConfig::getDataType,dataType)
                .last(" limit 1");
        wrapper.orderByDesc(BaseEntity::getUpdateTime);
        return getOne(wrapper);
    }

    @Override
    public void saveJustAuth(JustAuthConfig config){
        // Allows one row per type per tenant, checked through the two-argument lookup, so a
        // "templateConfig" row of the same type does not block the save.
        if(getOneConfig(TenantContext.getTenant(),config.getAuthType())!=null){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_rAcIOMK_bd2ff142","该类型已经存在！"));
        }
        config.setEnterpriseName(SysUtil.getLoginUser().getEnterpriseName());
        save(config);
    }

    @Override
    public void updateJustAuth(JustAuthConfig config){
        //不可修改类型
        config.setAuthType(null);
        // With a null type, the column is left out of the update when null fields are skipped,
        // which is the MyBatis-Plus default.
        updateById(config);
    }

    @Override
    public void createAuth(JustAuthConfig  wechatMp, JSONObject jsonObject) {
        JSONObject authCorpInfo = jsonObject.getJSONObject("auth_corp_info");
        String clientId= authCorpInfo.getString("corpid");
        String authcorpName= authCorpInfo.getString("corp_name");
        String clientSecret = jsonObject.getString("permanent_code");
        // Only the first agent is used; the array must have at least one entry, or
        // getJSONObject(0) throws.
        JSONArray jsonArray =jsonObject.getJSONObject("auth_info").getJSONArray("agent");
        JSONObject jsonObject2=jsonArray.getJSONObject(0);
        String agentId=jsonObject2.getString("agentid");
        log.info("#createAuth 自动创建企业微信应用代开发授权配置:{},clientId:{} 开始",authCorpInfo.toJSONString(),clientId);
        LambdaQueryWrapper<JustAuthConfig> wrapper = Wrappers.lambdaQuery();
        // One "dataConfig" row per type, corp id and suite id identifies this authorization.
        wrapper.eq(JustAuthConfig::getAuthType, "WECHAT_ENTERPRISE_DEVELOP")
                .eq(JustAuthConfig::getClientId,clientId)
                .eq(JustAuthConfig::getSuiteId,wechatMp.getSuiteId())
                .eq(JustAuthConfig::getDataType,"dataConfig")
                .last(" limit 1");
        JustAuthConfig config = baseMapper.selectOne(wrapper);
        if(null==config){
            // A new row takes token, key, type and user type from the template passed in. It uses
            // the corp id as both client id and account, which is the row bindAuth later looks
            // for.
            config=new JustAuthConfig();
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
        // Suite fields and agent id are refreshed on both paths, but an existing row keeps its old
        // client secret.
        config.setSuiteId(wechatMp.getSuiteId());
        config.setSuitesSecret(wechatMp.getSuitesSecret());
        config.setAgentId(agentId);
        // saveOrUpdate inserts when the row has no id and updates it otherwise.
        saveOrUpdate(config);
        log.info("#createAuth 自动创建企业微信应用代开发授权配置:{},clientId:{} 完毕",authCorpInfo.toJSONString(),clientId);
    }

    @Override
    public void bindAuth(String authCorpId, String suiteId, String busAccount) {
        //查询绑定关系
        LambdaQueryWrapper<JustAuthConfig> countWrapper = Wrappers.lambdaQuery();
        // Any row for this corp and suite already on busAccount means the binding exists, so
        // nothing changes.
        countWrapper
                .eq(JustAuthConfig::getClientId,authCorpId)
                .eq(JustAuthConfig::getSuiteId,suiteId)
                .eq(BaseEntity::getElsAccount,busAccount);
         Integer count = baseMapper.selectCount(countWrapper);
         if (count>0){
             return;
         }
        LambdaQueryWrapper<JustAuthConfig> wrapper = Wrappers.lambdaQuery();
        // Prefers the newest row still bound to the corp id itself, as createAuth and resetAuth
        // store it, and moves it to busAccount.
        wrapper
                .eq(JustAuthConfig::getClientId,authCorpId)
                .eq(JustAuthConfig::getSuiteId,suiteId)
                .eq(BaseEntity::getElsAccount,authCorpId)
                .last(" limit 1");
        wrapper.orderByDesc(BaseEntity::getCreateTime);
        JustAuthConfig configs = baseMapper.selectOne(wrapper);
        if(null!=configs){
            // 设置新的租户账号
            configs.setElsAccount(busAccount);

            // 更新配置
            updateById(configs);
            log.info("bindAuth 企业应用代开发首次绑定租户,corpId:{},suiteId:{},busAccount:{}",authCorpId,suiteId,busAccount);
            return;
        }
        // 重用查询包装器查找已绑定其他账号的配置
        wrapper.clear();
        // After clear(), the earlier conditions are gone. This match takes the newest row of the
        // corp and suite on any other account, with no type or data type filter, and moves it.
        wrapper
                .eq(JustAuthConfig::getClientId,authCorpId)
                .eq(JustAuthConfig::getSuiteId,suiteId)
                .ne(BaseEntity::getElsAccount,busAccount)
                .last(" limit 1");
        wrapper.orderByDesc(BaseEntity::getCreateTime);
        // 获取第一个匹配的配置
        configs = baseMapper.selectOne(wrapper);
        if(null!=configs){
            configs.setElsAccount(busAccount);
            updateById(configs);
            log.info("bindAuth 企业应用代开发变更绑定租户,corpId:{},suiteId:{},busAccount:{},id:{}",authCorpId,suiteId,busAccount,configs.getId());
        }

    }
    private void buildNewAuth() {

    }
    @Override
    public void resetAuth(JustAuthConfig  wechatMp, JSONObject jsonObject) {
        JSONObject authCorpInfo = jsonObject.getJSONObject("auth_corp_info");
        // Reads the same payload fields as createAuth; the agent array is only read when a row
        // must be created.
        String clientId= authCorpInfo.getString("corpid");
        String clientSecret = jsonObject.getString("permanent_code");
        log.info("#resetAuth 企业微信应用代开发重设授权秘钥:{},clientId:{} 开始",authCorpInfo.toJSONString(),clientId);
        LambdaQueryWrapper<JustAuthConfig> countWrapper = Wrappers.lambdaQuery();
        countWrapper.eq(JustAuthConfig::getAuthType, "WECHAT_ENTERPRISE_DEVELOP")
                .eq(JustAuthConfig::getClientId,clientId)
                .eq(JustAuthConfig::getSuiteId,wechatMp.getSuiteId())
                .eq(JustAuthConfig::getDataType,"dataConfig")
                .last(" limit 1");
        // Uses the same lookup as createAuth.
        JustAuthConfig config = baseMapper.selectOne(countWrapper);
        if(null == config){
           String authcorpName= authCorpInfo.getString("corp_name");
           JSONArray jsonArray =jsonObject.getJSONObject("auth_info").getJSONArray("agent");
            JSONObject jsonObject2=jsonArray.getJSONObject(0);
           String agentId=jsonObject2.getString("agentid");
           // With no row yet, builds the full row as createAuth does, including the new secret,
           // inserts it, and returns before the completion log.
           config=new JustAuthConfig();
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
            baseMapper.insert(config);
            return;
        }
        LambdaUpdateWrapper<JustAuthConfig> wrapper = Wrappers.lambdaUpdate();
        // Writes only the new secret, and does so on every row matching these conditions, since
        // there is no limit here. The empty entity adds no columns.
        wrapper.set(JustAuthConfig::getClientSecret, clientSecret);
        wrapper.eq(JustAuthConfig::getAuthType, "WECHAT_ENTERPRISE_DEVELOP")
                .eq(JustAuthConfig::getClientId,clientId)
                .eq(JustAuthConfig::getSuiteId,wechatMp.getSuiteId())
                .eq(JustAuthConfig::getDataType,"dataConfig");
        baseMapper.update(new JustAuthConfig(), wrapper);
        log.info("#resetAuth 企业微信应用代开发授权重设授权秘钥:{},clientId:{} 完毕",authCorpInfo.toJSONString(),clientId);
    }
    /**
     * Writes the payload's permanent code as the client secret of the row for this corp already
     * bound to busAccount. Does nothing if there is no such row.
     */
    public void updateAuthSuitesSecret(JustAuthConfig wechatMp, JSONObject jsonObject,String busAccount) {
        log.info("#updateAuthSuitesSecret 更新企业永久授权码:{},busAccount:{} 开始",jsonObject.getJSONObject("auth_corp_info"),busAccount);
        JSONObject authCorpInfo = jsonObject.getJSONObject("auth_corp_info");
        String clientId= authCorpInfo.getString("corpid");
        LambdaQueryWrapper<JustAuthConfig> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(BaseEntity::getElsAccount,busAccount)
                .eq(JustAuthConfig::getClientId,clientId)
                .eq(JustAuthConfig::getAuthType, "WECHAT_ENTERPRISE_DEVELOP")
                .eq(JustAuthConfig::getDataType,"dataConfig")
                .last(" limit 1");
        JustAuthConfig config = baseMapper.selectOne(wrapper);
        if(null == config){
            return;
        }
        String clientSecret = jsonObject.getString("permanent_code");
        config.setClientSecret(clientSecret);
        updateById(config);
        log.info("#updateAuthSuitesSecret 更新企业永久授权码:{},busAccount:{} 完毕",authCorpInfo.toJSONString(),busAccount);
    }


    /**
     * 删除企业授权
     * @param authCorpId
     * @param suiteId
     * @param busAccount
     * @param type
     */
    @Override
    public void cancelAuth(String authCorpId,String suiteId ,String busAccount,String type){
        //账号 100000 不删除授权
        if("100000".equals(busAccount)){
            return ;
        }
        log.info("#cancelAuth 删除企业授权，authCorpId :{},suiteId::{},busAccount:{}",authCorpId,suiteId,busAccount);
        LambdaQueryWrapper<JustAuthConfig> wrapper = Wrappers.lambdaQuery();
        // Deletes every matching "dataConfig" row of the corp, suite and type, whatever account it
        // is bound to. busAccount only drives the skip above and the log.
        wrapper.eq(JustAuthConfig::getClientId, authCorpId)
                .eq(JustAuthConfig::getSuiteId, suiteId)
                .eq(JustAuthConfig::getDataType,"dataConfig")
                .eq(JustAuthConfig::getAuthType, type);
        baseMapper.delete(wrapper);
    }

    /**
     * 查询绑定关系list
     * @param elsAccount
     * @param userId
     * @return
     */
    @Override
    public List<JustAuthConfigVO> findBindList(String elsAccount, String userId) {
        List<String> elsAccountList = justAuthInvokeSupplierRpcService.listPurchaseSupplier(elsAccount);
        // The RPC list is extended in place with "100000" when absent; a null list is passed on
        // unchanged.
        if (elsAccountList!=null && !elsAccountList.contains("100000")){
            elsAccountList.add("100000");
        }
        return baseMapper.findBindList(elsAccount,userId,elsAccountList);
    }
}
