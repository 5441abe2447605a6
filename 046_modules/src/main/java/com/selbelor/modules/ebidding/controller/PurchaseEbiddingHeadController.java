/*
 * Serves the purchaser's HTTP endpoints for e-bidding documents. It covers listing, tab counts,
 * create, edit, copy and delete, conversion from purchase requests or inquiries, publishing,
 * bidding-hall queries, purchaser quoting, pricing, contracts, price records, supplier probes and
 * export. Most handlers load tenant-scoped rows, guard on status and audit status with Spring
 * Assert, and then hand persistence and state changes to the inherited head `service` and to the
 * item, supplier, confirm, history and sale-side services. Item rows carry a line number and a
 * supplier account, so one line number occurs once per supplier, and sale-side heads link back to
 * the purchase head by relation id. When the method is Dutch, the way is single and quantity
 * modification is allowed, the pricing, contract and price-record paths read item-history rows
 * instead of live item rows.
 */
package com.selbelor.modules.ebidding.controller;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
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
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.ElsInitialTableRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentDemandRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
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
import com.selbelor.modules.ebidding.vo.ToEbiddingVO;
import com.selbelor.modules.logisticspurchase.enquiry.utils.DefaultValueInitUtil;
import com.selbelor.modules.inquiry.enumerate.PriceCreateWayEnum;
import com.selbelor.modules.inquiry.enumerate.RegretFlagEnum;
import com.selbelor.modules.inquiry.enumerate.SourceTypeEnum;
import com.selbelor.modules.searchSourceConfig.service.SearSourMaterValidService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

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

import lombok.extern.slf4j.Slf4j;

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
@Tag(name = "采购竞价头")
@BusinessModule(module = "ebidding")
public class PurchaseEbiddingHeadController extends BaseController<PurchaseEbiddingHead, PurchaseEbiddingHeadService> {

    /**
     * Item rows of a head, fetched by head id. They feed paging, the tab, portrait and probe
     * queries, the bidding hall, quoting and price records.
     */
    @Autowired
    private PurchaseEbiddingItemService purchaseEbiddingItemService;

    /**
     * Invited supplier rows of a head. They are the source for both probe endpoints, for copying,
     * and for the online-supplier check.
     */
    @Autowired
    private PurchaseEbiddingSupplierService ebiddingSupplierService;

    /**
     * Confirm rows are read only when copying a head that is still in NEW status.
     */
    @Autowired
    private PurchaseEbiddingConfirmService purchaseEbiddingConfirmService;
    /**
     * Runs the extra checks for request-pool conversion and for publishing before anything is
     * saved.
     */
    @Autowired
    private SearSourMaterValidService validService;

    /**
     * Supplier-side heads linked to a purchase head by relation id. Their ebidding status decides
     * which suppliers count as joined and which may receive a quote.
     */
    @Autowired
    private SaleEbiddingHeadService saleEbiddingHeadService;

    /**
     * Used in two ways: key presence checks for online suppliers, and publishing the head id after
     * a quote.
     */
    @Autowired
    private RedisUtil redis;

    @Autowired
    private RequestItemUtils requestItemUtils;

    @Autowired
    private PurchaseRequestItemService purchaseRequestItemService;

    /**
     * Stores one ProbeResult row per run of the newer probe endpoint.
     */
    @Autowired
    private ProbeResultService probeResultService;

    /**
     * History item rows, read instead of live items in the Dutch, single-way, quantity-modifiable
     * branches of pricing and price-record generation.
     */
    @Autowired
    private PurchaseEbiddingItemHisService purchaseEbiddingItemHisService;

    @Resource
    private OtherInquiryToEbiddingService otherInquiryToEbiddingService;

    /**
     * 分页列表查询
     *
     * @param head
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:list")
    @PermissionDataView(businessType = "ebidding")
    public Result<?> queryPageList(PurchaseEbiddingHead head,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator builds WHERE conditions from the bound entity fields plus the raw request
        // parameters. pageNo is 1-based and defaults to 1, and pageSize defaults to 10.
        QueryWrapper<PurchaseEbiddingHead> queryWrapper = QueryGenerator.initQueryWrapper(head, req.getParameterMap());
        Page<PurchaseEbiddingHead> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseEbiddingHead> pageList = this.service.page(page, queryWrapper);
        //增加行的悔标标识查询
        //查询悔标状态
        if (ObjectUtil.isNotEmpty(pageList) && CollUtil.isNotEmpty(pageList.getRecords())) {
            // Collects the distinct ids of the heads on this page, so a single IN query fetches
            // the items of every head instead of one query per row.
            List<String> ids = pageList.getRecords().stream().map(PurchaseEbiddingHead::getId).distinct().collect(Collectors.toList());
            // Only headId and regretFlag are selected, so the returned item objects have every
            // other field null. They serve only to decide the head-level regret flag.
            List<PurchaseEbiddingItem> ebiddingItems = purchaseEbiddingItemService.list(Wrappers.<PurchaseEbiddingItem>lambdaQuery()
                    .select(PurchaseEbiddingItem::getHeadId, PurchaseEbiddingItem::getRegretFlag)
                    .in(PurchaseEbiddingItem::getHeadId, ids));
            // Groups the fetched items by head id. A head with no items is simply absent from the
            // map.
            Map<String, List<PurchaseEbiddingItem>> ebiddingItemsMap = ebiddingItems.stream().collect(Collectors.groupingBy(PurchaseEbiddingItem::getHeadId));
            pageList.getRecords().forEach(record -> {
                // Only the first item of each head, in database result order, decides the flag.
                // Items [flag "1", flag null] give the head "1", while [null, "1"] leaves
                // regretFlagHead untouched. Heads with no items also keep their value.
                if (ebiddingItemsMap.containsKey(record.getId()) && StrUtil.isNotBlank(ebiddingItemsMap.get(record.getId()).get(0).getRegretFlag())) {
                    record.setRegretFlagHead(ebiddingItemsMap.get(record.getId()).get(0).getRegretFlag());
                }
            });
        }
        return Result.ok(pageList);
    }

    /**
     * 分页列表查询
     *
     * @param item
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/listItem")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:list")
    @PermissionDataView(businessType = "ebiddingItem")
    public Result<?> queryPageItemList(PurchaseEbiddingItem item,
                                       @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                       @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                       HttpServletRequest req) {
        // Uses the item service's own itemPage method rather than the generic page call. Filters
        // come from the bound item fields and the request parameters.
        QueryWrapper<PurchaseEbiddingItem> queryWrapperItem = QueryGenerator.initQueryWrapper(item, req.getParameterMap());
        Page<PurchaseEbiddingItem> pageItem = new Page<>(pageNo, pageSize);
        IPage<PurchaseEbiddingItem> pageItemList = purchaseEbiddingItemService.itemPage(pageItem, queryWrapperItem);

        return Result.ok(pageItemList);
    }

    /**
     * 导出比价报表
     * @param request
     * @param response
     */
    @AutoLog(value = "竞价-导出比价报表")
    @Operation(summary = "导出比价报表", description = "导出比价报表")
    @GetMapping(value = "/exportBargain")
    @RequiresPermissions("ebidding#PurchaseEbiddingHead:queryById")
    public void exportBargain(HttpServletRequest request, HttpServletResponse response){
        // The head id is read straight from the raw parameter. Assert.hasText throws
        // IllegalArgumentException with the translated text when it is null or blank, so the
        // export never starts.
        String headId = request.getParameter("headId");
        Assert.hasText(headId, I18nUtil.translate("i18n_alert_empty_header_id","头信息id不能为空"));
        PurchaseEbiddingHead dbHead = this.service.getById(headId);
        // exportCompare writes the comparison report directly into the servlet response, which is
        // why this endpoint returns void.
        purchaseEbiddingItemService.exportCompare(dbHead,response);//导出比价报表
    }

    /**
     * 列表页签数量查询
     *
     * @param head
     * @param req
     * @return
     */
    @Operation(summary = "列表页签数量查询", description = "列表页签数量查询")
    @GetMapping(value = "/count")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:list")
    @PermissionDataView(businessType = "ebidding")
    public Result<?> queryTabsCount(PurchaseEbiddingHead head, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<PurchaseEbiddingHead> queryWrapper = QueryGenerator.initQueryWrapper(head, req.getParameterMap());
        // Clears any ORDER BY coming from the request, because the query below becomes a GROUP BY
        // aggregate and may only select the status and the count.
        MybatisPlusUtils.clearOrderBy(queryWrapper);

        // The count is aliased to participate_quantity so that MyBatis-Plus maps it onto the
        // entity's participateQuantity field. Each returned head object then carries a status and
        // how many heads have it.
        queryWrapper.select("ebidding_status", "count(0) as participate_quantity");
        queryWrapper.groupBy("ebidding_status");
        List<PurchaseEbiddingHead> list = this.service.list(queryWrapper);

        // Builds a map from status to count, for example {"1": 3, "5": 2}, one entry per status
        // group returned by the grouped query.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseEbiddingHead::getEbiddingStatus, PurchaseEbiddingHead::getParticipateQuantity));
        // The "all" total sums every grouped status, including statuses not shown as tabs. With
        // counts {0:2, 1:3, 8:1} it is 6, even though status 8 gets no tab of its own.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // The all tab is added first, with a null status value.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "ebiddingStatus", null, all));

        // Tab labels and their order come from the tenant's srmEbiddingStatus dictionary. A status
        // missing from the dictionary gets no tab even if it is whitelisted.
        List<DictDTO> srmContractStatus = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class)
                .queryDictItemsByCode("srmEbiddingStatus", TenantContext.getTenant());
        // Whitelist of status codes shown as tabs. Dictionary entries outside it are skipped.
        String[] statuses = new String[]{"0", "1", "3", "4", "5", "6", "7", "10", "11", "12"};
        List<String> statusList = Arrays.asList(statuses);
        for (DictDTO status : srmContractStatus) {
            if (statusList.contains(status.getValue())) {
                // A whitelisted status with no heads still gets a tab, with count 0, instead of a
                // null.
                Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
                result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "ebiddingStatus", status.getValue(), total));
            }
        }

        return Result.ok(result);
    }

    /**
     * 合同查询竞价行分页信息
     *
     * @param item
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "合同查询竞价行分页信息", description = "合同查询竞价行分页信息")
    @GetMapping(value = "/contractQueryEbidding")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:list")
    @PermissionDataView(businessType = "ebidding")
    public Result<?> contractQueryEbidding(PurchaseEbiddingItem item,
                                           @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                           @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                           HttpServletRequest req) {
        QueryWrapper<PurchaseEbiddingItem> queryWrapper = QueryGenerator.initQueryWrapper(item, req.getParameterMap());
        // Adds fixed conditions on top of the caller's filters: audit either finished or not
        // required, item status BID_WIN, newest rows first.
        queryWrapper.lambda().
                in(PurchaseEbiddingItem::getAuditStatus, Arrays.asList(AuditStatusEnum.AUDIT_FINISH.getValue(), AuditStatusEnum.NO_AUDIT_REQUIRED.getValue())).
                eq(PurchaseEbiddingItem::getItemStatus, EbiddingItemStatusEnum.BID_WIN.getValue()).
                orderByDesc(PurchaseEbiddingItem::getCreateTime);
        Page<PurchaseEbiddingItem> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseEbiddingItem> pageList = purchaseEbiddingItemService.page(page, queryWrapper);

        return Result.ok(pageList);
    }

    /**
     * 订单查询竞价行分页信息
     *
     * @param item
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "订单查询竞价行分页信息", description = "订单查询竞价行分页信息")
    @GetMapping(value = "/orderQueryEbiddingByDesc")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:list")
    @PermissionDataView(businessType = "ebidding")
    public Result<?> orderQueryEbiddingByDesc(PurchaseEbiddingItem item,
                                           @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                           @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                           HttpServletRequest req) {
        QueryWrapper<PurchaseEbiddingItem> queryWrapper = QueryGenerator.initQueryWrapper(item, req.getParameterMap());
        // Restricts to won lines whose material description equals the posted one and whose
        // material number is null or an empty string, so only lines without a material code match.
        queryWrapper.lambda().
                eq(PurchaseEbiddingItem::getItemStatus, EbiddingItemStatusEnum.BID_WIN.getValue()).
                eq(PurchaseEbiddingItem::getMaterialDesc, item.getMaterialDesc()).and(qw -> {
                    qw.isNull(PurchaseEbiddingItem::getMaterialNumber).or().eq(PurchaseEbiddingItem::getMaterialNumber, "");
                });
        Page<PurchaseEbiddingItem> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseEbiddingItem> pageList = purchaseEbiddingItemService.page(page, queryWrapper);

        return Result.ok(pageList);
    }

    /**
     * 画像查询
     *
     * @param toElsAccount
     * @return
     */
    @Operation(summary = "供应商画像查询竞价", description = "供应商画像查询竞价")
    @GetMapping(value = "/supplierPortraitCount")
    @RequiresPermissions(value = {
            "ebidding#purchaseEbiddingHead:list",
            "supplier_master_data#supplierMasterData:picImage",
            "supplier_master_data#supplierMasterData:list",
            "supplier_master_data#supplierMasterData:supplierPicImage"
    }, logical = Logical.OR)
    public Result<?> supplierPortraitCount(@RequestParam(name = "toElsAccount") String toElsAccount) {

        // 创建查询条件
        LambdaQueryWrapper<PurchaseEbiddingItem> queryWrapper = new LambdaQueryWrapper<>();

        // 添加查询条件
        queryWrapper.eq(PurchaseEbiddingItem::getToElsAccount, toElsAccount);
        // Both the supplier account and the current tenant as buyer are required, so a tenant only
        // ever counts its own bidding documents.
        queryWrapper.eq(PurchaseEbiddingItem::getElsAccount, TenantContext.getTenant());

        // 获取竞价参与数量
        List<PurchaseEbiddingItem> allList = purchaseEbiddingItemService.list(queryWrapper);
        // Counts distinct heads, not item rows, because a supplier has one row per line of a head.
        // Three rows on head A, one on head B, and one won row on A give participation 2 and wins
        // 1.
        long participationCount = allList.stream()
                .map(PurchaseEbiddingItem::getHeadId)
                .distinct()
                .count();

        // 获取竞价中标数量
        long biddingWinCount = allList.stream()
                .filter(item -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus()))
                .map(PurchaseEbiddingItem::getHeadId)
                .distinct()
                .count();


        // 返回结果
        Map<String, Long> returnMap = new HashMap<>();
        returnMap.put("participationCount", participationCount);
        returnMap.put("biddingWinCount", biddingWinCount);

        return Result.ok(returnMap);
    }

    /**
     * 画像查询跳转视图
     *
     * @param toElsAccount
     * @return
     */
    @Operation(summary = "供应商画像查询竞价-列表跳转", description = "供应商画像查询竞价-列表跳转")
    @GetMapping(value = "/supplierPortraiTotList")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:list")
    public Result<?> supplierPortraiTotList(@RequestParam(name = "toElsAccount") String toElsAccount, @RequestParam(name = "type") String type) {

        // 创建查询条件
        LambdaQueryWrapper<PurchaseEbiddingItem> queryWrapper = new LambdaQueryWrapper<>();

        // 构造查询条件
        queryWrapper.eq(PurchaseEbiddingItem::getToElsAccount, toElsAccount);
        // Scoped to the given supplier and to the current tenant.
        queryWrapper.eq(PurchaseEbiddingItem::getElsAccount, TenantContext.getTenant());
        // Type "1" narrows the query to won rows. Any other value, or none, returns every head the
        // supplier took part in.
        queryWrapper.eq("1".equals(type), PurchaseEbiddingItem::getItemStatus, EbiddingItemStatusEnum.BID_WIN.getValue());

        // 查询竞价行
        List<PurchaseEbiddingItem> allList = purchaseEbiddingItemService.list(queryWrapper);

        // 提取 headId 并拼接成逗号分隔的字符串
        List<String> ids = allList.stream()
                .map(PurchaseEbiddingItem::getHeadId)
                .distinct()
                .collect(Collectors.toList());

        // 使用 String.join 生成 ID 字符串
        String id = ids.isEmpty() ? "-1" : String.join(",", ids);

        // 构造返回结果
        Map<String, Object> returnMap = new HashMap<>();
        // The id value is the comma-joined list of distinct head ids, or "-1" when no head
        // matched. isMenu is always true.
        returnMap.put("id", id);
        returnMap.put("isMenu", true);

        return Result.ok(returnMap);
    }

    /**
     * 询价转竞价
     *
     * @param ebiddingVO
     * @return
     */
    @AutoLog(value = "采购竞价-询价转竞价")
    @Operation(summary = "询价转竞价", description = "询价转竞价")
    @PostMapping(value = "/enquiryToEbidding")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:enquiryToEbidding")
    @SrmValidated
    public Result<?> enquiryToEbidding(@RequestBody ToEbiddingVO ebiddingVO) {
        // Wraps the single created result in a list, which matches the list shape returned by
        // requestToEbidding.
        return Result.ok(Arrays.asList(otherInquiryToEbiddingService.enquiryToEbidding(ebiddingVO)));
    }

    /**
     * 需求池转竞价
     *
     * @param requestHeadVO
     * @return
     */
    @AutoLog(value = "采购竞价-需求池转竞价")
    @Operation(summary = "需求池转竞价", description = "需求池转询价")
    @PostMapping(value = "/requestToEbidding")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:requestToEbidding")
    @SrmValidated
    public Result<?> requestToEbidding(@RequestBody PurchaseRequestHeadVO requestHeadVO) {
        // Checks the posted request lines' statuses before any template or organization check.
        requestItemUtils.validRequestItemStatus(requestHeadVO.getPurchaseRequestItemList());

        //是否允许多次寻源
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        // Company settings are read from the login user. A missing settings object counts as
        // empty, which leaves allowMultipleSources false.
        JSONObject companySet = loginUser.getCompanySet() == null ? new JSONObject() : loginUser.getCompanySet();
        // Item statuses "1" and "2" are the only ones accepted at the check inside the loop below
        // when multiple sourcing is not allowed.
        List<String> arrayList = new ArrayList<>();
        arrayList.add("1");
        arrayList.add("2");
        boolean allowMultipleSources = "1".equals(companySet.getString("allowMultipleSources"));
        String templateNumber = requestHeadVO.getTemplateNumber();
        String templateVersion = requestHeadVO.getTemplateVersion();
        // Both template number and version are required. The version is parsed with
        // Integer.valueOf further down, so a non-numeric version throws NumberFormatException
        // there.
        Assert.hasText(templateNumber, I18nUtil.translate("i18n_alert_empty_notTempNum", "模板编号不能为空"));
        Assert.hasText(templateVersion, I18nUtil.translate("i18n_alert_empty_notTempVersion", "模板版本号不能为空"));

        PurchaseEbiddingHead head = new PurchaseEbiddingHead();
        head.setTemplateNumber(templateNumber);
        head.setTemplateVersion(Integer.valueOf(templateVersion));
        head.setTemplateName(requestHeadVO.getTemplateName());
        head.setTemplateAccount(requestHeadVO.getTemplateAccount());
        // The tenant id is used as both the owner account and the business account of the new
        // head.
        String elsAccount = getTenantId();
        head.setElsAccount(elsAccount);
        head.setBusAccount(elsAccount);
        List<PurchaseEbiddingItem> itemList = new ArrayList<>();

        //获取采购申请行数据
        List<PurchaseRequestItem> requestItemList = requestHeadVO.getPurchaseRequestItemList();
        // The distinct posted ids are used to reload the request lines from the database, so the
        // values converted below come from stored rows and not from the request body.
        List<String> requestIdList = requestItemList.stream().map(PurchaseRequestItem::getId).distinct().collect(Collectors.toList());
        List<PurchaseRequestItem> purchaseRequestItemDb = purchaseRequestItemService.lambdaQuery().in(PurchaseRequestItem::getId, requestIdList).list();
        List<PurchaseRequestItem> purchaseRequestItems = new ArrayList<>();
        //判断传过来的int数据和数据库数据是否一致，一致则继续以下步骤，不一致则过滤不该存在数据
        for (PurchaseRequestItem item : requestItemList) {
            for (PurchaseRequestItem item1 : purchaseRequestItemDb) {
                if (Objects.equals(item.getId(), item1.getId())) {
                    purchaseRequestItems.add(item1);
                    break;
                }
            }
        }
        // A null purchase org is counted as an empty string, and exactly one distinct value is
        // required. Orgs [P1, P1, null] give 2 and are rejected. An empty list gives 0 and is
        // rejected too, so the get(0) below always has a row.
        long sameOrgCount = purchaseRequestItems.stream().map(x -> x.getPurchaseOrg() == null ? "" : x.getPurchaseOrg()).distinct().count();
        Assert.isTrue(sameOrgCount == 1, I18nUtil.translate("i18n_alert_oper_no_the_same_purchase_organization", "相同采购组织才可转单"));
        //需求池转竞价校验
        validService.requestPoolValid("1", purchaseRequestItems.get(0).getPurchaseOrg(), purchaseRequestItems);
        //合并采购申请行
        List<PurchaseRequestItem> mergeRequestList = purchaseRequestItemService.mergeRequest(purchaseRequestItems);
        // Item-level defaults from the chosen template, used together with the request values for
        // purchaseUnit and purchaseType below.
        Map<String, String> itemValueMap = DefaultValueInitUtil.getItemDefaultValue(requestHeadVO.getTemplateAccount(), templateNumber, templateVersion);
        for (PurchaseRequestItem requestItem : mergeRequestList) {
            // When multiple sourcing is off, each merged line must have status "1" or "2". The
            // first other status aborts the whole conversion with the request number and line
            // number in the message.
            if (!allowMultipleSources && !arrayList.contains(requestItem.getItemStatus())) {
                throw new ELSBootException(
                        I18nUtil.translate("i18n_alert_nRUVtyWWWWWWEyWWWWWWxBnHeiTOmhjER_5462a613", "采购申请单号:${0},行号:${1},不符合系统允许多次寻源配置",
                                new String[]{requestItem.getRequestNumber(), requestItem.getItemNumber()}));
            }
            PurchaseEbiddingItem item = new PurchaseEbiddingItem();
            // Copies matching properties from the request line, then overrides the source link
            // fields. Source type is REQUEST, and source number, item number, head id, item id and
            // trace id all point back to the request line.
            BeanUtils.copyProperties(requestItem, item);
            item.setRequireQuantity(requestItem.getQuantity());
            item.setSourceType(SourceTypeEnum.REQUEST.getValue());
            item.setSourceNumber(requestItem.getRequestNumber());
            item.setSourceItemNumber(requestItem.getItemNumber());
            item.setSourceId(requestItem.getHeadId());
            item.setSourceItemId(requestItem.getId());
            item.setTraceId(requestItem.getId());
            item.setPriceUnit(requestItem.getUnitPrice());
            item.setRequireQuantity(requestItem.getQuantity());
            // purchaseUnit and purchaseType are resolved through
            // DefaultValueInitUtil.getFieldValue from the template default map and the request
            // line's own value.
            String purchaseUnit = DefaultValueInitUtil.getFieldValue(itemValueMap, "purchaseUnit", requestItem.getPurchaseUnit());
            String purchaseType = DefaultValueInitUtil.getFieldValue(itemValueMap, "purchaseType", requestItem.getPurchaseType());
            item.setPurchaseUnit(purchaseUnit);
            item.setPurchaseType(purchaseType);
            item.setRequireDate(requestItem.getDeliveryDate());
            // Clears every price and amount copied from the request, so the bidding starts without
            // prices.
            item.setPrice(null);
            item.setNetPrice(null);
            item.setTotalAmount(null);
            item.setNetTotalAmount(null);
            item.setTaxAmount(null);
            item.setNetAmount(null);
            // Clears the audit fields copied from the request line, so the save stamps them for
            // the new item.
            item.setCreateBy(null);
            item.setCreateTime(null);
            item.setCreateById(null);
            item.setUpdateBy(null);
            item.setUpdateById(null);
            item.setUpdateTime(null);

            itemList.add(item);
        }
        // Company and purchase org come from the first posted line. Its org matches every reloaded
        // line because of the single-org check.
        head.setCompany(requestItemList.get(0).getCompany());
        head.setPurchaseOrg(requestItemList.get(0).getPurchaseOrg());
        // Head-level template defaults. The purchase group is resolved from them together with the
        // first merged line's group.
        Map<String, String> headValueMap = DefaultValueInitUtil.getHeadDefaultValue(requestHeadVO.getTemplateAccount(), templateNumber, templateVersion);

        String purchaseGroup = DefaultValueInitUtil.getFieldValue(headValueMap, "purchaseGroup", mergeRequestList.get(0).getPurchaseGroup());
        head.setPurchaseGroup(purchaseGroup);
        // If the first posted line's tacticsEntity is "person", its tacticsObject becomes the
        // principal. Otherwise the current user becomes the principal as subAccount_realname, so
        // sub account 1001 with name X gives "1001_X".
        if ("person".equals(requestItemList.get(0).getTacticsEntity())) {
            head.setPurchasePrincipal(requestItemList.get(0).getTacticsObject());
        } else {
            LoginUserDTO sysUser = this.getCurrentUser();
            head.setPurchasePrincipal(sysUser.getSubAccount() + "_" + sysUser.getRealname());
        }

        // The number comes from the code generator under rule srmEbiddingNumber. The head is
        // passed with company, org and group already set.
        head.setEbiddingNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("srmEbiddingNumber", head));

        //获取附件并复制到竞价头
        List<String> headIds = requestHeadVO.getPurchaseRequestItemList().stream().map(PurchaseRequestItem::getHeadId).distinct().collect(Collectors.toList());
        // Maps each request head id to the line numbers posted from it, for the attachment filter
        // below.
        Map<String, List<String>> headIdList = requestHeadVO.getPurchaseRequestItemList()
                .stream().collect(Collectors.groupingBy(PurchaseRequestItem::getHeadId, Collectors.mapping(PurchaseRequestItem::getItemNumber, Collectors.toList())));
        List<PurchaseAttachmentDTO> requestAttachmentDTOS = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainIds(headIds);
        requestAttachmentDTOS = requestAttachmentDTOS.stream().filter(x -> {
            if (CharSequenceUtil.isEmpty(x.getItemNumber())) {
                return true;
            }
            List<String> itemFileNnmber = headIdList.get(x.getHeadId());
            if (CollectionUtil.isEmpty(itemFileNnmber)) {
                return false;
            }
            return itemFileNnmber.contains(x.getItemNumber());
        }).collect(Collectors.toList());

        //调整附件的序号
        Map<String, String> itemIndex = new HashMap<>();
        for (int i = 0; i < itemList.size(); i++) {
            PurchaseEbiddingItem item = itemList.get(i);
            itemIndex.put(item.getHeadId() + "_" + item.getSourceItemNumber(), i + 1 + "");
        }
        for (PurchaseAttachmentDTO dto : requestAttachmentDTOS) {
            // Renumbers a line attachment to the new item's position, so attachment H_20 becomes
            // item "3". Header attachments have no matching key and keep their empty item number.
            if (itemIndex.containsKey(dto.getHeadId() + "_" + dto.getItemNumber())) {
                dto.setItemNumber(itemIndex.get(dto.getHeadId() + "_" + dto.getItemNumber()));
            }
            // Clears ids, head, relation and audit fields, so each attachment is saved as a new
            // record under the new bidding head and not moved from the request.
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


        // Saves the head, items and attachments together. Suppliers, attachment demands and
        // confirm rows are passed as null, so the new document starts without them.
        this.service.saveMain(head, itemList, null, null, null, requestAttachmentDTOS);

        // The response message carries the generated bidding number, and the head itself is
        // returned in a list.
        return Result.ok(I18nUtil.translate("i18n_alert_sOuLRWOutyLWWWWWWW_e9f10831", "转竞价成功,竞价单号为:[${0}]", new String[]{head.getEbiddingNumber()}), Arrays.asList(head));
    }

    /**
     * 添加
     *
     * @param headVO
     * @return
     */
    @AutoLog(value = "采购竞价-添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:add")
    @SrmValidated
    @PermissionDataOpt(businessType = "ebidding", beanClass = PurchaseEbiddingHeadService.class)
    public Result<?> add(@RequestBody PurchaseEbiddingHeadVO headVO) {
        // Template number and version are mandatory. checkTime then rejects negative timing values
        // before anything is copied or saved.
        Assert.hasText(headVO.getTemplateNumber(), I18nUtil.translate("i18n_alert_empty_notTempNum", "模板编号不能为空"));
        Assert.notNull(headVO.getTemplateVersion(), I18nUtil.translate("i18n_alert_empty_notTempVersion", "模板版本不能为空"));
        checkTime(headVO);

        PurchaseEbiddingHead head = new PurchaseEbiddingHead();
        // Copies the posted VO onto a fresh entity. The tenant then overwrites any posted owner
        // and business accounts.
        BeanUtils.copyProperties(headVO, head);
        head.setElsAccount(super.getTenantId());
        head.setBusAccount(super.getTenantId());
        // A new number is always generated on add, whatever number was posted.
        head.setEbiddingNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("srmEbiddingNumber", head));
        this.service.saveMain(head, headVO.getPurchaseEbiddingItemList(), headVO.getPurchaseEbiddingSupplierList(), headVO.getPurchaseAttachmentDemandList(), headVO.getPurchaseEbiddingConfirmList(), null);

        // Re-reads the saved document through queryById, so the response has the generated id and
        // the stored child lists.
        return queryById(head.getId());
    }

    /**
     * 校验次数时间
     * @param headVO
     */
    private void checkTime(PurchaseEbiddingHeadVO headVO) {
        // Each of before-end minutes, delay minutes and delay count is checked on its own. A null
        // value is skipped.
        checkNumber(headVO.getBeforeEndMinute());
        checkNumber(headVO.getDelayMinute());
        checkNumber(headVO.getDelayCount());
    }

    private void checkNumber(Integer object) {
        // Spring ObjectUtils.isEmpty is true only for null on an Integer, so null passes without a
        // check.
        if (ObjectUtils.isEmpty(object)) {
            return;
        }
        // Integer.compareTo returns -1 for a negative value. -5 fails the assert, while 0 and 7
        // pass.
        int i = object.compareTo(0);
        Assert.isTrue(i != -1, I18nUtil.translate("i18n_alert_KISmWxOLBW_ab51fe34", "时间或次数不能为负数"));
    }

    /**
     * 编辑
     *
     * @param headVO
     * @return
     */
    @AutoLog(value = "采购竞价-编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:edit")
    @SrmValidated
    @PermissionDataOpt(businessType = "ebidding", beanClass = PurchaseEbiddingHeadService.class)
    public Result<?> edit(@RequestBody PurchaseEbiddingHeadVO headVO) {
        // An id is required because updateMain edits an existing head. No new number is generated
        // here, unlike add.
        Assert.hasText(headVO.getId(), I18nUtil.translate("i18n_alert_empty_header_id","头信息id不能为空"));
         PurchaseEbiddingHead head = new PurchaseEbiddingHead();
        checkTime(headVO);
        BeanUtils.copyProperties(headVO, head);
        head.setElsAccount(super.getTenantId());
        head.setBusAccount(super.getTenantId());
        // Unlike add, the posted attachment list is also handed to updateMain, together with
        // items, suppliers, attachment demands and confirm rows.
        this.service.updateMain(head, headVO.getPurchaseEbiddingItemList(), headVO.getPurchaseEbiddingSupplierList(), headVO.getPurchaseAttachmentDemandList(), headVO.getPurchaseEbiddingConfirmList(), headVO.getPurchaseAttachmentList());

        String id = head.getId();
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
    @RequiresPermissions("ebidding#purchaseEbiddingHead:copy")
    @PermissionDataOpt(businessType = "ebidding", beanClass = PurchaseEbiddingHeadService.class)
    public Result<?> copy(@RequestParam(name = "id") String id) {
        // The source head is loaded by id and the current tenant together, so an id owned by
        // another tenant is not found.
        PurchaseEbiddingHead dbHead = this.service.getOne(new QueryWrapper<PurchaseEbiddingHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));

        List<PurchaseEbiddingItem> dbItemList;
        List<PurchaseEbiddingConfirmVO> dbConfirmList;
        //如果编辑状态，继续选择表中的数据
        if (EbiddingStatusEnum.NEW.getValue().equals(dbHead.getEbiddingStatus())) {
            dbItemList = purchaseEbiddingItemService.selectByMainId(id);
            dbConfirmList = purchaseEbiddingConfirmService.selectByMainId(id);
        } else {
            //如果非编辑状态，查询初始化数据
            ElsInitialTableDTO itemInitInfo = SrmRpcUtil.getExecuteServiceImpl(ElsInitialTableRpcService.class).selectOne(id, "item");
            // Without an item entry in the initial table, the copy is refused with an
            // ELSBootException.
            if (itemInitInfo == null) {
                throw new ELSBootException("未找到初始化数据，当前单据不能复制！");
            }
            dbItemList = JSON.parseArray(itemInitInfo.getBusinessInfoJson(), PurchaseEbiddingItem.class);

            ElsInitialTableDTO confirmInitInfo = SrmRpcUtil.getExecuteServiceImpl(ElsInitialTableRpcService.class).selectOne(id, "confirm");

            dbConfirmList = JSON.parseArray(confirmInitInfo.getBusinessInfoJson(), PurchaseEbiddingConfirmVO.class);
        }
        // Suppliers and attachment demands are always taken from the current rows, whatever the
        // head's status.
        List<PurchaseEbiddingSupplier> dbSupplierList = ebiddingSupplierService.selectByMainId(id);
        List<PurchaseAttachmentDemandDTO> attachmentDemandList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class).selectByMainId(id);

        // The copy starts with generateContract set to "0".
        dbHead.setGenerateContract("0");

        // When the head has both an expiry date and an effective date, they overwrite the dates on
        // every copied item. If either is empty, item dates stay as copied.
        if (!ObjectUtils.isEmpty(dbHead.getExpiryDate()) && !ObjectUtils.isEmpty(dbHead.getEffectiveDate())) {
            dbItemList.forEach(e -> {
                        e.setExpiryDate(dbHead.getExpiryDate());
                        e.setEffectiveDate(dbHead.getEffectiveDate());
                    }
            );
        }
        this.service.copy(dbHead, dbItemList, dbSupplierList, attachmentDemandList, dbConfirmList);

        return commonSuccessResult(2);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "采购竞价-删除")
    @Operation(summary = "删除", description = "删除")
    @GetMapping(value = "/delete")

    @RequiresPermissions("ebidding#purchaseEbiddingHead:delete")
    @PermissionDataOpt(businessType = "ebidding", beanClass = PurchaseEbiddingHeadService.class)
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // The service performs the delete by id.
        this.service.delete(id);
        return commonSuccessResult(4);
    }

    /**
     * 发布
     *
     * @param headVO
     * @return
     */
    @AutoLog(value = "采购竞价-发布")
    @Operation(summary = "发布", description = "发布")
    @PostMapping(value = "/publish")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:publish")
    @SrmValidated
    @PermissionDataOpt(businessType = "ebidding", beanClass = PurchaseEbiddingHeadService.class)
    public Result<?> publish(@RequestBody PurchaseEbiddingHeadVO headVO) {
        // The purchase-org and item checks run first, before the template and timing assertions.
        validService.publishEbidding(headVO.getPurchaseOrg(), headVO.getPurchaseEbiddingItemList());
        Assert.hasText(headVO.getTemplateNumber(), I18nUtil.translate("i18n_alert_empty_notTempNum", "模板编号不能为空"));
        Assert.notNull(headVO.getTemplateVersion(), I18nUtil.translate("i18n_alert_empty_notTempVersion", "模板版本不能为空"));
        checkTime(headVO);

        // A number is generated only when none was posted. A head already saved as a draft keeps
        // its number.
        if (StrUtil.isBlank(headVO.getEbiddingNumber())) {
            headVO.setEbiddingNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("srmEbiddingNumber", headVO));
        }

        // The tenant is forced as owner and business account before publishing.
        String elsAccount = getTenantId();
        headVO.setElsAccount(elsAccount);
        headVO.setBusAccount(elsAccount);
        // A publishAudit of "1" starts the publish audit as new. Any other value marks it as not
        // requiring audit. Result audit follows resultAudit the same way.
        headVO.setAuditStatus("1".equals(headVO.getPublishAudit()) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        headVO.setResultAuditStatus("1".equals(headVO.getResultAudit()) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        this.service.publish(headVO);

        return commonSuccessResult(3);
    }

    /**
     * 发布新供应商
     *
     * @param headVO
     * @return
     */
    @AutoLog(value = "采购竞价-发布新供应商")
    @Operation(summary = "发布新供应商", description = "发布新供应商")
    @PostMapping(value = "/publishNewSupplier")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:publishNewSupplier")
    @SrmValidated
    @PermissionDataOpt(businessType = "ebidding", beanClass = PurchaseEbiddingHeadService.class)
    public Result<?> publishNewSupplier(@RequestBody PurchaseEbiddingHeadVO headVO) {
        String id = headVO.getId();
        Assert.hasText(id, I18nUtil.translate("i18n_alert_empty_header_id","头信息id不能为空"));
        // Loads the stored head for the current tenant. The checks below use its stored flags, not
        // the posted ones.
        PurchaseEbiddingHead dbHead = this.service.getOne(new QueryWrapper<PurchaseEbiddingHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        // Only heads whose publishNewSupplier flag is "1" may add suppliers after publishing.
        Assert.isTrue("1".equals(dbHead.getPublishNewSupplier()), I18nUtil.translate("i18n_alert_APtFxiThxVRdX_8aeb97e0","当前单据不允许发布新供应商"));

        // Suppliers can be added only while the head waits for replies or for bidding.
        List<String> status = Arrays.asList(EbiddingStatusEnum.WAIT_REPLY.getValue(), EbiddingStatusEnum.WAIT_BIDDING.getValue());
        Assert.isTrue(status.contains(dbHead.getEbiddingStatus()), I18nUtil.translate("i18n__RjodBnoOujtFqtk_597479cc", "只有待应标和待竞价的单据可操作"));
        List<PurchaseEbiddingSupplier> webSupplierList = headVO.getPurchaseEbiddingSupplierList();
        // At least one new supplier must be posted.
        Assert.notEmpty(webSupplierList, I18nUtil.translate("i18n_alert_RdXxOLV_4ed7d39d","供应商不能为空"));
        // With needEcho "1", the reply deadline must still be in the future. A head in BIDDING
        // status requires a future begin time. Otherwise the item checks below apply.
        if ("1".equals(dbHead.getNeedEcho())) {
            //如果有回应标时间
            Assert.isTrue(dbHead.getEchoEndTime().after(new Date()), I18nUtil.translate("i18n__dByRKIIuShhxVRdX_7e0bede9","应标截止时间已到，无法发布新供应商"));
        } else if (EbiddingStatusEnum.BIDDING.getValue().equals(dbHead.getEbiddingStatus())) {
            Assert.isTrue(dbHead.getBeginTime().after(new Date()), I18nUtil.translate("i18n__OuvKKIRLShhxVRdX_5a9913cf","竞价开始时间过了，无法发布新供应商"));
        } else {
            // The time-based check is replaced by a row check: no item of the head may be bidding
            // or have finished bidding.
            List<PurchaseEbiddingItem> purchaseEbiddingItems = purchaseEbiddingItemService.selectByMainId(id);
            List<PurchaseEbiddingItem> collect = purchaseEbiddingItems.stream()
                    .filter(item -> EbiddingItemStatusEnum.BIDDING.getValue().equals(item.getItemStatus()) || EbiddingItemStatusEnum.BIDDING_END.getValue().equals(item.getItemStatus()))
                    .collect(Collectors.toList());
            Assert.isTrue(CollectionUtils.isEmpty(collect), I18nUtil.translate("i18n__OuvKKIRLShhxVRdX_5a9913cf","竞价开始时间过了，无法发布新供应商"));
        }
        //发布新供应商
        this.service.publishNewSupplier(dbHead, webSupplierList);

        return commonSuccessResult(3);
    }

    /**
     * 手动开启竞价
     *
     * @param headVO
     * @return
     */
    @AutoLog(value = "采购竞价-手动开启竞价")
    @Operation(summary = "手动开启竞价", description = "手动开启竞价")
    @PostMapping(value = "/manualStartBid")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:manualStartBid")
    @PermissionDataOpt(businessType = "ebidding", beanClass = PurchaseEbiddingHeadService.class)
    public Result<?> manualStartBid(@RequestBody PurchaseEbiddingHeadVO headVO) {
        // No checks are made here. The posted VO goes straight to the service.
        this.service.manualStartBid(headVO);
        return commonSuccessResult(3);
    }

    /**
     * 手动结束竞价
     *
     * @param headVO
     * @return
     */
    @AutoLog(value = "采购竞价-手动结束竞价")
    @Operation(summary = "手动结束竞价", description = "手动结束竞价")
    @PostMapping(value = "/manualEndBid")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:manualEndBid")
    @PermissionDataOpt(businessType = "ebidding", beanClass = PurchaseEbiddingHeadService.class)
    public Result<?> manualEndBid(@RequestBody PurchaseEbiddingHeadVO headVO) {
        // No checks are made here. The posted VO goes straight to the service.
        this.service.manualEndBid(headVO);
        return commonSuccessResult(3);
    }

    /**
     * 创建新轮次
     *
     * @param headVO
     * @return
     */
    @AutoLog(value = "采购竞价-创建新轮次")
    @Operation(summary = "创建新轮次", description = "创建新轮次")
    @PostMapping(value = "/createNewRound")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:createNewRound")
    @PermissionDataOpt(businessType = "ebidding", beanClass = PurchaseEbiddingHeadService.class)
    public Result<?> createNewRound(@RequestBody PurchaseEbiddingHeadVO headVO) {
        // No checks are made here. The posted VO goes straight to the service.
        this.service.createNewRound(headVO);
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
    @PermissionDataOpt(businessType = "ebidding", beanClass = PurchaseEbiddingHeadService.class)
    @SrmValidated
    public Result<?> submitPrice(@RequestBody PurchaseAwardOpinionVO opinionVO) {
        // An award opinion is required, because the price submission carries it.
        Assert.hasText(opinionVO.getAwardOpinion(), I18nUtil.translate("i18n_alert_IuIIxOLV_12e2f27f","定价意见不能为空"));

        PurchaseEbiddingHead dbHead = this.service.getById(opinionVO.getHeadId());
        List<String> status = Arrays.asList(EbiddingStatusEnum.BIDDING_END.getValue(), EbiddingStatusEnum.REGRET.getValue());
        // Pricing is allowed only after bidding has ended or after a regret.
        Assert.isTrue(status.contains(dbHead.getEbiddingStatus()), I18nUtil.translate("i18n_alert_RjOuyWSIMBntFnqIu_b837f2c9","只有竞价结束或已悔标的单据才可定价"));

        // A head whose result audit is in progress cannot be priced again until that audit
        // finishes.
        Assert.isTrue(!AuditStatusEnum.AUDIT_DOING.getValue().equals(dbHead.getResultAuditStatus()), I18nUtil.translate("i18n_alert_UzsntFxqtk_19b34519","审批中的单据不可操作"));
        log.warn("start submitPrice");

        //如果是Dutch单轮模式，请查询历史数据
        if(EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())&&"1".equals(dbHead.getAllowModifyQuantity())
                && EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())){
            List<PurchaseEbiddingItemHis> dbItemList = purchaseEbiddingItemHisService.selectByMainId(dbHead.getId());
            // For a regretted head every row must carry the RE_PRICED regret flag. With automatic
            // price creation every row needs a material number. The first failing row throws, and
            // nothing is submitted.
            dbItemList.forEach(item -> {
                //悔标类型限制
                if (EbiddingStatusEnum.REGRET.getValue().equals(dbHead.getEbiddingStatus())) {
                    Assert.isTrue(RegretFlagEnum.RE_PRICED.getValue().equals(item.getRegretFlag()), I18nUtil.translate("i18n_alert_MBAcLVVIujtFnqtk_d961a5f7","悔标类型为重新定价的单据才可操作"));
                }
                //自动生成
                if (PriceCreateWayEnum.AUTO.getValue().equals(dbHead.getPriceCreateWay())) {
                    Assert.hasText(item.getMaterialNumber(), I18nUtil.translate("i18n_title_pleaseSupplementMateriaCodeFirst","请先补充物料编码"));
                }
            });

            this.service.submitPriceByHis(dbHead, opinionVO, dbItemList);
        }else{
            // The same row checks as the history branch, applied to the live item rows before
            // submitPrice.
            List<PurchaseEbiddingItem> dbItemList = purchaseEbiddingItemService.selectByMainId(dbHead.getId());

            dbItemList.forEach(item -> {
                //悔标类型限制
                if (EbiddingStatusEnum.REGRET.getValue().equals(dbHead.getEbiddingStatus())) {
                    Assert.isTrue(RegretFlagEnum.RE_PRICED.getValue().equals(item.getRegretFlag()), I18nUtil.translate("i18n_alert_MBAcLVVIujtFnqtk_d961a5f7","悔标类型为重新定价的单据才可操作"));
                }
                //自动生成
                if (PriceCreateWayEnum.AUTO.getValue().equals(dbHead.getPriceCreateWay())) {
                    Assert.hasText(item.getMaterialNumber(), I18nUtil.translate("i18n_title_pleaseSupplementMateriaCodeFirst","请先补充物料编码"));
                }
            });

            this.service.submitPrice(dbHead, opinionVO, dbItemList);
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
    @RequiresPermissions("ebidding#purchaseEbiddingHead:cancel")
    @PermissionDataOpt(businessType = "ebidding", beanClass = PurchaseEbiddingHeadService.class)
    public Result<?> cancel(@RequestParam(name = "id") String id) {
        // Loaded by id and current tenant.
        PurchaseEbiddingHead dbHead = this.service.getOne(new QueryWrapper<PurchaseEbiddingHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        List<String> status = Arrays.asList(EbiddingStatusEnum.WAIT_REPLY.getValue(), EbiddingStatusEnum.WAIT_BIDDING.getValue());
        // Only heads waiting for replies or for bidding can be cancelled.
        Assert.isTrue(status.contains(dbHead.getEbiddingStatus()), I18nUtil.translate("i18n_alert_RjodBSoOujtFqku_c3c77e16","只有待应标或待竞价的单据可作废"));
        this.service.cancel(dbHead);

        return commonSuccessResult(3);
    }

    /**
     * 转合同
     *
     * @param headVO
     * @return
     */
    @AutoLog(value = "采购竞价-转合同")
    @Operation(summary = "生成合同", description = "生成合同")
    @PostMapping(value = "/generateContract")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:generateContract")
    public Result<?> generateContract(@RequestBody PurchaseEbiddingHeadVO headVO) {
        // A contract template must be chosen.
        Assert.isTrue(StrUtil.isNotBlank(headVO.getTemplateNumber()), I18nUtil.translate("i18n_alert_ViFvKneIr_c1af30e5","请选择范式合同模板"));
        PurchaseEbiddingHead dbHead = this.service.getById(headVO.getId());
        List<PurchaseContractHeadDTO> strings;
        // The Dutch, quantity-modifiable, single-way case builds contracts from history rows.
        // Every other case uses the live items.
        if(EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())&&"1".equals(dbHead.getAllowModifyQuantity())
                && EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())){
            strings = this.service.generateContractByHis(headVO);
        }else{
            strings = this.service.generateContract(headVO);
        }

        // One contract returns the contract list. Otherwise the message gives the count followed
        // by space-separated numbers, so C1 and C2 give the count 2 plus " C1 C2". An empty list
        // also takes this branch, with count 0.
        if (!strings.isEmpty() && strings.size() == 1) {
            return Result.ok(strings);
        } else {
            StringBuffer stringBuffer = new StringBuffer();
            for (PurchaseContractHeadDTO s : strings) {
                stringBuffer = stringBuffer.append(" " + s.getContractNumber());
            }
            return Result.ok(I18nUtil.translate("i18n_alert_bLneLRLRbLnetW0tyzqL_dd17f85e","生成合同成功,成功生成合同单数:${0},单号分别为:",new String[]{String.valueOf(strings.size())}) + stringBuffer);
        }
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "详情页面查询接口", description = "详情页面查询接口")
    @GetMapping(value = "/queryById")
    @BusinessModule(module = "ebidding")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // The service assembles the full detail VO. add and edit also use it to build their
        // responses.
        PurchaseEbiddingHeadVO headVO = this.service.queryById(id);
        return Result.ok(headVO);
    }

    @Operation(summary = "竞价大厅头,物料信息查询", description = "竞价大厅头,物料信息查询")
    @GetMapping(value = "/queryBidLobbyDetail")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:queryById")
    public Result<?> queryBidLobbyDetail(@RequestParam(name = "id") String id) {
        PurchaseEbiddingHeadVO headVO = new PurchaseEbiddingHeadVO();
        // Copies the tenant-scoped head into a fresh VO, which then gets one merged row per line
        // number.
        PurchaseEbiddingHead dbHead = this.service.getOne(new QueryWrapper<PurchaseEbiddingHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        BeanUtils.copyProperties(dbHead, headVO);

        List<PurchaseEbiddingItem> dbItemList = purchaseEbiddingItemService.selectByMainId(id);
        // Rows sharing a line number (one per supplier) collapse into one. In the toMap merge
        // function the first argument is the existing row and the second the incoming one, and the
        // incoming row is kept. Its status is raised to BID_WIN if either row won, else PUBLISHED,
        // else BIDDING. With A=BID_WIN and B=BIDDING, B is kept and becomes BID_WIN.
        Map<String, PurchaseEbiddingItem> itemMap = dbItemList.stream().collect(Collectors.toMap(PurchaseEbiddingItem::getItemNumber, Function.identity(), (newVal, oldVal) -> {
            String newStatus = newVal.getItemStatus();
            String oldStatus = oldVal.getItemStatus();

            if (newStatus.equals(EbiddingItemStatusEnum.BID_WIN.getValue()) || oldStatus.equals(EbiddingItemStatusEnum.BID_WIN.getValue())) {
                oldVal.setItemStatus(EbiddingItemStatusEnum.BID_WIN.getValue());
            } else if (newStatus.equals(EbiddingItemStatusEnum.PUBLISHED.getValue()) || oldStatus.equals(EbiddingItemStatusEnum.PUBLISHED.getValue())) {
                oldVal.setItemStatus(EbiddingItemStatusEnum.PUBLISHED.getValue());
            } else if (newStatus.equals(EbiddingItemStatusEnum.BIDDING.getValue()) || oldStatus.equals(EbiddingItemStatusEnum.BIDDING.getValue())) {
                oldVal.setItemStatus(EbiddingItemStatusEnum.BIDDING.getValue());
            }
            return oldVal;
        }));
        // The map gives no useful order, so the merged rows are sorted next.
        List<PurchaseEbiddingItem> distinctList = new ArrayList<>(itemMap.values());
        //按行号排序
        List<PurchaseEbiddingItem> purchaseEbiddingItems = distinctList.stream().sorted(Comparator.comparing(item -> Integer.parseInt(item.getItemNumber()))).collect(Collectors.toList());

        log.error("排序:" + purchaseEbiddingItems.stream().map(PurchaseEbiddingItem::getItemNumber).collect(Collectors.joining(",")));
        headVO.setPurchaseEbiddingItemList(purchaseEbiddingItems);
        // Stamps the server's current time on the response, next to the head's stored times.
        headVO.setServiceTime(new Date());

        return Result.ok(headVO);
    }

    /**
     * 根据id和itemNumber查询报价行信息
     *
     * @param id
     * @param itemNumber
     * @return
     */
    @Operation(summary = "竞价大厅报价行信息查询", description = "竞价大厅报价行信息查询")
    @GetMapping(value = "/queryBidLobbyQuote")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:queryById")
    public Result<?> queryBidLobbyQuote(@RequestParam(name = "id") String id, @RequestParam(name = "itemNumber") String itemNumber) {
        PurchaseEbiddingHead dbHead = this.service.getOne(new QueryWrapper<PurchaseEbiddingHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));

        // Keeps only the rows of the requested line number, one per supplier.
        List<PurchaseEbiddingItem> dbItemList = purchaseEbiddingItemService.selectByMainId(id).stream().filter(item -> item.getItemNumber().equals(itemNumber)).collect(Collectors.toList());
        // EbiddingShowUtil.purchaseShow is applied to these rows before the supplier filter below.
        EbiddingShowUtil.purchaseShow(dbItemList, dbHead, true);
        // A sale head in any of these four statuses counts as not joined. Any other status counts
        // as joined.
        List<String> statusList = Arrays.asList(EbiddingStatusEnum.WAIT_REPLY.getValue(), EbiddingStatusEnum.NOT_JOINING.getValue(), EbiddingStatusEnum.REPLY_REFUSE.getValue(), EbiddingStatusEnum.ALREADY_REPLY.getValue());
        // Accounts of suppliers whose linked sale head shows they joined. A supplier with no sale
        // head never appears in this list.
        List<String> joiningAccountList = saleEbiddingHeadService.getByRelationId(dbHead.getId()).stream().filter(head -> !statusList.contains(head.getEbiddingStatus())).map(ParentEntity::getElsAccount).distinct().collect(Collectors.toList());

        //过滤掉未参与的、拒绝应标的供应商
        List<PurchaseEbiddingItem> webList = dbItemList.stream().filter(item -> joiningAccountList.contains(item.getToElsAccount())).collect(Collectors.toList());
        PurchaseEbiddingHeadVO purchaseHead = new PurchaseEbiddingHeadVO();
        BeanUtils.copyProperties(dbHead, purchaseHead);
        purchaseHead.setPurchaseEbiddingItemList(webList);

        return Result.ok(purchaseHead);
    }

    @Operation(summary = "日式/荷式-竞价大厅新增报价设置查询", description = "日式/荷式-竞价大厅新增报价设置查询")
    @GetMapping(value = "/queryAddQuoteSite")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:queryById")
    public Result<?> queryAddQuoteSite(@RequestParam(name = "headId") String headId, @RequestParam(name = "itemId") String itemId) {
        PurchaseEbiddingHead dbHead = this.service.getById(headId);
        PurchaseEbiddingItem dbItem = purchaseEbiddingItemService.getById(itemId);
        // A quote setting can be loaded only for a row that is currently bidding.
        Assert.isTrue(EbiddingItemStatusEnum.BIDDING.getValue().equals(dbItem.getItemStatus()), I18nUtil.translate("i18n_alert_Ousncnqsu_646e6470","竞价中的行才可报价"));
        List<SaleEbiddingHead> saleHeadList = saleEbiddingHeadService.getByRelationId(headId);
        //取该行供应商对应的应标头
        SaleEbiddingHead saleHead = saleHeadList.stream().filter(head -> head.getElsAccount().equals(dbItem.getToElsAccount())).collect(Collectors.toList()).get(0);
        // That supplier must itself be in BIDDING status.
        Assert.isTrue(EbiddingStatusEnum.BIDDING.getValue().equals(saleHead.getEbiddingStatus()), I18nUtil.translate("i18n_alert_mRdXLOuxqsu_cd6812ae","此供应商未竞价不可报价"));

        // The history service is fetched from the Spring context by its implementation class. This
        // local variable shadows the field of the same name.
        PurchaseEbiddingItemHisService purchaseEbiddingItemHisService = SpringContextUtils.getBean(PurchaseEbiddingItemHisServiceImpl.class);
        // Called with the head and the item. The same item object is then returned to the client.
        purchaseEbiddingItemHisService.queryAddQuoteSite(dbHead, dbItem);

        return Result.ok(dbItem);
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
    @PermissionDataOpt(businessType = "ebidding", beanClass = PurchaseEbiddingHeadService.class)
    @SrmValidated
    public Result<?> quote(@RequestBody PurchaseEbiddingItem quoteItem) {
        String headId = quoteItem.getHeadId();
        PurchaseEbiddingHead dbHead = this.service.getById(headId);
        PurchaseEbiddingItem dbItem = purchaseEbiddingItemService.getById(quoteItem.getId());

        // Japan method: the purchaser quotes one supplier row. The row must be bidding and, in
        // single way without respectiveQuotations "1", must be the head's current line. The
        // supplier's sale head must also be bidding.
        if (EbiddingMethodEnum.JAPAN.getValue().equals(dbHead.getEbiddingMethod())) {
            Assert.isTrue(EbiddingItemStatusEnum.BIDDING.getValue().equals(dbItem.getItemStatus()), I18nUtil.translate("i18n_alert_OusncWFnqtk_36ffe5ab","竞价中的行数据才可操作"));
            if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()) && !"1".equals(dbHead.getRespectiveQuotations())) {
                Assert.isTrue(dbHead.getCurrentItemNumber().equals(dbItem.getItemNumber()), I18nUtil.translate("i18n_alert_APSLxqsu_ddfaba1e","当前物料不可报价"));
            }
            List<SaleEbiddingHead> saleHeadList = saleEbiddingHeadService.getByRelationId(headId);
            SaleEbiddingHead saleHead = saleHeadList.stream().filter(head -> head.getElsAccount().equals(dbItem.getToElsAccount())).collect(Collectors.toList()).get(0);
            Assert.isTrue(EbiddingStatusEnum.BIDDING.getValue().equals(saleHead.getEbiddingStatus()), I18nUtil.translate("i18n_alert_mRdXLOuxqsu_cd6812ae","此供应商未竞价不可报价"));

            this.service.quote(dbHead, dbItem, quoteItem);

        } else {
            /**
             * 单轮报价 只控制一行
             * 多轮报价 一次性报多行
             */
            if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
                // In single way only the head's current line can be quoted.
                Assert.isTrue(dbHead.getCurrentItemNumber().equals(dbItem.getItemNumber()), I18nUtil.translate("i18n_alert_APSLxqsu_ddfaba1e","当前物料不可报价"));
            }

            if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())) {
                // A quoteFlag of "1" marks that this Dutch round was already quoted. The flag is
                // set below after a successful quote.
                Assert.isTrue(!"1".equals(dbHead.getQuoteFlag()), I18nUtil.translate("i18n_alert_APSLmVIsuVEoIIV_94fb2f9f","当前物料此轮已报价，请等待下一轮！"));
            }
            List<PurchaseEbiddingItem> purchaseEbiddingItems = purchaseEbiddingItemService.selectByMainId(headId);
            // Rows of the same line number across suppliers that are still bidding. None left
            // means the line isn't open.
            List<PurchaseEbiddingItem> dbItemList = purchaseEbiddingItems.stream().filter(item -> dbItem.getItemNumber().equals(item.getItemNumber()))
                    .filter(item -> EbiddingItemStatusEnum.BIDDING.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
            Assert.notEmpty(dbItemList, I18nUtil.translate("i18n_alert_OusncWFnqtk_36ffe5ab","竞价中的行数据才可操作"));
            List<SaleEbiddingHead> saleHeadList = saleEbiddingHeadService.getByRelationId(headId).stream()
                    .filter(head -> EbiddingStatusEnum.BIDDING.getValue().equals(head.getEbiddingStatus())).collect(Collectors.toList());
            // At least one linked sale head must be bidding. Its accounts decide which rows
            // receive the quote.
            Assert.notEmpty(saleHeadList, I18nUtil.translate("i18n_alert_djRdXLOuxqsu_3b0939d3","所有供应商未竞价不可报价"));
            List<String> canQuoteAccount = saleHeadList.stream().map(ParentEntity::getElsAccount).distinct().collect(Collectors.toList());
            // Rows of bidding suppliers only. With rows for S1 and S2 where only S1's sale head is
            // BIDDING, only S1's row is quoted.
            List<PurchaseEbiddingItem> needQuoteList = dbItemList.stream().filter(item -> canQuoteAccount.contains(item.getToElsAccount())).collect(Collectors.toList());
            Assert.notEmpty(needQuoteList, I18nUtil.translate("i18n_alert_Bjqsujc_523b9a1","没有可报价的行"));
            // For each row a copy gets the posted price, net price, totals and bid number. The
            // service then receives the stored row as the target and the copy as the quote.
            for (PurchaseEbiddingItem item : needQuoteList) {
                PurchaseEbiddingItem quote = new PurchaseEbiddingItem();
                BeanUtils.copyProperties(item, quote);
                quote.setPrice(quoteItem.getPrice());
                quote.setNetPrice(quoteItem.getNetPrice());
                quote.setNetTotalAmount(quoteItem.getNetTotalAmount());
                quote.setTotalAmount(quoteItem.getTotalAmount());
                quote.setBidNumber(quoteItem.getBidNumber());
                this.service.quote(dbHead, item, quote);
            }
            // Dutch only: the posted bid number is written to the purchase rows and to the sale
            // rows whose relation id is the row id. In single way only the quoted rows are
            // touched, otherwise every row of the head.
            if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())) {
                if(EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
                    purchaseEbiddingItems = needQuoteList;
                }
                for(PurchaseEbiddingItem item:purchaseEbiddingItems){
                    purchaseEbiddingItemService.update(new LambdaUpdateWrapper<PurchaseEbiddingItem>()
                            .eq(PurchaseEbiddingItem::getId, item.getId())
                            .set(PurchaseEbiddingItem::getBidNumber,quoteItem.getBidNumber()));
                    SaleEbiddingItemService saleEbiddingItemService = SpringContextUtils.getBean(SaleEbiddingItemServiceImpl.class);
                    saleEbiddingItemService.update(new LambdaUpdateWrapper<SaleEbiddingItem>()
                            .eq(SaleEbiddingItem::getRelationId, item.getId())
                            .set(SaleEbiddingItem::getBidNumber,quoteItem.getBidNumber()));
                }
                // Starts a new timed round: begin is now, and end is begin plus an offset in
                // seconds from SysUtil.minuteToSecond applied to keepMinute.
                dbHead.setBeginTime(new Date());
                dbHead.setEndTime(DateUtil.offsetSecond(dbHead.getBeginTime(), SysUtil.minuteToSecond(dbHead.getKeepMinute(),1)));
                // The stored quoteFlag blocks a second quote this round. A Dutch quote job is
                // created for the new end time.
                dbHead.setQuoteFlag("1");
                this.service.updateById(dbHead);
                EbiddingJobUtil.createDutchQuoteJob(dbHead, dbHead.getEndTime());

                // A fresh sale head holding only the round fields is applied to every bidding sale
                // head of this document. Fields left null are not written under the MyBatis-Plus
                // default update strategy.
                SaleEbiddingHead saleHead = new SaleEbiddingHead();
                saleHead.setQuoteFlag("1");
                saleHead.setBeginTime(dbHead.getBeginTime());
                saleHead.setStartTime(dbHead.getStartTime());
                saleHead.setEndTime(dbHead.getEndTime());
                saleHead.setCurrentDelayCount(dbHead.getCurrentDelayCount());
                SaleEbiddingHeadService saleEbiddingHeadService = SpringContextUtils.getBean(SaleEbiddingHeadServiceImpl.class);
                saleEbiddingHeadService.update(saleHead,
                        new LambdaUpdateWrapper<SaleEbiddingHead>().eq(SaleEbiddingHead::getRelationId,dbHead.getId())
                                .eq(SaleEbiddingHead::getEbiddingStatus,EbiddingStatusEnum.BIDDING.getValue()));
            }
        }

        // Both branches end by publishing the head id on quote-price-topic, so listeners learn
        // that prices changed.
        redis.publish("quote-price-topic", dbHead.getId());

        return commonSuccessResult(3);
    }

    /**
     * 围标探测
     *
     * @param headId id
     * @return Result<?>
     */
    @AutoLog(value = "采购竞价-围标探测")
    @Operation(summary = "围标探测", description = "围标探测")
    @GetMapping(value = "/probeOld")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:probeOld")
    @PermissionDataOpt(businessType = "ebidding", beanClass = PurchaseEbiddingHeadService.class)
    public Result<?> probeOld(@RequestParam(name = "headId") String headId) {
        List<PurchaseEbiddingSupplier> supplierList = ebiddingSupplierService.selectByMainId(headId);
        // The map is keyed by supplier account. Collectors.toMap throws IllegalStateException if
        // one account appears twice on the head.
        Map<String, PurchaseEbiddingSupplier> supplierMap = supplierList.stream().collect(
                Collectors.toMap(PurchaseEbiddingSupplier::getToElsAccount, Function.identity()));
        // Relation probing runs over the supplier map, and the item service's IP probe results are
        // appended to the same list.
        List<SupplierRelationFindResultVO> resultList = ebiddingSupplierService.probe(supplierMap);
        resultList.addAll(purchaseEbiddingItemService.probeIP(headId, supplierMap));
        return Result.ok(resultList);
    }

    /**
     * 新围标探测
     *
     * @param headId id
     * @return Result<?>
     */
    @AutoLog(value = "采购竞价-新围标探测")
    @Operation(summary = "新围标探测", description = "新围标探测")
    @GetMapping(value = "/probe")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:probe")
    @PermissionDataOpt(businessType = "ebidding", beanClass = PurchaseEbiddingHeadService.class)
    public Result<?> probe(@RequestParam(name = "headId") String headId) {
        List<PurchaseEbiddingSupplier> supplierList = ebiddingSupplierService.selectByMainId(headId);
        // A head without suppliers returns an empty list, and no probe record is saved.
        if (CollectionUtil.isEmpty(supplierList)) {
            return Result.ok(new ArrayList<>());
        }
        List<String> toElsAccounts = supplierList.stream().filter(Objects::nonNull).map(PurchaseEbiddingSupplier::getToElsAccount).collect(Collectors.toList());
        // Relation probing takes the plain list of supplier accounts. Null supplier entries are
        // filtered out first.
        List<SupplierRelationFindResultVO> resultList = ebiddingSupplierService.probeSupplier(toElsAccounts);
        Map<String, PurchaseEbiddingSupplier> supplierMap = supplierList.stream().collect(
                Collectors.toMap(PurchaseEbiddingSupplier::getToElsAccount, Function.identity()));
        // The IP comparison is added only when there are at least two suppliers to compare.
        if (supplierList.size() > 1) {
            resultList.addAll(purchaseEbiddingItemService.probeIP(headId, supplierMap));
        }
        List<String> supplierNameList = supplierList.stream().filter(Objects::nonNull).map(PurchaseEbiddingSupplier::getSupplierName).collect(Collectors.toList());

        // Every run with suppliers stores one record: new id, tenant, comma-joined supplier names,
        // head id as relation, module "ebidding", summary from processProbeResult, delete flag 0,
        // and the login sub account as creator.
        ProbeResult probeResult = new ProbeResult();
        probeResult.setId(IdWorker.getIdStr());
        probeResult.setElsAccount(TenantContext.getTenant());
        probeResult.setSupplierName(StrUtil.join(",", supplierNameList));
        probeResult.setRelationId(headId);
        probeResult.setRelationModule("ebidding");
        probeResult.setProbeResult(probeResultService.processProbeResult(resultList));
        probeResult.setDeleted(CommonConstant.DEL_FLAG_0);
        probeResult.setCreateBy(SysUtil.getLoginUser().getSubAccount());
        probeResult.setCreateTime(new Date());
        probeResultService.save(probeResult);
        // The client gets the raw result list, not the stored summary.
        return Result.ok(resultList);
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
        PurchaseEbiddingHead dbHead = this.service.getById(headId);
        // Checks run in order: the head exists, is not a test, is priced as BID_SUCCESS, has a
        // price creation way other than NOT, and that way is MANUAL, since automatic heads need no
        // manual run.
        Assert.notNull(dbHead, I18nUtil.translate("i18n_alert_WFxMKSIqQG_3b3ce094","数据不存在或已被删除"));
        Assert.isTrue(!"1".equals(dbHead.getTest()), I18nUtil.translate("i18n_alert_iKBShbLumtH_432a746d","测试标无法生成价格记录"));
        Assert.isTrue(EbiddingStatusEnum.BID_SUCCESS.getValue().equals(dbHead.getEbiddingStatus()), I18nUtil.translate("i18n_alert_IIujtFnObLumtH_37deecf9","已定价的单据才能生成价格记录"));
        Assert.isTrue(!PriceCreateWayEnum.NOT.getValue().equals(dbHead.getPriceCreateWay()), I18nUtil.translate("i18n_alert_mtFxqbLumVHtH_75f3f2e8","此单据不可生成价格信息记录"));
        Assert.isTrue(PriceCreateWayEnum.MANUAL.getValue().equals(dbHead.getPriceCreateWay()), I18nUtil.translate("i18n_alert_umbLCKLJObLWxTlObL_6649b670","价格生成方式为自动生成，不需手动生成"));

        // The Dutch, quantity-modifiable, single-way case takes won rows from history. Every other
        // case takes won live rows.
        if(EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())&&"1".equals(dbHead.getAllowModifyQuantity())
                && EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())){
            List<PurchaseEbiddingItemHis> acceptList = purchaseEbiddingItemHisService.selectByMainId(dbHead.getId()).stream()
                    .filter(item -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
            Assert.notEmpty(acceptList, I18nUtil.translate("i18n_alert_BjqIbLVHtHjcVH_dfb3d5f8","没有可以生成信息记录的行信息"));

            acceptList.forEach(item -> {
                // Each won row needs a material number and must not already have sendStatus "1",
                // so records are never generated twice.
                Assert.hasText(item.getMaterialNumber(), I18nUtil.translate("i18n_alert_SLyxObLumtHWVxVSLAy_c134b965","无料号不能生成价格记录，请补充物料编号"));
                Assert.isTrue(!"1".equals(item.getSendStatus()), I18nUtil.translate("i18n_alert_mtFIObLRVHtHrWxqVBbL_ad6490a8","此单据已经生成过信息记录了，不可重复生成"));
            });

            this.service.generatePriceRecordByHis(dbHead, acceptList);
        }else {
            List<PurchaseEbiddingItem> acceptList = purchaseEbiddingItemService.selectByMainId(dbHead.getId()).stream()
                    .filter(item -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
            Assert.notEmpty(acceptList, I18nUtil.translate("i18n_alert_BjqIbLVHtHjcVH_dfb3d5f8","没有可以生成信息记录的行信息"));

            acceptList.forEach(item -> {
                Assert.hasText(item.getMaterialNumber(), I18nUtil.translate("i18n_alert_SLyxObLumtHWVxVSLAy_c134b965","无料号不能生成价格记录，请补充物料编号"));
                Assert.isTrue(!"1".equals(item.getSendStatus()), I18nUtil.translate("i18n_alert_mtFIObLRVHtHrWxqVBbL_ad6490a8","此单据已经生成过信息记录了，不可重复生成"));
                // The live-row branch also requires a price on each won row. The history branch
                // doesn't check price.
                Assert.isTrue(item.getPrice() != null, I18nUtil.translate("i18n_import_SLBjtuxObLumdWF_b116e581","物料没有单价，不能生成价格主数据"));
            });
            this.service.generatePriceRecord(dbHead, acceptList);
        }

        return Result.ok(I18nUtil.translate("i18n_alert_umtHbLLR_980a4aaa","价格记录生成成功"));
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
    @RequiresPermissions("ebidding#purchaseEbiddingHead:regret")
    @PermissionDataOpt(businessType = "ebidding", beanClass = PurchaseEbiddingHeadService.class)
    public Result<?> regret(@RequestBody PurchaseEbiddingHeadVO headVO) {
        // A regret flag and a head id are required. The service decides what the regret does.
        Assert.hasText(headVO.getRegretFlag(), I18nUtil.translate("i18n_alert_MBBKxOLV_d46458e2","悔标标识不能为空"));
        Assert.hasText(headVO.getId(), I18nUtil.translate("i18n_alert_empty_header_id","头信息id不能为空"));

        this.service.regret(headVO);
        return commonSuccessResult(3);
    }

    /**
     * 流标
     *
     * @param headId
     * @return
     */
    @AutoLog(value = "采购竞价-流标")
    @Operation(summary = "流标", description = "流标")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:failed")
    @GetMapping(value = "/failed")
    public Result<?> failed(@RequestParam("headId") String headId) {
        PurchaseEbiddingHead dbHead = this.service.getById(headId);
        // A failed bid can be declared only while waiting for replies or after bidding ended.
        List<String> status = Arrays.asList(EbiddingStatusEnum.WAIT_REPLY.getValue(), EbiddingStatusEnum.BIDDING_END.getValue());
        Assert.isTrue(status.contains(dbHead.getEbiddingStatus()), I18nUtil.translate("i18n_alert_tFzELodBSOuyWnOtk_17fcf498","单据状态为待应标或竞价结束才能操作"));
        this.service.failed(dbHead);

        return commonSuccessResult(3);
    }

    /**
     * 定价通知
     *
     * @param headId
     * @param pricingNotice
     * @return
     */
    @AutoLog(value = "采购竞价-定价通知")
    @Operation(summary = "定价通知", description = "定价通知")
    @GetMapping(value = "/pricingNotice")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:pricingNotice")
    public Result<?> pricingNotice(@RequestParam("headId") String headId, @RequestParam("pricingNotice") String pricingNotice) {
        // Passes the head id and the notice text to the service without checks here.
        this.service.pricingNotice(headId, pricingNotice);
        return commonSuccessResult(3);
    }

    @AutoLog(value = "采购竞价-补充物料")
    @Operation(summary = "补充物料", description = "补充物料")
    @PostMapping(value = "/replenishMaterialNumber")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:replenishMaterialNumber")
    @PermissionDataOpt(businessType = "ebidding", beanClass = PurchaseEbiddingHeadService.class)
    public Result<?> replenishMaterialNumber(@RequestBody PurchaseEbiddingItem webItem) {
        // Only null is rejected here. Every field check is left to the item service.
        Assert.notNull(webItem, I18nUtil.translate("i18n_alert_xVcVHxOLV_dfd1238a","补充行信息不能为空"));
        purchaseEbiddingItemService.replenishMaterialNumber(webItem);
        return commonSuccessResult(3);
    }

    @Operation(summary = "查询在线供应商", description = "查询在线供应商")
    @GetMapping(value = "/queryOnlineAccount")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:queryById")
    public Result<?> queryOnlineAccount(@RequestParam("headId") String headId) {
        List<PurchaseEbiddingSupplier> supplierList = ebiddingSupplierService.selectByMainId(headId);
        List<String> onlineAccount = new ArrayList<>();
        //1.循环查询redis中本单对应的值是否存在
        for (PurchaseEbiddingSupplier supplier : supplierList) {
            String supplierAccount = supplier.getToElsAccount();
            // Presence keys have the form online:cache:users:{headId}:{supplierAccount}, so head H
            // and supplier A give online:cache:users:H:A.
            String redisKey = "online:cache:users:" + headId + ":" + supplierAccount;
            if (redis.hasKey(redisKey)) {
                onlineAccount.add(supplierAccount);
            }
        }

        // Returns the online accounts as one comma-joined string in supplier order. No online
        // supplier gives an empty string.
        return Result.ok(String.join(",", onlineAccount));
    }


    /**
     * 导出excel
     *
     * @param request
     * @param object
     * @return
     */
    @PostMapping(value = "/exportXls")
    @RequiresPermissions("ebidding#purchaseEbiddingHead:exportXls")
    @PermissionDataView(businessType = "ebidding")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // The base controller's export is handed the head export implementation class, with the
        // posted map as parameters.
        return super.exportXls(request, object, PurchaseEbiddingHeadExportServiceImpl.class);
    }

    @Operation(summary = "打印", description = "打印")
    @GetMapping(value = "/printEbidding")
    public Result<?> printEbidding(@RequestParam(name = "id") String id) {
        // The service builds the print view of the head by id.
        PurchaseEbiddingPrintVO printVO = this.service.printById(id);
        return Result.ok(printVO);
    }

}
