/*
 * REST endpoints under /supplier/supplierBankArchive for listing, adding, editing, deleting and
 * fetching bank archive records. Each handler turns request data into a single call on
 * SupplierBankArchiveService and wraps the outcome in a Result. Paging, single and batch delete,
 * and id lookup all go through that service. Success responses for edit and delete come from the
 * inherited commonSuccessResult.
 */
package com.selbelor.modules.supplier.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.supplier.entity.SupplierBankArchive;
import com.selbelor.modules.supplier.service.SupplierBankArchiveService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: NC银行档案
 */
@Api(tags="NC银行档案")
@RestController
@RequestMapping("/supplier/supplierBankArchive")
public class SupplierBankArchiveController extends BaseController<SupplierBankArchive, SupplierBankArchiveService> {
    /**
     * The service is injected here, and every handler in this class calls it through this field.
     */
    @Autowired
    private SupplierBankArchiveService supplierBankArchiveService;

    /**
     * 分页列表查询
     * @param supplierBankArchive
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value="分页列表查询", notes="分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(SupplierBankArchive supplierBankArchive,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filter conditions are built from the bound entity fields and from the raw request
        // parameter map.
        QueryWrapper<SupplierBankArchive> queryWrapper = QueryGenerator.initQueryWrapper(supplierBankArchive, req.getParameterMap());
        // pageNo and pageSize default to 1 and 10 when absent. For example, pageNo=2 with
        // pageSize=10 asks for the second block of ten rows.
        Page<SupplierBankArchive> page = new Page<SupplierBankArchive>(pageNo, pageSize);
        // The returned IPage holds both the records and the paging totals, and the whole object
        // goes back to the client.
        IPage<SupplierBankArchive> pageList = supplierBankArchiveService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     * @param supplierBankArchive
     * @return
     */
    @AutoLog(value = "NC银行档案-添加")
    @ApiOperation(value="添加", notes="添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody SupplierBankArchive supplierBankArchive) {
        supplierBankArchiveService.add(supplierBankArchive);
        // The response holds the same object that was passed to add, so any field the service set
        // on it during add is included.
        return Result.ok(supplierBankArchive);
    }

    /**
     * 编辑
     * @param supplierBankArchive
     * @return
     */
    @AutoLog(value = "NC银行档案-编辑")
    @ApiOperation(value="编辑", notes="编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody SupplierBankArchive supplierBankArchive) {
        supplierBankArchiveService.edit(supplierBankArchive);
        // Edit returns a shared success result from the base controller instead of the edited
        // entity.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     * @param id
     * @return
     */
    @AutoLog(value = "NC银行档案-通过id删除")
    @ApiOperation(value="通过id删除", notes="通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name="id") String id) {
        supplierBankArchiveService.delete(id);
        // Single delete and batch delete build the same success result.
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     * @param ids
     * @return
     */
    @AutoLog(value = "NC银行档案-批量删除")
    @ApiOperation(value="批量删除", notes="批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
        // split drops trailing empty pieces but keeps inner ones. For example, "a,,b," becomes [a,
        // "", b], and an empty ids string gives a list with one empty string. Arrays.asList
        // returns a fixed-size list.
        List<String> idList = Arrays.asList(ids.split(","));
        supplierBankArchiveService.deleteBatch(idList);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     * @param id
     * @return
     */
    @ApiOperation(value="通过id查询", notes="通过id查询")
    @GetMapping("/queryById")
    public Result<?> queryById(@RequestParam(name="id") String id) {
        SupplierBankArchive supplierBankArchive = supplierBankArchiveService.getById(id);
        // A missing id is not treated as an error here: whatever getById returns is wrapped in an
        // ok result.
        return Result.ok(supplierBankArchive);
    }
}
