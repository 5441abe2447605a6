package com.selbelor.common.util;

import com.alibaba.fastjson.JSONObject;
import com.aliyuncs.CommonRequest;
import com.aliyuncs.CommonResponse;
import com.aliyuncs.DefaultAcsClient;
import com.aliyuncs.IAcsClient;
import com.aliyuncs.exceptions.ClientException;
import com.aliyuncs.http.MethodType;
import com.aliyuncs.profile.DefaultProfile;

import org.apache.commons.lang3.StringUtils;
import org.springframework.core.env.Environment;

import lombok.extern.slf4j.Slf4j;

/**
 * 阿里云短信发送
 * <p>
 * 账号配置：els.sms.aliyun.access-key-id、els.sms.aliyun.access-key-secret，
 * 接入地址 els.sms.aliyun.endpoint（默认 dysmsapi.aliyuncs.com）、地域 els.sms.aliyun.region-id（默认 cn-hangzhou）。
 * 未配置账号时不发送，返回 false。
 */
@Slf4j
public class DySmsHelper {

    private static final String PREFIX = "els.sms.aliyun.";

    private DySmsHelper() {
    }

    /**
     * 按固定模板发送，模板参数须包含模板要求的全部参数
     */
    public static boolean sendSms(String phone, JSONObject templateParamJson, DySmsEnum dySmsEnum) throws ClientException {
        // Checks names only; a key present with a null value still passes.
        for (String key : dySmsEnum.getKeys().split(",")) {
            if (!templateParamJson.containsKey(key)) {
                throw new IllegalArgumentException("短信模板 " + dySmsEnum.name() + " 缺少参数 " + key);
            }
        }
        return sendTemplateSms(phone, templateParamJson, dySmsEnum.getSignName(), dySmsEnum.getTemplateCode());
    }

    /**
     * 按签名与模板编码发送
     *
     * @return 阿里云返回 OK 时为 true
     */
    public static boolean sendTemplateSms(String phone, JSONObject templateParamJson, String signName, String templateCode) throws ClientException {
        Environment env = SpringContextUtils.getApplicationContext().getEnvironment();
        String accessKeyId = env.getProperty(PREFIX + "access-key-id");
        String accessKeySecret = env.getProperty(PREFIX + "access-key-secret");
        // Missing credentials are not an error: the send is skipped and false returned.
        if (StringUtils.isAnyBlank(accessKeyId, accessKeySecret)) {
            log.warn("未配置阿里云短信账号，短信未发送：phone={}, templateCode={}", phone, templateCode);
            return false;
        }
        if (StringUtils.isAnyBlank(phone, signName, templateCode)) {
            log.warn("短信的手机号、签名或模板编码为空，短信未发送：phone={}, signName={}, templateCode={}", phone, signName, templateCode);
            return false;
        }
        // Region and endpoint have defaults; the credentials do not.
        String regionId = env.getProperty(PREFIX + "region-id", "cn-hangzhou");
        DefaultProfile profile = DefaultProfile.getProfile(regionId, accessKeyId, accessKeySecret);
        // A new client per send, built from the current configuration.
        IAcsClient client = new DefaultAcsClient(profile);

        CommonRequest request = new CommonRequest();
        request.setSysMethod(MethodType.POST);
        request.setSysDomain(env.getProperty(PREFIX + "endpoint", "dysmsapi.aliyuncs.com"));
        // Fixed API version and action name of the SMS SendSms operation.
        request.setSysVersion("2017-05-25");
        request.setSysAction("SendSms");
        request.putQueryParameter("RegionId", regionId);
        request.putQueryParameter("PhoneNumbers", phone);
        request.putQueryParameter("SignName", signName);
        request.putQueryParameter("TemplateCode", templateCode);
        // Only sendTemplateSms accepts null here; no TemplateParam is then sent.
        if (templateParamJson != null) {
            request.putQueryParameter("TemplateParam", templateParamJson.toJSONString());
        }
        // Network and signing errors reach the caller as ClientException; a rejected send returns
        // false instead.
        CommonResponse response = client.getCommonResponse(request);
        JSONObject result = JSONObject.parseObject(response.getData());
        // Success only when the response Code is exactly OK; any other code or an empty body gives
        // false.
        boolean ok = result != null && "OK".equals(result.getString("Code"));
        if (!ok) {
            log.error("短信发送失败：phone={}, templateCode={}, response={}", phone, templateCode, response.getData());
        }
        return ok;
    }
}
