/*
 * Serves supplier inventory records: a paged list limited to status values "1" and "2", a refresh
 * action that takes no input, and an Excel export. The list builds its conditions from the bound
 * entity and request parameters, then adds the status restriction. Refresh delegates entirely to
 * PurchaseMaterialInventoryService. Export is handed to BaseController together with a dedicated
 * export implementation class.
 */
package com.selbelor.modules.material.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.material.entity.PurchaseMaterialInventory;
import com.selbelor.modules.material.excel.PurchaseMaterialInventoryExportServiceImpl;
import com.selbelor.modules.material.service.PurchaseMaterialInventoryService;
import com.google.common.collect.Lists;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Map;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
* @Description:    供应商库存管理
*/
@Tag(name="供应商库存管理")
@RestController
@RequestMapping("/material/purchaseMaterialInventory")
public class PurchaseMaterialInventoryController extends BaseController<PurchaseMaterialInventory, PurchaseMaterialInventoryService> {
    /**
     * Injected directly and used by the list and refresh endpoints; export goes through the base
     * controller instead.
     */
    @Autowired
    private PurchaseMaterialInventoryService purchaseMaterialInventoryService;

    /**
     * 分页列表查询
     *
     * @param purchaseMaterialInventory
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("materialInventory#PurchaseMaterialInventory:list")
    public Result<?> queryPageList(PurchaseMaterialInventory purchaseMaterialInventory,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        QueryWrapper<PurchaseMaterialInventory> queryWrapper = QueryGenerator.initQueryWrapper(purchaseMaterialInventory, req.getParameterMap());
        // Added after the generated conditions and joined with AND, so a status filter in the
        // request can only narrow the result further; asking for a status outside "1" and "2"
        // returns no rows.
        queryWrapper.lambda().in(PurchaseMaterialInventory::getStatus, Lists.newArrayList("1",
                "2"));
        // pageNo is 1-based and defaults to 1; pageSize defaults to 10.
        Page<PurchaseMaterialInventory> page = new Page<PurchaseMaterialInventory>(pageNo, pageSize);
        IPage<PurchaseMaterialInventory> pageList = purchaseMaterialInventoryService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    //------------------------------------ 下面是按钮操作部分 -----------------------------------

    /**
     * 刷新
     *
     * @return
     */
    @AutoLog("供应商库存管理-刷新")
    @Operation(summary = "刷新", description = "刷新")
    @PostMapping(value = "/refresh")
    @RequiresPermissions("materialInventory#PurchaseMaterialInventory:refresh")
    public Result<?> refresh() {
        // Takes no parameters, so the scope of the refresh is decided entirely by the service.
        purchaseMaterialInventoryService.refresh();
        // Returns the shared success result with code 4 and no data.
        return commonSuccessResult(4);
    }

    @PostMapping(value = "/exportXls")
    @RequiresPermissions("materialInventory#PurchaseMaterialInventory:export")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // Request parameters and the JSON body map are passed together with the export class to
        // BaseController, which produces the ModelAndView. The status restriction from
        // queryPageList is not applied in this method.
        return super.exportXls(request, object, PurchaseMaterialInventoryExportServiceImpl.class);
    }
}
