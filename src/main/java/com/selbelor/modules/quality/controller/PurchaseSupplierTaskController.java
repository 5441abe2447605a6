/*
 * Exposes create, read, update and delete endpoints for supplier task records, each guarded by a
 * Shiro permission string. Listing builds a query wrapper from the bound entity and the raw
 * request parameters and returns one page. Add, edit and delete pass the entity or the ids
 * straight to the service, which holds the persistence rules. The by-id read copies the task into
 * a view object and adds the purchase attachments fetched through the base RPC service.
 */
package com.selbelor.modules.quality.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.quality.entity.PurchaseSupplierTask;
import com.selbelor.modules.quality.service.PurchaseSupplierTaskService;
import com.selbelor.modules.quality.vo.PurchaseSupplierTaskVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: QMS供应商任务表
 */
@Api(tags = "QMS供应商任务表")
@RestController
@RequestMapping("/quality/purchaseSupplierTask")
public class PurchaseSupplierTaskController extends BaseController<PurchaseSupplierTask, PurchaseSupplierTaskService> {
    @Autowired
    private PurchaseSupplierTaskService purchaseSupplierTaskService;
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 分页列表查询
     *
     * @param purchaseSupplierTask
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("quality#purchaseSupplierTask:list")
    public Result<?> queryPageList(PurchaseSupplierTask purchaseSupplierTask,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Conditions come from the fields bound into the entity plus the request parameter map.
        // pageNo starts at 1, and the defaults return the first 10 rows.
        QueryWrapper<PurchaseSupplierTask> queryWrapper = QueryGenerator.initQueryWrapper(purchaseSupplierTask, req.getParameterMap());
        Page<PurchaseSupplierTask> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseSupplierTask> pageList = purchaseSupplierTaskService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param purchaseSupplierTask
     * @return
     */
    @AutoLog("QMS供应商任务表-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("quality#purchaseSupplierTask:add")
    public Result<?> add(@RequestBody PurchaseSupplierTask purchaseSupplierTask) {
        purchaseSupplierTaskService.add(purchaseSupplierTask);
        // Returns the same object that was handed to the service, so any fields the service set on
        // it appear in the response.
        return Result.ok(purchaseSupplierTask);
    }

    /**
     * 编辑
     *
     * @param purchaseSupplierTask
     * @return
     */
    @AutoLog("QMS供应商任务表-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("quality#purchaseSupplierTask:edit")
    public Result<?> edit(@RequestBody PurchaseSupplierTask purchaseSupplierTask) {
        purchaseSupplierTaskService.edit(purchaseSupplierTask);
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog("QMS供应商任务表-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("quality#purchaseSupplierTask:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        purchaseSupplierTaskService.delete(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog("QMS供应商任务表-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("quality#purchaseSupplierTask:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Ids arrive as one comma-separated string, so "a,b,c" becomes [a, b, c]. Trailing empty
        // entries are dropped, so "a,b," gives [a, b], but "a,,b" keeps an empty middle entry. The
        // list is fixed-size and backed by the split array, so adding or removing entries fails.
        List<String> idList = Arrays.asList(ids.split(","));
        purchaseSupplierTaskService.deleteBatch(idList);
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
    @RequiresPermissions("quality#purchaseSupplierTask:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // The task is read by primary key alone and copied into a view object that can also carry
        // the attachment list.
        PurchaseSupplierTask purchaseSupplierTask = purchaseSupplierTaskService.getById(id);
        PurchaseSupplierTaskVO purchaseSupplierTaskVO = SysUtil.copyProperties(purchaseSupplierTask, PurchaseSupplierTaskVO.class);
        // The attachments are kept by the base module and fetched over RPC using the task id, then
        // set on the view object exactly as returned.
        List<PurchaseAttachmentDTO> purchaseAttachmentDTOS = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        purchaseSupplierTaskVO.setAttachmentList(purchaseAttachmentDTOS);
        return Result.ok(purchaseSupplierTaskVO);
    }
}
