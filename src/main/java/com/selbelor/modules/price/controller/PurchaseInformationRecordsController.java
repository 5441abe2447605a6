/*
 * Exposes HTTP endpoints over purchase price records: filtered and paged queries, a lookup of
 * prices valid today, create and edit with attachments, status changes, deletion, per-status
 * counts, Excel export and ERP sync. Most endpoints only check request shape and pass the work to
 * PurchaseInformationRecordsService. queryPageAvliabledPriceList is the exception: it first reads
 * material heads and items to work out a source flag, and that flag decides which filters the
 * price query gets. No state is kept between requests beyond the injected services. Tenant scope
 * comes from TenantContext where the code reads it directly.
 */
package com.selbelor.modules.price.controller;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MybatisPlusUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.entity.PurchaseMaterialItem;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;
import com.selbelor.modules.material.service.PurchaseMaterialItemService;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;
import com.selbelor.modules.price.enumerate.PriceStatusEnum;
import com.selbelor.modules.price.excel.PurchaseInformationRecordsExportServiceImpl;
import com.selbelor.modules.price.service.PurchaseInformationRecordsService;
import com.selbelor.modules.price.vo.HisQuotePriceTrendVO;
import com.selbelor.modules.price.vo.PurchaseInformationRecordsVO;
import com.selbelor.modules.price.vo.QueryPriceVO;
import com.google.common.collect.Lists;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 价格-采购价格记录表
 */
@Tag(name = "价格主数据")
@RestController
@RequestMapping("/price/purchaseInformationRecords")
@BusinessModule(module = "price")
public class PurchaseInformationRecordsController extends BaseController<PurchaseInformationRecords, PurchaseInformationRecordsService> {
    /**
     * Used by every endpoint except queryTabsCount, which calls the service field inherited from
     * BaseController.
     */
    @Autowired
    private PurchaseInformationRecordsService purchaseInformationRecordsService;
    /**
     * Read only by queryPageAvliabledPriceList, to find a factory-level source for the requested
     * material.
     */
    @Autowired
    private PurchaseMaterialItemService materialItemService;
    /**
     * Read only by queryPageAvliabledPriceList, to find the material heads behind the requested
     * material number and their default source.
     */
    @Autowired
    private PurchaseMaterialHeadService purchaseMaterialHeadService;

    /**
     * 分页列表查询
     *
     * @param purchaseInformationRecords
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */

    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("price#PurchaseInformationRecords:list")
    @PermissionDataView(businessType = "price")
    public Result<?> queryPageList(PurchaseInformationRecords purchaseInformationRecords,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The wrapper takes its conditions from the bound record's fields and the raw request
        // parameters, as QueryGenerator derives them, so any column filter the client sends
        // narrows the page.
        QueryWrapper<PurchaseInformationRecords> queryWrapper = QueryGenerator.initQueryWrapper(purchaseInformationRecords, req.getParameterMap());
        Page<PurchaseInformationRecords> page = new Page<PurchaseInformationRecords>(pageNo, pageSize);
        // page fills both the record slice and the total count, and the client needs both for
        // paging.
        IPage<PurchaseInformationRecords> pageList = purchaseInformationRecordsService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 分页列表查询
     *
     * @param purchaseInformationRecords
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */

    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/itemList")
    @RequiresPermissions("price#PurchaseInformationRecords:list")
    @PermissionDataView(businessType = "price")
    public Result<?> queryPageItemList(PurchaseInformationRecords purchaseInformationRecords,
                                       @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                       @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                       HttpServletRequest req) {
        QueryWrapper<PurchaseInformationRecords> queryWrapper = QueryGenerator.initQueryWrapper(purchaseInformationRecords, req.getParameterMap());
        // On top of the client filters, keeps only effective records whose audit is either not
        // required or finished. An effective record that is still being audited is left out of
        // this list.
        queryWrapper
                .lambda()
                .in(PurchaseInformationRecords::getRecordStatus, Lists.newArrayList(PriceStatusEnum.EFFECTIVE.getValue()))
                .in(PurchaseInformationRecords::getAuditStatus, Lists.newArrayList(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue(), AuditStatusEnum.AUDIT_FINISH.getValue()));
        Page<PurchaseInformationRecords> page = new Page<PurchaseInformationRecords>(pageNo, pageSize);
        IPage<PurchaseInformationRecords> pageList = purchaseInformationRecordsService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 分页查询有效期内的价格
     *
     * @param purchaseInformationRecords
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @AutoLog(value = "价格主数据-分页查询有效期内的价格")
    @Operation(summary = "分页查询有效期内的价格", description = "分页查询有效期内的价格")
    @GetMapping(value = "/avliabledPrice")
    @RequiresPermissions("price#PurchaseInformationRecords:list")
    public Result<?> queryPageAvliabledPriceList(PurchaseInformationRecords purchaseInformationRecords,
                                                 @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                                 @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                                 HttpServletRequest req) {
        // The request must carry a material number that matches at least one material head,
        // because get(0) below reads the first head without checking the list.
        List<PurchaseMaterialHead> purchaseMaterialHeadList = purchaseMaterialHeadService.lambdaQuery().in(PurchaseMaterialHead::getMaterialNumber, purchaseInformationRecords.getMaterialNumber()).list();
        Set<String> materialIdsList = purchaseMaterialHeadList.stream().map(PurchaseMaterialHead::getId).collect(Collectors.toSet());
        // Looks for factory-level item rows under those heads for the requested factory. A
        // matching item's source takes precedence over the head's.
        List<PurchaseMaterialItem> materialItemList = materialItemService.lambdaQuery().eq(PurchaseMaterialItem::getFactory, purchaseInformationRecords.getFactory()).in(PurchaseMaterialItem::getHeadId, materialIdsList).list();
        // The source starts from the first head, and the first matching factory item overrides it.
        // Example: head source "0" with an item for the factory whose source is "1" gives source
        // "1"; with no such item it stays "0".
        PurchaseMaterialHead materialHead = purchaseMaterialHeadList.get(0);
        String source = materialHead.getSource();
        if (CollectionUtil.isNotEmpty(materialItemList)) {
            PurchaseMaterialItem item = materialItemList.get(0);
            source = item.getSource();
        }
        // Wrappers.query(entity) also turns the record's non-null fields into equality conditions,
        // so the explicit eq calls below add to those conditions.
        QueryWrapper<PurchaseInformationRecords> queryWrapper = Wrappers.query(purchaseInformationRecords);
        queryWrapper.eq("material_number", purchaseInformationRecords.getMaterialNumber());
        queryWrapper.eq(StrUtil.isNotBlank(purchaseInformationRecords.getFactory()), "factory", purchaseInformationRecords.getFactory());
        queryWrapper.eq("purchase_org", purchaseInformationRecords.getPurchaseOrg());
        // Only source "1" filters on the supplier account. Only source "0" filters on record type,
        // and only when a record type is given.
        queryWrapper.eq("1".equals(source), "to_els_account", purchaseInformationRecords.getToElsAccount());
        queryWrapper.eq("0".equals(source) && StrUtil.isNotBlank(purchaseInformationRecords.getRecordType()), "record_type", purchaseInformationRecords.getRecordType());
        queryWrapper.eq(StrUtil.isNotBlank(purchaseInformationRecords.getToCompany()), "to_company", purchaseInformationRecords.getToCompany());
        // The OR of the two statuses is wrapped in and() so it is bracketed. Without that, the OR
        // would split the whole WHERE clause and drop the other conditions.
        queryWrapper.and((qw) -> qw.eq("record_status", PriceStatusEnum.NORMAL.getValue()).or((qw1) -> qw1.eq("record_status", PriceStatusEnum.EFFECTIVE.getValue())));
        // Both bounds compare against midnight at the start of today. Example: a record with
        // expiry_date at today 00:00 is kept, while one whose effective_date is today 09:00 is
        // excluded until tomorrow.
        queryWrapper.le("effective_date", DateUtil.beginOfDay(new Date()));
        queryWrapper.ge("expiry_date", DateUtil.beginOfDay(new Date())).isNotNull("effective_date").isNotNull("expiry_date");
        Page<PurchaseInformationRecords> page = new Page<PurchaseInformationRecords>(pageNo, pageSize);
        IPage<PurchaseInformationRecords> pageList = purchaseInformationRecordsService.page(page, queryWrapper);
        // Fallback for source "0" when nothing matched: the query is rebuilt from the request
        // parameters, without the factory and supplier-account conditions. This widens the search
        // to any factory under the same purchase org. The same page object is reused for the
        // second query.
        if ("0".equals(source) && pageList.getTotal() == 0L) {
            queryWrapper = QueryGenerator.initQueryWrapper(purchaseInformationRecords, req.getParameterMap());
            queryWrapper.eq("material_number", purchaseInformationRecords.getMaterialNumber());
            queryWrapper.eq("purchase_org", purchaseInformationRecords.getPurchaseOrg());
            // Inside this branch the source is already "0", so only the record-type blank check
            // decides whether this condition applies.
            queryWrapper.eq("0".equals(source) && StrUtil.isNotBlank(purchaseInformationRecords.getRecordType()), "record_type", purchaseInformationRecords.getRecordType());
            queryWrapper.eq(StrUtil.isNotBlank(purchaseInformationRecords.getToCompany()), "to_company", purchaseInformationRecords.getToCompany());
            queryWrapper.and((qw) -> qw.eq("record_status", PriceStatusEnum.NORMAL.getValue()).or((qw1) -> qw1.eq("record_status", PriceStatusEnum.EFFECTIVE.getValue())));
            queryWrapper.le("effective_date", DateUtil.beginOfDay(new Date()));
            queryWrapper.ge("expiry_date", DateUtil.beginOfDay(new Date())).isNotNull("effective_date").isNotNull("expiry_date");
            pageList = purchaseInformationRecordsService.page(page, queryWrapper);
        }
        return Result.ok(pageList);
    }

    /**
     * Returns every matching record unpaged. The request must hold non-null supplier accounts and
     * material numbers as comma lists, e.g. "A1,A2" and "M1", which match any listed pair. Only
     * EFFECTIVE records qualify. Validity is checked against the current instant, not the start of
     * today as in the paged lookup.
     */
    @Operation(summary = "规划求解的参数求解查找价格", description = "规划求解的参数求解查找价格")
    @PostMapping(value = "/lpFindPrice")
    @RequiresPermissions("price#PurchaseInformationRecords:list")
    public Result<?> lpFindPrice(@RequestBody PurchaseInformationRecords purchaseInformationRecords) {
        LambdaQueryWrapper<PurchaseInformationRecords> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        lambdaQueryWrapper.eq(PurchaseInformationRecords::getPurchaseOrg, purchaseInformationRecords.getPurchaseOrg());
        lambdaQueryWrapper.in(PurchaseInformationRecords::getToElsAccount, purchaseInformationRecords.getToElsAccount().split(","));
        lambdaQueryWrapper.in(PurchaseInformationRecords::getMaterialNumber, purchaseInformationRecords.getMaterialNumber().split(","));
        lambdaQueryWrapper.eq(PurchaseInformationRecords::getRecordStatus, PriceStatusEnum.EFFECTIVE.getValue());
        lambdaQueryWrapper.le(PurchaseInformationRecords::getEffectiveDate, new Date());
        lambdaQueryWrapper.ge(PurchaseInformationRecords::getExpiryDate, new Date());
        lambdaQueryWrapper.isNotNull(PurchaseInformationRecords::getEffectiveDate);
        lambdaQueryWrapper.isNotNull(PurchaseInformationRecords::getExpiryDate);
        List<PurchaseInformationRecords> informationRecordsList = purchaseInformationRecordsService.list(lambdaQueryWrapper);
        return Result.ok(informationRecordsList);
    }

    /**
     * 添加
     *
     * @param purchaseInformationRecords
     * @return
     */
    @SrmValidated
    @AutoLog(value = "价格主数据-添加", operateType = 2)
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("price#PurchaseInformationRecords:add")
    @PermissionDataOpt(businessType = "price", beanClass = PurchaseInformationRecordsService.class)
    public Result<?> add(@RequestBody PurchaseInformationRecordsVO purchaseInformationRecords) {
        // Rejects an intercompany record only when both the supplier account equals the own
        // account and the supplier company equals the own company. If any of these four values is
        // blank, the check is skipped.
        if (StrUtil.isNotBlank(purchaseInformationRecords.getToElsAccount()) && purchaseInformationRecords.getToElsAccount().equals(purchaseInformationRecords.getElsAccount())
                && StrUtil.isNotBlank(purchaseInformationRecords.getToCompany()) && StrUtil.isNotBlank(purchaseInformationRecords.getCompany())
                && purchaseInformationRecords.getCompany().equals(purchaseInformationRecords.getToCompany())) {
            throw new ELSBootException("公司间单据，公司代码和供应商公司代码不能相同");
        }
        // The service saves the record together with its attachment list. The response echoes the
        // request object as it stands after the service call.
        purchaseInformationRecordsService.savePurchaseInformationRecords(purchaseInformationRecords, purchaseInformationRecords.getAttachmentList());
        return Result.ok(purchaseInformationRecords);
    }

    /**
     * 审批预检查
     *
     * @param recordsList
     * @return
     */
    @SrmValidated
    @AutoLog(value = "价格主数据-审批预检查")
    @Operation(summary = "审批预检查", description = "审批预检查")
    @PostMapping(value = "/auditPreCheck")
    @RequiresPermissions("price#PurchaseInformationRecords:auditPreCheck")
    public Result<?> auditPreCheck(@RequestBody List<PurchaseInformationRecords> recordsList) {
        // The response carries no data. The result of the check shows only in whether the service
        // call returns normally.
        purchaseInformationRecordsService.auditPreCheck(recordsList);
        return Result.ok();
    }

    /**
     * 编辑
     *
     * @param purchaseInformationRecords
     * @return
     */
    @SrmValidated
    @AutoLog(value = "价格主数据-编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("price#PurchaseInformationRecords:edit")
    @PermissionDataOpt(businessType = "price", beanClass = PurchaseInformationRecordsService.class)
    public Result<?> edit(@RequestBody PurchaseInformationRecordsVO purchaseInformationRecords) {
        // Same intercompany rule as add. Keep the two conditions in step when changing either.
        if (StrUtil.isNotBlank(purchaseInformationRecords.getToElsAccount()) && purchaseInformationRecords.getToElsAccount().equals(purchaseInformationRecords.getElsAccount())
                && StrUtil.isNotBlank(purchaseInformationRecords.getToCompany()) && StrUtil.isNotBlank(purchaseInformationRecords.getCompany())
                && purchaseInformationRecords.getCompany().equals(purchaseInformationRecords.getToCompany())) {
            throw new ELSBootException("公司间单据，公司代码和供应商公司代码不能相同");
        }
        purchaseInformationRecordsService.updatePurchaseInformationRecords(purchaseInformationRecords, purchaseInformationRecords.getAttachmentList());
        return Result.ok(purchaseInformationRecords);
    }

    /**
     * 通过id冻结
     *
     * @param id
     * @return
     */
    @AutoLog(value = "价格主数据-通过id冻结")
    @Operation(summary = "通过id冻结", description = "通过id冻结")
    @GetMapping(value = "/frozen")
    @RequiresPermissions("price#PurchaseInformationRecords:frozen")
    @PermissionDataOpt(businessType = "price", beanClass = PurchaseInformationRecordsService.class)
    public Result<?> frozen(@RequestParam(name = "id") String id) {
        // Freeze, thaw and cancel all return success code 3, and both delete endpoints return 4.
        purchaseInformationRecordsService.frozenPurchaseInformationRecords(id);
        return commonSuccessResult(3);
    }

    /**
     * 通过id解冻
     *
     * @param id
     * @return
     */
    @AutoLog(value = "价格主数据-通过id解冻")
    @Operation(summary = "通过id解冻", description = "通过id解冻")
    @GetMapping(value = "/thaw")
    @RequiresPermissions("price#PurchaseInformationRecords:thaw")
    @PermissionDataOpt(businessType = "price", beanClass = PurchaseInformationRecordsService.class)
    public Result<?> thaw(@RequestParam(name = "id") String id) {
        purchaseInformationRecordsService.thawPurchaseInformationRecords(id);
        return commonSuccessResult(3);
    }

    /**
     * 通过id作废
     *
     * @param id
     * @return
     */
    @AutoLog(value = "价格主数据-通过id作废")
    @Operation(summary = "通过id作废", description = "通过id作废")
    @GetMapping(value = "/cancel")
    @RequiresPermissions("price#PurchaseInformationRecords:cancel")
    @PermissionDataOpt(businessType = "price", beanClass = PurchaseInformationRecordsService.class)
    public Result<?> cancel(@RequestParam(name = "id") String id) {
        purchaseInformationRecordsService.cancelPurchaseInformationRecords(id);
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "价格主数据-通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("price#PurchaseInformationRecords:delete")
    @PermissionDataOpt(businessType = "price", beanClass = PurchaseInformationRecordsService.class)
    public Result<?> delete(@RequestParam(name = "id") String id) {
        purchaseInformationRecordsService.delPurchaseInformationRecords(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "价格主数据-批量删除")
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("price#PurchaseInformationRecords:deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Splits on commas without trimming. Example: "a,b," gives ["a","b"] because String.split
        // drops trailing empty strings, but "a,,b" keeps an empty id. Arrays.asList returns a
        // fixed-size list, so the service cannot add to or remove from it.
        List<String> idList = Arrays.asList(ids.split(","));
        purchaseInformationRecordsService.delBatchPurchaseInformationRecords(idList);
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
    @RequiresPermissions("price#PurchaseInformationRecords:queryById")
    @PermissionDataOpt(businessType = "price", beanClass = PurchaseInformationRecordsService.class)
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // The lookup is limited to the current tenant's els_account, so an id owned by another
        // tenant does not match here.
        PurchaseInformationRecords purchaseInformationRecords = purchaseInformationRecordsService
                .getOne(new QueryWrapper<PurchaseInformationRecords>().eq("id", id).eq("els_account", TenantContext.getTenant()));

        // The attachment service is resolved through SrmRpcUtil on each call. Attachments are then
        // fetched by the raw id, independently of the record lookup.
        PurchaseAttachmentRpcService rpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class);
        List<PurchaseAttachmentDTO> attachmentDTOS = rpcService.selectByMainId(id);

        // Copies the record into the VO so the attachment list can be attached and returned with
        // it.
        PurchaseInformationRecordsVO vo = Convert.convert(PurchaseInformationRecordsVO.class, purchaseInformationRecords);
        vo.setAttachmentList(attachmentDTOS);

        return Result.ok(vo);
    }

    /**
     * 根据物料编码查询历史价格
     *
     * @param queryPriceVO 查询参数
     * @return
     */
    @AutoLog(value = "价格主数据-根据物料编码查询历史价格")
    @Operation(summary = "根据物料编码查询历史价格", description = "根据物料编码查询历史价格")
    @PostMapping(value = "/queryPriceByMaterial")
    @RequiresPermissions("price#PurchaseInformationRecords:list")
    public Result<?> queryPriceByMaterial(@RequestBody QueryPriceVO queryPriceVO) {
        // The service builds the whole price trend from the query parameters. The controller adds
        // no filtering of its own.
        HisQuotePriceTrendVO trendVO = purchaseInformationRecordsService.findTrendByMaterial(queryPriceVO);
        return Result.ok(trendVO);
    }

    @AutoLog(value = "价格主数据-创建货源清单")
    @Operation(summary = "创建货源清单", description = "创建货源清单")
    @PostMapping(value = "/createMaterialSource")
    @RequiresPermissions("price#PurchaseInformationRecords:createMaterialSource")
    @PermissionDataOpt(businessType = "price", beanClass = PurchaseInformationRecordsService.class)
    public Result<?> createMaterialSource(@RequestBody PurchaseInformationRecordsVO recordsVO) {
        // Only the nested record list from the VO is passed on. The returned source number is
        // appended to the translated success text, e.g. "...：" followed by the number.
        String sourceNumber = purchaseInformationRecordsService.createMaterialSource(recordsVO.getPurchaseInformationRecordsList());
        return Result.ok(I18nUtil.translate("i18n_alert_cILRWSjVttyL_63eb5b21", "创建成功，货源清单单号为：") + sourceNumber);
    }

    @Operation(summary = "通过列表页页签数量查询", description = "列表页页签数量查询")
    @GetMapping(value = "/counts")
    @PermissionDataView(businessType = "price")
    @RequiresPermissions("price#PurchaseInformationRecords:list")
    public Result<?> queryTabsCount(PurchaseInformationRecords purchaseInformationRecords, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<PurchaseInformationRecords> queryWrapper = QueryGenerator.initQueryWrapper(purchaseInformationRecords, req.getParameterMap());
        // Ordering is cleared before grouping, because an ORDER BY left by QueryGenerator may name
        // columns that are neither grouped nor selected.
        MybatisPlusUtils.clearOrderBy(queryWrapper);
        // The count is aliased so that it maps onto the participateQuantity property of each
        // returned record. Each record then holds one status and its row count.
        queryWrapper.select("record_status", "count(0) as participateQuantity");
        queryWrapper.groupBy("record_status");
        List<PurchaseInformationRecords> list = service.list(queryWrapper);
        // Grouping by record_status gives one row per status, so toMap sees no duplicate keys.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseInformationRecords::getRecordStatus, PurchaseInformationRecords::getParticipateQuantity));
        // The "all" tab is the sum of the grouped counts. Example: status 1 with 5 rows and status
        // 2 with 3 rows give 8.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all = all + entry.getValue();
        }
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "recordStatus", null, all));

        BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
        // Tabs follow the tenant's priceStatus dictionary. A dictionary status with no rows shows
        // 0. A status present in the data but absent from the dictionary gets no tab, yet it still
        // counts toward "all".
        List<DictDTO> srmRectificationAppealStatus = baseRpcService.queryDictItemsByCode("priceStatus", TenantContext.getTenant());
        for (DictDTO status : srmRectificationAppealStatus) {
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "recordStatus", status.getValue(), total));
        }
        return Result.ok(result);
    }


    /**
     * 导出excel
     *
     * @param request
     * @return
     */
    @PostMapping(value = "/exportXls")
    @PermissionDataView(businessType = "price")
    @RequiresPermissions("price#PurchaseInformationRecords:export")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // Export goes through the base controller, with the price record export service supplying
        // the sheet content. The request body carries the export parameters.
        return super.exportXls(request, object, PurchaseInformationRecordsExportServiceImpl.class);
    }

    @Operation(summary = "获取ERP数据", description = "获取ERP数据")
    @GetMapping(value = "/getDataByErp")
    @RequiresPermissions("price#purchaseInformationRecords:getDataByErp")
    public Result<?> getDataByErp() {
        // Takes no parameters, and the response carries no data. Which records are fetched from
        // ERP is decided entirely inside the service.
        purchaseInformationRecordsService.getDataByErp();
        return Result.ok();
    }

    @Operation(summary = "SRM推送到ERP", description = "SRM推送到ERP")
    @GetMapping(value = "/pushDataToErp")
    @RequiresPermissions("price#PurchaseInformationRecords:pushDataToErp")
    public Result<?> pushDataToErp(@RequestParam("ids") String ids) {
        // The ids string is passed on unsplit, unlike deleteBatch, so the service parses the list
        // itself.
        purchaseInformationRecordsService.pushDataToErp(ids);
        return Result.ok();
    }

    /**
     * 发布
     *
     * @param head
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "价格申请头", value = "发布")
    @Operation(summary = "发布", description = "发布")
    @PostMapping(value = "/priceAnalyseByMaterial")
    @RequiresPermissions("price#PurchaseInformationRecords:priceAnalyseByMaterial")
    @PermissionDataOpt(businessType = "price", beanClass = PurchaseInformationRecordsService.class)
    public Result<?> priceAnalyseByMaterial(@RequestBody PurchaseInformationRecords head) {
        // The posted record serves as the criteria for a per-material price analysis. The service
        // returns a list of JSON objects, which goes back unchanged.
        List<JSONObject> jsonObjects = purchaseInformationRecordsService.priceAnalyseByMaterial(head);
        return Result.ok(jsonObjects);
    }
}
