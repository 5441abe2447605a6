/*
 * Serves personal certification records for sub-accounts under
 * /esign/elsSubaccountCertificationInfo, passing every operation to
 * ElsSubaccountCertificationInfoService. Besides list and CRUD, it exposes the certification
 * steps: submit, refresh status through getCertificationInfo, modify, and silent authorisation.
 * Each of these returns the Result that the service builds. A callback endpoint hands a raw JSON
 * body to the service and sends back no body. The owning account comes from TenantContext on each
 * request, and created_account records who added a row on another account's behalf. replaceAdd
 * writes that field, and replaceList, or queryPageList with replaceAccount, reads it back.
 */
package com.selbelor.modules.electronsign.esign.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.electronsign.esign.entity.ElsSubaccountCertificationInfo;
import com.selbelor.modules.electronsign.esign.service.ElsSubaccountCertificationInfoService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.authz.annotation.Logical;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: (e签宝)个人认证
 */
@Api(tags = "(e签宝)个人认证")
@RestController
@RequestMapping("/esign/elsSubaccountCertificationInfo")
public class ElsSubaccountCertificationInfoController
        extends BaseController<ElsSubaccountCertificationInfo, ElsSubaccountCertificationInfoService> {

    /**
     * All endpoints delegate to this injected service; the controller keeps no state of its own
     * between requests.
     */
    @Autowired
    private ElsSubaccountCertificationInfoService elsSubaccountCertificationInfoService;

    /**
     * 分页列表查询
     *
     * @param elsSubaccountCertificationInfo
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions(value = { "esign#subaccountCertification:list", "esign#saleSubaccountCertification:list" }, logical = Logical.OR)
    public Result<?> queryPageList(ElsSubaccountCertificationInfo elsSubaccountCertificationInfo,
            @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
            @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
             HttpServletRequest req) {
        // Two control parameters are read by hand from the raw parameter map rather than bound to
        // the entity.
        Map<String, String[]> parameters = req.getParameterMap();
        Set<String> keys = parameters.keySet();
        String orgCreateFlag = null;
        String replaceAccount = null;
        for (String string : keys) {
            if ("orgCreateFlag".equals(string) && parameters.get(string) != null) {
                // Only the first value counts: with ?replaceAccount=A&replaceAccount=B,
                // replaceAccount becomes "A".
                orgCreateFlag = parameters.get(string)[0];
            }
            if ("replaceAccount".equals(string) && parameters.get(string) != null) {
                replaceAccount = parameters.get(string)[0];
            }
        }

        // The full parameter map, control parameters included, is still handed to QueryGenerator;
        // the scoping conditions below are joined to its result with AND.
        QueryWrapper<ElsSubaccountCertificationInfo> queryWrapper = QueryGenerator.initQueryWrapper(elsSubaccountCertificationInfo,
                req.getParameterMap());
        // 传入代查询账号时，只查该账号下由当前账号创建的记录
        if (StringUtils.isNotBlank(replaceAccount)) {
            // Example: when the current tenant T passes replaceAccount=A, only rows that A owns
            // and T created are returned. Rows that A owns but someone else created stay hidden.
            queryWrapper.eq("els_account", replaceAccount);
            queryWrapper.eq("created_account", TenantContext.getTenant());
        } else {
            // When replaceAccount is absent or blank, the query falls back to the caller's own
            // records.
            queryWrapper.eq("els_account", TenantContext.getTenant());
        }
        // 只查询已有账号id的记录
        if ("1".equals(orgCreateFlag)) {
            // Only the exact string "1" adds this condition; "0", any other value or a missing
            // parameter leaves rows without an account_id in the results.
            queryWrapper.isNotNull("account_id");
        }
        Page<ElsSubaccountCertificationInfo> page = new Page<ElsSubaccountCertificationInfo>(pageNo, pageSize);
        // The result holds the filtered page together with a total count for the client's pager;
        // page 2 with the default size of 10 covers rows 11–20.
        IPage<ElsSubaccountCertificationInfo> pageList = elsSubaccountCertificationInfoService.page(page, queryWrapper);

        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param elsSubaccountCertificationInfo
     * @return
     */
    @AutoLog(value = "(e签宝)个人认证-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @SrmValidated
    @RequiresPermissions(value = { "esign#subaccountCertification:add", "esign#subaccountCertification:edit" }, logical = Logical.OR)
    public Result<?> add(@RequestBody ElsSubaccountCertificationInfo elsSubaccountCertificationInfo) {
        // The response returns the same instance that was handed to the service, so fields the
        // service fills in while saving appear in the response.
        elsSubaccountCertificationInfoService.saveElsSubaccountCertificationInfo(elsSubaccountCertificationInfo);
        return Result.ok(elsSubaccountCertificationInfo);
    }

    /**
     * 编辑
     *
     * @param elsSubaccountCertificationInfo
     * @return
     */
    @AutoLog(value = "(e签宝)个人认证-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions(value = { "esign#subaccountCertification:add", "esign#subaccountCertification:edit",
            "esign#saleSubaccountCertification:edit" }, logical = Logical.OR)
    @SrmValidated
    public Result<?> edit(@RequestBody ElsSubaccountCertificationInfo elsSubaccountCertificationInfo) {
        elsSubaccountCertificationInfoService.updateElsSubaccountCertificationInfo(elsSubaccountCertificationInfo);
        return super.commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "(e签宝)个人认证-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions(value = { "esign#subaccountCertification:delete", "esign#saleSubaccountCertification:delete" }, logical = Logical.OR)
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // How dependent data is handled is left entirely to the service; the controller only picks
        // the success result.
        elsSubaccountCertificationInfoService.delElsSubaccountCertificationInfo(id);
        return super.commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "(e签宝)个人认证-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions(value = { "esign#subaccountCertification:delete", "esign#saleSubaccountCertification:delete" }, logical = Logical.OR)
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // The ids are split on commas: "x,,y" gives ["x","","y"], while a trailing comma is
        // dropped by String.split. The resulting list is fixed-size.
        List<String> idList = Arrays.asList(ids.split(","));
        elsSubaccountCertificationInfoService.delBatchElsSubaccountCertificationInfo(idList);
        return super.commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @AutoLog(value = "(e签宝)个人认证-通过id查询")
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions(
            value = { "esign#subaccountCertification:detail", "esign#saleSubaccountCertification:detail", "esign#saleSubaccountCertification:detail" }, logical = Logical.OR)
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // A missing row makes getById return null, which is wrapped in an ok result rather than
        // reported as an error.
        ElsSubaccountCertificationInfo elsSubaccountCertificationInfo = elsSubaccountCertificationInfoService.getById(id);
        return Result.ok(elsSubaccountCertificationInfo);
    }

    /**
     * @Description 个人认证回调方法
     */
    @AutoLog(value = "(e签宝)个人认证-个人认证回调")
    @ApiOperation(value = "个人认证回调", notes = "个人认证回调")
    @PostMapping(value = "/callback/person")
    public void personCallBack(@RequestBody JSONObject object) {
        // The method is void, so the caller receives an empty body unless the service throws. How
        // the JSON is interpreted is decided entirely in personCallBack.
        elsSubaccountCertificationInfoService.personCallBack(object);
    }

    @AutoLog(value = "(e签宝)个人认证-提交认证")
    @ApiOperation(value = "提交认证", notes = "提交认证")
    @PostMapping(value = "/submintCertification")
    @RequiresPermissions(value = { "esign#saleSubaccountCertification:submitCertification",
            "esign#saleSubaccountCertification:submitCertification" }, logical = Logical.OR)
    @SrmValidated
    public Result<?> submintCertification(@RequestBody ElsSubaccountCertificationInfo elsSubaccountCertificationInfo) {
        // The path keeps the spelling "submintCertification", so clients must call it exactly as
        // written.
        return elsSubaccountCertificationInfoService.submintCertification(elsSubaccountCertificationInfo);
    }

    @AutoLog(value = "(e签宝)个人认证-获取认证信息")
    @ApiOperation(value = "获取认证信息", notes = "获取认证信息")
    @PostMapping(value = "/getCertificationInfo")
    @RequiresPermissions(value = { "esign#saleSubaccountCertification:refreshStatus",
    "esign#subaccountCertification:refreshStatus" }, logical = Logical.OR)
    public Result<?> getCertificationInfo(@RequestBody ElsSubaccountCertificationInfo elsSubaccountCertificationInfo) {
        // Only the id is taken from the request body; any other fields the client sends are
        // ignored here.
        return elsSubaccountCertificationInfoService.getCertificationInfo(elsSubaccountCertificationInfo.getId());
    }

    @AutoLog(value = "(e签宝)个人认证-修改认证信息")
    @ApiOperation(value = "修改认证信息", notes = "修改认证信息")
    @PostMapping(value = "/modifyAuthInfo")
    @SrmValidated
    @RequiresPermissions(value = { "esign#saleSubaccountCertification:submitCertification",
            "esign#saleSubaccountCertification:submitCertification" }, logical = Logical.OR)
    public Result<?> modifyAuthInfo(@RequestBody ElsSubaccountCertificationInfo elsSubaccountCertificationInfo) {
        // Unlike getCertificationInfo, the whole entity is passed on, so the service receives
        // every field the client sent.
        return elsSubaccountCertificationInfoService.modifyAuthInfo(elsSubaccountCertificationInfo);
    }

    /**
     * @Description:e签宝-代添加接口
     */
    @AutoLog("(e签宝)企业认证-代添加")
    @ApiOperation(value = "代添加", notes = "代添加")
    @PostMapping(value = "/replaceAdd")
    @SrmValidated
    @RequiresPermissions(value = { "esign#saleSubaccountCertification:add", "esign#saleSubaccountCertification:edit" }, logical = Logical.OR)
    public Result<?> replaceAdd(@RequestBody ElsSubaccountCertificationInfo elsSubaccountCertificationInfo) {
        // Setting the creator before the save is what makes the record visible to replaceList, and
        // to queryPageList with replaceAccount; both select on created_account.
        elsSubaccountCertificationInfo.setCreatedAccount(TenantContext.getTenant());
        elsSubaccountCertificationInfoService.saveElsSubaccountCertificationInfo(elsSubaccountCertificationInfo);
        return Result.ok(elsSubaccountCertificationInfo);
    }

    /**
     * @Description:代查询认证信息列表
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/replaceList")
    @RequiresPermissions("esign#saleSubaccountCertification:list")
    public Result<?> replaceList(ElsSubaccountCertificationInfo elsSubaccountCertificationInfo,
            @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
            @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {

        QueryWrapper<ElsSubaccountCertificationInfo> queryWrapper = QueryGenerator.initQueryWrapper(elsSubaccountCertificationInfo,
                req.getParameterMap());
        // This selects on the creator only and adds no els_account condition, so it spans every
        // account this tenant added records for. queryPageList with replaceAccount narrows to a
        // single owner.
        queryWrapper.eq("created_account", TenantContext.getTenant());
        Page<ElsSubaccountCertificationInfo> page = new Page<ElsSubaccountCertificationInfo>(pageNo, pageSize);
        IPage<ElsSubaccountCertificationInfo> pageList = elsSubaccountCertificationInfoService.page(page, queryWrapper);
        return Result.ok(pageList);
    }
    
    /**
     * 静默授权
     *
     * @param elsSubaccountCertificationInfo
     * @return
     */
    @AutoLog(value = "(e签宝)个人认证-静默授权")
    @ApiOperation(value = "静默授权", notes = "修改认证信息")
    @PostMapping(value = "/silentAuth")
    @RequiresPermissions(value = { "esign#subaccountCertification:setAuth", "esign#saleSubaccountCertification:setAuth" }, logical = Logical.OR)
    public Result<?> silentAuth(@RequestBody ElsSubaccountCertificationInfo elsSubaccountCertificationInfo) {
        // The service builds the Result itself and receives the whole submitted entity.
        return elsSubaccountCertificationInfoService.silentAuth(elsSubaccountCertificationInfo);
    }

}
