/*
 * Sends SMS messages of three kinds: one-time six-digit verification codes, template messages
 * handed on to the message handler, and registration-template messages. For verification codes,
 * the Redis entry keyed by the bare mobile number both blocks a resend and holds the code. That
 * entry is written only after the gateway reports success.
 */
package com.selbelor.modules.message.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.aliyuncs.exceptions.ClientException;
import com.selbelor.common.util.DySmsEnum;
import com.selbelor.common.util.DySmsHelper;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.message.config.SmsConfig;
import com.selbelor.modules.message.handle.SmsMsgService;
import com.selbelor.modules.message.vo.SmsMsgVO;
import com.selbelor.modules.sms.api.dto.SmsDto;
import com.selbelor.modules.sms.api.dto.SmsMsgDTO;
import com.selbelor.modules.sms.api.dto.SmsResult;
import com.selbelor.modules.sms.api.service.SmsRpcService;

import java.security.SecureRandom;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmsBeanServiceImpl implements SmsRpcService {

	private static final Logger log = LoggerFactory.getLogger(SmsBeanServiceImpl.class);
	private static final SecureRandom SECURE_RANDOM = new SecureRandom();
	@Autowired
    private RedisUtil redisUtil;
	@Autowired
	private SmsConfig smsConfig;
	@Resource
	private SmsMsgService smsMsgService;

	@Override
	public SmsResult sendSms(SmsDto dto) {
		//校验同一号码6位验证码每10分钟发一次
		SmsResult result = new SmsResult();
		String mobile = dto.getMobile();
		String smsmode = dto.getSmsmode();
		Object object = redisUtil.get(mobile);
		// Any value stored under the mobile number blocks a new code, so a second request before
		// the entry expires fails without calling the gateway.
		if (object != null) {
			result.setMessage("验证码10分钟内，仍然有效！");
			result.setSuccess(false);
			return result;
		}
		//生成六位数验证码
		final String captcha = String.format("%06d", SECURE_RANDOM.nextInt(1000000));
		JSONObject obj =  new JSONObject();
		obj.put("code", captcha);
		try {
			boolean b = false;
			// Mode "1" uses the configured sign name and template, while modes "0" and "2" use
			// fixed enum templates. Any other mode leaves b false and is reported as a send
			// failure.
			if("1".equals(smsmode)) {
				b = DySmsHelper.sendTemplateSms(mobile, obj, smsConfig.getSignName(), smsConfig.getVerificationTemplateCode());
			}else if("0".equals(smsmode)) {
				b = DySmsHelper.sendSms(mobile, obj, DySmsEnum.LOGIN_TEMPLATE_CODE);
			}else if("2".equals(smsmode)) {
				b = DySmsHelper.sendSms(mobile, obj, DySmsEnum.FORGET_PASSWORD_TEMPLATE_CODE);
			}

			if(!b) {
				result.setMessage("短信验证码发送失败,请稍后重试");
				result.setSuccess(false);
				return result;
			}
			//验证码10分钟内有效
			redisUtil.set(mobile, captcha, 600L);
			result.setSuccess(true);
			result.setMessage("发送成功");
		} catch (ClientException e) {
			result.setMessage(" 短信接口未配置，请联系管理员！");
			result.setSuccess(false);
			return result;
		}
		return result;
	}

    @Override
    public void sendSMS(SmsMsgDTO msgDTO) {
        SmsMsgVO msgVO = SysUtil.copyProperties(msgDTO, SmsMsgVO.class);
        smsMsgService.sendSms(msgVO);
    }

    @Override
    public void sendSmsCode(String phone, JSONObject templateParamJson) {
        try {
            DySmsHelper.sendTemplateSms(phone,templateParamJson, DySmsEnum.REGISTER_TEMPLATE_CODE.getSignName(),
                    DySmsEnum.REGISTER_TEMPLATE_CODE.getTemplateCode());
        } catch (ClientException e) {
            // Failures here are only logged, and the caller gets no signal that the message was
            // not sent.
            log.error("短信发送失败："+e);
        }
    }
}
