/*
 * Exposes REST endpoints under /delivery/purchaseCaseConvertRuleHeadHis for listing, adding,
 * editing, deleting and reading history records of case conversion rule headers. Every handler
 * passes its input straight to PurchaseCaseConvertRuleHeadHisService and wraps the outcome in a
 * Result; there is no locking, status setting or tenant assignment here.
 */
package com.selbelor.modules.delivery.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.delivery.entity.PurchaseCaseConvertRuleHeadHis;
import com.selbelor.modules.delivery.service.PurchaseCaseConvertRuleHeadHisService;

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
 * @Description: 历史箱单折算规则头表
 */
@Api(tags = "历史箱单折算规则")
@RestController
@RequestMapping("/delivery/purchaseCaseConvertRuleHeadHis")
public class PurchaseCaseConvertRuleHeadHisController extends BaseController<PurchaseCaseConvertRuleHeadHis,
        PurchaseCaseConvertRuleHeadHisService> {

    /**
     * Handles every call in this controller.
     */
    @Autowired
    private PurchaseCaseConvertRuleHeadHisService purchaseCaseConvertRuleHeadHisService;

    /**
     * 分页列表查询
     *
     * @param purchaseCaseConvertRuleHeadHis
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(PurchaseCaseConvertRuleHeadHis purchaseCaseConvertRuleHeadHis,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filter conditions come from the bound entity fields plus the raw request parameters.
        QueryWrapper<PurchaseCaseConvertRuleHeadHis> queryWrapper = QueryGenerator.initQueryWrapper(purchaseCaseConvertRuleHeadHis, req.getParameterMap());
        // pageNo and pageSize fall back to 1 and 10 when the request omits them.
        Page<PurchaseCaseConvertRuleHeadHis> page = new Page<PurchaseCaseConvertRuleHeadHis>(pageNo, pageSize);
        IPage<PurchaseCaseConvertRuleHeadHis> pageList = purchaseCaseConvertRuleHeadHisService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param purchaseCaseConvertRuleHeadHis
     * @return
     */
    @AutoLog(value = "历史箱单折算规则-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody PurchaseCaseConvertRuleHeadHis purchaseCaseConvertRuleHeadHis) {
        // Saved exactly as received; no status or account fields are set by this handler.
        purchaseCaseConvertRuleHeadHisService.savePurchaseCaseConvertRuleHeadHis(purchaseCaseConvertRuleHeadHis);
        // The response body is the object passed to the save call.
        return Result.ok(purchaseCaseConvertRuleHeadHis);
    }

    /**
     * 编辑
     *
     * @param purchaseCaseConvertRuleHeadHis
     * @return
     */
    @AutoLog(value = "历史箱单折算规则-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody PurchaseCaseConvertRuleHeadHis purchaseCaseConvertRuleHeadHis) {
        // The whole request body goes to the service update.
        purchaseCaseConvertRuleHeadHisService.updatePurchaseCaseConvertRuleHeadHis(purchaseCaseConvertRuleHeadHis);
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "历史箱单折算规则-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Deletion of the single record is left entirely to the service.
        purchaseCaseConvertRuleHeadHisService.delPurchaseCaseConvertRuleHeadHis(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "历史箱单折算规则-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Splitting keeps inner empty pieces, so "a,,b" passes ["a", "", "b"] to the service,
        // while trailing commas are dropped.
        List<String> idList = Arrays.asList(ids.split(","));
        // All ids go to the service in one call.
        purchaseCaseConvertRuleHeadHisService.delBatchPurchaseCaseConvertRuleHeadHis(idList);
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
        // The returned record may be null when no record has that id; it is still wrapped in an ok
        // Result.
        PurchaseCaseConvertRuleHeadHis purchaseCaseConvertRuleHeadHis = purchaseCaseConvertRuleHeadHisService.getById(id);
        return Result.ok(purchaseCaseConvertRuleHeadHis);
    }

}
