/*
 * CRUD and export endpoints for disqualified-supplier records. Add, edit, delete and batch delete
 * hand the work to SupplierDisqualificationService and answer with the base controller's results.
 * The paged list builds its filters from the request and can add a fuzzy match on account or
 * supplier name. Export runs through the base controller with the disqualification export service
 * class.
 */
package com.selbelor.modules.supplier.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.supplier.entity.SupplierDisqualification;
import com.selbelor.modules.supplier.excel.SupplierDisqualificationExportServiceImpl;
import com.selbelor.modules.supplier.service.SupplierDisqualificationService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 不合格供应商表单
 */
@Api(tags = "示例公司不合格供应商表单")
@RestController
@RequestMapping("/supplierDisqualification")
public class SupplierDisqualificationController extends BaseController<SupplierDisqualification, SupplierDisqualificationService> {

    @Autowired
    private SupplierDisqualificationService supplierDisqualificationService;

    /**
     * 分页列表查询
     *
     * @param supplierDisqualification
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(SupplierDisqualification supplierDisqualification,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The generic conditions come from the bound entity fields and request parameters. The
        // nameOrEls condition below is added to them.
        QueryWrapper<SupplierDisqualification> queryWrapper = QueryGenerator.initQueryWrapper(supplierDisqualification, req.getParameterMap());

        // Both checks guard against a missing key and a present key with no values before the
        // first value is read.
        if (req.getParameterMap().containsKey("nameOrEls")) {
            if (req.getParameterMap().get("nameOrEls").length > 0) {
                // Only the first value is used; for nameOrEls=ABC, rows match when to_els_account
                // or supplier_name contains ABC.
                String nameOrEls = req.getParameterMap().get("nameOrEls")[0];
                // grouped so the OR does not bypass the other filters
                queryWrapper.and(wrapper -> wrapper.like("to_els_account", nameOrEls).or().like("supplier_name", nameOrEls));
            }
        }
        // pageNo counts from 1 and defaults to 1, with pageSize defaulting to 10.
        Page<SupplierDisqualification> page = new Page<SupplierDisqualification>(pageNo, pageSize);
        IPage<SupplierDisqualification> pageList = supplierDisqualificationService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param supplierDisqualification
     * @return
     */
    @AutoLog(value = "示例公司不合格供应商表单-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody SupplierDisqualification supplierDisqualification) {
        supplierDisqualificationService.add(supplierDisqualification);
        // The response echoes the object passed in, so whatever the service set on it during add
        // is returned to the caller.
        return Result.ok(supplierDisqualification);
    }

    /**
     * 编辑
     *
     * @param supplierDisqualification
     * @return
     */
    @AutoLog(value = "示例公司不合格供应商表单-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody SupplierDisqualification supplierDisqualification) {
        supplierDisqualificationService.edit(supplierDisqualification);
        // Unlike add, edit returns only the base controller's common success result, not the
        // record.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "示例公司不合格供应商表单-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        supplierDisqualificationService.delete(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "示例公司不合格供应商表单-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // Splitting "a,b," yields [a, b], because String.split drops trailing empty strings.
        // Splitting "a,,b" keeps an empty id in the middle.
        List<String> idList = Arrays.asList(ids.split(","));
        supplierDisqualificationService.deleteBatch(idList);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // MyBatis-Plus getById returns null for an unknown id, and that null is passed to
        // Result.ok unchanged.
        SupplierDisqualification supplierDisqualification = supplierDisqualificationService.getById(id);
        return Result.ok(supplierDisqualification);
    }


    /**
     * 导出excel
     *
     * @param request
     * @param object
     */
    @GetMapping(value = "/exportXls")
    @PermissionDataOpt(businessType = "contract", beanClass = SupplierDisqualificationService.class)
    public ModelAndView exportXls(HttpServletRequest request, @RequestParam Map<String, Object> object) {
        // The base controller builds the sheet. The export service class passed in selects the
        // rows and columns for it.
        return super.exportXls(request, object, SupplierDisqualificationExportServiceImpl.class);
    }
}
