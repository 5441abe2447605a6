/*
 * Serves the REST endpoints for logistics purchase e-biddings: status-filtered listing and tab
 * counts, create, edit, copy, publish, cancel, quoting, pricing, price-record generation and
 * detail views. Most write endpoints first check the request or the stored head with Spring
 * Assert, which throws IllegalArgumentException carrying a translated message, and then hand off
 * to the inherited `service` (PurchaseEbiddingHeadLpService). The two detail endpoints build one
 * VO from the head, its items, its suppliers, the linked sale-side heads and subject file items.
 * Per-supplier quote lists come from getSupplierQuote or getSupplierQuoteDetail, which group items
 * by supplier account and cut package or batch biddings down to one summary row. The quote
 * endpoint writes item rows and, for Dutch auctions, head timing and sale heads, and then
 * publishes the head id on a Redis topic. Redis key presence also decides which suppliers count as
 * online.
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
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MybatisPlusUtils;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.ElsInitialTableRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentDemandRpcService;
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

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.compress.utils.Lists;
import org.apache.shiro.authz.annotation.RequiresPermissions;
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
 * @Description: 采购竞价头
 */
@RestController
@RequestMapping("/lpEbidding/purchaseEbiddingHeadLp")
@Tag(name = "采购竞价头")
@Slf4j
public class PurchaseEbiddingHeadLpController extends BaseController<PurchaseEbiddingHeadLp, PurchaseEbiddingHeadLpService> {

    /**
     * Item rows of a bidding. Used to load all rows of a head, to read one row when quoting, and
     * to write bid numbers during Dutch rounds.
     */
    @Autowired
    private PurchaseEbiddingItemLpService purchaseEbiddingItemService;
    /**
     * Supplier rows of a bidding, keyed by head id. Their toElsAccount values drive quote grouping
     * and the online check.
     */
    @Autowired
    private PurchaseEbiddingSupplierLpService ebiddingSupplierService;
    /**
     * Confirm rows of a bidding. Only read here, by copy, when the head is still new.
     */
    @Autowired
    private PurchaseEbiddingConfirmLpService purchaseEbiddingConfirmService;
    /**
     * Sale-side bidding heads, found by relation id. Their status decides which suppliers may
     * quote or count as joining.
     */
    @Autowired
    private SaleEbiddingHeadLpService saleEbiddingHeadService;
    /**
     * Publishes quote events and tests per-supplier online keys in queryOnlineAccount.
     */
    @Autowired
    private RedisUtil redis;
    /**
     * History item rows. They replace current item rows when a Dutch single-item bidding allows
     * quantity changes, and they feed the accepted-detail query.
     */
    @Autowired
    private PurchaseEbiddingItemHisLpService purchaseEbiddingItemHisService;
    /**
     * Subject file items attached to a head through its subjectFileHeadId.
     */
    @Autowired
    private SubjectFileItemService subjectFileItemService;

    /**
     * 分页列表查询
     *
     * @param purchaseEbiddingHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("lpEbidding#purchaseEbiddingHeadLp:list")
    public Result<?> queryPageList(PurchaseEbiddingHeadLp purchaseEbiddingHead, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Conditions come from the fields bound onto the entity together with the raw request
        // parameters, so any query-string field can narrow the list.
        QueryWrapper<PurchaseEbiddingHeadLp> queryWrapper = QueryGenerator.initQueryWrapper(purchaseEbiddingHead, req.getParameterMap());
        // Sorting by subject_number ascending gives list pages a stable order.
        queryWrapper.orderByAsc("subject_number");
        // pageNo counts from 1 and defaults to 1; pageSize defaults to 10.
        Page<PurchaseEbiddingHeadLp> page = new Page<PurchaseEbiddingHeadLp>(pageNo, pageSize);
        IPage<PurchaseEbiddingHeadLp> pageList = service.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 获取tab页签的数量
     *
     * @param conHead
     * @return
     */
    @Operation(summary = "列表页页签数量查询", description = "列表页页签数量查询")
    @GetMapping(value = "/count")
    @RequiresPermissions("lpEbidding#purchaseEbiddingHeadLp:list")
    public Result<?> queryTabsCount(PurchaseEbiddingHeadLp conHead, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        // The id parameter may carry several ids separated by commas, possibly with spaces, e.g.
        // "a1, b2" becomes ["a1","b2"]. They are applied below as an IN condition, not as a single
        // equality.
        String[] ids = null;
        Map<String, String[]> stringMap = new HashMap<>(req.getParameterMap());
        if (StrUtil.isNotBlank(conHead.getId())) {
            ids = conHead.getId().replace(" ", "").split(",");
            // Clearing the id on the bound entity keeps QueryGenerator from adding id equal to the
            // whole comma string.
            conHead.setId(null);
            stringMap.remove("id");
        }
        QueryWrapper<PurchaseEbiddingHeadLp> queryWrapper = QueryGenerator.initQueryWrapper(conHead, req.getParameterMap());
        // The query is turned into a grouped aggregate below, so any ordering the generator added
        // is removed first.
        MybatisPlusUtils.clearOrderBy(queryWrapper);
        // The IN filter is added only when ids were supplied, so without ids the counts cover
        // every head that matches the other conditions.
        if (ids != null && ids.length > 0) {
            queryWrapper.in("id", (Object[]) ids);
        }
        // Each result row is one status group. count(0) is aliased to participate_quantity so the
        // count lands in the entity's participateQuantity field and can be read back through the
        // entity type.
        queryWrapper.select("ebidding_status", "count(0) as participate_quantity");
        queryWrapper.groupBy("ebidding_status");
        List<PurchaseEbiddingHeadLp> list = this.service.list(queryWrapper);
        // Status keys are unique after the GROUP BY, so toMap sees no duplicates. The map goes
        // from status value to number of heads.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseEbiddingHeadLp::getEbiddingStatus, PurchaseEbiddingHeadLp::getParticipateQuantity));

        // 统计全部
        Integer all = 0;
        // The "all" total adds up every group, including statuses that get no tab below, e.g.
        // {"1":3,"4":2,"2":1} gives 6.
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // The "all" tab has a null status value, so selecting it applies no ebiddingStatus filter.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "ebiddingStatus", null, all));

        // Tab labels and tab order come from the tenant's srmEbiddingStatusLp dictionary, not from
        // the counts.
        List<DictDTO> srmContractStatus = SrmRpcUtil
                .getExecuteServiceImpl(BaseRpcService.class)
                .queryDictItemsByCode("srmEbiddingStatusLp", TenantContext.getTenant());

        // Only dictionary values in this list get a tab. A status counted above but missing here
        // still adds to the "all" total.
        String[] statuses = new String[]{"0", "1", "3", "4", "5", "6", "8", "9", "10", "11", "12", "13", "14"};
        List<String> statusList = Arrays.asList(statuses);

        // Tabs follow dictionary order. A listed status with no matching head shows 0, e.g. the
        // dictionary has "0" and countMap has no "0" key, so the tab count is 0.
        for (DictDTO status : srmContractStatus) {
            if (statusList.contains(status.getValue())) {
                Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
                result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "ebiddingStatus", status.getValue(), total));
            }
        }
        return Result.ok(result);
    }

    /**
     * 询价转竞价
     *
     * @param enquiryHeadVO
     * @return
     */
    @AutoLog(value = "采购竞价-询价转竞价")
    @Operation(summary = "询价转竞价", description = "询价转竞价")
    @PostMapping(value = "/enquiryToEbidding")
    @SrmValidated
    @PermissionDataOpt(businessType = "ebiddingLp", beanClass = PurchaseEbiddingHeadLpService.class)
    @RequiresPermissions("lpEbidding#purchaseEbiddingHeadLp:enquiryToEbidding")
    public Result<?> enquiryToEbidding(@RequestBody PurchaseEnquiryHeadLpVO enquiryHeadVO) {
        // The service builds and saves a new bidding head from the enquiry VO. The reply message
        // quotes the bidding number it generated.
        PurchaseEbiddingHeadLp ebiddingHead = service.enquiryToEbidding(enquiryHeadVO);
        return Result.ok("转竞价成功,竞价单号为:[" + ebiddingHead.getEbiddingNumber() + "]", ebiddingHead);
    }

    /**
     * 添加
     *
     * @param purchaseEbiddingHeadVO
     * @return
     */
    @AutoLog(value = "采购竞价-添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("lpEbidding#purchaseEbiddingHeadLp:add")
    @SrmValidated
    @PermissionDataOpt(businessType = "ebiddingLp", beanClass = PurchaseEbiddingHeadLpService.class)
    public Result<?> add(@RequestBody PurchaseEbiddingHeadLpVO purchaseEbiddingHeadVO) {
        // Template number and version must be present before anything is saved. Assert failures
        // end the request with the translated message.
        Assert.hasText(purchaseEbiddingHeadVO.getTemplateNumber(), I18nUtil.translate("i18n_alert_empty_notTempNum", "模板编号不能为空"));
        Assert.notNull(purchaseEbiddingHeadVO.getTemplateVersion(), I18nUtil.translate("i18n_alert_empty_notTempVersion", "模板版本不能为空"));
        // Delay and timing settings are checked for negatives before the VO is copied, so a bad
        // value stops the request before any write.
        checkTime(purchaseEbiddingHeadVO);
        PurchaseEbiddingHeadLp purchaseEbiddingHead = new PurchaseEbiddingHeadLp();
        // Only properties whose names match are copied from VO to entity. The child lists travel
        // separately as arguments to the save call.
        BeanUtils.copyProperties(purchaseEbiddingHeadVO, purchaseEbiddingHead);
        // Both accounts are set to the current tenant, overriding whatever the client sent.
        purchaseEbiddingHead.setElsAccount(super.getTenantId());
        purchaseEbiddingHead.setBusAccount(super.getTenantId());
        // Add always draws a fresh number from the srmEbiddingNumber code rule, even if the client
        // supplied one. Publish instead keeps an existing number.
        purchaseEbiddingHead.setEbiddingNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("srmEbiddingNumber", purchaseEbiddingHead));
        // A test flag of "1" sends the head and all child lists to the test save path. Any other
        // value, including null, uses the normal save.
        if ("1".equals(purchaseEbiddingHead.getTest())) {
            this.service.saveTestMain(purchaseEbiddingHead, purchaseEbiddingHeadVO.getPurchaseEbiddingItemList(), purchaseEbiddingHeadVO.getPurchaseEbiddingSupplierList(), purchaseEbiddingHeadVO.getPurchaseAttachmentDemandList(), purchaseEbiddingHeadVO.getPurchaseEbiddingConfirmList());
        } else {
            this.service.saveMain(purchaseEbiddingHead, purchaseEbiddingHeadVO.getPurchaseEbiddingItemList(), purchaseEbiddingHeadVO.getPurchaseEbiddingSupplierList(), purchaseEbiddingHeadVO.getPurchaseAttachmentDemandList(), purchaseEbiddingHeadVO.getPurchaseEbiddingConfirmList());
        }
        return Result.ok(purchaseEbiddingHead);
    }

    /**
     * Checks the three optional integer settings (minutes before end, delay minutes, delay count)
     * so none is negative.
     */
    private void checkTime(PurchaseEbiddingHeadLpVO ebiddingHead) {

        checkNumber(ebiddingHead.getBeforeEndMinute());
        checkNumber(ebiddingHead.getDelayMinute());
        checkNumber(ebiddingHead.getDelayCount());
    }

    private void checkNumber(Integer object) {
        // For an Integer, ObjectUtils.isEmpty is true only for null, so a missing setting is
        // skipped rather than rejected.
        if (ObjectUtils.isEmpty(object)) return;
        // Integer.compareTo returns -1, 0 or 1, so i != -1 accepts zero and positives: -5 gives -1
        // and fails, 0 gives 0 and passes.
        int i = object.compareTo(0);
        Assert.isTrue(i != -1, I18nUtil.translate("i18n_alert_KISmWxOLBW_ab51fe34", "时间或次数不能为负数"));
    }

    /**
     * 编辑
     *
     * @param purchaseEbiddingHeadVO
     * @return
     */
    @AutoLog(value = "采购竞价-编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("lpEbidding#purchaseEbiddingHeadLp:add")
    @SrmValidated
    @PermissionDataOpt(businessType = "ebiddingLp", beanClass = PurchaseEbiddingHeadLpService.class)
    public Result<?> edit(@RequestBody PurchaseEbiddingHeadLpVO purchaseEbiddingHeadVO) {
        // Edit needs an existing head id. Unlike add, it does not check the template fields or
        // regenerate the bidding number.
        Assert.hasText(purchaseEbiddingHeadVO.getId(), I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
        PurchaseEbiddingHeadLp purchaseEbiddingHead = new PurchaseEbiddingHeadLp();
        // The same non-negative checks as add run before copying.
        checkTime(purchaseEbiddingHeadVO);
        BeanUtils.copyProperties(purchaseEbiddingHeadVO, purchaseEbiddingHead);
        purchaseEbiddingHead.setElsAccount(super.getTenantId());
        purchaseEbiddingHead.setBusAccount(super.getTenantId());
        // As in add, a test flag of "1" sends the update down the test path.
        if ("1".equals(purchaseEbiddingHead.getTest())) {
            this.service.updateTestMain(purchaseEbiddingHead, purchaseEbiddingHeadVO.getPurchaseEbiddingItemList(), purchaseEbiddingHeadVO.getPurchaseEbiddingSupplierList(), purchaseEbiddingHeadVO.getPurchaseAttachmentDemandList(), purchaseEbiddingHeadVO.getPurchaseEbiddingConfirmList());
        } else {
            this.service.updateMain(purchaseEbiddingHead, purchaseEbiddingHeadVO.getPurchaseEbiddingItemList(), purchaseEbiddingHeadVO.getPurchaseEbiddingSupplierList(), purchaseEbiddingHeadVO.getPurchaseAttachmentDemandList(), purchaseEbiddingHeadVO.getPurchaseEbiddingConfirmList());
        }
        String id = purchaseEbiddingHead.getId();
        // The reply is built by re-reading the head and its children through queryById, so the
        // client gets the stored state after the service has made its changes.
        return queryById(id);
    }

    /**
     * 复制
     *
     * @param id
     * @return
     */
    @AutoLog(value = "采购竞价-复制")
    @Operation(summary = "复制", description = "复制")
    @GetMapping(value = "/copy")
    @PermissionDataOpt(businessType = "ebiddingLp", beanClass = PurchaseEbiddingHeadLpService.class)
    @RequiresPermissions("lpEbidding#purchaseEbiddingHeadLp:copy")
    public Result<?> copy(@RequestParam(name = "id") String id) {
        // The source head is loaded by id and later passed to service.copy with its children.
        PurchaseEbiddingHeadLp dbHead = service.getById(id);
        List<PurchaseEbiddingItemLp> dbItemList;
        List<PurchaseEbiddingConfirmLpVO> dbConfirmList;
        // A head still in NEW status copies its live item and confirm rows. In any other status
        // the rows come from JSON snapshots that ElsInitialTableRpcService returns for this head
        // under the "itemLp" and "confirmLP" keys.
        if (EbiddingLpStatusEnum.NEW.getValue().equals(dbHead.getEbiddingStatus())) {
            dbItemList = purchaseEbiddingItemService.selectByMainId(id);
            dbConfirmList = purchaseEbiddingConfirmService.selectByMainId(id);
        } else {
            ElsInitialTableDTO itemInitInfo = SrmRpcUtil.getExecuteServiceImpl(ElsInitialTableRpcService.class)
                    .selectOne(id, "itemLp");
            // The snapshot JSON is parsed straight into entity or VO lists, so the copy reflects
            // the rows as that snapshot recorded them, not as they are after bidding.
            dbItemList = JSON.parseArray(itemInitInfo.getBusinessInfoJson(), PurchaseEbiddingItemLp.class);
            ElsInitialTableDTO confirmInitInfo = SrmRpcUtil.getExecuteServiceImpl(ElsInitialTableRpcService.class)
                    .selectOne(id, "confirmLP");
            dbConfirmList = JSON.parseArray(confirmInitInfo.getBusinessInfoJson(), PurchaseEbiddingConfirmLpVO.class);
        }
        // Suppliers and attachment demands are always read live, whatever the status.
        List<PurchaseEbiddingSupplierLp> dbSupplierList = ebiddingSupplierService.selectByMainId(id);
        List<PurchaseAttachmentDemandDTO> attachmentDemandList = SrmRpcUtil
                .getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class)
                .selectByMainId(id);

        // The copy starts with generateContract set to "0", whatever the source held.
        dbHead.setGenerateContract("0");
        // Only when the head has both an expiry and an effective date does every item take the
        // head's dates, replacing its own. If either is missing, item dates stay as loaded.
        if (!ObjectUtils.isEmpty(dbHead.getExpiryDate()) && !ObjectUtils.isEmpty(dbHead.getEffectiveDate())) {
            dbItemList.forEach(e -> {
                e.setExpiryDate(dbHead.getExpiryDate());
                e.setEffectiveDate(dbHead.getEffectiveDate());
            });
        }


        // The service persists the copy from the adjusted head and lists gathered above.
        service.copy(dbHead, dbItemList, dbSupplierList, attachmentDemandList, dbConfirmList);
        return commonSuccessResult(2);
    }

    /**
     * 删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "采购竞价-删除")
    @Operation(summary = "删除", description = "删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("lpEbidding#purchaseEbiddingHeadLp:delete")
    @PermissionDataOpt(businessType = "ebiddingLp", beanClass = PurchaseEbiddingHeadLpService.class)
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Deletion rules are left to the service; the controller only passes the id.
        service.delete(id);
        return commonSuccessResult(4);
    }

    /**
     * 发布
     *
     * @param purchaseEbiddingHeadVO
     * @return
     */
    @AutoLog(value = "采购竞价-发布")
    @Operation(summary = "发布", description = "发布")
    @PostMapping(value = "/publish")
    @RequiresPermissions("lpEbidding#purchaseEbiddingHeadLp:publish")
    @SrmValidated
    @PermissionDataOpt(businessType = "ebiddingLp", beanClass = PurchaseEbiddingHeadLpService.class)
    public Result<?> publish(@RequestBody PurchaseEbiddingHeadLpVO purchaseEbiddingHeadVO) {
        // Publish checks the template fields and numeric settings as add does.
        Assert.hasText(purchaseEbiddingHeadVO.getTemplateNumber(), I18nUtil.translate("i18n_alert_empty_notTempNum", "模板编号不能为空"));
        Assert.notNull(purchaseEbiddingHeadVO.getTemplateVersion(), I18nUtil.translate("i18n_alert_empty_notTempVersion", "模板版本不能为空"));
        checkTime(purchaseEbiddingHeadVO);
        // An existing bidding number is kept, so publishing a saved draft keeps its number. Only a
        // blank number is generated here.
        if (StrUtil.isBlank(purchaseEbiddingHeadVO.getEbiddingNumber())) {
            purchaseEbiddingHeadVO.setEbiddingNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("srmEbiddingNumber", purchaseEbiddingHeadVO));
        }
        // Both accounts are forced to the current tenant before the service sees the VO.
        String elsAccount = getTenantId();
        purchaseEbiddingHeadVO.setElsAccount(elsAccount);
        purchaseEbiddingHeadVO.setBusAccount(elsAccount);
        // The publish audit status is derived from the publishAudit flag: "1" gives AUDIT_NEW, and
        // anything else, null included, gives NO_AUDIT_REQUIRED.
        purchaseEbiddingHeadVO.setAuditStatus("1".equals(purchaseEbiddingHeadVO.getPublishAudit()) ?
                AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        // The result audit status is derived the same way from resultAudit, so later pricing
        // starts in a known audit state.
        purchaseEbiddingHeadVO.setResultAuditStatus("1".equals(purchaseEbiddingHeadVO.getResultAudit()) ?
                AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        // A test flag of "1" publishes through the test path.
        if ("1".equals(purchaseEbiddingHeadVO.getTest())) {
            service.publishTest(purchaseEbiddingHeadVO);
        } else {
            service.publish(purchaseEbiddingHeadVO);
        }
        return commonSuccessResult(3);
    }

    /**
     * 发布新供应商
     *
     * @param purchaseEbiddingHeadVO
     * @return
     */
    @AutoLog(value = "采购竞价-发布新供应商")
    @Operation(summary = "发布新供应商", description = "发布新供应商")
    @PostMapping(value = "/publishNewSupplier")
    @RequiresPermissions("lpEbidding#purchaseEbiddingHeadLp:publishNewSupplier")
    @SrmValidated
    @PermissionDataOpt(businessType = "ebiddingLp", beanClass = PurchaseEbiddingHeadLpService.class)
    public Result<?> publishNewSupplier(@RequestBody PurchaseEbiddingHeadLpVO purchaseEbiddingHeadVO) {
        // The head id is required, and the stored head, not the request body, supplies the flag
        // and status checked below.
        String id = purchaseEbiddingHeadVO.getId();
        Assert.hasText(id, I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
        PurchaseEbiddingHeadLp dbHead = service.getById(id);
        // The stored head must have publishNewSupplier set to "1". Any other value blocks adding
        // suppliers.
        Assert.isTrue("1".equals(dbHead.getPublishNewSupplier()), I18nUtil.translate("i18n_alert_APtFxiThxVRdX_8aeb97e0", "当前单据不允许发布新供应商"));
        // Suppliers can be added only while the head waits for replies or for bidding.
        List<String> status = Arrays.asList(EbiddingLpStatusEnum.WAIT_REPLY.getValue(), EbiddingLpStatusEnum.WAIT_BIDDING.getValue());
        Assert.isTrue(status.contains(dbHead.getEbiddingStatus()), I18nUtil.translate("i18n__RjodBnoOujtFqtk_597479cc", "只有待应标和待竞价的单据可操作"));
        // The request must name at least one supplier. Only this list from the body is used, so
        // any other edited head fields are ignored.
        List<PurchaseEbiddingSupplierLp> webSupplierList = purchaseEbiddingHeadVO.getPurchaseEbiddingSupplierList();
        Assert.notEmpty(webSupplierList, I18nUtil.translate("i18n_alert_RdXxOLV_4ed7d39d", "供应商不能为空"));

        // The stored head, not the VO, goes to the service together with the new suppliers.
        service.publishNewSupplier(dbHead, webSupplierList);
        return commonSuccessResult(3);
    }

    /**
     * 手动开启竞价
     *
     * @param purchaseEbiddingHeadVO
     * @return
     */
    @AutoLog(value = "采购竞价-手动开启竞价")
    @Operation(summary = "手动开启竞价", description = "手动开启竞价")
    @PostMapping(value = "/manualStartBid")
    @RequiresPermissions("lpEbidding#purchaseEbiddingHeadLp:manualStartBid")
    @PermissionDataOpt(businessType = "ebiddingLp", beanClass = PurchaseEbiddingHeadLpService.class)
    public Result<?> manualStartBid(@RequestBody PurchaseEbiddingHeadLpVO purchaseEbiddingHeadVO) {
        // No checks happen here; status and timing rules for starting are left to the service.
        service.manualStartBid(purchaseEbiddingHeadVO);
        return commonSuccessResult(3);
    }

    /**
     * 手动结束竞价
     *
     * @param purchaseEbiddingHeadVO
     * @return
     */
    @AutoLog(value = "采购竞价-手动结束竞价")
    @Operation(summary = "手动结束竞价", description = "手动结束竞价")
    @PostMapping(value = "/manualEndBid")
    @RequiresPermissions("lpEbidding#purchaseEbiddingHeadLp:manualEndBid")
    @PermissionDataOpt(businessType = "ebiddingLp", beanClass = PurchaseEbiddingHeadLpService.class)
    public Result<?> manualEndBid(@RequestBody PurchaseEbiddingHeadLpVO purchaseEbiddingHeadVO) {
        // As with manual start, every rule for ending is left to the service.
        service.manualEndBid(purchaseEbiddingHeadVO);
        return commonSuccessResult(3);
    }

    /**
     * 创建新轮次
     *
     * @param purchaseEbiddingHeadVO
     * @return
     */
    @AutoLog(value = "采购竞价-创建新轮次")
    @Operation(summary = "创建新轮次", description = "创建新轮次")
    @PostMapping(value = "/createNewRound")
    @RequiresPermissions("lpEbidding#purchaseEbiddingHeadLp:createNewRound")
    @PermissionDataOpt(businessType = "ebiddingLp", beanClass = PurchaseEbiddingHeadLpService.class)
    public Result<?> createNewRound(@RequestBody PurchaseEbiddingHeadLpVO purchaseEbiddingHeadVO) {
        // Starting a new round is delegated whole; the controller checks nothing.
        service.createNewRound(purchaseEbiddingHeadVO);
        return commonSuccessResult(3);
    }

    /**
     * 提交定价
     *
     * @param opinionVO
     * @return
     */
    @AutoLog(value = "采购竞价-提交定价")
    @Operation(summary = "提交定价", description = "提交定价")
    @PostMapping(value = "/submitPrice")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:confirmBid")
    @PermissionDataOpt(businessType = "ebiddingLp", beanClass = PurchaseEbiddingHeadLpService.class)
    @SrmValidated
    public Result<?> submitPrice(@RequestBody PurchaseAwardOpinionLpVO opinionVO) {
        // A non-blank award opinion is required before the stored head is read.
        Assert.hasText(opinionVO.getAwardOpinion(), I18nUtil.translate("i18n_alert_IuIIxOLV_12e2f27f", "定价意见不能为空"));
        PurchaseEbiddingHeadLp dbHead = service.getById(opinionVO.getHeadId());
        // Pricing is allowed only after bidding has ended or after a regret.
        List<String> status = Arrays.asList(EbiddingLpStatusEnum.BIDDING_END.getValue(), EbiddingLpStatusEnum.REGRET.getValue());
        Assert.isTrue(status.contains(dbHead.getEbiddingStatus()), I18nUtil.translate("i18n_alert_RjOuyWSIMBntFnqIu_b837f2c9", "只有竞价结束或已悔标的单据才可定价"));
        // A head whose result audit is in progress cannot be priced again.
        Assert.isTrue(!AuditStatusEnum.AUDIT_DOING.getValue().equals(dbHead.getResultAuditStatus()), I18nUtil.translate("i18n_alert_UzsntFxqtk_19b34519", "审批中的单据不可操作"));
        log.warn("start submitPrice");
        // Dutch method, modifiable quantity "1" and single way together switch pricing to the
        // history rows through submitPriceByHis. Every other combination prices the current item
        // rows through submitPrice.
        if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())
                && "1".equals(dbHead.getAllowModifyQuantity())
                && EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
            List<PurchaseEbiddingItemHisLp> dbItemList = purchaseEbiddingItemHisService.selectByMainId(dbHead.getId());
            // 验证悔标单据
            dbItemList.forEach((item) -> {
                if (EbiddingLpStatusEnum.REGRET.getValue().equals(dbHead.getEbiddingStatus())) {
                    Assert.isTrue(RegretFlagEnum.RE_PRICED.getValue().equals(item.getRegretFlag()), I18nUtil.translate("i18n_alert_MBAcLVVIujtFnqtk_d961a5f7", "悔标类型为重新定价的单据才可操作"));
                }
                // 自动生成 物料编号必填
                if (PriceCreateWayEnum.AUTO.getValue().equals(dbHead.getPriceCreateWay())) {
                    Assert.hasText(item.getMaterialNumber(), I18nUtil.translate("i18n_title_pleaseSupplementMateriaCodeFirst", "请先补充物料编码"));
                }
            });
            service.submitPriceByHis(dbHead, opinionVO, dbItemList);
        } else {
            // The same row checks apply to current item rows in the non-history path.
            List<PurchaseEbiddingItemLp> dbItemList = purchaseEbiddingItemService.selectByMainId(dbHead.getId());
            // 验证悔标单据
            dbItemList.forEach((item) -> {
                if (EbiddingLpStatusEnum.REGRET.getValue().equals(dbHead.getEbiddingStatus())) {
                    Assert.isTrue(RegretFlagEnum.RE_PRICED.getValue().equals(item.getRegretFlag()), I18nUtil.translate("i18n_alert_MBAcLVVIujtFnqtk_d961a5f7", "悔标类型为重新定价的单据才可操作"));
                }
                // 自动生成 物料编号必填
                if (PriceCreateWayEnum.AUTO.getValue().equals(dbHead.getPriceCreateWay())) {
                    Assert.hasText(item.getMaterialNumber(), I18nUtil.translate("i18n_title_pleaseSupplementMateriaCodeFirst", "请先补充物料编码"));
                }
            });
            service.submitPrice(dbHead, opinionVO, dbItemList);
        }
        return commonSuccessResult(3);
    }

    /**
     * 作废
     *
     * @param id
     * @return
     */
    @AutoLog(value = "采购竞价-作废")
    @Operation(summary = "作废", description = "作废")
    @GetMapping(value = "/cancel")
    @RequiresPermissions("lpEbidding#purchaseEbiddingHeadLp:cancel")
    @PermissionDataOpt(businessType = "ebiddingLp", beanClass = PurchaseEbiddingHeadLpService.class)
    public Result<?> cancel(@RequestParam(name = "id") String id) {
        // Cancelling is allowed only while the head waits for replies or for bidding. Any other
        // status fails the assertion before the service is called.
        PurchaseEbiddingHeadLp dbHead = service.getById(id);
        List<String> status = Arrays.asList(EbiddingLpStatusEnum.WAIT_REPLY.getValue(), EbiddingLpStatusEnum.WAIT_BIDDING.getValue());
        Assert.isTrue(status.contains(dbHead.getEbiddingStatus()), I18nUtil.translate("i18n_alert_RjodBSoOujtFqku_c3c77e16", "只有待应标或待竞价的单据可作废"));
        service.cancel(dbHead);
        return commonSuccessResult(3);
    }

    /**
     * 详情页面查询接口
     *
     * @param id
     * @return
     */
    @Operation(summary = "详情页面查询接口", description = "详情页面查询接口")
    @GetMapping(value = "/queryById")
    @BusinessModule(module = "ebiddingLp")
    @RequiresPermissions("lpEbidding#purchaseEbiddingHeadLp:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Builds the detail view. The head's matching properties are copied into a fresh VO that
        // collects all child data.
        PurchaseEbiddingHeadLp dbHead = service.getById(id);
        PurchaseEbiddingHeadLpVO headVO = new PurchaseEbiddingHeadLpVO();
        BeanUtils.copyProperties(dbHead, headVO);
        // 竞价物料
        List<PurchaseEbiddingItemLp> dbItemList = purchaseEbiddingItemService.selectByMainId(id);
        // 供应商报价
        headVO.setPurchaseEbiddingItemList(SysUtil.copyProperties(dbItemList, PurchaseEbiddingItemLp.class));
        List<PurchaseEbiddingSupplierLp> dbSupplierList = ebiddingSupplierService.selectByMainId(id);
        headVO.setPurchaseEbiddingSupplierList(dbSupplierList);
        // Per-supplier quote data is built only when the status differs from the enquiry NEW value
        // and at least one supplier exists. Otherwise suppliers are shown without items.
        if (!EnquiryLpStatusEnum.NEW.getValue().equals(dbHead.getEbiddingStatus()) && !CollectionUtil.isEmpty(dbSupplierList)) {
            List<PurchaseEbiddingItemHisLp> purchaseEbiddingItemHis = new ArrayList<>();
            // History rows are used only for Dutch single-item biddings. For other combinations
            // the history list stays empty, so no supplier gets history rows.
            if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod()) && EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
                purchaseEbiddingItemHis = purchaseEbiddingItemHisService.queryAcceptDetail(dbHead);
            }
            // Groups the items and history rows per supplier; package and batch ways keep one
            // summary row.
            headVO.setPurchaseEbiddingSupplierQuoteList(getSupplierQuote(dbHead, dbItemList, purchaseEbiddingItemHis, dbSupplierList));
            for (PurchaseEbiddingSupplierLpVO vo : headVO.getPurchaseEbiddingSupplierQuoteList()) {
                // Each supplier's item list is adjusted for purchase-side display, with the flag
                // false.
                LpEbiddingShowUtil.purchaseShow(vo.getPurchaseEbiddingItemList(), dbHead, false);
            }
        } else {
            // New heads, or heads without suppliers, get plain supplier VOs with no item lists.
            List<PurchaseEbiddingSupplierLpVO> supplierVOList = new ArrayList<>();
            for (PurchaseEbiddingSupplierLp supplier : dbSupplierList) {
                PurchaseEbiddingSupplierLpVO vo = new PurchaseEbiddingSupplierLpVO();
                BeanUtils.copyProperties(supplier, vo);
                supplierVOList.add(vo);
            }
            headVO.setPurchaseEbiddingSupplierQuoteList(supplierVOList);
        }
        // Sale-side heads linked to this purchase head and the subject file items are added in
        // both cases.
        headVO.setSaleHeadList(saleEbiddingHeadService.getByRelationId(id));
        List<SubjectFileItem> subjectFileItemList = subjectFileItemService.selectByMainId(dbHead.getSubjectFileHeadId());
        headVO.setSubjectFileItemList(subjectFileItemList);
        return Result.ok(headVO);
    }

    /**
     * 详情页面查询接口
     *
     * @param id
     * @return
     */
    @Operation(summary = "详情页面查询接口", description = "详情页面查询接口")
    @GetMapping(value = "/queryDetailById")
    @BusinessModule(module = "ebiddingLp")
    @RequiresPermissions("lpEbidding#purchaseEbiddingHeadLp:view")
    public Result<?> queryDetailById(@RequestParam(name = "id") String id) {
        // Works like queryById but masks net total amounts for some users and builds quotes
        // through getSupplierQuoteDetail.
        PurchaseEbiddingHeadLp dbHead = service.getById(id);
        PurchaseEbiddingHeadLpVO headVO = new PurchaseEbiddingHeadLpVO();
        BeanUtils.copyProperties(dbHead, headVO);
        // 竞价物料
        List<PurchaseEbiddingItemLp> dbItemList = purchaseEbiddingItemService.selectByMainId(id);

        // 非主账号不返回未税总金额
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        // With a login user whose sub-account is not "1001", every item loses its net total
        // amount. Without a login user nothing is masked.
        if(!ObjectUtils.isEmpty(loginUser) && !"1001".equals(loginUser.getSubAccount())){
            for(PurchaseEbiddingItemLp item : dbItemList) {
                item.setNetTotalAmount(null);
            }
        }
        // 供应商报价
        headVO.setPurchaseEbiddingItemList(SysUtil.copyProperties(dbItemList, PurchaseEbiddingItemLp.class));
        List<PurchaseEbiddingSupplierLp> dbSupplierList = ebiddingSupplierService.selectByMainId(id);
        headVO.setPurchaseEbiddingSupplierList(dbSupplierList);
        // As in queryById, quote data is built only for heads past the enquiry NEW value that have
        // suppliers.
        if (!EnquiryLpStatusEnum.NEW.getValue().equals(dbHead.getEbiddingStatus()) && !CollectionUtil.isEmpty(dbSupplierList)) {
            List<PurchaseEbiddingItemHisLp> purchaseEbiddingItemHis = new ArrayList<>();
            if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod()) && EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
                purchaseEbiddingItemHis = purchaseEbiddingItemHisService.queryAcceptDetail(dbHead);
            }
            // The detail variant of the grouping also masks the package or batch summary row.
            headVO.setPurchaseEbiddingSupplierQuoteList(getSupplierQuoteDetail(dbHead, dbItemList, purchaseEbiddingItemHis, dbSupplierList));
            for (PurchaseEbiddingSupplierLpVO vo : headVO.getPurchaseEbiddingSupplierQuoteList()) {
                LpEbiddingShowUtil.purchaseShow(vo.getPurchaseEbiddingItemList(), dbHead, false);
            }
        } else {
            // Without quote data, suppliers are copied into VOs with no item lists.
            List<PurchaseEbiddingSupplierLpVO> supplierVOList = new ArrayList<>();
            for (PurchaseEbiddingSupplierLp supplier : dbSupplierList) {
                PurchaseEbiddingSupplierLpVO vo = new PurchaseEbiddingSupplierLpVO();
                BeanUtils.copyProperties(supplier, vo);
                supplierVOList.add(vo);
            }
            headVO.setPurchaseEbiddingSupplierQuoteList(supplierVOList);
        }
        // Sale heads and subject file items are attached in the same way as in queryById.
        headVO.setSaleHeadList(saleEbiddingHeadService.getByRelationId(id));
        List<SubjectFileItem> subjectFileItemList = subjectFileItemService.selectByMainId(dbHead.getSubjectFileHeadId());
        headVO.setSubjectFileItemList(subjectFileItemList);
        return Result.ok(headVO);
    }


    /**
     * Builds one VO per supplier, in supplier order, with current and history rows matched on
     * toElsAccount. An empty supplier list returns an empty list at once.
     */
    private List<PurchaseEbiddingSupplierLpVO> getSupplierQuote(PurchaseEbiddingHeadLp dbHead, List<PurchaseEbiddingItemLp> dbItemList,
                                                                List<PurchaseEbiddingItemHisLp> dbItemHisList, List<PurchaseEbiddingSupplierLp> dbSupplierList) {
        if (CollUtil.isEmpty(dbSupplierList)) {
            return Lists.newArrayList();
        }
        // 获取本次报价
        Map<String, List<PurchaseEbiddingItemLp>> itemMap = dbItemList.stream().collect(Collectors.groupingBy(PurchaseEbiddingItemLp::getToElsAccount));
        Map<String, List<PurchaseEbiddingItemHisLp>> itemHisMap = dbItemHisList.stream().collect(Collectors.groupingBy(PurchaseEbiddingItemHisLp::getToElsAccount));
        List<PurchaseEbiddingSupplierLpVO> list = new ArrayList<>();
        for (PurchaseEbiddingSupplierLp supplier : dbSupplierList) {
            PurchaseEbiddingSupplierLpVO supplierVO = new PurchaseEbiddingSupplierLpVO();
            BeanUtils.copyProperties(supplier, supplierVO);
            // 打包招标 批量招标只展示第一行数据
            if (EbiddingWayEnum.PACKAGE.getValue().equals(dbHead.getEbiddingWay())) {
                if (CollUtil.isNotEmpty(itemMap.get(supplier.getToElsAccount()))) {
                    List<PurchaseEbiddingItemLp> packageList = itemMap.get(supplier.getToElsAccount()).stream().limit(1L).collect(Collectors.toList());
                    // limit(1) keeps the original object, so the relabelled description is also
                    // set on the row inside dbItemList.
                    packageList.forEach(item -> item.setMaterialDesc(EbiddingWayEnum.PACKAGE.getDesc()));
                    supplierVO.setPurchaseEbiddingItemList(packageList);
                }
                // 获取历史报价
                List<PurchaseEbiddingItemHisLp> itemHis = itemHisMap.get(supplier.getToElsAccount());
                // History rows for the supplier are cut down to the first one and relabelled in
                // the same way. Suppliers without history keep a null history list.
                if (itemHis != null && itemHis.size() > 0) {
                    List<PurchaseEbiddingItemHisLp> packageHisList = itemHis.stream().limit(1L).collect(Collectors.toList());
                    packageHisList.forEach(item -> item.setMaterialDesc(EbiddingWayEnum.PACKAGE.getDesc()));
                    supplierVO.setPurchaseEbiddingItemHis(packageHisList);
                }
            } else if (EbiddingWayEnum.BATCH.getValue().equals(dbHead.getEbiddingWay()))  {
                List<PurchaseEbiddingItemLp> packageList = itemMap.get(supplier.getToElsAccount()).stream().limit(1L).collect(Collectors.toList());
                packageList.forEach(item -> item.setMaterialDesc(EbiddingWayEnum.BATCH.getDesc()));
                supplierVO.setPurchaseEbiddingItemList(packageList);
                // 获取历史报价
                List<PurchaseEbiddingItemHisLp> itemHis = itemHisMap.get(supplier.getToElsAccount());
                if (itemHis != null && itemHis.size() > 0) {
                    List<PurchaseEbiddingItemHisLp> packageHisList = itemHis.stream().limit(1L).collect(Collectors.toList());
                    packageHisList.forEach(item -> item.setMaterialDesc(EbiddingWayEnum.BATCH.getDesc()));
                    supplierVO.setPurchaseEbiddingItemHis(packageHisList);
                }
            } else {
                // Any other way gives each supplier its full grouped lists. Suppliers with no rows
                // get null rather than an empty list.
                supplierVO.setPurchaseEbiddingItemList(itemMap.get(supplier.getToElsAccount()));
                // 获取历史报价
                supplierVO.setPurchaseEbiddingItemHis(itemHisMap.get(supplier.getToElsAccount()));
            }
            list.add(supplierVO);
        }
        return list;
    }

    /**
     * Same grouping as getSupplierQuote, plus net total masking of summary rows. It has no early
     * return, and an empty supplier list still yields an empty result.
     */
    private List<PurchaseEbiddingSupplierLpVO> getSupplierQuoteDetail(PurchaseEbiddingHeadLp dbHead, List<PurchaseEbiddingItemLp> dbItemList,
                                                                      List<PurchaseEbiddingItemHisLp> dbItemHisList, List<PurchaseEbiddingSupplierLp> dbSupplierList) {
        // 获取本次报价
        Map<String, List<PurchaseEbiddingItemLp>> itemMap = dbItemList.stream().collect(Collectors.groupingBy(PurchaseEbiddingItemLp::getToElsAccount));
        Map<String, List<PurchaseEbiddingItemHisLp>> itemHisMap = dbItemHisList.stream().collect(Collectors.groupingBy(PurchaseEbiddingItemHisLp::getToElsAccount));
        List<PurchaseEbiddingSupplierLpVO> list = new ArrayList<>();
        // The login user is read once, outside the loop, and applied to every supplier.
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        for (PurchaseEbiddingSupplierLp supplier : dbSupplierList) {
            PurchaseEbiddingSupplierLpVO supplierVO = new PurchaseEbiddingSupplierLpVO();
            BeanUtils.copyProperties(supplier, supplierVO);
            // 打包招标 批量招标只展示第一行数据
            if (EbiddingWayEnum.PACKAGE.getValue().equals(dbHead.getEbiddingWay())) {
                // Package bidding: only the supplier's first row is kept and relabelled.
                List<PurchaseEbiddingItemLp> packageList = itemMap.get(supplier.getToElsAccount()).stream().limit(1L).collect(Collectors.toList());

                // For a login user whose sub-account is not "1001", the kept row also loses its
                // net total amount. Without a login user it is only relabelled.
                if (!ObjectUtils.isEmpty(loginUser) && !"1001".equals(loginUser.getSubAccount())) {
                    packageList.forEach(item -> {
                        item.setMaterialDesc(EbiddingWayEnum.PACKAGE.getDesc());
                        item.setNetTotalAmount(null);
                    });
                } else {
                    packageList.forEach(item -> item.setMaterialDesc(EbiddingWayEnum.PACKAGE.getDesc()));
                }
                supplierVO.setPurchaseEbiddingItemList(packageList);

                // 获取历史报价
                List<PurchaseEbiddingItemHisLp> itemHis = itemHisMap.get(supplier.getToElsAccount());
                // History summary rows are relabelled but never masked.
                if (itemHis != null && itemHis.size() > 0) {
                    List<PurchaseEbiddingItemHisLp> packageHisList = itemHis.stream().limit(1L).collect(Collectors.toList());
                    packageHisList.forEach(item -> item.setMaterialDesc(EbiddingWayEnum.PACKAGE.getDesc()));
                    supplierVO.setPurchaseEbiddingItemHis(packageHisList);
                }
            } else if (EbiddingWayEnum.BATCH.getValue().equals(dbHead.getEbiddingWay())) {
                // Batch bidding applies the same first-row, relabel and mask rules with the batch
                // description.
                List<PurchaseEbiddingItemLp> packageList = itemMap.get(supplier.getToElsAccount()).stream().limit(1L).collect(Collectors.toList());
                if (!ObjectUtils.isEmpty(loginUser) && !"1001".equals(loginUser.getSubAccount())) {
                    packageList.forEach(item -> {
                        item.setMaterialDesc(EbiddingWayEnum.BATCH.getDesc());
                        item.setNetTotalAmount(null);
                    });
                } else {
                    packageList.forEach(item -> item.setMaterialDesc(EbiddingWayEnum.BATCH.getDesc()));
                }
                supplierVO.setPurchaseEbiddingItemList(packageList);
                // 获取历史报价
                List<PurchaseEbiddingItemHisLp> itemHis = itemHisMap.get(supplier.getToElsAccount());
                if (itemHis != null && itemHis.size() > 0) {
                    List<PurchaseEbiddingItemHisLp> packageHisList = itemHis.stream().limit(1L).collect(Collectors.toList());
                    packageHisList.forEach(item -> item.setMaterialDesc(EbiddingWayEnum.BATCH.getDesc()));
                    supplierVO.setPurchaseEbiddingItemHis(packageHisList);
                }
            } else {
                // Single-item way: the full grouped lists, unmasked here beyond what the caller
                // already nulled.
                supplierVO.setPurchaseEbiddingItemList(itemMap.get(supplier.getToElsAccount()));
                // 获取历史报价
                supplierVO.setPurchaseEbiddingItemHis(itemHisMap.get(supplier.getToElsAccount()));
            }
            list.add(supplierVO);
        }
        return list;
    }

    /**
     * 竞价大厅报价历史报表
     *
     * @param head
     * @return
     */
    @Operation(summary = "竞价大厅报价历史报表", description = "竞价大厅报价历史报表")
    @GetMapping(value = "/queryQuoteHisByHeadId")
    @RequiresPermissions("lpEbidding#purchaseEbiddingHeadLp:view")
    public Result<?> queryQuoteHisByHeadId(PurchaseEbiddingItemLp head) {
        // The query entity is handed to the service as it was bound from the request.
        return Result.ok(service.queryQuoteHisByHeadId(head));
    }

    /**
     * 报价历史报表列表
     *
     * @param itemHis
     * @return
     */
    @Operation(summary = "报价历史报表列表", description = "报价历史报表列表")
    @GetMapping(value = "/listQuoteHis")
    @RequiresPermissions("lpEbidding#purchaseEbiddingHeadLp:view")
    public Result<?> listQuoteHis(PurchaseEbiddingItemHisLp itemHis, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                  @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
        // Only the bound history fields and paging reach the service. Other request parameters are
        // not used to filter.
        return Result.ok(service.listQuoteHis(itemHis, pageNo, pageSize));
    }

    /**
     * 竞价大厅报价历史报表
     *
     * @param headId
     * @return
     */
    @Operation(summary = "竞价大厅报价历史报表-供应商列表", description = "竞价大厅报价历史报表-供应商列表")
    @GetMapping(value = "/querySupplierListByHeadId")
    @RequiresPermissions("lpEbidding#purchaseEbiddingHeadLp:view")
    public Result<?> querySupplierListByHeadId(@RequestParam(name = "headId") String headId) {
        // Lists the suppliers for the head's quote history report.
        return Result.ok(service.querySupplierListByHeadId(headId));
    }

    /**
     * 导出竞价大厅报价历史报表
     *
     * @return
     */
    @Operation(summary = "导出竞价大厅报价历史报表", description = "导出竞价大厅报价历史报表")
    @PostMapping(value = "/exportQuoteReport")
    @RequiresPermissions("lpEbidding#purchaseEbiddingHeadLp:view")
    public void exportQuoteReport(@RequestBody PurchaseEbiddingItemLp head, HttpServletResponse response) {
        // The service writes the export straight to the response, so the endpoint returns nothing.
        service.exportQuoteReport(head, response);
    }

    /**
     * 导出报价历史报表
     *
     * @return
     */
    @Operation(summary = "导出竞价历史报表", description = "导出竞价历史报表")
    @PostMapping(value = "/exportQuoteHisReport")
    @RequiresPermissions("lpEbidding#purchaseEbiddingHeadLp:view")
    public void exportQuoteHisReport(@RequestBody PurchaseEbiddingItemHisLp itemHis, HttpServletResponse response) {
        // The history export also writes directly to the response.
        service.exportQuoteHisReport(itemHis, response);
    }

    /**
     * 分页列表查询
     *
     * @param purchaseEbiddingHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/enquiryItemList")
    @RequiresPermissions("lpEbidding#purchaseEbiddingHeadLp:view")
    public Result<?> queryItemPageList(PurchaseEbiddingHeadLp purchaseEbiddingHead, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                       @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                       HttpServletRequest req) {
        // The head id is required; a blank id throws ELSBootException.
        if (StrUtil.isBlank(purchaseEbiddingHead.getId())) {
            throw new ELSBootException("询价单ID不能为空!");
        }
        PurchaseEbiddingHeadLp dbHead = service.getById(purchaseEbiddingHead.getId());
        // A head not created from an enquiry has no enquiry rows, so an empty ok result is
        // returned.
        if (StrUtil.isBlank(dbHead.getEnquiryId())) {
            return Result.ok();
        }
        // The service is looked up from the Spring context here instead of through the injected
        // field.
        PurchaseEbiddingSupplierLpService purchaseEbiddingSupplierService = SpringContextUtils.getBean(PurchaseEbiddingSupplierLpService.class);
        List<PurchaseEbiddingSupplierLp> suppliers = purchaseEbiddingSupplierService.selectByMainId(dbHead.getId());
        // Collects the accounts of the head's suppliers to limit the enquiry rows.
        List<String> toElsAcocunts = suppliers.stream().map(PurchaseEbiddingSupplierLp::getToElsAccount).collect(Collectors.toList());
        QueryWrapper<PurchaseEnquiryItemLp> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("head_id", dbHead.getEnquiryId());
        // The account filter is added only when suppliers exist. With no suppliers, every row of
        // the enquiry is paged.
        queryWrapper.in(CollUtil.isNotEmpty(toElsAcocunts), "to_els_account", toElsAcocunts);
        Page<PurchaseEnquiryItemLp> page = new Page<PurchaseEnquiryItemLp>(pageNo, pageSize);
        PurchaseEnquiryItemLpService purchaseEnquiryItemService = SpringContextUtils.getBean(PurchaseEnquiryItemLpService.class);
        // Pages the enquiry item rows of the source enquiry head.
        IPage<PurchaseEnquiryItemLp> result = purchaseEnquiryItemService.page(page, queryWrapper);
        result.getRecords().forEach(record -> {
            // centerPoint is replaced with display text: "1" becomes "是" and any other value, null
            // included, becomes "否".
            record.setCenterPoint("1".equals(record.getCenterPoint()) ? "是" : "否");
        });
        return Result.ok(result);
    }

    /**
     * 竞价大厅报价行信息查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "竞价大厅报价行信息查询", description = "竞价大厅报价行信息查询")
    @GetMapping(value = "/queryBidLobbyQuote")
    @RequiresPermissions("lpEbidding#purchaseEbiddingHeadLp:view")
    public Result<?> queryBidLobbyQuote(@RequestParam(name = "id") String id,
                                        @RequestParam(name = "itemNumber") String itemNumber) {
        // Keeps only rows for the requested item number, one per supplier. Every row needs a
        // non-null item number for the equals call.
        PurchaseEbiddingHeadLp dbHead = service.getById(id);
        List<PurchaseEbiddingItemLp> dbItemList = purchaseEbiddingItemService.selectByMainId(id).stream().filter(item -> item.getItemNumber().equals(itemNumber)).collect(Collectors.toList());
        // Display adjustments run with the flag true before the supplier filter, on every row of
        // that item number.
        LpEbiddingShowUtil.purchaseShow(dbItemList, dbHead, true);
        // A sale head in any status outside these four counts as a joining supplier.
        List<String> statusList = Arrays.asList(
                EbiddingLpStatusEnum.WAIT_REPLY.getValue(),
                EbiddingLpStatusEnum.NOT_JOINING.getValue(),
                EbiddingLpStatusEnum.REPLY_REFUSE.getValue(),
                EbiddingLpStatusEnum.ALREADY_REPLY.getValue());
        // 可参与竞价的供应商
        List<String> joiningAccountList = saleEbiddingHeadService.getByRelationId(dbHead.getId()).stream()
                .filter(head -> !statusList.contains(head.getEbiddingStatus()))
                .map(ParentEntity::getElsAccount)
                .distinct()
                .collect(Collectors.toList());
        // Keeps only rows whose supplier account belongs to a joining sale head; the sale head's
        // elsAccount is matched against the item's toElsAccount.
        List<PurchaseEbiddingItemLp> webList = dbItemList.stream().
                filter(item -> joiningAccountList.contains(item.getToElsAccount()))
                .collect(Collectors.toList());
        // Returns the head fields with just the filtered rows of that item number attached.
        PurchaseEbiddingHeadLpVO purchaseHead = new PurchaseEbiddingHeadLpVO();
        BeanUtils.copyProperties(dbHead, purchaseHead);
        purchaseHead.setPurchaseEbiddingItemList(webList);
        return Result.ok(purchaseHead);
    }

    /**
     * 报价
     *
     * @param quoteItem
     * @return
     */
    @AutoLog(value = "采购竞价-报价")
    @Operation(summary = "报价", description = "报价")
    @PostMapping(value = "/quote")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:quote")
    @PermissionDataOpt(businessType = "ebiddingLp", beanClass = PurchaseEbiddingHeadLpService.class)
    @SrmValidated
    public Result<?> quote(@RequestBody PurchaseEbiddingItemLp quoteItem) {
        // Loads the stored head and the stored row named by the request. The request body supplies
        // the quoted values.
        String headId = quoteItem.getHeadId();
        PurchaseEbiddingHeadLp dbHead = service.getById(headId);
        PurchaseEbiddingItemLp dbItem = purchaseEbiddingItemService.getById(quoteItem.getId());
        // Japanese method: the quote targets one supplier's row, which must be in BIDDING status.
        if (EbiddingMethodEnum.JAPAN.getValue().equals(dbHead.getEbiddingMethod())) {
            Assert.isTrue(EbiddingItemLpStatusEnum.BIDDING.getValue().equals(dbItem.getItemStatus()), I18nUtil.translate("i18n_alert_OusncWFnqtk_36ffe5ab", "竞价中的行数据才可操作"));
            // 当前物料判定
            if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()) && !"1".equals(dbHead.getRespectiveQuotations())) {
                Assert.isTrue(dbHead.getCurrentItemNumber().equals(dbItem.getItemNumber()), I18nUtil.translate("i18n_alert_APSLxqsu_ddfaba1e", "当前物料不可报价"));
            }
            // 判断供应商是否可报价
            List<SaleEbiddingHeadLp> saleHeadList = saleEbiddingHeadService.getByRelationId(headId);
            // Finds the sale head of the supplier that owns the row; that sale head must itself be
            // BIDDING.
            SaleEbiddingHeadLp saleHead = saleHeadList.stream().filter(head -> head.getElsAccount().equals(dbItem.getToElsAccount())).collect(Collectors.toList()).get(0);
            Assert.isTrue(EbiddingLpStatusEnum.BIDDING.getValue().equals(saleHead.getEbiddingStatus()), I18nUtil.translate("i18n_alert_mRdXLOuxqsu_cd6812ae", "此供应商未竞价不可报价"));
            // Only this one row is quoted, with the request item as the new values.
            service.quote(dbHead, dbItem, quoteItem);
        } else {
            // 当前物料判定
            if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
                Assert.isTrue(dbHead.getCurrentItemNumber().equals(dbItem.getItemNumber()), I18nUtil.translate("i18n_alert_APSLxqsu_ddfaba1e", "当前物料不可报价"));
            }
            // 荷兰拍报价判定
            if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())) {
                // A Dutch head accepts one quote per round: once quoteFlag is "1", further quotes
                // fail while it stays so.
                Assert.isTrue(!"1".equals(dbHead.getQuoteFlag()), I18nUtil.translate("i18n_alert_APSLmVIsuVEoIIV_94fb2f9f", "当前物料此轮已报价，请等待下一轮！"));
            }
            // 获取竞价单下所有行数据
            List<PurchaseEbiddingItemLp> purchaseEbiddingItems = purchaseEbiddingItemService.selectByMainId(headId);
            // 行校验
            List<PurchaseEbiddingItemLp> dbItemList = purchaseEbiddingItems.stream().filter(item1 -> dbItem.getItemNumber().equals(item1.getItemNumber()))
                    .filter(item1 -> EbiddingItemLpStatusEnum.BIDDING.getValue().equals(item1.getItemStatus()))
                    .collect(Collectors.toList());
            Assert.notEmpty(dbItemList, I18nUtil.translate("i18n_alert_OusncWFnqtk_36ffe5ab", "竞价中的行数据才可操作"));
            // 可以报价的供应商
            List<SaleEbiddingHeadLp> saleHeadList = saleEbiddingHeadService.getByRelationId(headId)
                    .stream()
                    .filter(head -> EbiddingLpStatusEnum.BIDDING.getValue().equals(head.getEbiddingStatus()))
                    .collect(Collectors.toList());
            Assert.notEmpty(saleHeadList, I18nUtil.translate("i18n_alert_djRdXLOuxqsu_3b0939d3", "所有供应商未竞价不可报价"));
            List<String> canQuoteAccount = saleHeadList.stream().map(ParentEntity::getElsAccount).distinct().collect(Collectors.toList());
            // 需要自动报价的行
            List<PurchaseEbiddingItemLp> needQuoteList = dbItemList
                    .stream()
                    .filter(item1 -> canQuoteAccount.contains(item1.getToElsAccount()))
                    .collect(Collectors.toList());
            Assert.notEmpty(needQuoteList, I18nUtil.translate("i18n_alert_Bjqsujc_523b9a1", "没有可报价的行"));
            // 自动报价
            for (PurchaseEbiddingItemLp item : needQuoteList) {
                PurchaseEbiddingItemLp quote = new PurchaseEbiddingItemLp();
                BeanUtils.copyProperties(item, quote);
                quote.setPrice(quoteItem.getPrice());
                quote.setNetPrice(quoteItem.getNetPrice());
                quote.setNetTotalAmount(quoteItem.getNetTotalAmount());
                quote.setTotalAmount(quoteItem.getTotalAmount());
                quote.setBidNumber(quoteItem.getBidNumber());
                service.quote(dbHead, item, quote);
            }
            // 荷兰拍：同步行数量、标记本轮已报价并创建本轮结束任务
            if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())) {
                // In the single way only the quoted rows get the new bid number. Otherwise every
                // row of the head does.
                if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
                    purchaseEbiddingItems = needQuoteList;
                }
                for (PurchaseEbiddingItemLp item : purchaseEbiddingItems) {
                    // The bid number is written both to the purchase row and to sale rows whose
                    // relationId is that purchase row's id, so both sides stay in step.
                    purchaseEbiddingItemService.update(new LambdaUpdateWrapper<PurchaseEbiddingItemLp>()
                            .eq(PurchaseEbiddingItemLp::getId, item.getId())
                            .set(PurchaseEbiddingItemLp::getBidNumber, quoteItem.getBidNumber()));
                    SaleEbiddingItemLpService saleEbiddingItemService = SpringContextUtils.getBean(SaleEbiddingItemLpService.class);
                    saleEbiddingItemService.update(new LambdaUpdateWrapper<SaleEbiddingItemLp>()
                            .eq(SaleEbiddingItemLp::getRelationId, item.getId())
                            .set(SaleEbiddingItemLp::getBidNumber, quoteItem.getBidNumber()));
                }
                // The round restarts now and ends after keepMinute converted to seconds by
                // SysUtil.minuteToSecond.
                dbHead.setBeginTime(new Date());
                dbHead.setEndTime(DateUtil.offsetSecond(dbHead.getBeginTime(), SysUtil.minuteToSecond(dbHead.getKeepMinute(), 1)));
                // Marking the head quoted makes the check at the start of this branch reject
                // further quotes this round.
                dbHead.setQuoteFlag("1");
                service.updateById(dbHead);
                // Schedules the job that handles the Dutch round when the new end time is reached.
                LpEbiddingJobUtil.createDutchQuoteJob(dbHead, dbHead.getEndTime());
                // The sale-side copy carries only the new flag, timing and delay count.
                SaleEbiddingHeadLp saleHead = new SaleEbiddingHeadLp();
                saleHead.setQuoteFlag("1");
                saleHead.setBeginTime(dbHead.getBeginTime());
                saleHead.setStartTime(dbHead.getStartTime());
                saleHead.setEndTime(dbHead.getEndTime());
                saleHead.setCurrentDelayCount(dbHead.getCurrentDelayCount());
                SaleEbiddingHeadLpService saleEbiddingHeadService = SpringContextUtils.getBean(SaleEbiddingHeadLpServiceImpl.class);
                // Only sale heads linked to this head that are still BIDDING get the new timing.
                saleEbiddingHeadService.update(saleHead, new LambdaUpdateWrapper<SaleEbiddingHeadLp>()
                        .eq(SaleEbiddingHeadLp::getRelationId, dbHead.getId()).eq(SaleEbiddingHeadLp::getEbiddingStatus, EbiddingLpStatusEnum.BIDDING.getValue()));
            }
        }
        // Every successful quote, in either branch, publishes the head id on quote-price-topic so
        // listeners can refresh that bidding.
        redis.publish("quote-price-topic", dbHead.getId());
        return commonSuccessResult(3);
    }

    /**
     * 生成价格信息记录
     *
     * @param headId
     * @return
     */
    @AutoLog(value = "采购竞价-生成价格信息记录")
    @Operation(summary = "生成价格信息记录", description = "生成价格信息记录")
    @GetMapping(value = "/generatePriceRecord")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:generatePriceRecord")
    public Result<?> generatePriceRecord(@RequestParam(name = "headId") String headId) {
        // The head must exist, must not be a test bidding, and must already have succeeded.
        PurchaseEbiddingHeadLp dbHead = service.getById(headId);
        Assert.notNull(dbHead, I18nUtil.translate("i18n_alert_WFxMKSIqQG_3b3ce094", "数据不存在或已被删除"));
        Assert.isTrue(!"1".equals(dbHead.getTest()), I18nUtil.translate("i18n_alert_iKBShbLumtH_432a746d", "测试标无法生成价格记录"));
        Assert.isTrue(EbiddingLpStatusEnum.BID_SUCCESS.getValue().equals(dbHead.getEbiddingStatus()),
                I18nUtil.translate("i18n_alert_IIujtFnObLumtH_37deecf9", "已定价的单据才能生成价格记录"));
        // Price records are produced only for the manual way. The NOT way is rejected first, and
        // then any way other than MANUAL is rejected as automatic.
        Assert.isTrue(!PriceCreateWayEnum.NOT.getValue().equals(dbHead.getPriceCreateWay()), I18nUtil.translate("i18n_alert_mtFxqbLumVHtH_75f3f2e8", "此单据不可生成价格信息记录"));
        Assert.isTrue(PriceCreateWayEnum.MANUAL.getValue().equals(dbHead.getPriceCreateWay()), I18nUtil.translate("i18n_alert_umbLCKLJObLWxTlObL_6649b670", "价格生成方式为自动生成，不需手动生成"));
        // Dutch single-item biddings with modifiable quantity take winning rows from history;
        // every other head takes them from current items.
        if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod()) && "1".equals(dbHead.getAllowModifyQuantity())
                && EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
            // Only rows with BID_WIN status are eligible, and at least one must exist.
            List<PurchaseEbiddingItemHisLp> acceptList = purchaseEbiddingItemHisService.selectByMainId(dbHead.getId()).stream().filter(item -> EbiddingItemLpStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
            Assert.notEmpty(acceptList, I18nUtil.translate("i18n_alert_BjqIbLVHtHjcVH_dfb3d5f8", "没有可以生成信息记录的行信息"));
            // Every winning row needs a material number and must not have sendStatus "1". All rows
            // are checked before any record is generated, so one row blocks the batch.
            acceptList.forEach(item -> {
                Assert.hasText(item.getMaterialNumber(), I18nUtil.translate("i18n_alert_SLyxObLumtHWVxVSLAy_c134b965", "无料号不能生成价格记录，请补充物料编号"));
                Assert.isTrue(!"1".equals(item.getSendStatus()), I18nUtil.translate("i18n_alert_mtFIObLRVHtHrWxqVBbL_ad6490a8", "此单据已经生成过信息记录了，不可重复生成"));
            });
            service.generatePriceRecordByHis(dbHead, acceptList);
        } else {
            // Same selection and checks for current item rows.
            List<PurchaseEbiddingItemLp> acceptList = purchaseEbiddingItemService.selectByMainId(dbHead.getId()).stream().filter(item -> EbiddingItemLpStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
            Assert.notEmpty(acceptList, I18nUtil.translate("i18n_alert_BjqIbLVHtHjcVH_dfb3d5f8", "没有可以生成信息记录的行信息"));
            acceptList.forEach(item -> {
                Assert.hasText(item.getMaterialNumber(), I18nUtil.translate("i18n_alert_SLyxObLumtHWVxVSLAy_c134b965", "无料号不能生成价格记录，请补充物料编号"));
                Assert.isTrue(!"1".equals(item.getSendStatus()), I18nUtil.translate("i18n_alert_mtFIObLRVHtHrWxqVBbL_ad6490a8", "此单据已经生成过信息记录了，不可重复生成"));
            });
            service.generatePriceRecord(dbHead, acceptList);
        }
        // Success is reported with a translated message instead of the common success result.
        return Result.ok(I18nUtil.translate("i18n_alert_umtHbLLR_980a4aaa", "价格记录生成成功"));
    }

    /**
     * 定价通知
     *
     * @param headId
     * @return
     */
    @AutoLog(value = "采购竞价-定价通知")
    @Operation(summary = "定价通知", description = "定价通知")
    @GetMapping(value = "/pricingNotice")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:pricingNotice")
    public Result<?> pricingNotice(@RequestParam(value = "headId") String headId,
                                   @RequestParam(value = "pricingNotice") String pricingNotice) {
        // The notice text and head id go straight to the service with no controller checks.
        service.pricingNotice(headId, pricingNotice);
        return commonSuccessResult(3);
    }

    /**
     * 查询在线供应商
     *
     * @param headId
     * @return
     */
    @Operation(summary = "查询在线供应商", description = "查询在线供应商")
    @GetMapping(value = "/queryOnlineAccount")
    @RequiresPermissions("lpEbidding#purchaseEbiddingHeadLp:view")
    public Result<?> queryOnlineAccount(@RequestParam(value = "headId") String headId) {
        // A supplier counts as online when its per-head key exists in Redis, e.g. head H1 and
        // supplier S1 check online:cache:users:H1:S1.
        List<PurchaseEbiddingSupplierLp> supplierList = ebiddingSupplierService.selectByMainId(headId);
        List<String> onlineAccount = new ArrayList<>();
        for (PurchaseEbiddingSupplierLp supplier : supplierList) {
            String supplierAccount = supplier.getToElsAccount();
            // One Redis lookup is made per supplier of the head.
            String redisKey = "online:cache:users:" + headId + ":" + supplierAccount;
            if (redis.hasKey(redisKey)) {
                onlineAccount.add(supplierAccount);
            }
        }
        // Online accounts are returned as one comma-joined string, empty when no supplier is
        // online.
        return Result.ok(String.join(",", onlineAccount));
    }

    /**
     * 导出
     *
     * @param request
     * @return
     */
    @PostMapping("/exportXls")
    @RequiresPermissions("lpbase#lineDifferenceHead:exportXls")
    @PermissionDataView(businessType = "ebiddingLp")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // The request body map and the export service class are handed to the base controller's
        // generic export.
        return super.exportXls(request, object, PurchaseEbiddingHeadLpExportServiceImpl.class);
    }

    /**
     * 打印
     *
     * @param id
     * @return
     */
    @Operation(summary = "打印", description = "打印")
    @GetMapping(value = "/printEbidding")
    @RequiresPermissions("lpEbidding#purchaseEbiddingHeadLp:print")
    public Result<?> printEbidding(@RequestParam(name = "id") String id) {
        // The service assembles the print view for the head.
        PurchaseEbiddingPrintLpVO printVO = service.printById(id);
        return Result.ok(printVO);
    }

    /**
     * 定标
     *
     * @param submitPriceVO
     * @return
     */
    @AutoLog(value = "议价排名大厅-定标")
    @Operation(summary = "定标", description = "定标")
    @PostMapping(value = "/overviewSubmitPrice")
    @RequiresPermissions("lpbase#lineDifferenceHead:overallRanking")
    @PermissionDataOpt(businessType = "ebiddingLp", beanClass = PurchaseEbiddingHeadLpService.class)
    @SrmValidated
    public Result<?> overviewSubmitPrice(@RequestBody PurchaseOverviewSubmitPriceVO submitPriceVO) {
        // Awarding from the overview is handled entirely by the service.
        service.overviewSubmitPrice(submitPriceVO);
        return commonSuccessResult(3);
    }

    /**
     * 通过竞价单头id获取询价单模板的行信息
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过竞价单头id获取询价单模板的行信息", description = "通过竞价单头id获取询价单模板的行信息")
    @GetMapping(value = "/queryEnquiryItemTemplateByEbiddingId")
    @RequiresPermissions("lpEbidding#purchaseEbiddingHeadLp:view")
    public Result<?> queryEnquiryItemTemplateByEbiddingId(@RequestParam(name = "id") String id) {
        // Returns the enquiry template item layout that the service resolves from the bidding head
        // id.
        return Result.ok(service.queryEnquiryItemTemplateByEbiddingId(id));
    }

    /**
     * All three filters are optional and reach the service as null when omitted.
     */
    @Operation(summary = "竞价单历史报表", description = "下拉列表查询")
    @GetMapping(value = "/queryQuoteHisDictCodeList")
    @RequiresPermissions("lpEbidding#purchaseEbiddingHeadLp:view")
    public Result<?> queryQuoteHisDictCodeList(@RequestParam(name = "subjectNumber", required = false) String subjectNumber,
                                               @RequestParam(name = "toElsAccount", required = false) String toElsAccount,
                                               @RequestParam(name = "subjectYear", required = false) String subjectYear) {
        return Result.ok(service.queryQuoteHisDictCodeList(subjectNumber, toElsAccount, subjectYear));
    }

    /**
     * 悔标
     *
     * @param headVO
     * @return
     */
    @AutoLog(value = "采购竞价-悔标")
    @Operation(summary = "悔标", description = "悔标")
    @PostMapping(value = "/regret")
    @RequiresPermissions("lpEbidding#purchaseEbiddingHeadLp:regret")
    @PermissionDataOpt(businessType = "ebidding", beanClass = PurchaseEbiddingHeadService.class)
    public Result<?> regret(@RequestBody PurchaseEbiddingHeadLpVO headVO) {
        // A regret flag and a head id are required before the service carries out the regret.
        Assert.hasText(headVO.getRegretFlag(), I18nUtil.translate("i18n_alert_MBBKxOLV_d46458e2", "悔标标识不能为空"));
        Assert.hasText(headVO.getId(), I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
        this.service.regret(headVO);
        return commonSuccessResult(3);
    }
}
