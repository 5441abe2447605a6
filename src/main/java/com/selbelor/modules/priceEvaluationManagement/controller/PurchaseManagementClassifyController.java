/*
 * REST endpoints for management coefficient documents: paged listing, add, edit, lookup by id,
 * single and batch delete, submit, enable/disable, and per-status tab counts. The write endpoints
 * pass the request entity to the injected service, and edit follows up with queryById so the
 * caller sees the stored state. Id lookups add an els_account condition for the current tenant.
 * The counts endpoint groups by document_status and merges the result with the
 * purchaseManagementClassifyStatus dictionary, so every dictionary status gets a tab and an "All"
 * tab leads.
 */
package com.selbelor.modules.priceEvaluationManagement.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MybatisPlusUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseManagementClassify;
import com.selbelor.modules.priceEvaluationManagement.service.PurchaseManagementClassifyService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 管理系数
 */
@Tag(name = "管理系数")
@RestController
@RequestMapping("/priceEvaluationManagement/purchaseManagementClassify")
public class PurchaseManagementClassifyController extends BaseController<PurchaseManagementClassify, PurchaseManagementClassifyService> {
    /**
     * Target of every CRUD call here, while queryTabsCount uses the service field inherited from
     * BaseController.
     */
    @Autowired
    private PurchaseManagementClassifyService purchaseManagementClassifyService;

    /**
     * 分页列表查询
     *
     * @param purchaseManagementClassify
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("priceEvaluationManagement#purchaseManagementClassify:list")
    public Result<?> queryPageList(PurchaseManagementClassify purchaseManagementClassify,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filters are derived from the bound entity fields and the request parameter map, the same
        // way queryTabsCount builds them.
        QueryWrapper<PurchaseManagementClassify> queryWrapper = QueryGenerator.initQueryWrapper(purchaseManagementClassify, req.getParameterMap());
        // Sorted by create_time descending before paging. The defaults pageNo 1 and pageSize 10
        // return the ten newest matching records, and pageNo=3 skips the first twenty.
        queryWrapper.orderByDesc("create_time");
        Page<PurchaseManagementClassify> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseManagementClassify> pageList = purchaseManagementClassifyService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param purchaseManagementClassify
     * @return
     */
    @AutoLog(value = "管理系数-添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("priceEvaluationManagement#purchaseManagementClassify:add")
    @SrmValidated
    public Result<?> add(@RequestBody PurchaseManagementClassify purchaseManagementClassify) {
        purchaseManagementClassifyService.add(purchaseManagementClassify);
        // The response is the instance handed to the service, carrying whatever the service set on
        // it during add.
        return Result.ok(purchaseManagementClassify);
    }

    /**
     * 编辑
     *
     * @param purchaseManagementClassify
     * @return
     */
    @AutoLog(value = "管理系数-编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("priceEvaluationManagement#purchaseManagementClassify:edit")
    @SrmValidated
    public Result<?> edit(@RequestBody PurchaseManagementClassify purchaseManagementClassify) {
        purchaseManagementClassifyService.edit(purchaseManagementClassify);
        String id = purchaseManagementClassify.getId();
        // The saved row is read back through the tenant-scoped queryById; when the id is not under
        // the current tenant the response data is null.
        return queryById(id);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "管理系数-通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("priceEvaluationManagement#purchaseManagementClassify:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        purchaseManagementClassifyService.delete(id);
        // Delete responses use commonSuccessResult code 4, while submit and start use code 3.
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "管理系数-批量删除")
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("priceEvaluationManagement#purchaseManagementClassify:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Comma-separated ids are not trimmed: "x, y" yields "x" and " y", and "x,,y" yields an
        // empty middle id. Arrays.asList returns a fixed-size list.
        List<String> idList = Arrays.asList(ids.split(","));
        purchaseManagementClassifyService.deleteBatch(idList);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("priceEvaluationManagement#purchaseManagementClassify:queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Matching on both id and els_account keeps lookups within TenantContext's tenant.
        PurchaseManagementClassify purchaseManagementClassify = purchaseManagementClassifyService.getOne(new QueryWrapper<PurchaseManagementClassify>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        return Result.ok(purchaseManagementClassify);
    }



    /**
     * 提交
     *
     * @param purchaseManagementClassify
     * @return
     */
    @AutoLog(value = "管理系数-提交")
    @Operation(summary = "提交", description = "提交")
    @PostMapping(value = "/submit")
    @RequiresPermissions("priceEvaluationManagement#purchaseManagementClassify:submit")
    @SrmValidated
    public Result<?> submit(@RequestBody PurchaseManagementClassify purchaseManagementClassify) {
        purchaseManagementClassifyService.submit(purchaseManagementClassify);
        // Submit and start both reply with code 3 once the service call returns.
        return commonSuccessResult(3);
    }

    /**
     * 启用/禁用
     *
     * @param purchaseManagementClassify
     * @return
     */
    @AutoLog(value = "管理系数-启用禁用单据")
    @Operation(summary = "启用禁用单据", description = "启用禁用单据")
    @PostMapping(value = "/start")
    @RequiresPermissions("priceEvaluationManagement#purchaseManagementClassify:start")
    @SrmValidated
    public Result<?> start(@RequestBody PurchaseManagementClassify purchaseManagementClassify) {
        // The service decides the effect of the start call; this endpoint only forwards the entity
        // and reports success.
        purchaseManagementClassifyService.start(purchaseManagementClassify);
        return commonSuccessResult(3);
    }

    /**
     * 获取各状态下单据数量
     *
     * @param purchaseManagementClassify
     * @param req
     * @return
     */
    @GetMapping(value = "/counts")
    @RequiresPermissions("priceEvaluationManagement#purchaseManagementClassify:list")
    public Result<?> queryTabsCount(PurchaseManagementClassify purchaseManagementClassify, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<PurchaseManagementClassify> queryWrapper = QueryGenerator.initQueryWrapper(purchaseManagementClassify, req.getParameterMap());
        // Clears ordering before grouping so no ORDER BY from the generated conditions reaches the
        // count query, where a column outside the GROUP BY could be refused.
        MybatisPlusUtils.clearOrderBy(queryWrapper);
        // The count(0) column is aliased to participateQuantity so it lands on that entity
        // property, next to documentStatus.
        queryWrapper.select("document_status", "count(0) as participateQuantity");
        queryWrapper.groupBy("document_status");
        List<PurchaseManagementClassify> list = service.list(queryWrapper);
        // Keys are status values and values are their row counts; grouping guarantees each status
        // appears once, as toMap requires.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseManagementClassify::getDocumentStatus, PurchaseManagementClassify::getParticipateQuantity));
        Integer all = 0;
        // Totals every grouped status, so rows whose status has no dictionary item still count
        // toward "All". For example, {"0":2,"1":4} gives 6.
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // The leading tab has a null status value, so choosing it applies no status filter.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "documentStatus", null, all));
        // The remaining tabs follow the order of the purchaseManagementClassifyStatus dictionary
        // for the current tenant.
        List<DictDTO> srmRectificationAppealStatus = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("purchaseManagementClassifyStatus", TenantContext.getTenant());
        for (DictDTO status : srmRectificationAppealStatus) {
            // A dictionary status absent from the grouped result is reported with count 0, so
            // every status tab is always present.
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "documentStatus", status.getValue(), total));
        }
        return Result.ok(result);
    }
}
