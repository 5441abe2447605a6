/*
 * Exposes endpoints over processing-procedure price records, each guarded by a Shiro permission
 * string, with persistence left to PurchaseProcessingProcedurePriceService. The list and counts
 * endpoints both build a MyBatis-Plus QueryWrapper through QueryGenerator from the bound entity
 * plus the raw request parameters, so the same filters give matching rows and matching tab counts.
 * The write endpoints (add, edit, submit, start) pass the request body straight to the service.
 * edit then reloads the record through queryById, which returns a row only when its els_account
 * equals the tenant held by TenantContext. The counts endpoint merges grouped database counts with
 * a status dictionary fetched over RPC, giving one tab per status plus an all tab.
 */
package com.selbelor.modules.priceEvaluationManagement.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseProcessingProcedurePrice;
import com.selbelor.modules.priceEvaluationManagement.service.PurchaseProcessingProcedurePriceService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 加工工序价格
 */
@Api(tags = "加工工序价格")
@RestController
@RequestMapping("/priceEvaluationManagement/purchaseProcessingProcedurePrice")
@BusinessModule(module = "purchaseProcessingProcedurePrice")
public class PurchaseProcessingProcedurePriceController extends BaseController<PurchaseProcessingProcedurePrice, PurchaseProcessingProcedurePriceService> {

    /**
     * The page, CRUD and workflow calls in this class go through this field, while queryTabsCount
     * lists through the inherited service field instead.
     */
    @Autowired
    private PurchaseProcessingProcedurePriceService purchaseProcessingProcedurePriceService;

    /**
     * Used only by queryTabsCount, to fetch the status dictionary for the current tenant.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 分页列表查询
     *
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("priceEvaluationManagement#purchaseProcessingProcedurePrice:list")
    public Result<?> queryPageList(PurchaseProcessingProcedurePrice purchaseProcessingProcedurePrice,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator turns the bound entity and the raw parameter map into conditions.
        QueryWrapper<PurchaseProcessingProcedurePrice> queryWrapper = QueryGenerator.initQueryWrapper(purchaseProcessingProcedurePrice, req.getParameterMap());
        // The sort is added after the generated conditions, so the newest records come first
        // whatever the filters are.
        queryWrapper.orderByDesc("create_time");
        // pageNo is 1-based: pageNo=2 and pageSize=10 ask for rows 11 to 20 of the sorted result.
        Page<PurchaseProcessingProcedurePrice> page = new Page<PurchaseProcessingProcedurePrice>(pageNo, pageSize);
        IPage<PurchaseProcessingProcedurePrice> pageList = purchaseProcessingProcedurePriceService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param purchaseProcessingProcedurePrice
     * @return
     */
    @AutoLog("加工工序价格-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("priceEvaluationManagement#purchaseProcessingProcedurePrice:add")
    @SrmValidated
    public Result<?> add(@RequestBody PurchaseProcessingProcedurePrice purchaseProcessingProcedurePrice) {
        // The body object itself is returned, so anything the service sets on it, such as a
        // generated id, reaches the caller.
        purchaseProcessingProcedurePriceService.add(purchaseProcessingProcedurePrice);
        return Result.ok(purchaseProcessingProcedurePrice);
    }

    /**
     * 编辑
     *
     * @param purchaseProcessingProcedurePrice
     * @return
     */
    @AutoLog("加工工序价格-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("priceEvaluationManagement#purchaseProcessingProcedurePrice:edit")
    @SrmValidated
    public Result<?> edit(@RequestBody PurchaseProcessingProcedurePrice purchaseProcessingProcedurePrice) {
        purchaseProcessingProcedurePriceService.edit(purchaseProcessingProcedurePrice);
        // The id is read from the body after the service call, so it must already be present in
        // the request for the reload below to find the row.
        String id = purchaseProcessingProcedurePrice.getId();
        // Reloads the stored row instead of echoing the body, so the response shows what was
        // persisted and passes through the tenant condition in queryById; an id belonging to
        // another tenant gives a successful result with no data.
        return this.queryById(id);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog("加工工序价格-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("priceEvaluationManagement#purchaseProcessingProcedurePrice:delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        purchaseProcessingProcedurePriceService.delete(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog("加工工序价格-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("priceEvaluationManagement#purchaseProcessingProcedurePrice:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // Splitting on commas: "a,b,c" gives three ids and trailing commas are dropped, but "a,,b"
        // yields an empty id between them; Arrays.asList is fixed-size, so the service must not
        // add to or remove from this list.
        List<String> idList = Arrays.asList(ids.split(","));
        purchaseProcessingProcedurePriceService.deleteBatch(idList);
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
    @RequiresPermissions("priceEvaluationManagement#purchaseProcessingProcedurePrice:queryById")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // The els_account condition limits the lookup to the current tenant; getOne returns null
        // when nothing matches and throws when more than one row matches.
        PurchaseProcessingProcedurePrice purchaseProcessingProcedurePrice = purchaseProcessingProcedurePriceService.getOne(new QueryWrapper<PurchaseProcessingProcedurePrice>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        return Result.ok(purchaseProcessingProcedurePrice);
    }

    /**
     * 提交
     *
     * @param purchaseProcessingProcedurePrice
     * @return
     */
    @AutoLog("基础材料价格-提交")
    @ApiOperation(value = "提交", notes = "提交")
    @PostMapping(value = "/submit")
    @RequiresPermissions("priceEvaluationManagement#purchaseProcessingProcedurePrice:submit")
    @SrmValidated
    public Result<?> submit(@RequestBody PurchaseProcessingProcedurePrice purchaseProcessingProcedurePrice) {
        // The whole body goes to the service, which owns any status change; the response carries
        // only a success message, not the updated record.
        purchaseProcessingProcedurePriceService.submit(purchaseProcessingProcedurePrice);
        return commonSuccessResult(3);
    }

    /**
     * 启用禁用单据
     *
     * @param purchaseProcessingProcedurePrice
     * @return
     */
    @AutoLog("基础材料价格-启用禁用单据")
    @ApiOperation(value = "启用禁用单据", notes = "启用禁用单据")
    @PostMapping(value = "/start")
    @RequiresPermissions("priceEvaluationManagement#purchaseProcessingProcedurePrice:start")
    @SrmValidated
    public Result<?> start(@RequestBody PurchaseProcessingProcedurePrice purchaseProcessingProcedurePrice) {
        // Like submit, this returns no record, so a client that needs the new state must call
        // queryById afterwards.
        purchaseProcessingProcedurePriceService.start(purchaseProcessingProcedurePrice);
        return commonSuccessResult(3);
    }

    /**
     * Returns per-status tab counts for the list page.
     */
    @GetMapping(value = "/counts")
    @RequiresPermissions("priceEvaluationManagement#purchaseProcessingProcedurePrice:list")
    public Result<?> queryTabsCount(PurchaseProcessingProcedurePrice purchaseProcessingProcedurePrice, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        // Built from the same parameters as the list endpoint, so the counts follow the active
        // filters.
        QueryWrapper<PurchaseProcessingProcedurePrice> queryWrapper = QueryGenerator.initQueryWrapper(purchaseProcessingProcedurePrice, req.getParameterMap());
        // Selecting count(0) under the alias participateQuantity lets each grouped row be read
        // back as an entity through getParticipateQuantity.
        queryWrapper.select("document_status", "count(0) as participateQuantity");
        queryWrapper.groupBy("document_status");
        List<PurchaseProcessingProcedurePrice> list = service.list(queryWrapper);
        // Grouping by document_status gives one row per status, so toMap sees no duplicate keys; a
        // duplicate key would make it throw IllegalStateException.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseProcessingProcedurePrice::getDocumentStatus, PurchaseProcessingProcedurePrice::getParticipateQuantity));
        // The total sums every grouped status, including any status missing from the dictionary.
        // For example, counts {"0":3,"1":5} give all=8, even if only "0" is a dictionary value.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // A null filter value marks the all tab, which filters on no status.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "documentStatus", null, all));
        // Dictionary order decides tab order after the all tab.
        List<DictDTO> srmRectificationAppealStatus = invokeBaseRpcService.queryDictItemsByCode("srmProcessingProcedureStatus", TenantContext.getTenant());
        for (DictDTO status : srmRectificationAppealStatus) {
            // A status with no rows gets 0; for example, a dictionary value "2" that is absent
            // from the counts above shows a count of 0.
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(),status.getText()), "documentStatus", status.getValue(), total));
        }
        return Result.ok(result);
    }
}
