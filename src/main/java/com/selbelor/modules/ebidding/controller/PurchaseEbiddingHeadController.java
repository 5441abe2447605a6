/*
 * Exposes the buyer-side REST endpoints for ebidding (竞价) documents. A document is a head with
 * item rows per supplier, plus a supplier list, confirmations, attachment demands and linked
 * seller-side heads and items. Write endpoints check state with Spring Assert, which throws
 * IllegalArgumentException with a translated message, then hand the work to
 * PurchaseEbiddingHeadService. Read endpoints assemble head, item, supplier and history data into
 * PurchaseEbiddingHeadVO. A Dutch, single-way head that allows quantity changes is priced,
 * contracted and recorded from history rows instead of live rows. Quotes publish the head id on a
 * Redis topic, and online suppliers are detected through Redis keys.
 */
package com.selbelor.modules.ebidding.controller;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.constant.CommonConstant;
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
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.bidding.vo.SupplierRelationFindResultVO;
import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.demand.utils.RequestItemUtils;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.selbelor.modules.ebidding.entity.ProbeResult;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItemHis;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingSupplier;
import com.selbelor.modules.ebidding.entity.SaleEbiddingHead;
import com.selbelor.modules.ebidding.entity.SaleEbiddingItem;
import com.selbelor.modules.ebidding.enumerate.EbiddingItemStatusEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingMethodEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingStatusEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingWayEnum;
import com.selbelor.modules.ebidding.excel.PurchaseEbiddingHeadExportServiceImpl;
import com.selbelor.modules.ebidding.job.utils.EbiddingJobUtil;
import com.selbelor.modules.ebidding.service.OtherInquiryToEbiddingService;
import com.selbelor.modules.ebidding.service.ProbeResultService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingConfirmService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemHisService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingSupplierService;
import com.selbelor.modules.ebidding.service.SaleEbiddingHeadService;
import com.selbelor.modules.ebidding.service.SaleEbiddingItemService;
import com.selbelor.modules.ebidding.service.impl.PurchaseEbiddingItemHisServiceImpl;
import com.selbelor.modules.ebidding.service.impl.SaleEbiddingHeadServiceImpl;
import com.selbelor.modules.ebidding.service.impl.SaleEbiddingItemServiceImpl;
import com.selbelor.modules.ebidding.utils.EbiddingShowUtil;
import com.selbelor.modules.ebidding.vo.PurchaseAwardOpinionVO;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingConfirmVO;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingHeadVO;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingPrintVO;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingSupplierVO;
import com.selbelor.modules.ebidding.vo.ToEbiddingVO;
import com.selbelor.modules.inquiry.api.enumerate.EnquiryStatusEnum;
import com.selbelor.modules.logisticspurchase.enquiry.utils.DefaultValueInitUtil;
import com.selbelor.modules.inquiry.enumerate.PriceCreateWayEnum;
import com.selbelor.modules.inquiry.enumerate.RegretFlagEnum;
import com.selbelor.modules.inquiry.enumerate.SourceTypeEnum;
import com.selbelor.modules.inquiry.service.PurchaseAwardOpinionService;
import com.selbelor.modules.searchSourceConfig.service.SearSourMaterValidService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.authz.annotation.Logical;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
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
@Slf4j
@RestController
@RequestMapping("/ebidding/purchaseEbiddingHead")
@Api(tags = "采购竞价头")
@BusinessModule(module = "ebidding")
public class PurchaseEbiddingHeadController extends BaseController<PurchaseEbiddingHead, PurchaseEbiddingHeadService> {

    /**
     * Per-supplier item rows of a head; the same item number can appear once for each supplier,
     * told apart by toElsAccount.
     */
    @Autowired
    private PurchaseEbiddingItemService purchaseEbiddingItemService;
    /**
     * Supplier list of a head, also the input of both bid-rigging probes (围标探测).
     */
    @Autowired
    private PurchaseEbiddingSupplierService ebiddingSupplierService;
    @Autowired
    private PurchaseEbiddingConfirmService purchaseEbiddingConfirmService;
    /**
     * Sourcing-rule checks, used for request-pool conversion and for publishing.
     */
    @Autowired
    private SearSourMaterValidService validService;
    @Autowired
    private PurchaseAwardOpinionService purchaseAwardOpinionService;
    /**
     * Seller-side heads linked to a purchase head through relationId; their ebiddingStatus decides
     * which suppliers may quote or appear in the bidding hall.
     */
    @Autowired
    private SaleEbiddingHeadService saleEbiddingHeadService;
    /**
     * Holds the online-presence keys read by queryOnlineAccount and carries the quote-price-topic
     * messages sent by quote.
     */
    @Autowired
    private RedisUtil redis;
    /**
     * Remote base-service calls: number codes, dictionary items, attachments, attachment demands
     * and initial-table snapshots.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    private RequestItemUtils requestItemUtils;
    @Autowired
    private PurchaseRequestItemService purchaseRequestItemService;
    @Autowired
    private ProbeResultService probeResultService;
    /**
     * History rows used instead of the live item rows when a head is Dutch, single-way and allows
     * quantity changes.
     */
    @Autowired
    private PurchaseEbiddingItemHisService purchaseEbiddingItemHisService;
    @Resource
    private OtherInquiryToEbiddingService otherInquiryToEbiddingService;

    /**
     * 分页列表查询
     * @param purchaseEbiddingHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:list")
    @PermissionDataView(businessType = "ebidding")
    public Result<?> queryPageList(PurchaseEbiddingHead purchaseEbiddingHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator builds the WHERE clause from both the bound entity and the raw request
        // parameter map, so any filterable field can come from either.
        QueryWrapper<PurchaseEbiddingHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseEbiddingHead, req.getParameterMap());
        Page<PurchaseEbiddingHead> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseEbiddingHead> pageList = service.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * Returns the list-page tab counters: an "all" tab first, then one tab for each dictionary
     * status in a fixed allow-list, each counting the heads that match the same filters as the
     * list endpoint.
     */
    @ApiOperation(value = "列表页页签数量查询", notes = "列表页页签数量查询")
    @GetMapping(value = "/count")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:list")
    @PermissionDataView(businessType = "ebidding")
    public Result<?> queryTabsCount(PurchaseEbiddingHead purchaseEbiddingHead, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<PurchaseEbiddingHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseEbiddingHead, req.getParameterMap());
        // Grouped select: one row per ebidding_status, with the count carried in the entity's
        // participateQuantity property so no extra result type is needed.
        queryWrapper.select("ebidding_status", "count(0) as participate_quantity");
        queryWrapper.groupBy("ebidding_status");
        List<PurchaseEbiddingHead> list = service.list(queryWrapper);
        // Keys are unique because of the GROUP BY, so toMap cannot hit a duplicate key here.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseEbiddingHead::getEbiddingStatus, PurchaseEbiddingHead::getParticipateQuantity));
        // The all-tab total sums every status group, including statuses that get no tab of their
        // own; e.g. groups {"1":3, "2":4} give all = 7 although "2" is not in the allow-list
        // below.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "ebiddingStatus", null, all));
        // Tab labels and their order come from the srmEbiddingStatus dictionary of the current
        // tenant; the allow-list only filters it.
        List<DictDTO> srmContractStatus = invokeBaseRpcService.queryDictItemsByCode("srmEbiddingStatus", TenantContext.getTenant());
        String[] statuses = {
                "0","1","3","4","5","6","7","10","11","12"
        };
        // Dictionary values outside this list get no tab, even when heads with that status exist.
        List<String> statusList = Arrays.asList(statuses);
        for (DictDTO status : srmContractStatus) {
            if (statusList.contains(status.getValue())) {
                // A listed status with no matching heads still gets a tab, with a count of 0.
                Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
                result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "ebiddingStatus", status.getValue(), total));
            }
        }
        return Result.ok(result);
    }

    /**
     * 合同查询竞价行分页信息
     * @param purchaseEbiddingItem
     * @param req
     * @return
     */
    @ApiOperation(value = "合同查询竞价行分页信息", notes = "合同查询竞价行分页信息")
    @GetMapping(value = "/contractQueryEbidding")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:list")
    @PermissionDataView(businessType = "ebidding")
    public Result<?> contractQueryEbidding(PurchaseEbiddingItem purchaseEbiddingItem,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Contracts are offered only winning rows whose audit finished or was not needed, newest
        // first; the request filters from QueryGenerator apply on top.
        QueryWrapper<PurchaseEbiddingItem> queryWrapper =
                QueryGenerator.initQueryWrapper(purchaseEbiddingItem, req.getParameterMap());
        queryWrapper.lambda()
                .in(PurchaseEbiddingItem::getAuditStatus, Arrays.asList(AuditStatusEnum.AUDIT_FINISH.getValue(),AuditStatusEnum.NO_AUDIT_REQUIRED.getValue()))
                .eq(PurchaseEbiddingItem::getItemStatus,EbiddingItemStatusEnum.BID_WIN.getValue()).orderByDesc(PurchaseEbiddingItem::getCreateTime);
        // Paging applies to item rows, not heads, so one head can fill several entries of a page.
        Page<PurchaseEbiddingItem> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseEbiddingItem> pageList = purchaseEbiddingItemService.page(page, queryWrapper);
        return Result.ok(pageList);
    }


    /**
     * 订单查询竞价行分页信息
     * @param purchaseEbiddingItem
     * @param req
     * @return
     */
    @ApiOperation(value = "订单查询竞价行分页信息", notes = "订单查询竞价行分页信息")
    @GetMapping(value = "/orderQueryEbiddingByDesc")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:list")
    @PermissionDataView(businessType = "ebidding")
    public Result<?> orderQueryEbiddingByDesc(PurchaseEbiddingItem purchaseEbiddingItem,
                                           @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                           @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                           HttpServletRequest req) {
        // Order lookup of winning rows whose material description equals the requested one exactly
        // and whose material number is either null or an empty string.
        QueryWrapper<PurchaseEbiddingItem> queryWrapper =
                QueryGenerator.initQueryWrapper(purchaseEbiddingItem, req.getParameterMap());
        queryWrapper.lambda()
                .eq(PurchaseEbiddingItem::getItemStatus,EbiddingItemStatusEnum.BID_WIN.getValue())
                .eq(PurchaseEbiddingItem::getMaterialDesc, purchaseEbiddingItem.getMaterialDesc())
                .and(qw -> qw
                        .isNull(PurchaseEbiddingItem::getMaterialNumber)
                        .or()
                        .eq(PurchaseEbiddingItem::getMaterialNumber, "")
                );
        Page<PurchaseEbiddingItem> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseEbiddingItem> pageList = purchaseEbiddingItemService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 供应商画像查询竞价
     * @param toElsAccount
     * @return
     */
    @ApiOperation(value = "供应商画像查询竞价", notes = "供应商画像查询竞价")
    @GetMapping(value = "/supplierPortraitCount")
    @RequiresPermissions(
            value = {
                    "ebidding#purchaseEbiddingHead:list",
                    "supplier_master_data#supplierMasterData:picImage",
                    "supplier_master_data#supplierMasterData:list",
                    "supplier_master_data#supplierMasterData:supplierPicImage",
            },
            logical = Logical.OR
    )
    public Result<?> supplierPortraitCount(@RequestParam(name = "toElsAccount") String toElsAccount) {
        // Counts are per head, not per row: a supplier with rows in heads A and B, where one row
        // of A won, gets participationCount 2 and biddingWinCount 1.
        LambdaQueryWrapper<PurchaseEbiddingItem> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(PurchaseEbiddingItem::getToElsAccount, toElsAccount);
        // Restricts to the current tenant as buyer, so only this buyer's ebiddings count toward
        // the supplier's portrait.
        queryWrapper.eq(PurchaseEbiddingItem::getElsAccount, TenantContext.getTenant());
        List<PurchaseEbiddingItem> allList = purchaseEbiddingItemService.list(queryWrapper);
        long participationCount = allList.stream().map(PurchaseEbiddingItem::getHeadId).distinct().count();
        // A head counts as won once, no matter how many of its rows carry BID_WIN.
        long biddingWinCount = allList.stream().filter(item -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())).map(PurchaseEbiddingItem::getHeadId).distinct().count();
        Map<String, Long> returnMap = new HashMap<>();
        returnMap.put("participationCount", participationCount);
        returnMap.put("biddingWinCount", biddingWinCount);
        return Result.ok(returnMap);
    }

    /**
     * 供应商画像查询竞价
     * @param toElsAccount
     * @return
     */
    @ApiOperation(value = "供应商画像查询竞价-列表跳转", notes = "供应商画像查询竞价-列表跳转")
    @GetMapping(value = "/supplierPortraiTotList")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:list")
    public Result<?> supplierPortraiTotList(@RequestParam(name = "toElsAccount") String toElsAccount,
                                            @RequestParam(name = "type") String type) {
        // Returns the matching head ids as one comma-joined id filter plus isMenu true; type "1"
        // keeps only heads where the supplier won a row, any other value keeps all heads it took
        // part in.
        LambdaQueryWrapper<PurchaseEbiddingItem> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(PurchaseEbiddingItem::getToElsAccount, toElsAccount);
        queryWrapper.eq(PurchaseEbiddingItem::getElsAccount, TenantContext.getTenant());
        queryWrapper.eq("1".equals(type), PurchaseEbiddingItem::getItemStatus, EbiddingItemStatusEnum.BID_WIN.getValue());
        List<PurchaseEbiddingItem> allList = purchaseEbiddingItemService.list(queryWrapper);
        List<String> ids = allList.stream().map(PurchaseEbiddingItem::getHeadId).distinct().collect(Collectors.toList());
        // With no matching heads the id becomes "-1" rather than an empty join.
        String id = ids.isEmpty() ? "-1" : String.join(",", ids);

        Map<String, Object> returnMap = new HashMap<>();
        returnMap.put("id", id);
        returnMap.put("isMenu", true);
        return Result.ok(returnMap);
    }

    /**
     * Converts an inquiry into an ebidding through OtherInquiryToEbiddingService and wraps the
     * single returned object in a list for the response.
     */
    @AutoLog(value = "采购竞价-询价转竞价")
    @ApiOperation(value = "询价转竞价", notes = "询价转竞价")
    @PostMapping(value = "/enquiryToEbidding")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:enquiryToEbidding")
    @SrmValidated
    public Result<?> enquiryToEbidding(@RequestBody ToEbiddingVO ebiddingVO) {
        return Result.ok(Arrays.asList(otherInquiryToEbiddingService.enquiryToEbidding(ebiddingVO)));
    }

    /**
     * Builds and saves a new ebidding head from selected request-pool lines: lines are reloaded
     * from the database, checked, merged, turned into items with template defaults, and the
     * request attachments are carried over with renumbered item numbers.
     */
    @AutoLog(value = "采购竞价-需求池转竞价")
    @ApiOperation(value = "需求池转竞价", notes = "需求池转询价")
    @PostMapping(value = "/requestToEbidding")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:requestToEbidding")
    @SrmValidated
    public Result<?> requestToEbidding(@RequestBody PurchaseRequestHeadVO requestHeadVO) {
        // The status check on the submitted lines runs before anything is read or built.
        requestItemUtils.validRequestItemStatus(requestHeadVO.getPurchaseRequestItemList());
        LoginUser loginUser = SysUtil.getLoginUser();
        // A user without company settings is treated as having none, so allowMultipleSources falls
        // back to false.
        JSONObject companySet = loginUser.getCompanySet() == null ? new JSONObject() : loginUser.getCompanySet();
        // Item statuses accepted when multiple sourcing is not allowed; a merged line in any other
        // status aborts the whole conversion.
        List<String> arrayList = new ArrayList<>();
        arrayList.add("1");
        arrayList.add("2");
        boolean allowMultipleSources = "1".equals(companySet.getString("allowMultipleSources"));


        String templateNumber = requestHeadVO.getTemplateNumber();
        String templateVersion = requestHeadVO.getTemplateVersion();
        // Template number and version are required; the version is parsed with Integer.valueOf, so
        // a non-numeric value throws NumberFormatException.
        Assert.hasText(templateNumber, I18nUtil.translate("i18n_alert_empty_notTempNum", "模板编号不能为空"));
        Assert.hasText(templateVersion, I18nUtil.translate("i18n_alert_empty_notTempVersion", "模板版本号不能为空"));
        // 基本信息
        PurchaseEbiddingHead head = new PurchaseEbiddingHead();
        head.setTemplateNumber(templateNumber);
        head.setTemplateVersion(Integer.valueOf(templateVersion));
        head.setTemplateName(requestHeadVO.getTemplateName());
        head.setTemplateAccount(requestHeadVO.getTemplateAccount());
        // Buyer and business account are both the current tenant.
        String elsAccount = super.getTenantId();
        head.setElsAccount(elsAccount);
        head.setBusAccount(elsAccount);


        List<PurchaseEbiddingItem> itemList = new ArrayList<>();
        //相同采购组织才可转单
        List<PurchaseRequestItem> requestItemList = requestHeadVO.getPurchaseRequestItemList();
        // The submitted lines only supply ids; all later checks and copies use the database
        // versions.
        List<String> requestIdList = requestItemList.stream().map(PurchaseRequestItem::getId).distinct().collect(Collectors.toList());
        List<PurchaseRequestItem> purchaseRequestItemDb = purchaseRequestItemService.lambdaQuery().in(PurchaseRequestItem::getId, requestIdList).list();
        List<PurchaseRequestItem> purchaseRequestItems = new ArrayList<>();
        // Rebuilds the list in the order the client sent, keeping only ids found in the database;
        // an id that no longer exists is dropped, and an id sent twice is added twice.
        for (PurchaseRequestItem item : requestItemList) {
            for (PurchaseRequestItem dbItem : purchaseRequestItemDb) {
                if (Objects.equals(item.getId(), dbItem.getId())) {
                    purchaseRequestItems.add(dbItem);
                    break;
                }
            }
        }
        // A null purchase org counts as "", so null and blank orgs match each other but not a real
        // org; if no line was found the count is 0 and the assertion fails, so get(0) below never
        // sees an empty list.
        long sameOrgCount = purchaseRequestItems.stream()
                .map(purchaseRequestItem -> purchaseRequestItem.getPurchaseOrg() == null ? "" : purchaseRequestItem.getPurchaseOrg())
                .distinct().count();
        Assert.isTrue(sameOrgCount == 1, I18nUtil.translate("i18n_alert_oper_no_the_same_purchase_organization", "相同采购组织才可转单"));

        // Sourcing validation runs on the unmerged database lines, with the shared purchase org of
        // the first line.
        validService.requestPoolValid("1", purchaseRequestItems.get(0).getPurchaseOrg(), purchaseRequestItems);
        // Items are built from what mergeRequest returns, not from the selected lines directly.
        List<PurchaseRequestItem> mergeRequestList = purchaseRequestItemService.mergeRequest(purchaseRequestItems);
        // 模板行默认值
        Map<String, String> itemValueMap = DefaultValueInitUtil.getItemDefaultValue(requestHeadVO.getTemplateAccount(), templateNumber, templateVersion);
        // Each merged line becomes one ebidding item whose source fields point back at the request
        // head and line.
        for (PurchaseRequestItem requestItem : mergeRequestList) {
            // The multiple-sourcing rule is enforced per merged line, using the status that
            // mergeRequest returned.
            if (!allowMultipleSources && !arrayList.contains(requestItem.getItemStatus())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_nRUVtyWWWWWWEyWWWWWWxBnHeiTOmhjER_5462a613", "采购申请单号:${0},行号:${1},不符合系统允许多次寻源配置",
                        new String[]{requestItem.getRequestNumber(), requestItem.getItemNumber()}));
            }
            PurchaseEbiddingItem item = new PurchaseEbiddingItem();
            // copyProperties copies every same-named property, including price, amount and audit
            // fields; the sets and null assignments below override what must not carry over.
            BeanUtils.copyProperties(requestItem, item);
            item.setRequireQuantity(requestItem.getQuantity());
            // 设置来源
            item.setSourceType(SourceTypeEnum.REQUEST.getValue());
            item.setSourceNumber(requestItem.getRequestNumber());
            item.setSourceItemNumber(requestItem.getItemNumber());
            item.setSourceId(requestItem.getHeadId());
            item.setSourceItemId(requestItem.getId());
            // 业务来源
            item.setDocumentParentId(requestItem.getId());
            item.setDocumentItemId(requestItem.getDocumentItemId());
            item.setDocumentId(requestItem.getDocumentId());
            // 默认带出单价、询价数量
            item.setPriceUnit(requestItem.getUnitPrice());
            item.setRequireQuantity(requestItem.getQuantity());
            // For purchaseUnit and purchaseType, DefaultValueInitUtil.getFieldValue chooses
            // between the template row default and the request line's own value.
            String purchaseUnit= DefaultValueInitUtil.getFieldValue(itemValueMap, "purchaseUnit", requestItem.getPurchaseUnit());
            String purchaseType = DefaultValueInitUtil.getFieldValue(itemValueMap, "purchaseType", requestItem.getPurchaseType());
            item.setPurchaseUnit(purchaseUnit);
            item.setPurchaseType(purchaseType);
            item.setRequireDate(requestItem.getDeliveryDate());
            item.setPrice(null);
            item.setNetPrice(null);
            item.setTotalAmount(null);
            item.setNetTotalAmount(null);
            item.setTaxAmount(null);
            item.setNetAmount(null);
            // Creator and updater fields copied from the request line are cleared so the new item
            // does not keep the request's values.
            item.setCreateBy(null);
            item.setCreateTime(null);
            item.setCreateById(null);
            item.setUpdateBy(null);
            item.setUpdateById(null);
            item.setUpdateTime(null);
            itemList.add(item);
        }

        // Head document ids come from the submitted lines, not the merged ones: distinct non-blank
        // values joined by commas, e.g. lines with D1, D1, D2 give "D1,D2".
        String documentId = requestItemList.stream().filter(requestItem -> StringUtils.isNotBlank(requestItem.getDocumentId())).map(PurchaseRequestItem::getDocumentId).distinct().collect(Collectors.joining(","));
        head.setDocumentId(documentId);
        // Request head ids are joined the same way into documentParentId.
        String documentParentId = requestItemList.stream().filter(requestItem -> StringUtils.isNotBlank(requestItem.getHeadId())).map(PurchaseRequestItem::getHeadId).distinct().collect(Collectors.joining(","));
        head.setDocumentParentId(documentParentId);


        // Company and purchase org are taken from the first line as sent in the request body.
        head.setCompany(requestItemList.get(0).getCompany());
        head.setPurchaseOrg(requestItemList.get(0).getPurchaseOrg());
        // 模板头默认值
        Map<String, String> headValueMap = DefaultValueInitUtil.getHeadDefaultValue(requestHeadVO.getTemplateAccount(), templateNumber, templateVersion);
        // purchaseGroup is the template head default or the first merged line's group, as
        // getFieldValue decides.
        String purchaseGroup = DefaultValueInitUtil.getFieldValue(headValueMap, "purchaseGroup", mergeRequestList.get(0).getPurchaseGroup());
        head.setPurchaseGroup(purchaseGroup);
        // If the first line's tactics entity is "person", its tactics object becomes the
        // principal; otherwise the current user, as subAccount_realname, e.g. sub-account a01 with
        // real name X gives "a01_X".
        if ("person".equals(requestItemList.get(0).getTacticsEntity())) {
            head.setPurchasePrincipal(requestItemList.get(0).getTacticsObject());
        } else {
            // 否则采用当前人作为采购负责人
            LoginUser sysUser = getCurrentUser();
            head.setPurchasePrincipal(sysUser.getSubAccount() + "_" + sysUser.getRealname());
        }
        // The whole head is passed to getNextCode, so it is called only after company, org, group
        // and principal are set.
        head.setEbiddingNumber(invokeBaseRpcService.getNextCode("srmEbiddingNumber", head));
        // 带出需求单附件
        List<String> headIds = requestHeadVO.getPurchaseRequestItemList().stream().map(PurchaseRequestItem::getHeadId).distinct().collect(Collectors.toList());
        // Maps each request head id to the line numbers selected from it, used to drop attachments
        // of lines that were not selected.
        Map<String, List<String>> headIdList = requestHeadVO.getPurchaseRequestItemList().stream().collect(Collectors.groupingBy(PurchaseRequestItem::getHeadId, Collectors.mapping(PurchaseRequestItem::getItemNumber, Collectors.toList())));
        List<PurchaseAttachmentDTO> requestAttachmentDTOS = invokeBaseRpcService.selectPurchaseAttachmentByMainIds(headIds);
        // Header-level attachments (no item number) are always kept; a line attachment is kept
        // only if that line was selected from the same request head.
        requestAttachmentDTOS = requestAttachmentDTOS.stream().filter(x -> {
            if (CharSequenceUtil.isEmpty(x.getItemNumber())) {
                //表头不过滤
                return true;
            }
            List<String> itemFileNnmber = headIdList.get(x.getHeadId());
            if(CollectionUtil.isEmpty(itemFileNnmber)){
                return false;
            }

            return itemFileNnmber.contains(x.getItemNumber());
        }).collect(Collectors.toList());
        Map<String, String> itemIndex = new HashMap<>();
        for (int i = 0; i < itemList.size(); i++) {
            PurchaseEbiddingItem item = itemList.get(i);
            itemIndex.put(item.getHeadId() + "_" + item.getSourceItemNumber(), (i + 1) + "");
        }
        // Attachments whose line has no new item keep their old item number; header attachments
        // are never in the map.
        for (PurchaseAttachmentDTO dto : requestAttachmentDTOS) {
            if (itemIndex.containsKey(dto.getHeadId() + "_" + dto.getItemNumber())) {
                dto.setItemNumber(itemIndex.get(dto.getHeadId() + "_" + dto.getItemNumber()));
            }
            // Ids, head and relation links and audit fields are cleared so the attachments are
            // saved as new records of the new head.
            dto.setHeadId(null);
            dto.setId(null);
            dto.setRelationId(null);
            dto.setCreateBy(null);
            dto.setCreateById(null);
            dto.setCreateTime(null);
            dto.setUpdateTime(null);
            dto.setUpdateBy(null);
            dto.setUpdateById(null);
        }
        // Head, items and attachments go to one service call; suppliers, attachment demands and
        // confirmations are passed as null.
        service.saveMain(head, itemList, null, null, null, requestAttachmentDTOS);
        // The message carries the generated ebidding number, and the saved head is returned inside
        // a list.
        return Result.ok(I18nUtil.translate("i18n_alert_sOuLRWOutyLWWWWWWW_e9f10831", "转竞价成功,竞价单号为:[${0}]", new String[]{head.getEbiddingNumber()}), Arrays.asList(head));
    }


    /**
     * 添加
     *
     * @param purchaseEbiddingHeadVO
     * @return
     */
    @AutoLog(value = "采购竞价-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:add")
    @SrmValidated
    @PermissionDataOpt(businessType = "ebidding", beanClass = PurchaseEbiddingHeadService.class)
    public Result<?> add(@RequestBody PurchaseEbiddingHeadVO purchaseEbiddingHeadVO) {
        // Template number and version are required first; then the three time or count settings
        // are checked for negatives.
        Assert.hasText(purchaseEbiddingHeadVO.getTemplateNumber(), I18nUtil.translate("i18n_alert_empty_notTempNum", "模板编号不能为空"));
        Assert.notNull(purchaseEbiddingHeadVO.getTemplateVersion(), I18nUtil.translate("i18n_alert_empty_notTempVersion", "模板版本不能为空"));
        checkTime(purchaseEbiddingHeadVO);
        PurchaseEbiddingHead purchaseEbiddingHead = new PurchaseEbiddingHead();
        BeanUtils.copyProperties(purchaseEbiddingHeadVO, purchaseEbiddingHead);
        // Tenant fields are set from the session, overriding whatever the client sent.
        purchaseEbiddingHead.setElsAccount(super.getTenantId());
        purchaseEbiddingHead.setBusAccount(super.getTenantId());
        // Add always generates a new number; edit keeps the existing one.
        purchaseEbiddingHead.setEbiddingNumber(invokeBaseRpcService.getNextCode(
                "srmEbiddingNumber", purchaseEbiddingHead));
        // Items, suppliers, attachment demands and confirmations come from the client; attachments
        // are passed as null on add.
        service.saveMain(purchaseEbiddingHead, purchaseEbiddingHeadVO.getPurchaseEbiddingItemList(),
                purchaseEbiddingHeadVO.getPurchaseEbiddingSupplierList(),
                purchaseEbiddingHeadVO.getPurchaseAttachmentDemandList(),
                purchaseEbiddingHeadVO.getPurchaseEbiddingConfirmList(), null);
        // Re-reads the saved head through queryById so the response has the same shape as the
        // detail page.
        return queryById(purchaseEbiddingHead.getId());
    }

    /**
     * Applies the non-negative rule to the minutes-before-end, delay-minute and delay-count
     * settings; add, edit and publish call it before saving.
     */
    private void checkTime(PurchaseEbiddingHeadVO purchaseEbiddingHeadVO) {
        checkNumber(purchaseEbiddingHeadVO.getBeforeEndMinute());
        checkNumber(purchaseEbiddingHeadVO.getDelayMinute());
        checkNumber(purchaseEbiddingHeadVO.getDelayCount());
    }

    /**
     * Rejects only negative values: null is skipped, 0 passes, and any negative fails because
     * Integer.compareTo(0) returns exactly -1 for it.
     */
    private void checkNumber(Integer value) {
        if(ObjectUtils.isEmpty(value)){
            return;
        }
        int comparison = value.compareTo(0);
        Assert.isTrue(comparison!=-1,
                I18nUtil.translate("i18n_alert_KISmWxOLBW_ab51fe34", "时间或次数不能为负数"));
    }

    /**
     * 编辑
     *
     * @param purchaseEbiddingHeadVO
     * @return
     */
    @AutoLog(value = "采购竞价-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:edit")
    @SrmValidated
    @PermissionDataOpt(businessType = "ebidding", beanClass = PurchaseEbiddingHeadService.class)
    public Result<?> edit(@RequestBody PurchaseEbiddingHeadVO purchaseEbiddingHeadVO) {
        // An id is required; unlike add, no template check or number generation happens, and the
        // client's attachment list is passed to updateMain as well.
        Assert.hasText(purchaseEbiddingHeadVO.getId(), I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
        PurchaseEbiddingHead purchaseEbiddingHead = new PurchaseEbiddingHead();
        checkTime(purchaseEbiddingHeadVO);
        BeanUtils.copyProperties(purchaseEbiddingHeadVO, purchaseEbiddingHead);
        purchaseEbiddingHead.setElsAccount(super.getTenantId());
        purchaseEbiddingHead.setBusAccount(super.getTenantId());
        service.updateMain(purchaseEbiddingHead, purchaseEbiddingHeadVO.getPurchaseEbiddingItemList(),
                purchaseEbiddingHeadVO.getPurchaseEbiddingSupplierList(),
                purchaseEbiddingHeadVO.getPurchaseAttachmentDemandList(),
                purchaseEbiddingHeadVO.getPurchaseEbiddingConfirmList(),
                purchaseEbiddingHeadVO.getPurchaseAttachmentList());
        String id=purchaseEbiddingHead.getId();
        return queryById(id);
    }

    /**
     * 复制
     *
     * @param id
     * @return
     */
    @AutoLog(value = "采购竞价-复制")
    @ApiOperation(value = "复制", notes = "复制")
    @GetMapping(value = "/copy")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:copy")
    @PermissionDataOpt(businessType = "ebidding", beanClass = PurchaseEbiddingHeadService.class)
    public Result<?> copy(@RequestParam(name = "id") String id) {
        // The head must belong to the current tenant; its status decides where items and
        // confirmations are read from.
        PurchaseEbiddingHead dbHead = service.getOne(new QueryWrapper<PurchaseEbiddingHead>()
                .eq("id", id).eq("els_account", TenantContext.getTenant()));
        List<PurchaseEbiddingItem> dbItemList;
        List<PurchaseEbiddingConfirmVO> dbConfirmList;
        // A head still in NEW status is copied from its live item and confirmation rows.
        if (EbiddingStatusEnum.NEW.getValue().equals(dbHead.getEbiddingStatus())) {
            dbItemList = purchaseEbiddingItemService.selectByMainId(id);
            dbConfirmList = purchaseEbiddingConfirmService.selectByMainId(id);
        } else {
            // For any other status, items and confirmations are rebuilt from the initial-table
            // snapshots stored under the head id with the keys "item" and "confirm", not from the
            // current rows.
            ElsInitialTableDTO itemInitInfo = invokeBaseRpcService.selectElsInitialTableOne(id, "item");
            dbItemList = JSON.parseArray(itemInitInfo.getBusinessInfoJson(), PurchaseEbiddingItem.class);
            ElsInitialTableDTO confirmInitInfo = invokeBaseRpcService.selectElsInitialTableOne(id, "confirm");
            dbConfirmList = JSON.parseArray(confirmInitInfo.getBusinessInfoJson(), PurchaseEbiddingConfirmVO.class);
        }
        // Suppliers and attachment demands are always read from the current tables.
        List<PurchaseEbiddingSupplier> dbSupplierList = ebiddingSupplierService.selectByMainId(id);
        List<PurchaseAttachmentDemandDTO> attachmentDemandList =
                invokeBaseRpcService.selectPurchaseAttachmentDemandByMainId(id);
        // The copy starts with generateContract set to "0".
        dbHead.setGenerateContract("0");
        // When the head has both an effective and an expiry date, every copied item takes them;
        // with either missing, items keep their own dates.
        if (!ObjectUtils.isEmpty(dbHead.getExpiryDate()) && !ObjectUtils.isEmpty(dbHead.getEffectiveDate())) {
            dbItemList.forEach(e -> {
                e.setExpiryDate(dbHead.getExpiryDate());
                e.setEffectiveDate(dbHead.getEffectiveDate());
            });
        }
        // service.copy creates the new document; the response only reports success, not the new
        // id.
        service.copy(dbHead, dbItemList, dbSupplierList, attachmentDemandList, dbConfirmList);
        return commonSuccessResult(2);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "采购竞价-删除")
    @ApiOperation(value = "删除", notes = "删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:delete")
    @PermissionDataOpt(businessType = "ebidding", beanClass = PurchaseEbiddingHeadService.class)
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // No status check happens in the controller; deletion rules are left to service.delete.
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
    @ApiOperation(value = "发布", notes = "发布")
    @PostMapping(value = "/publish")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:publish")
    @SrmValidated
    @PermissionDataOpt(businessType = "ebidding", beanClass = PurchaseEbiddingHeadService.class)
    public Result<?> publish(@RequestBody PurchaseEbiddingHeadVO purchaseEbiddingHeadVO) {
        // Sourcing validation runs first, on the purchase org and items sent by the client, before
        // the template and time checks.
        validService.publishEbidding(purchaseEbiddingHeadVO.getPurchaseOrg(),
                purchaseEbiddingHeadVO.getPurchaseEbiddingItemList());
        Assert.hasText(purchaseEbiddingHeadVO.getTemplateNumber(),
                I18nUtil.translate("i18n_alert_empty_notTempNum", "模板编号不能为空"));
        Assert.notNull(purchaseEbiddingHeadVO.getTemplateVersion(),
                I18nUtil.translate("i18n_alert_empty_notTempVersion", "模板版本不能为空"));
        checkTime(purchaseEbiddingHeadVO);
        // A head that already has a number keeps it; a blank number is generated here.
        if (StrUtil.isBlank(purchaseEbiddingHeadVO.getEbiddingNumber())) {
            purchaseEbiddingHeadVO.setEbiddingNumber(invokeBaseRpcService.getNextCode(
                    "srmEbiddingNumber", purchaseEbiddingHeadVO));
        }
        String elsAccount = super.getTenantId();
        purchaseEbiddingHeadVO.setElsAccount(elsAccount);
        purchaseEbiddingHeadVO.setBusAccount(elsAccount);
        // publishAudit "1" sets auditStatus to AUDIT_NEW, any other value to NO_AUDIT_REQUIRED;
        // resultAudit drives resultAuditStatus the same way.
        purchaseEbiddingHeadVO.setAuditStatus("1".equals(purchaseEbiddingHeadVO.getPublishAudit()) ?
                AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        purchaseEbiddingHeadVO.setResultAuditStatus("1".equals(purchaseEbiddingHeadVO.getResultAudit()) ?
                AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        service.publish(purchaseEbiddingHeadVO);
        return commonSuccessResult(3);
    }

    /**
     * 发布新供应商
     *
     * @param purchaseEbiddingHeadVO
     * @return
     */
    @AutoLog(value = "采购竞价-发布新供应商")
    @ApiOperation(value = "发布新供应商", notes = "发布新供应商")
    @PostMapping(value = "/publishNewSupplier")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:publishNewSupplier")
    @SrmValidated
    @PermissionDataOpt(businessType = "ebidding", beanClass = PurchaseEbiddingHeadService.class)
    public Result<?> publishNewSupplier(@RequestBody PurchaseEbiddingHeadVO purchaseEbiddingHeadVO) {
        // Adds suppliers to a published head: the head must allow it, be in WAIT_REPLY or
        // WAIT_BIDDING, the client must send at least one supplier, and the time rule below must
        // hold.
        String id = purchaseEbiddingHeadVO.getId();
        Assert.hasText(id, I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
        PurchaseEbiddingHead dbHead = service.getOne(new QueryWrapper<PurchaseEbiddingHead>()
                .eq("id", id).eq("els_account", TenantContext.getTenant()));
        // The flag is read from the database head, so the client cannot switch it on through the
        // request.
        Assert.isTrue("1".equals(dbHead.getPublishNewSupplier()),
                I18nUtil.translate("i18n_alert_APtFxiThxVRdX_8aeb97e0", "当前单据不允许发布新供应商"));
        List<String> status = Arrays.asList(EbiddingStatusEnum.WAIT_REPLY.getValue(),
                EbiddingStatusEnum.WAIT_BIDDING.getValue());
        Assert.isTrue(status.contains(dbHead.getEbiddingStatus()),
                I18nUtil.translate("i18n__RjodBnoOujtFqtk_597479cc", "只有待应标和待竞价的单据可操作"));
        List<PurchaseEbiddingSupplier> webSupplierList = purchaseEbiddingHeadVO.getPurchaseEbiddingSupplierList();
        Assert.notEmpty(webSupplierList, I18nUtil.translate("i18n_alert_RdXxOLV_4ed7d39d", "供应商不能为空"));
        // With needEcho "1" the reply deadline must still be in the future; with the head in
        // BIDDING its begin time must be in the future; otherwise no row of the head may be in
        // item status BIDDING or BIDDING_END.
        if ("1".equals(dbHead.getNeedEcho())) {
            Assert.isTrue(dbHead.getEchoEndTime().after(new Date()),
                    I18nUtil.translate("i18n__dByRKIIuShhxVRdX_7e0bede9", "应标截止时间已到，无法发布新供应商"));
        } else if (EbiddingStatusEnum.BIDDING.getValue().equals(dbHead.getEbiddingStatus())) {
            Assert.isTrue(dbHead.getBeginTime().after(new Date()),
                    I18nUtil.translate("i18n__OuvKKIRLShhxVRdX_5a9913cf", "竞价开始时间过了，无法发布新供应商"));
        }else {
            List<PurchaseEbiddingItem> purchaseEbiddingItems = purchaseEbiddingItemService.selectByMainId(id);
            List<PurchaseEbiddingItem> collect = purchaseEbiddingItems.stream().
                    filter(item -> (EbiddingItemStatusEnum.BIDDING.getValue().equals(item.getItemStatus()))||EbiddingItemStatusEnum.BIDDING_END.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
            Assert.isTrue(CollectionUtils.isEmpty(collect),
                    I18nUtil.translate("i18n__OuvKKIRLShhxVRdX_5a9913cf", "竞价开始时间过了，无法发布新供应商"));
        }

        // The head passed on is the database version; only the supplier list is taken from the
        // request.
        service.publishNewSupplier(dbHead, webSupplierList);
        return commonSuccessResult(3);
    }

    /**
     * Starts bidding by hand; the controller passes the request straight to the service without
     * checks.
     */
    @AutoLog(value = "采购竞价-手动开启竞价")
    @ApiOperation(value = "手动开启竞价", notes = "手动开启竞价")
    @PostMapping(value = "/manualStartBid")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:manualStartBid")
    @PermissionDataOpt(businessType = "ebidding", beanClass = PurchaseEbiddingHeadService.class)
    public Result<?> manualStartBid(@RequestBody PurchaseEbiddingHeadVO purchaseEbiddingHeadVO) {
        service.manualStartBid(purchaseEbiddingHeadVO);
        return commonSuccessResult(3);
    }

    /**
     * Ends bidding by hand; the request goes straight to the service.
     */
    @AutoLog(value = "采购竞价-手动结束竞价")
    @ApiOperation(value = "手动结束竞价", notes = "手动结束竞价")
    @PostMapping(value = "/manualEndBid")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:manualEndBid")
    @PermissionDataOpt(businessType = "ebidding", beanClass = PurchaseEbiddingHeadService.class)
    public Result<?> manualEndBid(@RequestBody PurchaseEbiddingHeadVO purchaseEbiddingHeadVO) {
        service.manualEndBid(purchaseEbiddingHeadVO);
        return commonSuccessResult(3);
    }

    /**
     * Opens a new round; the request goes straight to the service.
     */
    @AutoLog(value = "采购竞价-创建新轮次")
    @ApiOperation(value = "创建新轮次", notes = "创建新轮次")
    @PostMapping(value = "/createNewRound")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:createNewRound")
    @PermissionDataOpt(businessType = "ebidding", beanClass = PurchaseEbiddingHeadService.class)
    public Result<?> createNewRound(@RequestBody PurchaseEbiddingHeadVO purchaseEbiddingHeadVO) {
        service.createNewRound(purchaseEbiddingHeadVO);
        return commonSuccessResult(3);
    }

    @AutoLog(value = "采购竞价-提交定价")
    @ApiOperation(value = "提交定价", notes = "提交定价")
    @PostMapping(value = "/submitPrice")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:confirmBid")
    @PermissionDataOpt(businessType = "ebidding", beanClass = PurchaseEbiddingHeadService.class)
    @SrmValidated
    public Result<?> submitPrice(@RequestBody PurchaseAwardOpinionVO opinionVO) {
        // An award opinion is required, the head must be BIDDING_END or REGRET, and it must not be
        // in result approval (AUDIT_DOING).
        Assert.hasText(opinionVO.getAwardOpinion(), I18nUtil.translate("i18n_alert_IuIIxOLV_12e2f27f", "定价意见不能为空"));
        PurchaseEbiddingHead dbHead = service.getById(opinionVO.getHeadId());
        List<String> status = Arrays.asList(EbiddingStatusEnum.BIDDING_END.getValue(),
                EbiddingStatusEnum.REGRET.getValue());
        Assert.isTrue(status.contains(dbHead.getEbiddingStatus()),
                I18nUtil.translate("i18n_alert_RjOuyWSIMBntFnqIu_b837f2c9", "只有竞价结束或已悔标的单据才可定价"));
        Assert.isTrue(!AuditStatusEnum.AUDIT_DOING.getValue().equals(dbHead.getResultAuditStatus()),
                I18nUtil.translate("i18n_alert_UzsntFxqtk_19b34519", "审批中的单据不可操作"));
        log.warn("start submitPrice");
        // Dutch method, allowModifyQuantity "1" and SINGLE way select the history rows;
        // generateContract and generatePriceRecord use the same three-part test, so one head is
        // priced, contracted and recorded from the same table.
        if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())
                && "1".equals(dbHead.getAllowModifyQuantity())
                && EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
            List<PurchaseEbiddingItemHis> dbItemList = purchaseEbiddingItemHisService.selectByMainId(dbHead.getId());
            // Every row must pass: in a regretted head each row needs regretFlag RE_PRICED, and
            // with automatic price creation each row needs a material number; the first failing
            // row aborts before anything is saved.
            dbItemList.forEach(item -> {
                if (EbiddingStatusEnum.REGRET.getValue().equals(dbHead.getEbiddingStatus())) {
                    Assert.isTrue(RegretFlagEnum.RE_PRICED.getValue().equals(item.getRegretFlag()),
                            I18nUtil.translate("i18n_alert_MBAcLVVIujtFnqtk_d961a5f7", "悔标类型为重新定价的单据才可操作"));
                }
                if (PriceCreateWayEnum.AUTO.getValue().equals(dbHead.getPriceCreateWay())) {
                    Assert.hasText(item.getMaterialNumber(), I18nUtil.translate("i18n_title_pleaseSupplementMateriaCodeFirst","请先补充物料编码"));
                }
            });
            service.submitPriceByHis(dbHead, opinionVO, dbItemList);
        } else {
            // Other heads check and price the live item rows with the same two rules.
            List<PurchaseEbiddingItem> dbItemList = purchaseEbiddingItemService.selectByMainId(dbHead.getId());
            dbItemList.forEach(item -> {
                if (EbiddingStatusEnum.REGRET.getValue().equals(dbHead.getEbiddingStatus())) {
                    Assert.isTrue(RegretFlagEnum.RE_PRICED.getValue().equals(item.getRegretFlag()),
                            I18nUtil.translate("i18n_alert_MBAcLVVIujtFnqtk_d961a5f7", "悔标类型为重新定价的单据才可操作"));
                }
                if (PriceCreateWayEnum.AUTO.getValue().equals(dbHead.getPriceCreateWay())) {
                    Assert.hasText(item.getMaterialNumber(), I18nUtil.translate("i18n_title_pleaseSupplementMateriaCodeFirst","请先补充物料编码"));
                }
            });
            service.submitPrice(dbHead, opinionVO, dbItemList);
        }
        return commonSuccessResult(3);
    }

    @AutoLog(value = "采购竞价-作废")
    @ApiOperation(value = "作废", notes = "作废")
    @GetMapping(value = "/cancel")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:cancel")
    @PermissionDataOpt(businessType = "ebidding", beanClass = PurchaseEbiddingHeadService.class)
    public Result<?> cancel(@RequestParam(name = "id") String id) {
        // Only WAIT_REPLY and WAIT_BIDDING heads of the current tenant can be cancelled.
        PurchaseEbiddingHead dbHead = service.getOne(new QueryWrapper<PurchaseEbiddingHead>()
                .eq("id", id).eq("els_account", TenantContext.getTenant()));
        List<String> status = Arrays.asList(EbiddingStatusEnum.WAIT_REPLY.getValue(),
                EbiddingStatusEnum.WAIT_BIDDING.getValue());
        Assert.isTrue(status.contains(dbHead.getEbiddingStatus()),
                I18nUtil.translate("i18n_alert_RjodBSoOujtFqku_c3c77e16", "只有待应标或待竞价的单据可作废"));
        service.cancel(dbHead);
        return commonSuccessResult(3);
    }

    @AutoLog(value = "采购竞价-转合同")
    @ApiOperation(value = "生成合同", notes = "生成合同")
    @PostMapping(value = "/generateContract")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:generateContract")
    public Result<?> generateContract(@RequestBody PurchaseEbiddingHeadVO purchaseEbiddingHeadVO) {
        // A contract template number is required before the head is read.
        Assert.isTrue(StringUtils.isNotBlank(purchaseEbiddingHeadVO.getTemplateNumber()),
                I18nUtil.translate("i18n_alert_ViFvKneIr_c1af30e5", "请选择范式合同模板"));
        PurchaseEbiddingHead dbHead = service.getById(purchaseEbiddingHeadVO.getId());
        List<PurchaseContractHeadDTO> contractList;
        // Same history-table test as submitPrice: Dutch, SINGLE way and allowModifyQuantity "1"
        // use generateContractByHis.
        if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())
                && "1".equals(dbHead.getAllowModifyQuantity())
                && EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
            contractList = service.generateContractByHis(purchaseEbiddingHeadVO);
        } else {
            contractList = service.generateContract(purchaseEbiddingHeadVO);
        }

        // Exactly one contract returns the contract list; any other count, zero included, returns
        // a message with the count and the numbers, e.g. contracts C1 and C2 give the count 2
        // followed by " C1 C2".
        if (!contractList.isEmpty() && contractList.size() == 1) {
            return Result.ok(contractList);
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (PurchaseContractHeadDTO contract : contractList) {
            stringBuffer = stringBuffer.append(" " + contract.getContractNumber());
        }
        return Result.ok(I18nUtil.translate("i18n_alert_bLneLRLRbLnetW0tyzqL_dd17f85e", "生成合同成功,成功生成合同单数:${0},单号分别为:",
                new String[]{String.valueOf(contractList.size())}) + stringBuffer);
    }

    /**
     * 详情页面查询接口
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "详情页面查询接口", notes = "详情页面查询接口")
    @GetMapping(value = "/queryById")
    @BusinessModule(module = "ebidding")
    @RequiresPermissions(value = {"ebidding#purchaseEbiddingHead:queryById"})
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        //获取采购头信息并返回
        PurchaseEbiddingHead dbHead = service.getOne(new QueryWrapper<PurchaseEbiddingHead>()
                .eq("id", id).eq("els_account", TenantContext.getTenant()));
        // Copies the head into the VO, then fills every child list; add and edit return this
        // method's result.
        PurchaseEbiddingHeadVO headVO = new PurchaseEbiddingHeadVO();
        BeanUtils.copyProperties(dbHead, headVO);
        List<PurchaseEbiddingItem> dbItemList = purchaseEbiddingItemService.selectByMainId(id);
        // The head's items are a copy because the original dbItemList objects go into the supplier
        // quote lists, where getSupplierQuote may overwrite materialDesc and purchaseShow runs on
        // them again.
        ArrayList<PurchaseEbiddingItem> itemList = SysUtil.copyProperties(dbItemList, PurchaseEbiddingItem.class);
        // The detail page calls purchaseShow with false; the bidding-hall quote endpoint calls it
        // with true.
        EbiddingShowUtil.purchaseShow(itemList, dbHead, false);
        headVO.setPurchaseEbiddingItemList(itemList);
        List<PurchaseEbiddingSupplier> dbSupplierList = ebiddingSupplierService.selectByMainId(id);
        headVO.setPurchaseEbiddingSupplierList(dbSupplierList);
        // A NEW head, or one with no suppliers, lists suppliers without item rows or history.
        if (EnquiryStatusEnum.NEW.getValue().equals(dbHead.getEbiddingStatus())
                || CollectionUtil.isEmpty(dbSupplierList)) {
            List<PurchaseEbiddingSupplierVO> supplierVOList = new ArrayList<>();
            for (PurchaseEbiddingSupplier vo : dbSupplierList) {
                PurchaseEbiddingSupplierVO purchaseEbiddingSupplierVO = new PurchaseEbiddingSupplierVO();
                BeanUtils.copyProperties(vo, purchaseEbiddingSupplierVO);
                supplierVOList.add(purchaseEbiddingSupplierVO);
            }
            headVO.setPurchaseEbiddingSupplierQuoteList(supplierVOList);
        } else {
            List<PurchaseEbiddingItemHis> purchaseEbiddingItemHis = new ArrayList<>();
            // Only Dutch single-way heads load accepted history rows; for others the list stays
            // empty and the supplier VOs get no history.
            if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod()) && EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
                purchaseEbiddingItemHis = purchaseEbiddingItemHisService.queryAcceptDetail(dbHead);
            }
            // Each supplier VO gets its own rows, which purchaseShow then processes one supplier
            // at a time.
            headVO.setPurchaseEbiddingSupplierQuoteList(getSupplierQuote(dbHead, dbItemList, purchaseEbiddingItemHis, dbSupplierList));
            //拍卖脱敏
            for (PurchaseEbiddingSupplierVO vo : headVO.getPurchaseEbiddingSupplierQuoteList()) {
                EbiddingShowUtil.purchaseShow(vo.getPurchaseEbiddingItemList(), dbHead, false);
            }
            // 荷式历史行信息
            if (purchaseEbiddingItemHis.size() > 0) {
                EbiddingShowUtil.purchaseShowHis(purchaseEbiddingItemHis, dbHead, false);
                // History rows are attached to head items by the key toElsAccount-itemNumber, e.g.
                // supplier S item 10 gets every history row keyed "S-10"; an item without history
                // gets null.
                Map<String, List<PurchaseEbiddingItemHis>> hisItemMap = purchaseEbiddingItemHis.stream().collect(Collectors.groupingBy(o -> o.getToElsAccount() + "-" + o.getItemNumber()));
                List<PurchaseEbiddingItem> purchaseEbiddingItemList = headVO.getPurchaseEbiddingItemList();
                for (PurchaseEbiddingItem purchaseEbiddingItem : purchaseEbiddingItemList) {
                    List<PurchaseEbiddingItemHis> hisList = hisItemMap.get(purchaseEbiddingItem.getToElsAccount() + "-" + purchaseEbiddingItem.getItemNumber());
                    purchaseEbiddingItem.setPurchaseEbiddingItemHis(hisList);
                }
            }
        }
        // Award opinions, confirmations, attachment demands and attachments are all loaded by head
        // id.
        headVO.setPurchaseAwardOpinionList(purchaseAwardOpinionService.selectByMainId(id));
        headVO.setPurchaseEbiddingConfirmList(purchaseEbiddingConfirmService.selectByMainId(id));
        headVO.setPurchaseAttachmentDemandList(invokeBaseRpcService.selectPurchaseAttachmentDemandByMainId(id));
        headVO.setPurchaseAttachmentList(invokeBaseRpcService.selectPurchaseAttachmentByMainId(id));
        //这里不做脱敏处理
        headVO.setSaleHeadList(saleEbiddingHeadService.getByRelationId(id));

        // Probe results saved by probe are read back by relation_id and the module name
        // "ebidding", so every past run is listed.
        QueryWrapper<ProbeResult> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("relation_id", id);
        queryWrapper.eq("relation_module", "ebidding");
        List<ProbeResult> resultList = probeResultService.list(queryWrapper);
        headVO.setProbeResultList(resultList);
        return Result.ok(headVO);
    }

    /**
     * Builds one quote VO per supplier from rows grouped by toElsAccount. In PACKAGE and BATCH
     * ways a supplier's rows show as one line: only the first row (and first history row, if any)
     * is kept, and its materialDesc is replaced by the way's description, changing the row object
     * itself. In other ways all rows and history rows of the supplier are attached.
     */
    private List<PurchaseEbiddingSupplierVO> getSupplierQuote(PurchaseEbiddingHead dbHead, List<PurchaseEbiddingItem> dbItemList, List<PurchaseEbiddingItemHis> dbItemHisList, List<PurchaseEbiddingSupplier> dbSupplierList) {
        // groupingBy keeps list order within each supplier, so the row kept below is the first one
        // selectByMainId returned for that supplier.
        Map<String, List<PurchaseEbiddingItem>> itemMap = dbItemList.stream().collect(Collectors.groupingBy(PurchaseEbiddingItem::getToElsAccount));
        Map<String, List<PurchaseEbiddingItemHis>> itemHisMap = dbItemHisList.stream().collect(Collectors.groupingBy(PurchaseEbiddingItemHis::getToElsAccount));
        List<PurchaseEbiddingSupplierVO> list = new ArrayList<>();
        for (PurchaseEbiddingSupplier supplier : dbSupplierList) {
            PurchaseEbiddingSupplierVO supplierVO = new PurchaseEbiddingSupplierVO();
            BeanUtils.copyProperties(supplier, supplierVO);
            if (EbiddingWayEnum.PACKAGE.getValue().equals(dbHead.getEbiddingWay())) {
                List<PurchaseEbiddingItem> packageList = itemMap.get(supplier.getToElsAccount()).stream().limit(1).collect(Collectors.toList());
                packageList.forEach(item -> item.setMaterialDesc(EbiddingWayEnum.PACKAGE.getDesc()));
                supplierVO.setPurchaseEbiddingItemList(packageList);

                List<PurchaseEbiddingItemHis> itemHis = itemHisMap.get(supplier.getToElsAccount());
                // History is optional here; without history rows the VO's history list stays
                // unset.
                if (null!=itemHis && itemHis.size()>0){
                    List<PurchaseEbiddingItemHis> packageHisList = itemHis.stream().limit(1).collect(Collectors.toList());
                    packageHisList.forEach(item -> item.setMaterialDesc(EbiddingWayEnum.PACKAGE.getDesc()));
                    supplierVO.setPurchaseEbiddingItemHis(packageHisList);
                }
            } else if (EbiddingWayEnum.BATCH.getValue().equals(dbHead.getEbiddingWay())) {
                List<PurchaseEbiddingItem> packageList = itemMap.get(supplier.getToElsAccount()).stream().limit(1).collect(Collectors.toList());
                packageList.forEach(item -> item.setMaterialDesc(EbiddingWayEnum.BATCH.getDesc()));
                supplierVO.setPurchaseEbiddingItemList(packageList);

                List<PurchaseEbiddingItemHis> itemHis = itemHisMap.get(supplier.getToElsAccount());
                if (null!=itemHis && itemHis.size()>0){
                    List<PurchaseEbiddingItemHis> packageHisList = itemHis.stream().limit(1).collect(Collectors.toList());
                    packageHisList.forEach(item -> item.setMaterialDesc(EbiddingWayEnum.BATCH.getDesc()));
                    supplierVO.setPurchaseEbiddingItemHis(packageHisList);
                }
            } else {
                // Single way: a supplier without history rows gets null from the map.
                supplierVO.setPurchaseEbiddingItemList(itemMap.get(supplier.getToElsAccount()));
                supplierVO.setPurchaseEbiddingItemHis(itemHisMap.get(supplier.getToElsAccount()));
            }
            list.add(supplierVO);
        }
        return list;
    }

    @ApiOperation(value = "竞价大厅头,物料信息查询", notes = "竞价大厅头,物料信息查询")
    @GetMapping(value = "/queryBidLobbyDetail")
    @RequiresPermissions(value = {"ebidding#purchaseEbiddingHead:queryById"})
    public Result<?> queryBidLobbyDetail(@RequestParam(name = "id") String id) {
        // Returns the head with one row per item number for the bidding hall, plus the server's
        // current time.
        PurchaseEbiddingHeadVO headVO = new PurchaseEbiddingHeadVO();
        PurchaseEbiddingHead dbHead = service.getOne(new QueryWrapper<PurchaseEbiddingHead>()
                .eq("id", id).eq("els_account", TenantContext.getTenant()));
        BeanUtils.copyProperties(dbHead, headVO);
        List<PurchaseEbiddingItem> dbItemList = purchaseEbiddingItemService.selectByMainId(id);
        // Rows of all suppliers are collapsed by item number. toMap passes the value already in
        // the map first and the incoming one second, so the merge mutates and returns the second
        // argument, raising its status by precedence BID_WIN, then PUBLISHED, then BIDDING; if
        // neither has these, the incoming row keeps its own status. E.g. item 10 rows with BIDDING
        // then BID_WIN yield one BID_WIN row.
        Map<String, PurchaseEbiddingItem> itemMap = dbItemList.stream().collect(
                Collectors.toMap(PurchaseEbiddingItem::getItemNumber, Function.identity(), (newVal, oldVal) -> {
                    String newStatus = newVal.getItemStatus();
                    String oldStatus = oldVal.getItemStatus();
                    if (newStatus.equals(EbiddingItemStatusEnum.BID_WIN.getValue())
                            || oldStatus.equals(EbiddingItemStatusEnum.BID_WIN.getValue())) {
                        oldVal.setItemStatus(EbiddingItemStatusEnum.BID_WIN.getValue());
                    } else if (newStatus.equals(EbiddingItemStatusEnum.PUBLISHED.getValue())
                            || oldStatus.equals(EbiddingItemStatusEnum.PUBLISHED.getValue())) {
                        oldVal.setItemStatus(EbiddingItemStatusEnum.PUBLISHED.getValue());
                    } else if (newStatus.equals(EbiddingItemStatusEnum.BIDDING.getValue())
                            || oldStatus.equals(EbiddingItemStatusEnum.BIDDING.getValue())) {
                        oldVal.setItemStatus(EbiddingItemStatusEnum.BIDDING.getValue());
                    }
                    return oldVal;
                }));
        // Item numbers are sorted as strings, so "10" comes before "9".
        List<PurchaseEbiddingItem> distinctList = new ArrayList<>(itemMap.values());
        List<PurchaseEbiddingItem> purchaseEbiddingItems = distinctList.stream()
                .sorted(Comparator.comparing(PurchaseEbiddingItem::getItemNumber))
                .collect(Collectors.toList());
        headVO.setPurchaseEbiddingItemList(purchaseEbiddingItems);
        // serviceTime carries the server clock at the time of the response.
        headVO.setServiceTime(new Date());
        return Result.ok(headVO);
    }

    @ApiOperation(value = "竞价大厅报价行信息查询", notes = "竞价大厅报价行信息查询")
    @GetMapping(value = "/queryBidLobbyQuote")
    @RequiresPermissions(value = {"ebidding#purchaseEbiddingHead:queryById"})
    public Result<?> queryBidLobbyQuote(@RequestParam(name = "id") String id,
                                        @RequestParam(name = "itemNumber") String itemNumber) {
        // Returns the rows of one item number, passed through purchaseShow with true, limited to
        // suppliers whose seller head status is none of WAIT_REPLY, NOT_JOINING, REPLY_REFUSE and
        // ALREADY_REPLY.
        PurchaseEbiddingHead dbHead = service.getOne(new QueryWrapper<PurchaseEbiddingHead>()
                .eq("id", id).eq("els_account", TenantContext.getTenant()));
        List<PurchaseEbiddingItem> dbItemList = purchaseEbiddingItemService.selectByMainId(id)
                .stream().filter(item -> item.getItemNumber().equals(itemNumber))
                .collect(Collectors.toList());
        EbiddingShowUtil.purchaseShow(dbItemList, dbHead, true);
        List<String> statusList = Arrays.asList(EbiddingStatusEnum.WAIT_REPLY.getValue(),
                EbiddingStatusEnum.NOT_JOINING.getValue(), EbiddingStatusEnum.REPLY_REFUSE.getValue(),
                EbiddingStatusEnum.ALREADY_REPLY.getValue());
        // Seller heads are linked by relationId; their elsAccount is the supplier account that
        // matches a row's toElsAccount.
        List<String> joiningAccountList = saleEbiddingHeadService.getByRelationId(dbHead.getId()).stream()
                .filter(head -> !statusList.contains(head.getEbiddingStatus()))
                .map(BaseEntity::getElsAccount).distinct().collect(Collectors.toList());
        List<PurchaseEbiddingItem> webList = dbItemList.stream()
                .filter(item -> joiningAccountList.contains(item.getToElsAccount()))
                .collect(Collectors.toList());
        PurchaseEbiddingHeadVO purchaseHead = new PurchaseEbiddingHeadVO();
        BeanUtils.copyProperties(dbHead, purchaseHead);
        // The head is copied into a fresh VO so only the filtered rows go back.
        purchaseHead.setPurchaseEbiddingItemList(webList);
        return Result.ok(purchaseHead);
    }

    @ApiOperation(value = "日式/荷式-竞价大厅新增报价设置查询", notes = "日式/荷式-竞价大厅新增报价设置查询")
    @GetMapping(value = "/queryAddQuoteSite")
    @RequiresPermissions(value = {"ebidding#purchaseEbiddingHead:queryById"})
    public Result<?> queryAddQuoteSite(@RequestParam(name = "headId") String headId,
                                       @RequestParam(name = "itemId") String itemId) {
        // Checks that the row is BIDDING and its supplier's seller head is BIDDING, then lets the
        // history service work on dbItem, which is returned as the response.
        PurchaseEbiddingHead dbHead = service.getById(headId);
        PurchaseEbiddingItem dbItem = purchaseEbiddingItemService.getById(itemId);
        Assert.isTrue(EbiddingItemStatusEnum.BIDDING.getValue()
                .equals(dbItem.getItemStatus()), I18nUtil.translate("i18n_alert_Ousncnqsu_646e6470", "竞价中的行才可报价"));

        List<SaleEbiddingHead> saleHeadList = saleEbiddingHeadService.getByRelationId(headId);
        // Takes the first seller head whose account equals the row's supplier; if none matches,
        // get(0) throws IndexOutOfBoundsException.
        SaleEbiddingHead saleHead = saleHeadList.stream().filter(head -> head.getElsAccount()
                .equals(dbItem.getToElsAccount())).collect(Collectors.toList()).get(0);
        Assert.isTrue(EbiddingStatusEnum.BIDDING.getValue().equals(saleHead.getEbiddingStatus()),
                I18nUtil.translate("i18n_alert_mRdXLOuxqsu_cd6812ae", "此供应商未竞价不可报价"));
        PurchaseEbiddingItemHisService ebiddingItemHisService = SpringContextUtils.getBean(
                PurchaseEbiddingItemHisServiceImpl.class);
        ebiddingItemHisService.queryAddQuoteSite(dbHead, dbItem);
        return Result.ok(dbItem);
    }

    @AutoLog(value = "采购竞价-报价")
    @ApiOperation(value = "报价", notes = "报价")
    @PostMapping(value = "/quote")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:quote")
    @PermissionDataOpt(businessType = "ebidding", beanClass = PurchaseEbiddingHeadService.class)
    @SrmValidated
    public Result<?> quote(@RequestBody PurchaseEbiddingItem quoteItem) {
        // Records a buyer-entered quote. In the Japanese method it applies to one supplier row; in
        // other methods one quote is copied onto every bidding row of the same item number for all
        // suppliers still bidding. Dutch quotes also restart the round timer and schedule its job.
        String headId = quoteItem.getHeadId();
        PurchaseEbiddingHead dbHead = service.getById(headId);
        PurchaseEbiddingItem dbItem = purchaseEbiddingItemService.getById(quoteItem.getId());
        // Japanese method: the row must be BIDDING; in SINGLE way without respectiveQuotations "1"
        // it must be the head's current item; and its supplier's seller head must be BIDDING.
        if (EbiddingMethodEnum.JAPAN.getValue().equals(dbHead.getEbiddingMethod())) {
            Assert.isTrue(EbiddingItemStatusEnum.BIDDING.getValue()
                    .equals(dbItem.getItemStatus()), I18nUtil.translate("i18n_alert_OusncWFnqtk_36ffe5ab", "竞价中的行数据才可操作"));
            if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()) && !"1".equals(dbHead.getRespectiveQuotations())) {
                Assert.isTrue(dbHead.getCurrentItemNumber().equals(dbItem.getItemNumber()),
                        I18nUtil.translate("i18n_alert_APSLxqsu_ddfaba1e", "当前物料不可报价"));
            }
            List<SaleEbiddingHead> saleHeadList = saleEbiddingHeadService.getByRelationId(headId);
            SaleEbiddingHead saleHead = saleHeadList.stream().filter(head -> head.getElsAccount()
                    .equals(dbItem.getToElsAccount())).collect(Collectors.toList()).get(0);
            Assert.isTrue(EbiddingStatusEnum.BIDDING.getValue().equals(saleHead.getEbiddingStatus()),
                    I18nUtil.translate("i18n_alert_mRdXLOuxqsu_cd6812ae", "此供应商未竞价不可报价"));
            // Only this one row is quoted, with the client's values.
            service.quote(dbHead, dbItem, quoteItem);
        } else {
            // Other methods: in SINGLE way only the head's current item can be quoted.
            if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
                Assert.isTrue(dbHead.getCurrentItemNumber().equals(dbItem.getItemNumber()),
                        I18nUtil.translate("i18n_alert_APSLxqsu_ddfaba1e", "当前物料不可报价"));
            }
            if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())) {
                // A Dutch head takes one quote per round, marked by quoteFlag "1" on the head.
                Assert.isTrue(!"1".equals(dbHead.getQuoteFlag()),
                        I18nUtil.translate("i18n_alert_APSLmVIsuVEoIIV_94fb2f9f", "当前物料此轮已报价，请等待下一轮！"));
            }
            // Collects every BIDDING row of this item number across suppliers; none means the item
            // is not being bid.
            List<PurchaseEbiddingItem> purchaseEbiddingItems = purchaseEbiddingItemService.selectByMainId(headId);
            List<PurchaseEbiddingItem> dbItemList = purchaseEbiddingItems.stream().filter(item -> dbItem.getItemNumber().equals(item.getItemNumber())).filter(item -> EbiddingItemStatusEnum.BIDDING.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
            Assert.notEmpty(dbItemList, I18nUtil.translate("i18n_alert_OusncWFnqtk_36ffe5ab", "竞价中的行数据才可操作"));
            // 获取所有正在竞价的供应商可以进行报价
            List<SaleEbiddingHead> saleHeadList = saleEbiddingHeadService.getByRelationId(headId)
                    .stream().filter((head) -> EbiddingStatusEnum.BIDDING.getValue()
                            .equals(head.getEbiddingStatus())).collect(Collectors.toList());
            Assert.notEmpty(saleHeadList, I18nUtil.translate("i18n_alert_djRdXLOuxqsu_3b0939d3", "所有供应商未竞价不可报价"));
            // Rows are quoted only for suppliers whose seller head is BIDDING, e.g. item 10 rows
            // of suppliers A, B, C with only A and C bidding make two quote calls.
            List<String> canQuoteAccount = saleHeadList.stream().map(BaseEntity::getElsAccount).distinct().collect(Collectors.toList());
            List<PurchaseEbiddingItem> needQuoteList = dbItemList.stream().filter(item -> canQuoteAccount.contains(item.getToElsAccount())).collect(Collectors.toList());
            Assert.notEmpty(needQuoteList, I18nUtil.translate("i18n_alert_Bjqsujc_523b9a1", "没有可报价的行"));
            for (PurchaseEbiddingItem item : needQuoteList) {
                // Each quote starts as a copy of the supplier's own row, then takes prices,
                // amounts and bidNumber from the request; other fields of the client item are
                // ignored.
                PurchaseEbiddingItem quote = new PurchaseEbiddingItem();
                BeanUtils.copyProperties(item, quote);
                quote.setPrice(quoteItem.getPrice());
                quote.setNetPrice(quoteItem.getNetPrice());
                quote.setNetTotalAmount(quoteItem.getNetTotalAmount());
                quote.setTotalAmount(quoteItem.getTotalAmount());
                // 竞拍数
                quote.setBidNumber(quoteItem.getBidNumber());
                service.quote(dbHead, item, quote);
            }
            // 荷式报价后更新竞拍数及竞价时间
            if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())) {
                // bidNumber is written on the quoted rows in SINGLE way and on every row of the
                // head in other ways, together with the seller rows whose relationId is that row's
                // id.
                if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
                    purchaseEbiddingItems = needQuoteList;
                }
                for (PurchaseEbiddingItem item : purchaseEbiddingItems) {
                    purchaseEbiddingItemService.update(new LambdaUpdateWrapper<PurchaseEbiddingItem>()
                            .eq(PurchaseEbiddingItem::getId, item.getId()).set(PurchaseEbiddingItem::getBidNumber, quoteItem.getBidNumber()));
                    SaleEbiddingItemService saleEbiddingItemService = SpringContextUtils.getBean(SaleEbiddingItemServiceImpl.class);
                    saleEbiddingItemService.update(new LambdaUpdateWrapper<SaleEbiddingItem>()
                            .eq(SaleEbiddingItem::getRelationId, item.getId()).set(SaleEbiddingItem::getBidNumber, quoteItem.getBidNumber()));
                }
                // The round restarts now: endTime is beginTime plus keepMinute converted by
                // SysUtil.minuteToSecond, and quoteFlag "1" makes the check above reject further
                // quotes while it stays set.
                dbHead.setBeginTime(new Date());
                dbHead.setEndTime(DateUtil.offsetSecond(dbHead.getBeginTime(),
                        SysUtil.minuteToSecond(dbHead.getKeepMinute(), 1)));
                dbHead.setQuoteFlag("1");
                service.updateById(dbHead);
                // The Dutch quote job is scheduled for the new end time after the head has been
                // saved.
                EbiddingJobUtil.createDutchQuoteJob(dbHead, dbHead.getEndTime());
                // 报价后修改对应供应商开标、截止时间
                SaleEbiddingHead saleHead = new SaleEbiddingHead();
                // The new timing and quoteFlag are copied to every seller head of this head that
                // is still BIDDING.
                saleHead.setQuoteFlag("1");
                saleHead.setBeginTime(dbHead.getBeginTime());
                saleHead.setStartTime(dbHead.getStartTime());
                saleHead.setEndTime(dbHead.getEndTime());
                saleHead.setCurrentDelayCount(dbHead.getCurrentDelayCount());
                SaleEbiddingHeadService saleEbiddingHeadService = SpringContextUtils.getBean(SaleEbiddingHeadServiceImpl.class);
                saleEbiddingHeadService.update(saleHead, new LambdaUpdateWrapper<SaleEbiddingHead>()
                        .eq(SaleEbiddingHead::getRelationId, dbHead.getId())
                        .eq(SaleEbiddingHead::getEbiddingStatus, EbiddingStatusEnum.BIDDING.getValue()));
            }
        }
        // Every successful quote, whatever the method, publishes the head id on quote-price-topic.
        redis.publish("quote-price-topic", dbHead.getId());
        return commonSuccessResult(3);
    }

    @AutoLog(value = "采购竞价-围标探测")
    @ApiOperation(value = "围标探测", notes = "围标探测")
    @GetMapping(value = "/probeOld")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:probeOld")
    @PermissionDataOpt(businessType = "ebidding", beanClass = PurchaseEbiddingHeadService.class)
    public Result<?> probeOld(@RequestParam(name = "headId") String headId) {
        // Builds the supplier map by account; an account listed twice makes Collectors.toMap throw
        // IllegalStateException. The relation probe and IP probe results are combined, and nothing
        // is stored.
        List<PurchaseEbiddingSupplier> supplierList = ebiddingSupplierService.selectByMainId(headId);
        Map<String, PurchaseEbiddingSupplier> supplierMap = supplierList.stream()
                .collect(Collectors.toMap(PurchaseEbiddingSupplier::getToElsAccount, Function.identity()));
        List<SupplierRelationFindResultVO> resultList = ebiddingSupplierService.probe(supplierMap);
        resultList.addAll(purchaseEbiddingItemService.probeIP(headId, supplierMap));
        return Result.ok(resultList);
    }

    @AutoLog(value = "采购竞价-新围标探测")
    @ApiOperation(value = "新围标探测", notes = "新围标探测")
    @GetMapping(value = "/probe")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:probe")
    @PermissionDataOpt(businessType = "ebidding", beanClass = PurchaseEbiddingHeadService.class)
    public Result<?> probe(@RequestParam(name = "headId") String headId) {
        // No suppliers means an empty result and nothing is saved.
        List<PurchaseEbiddingSupplier> supplierList = ebiddingSupplierService.selectByMainId(headId);
        if (CollectionUtil.isEmpty(supplierList)) {
            return Result.ok(new ArrayList<>());
        }
        // probeSupplier checks relations among the supplier accounts; null supplier entries are
        // skipped.
        List<String> toElsAccounts = supplierList.stream().filter(Objects::nonNull).map(PurchaseEbiddingSupplier::getToElsAccount).collect(Collectors.toList());
        List<SupplierRelationFindResultVO> resultList =
                ebiddingSupplierService.probeSupplier(toElsAccounts);
        Map<String, PurchaseEbiddingSupplier> supplierMap = supplierList.stream()
                                                                        .collect(Collectors.toMap(PurchaseEbiddingSupplier::getToElsAccount, Function.identity()));
        //供应商数量大于1才处理IP
        if (supplierList.size() > 1) {
            // The IP probe runs only when there are at least two suppliers.
            resultList.addAll(purchaseEbiddingItemService.probeIP(headId, supplierMap));
        }
        //搜索结果存表
        List<String> supplierNameList = supplierList.stream().filter(Objects::nonNull).map(PurchaseEbiddingSupplier::getSupplierName).collect(Collectors.toList());
        // Each run is saved as a new ProbeResult with a fresh IdWorker id, the supplier names
        // joined by commas and the text from processProbeResult; queryById lists these by head id.
        ProbeResult probeResult = new ProbeResult();
        probeResult.setId(IdWorker.getIdStr());
        probeResult.setElsAccount(TenantContext.getTenant());
        probeResult.setSupplierName(StringUtils.join(supplierNameList, ","));
        probeResult.setRelationId(headId);
        probeResult.setRelationModule("ebidding");
        probeResult.setProbeResult(probeResultService.processProbeResult(resultList));
        probeResult.setDeleted(CommonConstant.DEL_FLAG_0);
        // createBy stores the current user's sub-account.
        probeResult.setCreateBy(SysUtil.getLoginUser().getSubAccount());
        probeResult.setCreateTime(new Date());
        probeResultService.save(probeResult);
        return Result.ok(resultList);
    }

    @AutoLog(value = "采购竞价-生成价格信息记录")
    @ApiOperation(value = "生成价格信息记录", notes = "生成价格信息记录")
    @GetMapping(value = "/generatePriceRecord")
    @RequiresPermissions(value = {"ebidding#purchaseEbiddingHead:generatePriceRecord"})
    public Result<?> generatePriceRecord(@RequestParam(name = "headId") String headId) {
        // The head must exist, not be a test head, be BID_SUCCESS and use MANUAL price creation;
        // the NOT check runs first so a head with no price creation gets its own message.
        PurchaseEbiddingHead dbHead = service.getById(headId);
        Assert.notNull(dbHead, I18nUtil.translate("i18n_alert_WFxMKSIqQG_3b3ce094", "数据不存在或已被删除"));
        Assert.isTrue(!"1".equals(dbHead.getTest()),
                I18nUtil.translate("i18n_alert_iKBShbLumtH_432a746d", "测试标无法生成价格记录"));
        Assert.isTrue(EbiddingStatusEnum.BID_SUCCESS.getValue().equals(dbHead.getEbiddingStatus()),
                I18nUtil.translate("i18n_alert_IIujtFnObLumtH_37deecf9", "已定价的单据才能生成价格记录"));
        Assert.isTrue(!PriceCreateWayEnum.NOT.getValue().equals(dbHead.getPriceCreateWay()),
                I18nUtil.translate("i18n_alert_mtFxqbLumVHtH_75f3f2e8", "此单据不可生成价格信息记录"));
        Assert.isTrue(PriceCreateWayEnum.MANUAL.getValue().equals(dbHead.getPriceCreateWay()),
                I18nUtil.translate("i18n_alert_umbLCKLJObLWxTlObL_6649b670", "价格生成方式为自动生成，不需手动生成"));
        // Same history-table test as submitPrice. Only BID_WIN rows count, at least one is needed,
        // each needs a material number and must not have sendStatus "1"; any failing row stops the
        // batch before the service call.
        if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod()) && "1".equals(dbHead.getAllowModifyQuantity())
                && EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
            List<PurchaseEbiddingItemHis> acceptList = purchaseEbiddingItemHisService.selectByMainId(dbHead.getId()).stream().filter((item) -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
            Assert.notEmpty(acceptList, I18nUtil.translate("i18n_alert_BjqIbLVHtHjcVH_dfb3d5f8", "没有可以生成信息记录的行信息"));
            acceptList.forEach((item) -> {
                Assert.hasText(item.getMaterialNumber(), I18nUtil.translate("i18n_alert_SLyxObLumtHWVxVSLAy_c134b965", "无料号不能生成价格记录，请补充物料编号"));
                Assert.isTrue(!"1".equals(item.getSendStatus()), I18nUtil.translate("i18n_alert_mtFIObLRVHtHrWxqVBbL_ad6490a8", "此单据已经生成过信息记录了，不可重复生成"));
            });
            service.generatePriceRecordByHis(dbHead, acceptList);
        } else {
            // Live rows follow the same rules and, in addition, each needs a price.
            List<PurchaseEbiddingItem> acceptList = purchaseEbiddingItemService.selectByMainId(dbHead.getId()).stream().filter((item) -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
            Assert.notEmpty(acceptList, I18nUtil.translate("i18n_alert_BjqIbLVHtHjcVH_dfb3d5f8", "没有可以生成信息记录的行信息"));
            acceptList.forEach((item) -> {
                Assert.hasText(item.getMaterialNumber(), I18nUtil.translate("i18n_alert_SLyxObLumtHWVxVSLAy_c134b965", "无料号不能生成价格记录，请补充物料编号"));
                Assert.isTrue(!"1".equals(item.getSendStatus()), I18nUtil.translate("i18n_alert_mtFIObLRVHtHrWxqVBbL_ad6490a8", "此单据已经生成过信息记录了，不可重复生成"));
                Assert.isTrue(item.getPrice()!=null, I18nUtil.translate("i18n_import_SLBjtuxObLumdWF_b116e581", "物料没有单价，不能生成价格主数据"));
            });
            service.generatePriceRecord(dbHead, acceptList);
        }
        return Result.ok(I18nUtil.translate("i18n_alert_umtHbLLR_980a4aaa", "价格记录生成成功"));
    }


    @AutoLog(value = "采购竞价-悔标")
    @ApiOperation(value = "悔标", notes = "悔标")
    @PostMapping(value = "/regret")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:regret")
    @PermissionDataOpt(businessType = "ebidding", beanClass = PurchaseEbiddingHeadService.class)
    public Result<?> regret(@RequestBody PurchaseEbiddingHeadVO purchaseEbiddingHeadVO) {
        // Only the regret flag and head id are checked here; what a regret changes is left to the
        // service.
        Assert.hasText(purchaseEbiddingHeadVO.getRegretFlag(),
                I18nUtil.translate("i18n_alert_MBBKxOLV_d46458e2", "悔标标识不能为空"));
        Assert.hasText(purchaseEbiddingHeadVO.getId(),
                I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
        service.regret(purchaseEbiddingHeadVO);
        return commonSuccessResult(3);

    }

    @AutoLog(value = "采购竞价-流标")
    @ApiOperation(value = "流标", notes = "流标")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:failed")
    @GetMapping(value = "/failed")
    public Result<?> failed(@RequestParam("headId") String headId) {
        // A head can be marked failed only from WAIT_REPLY or BIDDING_END.
        PurchaseEbiddingHead dbHead = service.getById(headId);
        List<String> status = Arrays.asList(EbiddingStatusEnum.WAIT_REPLY.getValue(),
                EbiddingStatusEnum.BIDDING_END.getValue());
        Assert.isTrue(status.contains(dbHead.getEbiddingStatus()),
                I18nUtil.translate("i18n_alert_tFzELodBSOuyWnOtk_17fcf498", "单据状态为待应标或竞价结束才能操作"));
        service.failed(dbHead);
        return commonSuccessResult(3);
    }

    @AutoLog(value = "采购竞价-定价通知")
    @ApiOperation(value = "定价通知", notes = "定价通知")
    @GetMapping(value = "/pricingNotice")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:pricingNotice")
    public Result<?> pricingNotice(@RequestParam("headId") String headId,
                                   @RequestParam("pricingNotice") String pricingNotice) {
        // The notice text and head id go straight to the service; no check happens here.
        service.pricingNotice(headId, pricingNotice);
        return commonSuccessResult(3);
    }

    @AutoLog(value = "采购竞价-补充物料")
    @ApiOperation(value = "补充物料", notes = "补充物料")
    @PostMapping(value = "/replenishMaterialNumber")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:replenishMaterialNumber")
    @PermissionDataOpt(businessType = "ebidding", beanClass = PurchaseEbiddingHeadService.class)
    public Result<?> replenishMaterialNumber(@RequestBody PurchaseEbiddingItem webItem) {
        // The body must be present; the row itself is handled by the item service.
        Assert.notNull(webItem, I18nUtil.translate("i18n_alert_xVcVHxOLV_dfd1238a", "补充行信息不能为空"));
        purchaseEbiddingItemService.replenishMaterialNumber(webItem);
        return commonSuccessResult(3);
    }

    @ApiOperation(value = "查询在线供应商", notes = "查询在线供应商")
    @GetMapping(value = "/queryOnlineAccount")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:queryById")
    public Result<?> queryOnlineAccount(@RequestParam("headId") String headId) {
        // A supplier counts as online when its Redis key exists, e.g. head H1 and supplier S1
        // check online:cache:users:H1:S1; online accounts are joined by commas in supplier-list
        // order.
        List<PurchaseEbiddingSupplier> supplierList = ebiddingSupplierService.selectByMainId(headId);
        List<String> onlineAccount = new ArrayList<>();
        for (PurchaseEbiddingSupplier supplier : supplierList) {
            String supplierAccount = supplier.getToElsAccount();
            String redisKey = "online:cache:users:" + headId + ":" + supplierAccount;
            if (redis.hasKey(redisKey)) {
                onlineAccount.add(supplierAccount);
            }
        }
        return Result.ok(String.join(",", onlineAccount));
    }

    /**
     * 导出excel
     *
     * @param request
     * @param object
     */
    @PostMapping(value = "/exportXls")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:exportXls")
    @PermissionDataView(businessType = "ebidding")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // Export is delegated to the base controller with the head export service class.
        return super.exportXls(request, object, PurchaseEbiddingHeadExportServiceImpl.class);
    }

    /**
     * 打印
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "打印", notes = "打印")
    @GetMapping(value = "/printEbidding")
    public Result<?> printEbidding(@RequestParam(name = "id") String id) {
        // Print data is built entirely by service.printById.
        PurchaseEbiddingPrintVO printVO = service.printById(id);
        return Result.ok(printVO);
    }
}
