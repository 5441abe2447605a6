/*
 * Exposes VMI inventory records over REST: a tenant-filtered paged list, single and batch deletes,
 * a pull of data from the ERP and a push of chosen records to it. Each endpoint checks a Shiro
 * permission and passes straight to VmiInventoryService. Deletes return the base controller's
 * success result, and the ERP calls return an empty ok result.
 */
package com.selbelor.modules.vmi.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.vmi.entity.VmiInventory;
import com.selbelor.modules.vmi.service.VmiInventoryService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: VMI库存
 */
@Tag(name = "VMI库存")
@RestController
@RequestMapping("/vmi/vmiInventory")
public class VmiInventoryController extends BaseController<VmiInventory, VmiInventoryService> {

    /**
     * Service behind every endpoint here: paging, deletion and the ERP exchange.
     */
    @Autowired
    private VmiInventoryService vmiInventoryService;

    /**
     * 分页列表查询
     *
     * @param vmiInventory
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @AutoLog(value = "VMI库存-分页列表查询")
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("vmiInventory#vmiInventory:list")
    @PermissionDataView(businessType = "vmiBoard")
    public Result<?> queryPageList(VmiInventory vmiInventory,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {

        // Request filters are built first and the els_account equality is appended, so only the
        // current tenant's inventory rows are paged. The data-view aspect is declared with the
        // vmiBoard business type.
        QueryWrapper<VmiInventory> queryWrapper = QueryGenerator.initQueryWrapper(vmiInventory, req.getParameterMap());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        Page<VmiInventory> page = new Page<VmiInventory>(pageNo, pageSize);
        IPage<VmiInventory> pageList = vmiInventoryService.page(page, queryWrapper);
        return Result.ok(pageList);
    }


    @AutoLog(value = "VMI库存-通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("vmiInventory#vmiInventory:delete")
    @PermissionDataOpt(businessType = "vmiBoard", beanClass = VmiInventoryService.class)
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // A single delete carries a data-operation check bound to VmiInventoryService. The batch
        // delete below does not declare one.
        vmiInventoryService.delVmiInventory(id);
        return commonSuccessResult(4);
    }

    @AutoLog(value = "VMI库存-批量删除")
    @Operation(summary = "批量删除", description = "批量删除")
    @RequiresPermissions("vmiInventory#vmiInventory:delete")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // ids is a comma-separated string; for example, "a,b,c" becomes three ids. Arrays.asList
        // returns a fixed-size list backed by the split array, so adding to it or removing from it
        // throws.
        List<String> idList = Arrays.asList(ids.split(","));
        vmiInventoryService.delBatchVmiInventory(idList);
        return commonSuccessResult(4);
    }

    @Operation(summary = "获取ERP数据", description = "获取ERP数据")
    @GetMapping(value = "/getDataByErp")
    @RequiresPermissions(value = "vmiInventory#vmiInventory:getDataByErp")
    public Result<?> getDataByErp() {
        // Takes no parameters, so the service alone decides what to fetch. The endpoint reports
        // success once the call returns without throwing.
        vmiInventoryService.getDataByErp();
        return Result.ok();
    }

    @Operation(summary = "SRM推送到ERP", description = "SRM推送到ERP")
    @GetMapping(value = "/pushDataToErp")
    @RequiresPermissions("vmiInventory#vmiInventory:pushDataToErp")
    public Result<?> pushDataToErp(@RequestParam(value = "ids") String ids) {
        // The ids string is passed through unsplit, so parsing it is left to the service. This
        // differs from deleteBatch, which splits the string here.
        vmiInventoryService.pushDataToErp(ids);
        return Result.ok();
    }
}
