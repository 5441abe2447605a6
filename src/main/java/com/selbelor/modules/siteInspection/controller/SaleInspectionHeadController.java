/*
 * Serves the supplier's REST endpoints for inspection records: a paged list, saving and submitting
 * scores, and lookup by id. Each is guarded by a Shiro permission and handed to
 * SaleInspectionHeadService. Unlike the purchaser controller, the list adds no conditions of its
 * own beyond those QueryGenerator takes from the request. It still passes the page's records to
 * setRectification before returning.
 */
package com.selbelor.modules.siteInspection.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.siteInspection.entity.SaleInspectionHead;
import com.selbelor.modules.siteInspection.service.SaleInspectionHeadService;
import com.selbelor.modules.siteInspection.vo.SaleInspectionScoreReqVo;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 供应商方考察单表头
 */
@Slf4j
@RestController
@RequestMapping("/other/saleInspectionHead")
@Tag(name = "供应商考察单表头")
public class SaleInspectionHeadController extends BaseController<SaleInspectionHead, SaleInspectionHeadService> {

    /**
     * Service used by all four handlers.
     */
    @Autowired
    private SaleInspectionHeadService headService;

    /**
     * 分页列表查询
     *
     * @param SaleInspectionHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("saleInspection#saleInspectionHead:list")
    public Result<?> queryPageList(SaleInspectionHead SaleInspectionHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The filter comes only from the bound entity fields and the raw request parameters; no
        // tenant or status condition is added here.
        QueryWrapper<SaleInspectionHead> queryWrapper = QueryGenerator.initQueryWrapper(SaleInspectionHead, req.getParameterMap());
        Page<SaleInspectionHead> page = new Page<SaleInspectionHead>(pageNo, pageSize);
        IPage<SaleInspectionHead> pageList = headService.page(page, queryWrapper);
        // Runs on the current page only, at most pageSize records.
        headService.setRectification(pageList.getRecords());
        return Result.ok(pageList);
    }

    /**
     * 暂存评分
     *
     * @param reqVo
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "采购方考察单表头", value = "暂存评分")
    @Operation(summary = "评分-保存", description = "评分-保存")
    @PostMapping(value = "/saveItemScore")
    @RequiresPermissions("saleInspection#saleInspectionHead:saveItemScore")
    public Result<?> saveItemScore(@RequestBody @Validated SaleInspectionScoreReqVo reqVo) {
        // Saves scores without submitting them; the success result uses code 3 from the base
        // controller.
        headService.saveItemScore(reqVo);
        return commonSuccessResult(3);
    }

    /**
     * Save and submit share the same VO and validation and differ only in permission and service
     * method.
     */
    @SrmValidated
    @AutoLog(busModule = "采购方考察单表头", value = "提交评分")
    @Operation(summary = "评分-保存", description = "评分-提交")
    @PostMapping(value = "/submitItemScore")
    @RequiresPermissions("saleInspection#saleInspectionHead:submit")
    public Result<?> submitItemScore(@RequestBody @Validated SaleInspectionScoreReqVo reqVo) {
        // Returns the same success result as saveItemScore, so clients cannot tell save and submit
        // apart by the response.
        headService.submitItemScore(reqVo);
        return commonSuccessResult(3);
    }


    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("saleInspection#saleInspectionHead:query")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // An unknown id gives an ok result with null data, since MyBatis-Plus getById returns
        // null.
        return Result.ok(headService.getById(id));
    }

}
