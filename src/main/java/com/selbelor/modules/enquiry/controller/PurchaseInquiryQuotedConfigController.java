/*
 * REST endpoints for inquiry quotation configuration records. They cover paged listing, add, edit,
 * delete by id, lookup by id, and matching a list of DTOs against quote strategies. Each handler
 * checks a Shiro permission and then delegates to the `service` inherited from `BaseController`.
 * Listing and strategy matching share the same `list` permission. Only the id lookup in this
 * controller adds the current tenant as a filter itself.
 */
package com.selbelor.modules.enquiry.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.enquiry.api.dto.PurchaseInquiryQuotedConfigDTO;
import com.selbelor.modules.enquiry.entity.PurchaseInquiryQuotedConfig;
import com.selbelor.modules.enquiry.service.PurchaseInquiryQuotedConfigService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.List;
import java.util.Map;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * The generic arguments bind the inherited `service` field to
 * `PurchaseInquiryQuotedConfigService`, which is why the handlers can call `add`, `edit` and
 * `autoLoadQuotePriceWay` on it.
 */
@Tag(name= "询价报价配置")
@RestController
@RequestMapping("/enquiry/purchaseInquiryQuotedConfig")
public class PurchaseInquiryQuotedConfigController extends BaseController<PurchaseInquiryQuotedConfig,PurchaseInquiryQuotedConfigService> {

    /**
     * 分页列表查询
     * @param config
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary="分页列表查询", description="分页列表查询")
    @GetMapping("/list")
    @RequiresPermissions("enquiry#purchaseInquiryQuotedConfig:list")
    public Result<?> queryPageList(PurchaseInquiryQuotedConfig config,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req){
        // Query conditions come from both the entity bound from request parameters and the raw
        // parameter map, so filter criteria are taken straight from the query string.
        QueryWrapper<PurchaseInquiryQuotedConfig> queryWrapper = QueryGenerator.initQueryWrapper(config, req.getParameterMap());
        // MyBatis-Plus pages are 1-based. With no parameters sent, the defaults give page 1 of
        // size 10, which returns the first ten matching rows.
        Page<PurchaseInquiryQuotedConfig> page = new Page<>(pageNo, pageSize);
        // The returned `IPage` carries the page's records along with the total count and page
        // metadata, and the whole object is sent back to the caller.
        IPage<PurchaseInquiryQuotedConfig> pageList = service.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     * @param purchaseInquiryQuotedConfig
     * @return
     */
    @AutoLog(value = "询价报价配置-添加")
    @Operation(summary="添加", description="添加")
    @PostMapping(value = "/add")
    @SrmValidated
    @RequiresPermissions("enquiry#purchaseInquiryQuotedConfig:add")
    public Result<?> add(@RequestBody PurchaseInquiryQuotedConfig purchaseInquiryQuotedConfig) {
        // The same instance passed to `service.add` is returned, so any fields the service sets on
        // it during the add appear in the response.
        service.add(purchaseInquiryQuotedConfig);
        return Result.ok(purchaseInquiryQuotedConfig);
    }

    /**
     * 编辑
     * @param purchaseOrderPermissionConfig
     * @return
     */
    @AutoLog(value = "询价报价配置-编辑")
    @Operation(summary="编辑", description="编辑")
    @PostMapping(value = "/edit")
    @SrmValidated
    @RequiresPermissions("enquiry#purchaseInquiryQuotedConfig:edit")
    public Result<?> edit(@RequestBody PurchaseInquiryQuotedConfig purchaseOrderPermissionConfig) {
        // As with add, the submitted object is echoed back after `service.edit` has run on it.
        service.edit(purchaseOrderPermissionConfig);
        return Result.ok(purchaseOrderPermissionConfig);
    }

    /**
     * 通过id删除
     * @param id
     * @return
     */
    @AutoLog(value = "询价报价配置-通过id删除")
    @Operation(summary="通过id删除", description="通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("enquiry#purchaseInquiryQuotedConfig:delete")
    public Result<?> delete(@RequestParam(name="id",required=true) String id) {
        service.removeById(id);
        return this.commonSuccessResult(4);
    }

    /**
     * 匹配询价报价策略
     * @param configDtoList
     * @return
     */
    @Operation(summary="匹配询价报价策略", description="匹配询价报价策略")
    @PostMapping(value = "/autoLoadQuotePriceWay")
    @RequiresPermissions("enquiry#purchaseInquiryQuotedConfig:list")
    public Result<?> autoLoadQuotePriceWay(@RequestBody List<PurchaseInquiryQuotedConfigDTO> configDtoList) {
        // The service maps the submitted DTO list to a String-to-String map, which is returned as
        // it stands.
        Map<String,String> result = service.autoLoadQuotePriceWay(configDtoList);
        return Result.ok(result);
    }
    /**
     * 通过id查询
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询", description =  "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("enquiry#purchaseInquiryQuotedConfig:queryById")
    public Result<?> queryById(@RequestParam(name="id", required=true) String id) {
        // The condition matches both the id and `els_account` equal to the tenant from
        // `TenantContext`. A record belonging to another tenant therefore yields null, and the
        // response is ok with a null body. MyBatis-Plus `getOne` raises an error if more than one
        // row matches.
        PurchaseInquiryQuotedConfig config = service.getOne(new QueryWrapper<PurchaseInquiryQuotedConfig>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        return Result.ok(config);
    }

}
