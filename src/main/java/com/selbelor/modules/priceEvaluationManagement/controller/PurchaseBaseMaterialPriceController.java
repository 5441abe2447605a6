/*
 * REST endpoints for base material price documents: paged listing, add, edit, submit,
 * enable/disable, single and batch delete, lookup by id, and per-status counts for tabs. Each
 * write endpoint hands the bound entity to the injected service, and edit then re-reads the saved
 * row through queryById. Every id lookup is limited to the current tenant's els_account. The
 * counts endpoint runs one grouped query and fills in statuses from a dictionary, so the response
 * has one tab per dictionary status plus an "All" tab.
 */
package com.selbelor.modules.priceEvaluationManagement.controller;

import com.alibaba.fastjson.JSONObject;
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
import com.selbelor.common.util.MybatisPlusUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseBaseMaterialPrice;
import com.selbelor.modules.priceEvaluationManagement.service.PurchaseBaseMaterialPriceService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 基础材料价格
 */
@Tag(name = "基础材料价格")
@RestController
@RequestMapping("/priceEvaluationManagement/purchaseBaseMaterialPrice")
@Slf4j
@BusinessModule(module = "purchaseBaseMaterialPrice")
public class PurchaseBaseMaterialPriceController extends BaseController<PurchaseBaseMaterialPrice, PurchaseBaseMaterialPriceService> {
    /**
     * The service that the CRUD endpoints delegate to; queryTabsCount instead calls the service
     * field inherited from BaseController.
     */
    @Autowired
    private PurchaseBaseMaterialPriceService purchaseBaseMaterialPriceService;
    /**
     * 分页列表查询
     *
     * @param purchaseBaseMaterialPrice
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("priceEvaluationManagement#purchaseBaseMaterialPrice:list")
    public Result<?> queryPageList(PurchaseBaseMaterialPrice purchaseBaseMaterialPrice,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Query conditions come from the fields bound onto the entity together with the raw
        // request parameter map, so the list and counts endpoints filter the same way for the same
        // request.
        QueryWrapper<PurchaseBaseMaterialPrice> queryWrapper = QueryGenerator.initQueryWrapper(purchaseBaseMaterialPrice, req.getParameterMap());
        // Newest records first; with the default pageNo 1 and pageSize 10 the caller gets the ten
        // most recently created matching rows, and pageNo=2 gives the next ten.
        queryWrapper.orderByDesc("create_time");
        Page<PurchaseBaseMaterialPrice> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseBaseMaterialPrice> pageList = purchaseBaseMaterialPriceService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param purchaseBaseMaterialPrice
     * @return
     */
    @AutoLog(value = "基础材料价格-添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("priceEvaluationManagement#purchaseBaseMaterialPrice:add")
    @SrmValidated
    public Result<?> add(@RequestBody PurchaseBaseMaterialPrice purchaseBaseMaterialPrice) {
        // Serializes the whole incoming body to JSON and writes it to the log at error level
        // before anything is saved.
        log.error("BaseMaterial save :" + JSONObject.toJSONString(purchaseBaseMaterialPrice));
        purchaseBaseMaterialPriceService.add(purchaseBaseMaterialPrice);
        // Returns the same instance that was passed to the service, so any value the service set
        // on it during add appears in the response.
        return Result.ok(purchaseBaseMaterialPrice);
    }

    /**
     * 编辑
     *
     * @param purchaseBaseMaterialPrice
     * @return
     */
    @AutoLog(value = "基础材料价格-编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("priceEvaluationManagement#purchaseBaseMaterialPrice:edit")
    @SrmValidated
    public Result<?> edit(@RequestBody PurchaseBaseMaterialPrice purchaseBaseMaterialPrice) {
        purchaseBaseMaterialPriceService.edit(purchaseBaseMaterialPrice);
        String id = purchaseBaseMaterialPrice.getId();
        // Re-reads the row instead of echoing the request body, so the response shows what is
        // stored; if the id does not belong to the current tenant the result carries null.
        return queryById(id);
    }

    /**
     * 提交
     *
     * @param purchaseBaseMaterialPrice
     * @return
     */
    @AutoLog(value = "基础材料价格-提交")
    @Operation(summary = "提交", description = "提交")
    @PostMapping(value = "/submit")
    @RequiresPermissions("priceEvaluationManagement#purchaseBaseMaterialPrice:submit")
    @SrmValidated
    public Result<?> submit(@RequestBody PurchaseBaseMaterialPrice purchaseBaseMaterialPrice) {
        purchaseBaseMaterialPriceService.submit(purchaseBaseMaterialPrice);
        // Submit and start both answer with commonSuccessResult code 3, while the delete endpoints
        // use 4.
        return commonSuccessResult(3);
    }

    /**
     * 启用/禁用
     *
     * @param purchaseBaseMaterialPrice
     * @return
     */
    @AutoLog(value = "基础材料价格-启用禁用单据")
    @Operation(summary = "启用禁用单据", description = "启用禁用单据")
    @PostMapping(value = "/start")
    @RequiresPermissions("priceEvaluationManagement#purchaseBaseMaterialPrice:start")
    @SrmValidated
    public Result<?> start(@RequestBody PurchaseBaseMaterialPrice purchaseBaseMaterialPrice) {
        purchaseBaseMaterialPriceService.start(purchaseBaseMaterialPrice);
        return commonSuccessResult(3);
    }
    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "基础材料价格-通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("priceEvaluationManagement#purchaseBaseMaterialPrice:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        purchaseBaseMaterialPriceService.delete(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "基础材料价格-批量删除")
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("priceEvaluationManagement#purchaseBaseMaterialPrice:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Ids are split on commas with no trimming: "a,b" gives ["a","b"], "a, b" gives ["a","
        // b"], and a trailing comma adds no element. The list from Arrays.asList is fixed-size.
        List<String> idList = Arrays.asList(ids.split(","));
        purchaseBaseMaterialPriceService.deleteBatch(idList);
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
    @RequiresPermissions("priceEvaluationManagement#purchaseBaseMaterialPrice:queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // The els_account condition scopes the lookup to TenantContext's tenant, so an id from
        // another tenant yields no row.
        PurchaseBaseMaterialPrice purchaseBaseMaterialPrice = purchaseBaseMaterialPriceService.getOne(new QueryWrapper<PurchaseBaseMaterialPrice>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        return Result.ok(purchaseBaseMaterialPrice);
    }

    /**
     * 获取各状态下单据数量
     *
     * @param purchaseBaseMaterialPrice
     * @param req
     * @return
     */
    @GetMapping(value = "/counts")
    @RequiresPermissions("priceEvaluationManagement#purchaseBaseMaterialPrice:list")
    public Result<?> queryTabsCount(PurchaseBaseMaterialPrice purchaseBaseMaterialPrice, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<PurchaseBaseMaterialPrice> queryWrapper = QueryGenerator.initQueryWrapper(purchaseBaseMaterialPrice, req.getParameterMap());
        // Removes any ORDER BY carried over from the generated conditions, since ordering a
        // grouped count by a column outside the GROUP BY can be rejected by the database.
        MybatisPlusUtils.clearOrderBy(queryWrapper);
        // The count is aliased to participateQuantity so each grouped row maps back onto the
        // entity, with only documentStatus and that count filled in.
        queryWrapper.select("document_status", "count(0) as participateQuantity");
        queryWrapper.groupBy("document_status");
        List<PurchaseBaseMaterialPrice> list = service.list(queryWrapper);
        // One map entry per status; because the query groups by document_status, no key repeats,
        // which Collectors.toMap would otherwise reject.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseBaseMaterialPrice::getDocumentStatus, PurchaseBaseMaterialPrice::getParticipateQuantity));
        Integer all = 0;
        // The "All" figure is the sum over every grouped status, including statuses that have no
        // dictionary entry. For counts {"1":3,"2":5} it is 8.
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // The "All" tab always comes first and uses a null status value, meaning no status filter.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "documentStatus", null, all));
        // The tabs after "All" follow the order of the srmBaseMaterialPriceStatus dictionary items
        // for the current tenant.
        List<DictDTO> srmRectificationAppealStatus = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("srmBaseMaterialPriceStatus", TenantContext.getTenant());
        for (DictDTO status : srmRectificationAppealStatus) {
            // A dictionary status with no matching rows still gets a tab, with count 0.
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "documentStatus", status.getValue(), total));
        }
        return Result.ok(result);
    }

}
