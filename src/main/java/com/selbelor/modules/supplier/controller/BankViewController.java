/*
 * Exposes REST endpoints under /supplier/bankView to page through, add, edit, delete and fetch
 * BankView rows. Each endpoint hands its work to BankViewService and wraps the outcome in Result.
 * Success messages for edit and delete come from the inherited commonSuccessResult.
 */
package com.selbelor.modules.supplier.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.supplier.entity.BankView;
import com.selbelor.modules.supplier.service.BankViewService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "示例银行数据")
@RestController
@RequestMapping("/supplier/bankView")
public class BankViewController extends BaseController<BankView, BankViewService> {

    /**
     * Service behind every endpoint here.
     */
    @Resource
    private BankViewService bankViewService;

    /**
     * 分页列表查询
     *
     * @param bankView
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(BankView bankView,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The filter is built from the bound BankView fields together with the raw request
        // parameters.
        QueryWrapper<BankView> queryWrapper = QueryGenerator.initQueryWrapper(bankView, req.getParameterMap());
        // pageNo and pageSize default to 1 and 10 when the request leaves them out.
        Page<BankView> page = new Page<BankView>(pageNo, pageSize);
        //删除状态
        queryWrapper.eq("isactive", "1");
        // The page is fetched only after the isactive = "1" condition has been appended, so rows
        // with any other flag never appear, whatever the request parameters ask for.
        IPage<BankView> pageList = bankViewService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param bankView
     * @return
     */
    @AutoLog("示例银行数据-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody BankView bankView) {
        // The add logic lives in the service; the controller only passes the body through.
        bankViewService.add(bankView);
        // Returns the same object that was handed to the service, so the response shows whatever
        // the service set on it.
        return Result.ok(bankView);
    }

    /**
     * 编辑
     *
     * @param bankView
     * @return
     */
    @AutoLog("示例银行数据-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody BankView bankView) {
        // The edit runs through the service's edit method, not a plain update.
        bankViewService.edit(bankView);
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog("示例银行数据-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Deletion is done by the service's delete method for the given id.
        bankViewService.delete(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog("示例银行数据-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // The ids string is split on commas, so "a,b" becomes [a, b]; an empty piece such as the
        // middle one in "a,,b" is passed on as an empty string.
        List<String> idList = Arrays.asList(ids.split(","));
        // All collected ids are handed to the service in a single call.
        bankViewService.deleteBatch(idList);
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
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Reads by primary key with no isactive filter, unlike the list endpoint; an id with no
        // row gives Result.ok with a null body.
        BankView bankView = bankViewService.getById(id);
        return Result.ok(bankView);
    }
}
