/*
 * Serves the demand pool, a REST API over purchase request lines. It lists lines, filtered by
 * status and, for users who are not admins, by the person, role or purchase group held in each
 * line's tactics columns. It also counts lines per status for tabs, queries lines for contracts,
 * cancels, closes, returns and transfers lines, turns sample lines into orders, exports and lists
 * line attachments. Returning a line touches three stores in order: a budget refund call, the line
 * itself, then the owning request heads, whose status and audit state are recomputed from all
 * their lines before a refund message goes out. Line-level calls go through the item service,
 * while head reads and updates go through the head service.
 */
package com.selbelor.modules.demand.controller;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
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
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MybatisPlusUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.api.dto.SubAccountOrgDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.account.api.service.SubAccountOrgRpcService;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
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
import com.google.common.collect.Lists;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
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
 * @Description: 采购申请头
 *
 */
@RestController
@RequestMapping("/demand/purchaseDemandPool")
@Slf4j
@Tag(name="采购申请头")
@BusinessModule(module= "demandPool")
public class PurchaseDemandPoolController extends BaseController<PurchaseRequestItem, PurchaseRequestItemService> {

	/**
	 * Used to read request heads and to rewrite their request and audit status after lines are
	 * returned or transferred.
	 */
	@Autowired
	private PurchaseRequestHeadService purchaseRequestHeadService;
	/**
	 * Carries the line queries and the status, return, transfer, order and message operations; the
	 * inherited `service` used for tab counts is a separate reference.
	 */
	@Autowired
	private PurchaseRequestItemService purchaseRequestItemService;

	/**
	 * Called once per returned line to refund the budget tied to that request number and line
	 * number, before any status change is written.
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
	public Result<?> queryPageList(PurchaseRequestItem purchaseRequestItem, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Builds the base filter from the bound line fields and the raw request parameters, so any
		// column the client sends narrows the page.
		QueryWrapper<PurchaseRequestItem> queryWrapper = QueryGenerator.initQueryWrapper(purchaseRequestItem, req.getParameterMap());
		// Hides approved, sent-back and cancelled lines and the "12" status from the pool; the
		// counts endpoint applies the same exclusion so tab totals match this list.
		queryWrapper.notIn("item_status", Arrays.asList(PurchaseRequestStatusItemEnum.APPROVED.getValue(), PurchaseRequestStatusItemEnum.SEND_BACK.getValue(),PurchaseRequestStatusItemEnum.CANCEL.getValue(), "12"));
		// Only users whose admin flag is "1" skip the tactics filter below and see every line that
		// passes the status filter.
		if (!"1".equals(AdminFlagUtil.getAdminFlag())) {


			LoginUserDTO loginUser = SysUtil.getLoginUser();
			// Role codes are fetched for the current tenant and the login user's sub-account,
			// which is the same value matched against tactics_entity for person lines.
			Set<String> rolesSet = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class).getUserRolesSet(TenantContext.getTenant(), loginUser.getSubAccount());

			List<SubAccountOrgDTO> subAccountOrgList = SrmRpcUtil.getExecuteServiceImpl(SubAccountOrgRpcService.class).getSubAccountOrgList(loginUser.getId());
			// Only organisations of category purchaseGroup feed the group pattern; other
			// organisation kinds are dropped here.
			List<String> userPurchaseGroupCodeList = subAccountOrgList.stream().filter(org -> "purchaseGroup".equals(org.getOrgCategoryCode())).map(SubAccountOrgDTO::getOrgCode).collect(Collectors.toList());

            // All alternatives sit inside one AND group, so a line is shown if any one of them
            // matches, while the status filter above still applies.
            queryWrapper.and(i -> {
                // Person lines match when tactics_entity contains the sub-account anywhere,
                // because the wrapper's like wraps the value in % on both sides.
                i.or(person -> person.like("tactics_entity",loginUser.getSubAccount()).eq("tactics_object","person"));
                if (CollectionUtil.isNotEmpty(rolesSet)) {
                    // Builds one regular expression from all roles: roles {r1, r2} give
                    // "^r1_|^r2_", matching a tactics_entity that starts with either code followed
                    // by an underscore. The branch is left out when the user has no roles.
                    i.or(role -> role.eq("tactics_object","role").apply("tactics_entity REGEXP {0}", "^" + String.join("_|^",rolesSet) + "_"));
                }
                if (CollectionUtil.isNotEmpty(subAccountOrgList)) {
                    // Uses the same prefix pattern for purchase group codes, so groups {G1} give
                    // "^G1_". The branch is guarded by the whole organisation list being
                    // non-empty, not by the filtered group list.
                    i.or(role -> role.eq("tactics_object","group").apply("tactics_entity REGEXP {0}", "^" + String.join("_|^",userPurchaseGroupCodeList) + "_"));
                }
                // Lines with no tactics entity, null or empty, are visible to every user;
                // returning a line clears this column, so returned lines fall into this case.
                i.or(j-> j.isNull("tactics_entity").or().eq("tactics_entity",""));
            });
		}
		// Newest lines come first; this order is added after the filter groups so it applies to
		// the whole page query.
		queryWrapper.lambda().orderByDesc(BaseEntity::getCreateTime);
		Page<PurchaseRequestItem> page = new Page<>(pageNo, pageSize);
		IPage<PurchaseRequestItem> pageList = purchaseRequestItemService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 采购申请行信息查询
	 *
	 * @param item
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "合同查询采购申请行分页信息", description = "合同查询采购申请行分页信息")
	@GetMapping(value = "/contractQueryRequest")
	@RequiresPermissions("demandPool#purchaseDemandPool:queryById")
	public Result<?> contractQueryRequest(PurchaseRequestItem item,
										  @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
										  @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
										  HttpServletRequest req) {
		// Client parameters narrow the query first; the two conditions below are always added on
		// top.
		QueryWrapper<PurchaseRequestItem> queryWrapper = QueryGenerator.initQueryWrapper(item, req.getParameterMap());
		// Only lines whose approval has finished can be picked for a contract.
		queryWrapper.eq("audit_status", AuditStatusEnum.AUDIT_FINISH.getValue());
		// Keeps lines whose request number belongs to at least one head not in the cancelled
		// status; the status value is placed into the subquery text as is.
		queryWrapper.inSql("request_number","select request_number from purchase_request_head where request_status <> " + PurchaseRequestStatusEnum.REQUEST_CANCAL.getValue());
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
	@Operation(summary = "通过id查询", description = "通过id查询")
	@GetMapping(value = "/queryPermissionById")
	@RequiresPermissions("demandPool#purchaseDemandPool:queryById")
	public Result<?> queryPermissionById(@RequestParam(name = "id", required = true) String id) {
		// Returns the service's yes/no answer for the single id as the result data; the decision
		// logic lives in the item service.
		boolean b = purchaseRequestItemService.queryPermissionById(id);
		return Result.ok(b);
	}

	/**
	 * Takes the same single id parameter as the endpoint above but asks the plural variant of the
	 * service check.
	 */
	@Operation(summary = "通过id查询", description = "通过id查询")
	@GetMapping(value = "/queryPermissionByIds")
	@RequiresPermissions("demandPool#purchaseDemandPool:queryById")
	public Result<?> queryPermissionByIds(@RequestParam(name = "id", required = true) String id) {
		// The boolean is passed through unchanged as the result data.
		boolean b = purchaseRequestItemService.queryPermissionByIds(id);
		return Result.ok(b);
	}

	/**
	 * 作废
	 *
	 * @param head
	 * @return
	 */
	@Operation(summary = "采购申请行-作废", description = "采购申请行-作废")
	@PostMapping(value = "/cancel")
	@SrmValidated
	@RequiresPermissions("demandPool#purchaseDemandPool:cancel")
	public Result<?> cancel(@RequestBody PurchaseRequestItem head) {
		// Wraps the one posted line in a list so the shared bulk status update can set it to
		// cancelled.
		purchaseRequestItemService.updateStatus(Arrays.asList(head),PurchaseRequestStatusItemEnum.CANCEL.getValue());
		return commonSuccessResult(7);
	}

	/**
	 * 其他系统需求	  申请行退回
	 *
	 * @param requestItem
	 * @return
	 */
	@Operation(summary = "采购申请行-退回", description = "采购申请行-退回")
	@AutoLog(busModule = "需求池管理", value = "退回")
	@PostMapping(value = "/returnItem")
	@SrmValidated
	@RequiresPermissions("demandPool#purchaseDemandPool:returnItem")
	public Result<?> returnItem(@RequestBody PurchaseRequestItem requestItem) {
		// Reloads the line by id so later steps use stored request number, item number, source
		// type and account rather than client values; only the transfer history and back remark
		// come from the request body.
		PurchaseRequestItem head = purchaseRequestItemService.getById(requestItem.getId());
		head.setElsBusinessTransferHis(requestItem.getElsBusinessTransferHis());
		// The budget refund runs before the sample check, so sample lines are refunded as well.
		budgetManageRpcService.demandPoolRefund(head.getRequestNumber(),head.getItemNumber());
		// Sample-source lines take their own return path and end the call here with result code 3,
		// skipping head recomputation and the remark and tactics reset below.
		if ("sample".equals(head.getSourceType())) {
			purchaseRequestItemService.returnSample(head);
			return commonSuccessResult(3);
		}

		// Heads are matched by request number and account together, so a request number reused
		// under another account is not touched.
		QueryWrapper<PurchaseRequestHead> purchaseRequestHeadQueryWrapper = new QueryWrapper<>();
		purchaseRequestHeadQueryWrapper.lambda().eq(PurchaseRequestHead::getRequestNumber,head.getRequestNumber()).eq(PurchaseRequestHead::getElsAccount,head.getElsAccount());
		// Runs the line return before heads are listed, so the line count below sees whatever
		// status this call wrote.
		purchaseRequestItemService.returnItem(head);
		List<PurchaseRequestHead> list = purchaseRequestHeadService.list(purchaseRequestHeadQueryWrapper);
		if(!CollectionUtils.isEmpty(list)){
			for (PurchaseRequestHead purchaseRequestHead : list) {
				String status = PurchaseRequestStatusEnum.REQUEST_RETURN.getValue();
				//请购单所有行都被退回
				List<PurchaseRequestItem> purchaseRequestItems = purchaseRequestItemService.selectByMainId(purchaseRequestHead.getId());
				// Counts the head's lines already in sent-back status, for example 3 of 3 gives
				// all returned and 2 of 3 gives partly returned. A head with no lines also counts
				// as all returned, since 0 equals 0.
				List<PurchaseRequestItem> collect = purchaseRequestItems.parallelStream().filter(item -> item.getItemStatus().equals(PurchaseRequestStatusItemEnum.SEND_BACK.getValue())).collect(Collectors.toList());
				if(collect.size() == purchaseRequestItems.size()){
					status = PurchaseRequestStatusEnum.ALL_RETURN.getValue();
				}
				// Heads flagged audited "1" are also put back to the new audit state so they can
				// be approved again; other heads only get the request status.
				if(purchaseRequestHead.getAudited().equals("1")) {
					//请购单状态为退回，审批状态为拟定
					purchaseRequestHeadService.lambdaUpdate().eq(PurchaseRequestHead::getId,purchaseRequestHead.getId())
							.set(PurchaseRequestHead::getRequestStatus,status)
							.set(PurchaseRequestHead::getAuditStatus,AuditStatusEnum.AUDIT_NEW.getValue()).update(new PurchaseRequestHead());
				}else {
					// The empty entity passed to update adds no columns; only the set clauses are
					// written.
					purchaseRequestHeadService.lambdaUpdate().eq(PurchaseRequestHead::getId,purchaseRequestHead.getId())
							.set(PurchaseRequestHead::getRequestStatus,status).update(new PurchaseRequestHead());
				}
			}
			// One refund message is sent for all matched heads, after every head status is
			// written.
			purchaseRequestItemService.sendPoolMsg(list,null,"refund");
		}
		// Writes the client's back remark and clears both tactics columns, which makes the line
		// match the empty-tactics branch of the list filter for all users.
		purchaseRequestItemService.lambdaUpdate().eq(PurchaseRequestItem::getId,head.getId())
				.set(PurchaseRequestItem::getBackRemark,requestItem.getBackRemark())
				.set(PurchaseRequestItem::getTacticsObject,null)
				.set(PurchaseRequestItem::getTacticsEntity,null)
				.update(new PurchaseRequestItem());
		// Non-sample returns answer with result code 7, while the sample path above answers with
		// 3.
		return commonSuccessResult(7);
	}

	/**
	 * 需求池管理-关闭
	 *
	 * @return
	 */
	@Operation(summary = "需求池管理-关闭", description = "需求池管理-关闭")
	@PostMapping(value = "/closed")
	@AutoLog(busModule = "需求池管理", value = "关闭")
	@RequiresPermissions({"purchaseRequest#purchaseRequestHead:revoke"})
	@PermissionDataOpt(businessType = "purchaseRequest", beanClass = PurchaseRequestHeadService.class)
	@SrmValidated
	public Result<?> closed(@RequestBody List<PurchaseRequestItem> purchaseRequestItemList) {
		// An empty or missing body fails at once with an IllegalArgumentException carrying the
		// translated message.
		Assert.notEmpty(purchaseRequestItemList, I18nUtil.translate("i18n_alert_nRTVcxOLV_f1a40e2d", "采购需求行不能为空！"));
		// Only ids are taken from the request; statuses are read from the database below, so
		// client-sent statuses have no effect.
		List<String> itemIdList = purchaseRequestItemList.parallelStream().map(ParentEntity::getId).collect(Collectors.toList());
		// Ids that do not exist in the database drop out here and are ignored without error.
		List<PurchaseRequestItem> dbPurchaseRequestItemList = purchaseRequestItemService.lambdaQuery().in(ParentEntity::getId, itemIdList).list();
		List<String> status = Arrays.asList(
				PurchaseRequestStatusItemEnum.ORDER_PAETIAL_TRANSFER.getValue(),
				PurchaseRequestStatusItemEnum.INQUIRY_COMPLETED.getValue(),
				PurchaseRequestStatusItemEnum.COMPLETION_OF_THE_AUCTION.getValue(),
				PurchaseRequestStatusItemEnum.TENDER_COMPLETED.getValue()
		);
		String itemNumberList = dbPurchaseRequestItemList.parallelStream().filter(item -> !status.contains(item.getItemStatus())).map(PurchaseRequestItem::getItemNumber).collect(Collectors.joining(","));
		// Closing is all or nothing: one ineligible line rejects the whole request before anything
		// is written.
		Assert.isTrue(StrUtil.isBlank(itemNumberList), I18nUtil.translate("i18n_alert_Ey0xiTRlTVc_e967106", "行号${0}不允许关闭需求行！", itemNumberList));
		// After the check passes, every loaded line is closable, so this list equals the ids of
		// all stored lines that were found.
		itemIdList = dbPurchaseRequestItemList.parallelStream().filter(item -> status.contains(item.getItemStatus())).map(ParentEntity::getId).collect(Collectors.toList());
		purchaseRequestItemService.updateStatusById(itemIdList, PurchaseRequestStatusItemEnum.DEMAND_CLOSED.getValue());
		return Result.ok();
	}

	/**
	 * 采购申请行-批量退回
	 *
	 * @param requestItemList
	 * @return
	 */
	@Operation(summary = "采购申请行-批量退回", description = "采购申请行-批量退回")
	@AutoLog(busModule = "需求池管理", value = "批量退回")
	@PostMapping(value = "/batchReturn")
	@SrmValidated
	@RequiresPermissions("demandPool#purchaseDemandPool:returnItem")
	public Result<?> batchReturn(@RequestBody List<PurchaseRequestItem> requestItemList) {
		// A null or empty list does nothing and still returns result code 7.
		if (CollectionUtil.isNotEmpty(requestItemList)){
			for (PurchaseRequestItem requestItem : requestItemList) {
				// Each line goes through the same steps as the single return endpoint, one at a
				// time, so lines before a failure stay returned.
				PurchaseRequestItem head = purchaseRequestItemService.getById(requestItem.getId());
				head.setElsBusinessTransferHis(requestItem.getElsBusinessTransferHis());
				budgetManageRpcService.demandPoolRefund(head.getRequestNumber(),head.getItemNumber());
				// A sample-source line ends the whole request with result code 3 right after its
				// own return; later lines in the list are not processed.
				if ("sample".equals(head.getSourceType())) {
					purchaseRequestItemService.returnSample(head);
					return commonSuccessResult(3);
				}

				// Heads are looked up per line, so a head with several returned lines is
				// recomputed and messaged once per line.
				QueryWrapper<PurchaseRequestHead> purchaseRequestHeadQueryWrapper = new QueryWrapper<>();
				purchaseRequestHeadQueryWrapper.lambda().eq(PurchaseRequestHead::getRequestNumber,head.getRequestNumber()).eq(PurchaseRequestHead::getElsAccount,head.getElsAccount());
				purchaseRequestItemService.returnItem(head);
				List<PurchaseRequestHead> list = purchaseRequestHeadService.list(purchaseRequestHeadQueryWrapper);
				if(!CollectionUtils.isEmpty(list)){
					for (PurchaseRequestHead purchaseRequestHead : list) {
						String status = PurchaseRequestStatusEnum.REQUEST_RETURN.getValue();
						//请购单所有行都被退回
						List<PurchaseRequestItem> purchaseRequestItems = purchaseRequestItemService.selectByMainId(purchaseRequestHead.getId());
						// Same rule as the single return: when every line of the head is sent
						// back, the head becomes all returned, otherwise partly returned.
						List<PurchaseRequestItem> collect = purchaseRequestItems.parallelStream().filter(item -> item.getItemStatus().equals(PurchaseRequestStatusItemEnum.SEND_BACK.getValue())).collect(Collectors.toList());
						if(collect.size() == purchaseRequestItems.size()){
							status = PurchaseRequestStatusEnum.ALL_RETURN.getValue();
						}
						// Audited heads are also reset to the new audit state; others keep their
						// audit status.
						if(purchaseRequestHead.getAudited().equals("1")) {
							//请购单状态为退回，审批状态为拟定
							purchaseRequestHeadService.lambdaUpdate().eq(PurchaseRequestHead::getId,purchaseRequestHead.getId())
									.set(PurchaseRequestHead::getRequestStatus,status)
									.set(PurchaseRequestHead::getAuditStatus,AuditStatusEnum.AUDIT_NEW.getValue()).update(new PurchaseRequestHead());
						}else {
							// Only the request status column is written for heads not flagged
							// audited.
							purchaseRequestHeadService.lambdaUpdate().eq(PurchaseRequestHead::getId,purchaseRequestHead.getId())
									.set(PurchaseRequestHead::getRequestStatus,status).update(new PurchaseRequestHead());
						}
					}
					// The refund message covers the heads found for this one line.
					purchaseRequestItemService.sendPoolMsg(list,null,"refund");
				}
				// Clears the tactics columns and stores this line's own back remark from the
				// request.
				purchaseRequestItemService.lambdaUpdate().eq(PurchaseRequestItem::getId,head.getId())
						.set(PurchaseRequestItem::getBackRemark,requestItem.getBackRemark())
						.set(PurchaseRequestItem::getTacticsObject,null)
						.set(PurchaseRequestItem::getTacticsEntity,null)
						.update(new PurchaseRequestItem());
			}
		}
		// Reached only when no sample line was met or the list was empty.
		return commonSuccessResult(7);
	}

	/**
	 * 编辑
	 *
	 * @param requestItem
	 * @return
	 */
	@Operation(summary = "编辑", description = "编辑")
	@AutoLog(busModule = "需求池管理", value = "转办")
	@PostMapping(value = "/edit")
	@SrmValidated
	@RequiresPermissions("demandPool#purchaseDemandPool:edit")
	public Result<?> edit(@RequestBody PurchaseRequestItem requestItem) {
		//修改请购行
		purchaseRequestItemService.updateItem(requestItem);
		// A transfer message goes out only when the line names a head; the line update above runs
		// either way.
		if(!StrUtil.isBlank(requestItem.getHeadId())){
			PurchaseRequestHead byId = purchaseRequestHeadService.getById(requestItem.getHeadId());
			// The loaded head and the posted line are each wrapped in a one-element list to fit
			// the shared message call.
			purchaseRequestItemService.sendPoolMsg(Lists.newArrayList(byId),Arrays.asList(requestItem),"transfer");
		}
		// The edit endpoint answers with result code 3, unlike the return endpoints, which use 7
		// on their main path.
		return commonSuccessResult(3);
	}

	/**
	 * 批量转办
	 *
	 * @param requestItemList
	 * @return
	 */
	@Operation(summary = "批量转办", description = "批量转办")
	@AutoLog(busModule = "批量转办", value = "批量转办")
	@PostMapping(value = "/batchEdit")
	@SrmValidated
	@RequiresPermissions("demandPool#purchaseDemandPool:edit")
	public Result<?> batchEdit(@RequestBody List<PurchaseRequestItem> requestItemList) {
		// Null or empty input skips all work but still answers with result code 3.
		if(CollectionUtil.isNotEmpty(requestItemList)){
			for (PurchaseRequestItem requestItem : requestItemList) {
				//修改请购行
				purchaseRequestItemService.updateItem(requestItem);
				// Each line is updated and, when it names a head, messaged on its own, so the head
				// is loaded again for every line that names it.
				if(!StrUtil.isBlank(requestItem.getHeadId())){
					PurchaseRequestHead byId = purchaseRequestHeadService.getById(requestItem.getHeadId());
					purchaseRequestItemService.sendPoolMsg(Lists.newArrayList(byId),Arrays.asList(requestItem),"transfer");
				}
			}
		}

		return commonSuccessResult(3);
	}

	/**
	 * 更新采购申请行状态
	 * @param itemList 行集合
	 * @param status 状态
	 */
	public Result<?> updateStatus(List<PurchaseRequestItem> itemList, String status) {
		// Delegates to the same bulk status update used by cancel, applying the given status to
		// every line in the list.
		purchaseRequestItemService.updateStatus(itemList,status);
		return commonSuccessResult(3);
	}


	/**
	 * The request must carry at least one line; the service builds the orders and returns one DTO
	 * per created order.
	 */
	@AutoLog("转订单-样品申请转订单")
	@Operation(summary = "样品申请转订单", description = "样品申请转订单")
	@PostMapping(value = "/requestSampleToOrder")
	@RequiresPermissions("demandPool#purchaseDemandPool:requestToOrder")
	@SrmValidated
	public Result<?> requestSampleToOrder(@RequestBody PurchaseRequestHeadVO requestToOrderHeadVO) {
		// An empty line list fails with an IllegalArgumentException before any order is created.
		Assert.notEmpty(requestToOrderHeadVO.getPurchaseRequestItemList(), I18nUtil.translate("i18n_alert_empty_toOrderLine", "选择的转订单的需求行不能为空"));
		List<PurchaseOrderHeadDTO> itemServiceOrder = purchaseRequestItemService.createOrder(requestToOrderHeadVO);
		// The message stays empty when no order DTO comes back, and the result then carries an
		// empty message with the returned data.
		String msg = "";
		if(CollUtil.isNotEmpty(itemServiceOrder)){
			// Order numbers are made unique before joining, while the count below uses the DTO
			// count, so DTOs for A, A, B give the count 3 and the text "A,B".
			String orderNumber = itemServiceOrder.stream().map(x -> x.getOrderNumber()).distinct().collect(Collectors.joining(","));
			msg = I18nUtil.translate("i18n_alert_sItLRWLRsIttWW_dcec862d", "转订单成功,成功转订单单数:") +  itemServiceOrder.size() + I18nUtil.translate("i18n_alert_WtyzqLW_10983e53", ",单号分别为:") + orderNumber;
		}
		return Result.ok(msg, itemServiceOrder);
	}


	/**
	 * 通过列表页页签数量查询
	 *
	 * @param purchaseRequestItem
	 * @param req
	 * @return
	 */
	@Operation(summary = "通过列表页页签数量查询", description = "列表页页签数量查询")
	@GetMapping(value = "/counts")
	@RequiresPermissions("demandPool#purchaseDemandPool:list")
	public Result<?> queryTabsCount(PurchaseRequestItem purchaseRequestItem, HttpServletRequest req) {
		// Holds one all tab first, then one tab per chosen dictionary status, in dictionary order.
		List<CountVO> result = new ArrayList<>();
		QueryWrapper<PurchaseRequestItem> queryWrapper = QueryGenerator.initQueryWrapper(purchaseRequestItem, req.getParameterMap());
		// Removes any sort the request parameters added, so the grouped count query has no ORDER
		// BY.
		MybatisPlusUtils.clearOrderBy(queryWrapper);
		// Selects each status and its row count into the participateQuantity field; the status
		// exclusion matches the list endpoint so counts agree with it.
		queryWrapper.select("item_status", "count(0) as participateQuantity").notIn("item_status", Arrays.asList(PurchaseRequestStatusItemEnum.APPROVED.getValue(), PurchaseRequestStatusItemEnum.SEND_BACK.getValue(),
				PurchaseRequestStatusItemEnum.CANCEL.getValue(), "12"));
		// Grouping makes each status appear once, which keeps the map collector below from meeting
		// a duplicate key.
		queryWrapper.groupBy("item_status");
		List<PurchaseRequestItem> list = service.list(queryWrapper);
		// Maps status to count, for example {"1": 3, "5": 2}.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseRequestItem::getItemStatus, PurchaseRequestItem::getParticipateQuantity));
		// Sums the counts of all grouped statuses, so the example above gives 5, including
		// statuses that get no tab of their own.
		Integer all = 0;
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all = all + entry.getValue();
		}
		// The all tab has a null status value, so selecting it adds no status filter.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "itemStatus", null,all));

		// The tabs follow the tenant's dictionary for line statuses, so their labels and order
		// come from that dictionary.
		List<DictDTO> srmRequestStatus = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("srmPurchaseRequestItemStatus", TenantContext.getTenant());
		// Only dictionary entries whose value is in this fixed list get a tab.
		String[] statuses = {"1", "2", "4", "5", "6",
				"7", "8", "9", "13", "14"};
		// A status listed here but missing from the dictionary gets no tab.
		List<String> statusList = Arrays.asList(statuses);
		for (DictDTO status : srmRequestStatus) {
			if(statusList.contains(status.getValue())) {
				// Statuses with no matching lines get a tab showing 0 instead of being left out.
				Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
				result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "itemStatus", status.getValue(), total));
			}
		}
		return Result.ok(result);
	}


	/**
	 * Export delegates to the base controller with the demand pool export service, which decides
	 * the rows and columns.
	 */
	@PostMapping("/exportXls")
	@PermissionDataView(businessType = "demandPool")
	@RequiresPermissions("demandPool#purchaseDemandPool:export")
	public ModelAndView exportXls(HttpServletRequest request,@RequestBody Map<String, Object> object) {
		// The export service class is handed to the inherited export so it can build the export.
		return super.exportXls(request, object, PurchaseDemandPoolExportServiceImpl.class);
	}

	/**
	 * 下载需求池附件
	 * @param id
	 * @param itemNumber
	 * @return
	 */
	@GetMapping("/download")
	@RequiresPermissions("demandPool#purchaseDemandPool:download")
	public Result<?> download(String id, String itemNumber) {
		// Both parameters are required; a blank id or item number fails with an
		// IllegalArgumentException before the attachment lookup.
		Assert.isTrue(StrUtil.isNotBlank(id), I18nUtil.translate("i18n_alert_rcBjWWW_12842d17", "该行没有id！"));
		Assert.isTrue(StrUtil.isNotBlank(itemNumber), I18nUtil.translate("i18n_alert_rcBjWWWWWWWWWWW_d3c9d516", "该行没有itemNumber！"));
		// Loads every attachment of the head id, then keeps only those of the requested line.
		List<PurchaseAttachmentDTO> attachmentDTOList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(id);
		attachmentDTOList = attachmentDTOList.stream().filter(e -> {
			// A null attachment item number becomes "", which never equals the item number, since
			// that was checked to be non-blank.
			String s = (String) Optional.ofNullable(e.getItemNumber()).orElse("");
			return s.equals(itemNumber);
		}).collect(Collectors.toList());
		// Finding no attachment for the line is an error, not an empty result.
		if (CollectionUtils.isEmpty(attachmentDTOList)) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_rcBjRKBI_64abf482", "该行没有关联附件"));
		}
		// Returns the filtered attachment list itself; no file content is streamed here.
		return Result.ok(attachmentDTOList);
	}

}
