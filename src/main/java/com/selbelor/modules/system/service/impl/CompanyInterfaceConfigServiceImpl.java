/*
 * Looks up per-account interface configurations and calls an external interface platform with
 * them, plus builds single sign-on URLs. Head configs, per-company item rows and platform tokens
 * are cached in Redis under separate key prefixes, and updateCompanyInterfaceConfig evicts the
 * config entries after writing. invoke checks its parameters, loads the head config and then its
 * items, and calls executeInvoke once per chosen item, or once with the head when there are no
 * items. executeInvoke gets a token through getAuthObj, runs an optional extension bean's check
 * and before hooks, posts to the custom-invoke path, and runs the after hook on success. The SSO
 * methods request a token and build a login URL either from a voucher's service URL or from a
 * template in the voucher's extended parameters.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.enumerate.DeployWayEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.ConfigUtil;
import com.selbelor.common.util.ExternalUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceOldUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.TemplateParseUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.enums.ExternalVoucherTypeEnum;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.integration.api.dto.ExternalVoucherDto;
import com.selbelor.modules.service.SrmToIPaasService;
import com.selbelor.modules.system.entity.CompanyInterfaceConfig;
import com.selbelor.modules.system.entity.CompanyInterfaceConfigItem;
import com.selbelor.modules.system.mapper.CompanyInterfaceConfigMapper;
import com.selbelor.modules.system.service.CompanyInterfaceConfigItemService;
import com.selbelor.modules.system.service.CompanyInterfaceConfigService;
import com.selbelor.modules.system.vo.CompanyInterfaceConfigVO;

import javax.annotation.Resource;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class CompanyInterfaceConfigServiceImpl extends BaseServiceImpl<CompanyInterfaceConfigMapper, CompanyInterfaceConfig> implements CompanyInterfaceConfigService {

    /** 接口头信息 redis键*/
    private static final String INTERFACE_HEAD_CONFIG_KEY = "srm:base:integration:headInfo:";
    /** 接口行信息 redis键*/
    private static final String INTERFACE_ITEM_CONFIG_KEY = "srm:base:integration:itemList:";
    /** 接口平台认证信息 redis键*/
    private static final String INTERFACE_AUTH_CONFIG_KEY = "srm:base:integration:auth:";

    /**
     * Path appended to the voucher's service URL by getAuthObj to fetch a platform token, with the
     * voucher key and secret sent as query parameters.
     */
    private static final String GET_TOKEN_URL = "els/openApi/getToken";

    /**
     * Path appended to the cached appUrl by executeInvoke for every platform call.
     */
    private static final String INVOKE_URL = "els/openApi/customInvoke";

    /**
     * Prefix for the getOneConfig cache; getRedisKey appends the account and interface code
     * directly, with no separator between them.
     */
    private static final String REDIS_KEY = "sys:company:interface:";

    private static final String INTERFACE_LOGIN_URL = "/user/login";

    /**
     * Appended right after the token in getSsoUrl, so it starts with '&' to continue the query
     * string.
     */
    private static final String INTERFACE_REDIRECT="&redirect=%2finterface%2finterfaceLog%2finterfaceLogList";

    @Resource
    private RedisUtil redisUtil;

    /**
     * Used only by getSsoUrl to request the SSO token.
     */
    @Autowired
    private InterfaceOldUtil interfaceUtil;

    /**
     * Used only by processIpassSsoUrl to request the iPaaS SSO token.
     */
    @Autowired
    private SrmToIPaasService srmToIPaasService;
    /**
     * Key in a voucher's extended parameters that holds the default SSO URL template;
     * processIpassSsoUrl first tries this key plus '_' plus the voucher key.
     */
    private static final String SSO_URL = "ssoUrl";

    /**
     * Example: account 100000 and code orderSync give sys:company:interface:100000orderSync.
     */
    private String getRedisKey(String elsAccount, String interfaceCode){
        StringBuilder redisKey = new StringBuilder(REDIS_KEY);
        redisKey.append(elsAccount);
        redisKey.append(interfaceCode);
        return redisKey.toString();
    }

    /**
     * Writes the config by id, then evicts its three cache entries so the next reads reload from
     * the database. The getOneConfig entry is keyed by the current tenant, while the head and item
     * entries are keyed by the config's own account.
     */
    @Override
    public void updateCompanyInterfaceConfig(CompanyInterfaceConfig config) {
        baseMapper.updateById(config);
        redisUtil.del(getRedisKey(TenantContext.getTenant(), config.getSrmInterfaceCode()));
		redisUtil.del(getInterfaceHeadRedisKey(config.getElsAccount(), config.getSrmInterfaceCode()));
		redisUtil.del(getInterfaceItemRedisKey(config.getElsAccount(), config.getSrmInterfaceCode()));
    }

    /**
     * Cache-aside read: returns the cached config if present, otherwise queries by account and
     * code and caches the row with an expiry argument of 4. A missing config is not cached, so
     * each miss queries the database again.
     */
    @Override
    public CompanyInterfaceConfig getOneConfig(String elsAccount, String srmInterfaceCode) {
        //判断redis中是否有该信息
        CompanyInterfaceConfig config = (CompanyInterfaceConfig) redisUtil.get(getRedisKey(elsAccount,srmInterfaceCode));
        if (config != null) {
            return config;
        }
        List<CompanyInterfaceConfig> configList = this.list(new LambdaQueryWrapper<CompanyInterfaceConfig>()
                .eq(CompanyInterfaceConfig::getElsAccount, elsAccount)
                .eq(CompanyInterfaceConfig::getSrmInterfaceCode, srmInterfaceCode));
        // Several rows for the same account and code are tolerated; only the first one is returned
        // and cached.
        config = configList.isEmpty() ? null : configList.get(0);
        if (config != null) {
            redisUtil.set(getRedisKey(elsAccount,srmInterfaceCode), config, 4);
        }

        return config;
    }

    /**
     * 获取接口SSO地址信息
     * url拼接逻辑：/user/login?token=token值&redirect=重定向地址
     */
    @Override
    public String getSsoUrl(String elsAccount) {
        // The item service is fetched from the Spring context on each call; the first item's
        // customParam becomes the sub-account sent in the token request.
        CompanyInterfaceConfigItemService companyInterfaceConfigItemService = SpringContextUtils.getBean(CompanyInterfaceConfigItemService.class);
        List<CompanyInterfaceConfigItem> configItemList = companyInterfaceConfigItemService.getConfig(elsAccount, "getInterfaceSSOToken");
        // An account with no getInterfaceSSOToken items fails here before any remote call.
        if(configItemList.isEmpty()){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_LYuIdjyVERWSMWFKm_dc343971","未找到对应的接口配置，获取数据失败！"));
        }
        //构造接口传递参数
        JSONObject param = new JSONObject();
        param.put("bus_account", elsAccount);
        param.put("srm_interface_code", "getInterfaceSSOToken");
        JSONObject body = new JSONObject();
        body.put("elsAccount", elsAccount);
        body.put("subAccount", configItemList.get(0).getCustomParam());
        param.put("body", body);
        // Calls the interface utility with no company and no extra argument; only code 200 counts
        // as success, and the token is read from result.token.
        JSONObject resultObj = interfaceUtil.callInterface(elsAccount, null, param, null);
        if(resultObj.getIntValue("code")==200){
            String token = resultObj.getJSONObject("result").getString("token");
            //重定向地址为 /interface/interfaceLog/interfaceLogList
            ExternalVoucherDto iPassVoucher = ExternalUtil.getVoucher(elsAccount, "interface");
            StringBuilder resultUrl = new StringBuilder(iPassVoucher.getServiceUrl());
            resultUrl.append(INTERFACE_LOGIN_URL)
                    .append("?token="+token)
                    .append(INTERFACE_REDIRECT);
            return resultUrl.toString();
        }
        // Any other response code surfaces the platform's message as an exception.
        throw new ELSBootException(resultObj.getString("message"));
    }

    /**
     * 获取单点登录地址
     */
    @Override
    public String getIpassSsoUrl(String elsAccount) {
        //判断是saas还是私有化
        if (DeployWayEnum.SAAS.getValue().equals(SysUtil.getDeployWay())) {
            //以当前租户编码获取凭证信息
            ExternalVoucherDto iPassVoucher = ExternalUtil.getVoucher(elsAccount, "ipaas");
            //未获取到凭证信息，则抛出异常
            if(iPassVoucher == null){
                throw new ELSBootException(I18nUtil.translate("i18n_alert_LERIPASSUEUiVHDjKm_23a4054a", "未配置IPASS平台凭证信息，调用失败！"));
            }
            // An empty extendParam is treated as an empty JSON object, so the later template
            // lookups return null instead of failing to parse.
            JSONObject extendParam = JSON.parseObject(CharSequenceUtil.emptyToDefault(iPassVoucher.getExtendParam(), "{}"));
            //通过租户下凭证获取子账号或初始化
            String subAccount = iPassVoucher.getVoucherKey();
            // In SaaS mode the voucher key may be account_subAccount; removing the account and
            // underscore leaves the sub-account, e.g. key 100000_admin gives admin. A key that
            // does not contain the account is used unchanged.
            if(CharSequenceUtil.isNotEmpty(subAccount)&&subAccount.contains(iPassVoucher.getElsAccount())){
                subAccount = subAccount.replace(iPassVoucher.getElsAccount() + "_", "");
            }
            return processIpassSsoUrl(iPassVoucher.getElsAccount(), subAccount, extendParam,"");
        } else {
            //以采购商账号获取凭证信息
            ExternalVoucherDto iPassVoucher = ExternalUtil.getVoucher(ConfigUtil.getPurchaseAccount(), "ipaas");
            //未获取到凭证信息，则抛出异常
            if(iPassVoucher == null){
                throw new ELSBootException(I18nUtil.translate("i18n_alert_LERIPASSUEUiVHDjKm_23a4054a", "未配置IPASS平台凭证信息，调用失败！"));
            }
            JSONObject extendParam = JSON.parseObject(CharSequenceUtil.emptyToDefault(iPassVoucher.getExtendParam(), "{}"));
            //通过采购方账号下凭证获取子账号或初始化,sps账号为key=purchaseAccount_elsAccount,截取第一个值为采购方账号，其余为供应商子账号
            String VoucherElsAccount = iPassVoucher.getVoucherKey().split("_")[0];
            // The sub-account is cut by skipping elsAccount's length plus one, so elsAccount must
            // be as long as the key's account prefix: key 100000_S01_admin with elsAccount 100000
            // gives S01_admin.
            String subAccount = iPassVoucher.getVoucherKey().substring(elsAccount.length() + 1);
            // The full voucher key is passed so processIpassSsoUrl can look for a URL template
            // specific to this key.
            return processIpassSsoUrl(VoucherElsAccount, subAccount, extendParam,iPassVoucher.getVoucherKey());
        }
    }

    /**
     * Requests an SSO token from iPaaS, picks a URL template from extendParam and renders it using
     * extendParam as the variable map; extendParam is modified in place with the token and the
     * login user's accounts.
     */
    private String processIpassSsoUrl(String elsAccount, String subAccount, JSONObject extendParam,String voucherKey) {
        //构造接口传递参数
        JSONObject data = new JSONObject();
        data.put("currentAccount",elsAccount);
        data.put("subAccount",subAccount);
        JSONObject result = srmToIPaasService.callIPaasInterface(data,"ssoTokenServiceImpl");
        // On success the token is read from data.token; otherwise the service's message is thrown.
        if (result.getBoolean("success")) {
            String token = result.getJSONObject("data").getString("token");
            //获取组合key
            String urlKey = "";
            // With an empty voucherKey the lookup key stays empty, so only the default ssoUrl
            // applies; voucherKey 100000_admin first tries ssoUrl_100000_admin.
            if(CharSequenceUtil.isNotEmpty(voucherKey)){
                urlKey = SSO_URL + "_" + voucherKey;
            }
            String configSsoUrl = extendParam.getString(urlKey);
            //如果未获取到跳转地址，则获取默认的地址
            if(CharSequenceUtil.isEmpty(configSsoUrl)){
                configSsoUrl = extendParam.getString(SSO_URL);
            }
            extendParam.put("token", token);
            //构造返回地址
            extendParam.put("elsAccount", SrmUtil.getLoginUser().getElsAccount());
            extendParam.put("subAccount", SrmUtil.getLoginUser().getSubAccount());
            return TemplateParseUtil.getTemplateText("",configSsoUrl,extendParam);
        }
        throw new ELSBootException(result.getString("message"));
    }

    /**
     * Upsert by interface code for the account returned by getElsAccount(): a new row gets a fresh
     * id, that account and cleared base fields; for an existing row only the interface name is
     * copied from the input and the other input fields are ignored.
     */
    @Override
    public void addBySys(CompanyInterfaceConfig invokeInterface) {
        CompanyInterfaceConfig dbInterface = this.getOne(new LambdaQueryWrapper<CompanyInterfaceConfig>()
                .eq(CompanyInterfaceConfig::getSrmInterfaceCode, invokeInterface.getSrmInterfaceCode())
                .eq(CompanyInterfaceConfig::getElsAccount, getElsAccount()));
        if(dbInterface==null){
            invokeInterface.setId(IdWorker.getIdStr());
            invokeInterface.setElsAccount(getElsAccount());
            SrmUtil.cleanBaseEntity(invokeInterface);
            this.save(invokeInterface);
        }else{
            dbInterface.setInterfaceName(invokeInterface.getInterfaceName());
            this.updateById(dbInterface);
        }
    }

    /**
     * Gives srm:base:integration:headInfo:account:code, e.g.
     * srm:base:integration:headInfo:100000:orderSync; the item key below has the same shape with
     * its own prefix.
     */
    private String getInterfaceHeadRedisKey(String elsAccount, String srmInterfaceCode){
        StringBuilder builder = new StringBuilder(INTERFACE_HEAD_CONFIG_KEY);
        builder.append(elsAccount)
                .append(":")
                .append(srmInterfaceCode);
        return builder.toString();
    }

    private String getInterfaceItemRedisKey(String elsAccount, String srmInterfaceCode){
        StringBuilder builder = new StringBuilder(INTERFACE_ITEM_CONFIG_KEY);
        builder.append(elsAccount)
                .append(":")
                .append(srmInterfaceCode);
        return builder.toString();
    }

    /**
     * Cache-aside read of the head row, stored without an expiry argument; a null result is not
     * cached.
     */
    private CompanyInterfaceConfig getHeadConfig(String purchaseAccount, String srmInterfaceCode){
        String redisKey = getInterfaceHeadRedisKey(purchaseAccount, srmInterfaceCode);
        CompanyInterfaceConfig interfaceHead = (CompanyInterfaceConfig) redisUtil.get(redisKey);
        if(interfaceHead == null){
            interfaceHead = this.getOne(new LambdaQueryWrapper<CompanyInterfaceConfig>()
                    .eq(CompanyInterfaceConfig::getElsAccount, purchaseAccount)
                    .eq(CompanyInterfaceConfig::getSrmInterfaceCode, srmInterfaceCode));
            if(interfaceHead != null){
                redisUtil.set(redisKey, interfaceHead);
            }
        }
        return interfaceHead;
    }

    /**
     * The list is cached under the account and code but loaded by headId; an empty list is cached
     * too, so later calls skip the database.
     */
    private List<CompanyInterfaceConfigItem> getItemConfig(String purchaseAccount, String srmInterfaceCode, String headId){
        String redisKey = getInterfaceItemRedisKey(purchaseAccount, srmInterfaceCode);
        List<CompanyInterfaceConfigItem> interfaceItemList = (List<CompanyInterfaceConfigItem>) redisUtil.get(redisKey);
        if(interfaceItemList == null){
            CompanyInterfaceConfigItemService companyInterfaceConfigItemService = SpringContextUtils.getBean(CompanyInterfaceConfigItemService.class);
            interfaceItemList = companyInterfaceConfigItemService.selectByMainId(headId);
            redisUtil.set(redisKey, interfaceItemList);
        }
        return interfaceItemList;
    }

    /**
     * Only the account and interface code are required; body is not checked here.
     */
    private boolean checkParam(String purchaseAccount, String srmInterfaceCode, String body){
        if(StrUtil.isBlank(purchaseAccount)){
            log.error("purchaseAccount is null , 未执行接口调用！");
            return false;
        }
        if(StrUtil.isBlank(srmInterfaceCode)){
            log.error("srmInterfaceCode is null , 未执行接口调用！");
            return false;
        }
        return true;
    }

    /**
     * Returns error objects instead of throwing: 1001 for missing parameters, 1002 for no head
     * config, 1003 when no result was produced.
     */
    @Override
    public JSONObject invoke(String purchaseAccount, String company, String srmInterfaceCode,
                             JSONObject urlParam, JSONObject headerParam, String body) {
        if(!checkParam(purchaseAccount, srmInterfaceCode, body)){
            return buildErrorResult(1001,"缺少必要参数，当前不执行调用！");
        }
        //获取调用接口配置
        CompanyInterfaceConfig interfaceHead = this.getHeadConfig(purchaseAccount, srmInterfaceCode);
        if(interfaceHead == null){
            log.error("接口编码：{} 未找到配置, 未执行接口调用！", srmInterfaceCode);
            return buildErrorResult(1002, "接口编码未找到配置, 未执行接口调用！");
        }
        //获取供应商模式接口配置
        List<CompanyInterfaceConfigItem> interfaceItemList = this.getItemConfig(purchaseAccount, srmInterfaceCode, interfaceHead.getId());
        //按分公司执行调用
        JSONObject result = null;
        // With no company, every item is invoked; an item that throws is logged and skipped, and
        // the result holds each item's response under its company key.
        if(StrUtil.isBlank(company)){
            if(!interfaceItemList.isEmpty()){
                for(CompanyInterfaceConfigItem item : interfaceItemList){
                    try {
                        JSONObject itemResult = executeInvoke(purchaseAccount, urlParam, headerParam, body,
                                SrmUtil.copyProperties(item, CompanyInterfaceConfigVO.class));
                        if(result == null) {
                            //存在第一条有值则取第一条的数据
                            result = new JSONObject();
                            // Only the first item result is copied into the combined object; later
                            // results appear only under their company key.
                            SrmUtil.copyProperties(itemResult, result);
                        }
                        // Items sharing a company overwrite each other's entry, so the last one
                        // wins.
                        result.put(item.getCompany(), itemResult);
                    } catch (Exception e) {
                        log.error("接口编号：{}，调用失败！原因：{}", item.getInterfaceCode(), e);
                    }
                }
            }else{
                // With no items the head config itself is invoked and its response returned as is.
                result = executeInvoke(purchaseAccount, urlParam, headerParam, body,
                        SrmUtil.copyProperties(interfaceHead, CompanyInterfaceConfigVO.class));
            }
        }else{
            // A company is given but no items exist, so the head config is used and the company is
            // ignored.
            if(interfaceItemList.isEmpty()){
                result = executeInvoke(purchaseAccount, urlParam, headerParam, body,
                        SrmUtil.copyProperties(interfaceHead, CompanyInterfaceConfigVO.class));
            }else{
                // Only items whose company matches exactly are invoked; exceptions here are not
                // caught and reach the caller.
                for(CompanyInterfaceConfigItem item : interfaceItemList){
                    if(company.equals(item.getCompany())){
                        JSONObject itemResult = executeInvoke(purchaseAccount, urlParam, headerParam, body,
                                SrmUtil.copyProperties(item, CompanyInterfaceConfigVO.class));
                        if(result == null) {
                            //存在第一条有值则取第一条的数据
                            result = new JSONObject();
                            SrmUtil.copyProperties(itemResult, result);
                        }
                        result.put(item.getCompany(), itemResult);
                    }
                }
            }
        }
        // Reached when items exist but none matched the company, or every item threw.
        if(result == null){
            result = buildErrorResult(1003, "未正确获取接口调用结果，具体请查看日志");
        }
        return result;
    }

    /**
     * Returns 1004 when no token is available and 1000 when the extension declines the call;
     * otherwise returns the platform's parsed response, whatever its code.
     */
    private JSONObject executeInvoke(String purchaseAccount, JSONObject urlParam, JSONObject headerParam, String body,
                                     CompanyInterfaceConfigVO interfaceConfig){
        JSONObject authObj = getAuthObj(purchaseAccount);
        if(authObj == null){
            return buildErrorResult(1004, "获取接口平台配置异常，具体情况请查看日志！");
        }
        StringBuilder invokeUrl = getInvokeUrl(authObj.getString("appUrl"), INVOKE_URL);
        String beanName = interfaceConfig.getCustomBean();
        // A non-blank customParam must be a JSON object string; the parsed object, or null, is
        // passed to every extension hook.
        JSONObject custom = StrUtil.isNotBlank(interfaceConfig.getCustomParam()) ? JSONObject.parseObject(interfaceConfig.getCustomParam()) : null;
        //构造调用参数
        JSONObject param = new JSONObject();
        param.put("bus_account", purchaseAccount);
        param.put("interface_code", interfaceConfig.getInterfaceCode());
        param.put("url_param", urlParam);
        param.put("header_param", headerParam);
        // body is sent as parsed JSON rather than as a string, so it must hold valid JSON text.
        param.put("body", JSON.parse(body));
        //判断是否需要做扩展调用
        InterfaceCustomExtendRpcService interfaceExtendExecuteService = null;
        // Hook order is invokeCheck, then before, which receives param before it is serialised,
        // then after, run only when the response code is 200.
        if(StrUtil.isNotBlank(beanName)) {
            interfaceExtendExecuteService = SrmRpcUtil.getExecuteServiceImpl(beanName, InterfaceCustomExtendRpcService.class);
            boolean isInvoke = interfaceExtendExecuteService.invokeCheck(param, custom);
            if(!isInvoke){
                log.info("根据自定义配置，当前不执行调用！");
                return buildErrorResult(1000, "根据自定义配置，当前不执行调用！");
            }
            interfaceExtendExecuteService.before(param, custom);
        }
        //构建请求
        String result = HttpRequest.post(invokeUrl.toString())
                .header("token", authObj.getString("token"))
                .body(param.toString())
                .execute()
                .body();
        log.info("executeInvoke_result:"+result);
        JSONObject resultObj =JSONObject.parseObject(result);
        if(resultObj.getInteger("code") == 200){
            if(interfaceExtendExecuteService != null) {
                // The after hook gets the response's result object together with the sent param
                // and the custom settings.
                interfaceExtendExecuteService.after(resultObj.getJSONObject("result"), param, custom);
            }
        }else{
            log.error("invoke_failed:"+resultObj.getString("message"));
        }
        return resultObj;
    }

    /**
     * Uses the same code and message fields as the platform responses, so callers read either kind
     * the same way.
     */
    private JSONObject buildErrorResult(int code, String message){
        JSONObject resultObj = new JSONObject();
        resultObj.put("code", code);
        resultObj.put("message", message);
        return resultObj;
    }

    private StringBuilder getInvokeUrl(String serviceUrl, String invokePath){
        StringBuilder invokeUrl = new StringBuilder(serviceUrl);
        if("/".equals(String.valueOf(serviceUrl.charAt(serviceUrl.length()-1)))){
            invokeUrl.append(invokePath);
        }else{
            invokeUrl.append("/").append(invokePath);
        }
        return invokeUrl;
    }

    /**
     * Returns the cached token and appUrl for the account; otherwise fetches a token with the
     * voucher key and secret and caches it. A missing voucher, a non-200 code or any other
     * exception is logged and the method returns what authObj holds, which executeInvoke treats as
     * 1004 when null.
     */
    private JSONObject getAuthObj(String elsAccount){
        JSONObject authObj = (JSONObject) redisUtil.get(INTERFACE_AUTH_CONFIG_KEY + elsAccount);
        if(authObj != null){
            return authObj;
        }
        try {
            //以采购商账号获取凭证信息
            ExternalVoucherDto externalVoucher = ExternalUtil.getVoucher(elsAccount, ExternalVoucherTypeEnum.INTERFACE.getValue());
            if(externalVoucher == null){
                throw new ELSBootException(I18nUtil.translate("未配置接口平台凭证信息，调用失败！"));
            }
            StringBuilder invokeUrl = getInvokeUrl(externalVoucher.getServiceUrl(), GET_TOKEN_URL);
            invokeUrl.append("?key=").append(externalVoucher.getVoucherKey())
                    .append("&secret=").append(externalVoucher.getVoucherSecret());
            String result = HttpUtil.get(invokeUrl.toString());
            JSONObject resultObj =JSONObject.parseObject(result);
            int code = resultObj.getIntValue("code");
            if(code != 200){
                throw new ELSBootException(I18nUtil.translate("获取接口平台token失败！"));
            }
            authObj = new JSONObject();
            String token = resultObj.getJSONObject("result").getString("token");
            long expiresIn = resultObj.getJSONObject("result").getLong("expiresIn");
            authObj.put("token", token);
            authObj.put("appUrl", externalVoucher.getServiceUrl());

            // The cache lifetime is expiresIn minus 200, e.g. 7200 gives 7000.
            redisUtil.set(INTERFACE_AUTH_CONFIG_KEY + elsAccount, authObj, expiresIn - 200);
        }catch (Exception e){
            log.error("InterfaceUtil_getToken_failed:", e);
        }
        return authObj;
    }

}
