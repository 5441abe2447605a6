/*
 * Manages payment plans (资金计划): a head row holding totals, currency, rate and issue, plus item
 * rows that each point at one or more comma-joined reconciliation numbers. Saving and editing
 * first fill item defaults (cash amount, due and delay dates), then roll item amounts up into the
 * head and resolve the standard currency and exchange rate, and only then write head and items in
 * one transaction. Publishing, releasing and creating payment applications set the payment-plan
 * and payment-apply flags on both stock and performance reconciliations. Changes to payment
 * applications flow back through updatePaymentPlanItem to the item statuses and from there to the
 * head status. The acceptance-denomination helpers attach per-supplier dictionary options to plan
 * items or reconciliation rows.
 */
package com.selbelor.modules.finance.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.date.LocalDateTimeUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.WorkFlowUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.exchange.rpc.dto.BpExchangeRateDTO;
import com.selbelor.modules.finance.api.enumerate.PaymentApplySourceTypeEnum;
import com.selbelor.modules.finance.api.enumerate.PaymentApplyStatusEnum;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyHead;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyItem;
import com.selbelor.modules.finance.entity.PurchasePaymentPlanHead;
import com.selbelor.modules.finance.entity.PurchasePaymentPlanItem;
import com.selbelor.modules.finance.enumerate.PaymentPlanItemSourceTypeEnum;
import com.selbelor.modules.finance.enumerate.PaymentPlanItemStatusEnum;
import com.selbelor.modules.finance.enumerate.PaymentPlanStatusEnum;
import com.selbelor.modules.finance.mapper.PurchasePaymentPlanHeadMapper;
import com.selbelor.modules.finance.service.PurchasePaymentApplyHeadService;
import com.selbelor.modules.finance.service.PurchasePaymentPlanHeadService;
import com.selbelor.modules.finance.service.PurchasePaymentPlanItemService;
import com.selbelor.modules.finance.vo.PurchasePaymentApplyHeadVO;
import com.selbelor.modules.finance.vo.PurchasePaymentPlanHeadVO;
import com.selbelor.modules.finance.vo.PurchasePaymentPlanItemVO;
import com.selbelor.modules.finance.vo.PurchasePaymentPlanReconciliationVO;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.rebate.rpc.BpExchangeRateLocalRpcService;
import com.selbelor.modules.rebate.rpc.PurchaseOrganizationInfoLocalRpcService;
import com.selbelor.modules.reconciliation.entity.PurchasePerformanceReconciliation;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliation;
import com.selbelor.modules.reconciliation.service.PurchasePerformanceReconciliationService;
import com.selbelor.modules.reconciliation.service.PurchaseReconciliationService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;
import com.selbelor.modules.workflow.modules.dto.SubmitAuditDTO;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.ObjectUtils;

/**
 * @Description: 资金计划
 */
@Service
public class PurchasePaymentPlanHeadServiceImpl extends BaseServiceImpl<PurchasePaymentPlanHeadMapper, PurchasePaymentPlanHead> implements PurchasePaymentPlanHeadService {

	/**
	 * Item rows of a plan; used here to insert, delete by head id, batch-update, list and page
	 * items.
	 */
	@Autowired
	private PurchasePaymentPlanItemService purchasePaymentPlanItemService;
	/**
	 * Stock reconciliation records, whose paymentPlan and paymentApply flags are written from this
	 * service.
	 */
	@Autowired
	private PurchaseReconciliationService purchaseReconciliationService;
	/**
	 * Performance reconciliation records; every flag check and update done on stock
	 * reconciliations is repeated on these with the same reconciliation numbers.
	 */
	@Autowired
	private PurchasePerformanceReconciliationService purchasePerformanceReconciliationService;
	/**
	 * Receives the payment application heads and lines built in addPaymentApply.
	 */
	@Autowired
	private PurchasePaymentApplyHeadService purchasePaymentApplyHeadService;
	/**
	 * Looks up the company record whose charge currency becomes the plan's standard currency in
	 * setHeadVal.
	 */
	@Autowired
	private PurchaseOrganizationInfoLocalRpcService purchaseOrganizationInfoLocalRpcService;
	/**
	 * Supplies the exchange rates from the plan currency to the standard currency in setHeadVal.
	 */
	@Autowired
	private BpExchangeRateLocalRpcService bpExchangeRateLocalRpcService;

	/**
	 * Creates a plan head with its items in one transaction. The order of steps matters: the issue
	 * is defaulted before the uniqueness check so a generated issue is checked too, and item
	 * defaults are filled before setHeadVal because the head's cash total sums the cash amounts
	 * that setItemDefaultVal computes.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(PurchasePaymentPlanHead purchasePaymentPlanHead, List<PurchasePaymentPlanItem> purchasePaymentPlanItemList) {

		// A blank issue gets the next proposal for the current month; for example, with three
		// plans already created this month the suffix is -04 after the year-month.
		if(StrUtil.isBlank(purchasePaymentPlanHead.getPaymentPlanIssue())){
			String currentPaymentPlanIssue = getCurrentPaymentPlanIssue();
			purchasePaymentPlanHead.setPaymentPlanIssue(currentPaymentPlanIssue);
		}
		//校验资金计划期次
		checkPaymentPlanIssueCount(purchasePaymentPlanHead,"0");

		// A number is generated only when blank; a number the caller supplies is kept as is.
		if (StrUtil.isBlank(purchasePaymentPlanHead.getPaymentPlanNumber())) {
			//生成资金计划单号
			purchasePaymentPlanHead.setPaymentPlanNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("paymentPlanNumber", purchasePaymentPlanHead));
		}

		if (StrUtil.isBlank(purchasePaymentPlanHead.getPaymentPlanStatus())) {
			//初始化状态：未发布
			purchasePaymentPlanHead.setPaymentPlanStatus(PaymentPlanStatusEnum.CREATE.getValue());
		}

		//判断是否启用工作流
		if ("1".equals(purchasePaymentPlanHead.getAudited())) {
			//新建（未提交）
			purchasePaymentPlanHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		} else {
			//无需审批
			purchasePaymentPlanHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		}
		//明细默认值
		setItemDefaultVal(purchasePaymentPlanItemList);
		super.setHeadDefaultValue(purchasePaymentPlanHead);

		//根据item值设置head头必传值
		setHeadVal(purchasePaymentPlanHead, purchasePaymentPlanItemList);

		// The head is inserted before the items because insertData copies the head id into every
		// item as its foreign key.
		this.baseMapper.insert(purchasePaymentPlanHead);
		insertData(purchasePaymentPlanHead, purchasePaymentPlanItemList);
	}

	/**
	 * Rewrites an existing plan. Unlike saveMain it keeps a non-blank audit status from the caller
	 * and only fills a blank one. The issue check runs in edit mode, so the plan may keep its own
	 * issue.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(PurchasePaymentPlanHead purchasePaymentPlanHead,List<PurchasePaymentPlanItem> purchasePaymentPlanItemList) {

		if(StrUtil.isBlank(purchasePaymentPlanHead.getPaymentPlanIssue())){
			String currentPaymentPlanIssue = getCurrentPaymentPlanIssue();
			purchasePaymentPlanHead.setPaymentPlanIssue(currentPaymentPlanIssue);
		}

		//明细默认值
		setItemDefaultVal(purchasePaymentPlanItemList);
		//校验资金计划期次
		checkPaymentPlanIssueCount(purchasePaymentPlanHead,"1");
		//根据item值设置head头必传值
		setHeadVal(purchasePaymentPlanHead, purchasePaymentPlanItemList);
		//判断是否启用工作流
		if ("1".equals(purchasePaymentPlanHead.getAudited())) {
			//新建（未提交）
			purchasePaymentPlanHead.setAuditStatus(StrUtil.isBlank(purchasePaymentPlanHead.getAuditStatus()) ? AuditStatusEnum.AUDIT_NEW.getValue() : purchasePaymentPlanHead.getAuditStatus());
		} else {
			//无需审批
			purchasePaymentPlanHead.setAuditStatus(StrUtil.isBlank(purchasePaymentPlanHead.getAuditStatus()) ? AuditStatusEnum.NO_AUDIT_REQUIRED.getValue() : purchasePaymentPlanHead.getAuditStatus());
		}

		//乐观锁
		int count = this.baseMapper.updateById(purchasePaymentPlanHead);
		// updateById returns 0 when no row matched; with the optimistic lock this means the stored
		// row changed since it was read. The stale copy then fails here with an
		// IllegalArgumentException, and the RuntimeException rollback rule undoes the transaction.
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));

		// Items are replaced as a whole: all items of the head are deleted, then the submitted
		// list is written back, so an item left out of the list disappears from the plan.
		purchasePaymentPlanItemService.deleteByMainId(purchasePaymentPlanHead.getId());
		insertData(purchasePaymentPlanHead, purchasePaymentPlanItemList);
	}

	/**
	 * 校验资金计划期次
	 * @param purchasePaymentPlanHead
	 * @param status 0创建 1编辑
	 */
	private void checkPaymentPlanIssueCount(PurchasePaymentPlanHead purchasePaymentPlanHead, String status) {

		// A blank issue is not checked. Otherwise all heads of the current tenant with the same
		// issue are loaded. In create mode ("0") any match fails. In edit mode ("1") the first
		// match must be the plan being edited; editing plan A with A's own issue passes, while
		// taking plan B's issue fails.
		if(StrUtil.isNotBlank(purchasePaymentPlanHead.getPaymentPlanIssue())){
			List<PurchasePaymentPlanHead> list = this.list(new QueryWrapper<PurchasePaymentPlanHead>()
					.eq("els_account", TenantContext.getTenant())
					.eq("payment_plan_issue", purchasePaymentPlanHead.getPaymentPlanIssue())
			);

			if("0".equals(status) && CollUtil.isNotEmpty(list)){
				throw new ELSBootException(I18nUtil.translate("i18n_alert_IMKdejJHtEAm_15bd03ae","已存在相同的资金计划期次"));
			}
			if("1".equals(status) && CollUtil.isNotEmpty(list)){
				PurchasePaymentPlanHead planHead = list.get(0);
				if(!planHead.getId().equals(purchasePaymentPlanHead.getId())){
					throw new ELSBootException(I18nUtil.translate("i18n_alert_IMKdejJHtEAm_15bd03ae","已存在相同的资金计划期次"));
				}
			}
		}
	}

	/**
	 * Links each item to the head, copies system fields from the head through SysUtil, then saves
	 * in batches of 2000; a null or empty list writes nothing.
	 */
	private void insertData(PurchasePaymentPlanHead entity, List<PurchasePaymentPlanItem> list) {

		if (CollUtil.isNotEmpty(list)) {
			for (PurchasePaymentPlanItem po : list) {
				//外键设置
				po.setHeadId(entity.getId());
				SysUtil.setSysParam(po, entity);
			}
			// saveOrUpdateBatch decides per item between insert and update, so items resubmitted
			// with their ids are still written.
			purchasePaymentPlanItemService.saveOrUpdateBatch(list, 2000);
		}
	}

	/**
	 * 设置head头值
	 * @param head
	 * @param itemList
	 */
	private void setHeadVal(PurchasePaymentPlanHead head,List<PurchasePaymentPlanItem> itemList) {

		// Nothing is set when the item list is null or empty; the totals, standard currency and
		// exchange rate then keep whatever the head already held.
		if(CollUtil.isNotEmpty(itemList)){
			// Each total skips null amounts. For example, settlement amounts 100, null and 50 sum
			// to 150, and a list whose amounts are all null gives zero.
			BigDecimal settlementAmount = itemList.stream()
					.filter(it -> it.getSettlementAmount() != null)
					.map(PurchasePaymentPlanItem::getSettlementAmount)
					.reduce(BigDecimal.ZERO, BigDecimal::add);

			BigDecimal cashAmount = itemList.stream()
					.filter(it -> it.getCashAmount() != null)
					.map(PurchasePaymentPlanItem::getCashAmount)
					.reduce(BigDecimal.ZERO, BigDecimal::add);

			BigDecimal endorseAmount = itemList.stream()
					.filter(it -> it.getEndorseAmount() != null)
					.map(PurchasePaymentPlanItem::getEndorseAmount)
					.reduce(BigDecimal.ZERO, BigDecimal::add);

			BigDecimal acceptanceAmount = itemList.stream()
					.filter(it -> it.getAcceptanceAmount() != null)
					.map(PurchasePaymentPlanItem::getAcceptanceAmount)
					.reduce(BigDecimal.ZERO, BigDecimal::add);

			BigDecimal paymentAmount = itemList.stream()
					.filter(it -> it.getPaymentAmount() != null)
					.map(PurchasePaymentPlanItem::getPaymentAmount)
					.reduce(BigDecimal.ZERO, BigDecimal::add);

			head.setTotalSettlementAmount(settlementAmount);
			head.setTotalCashAmount(cashAmount);
			head.setTotalAcceptanceAmount(acceptanceAmount);
			head.setTotalEndorseAmount(endorseAmount);
			head.setTotalPaymentAmount(paymentAmount);

			// The company's charge currency becomes the standard currency. If no company record is
			// found, the previous standard currency stays.
			if(StrUtil.isNotBlank(head.getCompany())){
				//查询组织公司信息获取本位币
				PurchaseOrganizationInfoDTO infoDTO = purchaseOrganizationInfoLocalRpcService.selectByElsAccountAndCode
						(TenantContext.getTenant(),"companyCode",head.getCompany());
				if(infoDTO != null){
					head.setStandardMoneyCode(infoDTO.getChargeCurrency());
				}
			}

			// The same currency on both sides gives rate 1 with no lookup. Otherwise the rate
			// service is queried only when a standard currency is known. If no usable rate comes
			// back, the head keeps its previous rate.
			if(StrUtil.isNotBlank(head.getCurrencyCode())){
				//查询本位币跟采购组织公司的本位币是否一致,一致则不查询
				if(head.getCurrencyCode().equals(head.getStandardMoneyCode())){
					head.setExchangeRate(BigDecimal.ONE);
				}else if(StrUtil.isNotBlank(head.getStandardMoneyCode())){
					//根据本位币汇总查询币种规定的生效的汇率
					List<BpExchangeRateDTO> rateDTOList = bpExchangeRateLocalRpcService.getRateByCurrencys(Lists.newArrayList(head.getCurrencyCode()),head.getStandardMoneyCode());

					if(CollUtil.isNotEmpty(rateDTOList)){
						// Only the first rate with exchangeUse "0" is taken, in the order the rate
						// service returned them.
						Optional<BpExchangeRateDTO> first = rateDTOList.stream().filter(x -> "0".equals(x.getExchangeUse())).findFirst();
						if(first.isPresent()){
							head.setExchangeRate(first.get().getExchanged());
						}
					}

				}

			}

		}

	}

	/**
	 * 明细默认值
	 * @param purchasePaymentPlanItemList
	 */
	private void setItemDefaultVal(List<PurchasePaymentPlanItem> purchasePaymentPlanItemList) {

		// Fills derived fields on each item in place. The order of the blocks matters, because the
		// delay date below is computed from the due date set just before it.
		if(CollUtil.isNotEmpty(purchasePaymentPlanItemList)){
			purchasePaymentPlanItemList.forEach(x -> {
				//现金金额 = 对帐金额 - 背书金额 * 10000 - 承兑金额 * 10000
				if(x.getSettlementAmount() != null && x.getEndorseAmount() != null && x.getAcceptanceAmount() != null){
					// Cash amount is recomputed only when all three inputs are present: settlement
					// minus endorsement times 10000 minus acceptance times 10000. For example,
					// settlement 50000, endorsement 1 and acceptance 2 give 50000 - 10000 - 20000
					// = 20000. A missing input leaves the caller's cash amount untouched.
					BigDecimal endorseAmount = x.getEndorseAmount().multiply(new BigDecimal(10000));
					BigDecimal acceptanceAmount = x.getAcceptanceAmount().multiply(new BigDecimal(10000));
					BigDecimal val = x.getSettlementAmount().subtract(endorseAmount).subtract(acceptanceAmount);
					x.setCashAmount(val);
				}

				//付款到期日 = 付款到期日
				if(x.getPaymentBenchmarkDate() != null && x.getPaymentExpiredate() == null){
					Date paymentExpiredate = x.getPaymentExpiredate();
					x.setPaymentExpiredate(paymentExpiredate);
				}

				//付款到期日 = 付款基准日 + 账期
				if(x.getPaymentBenchmarkDate() != null && x.getPayCycle() != null){
					// With a benchmark date and a pay cycle, the due date is always recomputed as
					// the benchmark plus that many days, for example benchmark plus 30 days. Any
					// due date sent in is overwritten.
					x.setPaymentExpiredate(DateUtil.offsetDay(x.getPaymentBenchmarkDate(),x.getPayCycle()));
				}

				//当是否延期付款值变更为是时【1】，重制延期付款时间 = 付款到期日 + 延期天数
				if("1".equals(x.getPaymentDelay())
						&& x.getPaymentExpiredate() != null && x.getPaymentDelayDays() != null){
					// Delay date = due date plus delay days, set only when delay is "1" and both
					// values exist; otherwise a delay date sent in is kept.
					x.setPaymentDelayDate(DateUtil.offsetDay(x.getPaymentExpiredate(),x.getPaymentDelayDays()));
				}

				//当是否延期付款值为否时【0】，清理延期付款时间
				if("0".equals(x.getPaymentDelay())){
					// Delay "0" clears the delay date even if the delay days are still set; other
					// delay values leave the date alone.
					x.setPaymentDelayDate(null);
				}

			});
		}
	}

	/**
	 * Publishes a plan. With workflow on ("1") it submits an audit whose business object is the
	 * stored plan reloaded through queryById, so the head passed in is not what the audit sees,
	 * and the status is not changed here. Without workflow the status becomes published directly,
	 * under the optimistic lock. Both paths mark the linked reconciliations as tied to a payment
	 * plan.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void publish(PurchasePaymentPlanHead purchasePaymentPlanHead,List<PurchasePaymentPlanItem> purchasePaymentPlanItemList) {

		//判断是否启用工作流
		if ("1".equals(purchasePaymentPlanHead.getAudited())) {
			SubmitAuditDTO dto = SubmitAuditDTO
					.builder()
					.businessId(purchasePaymentPlanHead.getId())
					.businessType("paymentPlan")
					.processTitle(I18nUtil.translate("i18n_alert_JHtEUzty0_d23f1ac6","资金计划审批，单号：${0}",purchasePaymentPlanHead.getPaymentPlanNumber()))
					.businessObj(JSONObject.parseObject(JSONObject.toJSONString(queryById(purchasePaymentPlanHead.getId()), Map.class.getModifiers())))
					.build();
			// Submission happens before the reconciliation flags are set; if it throws a
			// RuntimeException, the transaction rolls back and no flag changes.
			WorkFlowUtil.submit(dto);
			//调用更新对账单,根据来源编号更新是否关联资金计划
			setReconciliationPaymentPlan(purchasePaymentPlanItemList,"1");
		} else {
			purchasePaymentPlanHead.setPaymentPlanStatus(PaymentPlanStatusEnum.PUBLISHED.getValue());
			//乐观锁
			int count = this.baseMapper.updateById(purchasePaymentPlanHead);
			// A stale head fails the same way as in updateMain, before any reconciliation is
			// flagged.
			Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
			//调用更新对账单,根据来源编号更新是否关联资金计划
			setReconciliationPaymentPlan(purchasePaymentPlanItemList,"1");
		}

	}

	/**
	 * Turns the selected plan items into payment applications, one per supplier (toElsAccount),
	 * and returns the saved heads reloaded by id. Nothing is created, and an empty list is
	 * returned, when the item list is empty or the plan head is not found.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public List<PurchasePaymentApplyHead> addPaymentApply(String headId, List<PurchasePaymentPlanItem> purchasePaymentPlanItemList) {

		List<PurchasePaymentApplyHead> applyHeads = new ArrayList<>();
		//创建付款申请头
		List<String> paymentApplyIds = new ArrayList<>();
		// The plan head supplies company, organisation, currency, rate, totals and plan number to
		// every application.
		PurchasePaymentPlanHead planHead = this.getById(headId);
		if(CollUtil.isNotEmpty(purchasePaymentPlanItemList) && !ObjectUtils.isEmpty(planHead)){

			//校验付款日期及来源对账单是否已申请
			checkPaymentPlanItemInfo(purchasePaymentPlanItemList);

			//筛选资金计划按供应商拆分
			Map<String, List<PurchasePaymentPlanItem>> listMap = purchasePaymentPlanItemList.stream()
					.filter(x -> StrUtil.isNotBlank(x.getToElsAccount()))
					.collect(Collectors.groupingBy(PurchasePaymentPlanItem::getToElsAccount));

			//查询业务模板
			List<TemplateHeadDTO> headDTOList = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class)
					.getDefaultTemplateByType("paymentApply");
			// The first default payment-apply template is used for every head; if none is
			// configured, the whole call fails after the item checks.
			Assert.isTrue(CollUtil.isNotEmpty(headDTOList), I18nUtil.translate("i18n_alert_VGRBVUVESIr_3e54b58b", "请设置付款申请业务模板！"));

			// One VO is reused for all suppliers. On each pass copyProperties overwrites its head
			// fields and setPaymentApplyItemList replaces its lines.
			PurchasePaymentApplyHeadVO applyHeadVO = new PurchasePaymentApplyHeadVO();
			// Items without a toElsAccount were dropped by the grouping and get no application.
			// For example, items for suppliers A, A and B give two applications, and A's has two
			// lines.
			for (String toElsAccount : listMap.keySet()) {
				List<PurchasePaymentPlanItem> itemList = listMap.get(toElsAccount);

				PurchasePaymentApplyHead applyHead = new PurchasePaymentApplyHead();
				// The id is assigned here rather than on insert because the lines below need it as
				// their head id.
				applyHead.setId(IdWorker.getIdStr());
				applyHead.setTemplateAccount(headDTOList.get(0).getElsAccount());
				applyHead.setTemplateNumber(headDTOList.get(0).getTemplateNumber());
				applyHead.setTemplateName(headDTOList.get(0).getTemplateName());
				applyHead.setTemplateVersion(String.valueOf(headDTOList.get(0).getTemplateVersion()));
				applyHead.setElsAccount(planHead.getElsAccount());
				applyHead.setToElsAccount(toElsAccount);
				// Supplier name, pay way and payment clause come from the group's first item. The
				// application number is generated only after the head fields are set, because
				// getNextCode receives the head.
				applyHead.setSupplierName(itemList.get(0).getSupplierName());
				applyHead.setCompany(planHead.getCompany());
				applyHead.setPurchaseOrg(planHead.getPurchaseOrg());
				applyHead.setCurrency(planHead.getCurrencyCode());
				applyHead.setStandardCoin(planHead.getStandardMoneyCode());
				// Currency fields, and the pay and closing amounts below, are copied from the plan
				// head. Every supplier's head therefore carries the plan-wide totals, not the sums
				// of its own group.
				applyHead.setExchangeRate(planHead.getExchangeRate());
				//申请金额默认值=付款总金额
				applyHead.setPayAmount(planHead.getTotalPaymentAmount());
				//对账金额默认值=对账总金额
				applyHead.setClosingAmount(planHead.getTotalSettlementAmount());
				applyHead.setPayWay(itemList.get(0).getPayWay());
				applyHead.setPaymentClause(itemList.get(0).getPaymentClause());
				//生成付款申请单号
				applyHead.setPaymentApplyNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("srmApplyNumber",applyHead));
				applyHead.setPaymentApplyType("1");


				List<PurchasePaymentApplyItem> applyItemList = new ArrayList<>();
				for (PurchasePaymentPlanItem planItem : itemList) {
					PurchasePaymentApplyItem applyItem = new PurchasePaymentApplyItem();
					applyItem.setHeadId(applyHead.getId());
					applyItem.setPaymentApplyNumber(applyHead.getPaymentApplyNumber());
					applyItem.setElsAccount(planItem.getElsAccount());
					applyItem.setPaymentStatus(PaymentPlanItemStatusEnum.NOT_APPLY.getValue());
					applyItem.setSourceSystem("srm");
					applyItem.setSourceType("paymentPlan");
					// Each line points back to its plan item: sourceNumber holds the plan number
					// and sourceId the plan item id. updatePaymentPlanItem and
					// getPaymentPlanItemReconcilationNumberList later read both fields.
					applyItem.setSourceNumber(planHead.getPaymentPlanNumber());
					//来源id存资金计划行id
					applyItem.setSourceId(planItem.getId());
					applyItem.setPayWay(planItem.getPayWay());
					applyItem.setPaymentClause(planItem.getPaymentClause());
					applyItem.setPaymentBenchmarkDate(planItem.getPaymentBenchmarkDate());

					//来源已付款金额默认值=付款总金额
					applyItem.setSourcePaidAmount(planItem.getPaymentAmount());
					//申请付款金额默认值=付款总金额(可编辑)
					applyItem.setPayAmount(planItem.getPaymentAmount());
					//对账金额默认值=结算金额(不可编辑)
					applyItem.setClosingAmount(planItem.getSettlementAmount());
					//应税金额默认值=结算金额(可编辑)
					applyItem.setShouldTaxAmount(planItem.getSettlementAmount());
					//申请金额默认值=结算金额(可编辑)
					applyItem.setApplyAmount(planItem.getSettlementAmount());
					applyItemList.add(applyItem);
				}

				BeanUtils.copyProperties(applyHead,applyHeadVO);
				applyHeadVO.setPaymentApplyItemList(applyItemList);
				// The application service receives both the entity and the VO that carries the
				// lines.
				purchasePaymentApplyHeadService.saveMain(applyHead,applyHeadVO);
				paymentApplyIds.add(applyHead.getId());
			}
		}

		// Heads are reloaded from storage so callers get the saved state; with no application
		// created, the empty list from the start is returned.
		if(CollUtil.isNotEmpty(paymentApplyIds)){
			applyHeads = purchasePaymentApplyHeadService.listByIds(paymentApplyIds);
		}
		return applyHeads;
	}

	/**
	 * Clears the delay on the given items directly by id (delay "0", days and date null). It then
	 * unflags their reconciliations as tied to a payment plan. Duplicate ids are collapsed before
	 * the update.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void releasePayment(String headId, List<PurchasePaymentPlanItem> purchasePaymentPlanItemList) {

		// An empty or null list fails here before any write.
		Assert.isTrue(CollUtil.isNotEmpty(purchasePaymentPlanItemList), I18nUtil.translate("i18n_alert_yGjcWFLVxOyG_5527e876","解除的行数据为空，不能解除"));
		//清除行的延期付款信息
		List<String> idList = purchasePaymentPlanItemList.stream().map(ParentEntity::getId).distinct().collect(Collectors.toList());
		purchasePaymentPlanItemService.lambdaUpdate().in(PurchasePaymentPlanItem::getId,idList)
				.set(PurchasePaymentPlanItem::getPaymentDelay,"0")
				.set(PurchasePaymentPlanItem::getPaymentDelayDays,null)
				.set(PurchasePaymentPlanItem::getPaymentDelayDate,null).update();
		//根据来源编号更新是否关联资金计划
		setReconciliationPaymentPlan(purchasePaymentPlanItemList,"0");

	}

	/**
	 * Builds the VO from the head and its items, attaching acceptance-denomination options to the
	 * items. publish also uses this to build the workflow business object.
	 */
	@Override
	public PurchasePaymentPlanHeadVO queryById(String id) {

		PurchasePaymentPlanHeadVO purchaseFundPlanHeadVO = new PurchasePaymentPlanHeadVO();
		PurchasePaymentPlanHead purchasePaymentPlanHead = this.getById(id);
		BeanUtils.copyProperties(purchasePaymentPlanHead, purchaseFundPlanHeadVO);

		// Items are loaded by head id; the options need the dictionary and supplier lookups in
		// handleAcceptanceDenominationOptionsList.
		List<PurchasePaymentPlanItem> purchasePaymentPlanItemList = purchasePaymentPlanItemService.selectByMainId(id);
		//处理承兑面额oPtions对象
		handleAcceptanceDenominationOptionsList(purchasePaymentPlanItemList);
		purchaseFundPlanHeadVO.setPurchasePaymentPlanItemList(purchasePaymentPlanItemList);

		return purchaseFundPlanHeadVO;
	}

	/**
	 * Counts the tenant's plans created in the current calendar month, from the first day at
	 * 00:00:00 to the last day at 23:59:59, compared as formatted strings. It returns the
	 * year-month, a dash and the count plus one padded to two digits: 3 existing plans give suffix
	 * 04, none gives 01, and 100 or more give three digits. The value is only a proposal; saveMain
	 * rejects it if another plan already holds it.
	 */
	@Override
	public String getCurrentPaymentPlanIssue() {

		LocalDate currentDate = LocalDate.now();
		LocalDate firstDayOfMonth = currentDate.withDayOfMonth(1);
		LocalDate lastDayOfMonth = currentDate.withDayOfMonth(currentDate.lengthOfMonth());

		LocalDateTime startOfMonth = LocalDateTime.of(firstDayOfMonth, LocalTime.MIN);
		LocalDateTime endOfMonth = LocalDateTime.of(lastDayOfMonth, LocalTime.MAX);

		String startTimeStr = LocalDateTimeUtil.format(startOfMonth, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
		String endTimeStr = LocalDateTimeUtil.format(endOfMonth, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));

		int count = Math.toIntExact(this.count(new QueryWrapper<PurchasePaymentPlanHead>()
				.eq("els_account", TenantContext.getTenant())
				.ge("create_time", startTimeStr)
				.le("create_time", endTimeStr)));

		String paymentPlanIssue = DateUtil.format(new Date(), "yyyyMM").concat("-").concat(String.format("%02d", count + 1));
		return paymentPlanIssue;
	}

	/**
	 * Merges reconciliation rows into one row per supplier: settlement amounts are summed, the
	 * source numbers of rows that have an amount are joined by commas, and the status becomes not
	 * applied. For example, supplier A's rows (100, R1, stock) and (50, R2, performance) become
	 * one row with 150, "R1,R2" and the combined source type.
	 */
	@Override
	public List<PurchasePaymentPlanReconciliationVO> setSettlementAmountOnToElsAccount(List<PurchasePaymentPlanReconciliationVO> pageList) {

		List<PurchasePaymentPlanReconciliationVO> list = new ArrayList<>();
		if(CollUtil.isNotEmpty(pageList)){
			// groupingBy needs a non-null toElsAccount on every row, and the order of the merged
			// rows follows the map, not the input.
			Map<String, List<PurchasePaymentPlanReconciliationVO>> listMap = pageList.stream().collect(Collectors.groupingBy(PurchasePaymentPlanReconciliationVO::getToElsAccount));
			for (String toElsAccount : listMap.keySet()) {

				List<PurchasePaymentPlanReconciliationVO> voList = listMap.get(toElsAccount);
				BigDecimal settlementAmount = voList.stream()
						.filter(it -> it.getSettlementAmount() != null)
						.map(PurchasePaymentPlanReconciliationVO::getSettlementAmount)
						.reduce(BigDecimal.ZERO, BigDecimal::add);

				//合并对账单号
				String sourceNumber = voList.stream()
						.filter(it -> it.getSettlementAmount() != null)
						.map(PurchasePaymentPlanReconciliationVO::getSourceNumber)
						.collect(Collectors.joining(","));

				//相同供应商锁定其中一个单据类型
				int size = voList.stream().collect(Collectors.groupingBy(PurchasePaymentPlanReconciliationVO::getSourceType)).size();

				// The first row of each group is changed in place and keeps its other fields, such
				// as the supplier name, for the merged row.
				PurchasePaymentPlanReconciliationVO vo = voList.get(0);
				vo.setSourceNumber(sourceNumber);
				vo.setSettlementAmount(settlementAmount);
				vo.setPaymentStatus(PaymentPlanItemStatusEnum.NOT_APPLY.getValue());

				// Exactly two distinct source types switch the row to the combined type; with a
				// single type, the first row's own type is kept.
				if(size == 2){
					vo.setSourceType(PaymentPlanItemSourceTypeEnum.STOCKANDPROMISERECONCILIATION.getValue());
				}

				list.add(vo);
			}
		}
		return list;
	}

	/**
	 * Fills denomination defaults, supplier data and options on reconciliation rows through
	 * validAcceptanceDenomination.
	 */
	@Override
	public List<PurchasePaymentPlanReconciliationVO> setAcceptanceDenominationVal(List<PurchasePaymentPlanReconciliationVO> pageList) {

		return validAcceptanceDenomination(pageList,null);

	}

	/**
	 * Fills the same denomination defaults, supplier data and options on plan items through
	 * validAcceptanceDenomination.
	 */
	@Override
	public List<PurchasePaymentPlanItem> handleAcceptanceDenomination(List<PurchasePaymentPlanItem> purchasePaymentPlanItemList) {

		return validAcceptanceDenomination(null,purchasePaymentPlanItemList);

	}

	/**
	 * Marks the plan invalid without touching its items or reconciliation flags; an unknown id
	 * throws.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void invalid(String id) {
		PurchasePaymentPlanHead head = this.getById(id);
		if (ObjectUtils.isEmpty(head)) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_YxuIdjnRWF_ceeb2a8c","找不到对应的采购数据"));
		}
		head.setPaymentPlanStatus(PaymentPlanStatusEnum.INVALID.getValue());
		this.updateById(head);
	}

	/**
	 * 更新付款计划行状态
	 * @param applyHead
	 * @param applyItemList
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updatePaymentPlanItem(PurchasePaymentApplyHead applyHead,List<PurchasePaymentApplyItem> applyItemList) {

		// Mirrors a payment application back onto its source plan items, then recomputes the
		// status of every plan those items belong to. Only lines whose sourceType is "paymentPlan"
		// count.
		List<String> paymentPlanNumberList = new ArrayList<>();
		if(CollUtil.isNotEmpty(applyItemList)){
			//过滤来源是资金计划
			applyItemList = applyItemList.stream().filter(x -> "paymentPlan".equals(x.getSourceType())).collect(Collectors.toList());
			// Plan numbers are taken from the filtered lines with duplicates removed, and they
			// drive the head status update below.
			paymentPlanNumberList = applyItemList.stream().map(PurchasePaymentApplyItem::getSourceNumber).distinct().collect(Collectors.toList());
			if(CollUtil.isNotEmpty(applyItemList)){
				List<PurchasePaymentPlanItem> itemList = new ArrayList<>();
				for (PurchasePaymentApplyItem applyItem : applyItemList) {

					//根据来源id更新
					PurchasePaymentPlanItem item = new PurchasePaymentPlanItem();
					// A new entity keyed by the line's sourceId carries the application status,
					// number, amount and actual payment date back to the plan item. A deleted line
					// resets the item to not applied whatever the head status is. Otherwise
					// cancelled maps to not applied, outstanding to applied and paid to ended. Any
					// other head status leaves the payment status unset on this entity.
					item.setId(applyItem.getSourceId());
					item.setPaymentApplyStatus(applyHead.getPaymentApplyStatus());
					item.setPaymentApplyNumber(applyItem.getPaymentApplyNumber());
					item.setPaymentAmount(applyItem.getPayAmount());
					item.setPaymentActualDate(applyHead.getPaymentActualDate());
					//申请单行逻辑删除时更新为未申请
					if(CommonConstant.DEL_FLAG_1.equals(applyItem.getDeleted())){
						item.setPaymentStatus(PaymentPlanItemStatusEnum.NOT_APPLY.getValue());
					}else{
						//申请单撤销更新为未申请
						if(PaymentApplyStatusEnum.CANCELLATION.getValue().equals(applyHead.getPaymentApplyStatus())){
							item.setPaymentStatus(PaymentPlanItemStatusEnum.NOT_APPLY.getValue());
						}
						//申请单通过更新为已申请
						if(PaymentApplyStatusEnum.OUTSTANDING.getValue().equals(applyHead.getPaymentApplyStatus())){
							item.setPaymentStatus(PaymentPlanItemStatusEnum.DO_APPLY.getValue());
						}
						//申请单已完结更新为已结束
						if(PaymentApplyStatusEnum.HAS_BEEN_PAID.getValue().equals(applyHead.getPaymentApplyStatus())){
							item.setPaymentStatus(PaymentPlanItemStatusEnum.PAY_END.getValue());
						}
					}
					itemList.add(item);
				}
				purchasePaymentPlanItemService.updateBatchById(itemList);
			}
		}

		//同步更新资金计划状态
		updatePaymentPlanStatusByItemList(paymentPlanNumberList);
	}

	/**
	 * Stops one reconciliation from being paid twice when an application mixes plan lines and
	 * direct reconciliation lines, then marks the reconciliations behind the plan lines as
	 * applied. A reconciliation number reached through a plan line fails if it also appears as a
	 * direct line, or if its reconciliation already has paymentApply "1".
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void checkReconciliationNumberAndUpdatePaymentApply(List<PurchasePaymentApplyItem> applyItemList) {

		// 校验关联的对账单号是否存在以及关联付款申请段字是否为1,若关联字段是1，则提示已有付款申请，不允许重复申请
		if (CollUtil.isNotEmpty(applyItemList)) {
			//获取资金计划新增的来源单号
			Map<String,String> paymentPlanApplyItemList = getPaymentPlanItemReconcilationNumberList(applyItemList);
			//对账单
			List<PurchasePaymentApplyItem> reconciliationApplyItemList = applyItemList.stream()
					.filter(x -> PaymentApplySourceTypeEnum.RECONCILIATION.getValue().equals(x.getSourceType()))
					.collect(Collectors.toList());
			//保供对账单
			List<PurchasePaymentApplyItem> performanceReconciliationApplyItemList = applyItemList.stream()
					.filter(x -> PaymentApplySourceTypeEnum.PERFORMANCE_RECONCILIATION.getValue().equals(x.getSourceType()))
					.collect(Collectors.toList());

			//校验是否新增重复的单号
			checkReconciliationNumberRepeat(paymentPlanApplyItemList,reconciliationApplyItemList);
			// Each source type is checked on its own against the same map derived from the plan
			// lines.
			checkReconciliationNumberRepeat(paymentPlanApplyItemList,performanceReconciliationApplyItemList);


			List<String> sourceNumberList = new ArrayList<>();
			if(CollUtil.isNotEmpty(paymentPlanApplyItemList)){
				sourceNumberList = paymentPlanApplyItemList.keySet().stream().collect(Collectors.toList());
			}
			// Only numbers reached through plan lines are checked and flagged here; direct
			// reconciliation lines are not flagged by this method.
			if(CollUtil.isNotEmpty(sourceNumberList)){
				List<PurchaseReconciliation> stockReconciliationList = purchaseReconciliationService.list(new QueryWrapper<PurchaseReconciliation>()
						.eq("els_account", TenantContext.getTenant())
						.in("reconciliation_number",sourceNumberList));
				if (CollUtil.isNotEmpty(stockReconciliationList)) {
					List<String> list = stockReconciliationList.stream()
							.filter(x -> "1".equals(x.getPaymentApply()))
							.map(PurchaseReconciliation::getReconciliationNumber)
							.distinct().collect(Collectors.toList());
					// The check fails listing every number that is already applied, for example
					// "R1,R3"; the flag update below runs only when none is.
					Assert.isTrue((CollUtil.isEmpty(list) || list.size() == 0),
							I18nUtil.translate("i18n_alert_BVUVcIdjJHtEcRKjIet0IcIBVUVxiTVBUV_42df145b",
									"付款申请行对应的资金计划行关联的对账单【${0}】,已创建付款申请，不允许重复申请", list.stream().collect(Collectors.joining(","))));

					//对账单回传付款申请字段
					List<String> idList = stockReconciliationList.stream().map(ParentEntity::getId).distinct().collect(Collectors.toList());
					// Every matched row of the tenant is flagged, including rows already at "1".
					purchaseReconciliationService.lambdaUpdate()
							.in(PurchaseReconciliation::getId,idList)
							.set(PurchaseReconciliation::getPaymentApply, "1").update();
				}
			}

			// The same check and flag update repeat on performance reconciliations, using the same
			// numbers.
			if(CollUtil.isNotEmpty(sourceNumberList)){
				List<PurchasePerformanceReconciliation> promiseReconciliationList = purchasePerformanceReconciliationService.list(new QueryWrapper<PurchasePerformanceReconciliation>()
						.eq("els_account", TenantContext.getTenant())
						.in("reconciliation_number",sourceNumberList));
				if (CollUtil.isNotEmpty(promiseReconciliationList)) {
					List<String> list = promiseReconciliationList.stream()
							.filter(x -> "1".equals(x.getPaymentApply()))
							.map(PurchasePerformanceReconciliation::getReconciliationNumber)
							.distinct().collect(Collectors.toList());

					Assert.isTrue((CollUtil.isEmpty(list) || list.size() == 0),
							I18nUtil.translate("i18n_alert_BVUVcIdjJHtEcRKjIet0IcIBVUVxiTVBUV_42df145b",
									"付款申请行对应的资金计划行关联的对账单【${0}】,已创建付款申请，不允许重复申请", list.stream().collect(Collectors.joining(","))));
					//对账单回传付款申请字段
					List<String> idList = promiseReconciliationList.stream().map(ParentEntity::getId).distinct().collect(Collectors.toList());
					purchasePerformanceReconciliationService.lambdaUpdate().in(PurchasePerformanceReconciliation::getId,idList)
							.set(PurchasePerformanceReconciliation::getPaymentApply, "1").update();
				}
			}

		}

	}

	/**
	 * Deletes the items before the head, both in the same transaction.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteMain(String id) {
		purchasePaymentPlanItemService.deleteByMainId(id);
		this.baseMapper.deleteById(id);
	}

	/**
	 * Each id goes through the item delete and then the head delete in turn, all within one
	 * transaction.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteBatchMain(List<String> idList) {
		for (Serializable id : idList) {
			purchasePaymentPlanItemService.deleteByMainId(id.toString());
			this.baseMapper.deleteById(id);
		}
	}

	/**
	 * Paging and the wrapper's conditions are handled entirely by the item service.
	 */
	@Override
	public IPage<PurchasePaymentPlanItemVO> selectPlanReconciliationPage(Page<PurchasePaymentPlanItemVO> page,QueryWrapper<PurchasePaymentPlanItemVO> queryWrapper) {
		return purchasePaymentPlanItemService.selectPlanReconciliationPage(page, queryWrapper);
	}

	/**
	 * 资金计划行状态归纳
	 * @param paymentPlanNumberList 资金计划号
	 */
	public void updatePaymentPlanStatusByItemList(List<String> paymentPlanNumberList) {

		// Recomputes head status from all items of each named plan, not only the items just
		// changed. Plans are matched by plan number.
		if(CollUtil.isNotEmpty(paymentPlanNumberList)){

			QueryWrapper<PurchasePaymentPlanHead> wrapper = new QueryWrapper<>();
			wrapper.in("payment_plan_number",paymentPlanNumberList);
			List<PurchasePaymentPlanHead> list = this.list(wrapper);
			if(CollUtil.isNotEmpty(list)){
				List<String> idList = list.stream().map(ParentEntity::getId).collect(Collectors.toList());
				QueryWrapper<PurchasePaymentPlanItem> wrapperItem = new QueryWrapper<>();
				wrapperItem.in("head_id",idList);
				List<PurchasePaymentPlanItem> listItem = purchasePaymentPlanItemService.list(wrapperItem);
				// Items are grouped by head id so each head is judged on its full item list.
				Map<String, List<PurchasePaymentPlanItem>> listMap = listItem.stream().collect(Collectors.groupingBy(PurchasePaymentPlanItem::getHeadId));

				List<PurchasePaymentPlanHead> updateList = new ArrayList<>();
				//未申请：保持已发布
				//部分申请：状态变更为执行中
				//申请全部完结（付款状态为已结束）：状态变更为已完成
				for (PurchasePaymentPlanHead head : list) {
					// Rules, applied in order: all items "0" give published, otherwise executing;
					// then all items "2" override this to finished. For example, statuses 0,0,0
					// give published, 0,1,2 executing, and 2,2,2 finished.
					List<PurchasePaymentPlanItem> itemList = listMap.get(head.getId());
					//付款状态 2：已结束
					long paid = itemList.stream().filter(it -> "2".equals(it.getPaymentStatus())).count();
					//付款状态 0：未申请
					long notApply = itemList.stream().filter(it -> "0".equals(it.getPaymentStatus())).count();
					//付款申请失败或撤销，更新为已发布【未申请】
					if(notApply == itemList.size()){
						head.setPaymentPlanStatus(PaymentPlanStatusEnum.PUBLISHED.getValue());
					}else{
						//申请通过，更新为执行中
						head.setPaymentPlanStatus(PaymentPlanStatusEnum.EXECUTING.getValue());
					}

					//申请单全部付款完成，更新为已完成
					if(paid == itemList.size()){
						head.setPaymentPlanStatus(PaymentPlanStatusEnum.FINISHED.getValue());
					}

					//排除创建和作废的状态
					if(!PaymentPlanStatusEnum.isCreateAndInvalid(head.getPaymentPlanStatus())){
						updateList.add(head);
					}
				}
				if (CollUtil.isNotEmpty(updateList)) {
					// All qualifying heads are written in one batch.
					this.updateBatchById(updateList);
				}
			}
		}
	}

	/**
	 * 更新对账单状态
	 * @param itemList
	 * @param paymentPlan 是否关联资金计划
	 */
	public void setReconciliationPaymentPlan(List<PurchasePaymentPlanItem> itemList,String paymentPlan) {

		// Sets the payment-plan flag ("1" on publish, "0" on release) on each stock and
		// performance reconciliation of the tenant named by the items' source numbers. One source
		// number may hold several reconciliation numbers joined by commas, such as "R1,R2", and
		// these are split into separate values before the query.
		if(CollUtil.isNotEmpty(itemList)){
			List<String> list = itemList.stream().filter(x -> StrUtil.isNotBlank(x.getSourceNumber())).map(PurchasePaymentPlanItem::getSourceNumber).distinct().collect(Collectors.toList());
			// With no non-blank source number there is nothing to update, and no query is run with
			// an empty IN list.
			if(CollUtil.isEmpty(list) || list.size()==0){return;}

			List<String> sourceNumberList = new ArrayList<>();
			// Parts are used exactly as split, with no trimming and no removal of duplicates.
			list.forEach(x -> {
				String[] arr = x.split(",");
				for (String s : arr) {
					sourceNumberList.add(s);
				}
			});
			// Both tables are queried with the same list because a number may belong to either
			// kind of reconciliation.
			List<PurchaseReconciliation> stockReconciliationList = purchaseReconciliationService.list(new QueryWrapper<PurchaseReconciliation>()
					.eq("els_account", TenantContext.getTenant())
					.in("reconciliation_number",sourceNumberList));
			if (CollUtil.isNotEmpty(stockReconciliationList)) {
				//对账单回传关联资金计划
				List<String> idList = stockReconciliationList.stream().map(ParentEntity::getId).distinct().collect(Collectors.toList());
				purchaseReconciliationService.lambdaUpdate().in(PurchaseReconciliation::getId,idList)
						.set(PurchaseReconciliation::getPaymentPlan, paymentPlan).update();
			}

			List<PurchasePerformanceReconciliation> promiseReconciliationList = purchasePerformanceReconciliationService.list(new QueryWrapper<PurchasePerformanceReconciliation>()
					.eq("els_account", TenantContext.getTenant())
					.in("reconciliation_number",sourceNumberList));
			if (CollUtil.isNotEmpty(promiseReconciliationList)) {
				//对账单回传关联资金计划
				List<String> idList = promiseReconciliationList.stream().map(ParentEntity::getId).distinct().collect(Collectors.toList());
				purchasePerformanceReconciliationService.lambdaUpdate().in(PurchasePerformanceReconciliation::getId,idList)
						.set(PurchasePerformanceReconciliation::getPaymentPlan, paymentPlan).update();
			}

		}


	}

	/**
	 * 校验资金计划行来源对账单是否被占用
	 * @param purchasePaymentPlanItemList
	 */
	private void checkPaymentPlanItemInfo(List<PurchasePaymentPlanItem> purchasePaymentPlanItemList) {

		//增加付款到期日 > 当前日期 提示  避免出现超付日期创建
		String now = DateUtil.format(new Date(), "yyyy-MM-dd");
		// Today is reduced to a plain date, so the comparisons below ignore the time of day.
		DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
		LocalDate nowDate  = LocalDate.parse(now, formatter);

		// Items are checked in list order, and the first failure stops everything. The due date
		// must be today or earlier, and for a delayed item ("1") the delay date must be too. For
		// example, a due date of tomorrow fails and today passes.
		purchasePaymentPlanItemList.forEach(x -> {
			Date paymentExpiredate = x.getPaymentExpiredate();
			if(paymentExpiredate != null){
				String expiredate = DateUtil.format(paymentExpiredate, "yyyy-MM-dd");
				LocalDate expiredateDate  = LocalDate.parse(expiredate, formatter);
				if(expiredateDate.isAfter(nowDate)) {
					throw new ELSBootException(I18nUtil.translate("i18n_alert_APBAfUEUBVuABAnqIcI_e2b3e7b3","当前日期大于等于付款到期日期才可以创建"));
				}
			}

			Date paymentDelayDate = x.getPaymentDelayDate();
			if(paymentDelayDate != null && "1".equals(x.getPaymentDelay())){
				String delayDate = DateUtil.format(paymentDelayDate, "yyyy-MM-dd");
				LocalDate delaydateDate  = LocalDate.parse(delayDate, formatter);
				if(delaydateDate.isAfter(nowDate)) {
					throw new ELSBootException(I18nUtil.translate("i18n_alert_APBAfUEUOABVBAnqIcI_3a287b39","当前日期大于等于延期付款日期才可以创建"));
				}
			}

			// Each comma-separated reconciliation number of the item is looked up in both
			// reconciliation tables. Only rows already flagged is_payment_apply = "1" are
			// returned, and any hit fails with the numbers found.
			String sourceNumber = x.getSourceNumber();
			if(StrUtil.isNotBlank(sourceNumber)){
				List<String> sourceNumberList = new ArrayList<>();
				String[] arr = sourceNumber.split(",");
				for (String s : arr) {
					sourceNumberList.add(s);
				}
				List<PurchaseReconciliation> stockReconciliationList = purchaseReconciliationService.list(new QueryWrapper<PurchaseReconciliation>()
						.eq("els_account", TenantContext.getTenant())
						.in("reconciliation_number",sourceNumberList)
						.eq("is_payment_apply","1"));
				if (CollUtil.isNotEmpty(stockReconciliationList)) {
					List<String> list = stockReconciliationList.stream()
							.map(PurchaseReconciliation::getReconciliationNumber)
							.distinct().collect(Collectors.toList());
					// The query already filtered on the flag, so reaching this assertion with rows
					// always fails.
					Assert.isTrue((CollUtil.isEmpty(list) || list.size() == 0),
							I18nUtil.translate("i18n_alert_JHtEcRKjIet0IcIBVUVxiTVBUV_368b79e2",
									"资金计划行关联的对账单【${0}】,已创建付款申请，不允许重复申请", list.stream().collect(Collectors.joining(","))));
				}

				List<PurchasePerformanceReconciliation> promiseReconciliationList = purchasePerformanceReconciliationService.list(new QueryWrapper<PurchasePerformanceReconciliation>()
						.eq("els_account", TenantContext.getTenant())
						.in("reconciliation_number",sourceNumberList)
						.eq("is_payment_apply","1"));
				if (CollUtil.isNotEmpty(promiseReconciliationList)) {
					List<String> list = promiseReconciliationList.stream()
							.map(PurchasePerformanceReconciliation::getReconciliationNumber)
							.distinct().collect(Collectors.toList());
					Assert.isTrue((CollUtil.isEmpty(list) || list.size() == 0),
							I18nUtil.translate("i18n_alert_JHtEcRKjIet0IcIBVUVxiTVBUV_368b79e2",
									"资金计划行关联的对账单【${0}】,已创建付款申请，不允许重复申请", list.stream().collect(Collectors.joining(","))));
				}

			}
		});

	}

	/**
	 * Attaches the acceptanceDenomination dictionary to each item as value/label options with
	 * translated labels. An item whose supplier has a denomination gets its own copy, with every
	 * value above that denomination disabled. For example, options 1, 5 and 10 with a supplier at
	 * 5 disable only 10. Other items share one unmarked list. Nothing happens when the dictionary
	 * or the item list is empty.
	 */
	private void handleAcceptanceDenominationOptionsList(List<PurchasePaymentPlanItem> purchasePaymentPlanItemList) {

		//根据承兑面额字典找出对应列表
		List<DictDTO> acceptanceDenominationList = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class)
				.queryDictItemsByCode("acceptanceDenomination", TenantContext.getTenant());

		if(CollUtil.isNotEmpty(acceptanceDenominationList) && CollUtil.isNotEmpty(purchasePaymentPlanItemList)){
			List<Map> acceptanceDenominationOptionsList = new ArrayList<>();
			for (DictDTO dictDTO : acceptanceDenominationList) {
				Map map = new HashMap();
				map.put("value",dictDTO.getValue());
				map.put("label",I18nUtil.translate(dictDTO.getTextI18nKey(),dictDTO.getText()));
				acceptanceDenominationOptionsList.add(map);
			}

			//查询供应商信息获取承兑面额
			List<String> toElsAccountList = purchasePaymentPlanItemList.stream().filter(x -> StrUtil.isNotBlank(x.getToElsAccount())).map(PurchasePaymentPlanItem::getToElsAccount).distinct().collect(Collectors.toList());
			// Supplier master data is fetched for the distinct suppliers of the items; if a
			// supplier has duplicate records, the last one wins in the map.
			List<SupplierMasterDataDTO> masterDataDTOList = SrmRpcUtil.getExecuteServiceImpl(SupplierMasterDataRpcService.class)
					.selectSupplerList(TenantContext.getTenant(), toElsAccountList);
			//下级供应商为key
			Map<String, SupplierMasterDataDTO> dataMap = masterDataDTOList.stream().collect(Collectors.toMap(SupplierMasterDataDTO::getToElsAccount, Function.identity(), (v1, v2) -> v2));

			//获取字典列表的标签=value，对比供应商设置的承兑面额进行标签的设置
			for (PurchasePaymentPlanItem item : purchasePaymentPlanItemList) {
				item.setAcceptanceDenominationOptionsList(acceptanceDenominationOptionsList);
				//处理标签
				SupplierMasterDataDTO dto = dataMap.get(item.getToElsAccount());
				if(dto != null && dto.getAcceptanceDenomination() != null){
					List<Map> newAcceptanceDenominationOptionsList = new ArrayList<>();
					for (Map map : acceptanceDenominationOptionsList) {
						Map newMap = new HashMap();
						newMap.put("value",map.get("value"));
						newMap.put("label",map.get("label"));

						// Dictionary values are parsed as whole numbers through Long.valueOf, so a
						// value such as "2.5" throws NumberFormatException.
						BigDecimal value = new BigDecimal(Long.valueOf(map.get("value").toString()));
						if(value.compareTo(dto.getAcceptanceDenomination()) == 1){
							newMap.put("disabled",true);
						}

						newAcceptanceDenominationOptionsList.add(newMap);
					}
					item.setAcceptanceDenominationOptionsList(newAcceptanceDenominationOptionsList);
				}
			}

		}

	}

	/**
	 * Shared worker for both denomination setters. It takes either reconciliation rows or plan
	 * items and fills supplier code and name, a default denomination and the option list. It
	 * returns whichever list was non-empty, items first, changed in place, or else a new empty
	 * list.
	 */
	private <T extends PurchasePaymentPlanReconciliationVO, R extends PurchasePaymentPlanItem> List validAcceptanceDenomination(List<T> voList,List<R> itemList) {

		List<String> toElsAccountList = new ArrayList<>();
		if(CollUtil.isNotEmpty(itemList)){
			toElsAccountList = itemList.stream().filter(x -> StrUtil.isNotBlank(x.getToElsAccount())).map(PurchasePaymentPlanItem::getToElsAccount).distinct().collect(Collectors.toList());
		}
		// If both lists are given, the suppliers come from the rows only, so items of other
		// suppliers find no supplier data.
		if(CollUtil.isNotEmpty(voList)){
			toElsAccountList = voList.stream().filter(x -> StrUtil.isNotBlank(x.getToElsAccount())).map(PurchasePaymentPlanReconciliationVO::getToElsAccount).distinct().collect(Collectors.toList());
		}

		if(CollUtil.isNotEmpty(toElsAccountList)){
			//根据承兑面额字典找出对应列表
			List<DictDTO> acceptanceDenominationList = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class)
					.queryDictItemsByCode("acceptanceDenomination", TenantContext.getTenant());

			if(CollUtil.isNotEmpty(acceptanceDenominationList)){
				List<Map> acceptanceDenominationOptionsList = new ArrayList<>();
				for (DictDTO dictDTO : acceptanceDenominationList) {
					Map map = new HashMap();
					map.put("value",dictDTO.getValue());
					map.put("label",I18nUtil.translate(dictDTO.getTextI18nKey(),dictDTO.getText()));
					acceptanceDenominationOptionsList.add(map);
				}
				//排序：从小到大
				List<String> dictList = acceptanceDenominationList.stream().map(DictDTO::getValue).distinct().collect(Collectors.toList());
				// Dictionary values, without duplicates and sorted ascending below, give the
				// smallest as the default and the largest as the fallback; each must parse as a
				// BigDecimal.
				List<BigDecimal> bigDecimalList = dictList.stream().map(BigDecimal::new).collect(Collectors.toList());

				//查询供应商信息获取承兑面额
				List<SupplierMasterDataDTO> masterDataDTOList = SrmRpcUtil.getExecuteServiceImpl(SupplierMasterDataRpcService.class)
						.selectSupplerList(TenantContext.getTenant(), toElsAccountList);
				//下级供应商为key
				Map<String, SupplierMasterDataDTO> dataMap = masterDataDTOList.stream().collect(Collectors.toMap(SupplierMasterDataDTO::getToElsAccount, Function.identity(), (v1, v2) -> v2));

				Collections.sort(bigDecimalList);
				if(CollUtil.isNotEmpty(itemList)){
					for (R vo : itemList) {
						vo.setAcceptanceDenominationOptionsList(acceptanceDenominationOptionsList);
						// Every item starts at the smallest denomination and keeps it when its
						// supplier is unknown or has no denomination.
						vo.setAcceptanceDenomination(String.valueOf(bigDecimalList.get(0)));

						SupplierMasterDataDTO dto = dataMap.get(vo.getToElsAccount());
						if(dto != null){
							vo.setSupplierCode(dto.getSupplierCode());
							vo.setSupplierName(dto.getSupplierName());
							// With a supplier denomination, the largest dictionary value not above
							// it is chosen; if every value is above it, the largest value is used.
							// With dictionary 1, 5 and 10, a supplier at 6 gives 5, at 10 gives
							// 10, and at 0.5 gives 10. Options above the supplier's value are then
							// disabled.
							if(dto.getAcceptanceDenomination() != null){
								//匹配对比供应商的承兑面值
								List<BigDecimal> bigDecimals = bigDecimalList.stream().filter(x -> x.compareTo(dto.getAcceptanceDenomination()) <= 0).collect(Collectors.toList());
								if(CollUtil.isNotEmpty(bigDecimals)){
									Collections.sort(bigDecimals);
									BigDecimal val = bigDecimals.size() > 1 ? bigDecimals.get(bigDecimals.size()-1) : bigDecimals.get(0);
									vo.setAcceptanceDenomination(String.valueOf(val));
								}else{
									//设置为最大面额
									vo.setAcceptanceDenomination(String.valueOf(bigDecimalList.get(bigDecimalList.size() - 1)));
								}
								//重制选项
								List<Map> newAcceptanceDenominationOptionsList = new ArrayList<>();
								for (Map map : acceptanceDenominationOptionsList) {
									Map newMap = new HashMap();
									newMap.put("value",map.get("value"));
									newMap.put("label",map.get("label"));

									BigDecimal value = new BigDecimal(Long.valueOf(map.get("value").toString()));
									if(value.compareTo(dto.getAcceptanceDenomination()) == 1){
										newMap.put("disabled",true);
									}
									newAcceptanceDenominationOptionsList.add(newMap);
								}
								vo.setAcceptanceDenominationOptionsList(newAcceptanceDenominationOptionsList);
							}
						}
					}
				}
				if(CollUtil.isNotEmpty(voList)){
					// Rows follow the same rules as the items above.
					for (T vo : voList) {
						vo.setAcceptanceDenominationOptionsList(acceptanceDenominationOptionsList);
						vo.setAcceptanceDenomination(String.valueOf(bigDecimalList.get(0)));

						//匹配对比供应商的承兑面值
						SupplierMasterDataDTO dto = dataMap.get(vo.getToElsAccount());
						if(dto != null){
							vo.setSupplierCode(dto.getSupplierCode());
							vo.setSupplierName(dto.getSupplierName());
							if(dto.getAcceptanceDenomination() != null){
								List<BigDecimal> bigDecimals = bigDecimalList.stream().filter(x -> x.compareTo(dto.getAcceptanceDenomination()) <= 0).collect(Collectors.toList());
								if(CollUtil.isNotEmpty(bigDecimals)){
									Collections.sort(bigDecimals);
									BigDecimal val = bigDecimals.size() > 1 ? bigDecimals.get(bigDecimals.size()-1) : bigDecimals.get(0);
									vo.setAcceptanceDenomination(String.valueOf(val));
								}else{
									//设置为最大面额
									vo.setAcceptanceDenomination(String.valueOf(bigDecimalList.get(bigDecimalList.size() - 1)));
								}

								//重制选项
								List<Map> newAcceptanceDenominationOptionsList = new ArrayList<>();
								for (Map map : acceptanceDenominationOptionsList) {
									Map newMap = new HashMap();
									newMap.put("value",map.get("value"));
									newMap.put("label",map.get("label"));

									BigDecimal value = new BigDecimal(Long.valueOf(map.get("value").toString()));
									if(value.compareTo(dto.getAcceptanceDenomination()) == 1){
										newMap.put("disabled",true);
									}
									newAcceptanceDenominationOptionsList.add(newMap);
								}
								vo.setAcceptanceDenominationOptionsList(newAcceptanceDenominationOptionsList);
							}
						}
					}
				}
			}
		}
		// Items take precedence when both lists are non-empty.
		if(CollUtil.isNotEmpty(itemList)){
			return itemList;
		}else if(CollUtil.isNotEmpty(voList)){
			return voList;
		}else{
			return CollUtil.newArrayList();
		}

	}

	/**
	 * 获取资金计划关联的对账单号
	 * @param applyItemList
	 */
	private Map<String,String> getPaymentPlanItemReconcilationNumberList(List<PurchasePaymentApplyItem> applyItemList) {

		// Maps each reconciliation number behind the referenced plan items to a label used in
		// error messages. The label is "<line source number>_<plan item id>" when the apply line
		// is found by sourceId, and the plan item id otherwise. For example, plan item P7 with
		// source number "R1,R2", referenced by a line whose source number is PLAN01, gives R1 ->
		// PLAN01_P7 and R2 -> PLAN01_P7.
		Map<String,String> reconciliationNumberList = new HashMap<>();
		//资金计划
		List<PurchasePaymentApplyItem> paymentPlanApplyItemList = applyItemList.stream()
				.filter(x -> PaymentApplySourceTypeEnum.PAYMENTPLAN.getValue().equals(x.getSourceType())).collect(Collectors.toList());
		if(CollUtil.isNotEmpty(paymentPlanApplyItemList)){
			//来源资金计划行id
			List<String> paymentPlanItemIdList = paymentPlanApplyItemList.stream().filter(x -> StrUtil.isNotBlank(x.getSourceId()))
					.map(PurchasePaymentApplyItem::getSourceId).collect(Collectors.toList());
			//来源id为key
			Map<String, PurchasePaymentApplyItem> itemMap = paymentPlanApplyItemList.stream()
					.collect(Collectors.toMap(PurchasePaymentApplyItem::getSourceId, Function.identity(), (v1, v2) -> v2));
			// Plan items are loaded by id. Apply lines sharing one sourceId keep the last line in
			// itemMap, and a reconciliation number shared by two plan items keeps the last label
			// written.
			if(CollUtil.isNotEmpty(paymentPlanItemIdList)){
				QueryWrapper<PurchasePaymentPlanItem> wrapper = new QueryWrapper<>();
				wrapper.in("id",paymentPlanItemIdList);
				List<PurchasePaymentPlanItem> list = purchasePaymentPlanItemService.list(wrapper);
				if(CollUtil.isNotEmpty(list)){
					list.forEach(item -> {
						String sourceNumber = item.getSourceNumber();
						if(StrUtil.isNotBlank(sourceNumber)){
							String[] arr = sourceNumber.split(",");
							for (String s : arr) {
								Map<String, String> childrenMap = new HashMap<>();
								PurchasePaymentApplyItem applyItem = itemMap.get(item.getId());
								if(applyItem != null){
									reconciliationNumberList.put(s,applyItem.getSourceNumber()+"_"+item.getId());
								}else{
									reconciliationNumberList.put(s,item.getId());
								}
							}
						}
					});
				}
			}
		}
		return reconciliationNumberList;
	}

	/**
	 * 校验是否重复来源单号
	 * @param paymentPlanApplyItemList
	 * @param applyItemList
	 */
	private void checkReconciliationNumberRepeat(Map<String,String> paymentPlanApplyItemList, List<PurchasePaymentApplyItem> applyItemList) {

		// Fails when any given apply line's source number is one of the reconciliation numbers
		// derived from the plan lines. The message lists the plan labels (errList_0) and the
		// clashing reconciliation numbers (errList_1), each without duplicates. For example, a
		// direct line for R1 checked against the map above reports PLAN01_P7 and R1. Does nothing
		// when either input is empty.
		if(CollUtil.isNotEmpty(paymentPlanApplyItemList) && CollUtil.isNotEmpty(applyItemList)){

			List<String> sourceNumberList = paymentPlanApplyItemList.keySet().stream().collect(Collectors.toList());
			List<String> errList_0 = new ArrayList<>();
			List<String> errList_1 = new ArrayList<>();
			applyItemList.forEach(x -> {
				if(sourceNumberList.contains(x.getSourceNumber())){
					if(!errList_1.contains(x.getSourceNumber())){
						errList_1.add(x.getSourceNumber());
					}
					String val = paymentPlanApplyItemList.get(x.getSourceNumber());
					if(StrUtil.isNotBlank(val) && !errList_0.contains(val)){
						errList_0.add(val);
					}
				}
			});

			Assert.isTrue(CollUtil.isEmpty(errList_1) &&  CollUtil.isEmpty(errList_0),
					I18nUtil.translate("i18n_alert_BVUVcjJHtEc0IOsxrIet1VQGVBjIetAcSNJHtEAcRH_a71594d1",
							"付款申请行的资金计划行【${0}】，已经包含了对账单【${1}】，请删除重复的对账单类型或者资金计划类型明细",
							errList_0.stream().collect(Collectors.joining(",")),errList_1.stream().collect(Collectors.joining(","))));
		}

	}

}
