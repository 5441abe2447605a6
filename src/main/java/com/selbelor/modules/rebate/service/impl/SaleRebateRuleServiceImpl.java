/*
 * Keeps sales-side rebate rules in step with their linked purchase-side rules. Plain add, edit and
 * delete calls go straight to the base mapper. The confirm or refuse path updates the sales rule's
 * status, then copies that status and the reject reason onto the purchase rule found through
 * relationId, then sends a message to the counterparty account. The email entry point looks up the
 * rule by id and sends it through the same path. getDataById returns a rule as
 * dictionary-translated JSON.
 */
package com.selbelor.modules.rebate.service.impl;

import cn.hutool.core.bean.BeanUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.rebate.entity.PurchaseRebateRule;
import com.selbelor.modules.rebate.entity.SaleRebateRule;
import com.selbelor.modules.rebate.enumerate.RuleStatusEnum;
import com.selbelor.modules.rebate.mapper.PurchaseRebateRuleMapper;
import com.selbelor.modules.rebate.mapper.SaleRebateRuleMapper;
import com.selbelor.modules.rebate.service.SaleRebateRuleService;
import com.selbelor.modules.rebate.vo.SaleRebateRuleVO;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @description: 销售返利规则
 */
@Service
public class SaleRebateRuleServiceImpl extends BaseServiceImpl<SaleRebateRuleMapper, SaleRebateRule> implements SaleRebateRuleService {
    /**
     * Used only to read and update the purchase rule linked to a sales rule.
     */
    @Autowired
    private PurchaseRebateRuleMapper purchaseRebateRuleMapper;

    @Override
    public void add(SaleRebateRule saleRebateRule) {
        baseMapper.insert(saleRebateRule);
    }

    @Override
    public void edit(SaleRebateRule saleRebateRule) {
        int count = baseMapper.updateById(saleRebateRule);
        // updateById returns the number of rows changed, so 0 means no row matched this entity.
        // The assertion then throws with the translated "data is out of date, refresh and
        // resubmit" message instead of silently doing nothing.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void confirmOrRefused(SaleRebateRule saleRebateRule, String operation) {
        // Only "confirm" and "refused" change the status. Any other operation keeps the status the
        // caller passed in, but the rule is still saved, synced and messaged.
        if ("confirm".equals(operation)) {
            saleRebateRule.setRuleStatus(RuleStatusEnum.CONFIRMED.getValue());
        } else if ("refused".equals(operation)) {
            saleRebateRule.setRuleStatus(RuleStatusEnum.RENTURNED.getValue());
        }
        // The sales rule is saved first, so the purchase rule below copies the status that was
        // just written.
        this.updateById(saleRebateRule);
        // 同步采购方规则的状态与驳回原因
        PurchaseRebateRule purchaseRebateRule = purchaseRebateRuleMapper.selectById(saleRebateRule.getRelationId());
        // If relationId points to no purchase rule, only the sales side is changed, but the
        // message is still sent.
        if (purchaseRebateRule != null) {
            purchaseRebateRule.setRuleStatus(saleRebateRule.getRuleStatus());
            // The reject reason comes from the caller's sales rule object, so a refusal's reason
            // reaches the purchase side too.
            purchaseRebateRule.setRejectReason(saleRebateRule.getRejectReason());
            purchaseRebateRuleMapper.updateById(purchaseRebateRule);
        }
        sendMessage(saleRebateRule, purchaseRebateRule, operation);
    }

    @Override
    public void emailConfirmOrRefuesd(String id, String operation) {
        LambdaQueryWrapper<SaleRebateRule> lambdaQueryWrapper = new LambdaQueryWrapper();
        lambdaQueryWrapper.eq(SaleRebateRule::getId, id);
        SaleRebateRule saleRebateRule = this.getOne(lambdaQueryWrapper);
        // An unknown id is ignored without error, so a repeated or stale email link does nothing.
        if (saleRebateRule != null) {
            this.confirmOrRefused(saleRebateRule, operation);
        }
    }

    @Override
    public JSONObject getDataById(String id) {
        SaleRebateRule saleRebateRule = getById(id);
        SaleRebateRuleVO headVO = BeanUtil.copyProperties(saleRebateRule, SaleRebateRuleVO.class);
        // The translation service is looked up from the Spring context on each call rather than
        // injected.
        return SpringContextUtils.getBean(DictTranslateService.class).parseJson(headVO, new DictTranslateAspectParam());
    }

    private void sendMessage(SaleRebateRule saleRebateRule, PurchaseRebateRule purchaseRebateRule, String operation) {
        // The message goes from the rule's busAccount to its toElsAccount, typed as
        // "saleRebateRule" with the operation and rule id, and names the bean
        // "rebateRuleBusDataServiceImpl".
        super.sendMessage(saleRebateRule.getBusAccount(), "saleRebateRule", operation,
                saleRebateRule.getId(), "rebateRuleBusDataServiceImpl", Arrays.asList(saleRebateRule.getToElsAccount()));
    }
}
