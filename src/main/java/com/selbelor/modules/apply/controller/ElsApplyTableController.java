/*
 * Serves the public endpoints under /apply/noToken for the home-page application forms. The
 * success listing reads every stored application, newest first, and masks phone numbers before
 * returning them. The send, submitDemo and submitUse endpoints each check required fields with
 * Spring Assert and only then hand the entity to the inherited service. The demo and trial
 * submissions also compare a "code" request parameter with a captcha stored in Redis under a key
 * built from the applicant's telephone, so the telephone check must come before the Redis lookup.
 */
package com.selbelor.modules.apply.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.apply.entity.ElsApplyTable;
import com.selbelor.modules.apply.service.ElsApplyTableService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @desc Demo申请，套餐使用申请控制器类
 */
@Api(tags = "首页申请信息")
@RestController
@RequestMapping("/apply/noToken")
public class ElsApplyTableController extends BaseController<ElsApplyTable, ElsApplyTableService> {

    private static final Logger log = LoggerFactory.getLogger(ElsApplyTableController.class);
    /**
     * Used only to read the stored SMS captcha for a telephone; nothing in this controller writes
     * to it.
     */
    @Autowired
    private RedisUtil redisUtil;

    @ApiOperation(value = "在线演示成功案例查询", notes = "在线演示成功案例查询")
    @GetMapping(value = "/success")
    public Result<?> success() {
        QueryWrapper<ElsApplyTable> queryWrapper = new QueryWrapper<>();
        // Sorting on create time in descending order puts the newest applications first.
        queryWrapper.lambda().orderByDesc(BaseEntity::getCreateTime);
        List<ElsApplyTable> list = service.getList(queryWrapper);
        // 隐藏手机号中间四位
        list.forEach(apply -> {
            // A null phone becomes an empty string, so an absent or short number skips the masking
            // and is returned unchanged.
            String telephone = apply.getTelephone() == null ? "" : apply.getTelephone();
            // Only numbers of 11 or more characters are masked, at indexes 3 to 6; for example
            // "12345678901" becomes "123****8901".
            if(telephone.length() >= 11) {
                char[] chars = telephone.toCharArray();
                chars[3] = '*';
                chars[4] = '*';
                chars[5] = '*';
                chars[6] = '*';
                apply.setTelephone(new String(chars));
            }
        });
        return Result.ok(list);
    }

    @ApiOperation(value = "发送留言", notes = "发送留言")
    @PostMapping(value = "/send")
    @SrmValidated
    public Result<?> send(@RequestBody ElsApplyTable apply) {
        // Messages need only a telephone and no captcha, unlike the demo and trial submissions.
        Assert.hasText(apply.getTelephone(), "电话不能为空");
        service.sendMessage(apply);
        return commonSuccessResult(2);
    }

    @ApiOperation(value = "提交在线演示", notes = "提交在线演示")
    @PostMapping(value = "/submitDemo")
    @SrmValidated
    public Result<?> submitDemo(@RequestBody ElsApplyTable apply) {
        Assert.hasText(apply.getEnterpriseName(), I18nUtil.translate("i18n_title_enterpriseNameCannotBeEmpty", "企业名称不能为空"));
        Assert.hasText(apply.getName(), I18nUtil.translate("i18n_title_theNameCannotBeEmpty", "姓名不能为空"));
        // The telephone has to be non-empty before it is used to build the Redis key, or every
        // request would share the same bare key.
        Assert.hasText(apply.getTelephone(), I18nUtil.translate("i18n_title_phoneCannotBeEmpty", "电话不能为空"));
        HttpServletRequest request = SpringContextUtils.getHttpServletRequest();
        // The captcha is read from the request parameters, not from the JSON body bound to apply.
        String code = request.getParameter("code");
        Assert.hasText(code, I18nUtil.translate("i18n_alert_OioxOLV_a8feb9fc", "验证码不能为空"));
        Object object = redisUtil.get("sys:sms:captcha:" + apply.getTelephone());
        // The null check must come first, because a missing captcha would otherwise fail on
        // toString below rather than with this message.
        Assert.notNull(object, I18nUtil.translate("i18n_alert_OioIRA_a298563e", "验证码已过期"));
        // The comparison is exact and case-sensitive, against the string form of the cached value.
        Assert.isTrue(code.equals(object.toString()), I18nUtil.translate("i18n_alert_OioNS_c334dae2", "验证码错误"));
        service.submitDemo(apply);
        return commonSuccessResult(2);
    }

    @ApiOperation(value = "提交免费试用", notes = "提交免费试用")
    @PostMapping(value = "/submitUse")
    @SrmValidated
    public Result<?> submitUse(@RequestBody ElsApplyTable apply) {
        Assert.hasText(apply.getEnterpriseName(), I18nUtil.translate("i18n_title_enterpriseNameCannotBeEmpty", "企业名称不能为空"));
        Assert.hasText(apply.getName(), I18nUtil.translate("i18n_title_theNameCannotBeEmpty", "姓名不能为空"));
        Assert.hasText(apply.getTelephone(), I18nUtil.translate("i18n_title_phoneCannotBeEmpty", "电话不能为空"));
        // Trial requests also require email, demand and the on-site demo answer, which submitDemo
        // does not check.
        Assert.hasText(apply.getEmail(), I18nUtil.translate("i18n_title_emailCannotBeEmpty", "邮箱不能为空"));
        Assert.hasText(apply.getDemand(), I18nUtil.translate("i18n_alert_ROTVxOLV_d11ea410", "功能需求不能为空"));
        Assert.hasText(apply.getVisitDemon(), I18nUtil.translate("i18n_alert_KQXGOKxOLV_8c81552b", "是否上门演示不能为空"));
        HttpServletRequest request = SpringContextUtils.getHttpServletRequest();
        String code = request.getParameter("code");
        Assert.hasText(code, I18nUtil.translate("i18n_alert_OioxOLV_a8feb9fc", "验证码不能为空"));
        // Uses the same key scheme as submitDemo, so one captcha entry per telephone serves both
        // endpoints.
        Object object = redisUtil.get("sys:sms:captcha:" + apply.getTelephone());
        log.error("获取到验证码:key{sys:sms:captcha:" + apply.getTelephone() + "}");
        Assert.notNull(object, I18nUtil.translate("i18n_alert_OioIRA_a298563e","验证码已过期"));
        Assert.isTrue(code.equals(object.toString()), I18nUtil.translate("i18n_alert_OioNS_c334dae2","验证码错误"));
        service.submitUse(apply);
        return commonSuccessResult(2);
    }
}
