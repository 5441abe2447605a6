/*
 * Sends SMS verification codes through an iPaaS interface and passes general SMS messages on to a
 * message handler. sendSms refuses to send while Redis still holds a code for the mobile number.
 * It then takes the caller's code or makes a six-digit one and picks an interface code from the
 * number format and the mode. It sets the account, which comes from an invitation code when
 * sourceType is "1", and calls the iPaaS service. The code is written to Redis only after the
 * service reports a successful status. sendSMS copies the DTO into a VO and delegates to
 * SmsMsgService.
 */
package com.selbelor.modules.sms.api.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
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

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmsBeanServiceImpl implements SmsRpcService {
    /**
     * The config is read once, when the bean is built, through a static context lookup rather than
     * injection, so IpaasConfig must already be available at that point; service holds the iPaaS
     * service name sent with every call.
     */
    private Map<String, String> configMap = SpringContextUtils.getBean(IpaasConfig.class).getConfig();
    private String service = configMap.get("service");
    /**
     * 中国大陆手机号正则
     */
    private static final Pattern CHINA_PATTERN = Pattern.compile("^((13[0-9])|(14[0,1,4-9])|(15[0-3,5-9])|(16[2,5,6,7])|(17[0-8])|(18[0-9])|(19[0-3,5-9]))\\d{8}$");

    private static final String SUCCESS = "200";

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
        // 获取发送短信的手机号和发送模式
        String mobile = dto.getMobile();
        String smsmode = dto.getSmsmode();
        // 检测redis里面是否有已经存在的验证码
        Object object = redisUtil.get("sys:sms:captcha:" + mobile);
        if (object != null) {
            result.setMessage("验证码10分钟内，仍然有效！");
            result.setSuccess(false);
            return result;
        }

        // 生成验证码
        String captcha = StrUtil.isEmpty(dto.getCaptcha()) ? String.format("%06d", SECURE_RANDOM.nextInt(1000000)) : dto.getCaptcha();

        JSONObject obj = new JSONObject();
        obj.put("code", captcha);

        boolean matches = CHINA_PATTERN.matcher(mobile).matches();
        String srmCode = "sms-verification-code";
        // International templates apply only when the number fails the mainland pattern and a
        // source type is given: mode "1" picks the international code template and mode "2" the
        // international reset-password one. Any other mode, or a mainland number, keeps the
        // domestic template.
        if (!matches && !StringUtils.isBlank(dto.getSourceType())) {
            if ("1".equals(smsmode)) {
                srmCode = "international-sms-verification-code";
            }
            if ("2".equals(smsmode)) {
                srmCode = "international-resetppassword-sms-verification-code";
            }
        } else {
            srmCode = "sms-verification-code";
        }

        JSONObject requestJSON = new JSONObject();

        JSONObject content = new JSONObject();
        content.put("code", captcha);

        requestJSON.put("phone", mobile);
        // This fallback account applies when the config has no elsAccount; for source type "1" it
        // is overwritten below with the account bound to the invitation code.
        requestJSON.put("currentAccount", StringUtils.isNotBlank(configMap.get("elsAccount")) ? configMap.get("elsAccount") : "100000");

        // A blank invitation code, a missing record or a record without an account each end the
        // request before any SMS goes out.
        if ("1".equals(dto.getSourceType())) {
            if (StringUtils.isBlank(dto.getInvitationCode())) {
                result.setMessage("邀请码为空");
                result.setSuccess(false);
                return result;
            }
            SupplierInvitationCodeDTO supplierInvitationCodeDTO = invokeBaseRpcService.getSupplierInvitationCodeInfoByCode(dto.getInvitationCode());
            if (supplierInvitationCodeDTO == null || StringUtils.isBlank(supplierInvitationCodeDTO.getElsAccount())) {
                result.setMessage("邀请码不存在！");
                result.setSuccess(false);
                return result;
            }
            requestJSON.put("currentAccount", supplierInvitationCodeDTO.getElsAccount());
        }
        requestJSON.put("content", content);

        // 发送短信内容
        JSONObject resObject = invokeBaseRpcService.callIPaasInterface(requestJSON, service, invokeBaseRpcService.getIpaasInterfaceCode(srmCode));
        // Success has two levels: the outer code must be "200", and the data must parse to a
        // non-empty object whose status is true; otherwise the msg from that data is returned.
        if (SUCCESS.equals(resObject.getString("code"))) {
            JSONObject jsonObject = JSONObject.parseObject(resObject.getString("data"));
            if (jsonObject.isEmpty() || !jsonObject.containsKey("status") || !jsonObject.getBoolean("status")) {
                result.setMessage(jsonObject.getString("msg"));
                result.setSuccess(false);
                return result;
            }
            // 将短信验证码存储 redis里，并设定超时时间
            redisUtil.set("sys:sms:captcha:" + mobile, captcha, 600L);
            result.setSuccess(true);
            result.setMessage("发送成功");
            return result;
        } else {
            // For a non-200 result, the iPaaS message is returned behind a fixed prefix.
            result.setMessage("ipass接口返回：" + resObject.getString("message"));
            result.setSuccess(false);
            return result;
        }

    }

    @Override
    public void sendSMS(SmsMsgDTO msgDTO) {
        SmsMsgVO msgVO = SysUtil.copyProperties(msgDTO, SmsMsgVO.class);
        smsMsgService.sendSms(msgVO);
    }
}
