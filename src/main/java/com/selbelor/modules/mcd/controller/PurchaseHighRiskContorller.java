/*
 * Serves /highRisk/purchaseHighRiskCollect with paged listing, add, edit, delete, lookup by id and
 * export for PurchaseHighRisk records through PurchaseHighRiskService, each behind a Shiro
 * permission. Uniqueness here rests on the pair of supplier code and material number, and it is
 * checked only when adding; edit writes a copy of the body without any check. Export here is a GET
 * request whose parameters come from the query string, where the two GP controllers take a POST
 * body.
 */
package com.selbelor.modules.mcd.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.mcd.entity.PurchaseHighRisk;
import com.selbelor.modules.mcd.service.PurchaseHighRiskService;
import com.selbelor.modules.mcd.service.impl.PurchaseHighRiskExportServiceImpl;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 高风险辅耗材清单
 */
@Slf4j
@RestController
@RequestMapping(value = "/highRisk/purchaseHighRiskCollect")
@Tag(name = "高风险辅耗材清单")
public class PurchaseHighRiskContorller extends BaseController<PurchaseHighRisk, PurchaseHighRiskService> {

    /**
     * Injected service that each handler below calls for its reads and writes.
     */
    @Autowired
    private PurchaseHighRiskService purchaseHighRiskService;


    /**
     * 分页列表查询
     *
     * @param purchaseHighRisk
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("gpmManagement#purchaseHighRiskCollect:list")
    public Result<?> queryPageList(PurchaseHighRisk purchaseHighRisk,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filters come from the bound entity and the whole request parameter map; no sort is
        // added.
        QueryWrapper<PurchaseHighRisk> queryWrapper = QueryGenerator.initQueryWrapper(purchaseHighRisk, req.getParameterMap());
        // pageNo and pageSize default to 1 and 10 when the request omits them.
        Page<PurchaseHighRisk> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseHighRisk> pageList = purchaseHighRiskService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param purchaseHighRisk
     * @return
     */
    @AutoLog(busModule = "高风险辅耗材清单", value = "添加")
    @Operation(summary = "添加", description = "添加")
    @RequestMapping(value = "/add",method = RequestMethod.POST)
    @RequiresPermissions("gpmManagement#purchaseHighRiskCollect:add")
    public Result<?> add(@RequestBody PurchaseHighRisk purchaseHighRisk) {
        // Looks up existing rows that match both the supplier code and the material number of the
        // new record; the same material under another supplier does not count as a duplicate.
        List<PurchaseHighRisk> list = purchaseHighRiskService.lambdaQuery().eq(PurchaseHighRisk::getSupplierCode, purchaseHighRisk.getSupplierCode()).eq(PurchaseHighRisk::getMaterialNumber, purchaseHighRisk.getMaterialNumber()).list();
        // Any match, even a single one, rejects the add with an exception carrying a fixed
        // message.
        if(CollectionUtil.isNotEmpty(list)){
            throw new ELSBootException("当前物料及供应商已存在高风险辅耗材清单,无法重复新增");
        }
        // A false save result becomes error code 10086 rather than an exception.
        Boolean isSuccess = purchaseHighRiskService.save(purchaseHighRisk);
        if (isSuccess) {
            return Result.ok();
        }
        return Result.error(10086, "新增失败！");
    }

    /**
     * 编辑
     *
     * @param purchaseHighRiskpage
     * @return
     */
    @AutoLog(busModule = "高风险辅耗材清单", value = "编辑")
    @Operation(summary = "编辑", description = "编辑")
    @RequestMapping(value = "/edit", method = RequestMethod.POST)
    @RequiresPermissions("gpmManagement#purchaseHighRiskCollect:edit")
    public Result<?> edit(@RequestBody PurchaseHighRisk purchaseHighRiskpage) {
        // No duplicate check runs on edit; the body is copied into a new entity and that copy goes
        // to updateById.
        PurchaseHighRisk purchaseHighRisk = new PurchaseHighRisk();
        BeanUtils.copyProperties(purchaseHighRiskpage, purchaseHighRisk);
        // The update result is not examined; the response is commonSuccessResult(3) either way.
        purchaseHighRiskService.updateById(purchaseHighRisk);
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     */
    @AutoLog(busModule = "高风险辅耗材清单", value = "通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("gpmManagement#purchaseHighRiskCollect:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Success is returned whether or not a row existed for the id.
        purchaseHighRiskService.removeById(id);
        return commonSuccessResult(4);
    }


    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("gpmManagement#purchaseHighRiskCollect:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // An unknown id yields null from getById, which is returned as Result.ok with no data.
        PurchaseHighRisk purchaseHighRisk = purchaseHighRiskService.getById(id);
        return Result.ok(purchaseHighRisk);
    }

    /**
     * 导出
     */
    @GetMapping("/exportXls")
    @RequiresPermissions("gpmManagement#purchaseHighRiskCollect:export")
    public ModelAndView exportXls(HttpServletRequest request, @RequestParam Map<String,Object> object) {
        // Query-string parameters, collected into a map by @RequestParam, are handed with
        // PurchaseHighRiskExportServiceImpl to the inherited exportXls.
        return super.exportXls(request, object, PurchaseHighRiskExportServiceImpl.class);
    }
}
