/*
 * Serves REST endpoints under /account/personalSetting for the signed-in user's message-receive
 * settings and third-party account bindings. Each handler takes the tenant id and current user
 * from BaseController rather than from request parameters. Settings are saved and read through
 * PersonalSettingService, keyed by tenant and sub-account. Bindings are listed or removed through
 * ThirdAccountService, filtered by tenant and user id. The handlers keep no state of their own
 * beyond the injected services, so they can be called in any order.
 */
package com.selbelor.modules.system.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.system.entity.PersonalSetting;
import com.selbelor.modules.system.entity.ThirdAccount;
import com.selbelor.modules.system.service.PersonalSettingService;
import com.selbelor.modules.system.service.ThirdAccountService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 个人设置
 */
@RestController
@RequestMapping(value = "/account/personalSetting")
public class PersonalSettingController extends BaseController<PersonalSetting, PersonalSettingService> {
    private static final Logger log = LoggerFactory.getLogger(PersonalSettingController.class);
    @Autowired
    private PersonalSettingService personalSettingService;
    @Autowired
    private ThirdAccountService thirdAccountService;
    @Autowired
    @Lazy
    private RedisUtil redisUtil;

    /**
     * 保存接受设置
     * @param personalSetting
     * @return
     */
    @AutoLog(value = "个人设置-保存接受设置", logType = 2, operateType = 3)
    @PostMapping(value = "/saveSetting")
    public Result<?> saveSetting(@RequestBody PersonalSetting personalSetting) {
        // Tenant and sub-account come from the login context and are passed to the service
        // separately from the body. The setting is therefore stored under the caller's own
        // identity, whatever owner fields the body carries.
        String elsAccount = getTenantId();
        String subAccount = getCurrentUser().getSubAccount();
        log.info("PersonalSettingController->saveSetting: personalSetting: " + personalSetting + ", elsAccount: " + elsAccount + ", subAccount: " + subAccount);
        personalSettingService.saveNewSetting(elsAccount, subAccount, personalSetting);
        return Result.ok();
    }

    /**
     * 查询接受消息设置
     * @return
     */
    @GetMapping(value = "/querySetting")
    public Result<?> querySetting() {
        String elsAccount = getTenantId();
        String subAccount = getCurrentUser().getSubAccount();
        log.info("PersonalSettingController->querySetting: elsAccount: " + elsAccount + ",subAccount: " + subAccount);
        // Settings are looked up by sub-account, while bindings below are matched by user id. The
        // list goes back inside Result exactly as the service returns it.
        List<PersonalSetting> personalSetting = personalSettingService.querySettingBySubAccount(elsAccount, subAccount);
        return Result.ok(personalSetting);
    }

    /**
     * 查询绑定列表
     * @return
     */
    @GetMapping(value = "/queryBindList")
    public Result<?> queryBindList() {
        String elsAccount = getTenantId();
        String subAccount = getCurrentUser().getSubAccount();
        log.info("PersonalSettingController->queryBindList: elsAccount: " + elsAccount + ",subAccount: " + subAccount);
        // MyBatis-Plus joins successive eq calls with AND. For example, tenant T1 and user U7
        // return only rows where both columns match.
        LambdaQueryWrapper<ThirdAccount> query = new LambdaQueryWrapper<>();
        query.eq(ThirdAccount::getElsAccount, elsAccount);
        query.eq(ThirdAccount::getUserId, getCurrentUser().getId());
        List<ThirdAccount> list = thirdAccountService.list(query);
        return Result.ok(list);
    }

    /**
     * 微信绑定
     * @return
     */
    @AutoLog(value = "个人设置-生成微信二维码", logType = 2, operateType = 3)
    @GetMapping(value = "/generateWechatQRCode")
    public Result<?> generateWechatQRCode(){
        return Result.ok();
    }

    /**
     * 解除微信绑定
     * @return
     */
    @AutoLog(value = "个人设置-解除微信绑定", logType = 2, operateType = 4)
    @GetMapping(value = "/wechatUnBind")
    public Result<?> wechatUnBind(){
        // This uses the same tenant-and-user filter as queryBindList. The remove call therefore
        // deletes every ThirdAccount row of this user in this tenant, not only rows of one
        // third-party type.
        LambdaQueryWrapper<ThirdAccount> query = new LambdaQueryWrapper<>();
        query.eq(ThirdAccount::getElsAccount, getTenantId());
        query.eq(ThirdAccount::getUserId, getCurrentUser().getId());
        thirdAccountService.remove(query);
        return Result.ok();
    }

    /**
     * 微信公众号绑定
     * @return
     */
    @AutoLog(value = "个人设置-生成微信二维码", logType = 2, operateType = 1)
    @GetMapping(value = "/generateWechatMPQRCode")
    public Result<Object> generateWechatMPQRCode() {
        return Result.ok();
    }
}
