/*
 * Serves two POST endpoints under /tourist. The login endpoint hands the request body to
 * TouristService.checkUser and returns that Result as it is. The sms endpoint makes a random
 * six-digit code, sends it through SmsRpcService, and only after the send succeeds stores it with
 * RedisUtil under the phone number. This class writes the code but never reads it back.
 */
package com.selbelor.modules.tourist.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.sms.api.dto.SmsDto;
import com.selbelor.modules.sms.api.dto.SmsResult;
import com.selbelor.modules.sms.api.service.SmsRpcService;
import com.selbelor.modules.system.model.LoginModel;
import com.selbelor.modules.system.vo.ForgetPasswordVO;
import com.selbelor.modules.tourist.entity.Tourist;
import com.selbelor.modules.tourist.service.TouristService;

import io.swagger.annotations.ApiOperation;

import java.security.SecureRandom;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 游客验证码试用入口
 */
@RestController
@RequestMapping("/tourist")
public class TouristController extends BaseController<Tourist, TouristService> {

    private static final Logger log = LoggerFactory.getLogger(TouristController.class);

    // 短信验证码用的安全随机源
    private static final SecureRandom CAPTCHA_RANDOM = new SecureRandom();

    @Autowired
    private TouristService touristService;

    @Autowired
    private SmsRpcService smsRpcService;
    @Autowired
    private RedisUtil redisUtil;

    /**
     * 游客试用验证码登录
     */
    @ApiOperation(value = "游客试用验证码登录")
    @RequestMapping(value = "/login", method = RequestMethod.POST)
    public Result<?> login(@RequestBody LoginModel loginModel) {
        log.info(":::doLogin:{}", loginModel);
        // Success and error responses both come from checkUser, so their shape is decided there.
        Result<?> result = touristService.checkUser(loginModel);
        return result;
    }

    /**
     *  @Description: 发短信接口
     *  @param:[forgetPasswordVO]
     *  @return: com.selbelor.common.api.vo.Result<?>
     */
    @AutoLog(value = "发短信短信接口", logType = 1)
    @PostMapping(value = "/sms")
    public Result<?> sms(@RequestBody ForgetPasswordVO forgetPasswordVO) {
        // Only a null phone is rejected here; an empty or badly formed number is passed on to the
        // SMS service.
        if(null == forgetPasswordVO.getPhone()) {
            return Result.error(I18nUtil.translate("i18n_alert_ltyoxOLVWVVVWNW_263247f8","手机号码不能为空，请重新输入！"));
        }
        // nextInt(1000000) returns 0 to 999999 and %06d pads with leading zeros, so 4821 becomes
        // "004821" and every code has exactly six digits.
        String captcha = String.format("%06d", CAPTCHA_RANDOM.nextInt(1000000));
        SmsDto smsDto = new SmsDto() ;
        smsDto.setMobile(forgetPasswordVO.getPhone());
        smsDto.setSmsmode("0");
        smsDto.setSourceType("0");
        smsDto.setCaptcha(captcha);
        SmsResult smsResult = smsRpcService.sendSms(smsDto) ;
        // A failed send throws instead of returning an error Result, so the caching step below is
        // skipped and nothing is stored.
        if(!smsResult.isSuccess()) {
            throw new ELSBootException(smsResult.getMessage());
        }
        // The raw phone string is the key and the code is the value, with 600 passed to RedisUtil
        // as the expiry.
        redisUtil.set(forgetPasswordVO.getPhone(),captcha,600L);
        // The response echoes the request body back and never includes the generated code.
        return Result.ok(forgetPasswordVO);
    }





}
