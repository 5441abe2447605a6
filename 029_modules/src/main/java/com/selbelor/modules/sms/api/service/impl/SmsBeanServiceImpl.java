/*
 * Exposes SMS sending over RPC. sendSms uses a caller-supplied verification code or generates a
 * six-digit one. It picks an iPaaS interface code from the number format, source type and mode,
 * then sends the request through the base RPC service. Only on a confirmed success does it store
 * the code in Redis for 600 seconds under a per-mobile key, and that key is checked first to
 * refuse a resend while a code is stored. sendSMS copies the DTO into a message VO and hands it to
 * the message-sending service.
 */
package com.selbelor.modules.sms.api.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.IpaasConfig;
import com.selbelor.modules.message.config.SmsConfig;
import com.selbelor.modules.message.handle.SmsMsgService;
import com.selbelor.modules.message.vo.SmsMsgVO;
import com.selbelor.modules.sms.api.dto.SmsDto;
import com.selbelor.modules.sms.api.dto.SmsMsgDTO;
import com.selbelor.modules.sms.api.dto.SmsResult;
import com.selbelor.modules.sms.api.service.SmsRpcService;
import com.selbelor.modules.supplier.api.dto.SupplierInvitationCodeDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.security.SecureRandom;
import java.util.Map;
import java.util.regex.Pattern;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Rpc
 */
@RpcService
public class SmsBeanServiceImpl implements SmsRpcService {
    /**
     * Looked up from the Spring context during field initialisation, before the injected fields
     * are set; service is read from this map once and passed to every iPaaS call.
     */
    private Map<String, String> configMap = SpringContextUtils.getBean(IpaasConfig.class).getConfig();
    private String service = configMap.get("service");

    /**
     * Matches 11-digit mainland numbers: a 1, a second and third digit from the listed ranges,
     * then eight digits. For example, 13812345678 matches, while a number with a +86 prefix does
     * not.
     */
    private static final Pattern CHINA_PATTERN = Pattern.compile("^((13[0-9])|(14[0,1,4-9])|(15[0-3,5-9])|(16[2,5,6,7])|(17[0-8])|(18[0-9])|(19[0-3,5-9]))\\d{8}$");

    /**
     * Value of the code field in the iPaaS response that marks the call as accepted.
     */
    private static final String SUCCESS = "200";

    // 验证码随机源
    private static final SecureRandom SECURE_RANDOM = new SecureRandom();

    @Autowired
    private RedisUtil redisUtil;

    @Autowired
    private SmsConfig smsConfig;

    @Resource
    private SmsMsgService smsMsgService;

    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    @Override
    public SmsResult sendSms(SmsDto dto) {
        SmsResult result = new SmsResult();
        String mobile = dto.getMobile();
        String smsmode = dto.getSmsmode();
        // A stored entry means a code sent within the last 600 seconds is still live, so the
        // request is refused rather than overwriting it.
        Object object = redisUtil.get("sys:sms:captcha:" + mobile);
        if (object != null) {
            result.setMessage("验证码10分钟内，仍然有效！");
            result.setSuccess(false);
            return result;
        }
        // nextInt(1000000) gives 0 to 999999 and %06d left-pads, so 42 becomes 000042.
        String captcha = StrUtil.isEmpty(dto.getCaptcha()) ? String.format("%06d", SECURE_RANDOM.nextInt(1000000)) : dto.getCaptcha();
        JSONObject obj = new JSONObject();
        obj.put("code", captcha);
        boolean matches = CHINA_PATTERN.matcher(mobile).matches();
        String srmCode = "sms-verification-code";
        // A mainland number, or a request with no source type, uses the domestic template.
        // Otherwise smsmode 1 or 2 selects an international template, and any other mode keeps the
        // domestic one.
        if (matches || StrUtil.isBlank(dto.getSourceType())){
            srmCode = "sms-verification-code";
        }else {
            if ("1".equals(smsmode)){
                srmCode = "international-sms-verification-code";
            }
            if ("2".equals(smsmode)){
                srmCode = "international-resetppassword-sms-verification-code";
            }
        }

        JSONObject requestJSON = new JSONObject();
        JSONObject content = new JSONObject();
        content.put("code",captcha);
        requestJSON.put("phone",mobile);
        // Falls back to the default account when the config has no elsAccount; source type 1
        // replaces it below with the account tied to the invitation code.
        requestJSON.put("currentAccount", StrUtil.isNotBlank(configMap.get("elsAccount")) ? configMap.get("elsAccount") : "100000" );
        // Source type 1 needs an invitation code that resolves to an account; otherwise the
        // request ends before any SMS is sent.
        if ("1".equals(dto.getSourceType())){
            if (StrUtil.isBlank(dto.getInvitationCode())){
                result.setMessage("邀请码为空");
                result.setSuccess(false);
                return result;
            }
            SupplierInvitationCodeDTO supplierInvitationCodeDTO = invokeBaseRpcService.getSupplierInvitationCodeInfoByCode(dto.getInvitationCode());
            if (supplierInvitationCodeDTO == null || StrUtil.isBlank(supplierInvitationCodeDTO.getElsAccount())){
                result.setMessage("邀请码不存在！");
                result.setSuccess(false);
                return result;
            }
            requestJSON.put("currentAccount",supplierInvitationCodeDTO.getElsAccount());
        }
        requestJSON.put("content",content);


        JSONObject resObject = invokeBaseRpcService.callIPaasInterface(requestJSON, service, invokeBaseRpcService.getIpaasInterfaceCode(srmCode));
        if (SUCCESS.equals(resObject.getString("code"))) {
            JSONObject jsonObject = JSONObject.parseObject(resObject.getString("data"));
            // Success needs status true in the parsed data; only then is the code cached, so a
            // failed send leaves the mobile free to retry at once. Otherwise the provider's msg is
            // returned.
            if (!jsonObject.isEmpty() && jsonObject.containsKey("status") && jsonObject.getBoolean("status")) {
                redisUtil.set("sys:sms:captcha:" + mobile, captcha, 600L);
                result.setSuccess(true);
                result.setMessage("发送成功");
                return result;
            }
            result.setMessage(jsonObject.getString("msg"));
            result.setSuccess(false);
            return result;
        } else {
            // A non-200 envelope is reported with the gateway's own message field.
            result.setMessage("ipass接口返回：" + resObject.getString("message"));
            result.setSuccess(false);
            return result;
        }
    }

    /**
     * No captcha, throttling or result is handled here; all sending is delegated to SmsMsgService.
     */
    @Override
    public void sendSMS(SmsMsgDTO smsMsgDTO) {
        SmsMsgVO map = SysUtil.copyProperties(smsMsgDTO, SmsMsgVO.class);
        smsMsgService.sendSms(map);
    }
}
