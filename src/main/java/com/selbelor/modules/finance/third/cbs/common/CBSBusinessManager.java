/*
 * Base class holding the shared transport for the remote payment service calls. sendHttp encrypts
 * and signs a JSON body, attaches a bearer token, posts it and hands the response to handlerResult
 * for decryption and decompression. Subclasses call sendHttp with the configuration object obj and
 * a JSONObject custom, which doubles as scratch state: sendHttp can store the key pair on it, and
 * the same keys are read back for signing and for decrypting the reply. getToken caches the token
 * in Redis per account, so a remote token call happens only when no cached value exists.
 */
package com.selbelor.modules.finance.third.cbs.common;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.base.api.dto.CompanyInterfaceConfigItemDTO;
import com.selbelor.modules.finance.third.cbs.utils.CBSSM2Util;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.GZIPInputStream;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.util.Assert;

@Slf4j
public class CBSBusinessManager {

    /**
     * Prefix of the per-account token key, e.g. account 100001 gives sys:cbs:third:token:100001.
     */
    private final static String CBS_TOKEN = "sys:cbs:third:token:";
    /**
     * Resolved once when the class is initialized and shared by all subclasses.
     */
    private static RedisUtil redisUtil = SpringContextUtils.getBean(RedisUtil.class);

    /**
     * 获取cbs中间件相关业务处理接口
     * @param data  请求参数
     * @param obj   接口配置对象
     * @param custom 自定义参数
     * @return 解密解压后的响应内容
     */
    protected String sendHttp(String data, JSONObject obj, Object custom) throws Exception {


        // The key pair is looked up for the account in obj, while getToken prefers a nonblank
        // bus_account on custom.
        String elsAccount = obj.getString("bus_account");

        JSONObject customObj = (JSONObject) custom;

        if (StringUtils.isBlank(customObj.getString(""))) {
            // Loads the two keys from the customParam JSON of the first "getCBSToken"
            // configuration item and stores them on customObj, failing fast when either is blank.
            List<CompanyInterfaceConfigItemDTO> configItemList = SpringContextUtils.getBean(InvokeBaseRpcService.class).getConfig(elsAccount, "getCBSToken");
            if (CollUtil.isEmpty(configItemList)) {
                throw new ELSBootException("找不到获取CBS token接口配置信息");
            }
            String customParam = configItemList.get(0).getCustomParam();
            JSONObject customParamObj = JSONObject.parseObject(customParam);

            Assert.hasText(customParamObj.getString("platformPublicKey"), "请先配置平台公钥");
            Assert.hasText(customParamObj.getString("enterprisePrivateKey"), "请先配置企业私钥");
            customObj.put("platformPublicKey", customParamObj.getString("platformPublicKey"));
            customObj.put("enterprisePrivateKey", customParamObj.getString("enterprisePrivateKey"));

        }

        // The same timestamp goes into the signed bytes and the X-MBCLOUD-TIMESTAMP header, so
        // both must come from this one value.
        long timestamp = System.currentTimeMillis();
        // timestamp
        // 1. bodyBytes
        byte[] requestDataBytes = data.getBytes(StandardCharsets.UTF_8);

        // 2. timestampBytes: &timestamp=1731743647481
        byte[] timestampBytes = ("&timestamp=" + timestamp).getBytes(StandardCharsets.UTF_8);

        // 3. newBytes: bodyBytes&timestampBytes
        byte[] newBytes = new byte[requestDataBytes.length + timestampBytes.length];
        // The signed bytes are the body followed by "&timestamp=<millis>", while only the bare
        // body is encrypted.
        System.arraycopy(requestDataBytes, 0, newBytes, 0, requestDataBytes.length);
        System.arraycopy(timestampBytes, 0, newBytes, requestDataBytes.length, timestampBytes.length);

        // 4. bodyData
        byte[] encryptedData = CBSSM2Util.encrypt(customObj.getString("platformPublicKey"), requestDataBytes);

        // 5. sign
        byte[] signature = CBSSM2Util.sign(customObj.getString("enterprisePrivateKey"), newBytes);

        // 6. signature
        String sign = Base64.encodeBase64String(CBSSM2Util.encodeDERSignature(signature));

        // The target URL comes from customObj's custom_param object, not from the token
        // configuration.
        JSONObject customParam = customObj.getJSONObject("custom_param");

        log.error("CBS接口调用记录 before url:[" + customParam.getString("url") + "] \n data:[" + data + "]");

        // 调用接口
        HttpResponse response = HttpRequest.post(customParam.getString("url"))
                .header("X-MBCLOUD-API-SIGN", sign)
                .header("X-MBCLOUD-TIMESTAMP", Long.toString(timestamp))
                .header("Content-Type", "application/json")
                .header("Authorization", "Bearer " + getToken(obj, custom))
                .body(encryptedData)
                .execute();

        // The response is read with the same customObj, so handlerResult can decrypt with the
        // private key stored above.
        return handlerResult(response, obj, custom);
    }

    /**
     * Returns the cached token for the account when present; otherwise it requests one through
     * InterfaceUtil with a client_credentials grant and the app_id and app_secret from the first
     * "getCBSToken" configuration item.
     */
    private String getToken(JSONObject obj, Object custom) {
        JSONObject customObj = (JSONObject) custom;

        String elsAccount = "";
        if (customObj.containsKey("bus_account") && StringUtils.isNotBlank(customObj.getString("bus_account"))) {
            elsAccount = customObj.getString("bus_account");
        } else {
            elsAccount = obj.getString("bus_account");
        }


        String tokenKey = CBS_TOKEN + elsAccount;
        String token = (String) redisUtil.get(tokenKey);
        if (StringUtils.isNotBlank(token)) {
            return token;
        }

        List<CompanyInterfaceConfigItemDTO> configItemList = SpringContextUtils.getBean(InvokeBaseRpcService.class).getConfig(elsAccount, "getCBSToken");
        String customParam = configItemList.get(0).getCustomParam();
        JSONObject customParamObj = JSONObject.parseObject(customParam);

        JSONObject param = new JSONObject();
        param.put("bus_account", elsAccount);
        param.put("srm_interface_code", "getCBSToken");
        JSONObject body = new JSONObject();
        body.put("app_id", customParamObj.getString("app_id"));
        body.put("app_secret", customParamObj.getString("app_secret"));
        body.put("grant_type", "client_credentials");
        param.put("body", body);

        InterfaceUtil interfaceUtil = SpringContextUtils.getBean(InterfaceUtil.class);
        JSONObject result = interfaceUtil.callInterface(elsAccount,null,param,null);
        // Two levels are checked: the wrapper's code must be 200, then result.data.token must be
        // nonblank, or else result.msg is thrown.
        if (result.getIntValue("code") != 200) {
            throw new ELSBootException(result.getString("message"));
        }
        JSONObject result2 = result.getJSONObject("result");
        JSONObject data = result2.getJSONObject("data");
        if (data != null && StringUtils.isNotBlank(data.getString("token"))) {
            token = data.getString("token");
        } else {
            throw new ELSBootException("获取CBS token失败：" + result2.getString("msg"));
        }
        // Caches the token for the "expires" value returned with it, so later calls skip the
        // remote request until the entry lapses.
        redisUtil.set(tokenKey, token, data.getInteger("expires").intValue());

        return token;
    }


    /**
     * Undoes the reply's transforms in order: it decrypts first when the encryption header is
     * nonblank, then gunzips when the compression header is nonblank, and skips either step when
     * its header is absent.
     */
    protected String handlerResult(HttpResponse response, JSONObject obj, Object custom) throws Exception {

        JSONObject customObj = (JSONObject) custom;

        byte[] responseData = response.bodyBytes();
        String header1 = response.header("X-MBCLOUD-ENCRYPTION-ENABLED");
        if (StringUtils.isNotBlank(header1)) {
            responseData = CBSSM2Util.decrypt(customObj.getString("enterprisePrivateKey"), responseData);
        }
        String header2 = response.header("X-Mbcloud-Compress");
        if (StringUtils.isNotBlank(header2)) {
            ByteArrayInputStream input = new ByteArrayInputStream(responseData);
            GZIPInputStream gzipInput = new GZIPInputStream(input);
            responseData = IOUtils.toByteArray(gzipInput);
        }
        new String(responseData);


        // Decoded with the JVM default charset.
        return new String(responseData);
    }


}
