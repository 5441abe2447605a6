/*
 * Serves supplier inventory records under /material/purchaseMaterialInventory, with each endpoint
 * guarded by a Shiro permission string. The paged list adds a fixed status restriction on top of
 * the request-derived conditions. Refresh hands its work to the service and returns a result code.
 * Excel export goes through the BaseController export routine, using
 * PurchaseMaterialInventoryExportServiceImpl for the export.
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

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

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
 * @Description: 供应商库存管理
 */
@Api(tags = "供应商库存管理")
@RestController
@RequestMapping("/material/purchaseMaterialInventory")
public class PurchaseMaterialInventoryController extends BaseController<PurchaseMaterialInventory, PurchaseMaterialInventoryService> {
    /**
     * Service used for listing and refreshing; export does not use it directly.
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
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("materialInventory#PurchaseMaterialInventory:list")
    public Result<?> queryPageList(PurchaseMaterialInventory purchaseMaterialInventory,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        QueryWrapper<PurchaseMaterialInventory> queryWrapper = QueryGenerator.initQueryWrapper(purchaseMaterialInventory, req.getParameterMap());
        // The status restriction is ANDed with the conditions built from the request, so only rows
        // with status "1" or "2" are listed; if the request also filters on status, both
        // conditions apply.
        queryWrapper.lambda().in(PurchaseMaterialInventory::getStatus, Lists.newArrayList("1", "2"));
        Page<PurchaseMaterialInventory> page = new Page<>(pageNo, pageSize);
        // For example pageNo 1 with pageSize 10 returns the first 10 matching rows and the total
        // count of the restricted set.
        IPage<PurchaseMaterialInventory> pageList = purchaseMaterialInventoryService.page(page, queryWrapper);
        return Result.ok(pageList);
    }


    /**
     * 刷新
     *
     * @return
     */
    @AutoLog("供应商库存管理-刷新")
    @ApiOperation(value = "刷新", notes = "刷新")
    @PostMapping(value = "/refresh")
    @RequiresPermissions("materialInventory#PurchaseMaterialInventory:refresh")
    public Result<?> refresh() {
        // Refresh takes no input, and the service decides which records are rebuilt; the response
        // carries result code 4.
        purchaseMaterialInventoryService.refresh();
        return commonSuccessResult(4);
    }

    /**
     * 导出excel
     *
     * @param request
     * @param object
     */
    @PostMapping(value = "/exportXls")
    @RequiresPermissions("materialInventory#PurchaseMaterialInventory:export")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // The posted JSON body arrives as a map and is passed unchanged to the base export,
        // together with the export implementation class that produces the spreadsheet.
        return super.exportXls(request, object, PurchaseMaterialInventoryExportServiceImpl.class);
    }

}
