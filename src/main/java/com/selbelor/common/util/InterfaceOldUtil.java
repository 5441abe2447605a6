/*
 * Calls external interfaces through the interface platform on behalf of an enterprise account.
 * callInterface first fills in the platform interface code from the company interface
 * configuration when only the internal SRM code is given, then posts the parameters to the
 * platform's invoke endpoint with a token header. getAuth supplies that token and the service
 * address, reading them from Redis per account and, on a miss, fetching a token with the account's
 * interface voucher and caching it for slightly less than its lifetime. The custom argument is
 * never read.
 */
package com.selbelor.common.util;

import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.enumerate.ElsInterfaceParams;
import com.selbelor.modules.integration.api.dto.ExternalVoucherDto;
import com.selbelor.modules.system.entity.CompanyInterfaceConfig;
import com.selbelor.modules.system.service.CompanyInterfaceConfigService;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

/**
 * 经接口平台调用外部接口（接口平台凭证取企业的第三方凭证 interface：key、密钥、服务地址）：
 * 先按企业接口配置把 SRM 内部接口编码换成平台接口编码，再带平台 token 调用平台的 invoke
 */
@Component
public class InterfaceOldUtil {

    /**
     * Redis key prefix; the account number is appended, so each enterprise account has its own
     * cached token and service address.
     */
    private static final String TOKEN_KEY = "sys:thirdAuth:interfaceToken:old:";

    private static final String GET_TOKEN_URL = "/els/openApi/getToken";

    private static final String INVOKE_URL = "/els/openApi/invoke";

    private static final String VOUCHER_TYPE = "interface";

    @Resource
    private RedisUtil redisUtil;

    /**
     * Injected as a lazy proxy, so the configuration service bean is resolved at its first use
     * rather than when this component is built.
     */
    @Resource
    @Lazy
    private CompanyInterfaceConfigService companyInterfaceConfigService;

    /**
     * 调用接口平台
     *
     * @param elsAccount 企业账号
     * @param companyCode 接口来源公司（本调用不区分公司时为空）
     * @param param 调用参数：srm_interface_code 为 SRM 内部接口编码，未给 interface_code 时按企业接口配置换算
     * @param custom 自定义参数（不随请求发送）
     * @return 平台的返回
     */
    public JSONObject callInterface(String elsAccount, String companyCode, JSONObject param, Object custom) {
        String srmInterfaceCode = param.getString("srm_interface_code");
        // An explicit interface_code in the parameters always wins; the lookup runs only when it
        // is blank and an SRM code is present, and it writes into the caller's own JSONObject.
        if (StrUtil.isBlank(param.getString("interface_code")) && StrUtil.isNotBlank(srmInterfaceCode)) {
            CompanyInterfaceConfig config = companyInterfaceConfigService.getOneConfig(elsAccount, srmInterfaceCode);
            if (config != null && StrUtil.isNotBlank(config.getInterfaceCode())) {
                param.put("interface_code", config.getInterfaceCode());
            }
        }
        // Token and address come together from getAuth, which throws ELSBootException if the
        // account has no usable voucher or the platform refuses the token.
        JSONObject auth = getAuth(elsAccount);
        String result = HttpRequest.post(auth.getString("appUrl") + INVOKE_URL)
                .header("token", auth.getString("token"))
                .body(param.toJSONString())
                .execute().body();
        return JSONObject.parseObject(result);
    }

    /**
     * 平台 token：缓存到过期前 200 秒
     */
    private JSONObject getAuth(String elsAccount) {
        // Only a cached JSONObject counts as a hit; any other stored type leads to a fresh token
        // request that overwrites it.
        Object cached = redisUtil.get(TOKEN_KEY + elsAccount);
        if (cached instanceof JSONObject) {
            return (JSONObject) cached;
        }
        ExternalVoucherDto voucher = ExternalUtil.getVoucher(elsAccount, VOUCHER_TYPE);
        if (voucher == null || StrUtil.isBlank(voucher.getServiceUrl())) {
            throw new ELSBootException("账号" + elsAccount + "未配置接口平台凭证信息，调用失败！");
        }
        // Trailing slash is stripped so that appending the paths that start with a slash never
        // yields a double slash.
        String appUrl = StrUtil.removeSuffix(voucher.getServiceUrl(), "/");
        String body = HttpUtil.get(appUrl + GET_TOKEN_URL + "?key=" + voucher.getVoucherKey() + "&secret=" + voucher.getVoucherSecret());
        JSONObject resultObj = JSONObject.parseObject(body);
        // A null body or any code other than the success code aborts, with the platform's message
        // appended when there is one.
        if (resultObj == null || resultObj.getIntValue("code") != ElsInterfaceParams.SUCCESS_CODE) {
            throw new ELSBootException("获取接口平台token失败！" + (resultObj == null ? "" : resultObj.getString("message")));
        }
        JSONObject auth = new JSONObject();
        auth.put("token", resultObj.getJSONObject("result").getString("token"));
        auth.put("appUrl", appUrl);
        long expiresIn = resultObj.getJSONObject("result").getLongValue("expiresIn");
        // Lifetime is cut by 200 with a floor of 60, e.g. expiresIn 7200 caches for 7000 and
        // expiresIn 150 caches for 60, so the cached token is dropped before the platform expires
        // it.
        redisUtil.set(TOKEN_KEY + elsAccount, auth, Math.max(60L, expiresIn - 200L));
        return auth;
    }
}
