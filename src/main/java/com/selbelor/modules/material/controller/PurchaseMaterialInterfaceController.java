/*
 * Receives a material sync request on one POST endpoint, forwards it to an interface platform and
 * unwraps the platform's reply. materialSrm first checks that bus_account equals the configured
 * purchaseAccount and that interface_code is in a two-code list. It then has checkSign verify the
 * signature over body.data before posting the request as JSON, with key and secret headers taken
 * from properties. The reply is nested: the outer code comes from the platform and result.code
 * from SRM. Both must be 200, and the innermost result object is returned.
 */
package com.selbelor.modules.material.controller;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.config.MaterialInterfaceProperties;
import com.selbelor.modules.config.MaterialSignProperties;
import com.selbelor.modules.material.util.SignatureUtils;

import io.swagger.annotations.Api;

import java.util.ArrayList;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "物料数据对外接口")
@RestController
@RequestMapping("/openApi/interface")
public class PurchaseMaterialInterfaceController {

    private static final Logger log = LoggerFactory.getLogger(PurchaseMaterialInterfaceController.class);

    /**
     * Supplies the url, key and secret for the outgoing platform call.
     */
    @Autowired
    private MaterialInterfaceProperties interfaceProperties;

    /**
     * Supplies the key that the request signature is verified against.
     */
    @Autowired
    private MaterialSignProperties signProperties;

    /**
     * The only bus_account value that materialSrm accepts.
     */
    @Value("${els.config.purchaseAccount}")
    private String purchaseAccount;

    /**
     * 物料同步给SRM接口
     */
    @PostMapping("/noToken/materialSrm")
    public JSONObject materialSrm(@RequestBody Map<String, Object> paramMap) {
        String busAccount = (String) paramMap.get("bus_account");
        String interfaceCode = (String) paramMap.get("interface_code");
        ArrayList<String> interfaceCodes = CollectionUtil.newArrayList("JK20230724000014", "JK20230724000015");
        // A blank or wrong account, a blank code and an unlisted code all give the same error, so
        // the caller cannot tell which check failed.
        if (StrUtil.isBlank(busAccount) || !purchaseAccount.equals(busAccount)
                || StrUtil.isBlank(interfaceCode) || !interfaceCodes.contains(interfaceCode)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_yVxMKSNBjveDjbW_41d0bbff", "接口不存在或者没有开通调用权限！"));
        }
        // The map is copied through JSON before checkSign runs, so the sign that checkSign puts
        // into body.data is not part of the forwarded payload.
        JSONObject srmParam = JSONObject.parseObject(JSONObject.toJSONString(paramMap));
        checkSign(paramMap);
        log.info("物料同步param：" + srmParam);
        String url = interfaceProperties.getUrl();
        String key = interfaceProperties.getKey();
        String secret = interfaceProperties.getSecret();
        // 调用接口平台
        String result = HttpRequest.post(url).header("key", key).header("secret", secret)
                .body(srmParam.toJSONString()).execute().body();
        JSONObject resultObj = JSONObject.parseObject(result);
        log.info("物料同步result：" + resultObj);
        // This checks the outer envelope only. For example, a reply of {code:200,
        // result:{code:500}} passes here but fails the check below.
        if (200 != resultObj.getIntValue("code")) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_DjyVUEIH_efa79e24", "调用接口平台异常：" + resultObj.getString("message")));
        }
        JSONObject srmResult = resultObj.getJSONObject("result");
        if (200 != srmResult.getIntValue("code")) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_DjSRMyVIH_3f0ad83d", "调用SRM接口异常：" + srmResult.getString("message")));
        }
        // Only the innermost result object is returned; both envelopes are dropped.
        return srmResult.getJSONObject("result");
    }

    /**
     * Requires sign, body and body.data to be non-empty. It copies sign into the data map and
     * verifies only that map against the signing key, so other top-level fields are not covered.
     */
    private void checkSign(Map<String, Object> paramMap) {
        String sign = (String) paramMap.get("sign");
        if (StrUtil.isBlank(sign)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_empty_value_not_empty", "${0}不能为空", new String[]{"sign"}));
        }
        Map<String, Object> bodyMap = (Map<String, Object>) paramMap.get("body");
        if (CollUtil.isEmpty(bodyMap)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_empty_value_not_empty", "${0}不能为空", new String[]{"body"}));
        }
        Map<String, Object> dataMap = (Map<String, Object>) bodyMap.get("data");
        if (CollUtil.isEmpty(dataMap)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_empty_value_not_empty", "${0}不能为空", new String[]{"data"}));
        }
        // Every exception in this block is caught, logged and rethrown as a new ELSBootException
        // with the same message. That includes the signature-mismatch exception thrown just below.
        try {
            String signKey = signProperties.getSignKey();
            dataMap.put("sign", sign);
            boolean checkIsSign = SignatureUtils.checkIsSignValidFromResponseString(dataMap, signKey);
            if (!checkIsSign) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_error", "签名验证失败"));
            }
        } catch (Exception e) {
            log.error("物料同步error：" + e.getMessage());
            throw new ELSBootException(e.getMessage(), e, new String[0]);
        }
    }

}
