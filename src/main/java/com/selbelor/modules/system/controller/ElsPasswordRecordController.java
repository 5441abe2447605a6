/*
 * Serves password change records through two GET endpoints that both require the same Shiro
 * permission. The list endpoint turns the bound record and the request parameters into a query and
 * pages it through the injected service. The other endpoint asks the service whether the current
 * login's account and sub-account pair has a change record, and returns that flag together with a
 * reminder text.
 */
package com.selbelor.modules.system.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.system.entity.ElsPasswordRecord;
import com.selbelor.modules.system.service.ElsPasswordRecordService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 密码修改记录
 */
@Api(tags = "密码修改记录")
@RestController
@RequestMapping("/account/elsPasswordRecord")
public class ElsPasswordRecordController extends BaseController<ElsPasswordRecord, ElsPasswordRecordService> {

    @Autowired
    private ElsPasswordRecordService elsPasswordRecordService;

    /**
     * 分页列表查询
     *
     * @param elsPasswordRecord
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("account#psd:record")
    public Result<?> queryPageList(ElsPasswordRecord elsPasswordRecord, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Builds the filter from the fields bound onto elsPasswordRecord plus every raw request
        // parameter, so the rows returned depend only on what the caller sends and what the
        // generator derives from it.
        QueryWrapper<ElsPasswordRecord> queryWrapper = QueryGenerator.initQueryWrapper(elsPasswordRecord, req.getParameterMap());
        // Page numbers start at 1, so the defaults pageNo=1 and pageSize=10 return the first ten
        // matching rows, and pageNo=3 with the same size covers rows 21 to 30.
        Page<ElsPasswordRecord> page = new Page<>(pageNo, pageSize);
        IPage<ElsPasswordRecord> pageList = elsPasswordRecordService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 查询用户是否更新过密码
     * @return
     */
    @ApiOperation(value = "查询用户是否更新过密码", notes = "查询用户是否更新过密码")
    @GetMapping(value = "/existChangeRecord")
    @RequiresPermissions("account#psd:record")
    public Result<?> existChangeRecord() {
        LoginUser loginUser = SysUtil.getLoginUser();
        // The check is keyed on both the main account and the sub-account of the current login, so
        // the same sub-account name under another main account is looked up separately.
        boolean haveChange = elsPasswordRecordService.existChangeRecord(loginUser.getElsAccount(), loginUser.getSubAccount());
        Map<String, Object> result = new HashMap<>();
        result.put("result", haveChange); // 是否修改过
        // The tips text is added whatever haveChange is, so the client reads result to decide
        // whether to show it; result=false means no change record exists and the reminder applies.
        result.put("tips", I18nUtil.translate("i18n_userPasswordNoChangeTips", "用户首次登录，请更新密码!")); // 提醒文案
        return Result.ok(result);
    }
}
