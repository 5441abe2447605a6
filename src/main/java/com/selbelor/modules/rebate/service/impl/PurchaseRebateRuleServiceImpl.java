/*
 * Manages purchase-side rebate rules. Each rule is a head row with three child lists (items,
 * thresholds and supplements), which are checked, numbered and stored here. On publish, a mirrored
 * sale-side rule with the two accounts swapped is written for the counterparty. Saving and
 * updating both run checkRule and then write the head before the children, because each child
 * takes the head's id and a fresh item number counting from 1; an update deletes every child row
 * and inserts the lists again. Publishing runs the stricter publishCheckRule, sets the status from
 * the head's teamwork value, reuses updateMain, creates or overwrites the linked sale rule,
 * rebuilds its children through handleDetail and notifies the supplier. relationId links the two
 * heads in both directions, and a scheduled job moves both sides to expired or effective status by
 * date.
 */
package com.selbelor.modules.rebate.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.StaticConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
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
import com.selbelor.modules.rebate.service.PurchaseRebateRuleService;
import com.selbelor.modules.rebate.service.PurchaseRebateRuleSupplementService;
import com.selbelor.modules.rebate.service.PurchaseRebateRuleThresholdService;
import com.selbelor.modules.rebate.vo.CalculationSheetLadderVO;
import com.selbelor.modules.rebate.vo.ItemVO;
import com.selbelor.modules.rebate.vo.PurchaseRebateRuleVO;
import com.selbelor.modules.supplier.api.enumerate.SupplierCoordinationWayEnum;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;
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

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class PurchaseRebateRuleServiceImpl extends BaseServiceImpl<PurchaseRebateRuleMapper, PurchaseRebateRule> implements PurchaseRebateRuleService {

    /**
     * Base-platform RPC, used here for rule numbering, status logs and the sale-side attachment
     * rows.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Resource
    private PurchaseRebateRuleMapper purchaseRebateRuleMapper;
    @Resource
    private PurchaseRebateRuleItemMapper purchaseRebateRuleItemMapper;
    /**
     * Writes the mirrored sale-side head that publish creates or overwrites, and that cancellation
     * and the scheduled status job also update.
     */
    @Resource
    private SaleRebateRuleMapper saleRebateRuleMapper;
    /**
     * Runs the named ERP interfaces on behalf of the current tenant.
     */
    @Resource
    private InterfaceUtil interfaceUtil;
    /**
     * Source of the service.address value used to build the emailed confirm and refuse links.
     */
    @Resource
    private StaticConfig staticConfig;
    /**
     * Looks up the supplier sub-account whose credentials produce the token placed in those links.
     */
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    /**
     * The sale-side child mappers below are cleared and refilled by handleDetail on every publish.
     */
    @Resource
    private SaleRebateRuleItemMapper saleRebateRuleItemMapper;

    @Resource
    private SaleRebateRuleThresholdMapper saleRebateRuleThresholdMapper;

    @Resource
    private SaleRebateRuleSupplementMapper saleRebateRuleSupplementMapper;

    /**
     * Resolves product ids to material names so that validation messages can show names.
     */
    @Resource
    private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadLocalRpcService;

    /**
     * Threshold and supplement rows go through services rather than mappers; this class uses them
     * for batch save, delete by head id and select by head id.
     */
    @Autowired
    private PurchaseRebateRuleThresholdService purchaseRebateRuleThresholdService;
    @Autowired
    private PurchaseRebateRuleSupplementService purchaseRebateRuleSupplementService;
    /**
     * Creates a new rule in one transaction. Validation runs first, so a rejected ladder writes
     * nothing. The number comes from the base numbering service under the key
     * purchaseRebateRuleNumber, and the status is forced to NEW whatever the caller sent. The head
     * is inserted before the children because each child copies the head's id after that insert.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseRebateRule purchaseRebateRule, PurchaseRebateRuleVO purchaseRebateRuleVO) {
        checkRule(purchaseRebateRule, purchaseRebateRuleVO);//返利规则基础数据校验
        String nextCode = invokeBaseRpcService.getNextCode("purchaseRebateRuleNumber", purchaseRebateRule);
        purchaseRebateRule.setRuleNumber(nextCode);
        purchaseRebateRule.setRuleStatus(RuleStatusEnum.NEW.getValue());
        purchaseRebateRuleMapper.insert(purchaseRebateRule);
        insertRebateRuleItems(purchaseRebateRule, purchaseRebateRuleVO.getRebateRuleItems());
        insertRebateRuleThreshold(purchaseRebateRule, purchaseRebateRuleVO.getRebateRuleThresholds());
        insertRebateRuleSupplement(purchaseRebateRule,purchaseRebateRuleVO.getRebateRuleSupplements());
    }

    /**
     * Gives each supplement the head id and an item number counting from 1 in list order (three
     * rows get "1", "2" and "3"), then saves them in one batch. A null or empty list writes
     * nothing. Each row is passed to SysUtil.setSysParam together with the head before it is
     * numbered.
     */
    private void insertRebateRuleSupplement(PurchaseRebateRule purchaseRebateRule, List<PurchaseRebateRuleSupplement> rebateRuleSupplementList) {
        if (CollectionUtil.isEmpty(rebateRuleSupplementList)) {
            return;
        }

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
     * Numbers thresholds the same way as supplements: each gets the head id and "1", "2", and so
     * on in list order before one batch save. Empty input does nothing.
     */
    private void insertRebateRuleThreshold(PurchaseRebateRule purchaseRebateRule, List<PurchaseRebateRuleThreshold> rebateRuleThresholdList) {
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
     * Replaces a rule in one transaction. After validation and the head update, all three child
     * tables are emptied by head id and refilled from the VO, so child rows get new ids and item
     * numbers restart at 1. A child list that is null or empty in the VO leaves that table empty.
     * publish also calls this method, so the same delete-and-reinsert happens on every publish.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseRebateRule purchaseRebateRule, PurchaseRebateRuleVO purchaseRebateRuleVO) {
//        1. 先删除子表数据
//        2. 插入子表数据
        checkRule(purchaseRebateRule, purchaseRebateRuleVO);//返利规则基础数据校验
        purchaseRebateRuleMapper.updateById(purchaseRebateRule);
        purchaseRebateRuleItemMapper.deleteByMainId(purchaseRebateRule.getId());
        purchaseRebateRuleThresholdService.deleteByMainId(purchaseRebateRule.getId());
        purchaseRebateRuleSupplementService.deleteByMainId(purchaseRebateRule.getId());
        insertRebateRuleItems(purchaseRebateRule, purchaseRebateRuleVO.getRebateRuleItems());
        insertRebateRuleThreshold(purchaseRebateRule, purchaseRebateRuleVO.getRebateRuleThresholds());
        insertRebateRuleSupplement(purchaseRebateRule, purchaseRebateRuleVO.getRebateRuleSupplements());
    }


    /**
     * Rejects combinations of ladder, condition and form that cannot be computed. rebateForm comes
     * from the head, while condition and progressive approach come from each item. Every item
     * needs a ladder that parses as a JSON array of CalculationSheetLadderVO. A ladder entry
     * counts as union-based when its type equals UNION, or when its type is empty and union is
     * set. It counts as rate-based the same way with RATE and rate, so an entry with an empty type
     * and both values set counts as both.
     */
    private void checkRule(PurchaseRebateRule purchaseRebateRule, PurchaseRebateRuleVO purchaseRebateRuleVO) {
        List<PurchaseRebateRuleItem> rebateRuleItemList = purchaseRebateRuleVO.getRebateRuleItems();

        //返利形式
        String rebateForm = purchaseRebateRule.getRebateForm();
        for (PurchaseRebateRuleItem item:rebateRuleItemList){
            String progressiveApproach = item.getProgressiveApproach();
            String rebateCondition = item.getRebateCondition();
            String rebateLadder = item.getRebateLadder();
            // An empty ladder fails before parsing, with a different message from a ladder that
            // fails to parse.
            if(StringUtils.isEmpty(rebateLadder)){
                throw new ELSBootException("返利阶梯 不能为空");
            }
            List<CalculationSheetLadderVO> sheetLadderVOList = new ArrayList<>();
            try {
                //预防解析不正确
                sheetLadderVOList = JSON.parseArray(rebateLadder, CalculationSheetLadderVO.class);
            }catch (Exception e){
                throw new ELSBootException("返利阶梯 输入不正确");
            }

            for (CalculationSheetLadderVO vo : sheetLadderVOList) {
                // First rule: a union-based entry on an AMOUNT condition may not use
                // OVER_PROGRESSIVE accumulation.
                boolean multiStandand = (vo.getUnion() != null && StringUtils.isEmpty(vo.getType()));
                boolean singleStandand = CalculationSheetLadderEnum.UNION.getValue().equals(vo.getType());
                boolean flag = (singleStandand || multiStandand )
                        && RebateConditionEnum.AMOUNT.getValue().equals(rebateCondition)
                        && RebateRuleProgressiveApproachEnum.OVER_PROGRESSIVE.getValue().equals(progressiveApproach);
                if(flag){
                    throw new ELSBootException("总金额不能按超额累进计算每单位");
                }

                // Second rule: a rate-based entry on a NUMBER condition is refused when the head's
                // form is OFFSET_PAYMENT or COLLECTION. For example, an empty type with rate set,
                // condition NUMBER and form COLLECTION makes flag2 true, and the save stops.
                multiStandand = (vo.getRate() != null && StringUtils.isEmpty(vo.getType()));
                singleStandand = CalculationSheetLadderEnum.RATE.getValue().equals(vo.getType());
                boolean flag2 = (singleStandand || multiStandand)
                        && RebateConditionEnum.NUMBER.getValue().equals(rebateCondition)
                        && (CalculationRebateFormEnum.OFFSET_PAYMENT.getValue().equals(rebateForm) ||
                        CalculationRebateFormEnum.COLLECTION.getValue().equals(rebateForm));
                if(flag2){
                    throw new ELSBootException("返利金额不能用总数量的比例值计算");
                }

                // Third rule repeats the rate-based test: such an entry on an AMOUNT condition is
                // refused when the form is PHYSICAL.
                multiStandand = (vo.getRate() != null && StringUtils.isEmpty(vo.getType()));
                singleStandand = CalculationSheetLadderEnum.RATE.getValue().equals(vo.getType());
                boolean flag3  = ( singleStandand || multiStandand )
                        && RebateConditionEnum.AMOUNT.getValue().equals(rebateCondition)
                        && CalculationRebateFormEnum.PHYSICAL.getValue().equals(rebateForm);
                if(flag3){
                    throw new ELSBootException("返利实物不能用总金额的比例值计算");
                }
            }
        }
    }


    /**
     * Removes the head and then every child row by head id, in one transaction. The linked sale
     * rule is not touched here.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delete(String id) {
        baseMapper.deleteById(id);
        purchaseRebateRuleItemMapper.deleteByMainId(id);
        purchaseRebateRuleThresholdService.deleteByMainId(id);
        purchaseRebateRuleSupplementService.deleteByMainId(id);
    }

    /**
     * Deletes the head rows for the given ids in a single mapper call.
     */
    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * Takes a comma-separated id list, loads those heads and pushes each one to the ERP in turn,
     * skipping any whose returnState is "1". Ids with no matching row are simply absent from what
     * listByIds returns.
     */
    @Override
    public void pushDataToErp(String ids) {
        List<String> idList = Arrays.asList(ids.split(","));
        List<PurchaseRebateRule> purchaseRebateRuleList = listByIds(idList).stream().filter(head -> !"1".equals(head.getReturnState())).collect(Collectors.toList());
        for (PurchaseRebateRule purchaseRebateRule : purchaseRebateRuleList) {
            pushDataToErp(purchaseRebateRule);
        }
    }

    /**
     * Calls the ERP interface getPurchaseRebateRule for the current tenant with an empty JSON
     * body. Nothing is returned to the caller.
     */
    @Override
    public void getDataByErp() {
        String elsAccount = TenantContext.getTenant();
        interfaceUtil.callInterface(elsAccount, "getPurchaseRebateRule", new JSONObject());
    }

    /**
     * Publishes a rule and mirrors it to the supplier side in one transaction. After the state
     * check, the status becomes CONFIRMED when teamwork is NO_COORDINATIONWAY, so no supplier
     * confirmation is awaited; otherwise it becomes UNCONFIRMED. updateMain then stores the head
     * and children. The sale head copies every property, then swaps elsAccount and toElsAccount,
     * sets busAccount to the buyer and points relationId at the purchase id.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public Result<?> publish(PurchaseRebateRule purchaseRebateRule,PurchaseRebateRuleVO purchaseRebateRuleVO) {
        publishCheckRule(purchaseRebateRule,purchaseRebateRuleVO);
        // flag is captured before the status is overwritten: only a rule that was RENTURNED and
        // already carries a relationId reuses its existing sale rule.
        Boolean flag = false;
        //判断是否存在已发布的销售返利规则
        if(RuleStatusEnum.RENTURNED.getValue().equals(purchaseRebateRule.getRuleStatus()) &&
                StringUtils.isNotBlank(purchaseRebateRule.getRelationId())){
           flag = true;
        }
        if (SupplierCoordinationWayEnum.NO_COORDINATIONWAY.getValue().equals(purchaseRebateRule.getTeamwork())) {
            purchaseRebateRule.setRuleStatus(RuleStatusEnum.CONFIRMED.getValue());
        } else {
            purchaseRebateRule.setRuleStatus(RuleStatusEnum.UNCONFIRMED.getValue());
        }
        updateMain(purchaseRebateRule,purchaseRebateRuleVO);
        invokeBaseRpcService.addStatusLog(purchaseRebateRule.getId(), purchaseRebateRule.getRuleStatus(), "purchaseRebateRule", "publish");
        // The saved link to the existing sale rule, used as the sale id when the rule is
        // republished.
        String relationId = purchaseRebateRule.getRelationId();
        SaleRebateRule saleRebateRule = new SaleRebateRule();
        // copyProperties brings over every matching field, including the purchase id and status.
        // The setters that follow overwrite the fields that differ on the sale side.
        BeanUtils.copyProperties(purchaseRebateRule,saleRebateRule);
        saleRebateRule.setToElsAccount(purchaseRebateRule.getElsAccount());
        saleRebateRule.setElsAccount(purchaseRebateRule.getToElsAccount());
        saleRebateRule.setBusAccount(purchaseRebateRule.getElsAccount());
        saleRebateRule.setRelationId(purchaseRebateRule.getId());
        // On republish, the sale rule keeps its id, takes the new status and is overwritten, then
        // its children are rebuilt. On first publish, the id copied from the purchase rule is
        // cleared so that insert makes a new row, and that new id is saved back on the purchase
        // head with a second update.
        if(flag){
            //后续发布传id
            saleRebateRule.setId(relationId);
            saleRebateRule.setRuleStatus(purchaseRebateRule.getRuleStatus());
            saleRebateRuleMapper.updateById(saleRebateRule);
            handleDetail(saleRebateRule,purchaseRebateRuleVO);
        }else {
            saleRebateRule.setId(null);
            saleRebateRuleMapper.insert(saleRebateRule);
            //保存后，关联销售返利规则的主键
            purchaseRebateRule.setRelationId(saleRebateRule.getId());
            //更新采购返利规则的关联关系主键
            purchaseRebateRuleMapper.updateById(purchaseRebateRule);
            handleDetail(saleRebateRule,purchaseRebateRuleVO);
        }
        // Runs after both heads exist, so the links it builds carry the final sale id.
        sendMessage(purchaseRebateRule,saleRebateRule);
        return Result.ok("发布成功！");
    }

    /**
     * Checks that a rule can be published before anything is written. The stored row, not the
     * submitted one, decides the state test, and a rule that is not yet saved skips it. The method
     * then checks the redemption date, the completeness of thresholds, items and supplements, and
     * uniqueness across item rows.
     */
    @Override
    public void publishCheckRule(PurchaseRebateRule purchaseRebateRule, PurchaseRebateRuleVO vo) {

        PurchaseRebateRule dbRebateRule  = getById(purchaseRebateRule.getId());

        if(dbRebateRule!=null){
            // By Java operator precedence this reads UNCONFIRMED || (CONFIRMED &&
            // NO_COORDINATIONWAY). Any unconfirmed rule is refused, while a confirmed one is
            // refused only when it needed no supplier coordination.
            boolean flag = RuleStatusEnum.UNCONFIRMED.getValue().equals(dbRebateRule.getRuleStatus()) ||
                    RuleStatusEnum.CONFIRMED.getValue().equals(dbRebateRule.getRuleStatus()) &&
                            SupplierCoordinationWayEnum.NO_COORDINATIONWAY.getValue().equals(dbRebateRule.getTeamwork());

            if(flag){
                throw new ELSBootException(I18nUtil.translate("i18n_alert_APzExqhxVXVtFzE_64c0f41","当前状态不可发布，请刷新单据状态"));
            }
        }

        // The period passes when it is null or later than the end of yesterday, so any time today
        // counts. A period at midnight today falls after yesterday's last millisecond and is
        // accepted; any time yesterday is refused.
        Date rebateRedemptionPeriod = purchaseRebateRule.getRebateRedemptionPeriod();

        DateTime lastDay = DateUtil.offsetDay(new Date(), -1);

        DateTime lastDayTime = DateUtil.endOfDay(lastDay);

        if (rebateRedemptionPeriod == null || rebateRedemptionPeriod.after(lastDayTime)) {
        } else {
            throw new ELSBootException("返利兑换期限应该要大于等于当前日期");
        }
        List<PurchaseRebateRuleItem> ruleItemList = vo.getRebateRuleItems();

        // setAll holds the product and source-restriction pairs seen so far in the uniqueness
        // loop. rebateProductSet is filled by handleProductInfo with every product id across all
        // items.
        Set<Set<String>> setAll = new HashSet<>();

        Set<String> rebateProductSet = new HashSet<>();

        // Loads material names once for all items, so that later error messages can show names
        // instead of ids.
        Map<String, String> rebateProductMap = handleProductInfo(ruleItemList, rebateProductSet);

        List<PurchaseRebateRuleThreshold> thresholdList = vo.getRebateRuleThresholds();
        List<PurchaseRebateRuleItem> detailList = vo.getRebateRuleItems();
        List<PurchaseRebateRuleSupplement> supplementList = vo.getRebateRuleSupplements();

        //返利门槛非空校验
        for (PurchaseRebateRuleThreshold threshold:thresholdList){
            // Each threshold row must be either fully filled (product, type, condition, method and
            // value) or fully empty. For example, product and type set with a null value makes
            // allFlag true and allTrueFlag false, so the row is refused.
            String rebateProduct = threshold.getRebateProduct();
            String rebateType = threshold.getRebateType();
            String rebateCondition = threshold.getRebateCondition();
            String rebateMethod = threshold.getRebateMethod();
            BigDecimal thresholdValue = threshold.getThresholdValue();

            boolean rebateProductFlag = StringUtils.isEmpty(rebateProduct);
            boolean rebateTypetFlag = StringUtils.isEmpty(rebateType);
            boolean rebateConditionFlag = StringUtils.isEmpty(rebateCondition);
            boolean rebateMethodFlag = StringUtils.isEmpty(rebateMethod);
            boolean thresholdValueFlag  = (thresholdValue == null);

            boolean allFlag  = rebateProductFlag || rebateTypetFlag
                    ||rebateConditionFlag || rebateMethodFlag || thresholdValueFlag;

            boolean allTrueFlag = rebateProductFlag && rebateTypetFlag
                    && rebateConditionFlag && rebateMethodFlag && thresholdValueFlag;

            if(!allFlag || allTrueFlag){
            }else {
                throw new ELSBootException("已设置部分返利门槛，请按需完善或清空");
            }

            // payType is allowed only when the threshold type is MONEY_RETURN, even on an
            // otherwise empty row.
            if(!CalculationRebateTypeEnum.MONEY_RETURN.getValue().equals(threshold.getRebateType()) &&
                    !StringUtils.isEmpty(threshold.getPayType())){
                throw new ELSBootException("门槛类型为回款才可设置门槛付款方式");
            }
        }
        // Every item needs a settlement cycle, a progressive approach, a pricing basis, a
        // condition and a ladder that parses. Unlike checkRule, this loop does not examine the
        // ladder's contents.
        for(PurchaseRebateRuleItem ruleDetail : detailList) {
            String rebateSettlementCycle = ruleDetail.getRebateSettlementCycle();
            if(StringUtils.isEmpty(rebateSettlementCycle)){
                throw new ELSBootException("返利结算周期必填");
            }
            String progressiveApproach = ruleDetail.getProgressiveApproach();
            if(StringUtils.isEmpty(progressiveApproach)){
                throw new ELSBootException("累进方式 必填");
            }
            String pricingBasis = ruleDetail.getPricingBasis();
            if(StringUtils.isEmpty(pricingBasis)){
                throw new ELSBootException("计价基础 必填");
            }
            String rebateCondition = ruleDetail.getRebateCondition();
            if(StringUtils.isEmpty(rebateCondition)){
                throw new ELSBootException("返利条件 必填");
            }
            String rebateLadder = ruleDetail.getRebateLadder();
            if(StringUtils.isEmpty(rebateLadder)){
                throw new ELSBootException("返利阶梯 必填");
            }
            try{
                JSON.parseArray(rebateLadder, CalculationSheetLadderVO.class);
            }catch (Exception e){
                throw new ELSBootException("返利阶梯 输入不正确");
            }
        }
//        追加返利规则
        for (PurchaseRebateRuleSupplement supplement:supplementList){
            // A supplement passes when all six fields are set, when the product is empty, or when
            // the other five are all empty; anything else is refused. For example, product and
            // ladder set with a null value is refused, while a row with no product passes whatever
            // else it holds. The ladder is then parsed in every case.
            String rebateProduct = supplement.getRebateProduct();
            String rebateCondition = supplement.getRebateCondition();
            String rebateMethod = supplement.getRebateMethod();
            BigDecimal thresholdValue = supplement.getThresholdValue();
            String rebateLadder = supplement.getRebateLadder();
            String progressiveApproach = supplement.getProgressiveApproach();

            boolean rebateProductFlag = StringUtils.isEmpty(rebateProduct);
            boolean rebateConditionFlag = StringUtils.isEmpty(rebateCondition);
            boolean rebateMethodFlag = StringUtils.isEmpty( rebateMethod);
            boolean rebateLadderFlag = StringUtils.isEmpty(rebateLadder);
            boolean progressiveApproachFlag = StringUtils.isEmpty(progressiveApproach);
            boolean thresholdValueFlag  = (thresholdValue == null);

            boolean allFlag =  rebateProductFlag || rebateConditionFlag
                    || rebateMethodFlag || rebateLadderFlag || progressiveApproachFlag || thresholdValueFlag;

            boolean allTrueFlag =  rebateProductFlag
                    || (rebateConditionFlag
                        && rebateMethodFlag
                        && rebateLadderFlag
                        && progressiveApproachFlag && thresholdValueFlag);

            if(!allFlag || allTrueFlag){
            }else {
                throw new ELSBootException("已设置部分追加返利规则，请按需完善或清空");
            }
            try{
                JSON.parseArray(rebateLadder, CalculationSheetLadderVO.class);
            }catch (Exception e){
                throw new ELSBootException("追加返利阶梯 输入不正确");
            }

        }
        // Each of these sets collects one key per item, one for pricing-basis duplicates and one
        // for progressive-approach duplicates. Rows with repeatRebateAllowed "1" are skipped and
        // never enter any set.
        Set<ItemVO> pricingBasiSet = new HashSet<>();
        Set<ItemVO> pogressiveApproachSet = new HashSet<>();
//        产品唯一性校验
        for (PurchaseRebateRuleItem rebateRuleItem : ruleItemList) {
            String repeatRebateAllowed = rebateRuleItem.getRepeatRebateAllowed();
            if("1".equals(repeatRebateAllowed)){
                continue;
            }
            //            计价基础唯一性校验
            checkPricingBasis(rebateProductMap, pricingBasiSet, rebateRuleItem);
            checkProgressiveApproach(rebateProductMap, pogressiveApproachSet, rebateRuleItem);
            String rebateProduct = rebateRuleItem.getRebateProduct();
            // Each product is paired with each source restriction, and an empty restriction
            // becomes "" and still forms a pair. For example, row 1 with products "A,B" and no
            // restriction gives {A,""} and {B,""}. Row 2 with product B and no restriction repeats
            // {B,""}, so the error names B's material and row 2's item number.
            List<String> rebateProducts = Lists.newArrayList(rebateProduct.split(","));
            String sourceRestriction = StringUtils.defaultString(rebateRuleItem.getSourceRestriction());
            List<String> sourceRestrictions = Lists.newArrayList(sourceRestriction.split(","));
            for (String restriction : sourceRestrictions) {
                for (String product : rebateProducts) {
                    Set<String> set = new HashSet<>();
                    set.add(product);
                    set.add(restriction);
                    boolean add = setAll.add(set);
                    if (!add) {
                        String productName = rebateProductMap.get(product);
                        throw new ELSBootException("商品 " + productName + " " + "已在第" + rebateRuleItem.getItemNumber() + "行设置返利规则");
                    }
                }
            }
        }
    }

    /**
     * Builds a key from the condition, the pricing basis and the product, source-restriction and
     * store-restriction lists. Each list is turned into a set, so order and repeats within it are
     * dropped. The item is refused when an equal key, by ItemVO's own equality, is already in
     * itemVOSet. The loop in the else branch throws on its first product, so the message names one
     * product of the row. rebateProduct must not be null.
     */
    private void checkPricingBasis(Map<String, String> rebateProductMap, Set<ItemVO> itemVOSet, PurchaseRebateRuleItem rebateRuleItem) {
        ItemVO itemVO = new ItemVO();
        String rebateCondition = rebateRuleItem.getRebateCondition();
        if (!StringUtils.isEmpty(rebateCondition)) {
            itemVO.setRebateCondition(rebateCondition);
        }
        String pricingBasis = rebateRuleItem.getPricingBasis();
        if (!StringUtils.isEmpty(pricingBasis)) {
            itemVO.setPricingBasis(pricingBasis);
        }

        String sourceRestriction = rebateRuleItem.getSourceRestriction();
        String storeRestriction = rebateRuleItem.getStoreRestriction();
        String rebateProduct = rebateRuleItem.getRebateProduct();
        Set<String> rebateProducts = Sets.newHashSet(rebateProduct.split(","));
        itemVO.setRebateProducts(rebateProducts);
        if(!StringUtils.isEmpty(sourceRestriction)){
            Set<String> sourceRestrictions = Sets.newHashSet(sourceRestriction.split(","));
            itemVO.setSourceRestrictions(sourceRestrictions);
        }
        if(!StringUtils.isEmpty(storeRestriction)){
            Set<String> storeRestrictions = Sets.newHashSet(storeRestriction.split(","));
            itemVO.setStoreRestrictions(storeRestrictions);
        }

        if(!itemVOSet.contains(itemVO)){
            itemVOSet.add(itemVO);
        }else {
            for (String product : rebateProducts) {
                String productName = rebateProductMap.get(product);
                throw new ELSBootException("商品 " + productName + " " + "已在第" + rebateRuleItem.getItemNumber() + "行设置计价基础");
            }
        }
    }

    /**
     * Uses the same key as checkPricingBasis, with the progressive approach in place of the
     * pricing basis. Keys are kept in their own set, so the two checks do not collide.
     */
    private void checkProgressiveApproach(Map<String, String> rebateProductMap, Set<ItemVO> itemVOSet, PurchaseRebateRuleItem rebateRuleItem) {
        ItemVO itemVO = new ItemVO();
        String rebateCondition = rebateRuleItem.getRebateCondition();
        if (!StringUtils.isEmpty(rebateCondition)) {
            itemVO.setRebateCondition(rebateCondition);
        }
        String progressiveApproach = rebateRuleItem.getProgressiveApproach();
        if (!StringUtils.isEmpty(progressiveApproach)) {
            itemVO.setProgressiveApproach(progressiveApproach);
        }

        String sourceRestriction = rebateRuleItem.getSourceRestriction();
        String storeRestriction = rebateRuleItem.getStoreRestriction();
        String rebateProduct = rebateRuleItem.getRebateProduct();
        Set<String> rebateProducts = Sets.newHashSet(rebateProduct.split(","));
        itemVO.setRebateProducts(rebateProducts);
        if(!StringUtils.isEmpty(sourceRestriction)){
            Set<String> sourceRestrictions = Sets.newHashSet(sourceRestriction.split(","));
            itemVO.setSourceRestrictions(sourceRestrictions);
        }
        if(!StringUtils.isEmpty(storeRestriction)){
            Set<String> storeRestrictions = Sets.newHashSet(storeRestriction.split(","));
            itemVO.setStoreRestrictions(storeRestrictions);
        }

        if(!itemVOSet.contains(itemVO)){
            itemVOSet.add(itemVO);
        }else {
            for (String product : rebateProducts) {
                String productName = rebateProductMap.get(product);
                throw new ELSBootException("商品 " + productName + " " + "已在第" + rebateRuleItem.getItemNumber() + "行设置累进方式");
            }
        }
    }



    /**
     * Duplicates a rule as a new record. The head and all child rows are loaded and their ids
     * cleared. The head's contract number, rebate type, audit fields, invalid status and create
     * and update stamps are reset before saveMain runs. saveMain then validates, issues a new rule
     * number, sets NEW and rewrites each child's headId and item number, so the copies point at
     * the new head.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void copyData(String id) {
        PurchaseRebateRule rebateRule = purchaseRebateRuleMapper.selectById(id);
        // 清空主键及业务字段，作为新单据保存
        rebateRule.setId(null);
        rebateRule.setRebateContractNumber(null);
        rebateRule.setInvalidStatus(null);
        rebateRule.setRebateType(null);
        rebateRule.setAudit(null);
        rebateRule.setAuditStatus("");
        rebateRule.setInvalidStatus(null);
        rebateRule.setCreateBy(null);
        rebateRule.setCreateTime(null);
        rebateRule.setCreateById(null);
        rebateRule.setUpdateBy(null);
        rebateRule.setUpdateTime(null);
        rebateRule.setUpdateById(null);

        PurchaseRebateRuleVO purchaseRebateRuleVO = new PurchaseRebateRuleVO();
        List<PurchaseRebateRuleItem> ruleItems = purchaseRebateRuleItemMapper.selectByMainId(id);
        for(PurchaseRebateRuleItem ruleItem : ruleItems){
            ruleItem.setId(null);
        }

        List<PurchaseRebateRuleThreshold> thresholds = purchaseRebateRuleThresholdService.selectByMainId(id);
        for (PurchaseRebateRuleThreshold threshold : thresholds) {
            threshold.setId(null);
        }

        List<PurchaseRebateRuleSupplement> supplements = purchaseRebateRuleSupplementService.selectByMainId(id);
        for (PurchaseRebateRuleSupplement supplement : supplements) {
            supplement.setId(null);
        }



        purchaseRebateRuleVO.setRebateRuleItems(ruleItems);

        purchaseRebateRuleVO.setRebateRuleThresholds(thresholds);

        purchaseRebateRuleVO.setRebateRuleSupplements(supplements);

        saveMain(rebateRule, purchaseRebateRuleVO);
    }

    /**
     * Returns the head as a JSON object with dictionary text added. The head is copied into a VO
     * and wrapped in a Result so that DictAspect.parseDictText can process it. The cast relies on
     * that call leaving a JSONObject as the result. Child lists are not loaded here.
     */
    @Override
    public JSONObject getDataById(String id) {
        PurchaseRebateRule purchaseRebateRule = getById(id);
        PurchaseRebateRuleVO headVO = BeanUtil.copyProperties(purchaseRebateRule,PurchaseRebateRuleVO.class);
        Result<?> result = Result.ok(headVO);
        DictAspect dictAspect = (DictAspect)SpringContextUtils.getBean("dictAspect");
        dictAspect.parseDictText(result);
        return (JSONObject)result.getResult();
    }

    /**
     * 汇总明细行的返利商品，并查询商品id与名称的对应关系
     */
    private Map<String, String> handleProductInfo(List<PurchaseRebateRuleItem> ruleItemList, Set<String> rebateProductSet) {
        // A null or empty item list returns an empty map without an RPC call. Ids that the
        // material service does not return are absent from the map. Each item's rebateProduct must
        // be non-null for split.
        Map<String, String> rebateProductMap = new HashMap<>();
        if (CollectionUtils.isEmpty(ruleItemList)) {
            return rebateProductMap;
        }

        for (PurchaseRebateRuleItem rebateRuleItem : ruleItemList) {
            String rebateProduct = rebateRuleItem.getRebateProduct();
            List<String> rebateProducts = Lists.newArrayList(rebateProduct.split(","));
            rebateProductSet.addAll(rebateProducts);
        }

        List<PurchaseMaterialHeadDTO> purchaseMaterialHeadDTOList = purchaseMaterialHeadLocalRpcService.listByIds(new ArrayList<>(rebateProductSet));

        for (PurchaseMaterialHeadDTO purchaseMaterialHeadDTO : purchaseMaterialHeadDTOList) {
            rebateProductMap.put(purchaseMaterialHeadDTO.getId(), purchaseMaterialHeadDTO.getMaterialName());
        }
        return rebateProductMap;
    }



    /**
     * Cancels both sides. The purchase head and its linked sale rule both get CANCEL and
     * invalidStatus "1", then the supplier account is notified with the action cancel. The sale
     * rule is found through relationId, so it must exist.
     */
    @Override
    public void cancellation(String id) {
        // 作废采购返利规则
        PurchaseRebateRule purchaseRebateRule = purchaseRebateRuleMapper.selectById(id);
        purchaseRebateRule.setRuleStatus(RuleStatusEnum.CANCEL.getValue());
        purchaseRebateRule.setInvalidStatus("1");
        purchaseRebateRuleMapper.updateById(purchaseRebateRule);

        // 关联销售返利规则id
        SaleRebateRule saleRebateRule = saleRebateRuleMapper.selectById(purchaseRebateRule.getRelationId());
        saleRebateRule.setRuleStatus(RuleStatusEnum.CANCEL.getValue());
        saleRebateRule.setInvalidStatus("1");
        saleRebateRuleMapper.updateById(saleRebateRule);

        super.sendMessage(purchaseRebateRule.getElsAccount(), "purchaseRebateRule", "cancel", purchaseRebateRule.getId(), "rebateRuleBusDataServiceImpl",
                Arrays.asList(purchaseRebateRule.getToElsAccount()));
    }

    /**
     * 定时器调用方法, 更新返利规则有效状态
     */
    @Override
    public void updateInvalidStatus() {
        // Collects ids from the rows that selectRuleList returns. A rule joins invalidIds once the
        // current time is past its redemption period, and joins effectIds once it is past its
        // begin date, so one rule can be in both sets. Each set is applied to the purchase and
        // sale mappers with the same ids.
        List<PurchaseRebateRule> list = baseMapper.selectRuleList();
        Set<String> invalidIds = new HashSet<>();
        Set<String> effectIds = new HashSet<>();
        for (PurchaseRebateRule purchaseRebateRule : list) {
            // 兑换期限
            Date rebateRedemptionPeriod = purchaseRebateRule.getRebateRedemptionPeriod();
            handleStatus(invalidIds, purchaseRebateRule, rebateRedemptionPeriod);
            // 开始时间
            Date beginDate = purchaseRebateRule.getBeginDate();
            handleStatus(effectIds, purchaseRebateRule, beginDate);
        }

        // Expiry runs before activation. Each updateRuleStatus call gets the id set and a status
        // pair, here EFFECT and then CONFIRMED, each paired with EXPIRED. The purchase side is
        // updated before the sale side, followed by the invalid-status update on both.
        if (!CollectionUtils.isEmpty(invalidIds)) {
            baseMapper.updateRuleStatus(invalidIds, RuleStatusEnum.EFFECT.getValue(), RuleStatusEnum.EXPIRED.getValue());
            saleRebateRuleMapper.updateRuleStatus(invalidIds, RuleStatusEnum.EFFECT.getValue(), RuleStatusEnum.EXPIRED.getValue());

            baseMapper.updateRuleStatus(invalidIds, RuleStatusEnum.CONFIRMED.getValue(), RuleStatusEnum.EXPIRED.getValue());
            saleRebateRuleMapper.updateRuleStatus(invalidIds, RuleStatusEnum.CONFIRMED.getValue(), RuleStatusEnum.EXPIRED.getValue());

            baseMapper.updateRuleInvalidStatus(invalidIds);
            saleRebateRuleMapper.updateRuleInvalidStatus(invalidIds);
        }

        // Rules past their begin date get the CONFIRMED and EFFECT pair on both sides.
        if (!CollectionUtils.isEmpty(effectIds)) {
            baseMapper.updateRuleStatus(effectIds, RuleStatusEnum.CONFIRMED.getValue(), RuleStatusEnum.EFFECT.getValue());
            saleRebateRuleMapper.updateRuleStatus(effectIds, RuleStatusEnum.CONFIRMED.getValue(), RuleStatusEnum.EFFECT.getValue());
        }
    }

    /**
     * Adds the rule's id to the given set when the current time is strictly after date; a null
     * date never adds anything. The method serves both the expiry check and the start-date check.
     */
    private void handleStatus(Set<String> invalidIds, PurchaseRebateRule purchaseRebateRule, Date date) {
        // 超过期限
        if (date != null) {
            boolean result = new Date().after(date);
            if (result) {
                String ruleId = purchaseRebateRule.getId();
                invalidIds.add(ruleId);
            }
        }
    }

    /**
     * Notifies the supplier account that a rule was published. The confirm and refuse links are
     * built from the configured service.address, the sale rule id and a token from
     * JwtUtil.getOutToken. The token is issued for the supplier sub-account returned by the
     * account RPC. The links are placed on the sale rule's fbk7 and fbk8, and the message is then
     * sent with the purchase account as sender.
     */
    private void sendMessage(PurchaseRebateRule purchaseRebateRule, SaleRebateRule saleRebateRule) {
        //获取接口所需参数
        String url = "id=" + saleRebateRule.getId() + "&toElsAccount" + saleRebateRule.getToElsAccount();
        String serviceAddress = (String) staticConfig.getConfig().get("service.address");
        ElsSubAccountDTO elsSubAccount = invokeAccountRpcService.getAccount(purchaseRebateRule.getToElsAccount(), "1001");
        //获取用户token
        String token = JwtUtil.getOutToken(elsSubAccount.getElsAccount() + "_" + elsSubAccount.getSubAccount(), elsSubAccount.getPassword());
        saleRebateRule.setFbk7(serviceAddress + "/els/finance/saleRebateRule/emailConfirmOrRefuesd?token=" + token + "&operation=confirm&id=" + saleRebateRule.getId());
        saleRebateRule.setFbk8(serviceAddress + "/els/finance/saleRebateRule/emailConfirmOrRefuesd?token=" + token + "&operation=refused&id=" + saleRebateRule.getId());
        super.sendMessage(purchaseRebateRule.getElsAccount(), "purchaseRebateRule", "publish", purchaseRebateRule.getId(), "rebateRuleBusDataServiceImpl",
                Arrays.asList(purchaseRebateRule.getToElsAccount()));
    }


    /**
     * Sends the head object alone to the ERP interface pushPurchaseRebateRule for the current
     * tenant.
     */
    private void pushDataToErp(PurchaseRebateRule purchaseRebateRule) {
        String elsAccount = TenantContext.getTenant();
        interfaceUtil.callInterface(elsAccount, "pushPurchaseRebateRule", purchaseRebateRule);
    }


    /**
     * Numbers items "1", "2", and so on in list order, sets the head id and inserts them in one
     * batch through insertBatchSomeColumn. Null or empty input inserts nothing.
     */
    private void insertRebateRuleItems(PurchaseRebateRule purchaseRebateRule, List<PurchaseRebateRuleItem> purchaseRebateRuleItemList) {
        if (CollectionUtil.isEmpty(purchaseRebateRuleItemList)) {
            return;
        }

        int itemNumber = 1;
        for (PurchaseRebateRuleItem entity : purchaseRebateRuleItemList) {
            SysUtil.setSysParam(entity, purchaseRebateRule);
            entity.setHeadId(purchaseRebateRule.getId());
            entity.setItemNumber(String.valueOf(itemNumber));
            itemNumber++;
        }

        if (!purchaseRebateRuleItemList.isEmpty()) {
            // 使用扩展的insertBatchSomeColumn方法批量插入，需注意字段非空等校验
            purchaseRebateRuleItemMapper.insertBatchSomeColumn(purchaseRebateRuleItemList);
        }
    }


    /**
     * Rebuilds every child of a sale rule from the purchase VO. The sale items, attachments,
     * thresholds and supplements for that sale id are deleted first, so republishing never leaves
     * old rows, then each list is copied in. Each copy gets a null id, the sale head's
     * already-swapped accounts, the sale head id, and a relationId set to the id of the purchase
     * child it came from.
     */
    public void handleDetail(SaleRebateRule saleRebateRule, PurchaseRebateRuleVO purchaseRebateRuleVO) {
        String id = saleRebateRule.getId();
        saleRebateRuleItemMapper.deleteByMainId(id);
        invokeBaseRpcService.deleteSaleAttachmentByMainId(id);
        saleRebateRuleThresholdMapper.deleteByMainId(id);
        saleRebateRuleSupplementMapper.deleteByMainId(id);

        // 保存返利规则明细项
        handleSaleRebateRuleItem(saleRebateRule, purchaseRebateRuleVO.getRebateRuleItems());
        // 保存返利规则关联附件
        handleSaleAttachmentDetail(saleRebateRule, purchaseRebateRuleVO.getAttachments());
        //保存返利门槛明细项
        handleSaleRebateRuleThreshold(saleRebateRule, purchaseRebateRuleVO.getRebateRuleThresholds());
        //保存追加返利明细项
        handleSaleRebateRuleSupplement(saleRebateRule, purchaseRebateRuleVO.getRebateRuleSupplements());
    }

    /**
     * Supplements are copied field by field by name. Clearing the copy's id makes the insert
     * create a new row, and empty input writes nothing.
     */
    private void handleSaleRebateRuleSupplement(SaleRebateRule saleRebateRule, List<PurchaseRebateRuleSupplement> purchaseRebateRuleSupplementList) {
        if (CollectionUtils.isEmpty(purchaseRebateRuleSupplementList)) {
            return;
        }
        List<SaleRebateRuleSupplement> saleRebateSupplementList = new ArrayList<>();
        for (PurchaseRebateRuleSupplement purchaseRebateRuleSupplement : purchaseRebateRuleSupplementList) {
            SaleRebateRuleSupplement saleRebateRuleSupplement = new SaleRebateRuleSupplement();
            BeanUtils.copyProperties(purchaseRebateRuleSupplement, saleRebateRuleSupplement);
            saleRebateRuleSupplement.setId(null);
            saleRebateRuleSupplement.setElsAccount(saleRebateRule.getElsAccount());
            saleRebateRuleSupplement.setToElsAccount(saleRebateRule.getToElsAccount());
            saleRebateRuleSupplement.setBusAccount(saleRebateRule.getBusAccount());
            saleRebateRuleSupplement.setHeadId(saleRebateRule.getId());
            saleRebateRuleSupplement.setRelationId(purchaseRebateRuleSupplement.getId());
            saleRebateSupplementList.add(saleRebateRuleSupplement);
        }
        saleRebateRuleSupplementMapper.insertBatchSomeColumn(saleRebateSupplementList);

    }

    /**
     * Thresholds are copied the same way as supplements, with a cleared id, the sale head's
     * accounts and a link back to the purchase threshold.
     */
    private void handleSaleRebateRuleThreshold(SaleRebateRule saleRebateRule, List<PurchaseRebateRuleThreshold> purchaseRebateRuleThresholdList) {
        if (CollectionUtils.isEmpty(purchaseRebateRuleThresholdList)) {
            return;
        }
        List<SaleRebateRuleThreshold> saleRebateRuleThresholdList = new ArrayList<>();
        for (PurchaseRebateRuleThreshold purchaseRebateRuleThreshold : purchaseRebateRuleThresholdList) {
            SaleRebateRuleThreshold saleRebateRuleThreshold = new SaleRebateRuleThreshold();
            BeanUtils.copyProperties(purchaseRebateRuleThreshold, saleRebateRuleThreshold);
            saleRebateRuleThreshold.setId(null);
            saleRebateRuleThreshold.setElsAccount(saleRebateRule.getElsAccount());
            saleRebateRuleThreshold.setToElsAccount(saleRebateRule.getToElsAccount());
            saleRebateRuleThreshold.setBusAccount(saleRebateRule.getBusAccount());
            saleRebateRuleThreshold.setHeadId(saleRebateRule.getId());
            saleRebateRuleThreshold.setRelationId(purchaseRebateRuleThreshold.getId());
            saleRebateRuleThresholdList.add(saleRebateRuleThreshold);
        }
        saleRebateRuleThresholdMapper.insertBatchSomeColumn(saleRebateRuleThresholdList);
    }


    /**
     * Items are copied the same way, so each sale item points at its sale head and at the purchase
     * item it came from.
     */
    private void handleSaleRebateRuleItem(SaleRebateRule saleRebateRule, List<PurchaseRebateRuleItem> purchaseRebateRuleItemList) {
        if (CollectionUtils.isEmpty(purchaseRebateRuleItemList)) {
            return;
        }
        List<SaleRebateRuleItem> saleRebateRuleItemList = new ArrayList<>();
        for (PurchaseRebateRuleItem purchaseRebateRuleItem : purchaseRebateRuleItemList) {
            SaleRebateRuleItem saleRebateRuleItem = new SaleRebateRuleItem();
            BeanUtils.copyProperties(purchaseRebateRuleItem, saleRebateRuleItem);
            saleRebateRuleItem.setId(null);
            saleRebateRuleItem.setElsAccount(saleRebateRule.getElsAccount());
            saleRebateRuleItem.setToElsAccount(saleRebateRule.getToElsAccount());
            saleRebateRuleItem.setBusAccount(saleRebateRule.getBusAccount());
            saleRebateRuleItem.setHeadId(saleRebateRule.getId());
            saleRebateRuleItem.setRelationId(purchaseRebateRuleItem.getId());
            saleRebateRuleItemList.add(saleRebateRuleItem);
        }
        saleRebateRuleItemMapper.insertBatchSomeColumn(saleRebateRuleItemList);
    }

    /**
     * Marks each purchase attachment in the VO with sendStatus "1" before copying it, so the flag
     * lands on the caller's objects. The sale copies take the sale account and head id, link back
     * via relationId, carry DEL_FLAG_0 and are inserted through the base RPC. Unlike the other
     * child copies, attachments get no toElsAccount.
     */
    private void handleSaleAttachmentDetail(SaleRebateRule saleRebateRule, List<PurchaseAttachmentDTO> attachments) {
        if (CollectionUtils.isEmpty(attachments)) {
            return;
        }

        List<SaleAttachmentDTO> saleAttachments = new ArrayList<>();

        for (PurchaseAttachmentDTO purchaseAttachment : attachments) {
            purchaseAttachment.setSendStatus("1");
            SaleAttachmentDTO saleAttachment = new SaleAttachmentDTO();
            BeanUtils.copyProperties(purchaseAttachment, saleAttachment);
            saleAttachment.setId(null);
            saleAttachment.setElsAccount(saleRebateRule.getElsAccount());
            saleAttachment.setHeadId(saleRebateRule.getId());
            saleAttachment.setRelationId(purchaseAttachment.getId());
            saleAttachment.setDeleted(CommonConstant.DEL_FLAG_0);
            saleAttachments.add(saleAttachment);
        }

        invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachments);
    }

}
