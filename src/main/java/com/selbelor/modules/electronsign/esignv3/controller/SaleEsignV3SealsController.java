/*
 * Exposes HTTP endpoints under /esignv3/saleEsignV3Seals for seal records: paged lists, create,
 * edit, delete, lookup, authorization, cross-organization authorization, upload to e签宝 and an
 * inbound callback. Each handler checks a Shiro permission (all except the callback), binds
 * request data, delegates to the injected service and wraps the outcome in Result. The two list
 * endpoints run the same query steps and differ only in which column is matched to the current
 * tenant. Handlers share no state besides the service and logger, and the controller enforces no
 * order between them.
 */
package com.selbelor.modules.electronsign.esignv3.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.electronsign.esignv3.dto.SealsAuthRq;
import com.selbelor.modules.electronsign.esignv3.dto.SealsOrgAuthRq;
import com.selbelor.modules.electronsign.esignv3.entity.SaleEsignV3Seals;
import com.selbelor.modules.electronsign.esignv3.service.SaleEsignV3SealsService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: (e签宝v3)销售印章
 */
@Api(tags = "(e签宝v3)销售印章")
@RestController
@RequestMapping("/esignv3/saleEsignV3Seals")
public class SaleEsignV3SealsController extends BaseController<SaleEsignV3Seals, SaleEsignV3SealsService> {

    /**
     * Used only by the callback handler, to record each incoming payload.
     */
    private static final Logger log = LoggerFactory.getLogger(SaleEsignV3SealsController.class);

    /**
     * The one service every handler delegates to; the controller holds no other state.
     */
    @Autowired
    private SaleEsignV3SealsService saleEsignV3SealsService;

    /**
     * 分页列表查询
     *
     * @param saleEsignV3Seals
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("esignv3#saleEsignV3Seals:list")
    public Result<?> queryPageList(SaleEsignV3Seals saleEsignV3Seals,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Builds filter conditions from the bound entity and the raw request parameters; the
        // tenant condition is appended afterwards, so it is ANDed with those filters.
        QueryWrapper<SaleEsignV3Seals> queryWrapper = QueryGenerator.initQueryWrapper(saleEsignV3Seals, req.getParameterMap());
        // Pages are 1-based: pageNo=3, pageSize=10 asks for rows 21 to 30.
        Page<SaleEsignV3Seals> page = new Page<>(pageNo, pageSize);
        // Keeps only rows whose bus_account equals the current tenant; this is the only step that
        // differs from saleList.
        queryWrapper.eq("bus_account", TenantContext.getTenant());
        IPage<SaleEsignV3Seals> pageList = saleEsignV3SealsService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 分页列表查询
     *
     * @param saleEsignV3Seals
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/saleList")
    @RequiresPermissions("esignv3#saleEsignV3Seals:saleList")
    public Result<?> saleList(SaleEsignV3Seals saleEsignV3Seals,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        QueryWrapper<SaleEsignV3Seals> queryWrapper = QueryGenerator.initQueryWrapper(saleEsignV3Seals, req.getParameterMap());
        Page<SaleEsignV3Seals> page = new Page<>(pageNo, pageSize);
        // Same query as queryPageList, except the tenant is matched against els_account instead of
        // bus_account.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        IPage<SaleEsignV3Seals> pageList = saleEsignV3SealsService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param saleEsignV3Seals
     * @return
     */
    @AutoLog(value = "(e签宝v3)销售印章-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("esignv3#saleEsignV3Seals:add")
    public Result<?> add(@RequestBody SaleEsignV3Seals saleEsignV3Seals) {
        // The same object is returned below, so any fields the service sets on it during add
        // appear in the response.
        saleEsignV3SealsService.add(saleEsignV3Seals);
        return Result.ok(saleEsignV3Seals);
    }

    /**
     * 编辑
     *
     * @param saleEsignV3Seals
     * @return
     */
    @AutoLog(value = "(e签宝v3)销售印章-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("esignv3#saleEsignV3Seals:add")
    public Result<?> edit(@RequestBody SaleEsignV3Seals saleEsignV3Seals) {
        saleEsignV3SealsService.edit(saleEsignV3Seals);
        // commonSuccessResult comes from the base controller; edit passes 3 and both delete
        // endpoints pass 4.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "(e签宝v3)销售印章-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("esignv3#saleEsignV3Seals:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        saleEsignV3SealsService.delete(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "(e签宝v3)销售印章-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("esignv3#saleEsignV3Seals:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Splits on commas without trimming. "a,b" gives [a, b], "a, b" keeps the space in " b",
        // trailing commas are dropped, and an empty string yields one empty id. Arrays.asList
        // returns a fixed-size list, so adding to or removing from it throws
        // UnsupportedOperationException.
        List<String> idList = Arrays.asList(ids.split(","));
        saleEsignV3SealsService.deleteBatch(idList);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("esignv3#saleEsignV3Seals:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // getById returns null when no record matches, and the response is then ok with null data.
        SaleEsignV3Seals saleEsignV3Seals = saleEsignV3SealsService.getById(id);
        return Result.ok(saleEsignV3Seals);
    }

    /**
     * 授权
     *
     * @param sealsAuthRq
     * @return
     */
    @ApiOperation(value = "授权", notes = "授权")
    @PostMapping(value = "/auth")
    @RequiresPermissions("esignv3#saleEsignV3Seals:auth")
    public Result<?> auth(@RequestBody SealsAuthRq sealsAuthRq) {
        // The response carries no data; only an exception from the service changes what the caller
        // sees.
        saleEsignV3SealsService.auth(sealsAuthRq);
        return Result.ok();
    }

    /**
     * Unlike every other handler, this one has no permission annotation, and its path sits under
     * noToken.
     */
    @PostMapping(value = "/noToken/callback")
    public Result<?> callback(@RequestBody JSONObject jsonObject) {
        // Logged before processing, so the raw payload is recorded even if processCallback throws.
        log.info("receive sale seal callback:{}", jsonObject.toJSONString());
        saleEsignV3SealsService.processCallback(jsonObject);
        // Ok is reached only after processing finishes without an exception.
        return Result.ok();
    }

    /**
     * 上传E签宝
     *
     * @param id
     * @return
     *
     */
    @AutoLog(value = "签章管理-上传E签宝")
    @ApiOperation(value = "上传E签宝", notes = "上传E签宝")
    @GetMapping(value = "/uploadToEsign")
    @RequiresPermissions("esignv3#saleEsignV3Seals:add")
    public Result<?> uploadToEsign(@RequestParam("id") String id){
        // Returns an empty ok; nothing from the upload is passed back in the response.
        saleEsignV3SealsService.uploadToEsign(id);
        return Result.ok();
    }

    /**
     * 分页列表查询
     *
     * @param orgId
     * @param psnId
     * @param keyWord
     * @param sealType
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/getSignSeal")
    @RequiresPermissions("esignv3#elsEsignV3Flow:list")
    public Result<?> getSignSeal(@RequestParam(name = "orgId", required = false) String orgId,
                                 @RequestParam(name = "psnId") String psnId,
                                 @RequestParam(name = "keyWord", required = false) String keyWord,
                                 @RequestParam(name = "sealType") String sealType,
                                 @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                 @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                 HttpServletRequest req) {
        // Unlike the two list endpoints, no tenant condition is added here; all filtering happens
        // inside the service call.
        Page<SaleEsignV3Seals> page = new Page<>(pageNo, pageSize);
        // Arguments go in the order page, orgId, psnId, sealType, keyWord, which differs from the
        // request parameter order. All are Strings, so swapping two would still compile and would
        // filter on the wrong value. orgId and keyWord are null when omitted, while a missing
        // psnId or sealType is rejected by Spring before this method runs.
        IPage<SaleEsignV3Seals> pageList = saleEsignV3SealsService.getSignSeal(page,orgId, psnId, sealType, keyWord);
        return Result.ok(pageList);
    }

    /**
     * 跨企业授权
     *
     * @param rq
     * @return
     *
     */
    @ApiOperation(value = "跨企业授权", notes = "跨企业授权")
    @PostMapping(value = "/orgAuth")
    @RequiresPermissions("esignv3#saleEsignV3Seals:auth")
    public Result<?> orgAuth(@RequestBody SealsOrgAuthRq rq){
        // Unlike auth, this returns the seal record produced by the service.
        SaleEsignV3Seals saleEsignV3Seals = saleEsignV3SealsService.orgAuth(rq);
        return Result.ok(saleEsignV3Seals);
    }
}
