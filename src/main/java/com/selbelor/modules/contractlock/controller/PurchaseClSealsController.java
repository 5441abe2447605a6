/*
 * Manages purchaser-side seal records for contract-lock through paged listing, create, edit,
 * delete, detail, pushing a seal to the remote side, refreshing all seals and an unauthenticated
 * review callback. Reads and writes go through MyBatis-Plus wrappers or directly to
 * PurchaseClSealsService. The callback checks the same MD5-of-timestamp-plus-secret signature as
 * the personal-info callback, but it does not decrypt anything. Instead it assembles a
 * ClCallback.Seals from the plain form fields result, applyId and detail. The secret key is read
 * from IpaasConfig on each callback.
 */
package com.selbelor.modules.contractlock.controller;

import cn.hutool.core.lang.Assert;
import cn.hutool.crypto.digest.MD5;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.IpaasConfig;
import com.selbelor.modules.electronsign.contractlock.entity.PurchaseClSeals;
import com.selbelor.modules.electronsign.contractlock.service.PurchaseClSealsService;
import com.selbelor.modules.electronsign.contractlock.vo.ClCallback;
import com.selbelor.modules.electronsign.contractlock.vo.PurchaseClSealsVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Map;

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
 * 印章管理
 */
@Api(tags = "印章管理")
@RestController
@RequestMapping("/contractLock/purchaseClSeals")
public class PurchaseClSealsController extends BaseController<PurchaseClSeals, PurchaseClSealsService> {
    /**
     * Used only by the callback to log the incoming parameters.
     */
    private static final Logger log = LoggerFactory.getLogger(PurchaseClSealsController.class);

    /**
     * The service that BaseController is typed on, and it carries all persistence, push, refresh
     * and callback handling.
     */
    @Autowired
    private PurchaseClSealsService purchaseClSealsService;

    /**
     * Supplies the "contract-lock.secretkey" value for callback verification.
     */
    @Autowired
    private IpaasConfig ipaasConfig;

    /**
     * 分页列表查询
     *
     * @param purchaseClSeals
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("contractLock#purchaseSeals:list")
    @PermissionDataView(businessType = "contractLock")
    public Result<?> queryPageList(PurchaseClSeals purchaseClSeals,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Every condition comes from the bound entity and the request parameters, and unlike the
        // personal-info list there is no extra role handling.
        QueryWrapper<PurchaseClSeals> queryWrapper = QueryGenerator.initQueryWrapper(purchaseClSeals, req.getParameterMap());
        // Page defaults are 1 and 10, so pageNo=3 with pageSize=10 covers rows 21 to 30.
        Page<PurchaseClSeals> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseClSeals> pageList = purchaseClSealsService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param purchaseClSeals
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "契约锁-采方印章管理", value = "添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("contractLock#purchaseSeals:add")
    public Result<?> add(@RequestBody PurchaseClSeals purchaseClSeals) {
        // The same object passed to the service is returned, carrying whatever the service set on
        // it.
        purchaseClSealsService.add(purchaseClSeals);
        return Result.ok(purchaseClSeals);
    }

    /**
     * 编辑
     *
     * @param purchaseClSeals
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "契约锁-采方印章管理", value = "编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("contractLock#purchaseSeals:add")
    public Result<?> edit(@RequestBody PurchaseClSeals purchaseClSeals) {
        // Edit, push and refresh are all guarded by the purchaseSeals:add permission, not by
        // separate ones.
        purchaseClSealsService.edit(purchaseClSeals);
        // Returns the base controller's standard success result rather than the entity.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "契约锁-采方印章管理", value = "通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("contractLock#purchaseSeals:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        purchaseClSealsService.delete(id);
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
    @RequiresPermissions("contractLock#purchaseSeals:detail")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Returns a display VO built by the service rather than the raw entity.
        PurchaseClSealsVo vo=purchaseClSealsService.getByIdShow(id);
        return Result.ok(vo);
    }

    /**
     * 推送到接口方
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "契约锁-采方印章管理", value = "推送")
    @ApiOperation(value = "推送到接口方", notes = "推送到接口方")
    @GetMapping(value = "/push")
    @RequiresPermissions("contractLock#purchaseSeals:add")
    public Result<?> push(@RequestParam(name = "id") String id) {
        // An unknown id gives null from getById, and that null is passed straight to push.
        PurchaseClSeals purchaseClSeals = purchaseClSealsService.getById(id);
        purchaseClSealsService.push(purchaseClSeals);
        // Returns the entity loaded before the push, together with any changes push made to that
        // same instance.
        return Result.ok(purchaseClSeals);
    }


    /**
     * 刷新印章
     *
     * @return
     */
    @ApiOperation(value = "刷新印章", notes = "刷新印章")
    @GetMapping(value = "/refresh")
    @RequiresPermissions("contractLock#purchaseSeals:add")
    public Result<?> refresh() {
        // Takes no arguments, so the whole refresh is decided inside the service.
        purchaseClSealsService.refresh();
        return Result.ok();
    }

    /**
     * 印章审核回调
     *
     * @param params
     */
    @AutoLog(busModule = "契约锁-采方印章管理", value = "印章审核回调")
    @ApiOperation(value = "印章审核回调", notes = "印章审核回调")
    @PostMapping(value = "/noToken/callback")
    public void callback(@RequestParam Map<String, String> params) {
        // Logged before the signature check, so invalid requests are recorded too.
        log.info("契约锁-purchase-印章审核回调:{}", params);
        String signature = params.get("signature");
        String timestamp = params.get("timestamp");
        String secretKey = (String) ipaasConfig.getConfig().get("contract-lock.secretkey");
        // 签名须等于 MD5(timestamp + secretKey)
        String md5Signature = MD5.create().digestHex(timestamp + secretKey);
        // The computed digest is the receiver here, so a missing signature parameter just fails
        // the assertion, which throws and stops processing.
        Assert.isTrue(md5Signature.equals(signature), I18nUtil.translate("i18n_field_uhVV_4678aea2", "非法请求"));
        ClCallback.Seals seals = new ClCallback.Seals();
        seals.setResult(params.get("result"));
        seals.setApplyId(params.get("applyId"));
        // The detail parameter carries JSON text, which fastjson maps onto ClCallback.Detail.
        seals.setDetail(JSON.parseObject(params.get("detail"), ClCallback.Detail.class));
        // No exceptions are caught here, so any failure in handling the callback propagates out of
        // the endpoint.
        purchaseClSealsService.handleCallBack(seals);
    }
}
