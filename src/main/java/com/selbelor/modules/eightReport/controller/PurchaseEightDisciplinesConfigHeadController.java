/*
 * Serves REST endpoints for 8D standard configuration heads and their child grading rows. Writes
 * and deletes go through the head service's saveMain, updateMain, delMain and delBatchMain. Writes
 * take a VO holding the head fields plus the child list: the head fields are copied onto a new
 * entity, and the list is passed beside it. Single reads fetch the head by id and the children by
 * that same id as their main id, then merge both into one VO. The list endpoint pages heads only,
 * without children.
 */
package com.selbelor.modules.eightReport.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesConfigGrad;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesConfigHead;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesConfigGradService;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesConfigHeadService;
import com.selbelor.modules.eightReport.vo.PurchaseEightDisciplinesConfigHeadVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 8D标准配置头
 */
@RestController
@RequestMapping("/eightReport/purchaseEightDisciplinesConfigHead")
@Api(tags = "8D标准配置头")
public class PurchaseEightDisciplinesConfigHeadController extends BaseController<PurchaseEightDisciplinesConfigHead, PurchaseEightDisciplinesConfigHeadService> {

    private static final Logger log = LoggerFactory.getLogger(PurchaseEightDisciplinesConfigHeadController.class);

    /**
     * Injected on its own, apart from the service type given to BaseController, and used for every
     * head operation here.
     */
    @Autowired
    private PurchaseEightDisciplinesConfigHeadService purchaseEightDisciplinesConfigHeadService;

    /**
     * Used here only to read child grading rows by their head id, in queryById and in the
     * child-only endpoint.
     */
    @Autowired
    private PurchaseEightDisciplinesConfigGradService purchaseEightDisciplinesConfigGradService;

    /**
     * 分页列表查询
     *
     * @param purchaseEightDisciplinesConfigHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(PurchaseEightDisciplinesConfigHead purchaseEightDisciplinesConfigHead, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
        // The wrapper is built from the bound entity together with the full request parameter map,
        // so pageNo and pageSize also reach QueryGenerator.
        QueryWrapper<PurchaseEightDisciplinesConfigHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseEightDisciplinesConfigHead, req.getParameterMap());
        // Pages count from 1. The defaults, pageNo 1 and pageSize 10, give the first ten rows;
        // pageNo 3 with pageSize 10 gives rows 21 to 30.
        Page<PurchaseEightDisciplinesConfigHead> page = new Page<PurchaseEightDisciplinesConfigHead>(pageNo, pageSize);
        IPage<PurchaseEightDisciplinesConfigHead> pageList = purchaseEightDisciplinesConfigHeadService.page(page, queryWrapper);

        return Result.ok(pageList);
    }

    /**
     * 8D标准配置头 添加
     *
     * @param purchaseEightDisciplinesConfigHeadPage
     * @return
     */
    @AutoLog(busModule = "8D标准配置头", value = "添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody PurchaseEightDisciplinesConfigHeadVO purchaseEightDisciplinesConfigHeadPage) {
        PurchaseEightDisciplinesConfigHead purchaseEightDisciplinesConfigHead = new PurchaseEightDisciplinesConfigHead();
        // copyProperties copies only properties whose names and types match. The VO's child list
        // is therefore handed to saveMain as a separate argument.
        BeanUtils.copyProperties(purchaseEightDisciplinesConfigHeadPage, purchaseEightDisciplinesConfigHead);
        purchaseEightDisciplinesConfigHeadService.saveMain(purchaseEightDisciplinesConfigHead, purchaseEightDisciplinesConfigHeadPage.getPurchaseEightDisciplinesConfigGradList());
        // The reply carries the head entity object that was passed to saveMain, not the incoming
        // VO.
        return Result.ok(purchaseEightDisciplinesConfigHead);
    }

    /**
     * 8D标准配置头 编辑
     *
     * @param purchaseEightDisciplinesConfigHeadPage
     * @return
     */
    @AutoLog(busModule = "8D标准配置头", value = "编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody PurchaseEightDisciplinesConfigHeadVO purchaseEightDisciplinesConfigHeadPage) {
        PurchaseEightDisciplinesConfigHead purchaseEightDisciplinesConfigHead = new PurchaseEightDisciplinesConfigHead();
        BeanUtils.copyProperties(purchaseEightDisciplinesConfigHeadPage, purchaseEightDisciplinesConfigHead);
        // Same split as add: the copied head fields and the VO's child list go to updateMain. The
        // reply is a generic success result rather than the saved data.
        purchaseEightDisciplinesConfigHeadService.updateMain(purchaseEightDisciplinesConfigHead, purchaseEightDisciplinesConfigHeadPage.getPurchaseEightDisciplinesConfigGradList());
        return commonSuccessResult(3);
    }

    /**
     * 8D标准配置头 删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "8D标准配置头", value = "通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Deletes through delMain using only the head id, and replies with the same success code
        // as deleteBatch.
        purchaseEightDisciplinesConfigHeadService.delMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 8D标准配置头 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(busModule = "8D标准配置头", value = "批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // ids is split on commas with no trimming, so "a,b,c" becomes [a, b, c] while "a, b" keeps
        // a leading space in " b". Arrays.asList gives a fixed-size list.
        this.purchaseEightDisciplinesConfigHeadService.delBatchMain(Arrays.asList(ids.split(",")));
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
        // The id must belong to an existing head. Spring's copyProperties rejects a null source,
        // so a null from getById fails on the next copy.
        PurchaseEightDisciplinesConfigHead purchaseEightDisciplinesConfigHead = purchaseEightDisciplinesConfigHeadService.getById(id);
        //TODO 一对多借用VO转化输出
        PurchaseEightDisciplinesConfigHeadVO purchaseEightDisciplinesConfigHeadVO = new PurchaseEightDisciplinesConfigHeadVO();
        // Copying happens before the child lookup, so the VO's child list is then set from the
        // query rather than from any copied value.
        BeanUtils.copyProperties(purchaseEightDisciplinesConfigHead, purchaseEightDisciplinesConfigHeadVO);
        //查询子表表体
        List<PurchaseEightDisciplinesConfigGrad> purchaseEightDisciplinesConfigGradList = purchaseEightDisciplinesConfigGradService.selectByMainId(id);
        purchaseEightDisciplinesConfigHeadVO.setPurchaseEightDisciplinesConfigGradList(purchaseEightDisciplinesConfigGradList);

        return Result.ok(purchaseEightDisciplinesConfigHeadVO);
    }

    /**
     * 通过8D标准配置头id查询8D标准配置评分细则
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过8D标准配置头id查询8D标准配置评分细则", notes = "通过8D标准配置头id查询8D标准配置评分细则")
    @GetMapping(value = "/queryPurchaseEightDisciplinesConfigGradByMainId")
    public Result<?> queryPurchaseEightDisciplinesConfigGradListByMainId(@RequestParam(name = "id") String id) {
        // Lets a client load the grading rows alone, with the same selectByMainId lookup that
        // queryById uses for its child list.
        List<PurchaseEightDisciplinesConfigGrad> purchaseEightDisciplinesConfigGradList = purchaseEightDisciplinesConfigGradService.selectByMainId(id);

        return Result.ok(purchaseEightDisciplinesConfigGradList);
    }

}
