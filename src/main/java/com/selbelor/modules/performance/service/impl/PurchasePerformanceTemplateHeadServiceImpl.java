/*
 * Keeps an assessment template head and its child rows in step: items, norm weights, grades, and
 * per-item grades and formulas copied from each item's norm. saveMain and updateMain set the
 * head's audit and effective status from its audit flag and dates, write the head, then call
 * insertData to save the children and insertItemData to copy norm grades and formulas onto items.
 * That order matters because items need the head id before grade and formula rows can point to
 * them. Deletes remove the head and its child tables by head id, copy clones a template under new
 * ids, and a scheduled job moves templates to effective or expired status by date.
 */
package com.selbelor.modules.performance.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.performance.entity.PurchasePerformanceNormFormula;
import com.selbelor.modules.performance.entity.PurchasePerformanceNormGrad;
import com.selbelor.modules.performance.entity.PurchasePerformanceNormHead;
import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateGrad;
import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateHead;
import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateItem;
import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateItemFormula;
import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateItemGrad;
import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateNormWeight;
import com.selbelor.modules.performance.enumerate.PerformanceCreateTypeEnum;
import com.selbelor.modules.performance.enumerate.PerformanceTemplateEffectiveStatusEnum;
import com.selbelor.modules.performance.enumerate.PerformanceTemplateStatusEnum;
import com.selbelor.modules.performance.mapper.PurchasePerformanceNormFormulaMapper;
import com.selbelor.modules.performance.mapper.PurchasePerformanceNormGradMapper;
import com.selbelor.modules.performance.mapper.PurchasePerformanceTemplateGradMapper;
import com.selbelor.modules.performance.mapper.PurchasePerformanceTemplateHeadMapper;
import com.selbelor.modules.performance.mapper.PurchasePerformanceTemplateItemFormulaMapper;
import com.selbelor.modules.performance.mapper.PurchasePerformanceTemplateItemGradMapper;
import com.selbelor.modules.performance.mapper.PurchasePerformanceTemplateItemMapper;
import com.selbelor.modules.performance.mapper.PurchasePerformanceTemplateNormWeightMapper;
import com.selbelor.modules.performance.service.PurchasePerformanceNormHeadService;
import com.selbelor.modules.performance.service.PurchasePerformanceTemplateGradService;
import com.selbelor.modules.performance.service.PurchasePerformanceTemplateHeadService;
import com.selbelor.modules.performance.service.PurchasePerformanceTemplateItemFormulaService;
import com.selbelor.modules.performance.service.PurchasePerformanceTemplateItemGradService;
import com.selbelor.modules.performance.service.PurchasePerformanceTemplateItemService;
import com.selbelor.modules.performance.service.PurchasePerformanceTemplateNormWeightService;
import com.google.common.collect.Lists;

import javax.annotation.Resource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 考核模板抬头
 */
@Service
public class PurchasePerformanceTemplateHeadServiceImpl extends ServiceImpl<PurchasePerformanceTemplateHeadMapper, PurchasePerformanceTemplateHead> implements PurchasePerformanceTemplateHeadService {

    /**
     * Inserts, updates and deletes of head rows go through this mapper; the list, job and copy
     * queries use the inherited baseMapper.
     */
    @Resource
    private PurchasePerformanceTemplateHeadMapper purchasePerformanceTemplateHeadMapper;

    /**
     * Template item rows, cleared and selected by head id.
     */
    @Resource
    private PurchasePerformanceTemplateItemMapper purchasePerformanceTemplateItemMapper;


    /**
     * Norm weight rows of a template, cleared and selected by head id.
     */
    @Resource
    private PurchasePerformanceTemplateNormWeightMapper purchasePerformanceTemplateNormWeightMapper;

    /**
     * Template-level grade rows, cleared and selected by head id.
     */
    @Resource
    private PurchasePerformanceTemplateGradMapper purchasePerformanceTemplateGradMapper;

    /**
     * Source grade rows of a norm, read in queryNormGradMap and keyed by the norm head id.
     */
    @Resource
    private PurchasePerformanceNormGradMapper purchasePerformanceNormGradMapper;

    /**
     * Source formula rows of a norm, read in queryNormFormulaMap and keyed by the norm head id.
     */
    @Resource
    private PurchasePerformanceNormFormulaMapper purchasePerformanceNormFormulaMapper;

    /**
     * Per-item grade rows, linked by template id and template item id.
     */
    @Resource
    private PurchasePerformanceTemplateItemGradMapper purchasePerformanceTemplateItemGradMapper;

    /**
     * Per-item formula rows, linked by template id and template item id.
     */
    @Resource
    private PurchasePerformanceTemplateItemFormulaMapper purchasePerformanceTemplateItemFormulaMapper;

    /**
     * Used in insertData to load each item's norm and set its use status to "1".
     */
    @Autowired
    private PurchasePerformanceNormHeadService purchasePerformanceNormHeadService;

    /**
     * Creates a template with its children in one transaction; any RuntimeException thrown here,
     * including from the child saves, is meant to roll back the head insert too.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(PurchasePerformanceTemplateHead head, List<PurchasePerformanceTemplateItem> purchasePerformanceTemplateItemList, List<PurchasePerformanceTemplateNormWeight> purchasePerformanceTemplateNormWeightList, List<PurchasePerformanceTemplateGrad> purchasePerformanceTemplateGradList) {
        // A number is generated only when the caller sent none, so an imported or preset number is
        // kept.
        if (StrUtil.isBlank(head.getPerformanceTemplateNumber())) {
            head.setPerformanceTemplateNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("assessTemplateNumber", head));
        }
        // A blank creation method becomes MANUAL, and a blank audit flag below becomes "1".
        head.setCreationMethod(CharSequenceUtil.blankToDefault(head.getCreationMethod(), PerformanceCreateTypeEnum.MANUAL.getValue()));
        head.setPerformanceTemplateVersion("1");
        head.setPerformanceTemplateStatus(PerformanceTemplateStatusEnum.UNUSED.getValue());
        // The status is forced to UN_EFFECTIVE here, so the IN_EFFECTIVE guards further down never
        // match in this method and the outcome depends only on the audit flag and the effective
        // date.
        head.setEffectiveStatus(PerformanceTemplateEffectiveStatusEnum.UN_EFFECTIVE.getValue());
        head.setTemplateRequiredAudit(CharSequenceUtil.blankToDefault(head.getTemplateRequiredAudit(), "1"));
        // Example: a blank flag becomes "1", so the audit status is AUDIT_NEW and the template
        // waits to be submitted.
        if ("1".equals(head.getTemplateRequiredAudit())) {
            //  1需要审核，0不需要，且为待提交状态,保存审核状态为待提交，提交即可
            head.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        } else {
            head.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }
        // Example: a flag of "0" with an effective date of yesterday gives NO_AUDIT_REQUIRED and
        // EFFECTIVE at once; a date of tomorrow or no date leaves UN_EFFECTIVE for the scheduled
        // job to change later.
        if ("0".equals(head.getTemplateRequiredAudit())) {
            head.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
            // The date is compared with the current server time, and the comparison is strict.
            if (null != head.getEffectiveDate() && head.getEffectiveDate().before(DateUtil.date())
                    && !PerformanceTemplateEffectiveStatusEnum.IN_EFFECTIVE.getValue().equals(head.getEffectiveStatus())) {
                head.setEffectiveStatus(PerformanceTemplateEffectiveStatusEnum.EFFECTIVE.getValue());
            } else {
                head.setEffectiveStatus(PerformanceTemplateEffectiveStatusEnum.UN_EFFECTIVE.getValue());
            }
        } else {
            // Any flag other than "0" is stored as "1", so later readers only ever see the two
            // values.
            head.setTemplateRequiredAudit("1");
            if (!PerformanceTemplateEffectiveStatusEnum.IN_EFFECTIVE.getValue().equals(head.getEffectiveStatus())) {
                head.setEffectiveStatus(PerformanceTemplateEffectiveStatusEnum.UN_EFFECTIVE.getValue());
            }
        }

        // The head is inserted before the children, because insertData copies head.getId() onto
        // every child row.
        purchasePerformanceTemplateHeadMapper.insert(head);

        // insertItemData must run after insertData, because it reads each item's head id (set in
        // insertData) and the item id as it stands after the batch save.
        insertData(head, purchasePerformanceTemplateItemList, purchasePerformanceTemplateNormWeightList, purchasePerformanceTemplateGradList);
        //初始化考核项明细数据
        insertItemData(purchasePerformanceTemplateItemList);
    }


    /**
     * Replaces a template's children wholesale: the head is updated, weight, grade and item rows
     * are deleted and reinserted, and only items that are new in this request get grades and
     * formulas copied from their norm.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(PurchasePerformanceTemplateHead head, List<PurchasePerformanceTemplateItem> purchasePerformanceTemplateItemList, List<PurchasePerformanceTemplateNormWeight> purchasePerformanceTemplateNormWeightList, List<PurchasePerformanceTemplateGrad> purchasePerformanceTemplateGradList) {
        // An effective date is required on update, although saveMain accepts none.
        Assert.isTrue(null != head.getEffectiveDate(), I18nUtil.translate("i18n_alert_VWNbXBA_bdee358c", "\u8bf7\u8f93\u5165\u751f\u6548\u65e5\u671f"));
        // The effective date must be strictly before the expiry date, so equal dates are rejected;
        // a missing expiry date skips the check.
        if (null != head.getEffectiveDate() && null != head.getExpiryDate()) {
            Assert.isTrue(head.getEffectiveDate().before(head.getExpiryDate()), I18nUtil.translate("i18n_alert_VWNiRjbXBAnKXBA_6bf21daa", "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u751f\u6548\u65e5\u671f\u548c\u5931\u6548\u65e5\u671f"));
        }
        // The audit and effective status rules match saveMain, but here the incoming status is
        // kept, so a template already IN_EFFECTIVE is not reset to UN_EFFECTIVE.
        if ("0".equals(head.getTemplateRequiredAudit())) {
            head.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
            if (null != head.getEffectiveDate() && head.getEffectiveDate().before(DateUtil.date())
                    && !PerformanceTemplateEffectiveStatusEnum.IN_EFFECTIVE.getValue().equals(head.getEffectiveStatus())) {
                head.setEffectiveStatus(PerformanceTemplateEffectiveStatusEnum.EFFECTIVE.getValue());
            } else {
                head.setEffectiveStatus(PerformanceTemplateEffectiveStatusEnum.UN_EFFECTIVE.getValue());
            }
        } else {
            head.setTemplateRequiredAudit("1");
            if (!PerformanceTemplateEffectiveStatusEnum.IN_EFFECTIVE.getValue().equals(head.getEffectiveStatus())) {
                head.setEffectiveStatus(PerformanceTemplateEffectiveStatusEnum.UN_EFFECTIVE.getValue());
            }
        }
        // A number is generated only when the head has none.
        if (StrUtil.isBlank(head.getTemplateNumber())) {
            head.setTemplateNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("assessTemplateNumber", head));
        }
        // A zero row count (for example, the row no longer exists) aborts before any child row is
        // touched, so children are never rebuilt for a head that was not updated.
        int count = purchasePerformanceTemplateHeadMapper.updateById(head);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "\u5f53\u524d\u6570\u636e\u5df2\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u5237\u65b0\u540e\u63d0\u4ea4\u66f4\u6539\uff01"));
        }

        // Item, weight and grade rows are removed by head id and then reinserted from the request
        // lists by insertData, so the request must carry the full child set, not just the changes.
        purchasePerformanceTemplateItemMapper.deleteByMainId(head.getId());
        purchasePerformanceTemplateNormWeightMapper.deleteByMainId(head.getId());
        purchasePerformanceTemplateGradMapper.deleteByMainId(head.getId());
        // Collects the ids of items that already existed. Example: items [A, blank, B] give
        // existItemIds [A, B].
        List<String> existItemIds = purchasePerformanceTemplateItemList.stream().map(PurchasePerformanceTemplateItem::getId)
                .filter(CharSequenceUtil::isNotBlank)
                .collect(Collectors.toList());
        // Per-item grade and formula rows are handled with the head id and the surviving item ids,
        // not cleared wholesale like the other children.
        purchasePerformanceTemplateItemGradMapper.deleteByHeadIdAndItemId(head.getId(), existItemIds);
        purchasePerformanceTemplateItemFormulaMapper.deleteByHeadIdAndItemId(head.getId(), existItemIds);
        // Existing items keep their ids when reinserted, because insertData does not clear item
        // ids, so rows that refer to them by item id stay linked.
        insertData(head, purchasePerformanceTemplateItemList, purchasePerformanceTemplateNormWeightList, purchasePerformanceTemplateGradList);

        //初始化考核项明细数据，存在的不需要进行新增
        purchasePerformanceTemplateItemList = purchasePerformanceTemplateItemList.stream().filter(x -> !existItemIds.contains(x.getId())).collect(Collectors.toList());
        // Only items whose id was blank on entry pass the filter above; in the [A, blank, B]
        // example, only the middle item gets grades and formulas copied from its norm.
        insertItemData(purchasePerformanceTemplateItemList);
    }

    /**
     * Links every child row to the head and batch-saves each non-empty list; empty or null lists
     * are skipped. Weight and grade ids are cleared so they get fresh ids on save, while item ids
     * are left as sent.
     */
    private void insertData(PurchasePerformanceTemplateHead head, List<PurchasePerformanceTemplateItem> iteList, List<PurchasePerformanceTemplateNormWeight> normWeightList, List<PurchasePerformanceTemplateGrad> gradList) {
        //1.考核项
        if (CollectionUtils.isNotEmpty(iteList)) {
            // Items are numbered by list position, starting from 1. Example: three items become
            // "1", "2" and "3", whatever numbers they carried before.
            int itemNumber = 1;
            for (PurchasePerformanceTemplateItem entity : iteList) {
                entity.setHeadId(head.getId());
                entity.setItemNumber(String.valueOf(itemNumber++));
                // Each item's norm id must name an existing norm head, because the result is used
                // without a null check; a norm used by several items is loaded and updated once
                // per item.
                PurchasePerformanceNormHead normHead = purchasePerformanceNormHeadService.getById(entity.getNormId());
                normHead.setUseStatus("1");
                purchasePerformanceNormHeadService.updateById(normHead);
                // Copies system fields from the head onto the item before the batch save.
                SysUtil.setSysParam(entity, head);
            }
            // All items are saved in one batch after the loop, so each norm is already marked used
            // before any item row is written.
            SpringContextUtils.getBean(PurchasePerformanceTemplateItemService.class).saveBatch(iteList);
        }
        //2.权重
        if (CollectionUtils.isNotEmpty(normWeightList)) {
            for (PurchasePerformanceTemplateNormWeight normWeight : normWeightList) {
                // Clearing the id makes the save treat each weight as a new row, even when the
                // client sent back ids of rows deleted in updateMain.
                normWeight.setId(null);
                normWeight.setHeadId(head.getId());
                SysUtil.setSysParam(normWeight, head);
            }
            SpringContextUtils.getBean(PurchasePerformanceTemplateNormWeightService.class).saveBatch(normWeightList);
        }
        //3.等级
        if (CollUtil.isNotEmpty(gradList)) {
            for (PurchasePerformanceTemplateGrad grad : gradList) {
                grad.setId(null);
                grad.setHeadId(head.getId());
                SysUtil.setSysParam(grad, head);
            }
            SpringContextUtils.getBean(PurchasePerformanceTemplateGradService.class).saveBatch(gradList);
        }
    }


    /**
     * Builds per-item grade and formula rows by copying the rows of each item's norm. Norms with
     * no grades or formulas add nothing, and both batches are saved only when they are non-empty.
     */
    private void insertItemData(List<PurchasePerformanceTemplateItem> itemList) {
        // The early return also keeps the two queries below from running with an empty IN list.
        if (CollectionUtils.isEmpty(itemList)) {
            return;
        }
        // Two items sharing a norm give a repeated id, which the IN query tolerates; each item
        // still gets its own copies.
        List<String> normIds = itemList.stream().map(PurchasePerformanceTemplateItem::getNormId).collect(Collectors.toList());
        List<PurchasePerformanceTemplateItemGrad> gradList = new ArrayList<>();
        List<PurchasePerformanceTemplateItemFormula> formulaList = new ArrayList<>();
        // Grades and formulas for all norms are fetched in two queries rather than one per item.
        Map<String, List<PurchasePerformanceNormGrad>> normGradMap = queryNormGradMap(normIds);
        Map<String, List<PurchasePerformanceNormFormula>> normFormulaMap = queryNormFormulaMap(normIds);
        for (PurchasePerformanceTemplateItem entity : itemList) {
            //3.获取等级数据，考核项没有维护，不需要进行复制
            List<PurchasePerformanceNormGrad> grads = normGradMap.get(entity.getNormId());
            if (CollUtil.isNotEmpty(grads)) {
                List<PurchasePerformanceTemplateItemGrad> itemGrads = convertToItemGrad(grads, entity);
                gradList.addAll(itemGrads);
            }
            //4.获取公式数据，考核项没有维护，不需要进行复制
            List<PurchasePerformanceNormFormula> formulas = normFormulaMap.get(entity.getNormId());
            if (CollUtil.isNotEmpty(formulas)) {
                List<PurchasePerformanceTemplateItemFormula> itemGrads = convertToItemFormula(formulas, entity);
                formulaList.addAll(itemGrads);
            }
        }
        if (CollUtil.isNotEmpty(gradList)) {
            SpringContextUtils.getBean(PurchasePerformanceTemplateItemGradService.class).saveBatch(gradList);
        }
        if (CollUtil.isNotEmpty(formulaList)) {
            SpringContextUtils.getBean(PurchasePerformanceTemplateItemFormulaService.class).saveBatch(formulaList);
        }
    }

    /**
     * Maps each norm grade to a per-item grade through a property copy, then points it at the
     * item's template and item id; an empty input gives an empty mutable list.
     */
    private List<PurchasePerformanceTemplateItemGrad> convertToItemGrad(List<PurchasePerformanceNormGrad> grads, PurchasePerformanceTemplateItem item) {
        if (CollUtil.isEmpty(grads)) {
            return Lists.newArrayList();
        }
        List<PurchasePerformanceTemplateItemGrad> itemGradList = new ArrayList<>();
        for (PurchasePerformanceNormGrad grad : grads) {
            // Convert copies matching properties by name, so the new row gets the source id too,
            // which is cleared below.
            PurchasePerformanceTemplateItemGrad tem = Convert.convert(PurchasePerformanceTemplateItemGrad.class, grad);
            tem.setPerformanceTemplateId(item.getHeadId());
            tem.setPerformanceTemplateItemId(item.getId());
            SysUtil.setSysParam(grad, item);
            // Without clearing the id, the new row would carry the norm grade's id.
            tem.setId(null);
            itemGradList.add(tem);
        }
        return itemGradList;
    }

    /**
     * Same as convertToItemGrad, but for formula rows: property copy, re-link to the item's
     * template and id, then clear the id.
     */
    private List<PurchasePerformanceTemplateItemFormula> convertToItemFormula(List<PurchasePerformanceNormFormula> formulaList, PurchasePerformanceTemplateItem item) {
        if (CollUtil.isEmpty(formulaList)) {
            return Lists.newArrayList();
        }
        List<PurchasePerformanceTemplateItemFormula> itemFormulaList = new ArrayList<>();
        for (PurchasePerformanceNormFormula formula : formulaList) {
            PurchasePerformanceTemplateItemFormula tem = Convert.convert(PurchasePerformanceTemplateItemFormula.class, formula);
            tem.setPerformanceTemplateId(item.getHeadId());
            tem.setPerformanceTemplateItemId(item.getId());
            SysUtil.setSysParam(formula, item);
            tem.setId(null);
            itemFormulaList.add(tem);
        }
        return itemFormulaList;
    }

    /**
     * Loads the grade rows of all given norms in one query and groups them by their head id, which
     * is the norm id. Example: rows with head ids N1, N1, N2 give {N1=[2 rows], N2=[1 row]}.
     */
    private Map<String, List<PurchasePerformanceNormGrad>> queryNormGradMap(List<String> normIds) {
        LambdaQueryWrapper<PurchasePerformanceNormGrad> wrapper = Wrappers.lambdaQuery();
        wrapper.in(PurchasePerformanceNormGrad::getHeadId, normIds);
        List<PurchasePerformanceNormGrad> list = purchasePerformanceNormGradMapper.selectList(wrapper);
        // Norm ids with no rows do not become keys, so callers must handle a null list.
        return list.stream().collect(Collectors.groupingBy(PurchasePerformanceNormGrad::getHeadId));
    }

    /**
     * Loads the formula rows of all given norms in one query and groups them by norm id, like
     * queryNormGradMap.
     */
    private Map<String, List<PurchasePerformanceNormFormula>> queryNormFormulaMap(List<String> normIds) {
        LambdaQueryWrapper<PurchasePerformanceNormFormula> wrapper = Wrappers.lambdaQuery();
        wrapper.in(PurchasePerformanceNormFormula::getHeadId, normIds);
        List<PurchasePerformanceNormFormula> list = purchasePerformanceNormFormulaMapper.selectList(wrapper);
        return list.stream().collect(Collectors.groupingBy(PurchasePerformanceNormFormula::getHeadId));
    }

    /**
     * Deletes a template head and the rows of all five child tables that point to it, in one
     * transaction.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        purchasePerformanceTemplateItemMapper.deleteByMainId(id);
        purchasePerformanceTemplateHeadMapper.deleteById(id);
        purchasePerformanceTemplateNormWeightMapper.deleteByMainId(id);
        purchasePerformanceTemplateGradMapper.deleteByMainId(id);
        purchasePerformanceTemplateItemGradMapper.deleteByMainId(id);
        purchasePerformanceTemplateItemFormulaMapper.deleteByMainId(id);
    }

    /**
     * Runs the same six deletes as delMain for every id; an empty list deletes nothing.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // The child mappers take the id as a String, while deleteById takes it as it is.
        for (Serializable id : idList) {
            purchasePerformanceTemplateItemMapper.deleteByMainId(id.toString());
            purchasePerformanceTemplateHeadMapper.deleteById(id);
            purchasePerformanceTemplateNormWeightMapper.deleteByMainId(id.toString());
            purchasePerformanceTemplateGradMapper.deleteByMainId(id.toString());
            purchasePerformanceTemplateItemGradMapper.deleteByMainId(id.toString());
            purchasePerformanceTemplateItemFormulaMapper.deleteByMainId(id.toString());
        }
    }

    /**
     * Returns heads whose number is in the list, limited to the current tenant and to the
     * NO_AUDIT_REQUIRED and AUDIT_FINISH audit statuses.
     */
    @Override
    public List<PurchasePerformanceTemplateHead> listTemplateByTemplateNumber(List<String> templateNumberList) {
        // An empty or null list returns a new empty list without querying.
        if (CollUtil.isEmpty(templateNumberList)) {
            return Lists.newArrayList();
        }
        LambdaQueryWrapper<PurchasePerformanceTemplateHead> wrapper = Wrappers.lambdaQuery();
        // The tenant comes from TenantContext, so the call must run with a tenant set; heads
        // awaiting or failing audit are never returned.
        wrapper.in(PurchasePerformanceTemplateHead::getPerformanceTemplateNumber, templateNumberList)
                .eq(PurchasePerformanceTemplateHead::getElsAccount, TenantContext.getTenant())
                .in(PurchasePerformanceTemplateHead::getAuditStatus, Lists.newArrayList(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue(), AuditStatusEnum.AUDIT_FINISH.getValue()));
        return baseMapper.selectList(wrapper);
    }

    /**
     * Scheduled job that sets the effective status of templates from their dates and writes every
     * fetched record back.
     */
    @Override
    public void changeStatusForJob() {
        Map<String, Object> param = new HashMap<>();
        // One timestamp is used for both the query and the comparisons, so a record's status is
        // judged against the same instant the query used.
        Date date = DateUtil.date();
        param.put("nowDate", date);
        // Which heads are selected depends on the mapper query, which receives the current time as
        // nowDate.
        List<PurchasePerformanceTemplateHead> records = baseMapper.selectWithoutElsAccountToChangeStatus(param);
        List<PurchasePerformanceTemplateHead> updateRecords = new ArrayList<>(records.size() / 2);
        for (PurchasePerformanceTemplateHead item : records) {
            // Example: an effective date of yesterday and no expiry date gives EFFECTIVE.
            if (null != item.getEffectiveDate() && item.getEffectiveDate().before(date)) {
                //实际生效时间小于当前时间，需要修改为生效状态
                item.setEffectiveStatus(PerformanceTemplateEffectiveStatusEnum.EFFECTIVE.getValue());
            }
            // The expiry check runs last, so it wins. Example: effective three days ago and
            // expired yesterday ends as IN_EFFECTIVE.
            if (null != item.getExpiryDate() && item.getExpiryDate().before(date)) {
                //实际失效时间小于当前时间时，需要修改为已失效状态
                item.setEffectiveStatus(PerformanceTemplateEffectiveStatusEnum.IN_EFFECTIVE.getValue());
            }
            // Records are added whether or not their status changed, so each one is written back.
            updateRecords.add(item);
        }
        this.updateBatchById(updateRecords);
    }

    /**
     * Clones a template and all its children under new ids and a new number, as an unaudited, not
     * yet effective template with no dates; returns the inserted head.
     */
    @Override
    public PurchasePerformanceTemplateHead copy(String id) {
        // The result is used without a null check, so id must name an existing template.
        PurchasePerformanceTemplateHead head = baseMapper.selectById(id);
        SysUtil.setNullCreate(head);
        // A new id is set before the insert so child rows can be re-pointed to it before they are
        // saved.
        head.setId(IdWorker.getIdStr());
        // Unlike saveMain, a new number is always generated, so the copy never shares its source's
        // number.
        head.setPerformanceTemplateNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("assessTemplateNumber", head));
        head.setCreationMethod(CharSequenceUtil.blankToDefault(head.getCreationMethod(), PerformanceCreateTypeEnum.MANUAL.getValue()));
        head.setPerformanceTemplateVersion("1");
        head.setPerformanceTemplateStatus(PerformanceTemplateStatusEnum.UNUSED.getValue());
        // The copy always starts as version "1", unused and UN_EFFECTIVE, whatever the source's
        // state.
        head.setEffectiveStatus(PerformanceTemplateEffectiveStatusEnum.UN_EFFECTIVE.getValue());
        // Both dates are cleared, so in the "0" branch below the null-date test always yields
        // UN_EFFECTIVE; the user must set new dates.
        head.setExpiryDate(null);
        head.setEffectiveDate(null);
        head.setCreateBy(null);
        head.setCreateById(null);
        head.setCreateTime(null);
        head.setUpdateBy(null);
        head.setUpdateById(null);
        head.setUpdateTime(null);
        // The copy keeps the source's audit flag. Example: a source flag of "1" gives AUDIT_NEW,
        // and a flag of "0" gives NO_AUDIT_REQUIRED.
        if ("1".equals(head.getTemplateRequiredAudit())) {
            //  1需要审核，0不需要，且为待提交状态,保存审核状态为待提交，提交即可
            head.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        } else {
            head.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }
        if ("0".equals(head.getTemplateRequiredAudit())) {
            head.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
            if (null != head.getEffectiveDate() && head.getEffectiveDate().before(DateUtil.date())
                    && !PerformanceTemplateEffectiveStatusEnum.IN_EFFECTIVE.getValue().equals(head.getEffectiveStatus())) {
                head.setEffectiveStatus(PerformanceTemplateEffectiveStatusEnum.EFFECTIVE.getValue());
            } else {
                head.setEffectiveStatus(PerformanceTemplateEffectiveStatusEnum.UN_EFFECTIVE.getValue());
            }
        } else {
            head.setTemplateRequiredAudit("1");
            if (!PerformanceTemplateEffectiveStatusEnum.IN_EFFECTIVE.getValue().equals(head.getEffectiveStatus())) {
                head.setEffectiveStatus(PerformanceTemplateEffectiveStatusEnum.UN_EFFECTIVE.getValue());
            }
        }
        // The head is inserted first; the children below are read by the source id and saved later
        // under the new head id.
        purchasePerformanceTemplateHeadMapper.insert(head);

        // Each weight gets a new id and the new head id, with audit fields cleared, so the
        // source's rows are untouched.
        List<PurchasePerformanceTemplateNormWeight> normWeightList = purchasePerformanceTemplateNormWeightMapper.selectByMainId(id);
        for (PurchasePerformanceTemplateNormWeight normWeight : normWeightList) {
            SysUtil.setNullCreate(normWeight);
            normWeight.setHeadId(head.getId());
            normWeight.setId(IdWorker.getIdStr());
            normWeight.setCreateBy(null);
            normWeight.setCreateById(null);
            normWeight.setCreateTime(null);
            normWeight.setUpdateBy(null);
            normWeight.setUpdateById(null);
            normWeight.setUpdateTime(null);
        }
        // Maps each source item id to its new id. Example: A to N1, so grades and formulas that
        // belonged to A are re-pointed to N1 further down.
        Map<String, String> itemIdMap = new HashMap<>();
        List<PurchasePerformanceTemplateItem> itemList = purchasePerformanceTemplateItemMapper.selectByMainId(id);

        for (PurchasePerformanceTemplateItem item : itemList) {
            String itemId = IdWorker.getIdStr();
            // The old id must be recorded before it is overwritten two lines below.
            itemIdMap.put(item.getId(), itemId);
            SysUtil.setNullCreate(item);
            item.setHeadId(head.getId());
            item.setId(itemId);
            item.setCreateBy(null);
            item.setCreateById(null);
            item.setCreateTime(null);
            item.setUpdateBy(null);
            item.setUpdateById(null);
            item.setUpdateTime(null);
        }

        List<PurchasePerformanceTemplateGrad> templateGradList = purchasePerformanceTemplateGradMapper.selectByMainId(id);
        for (PurchasePerformanceTemplateGrad grad : templateGradList) {
            SysUtil.setNullCreate(grad);
            grad.setHeadId(head.getId());
            grad.setId(IdWorker.getIdStr());
            grad.setCreateBy(null);
            grad.setCreateById(null);
            grad.setCreateTime(null);
            grad.setUpdateBy(null);
            grad.setUpdateById(null);
            grad.setUpdateTime(null);
        }

        // Per-item grades are found by the source template id and re-pointed to the new template
        // id and the new item id from itemIdMap.
        List<PurchasePerformanceTemplateItemGrad> gradList = purchasePerformanceTemplateItemGradMapper.selectByMainId(id);
        for (PurchasePerformanceTemplateItemGrad grad : gradList) {
            SysUtil.setNullCreate(grad);
            grad.setPerformanceTemplateId(head.getId());
            // A grade whose item id is not in the map gets a null item id.
            String itemId = itemIdMap.get(grad.getPerformanceTemplateItemId());
            grad.setId(IdWorker.getIdStr());
            grad.setPerformanceTemplateItemId(itemId);
            grad.setCreateBy(null);
            grad.setCreateById(null);
            grad.setCreateTime(null);
            grad.setUpdateBy(null);
            grad.setUpdateById(null);
            grad.setUpdateTime(null);
        }

        List<PurchasePerformanceTemplateItemFormula> formulaList = purchasePerformanceTemplateItemFormulaMapper.selectByMainId(id);
        for (PurchasePerformanceTemplateItemFormula formula : formulaList) {
            SysUtil.setNullCreate(formula);
            formula.setPerformanceTemplateId(head.getId());
            String itemId = itemIdMap.get(formula.getPerformanceTemplateItemId());
            formula.setId(IdWorker.getIdStr());
            formula.setPerformanceTemplateItemId(itemId);
            formula.setCreateBy(null);
            formula.setCreateById(null);
            formula.setCreateTime(null);
            formula.setUpdateBy(null);
            formula.setUpdateById(null);
            formula.setUpdateTime(null);
        }

        // Saves happen only after every id has been remapped, so no child row is written with a
        // source id; empty lists are skipped.
        if (CollectionUtils.isNotEmpty(normWeightList)) {
            SpringContextUtils.getBean(PurchasePerformanceTemplateNormWeightService.class).saveBatch(normWeightList);
        }
        if (CollectionUtils.isNotEmpty(formulaList)) {
            SpringContextUtils.getBean(PurchasePerformanceTemplateItemFormulaService.class).saveBatch(formulaList);
        }
        if (CollectionUtils.isNotEmpty(gradList)) {
            SpringContextUtils.getBean(PurchasePerformanceTemplateItemGradService.class).saveBatch(gradList);
        }
        if (CollectionUtils.isNotEmpty(itemList)) {
            SpringContextUtils.getBean(PurchasePerformanceTemplateItemService.class).saveBatch(itemList);
        }
        if (CollectionUtils.isNotEmpty(templateGradList)) {
            SpringContextUtils.getBean(PurchasePerformanceTemplateGradService.class).saveBatch(templateGradList);
        }
        return head;
    }

}
