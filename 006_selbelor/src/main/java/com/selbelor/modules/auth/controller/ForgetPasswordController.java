/*
 * Exposes the steps of a forgotten-password reset as endpoints that need no token: fetching a
 * captcha, looking up an account behind that captcha, sending and checking an auth code, and
 * setting the new password. Each handler only forwards its parameters or request body to
 * ForgetPasswordService and wraps the outcome in Result.ok. Validation and any failure therefore
 * come from the service as exceptions.
 */
package com.selbelor.modules.auth.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.auth.service.ForgetPasswordService;
import com.selbelor.modules.auth.vo.CheckAuthCodeVO;
import com.selbelor.modules.auth.vo.SendAuthCodeVO;
import com.selbelor.modules.auth.vo.UpdatePasswordVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 忘记密码
 *
 */
@Tag(name = "忘记密码", description = "忘记密码")
@RestController
@RequestMapping("/base/forgetPassword/noToken")
public class ForgetPasswordController {

    @Resource
    private ForgetPasswordService forgetPasswordService;


    /**
     *  获取验证码
     * @return
     */
    @Operation(summary = "获取验证码", description = "获取验证码")
    @GetMapping("/getCaptcha")
    public Result<?> getCaptcha(){
        // Returns whatever the service produces for the captcha, unchanged, as the Result data.
        return Result.ok(forgetPasswordService.getCaptcha());
    }

    /**
     *  获取用户信息
     * @return
     */
    @Operation(summary = "获取用户信息", description = "获取用户信息")
    @GetMapping("/getAccountInfo")
    public Result<?> getAccountInfo(@RequestParam(name="elsAccount") String elsAccount,
                                    @RequestParam(name="subAccount") String subAccount,
                                    @RequestParam(name="captcha") String captcha,
                                    @RequestParam(name="captchaId") String captchaId){
        // All four query parameters are required by the mapping, so a request missing any of them
        // fails before the service is called.
        return Result.ok(forgetPasswordService.getAccountInfo(elsAccount,subAccount,captcha,captchaId));
    }

    /**
     *  发送验证码
     * @return
     */
    @Operation(summary = "发送验证码", description = "发送验证码")
    @PostMapping("/sendAuthCode")
    public Result<?> sendAuthCode(@RequestBody SendAuthCodeVO sendAuthCodeVO){
        // sendAuthCode returns nothing, so success is an empty Result.
        forgetPasswordService.sendAuthCode(sendAuthCodeVO);
        return Result.ok();
    }

    /**
     *  校验验证码
     * @return
     */
    @Operation(summary = "校验验证码", description = "校验验证码")
    @PostMapping("/checkAuthCode")
    public Result<?> checkAuthCode(@RequestBody CheckAuthCodeVO checkAuthCodeVO){
        // The check's return value is passed back to the client as the Result data.
        return Result.ok(forgetPasswordService.checkAuthCode(checkAuthCodeVO));
    }

    /**
     *  修改密码
     * @return
     */
    @Operation(summary = "修改密码", description = "修改密码")
    @PostMapping("/updatePassword")
    public Result<?> updatePassword(@RequestBody UpdatePasswordVO passwordVO){
        // Like sendAuthCode, success carries no data; any rejection has to surface as an exception
        // from the service.
        forgetPasswordService.updatePassword(passwordVO);
        return Result.ok();
    }

}
