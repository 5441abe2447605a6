/*
 * Keeps purchaser-side rebate rules (a head row plus item, threshold and supplement child rows),
 * checks them, and publishes them as a mirrored sale-side rule for the counterpart account. Saves
 * and updates validate the ladder JSON first, then write the head and replace every child list.
 * Renumbered children are inserted under the head id. Publishing runs stricter checks against the
 * stored status, re-saves the purchase side, then inserts or refreshes the sale copy. The sale
 * copy is linked through relationId in both directions, and a message goes to the counterpart.
 * Other entry points copy, cancel, push to or pull from an external interface, and move statuses
 * by date.
 */
package com.selbelor.modules.rebate.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.StaticConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.rebate.entity.PurchaseRebateRule;
import com.selbelor.modules.rebate.entity.PurchaseRebateRuleItem;
import com.selbelor.modules.rebate.entity.PurchaseRebateRuleSupplement;
import com.selbelor.modules.rebate.entity.PurchaseRebateRuleThreshold;
import com.selbelor.modules.rebate.entity.SaleRebateRule;
import com.selbelor.modules.rebate.entity.SaleRebateRuleItem;
import com.selbelor.modules.rebate.entity.SaleRebateRuleSupplement;
import com.selbelor.modules.rebate.entity.SaleRebateRuleThreshold;
import com.selbelor.modules.rebate.enumerate.CalculationRebateFormEnum;
import com.selbelor.modules.rebate.enumerate.CalculationRebateTypeEnum;
import com.selbelor.modules.rebate.enumerate.CalculationSheetLadderEnum;
import com.selbelor.modules.rebate.enumerate.RebateConditionEnum;
import com.selbelor.modules.rebate.enumerate.RebateRuleProgressiveApproachEnum;
import com.selbelor.modules.rebate.enumerate.RuleStatusEnum;
import com.selbelor.modules.rebate.mapper.PurchaseRebateRuleItemMapper;
import com.selbelor.modules.rebate.mapper.PurchaseRebateRuleMapper;
import com.selbelor.modules.rebate.mapper.SaleRebateRuleItemMapper;
import com.selbelor.modules.rebate.mapper.SaleRebateRuleMapper;
import com.selbelor.modules.rebate.mapper.SaleRebateRuleSupplementMapper;
import com.selbelor.modules.rebate.mapper.SaleRebateRuleThresholdMapper;
import com.selbelor.modules.rebate.rpc.PurchaseMaterialHeadLocalRpcService;
import com.selbelor.modules.rebate.service.PurchaseRebateRuleItemService;
import com.selbelor.modules.rebate.service.PurchaseRebateRuleService;
import com.selbelor.modules.rebate.service.PurchaseRebateRuleSupplementService;
import com.selbelor.modules.rebate.service.PurchaseRebateRuleThresholdService;
import com.selbelor.modules.rebate.service.SaleRebateRuleItemService;
import com.selbelor.modules.rebate.service.SaleRebateRuleSupplementService;
import com.selbelor.modules.rebate.service.SaleRebateRuleThresholdService;
import com.selbelor.modules.rebate.vo.CalculationSheetLadderVO;
import com.selbelor.modules.rebate.vo.ItemVO;
import com.selbelor.modules.rebate.vo.PurchaseRebateRuleVO;
import com.selbelor.modules.supplier.api.enumerate.SupplierCoordinationWayEnum;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Spring service over the purchase rebate rule table; child rows go through their own mappers and
 * services, and sale-side rows through the sale mappers and services injected below.
 */
@Service
public class PurchaseRebateRuleServiceImpl extends BaseServiceImpl<PurchaseRebateRuleMapper, PurchaseRebateRule> implements PurchaseRebateRuleService {

    @Autowired
    private PurchaseRebateRuleMapper purchaseRebateRuleMapper;
    @Autowired
    private PurchaseRebateRuleItemMapper purchaseRebateRuleItemMapper;
    @Autowired
    private PurchaseRebateRuleItemService purchaseRebateRuleItemService;

    @Autowired
    private SaleRebateRuleMapper saleRebateRuleMapper;
    /**
     * Supplies the "service.address" setting used to build the confirm and refuse links in
     * sendMessage.
     */
    @Autowired
    private StaticConfig staticConfig; 
    @Autowired
    private SaleRebateRuleItemMapper saleRebateRuleItemMapper;
    @Autowired
    private SaleRebateRuleItemService saleRebateRuleItemService;
    @Autowired
    private SaleRebateRuleThresholdMapper saleRebateRuleThresholdMapper;
    @Autowired
    private SaleRebateRuleThresholdService saleRebateRuleThresholdService;
    @Autowired
    private SaleRebateRuleSupplementMapper saleRebateRuleSupplementMapper;
    @Autowired
    private SaleRebateRuleSupplementService saleRebateRuleSupplementService;
    /**
     * Resolves product ids to material names so duplicate-check errors can show a name instead of
     * an id.
     */
    @Autowired
    private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadLocalRpcService;
    @Autowired
    private PurchaseRebateRuleThresholdService purchaseRebateRuleThresholdService;
    @Autowired
    private PurchaseRebateRuleSupplementService purchaseRebateRuleSupplementService;
    
	/**
	 * Creates a new rule: validates ladders, assigns a generated rule number and the NEW status,
	 * inserts the head, then inserts the three child lists; any RuntimeException rolls back the
	 * whole set.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(PurchaseRebateRule purchaseRebateRule, PurchaseRebateRuleVO purchaseRebateRuleVO) {
		this.checkRule(purchaseRebateRule, purchaseRebateRuleVO);
		// The code generator is keyed by "purchaseRebateRuleNumber" and also receives the rule, so
		// any number sent by the caller is overwritten.
		String nextCode = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("purchaseRebateRuleNumber", purchaseRebateRule);
        purchaseRebateRule.setRuleNumber(nextCode);
        // A newly saved rule always starts as NEW, whatever status the caller supplied.
        purchaseRebateRule.setRuleStatus(RuleStatusEnum.NEW.getValue());
		purchaseRebateRuleMapper.insert(purchaseRebateRule);
		// Children are inserted after the head insert because each child takes the head's id as
		// its headId.
		this.insertRebateRuleItems(purchaseRebateRule, purchaseRebateRuleVO.getRebateRuleItems());
		this.insertRebateRuleThreshold(purchaseRebateRule, purchaseRebateRuleVO.getRebateRuleThresholds());
		this.insertRebateRuleSupplement(purchaseRebateRule, purchaseRebateRuleVO.getRebateRuleSupplements());
	}

	/**
	 * Stamps each supplement row with system fields taken from the head, the head id and a 1-based
	 * line number, then batch-saves them; a null or empty list writes nothing.
	 */
	private void insertRebateRuleSupplement(PurchaseRebateRule purchaseRebateRule,
			List<PurchaseRebateRuleSupplement> rebateRuleSupplementList) {
		if (CollectionUtil.isEmpty(rebateRuleSupplementList)) {
			return;
		}
		// Line numbers are rebuilt on every save, so three rows always get "1", "2" and "3" in
		// list order, whatever numbers they arrived with.
		int itemNumber = 1;
		for (PurchaseRebateRuleSupplement supplement : rebateRuleSupplementList) {
			SysUtil.setSysParam(supplement, purchaseRebateRule);
			supplement.setHeadId(purchaseRebateRule.getId());
			supplement.setItemNumber(String.valueOf(itemNumber));
			itemNumber++;
		}
		purchaseRebateRuleSupplementService.saveBatch(rebateRuleSupplementList);
	}

	/**
	 * Same stamping and numbering as the supplement insert, applied to threshold rows.
	 */
	private void insertRebateRuleThreshold(PurchaseRebateRule purchaseRebateRule,
			List<PurchaseRebateRuleThreshold> rebateRuleThresholdList) {
		if (CollectionUtil.isEmpty(rebateRuleThresholdList)) {
			return;
		}
		int itemNumber = 1;
		for (PurchaseRebateRuleThreshold threshold : rebateRuleThresholdList) {
			SysUtil.setSysParam(threshold, purchaseRebateRule);
			threshold.setHeadId(purchaseRebateRule.getId());
			threshold.setItemNumber(String.valueOf(itemNumber));
			itemNumber++;
		}
		purchaseRebateRuleThresholdService.saveBatch(rebateRuleThresholdList);
	}

	/**
	 * Updates a rule by rewriting the head and replacing all child rows; children missing from the
	 * VO are therefore deleted, not kept.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(PurchaseRebateRule purchaseRebateRule, PurchaseRebateRuleVO purchaseRebateRuleVO) {
		// Validation runs before any write, so a bad ladder leaves both the head and the children
		// untouched.
		this.checkRule(purchaseRebateRule, purchaseRebateRuleVO);
		purchaseRebateRuleMapper.updateById(purchaseRebateRule);
		//1.先删除子表数据
		purchaseRebateRuleItemMapper.deleteByMainId(purchaseRebateRule.getId());
		// All three child tables are cleared before the reinsert below, and this is what lets the
		// insert helpers renumber from 1 without clashing with old rows.
		purchaseRebateRuleThresholdService.deleteByMainId(purchaseRebateRule.getId());
		purchaseRebateRuleSupplementService.deleteByMainId(purchaseRebateRule.getId());
		//2.子表数据重新插入
		this.insertRebateRuleItems(purchaseRebateRule, purchaseRebateRuleVO.getRebateRuleItems());
		// Threshold and supplement rows are rebuilt the same way as items, each with headId set
		// and line numbers starting again at 1.
		this.insertRebateRuleThreshold(purchaseRebateRule, purchaseRebateRuleVO.getRebateRuleThresholds());
		this.insertRebateRuleSupplement(purchaseRebateRule, purchaseRebateRuleVO.getRebateRuleSupplements());
	}
	
	/**
	 * Checks every item's rebate ladder: it must be present and parse as a JSON array of
	 * CalculationSheetLadderVO, and each ladder entry must not combine its calculation basis with
	 * a disallowed condition and rebate form.
	 */
	private void checkRule(PurchaseRebateRule purchaseRebateRule, PurchaseRebateRuleVO purchaseRebateRuleVO) {
		// Iterated without a null check, so callers are expected to send an item list, even if it
		// is empty.
		List<PurchaseRebateRuleItem> rebateRuleItemList = purchaseRebateRuleVO.getRebateRuleItems();
		String rebateForm = purchaseRebateRule.getRebateForm();
		for (PurchaseRebateRuleItem item : rebateRuleItemList) {
			String progressiveApproach = item.getProgressiveApproach();
			String rebateCondition = item.getRebateCondition();
			String rebateLadder = item.getRebateLadder();
			if (StrUtil.isBlank(rebateLadder)) {
	            throw new ELSBootException("返利阶梯 不能为空");
	        }
	        List<CalculationSheetLadderVO> sheetLadderVOList = new ArrayList<CalculationSheetLadderVO>();
	        // Any parse failure is rethrown as a business exception, so a malformed ladder string
	        // reports "input incorrect" rather than a raw JSON error.
	        try {
				sheetLadderVOList = JSON.parseArray(rebateLadder, CalculationSheetLadderVO.class);
			} catch (Exception e) {
				throw new ELSBootException("返利阶梯 输入不正确");
			}
	        
	        for (CalculationSheetLadderVO vo : sheetLadderVOList) {
	        	//1.返利条件为金额时，按单位返利不能使用超额累进
				boolean multiStandand = vo.getUnion() != null&& StrUtil.isBlank(vo.getType());
				boolean singleStandand = CalculationSheetLadderEnum.UNION.getValue().equals(vo.getType());
				boolean flag = ((singleStandand || multiStandand) && RebateConditionEnum.AMOUNT.getValue().equals(rebateCondition))
						&& RebateRuleProgressiveApproachEnum.OVER_PROGRESSIVE.getValue().equals(progressiveApproach);
				if (flag) {
					throw new ELSBootException("总金额不能按超额累进计算每单位");
				}
				//2.返利条件为数量时，抵扣货款或回款形式的返利不能按比例计算
				multiStandand = vo.getRate() != null && StrUtil.isBlank(vo.getType());
				singleStandand = CalculationSheetLadderEnum.RATE.getValue().equals(vo.getType());
				boolean flag2 = (singleStandand || multiStandand)
						&& RebateConditionEnum.NUMBER.getValue().equals(rebateCondition)
						&& (CalculationRebateFormEnum.OFFSET_PAYMENT.getValue().equals(rebateForm) || CalculationRebateFormEnum.COLLECTION.getValue().equals(rebateForm));
				if (flag2) {
					throw new ELSBootException("返利金额不能用总数量的比例值计算");
				}
				//3.返利条件为金额时，实物返利不能按比例计算
				multiStandand = vo.getRate() != null && StrUtil.isBlank(vo.getType());
				singleStandand = CalculationSheetLadderEnum.RATE.getValue().equals(vo.getType());
				boolean flag3 = (singleStandand || multiStandand)
						&& RebateConditionEnum.AMOUNT.getValue().equals(rebateCondition)
						&& CalculationRebateFormEnum.PHYSICAL.getValue().equals(rebateForm);
				if (flag3) {
					throw new ELSBootException("返利实物不能用总金额的比例值计算");
				}
			}
		}
	}
	
	

	/**
	 * Removes the head row and then the item, threshold and supplement rows that reference it, all
	 * inside one transaction.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delete(String id) {
		super.getBaseMapper().deleteById(id);
		purchaseRebateRuleItemMapper.deleteByMainId(id);
		purchaseRebateRuleThresholdService.deleteByMainId(id);
		purchaseRebateRuleSupplementService.deleteByMainId(id);
	}

	/**
	 * Deletes head rows by id in one batch call.
	 */
	@Override
	public void deleteBatch(List<String> idList) {
		super.getBaseMapper().deleteBatchIds(idList);
	}

	/**
	 * Takes a comma-separated id string, loads those rules and sends each one to the
	 * "pushPurchaseRebateRule" interface under the current tenant.
	 */
	@Override
	public void pushDataToErp(String ids) {
		List<String> idList = Arrays.asList(ids.split(","));
		// Rules whose returnState is "1" are filtered out, so only rules not yet marked that way
		// are pushed; for example ids "a,b" with b marked "1" push only a.
		List<PurchaseRebateRule> purchaseRebateRuleList = listByIds(idList).stream().filter(head -> !"1".equals(head.getReturnState())).collect(Collectors.toList());
		for (PurchaseRebateRule purchaseRebateRule : purchaseRebateRuleList) {
			this.pushDataToErp(purchaseRebateRule);
		}
	}

	/**
	 * Asks the "getPurchaseRebateRule" interface for data under the current tenant account,
	 * sending an empty JSON body.
	 */
	@Override
	public void getDataByErp() {
		String elsAccount = TenantContext.getTenant();
		InterfaceUtil.callInterface(elsAccount, "getPurchaseRebateRule", new JSONObject());
	}
	

	/**
	 * Publishes a rule to the counterpart: validates it, sets the purchase status from the
	 * coordination setting, saves, logs the status and then creates or refreshes the linked
	 * sale-side rule.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public Result<?> publish(PurchaseRebateRule purchaseRebateRule, PurchaseRebateRuleVO purchaseRebateRuleVO) {
		//发布之前校验数据
		this.publishCheckRule(purchaseRebateRule,purchaseRebateRuleVO);
		//判断是重复提交还是第一次提交
		Boolean flag=false;
		// A re-publish is a rule currently in the returned status that already has a relationId;
		// only then is the existing sale rule updated instead of a new one being inserted.
		if(RuleStatusEnum.RENTURNED.getValue().equals(purchaseRebateRule.getRuleStatus()) && StrUtil.isNotBlank(purchaseRebateRule.getRelationId())) {
			flag=true;
		}
		//为循环协同添加状态
		if(SupplierCoordinationWayEnum.NO_COORDINATIONWAY.getValue().equals(purchaseRebateRule.getTeamwork())) {
			// Without coordination the rule goes straight to CONFIRMED; otherwise it waits as
			// UNCONFIRMED for the counterpart's answer.
			purchaseRebateRule.setRuleStatus(RuleStatusEnum.CONFIRMED.getValue());
		}else {
			purchaseRebateRule.setRuleStatus(RuleStatusEnum.UNCONFIRMED.getValue());
		}
		// updateMain must come after publishCheckRule, because the check reads the stored status
		// and this save overwrites it with the new one.
		updateMain(purchaseRebateRule,purchaseRebateRuleVO);
		//（1）更改主表状态
		//（2）插入销售协同主表明细
		//（3）发送消息
        SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).addStatusLog(purchaseRebateRule.getId(), purchaseRebateRule.getRuleStatus(), "purchaseRebateRule", "publish");
        // The relationId is read before the sale copy is built, because the sale copy's relationId
        // is set to this rule's id just below.
        String relationId=purchaseRebateRule.getRelationId();
        SaleRebateRule saleRebateRule = new SaleRebateRule();
        // The sale rule starts as a property copy of the purchase rule; the account fields are
        // then swapped so the counterpart owns the copy.
        BeanUtils.copyProperties(purchaseRebateRule, saleRebateRule);
        //供应商账户变成客户 客户账户变成供应商
        saleRebateRule.setToElsAccount(purchaseRebateRule.getElsAccount());
        // elsAccount and toElsAccount trade places, and busAccount keeps the purchaser's account.
        saleRebateRule.setElsAccount(purchaseRebateRule.getToElsAccount());
        saleRebateRule.setBusAccount(purchaseRebateRule.getElsAccount());
        // The sale rule points back to the purchase rule through relationId, while the purchase
        // rule's relationId holds the sale rule's id.
        saleRebateRule.setRelationId(purchaseRebateRule.getId());
        //领退发布操作
        if(flag) {
    		// On re-publish the copy takes the existing sale rule's id, so updateById overwrites
    		// that row instead of creating a second one.
    		saleRebateRule.setId(relationId);
    		//为循环协同添加状态
    		saleRebateRule.setRuleStatus(purchaseRebateRule.getRuleStatus());
    		// The sale status is set to the status just chosen for the purchase side, CONFIRMED or
    		// UNCONFIRMED.
    		saleRebateRuleMapper.updateById(saleRebateRule);
    		//刷新明细
    		handleDetail(saleRebateRule,purchaseRebateRuleVO);
        }else {
        	//第一次发布操作
        	saleRebateRule.setId(null);
        	// The id is cleared so the insert creates a fresh sale row; its new id is then stored
        	// as the purchase rule's relationId and saved.
        	saleRebateRuleMapper.insert(saleRebateRule);
        	// Without this link a later re-publish could not find the sale rule, and cancellation
        	// would look up a null relationId.
        	purchaseRebateRule.setRelationId(saleRebateRule.getId());
    		purchaseRebateRuleMapper.updateById(purchaseRebateRule);
    		//明细处理
    		handleDetail(saleRebateRule,purchaseRebateRuleVO);
	    }
        //发送站内信
        sendMessage(purchaseRebateRule,saleRebateRule);
		// Every check failure throws, so reaching this line means the whole publish was written.
		return Result.ok("发布成功！");
	}

	
	/**
     *  发布校验
     */
	@Override
	public void publishCheckRule(PurchaseRebateRule purchaseRebateRule,PurchaseRebateRuleVO vo) {
		/**
		 * 1）待确认的单据，或无需协同且已确认的单据，不可再次发布
		 */
		PurchaseRebateRule dbRebateRule = (PurchaseRebateRule) this.getById(purchaseRebateRule.getId());
		// Publishing is refused when the stored rule is UNCONFIRMED, or is CONFIRMED with no
		// coordination; a rule not yet stored skips this status check.
		if (dbRebateRule != null) {
			boolean flag = RuleStatusEnum.UNCONFIRMED.getValue().equals(dbRebateRule.getRuleStatus())
					|| (RuleStatusEnum.CONFIRMED.getValue().equals(dbRebateRule.getRuleStatus())
							&& SupplierCoordinationWayEnum.NO_COORDINATIONWAY.getValue().equals(dbRebateRule.getTeamwork()));
			if (flag) {
				throw new ELSBootException(I18nUtil.translate("i18n_alert_APzExqhxVXVtFzE_64c0f41", "当前状态不可发布，请刷新单据状态") );
			}
		}
		
		/**
		 * 2）返利兑换期限不能小于当前日期，应该要大于等于当前日期
		 */
		Date rebateRedemptionPeriod = purchaseRebateRule.getRebateRedemptionPeriod();
		/**
		 * 以当前日期为准，如果返利兑换期限早于当天，则提示“返利兑换期限应该要大于等于当前日期”
		 */
		DateTime lastDay = DateUtil.offsetDay(new Date(), -1);
		// The cut-off is the last moment of yesterday, so the redemption period must fall strictly
		// after it; a period at midnight today passes, and any time yesterday fails. A null period
		// is not checked.
		DateTime lastDayTime = DateUtil.endOfDay(lastDay);
		if(rebateRedemptionPeriod!=null && !rebateRedemptionPeriod.after(lastDayTime)) {
			throw new ELSBootException("返利兑换期限应该要大于等于当前日期");
		}
		/**
		 * 3）返利门槛各字段需全部填写或全部为空；门槛类型为回款，才可设置门槛付款方式
		 */
		List<PurchaseRebateRuleItem> ruleItemList = vo.getRebateRuleItems();
		// Holds one two-element set of {product id, source restriction} per combination seen so
		// far, used for the repeat check at the end.
		Set<Set<String>> setAll = new HashSet<>();
		Set<String> rebateProductSet = new HashSet<>();
		//循环行明细内的所有返利商品id，并且取出对应id的商品名称map
		Map<String, String> rebateProductMap = handleProductInfo(ruleItemList, rebateProductSet);
		List<PurchaseRebateRuleThreshold> thresholdList = vo.getRebateRuleThresholds();
		List<PurchaseRebateRuleItem> detailList = vo.getRebateRuleItems();
		List<PurchaseRebateRuleSupplement> supplementList = vo.getRebateRuleSupplements();
		// Each threshold row must have all five fields (product, type, condition, method, value)
		// filled or all five empty; filling only product and type, for example, throws.
		for(PurchaseRebateRuleThreshold threshold : thresholdList) {
			String rebateProduct = threshold.getRebateProduct();
			String rebateType = threshold.getRebateType();
			String rebateCondition = threshold.getRebateCondition();
			String rebateMethod = threshold.getRebateMethod();
			BigDecimal thresholdValue = threshold.getThresholdValue();
			boolean rebateProductFlag = StrUtil.isBlank(rebateProduct);
			boolean rebateTypetFlag = StrUtil.isBlank(rebateType);
			boolean rebateConditionFlag = StrUtil.isBlank(rebateCondition);
			boolean rebateMethodFlag = StrUtil.isBlank(rebateMethod);
			boolean thresholdValueFlag = thresholdValue==null;
			// allFlag is true when any field is blank and allTrueFlag only when all are, so the
			// error fires exactly for a partly filled row.
			boolean allFlag = rebateProductFlag || rebateTypetFlag || rebateConditionFlag || rebateMethodFlag || thresholdValueFlag;
			boolean allTrueFlag = rebateProductFlag && rebateTypetFlag && rebateConditionFlag && rebateMethodFlag && thresholdValueFlag;
			if(allFlag && (!allTrueFlag)) {
				throw new ELSBootException("已设置部分返利门槛，请按需完善或清空");
			}
			// A payment type is only allowed on thresholds whose rebate type is the money-return
			// value; any other type with a payment type set throws.
			if(!CalculationRebateTypeEnum.MONEY_RETURN.getValue().equals(threshold.getRebateType()) && !StrUtil.isBlank(threshold.getPayType())) {
				throw new ELSBootException("门槛类型为回款才可设置门槛付款方式");
			}
		}
		// Every item must carry a settlement cycle, progressive approach, pricing basis, condition
		// and a ladder that parses as JSON; the first missing field stops the publish with its own
		// message.
		for(PurchaseRebateRuleItem ruleDetail : detailList) {
			String rebateSettlementCycle = ruleDetail.getRebateSettlementCycle();
			if(StrUtil.isBlank(rebateSettlementCycle)) {
				throw new ELSBootException("返利结算周期必填");
			}
			String progressiveApproach = ruleDetail.getProgressiveApproach();
			if(StrUtil.isBlank(progressiveApproach)) {
				throw new ELSBootException("累进方式 必填");
			}
			String pricingBasis = ruleDetail.getPricingBasis();
			if(StrUtil.isBlank(pricingBasis)) {
				throw new ELSBootException("计价基础 必填");
			}
			String rebateCondition = ruleDetail.getRebateCondition();
			if(StrUtil.isBlank(rebateCondition)) {
				throw new ELSBootException("返利条件 必填");
			}
			String rebateLadder = ruleDetail.getRebateLadder();
	        if (StrUtil.isBlank(rebateLadder)) {
	            throw new ELSBootException("返利阶梯 必填");
	        }
	        try {
				JSON.parseArray(rebateLadder, CalculationSheetLadderVO.class);
			} catch (Exception e) {
				throw new ELSBootException("返利阶梯 输入不正确");
			}
		}
		// Supplement rows follow a looser all-or-none rule shown below, and their ladder must then
		// parse as JSON.
		for(PurchaseRebateRuleSupplement supplement : supplementList) {
			String rebateProduct = supplement.getRebateProduct();
			String rebateCondition = supplement.getRebateCondition();
			String rebateMethod = supplement.getRebateMethod();
			BigDecimal thresholdValue = supplement.getThresholdValue();
			String rebateLadder  = supplement.getRebateLadder();
			String progressiveApproach = supplement.getProgressiveApproach();
			boolean rebateProductFlag = StrUtil.isBlank(rebateProduct);
			boolean rebateConditionFlag = StrUtil.isBlank(rebateCondition);
			boolean rebateMethodFlag = StrUtil.isBlank(rebateMethod);
			boolean rebateLadderFlag = StrUtil.isBlank(rebateLadder);
			boolean progressiveApproachFlag = StrUtil.isBlank(progressiveApproach);
			boolean thresholdValueFlag = thresholdValue==null;
			boolean allFlag = rebateProductFlag || rebateConditionFlag || rebateMethodFlag || rebateLadderFlag || progressiveApproachFlag || thresholdValueFlag;
			// A blank product makes allTrueFlag true, so a supplement row with no product passes
			// whatever else is set; a row with a product must have the other five fields all
			// filled or all empty.
			boolean allTrueFlag = rebateProductFlag  || (rebateConditionFlag && rebateMethodFlag && rebateLadderFlag && progressiveApproachFlag && thresholdValueFlag);
			if(allFlag && (!allTrueFlag)) {
				throw new ELSBootException("已设置部分追加返利规则，请按需完善或清空");
			}
			// This parse runs even for rows that passed the emptiness check with a blank ladder.
			try {
				JSON.parseArray(rebateLadder, CalculationSheetLadderVO.class);
			} catch (Exception e) {
				throw new ELSBootException("追加返利阶梯 输入不正确");
			}
		}
		/**
		 * 4） 校验【是否允许重复返利】为否时，同一返利规则中【返利商品】与【适用货源】重复组合行仅允许一次返利设置
		 */
		Set<ItemVO> pricingBasiSet = new HashSet<>();
		// Separate key sets are kept for the pricing-basis and progressive-approach repeat checks,
		// so one kind of repeat does not hide the other.
		Set<ItemVO> pogressiveApproachSet=new HashSet<>();
		// Items with repeatRebateAllowed "1" skip all repeat checks and add nothing to the sets,
		// so they never clash with later rows.
		for(PurchaseRebateRuleItem rebateRuleItem : ruleItemList) {
			String repeatRebateAllowed = rebateRuleItem.getRepeatRebateAllowed();
			if("1".equals(repeatRebateAllowed)) {
				continue;
			}
			//5）商品重复校验（优先校验计价基础，其次校验累进方式，记录重复行号）
			checkPricingBasis(rebateProductMap,pricingBasiSet,rebateRuleItem);
			// The pricing-basis check runs before the progressive-approach check, so a row
			// repeating both reports the pricing-basis message.
			checkProgressiveApproach(rebateProductMap,pogressiveApproachSet,rebateRuleItem);
			//因为存在多个返利商品+多个适用货源的组合，所以进行笛卡尔积循环，一一校验，如果有存在部分仅校验多个，如果完全与之前某行数据相同，则校验失败
			String rebateProduct = rebateRuleItem.getRebateProduct();
			// Product and source strings are comma-separated id lists, and every product is paired
			// with every source below.
			List<String> rebateProducts = Lists.newArrayList(rebateProduct.split(","));
			String sourceRestriction = rebateRuleItem.getSourceRestriction();
			List<String> sourceRestrictions = Lists.newArrayList(sourceRestriction.split(","));
			
			for(String restriction : sourceRestrictions) {
				for(String product:rebateProducts) {
					Set<String> set = new HashSet<>();
					set.add(product);
					set.add(restriction);
					// A pair seen before fails the add; for example row 1 with products "A,B" and
					// source "S1" and row 2 with products "B,C" and source "S1" both yield {B,
					// S1}, so the error names B and row 2's line number.
					boolean add = setAll.add(set);
					if(!add) {
						String productName = rebateProductMap.get(product);
						throw new ELSBootException("商品 " +  productName +" 已在第"+rebateRuleItem.getItemNumber()+"行设置返利规则");
					}
				}
			}
		}
	}
	
	/**
	 * 计价基础校验
	 * @param rebateProductMap
	 * @param itemVOSet
	 * @param rebateRuleItem
	 */
	private void checkPricingBasis(Map<String, String> rebateProductMap, Set<ItemVO> itemVOSet,PurchaseRebateRuleItem rebateRuleItem) {
		// Builds a key from the row's condition, pricing basis, product set and source and store
		// restriction sets, leaving blank parts unset; the key is looked up in the shared set
		// through ItemVO's equals and hashCode.
		ItemVO itemVO = new ItemVO();
		// 5.1重复校验时连同返利条件，计价基础匹配
		String rebateCondition = rebateRuleItem.getRebateCondition();
		if(!StrUtil.isBlank(rebateCondition)) {
			itemVO.setRebateCondition(rebateCondition);
		}
		String pricingBasis = rebateRuleItem.getPricingBasis();
		if(!StrUtil.isBlank(pricingBasis)) {
			itemVO.setPricingBasis(pricingBasis);
		}
		//同一子表数据内适用货源、适用门店也相同，即使商品有部分重复也判定重复参与返利计算
		String sourceRestriction = rebateRuleItem.getSourceRestriction();
		String storeRestriction = rebateRuleItem.getStoreRestriction();
		String rebateProduct = rebateRuleItem.getRebateProduct();
		// Products are put in a set, so "A,B" and "B,A" give the same product set and order does
		// not matter.
		Set<String> rebateProducts = Sets.newHashSet(rebateProduct.split(","));
		itemVO.setRebateProducts(rebateProducts);
		if(!StrUtil.isBlank(sourceRestriction)) {
			Set<String> sourceRestrictions = Sets.newHashSet(sourceRestriction.split(","));
			itemVO.setSourceRestrictions(sourceRestrictions);
		}
		if(!StrUtil.isBlank(storeRestriction)) {
			Set<String> storeRestrictions = Sets.newHashSet(storeRestriction.split(","));
			itemVO.setStoreRestrictions(storeRestrictions);
		}
		// The first row with a given key is stored, and any later row whose key is already in the
		// set fails.
		if(!itemVOSet.contains(itemVO)) {
			itemVOSet.add(itemVO);
		}else {
			// The exception is thrown inside the loop, so only the first product the set yields is
			// named, and a product id with no lookup entry shows as null.
			for(String product:rebateProducts) {
				String productName = rebateProductMap.get(product);
				throw new ELSBootException("商品 " +  productName +" 已在第"+rebateRuleItem.getItemNumber()+"行设置计价基础");
			}
		}
	}
	
	/**
	 * 累进方式校验
	 * @param rebateProductMap
	 * @param itemVOSet
	 * @param rebateRuleItem
	 */
	private void checkProgressiveApproach(Map<String, String> rebateProductMap, Set<ItemVO> itemVOSet,PurchaseRebateRuleItem rebateRuleItem) {
		// Same key building and repeat test as the pricing-basis check, but keyed on the
		// progressive approach in place of the pricing basis.
		ItemVO itemVO = new ItemVO();
		// 5.2重复校验时连同返利条件，累进方式匹配
		String rebateCondition = rebateRuleItem.getRebateCondition();
		if(!StrUtil.isBlank(rebateCondition)) {
			itemVO.setRebateCondition(rebateCondition);
		}
		String progressiveApproach = rebateRuleItem.getProgressiveApproach();
		if(!StrUtil.isBlank(progressiveApproach)) {
			itemVO.setProgressiveApproach(progressiveApproach);
		}
		//同一子表数据内适用货源、适用门店也相同，即使商品有部分重复也判定重复参与返利计算
		String sourceRestriction = rebateRuleItem.getSourceRestriction();
		String storeRestriction = rebateRuleItem.getStoreRestriction();
		String rebateProduct = rebateRuleItem.getRebateProduct();
		Set<String> rebateProducts = Sets.newHashSet(rebateProduct.split(","));
		itemVO.setRebateProducts(rebateProducts);
		if(!StrUtil.isBlank(sourceRestriction)) {
			Set<String> sourceRestrictions = Sets.newHashSet(sourceRestriction.split(","));
			itemVO.setSourceRestrictions(sourceRestrictions);
		}
		if(!StrUtil.isBlank(storeRestriction)) {
			Set<String> storeRestrictions = Sets.newHashSet(storeRestriction.split(","));
			itemVO.setStoreRestrictions(storeRestrictions);
		}
		// A key already present means an earlier non-repeatable row had the same condition,
		// approach, products and restrictions.
		if(!itemVOSet.contains(itemVO)) {
			itemVOSet.add(itemVO);
		}else {
			for(String product:rebateProducts) {
				String productName = rebateProductMap.get(product);
				throw new ELSBootException("商品 " +  productName +" 已在第"+rebateRuleItem.getItemNumber()+"行设置累进方式");
			}
		}
	}

	/**
	 * 复制
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void copyData(String id) {
		// Copies a stored rule into a new one: head ids, audit data, creation and update stamps
		// and some status fields are cleared, then everything goes through saveMain.
		PurchaseRebateRule rebateRule = purchaseRebateRuleMapper.selectById(id);
		// With the id cleared, saveMain inserts a new head, gives it a new rule number and the NEW
		// status.
		rebateRule.setId(null);
		rebateRule.setRebateContractNumber(null);
		rebateRule.setInvalidStatus(null);
		rebateRule.setRebateType(null);
		rebateRule.setAudited(null);
		rebateRule.setAuditStatus("");
		rebateRule.setInvalidStatus(null);
		rebateRule.setCreateBy(null);
		rebateRule.setCreateTime(null);
		rebateRule.setCreateById(null);
		rebateRule.setUpdateBy(null);
		rebateRule.setUpdateTime(null);
		rebateRule.setUpdateById(null);
		PurchaseRebateRuleVO purchaseRebateRuleVO = new PurchaseRebateRuleVO();
		// Child ids are cleared so their batch save inserts new rows under the new head instead of
		// touching the source rule's rows.
		List<PurchaseRebateRuleItem> ruleItems = purchaseRebateRuleItemMapper.selectByMainId(id);
		for(PurchaseRebateRuleItem ruleItem : ruleItems) {
			ruleItem.setId(null);
		}
		List<PurchaseRebateRuleThreshold> thresholds = purchaseRebateRuleThresholdService.selectByMainId(id);
		for(PurchaseRebateRuleThreshold threshold : thresholds) {
			threshold.setId(null);
		}
		List<PurchaseRebateRuleSupplement> supplements = purchaseRebateRuleSupplementService.selectByMainId(id);
		for(PurchaseRebateRuleSupplement supplement : supplements) {
			supplement.setId(null);
		}
		purchaseRebateRuleVO.setRebateRuleItems(ruleItems);
		purchaseRebateRuleVO.setRebateRuleThresholds(thresholds);
		purchaseRebateRuleVO.setRebateRuleSupplements(supplements);
		// saveMain also runs checkRule, so a source rule whose ladder no longer parses cannot be
		// copied.
		this.saveMain(rebateRule, purchaseRebateRuleVO);
	}

	/**
	 * 查询主表数据并翻译字典字段
	 */
	@Override
	public JSONObject getDataById(String id) {
		// Copies only the head entity into the VO and returns it as JSON after dictionary fields
		// have been translated.
		PurchaseRebateRule purchaseRebateRule = this.getById(id);
		PurchaseRebateRuleVO headVO = BeanUtil.copyProperties(purchaseRebateRule, PurchaseRebateRuleVO.class);
        // The translation service is fetched from the Spring context on each call instead of being
        // injected.
        DictTranslateService dictTranslateService = (DictTranslateService) SpringContextUtils.getBean(DictTranslateService.class);
        return dictTranslateService.parseJson(headVO, new DictTranslateAspectParam());
	}
	/**
	 * 获取商品名称
	 * @param ruleItemList
	 * @param rebateProductSet
	 */
	private Map<String, String> handleProductInfo(List<PurchaseRebateRuleItem> ruleItemList, Set<String> rebateProductSet){
		// The map goes from product id to material name and is filled only for ids the material
		// RPC returns.
		Map<String,String> rebateProductMap = new HashMap<>();
		// With no items, no RPC is made and an empty map is returned, leaving rebateProductSet
		// unchanged.
		if(CollectionUtils.isEmpty(ruleItemList)) {
			return rebateProductMap;
		}
		for(PurchaseRebateRuleItem rebateRuleItem:ruleItemList) {
			String rebateProduct = rebateRuleItem.getRebateProduct();
			List<String> rebateProducts = Lists.newArrayList(rebateProduct.split(","));
			rebateProductSet.addAll(rebateProducts);
		}
		// One lookup covers every distinct product across all rows, because rebateProductSet
		// removes duplicates first.
		List<PurchaseMaterialHeadDTO> purchaseMaterialHeadDTOList = purchaseMaterialHeadLocalRpcService.listByIds(new ArrayList<>(rebateProductSet));
		for(PurchaseMaterialHeadDTO purchaseMaterialHeadDTO:purchaseMaterialHeadDTOList) {
			rebateProductMap.put(purchaseMaterialHeadDTO.getId(), purchaseMaterialHeadDTO.getMaterialName());
		}
		return rebateProductMap;
	}

	/**
	 * Cancels both sides: the purchase rule and its linked sale rule are set to CANCEL with
	 * invalidStatus "1", then a cancel message goes to the counterpart account.
	 */
	@Override
	public void cancellation(String id) {
		//（1）采购商失效
		//（2）销售商失效
		//（3）站内信
		PurchaseRebateRule purchaseRebateRule = purchaseRebateRuleMapper.selectById(id);
		purchaseRebateRule.setRuleStatus(RuleStatusEnum.CANCEL.getValue());
		purchaseRebateRule.setInvalidStatus("1");
		purchaseRebateRuleMapper.updateById(purchaseRebateRule);
		// The sale rule is found through relationId, which is only set once the rule has been
		// published.
		SaleRebateRule saleRebateRule = saleRebateRuleMapper.selectById(purchaseRebateRule.getRelationId());
		saleRebateRule.setRuleStatus(RuleStatusEnum.CANCEL.getValue());
		saleRebateRule.setInvalidStatus("1");
		saleRebateRuleMapper.updateById(saleRebateRule);
		// The message is sent from the purchaser's account to the single toElsAccount, with the
		// "cancel" operation and this rule's id.
		super.sendMessage(purchaseRebateRule.getElsAccount(), "purchaseRebateRule", "cancel", purchaseRebateRule.getId(), "rebateRuleBusDataServiceImpl", Arrays.asList(purchaseRebateRule.getToElsAccount()));
	}

	
	/**
	 * 返利规则失效状态
	 */
	@Override
	public void updateInvalidStatus() {
		// Runs over the rules returned by selectRuleList and changes status by date on both the
		// purchase and sale tables in bulk.
		List<PurchaseRebateRule> list = getBaseMapper().selectRuleList();
//		需要更改失效的
		Set<String> invalidIds = new HashSet<String>();
//		需要更改有效的
		Set<String> effectIds = new HashSet<String>();
		
		// One rule can land in both sets when both its redemption period and its begin date have
		// passed.
		for(PurchaseRebateRule purchaseRebateRule : list) {
//			当超过返利兑换期限，则自动设置为“已失效”；
			Date rebateRedemptionPeriod = purchaseRebateRule.getRebateRedemptionPeriod();
			handleStatus(invalidIds, purchaseRebateRule, rebateRedemptionPeriod);
			
//			当超过返利生效日期，则自动设置为“已生效”；
			Date beginDate = purchaseRebateRule.getBeginDate();
			handleStatus(effectIds, purchaseRebateRule, beginDate);
		}
		// Ids past their redemption period are updated from EFFECT and from CONFIRMED to EXPIRED
		// on both sides and then given the invalid flag; these updates run before the effect
		// update below.
		if(!CollectionUtils.isEmpty(invalidIds)) {
			getBaseMapper().updateRuleStatus(invalidIds, RuleStatusEnum.EFFECT.getValue(), RuleStatusEnum.EXPIRED.getValue());
			saleRebateRuleMapper.updateRuleStatus(invalidIds, RuleStatusEnum.EFFECT.getValue(), RuleStatusEnum.EXPIRED.getValue());
			getBaseMapper().updateRuleStatus(invalidIds, RuleStatusEnum.CONFIRMED.getValue(), RuleStatusEnum.EXPIRED.getValue());
			saleRebateRuleMapper.updateRuleStatus(invalidIds, RuleStatusEnum.CONFIRMED.getValue(), RuleStatusEnum.EXPIRED.getValue());
			getBaseMapper().updateRuleInvalidStatus(invalidIds);
			saleRebateRuleMapper.updateRuleInvalidStatus(invalidIds);
		}
		// Ids past their begin date are updated from CONFIRMED to EFFECT on both sides.
		if(!CollectionUtils.isEmpty(effectIds)) {
			getBaseMapper().updateRuleStatus(effectIds, RuleStatusEnum.CONFIRMED.getValue(), RuleStatusEnum.EFFECT.getValue());
			saleRebateRuleMapper.updateRuleStatus(effectIds, RuleStatusEnum.CONFIRMED.getValue(), RuleStatusEnum.EFFECT.getValue());
		}
	}
	
	/**
	 * Adds the rule's id to whichever set is passed in when the given date is strictly before now;
	 * a null date adds nothing.
	 */
	private void handleStatus(Set<String> invalidIds, PurchaseRebateRule purchaseRebateRule, Date date) {
		if(date != null) {
			// The comparison uses the current time, so a date of today at midnight counts as
			// passed for the rest of the day.
			boolean result = new Date().after(date);
			if(result) {
				String ruleId = purchaseRebateRule.getId();
				invalidIds.add(ruleId);
			}
		}
	}
	
	/**
	 * Builds confirm and refuse links for the counterpart and sends the publish message from the
	 * purchaser to the counterpart account.
	 */
	private void sendMessage(PurchaseRebateRule purchaseRebateRule, SaleRebateRule saleRebateRule) {
		String url = "id=" + saleRebateRule.getId() + "&toElsAccount" + saleRebateRule.getToElsAccount();
		String serviceAddress = (String) staticConfig.getConfig().get("service.address");
		// The token is made from the counterpart's "1001" sub-account, so the links act as that
		// account without a login.
		ElsSubAccountDTO elsSubAccount = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class).getAccount(purchaseRebateRule.getToElsAccount(), "1001");
		String token = JwtUtil.getOutToken(elsSubAccount.getElsAccount(), elsSubAccount.getSubAccount(), elsSubAccount.getPassword());
		// 邮件中确认/拒绝操作的链接
		saleRebateRule.setFbk7(serviceAddress+"/els/finance/saleRebateRule/emailConfirmOrRefuesd?token="+token+"&operation=confirm&id="+saleRebateRule.getId());
		// The two links differ only in the operation parameter, confirm or refused, and they are
		// set only on the in-memory sale rule; this method writes nothing back to the table.
		saleRebateRule.setFbk8(serviceAddress+"/els/finance/saleRebateRule/emailConfirmOrRefuesd?token="+token+"&operation=refused&id="+saleRebateRule.getId());
		
		// Same sender, template and receiver as the cancel message, with the "publish" operation.
		super.sendMessage(purchaseRebateRule.getElsAccount(), "purchaseRebateRule", "publish", purchaseRebateRule.getId(), "rebateRuleBusDataServiceImpl", Arrays.asList(purchaseRebateRule.getToElsAccount()));
	}

	/**
	 * Pushes one rule to the "pushPurchaseRebateRule" interface, sending the whole entity under
	 * the current tenant account.
	 */
	private void pushDataToErp(PurchaseRebateRule purchaseRebateRule) {
    	String elsAccount = TenantContext.getTenant();
		InterfaceUtil.callInterface(elsAccount, "pushPurchaseRebateRule", purchaseRebateRule);
	}
	
	/**
	 * Stamps each item with system fields from the head, the head id and a 1-based line number,
	 * then batch-saves the items.
	 */
	private void insertRebateRuleItems(PurchaseRebateRule purchaseRebateRule, List<PurchaseRebateRuleItem> purchaseRebateRuleItemList) {
		if (CollectionUtil.isEmpty(purchaseRebateRuleItemList)) {
			return;
		}
		int itemNumber=1;
		for (PurchaseRebateRuleItem entity : purchaseRebateRuleItemList) {
			SysUtil.setSysParam(entity, purchaseRebateRule);
			entity.setHeadId(purchaseRebateRule.getId());
			entity.setItemNumber(String.valueOf(itemNumber));
			itemNumber++;
		}
		// After the early return for an empty list this test is always true.
		if(!purchaseRebateRuleItemList.isEmpty()) {
			purchaseRebateRuleItemService.saveBatch(purchaseRebateRuleItemList);
		}
	}
	
	/**
	 * 发布时处理明细
	 * @param saleRebateRule
	 * @param purchaseRebateRuleVO
	 */
	@SuppressWarnings("unchecked")
	public void handleDetail(SaleRebateRule saleRebateRule,PurchaseRebateRuleVO purchaseRebateRuleVO){
		// Replaces the sale rule's details: every item, attachment, threshold and supplement under
		// the sale id is deleted, then all four are rebuilt from the purchase VO.
		String id=saleRebateRule.getId();
		//先删除对应单据下的所有明细
		saleRebateRuleItemMapper.deleteByMainId(id);
		// Sale attachments are cleared through the attachment RPC service, while the other three
		// tables go through local mappers.
		SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).deleteByMainId(id);
		saleRebateRuleThresholdMapper.deleteByMainId(id);
		saleRebateRuleSupplementMapper.deleteByMainId(id);
		//针对不同明细，写不同的方法类处理明细发布的数据转化
		handleSaleRebateRuleItem(saleRebateRule,purchaseRebateRuleVO.getRebateRuleItems());
		// Each handler copies the purchase rows, points them at the sale head and keeps the
		// purchase row id as relationId.
		handleSaleAttachmentDetail(saleRebateRule,purchaseRebateRuleVO.getAttachments());
		handleSaleRebateRuleThreshold(saleRebateRule,purchaseRebateRuleVO.getRebateRuleThresholds());
		handleSaleRebateRuleSupplement(saleRebateRule,purchaseRebateRuleVO.getRebateRuleSupplements());
	}
	
	/**
	 * 发布处理采购商追加返利规则到销售商
	 * @param saleRebateRule
	 * @param purchaseRebateRuleSupplementList
	 */
	private void handleSaleRebateRuleSupplement(SaleRebateRule saleRebateRule,
			List<PurchaseRebateRuleSupplement> purchaseRebateRuleSupplementList) {
		// Empty or null input writes nothing; otherwise each supplement is copied into a new sale
		// row and the whole list is saved in one batch.
		if(CollectionUtils.isEmpty(purchaseRebateRuleSupplementList)) {
			return;
		}
		List<SaleRebateRuleSupplement> saleRebateSupplementList = new ArrayList<SaleRebateRuleSupplement>();
		for(PurchaseRebateRuleSupplement purchaseRebateRuleSupplement : purchaseRebateRuleSupplementList) {
			SaleRebateRuleSupplement saleRebateRuleSupplement = new SaleRebateRuleSupplement();
			BeanUtils.copyProperties(purchaseRebateRuleSupplement, saleRebateRuleSupplement);
			// The id is cleared so the batch save inserts; accounts come from the sale head, so
			// the swapped account values apply to the children too.
			saleRebateRuleSupplement.setId(null);
			//账号信息取销售方主表
			saleRebateRuleSupplement.setElsAccount(saleRebateRule.getElsAccount());
			saleRebateRuleSupplement.setToElsAccount(saleRebateRule.getToElsAccount());
			saleRebateRuleSupplement.setBusAccount(saleRebateRule.getBusAccount());
			//主表id
			saleRebateRuleSupplement.setHeadId(saleRebateRule.getId());
			//采购信息id
			saleRebateRuleSupplement.setRelationId(purchaseRebateRuleSupplement.getId());
			saleRebateSupplementList.add(saleRebateRuleSupplement);
		}
		// relationId on each sale row holds the id of the purchase supplement it was copied from.
		saleRebateRuleSupplementService.saveBatch(saleRebateSupplementList);
	}

	/**
	 * 发布处理采购商返利门槛到销售商
	 * @param saleRebateRule
	 * @param purchaseRebateRuleThresholdList
	 */
	private void handleSaleRebateRuleThreshold(SaleRebateRule saleRebateRule,
			List<PurchaseRebateRuleThreshold> purchaseRebateRuleThresholdList) {
		// Mirrors purchase thresholds to the sale side the same way: property copy, cleared id,
		// sale-head accounts and headId, purchase id as relationId.
		if(CollectionUtils.isEmpty(purchaseRebateRuleThresholdList)) {
			return;
		}
		List<SaleRebateRuleThreshold> saleRebateRuleThresholdList = new ArrayList<SaleRebateRuleThreshold>();
		for(PurchaseRebateRuleThreshold purchaseRebateRuleThreshold : purchaseRebateRuleThresholdList) {
			SaleRebateRuleThreshold saleRebateRuleThreshold = new SaleRebateRuleThreshold();
			BeanUtils.copyProperties(purchaseRebateRuleThreshold, saleRebateRuleThreshold);
			// Without clearing the id the sale row would reuse the purchase row's id.
			saleRebateRuleThreshold.setId(null);
			//账号信息取销售方主表
			saleRebateRuleThreshold.setElsAccount(saleRebateRule.getElsAccount());
			saleRebateRuleThreshold.setToElsAccount(saleRebateRule.getToElsAccount());
			saleRebateRuleThreshold.setBusAccount(saleRebateRule.getBusAccount());
			//主表id
			saleRebateRuleThreshold.setHeadId(saleRebateRule.getId());
			//采购信息id
			saleRebateRuleThreshold.setRelationId(purchaseRebateRuleThreshold.getId());
			saleRebateRuleThresholdList.add(saleRebateRuleThreshold);
		}
		saleRebateRuleThresholdService.saveBatch(saleRebateRuleThresholdList);
	}

	/**
	 * 发布处理采购商返利规则明细到销售商
	 * @param saleRebateRule
	 * @param purchaseRebateRuleItemList
	 */
	private void handleSaleRebateRuleItem(SaleRebateRule saleRebateRule,List<PurchaseRebateRuleItem> purchaseRebateRuleItemList){
		// Mirrors purchase items to sale items with the same copy-and-relink steps, then saves
		// them in one batch.
		if(CollectionUtils.isEmpty(purchaseRebateRuleItemList)) {
			return;
		}
		List<SaleRebateRuleItem> saleRebateRuleItemList = new ArrayList<SaleRebateRuleItem>();
        for(PurchaseRebateRuleItem purchaseRebateRuleItem : purchaseRebateRuleItemList) {
        	SaleRebateRuleItem saleRebateRuleItem = new SaleRebateRuleItem();
        	BeanUtils.copyProperties(purchaseRebateRuleItem, saleRebateRuleItem);
        	// Only the id is cleared, so itemNumber and every other copied field keep the purchase
        	// row's values.
        	saleRebateRuleItem.setId(null);
        	//账号信息取销售方主表
        	saleRebateRuleItem.setElsAccount(saleRebateRule.getElsAccount());
        	saleRebateRuleItem.setToElsAccount(saleRebateRule.getToElsAccount());
        	saleRebateRuleItem.setBusAccount(saleRebateRule.getBusAccount());
        	//主表id
        	saleRebateRuleItem.setHeadId(saleRebateRule.getId());
        	//采购信息id
        	saleRebateRuleItem.setRelationId(purchaseRebateRuleItem.getId());
        	saleRebateRuleItemList.add(saleRebateRuleItem);
        }
        saleRebateRuleItemService.saveBatch(saleRebateRuleItemList);
	}
	
	/**
	 * 采购附件发布到销售
	 * @param saleRebateRule
	 * @param attachments
	 */
	private void handleSaleAttachmentDetail(SaleRebateRule saleRebateRule, List<PurchaseAttachmentDTO> attachments) {
		// Copies purchase attachments to sale attachments and inserts them through the attachment
		// RPC; empty or null input does nothing.
		if(CollectionUtils.isEmpty(attachments)) {
			return;
		}
		List<SaleAttachmentDTO> saleAttachments = new ArrayList<SaleAttachmentDTO>();
		for(PurchaseAttachmentDTO purchaseAttachment : attachments) {
			// The purchase attachment DTO is marked with sendStatus "1" before copying, so the
			// sale copy carries the same value.
			purchaseAttachment.setSendStatus("1");
			SaleAttachmentDTO saleAttachment = new SaleAttachmentDTO();
			BeanUtils.copyProperties(purchaseAttachment, saleAttachment);
			saleAttachment.setId(null);
			//账号取销售方主表
			saleAttachment.setElsAccount(saleRebateRule.getElsAccount());
			//主表id
			saleAttachment.setHeadId(saleRebateRule.getId());
			//采购信息id
			saleAttachment.setRelationId(purchaseAttachment.getId());
			// Each sale copy gets the DEL_FLAG_0 value, and only elsAccount, not toElsAccount or
			// busAccount, is set from the sale head.
			saleAttachment.setDeleted(CommonConstant.DEL_FLAG_0);
			saleAttachments.add(saleAttachment);
		}
		// The insert goes through insertBatchSomeColumn, which writes the whole list in one call.
		SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).insertBatchSomeColumn(saleAttachments);
	}


}
