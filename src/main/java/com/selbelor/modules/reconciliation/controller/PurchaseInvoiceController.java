/*
 * Serves the purchase invoice list, per-status tab counts, create, edit, single lookup and the
 * push of invoices to the ERP. The list and count endpoints share the same generated filter and
 * data-permission annotation, so the tab badges count the same rows the list can show. The counts
 * endpoint groups invoices by status in one query and then maps the totals onto the
 * srmInvoiceStatus dictionary, so every dictionary status gets a tab even with zero invoices.
 * Writes and the ERP push are delegated to PurchaseInvoiceService.
 */
package com.selbelor.modules.reconciliation.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.PermissionDataView;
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
import com.selbelor.modules.reconciliation.entity.PurchaseInvoice;
import com.selbelor.modules.reconciliation.service.PurchaseInvoiceService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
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

@Tag(name = "发票管理")
@RestController
@RequestMapping("/reconciliation/purchaseInvoice")
public class PurchaseInvoiceController extends BaseController<PurchaseInvoice, PurchaseInvoiceService> {

    @Autowired
    private PurchaseInvoiceService purchaseInvoiceService;

    /**
     * 分页列表查询
     *
     * @param purchaseInvoice
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @AutoLog(value = "发票管理-分页列表查询")
    @Operation(summary="分页列表查询", description="分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("finance#purchaseInvoice:list")
    @PermissionDataView(businessType = "invoice")
    public Result<?> queryPageList(PurchaseInvoice purchaseInvoice,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {
        // Conditions come from the bound entity plus all request parameters, built the same way as
        // in the counts endpoint.
        QueryWrapper<PurchaseInvoice> queryWrapper = QueryGenerator.initQueryWrapper(purchaseInvoice, req.getParameterMap());
        Page<PurchaseInvoice> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseInvoice> pageList = purchaseInvoiceService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 列表页页签数量查询
     *
     * @param purchaseInvoice
     * @param req
     * @return
     */
    @Operation(summary = "通过列表页页签数量查询", description = "列表页页签数量查询")
    @GetMapping(value = "/counts")
    @RequiresPermissions("finance#purchaseInvoice:list")
    @PermissionDataView(businessType = "invoice")
    public Result<?> queryTabsCount(PurchaseInvoice purchaseInvoice, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<PurchaseInvoice> queryWrapper = QueryGenerator.initQueryWrapper(purchaseInvoice, req.getParameterMap());
        // Sorting from the generated wrapper is cleared because the grouped query below selects
        // only status and a count.
        MybatisPlusUtils.clearOrderBy(queryWrapper);
        // count(0) is aliased to participateQuantity so each grouped row maps back onto
        // PurchaseInvoice, with status and participateQuantity as its only filled fields.
        queryWrapper.select("status", "count(0) as participateQuantity");
        queryWrapper.groupBy("status");
        // This uses the service field from BaseController. Grouping by status gives one row per
        // status, which keeps toMap below free of duplicate keys.
        List<PurchaseInvoice> list = service.list(queryWrapper);
        Map<String, Integer> countMap = list.stream()
                .collect(Collectors.toMap(PurchaseInvoice::getStatus, PurchaseInvoice::getParticipateQuantity));

        // The all tab sums every grouped count, including statuses that are missing from the
        // dictionary; with 3 invoices in one status and 5 in another, all is 8.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }

        // The all tab is added first, under confirmStatus with a null value and the summed total.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "confirmStatus", null, all));
        // Tab order and labels follow the items of the srmInvoiceStatus dictionary for the current
        // tenant, fetched through BaseRpcService.
        List<DictDTO> srmRectificationAppealStatus = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class)
                .queryDictItemsByCode("srmInvoiceStatus", TenantContext.getTenant());
        for (DictDTO status : srmRectificationAppealStatus) {
            // A dictionary status with no invoices gets 0 instead of null; if counts exist only
            // for statuses 1 and 2, a dictionary item with value 3 shows 0.
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            // Each label is translated from the item's i18n key, with the item text passed as the
            // second argument.
            result.add(new CountVO(
                    I18nUtil.translate(status.getTextI18nKey(), status.getText()), "status", status.getValue(), total));
        }
        return Result.ok(result);
    }

    /**
     * 添加
     *
     * @param purchaseInvoice
     * @return
     */
    @SrmValidated
    @AutoLog(value = "发票管理-添加")
    @Operation(summary="添加", description="添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("finance#purchaseInvoice:add")
    public Result<?> add(@RequestBody PurchaseInvoice purchaseInvoice) {
        // The request object is returned after savePurchaseInvoice, so whatever the service sets
        // on it appears in the response.
        purchaseInvoiceService.savePurchaseInvoice(purchaseInvoice);
        return Result.ok(purchaseInvoice);
    }

    /**
     * 编辑
     *
     * @param purchaseInvoice
     * @return
     */
    @SrmValidated
    @AutoLog(value = "发票管理-编辑")
    @Operation(summary="编辑", description="编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("finance#purchaseInvoice:edit")
    public Result<?> edit(@RequestBody PurchaseInvoice purchaseInvoice) {
        purchaseInvoiceService.updatePurchaseInvoice(purchaseInvoice);
        // Unlike the tax-code edit, no record is read again; only the result of
        // commonSuccessResult(3) is returned.
        return commonSuccessResult(3);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @AutoLog(value = "发票管理-通过id查询")
    @Operation(summary="通过id查询", description="通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("finance#purchaseInvoice:view")
    @BusinessModule(module = "invoice")
    public Result<?> queryById(@RequestParam(name="id",required=true) String id) {
        // The els_account condition keeps the lookup within the current tenant; when nothing
        // matches, the payload is null.
        PurchaseInvoice purchaseInvoice = purchaseInvoiceService.getOne(new QueryWrapper<PurchaseInvoice>()
                .eq("id", id).eq("els_account", TenantContext.getTenant()));
        return Result.ok(purchaseInvoice);
    }

    /**
     * SRM推送发票到ERP
     *
     * @param ids
     * @return
     */
    @Operation(summary="SRM推送发票到ERP", description="SRM推送发票到ERP")
    @GetMapping(value = "/pushInvoiceData")
    @RequiresPermissions("finance#purchaseInvoice:pushInvoiceData")
    public Result<?> pushInvoiceData(@RequestParam(value = "ids") String ids) {
        // ids reaches the service as one string, and the response carries no data when the push
        // returns normally.
        purchaseInvoiceService.pushInvoiceData(ids);
        return Result.ok();
    }
}
