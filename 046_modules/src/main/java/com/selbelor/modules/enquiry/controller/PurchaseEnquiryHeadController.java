/*
 * Exposes the purchase enquiry header REST endpoints under /enquiry/purchaseEnquiryHead. Each
 * write endpoint checks required fields and the stored header's status or flags, then hands the
 * change to the inherited `service`. The list and page endpoints build MyBatis-Plus wrappers from
 * the bound entity plus the raw request parameters through QueryGenerator. The compare endpoints
 * load the rows for one header, mask quote prices through hideQuotePrice (except while the header
 * is NEW, and always for package compare), then rank the rows or reshape them into column and data
 * maps for the front end. The tenant comes from TenantContext, and attachments, dictionaries,
 * templates and company parameters are fetched through SrmRpcUtil RPC services.
 */
package com.selbelor.modules.enquiry.controller;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.Enhance;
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
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.encryption.AesEncryptUtil;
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
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.bidding.entity.PurchaseBiddingHead;
import com.selbelor.modules.bidding.service.PurchaseBiddingHeadService;
import com.selbelor.modules.bidding.vo.SupplierRelationFindResultVO;
import com.selbelor.modules.board.dto.CountDTO;
import com.selbelor.modules.board.service.InquiryBoardService;
import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.demand.utils.RequestItemUtils;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.selbelor.modules.ebidding.entity.ProbeResult;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.service.ProbeResultService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingSupplierService;
import com.selbelor.modules.enquiry.entity.EnquirySupplierList;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.enquiry.entity.PurchaseImminentSourcingOrder;
import com.selbelor.modules.enquiry.enumerate.EnquiryQuoteWayEnum;
import com.selbelor.modules.inquiry.api.enumerate.EnquiryStatusEnum;
import com.selbelor.modules.enquiry.excel.PurchaseEnquiryHeadExportServiceImpl;
import com.selbelor.modules.enquiry.service.EnquirySupplierListService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryItemService;
import com.selbelor.modules.logisticspurchase.enquiry.utils.CostTranslateDictUtil;
import com.selbelor.modules.logisticspurchase.enquiry.utils.DefaultValueInitUtil;
import com.selbelor.modules.enquiry.vo.PurchaseAwardOpinionVO;
import com.selbelor.modules.enquiry.vo.PurchaseEnquiryHeadVO;
import com.selbelor.modules.enquiry.vo.PurchaseEnquiryItemPageVO;
import com.selbelor.modules.enquiry.vo.PurchaseEnquiryItemVO;
import com.selbelor.modules.enquiry.vo.PurchaseEnquiryPrintVO;
import com.selbelor.modules.inquiry.entity.PurchaseAwardOpinion;
import com.selbelor.modules.inquiry.enumerate.PriceCreateWayEnum;
import com.selbelor.modules.inquiry.enumerate.QuoteTypeEnum;
import com.selbelor.modules.inquiry.enumerate.SourceTypeEnum;
import com.selbelor.modules.inquiry.service.PurchaseAwardOpinionService;
import com.selbelor.modules.searchSourceConfig.service.SearSourMaterValidService;
import com.google.common.collect.Lists;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.Logical;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * 采购询价单头
 *
 */
@Slf4j
@RestController
@RequestMapping("/enquiry/purchaseEnquiryHead")
@Tag(name =  "采购询价头")
@BusinessModule(module = "enquiry")
public class PurchaseEnquiryHeadController extends BaseController<PurchaseEnquiryHead, PurchaseEnquiryHeadService> {

    /**
     * Item-row service; nearly every query, compare and status endpoint reads enquiry lines
     * through it.
     */
    @Autowired
    private PurchaseEnquiryItemService purchaseEnquiryItemService;
    /**
     * Invited-supplier rows of an enquiry, read by copy, querySupplier and the re-quote supplier
     * page.
     */
    @Autowired
    private EnquirySupplierListService enquirySupplierListService;
    /**
     * Award opinions, read only by auditQuery to attach the opinions that match the audited item
     * set.
     */
    @Autowired
    private PurchaseAwardOpinionService purchaseAwardOpinionService;
    /**
     * Sourcing-configuration checks run before request-pool conversion and before publish; a
     * failed check stops the request before anything is saved.
     */
    @Autowired
    private SearSourMaterValidService validService;
    /**
     * Supplier relationship probing used by queryRisk on the supplier accounts of an enquiry.
     */
    @Autowired
    private PurchaseEbiddingSupplierService ebiddingSupplierService;
    /**
     * Reloads request-pool rows from the database in requestToEnquiry, so status and organisation
     * come from stored data rather than from the client body.
     */
    @Autowired
    private PurchaseRequestItemService purchaseRequestItemService;
    /**
     * Checks the status of the submitted request items before any conversion work starts.
     */
    @Autowired
    private RequestItemUtils requestItemUtils;
    /**
     * Fills the imminent-deadline pages for offerComingOfAge and comingOfAge.
     */
    @Autowired
    private InquiryBoardService inquiryBoardService;
    /**
     * Turns probe hits into the stored result text and saves one ProbeResult per queryRisk call.
     */
    @Autowired
    private ProbeResultService probeResultService;
    /**
     * E-bidding headers, counted only by inquiryStatistics next to enquiries and biddings.
     */
    @Resource
    private PurchaseEbiddingHeadService ebiddingHeadService;
    /**
     * Bidding headers, counted only by inquiryStatistics.
     */
    @Resource
    private PurchaseBiddingHeadService biddingHeadService;

    /**
     * 采购询价头 分页列表查询
     *
     * @param purchaseEnquiryHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping("/list")
    @PermissionDataView(businessType = "enquiry")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:list")
    public Result<?> queryPageList(PurchaseEnquiryHead purchaseEnquiryHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Conditions come from the populated fields of the bound entity together with the request
        // parameter map, so a filter can arrive either way.
        QueryWrapper<PurchaseEnquiryHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseEnquiryHead, req.getParameterMap());
        // pageNo is 1-based; with the defaults the first 10 headers are returned.
        Page<PurchaseEnquiryHead> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseEnquiryHead> pageList = service.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @Operation(summary = "列表页页签数量查询", description = "列表页页签数量查询")
    @GetMapping("/count")
    @PermissionDataView(businessType = "enquiry")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:list")
    public Result<?> queryTabsCount(PurchaseEnquiryHead purchaseEnquiryHead, HttpServletRequest req) {
        // Builds the tab list: one "all" tab followed by one tab per whitelisted dictionary
        // status, each carrying its header count.
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<PurchaseEnquiryHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseEnquiryHead,req.getParameterMap());
        // Any ordering from the generated wrapper is removed because the query is grouped;
        // ordering by a column that is not grouped conflicts with GROUP BY in common SQL
        // databases.
        MybatisPlusUtils.clearOrderBy(queryWrapper);
        // The count is aliased to participate_quantity so that it maps onto the entity's
        // participateQuantity field, which reuses PurchaseEnquiryHead as the row carrier.
        queryWrapper.select("enquiry_status", "count(0) as participate_quantity");
        queryWrapper.groupBy("enquiry_status");
        List<PurchaseEnquiryHead> list = service.list(queryWrapper);
        // GROUP BY makes each status appear once, so every key is unique. Example result:
        // {"1":3,"3":2}.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseEnquiryHead::getEnquiryStatus, PurchaseEnquiryHead::getParticipateQuantity));
        // The "all" total adds up every grouped status, including statuses that get no tab of
        // their own below; in the example it is 5.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "enquiryStatus", null, all));
        // The tabs follow the order of the tenant's srmEnquiryStatus dictionary, not the order of
        // the array below.
        List<DictDTO> srmContractStatus = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("srmEnquiryStatus", TenantContext.getTenant());
        // Only these status values get a tab; any other dictionary value is skipped.
        String[] statuses = {"0", "1", "7", "9", "3", "10", "11", "14"};
        List<String> statusList = Arrays.asList(statuses);
        for (DictDTO status : srmContractStatus) {
            if(statusList.contains(status.getValue())) {
                // A status that has no headers gets 0 rather than being left out; in the example,
                // status "0" shows 0 and status "1" shows 3.
                Integer total = countMap.get(status.getValue())==null ? 0 :countMap.get(status.getValue()) ;
                result.add(new CountVO(
                        I18nUtil.translate(status.getTextI18nKey(), status.getText()),
                        "enquiryStatus",
                        status.getValue(),
                        total));
            }
        }
        return Result.ok(result);
    }

    /**
     * @Description: 合同查询询价数据
     * @param item 询价行实体类
     * @param pageNo 页码
     * @param pageSize 每页条数
     * @param req http请求
     * @Return: Result<?>
     */
    @Operation(summary = "合同查询询价数据", description = "合同查询询价数据")
    @GetMapping(value = "/contractQueryEnquiry")
    @PermissionDataView(businessType = "enquiry")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:list")
    public Result<?> contractQueryEnquiry(PurchaseEnquiryItem item,
                                          @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                          @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                          HttpServletRequest req) {
        // Feeds contract creation with enquiry lines. The two in() filters below are ANDed with
        // each other and with the generated conditions.
        QueryWrapper<PurchaseEnquiryItem> queryWrapper = QueryGenerator.initQueryWrapper(item, req.getParameterMap());
        // 查询已接受或已定价的数据
        queryWrapper.lambda().in(PurchaseEnquiryItem::getItemStatus, EnquiryStatusEnum.ACCEPT.getValue(), EnquiryStatusEnum.PRICED.getValue());
        // Besides being accepted or priced, a line must have a finished audit or need no audit at
        // all.
        queryWrapper.lambda().in(PurchaseEnquiryItem::getAuditStatus, AuditStatusEnum.AUDIT_FINISH.getValue(), AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        // Newest lines come first, after any ordering QueryGenerator already added.
        queryWrapper.lambda().orderByDesc(PurchaseEnquiryItem::getCreateTime);
        Page<PurchaseEnquiryItem> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseEnquiryItem> pageList = purchaseEnquiryItemService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * @Description: 订单查询询价数据
     * @param item 询价行实体类
     * @param pageNo 页码
     * @param pageSize 每页条数
     * @param req http请求
     * @Return: Result<?>
     */
    @Operation(summary = "订单查询询价数据", description = "订单查询询价数据")
    @GetMapping(value = "/orderQueryEnquiryByDesc")
    @PermissionDataView(businessType = "enquiry")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:list")
    public Result<?> orderQueryEnquiryByDesc(PurchaseEnquiryItem item,
                                             @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                             @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                             HttpServletRequest req) {
        QueryWrapper<PurchaseEnquiryItem> queryWrapper = QueryGenerator.initQueryWrapper(item, req.getParameterMap());
        // 查询已接受或已定价的数据
        queryWrapper.lambda().in(PurchaseEnquiryItem::getItemStatus, EnquiryStatusEnum.ACCEPT.getValue(), EnquiryStatusEnum.PRICED.getValue());
        // Lines must match the caller's material description exactly.
        queryWrapper.lambda().eq(PurchaseEnquiryItem::getMaterialDesc, item.getMaterialDesc());
        // Keeps only lines with no material number (null or empty string), so these lines are
        // identified by description alone. The nested and() wraps the OR so it cannot widen the
        // other conditions.
        queryWrapper.lambda().and(qw -> qw.isNull(PurchaseEnquiryItem::getMaterialNumber).or(qw1 -> qw1.eq(PurchaseEnquiryItem::getMaterialNumber,"")));
        Page<PurchaseEnquiryItem> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseEnquiryItem> pageList = purchaseEnquiryItemService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @Operation(summary = "供应商画像查询询价", description = "供应商画像查询询价")
    @GetMapping("/supplierPortraitCount")
    @RequiresPermissions(value = {
            "enquiry#purchaseEnquiryHead:queryById",
            "supplier_master_data#supplierMasterData:picImage",
            "supplier_master_data#supplierMasterData:list",
            "supplier_master_data#supplierMasterData:supplierPicImage",
    }, logical = Logical.OR)
    public Result<?> supplierPortraitCount(@RequestParam(name = "toElsAccount") String toElsAccount) {
        // Counts enquiry participation and wins for one supplier account within the current
        // tenant.
        LambdaQueryWrapper<PurchaseEnquiryItem> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(PurchaseEnquiryItem::getToElsAccount, toElsAccount);
        // 过滤租户
        queryWrapper.eq(ParentEntity::getElsAccount, TenantContext.getTenant());
        // 找出所有的询价行
        List<PurchaseEnquiryItem> allList = purchaseEnquiryItemService.list(queryWrapper);
        // 参与询价和中标询价
        long participationCount = allList.stream().map(PurchaseEnquiryItem::getHeadId).distinct().count();
        // A win is a header with at least one ACCEPT line. Example: lines (H1 accept, H1 reject,
        // H2 reject) give participation 2 and wins 1.
        long biddingWinCount = allList.stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus()))
                .map(PurchaseEnquiryItem::getHeadId)
                .distinct()
                .count();
        Map<String, Long> returnMap = new HashMap<>();
        returnMap.put("participationCount", participationCount);
        returnMap.put("biddingWinCount", biddingWinCount);
        return Result.ok(returnMap);
    }

    @AutoLog(value = "采购询价-转合同")
    @Operation(summary = "生成合同", description = "生成合同")
    @PostMapping("/generateContract")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:generateContract")
    public Result<?> generateContract(@RequestBody PurchaseEnquiryHeadVO headVO) {
        //校验是否选择了范式合同模板
        Assert.isTrue(StrUtil.isNotBlank(headVO.getTemplateNumber()), I18nUtil.translate("i18n_alert_ViFvKneIr_c1af30e5", "请选择范式合同模板"));
        // A template number is required first; the service returns one DTO per contract it
        // created.
        List<PurchaseContractHeadDTO> strings = service.generateContract(headVO);
        // With zero contracts or more than one, a text message is returned that carries the count
        // and the contract numbers, each preceded by a space. For C1 and C2 the message shows
        // count 2 and then " C1 C2". Exactly one contract returns the DTO list itself.
        if (strings.isEmpty() || strings.size() != 1) {
            StringBuffer stringBuffer = new StringBuffer();
            for (PurchaseContractHeadDTO s : strings) {
                stringBuffer = stringBuffer.append(" " + s.getContractNumber());
            }
            return Result.ok(I18nUtil.translate("i18n_alert_bLneLRLRbLnetW0tyzqL_dd17f85e", "生成合同成功,成功生成合同单数:${0},单号分别为:", new String[]{String.valueOf(strings.size())}) + stringBuffer);
        }
        return Result.ok(strings);
    }

    @Operation(summary = "供应商画像查询询价-列表跳转", description = "供应商画像查询询价-列表跳转")
    @GetMapping("/supplierPortraiTotList")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:queryById")
    public Result<?> supplierPortraiTotList(@RequestParam(name = "toElsAccount") String toElsAccount,
                                            @RequestParam(name = "type") String type) {
        // Same filters as supplierPortraitCount, but returns the matching header ids so a list
        // page can be opened on them.
        LambdaQueryWrapper<PurchaseEnquiryItem> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(PurchaseEnquiryItem::getToElsAccount, toElsAccount);
        // 过滤租户
        queryWrapper.eq(ParentEntity::getElsAccount, TenantContext.getTenant());
        // With type "1" only accepted lines (wins) are kept; any other type keeps every line the
        // supplier took part in.
        queryWrapper.eq("1".equals(type), PurchaseEnquiryItem::getItemStatus, EnquiryStatusEnum.ACCEPT.getValue());
        // 找出所有的询价行
        List<PurchaseEnquiryItem> allList = purchaseEnquiryItemService.list(queryWrapper);
        // 参与询价和中标询价
        List<String> ids = allList.stream().map(PurchaseEnquiryItem::getHeadId).distinct().collect(Collectors.toList());
        // Header ids are joined with commas, e.g. "H1,H2". The value "-1" is returned instead of
        // an empty string when nothing matches.
        String id = ids.isEmpty() ? "-1" : String.join(",", ids);
        Map<String, Object> returnMap = new HashMap<>();
        returnMap.put("id", id);
        // isMenu is returned as true in every case.
        returnMap.put("isMenu", true);
        return Result.ok(returnMap);
    }

    /**
     * @Description: 需求池转询价单
     * @param requestHeadVO 采购申请单头参数
     * @Return: Result<?>
     */
    @AutoLog(value = "询价-需求池转询价")
    @Operation(summary = "需求池转询价", description = "需求池转询价")
    @PostMapping("/requestToEnquiry")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:requestToEnquiry")
    @SrmValidated
    public Result<?> requestToEnquiry(@RequestBody PurchaseRequestHeadVO requestHeadVO) {
        //校验需求行状态
        requestItemUtils.validRequestItemStatus(requestHeadVO.getPurchaseRequestItemList());
        // The login user is used later as the purchase principal when the request does not name a
        // person.
        LoginUserDTO loginUser = SysUtil.getLoginUser();

        // 从企业级参数中获取是否可多次寻源配置
        JSONObject companySet = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getParamObj(this.getElsAccount());
        // Only the exact string "1" turns multiple sourcing on; a missing or different value
        // leaves it off.
        boolean allowMultipleSources = "1".equals(companySet.getString("allowMultipleSources"));

        // Item statuses that are allowed to be sourced while multiple sourcing is off.
        List<String> arrayList = new ArrayList<>();
        arrayList.add("1");
        arrayList.add("2");

        //申请单传递过来的模板编号
        String templateNumber = requestHeadVO.getTemplateNumber();
        //申请单传递过来的模板版本号
        String templateVersion = requestHeadVO.getTemplateVersion();
        // Template number and version are both required; the version is then parsed as an integer,
        // so a non-numeric version throws NumberFormatException.
        Assert.hasText(templateNumber, I18nUtil.translate("i18n_alert_empty_template_num_no_null_template", "模板编号不能为空"));
        Assert.hasText(templateVersion, I18nUtil.translate("i18n_alert_empty_template_version_num_template", "模板版本号不能为空"));

        PurchaseEnquiryHeadVO headVO = new PurchaseEnquiryHeadVO();
        headVO.setTemplateNumber(templateNumber);
        headVO.setTemplateVersion(Integer.valueOf(templateVersion));
        headVO.setTemplateName(requestHeadVO.getTemplateName());
        //设置模板所属租户
        headVO.setTemplateAccount(requestHeadVO.getTemplateAccount());

        List<PurchaseEnquiryItem> itemList = new ArrayList<>();
        List<PurchaseRequestItem> requestItemList = requestHeadVO.getPurchaseRequestItemList();
        // Only the ids are taken from the client rows; every field used below comes from the
        // database copy.
        List<String> requestItemIdList = requestItemList.stream().map(ParentEntity::getId).distinct().collect(Collectors.toList());
        List<PurchaseRequestItem> requestItemListDb = purchaseRequestItemService.lambdaQuery().in(ParentEntity::getId, requestItemIdList).list();
        // Rebuilds the list in client order, matching each submitted id to its database row. Ids
        // that are not found are dropped, and an id submitted twice yields its row twice.
        List<PurchaseRequestItem> dbRequestItemList= new ArrayList<>();
        for(PurchaseRequestItem item:requestItemList){
            for(PurchaseRequestItem item1:requestItemListDb){
                if(Objects.equals(item.getId(),item1.getId())){
                    dbRequestItemList.add(item1);
                    break;
                }
            }
        }

        // 校验是否为同一个采购组织
        List<String> orgList = dbRequestItemList.stream().map(item -> item.getPurchaseOrg() == null ? "" : item.getPurchaseOrg()).distinct().collect(Collectors.toList());
        // Every row must share one organisation. An empty row list gives size 0 and fails here,
        // before get(0) below is reached.
        Assert.isTrue(orgList.size() == 1, I18nUtil.translate("i18n_alert_oper_no_the_same_purchase_organization", "相同采购组织才可转单"));
        // 需求池数据寻源配置校验
        validService.requestPoolValid("0", dbRequestItemList.get(0).getPurchaseOrg(), dbRequestItemList);
        // With multiple sourcing off, every row must have status "1" or "2"; the first row that
        // does not stops the whole conversion.
        for (PurchaseRequestItem requestItem : dbRequestItemList) {
            // 关闭“允许多次寻源配置”配置时，只有指定状态的行可以寻源
            if (!allowMultipleSources) {
                Assert.isTrue(arrayList.contains(requestItem.getItemStatus()), I18nUtil.translate("i18n_alert_nRUVtyWWWWWWEyWWWWWWxBnHeiTOmhjER_5462a613",
                        "采购申请单号:${0},行号:${1},不符合系统允许多次寻源配置", new String[]{requestItem.getRequestNumber(), requestItem.getItemNumber()}));
            }
        }
        // From here on the merged list is used, not dbRequestItemList, for both the lines and the
        // header defaults.
        List<PurchaseRequestItem> mergeRequestList = purchaseRequestItemService.mergeRequest(dbRequestItemList);

        // 行业务参数设置联动
        Map<String, String> itemValueMap = DefaultValueInitUtil.getItemDefaultValue(requestHeadVO.getTemplateAccount(), templateNumber, templateVersion);

        for (PurchaseRequestItem requestItem : mergeRequestList) {
            PurchaseEnquiryItem item = new PurchaseEnquiryItem();
            // Properties are copied first and then the request-specific fields are overridden.
            // Clearing the id makes the save insert new enquiry lines.
            BeanUtils.copyProperties(requestItem, item);
            item.setId(null);
            item.setSourceType(SourceTypeEnum.REQUEST.getValue());
            item.setSourceNumber(requestItem.getRequestNumber());
            item.setSourceItemNumber(requestItem.getItemNumber());
            item.setSourceId(requestItem.getHeadId());
            item.setSourceItemId(requestItem.getId());
            // The trace id carries the request line id, just as sourceItemId does.
            item.setTraceId(requestItem.getId());
            item.setPriceUnit(requestItem.getUnitPrice());
            // Purchase unit and type are resolved by getFieldValue from the template defaults and
            // the request value.
            String purchaseUnit = DefaultValueInitUtil.getFieldValue(itemValueMap, "purchaseUnit", requestItem.getPurchaseUnit());
            String purchaseType = DefaultValueInitUtil.getFieldValue(itemValueMap, "purchaseType", requestItem.getPurchaseType());
            item.setPurchaseUnit(purchaseUnit);
            item.setPurchaseType(purchaseType);
            item.setRequireQuantity(requestItem.getQuantity());
            item.setRequireDate(requestItem.getDeliveryDate());
            item.setFuturePrice(requestItem.getBudgetPrice());
            // Price and net price start empty, so the new enquiry lines are unpriced.
            item.setPrice(null);
            item.setNetPrice(null);
            // 清除一些默认的字段
            item.setCreateBy(null);
            item.setCreateTime(null);
            item.setCreateById(null);
            item.setUpdateBy(null);
            item.setUpdateById(null);
            item.setUpdateTime(null);
            itemList.add(item);
        }
        headVO.setPurchaseEnquiryItemList(itemList);
        // Header company, group and organisation are taken from the first merged row; the
        // organisation check above ensures all rows share the organisation.
        headVO.setCompany(mergeRequestList.get(0).getCompany());
        // 表头业务字段联动处理
        Map<String, String> headValueMap = DefaultValueInitUtil.getHeadDefaultValue(requestHeadVO.getTemplateAccount(), templateNumber, templateVersion);
        String purchaseGroup = DefaultValueInitUtil.getFieldValue(headValueMap, "purchaseGroup", mergeRequestList.get(0).getPurchaseGroup());
        headVO.setPurchaseGroup(purchaseGroup);
        headVO.setPurchaseOrg(mergeRequestList.get(0).getPurchaseOrg());
        // When the request's tactics entity is "person", the tactics object becomes the principal;
        // otherwise the principal is "<subAccount>_<realname>" of the login user.
        if ("person".equals(mergeRequestList.get(0).getTacticsEntity())) {
            headVO.setPurchasePrincipal(mergeRequestList.get(0).getTacticsObject());
        } else {
            headVO.setPurchasePrincipal(loginUser.getSubAccount() + "_" + loginUser.getRealname());
        }

        // Attachments are looked up by the request header ids in the client list.
        List<String> headIds = requestHeadVO.getPurchaseRequestItemList().stream().map(PurchaseRequestItem::getHeadId).distinct().collect(Collectors.toList());
        // Maps each request header id to the item numbers chosen from it, e.g. H -> [10, 20].
        Map<String, List<String>> headIdList = requestHeadVO.getPurchaseRequestItemList().stream().collect(Collectors.groupingBy(PurchaseRequestItem::getHeadId
                , Collectors.mapping(PurchaseRequestItem::getItemNumber, Collectors.toList())));
        // Loads every attachment of the source request headers through the attachment RPC service.
        List<PurchaseAttachmentDTO> requestAttachmentDTOS = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainIds(headIds);
        //不是全选的行去掉附件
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
        // 来源单头id+来源行号 -> 询价行号
        Map<String, String> itemIndex = new HashMap<>();
        // 来源单头id+来源行号 -> 来源单号
        Map<String, String> itemNumber = new HashMap<>();
        for (int i = 0; i < itemList.size(); i++) {
            PurchaseEnquiryItem item = itemList.get(i);
            itemIndex.put(item.getHeadId() + "_" + item.getSourceItemNumber(), i + 1 + "");
            itemNumber.put(item.getHeadId() + "_" + item.getSourceItemNumber(), item.getSourceNumber());
        }
        for (PurchaseAttachmentDTO dto : requestAttachmentDTOS) {
            // A line attachment is renumbered to the enquiry line it now belongs to; attachments
            // with no match keep their item number.
            if (itemIndex.containsKey(dto.getHeadId() + "_" + dto.getItemNumber())) {
                dto.setItemNumber(itemIndex.get(dto.getHeadId() + "_" + dto.getItemNumber()));
                dto.setSourceNumber(itemNumber.get(dto.getHeadId() + "_" + dto.getItemNumber()));
            }
            // Ids and audit fields are cleared so the attachments are not tied to the request
            // records.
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
        headVO.setPurchaseAttachmentList(requestAttachmentDTOS);
        // The enquiry number in the reply is read back from headVO after saveMain.
        service.saveMain(headVO);
        return Result.ok(I18nUtil.translate("i18n_alert_shuLRWhutyLWWWWWWW_5f1875b1", "转询价成功,询价单号为:[${0}]", new String[]{headVO.getEnquiryNumber()}), Arrays.asList(headVO));
    }

    @AutoLog("询价-添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:add")
    @PermissionDataOpt(businessType = "enquiry", beanClass = PurchaseEnquiryHeadService.class)
    @SrmValidated
    public Result<?> add(@RequestBody PurchaseEnquiryHeadVO headVO) {
        // Version is checked with notNull here because the VO already holds it as an Integer.
        Assert.hasText(headVO.getTemplateNumber(), I18nUtil.translate("i18n_alert_empty_template_num_no_null_template", "模板编号不能为空"));
        Assert.notNull(headVO.getTemplateVersion(), I18nUtil.translate("i18n_alert_empty_template_version_num_template", "模板版本号不能为空"));
        // publishAudit "1" starts the header as AUDIT_NEW; any other value, null included, means
        // no audit is required. The same rule appears in edit, copy and publish.
        headVO.setAuditStatus("1".equals(headVO.getPublishAudit()) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        service.saveMain(headVO);
        return Result.ok(headVO);
    }

    @AutoLog("询价-补充物料编码")
    @Operation(summary = "补充物料编码", description = "补充物料编码")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:replenishMaterialNumber")
    @PostMapping(value = "/replenishMaterialNumber")
    @SrmValidated
    public Result<?> replenishMaterialNumber(@RequestBody PurchaseEnquiryItem webItem) {
        // The row is passed straight to the item service, which fills in the material number.
        Assert.notNull(webItem, I18nUtil.translate("i18n_alert_xVjcVHxOLV_24626b86", "补充的行信息不能为空"));
        purchaseEnquiryItemService.replenishMaterialNumber(webItem);
        return Result.ok(3);
    }

    @AutoLog("询价-编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:edit")
    @PermissionDataOpt(businessType = "enquiry", beanClass = PurchaseEnquiryHeadService.class)
    @SrmValidated
    public Result<?> edit(@RequestBody PurchaseEnquiryHeadVO headVO) {
        // The published check runs only when an id is present; a header whose publishTime is set
        // cannot be edited.
        if (StrUtil.isNotBlank(headVO.getId())) {
            PurchaseEnquiryHead dbHead = service.getById(headVO.getId());
            Assert.isNull(dbHead.getPublishTime(), I18nUtil.translate("i18n_alert_IhxjtFxqKmAt_8f58052a", "已发布的单据不可再次编辑"));
        }
        headVO.setAuditStatus("1".equals(headVO.getPublishAudit()) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        // The audit status is recomputed from publishAudit before the update, as in add.
        service.updateMain(headVO);
        String id = headVO.getId();
        // The reply is the reloaded detail through queryById, so it shows the stored state rather
        // than the request body.
        return queryById(id);
    }

    @AutoLog("询价-编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/editItemList")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:edit")
    @PermissionDataOpt(businessType = "enquiry", beanClass = PurchaseEnquiryHeadService.class)
    @SrmValidated
    public Result<?> editItemList(@RequestBody List<PurchaseEnquiryItem> itemList) {
        // An empty or null list returns success without touching the database.
        if (CollectionUtils.isEmpty(itemList)) {
            return commonSuccessResult(3);
        }
        // 只更新配额比例和配额数量
        List<PurchaseEnquiryItem> newItemList = new ArrayList<>();
        itemList.forEach(e -> {
            PurchaseEnquiryItem newItem = new PurchaseEnquiryItem();
            newItem.setQuotaScale(e.getQuotaScale());
            newItem.setId(e.getId());
            newItem.setQuotaQuantity(e.getQuotaQuantity());
            newItemList.add(newItem);
        });
        purchaseEnquiryItemService.updateBatchById(newItemList);
        return commonSuccessResult(3);
    }


    @AutoLog("询价-复制")
    @Operation(summary = "复制", description = "复制")
    @GetMapping(value = "/copy")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:copy")
    @PermissionDataOpt(businessType = "enquiry", beanClass = PurchaseEnquiryHeadService.class)
    public Result<?> copy(@RequestParam(name = "id") String id) {
        // The header is loaded with an explicit tenant filter together with the id.
        PurchaseEnquiryHead dbHead = service.getOne(new QueryWrapper<PurchaseEnquiryHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        // 发布失败的单据，不可复制
        Assert.isTrue(!EnquiryStatusEnum.PUBLISH_FAILED.getValue().equals(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n__hxKmjtFxqIBR_b1883f75", "发布失败的单据不可以复制"));
        // 查询初始行表信息
        ElsInitialTableDTO itemInitInfo = SrmRpcUtil.getExecuteServiceImpl(ElsInitialTableRpcService.class).selectOne(id);
        List<PurchaseEnquiryItem> dbItemList;
        if (itemInitInfo != null) {
            dbItemList = JSON.parseArray(itemInitInfo.getBusinessInfoJson(), PurchaseEnquiryItem.class);
        } else {
            dbItemList = purchaseEnquiryItemService.selectByMainId(id);
        }
        List<EnquirySupplierList> dbSupplierList = enquirySupplierListService.selectByMainId(id);
        List<PurchaseAttachmentDemandDTO> attachmentDemandList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class).selectByMainId(id);
        // Both audit statuses restart from the header's flags: "1" gives AUDIT_NEW, anything else
        // NO_AUDIT_REQUIRED.
        dbHead.setAuditStatus("1".equals(dbHead.getPublishAudit()) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        dbHead.setResultAuditStatus("1".equals(dbHead.getResultAudit()) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        service.copy(dbHead, dbItemList, dbSupplierList, attachmentDemandList);
        return commonSuccessResult(2);
    }

    @AutoLog("询价-发布")
    @Operation(summary = "发布", description = "发布")
    @PostMapping(value = "/publish")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:publish")
    @PermissionDataOpt(businessType = "enquiry", beanClass = PurchaseEnquiryHeadService.class)
    @SrmValidated
    public Result<?> publish(@RequestBody PurchaseEnquiryHeadVO headVO) {
        // 发布前对所有行数据进行校验
        validService.publishEnquiry(headVO.getPurchaseOrg(), headVO.getPurchaseEnquiryItemList());
        Assert.hasText(headVO.getTemplateNumber(), I18nUtil.translate("i18n_alert_empty_template_num_no_null_template", "模板编号不能为空"));
        Assert.notNull(headVO.getTemplateVersion(), I18nUtil.translate("i18n_alert_empty_template_version_num_template", "模板版本号不能为空"));
        // A stored header with publishTime already set cannot be published again; a request
        // without an id skips this check.
        if (StrUtil.isNotBlank(headVO.getId())) {
            PurchaseEnquiryHead dbHead = service.getById(headVO.getId());
            Assert.isNull(dbHead.getPublishTime(), I18nUtil.translate("i18n_alert_IhxjtFxqKmhx_8f529641", "已发布的单据不可再次发布"));
        }
        // Both the owner account and the business account are set to the current tenant id.
        String elsAccount = getTenantId();
        headVO.setElsAccount(elsAccount);
        headVO.setBusAccount(elsAccount);
        headVO.setAuditStatus("1".equals(headVO.getPublishAudit()) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        service.publish(headVO);
        return Result.ok(headVO);
    }

    @AutoLog("询价-删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:delete")
    @PermissionDataOpt(businessType = "enquiry", beanClass = PurchaseEnquiryHeadService.class)
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // The whole header is removed by delMain.
        service.delMain(id);
        return commonSuccessResult(4);
    }

    @AutoLog("询价-批量删除")
    @Operation(summary = "批量删除", description = "批量删除")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:deleteBatch")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Ids are split on commas without trimming: "a,b" gives ["a","b"], while "a, b" keeps the
        // leading space on "b".
        service.delBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }

    /**
     * 分页列表查询
     *
     * @param purchaseEnquiryItem
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询",description = "分页列表查询")
    @GetMapping("/itemList")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:queryById")
    public Result<?> queryItemPageList(PurchaseEnquiryItem purchaseEnquiryItem,
                                       @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                       @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                       HttpServletRequest req) {
        String headId = purchaseEnquiryItem.getHeadId();
        // The header id is required because the header's status and template are needed below.
        if(StrUtil.isBlank(headId)) {
            throw new ELSBootException("询价单ID不能为空!");
        }
        // The header is read here for its status and template fields.
        PurchaseEnquiryHead dbHead = service.getById(headId);
        // The head id filter comes from the bound entity, so only this header's lines are paged.
        QueryWrapper<PurchaseEnquiryItem> queryWrapper = QueryGenerator.initQueryWrapper(purchaseEnquiryItem, req.getParameterMap());
        Page<PurchaseEnquiryItem> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseEnquiryItem> pageList = purchaseEnquiryItemService.page(page, queryWrapper);
        List<PurchaseEnquiryItem> itemList = pageList.getRecords();
        // Cost-type translation runs only when the page has records.
        if (!CollectionUtils.isEmpty(itemList)) {
            // 翻译费用类型
            CostTranslateDictUtil.build().translatePurchase(itemList);
        }
        // Prices are masked on the current page only, and only once the header has left NEW.
        if (!EnquiryStatusEnum.NEW.getValue().equals(dbHead.getEnquiryStatus())) {
            purchaseEnquiryItemService.hideQuotePrice(dbHead, itemList);
        }

        // 返回前端的结果VO Page
        List<PurchaseEnquiryItemPageVO> pageVOS = SysUtil.copyProperties(itemList, PurchaseEnquiryItemPageVO.class);
        for (PurchaseEnquiryItemPageVO pageVO : pageVOS) {
            pageVO.setTemplateAccount(dbHead.getTemplateAccount());
            pageVO.setTemplateNumber(dbHead.getTemplateNumber());
            pageVO.setTemplateVersion(dbHead.getTemplateVersion());
            pageVO.setBusAccount(dbHead.getBusAccount());
        }

        // A new page is built with the original current, size and total, so the pagination numbers
        // stay the same while the records change type.
        IPage<PurchaseEnquiryItemPageVO> result = new Page<>(pageList.getCurrent(), pageList.getSize(), pageList.getTotal());
        result.setRecords(pageVOS);

        return Result.ok(result);
    }

    @GetMapping("/itemPage")
    @PermissionDataView(businessType = "enquiryItem")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:list")
    public Result<?> queryItemPage(PurchaseEnquiryItem purchaseEnquiryItem,
                                       @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                       @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                       HttpServletRequest req) {
        // Unlike itemList, no header id is required; the enquiryItem data-view annotation is
        // applied instead.
        QueryWrapper<PurchaseEnquiryItem> queryWrapper = QueryGenerator.initQueryWrapper(purchaseEnquiryItem, req.getParameterMap());
        Page<PurchaseEnquiryItem> page = new Page<PurchaseEnquiryItem>(pageNo, pageSize);
        IPage<PurchaseEnquiryItem> pageList = purchaseEnquiryItemService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @Operation(summary = "通过id查询详情", description = "通过id查询详情")
    @GetMapping("/queryById")
    @Enhance(enhancePoint = "enquiryDetail")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:queryById")
    @BusinessModule(module = "enquiry")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Detail loading is handed to the service; @Enhance names the enhancement point
        // enquiryDetail.
        PurchaseEnquiryHeadVO headVO = service.queryDetailById(id);
        return Result.ok(headVO);
    }

    @AutoLog(busModule = "询价管理-供应商围标探测",value = "询价管理-供应商围标探测")
    @Operation(summary = "供应商围标探测", description = "供应商围标探测")
    @GetMapping("/queryRisk")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:queryById")
    public Result<?> queryRisk(@RequestParam(name = "id") String id) {
        // Probes supplier relationships across all lines of one enquiry and stores the outcome.
        List<PurchaseEnquiryItem> purchaseBiddingItemList = purchaseEnquiryItemService.selectByMainId(id);
        // With no lines, an empty list is returned and no probe record is saved.
        if (purchaseBiddingItemList == null || purchaseBiddingItemList.size() == 0) {
            return Result.ok(new ArrayList<>());
        } else {
            // Accounts are not deduplicated, so a supplier with several lines appears several
            // times in the list sent to probeSupplier.
            List<String> toElsAccounts = Optional.ofNullable(purchaseBiddingItemList)
                    .orElseGet(Collections::emptyList)
                    .stream()
                    .filter(Objects::nonNull)
                    .map(PurchaseEnquiryItem::getToElsAccount)
                    .collect(Collectors.toList());
            // Relationship hits from the e-bidding supplier service form the start of the result
            // list.
            List<SupplierRelationFindResultVO> resultList = ebiddingSupplierService.probeSupplier(toElsAccounts);
            //多行情况需要考虑投标IP
            if (purchaseBiddingItemList.size() > 1) {
                //进行IP的相关校验
                resultList.addAll(purchaseEnquiryItemService.probeIP(purchaseBiddingItemList));
            }
            // Supplier names are deduplicated and later joined with commas into the stored record.
            List<String> supplierNameList = Optional.ofNullable(purchaseBiddingItemList)
                    .orElseGet(Collections::emptyList).stream()
                    .filter(Objects::nonNull)
                    .map(PurchaseEnquiryItem::getSupplierName)
                    .distinct()
                    .collect(Collectors.toList());
            // A new ProbeResult row is saved on every call, holding the tenant, the enquiry id as
            // relationId and the processed probe text.
            ProbeResult probeResult = new ProbeResult();
            probeResult.setId(IdWorker.getIdStr());
            probeResult.setElsAccount(TenantContext.getTenant());
            probeResult.setSupplierName(StrUtil.join(",", supplierNameList));
            probeResult.setRelationId(id);
            probeResult.setRelationModule("enquiry");
            probeResult.setProbeResult(probeResultService.processProbeResult(resultList));
            probeResult.setDeleted(CommonConstant.DEL_FLAG_0);
            probeResult.setCreateBy(SysUtil.getLoginUser().getSubAccount());
            probeResult.setCreateTime(new Date());
            probeResultService.save(probeResult);
            return Result.ok(resultList);
        }
    }

    @Operation(summary = "询价大厅头，物料查询", description = "询价大厅头，物料查询")
    @GetMapping("/queryMaterialList")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:queryById")
    public Result<?> queryMaterialList(@RequestParam(name = "headId") String headId) {
        PurchaseEnquiryHead dbHead = service.getById(headId);
        PurchaseEnquiryHeadVO headVO = new PurchaseEnquiryHeadVO();
        BeanUtils.copyProperties(dbHead, headVO);
        List<PurchaseEnquiryItem> itemList = purchaseEnquiryItemService.selectByMainId(headId);
        // 按行号去重物料行
        List<PurchaseEnquiryItem> distinctList = itemList.stream().collect(Collectors.collectingAndThen(
                Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(item -> Integer.valueOf(item.getItemNumber())))), ArrayList::new));
        headVO.setPurchaseEnquiryItemList(distinctList);
        return Result.ok(headVO);
    }

    @Operation(summary = "询价大厅常规比价查询", description = "询价大厅常规比价查询")
    @GetMapping("/queryDetailsCompare")
    @Enhance(enhancePoint = "enquiryDetailCompare")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:queryById")
    public Result<?> queryDetailsCompare(@RequestParam(name = "headId") String headId,
                                         @RequestParam(name = "itemNumber") String itemNumber) {
        PurchaseEnquiryHead dbHead = service.getById(headId);
        Assert.notNull(dbHead, I18nUtil.translate("i18n_alert_WFxMKSIqQG_3b3ce094", "数据不存在或已被删除"));
        // Only the rows of the requested item number are compared, one per supplier quote.
        List<PurchaseEnquiryItem> itemList = purchaseEnquiryItemService.selectByMainId(headId).stream()
                .filter(item -> itemNumber.equals(item.getItemNumber())).collect(Collectors.toList());
        // Prices are masked unless the header is still NEW.
        if (!EnquiryStatusEnum.NEW.getValue().equals(dbHead.getEnquiryStatus())) {
            purchaseEnquiryItemService.hideQuotePrice(dbHead, itemList);
        }
        purchaseEnquiryItemService.initCompareMsg(dbHead, itemList);
        // 获取排名
        List<PurchaseEnquiryItemVO> detailsList = SysUtil.copyProperties(itemList, PurchaseEnquiryItemVO.class);
        // Only rows with both a price and a quote time are ranked: the lowest price comes first,
        // and the earlier quote wins a tie.
        List<PurchaseEnquiryItemVO> sortList = detailsList.stream().filter(item -> item.getPrice() != null && item.getQuoteTime() != null)
                .sorted(Comparator.comparing(PurchaseEnquiryItem::getPrice).thenComparing(PurchaseEnquiryItem::getQuoteTime))
                .collect(Collectors.toList());
        // Ranks are written onto detailsList, which is then sorted by rank.
        setQuoteRank(detailsList, sortList);
        return Result.ok(detailsList);
    }

    /** 填充报价排名*/
    private void setQuoteRank(List<PurchaseEnquiryItemVO> itemList, List<PurchaseEnquiryItemVO> sortList) {
        // The rank is the 1-based position in sortList, matched to itemList by id; equal keys
        // still get distinct ranks. Example: prices A 5, B 3, C none give B rank 1, A rank 2, C
        // unranked.
        for (int i = 0; i < sortList.size(); i++) {
            for (PurchaseEnquiryItemVO item : itemList) {
                if (item.getId().equals(sortList.get(i).getId())) {
                    int rank = i + 1;
                    item.setQuoteRank(rank);
                    break;
                }
            }
        }
        // Ranked rows come first in rank order and unranked rows (null rank) go last, so the
        // example orders B, A, C.
        itemList.sort(Comparator.comparing(PurchaseEnquiryItem::getQuoteRank, Comparator.nullsLast(Integer::compareTo)));
    }

    @Operation(summary = "询价大厅阶梯比价查询", description = "询价大厅阶梯比价查询")
    @GetMapping("/queryLadderCompare")
    @Enhance(enhancePoint = "enquiryDetailCompare")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:queryById")
    public Result<?> queryLadderCompare(@RequestParam(name = "headId") String headId,
                                        @RequestParam(name = "itemNumber") String itemNumber) {
        PurchaseEnquiryHead dbHead = service.getById(headId);
        Assert.notNull(dbHead, I18nUtil.translate("i18n_alert_WFxMKSIqQG_3b3ce094", "数据不存在或已被删除"));
        List<PurchaseEnquiryItem> itemList = purchaseEnquiryItemService.selectByMainId(headId).stream()
                .filter(item -> itemNumber.equals(item.getItemNumber())).collect(Collectors.toList());
        if (!EnquiryStatusEnum.NEW.getValue().equals(dbHead.getEnquiryStatus())) {
            purchaseEnquiryItemService.hideQuotePrice(dbHead, itemList);
        }
        purchaseEnquiryItemService.initCompareMsg(dbHead, itemList);
        // For tax-including quotes the price field is "price", otherwise "netPrice". The chosen
        // name is used both as the key prefix and as the JSON field read.
        String price = QuoteTypeEnum.TAX_INCLUDING.getValue().equals(dbHead.getQuoteType()) ? "price" : "netPrice";
        // 处理阶梯列信息
        List<String> ladderJsonList = itemList.stream().filter(item -> EnquiryQuoteWayEnum.LADDER.getValue().equals(item.getQuotePriceWay()))
                .filter(item -> StrUtil.isNotBlank(item.getLadderPriceJson())).map(PurchaseEnquiryItem::getLadderPriceJson).collect(Collectors.toList());
        List<Map<String, String>> ladderColumn = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(ladderJsonList)) {
            // 取第一个ladderJson作为阶梯列
            JSONArray ladderJsonArray = JSONObject.parseArray(ladderJsonList.get(0));
            for (Object object : ladderJsonArray) {
                JSONObject ladderData = (JSONObject) object;
                Map<String, String> column = new HashMap<>();
                column.put("field", price + "-" + ladderData.getString("ladderQuantity"));
                column.put("title", ladderData.getString("ladder"));
                column.put("width", "150");
                ladderColumn.add(column);
            }
        }
        List<PurchaseEnquiryItemVO> ladderList = new ArrayList<>();
        for (PurchaseEnquiryItem item : itemList) {
            PurchaseEnquiryItemVO vo = new PurchaseEnquiryItemVO();
            BeanUtils.copyProperties(item, vo);
            // Every row gets the same column list; rows that are not ladder rows get no data map.
            vo.setLadderColumn(ladderColumn);
            if (EnquiryQuoteWayEnum.LADDER.getValue().equals(item.getQuotePriceWay()) && StrUtil.isNotBlank(item.getLadderPriceJson())) {
                JSONArray ladderJsonArray = JSONObject.parseArray(item.getLadderPriceJson());
                Map<String, String> ladderDataMap = new HashMap<>();
                for (Object object : ladderJsonArray) {
                    JSONObject ladderData = (JSONObject) object;
                    // Keys follow the same "price-ladderQuantity" pattern as the columns, so a row
                    // whose ladders differ from the first row has keys with no matching column.
                    ladderDataMap.put(price + "-" + ladderData.getString("ladderQuantity"), ladderData.getString(price));
                }
                vo.setLadderDataMap(ladderDataMap);
            }
            ladderList.add(vo);
        }
        return Result.ok(ladderList);
    }

    @Operation(summary = "询价大厅成本比价查询", description = "询价大厅成本比价查询")
    @GetMapping("/queryCostCompare")
    @Enhance(enhancePoint = "enquiryDetailCompare")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:queryById")
    public Result<?> queryCostCompare(@RequestParam(name = "headId") String headId,
                                      @RequestParam(name = "itemNumber") String itemNumber) {
        PurchaseEnquiryHead dbHead = service.getById(headId);
        Assert.notNull(dbHead, I18nUtil.translate("i18n_alert_WFxMKSIqQG_3b3ce094", "数据不存在或已被删除"));
        List<PurchaseEnquiryItem> itemList = purchaseEnquiryItemService.selectByMainId(headId).stream()
                .filter(item -> itemNumber.equals(item.getItemNumber())).collect(Collectors.toList());
        // 翻译费用类型
        CostTranslateDictUtil.build().translatePurchase(itemList);
        if (!EnquiryStatusEnum.NEW.getValue().equals(dbHead.getEnquiryStatus())) {
            purchaseEnquiryItemService.hideQuotePrice(dbHead, itemList);
        }
        purchaseEnquiryItemService.initCompareMsg(dbHead, itemList);
        // 处理成本列信息
        List<String> costFormJsonList = itemList.stream().filter(item -> EnquiryQuoteWayEnum.COST.getValue().equals(item.getQuotePriceWay()))
                .filter(item -> StrUtil.isNotBlank(item.getCostFormJson())).map(PurchaseEnquiryItem::getCostFormJson).collect(Collectors.toList());
        // When no row is cost-priced, the column list stays null for every VO.
        List<Map<String, String>> column = null;
        if (CollectionUtil.isNotEmpty(costFormJsonList)) {
            // 取第一个costFormJson的模板作为成本列
            JSONObject costJson = JSONObject.parseObject(costFormJsonList.get(0));
            column = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getColumnByNumber(
                    costJson.getString("templateNumber"), costJson.getInteger("templateVersion")
            );
        }
        List<PurchaseEnquiryItemVO> costList = new ArrayList<>();
        for (PurchaseEnquiryItem item : itemList) {
            PurchaseEnquiryItemVO vo = new PurchaseEnquiryItemVO();
            BeanUtils.copyProperties(item, vo);
            vo.setCostColumn(column);
            if (EnquiryQuoteWayEnum.COST.getValue().equals(item.getQuotePriceWay()) && StrUtil.isNotBlank(item.getCostFormJson())) {
                JSONObject costJson = JSONObject.parseObject(item.getCostFormJson());
                // A cost JSON without "groups" is treated as an empty array.
                JSONArray groups = costJson.getJSONArray("groups") == null ? new JSONArray() : costJson.getJSONArray("groups");
                Map<String, String> costDataMap = new HashMap<>();
                for (Object obj : groups) {
                    JSONObject data = (JSONObject) obj;
                    // Each group code maps to its total value; a repeated group code keeps the
                    // last value.
                    costDataMap.put(data.getString("groupCode"), data.getString("totalValue"));
                }
                vo.setCostDataMap(costDataMap);
            }
            costList.add(vo);
        }
        return Result.ok(costList);
    }

    @Operation(summary = "打包比价查询", description = "打包比价查询")
    @GetMapping("/queryPackageCompare")
    @Enhance(enhancePoint = "enquiryDetailCompare")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:queryById")
    public Result<?> queryPackageCompare(@RequestParam(name = "headId") String headId) {
        PurchaseEnquiryHead dbHead = service.getById(headId);
        Assert.notNull(dbHead, I18nUtil.translate("i18n_alert_WFxMKSIqQG_3b3ce094", "数据不存在或已被删除"));
        List<PurchaseEnquiryItem> itemList = purchaseEnquiryItemService.selectByMainId(headId);
        // Prices are always masked here, with no NEW-status check.
        purchaseEnquiryItemService.hideQuotePrice(dbHead, itemList);
        purchaseEnquiryItemService.initPackageCompareMsg(dbHead, itemList);
        // Collapses the lines to one row per supplier account; the first row of each supplier is
        // changed in place to hold the package totals.
        Map<String, PurchaseEnquiryItem> packageMap = itemList.stream().collect(Collectors.toMap(
                PurchaseEnquiryItem::getToElsAccount,
                Function.identity(),
                (oldVal, newVal) -> {
                    // 合计含税金额和净额
                    BigDecimal newTaxAmount = newVal.getTaxAmount();
                    // Amounts are summed pairwise, so tax 100 and 50 give 150. If either side
                    // lacks a tax or net amount, both totals become null and stay null for that
                    // supplier's later merges.
                    BigDecimal oldTaxAmount = oldVal.getTaxAmount();
                    if (newTaxAmount != null && oldTaxAmount != null) {
                        oldVal.setTaxAmount(oldTaxAmount.add(newTaxAmount));
                    } else {
                        oldVal.setTaxAmount(null);
                        oldVal.setNetAmount(null);
                    }
                    BigDecimal newNetAmount = newVal.getNetAmount();
                    BigDecimal oldNetAmount = oldVal.getNetAmount();
                    if (newNetAmount != null && oldNetAmount != null) {
                        oldVal.setNetAmount(oldNetAmount.add(newNetAmount));
                    } else {
                        oldVal.setTaxAmount(null);
                        oldVal.setNetAmount(null);
                    }
                    // 状态更新到最新状态
                    if (newVal.getUpdateTime().compareTo(oldVal.getUpdateTime()) > 0) {
                        oldVal.setItemStatus(newVal.getItemStatus());
                    }
                    return oldVal;
                }
        ));
        // 获取排名
        List<PurchaseEnquiryItemVO> packageList = new ArrayList<>();
        // packageMap is a HashMap, so rows arrive in no fixed order until setQuoteRank sorts them.
        for (PurchaseEnquiryItem item : packageMap.values()) {
            PurchaseEnquiryItemVO vo = new PurchaseEnquiryItemVO();
            BeanUtils.copyProperties(item, vo);
            packageList.add(vo);
        }
        // The package rank goes by total tax amount, with the earlier quote winning a tie;
        // suppliers with a null total stay unranked and go last.
        List<PurchaseEnquiryItemVO> sortList = packageList.stream().filter(item -> item.getTaxAmount() != null && item.getQuoteTime() != null)
                .sorted(Comparator.comparing(PurchaseEnquiryItem::getTaxAmount).thenComparing(PurchaseEnquiryItem::getQuoteTime))
                .collect(Collectors.toList());
        setQuoteRank(packageList, sortList);
        return Result.ok(packageList);
    }

    @Operation(summary = "结果审批数据查询", description = "结果审批数据查询")
    @GetMapping("/resultAuditQuery")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:queryById")
    public Result<?> auditQuery(@RequestParam(name = "id") String id) {
        String headId = id.contains("_") ? id.split("_")[0] : id;
        PurchaseEnquiryHead dbHead = service.getById(headId);
        PurchaseEnquiryHeadVO headVO = new PurchaseEnquiryHeadVO();
        BeanUtils.copyProperties(dbHead, headVO);
        List<PurchaseAwardOpinion> queryPurchaseAwardOpinionList;
        List<PurchaseEnquiryItem> itemList;
        List<PurchaseAttachmentDTO> attachmentList;
        List<PurchaseAwardOpinion> purchaseAwardOpinions;
        if (id.contains("_")) {
            queryPurchaseAwardOpinionList = purchaseAwardOpinionService.selectByMainId(headId);
            List<String> itemNumbers = Arrays.asList(id.split("_")[1].split(";"));
            itemList = purchaseEnquiryItemService.selectByMainId(headId).stream()
                    .filter(item -> itemNumbers.contains(item.getItemNumber())).collect(Collectors.toList());
            // Header-level attachments (empty item number) are kept along with those of the listed
            // lines.
            attachmentList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(headId).stream()
                    .filter(attachment -> StrUtil.isEmpty(attachment.getItemNumber()) || itemNumbers.contains(attachment.getItemNumber()))
                    .collect(Collectors.toList());
            // An opinion matches when its item number equals the distinct, string-sorted numbers
            // joined with commas: "20;10" and "10;20" both give "10,20", and "10;2" gives "10,2".
            List<String> itemNumberList = itemNumbers.stream().distinct().sorted().collect(Collectors.toList());
            String join = String.join(",", itemNumberList);
            purchaseAwardOpinions = queryPurchaseAwardOpinionList.stream().filter(item -> StrUtil.isNotBlank(item.getItemNumber()) && item.getItemNumber().equals(join)).collect(Collectors.toList());
        } else {
           // Without the item suffix, all opinions, lines and attachments of the header are
           // returned.
           queryPurchaseAwardOpinionList = purchaseAwardOpinionService.selectByMainId(headId);
           purchaseAwardOpinions = queryPurchaseAwardOpinionList;
           itemList = purchaseEnquiryItemService.selectByMainId(headId);
           attachmentList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(headId);
        }
        headVO.setPurchaseEnquiryItemList(itemList);
        headVO.setPurchaseAttachmentList(attachmentList);
        headVO.setPurchaseAttachmentDemandList(SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class).selectByMainId(headId));
        headVO.setPurchaseAwardOpinionList(purchaseAwardOpinions);

        return Result.ok(headVO);
    }

    @AutoLog(value = "询价-更新报价截止时间")
    @Operation(summary = "更新报价截止时间", description = "更新报价截止时间")
    @PostMapping(value = "/updateQuoteEntTime")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:updateQuoteEntTime")
    @SrmValidated
    public Result<?> updateQuoteEntTime(@RequestBody PurchaseEnquiryHeadVO headVO) {
        String headId = headVO.getId();
        Assert.hasText(headId, I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
        PurchaseEnquiryHead dbHead = service.getById(headId);
        // Only headers whose allowDelay flag is "1" may change their deadline.
        Assert.isTrue("1".equals(dbHead.getAllowDelay()), I18nUtil.translate("i18n_alert_APtFxqcryRKI_9d4cd956", "当前单据不可修改截止时间"));
        String status = dbHead.getEnquiryStatus();
        // 报价中或未报价
        boolean canDo = EnquiryStatusEnum.QUOTING.getValue().equals(status) || EnquiryStatusEnum.NO_QUOTE.getValue().equals(status);
        Assert.isTrue(canDo, I18nUtil.translate("i18n_alert_susSLsujtFnqtk_d3bccbcd", "报价中或未报价的单据才可操作"));
        Date quoteEndTime = headVO.getQuoteEndTime();
        Assert.notNull(quoteEndTime, I18nUtil.translate("i18n_alert_suyRKIxOLV_95472738", "报价截止时间不能为空"));
        // The new deadline must lie after both the current time and the stored deadline.
        Assert.isTrue(quoteEndTime.after(new Date()), I18nUtil.translate("i18n_alert_yRKIlTfUAPKI_f7e8be6b", "截止时间必须大于当前时间"));
        Assert.isTrue(quoteEndTime.after(dbHead.getQuoteEndTime()), I18nUtil.translate("i18n_alert_yRKIlTfUjyRKI_678924e2", "截止时间必须大于原截止时间"));
        service.updateQuoteEntTime(dbHead, quoteEndTime);
        return commonSuccessResult(3);
    }

    @AutoLog(value = "询价-开标")
    @Operation(summary = "开标", description = "开标")
    @PostMapping(value = "/openBid")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:openBid")
    @SrmValidated
    public Result<?> openBid(@RequestBody PurchaseEnquiryHeadVO headVO) {
        String headId = headVO.getId();
        Assert.hasText(headId, I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
        PurchaseEnquiryHead dbHead = service.getById(headId);
        // Early opening requires the header's openBidBefore flag to be "1" and the header to be
        // quoting.
        Assert.isTrue("1".equals(dbHead.getOpenBidBefore()), I18nUtil.translate("i18n_alert_APtFxqDPvB_39ac0c19", "当前单据不可提前开标"));
        Assert.isTrue(EnquiryStatusEnum.QUOTING.getValue().equals(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_susntFnqvB_972759ab", "报价中的单据才可开标"));

        String openBidWord = headVO.getOpenBidWord();
        Assert.hasText(openBidWord, I18nUtil.translate("i18n_alert_vBwoxOLV_e5606b52", "开标密码不能为空"));
        // The submitted password is encrypted and compared with the stored ciphertext, which only
        // works because the same plaintext always gives the same ciphertext.
        Assert.isTrue(dbHead.getOpenBidWord().equals(AesEncryptUtil.encrypt(openBidWord)), I18nUtil.translate("i18n_alert_vBwoNS_1dee9b8", "开标密码错误"));
        service.openBid(dbHead, false);
        return commonSuccessResult(3);
    }

    @Operation(summary = "查看开标密码", description = "查看开标密码")
    @GetMapping(value = "/viewPassword")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:viewPassword")
    public Result<?> viewPassword(@RequestParam("headId") String headId) {
        PurchaseEnquiryHead dbHead = service.getById(headId);
        String opd = dbHead.getOpenBidWord();
        if (StrUtil.isNotBlank(opd)) {
            // A stored password is decrypted. With none, a translated "no password" text is
            // returned instead, and the result is trimmed either way.
            opd = AesEncryptUtil.desEncrypt(opd);
        } else {
            opd = I18nUtil.translate("i18n_alert_SvBwo_c85bce22", "无开标密码");
        }
        return Result.ok(opd.trim());
    }

    @AutoLog(value = "询价-发布新供应商")
    @Operation(summary = "发布新供应商", description = "发布新供应商")
    @PostMapping(value = "/publishNewSupplier")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:publishNewSupplier")
    @SrmValidated
    public Result<?> publishNewSupplier(@RequestBody PurchaseEnquiryHeadVO headVO) {
        Assert.hasText(headVO.getId(), I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
        // The current time is compared with the quoteEndTime in the request body, not the stored
        // one.
        Assert.isTrue(new Date().before(headVO.getQuoteEndTime()), I18nUtil.translate("i18n__APKIfUsuyRKIxqhxVjRdX_69b67cca", "当前时间大于报价截止时间, 不可发布新的供应商"));
        PurchaseEnquiryHead dbHead = service.getById(headVO.getId());
        // Refused only when the flag is exactly "0"; a null flag passes.
        Assert.isTrue(!"0".equals(dbHead.getPublishNewSupplier()), I18nUtil.translate("i18n_alert_APtFxqhxVRdX_dac5ea44", "当前单据不可发布新供应商"));
        // Taken together with the status check below, which allows QUOTING or BARGAIN, only a
        // QUOTING header whose bid is not opened can pass.
        Assert.isTrue(!"1".equals(dbHead.getOpenBidStatus()) &&
                !EnquiryStatusEnum.BARGAIN.getValue().equals(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_IDPvBxqhxVjRdX_a1099bfb", "已提前开标, 不可发布新的供应商"));
        List<String> status = Arrays.asList(EnquiryStatusEnum.QUOTING.getValue(), EnquiryStatusEnum.BARGAIN.getValue());
        Assert.isTrue(status.contains(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_RjsusSIusntFnqhxVRdX_88c41b44", "只有报价中或议价中的单据才可发布新供应商"));
        List<EnquirySupplierList> chooseSupplierList = headVO.getEnquirySupplierListList();
        // At least one chosen supplier is required.
        Assert.notEmpty(chooseSupplierList, I18nUtil.translate("i18n_alert_SvBwo_c85bce22","请选择需要发布的供应商"));
        service.publishNewSupplier(dbHead, chooseSupplierList);
        return commonSuccessResult(3);
    }

    @AutoLog(value = "询价-一键授标")
    @Operation(summary = "一键授标", description = "一键授标")
    @GetMapping(value = "/oneAward")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:accept")
    public Result<?> oneAward(@RequestParam("headId") String headId,
                              @RequestParam("optType") String optType) {
        PurchaseEnquiryHead dbHead = service.getById(headId);
        // Every status except QUOTING passes this check.
        Assert.isTrue(!EnquiryStatusEnum.QUOTING.getValue().equals(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_suLyRWxqtk_598b4d4d", "报价未截止，不可操作"));
        service.oneAward(dbHead, optType);
        return commonSuccessResult(3);
    }

    @AutoLog(value = "询价-接受")
    @Operation(summary = "接受", description = "接受")
    @PostMapping(value = "/accept")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:accept")
    @SrmValidated
    public Result<?> accept(@RequestBody PurchaseEnquiryHeadVO headVO) {
        // Accept needs a header id and at least one line; which lines are accepted is decided by
        // the service.
        Assert.hasText(headVO.getId(), I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
        Assert.notEmpty(headVO.getPurchaseEnquiryItemList(), I18nUtil.translate("i18n_alert_tkjWFcxOLV_5c4c7b49", "操作的数据行不能为空"));
        service.accept(headVO);
        return commonSuccessResult(3);
    }

    @AutoLog(value = "询价-全部物料接受")
    @Operation(summary = "全部物料接受", description = "全部物料接受")
    @PostMapping(value = "/allAccept")
    @SrmValidated
    public Result<?> allAccept(@RequestBody PurchaseEnquiryHeadVO headVO) {
        // Same input rules as accept; the service accepts all materials.
        Assert.hasText(headVO.getId(), I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
        Assert.notEmpty(headVO.getPurchaseEnquiryItemList(), I18nUtil.translate("i18n_alert_tkjWFcxOLV_5c4c7b49", "操作的数据行不能为空"));
        service.allAccept(headVO);
        return commonSuccessResult(3);
    }

    @AutoLog(value = "询价-全部物料拒绝")
    @Operation(summary = "全部物料拒绝", description = "全部物料拒绝")
    @PostMapping(value = "/allReject")
    @SrmValidated
    public Result<?> allReject(@RequestBody PurchaseEnquiryHeadVO headVO) {
        // Same input rules as accept; the service rejects all materials.
        Assert.hasText(headVO.getId(), I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
        Assert.notEmpty(headVO.getPurchaseEnquiryItemList(), I18nUtil.translate("i18n_alert_tkjWFcxOLV_5c4c7b49", "操作的数据行不能为空"));
        service.allReject(headVO);
        return commonSuccessResult(3);
    }

    @AutoLog(value = "询价-余行全部拒绝")
    @Operation(summary = "余行全部拒绝", description = "余行全部拒绝")
    @PostMapping(value = "/partReject")
    @SrmValidated
    public Result<?> partReject(@RequestBody PurchaseEnquiryHeadVO headVO) {
        // Same input rules; the service rejects the remaining lines.
        Assert.hasText(headVO.getId(), I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
        Assert.notEmpty(headVO.getPurchaseEnquiryItemList(), I18nUtil.translate("i18n_alert_tkjWFcxOLV_5c4c7b49", "操作的数据行不能为空"));
        service.partReject(headVO);
        return commonSuccessResult(3);
    }

    @AutoLog(value = "询价-拒绝")
    @Operation(summary = "拒绝", description = "拒绝")
    @PostMapping(value = "/reject")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:reject")
    @SrmValidated
    public Result<?> reject(@RequestBody PurchaseEnquiryHeadVO headVO) {
        // Same input rules as accept, for rejection.
        Assert.hasText(headVO.getId(), I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
        Assert.notEmpty(headVO.getPurchaseEnquiryItemList(), I18nUtil.translate("i18n_alert_tkjWFcxOLV_5c4c7b49", "操作的数据行不能为空"));
        service.reject(headVO);
        return commonSuccessResult(3);
    }

    @AutoLog(value = "询价-撤销")
    @Operation(summary = "撤销", description = "撤销")
    @PostMapping(value = "/revoke")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:revoke")
    @SrmValidated
    public Result<?> revoke(@RequestBody PurchaseEnquiryHeadVO headVO) {
        Assert.hasText(headVO.getId(), I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
        List<PurchaseEnquiryItem> itemList = headVO.getPurchaseEnquiryItemList();
        Assert.notEmpty(itemList, I18nUtil.translate("i18n_alert_tkjWFcxOLV_5c4c7b49", "操作的数据行不能为空"));
        // One submitted line with AUDIT_DOING (judged by the audit status in the request body)
        // rejects the whole revoke.
        itemList.forEach(item -> Assert.isTrue(!AuditStatusEnum.AUDIT_DOING.getValue().equals(item.getAuditStatus()), I18nUtil.translate("i18n_alert_UzsnxqIqM_1f6940e", "审批中的不可以撤回")));
        service.revoke(headVO);
        return commonSuccessResult(3);
    }

    @AutoLog(value = "询价-重报价")
    @Operation(summary = "重报价", description = "重报价")
    @PostMapping(value = "/reQuote")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:reQuote")
    @SrmValidated
    public Result<?> reQuote(@RequestBody PurchaseEnquiryHeadVO headVO) {
        Assert.hasText(headVO.getId(), I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
        // A new quote deadline is required; the service reopens quoting with it.
        Assert.notNull(headVO.getQuoteEndTime(), I18nUtil.translate("i18n_alert_VsuyRKIxOLV_2d0830e8", "新报价截止时间不能为空"));
        service.reQuote(headVO);
        return commonSuccessResult(3);
    }

    @AutoLog(value = "询价-提交定价")
    @Operation(summary = "提交定价", description = "提交定价")
    @PostMapping(value = "/submitPriced")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:submitPriced")
    @SrmValidated
    public Result<?> submitPriced(@RequestBody PurchaseAwardOpinionVO awardOpinionVO) {
        // Only the header id is checked here; the award opinion content is handled by the service.
        Assert.hasText(awardOpinionVO.getHeadId(), I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
        service.submitPriced(awardOpinionVO);
        return commonSuccessResult(2);
    }

    @Operation(summary = "重报价供应商查询", description = "重报价供应商查询")
    @GetMapping(value = "/reQuoteSupplierList")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:list")
    public Result<?> reQuoteSupplierList(EnquirySupplierList supplier,
                                         @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                         @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                         HttpServletRequest req) {
        // Plain paging of invited suppliers, with filters from the bound entity and the request
        // parameters.
        QueryWrapper<EnquirySupplierList> queryWrapper = QueryGenerator.initQueryWrapper(supplier, req.getParameterMap());
        Page<EnquirySupplierList> page = new Page<>(pageNo, pageSize);
        IPage<EnquirySupplierList> pageList = enquirySupplierListService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @Operation(summary = "重报价物料行查询", description = "重报价物料行查询")
    @GetMapping(value = "/reQuoteMaterialList")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:list")
    public Result<?> reQuoteMaterialList(PurchaseEnquiryItem item,
                                         @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                         @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                         HttpServletRequest req) {
        QueryWrapper<PurchaseEnquiryItem> queryWrapper = QueryGenerator.initQueryWrapper(item, req.getParameterMap());
        // DISTINCT over the material columns returns one row per distinct material line instead of
        // one per supplier quote.
        queryWrapper.select("DISTINCT item_number,material_number,material_name,material_desc,material_spec,purchase_cycle");
        Page<PurchaseEnquiryItem> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseEnquiryItem> pageList = purchaseEnquiryItemService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @AutoLog(value = "询价-作废")
    @Operation(summary = "作废", description = "作废")
    @GetMapping(value = "/cancel")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:cancel")
    @PermissionDataOpt(businessType = "enquiry", beanClass = PurchaseEnquiryHeadService.class)
    public Result<?> cancel(@RequestParam(name = "headId") String headId) {
        PurchaseEnquiryHead dbHead = service.getById(headId);
        // Cancel is allowed only for quoting, bargaining or no-quote headers, and not while the
        // result audit is in progress.
        List<String> status = Arrays.asList(EnquiryStatusEnum.QUOTING.getValue(), EnquiryStatusEnum.BARGAIN.getValue(), EnquiryStatusEnum.NO_QUOTE.getValue());
        Assert.isTrue(status.contains(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_zELsusWIusWLsujtFnqtk_4ac70cc4", "状态为报价中、议价中、未报价的单据才可操作"));
        Assert.isTrue(!dbHead.getResultAuditStatus().equals(AuditStatusEnum.AUDIT_DOING.getValue()), I18nUtil.translate("i18n_alert_yRUzzELUzsxqIuA_24b84420", "结果审批状态为审批中不可以废弃"));
        service.cancel(dbHead);
        return commonSuccessResult(3);
    }

    @AutoLog(value = "询价-悔标")
    @Operation(summary = "悔标", description = "悔标")
    @PostMapping(value = "/regret")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:regret")
    @SrmValidated
    public Result<?> regret(@RequestBody PurchaseEnquiryHeadVO headVO) {
        // Regret flag, regret way and header id are all required; the service's message is
        // returned as is.
        Assert.hasText(headVO.getRegretFlag(), I18nUtil.translate("i18n_alert_MBBKxOLV_d46458e2", "悔标标识不能为空"));
        Assert.hasText(headVO.getRegretWay(), I18nUtil.translate("i18n_alert_MBCKxOLV_6f7c2139", "悔标方式不能为空"));
        Assert.hasText(headVO.getId(), I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
        String message = service.regret(headVO);
        return Result.ok(message);
    }

    @AutoLog(value = "询价-生成价格信息记录")
    @Operation(summary = "生成价格信息记录", description = "生成价格信息记录")
    @PostMapping(value = "/generatePriceRecord")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:generatePriceRecord")
    @SrmValidated
    public Result<?> generatePriceRecord(@RequestBody PurchaseEnquiryHeadVO headVO) {
        String headId = headVO.getId();
        Assert.hasText(headId, I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
        Assert.notEmpty(headVO.getPurchaseEnquiryItemList(), I18nUtil.translate("i18n_alert_tkjcVHxOLV_d797fb35", "操作的行信息不能为空"));
        PurchaseEnquiryHead dbHead = service.getById(headId);
        Assert.notNull(dbHead, I18nUtil.translate("i18n_alert_WFxMKSIqQG_3b3ce094", "数据不存在或已被删除"));
        // Price records are generated only for priced or regretted headers.
        List<String> status = Lists.newArrayList(EnquiryStatusEnum.PRICED.getValue(), EnquiryStatusEnum.REGRET.getValue());
        Assert.isTrue(status.contains(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_IIuSIMBntFnqtk_976a60d0", "已定价或已悔标的单据才可操作"));
        // NOT is rejected and then MANUAL is required, so only the manual way passes; the two
        // checks differ only in the message shown.
        Assert.isTrue(!PriceCreateWayEnum.NOT.getValue().equals(dbHead.getPriceCreateWay()), I18nUtil.translate("i18n_alert_umbLCKLxbLWxTbLumtH_ae13c26a", "价格生成方式为不生成，不需生成价格记录"));
        Assert.isTrue(PriceCreateWayEnum.MANUAL.getValue().equals(dbHead.getPriceCreateWay()), I18nUtil.translate("i18n_alert_umbLCKLJObLWxTlObL_6649b670", "价格生成方式为自动生成，不需手动生成"));
        // The submitted rows supply only item numbers; statuses and material numbers are read from
        // the stored lines.
        List<String> itemNumberList = headVO.getPurchaseEnquiryItemList().stream().map(PurchaseEnquiryItem::getItemNumber).distinct().collect(Collectors.toList());
        List<PurchaseEnquiryItem> itemList = purchaseEnquiryItemService.selectByMainId(headId);
        List<PurchaseEnquiryItem> webAcceptList = itemList.stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus()))
                .filter(item -> itemNumberList.contains(item.getItemNumber())).collect(Collectors.toList());
        // At least one stored accepted line must match the submitted item numbers.
        Assert.notEmpty(webAcceptList, I18nUtil.translate("i18n_alert_yljhucnObLumtH_4dccee90", "接受的询价行才能生成价格记录"));
        // Every line is checked before anything is generated, so one failing line rejects the
        // whole request.
        webAcceptList.forEach(item -> {
            Assert.hasText(item.getMaterialNumber(), I18nUtil.translate("i18n_alert_SLyxObLumtHWVxVSLAy_c134b965", "无料号不能生成价格记录，请补充物料编号"));
            // Unless the result audit flag is "0" (null included), each line's audit must be
            // finished.
            if (!"0".equals(dbHead.getResultAudit())) {
                Assert.isTrue(AuditStatusEnum.AUDIT_FINISH.getValue().equals(item.getAuditStatus()), I18nUtil.translate("i18n_alert_UzeRSnqbLumVHtH_419f1354", "审批通过后才可生成价格信息记录"));
            }
            // Lines with sendStatus "1" already have a price record and block a repeat.
            Assert.isTrue(!"1".equals(item.getSendStatus()), I18nUtil.translate("i18n_alert_SLWWWWWWWWIbLRVHtHWxqVBbL_d8148f82",
                    "物料：" + item.getMaterialName() + "，已生成过信息记录，不可重复生成", new String[]{item.getMaterialName()}));
        });
        service.generatePriceRecord(dbHead, webAcceptList);
        return commonSuccessResult(3);
    }

    @AutoLog(value = "询价-导出比价报表")
    @Operation(summary = "导出比价报表", description = "导出比价报表")
    @GetMapping("/exportBargain")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:queryById")
    public void exportBargain(HttpServletRequest request, HttpServletResponse response) {
        // The header id is read straight from the request parameter; the report is written to the
        // response by the item service.
        String headId = request.getParameter("headId");
        Assert.hasText(headId, I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
        PurchaseEnquiryHead dbHead = service.getById(headId);
        purchaseEnquiryItemService.exportCompare(dbHead, response);
    }

    @AutoLog(value = "询价-定价通知")
    @Operation(summary = "定价通知", description = "定价通知")
    @GetMapping(value = "/pricingNotice")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:queryById")
    public Result<?> pricingNotice(@RequestParam("headId") String headId, @RequestParam("pricingNotice") String pricingNotice) {
        // Stores the notice text for the header through the service.
        service.pricingNotice(headId, pricingNotice);
        return commonSuccessResult(3);
    }

    @Operation(summary = "询价供应商查询", description = "询价供应商查询")
    @GetMapping(value = "/querySupplier")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:queryById")
    public Result<?> querySupplier(@RequestParam("headId") String headId) {
        // Returns all invited suppliers of the header without paging.
        List<EnquirySupplierList> supplierList = enquirySupplierListService.selectByMainId(headId);
        return Result.ok(supplierList);
    }

    /**
     * 导出excel
     *
     * @param request
     * @param object
     * @return
     */
    @PostMapping(value = "/exportXls")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:export")
    @PermissionDataView(businessType = "enquiry")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // Export runs through the base controller with the enquiry header export implementation
        // class.
        return super.exportXls(request, object, PurchaseEnquiryHeadExportServiceImpl.class);
    }

    @AutoLog("询价-提交核价")
    @Operation(summary = "提交核价", description = "提交核价")
    @PostMapping(value = "/submitEvaluationPrice")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:submitEvaluationPrice")
    @SrmValidated
    public Result<?> submitEvaluationPrice(@RequestBody PurchaseEnquiryHeadVO headVO) {
        // The submitted header is passed on unchecked and echoed back after evaluation.
        service.submitEvaluationPrice(headVO);
        return Result.ok(headVO);
    }

    @AutoLog(value = "询价-打印")
    @Operation(summary = "打印", description = "打印")
    @GetMapping(value = "/print")
    public Result<?> print(@RequestParam("id") String id) {
        // The print view is assembled by the service from the header id.
        PurchaseEnquiryPrintVO printVO = service.print(id);
        return Result.ok(printVO);
    }

    @AutoLog(value = "询价-校验相同物料相同工厂")
    @Operation(summary = "询价-校验相同物料相同工厂", description = "询价-校验相同物料相同工厂")
    @PostMapping(value = "/checkEnquirySameMaterial")
    public Result<?> print(@RequestBody List<PurchaseEnquiryItem> itemList) {
        // This overload of print is mapped to /checkEnquirySameMaterial and only runs the
        // same-material check; any failure surfaces from the service.
        service.checkEnquirySameMaterial(itemList);
        return Result.ok();
    }

    @GetMapping("/inquiryStatistics")
    public Result<?> inquiryStatistics(HttpServletRequest req) {
        // Both months are formatted as yyyy-MM. Calendar.add rolls over the year, so January gives
        // December of the previous year.
        Calendar calendar = Calendar.getInstance();
        String thisMonth = DateUtil.format(calendar.getTime(), "yyyy-MM");
        // 上月
        calendar.add(Calendar.MONTH, -1);
        String lastMonth = DateUtil.format(calendar.getTime(), "yyyy-MM");
        // 寻源单数
        List<PurchaseEnquiryHead> lastEnquiryHeadList = service.lambdaQuery().apply("TO_CHAR(create_time, 'YYYY-MM') = {0}", lastMonth).list();
        List<PurchaseEnquiryHead> enquiryHeadList = service.lambdaQuery().apply("TO_CHAR(create_time, 'YYYY-MM') = {0}", thisMonth).list();
        List<PurchaseEbiddingHead> lastEbiddingHeadList = ebiddingHeadService.lambdaQuery().apply("TO_CHAR(create_time, 'YYYY-MM') = {0}", lastMonth).list();
        List<PurchaseEbiddingHead> ebiddingHeadList = ebiddingHeadService.lambdaQuery().apply("TO_CHAR(create_time, 'YYYY-MM') = {0}", thisMonth).list();
        List<PurchaseBiddingHead> lastBiddingHeadList = biddingHeadService.lambdaQuery().apply("TO_CHAR(create_time, 'YYYY-MM') = {0}", lastMonth).list();
        List<PurchaseBiddingHead> biddingHeadList = biddingHeadService.lambdaQuery().apply("TO_CHAR(create_time, 'YYYY-MM') = {0}", thisMonth).list();
        // 上月单数
        int lastMonthCount = lastEnquiryHeadList.size() + lastEbiddingHeadList.size() + lastBiddingHeadList.size();
        // 本月单数
        int thisMonthCount = enquiryHeadList.size() + ebiddingHeadList.size() + biddingHeadList.size();
        // 上月总耗时
        long lastEnquiryTime = lastEnquiryHeadList.stream().map(item -> DateUtil.betweenDay(item.getCreateTime(), item.getUpdateTime(), false)).collect(Collectors.summarizingLong(Long::longValue)).getSum();
        long lastEbiddingTime = lastEbiddingHeadList.stream().map(item -> DateUtil.betweenDay(item.getCreateTime(), item.getUpdateTime(), false)).collect(Collectors.summarizingLong(Long::longValue)).getSum();
        long lastBiddingTime = lastBiddingHeadList.stream().map(item -> DateUtil.betweenDay(item.getCreateTime(), item.getUpdateTime(), false)).collect(Collectors.summarizingLong(Long::longValue)).getSum();
        long lastMonthTime = lastEnquiryTime + lastEbiddingTime + lastBiddingTime;
        // 本月总耗时
        long enquiryTime = enquiryHeadList.stream().map(item -> DateUtil.betweenDay(item.getCreateTime(), item.getUpdateTime(), false)).collect(Collectors.summarizingLong(Long::longValue)).getSum();
        long ebiddingTime = ebiddingHeadList.stream().map(item -> DateUtil.betweenDay(item.getCreateTime(), item.getUpdateTime(), false)).collect(Collectors.summarizingLong(Long::longValue)).getSum();
        long biddingTime = biddingHeadList.stream().map(item -> DateUtil.betweenDay(item.getCreateTime(), item.getUpdateTime(), false)).collect(Collectors.summarizingLong(Long::longValue)).getSum();
        long thisMonthTime = enquiryTime + ebiddingTime + biddingTime;

        List<CountDTO> result = new ArrayList<>();
        result.add(new CountDTO(I18nUtil.translate("i18n_alert_XZhjtW_26ff0ae", "上月寻源单数"), "quantity", null, lastMonthCount, "", ""));
        // The summed days are cast to int for CountDTO.
        result.add(new CountDTO(I18nUtil.translate("i18n_alert_XZhjyK_2755cb2", "上月寻源耗时"), "time", null, (int)lastMonthTime, "", ""));
        result.add(new CountDTO(I18nUtil.translate("i18n_alert_vZhjtW_e59c3ccc", "本月寻源单数"), "quantity", null, thisMonthCount, "", ""));
        result.add(new CountDTO(I18nUtil.translate("i18n_alert_vZhjyK_e5a1a8d0", "本月寻源耗时"), "time", null, (int)thisMonthTime, "", ""));

        return Result.ok(result);
    }

    @Operation(summary = "报价临期", description = "报价临期")
    @GetMapping(value = "/offerComingOfAge")
    public Result<?> offerComingOfAge(PurchaseEnquiryHead purchaseEnquiryHead,
                                      @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                      @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                      HttpServletRequest req) {
        // The cutoff is two days from now. The bound header, paging filters and request are not
        // used beyond pageNo and pageSize.
        Calendar calendar = Calendar.getInstance(); // 当前日期
        calendar.add(Calendar.DAY_OF_MONTH, +2);
        Date date = calendar.getTime();
        Page<PurchaseImminentSourcingOrder> page = new Page<>(pageNo, pageSize);
        // The board service fills the given page in place, and that same page is returned.
        inquiryBoardService.offerComingOfAge(page, "", date);
        return Result.ok(page);
    }

    @Operation(summary = "临期", description = "临期")
    @GetMapping(value = "/comingOfAge")
    public Result<?> comingOfAge(PurchaseEnquiryHead purchaseEnquiryHead,
                                      @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                      @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                      HttpServletRequest req) {
        // Same two-day cutoff as offerComingOfAge, passed to the board service's comingOfAge
        // query.
        Calendar calendar = Calendar.getInstance(); // 当前日期
        calendar.add(Calendar.DAY_OF_MONTH, +2);
        Date date = calendar.getTime();
        Page<PurchaseImminentSourcingOrder> page = new Page<>(pageNo, pageSize);
        // The page object is filled by the service and returned as is.
        inquiryBoardService.comingOfAge(page, "", date);
        return Result.ok(page);
    }

}
