/*
 * Serves the forgotten-password REST endpoints. Most of them hand the request body straight to
 * ForgetPasswordService; the SMS endpoint does its own work. It checks that the account exists and
 * that its bound phone matches the input, and caps sends per phone through a Redis counter. It
 * then either reuses a still-cached captcha or sends a new one over RPC, storing the code for 600
 * seconds. The counter key "sys:sms:sendCount:" and the captcha key "sys:sms:captcha:" are both
 * built from the phone number.
 */
package com.selbelor.modules.system.controller;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.sms.api.dto.SmsDto;
import com.selbelor.modules.sms.api.dto.SmsResult;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.rpc.service.InvokeSmsRpcService;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.ForgetPasswordService;
import com.selbelor.modules.system.vo.ForgetPasswordVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.security.SecureRandom;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 忘记密码
 */
@RestController
@RequestMapping("/account/forgetPassword")
@Api(tags = "忘记密码")
@CrossOrigin("*")
public class ForgetPasswordController {

    @Autowired
    private ForgetPasswordService forgetPasswordService;
    @Resource
    private InvokeSmsRpcService invokeSmsRpcService;
    @Autowired
    private ElsSubAccountService elsSubAccountService;
    @Autowired
    private RedisUtil redisUtil;

    /**
     * 获取用户信息
     *
     * @param forgetPasswordVO
     */
    @ApiOperation(value = "获取用户信息", notes = "获取用户信息")
    @PostMapping("/getUserInfo")
    public Result<?> getUserInfo(@RequestBody ForgetPasswordVO forgetPasswordVO) {
        return forgetPasswordService.getUserInfo(forgetPasswordVO);
    }


    /**
     * 手机号码认证
     *
     * @param forgetPasswordVO
     */
    @ApiOperation(value = "手机号码认证", notes = "手机号码认证")
    @PostMapping("/verifyUserPhone")
    public Result<?> verifyUserPhone(@RequestBody ForgetPasswordVO forgetPasswordVO) {
        return forgetPasswordService.verifyUserPhone(forgetPasswordVO);
    }

    /**
     * 发短信短信接口
     */
    @AutoLog(value = "发短信短信接口",logType = 1)
    @PostMapping("/sms")
    public Result<?> sms(@RequestBody ForgetPasswordVO forgetPasswordVO){
        // Only null is rejected here; an empty phone passes this check but then fails the
        // comparison with the account's non-blank bound phone.
        if(null == forgetPasswordVO.getPhone()){
           return  Result.error(I18nUtil.translate("i18n_alert_ltyoxOLVWVVVWNW_263247f8", "手机号码不能为空，请重新输入！"));
        }
        ElsSubAccount elsUser = elsSubAccountService.getUserByAccount(forgetPasswordVO.getAccount());
        // A missing account makes Assert throw an IllegalArgumentException carrying the translated
        // message, instead of returning Result.error.
        Assert.notNull(elsUser, I18nUtil.translate("i18n_alert_jDxMKW_782540b3", "用户不存在"));

        // 账号未绑定手机号或手机号与输入不一致时返回错误
        if (StrUtil.isBlank(elsUser.getPhone())) {
            return  Result.error(I18nUtil.translate("i18n_alert_reyXLyIltyWVKHHeRvjW_d1988efd", "该账号尚未绑定手机号，请联系系统管理员！"));
        } else if (!elsUser.getPhone().equals(forgetPasswordVO.getPhone())) {
            return  Result.error(I18nUtil.translate("i18n_alert_ltyojSWVVVWNW_4c215302", "手机号码有误，请重新输入！"));
        }

        //判断如果缓存存在发送的记录，判断缓存中发送次数
        if (redisUtil.hasKey("sys:sms:sendCount:"+forgetPasswordVO.getPhone())) {
            Integer sendCount= (Integer)redisUtil.get("sys:sms:sendCount:"+forgetPasswordVO.getPhone());
            // The key can expire between hasKey and get, so a null read is treated as zero sends.
            if(sendCount==null){
                sendCount = 0;
            }
            // 判断发送次数 是否达到 20
            if(sendCount >= 20){
                throw new ELSBootException("同一个手机号 24 小时最多只能发 20 条短信");
            }
        }

        Result<?> result = elsSubAccountService.checkUserIsEffective(elsUser);
        if (!result.isSuccess()) {
            return Result.error(result.getMessage());
        }

        //优先查询缓存里是否已存在验证码
        Object codeObj = redisUtil.get("sys:sms:captcha:" +elsUser.getPhone());
        // While a code is still cached, no new SMS is sent and the counter is untouched, so
        // repeated requests within 600 seconds reuse the first code.
        if (codeObj != null) {
            return  Result.ok(forgetPasswordVO);
        }
        // nextInt(1000000) yields 0 to 999999 and %06d left-pads with zeros, for example 4271
        // becomes "004271".
        String code = String.format("%06d", new SecureRandom().nextInt(1000000));
        SmsDto smsDto=new SmsDto();
        smsDto.setMobile(elsUser.getPhone());
        smsDto.setSmsmode("2");
        smsDto.setSourceType("0");
        smsDto.setCaptcha(code);
        SmsResult smsResult = invokeSmsRpcService.sendSms( smsDto);
        // Throwing here happens before the counter and captcha writes, so a failed send is neither
        // counted nor stored.
        if(!smsResult.isSuccess()){
            throw new ELSBootException(smsResult.getMessage());
        }
        // 针对传过来的手机号缓存发送次数+1
        if(redisUtil.hasKey("sys:sms:sendCount:"+smsDto.getMobile())){
            Integer currentCount = (Integer) redisUtil.get("sys:sms:sendCount:"+smsDto.getMobile());
            int newCount = (currentCount == null ? 0 : currentCount) + 1;
            // Each increment sets the 86400-second expiry again, so the window runs from the
            // latest send: sends at hour 0 and hour 23 keep the key until hour 47.
            redisUtil.set("sys:sms:sendCount:"+smsDto.getMobile(), newCount, 86400L);
        }else {
            // 缓存的失效时间  一天
            redisUtil.set("sys:sms:sendCount:"+smsDto.getMobile(), 1, 86400L);
        }

        // The captcha is keyed by the account's bound phone, which equals the input phone after
        // the earlier check, and lasts 600 seconds.
        redisUtil.set("sys:sms:captcha:" +elsUser.getPhone(),code, 600L);
        return Result.ok(forgetPasswordVO);
    }


    /**
     * 验证码校验
     *
     * @param forgetPasswordVO
     */
    @ApiOperation(value = "验证码校验", notes = "验证码校验")
    @PostMapping("/verifyCode")
    public Result<?> verifyCode(@RequestBody ForgetPasswordVO forgetPasswordVO) {
        // Checking the submitted code is left entirely to the service.
        return forgetPasswordService.verifyCode(forgetPasswordVO);
    }

    /**
     * 邮箱认证
     *
     * @param forgetPasswordVO
     */
    @ApiOperation(value = "邮箱认证", notes = "邮箱认证")
    @PostMapping("/verifyEmail")
    public Result<?> verifyEmail(@RequestBody ForgetPasswordVO forgetPasswordVO) {
        return forgetPasswordService.verifyEmail(forgetPasswordVO);
    }

    /**
     * 修改密码
     *
     * @param forgetPasswordVO
     */
    @ApiOperation(value = "获取用户信息", notes = "获取用户信息")
    @PostMapping("/resetPassword")
    public Result<?> resetPassword(@RequestBody ForgetPasswordVO forgetPasswordVO) {
        // The new password is handled entirely by the service; this endpoint adds no checks of its
        // own.
        return forgetPasswordService.resetPassword(forgetPasswordVO);
    }

}
