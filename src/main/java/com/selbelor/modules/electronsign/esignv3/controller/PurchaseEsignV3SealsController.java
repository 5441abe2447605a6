/*
 * Serves REST endpoints for seal records: paging, sign-seal lookup, create, edit and delete,
 * upload, authorization inside and across organizations, and an incoming callback. Each method
 * only builds a page object or an id list, delegates to PurchaseEsignV3SealsService and wraps the
 * outcome in Result. Shiro permissions are checked per endpoint. getSignSeal requires
 * "esign#purchaseEsignSeals:list", while the other guarded endpoints use the
 * "esignV3#purchaseEsignV3Seals" prefix. The callback has no permission check.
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
import com.selbelor.modules.electronsign.esignv3.dto.SealsAuthRq;
import com.selbelor.modules.electronsign.esignv3.dto.SealsOrgAuthRq;
import com.selbelor.modules.electronsign.esignv3.entity.PurchaseEsignV3Seals;
import com.selbelor.modules.electronsign.esignv3.service.PurchaseEsignV3SealsService;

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
 * @Description: E签宝v3（印章）
 */
@Api(tags = "E签宝V3（印章）")
@RestController
@RequestMapping("/esignv3/purchaseEsignV3Seals")
public class PurchaseEsignV3SealsController extends BaseController<PurchaseEsignV3Seals, PurchaseEsignV3SealsService> {
    /**
     * Used only by the callback endpoint, to log the raw request body.
     */
    private static final Logger log = LoggerFactory.getLogger(PurchaseEsignV3SealsController.class);

    @Autowired
    private PurchaseEsignV3SealsService purchaseEsignV3SealsService;

    /**
     * 分页列表查询
     *
     * @param purchaseEsignV3Seals
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("esignV3#purchaseEsignV3Seals:list")
    public Result<?> queryPageList(PurchaseEsignV3Seals purchaseEsignV3Seals,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator builds the filter from the bound seal fields plus every request
        // parameter.
        QueryWrapper<PurchaseEsignV3Seals> queryWrapper = QueryGenerator.initQueryWrapper(purchaseEsignV3Seals, req.getParameterMap());
        Page<PurchaseEsignV3Seals> page = new Page<PurchaseEsignV3Seals>(pageNo, pageSize);
        IPage<PurchaseEsignV3Seals> pageList = purchaseEsignV3SealsService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 分页列表查询
     *
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/getSignSeal")
    @RequiresPermissions("esign#purchaseEsignSeals:list")
    public Result<?> getSignSeal(@RequestParam(name = "orgId", required = false) String orgId,
                                 @RequestParam(name = "psnId") String psnId,
                                 @RequestParam(name = "keyWord", required = false) String keyWord,
                                 @RequestParam(name = "sealType") String sealType,
                                 @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                 @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                 HttpServletRequest req) {
        // psnId and sealType are required, so Spring rejects a request missing either before this
        // method runs. orgId and keyWord may arrive as null. The service receives sealType before
        // keyWord, in a different order from the parameter list.
        Page<PurchaseEsignV3Seals> page = new Page<PurchaseEsignV3Seals>(pageNo, pageSize);
        IPage<PurchaseEsignV3Seals> pageList = purchaseEsignV3SealsService.getSignSeal(page, orgId, psnId, sealType ,keyWord);
        return Result.ok(pageList);
    }


    /**
     * 添加
     *
     * @param purchaseEsignV3Seals
     * @return
     */
    @AutoLog(value = "E签宝V3（印章）-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("esignV3#purchaseEsignV3Seals:add")
    public Result<?> add(@RequestBody PurchaseEsignV3Seals purchaseEsignV3Seals) {
        purchaseEsignV3SealsService.add(purchaseEsignV3Seals);
        // The same object is sent back, so any fields the service set on it during add appear in
        // the response.
        return Result.ok(purchaseEsignV3Seals);
    }

    /**
     * 编辑
     * 3-已更新
     *
     * @param purchaseEsignV3Seals
     * @return
     */
    @AutoLog(value = "E签宝V3（印章）-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("esignV3#purchaseEsignV3Seals:add")
    public Result<?> edit(@RequestBody PurchaseEsignV3Seals purchaseEsignV3Seals) {
        purchaseEsignV3SealsService.edit(purchaseEsignV3Seals);
        // Replies with the shared success result for code 3, which the Javadoc marks as updated.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "E签宝V3（印章）-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("esignV3#purchaseEsignV3Seals:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        purchaseEsignV3SealsService.delete(id);
        // Both single and batch delete reply with success code 4.
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "E签宝V3（印章）-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("esignV3#purchaseEsignV3Seals:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // The ids are split on commas without trimming. "a,b" gives [a, b], and an empty string
        // gives a single empty id.
        List<String> idList = Arrays.asList(ids.split(","));
        purchaseEsignV3SealsService.deleteBatch(idList);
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
    @RequiresPermissions("esignV3#purchaseEsignV3Seals:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        PurchaseEsignV3Seals purchaseEsignV3Seals = purchaseEsignV3SealsService.getById(id);
        return Result.ok(purchaseEsignV3Seals);
    }


    /**
     * 上传E签宝
     *
     * @param id
     * @return
     */
    @AutoLog(value = "签章管理-上传E签宝")
    @ApiOperation(value = "上传E签宝", notes = "上传E签宝")
    @GetMapping(value = "/uploadToEsign")
    @RequiresPermissions("esignV3#purchaseEsignV3Seals:add")
    public Result<?> uploadToEsign(@RequestParam(value = "id") String id) {
        // Editing and uploading use the same add permission. The response carries no data.
        purchaseEsignV3SealsService.uploadToEsign(id);
        return Result.ok();
    }


    /**
     * 授权
     *
     * @param sealsAuthRq
     * @return
     */
    @PostMapping(value = "/auth")
    @ApiOperation(value = "授权", notes = "授权")
    @RequiresPermissions("esignV3#purchaseEsignV3Seals:auth")
    public Result<?> auth(@RequestBody SealsAuthRq sealsAuthRq) {
        // The response carries no data; any result of the grant stays inside the service.
        purchaseEsignV3SealsService.auth(sealsAuthRq);
        return Result.ok();
    }

    /**
     * No permission annotation guards this endpoint, so any request that reaches this path is
     * passed to processCallback.
     */
    @PostMapping(value = "/noToken/callback")
    public Result<?> callback(@RequestBody JSONObject jsonObject) {
        // The body is logged and passed on as a raw JSONObject; reading its fields is left to
        // processCallback.
        log.info("receive purchase seal callback:{}", jsonObject.toJSONString());
        purchaseEsignV3SealsService.processCallback(jsonObject);
        return Result.ok();
    }

    /**
     * 跨企业授权
     * @param rq
     * @return
     */
    @PostMapping(value = "/orgAuth")
    @ApiOperation(value = "跨企业授权", notes = "跨企业授权")
    @RequiresPermissions("esignV3#purchaseEsignV3Seals:auth")
    public Result<?> orgAuth(@RequestBody SealsOrgAuthRq rq){
        // Unlike auth, this returns the seal record the service produces for the
        // cross-organization grant. It shares the auth permission with the single-organization
        // endpoint.
        PurchaseEsignV3Seals purchaseEsignV3Seals = purchaseEsignV3SealsService.orgAuth(rq);
        return Result.ok(purchaseEsignV3Seals);
    }
}
