/*
 * Keeps rebate progress records in step with rebate rules and turns chosen progress records into
 * calculation sheets. saveMain walks every effective or expired rule, replaces that rule's
 * progress header by rule number, fills in template data and a settlement-cycle end date, and
 * hands the header plus the rule's thresholds, items and supplements to the process service for
 * calculation before saving the result. createCalculationSheet goes the other way: it follows each
 * progress record's businessId and its child rows' businessIds back to the rule data and saves
 * copies as a calculation sheet. queryCardPageList pages progress records and swaps in fuller card
 * rows in page order.
 */
package com.selbelor.modules.rebate.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheet;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetRuleDetail;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetRuleSupplement;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetRuleThreshold;
import com.selbelor.modules.rebate.entity.PurchaseRebateProgress;
import com.selbelor.modules.rebate.entity.PurchaseRebateProgressRuleDetail;
import com.selbelor.modules.rebate.entity.PurchaseRebateProgressSupplement;
import com.selbelor.modules.rebate.entity.PurchaseRebateProgressThreshold;
import com.selbelor.modules.rebate.entity.PurchaseRebateRule;
import com.selbelor.modules.rebate.entity.PurchaseRebateRuleItem;
import com.selbelor.modules.rebate.entity.PurchaseRebateRuleSupplement;
import com.selbelor.modules.rebate.entity.PurchaseRebateRuleThreshold;
import com.selbelor.modules.rebate.enumerate.RebateRuleSettlementCycleEnum;
import com.selbelor.modules.rebate.enumerate.RuleStatusEnum;
import com.selbelor.modules.rebate.mapper.PurchaseRebateProgressMapper;
import com.selbelor.modules.rebate.service.PurchaseRebateCalculationSheetService;
import com.selbelor.modules.rebate.service.PurchaseRebateProgressRuleDetailService;
import com.selbelor.modules.rebate.service.PurchaseRebateProgressService;
import com.selbelor.modules.rebate.service.PurchaseRebateProgressSupplementService;
import com.selbelor.modules.rebate.service.PurchaseRebateProgressThresholdService;
import com.selbelor.modules.rebate.service.PurchaseRebateRuleItemService;
import com.selbelor.modules.rebate.service.PurchaseRebateRuleService;
import com.selbelor.modules.rebate.service.PurchaseRebateRuleSupplementService;
import com.selbelor.modules.rebate.service.PurchaseRebateRuleThresholdService;
import com.selbelor.modules.rebate.utils.DateUtils;
import com.selbelor.modules.rebate.vo.PurchaseRebateCalculationSheetVO;
import com.selbelor.modules.rebate.vo.PurchaseRebateProcessItemVO;
import com.selbelor.modules.rebate.vo.PurchaseRebateProcessVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 采购管理_返利规则单进度跟踪表
 */
@Service
public class PurchaseRebateProgressServiceImpl extends BaseServiceImpl<PurchaseRebateProgressMapper, PurchaseRebateProgress> implements PurchaseRebateProgressService {
    @Autowired
    private PurchaseRebateProgressThresholdService purchaseRebateProgressThresholdService;
    @Autowired
    private PurchaseRebateProgressRuleDetailService purchaseRebateProgressRuleDetailService;
    @Autowired
    private PurchaseRebateProgressSupplementService purchaseRebateProgressSupplementService;
    @Autowired
    private PurchaseRebateRuleService purchaseRebateRuleService;
    @Autowired
    private PurchaseRebateRuleItemService purchaseRebateRuleItemService;
    @Autowired
    private PurchaseRebateRuleThresholdService purchaseRebateRuleThresholdService;
    @Autowired
    private PurchaseRebateRuleSupplementService purchaseRebateRuleSupplementService;
    /**
     * Performs the actual rebate calculation for each progress header built in saveMain.
     */
    @Autowired
    private PurchaseRebateProcessService purchaseRebateProcessService;
    @Autowired
    private PurchaseRebateCalculationSheetService purchaseRebateCalculationSheetService;
    @Autowired
    private PurchaseRebateProgressMapper purchaseRebateProgressMapper;

    /**
     * Runs in one transaction, so a runtime exception on any rule rolls back the rebuild of every
     * rule in this call; checked exceptions do not trigger the rollback.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain() {
        // 查询已过期和生效中的数据
        LambdaQueryWrapper<PurchaseRebateRule> queryWrapper = new LambdaQueryWrapper<>();
        // The or() makes the filter ruleStatus = EXPIRED OR ruleStatus = EFFECT; rules in any
        // other status get no progress record from this run.
        queryWrapper
                .eq(PurchaseRebateRule::getRuleStatus, RuleStatusEnum.EXPIRED.getValue())
                .or()
                .eq(PurchaseRebateRule::getRuleStatus, RuleStatusEnum.EFFECT.getValue());
        List<PurchaseRebateRule> list = purchaseRebateRuleService.list(queryWrapper);
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        for (PurchaseRebateRule rebateRule : list) {
            String id = rebateRule.getId();
            // 根据主ID查询规则单阶梯、返利明细、补充条款
            List<PurchaseRebateRuleThreshold> thresholdList = purchaseRebateRuleThresholdService.selectByMainId(id);
            List<PurchaseRebateRuleItem> ruleItemList = purchaseRebateRuleItemService.selectByMainId(id);
            List<PurchaseRebateRuleSupplement> supplements = purchaseRebateRuleSupplementService.selectByMainId(id);

            // 转换为进度表
            PurchaseRebateProgress progress = new PurchaseRebateProgress();
            // The header starts as a copy of the rule's matching properties; the id is cleared so
            // that insert creates a new row instead of reusing the rule's id.
            BeanUtils.copyProperties(rebateRule, progress);
            progress.setId(null);
            // 设置进度表单据模板信息
            TemplateRpcService templateRpcService = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class);
            List<TemplateHeadDTO> template = templateRpcService.getDefaultTemplateByType("rebateProgress");
            if (!CollectionUtils.isEmpty(template)) {
                Optional<TemplateHeadDTO> optional = template.stream().findFirst();
                if (optional.isPresent()) {
                    TemplateHeadDTO templateHeadDTO = optional.get();
                    progress.setTemplateAccount(templateHeadDTO.getElsAccount());
                    progress.setTemplateNumber(templateHeadDTO.getTemplateNumber());
                    progress.setTemplateVersion(templateHeadDTO.getTemplateVersion());
                    progress.setTemplateName(templateHeadDTO.getTemplateName());
                }
            }
            // 设置相关字段
            progress.setCreateBy(null);
            progress.setCreateTime(null);
            progress.setCreateById(null);
            progress.setUpdateBy(null);
            progress.setUpdateTime(null);
            progress.setUpdateById(null);
            // businessId links the progress record back to its rule; handleRule later reads it to
            // find the rule when building a calculation sheet.
            progress.setBusinessId(rebateRule.getId());

            // 查询该规则单对应的进度表是否存在
            LambdaQueryWrapper<PurchaseRebateProgress> progressQueryWrapper = new LambdaQueryWrapper<>();
            progressQueryWrapper.eq(PurchaseRebateProgress::getRuleNumber, rebateRule.getRuleNumber());
            // Matching is by rule number, not by rule id; selectOne expects at most one progress
            // row per rule number.
            PurchaseRebateProgress oldProgress = baseMapper.selectOne(progressQueryWrapper);

            if (oldProgress != null) {
                // 删除旧数据
                baseMapper.deleteById(oldProgress);
                purchaseRebateProgressThresholdService.deleteByMainId(oldProgress.getId());
                purchaseRebateProgressRuleDetailService.deleteByMainId(oldProgress.getId());
                purchaseRebateProgressSupplementService.deleteByMainId(oldProgress.getId());
            }

            // Inserting before the calculation gives the header its generated id, which updateById
            // at the end needs to find the row again.
            baseMapper.insert(progress);
            // 按结算周期调整结束时间
            if (!CollectionUtils.isEmpty(ruleItemList)) {
                // Only the first rule item's settlement cycle decides the end date, even when a
                // rule has several items.
                Optional<PurchaseRebateRuleItem> optional = ruleItemList.stream().findFirst();
                if (optional.isPresent()) {
                    PurchaseRebateRuleItem ruleItem = optional.get();
                    String rebateSettlementCycle = ruleItem.getRebateSettlementCycle();
                    // 处理计算表的计算周期：若结算方式为随机结算，处理为null；若结算方式为其他，重新计算计算表的结束时间
                    Date endDate = handleCalculationSheetEndDate(rebateSettlementCycle, progress.getEndDate());
                    // A null result, for a random cycle or an unknown cycle value, leaves the end
                    // date copied from the rule unchanged.
                    if (endDate != null) {
                        progress.setEndDate(endDate);
                    }

                }
            }

            PurchaseRebateProcessVO vo = new PurchaseRebateProcessVO();
            vo.setThresholdList(thresholdList);
            vo.setRuleItemList(ruleItemList);
            vo.setSupplementList(supplements);
            // 执行计算
            purchaseRebateProcessService.calculateAll(progress, vo);

            // 更新进度表
            updateById(progress);
        }
    }

    /**
     * Returns the end date for the settlement cycle or null. RANDOM returns null at once; MONTH,
     * QUARTER, HALF_YEAR and YEAR each pass endDate to the matching DateUtils method; any other
     * value, including null, falls through all branches and also returns null. For example, a
     * cycle equal to QUARTER's value returns DateUtils.getQuarter(endDate).
     */
    protected Date handleCalculationSheetEndDate(String rebateSettlementCycle, Date endDate) {
        Date calculationSheetEndDate = null;
        if (RebateRuleSettlementCycleEnum.RANDOM.getValue().equals(rebateSettlementCycle)) {
            return null;
        }
        if (RebateRuleSettlementCycleEnum.MONTH.getValue().equals(rebateSettlementCycle)) {
            // 月
            calculationSheetEndDate = DateUtils.getMonth(endDate);
        } else if (RebateRuleSettlementCycleEnum.QUARTER.getValue().equals(rebateSettlementCycle)) {
            // 季度
            calculationSheetEndDate = DateUtils.getQuarter(endDate);
        } else if (RebateRuleSettlementCycleEnum.HALF_YEAR.getValue().equals(rebateSettlementCycle)) {
            // 半年
            calculationSheetEndDate = DateUtils.getHalfYear(endDate);
        } else if (RebateRuleSettlementCycleEnum.YEAR.getValue().equals(rebateSettlementCycle)) {
            // 年
            calculationSheetEndDate = DateUtils.getYear(endDate);
        }
        return calculationSheetEndDate;
    }

    /**
     * One transaction covers all ids, so a runtime failure on any progress record rolls back the
     * sheets already saved for earlier ids in the same call.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public Result<?> createCalculationSheet(PurchaseRebateProgress progress) {
        String ids = progress.getIds();
        // The list is empty only when ids consists of commas alone, such as ",", because split
        // drops trailing empty strings; an empty ids value gives one empty-string id and passes
        // this check.
        List<String> idList = Arrays.asList(ids.split(","));
        if (CollectionUtils.isEmpty(idList)) {
            throw new RuntimeException(I18nUtil.translate("i18n_alert_IdjHzBxMK_9c608a49", "对应的进度表不存在"));
        }
        for (String id : idList) {
            // Each id is a progress header id; the child rows are loaded by that same id as their
            // main id.
            PurchaseRebateProgress purchaseRebateProgress = this.getById(id);

            List<PurchaseRebateProgressThreshold> thresholds = purchaseRebateProgressThresholdService.selectByMainId(id);
            List<PurchaseRebateProgressRuleDetail> ruleDetails = purchaseRebateProgressRuleDetailService.selectByMainId(id);
            List<PurchaseRebateProgressSupplement> supplements = purchaseRebateProgressSupplementService.selectByMainId(id);

            // 计算计算单主单
            PurchaseRebateCalculationSheet sheet = handleRule(purchaseRebateProgress);
            sheet.setId(null);
            // 设置计算表单据模板信息
            sheet.setTemplateAccount(progress.getTemplateAccount());
            sheet.setTemplateVersion(progress.getTemplateVersion() + "");
            sheet.setTemplateNumber(progress.getTemplateNumber());
            sheet.setTemplateName(progress.getTemplateName());

            // 设置相关字段
            sheet.setCreateBy(null);
            sheet.setCreateTime(null);
            sheet.setCreateById(null);
            sheet.setUpdateBy(null);
            sheet.setUpdateTime(null);
            sheet.setUpdateById(null);

            // 计算计算单阶梯
            List<PurchaseRebateCalculationSheetRuleThreshold> thresholdList = handleThreshold(sheet, thresholds);
            // 计算计算单规则详情
            List<PurchaseRebateCalculationSheetRuleDetail> detailList = handleRuleDetail(sheet, ruleDetails);
            // 计算计算单补充条款
            List<PurchaseRebateCalculationSheetRuleSupplement> supplementList = handleSupplement(sheet, supplements);

            PurchaseRebateCalculationSheetVO vo = new PurchaseRebateCalculationSheetVO();
            vo.setRebateCalculationSheetRuleThresholds(thresholdList);
            vo.setRebateCalculationSheetRuleDetails(detailList);
            vo.setRebateCalculationSheetRuleSupplements(supplementList);

            // The header and the three child lists are handed over together for saving.
            purchaseRebateCalculationSheetService.saveMain(vo, sheet);
        }
        return Result.ok();
    }

    /**
     * 计算计算单主单
     *
     * @param purchaseRebateProgress 进度跟踪表主单
     */
    private PurchaseRebateCalculationSheet handleRule(PurchaseRebateProgress purchaseRebateProgress) {
        // 查询相关规则
        String ruleId = purchaseRebateProgress.getBusinessId();
        if (StrUtil.isBlank(ruleId)) {
            return null;
        }
        // 查询主单据
        PurchaseRebateRule rule = purchaseRebateRuleService.getById(ruleId);
        if (rule == null) {
            return null;
        }
        // 主单据
        PurchaseRebateCalculationSheet sheet = new PurchaseRebateCalculationSheet();
        BeanUtils.copyProperties(rule, sheet);
        return sheet;
    }

    /**
     * 计算补充条款
     */
    private List<PurchaseRebateCalculationSheetRuleSupplement> handleSupplement(PurchaseRebateCalculationSheet sheet, List<PurchaseRebateProgressSupplement> supplements) {
        List<PurchaseRebateCalculationSheetRuleSupplement> resultList = new ArrayList<>();
        List<String> supplementIds = new ArrayList<>();
        if (CollectionUtils.isEmpty(supplements)) {
            return resultList;
        }
        for (PurchaseRebateProgressSupplement supplement : supplements) {
            supplementIds.add(supplement.getBusinessId());
        }
        if (CollectionUtils.isEmpty(supplementIds)) {
            return resultList;
        }
        // listByIds returns only rows that exist, so a businessId with no matching rule supplement
        // yields no sheet row; the result can be shorter than the progress list.
        List<PurchaseRebateRuleSupplement> supplementList = purchaseRebateRuleSupplementService.listByIds(supplementIds);
        if (CollectionUtils.isEmpty(supplementList)) {
            return resultList;
        }
        for (PurchaseRebateRuleSupplement supplement : supplementList) {
            PurchaseRebateCalculationSheetRuleSupplement sheetSupplement = new PurchaseRebateCalculationSheetRuleSupplement();
            BeanUtils.copyProperties(supplement, sheetSupplement);
            sheetSupplement.setId(null);
            sheetSupplement.setHeadId(sheet.getId());
            resultList.add(sheetSupplement);
        }
        return resultList;
    }

    /**
     * 计算规则详情
     */
    private List<PurchaseRebateCalculationSheetRuleDetail> handleRuleDetail(PurchaseRebateCalculationSheet sheet, List<PurchaseRebateProgressRuleDetail> ruleDetails) {
        List<PurchaseRebateCalculationSheetRuleDetail> resultList = new ArrayList<>();
        List<String> ruleIds = new ArrayList<>();
        if (CollectionUtils.isEmpty(ruleDetails)) {
            return resultList;
        }
        for (PurchaseRebateProgressRuleDetail ruleDetail : ruleDetails) {
            ruleIds.add(ruleDetail.getBusinessId());
        }
        if (CollectionUtils.isEmpty(ruleIds)) {
            return resultList;
        }
        // Rule items that no longer exist are skipped, so the sheet can hold fewer details than
        // the progress record.
        List<PurchaseRebateRuleItem> ruleItemList = purchaseRebateRuleItemService.listByIds(ruleIds);
        if (CollectionUtils.isEmpty(ruleItemList)) {
            return resultList;
        }
        for (PurchaseRebateRuleItem item : ruleItemList) {
            PurchaseRebateCalculationSheetRuleDetail sheetRuleDetail = new PurchaseRebateCalculationSheetRuleDetail();
            BeanUtils.copyProperties(item, sheetRuleDetail);
            sheetRuleDetail.setId(null);
            sheetRuleDetail.setHeadId(sheet.getId());
            resultList.add(sheetRuleDetail);
        }
        return resultList;
    }

    /**
     * 计算规则阶梯
     */
    private List<PurchaseRebateCalculationSheetRuleThreshold> handleThreshold(PurchaseRebateCalculationSheet sheet, List<PurchaseRebateProgressThreshold> thresholds) {
        List<PurchaseRebateCalculationSheetRuleThreshold> resultList = new ArrayList<>();
        List<String> thresholdIds = new ArrayList<>();
        if (CollectionUtils.isEmpty(thresholds)) {
            return resultList;
        }
        for (PurchaseRebateProgressThreshold threshold : thresholds) {
            thresholdIds.add(threshold.getBusinessId());
        }
        if (CollectionUtils.isEmpty(thresholdIds)) {
            return resultList;
        }
        List<PurchaseRebateRuleThreshold> thresholdList = purchaseRebateRuleThresholdService.listByIds(thresholdIds);
        if (CollectionUtils.isEmpty(thresholdList)) {
            return resultList;
        }
        for (PurchaseRebateRuleThreshold threshold : thresholdList) {
            PurchaseRebateCalculationSheetRuleThreshold sheetThreshold = new PurchaseRebateCalculationSheetRuleThreshold();
            BeanUtils.copyProperties(threshold, sheetThreshold);
            sheetThreshold.setId(null);
            sheetThreshold.setHeadId(sheet.getId());
            resultList.add(sheetThreshold);
        }
        return resultList;
    }

    @Override
    public IPage<PurchaseRebateProcessItemVO> queryCardPageList(Page<PurchaseRebateProgress> page, PurchaseRebateProgress purchaseRebateProgress) {

        IPage<PurchaseRebateProcessItemVO> pageList = purchaseRebateProgressMapper.queryCardPageList(page, purchaseRebateProgress);
        List<PurchaseRebateProcessItemVO> records = pageList.getRecords();
        if (CollectionUtils.isEmpty(records)) {
            return pageList;
        }
        // 进度表id集合
        List<String> ids = records.stream().map(PurchaseRebateProcessItemVO::getId).collect(Collectors.toList());

        List<PurchaseRebateProcessItemVO> list = purchaseRebateProgressMapper.listCardPage(ids);
        // If the detail query finds nothing, the page keeps the records from the first query
        // instead of being emptied.
        if (!CollectionUtils.isEmpty(list)) {
            List<PurchaseRebateProcessItemVO> resultList = new ArrayList<>();
            // toMap throws IllegalStateException if the detail query returns two rows with the
            // same id.
            Map<String, PurchaseRebateProcessItemVO> map = list.stream().collect(Collectors.toMap(PurchaseRebateProcessItemVO::getId, item -> item));
            // Walking ids rather than the map keeps the first query's order; ids with no detail
            // row are dropped, so a page of 10 ids with 8 detail rows returns 8 records while the
            // page total stays as counted by the first query.
            for (String id : ids) {
                PurchaseRebateProcessItemVO vo = map.get(id);
                if (vo == null) {
                    continue;
                }
                resultList.add(vo);
            }
            pageList.setRecords(resultList);
        }
        return pageList;
    }
}
