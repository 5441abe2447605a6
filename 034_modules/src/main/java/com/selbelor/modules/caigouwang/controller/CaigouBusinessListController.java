/*
 * REST endpoints for business-opportunity records. Listing first calls handleData with the
 * incoming filter and paging and ignores its failures. It then pages every column of the stored
 * rows, filtered by the entity and the request parameters. Add, edit and delete go straight to
 * service methods, and lookup by id is limited to the current tenant's els_account.
 */
package com.selbelor.modules.caigouwang.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.caigouwang.entity.CaigouBusinessList;
import com.selbelor.modules.caigouwang.service.CaigouBusinessListService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 采购网商机列表
 */
@Api(tags = "采购网商机列表")
@RestController
@RequestMapping("/caigouwang/caigouBusinessList")
public class CaigouBusinessListController extends BaseController<CaigouBusinessList, CaigouBusinessListService> {

    private static final Logger log = LoggerFactory.getLogger(CaigouBusinessListController.class);
    @Autowired
    private CaigouBusinessListService caigouBusinessListService;

    /**
     * 分页列表查询
     *
     * @param caigouBusinessList
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(CaigouBusinessList caigouBusinessList,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // A failure in handleData is only logged, so the page is still served from the rows
        // already stored.
        try {
            caigouBusinessListService.handleData(caigouBusinessList,pageNo,pageSize);
        }catch (Exception e){
            log.error("采购网商机数据抓取异常",e);
        }
        // The filter is built by QueryGenerator from the bound entity's fields and the raw request
        // parameters; no column list is set, so every column is read.
        QueryWrapper<CaigouBusinessList> queryWrapper = QueryGenerator.initQueryWrapper(caigouBusinessList, req.getParameterMap());
        // pageNo and pageSize default to 1 and 10; pageNo 2 with pageSize 10 requests rows 11 to
        // 20.
        Page<CaigouBusinessList> page = new Page<CaigouBusinessList>(pageNo, pageSize);
        IPage<CaigouBusinessList> pageList = caigouBusinessListService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param caigouBusinessList
     * @return
     */
    @AutoLog("采购网商机列表-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody CaigouBusinessList caigouBusinessList) {
        // Returns the same instance after saving, so any values the service sets on it reach the
        // caller.
        caigouBusinessListService.saveCaigouBusinessList(caigouBusinessList);
        return Result.ok(caigouBusinessList);
    }

    /**
     * 编辑
     *
     * @param caigouBusinessList
     * @return
     */
    @AutoLog("采购网商机列表-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody CaigouBusinessList caigouBusinessList) {
        // Replies with commonSuccessResult rather than the edited entity.
        caigouBusinessListService.updateCaigouBusinessList(caigouBusinessList);
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog("采购网商机列表-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        caigouBusinessListService.delCaigouBusinessList(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog("采购网商机列表-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Splits on commas with no trimming: "x,y" gives [x, y], and a trailing comma adds no
        // empty id.
        List<String> idList = Arrays.asList(ids.split(","));
        caigouBusinessListService.delBatchCaigouBusinessList(idList);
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
        // Both id and els_account must match, so an id from another tenant gives a null body
        // inside Result.ok.
        CaigouBusinessList caigouBusinessList = caigouBusinessListService.getOne(new QueryWrapper<CaigouBusinessList>()
                .eq("id", id)
                .eq("els_account", TenantContext.getTenant()));
        return Result.ok(caigouBusinessList);
    }

}
