/*
 * Handles password recovery without a login, and @CrossOrigin("*") accepts browser calls from any
 * origin. Most endpoints pass the body to ForgetPasswordService and return its Result unchanged.
 * The phone and email checks also pass the HTTP session id. getYZM makes an image captcha through
 * CaptchaGenerator using the Redis helper, the configured upload path and a client-chosen
 * randomKey.
 */
package com.selbelor.modules.system.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.system.service.ForgetPasswordService;
import com.selbelor.modules.system.util.CaptchaGenerator;
import com.selbelor.modules.system.vo.ForgetPasswordVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 忘记密码
 */
@RestController
@RequestMapping("/account/forgetPassword")
@Api(tags="忘记密码")
@CrossOrigin("*")
public class ForgetPasswordController {
	/**
	 * Comes from the els.path.upload property and is used only for captcha generation.
	 */
	@Value("${els.path.upload}")
    private String uploadpath;
	@Autowired
	private RedisUtil redisUtil;
	@Autowired
	private ForgetPasswordService forgetPasswordService;
	
	/**
	 * 获取用户信息
	 * @param forgetPasswordVO
	 * @return
	 */
	@ApiOperation(value="获取用户信息", notes="获取用户信息")
	@PostMapping(value = "/getUserInfo")
	public Result<?> getUserInfo(@RequestBody ForgetPasswordVO forgetPasswordVO) {
		return forgetPasswordService.getUserInfo(forgetPasswordVO);
	}
	
	/**
	 * 手机号码认证
	 * @param forgetPasswordVO
	 * @return
	 */
	@ApiOperation(value="手机号码认证", notes="手机号码认证")
	@PostMapping(value = "/verifyUserPhone")
	public Result<?> verifyUserPhone(HttpServletRequest request,@RequestBody ForgetPasswordVO forgetPasswordVO) {
		// getSession() creates a session when none exists, so an id is always available to pass
		// on.
		String sessionId = request.getSession().getId();
		return forgetPasswordService.verifyUserPhone(forgetPasswordVO,sessionId);
	}
	
	/**
	 * 验证码校验
	 * @param forgetPasswordVO
	 * @return
	 */
	@ApiOperation(value="验证码校验", notes="验证码校验")
	@PostMapping(value = "/verifyCode")
	public Result<?> verifyCode(@RequestBody ForgetPasswordVO forgetPasswordVO) {
		return forgetPasswordService.verifyCode(forgetPasswordVO);
	}
	
	/**
	 * 邮箱认证
	 * @param forgetPasswordVO
	 * @return
	 */
	@ApiOperation(value="邮箱认证", notes="邮箱认证")
	@PostMapping(value = "/verifyEmail")
	public Result<?> verifyEmail(HttpServletRequest request,@RequestBody ForgetPasswordVO forgetPasswordVO) {
		// Same session handling as the phone check, so both verifications receive the id of the
		// caller's session.
		String sessionId = request.getSession().getId();
		return forgetPasswordService.verifyEmail(forgetPasswordVO,sessionId);
	}
	

	/**
	 * 重置密码
	 * @param forgetPasswordVO
	 * @return
	 */
	@ApiOperation(value="获取用户信息", notes="获取用户信息")
	@PostMapping(value = "/resetPassword")
	public Result<?> resetPassword(@RequestBody ForgetPasswordVO forgetPasswordVO) {
		return forgetPasswordService.resetPassword(forgetPasswordVO);
	}
	
    /**
     * 获取图片验证码
     * @param randomKey
     * @return
     */
	@ApiOperation(value="获取图片验证码", notes="获取图片验证码")
    @GetMapping(value = "/getYZM")
    public Result<?> getYZM(@RequestParam("randomKey") String randomKey) {
    	// The client chooses randomKey, and the same key is passed on with the Redis helper. The
    	// generated code string is returned wrapped in Result.ok.
    	String code = CaptchaGenerator.getCaptchaGenerator(redisUtil,uploadpath,randomKey);
    	return Result.ok(code);
    }
	
}
