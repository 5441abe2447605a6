/*
 * REST endpoints for cost BOM configuration heads and their item rows, built on the shared base
 * controller. The base controller's service handles heads, and a second service reads item rows.
 * Edit, delete, invalid and item lookup first use belongsToTenant to check that the head id exists
 * under the current tenant. When the check fails they skip the work without raising an error. Edit
 * ends by calling queryById, so its response is the head reloaded together with its items.
 */
package com.selbelor.modules.cost.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.cost.entity.PurchaseCostHead;
import com.selbelor.modules.cost.entity.PurchaseCostItem;
import com.selbelor.modules.cost.service.PurchaseCostHeadService;
import com.selbelor.modules.cost.service.PurchaseCostItemService;
import com.selbelor.modules.cost.vo.PurchaseCostHeadVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Collections;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 成本BOM配置
 */
@Slf4j
@RestController
@RequestMapping("/cost/purchaseCostHead")
@Tag(name="成本BOM配置")
public class PurchaseCostHeadController extends BaseController<PurchaseCostHead, PurchaseCostHeadService> {

    /**
     * In this controller it is used only to read item rows by head id. Items are saved, updated
     * and deleted through the head service's main-record methods.
     */
    @Autowired
    private PurchaseCostItemService purchaseCostItemService;

    /**
     * 分页列表查询
     * @param costHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("cost#purchaseCostHead:list")
    public Result<?> queryPageList(PurchaseCostHead costHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator builds conditions from the bound head fields plus the raw request
        // parameters. pageNo and pageSize default to 1 and 10, so page 2 with size 10 covers rows
        // 11 to 20.
        QueryWrapper<PurchaseCostHead> queryWrapper = QueryGenerator.initQueryWrapper(costHead, req.getParameterMap());
        Page<PurchaseCostHead> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseCostHead> pageList = this.service.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     * @param headVO
     * @return
     */
    @AutoLog(busModule = "成本BOM配置", value = "添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @SrmValidated
    @RequiresPermissions("cost#purchaseCostHead:add")
    public Result<?> add(@RequestBody PurchaseCostHeadVO headVO) {
        PurchaseCostHead costHead = new PurchaseCostHead();
        BeanUtils.copyProperties(headVO, costHead);
        // The account comes from the base controller and overwrites any value copied from the
        // request body, so the stored owner is the caller's tenant.
        costHead.setBusAccount(super.getTenantId());
        // Result returns the same object that was passed to the service, so any fields the service
        // fills in appear in the response.
        service.saveMain(costHead, headVO.getPurchaseCostItemList());
        return Result.ok(costHead);
    }

    /**
     * 编辑
     * @param headVO
     * @return
     */
    @AutoLog(busModule = "成本BOM配置", value = "编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @SrmValidated
    @RequiresPermissions("cost#purchaseCostHead:edit")
    public Result<?> edit(@RequestBody PurchaseCostHeadVO headVO) {
        PurchaseCostHead costHead = new PurchaseCostHead();
        BeanUtils.copyProperties(headVO, costHead);
        // If the id is null, unknown or belongs to another tenant, the update is skipped without
        // an error, and the response still comes from queryById.
        if (belongsToTenant(costHead.getId())) {
            service.updateMain(costHead, headVO.getPurchaseCostItemList());
        }
        String id = costHead.getId();
        // The head is reloaded from the database instead of echoing the input, so the caller sees
        // what was actually stored.
        return this.queryById(id);
    }

    /**
     * 通过id删除
     * @param id
     * @return
     */
    @AutoLog(busModule = "成本BOM配置", value = "通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("cost#purchaseCostHead:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Delete and invalid both return a success result even when the ownership check fails and
        // nothing changes. The integer passed to commonSuccessResult is interpreted by the base
        // controller.
        if (belongsToTenant(id)) {
            service.deleteMain(id);
        }
        return commonSuccessResult(4);
    }

    /**
     * 失效
     * @param id
     * @return
     */
    @AutoLog(busModule = "成本BOM配置", value = "失效")
    @Operation(summary = "失效", description = "失效")
    @GetMapping(value = "/invalid")
    @RequiresPermissions("cost#purchaseCostHead:invalid")
    public Result<?> invalid(@RequestParam(name = "id") String id) {
        if (belongsToTenant(id)) {
            service.invalid(id);
        }
        return commonSuccessResult(3);
    }

    /**
     * 编辑页面查询id查询
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("cost#purchaseCostHead:queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // The lookup filters on both id and the current tenant's els_account, so a head owned by
        // another tenant is not found here.
        PurchaseCostHead dbHead = (PurchaseCostHead) service.getOne(new QueryWrapper<PurchaseCostHead>().eq("id",id)
                                                                                                         .eq("els_account", TenantContext.getTenant()));
        PurchaseCostHeadVO headVO = new PurchaseCostHeadVO();
        BeanUtils.copyProperties(dbHead, headVO);
        // Item rows are fetched by the requested id itself and are not filtered by tenant.
        List<PurchaseCostItem> costItemList = purchaseCostItemService.selectByMainId(id);
        headVO.setPurchaseCostItemList(costItemList);
        return Result.ok(headVO);
    }

    /**
     * 通过成本BOM配置id查询
     * @param id
     * @return
     */
    @Operation(summary = "通过成本BOM配置id查询成本BOM配置行", description = "通过成本BOM配置id查询成本BOM配置行")
    @GetMapping(value = "/queryPurchaseCostItemByMainId")
    @RequiresPermissions("cost#purchaseCostHead:queryById")
    public Result<?> queryPurchaseCostItemListByMainId(@RequestParam(name = "id") String id) {
        // An unknown head id and another tenant's head id both yield an empty list rather than an
        // error, so callers cannot tell the two cases apart.
        if (!belongsToTenant(id)) {
            return Result.ok(Collections.emptyList());
        }
        List<PurchaseCostItem> purchaseCostItemList = purchaseCostItemService.selectByMainId(id);
        return Result.ok(purchaseCostItemList);
    }

    /**
     * A null id returns false without a query. Otherwise the result is true only when a head with
     * that id exists under TenantContext's current tenant; for example, a head owned by tenant X,
     * checked while tenant Y is active, gives false.
     */
    private boolean belongsToTenant(String id) {
        return id != null && service.getOne(new QueryWrapper<PurchaseCostHead>().eq("id", id)
                                                                               .eq("els_account", TenantContext.getTenant())) != null;
    }

}
