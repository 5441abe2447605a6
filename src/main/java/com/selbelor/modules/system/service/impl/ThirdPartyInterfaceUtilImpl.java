/*
 * Calls external systems through one gateway endpoint and through a separate registration
 * endpoint. callInterface wraps a body, optional header parameters, the current tenant and an
 * interface code in a JSON envelope. It posts this with the configured key and secret headers and
 * parses the reply. geToken encrypts the configured secret with the server public key spk and asks
 * the gateway for an OA token, getMdmToken sends configured credentials for an MDM token, and
 * RSAUserId encrypts a user id with the same key. The static regist, called by main, instead posts
 * to a registration endpoint directly and stores generated and returned keys in a static map.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.util.CharsetUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.crypto.asymmetric.KeyType;
import cn.hutool.crypto.asymmetric.RSA;
import cn.hutool.http.HttpRequest;
import cn.hutool.json.JSONUtil;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.extend.api.common.util.ThirdPartyInterfaceUtil;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class ThirdPartyInterfaceUtilImpl implements ThirdPartyInterfaceUtil {
  private static final Logger log = LoggerFactory.getLogger(ThirdPartyInterfaceUtilImpl.class);

  /**
   * Written only by regist; no method here reads it back.
   */
  private static final Map<String, String> SYSTEM_CACHE = new HashMap<>();

  @Value("${interface.config.url}")
  private String baseUrl;
  @Value("${interface.config.appKey}")
  private String appKey;
  @Value("${interface.config.appSecret}")
  private String appSecret;
  @Value("${interface.code.getOaToken}")
  private String getOaTokenCode;

  @Value("${interface.config.esb.clientId}")
  private String clientId;
  @Value("${interface.config.oa.oaGetToken}")
  private String oaGetToken;
  @Value("${interface.config.oa.appId}")
  private String appId;

  @Value("${interface.config.oa.secret}")
  private String secret;

  /**
   * Base64 server public key, used as the public half of each RSA instance built in geToken and
   * RSAUserId.
   */
  @Value("${interface.config.oa.spk}")
  private String spk;
  @Value("${interface.config.mdm.userName}")
  private String mdmUserName;

  @Value("${interface.config.mdm.pwd}")
  private String mdmUserPwd;

  @Value("${interface.code.srmGetMDMToken}")
  private String srmGetMDMToken;


  public static void main(String[] args) {
    Map<String, Object> regist = regist("http://203.0.113.10");
    regist.forEach((x, y) -> System.out.println("x = " + x + " : " + y));
  }

  //注册，获取spk,secrit
  public static Map<String, Object> regist(String address) {
    // A new key pair is generated on every call, so each call replaces the stored local keys; the
    // public half goes out as the cpk header.
    RSA rsa = new RSA();
    String publicKey = rsa.getPublicKeyBase64();
    String privateKey = rsa.getPrivateKeyBase64();
    SYSTEM_CACHE.put("LOCAL_PRIVATE_KEY", privateKey);
    SYSTEM_CACHE.put("LOCAL_PUBLIC_KEY", publicKey);

    String data = HttpRequest.post(address + "/api/ec/dev/auth/regist")
        .header("appid", "YOUR_APP_ID")
        .header("cpk", publicKey)
        .timeout(2000) // (可选)超时
        .execute()
        .body();
    System.out.println("testRegist()：" + data);

    // The spk and secrit fields are cast to String, and a missing one is stored as an empty
    // string.
    Map<String, Object> datas = JSONUtil.parseObj(data);
    SYSTEM_CACHE.put("SERVER_PUBLIC_KEY", StrUtil.nullToEmpty((String) datas.get("spk")));
    SYSTEM_CACHE.put("SERVER_SECRET", StrUtil.nullToEmpty((String) datas.get("secrit")));
    return datas;
  }

  @Override
  public String geToken() {
    // Built with no private key, so this instance is used only for public-key encryption.
    RSA rsa = new RSA(null, spk);
    log.info("SPK====" + spk);
    String encryptSecret = rsa.encryptBase64(secret, CharsetUtil.CHARSET_UTF_8, KeyType.PublicKey);

    Map<String, Object> headParam = new HashMap<>();
    headParam.put("appid", appId);
    headParam.put("secret", encryptSecret);
    headParam.put("time", "1800");
    headParam.put("OperationCode", oaGetToken);
    headParam.put("ClientId", clientId);

    // No body is passed, so the envelope carries body as null and the OA fields travel as
    // header_param.
    JSONObject resultToken = callInterface(null, getOaTokenCode, headParam);
    // Checks run in order: success with a non-blank token returns it; otherwise success with code
    // 200 throws with result.msg if result exists; anything else throws a generic platform error.
    if ((resultToken.getBoolean("success")) && (!StringUtils.isBlank(resultToken.getJSONObject("result").getString("token")))) {
      return resultToken.getJSONObject("result").getString("token");
    } else if (resultToken.getInteger("code") == 200 && resultToken.getBoolean("success")) {
      JSONObject result = resultToken.getJSONObject("result");
      if (result != null) {
        String errMsg = resultToken.getJSONObject("result").getString("msg");
        log.error("获取token失败，" + errMsg);
        throw new ELSBootException("OA系统错误，错误内容：" + errMsg + "，请联系OA系统管理员");
      } else {
        throw new ELSBootException("OA系统错误，错误内容：系统异常，请联系OA系统管理员");
      }
    } else {
      throw new ELSBootException("接口平台错误");
    }
  }

  public String RSAUserId(String userId) {
    if (StringUtils.isBlank(userId)) {
      throw new ELSBootException("用户id不能为空");
    }
    // Same key and encoding as the secret in geToken; blank ids are rejected before encryption.
    RSA rsa = new RSA(null, spk);
    String RSAUserId = rsa.encryptBase64(userId, CharsetUtil.CHARSET_UTF_8, KeyType.PublicKey);
    return RSAUserId;
  }

  @Override
  public String getMdmToken() {

    Map<String, Object> headParam = new HashMap<>();

    Map<String, Object> body = new HashMap<>();
    body.put("username", mdmUserName);
    body.put("password", mdmUserPwd);

    // Only a body is sent, so the envelope has no header_param key.
    JSONObject result = callInterface(body, srmGetMDMToken, null);

    System.out.println("MDM返回用户信息==========message:" + result.getString("message"));
    // The result field is parsed again from its text form, and the check below throws, quoting the
    // reply message, when it has no token key.
    JSONObject data = JSONObject.parseObject(result.get("result").toString());

    if (!data.containsKey("token")) {
      throw new RuntimeException("MDM系统错误，错误内容：" + result.getString("message") + "，请联系MDM系统管理员！");
    }

    return data.getString("token").toString();
  }

  private JSONObject callInterface(Object bodyParam, String interfaceCode, Object headParam) {
    String els_account = TenantContext.getTenant();

    Map<String, Object> bodyMap = new HashMap<>();

    // bodyMap is always non-null here, so "body" is always added, and WriteMapNullValue below
    // keeps it even when bodyParam is null.
    if (bodyMap != null) {
      bodyMap.put("body", bodyParam);
    }

    if (headParam != null) {
      bodyMap.put("header_param", headParam);
    }

    bodyMap.put("bus_account", els_account);
    bodyMap.put("interface_code", interfaceCode);
    // The map is serialized and re-parsed into a JSONObject, which becomes the request body.
    JSONObject dataJson = JSONObject.parseObject(JSONObject.toJSONString(bodyMap, SerializerFeature.WriteMapNullValue));
    // 请求参数可能包含账号密码，只输出接口编码
    System.out.println("接口请求参数 解析===" + interfaceCode);

    // The gateway path is fixed, and the interface code inside the body selects the target call.
    String result = HttpRequest.post(baseUrl + "/els/openApi/invoke")
        .header("key", appKey)
        .header("secret", appSecret)
        .body(dataJson.toJSONString())
        .execute().body();
    // The reply may contain a token, so only the interface code is printed.
    System.out.println("接口返回参数 解析===" + interfaceCode);

    // The raw reply body is returned as parsed JSON, with no check of success or code here;
    // callers inspect those fields themselves.
    return JSONObject.parseObject(result);
  }


}
