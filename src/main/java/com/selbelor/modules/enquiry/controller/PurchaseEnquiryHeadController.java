/*
 * Serves the purchase enquiry endpoints: list and tab counts, turning request-pool lines into a
 * new enquiry, create, edit, copy, publish, delete, the award flows (accept, reject, revoke,
 * requote, regret, pricing), price-comparison views, supplier risk probing and sourcing dashboard
 * figures. Most handlers first check input and stored state with Spring Assert, which throws with
 * a translated message, and then hand off to PurchaseEnquiryHeadService or
 * PurchaseEnquiryItemService. The controller itself mostly reshapes data for views. The comparison
 * endpoints share one sequence: load the head, keep the item rows for one item number, hide quoted
 * prices unless the head is still NEW, call initCompareMsg, then build VOs. Several queries are
 * scoped to the current tenant through TenantContext.getTenant().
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
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.encryption.AesEncryptUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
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
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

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

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.authz.annotation.Logical;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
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
 * @Description: 采购询价头
 */
@RestController
@RequestMapping("/enquiry/purchaseEnquiryHead")
@Api(tags="采购询价头")
@BusinessModule(module = "enquiry")
public class PurchaseEnquiryHeadController extends BaseController<PurchaseEnquiryHead, PurchaseEnquiryHeadService> {

    private static final Logger log = LoggerFactory.getLogger(PurchaseEnquiryHeadController.class);
    /**
     * Item-level service: pages, row selection by head id, price hiding, comparison setup, IP
     * probing and export.
     */
    @Autowired
    private PurchaseEnquiryItemService purchaseEnquiryItemService;

    /**
     * Reads the supplier rows attached to an enquiry head, for detail, copy and requote pages.
     */
    @Autowired
    private EnquirySupplierListService enquirySupplierListService;

    /**
     * Award opinions are read per head id; auditQuery can narrow them further to one group of item
     * numbers.
     */
    @Autowired
    private PurchaseAwardOpinionService purchaseAwardOpinionService;
    
    /**
     * Sourcing-config validator, called before request-pool conversion and before publishing.
     */
    @Autowired
    private SearSourMaterValidService validService;

    /**
     * Remote base service, used here for dictionary items, attachments, attachment demands,
     * initial-table snapshots and cost-template columns.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * queryRisk uses it to look for relations between the suppliers quoted on one enquiry.
     */
    @Autowired
    private PurchaseEbiddingSupplierService ebiddingSupplierService;

    /**
     * Reloads the selected request lines from the database and merges them before they become
     * enquiry items.
     */
    @Autowired
    private PurchaseRequestItemService purchaseRequestItemService;

    /**
     * Checks the status of the client-sent request lines before any conversion work starts.
     */
    @Autowired
    private RequestItemUtils requestItemUtils;

    /**
     * Stores and lists the risk-probe records that queryRisk writes and queryById reads back.
     */
    @Autowired
    private ProbeResultService probeResultService;

    /**
     * Supplies the near-deadline pages for offerComingOfAge and comingOfAge.
     */
    @Autowired
    private InquiryBoardService inquiryBoardService;

    /**
     * Private and used only by inquiryStatistics, to count e-bidding heads by creation month.
     */
    @Resource
    private PurchaseEbiddingHeadService ebiddingHeadService;

    /**
     * Private and used only by inquiryStatistics, to count bidding heads by creation month.
     */
    @Resource
    private PurchaseBiddingHeadService biddingHeadService;



	/**
	 * 分页列表查询
	 *
	 * @param purchaseEnquiryHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@PermissionDataView(businessType = "enquiry")
	@RequiresPermissions("enquiry#purchaseEnquiryHead:list")
	public Result<?> queryPageList(PurchaseEnquiryHead purchaseEnquiryHead,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Conditions come from both the bound entity fields and the raw request parameter map, so
		// extra query-string filters also take effect.
		QueryWrapper<PurchaseEnquiryHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseEnquiryHead, req.getParameterMap());
		// pageNo is 1-based and defaults to 1; pageSize defaults to 10.
		Page<PurchaseEnquiryHead> page = new Page<>(pageNo, pageSize);
		IPage<PurchaseEnquiryHead> pageList = service.page(page, queryWrapper);
		return Result.ok(pageList);
	}

    /**
     * 列表页页签数量查询
     *
     * @param purchaseEnquiryHead
     * @param req
     * @return
     */
    @ApiOperation(value="列表页页签数量查询", notes="列表页页签数量查询")
    @GetMapping(value = "/count")
    @PermissionDataView(businessType = "enquiry")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:list")
    public Result<?> queryTabsCount(PurchaseEnquiryHead purchaseEnquiryHead, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<PurchaseEnquiryHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseEnquiryHead, req.getParameterMap());
        // The count is aliased to participate_quantity so that each grouped row's total lands in
        // the entity's participateQuantity field and can be read back through the entity.
        queryWrapper.select("enquiry_status","count(0) as participate_quantity");
        queryWrapper.groupBy("enquiry_status");
        List<PurchaseEnquiryHead> list = service.list(queryWrapper);
        // groupBy yields one row per status, so toMap never meets a duplicate key here.
        Map<String,Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseEnquiryHead::getEnquiryStatus,PurchaseEnquiryHead::getParticipateQuantity));
        // The "all" total adds up every status group, including statuses that get no tab of their
        // own. For example, groups {"0":3,"1":2,"5":4} give all = 9, while only the listed
        // statuses appear as tabs.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // The "all" tab carries a null status value, so choosing it applies no status filter.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"),"enquiryStatus",null,all));

        // Tab labels and their order follow the tenant's srmEnquiryStatus dictionary, not the
        // order of the array below.
        List<DictDTO> srmContractStatus = invokeBaseRpcService.queryDictItemsByCode("srmEnquiryStatus", TenantContext.getTenant());
        // Only dictionary entries whose value is in this fixed list become tabs.
        String [] statuses = {"0","1","7","9","3","10","11","14"};
        List<String> statusList = Arrays.asList(statuses);
        for (DictDTO status : srmContractStatus){
            if (statusList.contains(status.getValue())){
                // A listed status with no rows still shows, with a count of 0.
                Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
                result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(),status.getText()),"enquiryStatus",status.getValue(),total));
            }
        }

        return Result.ok(result);
    }


    /**
     * 合同查询询价数据
     *
     * @param item
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value="合同查询询价数据", notes="合同查询询价数据")
    @GetMapping(value = "/contractQueryEnquiry")
    @PermissionDataView(businessType = "enquiry")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:list")
    public Result<?> contractQueryEnquiry(PurchaseEnquiryItem item,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        QueryWrapper<PurchaseEnquiryItem> queryWrapper = QueryGenerator.initQueryWrapper(item, req.getParameterMap());
        // Only rows whose item status is ACCEPT or PRICED can back a contract.
        queryWrapper.lambda().in(PurchaseEnquiryItem::getItemStatus, EnquiryStatusEnum.ACCEPT.getValue(),EnquiryStatusEnum.PRICED.getValue());
        // Audit must be finished or not required, so rows still under approval stay out of the
        // contract picker.
        queryWrapper.lambda().in(PurchaseEnquiryItem::getAuditStatus,AuditStatusEnum.AUDIT_FINISH.getValue(),AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        // Newest rows come first.
        queryWrapper.lambda().orderByDesc(PurchaseEnquiryItem::getCreateTime);
        Page<PurchaseEnquiryItem> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseEnquiryItem> pageList = purchaseEnquiryItemService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 订单查询询价数据
     *
     * @param item
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value="订单查询询价数据", notes="订单查询询价数据")
    @GetMapping(value = "/orderQueryEnquiryByDesc")
    @PermissionDataView(businessType = "enquiry")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:list")
    public Result<?> orderQueryEnquiryByDesc(PurchaseEnquiryItem item,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        QueryWrapper<PurchaseEnquiryItem> queryWrapper = QueryGenerator.initQueryWrapper(item, req.getParameterMap());
        queryWrapper.lambda().in(PurchaseEnquiryItem::getItemStatus, EnquiryStatusEnum.ACCEPT.getValue(),EnquiryStatusEnum.PRICED.getValue());
        // Rows must match the caller's material description exactly.
        queryWrapper.lambda().eq(PurchaseEnquiryItem::getMaterialDesc,item.getMaterialDesc());
        // Nested and-block: the material number must be null or an empty string, so only rows
        // without a material code match the description.
        queryWrapper.lambda().and(
                qw -> {
                    qw.isNull(PurchaseEnquiryItem::getMaterialNumber).or(
                            qw1 -> {
                                qw1.eq(PurchaseEnquiryItem::getMaterialNumber,"");
                            }
                    );
                }
        );

        Page<PurchaseEnquiryItem> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseEnquiryItem> pageList = purchaseEnquiryItemService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 供应商画像查询询价
     *
     * @param toElsAccount
     * @return
     */
    @ApiOperation(value="供应商画像查询询价", notes="供应商画像查询询价")
    @GetMapping(value = "/supplierPortraitCount")
    @RequiresPermissions(value={"enquiry#purchaseEnquiryHead:queryById",
            "supplier_master_data#supplierMasterData:picImage",
            "supplier_master_data#supplierMasterData:list",
            "supplier_master_data#supplierMasterData:supplierPicImage"},logical = Logical.OR)
    public Result<?> supplierPortraitCount(@RequestParam(name="toElsAccount") String toElsAccount) {
        LambdaQueryWrapper<PurchaseEnquiryItem> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(PurchaseEnquiryItem::getToElsAccount, toElsAccount);
        queryWrapper.eq(PurchaseEnquiryItem::getElsAccount, TenantContext.getTenant());
        // Pulls every item row this supplier has under the current tenant; the two figures below
        // are counted in memory.
        List<PurchaseEnquiryItem> allList = purchaseEnquiryItemService.list(queryWrapper);
        //参与数量
        long participationCount = allList.stream().map(PurchaseEnquiryItem::getHeadId).distinct().count();
        //接受数量
        long biddingWinCount = allList.stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus()))
                .map(PurchaseEnquiryItem::getHeadId).distinct().count();

        Map<String, Long> returnMap = new HashMap<>();
        returnMap.put("participationCount", participationCount);
        returnMap.put("biddingWinCount", biddingWinCount);
        return Result.ok(returnMap);
    }

    
    /**
     * 生成合同
     *
     * @param headVO
     * @return
     */
    @AutoLog("采购询价-转合同")
    @ApiOperation(value="生成合同", notes="生成合同")
    @PostMapping(value = "/generateContract")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:generateContract")
    public Result<?> generateContract(@RequestBody PurchaseEnquiryHeadVO headVO) {
        // A template number is required before the service is asked to build contracts.
        Assert.isTrue(StringUtils.isNotBlank(headVO.getTemplateNumber()), I18nUtil.translate("i18n_alert_ViFvKneIr_c1af30e5","请选择范式合同模板"));
        List<PurchaseContractHeadDTO> strings = service.generateContract(headVO);
        // Exactly one contract returns the DTO list itself. An empty list falls through to the
        // message branch and reports a count of 0 with no numbers.
        if (!strings.isEmpty() && strings.size() == 1){
            return Result.ok(strings);
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (PurchaseContractHeadDTO s : strings) {
            // Each contract number is appended with a leading space, giving for example " C1 C2"
            // after the translated count message.
            stringBuffer=stringBuffer.append(" "+s.getContractNumber());
        }
        return Result.ok(I18nUtil.translate("i18n_alert_bLneLRLRbLnetW0tyzqL_dd17f85e","生成合同成功,成功生成合同单数:${0},单号分别为:",String.valueOf(strings.size())) + stringBuffer);
    }

    /**
     * 供应商画像查询询价-列表跳转
     *
     * @param toElsAccount
     * @param type
     * @return
     */
    @ApiOperation(value="供应商画像查询询价-列表跳转", notes="供应商画像查询询价-列表跳转")
    @GetMapping(value = "/supplierPortraiTotList")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:queryById")
    public Result<?> supplierPortraiTotList(@RequestParam(name="toElsAccount") String toElsAccount,
            @RequestParam(name = "type") String type) {
        LambdaQueryWrapper<PurchaseEnquiryItem> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(PurchaseEnquiryItem::getToElsAccount, toElsAccount);
        queryWrapper.eq(PurchaseEnquiryItem::getElsAccount, TenantContext.getTenant());
        // A type of "1" adds the ACCEPT filter; any other type lists every enquiry the supplier
        // took part in.
        queryWrapper.eq("1".equals(type), PurchaseEnquiryItem::getItemStatus, EnquiryStatusEnum.ACCEPT.getValue());
        List<PurchaseEnquiryItem> allList = purchaseEnquiryItemService.list(queryWrapper);
        List<String> ids = allList.stream().map(PurchaseEnquiryItem::getHeadId).distinct().collect(Collectors.toList());
        // Head ids are joined with commas; when none match, "-1" is sent in place of an empty
        // string.
        String id = ids.isEmpty() ? "-1" : String.join(",", ids);

        Map<String, Object> returnMap = new HashMap<>();
        returnMap.put("id", id);
        returnMap.put("isMenu", true);
        return Result.ok(returnMap);
    }

    /**
     * 需求池转询价
     *
     * @param requestHeadVO
     * @return
     */
    @AutoLog("询价-需求池转询价")
    @ApiOperation(value = "需求池转询价", notes = "需求池转询价")
    @PostMapping(value = "/requestToEnquiry")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:requestToEnquiry")
    @SrmValidated
    public Result<?> requestToEnquiry(@RequestBody PurchaseRequestHeadVO requestHeadVO) {
        // Checks the status of the client-sent lines before anything is reloaded from the
        // database.
        requestItemUtils.validRequestItemStatus(requestHeadVO.getPurchaseRequestItemList());
        LoginUser loginUser = SysUtil.getLoginUser();
        // A user with no company settings gets an empty JSON object, so getString returns null and
        // multiple sourcing counts as not allowed.
        com.alibaba.fastjson.JSONObject companySet = loginUser.getCompanySet() == null ? new com.alibaba.fastjson.JSONObject() : loginUser.getCompanySet();
        boolean allowMultipleSources = "1".equals(companySet.getString("allowMultipleSources"));
        // The item statuses a request line may have when multiple sourcing is not allowed.
        List<String> arrayList = new ArrayList<>();
        arrayList.add("1");
        arrayList.add("2");

        String templateNumber = requestHeadVO.getTemplateNumber();
        String templateVersion = requestHeadVO.getTemplateVersion();
        // Template number and version are both required. The version must also be numeric, because
        // Integer.valueOf below throws on other text.
        Assert.hasText(templateNumber, I18nUtil.translate("i18n_alert_empty_template_num_no_null_template", "模板编号不能为空"));
        Assert.hasText(templateVersion, I18nUtil.translate("i18n_alert_empty_template_version_num_template", "模板版本号不能为空"));

        PurchaseEnquiryHeadVO headVO = new PurchaseEnquiryHeadVO();
        headVO.setTemplateNumber(templateNumber);
        headVO.setTemplateVersion(Integer.valueOf(templateVersion));
        headVO.setTemplateName(requestHeadVO.getTemplateName());
        headVO.setTemplateAccount(requestHeadVO.getTemplateAccount());

        List<PurchaseEnquiryItem> itemList = new ArrayList<>();

        List<PurchaseRequestItem> requestItemList = requestHeadVO.getPurchaseRequestItemList();
        // Lines are reloaded by id so that later steps use the stored values, not the values the
        // client posted.
        List<String> requestItemIdList = requestItemList.stream().map(PurchaseRequestItem::getId).distinct().collect(Collectors.toList());
        List<PurchaseRequestItem> requestItemListDb = purchaseRequestItemService.lambdaQuery()
                .in(PurchaseRequestItem::getId, requestItemIdList).list();
        //排序
        List<PurchaseRequestItem> dbRequestItemList = new ArrayList<>();
        // Puts the database rows back into the client's order. Example: client [B, A] and database
        // [A, B] give [B, A]. An id with no database row is dropped, and a repeated client id adds
        // the row twice.
        for (PurchaseRequestItem item : requestItemList) {
            for (PurchaseRequestItem item1 : requestItemListDb) {
                if (Objects.equals(item.getId(), item1.getId())) {
                    dbRequestItemList.add(item1);
                    break;
                }
            }
        }
        //判断是否是同一个采购组织
        List<String> orgList = dbRequestItemList.stream().map(item -> item.getPurchaseOrg() == null ? "" : item.getPurchaseOrg()).distinct().collect(Collectors.toList());
        // Needs exactly one organization. If no line was found in the database the list is empty
        // and this assertion fails, which also protects the get(0) calls below.
        Assert.isTrue(orgList.size() == 1, I18nUtil.translate("i18n_alert_oper_no_the_same_purchase_organization", "相同采购组织才可转单"));

        // Sourcing-config validation runs against the organization of the first line, which the
        // previous check shows is shared by all lines.
        validService.requestPoolValid("0",dbRequestItemList.get(0).getPurchaseOrg(),dbRequestItemList);
        for (PurchaseRequestItem requestItem : dbRequestItemList) {
            if (!allowMultipleSources) {
                // The message names the request number and line number of the first line whose
                // status is outside the allowed list.
                Assert.isTrue(arrayList.contains(requestItem.getItemStatus()),
                        I18nUtil.translate("i18n_alert_nRUVtyWWWWWWEyWWWWWWxBnHeiTOmhjER_5462a613", "采购申请单号:${0},行号:${1},不符合系统允许多次寻源配置", requestItem.getRequestNumber(), requestItem.getItemNumber()));
            }
        }
        // The merged list, not the raw selection, becomes the enquiry items, so several request
        // lines can fold into one enquiry line.
        List<PurchaseRequestItem> mergeRequestList = purchaseRequestItemService.mergeRequest(dbRequestItemList);

        // Item-level defaults from the chosen template, used when resolving unit and purchase type
        // below.
        Map<String, String> itemValueMap = DefaultValueInitUtil.getItemDefaultValue(
                requestHeadVO.getTemplateAccount(),
                templateNumber,
                templateVersion);
        for (PurchaseRequestItem requestItem : mergeRequestList) {
            PurchaseEnquiryItem item = new PurchaseEnquiryItem();
            // Copies every property with a matching name. The id is then cleared so the enquiry
            // item is saved as a new row.
            BeanUtils.copyProperties(requestItem, item);
            item.setId(null);

            // The source fields point back to the request head and line, so the enquiry can be
            // traced to where it came from.
            item.setSourceType(SourceTypeEnum.REQUEST.getValue());
            item.setSourceNumber(requestItem.getRequestNumber());
            item.setSourceItemNumber(requestItem.getItemNumber());
            item.setSourceId(requestItem.getHeadId());
            item.setSourceItemId(requestItem.getId());
            item.setDocumentItemId(requestItem.getDocumentItemId());
            item.setDocumentId(requestItem.getDocumentId());
            item.setDocumentParentId(requestItem.getId());

            // The enquiry's price unit is filled from the request line's unitPrice value.
            item.setPriceUnit(requestItem.getUnitPrice());
            // Unit and purchase type are resolved by getFieldValue from the template default map
            // and the request's own value.
            String purchaseUnit = DefaultValueInitUtil.getFieldValue(itemValueMap, "purchaseUnit", requestItem.getPurchaseUnit());
            String purchaseType = DefaultValueInitUtil.getFieldValue(itemValueMap, "purchaseType", requestItem.getPurchaseType());
            item.setPurchaseUnit(purchaseUnit);
            item.setPurchaseType(purchaseType);
            // Required quantity, date and future price come from the request's quantity, delivery
            // date and budget price.
            item.setRequireQuantity(requestItem.getQuantity());
            item.setRequireDate(requestItem.getDeliveryDate());
            item.setFuturePrice(requestItem.getBudgetPrice());

            // Prices and audit fields copied from the request are cleared, so the new row starts
            // unpriced and gets fresh audit stamps when saved.
            item.setPrice(null);
            item.setNetPrice(null);

            item.setCreateBy(null);
            item.setCreateTime(null);
            item.setCreateById(null);
            item.setUpdateBy(null);
            item.setUpdateById(null);
            item.setUpdateTime(null);

            itemList.add(item);
        }
        //documentId
        List<String> documentIdList = mergeRequestList.stream().filter(i -> StringUtils.isNotBlank(i.getDocumentId())).map(PurchaseRequestItem::getDocumentId).distinct().collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(documentIdList)) {
            headVO.setDocumentId(String.join(",", documentIdList));
        }
        // documentParentId collects the distinct request head ids in the same comma-joined form.
        List<String> documentParentIdList = mergeRequestList.stream().filter(i -> StringUtils.isNotBlank(i.getHeadId())).map(PurchaseRequestItem::getHeadId).distinct().collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(documentParentIdList)) {
            headVO.setDocumentParentId(String.join(",", documentParentIdList));
        }
        headVO.setPurchaseEnquiryItemList(itemList);
        // Company, purchase group and organization are taken from the first merged line. The
        // earlier single-organization check keeps the organization the same across lines.
        headVO.setCompany(mergeRequestList.get(0).getCompany());

        Map<String, String> headValueMap = DefaultValueInitUtil.getHeadDefaultValue(requestHeadVO.getTemplateAccount(), templateNumber, templateVersion);

        String purchaseGroup = DefaultValueInitUtil.getFieldValue(headValueMap, "purchaseGroup", mergeRequestList.get(0).getPurchaseGroup());
        headVO.setPurchaseGroup(purchaseGroup);
        headVO.setPurchaseOrg(mergeRequestList.get(0).getPurchaseOrg());
        // If the request names a person as tactics entity, that tactics object becomes the
        // principal. Otherwise the principal is the current user, as subAccount_realname.
        if ("person".equals(mergeRequestList.get(0).getTacticsEntity())) {
            headVO.setPurchasePrincipal(mergeRequestList.get(0).getTacticsObject());
        } else {
            headVO.setPurchasePrincipal(loginUser.getSubAccount() + "_" + loginUser.getRealname());
        }

        // Head ids come from the client list, not the reloaded rows; they are used to fetch the
        // request attachments.
        List<String> headIds = requestHeadVO.getPurchaseRequestItemList().stream().map(PurchaseRequestItem::getHeadId).distinct().collect(Collectors.toList());

        // Maps each request head id to the line numbers selected under it. groupingBy rejects a
        // null head id.
        Map<String, List<String>> headIdList=
                requestHeadVO.getPurchaseRequestItemList().stream().collect(Collectors.groupingBy(PurchaseRequestItem::getHeadId,
                        Collectors.mapping(PurchaseRequestItem::getItemNumber, Collectors.toList())));

        List<PurchaseAttachmentDTO> requestAttachmentDTOS = invokeBaseRpcService.selectPurchaseAttachmentByMainIds(headIds);

        // Head-level attachments (blank item number) are always kept. Line attachments are kept
        // only when their line number was selected under the same head.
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

        Map<String, String> itemIndex = new HashMap<>();
        Map<String, String> itemNumber = new HashMap<>();
        for (int i = 0; i < itemList.size(); i++) {
            PurchaseEnquiryItem item = itemList.get(i);
            itemIndex.put(item.getHeadId() + "_" + item.getSourceItemNumber(), (i + 1) + "");
            itemNumber.put(item.getHeadId() + "_" + item.getSourceItemNumber(), item.getSourceNumber());
        }
        for (PurchaseAttachmentDTO dto : requestAttachmentDTOS) {
            // Attachments on selected lines are renumbered to their new 1-based enquiry line
            // position. Head-level attachments keep a blank item number.
            if (itemIndex.containsKey(dto.getHeadId() + "_" + dto.getItemNumber())) {
                dto.setItemNumber(itemIndex.get(dto.getHeadId() + "_" + dto.getItemNumber()));
                dto.setSourceNumber(itemNumber.get(dto.getHeadId() + "_" + dto.getItemNumber()));
            }
            // Ids, relation and audit fields are cleared so that the attachments are stored as new
            // copies tied to the new enquiry.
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

        // The reply reads the enquiry number from headVO after saveMain returns; the controller
        // never sets that number itself.
        service.saveMain(headVO);
        return Result.ok(I18nUtil.translate("i18n_alert_shuLRWhutyLWWWWWWW_5f1875b1", "转询价成功,询价单号为:[${0}]", headVO.getEnquiryNumber()), Arrays.asList(headVO));

    }

    /**
     * 添加
     *
     * @param headVO
     * @return
     */
    @AutoLog("询价-添加")
    @ApiOperation(value="添加", notes="添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:add")
    @PermissionDataOpt(businessType = "enquiry", beanClass = PurchaseEnquiryHeadService.class)
    @SrmValidated
    public Result<?> add(@RequestBody PurchaseEnquiryHeadVO headVO) {
        Assert.hasText(headVO.getTemplateNumber(), I18nUtil.translate("i18n_alert_empty_template_num_no_null_template", "模板编号不能为空"));
        Assert.notNull(headVO.getTemplateVersion(), I18nUtil.translate("i18n_alert_empty_template_version_num_template", "模板版本号不能为空"));
        // publishAudit "1" makes the new head start in AUDIT_NEW; any other value marks it as not
        // needing approval.
        headVO.setAuditStatus("1".equals(headVO.getPublishAudit()) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        service.saveMain(headVO);
		return Result.ok(headVO);
    }

    /**
     * 补充物料编码
     *
     * @param webItem
     * @return
     */
    @AutoLog("询价-补充物料编码")
    @ApiOperation(value="补充物料编码", notes="补充物料编码")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:replenishMaterialNumber")
    @PostMapping(value = "/replenishMaterialNumber")
    @SrmValidated
    public Result<?> replenishMaterialNumber(@RequestBody PurchaseEnquiryItem webItem) {
        // A null body is rejected here. Finding the row and filling in the code is left to the
        // item service.
        Assert.notNull(webItem, I18nUtil.translate("i18n_alert_xVjcVHxOLV_24626b86", "补充的行信息不能为空"));
        purchaseEnquiryItemService.replenishMaterialNumber(webItem);
        return Result.ok(3);
    }

    /**
     * 编辑
     *
     * @param headVO
     * @return
     */
    @AutoLog("询价-编辑")
    @ApiOperation(value="编辑", notes="编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:edit")
    @PermissionDataOpt(businessType = "enquiry", beanClass = PurchaseEnquiryHeadService.class)
    @SrmValidated
    public Result<?> edit(@RequestBody PurchaseEnquiryHeadVO headVO) {
        // Only requests that carry an id are checked against the stored head. A head with a
        // publish time set can no longer be edited.
        if (StrUtil.isNotBlank(headVO.getId())) {
            PurchaseEnquiryHead dbHead = service.getById(headVO.getId());
            Assert.isNull(dbHead.getPublishTime(), I18nUtil.translate("i18n_alert_IhxjtFxqKmAt_8f58052a", "已发布的单据不可再次编辑"));
        }
        // Audit status is worked out again from publishAudit on every edit, with the same rule as
        // add.
        headVO.setAuditStatus("1".equals(headVO.getPublishAudit()) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        service.updateMain(headVO);
        String id = headVO.getId();
        // Returns the full tenant-scoped detail of the saved head instead of echoing the request.
        return queryById(id);
    }

    /**
     * Updates only the quota fields of existing item rows.
     */
    @AutoLog("询价-编辑")
    @ApiOperation(value="编辑", notes="编辑")
    @PostMapping(value = "/editItemList")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:edit")
    @PermissionDataOpt(businessType = "enquiry", beanClass = PurchaseEnquiryHeadService.class)
    @SrmValidated
    public Result<?> editItemList(@RequestBody List<PurchaseEnquiryItem> itemList) {
        // An empty or null list returns success without writing anything.
        if (CollectionUtils.isEmpty(itemList)) {
            return commonSuccessResult(3);
        }

        // Each new object carries only id, quotaScale and quotaQuantity. Its other fields stay
        // null, and under MyBatis-Plus's default not-null field strategy null fields are left out
        // of the update.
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

    /**
     * 复制
     *
     * @param id
     * @return
     */
    @AutoLog("询价-复制")
    @ApiOperation(value = "复制", notes = "复制")
    @GetMapping(value = "/copy")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:copy")
    @PermissionDataOpt(businessType = "enquiry", beanClass = PurchaseEnquiryHeadService.class)
    public Result<?> copy(@RequestParam(name = "id") String id) {
        // The head is fetched with both id and tenant account, so another tenant's id returns
        // nothing.
        PurchaseEnquiryHead dbHead = service.getOne(new QueryWrapper<PurchaseEnquiryHead>().eq("id", id).eq("els_account",TenantContext.getTenant()));
        // Heads whose publishing failed cannot be copied.
        Assert.isTrue(!EnquiryStatusEnum.PUBLISH_FAILED.getValue().equals(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n__hxKmjtFxqIBR_b1883f75","发布失败的单据不可以复制"));
        List<PurchaseEnquiryItem> dbItemList;
        // A NEW head copies its current item rows. Any later status copies the item list stored as
        // business JSON in the initial-table record for this id.
        if (EnquiryStatusEnum.NEW.getValue().equals(dbHead.getEnquiryStatus())) {
            dbItemList = purchaseEnquiryItemService.selectByMainId(id);
        } else {
            ElsInitialTableDTO itemInitInfo = invokeBaseRpcService.selectElsInitialTableOne(id);
            dbItemList = JSON.parseArray(itemInitInfo.getBusinessInfoJson(), PurchaseEnquiryItem.class);
        }
        List<EnquirySupplierList> dbSupplierList = enquirySupplierListService.selectByMainId(id);
        List<PurchaseAttachmentDemandDTO> attachmentDemandList = invokeBaseRpcService.selectPurchaseAttachmentDemandByMainId(id);
        // The copy's approval and result-approval statuses are reset from the publishAudit and
        // resultAudit flags, so it starts its approval fresh.
        dbHead.setAuditStatus("1".equals(dbHead.getPublishAudit()) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        dbHead.setResultAuditStatus("1".equals(dbHead.getResultAudit()) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        service.copy(dbHead, dbItemList, dbSupplierList, attachmentDemandList);
        return commonSuccessResult(2);
    }


    /**
     * 发布
     *
     * @param headVO
     * @return
     */
    @AutoLog("询价-发布")
    @ApiOperation(value="发布", notes="发布")
    @PostMapping(value = "/publish")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:publish")
    @PermissionDataOpt(businessType = "enquiry", beanClass = PurchaseEnquiryHeadService.class)
    @SrmValidated
    public Result<?> publish(@RequestBody PurchaseEnquiryHeadVO headVO) {
        // The sourcing-config check on organization and items runs before the template checks
        // below.
        validService.publishEnquiry(headVO.getPurchaseOrg(),headVO.getPurchaseEnquiryItemList());
        Assert.hasText(headVO.getTemplateNumber(), I18nUtil.translate("i18n_alert_empty_template_num_no_null_template", "模板编号不能为空"));
        Assert.notNull(headVO.getTemplateVersion(), I18nUtil.translate("i18n_alert_empty_template_version_num_template", "模板版本号不能为空"));
        //已发布的单据不能再次发布
        if (StrUtil.isNotBlank(headVO.getId())) {
            PurchaseEnquiryHead dbHead = service.getById(headVO.getId());
            Assert.isNull(dbHead.getPublishTime(), I18nUtil.translate("i18n_alert_IhxjtFxqKmhx_8f529641", "已发布的单据不可再次发布"));
        }
        // The tenant id overwrites both elsAccount and busAccount, whatever the client sent.
        String elsAccount = getTenantId();
        headVO.setElsAccount(elsAccount);
        headVO.setBusAccount(elsAccount);
        headVO.setAuditStatus("1".equals(headVO.getPublishAudit()) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        service.publish(headVO);
        return Result.ok(headVO);
    }
    
    /**
     * 删除
     *
     * @param id
     * @return
     */
    @AutoLog("询价-删除")
    @ApiOperation(value="通过id删除", notes="通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:delete")
    @PermissionDataOpt(businessType = "enquiry", beanClass = PurchaseEnquiryHeadService.class)
    public Result<?> delete(@RequestParam(name="id") String id) {
        // Deletion of the head and its related rows is left to delMain.
        service.delMain(id);
        return commonSuccessResult(4);
    }
    
    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog("询价-批量删除")
    @ApiOperation(value="批量删除", notes="批量删除")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:deleteBatch")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Ids are split on commas with no trimming, so "a, b" yields "a" and " b".
        service.delBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }

    /**
     * 行分页列表查询
     *
     * @param purchaseEnquiryItem
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value="分页列表查询", notes="分页列表查询")
    @GetMapping(value = "/itemList")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:queryById")
    public Result<?> queryItemPageList(PurchaseEnquiryItem purchaseEnquiryItem,
                                       @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                       @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                       HttpServletRequest req) {
        String headId = purchaseEnquiryItem.getHeadId();
        // The head id is required, because the head decides whether prices are hidden and which
        // template fields are filled in.
        if (StrUtil.isBlank(headId)) {
            throw new ELSBootException("询价单ID不能为空!");
        }
        PurchaseEnquiryHead dbHead = service.getById(headId);
        QueryWrapper<PurchaseEnquiryItem> queryWrapper = QueryGenerator.initQueryWrapper(purchaseEnquiryItem, req.getParameterMap());
        Page<PurchaseEnquiryItem> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseEnquiryItem> pageList = purchaseEnquiryItemService.page(page, queryWrapper);
        List<PurchaseEnquiryItem> itemList = pageList.getRecords();
        if (!CollectionUtils.isEmpty(itemList)) {
            // Dictionary translation of cost data runs only when the page has rows.
            CostTranslateDictUtil.build()
                    .translatePurchase(itemList);
        }
        //隐藏报价
        if (!EnquiryStatusEnum.NEW.getValue().equals(dbHead.getEnquiryStatus())) {
            purchaseEnquiryItemService.hideQuotePrice(dbHead, itemList);
        }

        // Rows are copied into page VOs so that head-level template and business-account fields
        // can be added to each row.
        List<PurchaseEnquiryItemPageVO> pageVOS = SysUtil.copyProperties(itemList, PurchaseEnquiryItemPageVO.class);
        for (PurchaseEnquiryItemPageVO pageVO : pageVOS) {
            pageVO.setTemplateAccount(dbHead.getTemplateAccount());
            pageVO.setTemplateNumber(dbHead.getTemplateNumber());
            pageVO.setTemplateVersion(dbHead.getTemplateVersion());
            pageVO.setBusAccount(dbHead.getBusAccount());
        }
        // A new page is built from the original current, size and total, so the pagination figures
        // survive the change of record type.
        IPage<PurchaseEnquiryItemPageVO> result = new Page<>(pageList.getCurrent(), pageList.getSize(), pageList.getTotal());
        result.setRecords(pageVOS);
        return Result.ok(result);
    }
	
	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询详情", notes="通过id查询详情")
	@GetMapping(value = "/queryById")
	@Enhance(enhancePoint = "enquiryDetail")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:queryById")
	@BusinessModule(module = "enquiry")
	public Result<?> queryById(@RequestParam(name="id") String id) {
        // Scoped by tenant as well as id; edit and copy use the same lookup.
        PurchaseEnquiryHead dbHead = service.getOne(new QueryWrapper<PurchaseEnquiryHead>().eq("id", id).eq("els_account",TenantContext.getTenant()));
		PurchaseEnquiryHeadVO headVO = new PurchaseEnquiryHeadVO();
		BeanUtils.copyProperties(dbHead, headVO);
		
		// 行信息
        List<PurchaseEnquiryItem> itemList = purchaseEnquiryItemService.selectByMainId(id);
        // Cost translation and price hiding follow the same rules as the item page.
        if (!CollectionUtils.isEmpty(itemList)) {
            CostTranslateDictUtil.build()
                    .translatePurchase(itemList);
        }
        //隐藏报价
        if (!EnquiryStatusEnum.NEW.getValue().equals(dbHead.getEnquiryStatus())) {
            purchaseEnquiryItemService.hideQuotePrice(dbHead, itemList);
        }
        headVO.setPurchaseEnquiryItemList(itemList);
        
        // 供应商信息
        List<EnquirySupplierList> supplierList = enquirySupplierListService.selectByMainId(id);
        headVO.setEnquirySupplierListList(supplierList);
        
        // 附件信息
        List<PurchaseAttachmentDTO> attachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        headVO.setPurchaseAttachmentList(attachmentList);

        // 附件需求
        List<PurchaseAttachmentDemandDTO> demandList =  invokeBaseRpcService.selectPurchaseAttachmentDemandByMainId(id);
        headVO.setPurchaseAttachmentDemandList(demandList);

        // 定标意见信息
        List<PurchaseAwardOpinion> awardOpinionList = purchaseAwardOpinionService.selectByMainId(id);
        headVO.setPurchaseAwardOpinionList(awardOpinionList);

        // The initial-table record is optional; with no record, initItemList stays unset.
        ElsInitialTableDTO initInfo = invokeBaseRpcService.selectElsInitialTableOne(id);
        if (initInfo != null) {
            List<PurchaseEnquiryItem> initItemList = JSON.parseArray(initInfo.getBusinessInfoJson(), PurchaseEnquiryItem.class);
            headVO.setInitItemList(initItemList);
        }

        // 供应商围标探测结果
        QueryWrapper<ProbeResult> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("relation_id",id);
        queryWrapper.eq("relation_module","enquiry");
        List<ProbeResult> resultList = probeResultService.list(queryWrapper);
        headVO.setProbeResultList(resultList);

		return Result.ok(headVO);
	}

    /**
     * @Description 供应商围标探测
     */
    @AutoLog(busModule = "询价管理-供应商围标探测", value = "询价管理-供应商围标探测")
    @ApiOperation(value="供应商围标探测",notes = "供应商围标探测")
    @GetMapping(value = "/queryRisk")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:queryById")
    public Result<?> queryRisk(@RequestParam(name="id") String id){
        List<PurchaseEnquiryItem> purchaseBiddingItemList = purchaseEnquiryItemService.selectByMainId(id);
        // An enquiry without items returns an empty list and saves no probe record.
        if (purchaseBiddingItemList == null || purchaseBiddingItemList.size() == 0){
            return Result.ok(new ArrayList<>());
        }
        // One account per item row, so a supplier quoting several lines appears several times.
        List<String> toElsAccounts= Optional.ofNullable(purchaseBiddingItemList).orElseGet(Collections::emptyList).stream()
                .filter(Objects::nonNull).map(PurchaseEnquiryItem::getToElsAccount).collect(Collectors.toList());
        List<SupplierRelationFindResultVO> resultList = ebiddingSupplierService.probeSupplier(toElsAccounts);
        // IP probing compares rows with each other, so it runs only when there is more than one
        // row.
        if (purchaseBiddingItemList.size() > 1){
            resultList.addAll(purchaseEnquiryItemService.probeIP(purchaseBiddingItemList));
        }
        // Distinct supplier names are joined with commas for the stored record.
        List<String> supplierNameList = Optional.ofNullable(purchaseBiddingItemList).orElseGet(Collections::emptyList).stream()
                .filter(Objects::nonNull).map(PurchaseEnquiryItem::getSupplierName).distinct().collect(Collectors.toList());
        ProbeResult probeResult = new ProbeResult();

        // The id is generated up front with IdWorker rather than at insert time.
        probeResult.setId(IdWorker.getIdStr());
        probeResult.setElsAccount(TenantContext.getTenant());
        probeResult.setSupplierName(StringUtils.join(supplierNameList,","));
        probeResult.setRelationId(id);
        probeResult.setRelationModule("enquiry");
        // The stored result is the service's summary of all findings. Each call saves a new
        // record, so repeated probes pile up and all of them show in queryById.
        probeResult.setProbeResult(probeResultService.processProbeResult(resultList));
        probeResult.setDeleted(CommonConstant.DEL_FLAG_0);
        probeResult.setCreateBy(SysUtil.getLoginUser().getSubAccount());
        probeResult.setCreateTime(new Date());
        probeResultService.save(probeResult);
        return Result.ok(resultList);
    }

    /**
     * 询价大厅头，物料查询
     *
     * @param headId
     * @return
     */
    @ApiOperation(value = "询价大厅头，物料查询", notes = "询价大厅头，物料查询")
    @GetMapping(value = "/queryMaterialList")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:queryById")
    public Result<?> queryMaterialList(@RequestParam(name = "headId") String headId) {
        PurchaseEnquiryHead dbHead = service.getById(headId);
        PurchaseEnquiryHeadVO headVO = new PurchaseEnquiryHeadVO();
        BeanUtils.copyProperties(dbHead, headVO);
        List<PurchaseEnquiryItem> itemList = purchaseEnquiryItemService.selectByMainId(headId);
        //根据行号去重
        List<PurchaseEnquiryItem> distinctList = itemList.stream().collect(Collectors.collectingAndThen(
                Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(item -> Integer.valueOf(item.getItemNumber())))), ArrayList::new));

        headVO.setPurchaseEnquiryItemList(distinctList);
        return Result.ok(headVO);
    }

    /**
     * 询价大厅常规比价查询
     *
     * @param headId
     * @param itemNumber
     * @return
     */
    @ApiOperation(value = "询价大厅常规比价查询", notes = "询价大厅常规比价查询")
    @GetMapping(value = "/queryDetailsCompare")
    @Enhance(enhancePoint = "enquiryDetailCompare")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:queryById")
    public Result<?> queryDetailsCompare(@RequestParam(name = "headId") String headId, @RequestParam(name = "itemNumber") String itemNumber) {
        PurchaseEnquiryHead dbHead = service.getById(headId);
        Assert.notNull(dbHead, I18nUtil.translate("i18n_alert_WFxMKSIqQG_3b3ce094", "数据不存在或已被删除"));
        // Keeps only the rows of the requested line, one row per quote on that line.
        List<PurchaseEnquiryItem> itemList = purchaseEnquiryItemService.selectByMainId(headId)
                .stream().filter(item -> itemNumber.equals(item.getItemNumber())).collect(Collectors.toList());
        // Price hiding runs before initCompareMsg, so comparison data is built from the values
        // that will be shown.
        if (!EnquiryStatusEnum.NEW.getValue().equals(dbHead.getEnquiryStatus())) {
            purchaseEnquiryItemService.hideQuotePrice(dbHead, itemList);
        }

        purchaseEnquiryItemService.initCompareMsg(dbHead, itemList);

        List<PurchaseEnquiryItemVO> detailsList = SysUtil.copyProperties(itemList, PurchaseEnquiryItemVO.class);
        // Only rows with both a price and a quote time are ranked: lowest price first, and on
        // equal prices the earlier quote first.
        List<PurchaseEnquiryItemVO> sortList = detailsList.stream().filter(item -> item.getPrice() != null && item.getQuoteTime() != null)
                .sorted(Comparator.comparing(PurchaseEnquiryItem::getPrice).thenComparing(PurchaseEnquiryItem::getQuoteTime)).collect(Collectors.toList());

        setQuoteRank(detailsList, sortList);

        return Result.ok(detailsList);
    }

    /**
     * Takes the ranking from sortList and writes each 1-based position onto the row with the same
     * id in itemList. Rows missing from sortList keep whatever quoteRank they already had.
     * Example: 5 at t2, 5 at t1 and an unpriced row rank as t1 = 1, t2 = 2, unpriced last. The
     * nested loop costs sortList size times itemList size.
     */
    private void setQuoteRank(List<PurchaseEnquiryItemVO> itemList, List<PurchaseEnquiryItemVO> sortList) {
        for (int i = 0; i < sortList.size(); i++) {
            for (PurchaseEnquiryItemVO item : itemList) {
                if (item.getId().equals(sortList.get(i).getId())) {
                    int rank = i + 1;
                    item.setQuoteRank(rank);
                    break;
                }
            }
        }

        // Nulls go last. List.sort is stable, so unranked rows keep their original order among
        // themselves.
        itemList.sort(Comparator.comparing(PurchaseEnquiryItem::getQuoteRank, Comparator.nullsLast(Integer::compareTo)));
    }

    /**
     * 询价大厅阶梯比价查询
     *
     * @param headId
     * @param itemNumber
     * @return
     */
    @ApiOperation(value = "询价大厅阶梯比价查询", notes = "询价大厅阶梯比价查询")
    @GetMapping(value = "/queryLadderCompare")
    @Enhance(enhancePoint = "enquiryDetailCompare")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:queryById")
    public Result<?> queryLadderCompare(@RequestParam(name = "headId") String headId, @RequestParam(name = "itemNumber") String itemNumber) {
        PurchaseEnquiryHead dbHead = service.getById(headId);
        Assert.notNull(dbHead, I18nUtil.translate("i18n_alert_WFxMKSIqQG_3b3ce094", "数据不存在或已被删除"));
        List<PurchaseEnquiryItem> itemList = purchaseEnquiryItemService.selectByMainId(headId)
                .stream().filter(item -> itemNumber.equals(item.getItemNumber())).collect(Collectors.toList());
        if (!EnquiryStatusEnum.NEW.getValue().equals(dbHead.getEnquiryStatus())) {
            purchaseEnquiryItemService.hideQuotePrice(dbHead, itemList);
        }

        purchaseEnquiryItemService.initCompareMsg(dbHead, itemList);

        // Tax-inclusive quoting compares the "price" key; any other quote type compares
        // "netPrice". That key is both the column prefix and the JSON field read for each cell.
        String price = QuoteTypeEnum.TAX_INCLUDING.getValue().equals(dbHead.getQuoteType()) ? "price" : "netPrice";

        // Collects ladder JSON only from rows quoted the ladder way with a non-blank ladder
        // string.
        List<String> ladderJsonList = itemList.stream().filter(item -> EnquiryQuoteWayEnum.LADDER.getValue().equals(item.getQuotePriceWay()))
                .filter(item -> StrUtil.isNotBlank(item.getLadderPriceJson())).map(PurchaseEnquiryItem::getLadderPriceJson).collect(Collectors.toList());

        List<Map<String, String>> ladderColumn = new ArrayList<>();
        // Column headers come from the first ladder JSON only, so all suppliers are shown against
        // that one set of breakpoints. Example: ladderQuantity "100" gives the column field
        // "price-100".
        if (CollectionUtil.isNotEmpty(ladderJsonList)) {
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
            // Every VO gets the same column list, including rows not quoted the ladder way.
            vo.setLadderColumn(ladderColumn);
            if (EnquiryQuoteWayEnum.LADDER.getValue().equals(item.getQuotePriceWay()) && StrUtil.isNotBlank(item.getLadderPriceJson())) {
                // Cells are keyed exactly like the column fields, so a supplier's value for
                // quantity 100 sits under "price-100". A breakpoint missing from the first JSON
                // has no column.
                JSONArray ladderJsonArray = JSONObject.parseArray(item.getLadderPriceJson());
                Map<String, String> ladderDataMap = new HashMap<>();
                for (Object object : ladderJsonArray) {
                    JSONObject ladderData = (JSONObject) object;
                    ladderDataMap.put(price + "-" + ladderData.getString("ladderQuantity"), ladderData.getString(price));
                }
                vo.setLadderDataMap(ladderDataMap);
            }
            ladderList.add(vo);
        }
        return Result.ok(ladderList);
    }

    /**
     * 询价大厅成本比价查询
     *
     * @param headId
     * @param itemNumber
     * @return
     */
    @ApiOperation(value = "询价大厅成本比价查询", notes = "询价大厅成本比价查询")
    @GetMapping(value = "/queryCostCompare")
    @Enhance(enhancePoint = "enquiryDetailCompare")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:queryById")
    public Result<?> queryCostCompare(@RequestParam(name = "headId") String headId, @RequestParam(name = "itemNumber") String itemNumber) {
        PurchaseEnquiryHead dbHead = service.getById(headId);
        Assert.notNull(dbHead, I18nUtil.translate("i18n_alert_WFxMKSIqQG_3b3ce094", "数据不存在或已被删除"));
        List<PurchaseEnquiryItem> itemList = purchaseEnquiryItemService.selectByMainId(headId)
                .stream().filter(item -> itemNumber.equals(item.getItemNumber())).collect(Collectors.toList());
        // Cost dictionary translation runs before price hiding, unlike the item page.
        CostTranslateDictUtil.build()
                .translatePurchase(itemList);
        if (!EnquiryStatusEnum.NEW.getValue().equals(dbHead.getEnquiryStatus())) {
            purchaseEnquiryItemService.hideQuotePrice(dbHead, itemList);
        }

        purchaseEnquiryItemService.initCompareMsg(dbHead, itemList);

        List<String> costFormJsonList = itemList.stream().filter(item -> EnquiryQuoteWayEnum.COST.getValue().equals(item.getQuotePriceWay()))
                .filter(item -> StrUtil.isNotBlank(item.getCostFormJson())).map(PurchaseEnquiryItem::getCostFormJson).collect(Collectors.toList());

        // Stays null when no row is quoted the cost way with a cost form, so every VO then gets a
        // null cost column list.
        List<Map<String, String>> column = null;

        if (CollectionUtil.isNotEmpty(costFormJsonList)) {
            // Columns come from the cost template named by templateNumber and templateVersion
            // inside the first cost form.
            JSONObject costJson = JSONObject.parseObject(costFormJsonList.get(0));
            column = invokeBaseRpcService.getColumnByNumber(costJson.getString("templateNumber"), costJson.getInteger("templateVersion"));
        }

        List<PurchaseEnquiryItemVO> costList = new ArrayList<>();
        for (PurchaseEnquiryItem item : itemList) {
            PurchaseEnquiryItemVO vo = new PurchaseEnquiryItemVO();
            BeanUtils.copyProperties(item, vo);
            vo.setCostColumn(column);
            if (EnquiryQuoteWayEnum.COST.getValue().equals(item.getQuotePriceWay()) && StrUtil.isNotBlank(item.getCostFormJson())) {
                JSONObject costJson = JSONObject.parseObject(item.getCostFormJson());
                // A missing groups array is treated as empty, which gives an empty cost map.
                JSONArray groups = costJson.getJSONArray("groups") == null ? new JSONArray() : costJson.getJSONArray("groups");
                Map<String, String> costDataMap = new HashMap<>();
                for (Object obj : groups) {
                    JSONObject data = (JSONObject) obj;
                    // Each group contributes its totalValue under its groupCode; a repeated
                    // groupCode keeps the last value.
                    costDataMap.put(data.getString("groupCode"), data.getString("totalValue"));
                }
                vo.setCostDataMap(costDataMap);
            }
            costList.add(vo);
        }
        return Result.ok(costList);
    }

    /**
     * 打包比价查询
     *
     * @param headId
     * @return
     */
    @ApiOperation(value = "打包比价查询", notes = "打包比价查询")
    @GetMapping(value = "/queryPackageCompare")
    @Enhance(enhancePoint = "enquiryDetailCompare")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:queryById")
    public Result<?> queryPackageCompare(@RequestParam(name = "headId") String headId) {
        PurchaseEnquiryHead dbHead = service.getById(headId);
        Assert.notNull(dbHead, I18nUtil.translate("i18n_alert_WFxMKSIqQG_3b3ce094", "数据不存在或已被删除"));
        List<PurchaseEnquiryItem> itemList = purchaseEnquiryItemService.selectByMainId(headId);
        // Unlike the per-line comparisons, this always calls hideQuotePrice, whatever the head
        // status.
        purchaseEnquiryItemService.hideQuotePrice(dbHead, itemList);
        purchaseEnquiryItemService.initPackageCompareMsg(dbHead, itemList);

        // Merges all rows of one supplier into a single package row. The merge changes the first
        // row seen and returns it as the survivor.
        Map<String, PurchaseEnquiryItem> packageMap = itemList.stream()
                .collect(Collectors.toMap(PurchaseEnquiryItem::getToElsAccount, Function.identity(), (oldVal, newVal) -> {
                    // Tax amounts are summed: lines of 100 and 50 give 150. If either side is
                    // null, both tax and net are set to null.
                    BigDecimal newTaxAmount = newVal.getTaxAmount();
                    BigDecimal oldTaxAmount = oldVal.getTaxAmount();
                    if (newTaxAmount != null && oldTaxAmount != null) {
                        oldVal.setTaxAmount(oldTaxAmount.add(newTaxAmount));
                    } else {
                        oldVal.setTaxAmount(null);
                        oldVal.setNetAmount(null);
                    }

                    BigDecimal newNetAmount = newVal.getNetAmount();
                    // The old net amount is read after a possible reset above, so a missing tax
                    // amount also blanks the net total. Once null, later merges keep both totals
                    // null.
                    BigDecimal oldNetAmount = oldVal.getNetAmount();
                    if (newNetAmount != null && oldNetAmount != null) {
                        oldVal.setNetAmount(oldNetAmount.add(newNetAmount));
                    } else {
                        oldVal.setTaxAmount(null);
                        oldVal.setNetAmount(null);
                    }

                    // The package status is taken from whichever merged row has the later update
                    // time.
                    if (newVal.getUpdateTime().compareTo(oldVal.getUpdateTime()) > 0) {
                        oldVal.setItemStatus(newVal.getItemStatus());
                    }

                    return oldVal;
                }));

        List<PurchaseEnquiryItemVO> packageList = new ArrayList<>();
        // HashMap values come out in no set order; setQuoteRank below gives the final order.
        for (PurchaseEnquiryItem item : packageMap.values()) {
            PurchaseEnquiryItemVO vo = new PurchaseEnquiryItemVO();
            BeanUtils.copyProperties(item, vo);
            packageList.add(vo);
        }

        // Packages are ranked by total tax amount, then by earlier quote time. A package with a
        // null total stays unranked.
        List<PurchaseEnquiryItemVO> sortList = packageList.stream().filter(item -> item.getTaxAmount() != null && item.getQuoteTime() != null)
                .sorted(Comparator.comparing(PurchaseEnquiryItem::getTaxAmount).thenComparing(PurchaseEnquiryItem::getQuoteTime)).collect(Collectors.toList());

        setQuoteRank(packageList, sortList);

        return Result.ok(packageList);
    }

    /**
     * 结果审批数据查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value="结果审批数据查询", notes="结果审批数据查询")
    @GetMapping(value = "/resultAuditQuery")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:queryById")
    public Result<?> auditQuery(@RequestParam(name="id") String id) {
        String headId = id.contains("_") ? id.split("_")[0] : id;
        PurchaseEnquiryHead dbHead = service.getById(headId);
        PurchaseEnquiryHeadVO headVO = new PurchaseEnquiryHeadVO();
        BeanUtils.copyProperties(dbHead, headVO);
        List<PurchaseAwardOpinion> purchaseAwardOpinions;
        List<PurchaseEnquiryItem> itemList;
        List<PurchaseAttachmentDTO> attachmentList;
        if (id.contains("_")) {
            List<PurchaseAwardOpinion> queryPurchaseAwardOpinionList = purchaseAwardOpinionService.selectByMainId(headId);
            // Item numbers are the comma-separated part after the underscore; only the first
            // underscore-split part is used.
            List<String> itemNumbers = Arrays.asList(id.split("_")[1].split(","));

            itemList = purchaseEnquiryItemService.selectByMainId(headId).stream()
                    .filter(item -> itemNumbers.contains(item.getItemNumber())).collect(Collectors.toList());
            // Head-level attachments (empty item number) are kept along with those on the chosen
            // lines.
            attachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(headId).stream()
                    .filter(attachment -> StrUtil.isEmpty(attachment.getItemNumber()) || itemNumbers.contains(attachment.getItemNumber())).collect(Collectors.toList());
            // Opinions are matched on their exact stored item-number string. The selection is
            // deduplicated and string-sorted before joining, so "20,10" matches an opinion stored
            // as "10,20" (string order also puts "10" before "9").
            List<String>  itemNumberList = itemNumbers.stream().distinct().sorted().collect(Collectors.toList());
            String join = String.join(",", itemNumberList);
            purchaseAwardOpinions = queryPurchaseAwardOpinionList.stream().filter(item -> StringUtils.isNotEmpty(item.getItemNumber()) && item.getItemNumber().equals(join)).collect(Collectors.toList());
        } else {
            // A plain id returns every opinion, item row and attachment of the head.
            purchaseAwardOpinions = purchaseAwardOpinionService.selectByMainId(headId);
            itemList = purchaseEnquiryItemService.selectByMainId(headId);
            attachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(headId);
        }

        headVO.setPurchaseEnquiryItemList(itemList);
        headVO.setPurchaseAttachmentList(attachmentList);
        // Attachment demands are always loaded for the whole head, even when lines were selected.
        headVO.setPurchaseAttachmentDemandList(invokeBaseRpcService.selectPurchaseAttachmentDemandByMainId(headId));
        headVO.setPurchaseAwardOpinionList(purchaseAwardOpinions);

        return Result.ok(headVO);
    }

    /**
	 * 更新报价截止时间
	 *
	 * @param headVO
	 * @return
	 */
	@AutoLog("询价-更新报价截止时间")
    @ApiOperation(value="更新报价截止时间", notes="更新报价截止时间")
    @PostMapping(value = "/updateQuoteEntTime")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:updateQuoteEntTime")
    @SrmValidated
    public Result<?> updateQuoteEntTime(@RequestBody PurchaseEnquiryHeadVO headVO) {
		String headId = headVO.getId();
		Assert.hasText(headId, I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
		PurchaseEnquiryHead dbHead = service.getById(headId);
		// The head must allow delays (allowDelay "1"), and only quoting or not-yet-quoted heads
		// can change their deadline.
		Assert.isTrue("1".equals(dbHead.getAllowDelay()), I18nUtil.translate("i18n_alert_APtFxqcryRKI_9d4cd956", "当前单据不可修改截止时间"));
		String status = dbHead.getEnquiryStatus();
		boolean canDo = EnquiryStatusEnum.QUOTING.getValue().equals(status) || EnquiryStatusEnum.NO_QUOTE.getValue().equals(status);
		Assert.isTrue(canDo, I18nUtil.translate("i18n_alert_susSLsujtFnqtk_d3bccbcd", "报价中或未报价的单据才可操作"));

		Date quoteEndTime = headVO.getQuoteEndTime();
		Assert.notNull(quoteEndTime, I18nUtil.translate("i18n_alert_suyRKIxOLV_95472738", "报价截止时间不能为空"));
		// The new deadline must be later than now and later than the stored deadline, so this call
		// can only extend the deadline.
		Assert.isTrue(quoteEndTime.after(new Date()), I18nUtil.translate("i18n_alert_yRKIlTfUAPKI_f7e8be6b", "截止时间必须大于当前时间"));
		Assert.isTrue(quoteEndTime.after(dbHead.getQuoteEndTime()), I18nUtil.translate("i18n_alert_yRKIlTfUjyRKI_678924e2", "截止时间必须大于原截止时间"));

		service.updateQuoteEntTime(dbHead, quoteEndTime);
        return commonSuccessResult(3);
    }

    /**
     * 开标
     *
     * @param headVO
     * @return
     */
    @AutoLog("询价-开标")
    @ApiOperation(value = "开标", notes = "开标")
    @PostMapping(value = "/openBid")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:openBid")
    @SrmValidated
    public Result<?> openBid(@RequestBody PurchaseEnquiryHeadVO headVO) {
        String headId = headVO.getId();
        Assert.hasText(headId, I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
        PurchaseEnquiryHead dbHead = service.getById(headId);
        // Early opening needs the openBidBefore flag "1" and a head that is still quoting.
        Assert.isTrue("1".equals(dbHead.getOpenBidBefore()), I18nUtil.translate("i18n_alert_APtFxqDPvB_39ac0c19", "当前单据不可提前开标"));
        Assert.isTrue(EnquiryStatusEnum.QUOTING.getValue().equals(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_susntFnqvB_972759ab", "报价中的单据才可开标"));

        String openBidWord = headVO.getOpenBidWord();
        Assert.hasText(openBidWord, I18nUtil.translate("i18n_alert_vBwoxOLV_e5606b52", "开标密码不能为空"));
        // The submitted password is encrypted and compared with the stored ciphertext. This only
        // matches when encrypting the same text always gives the same output.
        Assert.isTrue(dbHead.getOpenBidWord().equals(AesEncryptUtil.encrypt(openBidWord)), I18nUtil.translate("i18n_alert_vBwoNS_1dee9b8", "开标密码错误"));
        service.openBid(dbHead, false);
        return commonSuccessResult(3);
    }

    /**
     * 查看开标密码
     *
     * @param headId
     * @return
     */
    @ApiOperation(value = "查看开标密码", notes = "查看开标密码")
    @GetMapping(value = "/viewPassword")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:viewPassword")
    public Result<?> viewPassword(@RequestParam("headId") String headId) {
        PurchaseEnquiryHead dbHead = service.getById(headId);
        String opd = dbHead.getOpenBidWord();
        // A stored password is decrypted for display; a blank one is replaced by a translated
        // message. The trim applies to both.
        if (StrUtil.isNotBlank(opd)) {
            opd = AesEncryptUtil.desEncrypt(opd);
        } else {
            opd = I18nUtil.translate("i18n_alert_SvBwo_c85bce22", "无开标密码");
        }

        return Result.ok(opd.trim());
    }

    /**
     * 发布新供应商
     *
     * @param headVO
     * @return
     */
    @AutoLog("询价-发布新供应商")
    @ApiOperation(value = "发布新供应商", notes = "发布新供应商")
    @PostMapping(value = "/publishNewSupplier")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:publishNewSupplier")
    @SrmValidated
    public Result<?> publishNewSupplier(@RequestBody PurchaseEnquiryHeadVO headVO) {
        Assert.hasText(headVO.getId(), I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
        // The deadline checked here is the one in the request body, not the stored value; a null
        // deadline makes before throw.
        Assert.isTrue(new Date().before(headVO.getQuoteEndTime()), I18nUtil.translate("i18n__APKIfUsuyRKIxqhxVjRdX_69b67cca", "当前时间大于报价截止时间, 不可发布新的供应商"));
        PurchaseEnquiryHead dbHead = service.getById(headVO.getId());
        // Blocked when publishNewSupplier is "0" or the bid was already opened early. Only quoting
        // or bargaining heads qualify.
        Assert.isTrue(!"0".equals(dbHead.getPublishNewSupplier()), I18nUtil.translate("i18n_alert_APtFxqhxVRdX_dac5ea44", "当前单据不可发布新供应商"));
        Assert.isTrue(!"1".equals(dbHead.getOpenBidStatus()), I18nUtil.translate("i18n_alert_IDPvBxqhxVjRdX_a1099bfb", "已提前开标, 不可发布新的供应商"));
        List<String> status = Arrays.asList(EnquiryStatusEnum.QUOTING.getValue(), EnquiryStatusEnum.BARGAIN.getValue());
        Assert.isTrue(status.contains(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_RjsusSIusntFnqhxVRdX_88c41b44", "只有报价中或议价中的单据才可发布新供应商"));

        List<EnquirySupplierList> chooseSupplierList = headVO.getEnquirySupplierListList();
        // At least one supplier must be chosen before the service publishes to them.
        Assert.notEmpty(chooseSupplierList, I18nUtil.translate("i18n_alert_SvBwo_c85bce22", "请选择需要发布的供应商"));

        service.publishNewSupplier(dbHead, chooseSupplierList);
        return commonSuccessResult(3);
    }

    /**
     * 一键授标
     *
     * @param headId
     * @param optType
     * @return
     */
    @AutoLog("询价-一键授标")
    @ApiOperation(value = "一键授标", notes = "一键授标")
    @GetMapping(value = "/oneAward")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:accept")
    public Result<?> oneAward(@RequestParam("headId") String headId, @RequestParam("optType") String optType) {
        PurchaseEnquiryHead dbHead = service.getById(headId);
        // Awarding is refused while the head is still quoting; optType is passed to the service
        // unchanged.
        Assert.isTrue(!EnquiryStatusEnum.QUOTING.getValue().equals(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_suLyRWxqtk_598b4d4d", "报价未截止，不可操作"));
        service.oneAward(dbHead, optType);
        return commonSuccessResult(3);
    }

    /**
     * 接受
     *
     * @param headVO
     * @return
     */
    @AutoLog("询价-接受")
    @ApiOperation(value = "接受", notes = "接受")
    @PostMapping(value = "/accept")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:accept")
    @SrmValidated
    public Result<?> accept(@RequestBody PurchaseEnquiryHeadVO headVO) {
        // Needs a head id and at least one item row; which rows are accepted is decided by the
        // service.
        Assert.hasText(headVO.getId(), I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
        Assert.notEmpty(headVO.getPurchaseEnquiryItemList(), I18nUtil.translate("i18n_alert_tkjWFcxOLV_5c4c7b49", "操作的数据行不能为空"));
        service.accept(headVO);
        return commonSuccessResult(3);
    }

    /**
     * 全部物料接受
     *
     * @param headVO
     * @return
     */
    @AutoLog("询价-全部物料接受")
    @ApiOperation(value = "全部物料接受", notes = "全部物料接受")
    @PostMapping(value = "/allAccept")
    @SrmValidated
    public Result<?> allAccept(@RequestBody PurchaseEnquiryHeadVO headVO) {
        // Same preconditions as accept; only the service call differs.
        Assert.hasText(headVO.getId(), I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
        Assert.notEmpty(headVO.getPurchaseEnquiryItemList(), I18nUtil.translate("i18n_alert_tkjWFcxOLV_5c4c7b49", "操作的数据行不能为空"));
        service.allAccept(headVO);
        return commonSuccessResult(3);
    }

    /**
     * 全部物料拒绝
     *
     * @param headVO
     * @return
     */
    @AutoLog("询价-全部物料拒绝")
    @ApiOperation(value = "全部物料拒绝", notes = "全部物料拒绝")
    @PostMapping(value = "/allReject")
    @SrmValidated
    public Result<?> allReject(@RequestBody PurchaseEnquiryHeadVO headVO) {
        // Same id and row checks as accept, then every material row is rejected through the
        // service.
        Assert.hasText(headVO.getId(), I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
        Assert.notEmpty(headVO.getPurchaseEnquiryItemList(), I18nUtil.translate("i18n_alert_tkjWFcxOLV_5c4c7b49", "操作的数据行不能为空"));
        service.allReject(headVO);
        return commonSuccessResult(3);
    }

    /**
     * 余行全部拒绝
     *
     * @param headVO
     * @return
     */
    @AutoLog("询价-余行全部拒绝")
    @ApiOperation(value = "余行全部拒绝", notes = "余行全部拒绝")
    @PostMapping(value = "/partReject")
    @SrmValidated
    public Result<?> partReject(@RequestBody PurchaseEnquiryHeadVO headVO) {
        // Same preconditions; the service rejects the remaining rows.
        Assert.hasText(headVO.getId(), I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
        Assert.notEmpty(headVO.getPurchaseEnquiryItemList(), I18nUtil.translate("i18n_alert_tkjWFcxOLV_5c4c7b49", "操作的数据行不能为空"));
        service.partReject(headVO);
        return commonSuccessResult(3);
    }

    /**
     * 拒绝
     *
     * @param headVO
     * @return
     */
    @AutoLog("询价-拒绝")
    @ApiOperation(value = "拒绝", notes = "拒绝")
    @PostMapping(value = "/reject")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:reject")
    @SrmValidated
    public Result<?> reject(@RequestBody PurchaseEnquiryHeadVO headVO) {
        // Same preconditions as accept, routed to the service's reject.
        Assert.hasText(headVO.getId(), I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
        Assert.notEmpty(headVO.getPurchaseEnquiryItemList(), I18nUtil.translate("i18n_alert_tkjWFcxOLV_5c4c7b49", "操作的数据行不能为空"));
        service.reject(headVO);
        return commonSuccessResult(3);
    }

    /**
     * 撤销
     *
     * @param headVO
     * @return
     */
    @AutoLog("询价-撤销")
    @ApiOperation(value = "撤销", notes = "撤销")
    @PostMapping(value = "/revoke")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:revoke")
    @SrmValidated
    public Result<?> revoke(@RequestBody PurchaseEnquiryHeadVO headVO) {
        Assert.hasText(headVO.getId(), I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
        List<PurchaseEnquiryItem> itemList = headVO.getPurchaseEnquiryItemList();
        Assert.notEmpty(itemList, I18nUtil.translate("i18n_alert_tkjWFcxOLV_5c4c7b49", "操作的数据行不能为空"));
        // If any submitted row is still under approval, the whole revoke fails before the service
        // is called. The check reads the audit status sent by the client.
        itemList.forEach(item -> Assert.isTrue(!AuditStatusEnum.AUDIT_DOING.getValue().equals(item.getAuditStatus()), I18nUtil.translate("i18n_alert_UzsnxqIqM_1f6940e", "审批中的不可以撤回")));
        service.revoke(headVO);
        return commonSuccessResult(3);
    }

    /**
     * 重报价
     *
     * @param headVO
     * @return
     */
    @AutoLog("询价-重报价")
    @ApiOperation(value = "重报价", notes = "重报价")
    @PostMapping(value = "/reQuote")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:reQuote")
    @SrmValidated
    public Result<?> reQuote(@RequestBody PurchaseEnquiryHeadVO headVO) {
        Assert.hasText(headVO.getId(), I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
        // A new quote deadline is required; which suppliers and lines are requoted comes from the
        // VO.
        Assert.notNull(headVO.getQuoteEndTime(), I18nUtil.translate("i18n_alert_VsuyRKIxOLV_2d0830e8", "新报价截止时间不能为空"));
        service.reQuote(headVO);
        return commonSuccessResult(3);
    }

    /**
     * 提交定价
     *
     * @param awardOpinionVO
     * @return
     */
    @AutoLog("询价-提交定价")
    @ApiOperation(value = "提交定价", notes = "提交定价")
    @PostMapping(value = "/submitPriced")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:submitPriced")
    @SrmValidated
    public Result<?> submitPriced(@RequestBody PurchaseAwardOpinionVO awardOpinionVO) {
        // Only the head id is checked here; the pricing rules live in submitPriced.
        Assert.hasText(awardOpinionVO.getHeadId(), I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
        service.submitPriced(awardOpinionVO);
        return commonSuccessResult(2);
    }


    /**
     * 重报价供应商查询
     *
     * @param supplier
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "重报价供应商查询", notes = "重报价供应商查询")
    @GetMapping(value = "/reQuoteSupplierList")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:list")
    public Result<?> reQuoteSupplierList(EnquirySupplierList supplier,
                                         @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                         @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                         HttpServletRequest req) {
        QueryWrapper<EnquirySupplierList> queryWrapper = QueryGenerator.initQueryWrapper(supplier, req.getParameterMap());
        Page<EnquirySupplierList> page = new Page<>(pageNo, pageSize);
        IPage<EnquirySupplierList> pageList = enquirySupplierListService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 重报价物料行查询
     *
     * @param item
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "重报价物料行查询", notes = "重报价物料行查询")
    @GetMapping(value = "/reQuoteMaterialList")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:list")
    public Result<?> reQuoteMaterialList(PurchaseEnquiryItem item,
                                         @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                         @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                         HttpServletRequest req) {
        QueryWrapper<PurchaseEnquiryItem> queryWrapper = QueryGenerator.initQueryWrapper(item, req.getParameterMap());
        // A DISTINCT select over the material columns gives one row per distinct line and material
        // combination, not one per supplier row.
        queryWrapper.select("DISTINCT item_number,material_number,material_name,material_desc,material_spec,purchase_cycle");
        Page<PurchaseEnquiryItem> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseEnquiryItem> pageList = purchaseEnquiryItemService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    
    /**
     * 作废
     *
     * @param headId
     * @return
     */
    @AutoLog("询价-作废")
    @ApiOperation(value="作废", notes="作废")
    @GetMapping(value = "/cancel")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:cancel")
    @PermissionDataOpt(businessType = "enquiry", beanClass = PurchaseEnquiryHeadService.class)
    public Result<?> cancel(@RequestParam(name = "headId") String headId) {
        PurchaseEnquiryHead dbHead = service.getById(headId);
        // Only quoting, bargaining or not-quoted heads can be cancelled. The result approval must
        // also not be in progress.
        List<String> status=Arrays.asList(EnquiryStatusEnum.QUOTING.getValue(),EnquiryStatusEnum.BARGAIN.getValue(),EnquiryStatusEnum.NO_QUOTE.getValue());
        Assert.isTrue(status.contains(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_zELsusWIusWLsujtFnqtk_4ac70cc4", "状态为报价中、议价中、未报价的单据才可操作"));
	    Assert.isTrue(!dbHead.getResultAuditStatus().equals(AuditStatusEnum.AUDIT_DOING.getValue()), I18nUtil.translate("","结果审批状态为审批中不可以废弃"));
        service.cancel(dbHead);
        return commonSuccessResult(3);
    }

    /**
     * 悔标
     *
     * @param headVO
     * @return
     */
    @AutoLog("询价-悔标")
    @ApiOperation(value = "悔标", notes = "悔标")
    @PostMapping(value = "/regret")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:regret")
    @SrmValidated
    public Result<?> regret(@RequestBody PurchaseEnquiryHeadVO headVO) {
        // Regret flag, regret way and head id are all required; the service returns the message
        // shown to the user.
        Assert.hasText(headVO.getRegretFlag(), I18nUtil.translate("i18n_alert_MBBKxOLV_d46458e2", "悔标标识不能为空"));
        Assert.hasText(headVO.getRegretWay(), I18nUtil.translate("i18n_alert_MBCKxOLV_6f7c2139", "悔标方式不能为空"));
        Assert.hasText(headVO.getId(), I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
        String message = service.regret(headVO);
        return Result.ok(message);
    }

    /**
     * 生成价格信息记录
     *
     * @param headVO
     * @return
     */
    @AutoLog("询价-生成价格信息记录")
    @ApiOperation(value = "生成价格信息记录", notes = "生成价格信息记录")
    @PostMapping(value = "/generatePriceRecord")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:generatePriceRecord")
    @SrmValidated
    public Result<?> generatePriceRecord(@RequestBody PurchaseEnquiryHeadVO headVO) {
        String headId = headVO.getId();
        Assert.hasText(headId, I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
        Assert.notEmpty(headVO.getPurchaseEnquiryItemList(), I18nUtil.translate("i18n_alert_tkjcVHxOLV_d797fb35", "操作的行信息不能为空"));
        PurchaseEnquiryHead dbHead = service.getById(headId);
        Assert.notNull(dbHead, I18nUtil.translate("i18n_alert_WFxMKSIqQG_3b3ce094", "数据不存在或已被删除"));
        List<String> status = Lists.newArrayList(EnquiryStatusEnum.PRICED.getValue(), EnquiryStatusEnum.REGRET.getValue());
        // Price records can only be made once the head is priced or regretted.
        Assert.isTrue(status.contains(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_IIuSIMBntFnqtk_976a60d0", "已定价或已悔标的单据才可操作"));
        // Two checks in order: NOT gets its own message, then anything other than MANUAL
        // (automatic generation) is refused.
        Assert.isTrue(!PriceCreateWayEnum.NOT.getValue().equals(dbHead.getPriceCreateWay()), I18nUtil.translate("i18n_alert_umbLCKLxbLWxTbLumtH_ae13c26a", "价格生成方式为不生成，不需生成价格记录"));
        Assert.isTrue(PriceCreateWayEnum.MANUAL.getValue().equals(dbHead.getPriceCreateWay()), I18nUtil.translate("i18n_alert_umbLCKLJObLWxTlObL_6649b670", "价格生成方式为自动生成，不需手动生成"));

        // The client supplies only item numbers. The rows themselves are reloaded, and only
        // accepted rows among those numbers are kept.
        List<String> itemNumberList = headVO.getPurchaseEnquiryItemList().stream().map(PurchaseEnquiryItem::getItemNumber).distinct().collect(Collectors.toList());
        List<PurchaseEnquiryItem> itemList = purchaseEnquiryItemService.selectByMainId(headId);
        List<PurchaseEnquiryItem> webAcceptList = itemList.stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus()))
                .filter(item -> itemNumberList.contains(item.getItemNumber())).collect(Collectors.toList());
        Assert.notEmpty(webAcceptList, I18nUtil.translate("i18n_alert_yljhucnObLumtH_4dccee90", "接受的询价行才能生成价格记录"));
        webAcceptList.forEach(item -> {
            // Each row needs a material number. Unless resultAudit is "0", it must also have
            // passed approval, and a row whose sendStatus is "1" cannot be sent again.
            Assert.hasText(item.getMaterialNumber(), I18nUtil.translate("i18n_alert_SLyxObLumtHWVxVSLAy_c134b965", "无料号不能生成价格记录，请补充物料编号"));
            if (!"0".equals(dbHead.getResultAudit())) {
                Assert.isTrue(AuditStatusEnum.AUDIT_FINISH.getValue().equals(item.getAuditStatus()), I18nUtil.translate("i18n_alert_UzeRSnqbLumVHtH_419f1354", "审批通过后才可生成价格信息记录"));
            }
            Assert.isTrue(!"1".equals(item.getSendStatus()), I18nUtil.translate("i18n_alert_SLWWWWWWWWIbLRVHtHWxqVBbL_d8148f82", "物料：" + item.getMaterialName() + "，已生成过信息记录，不可重复生成", item.getMaterialName()));
        });
        service.generatePriceRecord(dbHead, webAcceptList);
        return commonSuccessResult(3);
    }

    /**
     * 导出比价报表
     *
     * @param request
     * @param response
     */
    @AutoLog("询价-导出比价报表")
    @ApiOperation(value = "导出比价报表", notes = "导出比价报表")
    @GetMapping(value = "/exportBargain")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:queryById")
    public void exportBargain(HttpServletRequest request, HttpServletResponse response) {
        // The head id comes from the raw request parameter; the item service writes the comparison
        // report straight into the response.
        String headId = request.getParameter("headId");
        Assert.hasText(headId, I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
        PurchaseEnquiryHead dbHead = service.getById(headId);
        purchaseEnquiryItemService.exportCompare(dbHead, response);
    }

    @AutoLog("询价-定价通知")
    @ApiOperation(value = "定价通知", notes = "定价通知")
    @GetMapping(value = "/pricingNotice")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:queryById")
    public Result<?> pricingNotice(@RequestParam("headId") String headId,@RequestParam("pricingNotice") String pricingNotice) {
        // Both the head id and the notice text are passed through to the service unchecked.
        service.pricingNotice(headId,pricingNotice);
        return commonSuccessResult(3);
    }


    /**
     * 询价供应商查询
     *
     * @param headId
     * @return
     */
    @ApiOperation(value = "询价供应商查询", notes = "询价供应商查询")
    @GetMapping(value = "/querySupplier")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:queryById")
    public Result<?> querySupplier(@RequestParam("headId") String headId) {
        // Returns every supplier row linked to the head, without paging.
        List<EnquirySupplierList> supplierList = enquirySupplierListService.selectByMainId(headId);
        return Result.ok(supplierList);
    }

    /**
     * 导出excel
     *
     * @param request
     */
    @PostMapping(value = "/exportXls")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:export")
    @PermissionDataView(businessType = "enquiry")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // Export goes through the base controller with the enquiry-head export service class.
        return super.exportXls(request, object, PurchaseEnquiryHeadExportServiceImpl.class);
    }

    /**
     * 提交核价
     *
     * @param headVO
     * @return
     */
    @AutoLog("询价-提交核价")
    @ApiOperation(value = "提交核价", notes = "提交核价")
    @PostMapping(value = "/submitEvaluationPrice")
    @RequiresPermissions("enquiry#purchaseEnquiryHead:submitEvaluationPrice")
    @SrmValidated
    public Result<?> submitEvaluationPrice(@RequestBody PurchaseEnquiryHeadVO headVO) {
        // The service changes the VO in place, and that same VO is returned.
        service.submitEvaluationPrice(headVO);
        return Result.ok(headVO);
    }

    /**
     * 打印
     * @param id
     * @return
     */
    @AutoLog("询价-打印")
    @ApiOperation(value = "打印", notes = "打印")
    @GetMapping(value = "/print")
    public Result<?> print(@RequestParam("id") String id) {
        // The service assembles the whole printable view for the id.
        PurchaseEnquiryPrintVO printVO = service.print(id);
        return Result.ok(printVO);
    }

    /**
     *   校验相同物料相同工厂
     * @param itemList
     * @return
     */
    @AutoLog("询价-校验相同物料相同工厂")
    @ApiOperation(value = "询价-校验相同物料相同工厂", notes = "询价-校验相同物料相同工厂")
    @PostMapping(value = "/checkEnquirySameMaterial")
    public Result<?> print(@RequestBody List<PurchaseEnquiryItem> itemList) {
        // An overload of print mapped to its own POST path; it only runs the same-material check
        // and returns an empty success.
        service.checkEnquirySameMaterial(itemList);
        return Result.ok();
    }


    /**
     * Dashboard figures covering enquiry, e-bidding and bidding heads for this month and last
     * month.
     */
    @GetMapping(value = "/inquiryStatistics")
    public Result<?> inquiryStatistics( HttpServletRequest req) {

        //当前月
        Calendar calendar = Calendar.getInstance();
        // Subtracting one month from the calendar also rolls the year back, so January's previous
        // month is December of the year before.
        String thisMonth = DateUtil.format(calendar.getTime(), "yyyy-MM");

        //上个月
        calendar.add(Calendar.MONTH, -1);
        String lastMonth = DateUtil.format(calendar.getTime(), "yyyy-MM");

        // Heads are matched on their creation month formatted as yyyy-MM, using the SQL
        // date_format function.
        List<PurchaseEnquiryHead> lastEnquiryHeadList = service.lambdaQuery().apply("date_format(create_time, '%Y-%m') = {0}", lastMonth).list();
        List<PurchaseEnquiryHead> enquiryHeadList = service.lambdaQuery().apply("date_format(create_time, '%Y-%m') = {0}", thisMonth).list();

        List<PurchaseEbiddingHead> lastEbiddingHeadList = ebiddingHeadService.lambdaQuery().apply("date_format(create_time, '%Y-%m') = {0}", lastMonth).list();
        List<PurchaseEbiddingHead> ebiddingHeadList = ebiddingHeadService.lambdaQuery().apply("date_format(create_time, '%Y-%m') = {0}", thisMonth).list();

        List<PurchaseBiddingHead> lastBiddingHeadList = biddingHeadService.lambdaQuery().apply("date_format(create_time, '%Y-%m') = {0}", lastMonth).list();
        List<PurchaseBiddingHead> biddingHeadList = biddingHeadService.lambdaQuery().apply("date_format(create_time, '%Y-%m') = {0}", thisMonth).list();

        // Order counts add up the three document types for each month.
        int lastMonthCount = lastEnquiryHeadList.size() + lastEbiddingHeadList.size() + lastBiddingHeadList.size();
        int thisMonthCount = enquiryHeadList.size() + ebiddingHeadList.size() + biddingHeadList.size();

        // betweenDay with reset false counts whole elapsed days between creation and last update.
        // Example: created on the 1st at 10:00 and updated on the 3rd at 09:00 gives 1.
        long lastEnquiryTime = lastEnquiryHeadList.stream().map(item -> DateUtil.betweenDay(item.getCreateTime(), item.getUpdateTime(), false)).collect(Collectors.summarizingLong(Long::longValue)).getSum();
        long lastEbiddingTime = lastEbiddingHeadList.stream().map(item -> DateUtil.betweenDay(item.getCreateTime(), item.getUpdateTime(), false)).collect(Collectors.summarizingLong(Long::longValue)).getSum();
        long lastBiddingTime = lastBiddingHeadList.stream().map(item -> DateUtil.betweenDay(item.getCreateTime(), item.getUpdateTime(), false)).collect(Collectors.summarizingLong(Long::longValue)).getSum();

        long lastMonthTime = lastEnquiryTime + lastEbiddingTime + lastBiddingTime;

        long enquiryTime = enquiryHeadList.stream().map(item -> DateUtil.betweenDay(item.getCreateTime(), item.getUpdateTime(), false)).collect(Collectors.summarizingLong(Long::longValue)).getSum();
        long ebiddingTime = ebiddingHeadList.stream().map(item -> DateUtil.betweenDay(item.getCreateTime(), item.getUpdateTime(), false)).collect(Collectors.summarizingLong(Long::longValue)).getSum();
        long biddingTime = biddingHeadList.stream().map(item -> DateUtil.betweenDay(item.getCreateTime(), item.getUpdateTime(), false)).collect(Collectors.summarizingLong(Long::longValue)).getSum();

        // The day totals are summed as longs and narrowed to int when placed in the result.
        long thisMonthTime = enquiryTime + ebiddingTime + biddingTime;

        List<CountDTO> result = new ArrayList<>();

        // Each figure is sent as a CountDTO whose second argument is either "quantity" or "time".
        result.add(new CountDTO(I18nUtil.translate("", "上月寻源单数"),"quantity",null, lastMonthCount, "",""));
        result.add(new CountDTO(I18nUtil.translate("", "上月寻源耗时"),"time",null, (int)lastMonthTime, "",""));

        result.add(new CountDTO(I18nUtil.translate("", "本月寻源单数"),"quantity",null, thisMonthCount, "",""));
        result.add(new CountDTO(I18nUtil.translate("", "本月寻源耗时"),"time",null, (int)thisMonthTime, "",""));

        return Result.ok(result);
    }

    /**
     * 报价临期
     *
     * @param purchaseEnquiryHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value="报价临期", notes="报价临期")
    @GetMapping(value = "/offerComingOfAge")
    public Result<?> offerComingOfAge(PurchaseEnquiryHead purchaseEnquiryHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        Calendar calendar = Calendar.getInstance();
        // The cutoff is two days from now; orders whose quote deadline falls before it count as
        // near-deadline.
        calendar.add(Calendar.DAY_OF_MONTH, 2);
        Date date = calendar.getTime();
        Page<PurchaseImminentSourcingOrder> page = new Page<>(pageNo, pageSize);
        // The service fills the page object in place; that same page is what the client receives.
        // The bound entity and request filters are not passed on.
        inquiryBoardService.offerComingOfAge(page, "", date);

        return Result.ok(page);
    }
    /**
     * 临期
     *
     * @param purchaseEnquiryHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value="临期", notes="临期")
    @GetMapping(value = "/comingOfAge")
    public Result<?> comingOfAge(PurchaseEnquiryHead purchaseEnquiryHead,
                                 @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                 @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                 HttpServletRequest req) {
        Calendar calendar = Calendar.getInstance();
        // Same two-day cutoff as offerComingOfAge, with the page again filled by the board
        // service.
        calendar.add(Calendar.DAY_OF_MONTH, 2);
        Date date = calendar.getTime();
        Page<PurchaseImminentSourcingOrder> page = new Page<>(pageNo, pageSize);
        inquiryBoardService.comingOfAge(page, "", date);

        return Result.ok(page);
    }
}
