/*
 * Exposes HTTP endpoints for supplier inventory records: a paged, filterable list, deletion and
 * sending by a list of ids, a parameterless refresh, and Excel export. Each handler is guarded by
 * its own Shiro permission string. The list, delete, send and refresh handlers hand their work to
 * SaleMaterialInventoryService, and export goes through the inherited BaseController export with
 * SaleMaterialInventoryExportServiceImpl. The mutating endpoints are also recorded through AutoLog
 * and reply with the base controller's commonSuccessResult rather than returning data.
 */
package com.selbelor.modules.material.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.material.entity.SaleMaterialInventory;
import com.selbelor.modules.material.excel.SaleMaterialInventoryExportServiceImpl;
import com.selbelor.modules.material.service.SaleMaterialInventoryService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.List;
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
 * @Description: 供应商库存管理
 */
@Tag(name = "供应商库存管理")
@RestController
@RequestMapping("/material/saleMaterialInventory")
public class SaleMaterialInventoryController extends BaseController<SaleMaterialInventory, SaleMaterialInventoryService> {

    /**
     * Injected separately even though BaseController is parameterized with the same service type;
     * every handler except export calls through this field.
     */
    @Autowired
    private SaleMaterialInventoryService saleMaterialInventoryService;

    /**
     * 分页列表查询
     *
     * @param saleMaterialInventory
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("materialInventory#SaleMaterialInventory:list")
    public Result<?> queryPageList(SaleMaterialInventory saleMaterialInventory,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Builds the filter from the fields bound onto the entity plus the raw request parameter
        // map, so every query-string parameter is handed to QueryGenerator, not just the entity's
        // fields.
        QueryWrapper<SaleMaterialInventory> queryWrapper = QueryGenerator.initQueryWrapper(saleMaterialInventory, req.getParameterMap());
        // MyBatis-Plus pages are 1-based: pageNo=3 with the default pageSize=10 asks for rows 21
        // to 30 of the filtered result.
        Page<SaleMaterialInventory> page = new Page<>(pageNo, pageSize);
        IPage<SaleMaterialInventory> pageList = saleMaterialInventoryService.page(page, queryWrapper);
        // Returns the whole IPage, so the client receives the records together with the total
        // count and paging metadata.
        return Result.ok(pageList);
    }

    /**
     * 通过id删除
     *
     * @param ids
     * @return
     */
    @AutoLog("供应商库存管理-通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @PostMapping(value = "/delete")
    @RequiresPermissions("materialInventory#SaleMaterialInventory:delete")
    public Result<?> delete(@RequestBody List<String> ids) {
        // The ids arrive as a JSON array in the POST body; how an empty list or an unknown id is
        // handled is decided inside deleteInIds.
        saleMaterialInventoryService.deleteInIds(ids);
        return commonSuccessResult(4);
    }

    /**
     * 发送
     *
     * @param ids
     * @return
     */
    @AutoLog("供应商库存管理-发送")
    @Operation(summary = "通过id发送", description = "通过id发送")
    @PostMapping(value = "/send")
    @RequiresPermissions("materialInventory#SaleMaterialInventory:send")
    public Result<?> send(@RequestBody List<String> ids) {
        saleMaterialInventoryService.send(ids);
        // An exception thrown by the service propagates instead of reaching this line, so the
        // success reply is only sent once the service call has completed.
        return commonSuccessResult(4);
    }

    /**
     * 刷新
     *
     * @return
     */
    @AutoLog("供应商库存管理-刷新")
    @Operation(summary = "刷新", description = "刷新")
    @PostMapping(value = "/refresh")
    @RequiresPermissions("materialInventory#SaleMaterialInventory:refresh")
    public Result<?> refresh() {
        // Takes no request data, so the scope of the refresh is determined entirely inside the
        // service.
        saleMaterialInventoryService.refresh();
        return commonSuccessResult(4);
    }

    /**
     * 导出Excel
     *
     * @param request
     * @param object
     * @return
     */
    @PostMapping(value = "/exportXls")
    @RequiresPermissions("materialInventory#SaleMaterialInventory:export")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // Delegates to the inherited export, passing the request body map through unchanged along
        // with the export implementation class.
        return super.exportXls(request, object, SaleMaterialInventoryExportServiceImpl.class);
    }

}
