/*
 * Exposes the platform sub-account endpoints under /base/platformAccount: a paged list, add,
 * password change, phone change and freeze/unfreeze. Each handler is gated twice, first by its
 * Shiro permission annotation and then by checkPermission, which rejects any caller whose current
 * ELS account differs from the configured purchase account. Only after that check does a handler
 * delegate to ElsSubAccountService. The list endpoint also hides the purchase account's own rows
 * and blanks credential fields before the page is returned.
 */
package com.selbelor.modules.account.platform.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.ConfigUtil;
import com.selbelor.modules.account.platform.vo.ChangePhoneParamVO;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.vo.ChangePasswordParamVO;
import com.selbelor.modules.system.vo.FrozenParamVO;
import com.selbelor.modules.system.vo.UserUpdateDTO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Tag(name = "平台账号管理")
@RestController
@RequestMapping("/base/platformAccount")
public class PlatformAccountController extends BaseController<ElsSubAccount, ElsSubAccountService> {

    /**
     * Every handler delegates its work through this injected service.
     */
    @Resource
    private ElsSubAccountService subAccountService;

    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("platformAccount:list")
    public Result<?> queryPageList(ElsSubAccount accountInfoVO,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // 判断当前ELS账号是否为集团账号，如果不是集团账号，直接抛出没有权限的异常信息
        checkPermission();
        // Page numbers start at 1, so with the defaults pageNo=2 and pageSize=10 the query returns
        // rows 11–20.
        Page<ElsSubAccount> page = new Page<>(pageNo, pageSize);
        // Conditions are generated from the bound entity fields and the raw request parameters;
        // the inequality on elsAccount is then added to the same wrapper, so both apply together.
        QueryWrapper<ElsSubAccount> queryWrapper = QueryGenerator.initQueryWrapper(accountInfoVO, req.getParameterMap());
        // 加一个条件elsAccount不等于集团账号
        queryWrapper.lambda().ne(ParentEntity::getElsAccount, ConfigUtil.getPurchaseAccount());

        // The page result carries the total count and the matching records for the requested
        // slice.
        IPage<ElsSubAccount> pageList = subAccountService.page(page, queryWrapper);
        List<ElsSubAccount> accountInfoList = pageList.getRecords();
        // Clearing happens on the loaded objects after the query, and nothing saves them
        // afterwards, so only the response loses password, salt and secret. An empty page skips
        // the loop.
        for (ElsSubAccount info : accountInfoList) {
            // 不返回密码等敏感信息给前台
            info.setPassword(null);
            info.setSalt(null);
            info.setSecret(null);
        }
        return Result.ok(pageList);
    }

    /**
     * 新增接口
     */
    @AutoLog(value = "平台账号管理-添加", operateType = 2)
    @RequestMapping(value = "/add", method = RequestMethod.POST)
    @RequiresPermissions("platformAccount:add")
    public Result<?> addOther(@RequestBody UserUpdateDTO jsonObject) {
        // 判断是否有添加权限
        checkPermission();
        // The service's return value from creating the account is wrapped as the response body.
        return Result.ok(subAccountService.addOther(jsonObject));
    }

    /**
     * Throwing here ends the request before any service call, which is why each handler calls this
     * first: a rejected caller changes nothing.
     */
    private void checkPermission() {
        // 判断当前ELS账号是否为集团账号，如果不是集团账号，直接抛出没有权限的异常信息
        if (!this.getElsAccount().equals(ConfigUtil.getPurchaseAccount())) {
            throw new ELSBootException("当前ELS账号没有权限操作！");
        }
    }

    @AutoLog(busModule = "平台账号管理", value = "更改密码")
    @Operation(summary = "更改密码", description = "更改密码")
    @PostMapping("/changePassword")
    @RequiresPermissions("platformAccount:changePassword")
    public Result<?> changePassword(@RequestBody ChangePasswordParamVO paramVO) {
        // 判断是否有权限
        checkPermission();
        // The service handles all password logic; the controller only answers with an empty
        // success result.
        subAccountService.changePassword(paramVO);
        return Result.ok();
    }

    @AutoLog(busModule = "平台账号管理", value = "更改手机号")
    @Operation(summary = "更改手机号", description = "更改手机号")
    @PostMapping("/changePhone")
    @RequiresPermissions("platformAccount:changePhone")
    public Result<?> changePhone(@RequestBody ChangePhoneParamVO paramVO) {
        // 判断是否有权限
        checkPermission();
        // Like the password change, the phone update is delegated in full and answered with a
        // plain success.
        subAccountService.changePhone(paramVO);
        return Result.ok();
    }


    @AutoLog(busModule = "账号管理", value = "冻结/解冻")
    @Operation(summary = "冻结/解冻", description = "冻结/解冻")
    @PostMapping("/frozen")
    @RequiresPermissions("platformAccount:frozen")
    public Result<?> frozen(@RequestBody FrozenParamVO paramVO) {
        // 判断是否有权限
        checkPermission();
        // The FrozenParamVO decides whether the account is frozen or unfrozen; the service applies
        // it.
        subAccountService.frozen(paramVO);
        return commonSuccessResult();
    }

}
