/*
 * Handles the HTTP endpoints for purchase requests: paged lists, tab counts, create, edit, copy
 * and delete, cancel and revoke, submission to the demand pool, requests built from cart products,
 * ERP pull and push, and conversion into purchase orders. Conversion takes two calls.
 * requestMatchInfomationRecord checks the chosen lines against the database and returns
 * price-match records. requestToCreateOrder takes those records back, locks each request line in
 * Redis, checks the summed quantities, has the head service create the orders, and copies the
 * request attachments onto each new order. Head reads go through getData or isTenantHead, which
 * match the head id against the tenant from TenantContext. The services hold persistence and most
 * business rules; the controller validates input, builds query wrappers and chains the service
 * calls.
 */
package com.selbelor.modules.demand.controller;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.JiMuResult;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.FormCommit;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.bidding.entity.PurchaseBiddingHead;
import com.selbelor.modules.bidding.entity.PurchaseBiddingItem;
import com.selbelor.modules.bidding.entity.PurchaseBiddingProjectHead;
import com.selbelor.modules.bidding.service.PurchaseBiddingHeadService;
import com.selbelor.modules.bidding.service.PurchaseBiddingItemService;
import com.selbelor.modules.bidding.service.PurchaseBiddingProjectHeadService;
import com.selbelor.modules.demand.costAttribute.entity.PurchaseRequestCostAttribution;
import com.selbelor.modules.demand.costAttribute.service.PurchaseRequestCostAttributionService;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusEnum;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.demand.excel.PurchaseRequestHeadExportServiceImpl;
import com.selbelor.modules.demand.rpc.BudgetManageLocalRpcService;
import com.selbelor.modules.demand.rpc.PurchaseMaterialHeadLocalRpcService;
import com.selbelor.modules.demand.rpc.PurchaseProductInventoryLocalRpcService;
import com.selbelor.modules.demand.rpc.PurchaseUserCartLocalRpcService;
import com.selbelor.modules.demand.rpc.TemplateLocalRpcService;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.demand.utils.RequestItemUtils;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.selbelor.modules.demand.vo.RequestMatchInfomationVO;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemService;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryItemService;
import com.selbelor.modules.extend.api.dto.PurchaseOrderHeadExtendDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.material.api.enumerate.MaterialDeliveryArrangeEnum;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;
import com.selbelor.modules.order.api.service.PurchaseOrderItemRpcService;
import com.selbelor.modules.product.api.dto.PurchaseProductInventoryDTO;
import com.selbelor.modules.extend.store.dto.PurchaseUserCartDTO;
import com.selbelor.modules.supplier.api.enumerate.SupplierCoordinationWayEnum;
import com.selbelor.modules.tender.approval.entity.TenderProjectApprovalItem;
import com.selbelor.modules.tender.approval.service.TenderProjectApprovalItemService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.validation.Valid;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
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
 * @Description: 采购申请头
 */
@RestController
@RequestMapping("/demand/purchaseRequestHead")
@Api(tags = "采购申请头")
@Primary
@BusinessModule(module = "purchaseRequest")
public class PurchaseRequestHeadController extends BaseController<PurchaseRequestHead, PurchaseRequestHeadService> {

    private final static Logger log = LoggerFactory.getLogger(PurchaseRequestHeadController.class);

    /**
     * Head service used by almost every endpoint; queryTabsCount reaches the same service type
     * through the inherited service field instead.
     */
    @Autowired
    private PurchaseRequestHeadService purchaseRequestHeadService;

    /**
     * Line-level service. Besides paging and selectByMainId, it is used directly for bulk status
     * changes and for lambda updates of item status and tactics fields in toDemandPool.
     */
    @Autowired
    private PurchaseRequestItemService purchaseRequestItemService;

    /**
     * Remote base-service client used for attachments (read by one or several head ids, batch
     * insert) and for the dictionary items that label the status tabs.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Used only by delete, to return the budget amounts held by a request before its head is
     * removed.
     */
    @Resource
    private BudgetManageLocalRpcService budgetManageRpcService;

    /**
     * Supplies the default purchaseRequest template whose number, name, account and version are
     * stamped on requests built from cart products.
     */
    @Resource
    private TemplateLocalRpcService templateHeadService;

    /**
     * Removes the cart entries that createRequestByProduct has turned into request lines, after
     * the request is saved.
     */
    @Resource
    private PurchaseUserCartLocalRpcService purchaseUserCartService;

    /**
     * Resolves a cart entry's productInventoryId to the inventory record that carries the
     * product's material code.
     */
    @Resource
    private PurchaseProductInventoryLocalRpcService purchaseProductInventoryService;

    /**
     * Material lookups: by a single number when building lines from the cart, and by a list of
     * numbers for the deletion check in toDemandPool.
     */
    @Resource
    private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadService;
    /**
     * This and the sourcing services below are read only by revoke, to name the downstream
     * documents that stop a line from being revoked.
     */
    @Resource
    private PurchaseEnquiryItemService enquiryItemService;

    @Resource
    private PurchaseEbiddingItemService ebiddingItemService;

    @Resource
    private PurchaseBiddingItemService biddingItemService;


    /**
     * Turns the single-package bidding head ids found on bidding items into bidding numbers for
     * the revoke error message.
     */
    @Resource
    private PurchaseBiddingHeadService biddingHeadService;

    /**
     * Turns multi-package project ids found on bidding items into project numbers for the revoke
     * error message.
     */
    @Resource
    private PurchaseBiddingProjectHeadService projectHeadService;


    /**
     * Consulted in revoke when a tender-status line has no bidding items, to report the project
     * approval numbers instead.
     */
    @Resource
    private TenderProjectApprovalItemService approvalItemService;


    /**
     * Returns order items whose source is a request line; revoke uses their order numbers in its
     * error message.
     */
    @Resource
    private PurchaseOrderItemRpcService orderItemRpcService;

    /**
     * Provides validRequestItemStatus, the first check run on lines chosen for order conversion.
     */
    @Autowired
    private RequestItemUtils requestItemUtils;

    /**
     * Gives the per-line distributed locks that requestToCreateOrder takes and releases.
     */
    @Autowired
    private RedisUtil redisUtil;

    /**
     * Reads cost-attribution rows by head id so getData can attach them to the returned view
     * object.
     */
    @Autowired
    private PurchaseRequestCostAttributionService purchaseRequestCostAttributionService;

    /**
     * Prefix of each per-line lock key; requestToCreateOrder appends the request line id and
     * passes that same id as the lock value when it takes and releases the lock.
     */
    private static final String LOCK_KEY = "srm_request_requestToOrder_locker";

    /**
     * 2 * 60 * 1000 = 120000. requestToCreateOrder passes this as the lock expiry, so a lock left
     * behind by a request that never reaches its finally block still lapses later.
     */
    private static final Long LOCK_EXPIRE_TIME = 2 * 60 * 1000L;

    /**
     * 分页列表查询
     *
     * @param purchaseRequestHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @GetMapping(value = "/list")
    @PermissionDataView(businessType = "purchaseRequest")
    @RequiresPermissions("purchaseRequest#purchaseRequestHead:list")
    public Result<?> queryPageList(PurchaseRequestHead purchaseRequestHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator turns the bound entity fields and the raw request parameters into WHERE
        // conditions; the @PermissionDataView annotation on this method is applied around this
        // query.
        QueryWrapper<PurchaseRequestHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseRequestHead, req.getParameterMap());
        // pageNo counts from 1 and defaults to page 1 with 10 rows; the page result returned below
        // carries both the rows and the total count.
        Page<PurchaseRequestHead> page = new Page<PurchaseRequestHead>(pageNo, pageSize);
        IPage<PurchaseRequestHead> pageList = purchaseRequestHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @GetMapping(value = "/item/list")
    @RequiresPermissions("purchaseRequest#purchaseRequestHead:list")
    public Result<?> queryPageList(PurchaseRequestItem purchaseRequestItem,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Conditions come from the bound PurchaseRequestItem and the request parameters, in the
        // same way as the head list.
        QueryWrapper<PurchaseRequestItem> queryWrapper = QueryGenerator.initQueryWrapper(purchaseRequestItem, req.getParameterMap());
        Page<PurchaseRequestItem> page = new Page<PurchaseRequestItem>(pageNo, pageSize);
        IPage<PurchaseRequestItem> pageList = purchaseRequestItemService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 分页列表查询
     *
     * @param purchaseRequestHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @GetMapping(value = "/queryPageJimuList")
    @PermissionDataView(businessType = "purchaseRequest")
    @RequiresPermissions("purchaseRequest#purchaseRequestHead:list")
    public JiMuResult<?> queryPageJimuList(PurchaseRequestHead purchaseRequestHead,
                                           @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                           @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                           HttpServletRequest req) {
        // Runs the same query as the head list but wraps the page in JiMuResult rather than
        // Result, for callers that expect that response shape.
        QueryWrapper<PurchaseRequestHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseRequestHead, req.getParameterMap());
        Page<PurchaseRequestHead> page = new Page<PurchaseRequestHead>(pageNo, pageSize);
        IPage<PurchaseRequestHead> pageList = purchaseRequestHeadService.page(page, queryWrapper);
        return JiMuResult.ok(pageList);
    }

    /**
     * 转订单-匹配价格信息记录
     *
     * @param requestItemList
     * @return
     */
    @AutoLog(value = "采购申请-转订单-匹配价格信息记录")
    @ApiOperation(value = "需求单匹配价格信息记录", notes = "需求单匹配价格信息记录")
    @PostMapping(value = "/requestMatchInfomationRecord")
    @RequiresPermissions("purchaseRequest#purchaseRequestHead:requestMatchInfomationRecord")
    @SrmValidated
    public Result<?> requestMatchInfomationRecord(@RequestBody List<PurchaseRequestItem> requestItemList) {
        //1.校验数据状态
        requestItemUtils.validRequestItemStatus(requestItemList);

        // Spring's Assert throws IllegalArgumentException. This line sits before the try, so the
        // exception reaches the caller as it is and is not rewrapped in ELSBootException.
        Assert.notEmpty(requestItemList, I18nUtil.translate("i18n_alert_empty_toOrderLine", "选择的转订单的需求行不能为空"));
        List<String> requestItemIds = requestItemList.stream().map(PurchaseRequestItem::getId).distinct().collect(Collectors.toList());
        try {
            // 1.判空
            List<String> ids = requestItemList.stream().map(PurchaseRequestItem::getId).collect(Collectors.toList());
            // Fetches the item service from the Spring context into a local variable that shadows
            // the injected field of the same type.
            PurchaseRequestItemService purchaseRequestItemService = SpringContextUtils.getBean(PurchaseRequestItemService.class);
            // These database rows supply the quantities compared below. Status, purchase unit and
            // the numbers shown in messages are read from the submitted lines.
            List<PurchaseRequestItem> dbPurchaseRequestItems = purchaseRequestItemService.listByIds(ids);

            // An empty result, meaning none of the submitted ids exist, throws here before any
            // per-line check runs.
            Assert.notEmpty(dbPurchaseRequestItems, I18nUtil.translate("i18n_alert_HemhxuiFjWFtHWVXVABSsKW_221943", "系统查询不到选择的数据记录,请刷新列表后重试!"));

            if (CollectionUtils.isEmpty(dbPurchaseRequestItems)) {
            }
            // Ids from listByIds are primary keys and so distinct, which keeps toMap from hitting
            // a duplicate-key error.
            Map<String, PurchaseRequestItem> requestItemByNumber = dbPurchaseRequestItems.stream().collect(Collectors.toMap(PurchaseRequestItem::getId, Function.identity()));
            //业务逻辑 不可转订单
            LoginUser loginUser = SysUtil.getLoginUser();
            // Company-level settings of the logged-in user as a JSON object; it can be null, which
            // is handled below.
            JSONObject companySet = loginUser.getCompanySet();
            List<String> arrayList = new ArrayList<>();
            // 寻源未完成的需求行状态
            arrayList.add("4");
            arrayList.add("5");
            arrayList.add("6");
            // Starts false. Only a companySet whose allowMultipleSources is the string "1" turns
            // it on; a null companySet or a missing setting keeps the unfinished-sourcing check in
            // force.
            boolean allowMultipleSources = false;
            if (companySet != null) {
                //'多源寻源可进行重复转订单'
                String flag = companySet.getString("allowMultipleSources");
                if ("1".equals(flag)) {
                    allowMultipleSources = true;
                }
            }
            // Every submitted line is checked in order, and the first failing line throws and
            // aborts the whole batch, so no match records come back for a partly valid selection.
            for (PurchaseRequestItem requestItem : requestItemList) {
                PurchaseRequestItem dbRequestItem = requestItemByNumber.get(requestItem.getId());
                // A submitted id with no row in the database, for example one deleted since the
                // list was loaded, is reported with its request and item number.
                if (dbRequestItem == null) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_nRUVyWWWWWWnRUVEyWWWWWWKHexMKWVXVABSsKW_43435b50", "采购申请号[${0}]采购申请行号[${1}]在系统不存在,请刷新列表后重试!", new String[]{requestItem.getRequestNumber(), requestItem.getItemNumber()}));
                }
                //寻源未完成不允许转订单(多源寻源服务可以进行多次寻源)
                if ((!allowMultipleSources) && arrayList.contains(requestItem.getItemStatus())) {

                    // Reached only when multiple sources are not allowed and the submitted line's
                    // status is one of the codes collected in arrayList above.
                    throw new ELSBootException((I18nUtil.translate("i18n_alert_nRUVtyWWWWWWEyWWWWWWhjLML_dfc2f225", "采购申请单号:${0},行号:${1},寻源未完成",
                            new String[]{requestItem.getRequestNumber(), requestItem.getItemNumber()})));
                }
                // StringUtils.isEmpty rejects null and "", but a unit made only of spaces passes
                // this check.
                if (StringUtils.isEmpty(requestItem.getPurchaseUnit())) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_TVtWWWWWWEyWWWWWWjnRtLLVWVLDSKsItW_91b51903", "需求单[${0}]行号[${1}]的采购单位为空，请维护后再转订单!", new String[]{requestItem.getRequestNumber(), requestItem.getItemNumber()}));
                }

                // A line never converted has a null toOrderQuantity, which counts as zero, so it
                // passes the next check whenever its quantity is positive.
                BigDecimal toOrderQuantity = dbRequestItem.getToOrderQuantity() == null ? BigDecimal.ZERO : dbRequestItem.getToOrderQuantity();

                // The line must still have quantity left to convert. Quantity 10 with 10 already
                // converted gives 0 or more and throws; with 6 converted it passes. A null
                // database quantity makes compareTo throw NullPointerException, which the catch
                // below rewraps.
                if (toOrderQuantity.compareTo(dbRequestItem.getQuantity()) >= 0) {

                    throw new ELSBootException(I18nUtil.translate("i18n_alert_TVtWWWWWWEyWWWWWWjIsItWRlTXUTVWRW_fddab5f6", "需求单[${0}]行号[${1}]的已转订单数量必须小于需求数量!", new String[]{requestItem.getRequestNumber(), requestItem.getItemNumber()}));
                }

            }
            // Only the first database row's sourceType is checked. When it is "mall", the whole
            // fetched list goes to generatePoolOrder before price matching.
            if ("mall".equals(dbPurchaseRequestItems.get(0).getSourceType())) {
                purchaseRequestHeadService.generatePoolOrder(dbPurchaseRequestItems);
            }

            // The match records built here are sent back to the client, which returns them,
            // possibly edited, as the body of requestToCreateOrder.
            List<RequestMatchInfomationVO> requestMatchInfomationVOS = purchaseRequestHeadService.matchInformationRecords(dbPurchaseRequestItems);

            return Result.ok(requestMatchInfomationVOS);
        } catch (Exception e) {
            // Every failure in the try, including the ELSBootException thrown by the checks above,
            // is rethrown as a new ELSBootException that keeps the message and has the original as
            // its cause.
            throw new ELSBootException(e.getMessage(), e);
        }
    }

    /**
     * 生成订单(转订单)
     *
     * @param requestMatchInfomationList
     * @return
     */
    @AutoLog(value = "采购申请-生成订单")
    @ApiOperation(value = "生成订单", notes = "生成订单")
    @PostMapping(value = "/requestToCreateOrder")
    @RequiresPermissions("purchaseRequest#purchaseRequestHead:requestToCreateOrder")
    @SrmValidated
    @FormCommit
    public Result<?> requestToCreateOrder(@Valid @RequestBody List<RequestMatchInfomationVO> requestMatchInfomationList) {
        //1.加锁，防止重复提交，2分钟的锁定时间
        List<String> requestItemIds = requestMatchInfomationList.stream().map(RequestMatchInfomationVO::getRequestItemId).distinct().collect(Collectors.toList());
        // Takes one lock per distinct request line id in list order. If lock i cannot be taken,
        // locks 0 to i-1 are released before rejecting. Example: ids A, B, C with B held
        // elsewhere: A is locked, B fails, A is released, and the call throws.
        for (int i = 0; i < requestItemIds.size(); i++) {
            if (!redisUtil.tryGetDistributedLock(LOCK_KEY + requestItemIds.get(i), requestItemIds.get(i), LOCK_EXPIRE_TIME)) {
                if (i > 0) {
                    for (int j = 0; j < i; j++) {
                        redisUtil.releaseDistributedLock(LOCK_KEY + requestItemIds.get(j), requestItemIds.get(j));
                    }
                }

                // Thrown before the try starts, so the finally block that releases every id does
                // not run. This is right, because no lock is held at this point.
                throw new ELSBootException(I18nUtil.translate("i18n_alert_RijTVcWMKiKtkjcWVRSKK_b36f72bb", "勾选的需求行，存在正在操作的行，请稍后再试"));
            }
        }
        // From here on every exit, normal or exceptional, passes through the finally block, which
        // releases the locks of all ids.
        try {
            purchaseRequestItemService.listByIds(requestItemIds);

            //2.根据条件计算出可转订单数量

            Map<String, RequestMatchInfomationVO> key = new HashMap<>();

            // Several records can share one request line id. This loop keeps a running total per
            // line in the map key and checks each record. Example: line quantity 10 with records
            // of 4 and 5 gives totals 4 then 9 and passes; a further record of 3 gives 12 and
            // throws.
            for (RequestMatchInfomationVO requestMatchInfomationVO : requestMatchInfomationList) {


                // On a repeated line the new running total is the stored total plus this record's
                // amount, and it is compared with this record's quantity.
                if (key.containsKey(requestMatchInfomationVO.getRequestItemId())) {
                    RequestMatchInfomationVO requestMatchInfomationVO1 = key.get(requestMatchInfomationVO.getRequestItemId());
                    BigDecimal toOrderQuantity = requestMatchInfomationVO1.getToOrderQuantity().add(requestMatchInfomationVO.getToOrderQuantity());
                    // The positive-amount check here runs on this record alone, after the sum is
                    // formed, so a zero or negative record is rejected even when the total would
                    // still fit.
                    if (requestMatchInfomationVO.getToOrderQuantity().compareTo(BigDecimal.valueOf(0)) <= 0) {
                        throw new ELSBootException(I18nUtil.translate("i18n_field_sItWRXUWWxObLIt_79df57cd", "转订单数量小于0，不能生成订单"));
                    }
                    if (toOrderQuantity.compareTo(requestMatchInfomationVO.getQuantity()) > 0) {
                        throw new ELSBootException(I18nUtil.translate("i18n_field_materialCode", "物料编码") + requestMatchInfomationVO.getMaterialNumber() + I18nUtil.translate("i18n_field_jsItWRxOBRqsItR_848c33d3", "的转订单数量不能超过可转订单量"));
                    }
                    // The map holds the same object that was just changed, so the put that follows
                    // stores the same reference again.
                    requestMatchInfomationVO1.setToOrderQuantity(toOrderQuantity);
                    key.put(requestMatchInfomationVO.getRequestItemId(), requestMatchInfomationVO1);
                } else {
                    // On a line's first record the amount must not exceed quantity and must be
                    // positive; these two checks run in the reverse order of the repeated-line
                    // branch.
                    if (requestMatchInfomationVO.getToOrderQuantity().compareTo(requestMatchInfomationVO.getQuantity()) > 0) {
                        throw new ELSBootException(I18nUtil.translate("i18n_field_materialCode", "物料编码") + requestMatchInfomationVO.getMaterialNumber() + I18nUtil.translate("i18n_field_jsItWRxOBRqsItR_848c33d3", "的转订单数量不能超过可转订单量"));
                    }
                    if (requestMatchInfomationVO.getToOrderQuantity().compareTo(BigDecimal.valueOf(0)) <= 0) {
                        throw new ELSBootException(I18nUtil.translate("i18n_field_sItWRXUWWxObLIt_79df57cd", "转订单数量小于0，不能生成订单"));
                    }
                    // A separate object keeps only the numbers and the running total, so the
                    // records submitted in requestMatchInfomationList are left unchanged for the
                    // service call below.
                    RequestMatchInfomationVO requestMatchInfomationVO1 = new RequestMatchInfomationVO();

                    requestMatchInfomationVO1.setRequestNumber(requestMatchInfomationVO.getRequestNumber());
                    requestMatchInfomationVO1.setRequestItemNumber(requestMatchInfomationVO.getRequestItemNumber());
                    requestMatchInfomationVO1.setToOrderQuantity(requestMatchInfomationVO.getToOrderQuantity());
                    key.put(requestMatchInfomationVO.getRequestItemId(), requestMatchInfomationVO1);
                }
                //校验送货安排是否支持
                if (!(SupplierCoordinationWayEnum.SRM_COORDINATIONWAY.getValue().equals(requestMatchInfomationVO.getNeedCoordination())
                        || MaterialDeliveryArrangeEnum.ORDER_ITEM.getValue().equals(requestMatchInfomationVO.getJit()))) {
                    // Runs for every record, repeats included. A record passes when
                    // needCoordination equals the SRM coordination value or jit equals the
                    // order-item arrangement value. This message is built from literal text and
                    // does not go through I18nUtil.
                    throw new ELSBootException("物料编码:" + requestMatchInfomationVO.getMaterialNumber() + "供应商:" +
                            requestMatchInfomationVO.getSupplierName() + "不支持该送货安排");
                }
            }

            // Distinct request head ids, used to fetch the attachments of every affected head in
            // one remote call.
            List<String> headIds = requestMatchInfomationList.stream().map(RequestMatchInfomationVO::getRequestHeadId).distinct().collect(Collectors.toList());
            // Maps each head id to the request item numbers chosen from it, possibly with repeats,
            // so that line-level attachments of lines not chosen can be dropped.
            Map<String, List<String>> headIdList = requestMatchInfomationList.stream().
                    collect(Collectors.groupingBy(RequestMatchInfomationVO::getRequestHeadId,
                            Collectors.mapping(RequestMatchInfomationVO::getRequestItemNumber, Collectors.toList())));
            List<PurchaseAttachmentDTO> requestAttachmentDTOS = invokeBaseRpcService.selectPurchaseAttachmentByMainIds(headIds);
            //过滤需求行的附件
            requestAttachmentDTOS = requestAttachmentDTOS.stream().filter(x -> {
                if (CharSequenceUtil.isEmpty(x.getItemNumber())) {
                    return true;
                } else {
                    List<String> itemFileNnmber = headIdList.get(x.getHeadId());
                    // A head with no entry in the grouping drops all of its line-level
                    // attachments.
                    if (CollectionUtil.isEmpty(itemFileNnmber)) {
                        return false;
                    }
                    return itemFileNnmber.contains(x.getItemNumber());
                }
            }).collect(Collectors.toList());

            // Order creation happens in the service. Each returned order head carries
            // documentParentId, a comma-separated list of the request head ids it came from, which
            // drives the attachment copy below.
            List<PurchaseOrderHeadExtendDTO> res = purchaseRequestHeadService.requestToCreateOrder(requestMatchInfomationList);
            //插入订单的附件
            List<PurchaseAttachmentDTO> allOrderAttachment = new ArrayList<>();
            for (PurchaseOrderHeadExtendDTO orderHeadDTO : res) {
                // A null or blank documentParentId becomes "" so that split is never given null.
                String documentParentId = CharSequenceUtil.blankToDefault(orderHeadDTO.getDocumentParentId(), "");
                List<String> sourceHeadIds = CharSequenceUtil.split(documentParentId, ",");
                // An order gets every kept attachment of each of its source heads, so one
                // attachment can be copied onto several orders when their source heads overlap.
                List<PurchaseAttachmentDTO> orderAttachment = requestAttachmentDTOS.stream().filter(x -> sourceHeadIds.contains(x.getHeadId())).collect(Collectors.toList());
                if (!orderAttachment.isEmpty()) {
                    // The fastjson round trip produces new objects, so the changes below do not
                    // touch requestAttachmentDTOS, which the next order still reads.
                    String s = JSON.toJSONString(orderAttachment);
                    List<PurchaseAttachmentDTO> attachmentDTOS = JSON.parseArray(s, PurchaseAttachmentDTO.class);
                    // Numbering starts again at 1 for every order and follows the filtered
                    // attachment order.
                    int i = 1;
                    for (PurchaseAttachmentDTO dto : attachmentDTOS) {
                        // Each copy moves to the order head and gets a new id from IdWorker. Its
                        // relation and create/update audit fields are cleared so the request
                        // attachment's values are not carried over.
                        dto.setHeadId(orderHeadDTO.getId());
                        dto.setId(IdWorker.getIdStr());
                        dto.setRelationId(null);
                        dto.setCreateBy(null);
                        dto.setCreateById(null);
                        dto.setCreateTime(null);
                        dto.setUpdateTime(null);
                        dto.setUpdateBy(null);
                        dto.setUpdateById(null);
                        // The copied attachment's item number becomes its position 1, 2, 3 and so
                        // on, replacing the request line number it had.
                        dto.setItemNumber(i + "");
                        i++;
                    }
                    allOrderAttachment.addAll(attachmentDTOS);
                }
            }
            // All copies for all orders go out in one batch insert, and the remote call is skipped
            // when nothing was copied.
            if (CollectionUtil.isNotEmpty(allOrderAttachment)) {
                invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(allOrderAttachment);
            }

            return Result.ok(res);
        } catch (Exception e) {
            // Rewrapped in the same way as in requestMatchInfomationRecord, so callers see only
            // ELSBootException from inside the try.
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            // Releases every distinct id's lock, whether the orders were created or an exception
            // was thrown; the return value or exception from above is passed on afterwards.
            for (String id : requestItemIds) {
                redisUtil.releaseDistributedLock(LOCK_KEY + id, id);
            }
        }
    }

    /**
     * 分页列表查询合同物料采购申请行
     *
     * @param item
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "合同查询采购申请行分页信息", notes = "合同查询采购申请行分页信息")
    @GetMapping(value = "/contractQueryRequest")
    @RequiresPermissions("purchaseRequest#purchaseRequestHead:list")
    public Result<?> contractQueryRequest(PurchaseRequestItem item,
                                          @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                          @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                          HttpServletRequest req) {
        // The contract lookup starts from the request-driven conditions and then adds fixed
        // filters on line status and audit state.
        QueryWrapper<PurchaseRequestItem> queryWrapper = QueryGenerator.initQueryWrapper(item, req.getParameterMap());

        // notInSql puts the given list into the SQL as written, excluding lines whose item_status
        // is any of those codes.
        queryWrapper.notInSql("item_status", "-1, 0,-2");
        // The nested and() brackets the two audit_status alternatives, giving AND (audit finished
        // OR no audit required), so the OR cannot absorb the earlier conditions. The true argument
        // of orderByDesc makes the newest-first ordering unconditional.
        queryWrapper.and(qw -> {
            qw.eq("audit_status", AuditStatusEnum.AUDIT_FINISH.getValue())
                    .or()
                    .eq("audit_status", AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }).orderByDesc(true,"create_time");
        Page<PurchaseRequestItem> page = new Page<PurchaseRequestItem>(pageNo, pageSize);
        IPage<PurchaseRequestItem> pageList = purchaseRequestItemService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 分页列表查询规划求解查询采购申请行
     *
     * @param item
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    // 根据时间段以及审核状态进行查询
    @ApiOperation(value = "规划求解查询采购申请行分页信息", notes = "规划求解查询采购申请行分页信息")
    @GetMapping(value = "/lpSolveQueryRequest")
    @RequiresPermissions("purchaseRequest#purchaseRequestHead:list")
    public Result<?> lpSolveQueryRequest(PurchaseRequestItem item,
                                         @RequestParam String startDateStr, @RequestParam String endDateStr,
                                         @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                         @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                         HttpServletRequest req) {
        // A paged line query limited to a delivery-date window as well as status and audit state,
        // on top of the conditions taken from the request.
        QueryWrapper<PurchaseRequestItem> queryWrapper = QueryGenerator.initQueryWrapper(item, req.getParameterMap());
        // 时间段修饰
        DateTime startDate = DateUtil.parse(startDateStr, "yyyy-MM-dd");
        // Both bounds must match yyyy-MM-dd, or DateUtil.parse throws; each parses to the start of
        // its day.
        DateTime endDate = DateUtil.parse(endDateStr, "yyyy-MM-dd");
        // Only lines with one of these item_status codes are returned.
        queryWrapper.in("item_status", "2", "7", "8", "9");
        queryWrapper.and(qw -> {
            qw.eq("audit_status", AuditStatusEnum.AUDIT_FINISH.getValue())
                    .or()
                    .eq("audit_status", AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        });
        // ge and le make the window inclusive at both ends. Because the end parses to the start of
        // its day, a delivery_date stored with a later time on that day falls outside the window.
        queryWrapper.ge("delivery_date", startDate);
        queryWrapper.le("delivery_date", endDate);
        queryWrapper.orderByDesc(true,"create_time");
        Page<PurchaseRequestItem> page = new Page<PurchaseRequestItem>(pageNo, pageSize);
        IPage<PurchaseRequestItem> pageList = purchaseRequestItemService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 列表查询规划求解采购申请行
     *
     * @param item
     * @param startDateStr
     * @param endDateStr
     * @return
     */
    @ApiOperation(value = "导入符合规划求解要求的申请行数据", notes = "导入符合规划求解要求的申请行数据")
    @GetMapping(value = "/lpSolveQueryRequestList")
    @RequiresPermissions("purchaseRequest#purchaseRequestHead:list")
    public Result<?> lpSolveQueryRequest(PurchaseRequestItem item,
                                         @RequestParam String startDateStr,
                                         @RequestParam String endDateStr) {
        // Builds the wrapper from scratch instead of using QueryGenerator, so only the fixed
        // status, audit and date filters below apply, in the same way as the paged version.
        LambdaQueryWrapper<PurchaseRequestItem> queryWrapper = new LambdaQueryWrapper<>();
        // 时间段修饰
        DateTime startDate = DateUtil.parse(startDateStr, "yyyy-MM-dd");
        // Parsed with the same yyyy-MM-dd pattern as the paged version, so a string in another
        // format throws here too.
        DateTime endDate = DateUtil.parse(endDateStr, "yyyy-MM-dd");
        queryWrapper.in(PurchaseRequestItem::getItemStatus, "2", "7", "8", "9");
        queryWrapper.and(qw -> {
            qw.eq(PurchaseRequestItem::getAuditStatus, AuditStatusEnum.AUDIT_FINISH.getValue())
                    .or()
                    .eq(PurchaseRequestItem::getAuditStatus, AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        });
        queryWrapper.ge(PurchaseRequestItem::getDeliveryDate, startDate);
        queryWrapper.le(PurchaseRequestItem::getDeliveryDate, endDate);
        queryWrapper.orderByDesc(true,PurchaseRequestItem::getCreateTime);
        // list returns every matching line in one response with no paging.
        List<PurchaseRequestItem> requestItemList = purchaseRequestItemService.list(queryWrapper);
        return Result.ok(requestItemList);
    }

    /**
     * 添加
     *
     * @param purchaseRequestHeadPage
     * @return
     */
    @ApiOperation(value = "添加", notes = "添加")
    @AutoLog(value = "采购申请-添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("purchaseRequest#purchaseRequestHead:add")
    @SrmValidated
    @PermissionDataOpt(businessType = "purchaseRequest", beanClass = PurchaseRequestHeadService.class)
    public Result<?> add(@RequestBody PurchaseRequestHeadVO purchaseRequestHeadPage) {
        // BeanUtils makes a shallow copy into a new VO. The service saves that copy, and the copy
        // is what is returned, so whatever saveMain sets on the head object appears in the
        // response.
        PurchaseRequestHeadVO purchaseRequestHead = new PurchaseRequestHeadVO();
        BeanUtils.copyProperties(purchaseRequestHeadPage, purchaseRequestHead);
        // The line, attachment and cost-attribution lists are passed separately, taken from the
        // submitted object.
        purchaseRequestHeadService.saveMain(purchaseRequestHead, purchaseRequestHeadPage.getPurchaseRequestItemList(),
                purchaseRequestHeadPage.getPurchaseAttachmentList(),
                purchaseRequestHeadPage.getPurchaseRequestCostAttributionList());
        return Result.ok(purchaseRequestHead);
    }

    /**
     * 编辑
     *
     * @param purchaseRequestHeadPage
     * @return
     */
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @AutoLog(busModule = "需求池管理", value = "编辑")
    @RequiresPermissions("purchaseRequest#purchaseRequestHead:edit")
    @SrmValidated
    @PermissionDataOpt(businessType = "purchaseRequest", beanClass = PurchaseRequestHeadService.class)
    public Result<?> edit(@RequestBody PurchaseRequestHeadVO purchaseRequestHeadPage) {
        PurchaseRequestHeadVO purchaseRequestHead = new PurchaseRequestHeadVO();
        BeanUtils.copyProperties(purchaseRequestHeadPage, purchaseRequestHead);
        // Updates the head together with its lines, attachments and cost attributions, all taken
        // from the submitted page object.
        purchaseRequestHeadService.updateMain(purchaseRequestHead, purchaseRequestHeadPage.getPurchaseRequestItemList(),
                purchaseRequestHeadPage.getPurchaseAttachmentList(),
                purchaseRequestHeadPage.getPurchaseRequestCostAttributionList());
        String id = purchaseRequestHead.getId();
        // The answer is read back through queryById and getData, so the client gets the stored
        // head, lines, attachments and cost attributions rather than what it sent.
        return queryById(id);
    }

    /**
     * Cancels a whole request. Whatever requestStatus the client sent is replaced with the cancel
     * value before updateStatus is called.
     */
    @ApiOperation(value = "采购申请头-作废", notes = "采购申请头-作废")
    @PostMapping(value = "/cancel")
    @AutoLog(busModule = "需求池管理", value = "作废")
    @RequiresPermissions("purchaseRequest#purchaseRequestHead:cancel")
    @PermissionDataOpt(businessType = "purchaseRequest", beanClass = PurchaseRequestHeadService.class)
    @SrmValidated
    public Result<?> cancel(@RequestBody PurchaseRequestHeadVO head) {
        head.setRequestStatus(PurchaseRequestStatusEnum.REQUEST_CANCAL.getValue());
        purchaseRequestHeadService.updateStatus(head);
        return commonSuccessResult(7);
    }

    /**
     * Revokes the chosen lines of a request. Lines in the demand pool or waiting for order
     * conversion are closed; any line already used by a downstream document makes the call fail
     * with that document's numbers.
     */
    @ApiOperation(value = "采购申请头-撤回", notes = "采购申请头-撤回")
    @PostMapping(value = "/revoke")
    @AutoLog(busModule = "需求池管理", value = "作废")
    @RequiresPermissions("purchaseRequest#purchaseRequestHead:revoke")
    @PermissionDataOpt(businessType = "purchaseRequest", beanClass = PurchaseRequestHeadService.class)
    @SrmValidated
    public Result<?> revoke(@RequestBody PurchaseRequestHeadVO head) {


        // An empty or null line list throws IllegalArgumentException before any status is changed.
        Assert.notEmpty(head.getPurchaseRequestItemList(), I18nUtil.translate("", "采购需求行不能为空！"));

        // 可直接撤回的行状态（需求池、待转订单）
        List<String> status = Arrays.asList(PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue()
                , PurchaseRequestStatusItemEnum.WAIT_ORDER.getValue());

        // Collects only the lines that can be closed. Closing happens only after every line has
        // passed, so the request is all-or-nothing.
        List<String> itemIdList = new ArrayList<>();

        // 采购需求撤回进行校验
        for (PurchaseRequestItem requestItem : head.getPurchaseRequestItemList()) {
            // Directly closable lines are collected and skip the checks. A line whose status
            // matches none of the branches below is neither collected nor rejected.
            if (status.contains(requestItem.getItemStatus())) {
                itemIdList.add(requestItem.getId());
                continue;
            }

            if (PurchaseRequestStatusItemEnum.INQUIRY_BUILT.getValue().equals(requestItem.getItemStatus())
                    || PurchaseRequestStatusItemEnum.INQUIRY_COMPLETED.getValue().equals(requestItem.getItemStatus())) {
                // LIKE matches the request line id as a substring of sourceItemId rather than by
                // equality.
                List<PurchaseEnquiryItem> enquiryItemList = enquiryItemService.lambdaQuery()
                        .like(PurchaseEnquiryItem::getSourceItemId, requestItem.getId())
                        .list();
                // Distinct enquiry numbers joined with commas; if nothing is found the message
                // ends with an empty string.
                String number = enquiryItemList.stream().map(PurchaseEnquiryItem::getEnquiryNumber).distinct().collect(
                        Collectors.joining(","));
                throw new ELSBootException(I18nUtil.translate("", "第${0}行已生成询价单${1}", new String[]{requestItem.getItemNumber(), number}));
            }

            if (PurchaseRequestStatusItemEnum.AUCTIONS_BUILT.getValue().equals(requestItem.getItemStatus())
                    || PurchaseRequestStatusItemEnum.COMPLETION_OF_THE_AUCTION.getValue().equals(requestItem.getItemStatus())) {
                List<PurchaseEbiddingItem> ebiddingItemList = ebiddingItemService.lambdaQuery()
                        .like(PurchaseEbiddingItem::getSourceItemId, requestItem.getId())
                        .list();
                String number = ebiddingItemList.stream().map(PurchaseEbiddingItem::getEbiddingNumber).distinct().collect(
                        Collectors.joining(","));
                throw new ELSBootException(I18nUtil.translate("", "第${0}行已生成竞价单${1}", new String[]{requestItem.getItemNumber(), number}));
            }

            if (PurchaseRequestStatusItemEnum.TENDERS_BUILT.getValue().equals(requestItem.getItemStatus())
                    || PurchaseRequestStatusItemEnum.TENDER_COMPLETED.getValue().equals(requestItem.getItemStatus())) {

                // Bidding is checked in three steps: multi-package projects first, then
                // single-package bidding heads, and project approval items only when no bidding
                // item refers to the line.
                List<PurchaseBiddingItem> biddingItemList = biddingItemService.lambdaQuery().like(PurchaseBiddingItem::getSourceItemId, requestItem.getId()).list();

                if (CollectionUtil.isNotEmpty(biddingItemList)) {

                    // Project ids are taken from bidding items that have a non-blank projectId,
                    // with duplicates removed.
                    List<String> projectIdList = biddingItemList.stream().filter(item ->
                            StringUtils.isNotBlank(item.getProjectId())).map(PurchaseBiddingItem::getProjectId).distinct().collect(Collectors.toList());

                    if (CollectionUtil.isNotEmpty(projectIdList)) {
                        // Any project id gives the multi-package message at once, even if other
                        // items also carry head ids.
                        String number = projectHeadService.listByIds(projectIdList).stream().map(PurchaseBiddingProjectHead::getProjectNumber).collect(
                                Collectors.joining(","));
                        throw new ELSBootException(I18nUtil.translate("", "第${0}行已生成多标包招标单${1}", new String[]{requestItem.getItemNumber(), number}));
                    }

                    // With no project ids the bidding items' head ids are used, and the method
                    // always throws after this lookup.
                    List<String> headIdList = biddingItemList.stream().filter(item ->
                            StringUtils.isNotBlank(item.getHeadId())).map(PurchaseBiddingItem::getHeadId).distinct().collect(Collectors.toList());

                    String number = biddingHeadService.listByIds(headIdList).stream().map(PurchaseBiddingHead::getBiddingNumber).collect(
                            Collectors.joining(","));
                    throw new ELSBootException(I18nUtil.translate("", "第${0}行已生成单标招标单${1}", new String[]{requestItem.getItemNumber(), number}));
                }

                // A tender-status line with no bidding items is reported through the project
                // approval items that point to it.
                List<TenderProjectApprovalItem> approvalItemList = approvalItemService.lambdaQuery().like(TenderProjectApprovalItem::getSourceItemId, requestItem.getId()).list();

                String number = approvalItemList.stream().map(TenderProjectApprovalItem::getProjectNumber).distinct().collect(
                        Collectors.joining(","));
                throw new ELSBootException(I18nUtil.translate("", "第${0}行已生成项目立项${1}", new String[]{requestItem.getItemNumber(), number}));
            }

            if (PurchaseRequestStatusItemEnum.ORDER_PAETIAL_TRANSFER.getValue().equals(requestItem.getItemStatus())
                    || PurchaseRequestStatusItemEnum.ORDER_ALL_TRANSFER.getValue().equals(requestItem.getItemStatus())
                    || PurchaseRequestStatusItemEnum.ORDER_COMPLETED.getValue().equals(requestItem.getItemStatus())) {

                // Order numbers come from the order module's remote service, queried with this
                // single line id.
                List<PurchaseOrderItemDTO> itemDTOList = orderItemRpcService.listItemBySourceItemId(Arrays.asList(requestItem.getId()));
                String number = itemDTOList.stream().map(PurchaseOrderItemDTO::getOrderNumber).distinct().collect(
                        Collectors.joining(","));
                throw new ELSBootException(I18nUtil.translate("", "第${0}行已生成订单${1}", new String[]{requestItem.getItemNumber(), number}));
            }
        }

        // Reached only if no line threw above; all collected lines are set to DEMAND_CLOSED in one
        // call.
        purchaseRequestItemService.updateStatusById(itemIdList, PurchaseRequestStatusItemEnum.DEMAND_CLOSED.getValue());
        // The refreshed request is loaded from the head id of the first submitted line.
        return Result.ok(getData(head.getPurchaseRequestItemList().get(0).getHeadId()));
    }

    /**
     * 提交需求池
     *
     * @param purchaseRequestHeadPage
     * @return
     */
    @AutoLog(busModule = "需求池管理", value = "提交")
    @ApiOperation(value = "采购申请-提交需求池", notes = "采购申请-提交需求池")
    @PostMapping(value = "/toDemandPool")
    @RequiresPermissions("purchaseRequest#purchaseRequestHead:toDemandPool")
    @SrmValidated
    public Result<?> toDemandPool(@RequestBody PurchaseRequestHeadVO purchaseRequestHeadPage) {
        // Saves the submitted changes through edit before validating. The call goes through this
        // and not the Spring proxy, so edit's own annotations are not applied again; its return
        // value is not used.
        edit(purchaseRequestHeadPage);
        // Lines are read back from the database after the save, so the checks below see stored
        // values rather than the request body.
        List<PurchaseRequestItem> purchaseRequestItems = purchaseRequestItemService.selectByMainId(purchaseRequestHeadPage.getId());
        if (CollectionUtils.isEmpty(purchaseRequestItems)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_DJuTVuRRjImcdI_442c1b0e", "提交到需求池至少有一个行项目"));
        }
        Map<String, Integer> itemStatusMap = new HashMap<>();
        // Each line needs a non-null quantity above zero, a purchase org and a company.
        // auditStatus goes through Integer.parseInt, so a null or non-numeric value throws
        // NumberFormatException. The map's key set later picks which lines to read again.
        purchaseRequestItems.forEach(item -> {
            Assert.isTrue(item.getQuantity() != null, I18nUtil.translate("i18n_alert_empty_notQuantity", "行需求数量不能为空"));
            Assert.isTrue(item.getQuantity().compareTo(BigDecimal.ZERO) > 0, I18nUtil.translate("i18n_alert_cTVWRlTfUW_49c8866", "行需求数量必须大于0"));
            Assert.isTrue(StringUtils.isNotBlank(item.getPurchaseOrg()), I18nUtil.translate("i18n_alert_cXjnRVRxOLVWVKItbWsLDWSNVRGRsLDRHIdjRKVRW_306d9a1f", "行上的采购组织不能为空,请在采购组织权限中维护,或者组织设置中维护工厂对应的关联组织!"));
            Assert.isTrue(StringUtils.isNotBlank(item.getCompany()), I18nUtil.translate("i18n_alert_cXjRCooxOLVWVKVRGRsLDRHIdjXtESVRW_c851671b", "行上的公司代码不能为空,请在组织设置中维护工厂对应的上级业务组织!"));
            itemStatusMap.put(item.getId(), Integer.parseInt(item.getAuditStatus()));
        });
        // 校验物料是否已被删除
        List<String> materialNumbers = purchaseRequestItems.stream().map(PurchaseRequestItem::getMaterialNumber)
                .filter(StringUtils::isNotBlank).collect(Collectors.toList());
        // Material numbers may repeat when several lines share a material; the remote lookup gets
        // them as they are.
        if (!CollectionUtils.isEmpty(materialNumbers)) {
            // Maps each material number to the item number of the first line that uses it; the
            // merge function keeps the first entry when a number repeats.
            Map<String, String> materialItemNumberMap = purchaseRequestItems.stream()
                    .filter(item -> StringUtils.isNotBlank(item.getMaterialNumber()))
                    .collect(Collectors.toMap(PurchaseRequestItem::getMaterialNumber, PurchaseRequestItem::getItemNumber, (entity1, entity2) -> entity1));
            List<PurchaseMaterialHeadDTO> purchaseMaterialHeadDTOS = purchaseMaterialHeadService.listByMaterialNumbers(materialNumbers);
            // A material counts as deleted when blocDel is the string "1".
            List<PurchaseMaterialHeadDTO> blocDelMaterial = purchaseMaterialHeadDTOS.stream()
                    .filter(material -> "1".equals(material.getBlocDel())).collect(Collectors.toList());
            Assert.isTrue(CollectionUtils.isEmpty(blocDelMaterial), I18nUtil.translate("", "物料编码:" + blocDelMaterial.stream()
                    .map(p -> p.getMaterialNumber() + "【" + materialItemNumberMap.get(p.getMaterialNumber()) + "】行")
                    .collect(Collectors.joining(",")) + "物料已被删除"));
        }
        if (!CollectionUtils.isEmpty(purchaseRequestItems)) {
            // The service receives the whole submitted VO, not the lines just read.
            purchaseRequestItemService.toDemandPool(purchaseRequestHeadPage);
        }
        if (!CollectionUtils.isEmpty(purchaseRequestItems)) {
            // Reads only id, status and source type again, after the service call, so the branches
            // below use the stored statuses and not those from the earlier read.
            LambdaQueryWrapper<PurchaseRequestItem> wrapper = Wrappers.lambdaQuery();
            wrapper.select(PurchaseRequestItem::getId, PurchaseRequestItem::getItemStatus, PurchaseRequestItem::getSourceType);
            wrapper.in(PurchaseRequestItem::getId, itemStatusMap.keySet());
            List<PurchaseRequestItem> items = purchaseRequestItemService.list(wrapper);
            // 商城来源的行
            List<String> idsMall = items.stream().filter(item -> "mall".equals(item.getSourceType()))
                    .filter(i -> PurchaseRequestStatusItemEnum.APPROVED.getValue().equals(i.getItemStatus())
                            || PurchaseRequestStatusItemEnum.SEND_BACK.getValue().equals(i.getItemStatus())
                            || PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue().equals(i.getItemStatus()))
                    .map(PurchaseRequestItem::getId).collect(Collectors.toList());
            // 其他来源的行
            List<String> idsOther = items.stream().filter(item -> !"mall".equals(item.getSourceType()))
                    .filter(i -> PurchaseRequestStatusItemEnum.APPROVED.getValue().equals(i.getItemStatus())
                            || PurchaseRequestStatusItemEnum.SEND_BACK.getValue().equals(i.getItemStatus()))
                    .map(PurchaseRequestItem::getId).collect(Collectors.toList());
            // Lines not from the mall whose status is approved or sent back move to the demand
            // pool.
            if (!CollectionUtils.isEmpty(idsOther)) {
                LambdaUpdateWrapper<PurchaseRequestItem> updateWrapper = Wrappers.lambdaUpdate();
                updateWrapper.set(PurchaseRequestItem::getItemStatus, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
                updateWrapper.in(PurchaseRequestItem::getId, idsOther);
                purchaseRequestItemService.update(updateWrapper);
            }
            // Mall lines whose status is approved, sent back or demand pool go straight to waiting
            // for order, and their tactics entity and tactics object are cleared.
            if (!CollectionUtils.isEmpty(idsMall)) {
                LambdaUpdateWrapper<PurchaseRequestItem> updateWrapper = Wrappers.lambdaUpdate();
                updateWrapper.set(PurchaseRequestItem::getTacticsEntity, null);
                updateWrapper.set(PurchaseRequestItem::getTacticsObject, null);
                updateWrapper.set(PurchaseRequestItem::getItemStatus, PurchaseRequestStatusItemEnum.WAIT_ORDER.getValue());
                updateWrapper.in(PurchaseRequestItem::getId, idsMall);
                purchaseRequestItemService.update(updateWrapper);
            }
        }
        // 非商城来源且有物料编码的行匹配价格
        List<PurchaseRequestItem> collect = purchaseRequestItems.parallelStream()
                .filter(item -> !StringUtils.isBlank(item.getMaterialNumber()))
                .filter(i -> PurchaseRequestStatusItemEnum.APPROVED.getValue().equals(i.getItemStatus())
                        || PurchaseRequestStatusItemEnum.SEND_BACK.getValue().equals(i.getItemStatus())
                        || PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue().equals(i.getItemStatus()))
                .filter(item -> !"mall".equals(item.getSourceType())).collect(Collectors.toList());
        // collect is filtered from the list read before the status updates, so it uses the
        // statuses as they were after edit. Non-mall lines with a material number and status
        // approved, sent back or demand pool get price matching.
        if (!CollectionUtils.isEmpty(collect)) {
            purchaseRequestHeadService.matchPrice(collect);
        }
        // The empty entity in update() adds no SET columns of its own, so only requestStatus, set
        // to the demand value, is written for this head.
        purchaseRequestHeadService.lambdaUpdate()
                .eq(PurchaseRequestHead::getId, purchaseRequestHeadPage.getId())
                .set(PurchaseRequestHead::getRequestStatus, PurchaseRequestStatusEnum.REQUEST_DEMAND.getValue())
                .update(new PurchaseRequestHead());
        // The notification goes to the single account given as elsAccount on the submitted VO.
        List<String> toElsAccountList = new ArrayList<>();
        toElsAccountList.add(purchaseRequestHeadPage.getElsAccount());
        // The message is sent under the current tenant for the purchaseRequest business and the
        // toDemandPool action, keyed by the head id.
        purchaseRequestHeadService.sendMessage(TenantContext.getTenant(), "purchaseRequest", "toDemandPool",
                purchaseRequestHeadPage.getId(), "purchaseRequestBusinessDataRpcService", toElsAccountList);
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @AutoLog(busModule = "需求池管理", value = "删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("purchaseRequest#purchaseRequestHead:delete")
    @PermissionDataOpt(businessType = "purchaseRequest", beanClass = PurchaseRequestHeadService.class)
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        //退回预算占用金额
        budgetManageRpcService.refundOfOccupiedAmount(id);

        // The budget refund above runs first, while the head still exists under this id; delMain
        // then removes the request.
        purchaseRequestHeadService.delMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog("批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("purchaseRequest#purchaseRequestHead:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // String.split keeps empty pieces between commas but drops trailing ones. For example,
        // "a,,b," becomes a, "" and b, and each piece is passed on as an id.
        this.purchaseRequestHeadService.delBatchMain(Arrays.asList(ids.split(",")));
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
    @BusinessModule(module = "purchaseRequest")
    @RequiresPermissions("purchaseRequest#purchaseRequestHead:view")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // 主表信息
        PurchaseRequestHeadVO purchaseRequestHeadVO = getData(id);
        // Returns the same full view object that edit and copy build, read through getData.
        return Result.ok(purchaseRequestHeadVO);
    }

    /**
     * Builds the full view of one request. The head must belong to the current tenant; lines,
     * attachments and cost attributions are then read by head id alone. If no head matches,
     * Spring's BeanUtils.copyProperties rejects the null source and throws.
     */
    private PurchaseRequestHeadVO getData(String id) {
        // 主表信息
        PurchaseRequestHead purchaseRequestHead = purchaseRequestHeadService.getOne(new QueryWrapper<PurchaseRequestHead>()
                .eq("id", id).eq("els_account", TenantContext.getTenant()));

        PurchaseRequestHeadVO purchaseRequestHeadVO = new PurchaseRequestHeadVO();
        // Copies the head's fields into a new VO so the three child lists can be attached to it.
        BeanUtils.copyProperties(purchaseRequestHead, purchaseRequestHeadVO);

        // 采购申请行
        List<PurchaseRequestItem> purchaseRequestItemList = purchaseRequestItemService.selectByMainId(id);
        // Lines are read by head id only; the tenant check was already made on the head query
        // above.
        purchaseRequestHeadVO.setPurchaseRequestItemList(purchaseRequestItemList);

        //采购申请附件
        List<PurchaseAttachmentDTO> purchaseAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        // Attachments come from the remote base service by head id.
        purchaseRequestHeadVO.setPurchaseAttachmentList(purchaseAttachmentList);

        //成本归属
        List<PurchaseRequestCostAttribution> purchaseRequestCostAttributions = purchaseRequestCostAttributionService.selectByMainId(id);
        // Cost attributions are the last child list set before the view object is returned.
        purchaseRequestHeadVO.setPurchaseRequestCostAttributionList(purchaseRequestCostAttributions);
        return purchaseRequestHeadVO;
    }

    /**
     * 通过采购申请头id查询采购申请行
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过采购申请头id查询采购申请行", notes = "通过采购申请头id查询采购申请行")
    @GetMapping(value = "/queryPurchaseRequestItemByMainId")
    @RequiresPermissions("purchaseRequest#purchaseRequestHead:view")
    public Result<?> queryPurchaseRequestItemListByMainId(@RequestParam(name = "id", required = true) String id) {
        // An id that is unknown or belongs to another tenant gets an empty list, not an error, so
        // the response does not show whether the head exists.
        if (!isTenantHead(id)) {
            return Result.ok(new ArrayList<PurchaseRequestItem>());
        }
        List<PurchaseRequestItem> purchaseRequestItemList = purchaseRequestItemService.selectByMainId(id);
        return Result.ok(purchaseRequestItemList);
    }

    /**
     * 通过采购申请头id查询采购申请文件
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过采购申请头id查询采购申请文件", notes = "通过采购申请头id查询采购申请文件")
    @GetMapping(value = "/queryPurchaseAttachmentByMainId")
    @RequiresPermissions("purchaseRequest#purchaseRequestHead:view")
    public Result<?> queryPurchaseAttachmentListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Uses the same tenant check as the line lookup: a foreign or unknown head gets an empty
        // attachment list.
        if (!isTenantHead(id)) {
            return Result.ok(new ArrayList<PurchaseAttachmentDTO>());
        }
        List<PurchaseAttachmentDTO> purchaseAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        return Result.ok(purchaseAttachmentList);
    }

    /**
     * True when at least one head has this id under the current tenant.
     */
    private boolean isTenantHead(String id) {
        return purchaseRequestHeadService.count(new QueryWrapper<PurchaseRequestHead>()
                .eq("id", id).eq("els_account", TenantContext.getTenant())) > 0;
    }

    /**
     * Builds and saves one mall-sourced request from cart entries. Each entry becomes a line
     * filled from its inventory record's material; the cart entries are deleted only after the
     * save.
     */
    @AutoLog("采购申请-商品转采购申请")
    @ApiOperation(value = "商品转采购申请", notes = "商品转采购申请")
    @PostMapping(value = "/createRequestByProduct")
    @RequiresPermissions("purchaseRequest#purchaseRequestHead:toProduct")
    @SrmValidated
    public Result<?> createRequestByProduct(@RequestBody List<PurchaseUserCartDTO> purchaseUserCarts) {

        // Only the first default template is used, even if several are returned.
        List<TemplateHeadDTO> templateHeadList = templateHeadService.getDefaultTemplateByType("purchaseRequest");
        if (org.apache.commons.collections.CollectionUtils.isEmpty(templateHeadList)) {
            return Result.error(I18nUtil.translate("i18n_alert_xMKCLjnRUVIrWVGRCLIr_841b7908", "不存在默认的采购申请模板，请设置默认模板"));
        }

        PurchaseRequestHeadVO purchaseRequestHeadVO = new PurchaseRequestHeadVO();
        TemplateHeadDTO templateHead = templateHeadList.get(0);
        purchaseRequestHeadVO.setTemplateNumber(templateHead.getTemplateNumber());
        purchaseRequestHeadVO.setTemplateName(templateHead.getTemplateName());
        purchaseRequestHeadVO.setTemplateAccount(templateHead.getElsAccount());
        // The version is stored as text; String.valueOf turns a null version into the word null,
        // not into a null value.
        purchaseRequestHeadVO.setTemplateVersion(String.valueOf(templateHead.getTemplateVersion()));//模板版本号
        // The tenant, the creating sub-account and the current time are set here rather than taken
        // from the client.
        purchaseRequestHeadVO.setElsAccount(getTenantId());
        purchaseRequestHeadVO.setCreateBy(getCurrentUser().getSubAccount());
        purchaseRequestHeadVO.setCreateTime(new Date());
        // 来源分类 商城
        purchaseRequestHeadVO.setSourceType("mall");
        //未删除
        purchaseRequestHeadVO.setDeleted(0);

        // Lines and cart ids are filled in the same loop, so cartIds lists exactly the entries
        // that became lines.
        List<PurchaseRequestItem> purchaseRequestItemList = new ArrayList<>();
        List<String> cartIds = new ArrayList<>();
        for (PurchaseUserCartDTO cart : purchaseUserCarts) {
            PurchaseRequestItem item = new PurchaseRequestItem();
            // Each failure returns Result.error at once. Nothing has been saved or deleted by
            // then, because saveMain and the cart deletion come after the loop.
            if( StringUtils.isBlank(cart.getProductInventoryId())) {
                return Result.error(I18nUtil.translate("i18n_alert_GMVHLVWVImW_e432dcbe", "库存信息为空，请检查！"));
            }
            // A missing inventory record gives the same message as a blank inventory id.
            PurchaseProductInventoryDTO purchaseProductInventory = purchaseProductInventoryService.getById(cart.getProductInventoryId());
            if(null == purchaseProductInventory) {
                return Result.error(I18nUtil.translate("i18n_alert_GMVHLVWVImW_e432dcbe", "库存信息为空，请检查！"));
            }
            if (StringUtils.isBlank(purchaseProductInventory.getProductMaterialCode())) {
                return Result.error(I18nUtil.translate("i18n_alert_GMVHvLBjRKjSLAoWVImW_ca4120c4", "库存信息里面没有关联的物料编码，请检查！"));
            }
            // The material found through the inventory's material code supplies units,
            // descriptions, classification, weight, group and factory.
            PurchaseMaterialHeadDTO material = purchaseMaterialHeadService.getMaterialHeadByNumber(purchaseProductInventory.getProductMaterialCode());
            if (null == material) {
                return Result.error(I18nUtil.translate("i18n_alert_SLxMKWVImW_70a9c704", "物料不存在，请检查！"));
            }
            item.setRepertoryUnit(material.getRepertoryUnit());
            item.setPurchaseUnit(material.getPurchaseUnit());   //采购单位
            item.setMaterialNumber(material.getMaterialNumber());   //物料编码
            item.setMaterialDesc(material.getMaterialDesc());       //物料描述
            item.setMaterialName(material.getMaterialName());       //物料名称
            item.setCateLevelCode(material.getCateLevelCode());       //物料分类层级编码
            item.setMaterialSpec(material.getMaterialSpec());       //物料规格
            item.setMaterialType(material.getMaterialType());       //物料类别编码
            item.setMaterialTypeName(material.getMaterialTypeName());    //物料类别名称
            // Brand and base unit come from the cart entry rather than the material.
            item.setBrand(cart.getBrandName());       //品牌
            item.setBaseUnit(cart.getBasicUnit());    // 下单单位
            item.setNetWeight(material.getNetWeight());    //净重
            item.setMaterialGroup(material.getMaterialGroup()); //物料组
            item.setCateCode(material.getCateCode());    //物料组编码
            item.setCateName(material.getCateName());    //物料组名称
            item.setFactory(material.getFactory());      //工厂
            //采购申请金额字段需要计算
            item.setQuantity(cart.getProductCount());              //数量
            // The stock quantity equals the cart count with no unit conversion between the
            // purchase, stock and base units.
            item.setRepertoryQuantity(cart.getProductCount());
            // Example: price 12.50 and count 4 give a subtotal of 50.00. A null price or count
            // throws NullPointerException here.
            item.setSubtotalAmount(cart.getProductPrice().multiply(cart.getProductCount()));      //小计
            // The cart price is used as net price, price and budget price alike.
            item.setNetPrice(cart.getProductPrice());
            item.setPrice(cart.getProductPrice());
            item.setBudgetPrice(cart.getProductPrice());
            // 来源分类 商城
            item.setSourceType("mall");
            item.setItemStatus("0");    //行状态 保存
            item.setDeleted(0);
            // The expected supplier is the account and name that created the product in the cart.
            item.setExpectSupplierEls(cart.getProductCreateByElesAccount());     //期望供应商els户号
            item.setExpectSupplierName(cart.getProductCreateBy());  //期望供应商名称
            purchaseRequestItemList.add(item);
            cartIds.add(cart.getId());
        }

        // Sums only non-null subtotals; for example, lines of 50.00 and 30.00 give 80.00, and no
        // lines give zero.
        BigDecimal total = purchaseRequestItemList.stream().filter(p -> p.getSubtotalAmount() != null)
                .map(PurchaseRequestItem::getSubtotalAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
        purchaseRequestHeadVO.setTotalAmount(total);
        purchaseRequestHeadVO.setPurchaseRequestItemList(purchaseRequestItemList);

        // This method never sets the attachment or cost-attribution lists on the new VO, so the
        // service gets whatever values they hold by default.
        purchaseRequestHeadService.saveMain(purchaseRequestHeadVO, purchaseRequestItemList,
                purchaseRequestHeadVO.getPurchaseAttachmentList(),purchaseRequestHeadVO.getPurchaseRequestCostAttributionList());

        // Runs only after saveMain returns, so an exception during the save leaves the cart
        // unchanged.
        purchaseUserCartService.delBatchPurchaseUserCart(cartIds);

        return Result.ok(purchaseRequestHeadVO);
    }


    /**
     * Builds the status tab counts for the list page: an All tab, then one tab for each of three
     * allowed statuses, labelled from the dictionary.
     */
    @ApiOperation(value = "通过列表页页签数量查询", notes = "列表页页签数量查询")
    @GetMapping(value = "/counts")
    @PermissionDataView(businessType = "purchaseRequest")
    @RequiresPermissions("purchaseRequest#purchaseRequestHead:list")
    public Result<?> queryTabsCount(PurchaseRequestHead purchaseRequestHead, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<PurchaseRequestHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseRequestHead, req.getParameterMap());
        // Selects each request_status with count(0) under the alias participateQuantity, so each
        // grouped row lands in the entity's participateQuantity field.
        queryWrapper.select("request_status", "count(0) as participateQuantity");
        queryWrapper.groupBy("request_status");
        List<PurchaseRequestHead> list = service.list(queryWrapper);
        // One row per status after the group by, so the keys are distinct statuses.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseRequestHead::getRequestStatus,PurchaseRequestHead::getParticipateQuantity));
        // 设置全部
        Integer all= 0;
        // All adds the counts of every status, including those without a tab. Example: new 3,
        // cancelled 1, demand 5 and another status 2 give All = 11.
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // The All tab has a null status value.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "requestStatus", null, all));

        // Tabs follow the order of the tenant's srmRequestStatus dictionary, and their labels come
        // from its translated text.
        List<DictDTO> srmRequestStatus = invokeBaseRpcService.queryDictItemsByCode("srmRequestStatus",TenantContext.getTenant());
        // 页签只展示以下枚举值
        List<String> allowedStatuses = Arrays.asList(
                PurchaseRequestStatusEnum.REQUEST_NEW.getValue(),
                PurchaseRequestStatusEnum.REQUEST_CANCAL.getValue(),
                PurchaseRequestStatusEnum.REQUEST_DEMAND.getValue()
        );
        for(DictDTO status : srmRequestStatus) {
             String statusValue = status.getValue();
            // Only the new, cancelled and demand statuses get tabs; a status with no rows shows 0.
            if(allowedStatuses.contains(statusValue)){
                Integer total = countMap.get(status.getValue())==null ? 0 : countMap.get(status.getValue());
                result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "requestStatus", status.getValue(), total));
            }
        }
        return Result.ok(result);
    }



    /**
     * 导出excel
     *
     * @param request
     */
    @PostMapping(value = "/exportXls")
    @RequiresPermissions("purchaseRequest#purchaseRequestHead:export")
    @PermissionDataView(businessType = "purchaseRequest")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // Export goes through BaseController, with PurchaseRequestHeadExportServiceImpl as the
        // export service class.
        return super.exportXls(request, object, PurchaseRequestHeadExportServiceImpl.class);
    }


    /**
     * Starts the service's ERP pull without arguments and returns an empty success result.
     */
    @ApiOperation(value = "从ERP获取数据", notes = "从ERP获取数据")
    @GetMapping(value = "/getPurchaseRequestByERP")
    @RequiresPermissions("purchaseRequest#purchaseRequestHead:getPurchaseRequestByERP")
    public Result<?> getPurchaseRequestByERP() {
        purchaseRequestHeadService.getPurchaseRequestByERP();
        return Result.ok();
    }


    @ApiOperation(value = "SRM推送到ERP", notes = "SRM推送到ERP")
    @GetMapping(value = "/pushPurchaseRequestData")
    @RequiresPermissions("purchaseRequest#purchaseRequestHead:pushPurchaseRequestData")
    public Result<?> pushPurchaseRequestData(@RequestParam("ids") String ids) {
        // The comma-separated ids string is passed to the service as it is; splitting and
        // validation happen there.
        purchaseRequestHeadService.pushPurchaseRequestData(ids);
        return commonSuccessResult(3);
    }

    @ApiOperation(value = "复制单据", notes = "复制单据")
    @GetMapping(value = "/copy")
    @RequiresPermissions("purchaseRequest#purchaseRequestHead:copy")
    public Result<?> copy(@RequestParam("id") String id) {
        // The source is loaded through getData, so only a head of the current tenant can be
        // copied, and the service gets its lines, attachments and cost attributions too.
        PurchaseRequestHeadVO data = getData(id);
        purchaseRequestHeadService.copy(data);
        return commonSuccessResult(3);
    }
}
