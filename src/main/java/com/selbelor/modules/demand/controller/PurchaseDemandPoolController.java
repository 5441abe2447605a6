/*
 * Serves the purchase demand pool, the purchase request lines that are waiting to be sourced,
 * through REST endpoints. Each endpoint is guarded by a Shiro permission string. The list and
 * tab-count queries hide lines in finished or withdrawn statuses. For non-admin users, the list
 * also keeps only lines whose tactics_object/tactics_entity pair names the user, one of their
 * roles, one of their purchase groups, or no one. Write endpoints pass most work to
 * PurchaseRequestItemService. Returning a line also refunds its budget, recomputes the status of
 * the parent request heads, sends a pool message and clears the line's responsibility fields. The
 * controller keeps no request state in its fields, only injected services.
 */
package com.selbelor.modules.demand.controller;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.SubAccountOrgDTO;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusEnum;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.demand.excel.PurchaseDemandPoolExportServiceImpl;
import com.selbelor.modules.demand.rpc.BudgetManageLocalRpcService;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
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
@RequestMapping("/demand/purchaseDemandPool")
@Api(tags = "采购申请头")
@BusinessModule(module = "demandPool")
public class PurchaseDemandPoolController extends BaseController<PurchaseRequestItem, PurchaseRequestItemService> {

    private static final Logger log = LoggerFactory.getLogger(PurchaseDemandPoolController.class);

    /**
     * Used to look up and update parent request heads when lines are returned or transferred.
     */
    @Autowired
    private PurchaseRequestHeadService purchaseRequestHeadService;

    /**
     * Most endpoints call this field directly; queryTabsCount instead uses the inherited
     * this.service from BaseController.
     */
    @Autowired
    private PurchaseRequestItemService purchaseRequestItemService;

    /**
     * Supplies the status dictionary for the tab counts and the attachment lookup for download.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Supplies the current user's roles and organisations, which build the non-admin visibility
     * filter in queryPageList.
     */
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    /**
     * demandPoolRefund is called for each returned line before any status change or sample
     * branching.
     */
    @Resource
    private BudgetManageLocalRpcService budgetManageRpcService;

    /**
     * 分页列表查询
     *
     * @param purchaseRequestItem
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @GetMapping(value = "/list")
    @RequiresPermissions("demandPool#purchaseDemandPool:list")
    public Result<?> queryPageList(PurchaseRequestItem purchaseRequestItem,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator turns the entity's filled fields and the request parameters into
        // conditions; the exclusions and the visibility filter below are added on top of those.
        QueryWrapper<PurchaseRequestItem> queryWrapper = QueryGenerator.initQueryWrapper(purchaseRequestItem, req.getParameterMap());
        // Excludes approved, sent-back and cancelled lines, plus status "12"; queryTabsCount uses
        // the same set, so the list and the tab totals exclude the same statuses.
        queryWrapper.notIn("item_status", Arrays.asList(
                PurchaseRequestStatusItemEnum.APPROVED.getValue(),
                PurchaseRequestStatusItemEnum.SEND_BACK.getValue(),
                PurchaseRequestStatusItemEnum.CANCEL.getValue(), "12"));

        // When the admin flag is "1" the visibility block is skipped, so admins see every line
        // that passes the status exclusion.
        if (!"1".equals(AdminFlagUtil.getAdminFlag())) {
            LoginUser loginUser = SysUtil.getLoginUser();
            // Roles are looked up by tenant and sub-account, while organisations are looked up by
            // the user id.
            Set<String> rolesSet = invokeAccountRpcService.getUserRolesSet(TenantContext.getTenant(), loginUser.getSubAccount());
            List<SubAccountOrgDTO> subAccountOrgList = invokeAccountRpcService.getSubAccountOrgList(loginUser.getId());
            // Only organisations whose category code is purchaseGroup contribute codes to the
            // group branch.
            List<String> userPurchaseGroupCodeList = subAccountOrgList.stream().filter(org -> "purchaseGroup".equals(org.getOrgCategoryCode())).map(SubAccountOrgDTO::getOrgCode).collect(Collectors.toList());
            // Wrapping the alternatives in one and(...) group keeps the ORs inside parentheses, so
            // they cannot bypass the status exclusion and the user's own filters.
            queryWrapper.and(i -> {
                //责任人
                i.or(person -> person.like("tactics_entity", loginUser.getSubAccount()).eq("tactics_object", "person"));
                //角色
                if (CollectionUtil.isNotEmpty(rolesSet)) {
                    // The regex anchors each role code at the start and requires an underscore
                    // after it; roles {buyer, admin} give "^buyer_|^admin_", which matches
                    // "buyer_01" but not "xbuyer_01". The set's iteration order does not affect
                    // the alternation.
                    i.or(role -> role.eq("tactics_object", "role").apply("tactics_entity REGEXP {0}", "^" + String.join("_|^", rolesSet) + "_"));
                }
                //采购组
                if (CollectionUtil.isNotEmpty(subAccountOrgList)) {
                    // Uses the same prefix pattern as the role branch, built from purchase group
                    // codes; group "PG1" matches a tactics_entity starting with "PG1_".
                    i.or(role -> role.eq("tactics_object", "group").apply("tactics_entity REGEXP {0}", "^" + String.join("_|^", userPurchaseGroupCodeList) + "_"));
                }
                //公共
                i.or(j -> j.isNull("tactics_entity").or().eq("tactics_entity", ""));
            });
        }

        // Newest lines come first. The lambda view adds the ordering to the same wrapper that
        // already carries the string-column conditions.
        queryWrapper.lambda().orderByDesc(PurchaseRequestItem::getCreateTime);
        // pageNo starts at 1; the defaults of 1 and 10 apply when the client omits the parameters.
        Page<PurchaseRequestItem> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseRequestItem> pageList = purchaseRequestItemService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 合同查询采购申请行分页信息
     *
     * @param item
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "合同查询采购申请行分页信息", notes = "合同查询采购申请行分页信息")
    @GetMapping(value = "/contractQueryRequest")
    @RequiresPermissions("demandPool#purchaseDemandPool:queryById")
    public Result<?> contractQueryRequest(PurchaseRequestItem item,
                                          @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                          @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                          HttpServletRequest req) {
        // Unlike the pool list, this query has no status exclusion and no visibility filter; it
        // keeps only fully audited lines.
        QueryWrapper<PurchaseRequestItem> queryWrapper = QueryGenerator.initQueryWrapper(item, req.getParameterMap());
        queryWrapper.eq("audit_status", AuditStatusEnum.AUDIT_FINISH.getValue());
        // The sub-select keeps lines whose request_number belongs to a head that is not in the
        // cancelled request status.
        queryWrapper.inSql("request_number", "select request_number from purchase_request_head where request_status <> " + PurchaseRequestStatusEnum.REQUEST_CANCAL.getValue());
        Page<PurchaseRequestItem> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseRequestItem> pageList = purchaseRequestItemService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryPermissionById")
    @RequiresPermissions("demandPool#purchaseDemandPool:queryById")
    public Result<?> queryPermissionById(@RequestParam(name = "id", required = true) String id) {
        // The service's boolean decision is returned as the result data rather than as an error.
        boolean b = purchaseRequestItemService.queryPermissionById(id);
        return Result.ok(b);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryPermissionByIds")
    @RequiresPermissions("demandPool#purchaseDemandPool:queryById")
    public Result<?> queryPermissionByIds(@RequestParam(name = "id", required = true) String id) {
        // The id parameter is handed to the service unchanged; how several ids are packed into it
        // is up to queryPermissionByIds.
        boolean b = purchaseRequestItemService.queryPermissionByIds(id);
        return Result.ok(b);
    }

    /**
     * 作废采购申请行
     *
     * @param head
     * @return
     */
    @ApiOperation(value = "采购申请行-作废", notes = "采购申请行-作废")
    @PostMapping(value = "/cancel")
    @SrmValidated
    @RequiresPermissions("demandPool#purchaseDemandPool:cancel")
    public Result<?> cancel(@RequestBody PurchaseRequestItem head) {
        // Wraps the single line in a list so the batch status update can be reused with the CANCEL
        // item status.
        purchaseRequestItemService.updateStatus(Arrays.asList(head), PurchaseRequestStatusItemEnum.CANCEL.getValue());
        return commonSuccessResult(7);
    }

    /**
     * 退回采购申请行
     *
     * @param requestItem
     * @return
     */
    @ApiOperation(value = "采购申请行-退回", notes = "采购申请行-退回")
    @AutoLog(busModule = "需求池管理", value = "退回")
    @PostMapping(value = "/returnItem")
    @SrmValidated
    @RequiresPermissions("demandPool#purchaseDemandPool:returnItem")
    public Result<?> returnItem(@RequestBody PurchaseRequestItem requestItem) {
        // Reloads the line by id, so only elsBusinessTransferHis and backRemark are taken from the
        // request body. If no row has that id, getById yields null and the next line throws
        // NullPointerException.
        PurchaseRequestItem head = purchaseRequestItemService.getById(requestItem.getId());
        head.setElsBusinessTransferHis(requestItem.getElsBusinessTransferHis());
        // The refund runs before the sample check, so sample-sourced lines are refunded as well.
        budgetManageRpcService.demandPoolRefund(head.getRequestNumber(),head.getItemNumber());
        // Sample lines take their own return path and skip the head status recount, the refund
        // message and the clearing of responsibility fields.
        if ("sample".equals(head.getSourceType())) {
            purchaseRequestItemService.returnSample(head);
            return commonSuccessResult(3);
        }
        QueryWrapper<PurchaseRequestHead> purchaseRequestHeadQueryWrapper = new QueryWrapper<>();
        // Parent heads are matched by request number together with the owning els account.
        purchaseRequestHeadQueryWrapper.lambda().eq(PurchaseRequestHead::getRequestNumber, head.getRequestNumber()).eq(BaseEntity::getElsAccount, head.getElsAccount());
        // returnItem runs before the heads and their lines are read, so the recount below sees the
        // line's state after the return.
        purchaseRequestItemService.returnItem(head);
        List<PurchaseRequestHead> list = purchaseRequestHeadService.list(purchaseRequestHeadQueryWrapper);
        if (!CollectionUtils.isEmpty(list)) {
            for (PurchaseRequestHead purchaseRequestHead : list) {
                // A head becomes ALL_RETURN only when every one of its lines is SEND_BACK. With 3
                // lines of which 2 are SEND_BACK it stays REQUEST_RETURN. A head with no lines
                // gives 0 == 0 and becomes ALL_RETURN.
                String status = PurchaseRequestStatusEnum.REQUEST_RETURN.getValue();
                List<PurchaseRequestItem> purchaseRequestItems = purchaseRequestItemService.selectByMainId(purchaseRequestHead.getId());
                List<PurchaseRequestItem> collect = purchaseRequestItems.parallelStream().filter(item -> item.getItemStatus().equals(PurchaseRequestStatusItemEnum.SEND_BACK.getValue())).collect(Collectors.toList());
                if (collect.size() == purchaseRequestItems.size()) {
                    status = PurchaseRequestStatusEnum.ALL_RETURN.getValue();
                }
                // Heads with audit flag "1" also have their audit status reset to AUDIT_NEW, so
                // they go through approval again.
                if (purchaseRequestHead.getAudit().equals("1")) {
                    // An empty entity is passed to update so that only the explicit set(...)
                    // columns are written.
                    purchaseRequestHeadService.lambdaUpdate()
                            .eq(BaseEntity::getId, purchaseRequestHead.getId())
                            .set(PurchaseRequestHead::getRequestStatus, status)
                            .set(PurchaseRequestHead::getAuditStatus, AuditStatusEnum.AUDIT_NEW.getValue())
                            .update(new PurchaseRequestHead());
                } else {
                    purchaseRequestHeadService.lambdaUpdate()
                            .eq(BaseEntity::getId, purchaseRequestHead.getId())
                            .set(PurchaseRequestHead::getRequestStatus, status)
                            .update(new PurchaseRequestHead());
                }
            }
            // One "refund" message covers all matched heads. It is sent only when at least one
            // head was found; no line list is given.
            purchaseRequestItemService.sendPoolMsg(list,null, "refund");
        }
        // Clearing tactics_object and tactics_entity removes the person, role or group assignment
        // that drove the visibility filter. backRemark comes from the request body, not from the
        // reloaded row.
        purchaseRequestItemService.lambdaUpdate()
                    .eq(BaseEntity::getId, head.getId())
                    .set(PurchaseRequestItem::getBackRemark, requestItem.getBackRemark())
                    .set(PurchaseRequestItem::getTacticsObject, null)
                    .set(PurchaseRequestItem::getTacticsEntity, null)
                    .update(new PurchaseRequestItem());
        return commonSuccessResult(7);
    }

    /**
     * 批量退回采购申请行
     *
     * @param requestItemList
     * @return
     */
    @ApiOperation(value = "采购申请行-批量退回", notes = "采购申请行-批量退回")
    @AutoLog(busModule = "需求池管理", value = "批量退回")
    @PostMapping(value = "/batchReturn")
    @SrmValidated
    @RequiresPermissions("demandPool#purchaseDemandPool:returnItem")
    public Result<?> batchReturn(@RequestBody List<PurchaseRequestItem> requestItemList) {
        // A null or empty list does nothing and still returns the success result.
        if(CollectionUtil.isNotEmpty(requestItemList)){
            for(PurchaseRequestItem requestItem : requestItemList){
                // Each element goes through the same refund, return, head recount, message and
                // field-clearing steps as returnItem, one line at a time.
                PurchaseRequestItem head = purchaseRequestItemService.getById(requestItem.getId());
                head.setElsBusinessTransferHis(requestItem.getElsBusinessTransferHis());
                budgetManageRpcService.demandPoolRefund(head.getRequestNumber(),head.getItemNumber());
                if ("sample".equals(head.getSourceType())) {
                    purchaseRequestItemService.returnSample(head);
                    return commonSuccessResult(3);
                }
                QueryWrapper<PurchaseRequestHead> purchaseRequestHeadQueryWrapper = new QueryWrapper<>();
                purchaseRequestHeadQueryWrapper.lambda().eq(PurchaseRequestHead::getRequestNumber, head.getRequestNumber()).eq(BaseEntity::getElsAccount, head.getElsAccount());
                purchaseRequestItemService.returnItem(head);
                List<PurchaseRequestHead> list = purchaseRequestHeadService.list(purchaseRequestHeadQueryWrapper);
                if (!CollectionUtils.isEmpty(list)) {
                    for (PurchaseRequestHead purchaseRequestHead : list) {
                        String status = PurchaseRequestStatusEnum.REQUEST_RETURN.getValue();
                        List<PurchaseRequestItem> purchaseRequestItems = purchaseRequestItemService.selectByMainId(purchaseRequestHead.getId());
                        List<PurchaseRequestItem> collect = purchaseRequestItems.parallelStream().filter(item -> item.getItemStatus().equals(PurchaseRequestStatusItemEnum.SEND_BACK.getValue())).collect(Collectors.toList());
                        if (collect.size() == purchaseRequestItems.size()) {
                            status = PurchaseRequestStatusEnum.ALL_RETURN.getValue();
                        }
                        if (purchaseRequestHead.getAudit().equals("1")) {
                            purchaseRequestHeadService.lambdaUpdate()
                                    .eq(BaseEntity::getId, purchaseRequestHead.getId())
                                    .set(PurchaseRequestHead::getRequestStatus, status)
                                    .set(PurchaseRequestHead::getAuditStatus, AuditStatusEnum.AUDIT_NEW.getValue())
                                    .update(new PurchaseRequestHead());
                        } else {
                            purchaseRequestHeadService.lambdaUpdate()
                                    .eq(BaseEntity::getId, purchaseRequestHead.getId())
                                    .set(PurchaseRequestHead::getRequestStatus, status)
                                    .update(new PurchaseRequestHead());
                        }
                    }
                    purchaseRequestItemService.sendPoolMsg(list,null, "refund");
                }
                purchaseRequestItemService.lambdaUpdate()
                        .eq(BaseEntity::getId, head.getId())
                        .set(PurchaseRequestItem::getBackRemark, requestItem.getBackRemark())
                        .set(PurchaseRequestItem::getTacticsObject, null)
                        .set(PurchaseRequestItem::getTacticsEntity, null)
                        .update(new PurchaseRequestItem());
            }
        }

        return commonSuccessResult(7);
    }


    /**
     * 编辑
     *
     * @param requestItem
     * @return
     */
    @ApiOperation(value = "编辑", notes = "编辑")
    @AutoLog(busModule = "需求池管理", value = "转办")
    @PostMapping(value = "/edit")
    @SrmValidated
    @RequiresPermissions("demandPool#purchaseDemandPool:edit")
    public Result<?> edit(@RequestBody PurchaseRequestItem requestItem) {
        // The line is updated before the message is built, so the "transfer" message carries the
        // edited line.
        purchaseRequestItemService.updateItem(requestItem);
        // With no headId in the body, the line is still updated but no transfer message is sent.
        if (!StringUtils.isEmpty(requestItem.getHeadId())) {
            PurchaseRequestHead byId = purchaseRequestHeadService.getById(requestItem.getHeadId());
            purchaseRequestItemService.sendPoolMsg(Lists.newArrayList(byId), Arrays.asList(requestItem), "transfer");
        }
        return commonSuccessResult(3);
    }


    /**
     * 批量转办
     *
     * @param requestItemList
     * @return
     */
    @ApiOperation(value = "批量转办", notes = "批量转办")
    @AutoLog(busModule = "批量转办", value = "批量转办")
    @PostMapping(value = "/batchEdit")
    @SrmValidated
    @RequiresPermissions("demandPool#purchaseDemandPool:edit")
    public Result<?> batchEdit(@RequestBody List<PurchaseRequestItem> requestItemList) {
        if(CollectionUtil.isNotEmpty(requestItemList)){
            for(PurchaseRequestItem requestItem : requestItemList){
                // Each line is updated and messaged separately, so N lines with head ids produce N
                // transfer messages, one head each.
                purchaseRequestItemService.updateItem(requestItem);
                if (!StringUtils.isEmpty(requestItem.getHeadId())) {
                    PurchaseRequestHead byId = purchaseRequestHeadService.getById(requestItem.getHeadId());
                    purchaseRequestItemService.sendPoolMsg(Lists.newArrayList(byId), Arrays.asList(requestItem), "transfer");
                }
            }
        }

        return commonSuccessResult(3);
    }


    /**
     * Carries no request mapping, so it is reachable only from Java code. It applies the given
     * status to the given lines through the service.
     */
    public Result<?> updateStatus(List<PurchaseRequestItem> itemList, String status) {
        purchaseRequestItemService.updateStatus(itemList, status);
        return commonSuccessResult(3);
    }

    @AutoLog("转订单-样品申请转订单")
    @ApiOperation(value = "样品申请转订单", notes = "样品申请转订单")
    @PostMapping("/requestSampleToOrder")
    @RequiresPermissions("demandPool#purchaseDemandPool:requestToOrder")
    @SrmValidated
    public Result<?> requestSampleToOrder(@RequestBody PurchaseRequestHeadVO requestToOrderHeadVO) {
        // Assert.notEmpty throws IllegalArgumentException with the translated text when the line
        // list is null or empty, before any order is created.
        Assert.notEmpty(requestToOrderHeadVO.getPurchaseRequestItemList(), I18nUtil.translate("i18n_alert_empty_toOrderLine", "选择的转订单的需求行不能为空"));
        List<PurchaseOrderHeadDTO> itemServiceOrder = purchaseRequestItemService.createOrder(requestToOrderHeadVO);
        String msg = "";
        if (CollUtil.isNotEmpty(itemServiceOrder)) {
            // Order numbers are deduplicated and comma-joined, while the count uses the number of
            // returned heads. Heads PO1 and PO2 produce the count 2 followed by "PO1,PO2".
            String orderNumber = itemServiceOrder.stream().map(x -> x.getOrderNumber()).distinct().collect(Collectors.joining(","));
            msg = I18nUtil.translate("i18n_alert_sItLRWLRsIttWW_dcec862d", "转订单成功,成功转订单单数:") + itemServiceOrder.size() + I18nUtil.translate("i18n_alert_WtyzqLW_10983e53", ",单号分别为:") + orderNumber;
        }
        // When no orders come back, the message stays empty but the empty list is still returned
        // as data.
        return Result.ok(msg, itemServiceOrder);
    }


    /**
     * 通过列表页页签数量查询
     *
     * @param purchaseRequestItem
     * @param req
     * @return
     */
    @ApiOperation(value = "通过列表页页签数量查询", notes = "列表页页签数量查询")
    @GetMapping(value = "/counts")
    @RequiresPermissions("demandPool#purchaseDemandPool:list")
    public Result<?> queryTabsCount(PurchaseRequestItem purchaseRequestItem, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<PurchaseRequestItem> queryWrapper = QueryGenerator.initQueryWrapper(purchaseRequestItem, req.getParameterMap());
        // count(0) is aliased to participateQuantity so each grouped row maps back onto the
        // entity's participateQuantity field.
        queryWrapper.select("item_status", "count(0) as participateQuantity")
                .notIn("item_status", Arrays.asList(
                        PurchaseRequestStatusItemEnum.APPROVED.getValue(),
                        PurchaseRequestStatusItemEnum.SEND_BACK.getValue(),
                        PurchaseRequestStatusItemEnum.CANCEL.getValue(), "12"));
        queryWrapper.groupBy("item_status");
        List<PurchaseRequestItem> list = this.service.list(queryWrapper);
        // groupBy on item_status makes each status appear once, so toMap never meets a duplicate
        // key.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseRequestItem::getItemStatus, PurchaseRequestItem::getParticipateQuantity));
        // The "all" total sums every returned group, including statuses that get no tab below;
        // counts {1:5, 2:3, 3:2} give 10.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }

        // The "all" tab carries a null status value, so the client applies no status filter for
        // it.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "itemStatus", null, all));
        //需求行状态字典
        List<DictDTO> srmRequestStatus = invokeBaseRpcService.queryDictItemsByCode("srmPurchaseRequestItemStatus", TenantContext.getTenant());
        String statuses[] = {"1", "2", "4", "5", "6", "7", "8", "9", "13", "14"};
        List<String> statusList = Arrays.asList(statuses);
        for (DictDTO status : srmRequestStatus) {
            if (statusList.contains(status.getValue())) {
                // Statuses with no matching rows show 0; with counts {1:5} the tab for "2" gets 0.
                Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
                result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "itemStatus", status.getValue(), total));
            }
        }

        return Result.ok(result);
    }


    @PostMapping("/exportXls")
    @PermissionDataView(businessType = "demandPool")
    @RequiresPermissions("demandPool#purchaseDemandPool:export")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // The base export builds the spreadsheet from the request body's parameters using the
        // given export service class.
        return super.exportXls(request, object, PurchaseDemandPoolExportServiceImpl.class);
    }


    @GetMapping("/download")
    @RequiresPermissions("demandPool#purchaseDemandPool:download")
    public Result<?> download(String id, String itemNumber) {
        // Both parameters must contain non-blank text; Assert.isTrue throws
        // IllegalArgumentException with the translated message otherwise.
        Assert.isTrue(StringUtils.hasText(id), I18nUtil.translate("i18n_alert_rcBjWWW_12842d17", "该行没有id！"));
        Assert.isTrue(StringUtils.hasText(itemNumber), I18nUtil.translate("i18n_alert_rcBjWWWWWWWWWWW_d3c9d516", "该行没有itemNumber！"));
        // Attachments are fetched for the whole head id and then narrowed to the requested line
        // number.
        List<PurchaseAttachmentDTO> attachmentDTOList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        attachmentDTOList = attachmentDTOList.stream().filter(e -> {
            // A null item number becomes "", which never matches because itemNumber was asserted
            // to have text.
            String s = Optional.ofNullable(e.getItemNumber()).orElse("");
            return s.equals(itemNumber);
        }).collect(Collectors.toList());
        // When no attachment matches, the method throws ELSBootException instead of returning an
        // empty list.
        if (CollectionUtils.isEmpty(attachmentDTOList)) throw new ELSBootException(I18nUtil.translate("i18n_alert_rcBjRKBI_64abf482", "该行没有关联附件"));
        return Result.ok(attachmentDTOList);
    }

}
