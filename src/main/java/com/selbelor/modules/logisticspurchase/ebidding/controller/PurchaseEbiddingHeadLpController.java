/*
 * Serves the REST endpoints for logistics purchase e-bidding documents: list and tab counts,
 * create, edit, copy, publish, cancel, the bidding lifecycle actions, detail views, purchase-side
 * quoting, pricing, price-record generation, exports and printing. Most write endpoints check the
 * stored head's state with Spring Assert, which throws IllegalArgumentException on a failed check,
 * and then hand the work to PurchaseEbiddingHeadLpService. Test documents (test equal to "1") go
 * to separate service methods. Dutch, single-way documents that allow quantity changes read
 * history rows instead of current item rows. Redis holds supplier presence keys and carries a
 * notice after each quote.
 */
package com.selbelor.modules.logisticspurchase.ebidding.controller;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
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
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.ebidding.enumerate.EbiddingMethodEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingWayEnum;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;
import com.selbelor.modules.inquiry.enumerate.PriceCreateWayEnum;
import com.selbelor.modules.inquiry.enumerate.RegretFlagEnum;
import com.selbelor.modules.logisticspurchase.base.entity.SubjectFileItem;
import com.selbelor.modules.logisticspurchase.base.service.SubjectFileItemService;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingHeadLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingItemHisLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingItemLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingSupplierLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.SaleEbiddingHeadLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.SaleEbiddingItemLp;
import com.selbelor.modules.logisticspurchase.ebidding.enumerate.EbiddingItemLpStatusEnum;
import com.selbelor.modules.logisticspurchase.ebidding.enumerate.EbiddingLpStatusEnum;
import com.selbelor.modules.logisticspurchase.ebidding.excel.PurchaseEbiddingHeadLpExportServiceImpl;
import com.selbelor.modules.logisticspurchase.ebidding.job.utils.LpEbiddingJobUtil;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingConfirmLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingHeadLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingItemHisLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingItemLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingSupplierLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.SaleEbiddingHeadLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.SaleEbiddingItemLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.impl.SaleEbiddingHeadLpServiceImpl;
import com.selbelor.modules.logisticspurchase.ebidding.utils.LpEbiddingShowUtil;
import com.selbelor.modules.logisticspurchase.ebidding.vo.PurchaseAwardOpinionLpVO;
import com.selbelor.modules.logisticspurchase.ebidding.vo.PurchaseEbiddingConfirmLpVO;
import com.selbelor.modules.logisticspurchase.ebidding.vo.PurchaseEbiddingHeadLpVO;
import com.selbelor.modules.logisticspurchase.ebidding.vo.PurchaseEbiddingPrintLpVO;
import com.selbelor.modules.logisticspurchase.ebidding.vo.PurchaseEbiddingSupplierLpVO;
import com.selbelor.modules.logisticspurchase.ebidding.vo.PurchaseOverviewSubmitPriceVO;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryItemLp;
import com.selbelor.modules.logisticspurchase.enquiry.enumerate.EnquiryLpStatusEnum;
import com.selbelor.modules.logisticspurchase.enquiry.service.PurchaseEnquiryItemLpService;
import com.selbelor.modules.logisticspurchase.enquiry.vo.PurchaseEnquiryHeadLpVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.compress.utils.Lists;
import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * Controller whose base class supplies the generic service (cast to PurchaseEbiddingHeadLpService
 * at each use), the tenant id and the common success and export helpers. The injected services
 * read and write the item, supplier, confirm, sale-side and history rows that belong to one
 * purchase head.
 */
@RestController
@RequestMapping({"/lpEbidding/purchaseEbiddingHeadLp"})
@Api(tags = { "采购竞价头" })
public class PurchaseEbiddingHeadLpController
    extends BaseController<PurchaseEbiddingHeadLp, PurchaseEbiddingHeadLpService> {

    private static final Logger log = LoggerFactory.getLogger(PurchaseEbiddingHeadLpController.class);

    // Current item rows, one per supplier and item number, keyed to the head by selectByMainId.
    @Autowired
    private PurchaseEbiddingItemLpService purchaseEbiddingItemService;
    @Autowired
    private PurchaseEbiddingSupplierLpService ebiddingSupplierService;
    @Autowired
    private PurchaseEbiddingConfirmLpService purchaseEbiddingConfirmService;
    @Autowired
    private SaleEbiddingHeadLpService saleEbiddingHeadService;
    // Used both for the per-supplier online presence keys and for publishing the quote notice.
    @Autowired
    private RedisUtil redis;
    // Remote base service used here for dictionary items, document number generation,
    // initial-table snapshots and attachment demands.
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;
    // History rows, read instead of current item rows for Dutch single-way documents.
    @Autowired
    private PurchaseEbiddingItemHisLpService purchaseEbiddingItemHisService;
    // Subject file rows, looked up by the head's subjectFileHeadId for the detail views.
    @Autowired
    private SubjectFileItemService subjectFileItemService;

    @GetMapping({"/list"})
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @RequiresPermissions({"lpEbidding#purchaseEbiddingHeadLp:list"})
    public Result<?> queryPageList(PurchaseEbiddingHeadLp head, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
        // QueryGenerator turns the bound head fields and raw request parameters into WHERE
        // conditions; the fixed ascending sort on subject_number is added after them.
        QueryWrapper<PurchaseEbiddingHeadLp> queryWrapper = QueryGenerator.initQueryWrapper(head, req.getParameterMap());
        queryWrapper.orderByAsc("subject_number");
        // With the defaults, pageNo 1 and pageSize 10 give the first ten rows.
        Page<PurchaseEbiddingHeadLp> page = new Page(pageNo.intValue(), pageSize.intValue());
        IPage<PurchaseEbiddingHeadLp> pageList = ((PurchaseEbiddingHeadLpService)this.service).page(page, queryWrapper);

        return Result.ok(pageList);
    }

    // Builds the tab counts for the list page: one "all" tab, then one tab per dictionary status
    // that is in the fixed whitelist, each counted under the same filters as the list.
    @GetMapping({"/count"})
    @ApiOperation(value = "列表页页签数量查询", notes = "列表页页签数量查询")
    @RequiresPermissions({"lpEbidding#purchaseEbiddingHeadLp:list"})
    public Result<?> queryTabsCount(PurchaseEbiddingHeadLp head, HttpServletRequest req) {
        // CountVO rows come out in order: the "all" tab first, then the whitelisted statuses in
        // the order the dictionary returns them.
        List<CountVO> result = new ArrayList<>();
        String[] ids = null;
        // the request's parameter map is read-only, so work on a copy
        Map<String, String[]> stringMap = new HashMap<>(req.getParameterMap());
        // A comma-separated id filter is pulled out of the generic query so that it becomes an IN
        // condition rather than an equality on id.
        if (StringUtils.isNotBlank(head.getId())) {
            // Spaces are stripped before splitting, so "a, b" becomes the two ids "a" and "b".
            ids = head.getId().replace(" ", "").split(",");
            head.setId(null);
            stringMap.remove("id");
        }
        QueryWrapper<PurchaseEbiddingHeadLp> queryWrapper = QueryGenerator.initQueryWrapper(head, stringMap);
        // With no id parameter, ids stays null and no IN condition is added.
        if (ids != null && ids.length > 0) {
            queryWrapper.in("id", (Object[])ids);
        }
        // Only the status and a per-status row count are selected; the count is placed in
        // participateQuantity so it can be read back through the entity.
        queryWrapper.select(new String[] { "ebidding_status", "count(0) as participate_quantity" });
        queryWrapper.groupBy("ebidding_status");
        List<PurchaseEbiddingHeadLp> list = ((PurchaseEbiddingHeadLpService)this.service).list(queryWrapper);

        // GROUP BY makes each status appear once, so toMap meets no duplicate keys.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseEbiddingHeadLp::getEbiddingStatus, PurchaseEbiddingHeadLp::getParticipateQuantity));
        // The total sums every grouped status, including any outside the tab whitelist. For
        // example, counts {"1": 3, "5": 2} give all = 5.
        Integer all = Integer.valueOf(0);
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all = Integer.valueOf(all.intValue() + entry.getValue().intValue());
        }
        // The "all" tab carries a null status value, so selecting it applies no status filter.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "ebiddingStatus", null, all));

        // The dictionary supplies the labels and the i18n keys for each status value under the
        // current tenant.
        List<DictDTO> srmContractStatus = this.invokeBaseRpcService.queryDictItemsByCode("srmEbiddingStatusLp", TenantContext.getTenant());

        // Only these status values get their own tab; other dictionary values are skipped even if
        // documents hold them.
        String[] statuses = { "0", "1", "3", "4", "5", "6", "8", "9", "10", "11", "12", "13", "14" };
        List<String> statusList = Arrays.asList(statuses);
        for (DictDTO status : srmContractStatus) {
            if (statusList.contains(status.getValue())) {
                // A whitelisted status with no matching documents gets 0. With the counts above,
                // the tab for "3" shows 0.
                Integer total = (countMap.get(status.getValue()) == null) ? Integer.valueOf(0) : countMap.get(status.getValue());
                result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "ebiddingStatus", status.getValue(), total));
            }
        }

        return Result.ok(result);
    }

    // Builds a new bidding document from an enquiry in the service and returns it together with
    // its generated number in the message.
    @AutoLog("采购竞价-询价转竞价")
    @ApiOperation(value = "询价转竞价", notes = "询价转竞价")
    @PostMapping({"/enquiryToEbidding"})
    @SrmValidated
    @PermissionDataOpt(businessType = "ebiddingLp", beanClass = PurchaseEbiddingHeadLpService.class)
    @RequiresPermissions({"lpEbidding#purchaseEbiddingHeadLp:enquiryToEbidding"})
    public Result<?> enquiryToEbidding(@RequestBody PurchaseEnquiryHeadLpVO enquiryHeadVO) {
        PurchaseEbiddingHeadLp ebiddingHead = ((PurchaseEbiddingHeadLpService)this.service).enquiryToEbidding(enquiryHeadVO);
        return Result.ok("转竞价成功,竞价单号为:[" + ebiddingHead.getEbiddingNumber() + "]", ebiddingHead);
    }

    // Creates a new document and its item, supplier, attachment demand and confirm lists in one
    // service call.
    @AutoLog("采购竞价-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping({"/add"})
    @RequiresPermissions({"lpEbidding#purchaseEbiddingHeadLp:add"})
    @SrmValidated
    @PermissionDataOpt(businessType = "ebiddingLp", beanClass = PurchaseEbiddingHeadLpService.class)
    public Result<?> add(@RequestBody PurchaseEbiddingHeadLpVO headVO) {
        // Template number and version are required before anything else is checked or saved.
        Assert.hasText(headVO.getTemplateNumber(), I18nUtil.translate("i18n_alert_empty_notTempNum", "模板编号不能为空"));

        Assert.notNull(headVO.getTemplateVersion(), I18nUtil.translate("i18n_alert_empty_notTempVersion", "模板版本不能为空"));

        // Rejects negative delay and before-end values; null values pass.
        checkTime(headVO);
        PurchaseEbiddingHeadLp head = new PurchaseEbiddingHeadLp();
        // Copying into a fresh entity keeps the VO's list fields out of the head; the lists are
        // passed separately below.
        BeanUtils.copyProperties(headVO, head);
        // Both account fields are set from the caller's tenant, whatever the request body sent.
        head.setElsAccount(super.getTenantId());
        head.setBusAccount(super.getTenantId());

        // Each add draws a new number from the srmEbiddingNumber sequence, even when the body
        // already carries one.
        head.setEbiddingNumber(this.invokeBaseRpcService.getNextCode("srmEbiddingNumber", head));

        // Only the exact string "1" selects the test save path; null or any other value saves a
        // normal document.
        if ("1".equals(head.getTest())) {
            ((PurchaseEbiddingHeadLpService)this.service).saveTestMain(head, headVO
                .getPurchaseEbiddingItemList(), headVO
                .getPurchaseEbiddingSupplierList(), headVO
                .getPurchaseAttachmentDemandList(), headVO
                .getPurchaseEbiddingConfirmList());
        } else {
            ((PurchaseEbiddingHeadLpService)this.service).saveMain(head, headVO
                .getPurchaseEbiddingItemList(), headVO
                .getPurchaseEbiddingSupplierList(), headVO
                .getPurchaseAttachmentDemandList(), headVO
                .getPurchaseEbiddingConfirmList());
        }
        return Result.ok(head);
    }

    // Applies the non-negative check to the three timing and count fields; all three must pass or
    // the first failure throws.
    private void checkTime(PurchaseEbiddingHeadLpVO headVO) {
        checkNumber(headVO.getBeforeEndMinute());
        checkNumber(headVO.getDelayMinute());
        checkNumber(headVO.getDelayCount());
    }

    // Throws when the value is negative; null is skipped, and zero is accepted.
    private void checkNumber(Integer object) {
        if (ObjectUtils.isEmpty(object)) {
            return;
        }
        // Integer.compareTo against 0 gives -1, 0 or 1, so only a negative value yields -1. For
        // example, -5 fails and 0 passes.
        int i = object.compareTo(Integer.valueOf(0));
        Assert.isTrue((i != -1), I18nUtil.translate("i18n_alert_KISmWxOLBW_ab51fe34", "时间或次数不能为负数"));
    }

    // Updates an existing document. It is guarded by the same add permission and uses the same
    // timing checks as create, but it keeps the stored number.
    @AutoLog("采购竞价-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping({"/edit"})
    @RequiresPermissions({"lpEbidding#purchaseEbiddingHeadLp:add"})
    @SrmValidated
    @PermissionDataOpt(businessType = "ebiddingLp", beanClass = PurchaseEbiddingHeadLpService.class)
    public Result<?> edit(@RequestBody PurchaseEbiddingHeadLpVO headVO) {
        // The head id must be present; the update is keyed on it.
        Assert.hasText(headVO.getId(), I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
        PurchaseEbiddingHeadLp head = new PurchaseEbiddingHeadLp();
        // Timing is checked before copying, so a negative value aborts before any write.
        checkTime(headVO);
        BeanUtils.copyProperties(headVO, head);
        head.setElsAccount(super.getTenantId());
        head.setBusAccount(super.getTenantId());
        // As in add, test documents use the separate update path.
        if ("1".equals(head.getTest())) {
            ((PurchaseEbiddingHeadLpService)this.service).updateTestMain(head, headVO
                .getPurchaseEbiddingItemList(), headVO
                .getPurchaseEbiddingSupplierList(), headVO
                .getPurchaseAttachmentDemandList(), headVO
                .getPurchaseEbiddingConfirmList());
        } else {
            ((PurchaseEbiddingHeadLpService)this.service).updateMain(head, headVO
                .getPurchaseEbiddingItemList(), headVO
                .getPurchaseEbiddingSupplierList(), headVO
                .getPurchaseAttachmentDemandList(), headVO
                .getPurchaseEbiddingConfirmList());
        }
        // After saving, the response is the full detail view built by queryById for the same id.
        String id = head.getId();
        return queryById(id);
    }

    // Creates a new document from an existing one, taking items and confirms from the live rows
    // while it is NEW and from the stored snapshot afterwards.
    @AutoLog(value="采购竞价-复制")
    @ApiOperation(value="复制", notes="复制")
    @GetMapping("/copy")
    @PermissionDataOpt(businessType="ebiddingLp", beanClass=PurchaseEbiddingHeadLpService.class)
    @RequiresPermissions("lpEbidding#purchaseEbiddingHeadLp:copy")
    public Result<?> copy(@RequestParam(name="id") String id) {
        PurchaseEbiddingHeadLp dbHead = (PurchaseEbiddingHeadLp)((PurchaseEbiddingHeadLpService)this.service).getById(id);
        List<PurchaseEbiddingItemLp> dbItemList;
        List<PurchaseEbiddingConfirmLpVO> dbConfirmList;
        // Only the NEW status reads the live rows; any other status parses the JSON snapshots
        // stored under "itemLp" and "confirmLP".
        if (EbiddingLpStatusEnum.NEW.getValue().equals(dbHead.getEbiddingStatus())) {
            dbItemList = this.purchaseEbiddingItemService.selectByMainId(id);
            dbConfirmList = this.purchaseEbiddingConfirmService.selectByMainId(id);
        } else {
            // published documents are copied from their initial snapshot
            ElsInitialTableDTO itemInitInfo = this.invokeBaseRpcService.selectElsInitialTableOne(id, "itemLp");
            dbItemList = JSON.parseArray(itemInitInfo.getBusinessInfoJson(), PurchaseEbiddingItemLp.class);
            ElsInitialTableDTO confirmInitInfo = this.invokeBaseRpcService.selectElsInitialTableOne(id, "confirmLP");
            dbConfirmList = JSON.parseArray(confirmInitInfo.getBusinessInfoJson(), PurchaseEbiddingConfirmLpVO.class);
        }
        // Suppliers and attachment demands are taken from the current rows in both cases.
        List<PurchaseEbiddingSupplierLp> dbSupplierList = this.ebiddingSupplierService.selectByMainId(id);
        List<PurchaseAttachmentDemandDTO> attachmentDemandList = this.invokeBaseRpcService.selectPurchaseAttachmentDemandByMainId(id);

        // The copy starts with contract generation turned off.
        dbHead.setGenerateContract("0");
        // Effective and expiry dates are pushed down to every copied item only when both are set
        // on the head; if either is empty, the items keep their own dates.
        if (!(ObjectUtils.isEmpty(dbHead.getExpiryDate())) && !(ObjectUtils.isEmpty(dbHead.getEffectiveDate())) ) {
            dbItemList.forEach(e -> {
                e.setExpiryDate(dbHead.getExpiryDate());
                e.setEffectiveDate(dbHead.getEffectiveDate());
            });
        }
        ((PurchaseEbiddingHeadLpService)this.service).copy(dbHead, dbItemList, dbSupplierList, attachmentDemandList, dbConfirmList);
        return commonSuccessResult(2);
    }

    // Deletion, including any state checks, is done entirely by the service.
    @AutoLog("采购竞价-删除")
    @ApiOperation(value = "删除", notes = "删除")
    @GetMapping({"/delete"})
    @RequiresPermissions({"lpEbidding#purchaseEbiddingHeadLp:delete"})
    @PermissionDataOpt(businessType = "ebiddingLp", beanClass = PurchaseEbiddingHeadLpService.class)
    public Result<?> delete(@RequestParam(name = "id") String id) {
        ((PurchaseEbiddingHeadLpService)this.service).delete(id);
        return commonSuccessResult(4);
    }

    // Publishes a document. The body may be a never-saved draft, so the template checks and the
    // number assignment repeat what add does.
    @AutoLog(value="采购竞价-发布")
    @ApiOperation(value="发布", notes="发布")
    @PostMapping({"/publish"})
    @RequiresPermissions({"lpEbidding#purchaseEbiddingHeadLp:publish"})
    @SrmValidated
    @PermissionDataOpt(businessType="ebiddingLp", beanClass=PurchaseEbiddingHeadLpService.class)
    public Result<?> publish(@RequestBody PurchaseEbiddingHeadLpVO headVO) {
        Assert.hasText(headVO.getTemplateNumber(), I18nUtil.translate("i18n_alert_empty_notTempNum", "模板编号不能为空"));
        Assert.notNull(headVO.getTemplateVersion(), I18nUtil.translate("i18n_alert_empty_notTempVersion", "模板版本不能为空"));
        checkTime(headVO);
        // A number is generated only when the body has none, so publishing a saved draft keeps the
        // number it got on add.
        if (StrUtil.isBlank(headVO.getEbiddingNumber())) {
            headVO.setEbiddingNumber(this.invokeBaseRpcService.getNextCode("srmEbiddingNumber", headVO));
        }
        // Tenant accounts are forced onto the VO before it reaches the service.
        String elsAccount = getTenantId();
        headVO.setElsAccount(elsAccount);
        headVO.setBusAccount(elsAccount);
        // Audit statuses are derived from the two audit switches. publishAudit "1" gives
        // AUDIT_NEW; any other value, null included, gives NO_AUDIT_REQUIRED. resultAudit works
        // the same way.
        headVO.setAuditStatus("1".equals(headVO.getPublishAudit())
                             ? AuditStatusEnum.AUDIT_NEW.getValue()
                             : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        headVO.setResultAuditStatus("1".equals(headVO.getResultAudit())
                            ? AuditStatusEnum.AUDIT_NEW.getValue()
                            : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        // Test documents publish through publishTest, and everything else through publish.
        if ("1".equals(headVO.getTest())) {
            ((PurchaseEbiddingHeadLpService)this.service).publishTest(headVO);
        } else {
            ((PurchaseEbiddingHeadLpService)this.service).publish(headVO);
        }
        return commonSuccessResult(3);
    }

    // Adds suppliers to a document that is already published, while bidding has not yet finished.
    @AutoLog("采购竞价-发布新供应商")
    @ApiOperation(value = "发布新供应商", notes = "发布新供应商")
    @PostMapping({"/publishNewSupplier"})
    @RequiresPermissions({"lpEbidding#purchaseEbiddingHeadLp:publishNewSupplier"})
    @SrmValidated
    @PermissionDataOpt(businessType = "ebiddingLp", beanClass = PurchaseEbiddingHeadLpService.class)
    public Result<?> publishNewSupplier(@RequestBody PurchaseEbiddingHeadLpVO headVO) {
        String id = headVO.getId();
        Assert.hasText(id, I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
        PurchaseEbiddingHeadLp dbHead = (PurchaseEbiddingHeadLp)((PurchaseEbiddingHeadLpService)this.service).getById(id);
        // The stored head must allow new suppliers (publishNewSupplier equal to "1"); the flag in
        // the request body is not consulted.
        Assert.isTrue("1".equals(dbHead.getPublishNewSupplier()), I18nUtil.translate("i18n_alert_APtFxiThxVRdX_8aeb97e0", "当前单据不允许发布新供应商"));
        // Only WAIT_REPLY and WAIT_BIDDING documents accept new suppliers.
        List<String> status = Arrays.asList(new String[] { EbiddingLpStatusEnum.WAIT_REPLY.getValue(),
              EbiddingLpStatusEnum.WAIT_BIDDING.getValue() });
        Assert.isTrue(status.contains(dbHead.getEbiddingStatus()), I18nUtil.translate("i18n__RjodBnoOujtFqtk_597479cc", "只有待应标和待竞价的单据可操作"));
        List<PurchaseEbiddingSupplierLp> webSupplierList = headVO.getPurchaseEbiddingSupplierList();
        // At least one supplier must be sent; the stored head and this list go to the service
        // together.
        Assert.notEmpty(webSupplierList, I18nUtil.translate("i18n_alert_RdXxOLV_4ed7d39d", "供应商不能为空"));
        ((PurchaseEbiddingHeadLpService)this.service).publishNewSupplier(dbHead, webSupplierList);
        return commonSuccessResult(3);
    }

    // Starting bidding by hand is checked and performed in the service.
    @AutoLog("采购竞价-手动开启竞价")
    @ApiOperation(value = "手动开启竞价", notes = "手动开启竞价")
    @PostMapping({"/manualStartBid"})
    @RequiresPermissions({"lpEbidding#purchaseEbiddingHeadLp:manualStartBid"})
    @PermissionDataOpt(businessType = "ebiddingLp", beanClass = PurchaseEbiddingHeadLpService.class)
    public Result<?> manualStartBid(@RequestBody PurchaseEbiddingHeadLpVO headVO) {
        ((PurchaseEbiddingHeadLpService)this.service).manualStartBid(headVO);
        return commonSuccessResult(3);
    }

    // Ending bidding by hand is checked and performed in the service.
    @AutoLog("采购竞价-手动结束竞价")
    @ApiOperation(value = "手动结束竞价", notes = "手动结束竞价")
    @PostMapping({"/manualEndBid"})
    @RequiresPermissions({"lpEbidding#purchaseEbiddingHeadLp:manualEndBid"})
    @PermissionDataOpt(businessType = "ebiddingLp", beanClass = PurchaseEbiddingHeadLpService.class)
    public Result<?> manualEndBid(@RequestBody PurchaseEbiddingHeadLpVO headVO) {
        ((PurchaseEbiddingHeadLpService)this.service).manualEndBid(headVO);
        return commonSuccessResult(3);
    }

    // Opening a new round is checked and performed in the service.
    @AutoLog("采购竞价-创建新轮次")
    @ApiOperation(value = "创建新轮次", notes = "创建新轮次")
    @PostMapping({"/createNewRound"})
    @RequiresPermissions({"lpEbidding#purchaseEbiddingHeadLp:createNewRound"})
    @PermissionDataOpt(businessType = "ebiddingLp", beanClass = PurchaseEbiddingHeadLpService.class)
    public Result<?> createNewRound(@RequestBody PurchaseEbiddingHeadLpVO headVO) {
        ((PurchaseEbiddingHeadLpService)this.service).createNewRound(headVO);
        return commonSuccessResult(3);
    }

    // Submits the award decision. It validates the head's state and each row, then prices either
    // from history rows or from current item rows.
    @AutoLog(value="采购竞价-提交定价")
    @ApiOperation(value="提交定价", notes="提交定价")
    @PostMapping({"/submitPrice"})
    @RequiresPermissions({"ebidding#purchaseEbiddingHead:confirmBid"})
    @PermissionDataOpt(businessType="ebiddingLp", beanClass=PurchaseEbiddingHeadLpService.class)
    @SrmValidated
    public Result<?> submitPrice(@RequestBody PurchaseAwardOpinionLpVO opinionVO) {
        // An award opinion is required before the head is loaded.
        Assert.hasText(opinionVO.getAwardOpinion(), I18nUtil.translate("i18n_alert_IuIIxOLV_12e2f27f", "定价意见不能为空"));
        PurchaseEbiddingHeadLp dbHead = (PurchaseEbiddingHeadLp)((PurchaseEbiddingHeadLpService)this.service)
                                                                .getById(opinionVO.getHeadId());
        // Pricing is allowed only after bidding has ended or after a regret.
        List<String> status = Arrays.asList(new String[] { EbiddingLpStatusEnum.BIDDING_END.getValue(),
                                                         EbiddingLpStatusEnum.REGRET.getValue() });
        Assert.isTrue(status.contains(dbHead.getEbiddingStatus()), I18nUtil.translate("i18n_alert_RjOuyWSIMBntFnqIu_b837f2c9", "只有竞价结束或已悔标的单据才可定价"));
        // A head whose result audit is in progress cannot be priced again; any other audit status
        // passes.
        Assert.isTrue(
                      !AuditStatusEnum.AUDIT_DOING.getValue().equals(dbHead.getResultAuditStatus()),
                      I18nUtil.translate("i18n_alert_UzsntFxqtk_19b34519", "审批中的单据不可操作"));
        log.warn("start submitPrice");
        // A Dutch, single-way document whose quantities may be modified is priced from history
        // rows; every other combination uses current item rows.
        if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod()) && "1".equals(dbHead.getAllowModifyQuantity()) && EbiddingWayEnum.SINGLE
                 .getValue().equals(dbHead.getEbiddingWay())) {
            // History rows for this head replace the item rows in this branch, and the same row
            // checks are applied to them.
            List<PurchaseEbiddingItemHisLp> dbItemList = this.purchaseEbiddingItemHisService.selectByMainId(dbHead.getId());
            // For a regretted head every row must carry the RE_PRICED regret flag; with automatic
            // price creation every row must also have a material number. The first row that fails
            // aborts the call.
            dbItemList.forEach(item -> {
                        if (EbiddingLpStatusEnum.REGRET.getValue().equals(dbHead.getEbiddingStatus()))
                          Assert.isTrue(RegretFlagEnum.RE_PRICED.getValue().equals(item.getRegretFlag()),
                                        I18nUtil.translate("i18n_alert_MBAcLVVIujtFnqtk_d961a5f7", "悔标类型为重新定价的单据才可操作"));
                        if (PriceCreateWayEnum.AUTO.getValue().equals(dbHead.getPriceCreateWay()))
                          Assert.hasText(item.getMaterialNumber(),
                                         I18nUtil.translate("i18n_title_pleaseSupplementMateriaCodeFirst", "请先补充物料编码"));
                      });
            ((PurchaseEbiddingHeadLpService)this.service).submitPriceByHis(dbHead, opinionVO, dbItemList);
          } else {
            // Current item rows for the head, checked by the same two rules as the history branch
            // above.
            List<PurchaseEbiddingItemLp> dbItemList = this.purchaseEbiddingItemService.selectByMainId(dbHead.getId());
            dbItemList.forEach(item -> {
                        if (EbiddingLpStatusEnum.REGRET.getValue().equals(dbHead.getEbiddingStatus()))
                          Assert.isTrue(RegretFlagEnum.RE_PRICED.getValue().equals(item.getRegretFlag()),
                                        I18nUtil.translate("i18n_alert_MBAcLVVIujtFnqtk_d961a5f7", "悔标类型为重新定价的单据才可操作"));
                        if (PriceCreateWayEnum.AUTO.getValue().equals(dbHead.getPriceCreateWay()))
                          Assert.hasText(item.getMaterialNumber(),
                                         I18nUtil.translate("i18n_title_pleaseSupplementMateriaCodeFirst", "请先补充物料编码"));
                      });
            ((PurchaseEbiddingHeadLpService)this.service).submitPrice(dbHead, opinionVO, dbItemList);
          }
        return commonSuccessResult(3);
      }

    // Voids a document, but only while it is waiting for replies or waiting for bidding.
    @AutoLog("采购竞价-作废")
    @ApiOperation(value = "作废", notes = "作废")
    @GetMapping({"/cancel"})
    @RequiresPermissions({"lpEbidding#purchaseEbiddingHeadLp:cancel"})
    @PermissionDataOpt(businessType = "ebiddingLp", beanClass = PurchaseEbiddingHeadLpService.class)
    public Result<?> cancel(@RequestParam(name = "id") String id) {
        PurchaseEbiddingHeadLp dbHead = (PurchaseEbiddingHeadLp)((PurchaseEbiddingHeadLpService)this.service).getById(id);
        // Same status pair as publishNewSupplier; later statuses cannot be voided here.
        List<String> status = Arrays.asList(new String[] { EbiddingLpStatusEnum.WAIT_REPLY.getValue(),
              EbiddingLpStatusEnum.WAIT_BIDDING.getValue() });
        Assert.isTrue(status.contains(dbHead.getEbiddingStatus()), I18nUtil.translate("i18n_alert_RjodBSoOujtFqku_c3c77e16", "只有待应标或待竞价的单据可作废"));
        ((PurchaseEbiddingHeadLpService)this.service).cancel(dbHead);
        return commonSuccessResult(3);
    }

    // Assembles the detail view: head, items, suppliers, a per-supplier quote list, sale-side
    // heads and subject file items.
    @ApiOperation(value = "详情页面查询接口", notes = "详情页面查询接口")
    @GetMapping({"/queryById"})
    @BusinessModule(module = "ebiddingLp")
    @RequiresPermissions({"lpEbidding#purchaseEbiddingHeadLp:view"})
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        PurchaseEbiddingHeadLp dbHead = (PurchaseEbiddingHeadLp)((PurchaseEbiddingHeadLpService)this.service).getById(id);
        PurchaseEbiddingHeadLpVO headVO = new PurchaseEbiddingHeadLpVO();
        // Head fields are copied onto a fresh VO, and the lists are attached one by one below.
        BeanUtils.copyProperties(dbHead, headVO);
        List<PurchaseEbiddingItemLp> dbItemList = this.purchaseEbiddingItemService.selectByMainId(id);
        // Item rows are copied into new objects for the item list, while the quote list below
        // groups the original rows.
        headVO.setPurchaseEbiddingItemList(SysUtil.copyProperties(dbItemList, PurchaseEbiddingItemLp.class));

        List<PurchaseEbiddingSupplierLp> dbSupplierList = this.ebiddingSupplierService.selectByMainId(id);

        headVO.setPurchaseEbiddingSupplierList(dbSupplierList);
        // The compared value is EnquiryLpStatusEnum.NEW, checked against the bidding status; only
        // a non-NEW head that has suppliers gets the grouped quote view.
        if (!EnquiryLpStatusEnum.NEW.getValue().equals(dbHead.getEbiddingStatus()) && !CollectionUtil.isEmpty(dbSupplierList)) {

            List<PurchaseEbiddingItemHisLp> purchaseEbiddingItemHis = new ArrayList<>();
            // History rows are loaded only for Dutch, single-way documents; for others the list
            // stays empty and each supplier's history is null.
            if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod()) && EbiddingWayEnum.SINGLE
                .getValue().equals(dbHead.getEbiddingWay())) {
                purchaseEbiddingItemHis = this.purchaseEbiddingItemHisService.queryAcceptDetail(dbHead);
            }
            // Each supplier gets its own item rows, reduced to one row for package and batch
            // bidding.
            headVO.setPurchaseEbiddingSupplierQuoteList(getSupplierQuote(dbHead, dbItemList, purchaseEbiddingItemHis, dbSupplierList));

            // Display rules from LpEbiddingShowUtil are applied to every supplier's row list with
            // the flag false.
            for (PurchaseEbiddingSupplierLpVO vo : headVO.getPurchaseEbiddingSupplierQuoteList()) {
                LpEbiddingShowUtil.purchaseShow(vo.getPurchaseEbiddingItemList(), dbHead, false);
            }
        } else {
            // A NEW head, or a head without suppliers, gets plain supplier copies with no item
            // rows attached.
            List<PurchaseEbiddingSupplierLpVO> supplierVOList = new ArrayList<>();
            for (PurchaseEbiddingSupplierLp supplier : dbSupplierList) {
                PurchaseEbiddingSupplierLpVO vo = new PurchaseEbiddingSupplierLpVO();
                BeanUtils.copyProperties(supplier, vo);
                supplierVOList.add(vo);
            }
            headVO.setPurchaseEbiddingSupplierQuoteList(supplierVOList);
        }
        // Sale-side heads are those whose relation id is this purchase head.
        headVO.setSaleHeadList(this.saleEbiddingHeadService.getByRelationId(id));

        // Subject file items are looked up by the head's subjectFileHeadId, not by the head id.
        List<SubjectFileItem> subjectFileItemList = this.subjectFileItemService.selectByMainId(dbHead.getSubjectFileHeadId());
        headVO.setSubjectFileItemList(subjectFileItemList);
        return Result.ok(headVO);
    }

    // Same assembly as queryById, except that net total amounts are cleared for sub accounts other
    // than 1001.
    @ApiOperation(value="详情页面查询接口", notes="详情页面查询接口")
    @GetMapping({"/queryDetailById"})
    @BusinessModule(module="ebiddingLp")
    @RequiresPermissions({"lpEbidding#purchaseEbiddingHeadLp:view"})
    public Result<?> queryDetailById(@RequestParam(name="id") String id) {
        PurchaseEbiddingHeadLp dbHead = (PurchaseEbiddingHeadLp)((PurchaseEbiddingHeadLpService)this.service).getById(id);
        PurchaseEbiddingHeadLpVO headVO = new PurchaseEbiddingHeadLpVO();
        BeanUtils.copyProperties(dbHead, headVO);
        List<PurchaseEbiddingItemLp> dbItemList = this.purchaseEbiddingItemService.selectByMainId(id);
        // With no logged-in user nothing is cleared, because the check requires a user first.
        LoginUser loginUser = SysUtil.getLoginUser();
        // only the main account (sub account 1001) may see the net total amount
        if (!(ObjectUtils.isEmpty(loginUser)) && !("1001".equals(loginUser.getSubAccount()))) {
            for (PurchaseEbiddingItemLp item : dbItemList) {
                item.setNetTotalAmount(null);
            }
        }
        // Clearing happens on the loaded rows before they are copied and grouped, so the flat list
        // and the quote list both lack the amount.
        headVO.setPurchaseEbiddingItemList(SysUtil.copyProperties(dbItemList, PurchaseEbiddingItemLp.class));
        List<PurchaseEbiddingSupplierLp> dbSupplierList = this.ebiddingSupplierService.selectByMainId(id);

        headVO.setPurchaseEbiddingSupplierList(dbSupplierList);
        // This is the negation of queryById's condition, with the branches swapped.
        if ((EnquiryLpStatusEnum.NEW.getValue().equals(dbHead.getEbiddingStatus())) ||
                (CollectionUtil.isEmpty(dbSupplierList))) {
            List<PurchaseEbiddingSupplierLpVO> supplierVOList = new ArrayList<>();
            for (PurchaseEbiddingSupplierLp supplier : dbSupplierList) {
                PurchaseEbiddingSupplierLpVO vo = new PurchaseEbiddingSupplierLpVO();
                BeanUtils.copyProperties(supplier, vo);
                supplierVOList.add(vo);
            }
            headVO.setPurchaseEbiddingSupplierQuoteList(supplierVOList);
        } else {
            // History rows again apply only to Dutch, single-way documents.
            List<PurchaseEbiddingItemHisLp> purchaseEbiddingItemHis = new ArrayList<>();
            if ((EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())) &&
                    (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()))) {
                purchaseEbiddingItemHis = this.purchaseEbiddingItemHisService.queryAcceptDetail(dbHead);
            }
            // The detail variant clears net totals again on the single package or batch row it
            // keeps.
            headVO.setPurchaseEbiddingSupplierQuoteList(getSupplierQuoteDetail(dbHead, dbItemList, purchaseEbiddingItemHis, dbSupplierList));

            for (PurchaseEbiddingSupplierLpVO vo : headVO.getPurchaseEbiddingSupplierQuoteList()) {
                LpEbiddingShowUtil.purchaseShow(vo.getPurchaseEbiddingItemList(), dbHead, false);
            }
        }
        headVO.setSaleHeadList(this.saleEbiddingHeadService.getByRelationId(id));

        List<SubjectFileItem> subjectFileItemList = this.subjectFileItemService.selectByMainId(dbHead.getSubjectFileHeadId());
        headVO.setSubjectFileItemList(subjectFileItemList);
        return Result.ok(headVO);
    }

    // Builds one VO per supplier holding that supplier's item rows and history rows. Package and
    // batch bidding cut each list to its first row and relabel it with the bidding way's
    // description.
    private List<PurchaseEbiddingSupplierLpVO> getSupplierQuote(PurchaseEbiddingHeadLp dbHead, List<PurchaseEbiddingItemLp> dbItemList, List<PurchaseEbiddingItemHisLp> dbItemHisList, List<PurchaseEbiddingSupplierLp> dbSupplierList) {
        // With no suppliers it returns an empty list at once and does no grouping.
        if (CollUtil.isEmpty(dbSupplierList)) {
            return Lists.newArrayList();
        }
        // Rows are grouped by supplier account (toElsAccount), which is also the key used to match
        // each supplier below.
        Map<String, List<PurchaseEbiddingItemLp>> itemMap = dbItemList.stream().collect(Collectors.groupingBy(PurchaseEbiddingItemLp::getToElsAccount));
        // With the empty history list from the callers this map is empty, and each lookup returns
        // null.
        Map<String, List<PurchaseEbiddingItemHisLp>> itemHisMap = dbItemHisList.stream().collect(Collectors.groupingBy(PurchaseEbiddingItemHisLp::getToElsAccount));

        List<PurchaseEbiddingSupplierLpVO> list = new ArrayList<>();
        for (PurchaseEbiddingSupplierLp supplier : dbSupplierList) {
            PurchaseEbiddingSupplierLpVO supplierVO = new PurchaseEbiddingSupplierLpVO();
            BeanUtils.copyProperties(supplier, supplierVO);
            // package and batch bidding show only one representative row per supplier
            if (EbiddingWayEnum.PACKAGE.getValue().equals(dbHead.getEbiddingWay())) {
                if (CollUtil.isNotEmpty(itemMap.get(supplier.getToElsAccount()))) {
                    List<PurchaseEbiddingItemLp> packageList = itemMap.get(supplier.getToElsAccount()).stream().limit(1L).collect(Collectors.toList());
                    packageList.forEach(item -> item.setMaterialDesc(EbiddingWayEnum.PACKAGE.getDesc()));
                    supplierVO.setPurchaseEbiddingItemList(packageList);
                }
                // History is attached only when the supplier has at least one history row;
                // otherwise the VO's history field is left unset.
                List<PurchaseEbiddingItemHisLp> itemHis = itemHisMap.get(supplier.getToElsAccount());
                if (itemHis != null && itemHis.size() > 0) {
                    List<PurchaseEbiddingItemHisLp> packageHisList = itemHis.stream().limit(1L).collect(Collectors.toList());
                    packageHisList.forEach(item -> item.setMaterialDesc(EbiddingWayEnum.PACKAGE.getDesc()));
                    supplierVO.setPurchaseEbiddingItemHis(packageHisList);
                }
            } else if (EbiddingWayEnum.BATCH.getValue().equals(dbHead.getEbiddingWay())) {
                // For batch bidding the supplier's item list is read straight from the map, with
                // no emptiness check as in the package branch.
                List<PurchaseEbiddingItemLp> packageList = itemMap.get(supplier.getToElsAccount()).stream().limit(1L).collect(Collectors.toList());
                packageList.forEach(item -> item.setMaterialDesc(EbiddingWayEnum.BATCH.getDesc()));
                supplierVO.setPurchaseEbiddingItemList(packageList);

                List<PurchaseEbiddingItemHisLp> itemHis = itemHisMap.get(supplier.getToElsAccount());
                if (itemHis != null && itemHis.size() > 0) {
                    List<PurchaseEbiddingItemHisLp> packageHisList = itemHis.stream().limit(1L).collect(Collectors.toList());
                    packageHisList.forEach(item -> item.setMaterialDesc(EbiddingWayEnum.BATCH.getDesc()));
                    supplierVO.setPurchaseEbiddingItemHis(packageHisList);
                }
            } else {
                // For other bidding ways the supplier sees all of its rows, and a supplier without
                // rows gets null rather than an empty list.
                supplierVO.setPurchaseEbiddingItemList(itemMap.get(supplier.getToElsAccount()));
                supplierVO.setPurchaseEbiddingItemHis(itemHisMap.get(supplier.getToElsAccount()));
            }

            list.add(supplierVO);
        }

        return list;
    }

    // Same grouping as getSupplierQuote, without the empty-supplier shortcut, and it clears net
    // total amounts on package and batch rows for sub accounts other than 1001.
    private List<PurchaseEbiddingSupplierLpVO> getSupplierQuoteDetail(PurchaseEbiddingHeadLp dbHead, List<PurchaseEbiddingItemLp> dbItemList, List<PurchaseEbiddingItemHisLp> dbItemHisList, List<PurchaseEbiddingSupplierLp> dbSupplierList) {
        Map<String, List<PurchaseEbiddingItemLp>> itemMap = dbItemList.stream().collect(Collectors.groupingBy(PurchaseEbiddingItemLp::getToElsAccount));
        Map<String, List<PurchaseEbiddingItemHisLp>> itemHisMap = dbItemHisList.stream().collect(Collectors.groupingBy(PurchaseEbiddingItemHisLp::getToElsAccount));

        List<PurchaseEbiddingSupplierLpVO> list = new ArrayList<>();
        // The login user is read once and reused for every supplier.
        LoginUser loginUser = SysUtil.getLoginUser();
        for (PurchaseEbiddingSupplierLp supplier : dbSupplierList) {
            PurchaseEbiddingSupplierLpVO supplierVO = new PurchaseEbiddingSupplierLpVO();
            BeanUtils.copyProperties(supplier, supplierVO);
            if (EbiddingWayEnum.PACKAGE.getValue().equals(dbHead.getEbiddingWay())) {

                // limit(1) keeps the first grouped row for this supplier, in the order the rows
                // were loaded.
                List<PurchaseEbiddingItemLp> packageList = itemMap.get(supplier.getToElsAccount()).stream().limit(1L).collect(Collectors.toList());
                // Net totals are hidden only when a user is present and is not sub account 1001,
                // the same rule the caller applies.
                if (!(ObjectUtils.isEmpty(loginUser)) && !("1001".equals(loginUser.getSubAccount()))) {
                    packageList.forEach(item -> {
                        item.setMaterialDesc(EbiddingWayEnum.PACKAGE.getDesc());
                        item.setNetTotalAmount(null);
                    });
                } else {
                    packageList.forEach(item -> item.setMaterialDesc(EbiddingWayEnum.PACKAGE.getDesc()));
                }
                supplierVO.setPurchaseEbiddingItemList(packageList);
                // History rows keep their amounts; only the description is replaced.
                List<PurchaseEbiddingItemHisLp> itemHis = itemHisMap.get(supplier.getToElsAccount());
                if (itemHis != null && itemHis.size() > 0) {
                    List<PurchaseEbiddingItemHisLp> packageHisList = itemHis.stream().limit(1L).collect(Collectors.toList());
                    packageHisList.forEach(item -> item.setMaterialDesc(EbiddingWayEnum.PACKAGE.getDesc()));
                    supplierVO.setPurchaseEbiddingItemHis(packageHisList);
                }
            } else if (EbiddingWayEnum.BATCH.getValue().equals(dbHead.getEbiddingWay())) {
                // The batch branch mirrors the package branch, with the batch description instead.
                List<PurchaseEbiddingItemLp> packageList = itemMap.get(supplier.getToElsAccount()).stream().limit(1L).collect(Collectors.toList());
                if (!(ObjectUtils.isEmpty(loginUser)) && !("1001".equals(loginUser.getSubAccount()))) {
                    packageList.forEach(item -> {
                        item.setMaterialDesc(EbiddingWayEnum.BATCH.getDesc());
                        item.setNetTotalAmount(null);
                    });
                } else {
                    packageList.forEach(item -> item.setMaterialDesc(EbiddingWayEnum.BATCH.getDesc()));
                }
                supplierVO.setPurchaseEbiddingItemList(packageList);

                List<PurchaseEbiddingItemHisLp> itemHis = itemHisMap.get(supplier.getToElsAccount());
                if (itemHis != null && itemHis.size() > 0) {
                    List<PurchaseEbiddingItemHisLp> packageHisList = itemHis.stream().limit(1L).collect(Collectors.toList());
                    packageHisList.forEach(item -> item.setMaterialDesc(EbiddingWayEnum.BATCH.getDesc()));
                    supplierVO.setPurchaseEbiddingItemHis(packageHisList);
                }
            } else {
                // Ungrouped ways return every row unchanged, since the caller has already cleared
                // the amounts.
                supplierVO.setPurchaseEbiddingItemList(itemMap.get(supplier.getToElsAccount()));
                supplierVO.setPurchaseEbiddingItemHis(itemHisMap.get(supplier.getToElsAccount()));
            }

            list.add(supplierVO);
        }

        return list;
    }

    // Quote history for the bid lobby; the service interprets the bound item fields.
    @ApiOperation(value = "竞价大厅报价历史报表", notes = "竞价大厅报价历史报表")
    @GetMapping({"/queryQuoteHisByHeadId"})
    @RequiresPermissions({"lpEbidding#purchaseEbiddingHeadLp:view"})
    public Result<?> queryQuoteHisByHeadId(PurchaseEbiddingItemLp purchaseEbiddingItem) {
        return Result.ok(((PurchaseEbiddingHeadLpService)this.service).queryQuoteHisByHeadId(purchaseEbiddingItem));
    }

    // Paged quote history; the service receives the page numbers directly, and the request object
    // is not read here.
    @ApiOperation(value="报价历史报表列表", notes="报价历史报表列表")
    @GetMapping({"/listQuoteHis"})
    @RequiresPermissions({"lpEbidding#purchaseEbiddingHeadLp:view"})
    public Result<?> listQuoteHis(PurchaseEbiddingItemHisLp purchaseEbiddingItemHis, @RequestParam(name="pageNo", defaultValue="1") Integer pageNo, @RequestParam(name="pageSize", defaultValue="10") Integer pageSize, HttpServletRequest req) {
        return Result.ok(((PurchaseEbiddingHeadLpService)this.service).listQuoteHis(purchaseEbiddingItemHis, pageNo, pageSize));
    }

    // Suppliers shown in the bid lobby report for one head.
    @ApiOperation(value="竞价大厅报价历史报表-供应商列表", notes="竞价大厅报价历史报表-供应商列表")
    @GetMapping({"/querySupplierListByHeadId"})
    @RequiresPermissions({"lpEbidding#purchaseEbiddingHeadLp:view"})
    public Result<?> querySupplierListByHeadId(@RequestParam(name="headId") String headId) {
        return Result.ok(((PurchaseEbiddingHeadLpService)this.service).querySupplierListByHeadId(headId));
    }

    // Streams the bid lobby quote report into the response, so this endpoint returns no Result
    // body.
    @ApiOperation(value = "导出竞价大厅报价历史报表", notes = "导出竞价大厅报价历史报表")
    @PostMapping({"/exportQuoteReport"})
    @RequiresPermissions({"lpEbidding#purchaseEbiddingHeadLp:view"})
    public void exportQuoteReport(@RequestBody PurchaseEbiddingItemLp purchaseEbiddingItem, HttpServletResponse response) {
        ((PurchaseEbiddingHeadLpService)this.service).exportQuoteReport(purchaseEbiddingItem, response);
    }

    // Streams the bidding history report into the response.
    @ApiOperation(value = "导出竞价历史报表", notes = "导出竞价历史报表")
    @PostMapping({"/exportQuoteHisReport"})
    @RequiresPermissions({"lpEbidding#purchaseEbiddingHeadLp:view"})
    public void exportQuoteHisReport(@RequestBody PurchaseEbiddingItemHisLp purchaseEbiddingItemHis, HttpServletResponse response) {
        ((PurchaseEbiddingHeadLpService)this.service).exportQuoteHisReport(purchaseEbiddingItemHis, response);
    }

    // Pages the item rows of the enquiry this document came from, limited to suppliers on the
    // bidding document.
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping({"/enquiryItemList"})
    @RequiresPermissions({"lpEbidding#purchaseEbiddingHeadLp:view"})
    public Result<?> queryItemPageList(PurchaseEbiddingHeadLp purchaseEbiddingHead, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
        // The bound head must carry an id, the bidding document's id, despite the enquiry wording
        // of the message.
        if (StrUtil.isBlank(purchaseEbiddingHead.getId())) {
            throw new ELSBootException("询价单ID不能为空!");
        }
        PurchaseEbiddingHeadLp dbHead = (PurchaseEbiddingHeadLp)((PurchaseEbiddingHeadLpService)this.service).getById(purchaseEbiddingHead.getId());
        // A document not created from an enquiry returns an empty success result.
        if (StrUtil.isBlank(dbHead.getEnquiryId())) {
            return Result.ok();
        }

        // Services are fetched from the Spring context here instead of using the injected fields.
        PurchaseEbiddingSupplierLpService purchaseEbiddingSupplierService = (PurchaseEbiddingSupplierLpService)SpringContextUtils.getBean(PurchaseEbiddingSupplierLpService.class);
        List<PurchaseEbiddingSupplierLp> suppliers = purchaseEbiddingSupplierService.selectByMainId(dbHead.getId());
        List<String> toElsAcocunts = suppliers.stream().map(PurchaseEbiddingSupplierLp::getToElsAccount).collect(Collectors.toList());
        QueryWrapper<PurchaseEnquiryItemLp> queryWrapper = new QueryWrapper();
        queryWrapper.eq("head_id", dbHead.getEnquiryId());
        // The supplier filter applies only when the list is non-empty; with no suppliers, every
        // item row of the enquiry is paged.
        queryWrapper.in(CollUtil.isNotEmpty(toElsAcocunts), "to_els_account", toElsAcocunts);
        Page<PurchaseEnquiryItemLp> page = new Page(pageNo.intValue(), pageSize.intValue());

        PurchaseEnquiryItemLpService purchaseEnquiryItemService = (PurchaseEnquiryItemLpService)SpringContextUtils.getBean(PurchaseEnquiryItemLpService.class);
        IPage<PurchaseEnquiryItemLp> result = purchaseEnquiryItemService.page(page, queryWrapper);
        // centerPoint is turned into display text in place: "1" becomes "是", and anything else,
        // null included, becomes "否".
        result.getRecords().forEach(record -> record.setCenterPoint("1".equals(record.getCenterPoint()) ? "是" : "否"));

        return Result.ok(result);
    }

    // Returns the head with the rows for one item number, limited to suppliers that have joined
    // bidding.
    @ApiOperation(value="竞价大厅报价行信息查询", notes="竞价大厅报价行信息查询")
    @GetMapping({"/queryBidLobbyQuote"})
    @RequiresPermissions({"lpEbidding#purchaseEbiddingHeadLp:view"})
    public Result<?> queryBidLobbyQuote(@RequestParam(name="id") String id, @RequestParam(name="itemNumber") String itemNumber) {
        PurchaseEbiddingHeadLp dbHead = (PurchaseEbiddingHeadLp)((PurchaseEbiddingHeadLpService)this.service).getById(id);
        // Rows are matched on exact item number, one row per supplier for that item.
        List<PurchaseEbiddingItemLp> dbItemList = this.purchaseEbiddingItemService.selectByMainId(id).stream()
                .filter(item -> item.getItemNumber().equals(itemNumber)).collect(Collectors.toList());
        // Display rules run with the flag true before the supplier filter, on every matching row.
        LpEbiddingShowUtil.purchaseShow(dbItemList, dbHead, true);
        // Sale heads in any of these four statuses count as not joined.
        List<String> statusList = Arrays.asList(new String[] { EbiddingLpStatusEnum.WAIT_REPLY.getValue(), EbiddingLpStatusEnum.NOT_JOINING
                .getValue(), EbiddingLpStatusEnum.REPLY_REFUSE
                .getValue(), EbiddingLpStatusEnum.ALREADY_REPLY.getValue() });
        // Accounts come from sale heads, whose elsAccount is the supplier account that purchase
        // rows hold in toElsAccount.
        List<String> joiningAccountList = this.saleEbiddingHeadService.getByRelationId(dbHead.getId()).stream()
                .filter(head -> !statusList.contains(head.getEbiddingStatus()))
                .map(BaseEntity::getElsAccount).distinct().collect(Collectors.toList());
        // A row is kept only when its supplier has a sale head outside the excluded statuses. For
        // example, with suppliers A, B and C where only B is WAIT_REPLY, the rows for A and C are
        // returned.
        List<PurchaseEbiddingItemLp> webList = dbItemList.stream()
                .filter(item -> joiningAccountList.contains(item.getToElsAccount()))
                .collect(Collectors.toList());
        PurchaseEbiddingHeadLpVO purchaseHead = new PurchaseEbiddingHeadLpVO();
        BeanUtils.copyProperties(dbHead, purchaseHead);
        purchaseHead.setPurchaseEbiddingItemList(webList);
        return Result.ok(purchaseHead);
    }

    // Records a price entered on the purchase side. Japanese bidding quotes the single row sent;
    // other methods copy the price onto every bidding supplier's row for the same item number.
    @AutoLog(value="采购竞价-报价")
    @ApiOperation(value = "报价", notes = "报价")
    @PostMapping({"/quote"})
    @RequiresPermissions({"ebidding#purchaseEbiddingHead:quote"})
    @PermissionDataOpt(businessType = "ebiddingLp", beanClass = PurchaseEbiddingHeadLpService.class)
    @SrmValidated
    public Result<?> quote(@RequestBody PurchaseEbiddingItemLp quoteItem) {
        String headId = quoteItem.getHeadId();
        PurchaseEbiddingHeadLp dbHead = (PurchaseEbiddingHeadLp)((PurchaseEbiddingHeadLpService)this.service).getById(headId);
        PurchaseEbiddingItemLp dbItem = (PurchaseEbiddingItemLp)this.purchaseEbiddingItemService.getById(quoteItem.getId());
        // Japanese bidding checks and quotes the one row identified by quoteItem's id.
        if (EbiddingMethodEnum.JAPAN.getValue().equals(dbHead.getEbiddingMethod())) {
            Assert.isTrue(
                EbiddingItemLpStatusEnum.BIDDING.getValue().equals(dbItem.getItemStatus()),
                I18nUtil.translate("i18n_alert_OusncWFnqtk_36ffe5ab", "竞价中的行数据才可操作"));
            // In single-way bidding without respective quotations, only the head's current item
            // may be quoted.
            if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()) && !"1".equals(dbHead.getRespectiveQuotations())) {
                Assert.isTrue(
                    dbHead.getCurrentItemNumber().equals(dbItem.getItemNumber()),
                    I18nUtil.translate("i18n_alert_APSLxqsu_ddfaba1e", "当前物料不可报价"));
            }

            // The supplier's sale head is the first one whose account equals the row's supplier
            // account, and it must be in BIDDING.
            List<SaleEbiddingHeadLp> saleHeadList = this.saleEbiddingHeadService.getByRelationId(headId);
            // get(0) takes the first match; the filter leaves at most the heads of this one
            // supplier.
            SaleEbiddingHeadLp saleHead = saleHeadList.stream().filter(head -> head.getElsAccount().equals(dbItem.getToElsAccount())).collect(Collectors.toList()).get(0);
            Assert.isTrue(
                EbiddingLpStatusEnum.BIDDING.getValue().equals(saleHead.getEbiddingStatus()),
                I18nUtil.translate("i18n_alert_mRdXLOuxqsu_cd6812ae", "此供应商未竞价不可报价"));

            ((PurchaseEbiddingHeadLpService)this.service).quote(dbHead, dbItem, quoteItem);
        } else {
            // For non-Japanese methods the current-item rule applies to every single-way document,
            // regardless of respectiveQuotations.
            if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
                Assert.isTrue(
                    dbHead.getCurrentItemNumber().equals(dbItem.getItemNumber()),
                    I18nUtil.translate("i18n_alert_APSLxqsu_ddfaba1e", "当前物料不可报价"));
            }
            // A Dutch document whose quoteFlag is already "1" refuses further quotes; the flag is
            // set to "1" at the end of a successful Dutch quote below.
            if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())) {
                Assert.isTrue(
                    !"1".equals(dbHead.getQuoteFlag()),
                    I18nUtil.translate("", "当前物料此轮已报价，请等待下一轮！"));
            }
            // All rows of the head are loaded; the Dutch step below may reuse this full list.
            List<PurchaseEbiddingItemLp> purchaseEbiddingItems = this.purchaseEbiddingItemService.selectByMainId(headId);

            // Candidates are the rows with the same item number that are still BIDDING, across all
            // suppliers.
            List<PurchaseEbiddingItemLp> dbItemList = purchaseEbiddingItems.stream()
                .filter(item -> dbItem.getItemNumber().equals(item.getItemNumber()))
                .filter(item -> EbiddingItemLpStatusEnum.BIDDING.getValue().equals(item.getItemStatus()))
                .collect(Collectors.toList());
            Assert.notEmpty(
                dbItemList,
                I18nUtil.translate("i18n_alert_OusncWFnqtk_36ffe5ab", "竞价中的行数据才可操作"));
            // Only suppliers whose sale head is in BIDDING can receive the quote.
            List<SaleEbiddingHeadLp> saleHeadList = this.saleEbiddingHeadService.getByRelationId(headId).stream()
                .filter(head -> EbiddingLpStatusEnum.BIDDING.getValue().equals(head.getEbiddingStatus()))
                .collect(Collectors.toList());
            Assert.notEmpty(
                saleHeadList,
                I18nUtil.translate("i18n_alert_djRdXLOuxqsu_3b0939d3", "所有供应商未竞价不可报价"));

            // distinct removes repeated accounts when a supplier has more than one bidding sale
            // head.
            List<String> canQuoteAccount = saleHeadList.stream().map(BaseEntity::getElsAccount).distinct().collect(Collectors.toList());
            // Example: item 10 has rows for A, B and C; only A and C are bidding, so two rows are
            // quoted.
            List<PurchaseEbiddingItemLp> needQuoteList = dbItemList.stream()
                .filter(item -> canQuoteAccount.contains(item.getToElsAccount()))
                .collect(Collectors.toList());
            Assert.notEmpty(
                needQuoteList,
                I18nUtil.translate("i18n_alert_Bjqsujc_523b9a1", "没有可报价的行"));
            // Each target row gets a copy whose price fields (price, net price, both totals, bid
            // number) come from the request, while the row's own identity and other fields are
            // kept.
            for (PurchaseEbiddingItemLp item : needQuoteList) {
                // The service receives the stored row and the priced copy separately, one call per
                // supplier.
                PurchaseEbiddingItemLp quote = new PurchaseEbiddingItemLp();
                BeanUtils.copyProperties(item, quote);
                quote.setPrice(quoteItem.getPrice());
                quote.setNetPrice(quoteItem.getNetPrice());
                quote.setNetTotalAmount(quoteItem.getNetTotalAmount());
                quote.setTotalAmount(quoteItem.getTotalAmount());
                quote.setBidNumber(quoteItem.getBidNumber());
                ((PurchaseEbiddingHeadLpService)this.service).quote(dbHead, item, quote);
            }

            // Dutch bidding: sync the bid number to purchase and sale rows and restart the round timer
            if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())) {
                // Single-way updates only the rows just quoted; other ways update the bid number
                // on every row of the head.
                if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
                    purchaseEbiddingItems = needQuoteList;
                }
                // Sale rows are matched through relationId, which points at the purchase row id.
                for (PurchaseEbiddingItemLp item : purchaseEbiddingItems) {
                    this.purchaseEbiddingItemService.update(new LambdaUpdateWrapper<PurchaseEbiddingItemLp>()
                        .eq(PurchaseEbiddingItemLp::getId, item.getId())
                        .set(PurchaseEbiddingItemLp::getBidNumber, quoteItem.getBidNumber()));
                    // The sale item service is fetched from the context on each pass through the
                    // loop.
                    SaleEbiddingItemLpService saleEbiddingItemService = (SaleEbiddingItemLpService)SpringContextUtils.getBean(SaleEbiddingItemLpService.class);
                    saleEbiddingItemService.update(new LambdaUpdateWrapper<SaleEbiddingItemLp>()
                        .eq(SaleEbiddingItemLp::getRelationId, item.getId())
                        .set(SaleEbiddingItemLp::getBidNumber, quoteItem.getBidNumber()));
                }
                // The round restarts now, and its end is the begin time offset by the seconds that
                // SysUtil.minuteToSecond returns for keepMinute.
                dbHead.setBeginTime(new Date());
                dbHead.setEndTime(DateUtil.offsetSecond(dbHead.getBeginTime(),
                      SysUtil.minuteToSecond(dbHead.getKeepMinute(), 1)));
                // Setting the flag blocks a second quote in this round through the check above.
                dbHead.setQuoteFlag("1");
                ((PurchaseEbiddingHeadLpService)this.service).updateById(dbHead);
                // A scheduled job is created for the new end time.
                LpEbiddingJobUtil.createDutchQuoteJob(dbHead, dbHead.getEndTime());
                // Only the timing fields and the quote flag are set on this fresh entity; it is
                // applied to this head's sale heads that are still in BIDDING.
                SaleEbiddingHeadLp saleHead = new SaleEbiddingHeadLp();
                saleHead.setQuoteFlag("1");
                saleHead.setBeginTime(dbHead.getBeginTime());
                saleHead.setStartTime(dbHead.getStartTime());
                saleHead.setEndTime(dbHead.getEndTime());
                saleHead.setCurrentDelayCount(dbHead.getCurrentDelayCount());
                // The bean is looked up by the implementation class rather than the interface.
                SaleEbiddingHeadLpService saleEbiddingHeadService = (SaleEbiddingHeadLpService)SpringContextUtils.getBean(SaleEbiddingHeadLpServiceImpl.class);
                saleEbiddingHeadService.update(saleHead, new LambdaUpdateWrapper<SaleEbiddingHeadLp>()
                    .eq(SaleEbiddingHeadLp::getRelationId, dbHead.getId())
                    .eq(SaleEbiddingHeadLp::getEbiddingStatus,
                      EbiddingLpStatusEnum.BIDDING.getValue()));
            }
        }

        // Every successful quote, in either branch, publishes the head id on quote-price-topic.
        this.redis.publish("quote-price-topic", dbHead.getId());
        return commonSuccessResult(3);
    }

    // Creates price records by hand for a priced document whose price creation way is manual.
    @AutoLog(value="采购竞价-生成价格信息记录")
    @ApiOperation(value="生成价格信息记录", notes="生成价格信息记录")
    @GetMapping({"/generatePriceRecord"})
    @RequiresPermissions({"ebidding#purchaseEbiddingHead:generatePriceRecord"})
    public Result<?> generatePriceRecord(@RequestParam(name="headId") String headId) {
        PurchaseEbiddingHeadLp dbHead = (PurchaseEbiddingHeadLp)((PurchaseEbiddingHeadLpService)this.service).getById(headId);
        // A missing head fails here instead of on the first getter.
        Assert.notNull(dbHead, I18nUtil.translate("i18n_alert_WFxMKSIqQG_3b3ce094", "数据不存在或已被删除"));
        // Test documents never produce price records.
        Assert.isTrue(!"1".equals(dbHead.getTest()), I18nUtil.translate("i18n_alert_iKBShbLumtH_432a746d", "测试标无法生成价格记录"));
        Assert.isTrue(EbiddingLpStatusEnum.BID_SUCCESS.getValue()
                                                     .equals(dbHead.getEbiddingStatus()),
                I18nUtil.translate("i18n_alert_IIujtFnObLumtH_37deecf9", "已定价的单据才能生成价格记录"));
        // Together with the next check only MANUAL passes: NOT gets the not-allowed message and
        // any other way gets the automatic-creation message.
        Assert.isTrue(!PriceCreateWayEnum.NOT.getValue().equals(dbHead.getPriceCreateWay()),
                I18nUtil.translate("i18n_alert_mtFxqbLumVHtH_75f3f2e8", "此单据不可生成价格信息记录"));
        Assert.isTrue(PriceCreateWayEnum.MANUAL.getValue().equals(dbHead.getPriceCreateWay()),
                I18nUtil.translate("i18n_alert_umbLCKLJObLWxTlObL_6649b670", "价格生成方式为自动生成，不需手动生成"));
        // The same Dutch, single-way, modifiable-quantity condition as submitPrice selects history
        // rows.
        if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod()) && "1".equals(dbHead.getAllowModifyQuantity()) && EbiddingWayEnum.SINGLE
                 .getValue().equals(dbHead.getEbiddingWay())) {
            // Only rows with BID_WIN status are candidates; if none are left, the call fails.
            List<PurchaseEbiddingItemHisLp> acceptList = this.purchaseEbiddingItemHisService.selectByMainId(dbHead.getId())
                    .stream().filter(item -> EbiddingItemLpStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
            Assert.notEmpty(acceptList, I18nUtil.translate("i18n_alert_BjqIbLVHtHjcVH_dfb3d5f8", "没有可以生成信息记录的行信息"));
            // Each winning row needs a material number and must not already have sendStatus "1",
            // so running this twice fails on the second call.
            acceptList.forEach(item -> {
                        Assert.hasText(item.getMaterialNumber(), I18nUtil.translate("i18n_alert_SLyxObLumtHWVxVSLAy_c134b965", "无料号不能生成价格记录，请补充物料编号"));
                        Assert.isTrue(!"1".equals(item.getSendStatus()), I18nUtil.translate("i18n_alert_mtFIObLRVHtHrWxqVBbL_ad6490a8", "此单据已经生成过信息记录了，不可重复生成"));
                      });
            ((PurchaseEbiddingHeadLpService)this.service).generatePriceRecordByHis(dbHead, acceptList);
          } else {
            // Current item rows, filtered and checked by the same rules as the history branch.
            List<PurchaseEbiddingItemLp> acceptList = this.purchaseEbiddingItemService.selectByMainId(dbHead.getId()).stream()
                    .filter(item -> EbiddingItemLpStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
            Assert.notEmpty(acceptList, I18nUtil.translate("i18n_alert_BjqIbLVHtHjcVH_dfb3d5f8", "没有可以生成信息记录的行信息"));
            acceptList.forEach(item -> {
                        Assert.hasText(item.getMaterialNumber(), I18nUtil.translate("i18n_alert_SLyxObLumtHWVxVSLAy_c134b965", "无料号不能生成价格记录，请补充物料编号"));
                        Assert.isTrue(!"1".equals(item.getSendStatus()), I18nUtil.translate("i18n_alert_mtFIObLRVHtHrWxqVBbL_ad6490a8", "此单据已经生成过信息记录了，不可重复生成"));
                      });
            ((PurchaseEbiddingHeadLpService)this.service).generatePriceRecord(dbHead, acceptList);
          }
        // The success text is translated, while the other actions return commonSuccessResult.
        return Result.ok(I18nUtil.translate("i18n_alert_umtHbLLR_980a4aaa", "价格记录生成成功"));
      }

    // Stores the pricing notice text for a head; the service does the work.
    @AutoLog(value="采购竞价-定价通知")
    @ApiOperation(value="定价通知", notes="定价通知")
    @GetMapping({"/pricingNotice"})
    @RequiresPermissions({"ebidding#purchaseEbiddingHead:pricingNotice"})
    public Result<?> pricingNotice(@RequestParam("headId") String headId, @RequestParam("pricingNotice") String pricingNotice) {
        ((PurchaseEbiddingHeadLpService)this.service).pricingNotice(headId, pricingNotice);
        return commonSuccessResult(3);
      }

    // Returns the accounts of this head's suppliers that currently have a presence key, joined by
    // commas.
    @ApiOperation(value = "查询在线供应商", notes = "查询在线供应商")
    @GetMapping({"/queryOnlineAccount"})
    @RequiresPermissions({"lpEbidding#purchaseEbiddingHeadLp:view"})
    public Result<?> queryOnlineAccount(@RequestParam("headId") String headId) {
        List<PurchaseEbiddingSupplierLp> supplierList = this.ebiddingSupplierService.selectByMainId(headId);
        List<String> onlineAccount = new ArrayList<>();
        // a supplier counts as online while its presence key exists in redis
        for (PurchaseEbiddingSupplierLp supplier : supplierList) {
            String supplierAccount = supplier.getToElsAccount();
            // The key combines the head id and the supplier account, so presence is tracked per
            // document.
            String redisKey = "online:cache:users:" + headId + ":" + supplierAccount;
            if (this.redis.hasKey(redisKey)) {
                onlineAccount.add(supplierAccount);
            }
        }
        // Example: A and C online gives "A,C"; nobody online gives an empty string.
        return Result.ok(String.join(",", onlineAccount));
    }

    // Export goes through the base class with the head export implementation; PermissionDataView
    // carries the ebiddingLp business type.
    @PostMapping({"/exportXls"})
    @RequiresPermissions({"lpbase#lineDifferenceHead:exportXls"})
    @PermissionDataView(businessType = "ebiddingLp")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        return super.exportXls(request, object, PurchaseEbiddingHeadLpExportServiceImpl.class);
    }

    // Print data is built entirely by the service.
    @ApiOperation(value = "打印", notes = "打印")
    @GetMapping({"/printEbidding"})
    @RequiresPermissions({"lpEbidding#purchaseEbiddingHeadLp:print"})
    public Result<?> printEbidding(@RequestParam(name = "id") String id) {
        PurchaseEbiddingPrintLpVO printVO = ((PurchaseEbiddingHeadLpService)this.service).printById(id);
        return Result.ok(printVO);
    }

    // Awards from the ranking overview in a single service call.
    @AutoLog(value="议价排名大厅-定标")
    @ApiOperation(value="定标", notes="定标")
    @PostMapping({"/overviewSubmitPrice"})
    @RequiresPermissions({"lpbase#lineDifferenceHead:overallRanking"})
    @PermissionDataOpt(businessType="ebiddingLp", beanClass=PurchaseEbiddingHeadLpService.class)
    @SrmValidated
    public Result<?> overviewSubmitPrice(@RequestBody PurchaseOverviewSubmitPriceVO submitPriceVO) {
        ((PurchaseEbiddingHeadLpService)this.service).overviewSubmitPrice(submitPriceVO);
        return commonSuccessResult(3);
    }

    // Enquiry template item definitions for a bidding head, resolved by the service.
    @ApiOperation(value = "通过竞价单头id获取询价单模板的行信息", notes = "通过竞价单头id获取询价单模板的行信息")
    @GetMapping({"/queryEnquiryItemTemplateByEbiddingId"})
    @RequiresPermissions({"lpEbidding#purchaseEbiddingHeadLp:view"})
    public Result<?> queryEnquiryItemTemplateByEbiddingId(@RequestParam(name = "id") String id) {
        return Result.ok(((PurchaseEbiddingHeadLpService)this.service).queryEnquiryItemTemplateByEbiddingId(id));
    }

    // Dropdown values for the history report; all three filters are optional.
    @ApiOperation(value="竞价单历史报表", notes="下拉列表查询")
    @GetMapping({"/queryQuoteHisDictCodeList"})
    @RequiresPermissions({"lpEbidding#purchaseEbiddingHeadLp:view"})
    public Result<?> queryQuoteHisDictCodeList(@RequestParam(name="subjectNumber", required=false) String subjectNumber, @RequestParam(name="toElsAccount", required=false) String toElsAccount, @RequestParam(name="subjectYear", required=false) String subjectYear) {
        return Result.ok(((PurchaseEbiddingHeadLpService)this.service).queryQuoteHisDictCodeList(subjectNumber, toElsAccount, subjectYear));
      }

    // Regrets a priced document; the regret flag and head id are required, and the rest is done by
    // the service.
    @AutoLog(value="采购竞价-悔标")
    @ApiOperation(value="悔标", notes="悔标")
    @PostMapping({"/regret"})
    @RequiresPermissions({"lpEbidding#purchaseEbiddingHeadLp:regret"})
    @PermissionDataOpt(businessType="ebidding", beanClass=PurchaseEbiddingHeadService.class)
    public Result<?> regret(@RequestBody PurchaseEbiddingHeadLpVO headVO) {
        // The flag is checked before the id, so a body missing both reports the flag.
        Assert.hasText(headVO.getRegretFlag(), I18nUtil.translate("i18n_alert_MBBKxOLV_d46458e2", "悔标标识不能为空"));
        Assert.hasText(headVO.getId(), I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
        ((PurchaseEbiddingHeadLpService)this.service).regret(headVO);
        return commonSuccessResult(3);
      }
}
