/*
 * Exposes REST endpoints for organization records and their certification. Each endpoint is a thin
 * pass-through to PurchaseEsignV3OrgService, and its output comes back wrapped in a Result. Every
 * endpoint except the callback carries a Shiro permission string, and the add, edit and delete
 * actions are also recorded through @AutoLog. Listing builds a MyBatis-Plus query from the bound
 * entity and the raw request parameters. Certification, authorization links, callback handling and
 * status refresh are handed whole to the service. The controller keeps no state of its own beyond
 * the injected service.
 */
package com.selbelor.modules.electronsign.esignv3.controller;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.electronsign.esignv3.dto.CallBackDto;
import com.selbelor.modules.electronsign.esignv3.entity.PurchaseEsignV3Org;
import com.selbelor.modules.electronsign.esignv3.service.PurchaseEsignV3OrgService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: E签宝V3机构
 */
@Tag(name = "E签宝V3机构")
@RestController
@RequestMapping("/esignv3/purchaseEsignV3Org")
@Slf4j
public class PurchaseEsignV3OrgController extends BaseController<PurchaseEsignV3Org, PurchaseEsignV3OrgService> {

    /**
     * The generic type on BaseController names the same service type, but every endpoint here
     * calls this injected field directly.
     */
    @Autowired
    private PurchaseEsignV3OrgService purchaseEsignV3OrgService;

    /**
     * 分页列表查询
     *
     * @param purchaseEsignV3Org
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping (value = "/list")
    @RequiresPermissions("esignv3#purchaseEsignV3Org:list")
    public Result<?> queryPageList(PurchaseEsignV3Org purchaseEsignV3Org,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Criteria come from the fields Spring bound onto the entity plus the full request
        // parameter map, so pageNo and pageSize are present in the map handed to QueryGenerator
        // too.
        QueryWrapper<PurchaseEsignV3Org> queryWrapper = QueryGenerator.initQueryWrapper(purchaseEsignV3Org, req.getParameterMap());
        // MyBatis-Plus pages are 1-based, so with the defaults pageNo=1, pageSize=10 the first ten
        // matching rows are read, and pageNo=3 would cover rows 21 to 30.
        Page<PurchaseEsignV3Org> page = new Page<>(pageNo, pageSize);
        // The IPage returned holds both the page's records and the totals, and it is sent to the
        // client unchanged.
        IPage<PurchaseEsignV3Org> pageList = purchaseEsignV3OrgService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param purchaseEsignV3Org
     * @return
     */
    @AutoLog(value = "E签宝V3机构-添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("esignv3#purchaseEsignV3Org:add")
    public Result<?> add(@RequestBody PurchaseEsignV3Org purchaseEsignV3Org) {
        // The entity is handed over as received from the request body, and any validation or
        // defaulting happens inside the service.
        purchaseEsignV3OrgService.add(purchaseEsignV3Org);
        // The response echoes the same object passed to the service, so whatever fields the
        // service set on it are visible to the caller.
        return Result.ok(purchaseEsignV3Org);
    }

    /**
     * 编辑
     *
     * @param purchaseEsignV3Org
     * @return
     */
    @AutoLog(value = "E签宝V3机构-编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("esignv3#purchaseEsignV3Org:add")
    public Result<?> edit(@RequestBody PurchaseEsignV3Org purchaseEsignV3Org) {
        purchaseEsignV3OrgService.edit(purchaseEsignV3Org);
        // Edits and deletions do not echo the entity; they reply through the inherited
        // commonSuccessResult helper, with code 3 here and 4 for the delete endpoints.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "E签宝V3机构-通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("esignv3#purchaseEsignV3Org:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        purchaseEsignV3OrgService.delete(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "E签宝V3机构-批量删除")
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("esignv3#purchaseEsignV3Org:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // String.split drops trailing empty pieces, so "a,b," yields [a, b] while "a,,b" yields
        // [a, "", b]. Arrays.asList returns a fixed-size list backed by that array.
        List<String> idList = Arrays.asList(ids.split(","));
        purchaseEsignV3OrgService.deleteBatch(idList);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("esignv3#purchaseEsignV3Org:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // getById gives null when no row matches, and that null is passed straight into Result.ok
        // rather than raising an error.
        PurchaseEsignV3Org purchaseEsignV3Org = purchaseEsignV3OrgService.getById(id);
        return Result.ok(purchaseEsignV3Org);
    }

    /**
     * 提交认证
     * @param org
     * @return
     */
    @Operation(summary = "提交认证", description = "提交认证")
    @PostMapping(value = "/submitCertification")
    @RequiresPermissions("esignv3#purchaseEsignV3Org:submitCertification")
    public Result<?> submitCertification(@RequestBody PurchaseEsignV3Org org,
                                         @RequestParam(name = "needSave", defaultValue = "1", required = false) String needSave) {
        // needSave arrives as a string that defaults to "1" when the parameter is omitted, and it
        // is forwarded to the service without being checked.
        return Result.ok(purchaseEsignV3OrgService.submitCertification(org, needSave));
    }

    /**
     * 获取授权链接
     * @param org
     * @return
     */
    @Operation(summary = "获取授权链接", description = "获取授权链接")
    @PostMapping(value = "/getAuth")
    @RequiresPermissions("esignv3#purchaseEsignV3Org:getAuth")
    public Result<?> getAuth(@RequestBody PurchaseEsignV3Org org) {
        // The body is passed whole to the service, and whatever getAuth returns becomes the data
        // of the reply.
        return Result.ok(purchaseEsignV3OrgService.getAuth(org));
    }

    /**
     * 机构实名认证回调
     * @param params
     * @return
     */
    @PostMapping(value = "/noToken/callback")
    public Result<?> callback(@RequestBody CallBackDto.OrgAuth params) {
        // The payload is logged before it is handled, so it is on record even if handleCallBack
        // throws.
        log.info("purchaseEsignV3Org callback receive : [{}]", JSON.toJSONString(params));
        // This endpoint has no @RequiresPermissions annotation, unlike every other one here, and
        // it sits under the /noToken path.
        purchaseEsignV3OrgService.handleCallBack(params);
        // An empty ok reply is sent only when handling completes without an exception.
        return Result.ok();
    }

    /**
     * 刷新认证状态
     * @param id
     * @return
     */
    @Operation(summary = "刷新认证状态", description = "刷新认证状态")
    @GetMapping(value = "/refreshRealNameStatus")
    @RequiresPermissions("esignv3#purchaseEsignV3Org:refresh")
    public Result<?> refreshRealNameStatus(@RequestParam(name = "id") String id) {
        // The caller supplies only the record id, and the status is re-read and stored by the
        // service. Nothing is returned except an empty ok.
        purchaseEsignV3OrgService.refreshRealNameStatus(id);
        return Result.ok();
    }


}
