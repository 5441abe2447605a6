/*
 * Serves REST endpoints for sales delivery records (销售交付流水), each a thin pass-through to
 * SaleDeliveryWaterService or to the inherited Excel export. Unlike a master-detail controller,
 * the entity is bound straight from the request body with no VO copy. Reads return the single
 * stored record with no child data attached.
 */
package com.selbelor.modules.reconciliation.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.reconciliation.entity.SaleDeliveryWater;
import com.selbelor.modules.reconciliation.excel.SaleDeliveryWaterExportServiceImpl;
import com.selbelor.modules.reconciliation.service.SaleDeliveryWaterService;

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
 * @Description: 销售交付流水
 */
@Api(tags = "销售交付流水")
@RestController
@RequestMapping(value = "/reconciliation/saleDeliveryWater")
public class SaleDeliveryWaterController extends BaseController<SaleDeliveryWater, SaleDeliveryWaterService> {
    @Autowired
    private SaleDeliveryWaterService saleDeliveryWaterService;

    /**
     * 分页列表查询
     *
     * @param saleDeliveryWater
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(SaleDeliveryWater saleDeliveryWater,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filters come from the bound entity fields plus all raw request parameters, paged with
        // defaults of page 1 and 10 rows; e.g. pageNo=2 asks for rows 11 to 20.
        QueryWrapper<SaleDeliveryWater> queryWrapper = QueryGenerator.initQueryWrapper(saleDeliveryWater, req.getParameterMap());
        Page<SaleDeliveryWater> page = new Page<SaleDeliveryWater>(pageNo, pageSize);
        IPage<SaleDeliveryWater> pageList = saleDeliveryWaterService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param saleDeliveryWater
     * @return
     */
    @AutoLog(value = "销售交付流水-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody SaleDeliveryWater saleDeliveryWater) {
        // The body is the entity itself, and it is returned after add, so fields the service sets
        // on it during the save show in the reply.
        saleDeliveryWaterService.add(saleDeliveryWater);
        return Result.ok(saleDeliveryWater);
    }

    /**
     * 编辑
     *
     * @param saleDeliveryWater
     * @return
     */
    @AutoLog(value = "销售交付流水-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody SaleDeliveryWater saleDeliveryWater) {
        // edit is handed the body exactly as received; the reply is the generic success result,
        // not the updated record.
        saleDeliveryWaterService.edit(saleDeliveryWater);
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "销售交付流水-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        saleDeliveryWaterService.delete(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "销售交付流水-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // split drops trailing empty parts, so "x,y," gives [x, y]; the list from Arrays.asList is
        // fixed-size and backed by the split array.
        List<String> idList = Arrays.asList(ids.split(","));
        saleDeliveryWaterService.deleteBatch(idList);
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
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // getById yields null for an unknown id, and that null goes into Result.ok here rather
        // than being turned into an error.
        SaleDeliveryWater saleDeliveryWater = saleDeliveryWaterService.getById(id);
        return Result.ok(saleDeliveryWater);
    }

    @GetMapping("/exportXls")
    public ModelAndView exportXls(HttpServletRequest request, @RequestParam Map<String, Object> object) {
        // Every request parameter goes as a map to the inherited export, which is told to use
        // SaleDeliveryWaterExportServiceImpl for this entity.
        return super.exportXls(request, object, SaleDeliveryWaterExportServiceImpl.class);
    }


}
