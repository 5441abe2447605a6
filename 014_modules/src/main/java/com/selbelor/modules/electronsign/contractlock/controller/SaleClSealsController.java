/*
 * REST endpoints for supplier seal records in electronic signing. Both paged lists build filters
 * from the entity and request parameters through QueryGenerator and then add an els_account scope
 * for the current tenant; they differ only in the permission they require. CRUD, push and refresh
 * delegate to SaleClSealsService, and queryById returns a view object from getByIdShow rather than
 * the raw entity. A token-free review callback checks an MD5 signature over the timestamp and the
 * configured secret key, then builds a ClCallback.Seals from plain form fields and hands it to the
 * service.
 */
package com.selbelor.modules.electronsign.contractlock.controller;

import cn.hutool.core.lang.Assert;
import cn.hutool.crypto.digest.MD5;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.IpaasConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.electronsign.contractlock.entity.SaleClSeals;
import com.selbelor.modules.electronsign.contractlock.service.SaleClSealsService;
import com.selbelor.modules.electronsign.contractlock.vo.ClCallback;
import com.selbelor.modules.electronsign.contractlock.vo.SaleClSealsVo;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.servlet.http.HttpServletRequest;

import java.util.Map;

import lombok.extern.slf4j.Slf4j;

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
 * @Description: 印章
 */
@Tag(name = "印章管理")
@RestController
@RequestMapping("/contractLock/saleClSeals")
@Slf4j
public class SaleClSealsController extends BaseController<SaleClSeals, SaleClSealsService> {

    /**
     * Handles persistence plus the push, refresh and callback work; the controller only adapts
     * requests to it.
     */
    @Autowired
    private SaleClSealsService saleClSealsService;
    /**
     * Provides the "contract-lock.secretkey" entry that callback reads on each call.
     */
    @Autowired
    private IpaasConfig ipaasConfig;

    /**
     * 分页列表查询
     *
     * @param saleClSeals
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("contractLock#sale2Seals:list")
    public Result<?> queryPageList(SaleClSeals saleClSeals, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
            @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
        QueryWrapper<SaleClSeals> queryWrapper = QueryGenerator.initQueryWrapper(saleClSeals, req.getParameterMap());
        Page<SaleClSeals> page = new Page<SaleClSeals>(pageNo, pageSize);
        // The tenant condition is ANDed after the client filters, so results stay inside the
        // current tenant's els_account.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        IPage<SaleClSeals> pageList = saleClSealsService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 分页列表查询
     *
     * @param saleClSeals
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/saleList")
    @RequiresPermissions("contractLock#saleSeals:list")
    public Result<?> querySalePageList(SaleClSeals saleClSeals,
            @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
            HttpServletRequest req) {
        // Same query as queryPageList; only the required permission differs, so both permission
        // holders see the same tenant-scoped rows.
        QueryWrapper<SaleClSeals> queryWrapper = QueryGenerator.initQueryWrapper(saleClSeals, req.getParameterMap());
        Page<SaleClSeals> page = new Page<SaleClSeals>(pageNo, pageSize);
        queryWrapper.eq("els_account", TenantContext.getTenant());
        IPage<SaleClSeals> pageList = saleClSealsService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param saleClSeals
     * @return
     */
    @AutoLog(busModule = "契约锁-供方印章", value = "添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("contractLock#sale2Seals:add")
    public Result<?> add(@RequestBody SaleClSeals saleClSeals) {
        // Responds with the body object after the service call, including anything the service set
        // on it.
        saleClSealsService.add(saleClSeals);
        return Result.ok(saleClSeals);
    }

    /**
     * 编辑
     *
     * @param saleClSeals
     * @return
     */
    @AutoLog(busModule = "契约锁-供方印章", value = "编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("contractLock#sale2Seals:add")
    public Result<?> edit(@RequestBody SaleClSeals saleClSeals) {
        // Unlike add, this returns a generic success result rather than the saved record.
        saleClSealsService.edit(saleClSeals);
        return super.commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "契约锁-供方印章", value = "通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("contractLock#sale2Seals:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        saleClSealsService.delete(id);
        return super.commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions(value = {"contractLock#sale2Seals:detail", "contractLock#saleSeals:detail"}, logical = Logical.OR)
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Returns the view built by getByIdShow, so the response shape can differ from the
        // SaleClSeals entity.
        SaleClSealsVo saleClSeals = saleClSealsService.getByIdShow(id);
        return Result.ok(saleClSeals);
    }

    /**
     * 印章推送
     *
     * @param id
     * @return
     */
    @Operation(summary = "推送到接口方", description = "推送到接口方")
    @AutoLog(busModule = "契约锁-供方印章", value = "推送")
    @GetMapping(value = "/push")
    @RequiresPermissions("contractLock#sale2Seals:add")
    public Result<?> push(@RequestParam(name = "id") String id) {
        // The seal is reloaded from storage by id, so push works on stored values and ignores any
        // client copy.
        SaleClSeals saleClSeals = saleClSealsService.getById(id);
        saleClSealsService.push(saleClSeals);
        return Result.ok(saleClSeals);
    }

    /**
     * 印章刷新
     *
     * @return
     */
    @Operation(summary = "刷新", description = "刷新")
    @GetMapping(value = "/refresh")
    @RequiresPermissions("contractLock#sale2Seals:add")
    public Result<?> refresh() {
        // Takes no id and returns an empty ok; which seals it touches is decided inside the
        // service.
        saleClSealsService.refresh();
        return Result.ok();
    }

    /**
     * 印章审核回调
     *
     * @param params
     */
    @AutoLog(busModule = "契约锁-供方印章", value = "印章审核回调")
    @Operation(summary = "印章审核回调", description = "印章审核回调")
    @PostMapping(value = "/noToken/callback")
    public void callback(@RequestParam Map<String, String> params) {
        // Like the personal callback, this has no permission annotation and relies only on the
        // signature check.
        log.info("契约锁-purchase-印章审核回调:{}", params);
        String signature = params.get("signature");
        String timestamp = params.get("timestamp");
        String secretKey = (String) ipaasConfig.getConfig().get("contract-lock.secretkey");
        // The null check means a missing signature fails the assertion with the translated
        // message; the expected value is MD5 hex of timestamp plus key, e.g. digestHex("tk") for
        // timestamp "t" and key "k".
        Assert.isTrue(signature != null && signature.equals(MD5.create().digestHex(timestamp + secretKey)), I18nUtil.translate("i18n_field_uhVV_4678aea2", "非法请求"));
        // Unlike the personal callback, nothing is decrypted; result and applyId are copied as
        // plain form values.
        ClCallback.Seals seals = new ClCallback.Seals();
        seals.setResult(params.get("result"));
        seals.setApplyId(params.get("applyId"));
        // detail arrives as a JSON string and is parsed with fastjson into ClCallback.Detail
        // before the service sees it.
        seals.setDetail(JSON.parseObject(params.get("detail"),ClCallback.Detail.class));
        saleClSealsService.handleCallBack(seals);
    }

}
