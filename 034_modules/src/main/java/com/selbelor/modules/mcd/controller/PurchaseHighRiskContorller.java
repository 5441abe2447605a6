/*
 * Serves the REST endpoints under /highRisk/purchaseHighRiskCollect for PurchaseHighRisk records:
 * paged listing, add, edit, delete, lookup by id and Excel export, each behind a Shiro permission.
 * Every method calls the injected PurchaseHighRiskService or a BaseController helper and holds no
 * state between requests. Add allows only one record per supplier code and material number pair,
 * checked with a lambda query before saving. Export is a GET whose query-string parameters drive
 * the BaseController export.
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

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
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
import org.springframework.web.servlet.ModelAndView;

/**
 * The BaseController type parameters tie this controller to PurchaseHighRisk and its service,
 * which provide commonSuccessResult and exportXls.
 */
@RestController
@RequestMapping("/highRisk/purchaseHighRiskCollect")
@Api(tags = "高风险辅耗材清单")
public class PurchaseHighRiskContorller  extends BaseController<PurchaseHighRisk, PurchaseHighRiskService> {

    private static final Logger log = LoggerFactory.getLogger(PurchaseHighRiskContorller.class);

    /**
     * This injected service handles every read and write made here.
     */
    @Autowired
    private PurchaseHighRiskService purchaseHighRiskService;

    /**
     * 分页列表查询
     *
     * @param purchaseHighRisk
     * @param pageNo
     * @param pageSize
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping("/list")
    @RequiresPermissions("gpmManagement#purchaseHighRiskCollect:list")
    public Result<?> queryPageList(PurchaseHighRisk purchaseHighRisk,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // All request parameters, including pageNo and pageSize, go to QueryGenerator unfiltered,
        // and no ordering is added.
        QueryWrapper<PurchaseHighRisk> queryWrapper = QueryGenerator.initQueryWrapper(purchaseHighRisk, req.getParameterMap());
        // Pages are 1-based, so pageNo=3 with pageSize=10 covers rows 21 to 30.
        Page<PurchaseHighRisk> page = new Page<PurchaseHighRisk>(pageNo, pageSize);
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
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping("/add")
    @RequiresPermissions("gpmManagement#purchaseHighRiskCollect:add")
    public Result<?> add(@RequestBody PurchaseHighRisk purchaseHighRisk) {
        // Both conditions must match, so only the same supplier and material pair counts as a
        // duplicate; for example, supplier S1 with material M1 blocks a second S1/M1, but S1/M2 is
        // accepted.
        List<PurchaseHighRisk> list = purchaseHighRiskService.lambdaQuery()
            .eq(PurchaseHighRisk::getSupplierCode, purchaseHighRisk.getSupplierCode())
            .eq(PurchaseHighRisk::getMaterialNumber, purchaseHighRisk.getMaterialNumber())
            .list();
        // One or more matches stop the insert with an exception whose message is a fixed Chinese
        // string, not an i18n lookup.
        if (CollectionUtil.isNotEmpty(list)){
            throw new ELSBootException("当前物料及供应商已存在高风险辅耗材清单,无法重复新增");
        }

        // A false result from save becomes error code 10086 with a fixed message.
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
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping("/edit")
    @RequiresPermissions("gpmManagement#purchaseHighRiskCollect:edit")
    public Result<?> edit(@RequestBody PurchaseHighRisk purchaseHighRiskpage) {
        // This path runs no supplier and material lookup, so the uniqueness rule from add is not
        // applied when either field changes here.
        PurchaseHighRisk purchaseHighRisk = new PurchaseHighRisk();
        // The body's bean properties are copied into a fresh entity, which is then passed to
        // updateById.
        BeanUtils.copyProperties(purchaseHighRiskpage,purchaseHighRisk);
        purchaseHighRiskService.updateById(purchaseHighRisk);
        // The success response comes from the BaseController helper, called with 3 here and 4 in
        // delete.
        return super.commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "高风险辅耗材清单", value = "通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping("/delete")
    @RequiresPermissions("gpmManagement#purchaseHighRiskCollect:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // The result of removeById is not inspected, so an id with no row still returns success.
        purchaseHighRiskService.removeById(id);
        return super.commonSuccessResult(4);
    }


    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping("/queryById")
    @RequiresPermissions("gpmManagement#purchaseHighRiskCollect:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // A missing id gives null from getById, which is returned inside an ok result.
        PurchaseHighRisk purchaseHighRisk = purchaseHighRiskService.getById(id);
        return Result.ok(purchaseHighRisk);
    }

    /**
     * 导出excel
     *
     * @param request
     * @param object
     * @return
     */
    @GetMapping("/exportXls")
    @RequiresPermissions("gpmManagement#purchaseHighRiskCollect:export")
    public ModelAndView exportXls(HttpServletRequest request, @RequestParam Map<String, Object> object) {
        // Because this is a GET and the map is bound with a name-less @RequestParam, every
        // query-string parameter lands in the map that BaseController.exportXls receives, along
        // with PurchaseHighRiskExportServiceImpl as the export service class.
        return super.exportXls(request, object, PurchaseHighRiskExportServiceImpl.class);
    }
}
