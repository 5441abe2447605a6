/*
 * Stores, scores and grades supplier performance reports on the buying side, then copies finished
 * results into the supplier's master data and into a matching sale-side report. There are two
 * flows. In the single-supplier flow, each head holds one supplier (saveMain, updateMain,
 * publishReport, evaOpt). In the multi-supplier flow, one head holds supplier rows, grade bands,
 * category weights and attachments, and its lines are expanded once per supplier (saveMainNew,
 * publishReportNew, evaOptSubmit). Saves rewrite child rows by delete-then-insert, then snapshot
 * norm or template grading rules into report tables. Publishing scores system lines through
 * computeScore, totals them, maps the total onto grade bands and hands off to
 * reportPerformanceResultToSupplier(New).
 */
package com.selbelor.modules.performance.service.impl;

import com.selbelor.modules.uflo.dto.AuditOutputParamDTO;
import com.selbelor.modules.uflo.dto.AuditInputParamDTO;
import com.selbelor.common.api.vo.Result;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.BusMessageVO;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.Assert;
import com.selbelor.common.util.FormulaUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.performance.dto.PurchasePerformanceReportItemDto;
import com.selbelor.modules.performance.entity.PurchasePerformanceNormFormula;
import com.selbelor.modules.performance.entity.PurchasePerformanceNormGrad;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportGrad;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportHead;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportItem;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportItemFormula;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportItemGrad;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportNormWeight;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportSupplier;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportTemplateHead;
import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateGrad;
import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateHead;
import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateItemFormula;
import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateItemGrad;
import com.selbelor.modules.performance.entity.SalePerformanceReportHead;
import com.selbelor.modules.performance.entity.SalePerformanceReportItem;
import com.selbelor.modules.performance.entity.SalePerformanceReportNormWeight;
import com.selbelor.modules.performance.enumerate.PerformanceCreateTypeEnum;
import com.selbelor.modules.performance.enumerate.PerformanceEvaluationTypeEnum;
import com.selbelor.modules.performance.enumerate.PerformanceQuarterEnum;
import com.selbelor.modules.performance.enumerate.PerformanceReportSendStatusEnum;
import com.selbelor.modules.performance.enumerate.PerformanceReportStatusEnum;
import com.selbelor.modules.performance.enumerate.PerformanceTemplateStatusEnum;
import com.selbelor.modules.performance.enumerate.PurchasePerformanceReportStatusEnum;
import com.selbelor.modules.performance.enumerate.ScoreMethodEnum;
import com.selbelor.modules.performance.mapper.PurchasePerformanceNormFormulaMapper;
import com.selbelor.modules.performance.mapper.PurchasePerformanceNormGradMapper;
import com.selbelor.modules.performance.mapper.PurchasePerformanceReportGradMapper;
import com.selbelor.modules.performance.mapper.PurchasePerformanceReportHeadMapper;
import com.selbelor.modules.performance.mapper.PurchasePerformanceReportItemFormulaMapper;
import com.selbelor.modules.performance.mapper.PurchasePerformanceReportItemGradMapper;
import com.selbelor.modules.performance.mapper.PurchasePerformanceReportItemMapper;
import com.selbelor.modules.performance.mapper.PurchasePerformanceReportNormWeightMapper;
import com.selbelor.modules.performance.mapper.PurchasePerformanceReportSupplierMapper;
import com.selbelor.modules.performance.mapper.PurchasePerformanceReportTemplateHeadMapper;
import com.selbelor.modules.performance.mapper.PurchasePerformanceTemplateGradMapper;
import com.selbelor.modules.performance.mapper.PurchasePerformanceTemplateHeadMapper;
import com.selbelor.modules.performance.mapper.PurchasePerformanceTemplateItemFormulaMapper;
import com.selbelor.modules.performance.mapper.PurchasePerformanceTemplateItemGradMapper;
import com.selbelor.modules.performance.service.PurchaseNewPerformanceReportHeadService;
import com.selbelor.modules.performance.service.PurchasePerformanceReportGradService;
import com.selbelor.modules.performance.service.PurchasePerformanceReportHeadService;
import com.selbelor.modules.performance.service.PurchasePerformanceReportItemFormulaService;
import com.selbelor.modules.performance.service.PurchasePerformanceReportItemGradService;
import com.selbelor.modules.performance.service.PurchasePerformanceReportItemService;
import com.selbelor.modules.performance.service.PurchasePerformanceReportNormWeightService;
import com.selbelor.modules.performance.service.PurchasePerformanceReportSupplierService;
import com.selbelor.modules.performance.service.SalePerformanceReportHeadService;
import com.selbelor.modules.performance.utils.PurchasePerformanceReportJobUtil;
import com.selbelor.modules.performance.vo.PurchasePerformanceReportHeadVO;
import com.selbelor.modules.performance.vo.ReportComputeScoreVO;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeAccountRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.google.common.collect.Lists;

import javax.annotation.Resource;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@Slf4j
public class PurchasePerformanceReportHeadServiceImpl extends BaseServiceImpl<PurchasePerformanceReportHeadMapper, PurchasePerformanceReportHead> implements PurchasePerformanceReportHeadService {

    @Resource
    private PurchasePerformanceReportHeadMapper purchasePerformanceReportHeadMapper;
    @Resource
    private PurchasePerformanceReportItemMapper purchasePerformanceReportItemMapper;
    @Resource
    private PurchasePerformanceReportNormWeightMapper purchasePerformanceReportNormWeightMapper;
    @Resource
    private PurchasePerformanceReportSupplierMapper purchasePerformanceReportSupplierMapper;
    @Resource
    private PurchasePerformanceTemplateGradMapper purchasePerformanceTemplateGradMapper;
    @Resource
    private SupplierMasterDataMapper supplierMasterDataMapper;
    @Resource
    private SalePerformanceReportHeadService salePerformanceReportHeadService;
    @Resource
    private PurchasePerformanceReportGradMapper purchasePerformanceReportGradMapper;
    @Resource
    private PurchasePerformanceReportItemFormulaMapper purchasePerformanceReportItemFormulaMapper;
    @Resource
    private PurchasePerformanceReportItemGradMapper purchasePerformanceReportItemGradMapper;
    @Resource
    private PurchasePerformanceReportTemplateHeadMapper purchasePerformanceReportTemplateHeadMapper;
    @Resource
    private PurchasePerformanceTemplateHeadMapper purchasePerformanceTemplateHeadMapper;
    @Resource
    private PurchasePerformanceTemplateItemGradMapper purchasePerformanceTemplateItemGradMapper;
    @Resource
    private PurchasePerformanceTemplateItemFormulaMapper purchasePerformanceTemplateItemFormulaMapper;
    @Resource
    private PurchasePerformanceNormGradMapper purchasePerformanceNormGradMapper;
    @Resource
    private PurchasePerformanceNormFormulaMapper purchasePerformanceNormFormulaMapper;
    @Autowired
    private SupplierInvokeAccountRpcService supplierInvokeAccountRpcService;
    /**
     * Used at the end of reportPerformanceResultToSupplierNew to create a management report for
     * each supplier row that is finished.
     */
    @Autowired
    private PurchaseNewPerformanceReportHeadService purchaseNewPerformanceReportHeadService;

    /**
     * Fills reportStartTime and reportEndTime from assessmentCycle and assessmentTimeRange. If the
     * cycle is not recognised or the range is blank, the head is left as it was, so both times
     * keep whatever the caller set. Every save and update path calls this before writing the head.
     */
    private void buildReportTime(PurchasePerformanceReportHead head) {
        Date date = DateUtil.beginOfYear(DateUtil.date());
        PerformanceEvaluationTypeEnum cycle = PerformanceEvaluationTypeEnum.builder(head.getAssessmentCycle());
        String assessmentTimeRange = head.getAssessmentTimeRange();
        if (null == cycle || CharSequenceUtil.isBlank(assessmentTimeRange)) {
            return;
        }
        switch (cycle) {
            case YEAR:
                // A YEAR range must be a bare year Y. It is expanded to Y-01-01, and the end is
                // the last moment of that year.
                Date year = DateUtil.parseDate(String.format("%s-01-01", assessmentTimeRange));
                head.setReportStartTime(year);
                head.setReportEndTime(DateUtil.endOfYear(year));
                break;
            case MONTH:
                // A MONTH range must be year-month. "-01" is appended to give the first day, and
                // buildEndTime gives the end of that month.
                Date month = DateUtil.parseDate(String.format("%s-01", assessmentTimeRange));
                head.setReportStartTime(month);
                head.setReportEndTime(buildEndTime(month));
                break;
            case QUARTER:
                // For QUARTER, buildTime parses the range. An empty array means the range could
                // not be parsed, and the report times are then left unchanged.
                DateTime[] dateTimes = buildTime(assessmentTimeRange);
                if (dateTimes.length != 2) {
                    return;
                }
                head.setReportStartTime(dateTimes[0]);
                head.setReportEndTime(dateTimes[1]);
                break;
        }
    }

    /**
     * DateUtil.endOfMonth returns the last millisecond of the month (…23:59:59.999). Subtracting
     * the millisecond-of-second part lowers it to …23:59:59.000, so the end time has no fractional
     * second.
     */
    private DateTime buildEndTime(Date month) {
        DateTime dateTime = DateUtil.endOfMonth(month);
        return DateUtil.offsetMillisecond(dateTime, -DateUtil.millisecond(dateTime));
    }

    /**
     * Parses a quarter range: either a single token, or "start~end" with a year in front of the
     * first '-' on each side. PerformanceQuarterEnum.builderValue maps each token to its first and
     * last month. An empty array is returned if either token is not recognised or the start year
     * is later than the end year. Callers check for length 2 before using the result.
     */
    private DateTime[] buildTime(String assessmentTimeRange) {
        String[] dates = assessmentTimeRange.split("~");
        String[] startStr = dates[0].split("-");
        PerformanceQuarterEnum start = PerformanceQuarterEnum.builderValue(dates[0]);
        if (null == start) {
            return new DateTime[0];
        }
        String format = "%s-%s-01";
        // The start is day 1 of the start quarter's first month, in the start token's year.
        DateTime startTime = DateUtil.parseDate(String.format(format, startStr[0], start.getStart()));
        DateTime endTime = null;
        // With an end token, the range runs to the end of the last month of the end quarter. The
        // order check compares only the years, so two quarters in the same year are accepted in
        // either order.
        if (dates.length > 1) {
            String[] endStr = dates[1].split("-");
            PerformanceQuarterEnum end = PerformanceQuarterEnum.builderValue(dates[1]);
            if (null == end) {
                return new DateTime[0];
            }
            if (Integer.parseInt(startStr[0].trim()) > Integer.parseInt(endStr[0].trim())) {
                return new DateTime[0];
            }
            endTime = buildEndTime(DateUtil.parseDate(String.format(format, endStr[0], end.getEnd())));
        }
        // A single token with no '~' ends at the last month of that same quarter, in the same
        // year.
        if (null == endTime) {
            endTime = buildEndTime(DateUtil.parseDate(String.format(format, startStr[0], start.getEnd())));
        }
        return new DateTime[]{startTime, endTime};
    }

    /**
     * Creates one report head for a given supplier, or one head per supplier in an account group.
     * Each head gets the same line list, with fresh line ids, plus snapshots of the grading rules.
     * Everything runs in one transaction, so an error on any head rolls back all heads inserted
     * before it.
     */
    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public void saveMain(PurchasePerformanceReportHead head, List<PurchasePerformanceReportItemDto> purchasePerformanceReportItemList) {
        // For a manually scored line with a subAccount, the scorer is the text before the first
        // underscore: "abc_def" gives "abc". sendScoreMsg and evaTransfer later match on this
        // prefix.
        if (CollUtil.isNotEmpty(purchasePerformanceReportItemList)) {
            for (PurchasePerformanceReportItemDto item : purchasePerformanceReportItemList) {
                if (CharSequenceUtil.isNotEmpty(item.getSubAccount()) && ScoreMethodEnum.isScoreByManual(item.getScoringMethod())) {
                    item.setScorer(item.getSubAccount().split("_")[0]);
                }
            }
        }
        List<PurchasePerformanceReportHead> performanceReportHeadList = new ArrayList<>();
        // If toElsAccount is set, a single report is created for that supplier. A report number is
        // requested only when the head has none.
        if (StrUtil.isNotBlank(head.getToElsAccount())) {
            if (StrUtil.isBlank(head.getReportNumber())) {
                BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
                head.setReportNumber(baseRpcService.getNextCode("srmPerformanceReportNumber", head));
            }
            performanceReportHeadList.add(head);
        } else {
            // With no target supplier, accountGroup is required. The reports then cover every
            // supplier master row that has this account group and the head's elsAccount, and the
            // query must return at least one row.
            Assert.isNotBlank(head.getAccountGroup(), I18nUtil.translate("i18n_alert_RdXeyVxOLV_a6779136", "供应商账号组不能为空!"));
            QueryWrapper<SupplierMasterData> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("account_group", head.getAccountGroup());
            queryWrapper.eq("els_account", head.getElsAccount());
            List<SupplierMasterData> supplierMasterDataList = supplierMasterDataMapper.selectList(queryWrapper);
            Assert.isNotEmpty(supplierMasterDataList, I18nUtil.translate("i18n_alert_rRdXeyVLYuRdX_94b20c7c", "该供应商账号组未找到供应商!"));
            supplierMasterDataList.stream().forEach(t -> {
                PurchasePerformanceReportHead performanceReportHead = new PurchasePerformanceReportHead();
                // Each copy starts as a field copy of the head. If the head already had a report
                // number, every copy keeps that same number; only blank numbers get a new code
                // below.
                BeanUtils.copyProperties(head, performanceReportHead);
                performanceReportHead.setToElsAccount(t.getToElsAccount());
                performanceReportHead.setSupplierCode(t.getSupplierCode());
                performanceReportHead.setSupplierName(t.getSupplierName());
                // A new id per copy makes each one insert as its own head row.
                performanceReportHead.setId(IdWorker.getIdStr());
                if (StrUtil.isBlank(performanceReportHead.getReportNumber())) {
                    BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
                    performanceReportHead.setReportNumber(baseRpcService.getNextCode("srmPerformanceReportNumber", performanceReportHead));
                }
                performanceReportHeadList.add(performanceReportHead);
            });
        }
        for (PurchasePerformanceReportHead purchasePerformanceReportHead : performanceReportHeadList) {
            // Report times are worked out per head just before insert, because the copies in the
            // group path were built without them.
            buildReportTime(purchasePerformanceReportHead);
            purchasePerformanceReportHeadMapper.insert(purchasePerformanceReportHead);
            // insertData keeps an id that is already present. The previous loop pass gave these
            // same DTOs ids, so they are cleared here; otherwise the second head would try to
            // insert lines with the first head's ids.
            purchasePerformanceReportItemList.forEach(t -> t.setId(null));
            // insertData must run before insertItemData. It puts headId and id on each DTO, and
            // the rule snapshots copy those values as their report item and head references.
            insertData(purchasePerformanceReportHead, purchasePerformanceReportItemList);
            insertItemData(purchasePerformanceReportHead, purchasePerformanceReportItemList);
        }
    }

    /**
     * Inserts one head for the multi-supplier flow, together with its lines, grade bands, category
     * weights, supplier rows and attachments. The ids on all child lists are cleared first so each
     * row is inserted as new under this head.
     */
    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public void saveMainNew(PurchasePerformanceReportHead head, List<PurchasePerformanceReportItemDto> itemDtoList, List<PurchasePerformanceReportGrad> gradList,
                            List<PurchasePerformanceReportNormWeight> normWeightList, List<PurchasePerformanceReportSupplier> supplierList, List<PurchaseAttachmentDTO> attachmentDTOList) {
        if (StrUtil.isBlank(head.getReportNumber())) {
            BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
            head.setReportNumber(baseRpcService.getNextCode("srmPerformanceReportNumber", head));
        }
        buildReportTime(head);
        purchasePerformanceReportHeadMapper.insert(head);
        itemDtoList.forEach(t -> {
            t.setId(null);
            // The norm* fields keep the line's original source type and template item id. copy()
            // later writes them back into sourceType and templateItemId, so fill them here when
            // the caller left them blank.
            if (StrUtil.isBlank(t.getNormSourceType())) {
                t.setNormSourceType(t.getSourceType());
            }
            if (StrUtil.isBlank(t.getNormTemplateItemId())) {
                t.setNormTemplateItemId(t.getTemplateItemId());
            }
        });
        gradList.forEach(t -> t.setId(null));
        normWeightList.forEach(t -> t.setId(null));
        supplierList.forEach(t -> t.setId(null));
        // Child rows are inserted before the rule snapshots, because the snapshot rows take their
        // head and line ids from the DTOs that insertDataNew has just filled in.
        insertDataNew(head, itemDtoList, gradList, normWeightList, supplierList, attachmentDTOList);
        insertItemDataNew(head, itemDtoList);
    }

    /**
     * Rewrites a single-supplier report in place. The head is updated, all lines, the template
     * head and the grade bands for the head are deleted, the lines are reinserted, and grading
     * rules are snapshotted again only for lines that arrived without an id.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(PurchasePerformanceReportHead head, List<PurchasePerformanceReportItemDto> purchasePerformanceReportItemList) {
        if (CollUtil.isNotEmpty(purchasePerformanceReportItemList)) {
            for (PurchasePerformanceReportItemDto item : purchasePerformanceReportItemList) {
                if (CharSequenceUtil.isNotEmpty(item.getSubAccount()) && ScoreMethodEnum.isScoreByManual(item.getScoringMethod())) {
                    item.setScorer(item.getSubAccount().split("_")[0]);
                }
            }
        }
        // Report times are recomputed before the update so that a changed cycle or range is saved
        // together with the head.
        buildReportTime(head);
        // 按照目前只有一种层级结构来进行更新操作
        // 1.更新主表信息
        int count = purchasePerformanceReportHeadMapper.updateById(head);
        // If updateById matches no row, the data is treated as stale and the whole transaction is
        // aborted.
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
        // This must be collected before insertData runs. insertData gives blank-id lines a
        // generated id, and after that the filter below could no longer tell new lines from
        // existing ones.
        List<String> existItemIds = purchasePerformanceReportItemList.stream()
                .map(ParentEntity::getId)
                .filter(CharSequenceUtil::isNotBlank)
                .collect(Collectors.toList());
        // 2.删除子表信息
        purchasePerformanceReportItemMapper.deleteByMainId(head.getId());
        // 3.删除模板信息
        purchasePerformanceReportTemplateHeadMapper.deleteByMainId(head.getId());
        // Item grade and formula rows are removed by head id and the existing line ids. Which rows
        // that matches is decided by the mapper.
        purchasePerformanceReportItemGradMapper.deleteByHeadIdAndItemId(head.getId(), existItemIds);
        purchasePerformanceReportItemFormulaMapper.deleteByHeadIdAndItemId(head.getId(), existItemIds);
        // 4.删除评分细则
        purchasePerformanceReportGradMapper.deleteByMainId(head.getId());
        // 5.添加信息
        insertData(head, purchasePerformanceReportItemList);
        // 6.添加模板信息
        purchasePerformanceReportItemList = purchasePerformanceReportItemList.stream()
                .filter(x -> !existItemIds.contains(x.getId()))
                .collect(Collectors.toList());
        insertItemData(head, purchasePerformanceReportItemList);
    }

    /**
     * Multi-supplier counterpart of updateMain. It also deletes the head's category weights,
     * supplier rows and attachments (attachments through an RPC call) and reinserts all of them
     * from the request before snapshotting rules for new lines.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMainNew(PurchasePerformanceReportHead head, List<PurchasePerformanceReportItemDto> itemDtoList, List<PurchasePerformanceReportGrad> gradList,
                              List<PurchasePerformanceReportNormWeight> normWeightList, List<PurchasePerformanceReportSupplier> supplierList, List<PurchaseAttachmentDTO> attachmentDTOList) {
        buildReportTime(head);
        // 按照目前只有一种层级结构来进行更新操作
        // 1.更新主表信息
        int count = purchasePerformanceReportHeadMapper.updateById(head);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
        // Collected before insertDataNew for the same reason as in updateMain: afterwards every
        // line has an id, and new lines could no longer be told apart.
        List<String> existItemIds = itemDtoList.stream()
                .map(ParentEntity::getId)
                .filter(CharSequenceUtil::isNotBlank)
                .collect(Collectors.toList());
        // 2.删除子表信息
        purchasePerformanceReportItemMapper.deleteByMainId(head.getId());
        purchasePerformanceReportNormWeightMapper.deleteByMainId(head.getId());
        purchasePerformanceReportGradMapper.deleteByMainId(head.getId());
        purchasePerformanceReportSupplierMapper.deleteByMainId(head.getId());
        // 删除附件
        SpringContextUtils.getBean(SupplierInvokeBaseRpcService.class).deletePurchaseAttachment(head.getId());
        // 3.删除模板信息
        purchasePerformanceReportTemplateHeadMapper.deleteByMainId(head.getId());
        purchasePerformanceReportItemGradMapper.deleteByHeadIdAndItemId(head.getId(), existItemIds);
        purchasePerformanceReportItemFormulaMapper.deleteByHeadIdAndItemId(head.getId(), existItemIds);
        // 4.添加信息
        insertDataNew(head, itemDtoList, gradList, normWeightList, supplierList, attachmentDTOList);
        // 5.添加模板信息
        itemDtoList = itemDtoList.stream()
                .filter(x -> !existItemIds.contains(x.getId()))
                .collect(Collectors.toList());
        insertItemDataNew(head, itemDtoList);
    }

    /**
     * Builds the full view of one report: head, lines, category weights, supplier rows and
     * attachments. Grade bands are loaded only when the head has a template id. An unknown id
     * yields a null head, and copyProperties then fails because its source must not be null.
     */
    @Override
    public PurchasePerformanceReportHeadVO queryById(String id) {
        PurchasePerformanceReportHeadVO purchasePerformanceReportHeadVO = new PurchasePerformanceReportHeadVO();
        PurchasePerformanceReportHead purchasePerformanceReportHead = this.getById(id);
        BeanUtils.copyProperties(purchasePerformanceReportHead, purchasePerformanceReportHeadVO);
        List<PurchasePerformanceReportItemDto> itemDtoList = purchasePerformanceReportItemMapper.selectItemByMainId(id);
        purchasePerformanceReportHeadVO.setPurchasePerformanceReportItemList(itemDtoList);
        List<PurchasePerformanceReportNormWeight> normWeightList = purchasePerformanceReportNormWeightMapper.selectByMainId(id);
        purchasePerformanceReportHeadVO.setPurchasePerformanceReportNormWeightList(normWeightList);
        if (CharSequenceUtil.isNotBlank(purchasePerformanceReportHead.getPerformanceTemplateId())) {
            // 评分细则
            List<PurchasePerformanceReportGrad> gradList = purchasePerformanceReportGradMapper.selectByMainId(purchasePerformanceReportHead.getId());
            purchasePerformanceReportHeadVO.setPurchasePerformanceNormGradList(gradList);
        }
        List<PurchasePerformanceReportSupplier> supplierList = purchasePerformanceReportSupplierMapper.selectByMainId(id);
        purchasePerformanceReportHeadVO.setPurchasePerformanceReportSupplierList(supplierList);
        // 附件
        List<PurchaseAttachmentDTO> attachmentDTOList = SpringContextUtils.getBean(SupplierInvokeBaseRpcService.class).purcahseSelectByMainId(id);
        purchasePerformanceReportHeadVO.setPurchasePerformanceReportAttachmentList(attachmentDTOList);
        return purchasePerformanceReportHeadVO;
    }

    /**
     * Snapshots grading data for the single-supplier flow. The template head is copied as a report
     * template head, grading rules are collected per line by source, and the template's grade
     * bands are copied. All of them are stored under the report head. If the template id does not
     * resolve, nothing is written, not even the grade bands.
     */
    private void insertItemData(PurchasePerformanceReportHead head, List<PurchasePerformanceReportItemDto> reportItemList) {
        String performanceTemplateId = head.getPerformanceTemplateId();
        PurchasePerformanceTemplateHead templateHead = purchasePerformanceTemplateHeadMapper.selectById(performanceTemplateId);
        if (null == templateHead) {
            return;
        }
        PurchasePerformanceReportTemplateHead reportTemplateHead = Convert.convert(PurchasePerformanceReportTemplateHead.class, templateHead);
        // The id is cleared so the insert creates a new report template row and does not reuse the
        // template's own id.
        reportTemplateHead.setId(null);
        reportTemplateHead.setHeadId(head.getId());
        SysUtil.setSysParam(reportTemplateHead, head);
        // Lines are grouped by sourceType. Collectors.groupingBy throws on a null key, so every
        // line here needs a sourceType.
        Map<String, List<PurchasePerformanceReportItemDto>> sourceItemMap = reportItemList.stream()
                .collect(Collectors.groupingBy(PurchasePerformanceReportItemDto::getSourceType));
        List<PurchasePerformanceReportItemGrad> itemGradList = new ArrayList<>();
        List<PurchasePerformanceReportItemFormula> itemFormulaList = new ArrayList<>();
        // Lines with source type "1" get their grade and formula rows from the norm tables through
        // buildNormItemData. Lines with "2" get them from the template item tables. A type with no
        // lines comes back as null, and both builders return early on that.
        List<PurchasePerformanceReportItemDto> normItemList = sourceItemMap.get("1");
        buildNormItemData(itemGradList, itemFormulaList, normItemList);
        List<PurchasePerformanceReportItemDto> templateItemList = sourceItemMap.get("2");
        buildTemplateItemData(itemGradList, itemFormulaList, templateItemList, performanceTemplateId);
        List<PurchasePerformanceTemplateGrad> templateGradList = purchasePerformanceTemplateGradMapper.selectByMainId(performanceTemplateId);
        List<PurchasePerformanceReportGrad> gradList = buildGradData(head, templateGradList);
        // The template head is inserted before the batch saves. Each batch save is skipped when
        // its list is empty.
        purchasePerformanceReportTemplateHeadMapper.insert(reportTemplateHead);
        if (CollUtil.isNotEmpty(gradList)) {
            SpringContextUtils.getBean(PurchasePerformanceReportGradService.class).saveBatch(gradList);
        }
        if (CollUtil.isNotEmpty(itemGradList)) {
            SpringContextUtils.getBean(PurchasePerformanceReportItemGradService.class).saveBatch(itemGradList);
        }
        if (CollUtil.isNotEmpty(itemFormulaList)) {
            SpringContextUtils.getBean(PurchasePerformanceReportItemFormulaService.class).saveBatch(itemFormulaList);
        }
    }

    /**
     * Multi-supplier version of insertItemData. It inserts the report template head straight away
     * and does not copy template grade bands, because this flow gets its bands from the request
     * through insertDataNew.
     */
    private void insertItemDataNew(PurchasePerformanceReportHead head, List<PurchasePerformanceReportItemDto> reportItemList) {
        String performanceTemplateId = head.getPerformanceTemplateId();
        PurchasePerformanceTemplateHead templateHead = purchasePerformanceTemplateHeadMapper.selectById(performanceTemplateId);
        if (null == templateHead) {
            return;
        }
        PurchasePerformanceReportTemplateHead reportTemplateHead = Convert.convert(PurchasePerformanceReportTemplateHead.class, templateHead);
        reportTemplateHead.setId(null);
        reportTemplateHead.setHeadId(head.getId());
        SysUtil.setSysParam(reportTemplateHead, head);
        purchasePerformanceReportTemplateHeadMapper.insert(reportTemplateHead);

        Map<String, List<PurchasePerformanceReportItemDto>> sourceItemMap = reportItemList.stream()
                .collect(Collectors.groupingBy(PurchasePerformanceReportItemDto::getSourceType));
        List<PurchasePerformanceReportItemGrad> itemGradList = new ArrayList<>();
        List<PurchasePerformanceReportItemFormula> itemFormulaList = new ArrayList<>();
        List<PurchasePerformanceReportItemDto> normItemList = sourceItemMap.get("1");
        buildNormItemData(itemGradList, itemFormulaList, normItemList);
        List<PurchasePerformanceReportItemDto> templateItemList = sourceItemMap.get("2");
        buildTemplateItemData(itemGradList, itemFormulaList, templateItemList, performanceTemplateId);
        if (CollUtil.isNotEmpty(itemGradList)) {
            SpringContextUtils.getBean(PurchasePerformanceReportItemGradService.class).saveBatch(itemGradList);
        }
        if (CollUtil.isNotEmpty(itemFormulaList)) {
            SpringContextUtils.getBean(PurchasePerformanceReportItemFormulaService.class).saveBatch(itemFormulaList);
        }
    }

    /**
     * Converts each template grade band into a report grade band for this head, with the id
     * cleared so saveBatch assigns a new one. A null or empty input gives an empty list.
     */
    private List<PurchasePerformanceReportGrad> buildGradData(PurchasePerformanceReportHead head, List<PurchasePerformanceTemplateGrad> templateGradList) {
        if (CollUtil.isEmpty(templateGradList)) {
            return Lists.newArrayList();
        }
        List<PurchasePerformanceReportGrad> gradList = new ArrayList<>();
        for (PurchasePerformanceTemplateGrad grad : templateGradList) {
            PurchasePerformanceReportGrad tem = Convert.convert(PurchasePerformanceReportGrad.class, grad);
            tem.setHeadId(head.getId());
            SysUtil.setSysParam(grad, head);
            tem.setId(null);
            gradList.add(tem);
        }
        return gradList;
    }

    /**
     * Adds grade and formula snapshots for norm-sourced lines to the shared output lists. All norm
     * ids are loaded in two queries and grouped, so the cost does not grow with one query per
     * line. Lines that share a norm each receive their own copies, tied to their own line id.
     */
    private void buildNormItemData(List<PurchasePerformanceReportItemGrad> gradList,
                                   List<PurchasePerformanceReportItemFormula> formulaList,
                                   List<PurchasePerformanceReportItemDto> itemList) {
        if (CollUtil.isEmpty(itemList)) {
            return;
        }
        List<String> normIds = itemList.stream().map(PurchasePerformanceReportItem::getNormId).collect(Collectors.toList());
        if (CollUtil.isEmpty(normIds)) {
            return;
        }
        Map<String, List<PurchasePerformanceNormGrad>> normGradMap = queryNormGradMap(normIds);
        Map<String, List<PurchasePerformanceNormFormula>> normFormulaMap = queryNormFormulaMap(normIds);
        for (PurchasePerformanceReportItemDto entity : itemList) {
            // A norm with no grade rows or no formula rows simply adds nothing for that line.
            List<PurchasePerformanceNormGrad> grads = normGradMap.get(entity.getNormId());
            if (CollUtil.isNotEmpty(grads)) {
                List<PurchasePerformanceReportItemGrad> itemGrads = normConvertToItemGrad(grads, entity);
                gradList.addAll(itemGrads);
            }
            List<PurchasePerformanceNormFormula> formulas = normFormulaMap.get(entity.getNormId());
            if (CollUtil.isNotEmpty(formulas)) {
                List<PurchasePerformanceReportItemFormula> itemGrads = normConvertToItemFormula(formulas, entity);
                formulaList.addAll(itemGrads);
            }
        }
    }

    /**
     * Template counterpart of buildNormItemData. Rows are looked up by the line's templateItemId
     * and limited to performanceTemplateId, so the same template item under another template is
     * not picked up.
     */
    private void buildTemplateItemData(List<PurchasePerformanceReportItemGrad> gradList,
                                       List<PurchasePerformanceReportItemFormula> formulaList,
                                       List<PurchasePerformanceReportItemDto> itemList, String performanceTemplateId) {
        if (CollUtil.isEmpty(itemList)) {
            return;
        }
        List<String> templateItemIds = itemList.stream().map(PurchasePerformanceReportItemDto::getTemplateItemId).collect(Collectors.toList());
        if (CollUtil.isEmpty(templateItemIds)) {
            return;
        }
        Map<String, List<PurchasePerformanceTemplateItemGrad>> templateItemGradMap = queryTemplateGradMap(templateItemIds, performanceTemplateId);
        Map<String, List<PurchasePerformanceTemplateItemFormula>> templateIteFormulaMap = queryTemplateFormulaMap(templateItemIds, performanceTemplateId);
        for (PurchasePerformanceReportItemDto entity : itemList) {
            List<PurchasePerformanceTemplateItemGrad> grads = templateItemGradMap.get(entity.getTemplateItemId());
            if (CollUtil.isNotEmpty(grads)) {
                List<PurchasePerformanceReportItemGrad> itemGrads = templateConvertToItemGrad(grads, entity);
                gradList.addAll(itemGrads);
            }
            List<PurchasePerformanceTemplateItemFormula> formulas = templateIteFormulaMap.get(entity.getTemplateItemId());
            if (CollUtil.isNotEmpty(formulas)) {
                List<PurchasePerformanceReportItemFormula> itemGrads = templateConvertToItemFormula(formulas, entity);
                formulaList.addAll(itemGrads);
            }
        }
    }

    /**
     * Copies norm grade rows into report item grade rows for one line. performanceTemplateId is
     * set from the line's templateItemId, and the report item and head ids come from the line,
     * which insertData has already filled. The id is cleared so each row inserts as new.
     */
    private List<PurchasePerformanceReportItemGrad> normConvertToItemGrad(List<PurchasePerformanceNormGrad> grads, PurchasePerformanceReportItemDto item) {
        if (CollUtil.isEmpty(grads)) {
            return Lists.newArrayList();
        }
        List<PurchasePerformanceReportItemGrad> itemGradList = new ArrayList<>();
        for (PurchasePerformanceNormGrad grad : grads) {
            PurchasePerformanceReportItemGrad tem = Convert.convert(PurchasePerformanceReportItemGrad.class, grad);
            tem.setPerformanceTemplateId(item.getTemplateItemId());
            tem.setPerformanceReportItemId(item.getId());
            tem.setHeadId(item.getHeadId());
            SysUtil.setSysParam(grad, item);
            tem.setId(null);
            itemGradList.add(tem);
        }
        return itemGradList;
    }

    /**
     * Same conversion as normConvertToItemGrad, but for formula rows. Each copy is tied to the
     * line's id and head id and gets a cleared id.
     */
    private List<PurchasePerformanceReportItemFormula> normConvertToItemFormula(List<PurchasePerformanceNormFormula> formulaList, PurchasePerformanceReportItemDto item) {
        if (CollUtil.isEmpty(formulaList)) {
            return Lists.newArrayList();
        }
        List<PurchasePerformanceReportItemFormula> itemFormulaList = new ArrayList<>();
        for (PurchasePerformanceNormFormula formula : formulaList) {
            PurchasePerformanceReportItemFormula tem = Convert.convert(PurchasePerformanceReportItemFormula.class, formula);
            tem.setPerformanceTemplateId(item.getTemplateItemId());
            tem.setHeadId(item.getHeadId());
            tem.setPerformanceReportItemId(item.getId());
            SysUtil.setSysParam(formula, item);
            tem.setId(null);
            itemFormulaList.add(tem);
        }
        return itemFormulaList;
    }

    /**
     * Loads the grade rows for all given norm ids in one IN query and groups them by headId, which
     * here holds the norm id, so buildNormItemData can look them up by a line's normId.
     */
    private Map<String, List<PurchasePerformanceNormGrad>> queryNormGradMap(List<String> normIds) {
        LambdaQueryWrapper<PurchasePerformanceNormGrad> wrapper = Wrappers.lambdaQuery();
        wrapper.in(PurchasePerformanceNormGrad::getHeadId, normIds);
        List<PurchasePerformanceNormGrad> list = purchasePerformanceNormGradMapper.selectList(wrapper);
        return list.stream().collect(Collectors.groupingBy(PurchasePerformanceNormGrad::getHeadId));
    }

    /**
     * Formula counterpart of queryNormGradMap. Rows are grouped by headId so they can be looked up
     * by normId.
     */
    private Map<String, List<PurchasePerformanceNormFormula>> queryNormFormulaMap(List<String> normIds) {
        LambdaQueryWrapper<PurchasePerformanceNormFormula> wrapper = Wrappers.lambdaQuery();
        wrapper.in(PurchasePerformanceNormFormula::getHeadId, normIds);
        List<PurchasePerformanceNormFormula> list = purchasePerformanceNormFormulaMapper.selectList(wrapper);
        return list.stream().collect(Collectors.groupingBy(PurchasePerformanceNormFormula::getHeadId));
    }

    /**
     * Copies template item grade rows into report item grade rows tied to the line's id and head
     * id. Unlike the norm version, the template id copied from the source row is left as it is.
     */
    private List<PurchasePerformanceReportItemGrad> templateConvertToItemGrad(List<PurchasePerformanceTemplateItemGrad> grads, PurchasePerformanceReportItemDto item) {
        if (CollUtil.isEmpty(grads)) {
            return Lists.newArrayList();
        }
        List<PurchasePerformanceReportItemGrad> itemGradList = new ArrayList<>();
        for (PurchasePerformanceTemplateItemGrad grad : grads) {
            PurchasePerformanceReportItemGrad tem = Convert.convert(PurchasePerformanceReportItemGrad.class, grad);
            tem.setPerformanceReportItemId(item.getId());
            tem.setHeadId(item.getHeadId());
            SysUtil.setSysParam(grad, item);
            tem.setId(null);
            itemGradList.add(tem);
        }
        return itemGradList;
    }

    private List<PurchasePerformanceReportItemFormula> templateConvertToItemFormula(List<PurchasePerformanceTemplateItemFormula> formulaList, PurchasePerformanceReportItemDto item) {
        if (CollUtil.isEmpty(formulaList)) {
            return Lists.newArrayList();
        }
        List<PurchasePerformanceReportItemFormula> itemFormulaList = new ArrayList<>();
        for (PurchasePerformanceTemplateItemFormula formula : formulaList) {
            PurchasePerformanceReportItemFormula tem = Convert.convert(PurchasePerformanceReportItemFormula.class, formula);
            tem.setHeadId(item.getHeadId());
            tem.setPerformanceReportItemId(item.getId());
            SysUtil.setSysParam(formula, item);
            tem.setId(null);
            itemFormulaList.add(tem);
        }
        return itemFormulaList;
    }

    /**
     * One query for all template item ids of the template. Rows are grouped by template item id so
     * each line can find its own rule set.
     */
    private Map<String, List<PurchasePerformanceTemplateItemGrad>> queryTemplateGradMap(List<String> templateItemIds, String performanceTemplateId) {
        LambdaQueryWrapper<PurchasePerformanceTemplateItemGrad> wrapper = Wrappers.lambdaQuery();
        wrapper.in(PurchasePerformanceTemplateItemGrad::getPerformanceTemplateItemId, templateItemIds)
                .eq(PurchasePerformanceTemplateItemGrad::getPerformanceTemplateId, performanceTemplateId);
        List<PurchasePerformanceTemplateItemGrad> list = purchasePerformanceTemplateItemGradMapper.selectList(wrapper);
        return list.stream().collect(Collectors.groupingBy(PurchasePerformanceTemplateItemGrad::getPerformanceTemplateItemId));
    }

    private Map<String, List<PurchasePerformanceTemplateItemFormula>> queryTemplateFormulaMap(List<String> templateItemIds, String performanceTemplateId) {
        LambdaQueryWrapper<PurchasePerformanceTemplateItemFormula> wrapper = Wrappers.lambdaQuery();
        wrapper.in(PurchasePerformanceTemplateItemFormula::getPerformanceTemplateItemId, templateItemIds)
                .eq(PurchasePerformanceTemplateItemFormula::getPerformanceTemplateId, performanceTemplateId);
        List<PurchasePerformanceTemplateItemFormula> list = purchasePerformanceTemplateItemFormulaMapper.selectList(wrapper);
        return list.stream().collect(Collectors.groupingBy(PurchasePerformanceTemplateItemFormula::getPerformanceTemplateItemId));
    }

    /**
     * 插入子表数据
     *
     * @param purchasePerformanceReportHead
     * @param dtoList
     */
    private void insertData(PurchasePerformanceReportHead purchasePerformanceReportHead, List<PurchasePerformanceReportItemDto> dtoList) {
        if (CollectionUtils.isNotEmpty(dtoList)) {
            // 展开子表列表
            int itemNumber = 1;
            for (PurchasePerformanceReportItemDto entity : dtoList) {
                // 字表数据维护
                entity.setHeadId(purchasePerformanceReportHead.getId());
                entity.setItemNumber(String.valueOf(itemNumber++));
                entity.setId(StrUtil.isEmpty(entity.getId()) ? IdWorker.getIdStr() : entity.getId());
                SysUtil.setSysParam(entity, purchasePerformanceReportHead);
            }
            List<PurchasePerformanceReportItem> purchasePerformanceReportItemList = Convert.toList(PurchasePerformanceReportItem.class, dtoList);
            SpringContextUtils.getBean(PurchasePerformanceReportItemService.class).saveBatch(purchasePerformanceReportItemList);
        }
    }

    /**
     * Writes every child list of a multi-supplier report under the head. Lines get numbers and ids
     * as in insertData. Grade bands always get a new id. Category weights are numbered from 1 and
     * their ids cleared so saveBatch assigns them. Supplier rows and attachments are tied to the
     * head, and attachments are stored through the supplier base RPC service. Each list that is
     * empty is skipped.
     */
    private void insertDataNew(PurchasePerformanceReportHead head, List<PurchasePerformanceReportItemDto> dtoList, List<PurchasePerformanceReportGrad> gradList,
                               List<PurchasePerformanceReportNormWeight> normWeightList, List<PurchasePerformanceReportSupplier> supplierList, List<PurchaseAttachmentDTO> attachmentDTOList) {
        if (CollectionUtils.isNotEmpty(dtoList)) {
            // 展开子表列表
            int itemNumber = 1;
            for (PurchasePerformanceReportItemDto entity : dtoList) {
                // 字表数据维护
                entity.setHeadId(head.getId());
                entity.setItemNumber(String.valueOf(itemNumber++));
                entity.setId(StrUtil.isEmpty(entity.getId()) ? IdWorker.getIdStr() : entity.getId());
                SysUtil.setSysParam(entity, head);
            }
            List<PurchasePerformanceReportItem> purchasePerformanceReportItemList = Convert.toList(PurchasePerformanceReportItem.class, dtoList);
            SpringContextUtils.getBean(PurchasePerformanceReportItemService.class).saveBatch(purchasePerformanceReportItemList);
        }
        if (CollectionUtils.isNotEmpty(gradList)) {
            for (PurchasePerformanceReportGrad entity : gradList) {
                PurchasePerformanceReportGrad grad = new PurchasePerformanceReportGrad();
                BeanUtils.copyProperties(entity, grad);
                entity.setHeadId(head.getId());
                entity.setId(IdWorker.getIdStr());
                SysUtil.setSysParam(entity, head);
            }
            SpringContextUtils.getBean(PurchasePerformanceReportGradService.class).saveBatch(gradList);
        }
        if (CollectionUtils.isNotEmpty(normWeightList)) {
            int itemNumber = 1;
            for (PurchasePerformanceReportNormWeight entity : normWeightList) {
                entity.setHeadId(head.getId());
                entity.setItemNumber(String.valueOf(itemNumber++));
                entity.setId(null);
                SysUtil.setSysParam(entity, head);
            }
            SpringContextUtils.getBean(PurchasePerformanceReportNormWeightService.class).saveBatch(normWeightList);
        }
        if (CollectionUtils.isNotEmpty(supplierList)) {
            for (PurchasePerformanceReportSupplier entity : supplierList) {
                entity.setId(null);
                entity.setHeadId(head.getId());
                SysUtil.setSysParam(entity, head);
            }
            SpringContextUtils.getBean(PurchasePerformanceReportSupplierService.class).saveBatch(supplierList);
        }
        if (CollectionUtils.isNotEmpty(attachmentDTOList)) {
            for (PurchaseAttachmentDTO entity : attachmentDTOList) {
                entity.setHeadId(head.getId());
                entity.setId(null);
                SysUtil.setSysParam(entity, head);
            }
            SpringContextUtils.getBean(SupplierInvokeBaseRpcService.class).insertPurchaseBatchSomeColumn(attachmentDTOList);
        }
    }

    /**
     * Deletes one single-supplier report. Line, grade band, template head, item formula and item
     * grade rows are removed by head id first, and the head row last, all in one transaction.
     */
    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public void delMain(String id) {
        purchasePerformanceReportItemMapper.deleteByMainId(id);
        purchasePerformanceReportGradMapper.deleteByMainId(id);
        purchasePerformanceReportTemplateHeadMapper.deleteByMainId(id);
        purchasePerformanceReportItemFormulaMapper.deleteByMainId(id);
        purchasePerformanceReportItemGradMapper.deleteByMainId(id);
        purchasePerformanceReportHeadMapper.deleteById(id);
    }

    /**
     * Runs the same delete sequence as delMain for each id. A failure on any id rolls back the
     * whole batch.
     */
    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public void delBatchMain(List<String> idList) {
        for (String id : idList) {
            purchasePerformanceReportItemMapper.deleteByMainId(id);
            purchasePerformanceReportGradMapper.deleteByMainId(id);
            purchasePerformanceReportTemplateHeadMapper.deleteByMainId(id);
            purchasePerformanceReportItemFormulaMapper.deleteByMainId(id);
            purchasePerformanceReportItemGradMapper.deleteByMainId(id);
            purchasePerformanceReportHeadMapper.deleteById(id);
        }
    }

    /**
     * Starts evaluation of a single-supplier report. If an execute time is set, a job is scheduled
     * and the method returns. Otherwise system-scored lines are computed now. If no line is scored
     * by hand, the total and grade are settled and the result is forwarded. If some are, the
     * manual scorers are notified.
     */
    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public void publishReport(PurchasePerformanceReportHead purchasePerformanceReportHead,
                              List<PurchasePerformanceReportItemDto> purchasePerformanceReportItemList) {
        // 发起绩效，计算评分项结果
        Assert.isNotEmpty(purchasePerformanceReportItemList, I18nUtil.translate("i18n_alert_VSMsBcWF_a9fada62", "请填写报表行数据"));
        purchasePerformanceReportHead.setReportStatus(PerformanceReportStatusEnum.EVA.getValue());
        if (purchasePerformanceReportHead.getExecuteTime() != null) {
            // The execute time must be strictly later than now; a time equal to the current
            // millisecond is rejected as well.
            if (System.currentTimeMillis() >= purchasePerformanceReportHead.getExecuteTime().getTime()) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_RcKIxOXUAPKI_88f4244a", "执行时间不能小于当前时间"));
            }
            // When scheduled, only the head is saved (status EVA plus schedule), and the lines are
            // left unscored until the job runs.
            PurchasePerformanceReportJobUtil.updateOrCreateJob(purchasePerformanceReportHead, purchasePerformanceReportHead.getExecuteTime());
            baseMapper.updateById(purchasePerformanceReportHead);
            return;
        }
        String toElsAccount = purchasePerformanceReportHead.getToElsAccount();
        String accountGroup = purchasePerformanceReportHead.getAccountGroup();
        String orgType = purchasePerformanceReportHead.getOrgType();
        String orgCode = purchasePerformanceReportHead.getOrgCode();
        BigDecimal performanceScore = BigDecimal.ZERO;
        // The manual-scored lines. Whether this list is empty decides between settling the report
        // right away and waiting for evaOpt.
        List<PurchasePerformanceReportItem> itemList = purchasePerformanceReportItemList.stream().filter(o -> ScoreMethodEnum.isScoreByManual(o.getScoringMethod())).collect(Collectors.toList());
        for (PurchasePerformanceReportItem item : purchasePerformanceReportItemList) {
            if (ScoreMethodEnum.isScoreBySystem(item.getScoringMethod())) {
                // 系统计算项实体类 计算结果赋值
                ReportComputeScoreVO scoreVO = new ReportComputeScoreVO();
                scoreVO.setReportItemId(item.getId());
                scoreVO.setAccountGroup(accountGroup);
                scoreVO.setHeadId(item.getHeadId());
                scoreVO.setToElsAccount(toElsAccount);
                scoreVO.setAssessmentCycle(purchasePerformanceReportHead.getAssessmentCycle());
                scoreVO.setAssessmentTimeRange(purchasePerformanceReportHead.getAssessmentTimeRange());
                // orgType chooses the one organisation field that is set on scoreVO from orgCode.
                // Any other orgType leaves all three unset.
                if ("factory".equals(orgType)) {
                    scoreVO.setFactor(orgCode);
                } else if ("purchaseGroup".equals(orgType)) {
                    scoreVO.setPurchaseOrg(orgCode);
                } else if ("purchaseOrganization".equals(orgType)) {
                    scoreVO.setPurchaseGroup(orgCode);
                }
                Map<String, String> map = computeScore(scoreVO);
                String computeValue = map.get("computeValue");
                String score = map.get("score");
                // A missing or blank computed value or score is stored as zero, so the line still
                // counts in the total.
                if (StrUtil.isNotBlank(computeValue)) {
                    item.setNormValue(new BigDecimal(computeValue));
                } else {
                    item.setNormValue(BigDecimal.ZERO);
                }
                item.setScoreTime(new Date());
                item.setSubAccount(null);
                if (StrUtil.isNotBlank(score)) {
                    item.setScore(new BigDecimal(score));
                } else {
                    item.setScore(BigDecimal.ZERO);
                }
                // System lines are marked with "system" as both subAccount and scorer, so the
                // manual prefix step below does not apply to them.
                item.setSubAccount("system");
                item.setScorer("system");
                // 在没有人工评分项的时候直接计算
                if (itemList.isEmpty()) {
                    BigDecimal itemScore = StrUtil.isNotBlank(score) ? new BigDecimal(score) : BigDecimal.ZERO;
                    // A null fullScore counts as 1. Each line adds score/fullScore rounded to 4
                    // places, times 100. Example: score 8 of full 10 gives 0.8000 × 100 = 80.0000.
                    // The results of several lines are added together.
                    BigDecimal fullScore = null == item.getFullScore() ? BigDecimal.ONE : item.getFullScore();
                    BigDecimal result = itemScore.divide(fullScore, 4, RoundingMode.HALF_UP).multiply(BigDecimal.valueOf(100));
                    performanceScore = performanceScore.add(result);
                    // Completion is set only when there are no manual lines; otherwise the head
                    // stays at EVA.
                    purchasePerformanceReportHead.setReportStatus(PurchasePerformanceReportStatusEnum.COMPLETED.getValue());
                }
            }
        }
        // 更新绩效报表维度数据
        for (PurchasePerformanceReportItem item : purchasePerformanceReportItemList) {
            if (CharSequenceUtil.isNotEmpty(item.getSubAccount()) && ScoreMethodEnum.isScoreByManual(item.getScoringMethod())) {
                item.setScorer(item.getSubAccount().split("_")[0]);
            }
            purchasePerformanceReportItemMapper.updateById(item);
        }
        // 更新绩效报表头数据
        int count = baseMapper.updateById(purchasePerformanceReportHead);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
        // With every line system-scored, the total is mapped to a grade. A score at or above the
        // highest band's endInterval takes that band. Otherwise the band with start <= score < end
        // is used. Example with bands [0,60), [60,80) and [80,100): 100 takes the top band by the
        // first rule, 85 the top band by the range, and 60 the middle band.
        if (itemList.isEmpty()) {
            String level = null;
            List<PurchasePerformanceReportGrad> gradList = purchasePerformanceReportGradMapper.selectByMainId(purchasePerformanceReportHead.getId());
            // 先直接取最大值
            Optional<PurchasePerformanceReportGrad> max = gradList.stream().max(Comparator.comparing(PurchasePerformanceReportGrad::getEndInterval));
            // An empty band list gives no max, so the code falls through to the range lookup,
            // which also finds nothing and leaves the rate as it was.
            if (max.isPresent()) {
                PurchasePerformanceReportGrad maxGrad = max.get();
                if (performanceScore.compareTo(maxGrad.getEndInterval()) >= 0) {
                    level = maxGrad.getGradingScore();
                    purchasePerformanceReportHead.setPerformanceRate(level);
                    reportPerformanceResultToSupplier(purchasePerformanceReportHead);
                    return;
                }
            }
            purchasePerformanceReportHead.setPerformanceScore(performanceScore);
            if (CollUtil.isNotEmpty(gradList)) {
                final BigDecimal finalPerformanceScore = performanceScore;
                // findAny does not fix which band wins if bands overlap. If no band contains the
                // score, performanceRate is not changed.
                Optional<PurchasePerformanceReportGrad> any = gradList.stream()
                        .filter(x -> (finalPerformanceScore.compareTo(x.getStartInterval()) >= 0)
                                && (finalPerformanceScore.compareTo(x.getEndInterval()) < 0))
                        .findAny();
                any.ifPresent(x -> purchasePerformanceReportHead.setPerformanceRate(x.getGradingScore()));
            }
            reportPerformanceResultToSupplier(purchasePerformanceReportHead);
        } else {
            // 发送人工评分消息通知，如果绩效报表中存在人工评分项目的话
            sendScoreMsg(itemList, purchasePerformanceReportHead);
        }
    }

    /**
     * Starts evaluation of a multi-supplier report. Each template line is expanded into one line
     * per supplier row, system lines are scored against each supplier, and the head's lines are
     * replaced with the expanded set. If nothing needs manual scoring, every supplier is totalled,
     * graded and forwarded at once; otherwise the scorers are notified.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publishReportNew(PurchasePerformanceReportHead head, List<PurchasePerformanceReportItemDto> itemDtoList, List<PurchasePerformanceReportGrad> gradList,
                                 List<PurchasePerformanceReportNormWeight> normWeightList, List<PurchasePerformanceReportSupplier> supplierList) {
        // 发起绩效，计算评分项结果
        Assert.isNotEmpty(itemDtoList, I18nUtil.translate("i18n_alert_VSMsBcWF_a9fada62", "请填写报表行数据"));
        // Unlike publishReport, grade bands and supplier rows are required here, because every
        // supplier is graded separately.
        Assert.isNotEmpty(gradList, I18nUtil.translate("i18n_alert_VSMUzHFcWF_2b88a70", "请填写评分细则行数据"));
        Assert.isNotEmpty(supplierList, I18nUtil.translate("i18n_alert_VSMKdRdXEWF_401ca134", "请填写适应供应商行数据"));
        head.setReportStatus(PerformanceReportStatusEnum.EVA.getValue());
        if (head.getExecuteTime() != null) {
            if (System.currentTimeMillis() >= head.getExecuteTime().getTime()) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_RcKIxOXUAPKI_88f4244a", "执行时间不能小于当前时间"));
            }
            PurchasePerformanceReportJobUtil.updateOrCreateJob(head, head.getExecuteTime());
            baseMapper.updateById(head);
            return;
        }
        String orgType = head.getOrgType();
        String orgCode = head.getOrgCode();
        List<PurchasePerformanceReportItem> itemList = itemDtoList.stream().filter(o -> ScoreMethodEnum.isScoreByManual(o.getScoringMethod())).collect(Collectors.toList());
        // The same DTO objects are reused for each supplier and overwritten with that supplier's
        // fields. A copy is taken at the end of each pass, so every supplier's list keeps its own
        // values.
        for (PurchasePerformanceReportSupplier supplier : supplierList) {
            List<PurchasePerformanceReportItem> reportItemList = new ArrayList<>();
            for (PurchasePerformanceReportItem item : itemDtoList) {
                item.setToElsAccount(supplier.getToElsAccount());
                item.setSupplierCode(supplier.getSupplierCode());
                item.setSupplierName(supplier.getSupplierName());
                item.setSupplierClassify(supplier.getSupplierClassify());
                item.setSupplierStatus(supplier.getSupplierStatus());
                // lastId keeps the id of the original template line. The expanded lines get new
                // ids below, and evaOptSave uses lastId to find the line's item grade rows, which
                // were stored under the original id.
                item.setLastId(item.getId());
                if (ScoreMethodEnum.isScoreBySystem(item.getScoringMethod())) {
                    // 系统计算项实体类 计算结果赋值
                    ReportComputeScoreVO scoreVO = new ReportComputeScoreVO();
                    // computeScore reads the original line and its formula rows by this id, which
                    // still exists at this point because the expanded lines are inserted only
                    // later.
                    scoreVO.setReportItemId(item.getId());
                    scoreVO.setHeadId(item.getHeadId());
                    scoreVO.setToElsAccount(supplier.getToElsAccount());
                    scoreVO.setAssessmentCycle(head.getAssessmentCycle());
                    scoreVO.setAssessmentTimeRange(head.getAssessmentTimeRange());
                    if ("factory".equals(orgType)) {
                        scoreVO.setFactor(orgCode);
                    } else if ("purchaseGroup".equals(orgType)) {
                        scoreVO.setPurchaseOrg(orgCode);
                    } else if ("purchaseOrganization".equals(orgType)) {
                        scoreVO.setPurchaseGroup(orgCode);
                    }

                    Map<String, String> map = computeScore(scoreVO);
                    String computeValue = map.get("computeValue");
                    String score = map.get("score");
                    if (StrUtil.isNotBlank(computeValue)) {
                        // With the weight strategy "1", weightScore is value × normWeight / 100 to
                        // 4 places, or the raw value when attachNorm is "1". Example: 80 with
                        // weight 25 gives 2000/100 = 20.0000.
                        if ("1".equals(head.getIsWeightStrategy())) {
                            item.setNormValue(new BigDecimal(computeValue));
                            if ("1".equals(item.getAttachNorm())) {
                                item.setWeightScore(new BigDecimal(computeValue));
                            } else {
                                BigDecimal normValue = new BigDecimal(computeValue);
                                BigDecimal normWeight = item.getNormWeight();
                                BigDecimal result = (normValue.multiply(normWeight)).divide(BigDecimal.valueOf(100),
                                        4, RoundingMode.HALF_UP);
                                item.setWeightScore(result);
                            }
                        } else {
                            item.setNormValue(new BigDecimal(computeValue));
                            item.setWeightScore(new BigDecimal(computeValue));
                        }
                    } else {
                        item.setNormValue(BigDecimal.ZERO);
                        item.setWeightScore(BigDecimal.ZERO);
                    }
                    item.setScoreTime(new Date());
                    item.setSubAccount(null);
                    // The score block runs after the computeValue block and always sets
                    // weightScore again: from a non-blank score, or to zero. The final weightScore
                    // therefore always comes from score, not from computeValue.
                    if (StrUtil.isNotBlank(score)) {
                        if ("1".equals(head.getIsWeightStrategy())) {
                            item.setScore(new BigDecimal(score));
                            if ("1".equals(item.getAttachNorm())) {
                                item.setWeightScore(new BigDecimal(score));
                            } else {
                                BigDecimal itemScore = new BigDecimal(score);
                                BigDecimal normWeight = item.getNormWeight();
                                BigDecimal result = (itemScore.multiply(normWeight)).divide(BigDecimal.valueOf(100),
                                        4, RoundingMode.HALF_UP);
                                item.setWeightScore(result);
                            }
                        } else {
                            item.setScore(new BigDecimal(score));
                            item.setWeightScore(new BigDecimal(score));
                        }
                    } else {
                        item.setScore(BigDecimal.ZERO);
                        item.setWeightScore(BigDecimal.ZERO);
                    }
                    item.setSubAccount("system");
                    item.setScorer("system");
                }
                // A separate copy per supplier is kept, because the next supplier's pass changes
                // the shared DTO again.
                PurchasePerformanceReportItem newItem = new PurchasePerformanceReportItem();
                BeanUtils.copyProperties(item, newItem);
                reportItemList.add(newItem);
            }
            supplier.setItemList(reportItemList);
        }

        // 更新绩效报表维度数据
        List<PurchasePerformanceReportItem> newReportItemList = new ArrayList<>();
        for (PurchasePerformanceReportSupplier supplier : supplierList) {
            List<PurchasePerformanceReportItem> supplierItemList = supplier.getItemList();
            for (PurchasePerformanceReportItem x : supplierItemList) {
                PurchasePerformanceReportItem item = new PurchasePerformanceReportItem();
                BeanUtils.copyProperties(x, item);
                item.setId(IdWorker.getIdStr());
                item.setCreateBy(null);
                item.setCreateTime(null);
                item.setUpdateBy(null);
                item.setUpdateTime(null);
                // The category weight and sort come from the first weight row whose normType
                // equals the line's. Lines with no matching category keep whatever value they had.
                if (CollUtil.isNotEmpty(normWeightList)) {
                    List<PurchasePerformanceReportNormWeight> collect = normWeightList.stream().filter(o -> x.getNormType()
                            .equals(o.getNormType())).collect(Collectors.toList());
                    if (CollUtil.isNotEmpty(collect)) {
                        item.setNormTypeWeight(collect.get(0).getNormWeight());
                        item.setNormTypeSort(collect.get(0).getNormSort());
                    }
                }
                if (CharSequenceUtil.isNotEmpty(x.getSubAccount()) && ScoreMethodEnum.isScoreByManual(x.getScoringMethod())) {
                    item.setScorer(x.getSubAccount().split("_")[0]);
                }
                newReportItemList.add(item);
            }
        }
        // All of the head's lines are replaced by the expanded per-supplier lines, inserted in
        // batches of 2000. From here on, line ids differ from itemDtoList, and lastId is what
        // links them back.
        if (CollUtil.isNotEmpty(newReportItemList)) {
            purchasePerformanceReportItemMapper.deleteByMainId(head.getId());
            SpringContextUtils.getBean(PurchasePerformanceReportItemService.class).saveBatch(newReportItemList, 2000);
        }
        // With no manual lines, each supplier is marked completed and its score worked out right
        // away.
        if (itemList.isEmpty()) {
            head.setReportStatus(PurchasePerformanceReportStatusEnum.COMPLETED.getValue());
            for (PurchasePerformanceReportSupplier supplier : supplierList) {
                supplier.setReportStatus(PurchasePerformanceReportStatusEnum.COMPLETED.getValue());
                BigDecimal performanceScore = BigDecimal.ZERO;
                List<PurchasePerformanceReportItem> supplierItemList = supplier.getItemList();
                // Weighted total: lines are grouped by normType in first-seen order. A category
                // with no weight row counts as 100. Lines that are not attachNorm add weightScore
                // × category weight / 100, and attachNorm lines add their weightScore as is.
                // Example: weight 40 with line weightScores 20 and 30 gives 8 + 12 = 20 for that
                // category, added to the supplier total.
                if ("1".equals(head.getIsWeightStrategy())) {
                    LinkedHashMap<String, List<PurchasePerformanceReportItem>> normTypeMap = supplierItemList.stream()
                            .collect(Collectors.groupingBy(PurchasePerformanceReportItem::getNormType, LinkedHashMap::new,
                                    Collectors.toList()));
                    for (String key : normTypeMap.keySet()) {
                        List<PurchasePerformanceReportNormWeight> collect = normWeightList.stream()
                                .filter(o -> key.equals(o.getNormType()))
                                .collect(Collectors.toList());
                        BigDecimal normWeight = new BigDecimal(100);
                        if (!collect.isEmpty() && (collect.size() > 0)) {
                            normWeight = collect.get(0).getNormWeight();
                        }
                        BigDecimal normTypeScore = BigDecimal.ZERO;
                        List<PurchasePerformanceReportItem> typeItemList = normTypeMap.get(key);
                        for (PurchasePerformanceReportItem item : typeItemList) {
                            if ("1".equals(item.getAttachNorm())) {
                                normTypeScore = normTypeScore.add((item.getWeightScore()));
                            } else {
                                BigDecimal weightScore = item.getWeightScore();
                                BigDecimal result = (weightScore.multiply(normWeight)).divide(BigDecimal.valueOf(100),
                                        4, RoundingMode.HALF_UP);
                                normTypeScore = normTypeScore.add(result);
                            }
                        }
                        performanceScore = performanceScore.add(normTypeScore);
                    }
                } else {
                    // Unweighted total: the sum of scores divided by the sum of full scores (a
                    // null full score counts as 1), to 4 places, times 100. Example: 8/10 and
                    // 15/20 give 23/30 = 0.7667, which becomes 76.6700.
                    BigDecimal totalSocre = BigDecimal.ZERO;
                    BigDecimal totalFullScore = BigDecimal.ZERO;
                    for (PurchasePerformanceReportItem item : supplierItemList) {
                        BigDecimal itemScore = item.getScore();
                        BigDecimal fullScore = null == item.getFullScore() ? BigDecimal.ONE : item.getFullScore();
                        totalFullScore = totalFullScore.add(fullScore);
                        totalSocre = totalSocre.add(itemScore);
                    }
                    BigDecimal result = (totalSocre.divide(totalFullScore, 4, RoundingMode.HALF_UP))
                            .multiply(BigDecimal.valueOf(100));
                    performanceScore = performanceScore.add(result);
                }
                supplier.setScore(performanceScore);

                // 评分等级
                String level = null;
                // 先直接取最大值
                Optional<PurchasePerformanceReportGrad> max = gradList.stream()
                        .max(Comparator.comparing(PurchasePerformanceReportGrad::getEndInterval));
                if (max.isPresent()) {
                    PurchasePerformanceReportGrad maxGrad = max.get();
                    // A score at or above the top band's end takes that band. The supplier is
                    // forwarded and the range lookup below is skipped.
                    if (performanceScore.compareTo(maxGrad.getEndInterval()) >= 0) {
                        level = maxGrad.getGradingScore();
                        supplier.setGradingScore(level);
                        reportPerformanceResultToSupplierNew(head, supplier);
                        continue;
                    }
                }
                if (CollUtil.isNotEmpty(gradList)) {
                    final BigDecimal finalPerformanceScore = performanceScore;
                    Optional<PurchasePerformanceReportGrad> any = gradList.stream()
                            .filter(x -> (finalPerformanceScore.compareTo(x.getStartInterval()) >= 0)
                                    && (finalPerformanceScore.compareTo(x.getEndInterval()) < 0))
                            .findAny();
                    any.ifPresent(x -> supplier.setGradingScore(x.getGradingScore()));
                }
                reportPerformanceResultToSupplierNew(head, supplier);
                // reportPerformanceResultToSupplierNew can update the head row, so dataVersion is
                // read again from storage. That way the head written at the end carries the
                // current stored version.
                head.setDataVersion(getById(head.getId()).getDataVersion());
            }
            // Saves each supplier's status, score and grade in one batch before the head update.
            SpringContextUtils.getBean(PurchasePerformanceReportSupplierService.class).updateBatchById(supplierList);
            // The head's send status is set here once, when sending is required and has not
            // happened yet. The supplier-level sends happen in
            // reportPerformanceResultToSupplierNew.
            boolean requiredSend = "1".equals(head.getRequiredSend()) && PerformanceReportSendStatusEnum.NOT_SENT_YET.getValue().equals(head.getSendStatus());
            if (requiredSend) {
                head.setSendStatus(PerformanceReportSendStatusEnum.HAS_BEEN_SENT.getValue());
            }
        }
        // 更新绩效报表头数据
        int count = baseMapper.updateById(head);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
        if (!itemList.isEmpty()) {
            sendScoreMsg(itemList, head);
        }
    }

    /**
     * Notifies each distinct manual scorer, using the prefix before the first underscore. If no
     * line has a scorer, no message is sent. The message is tied to the head id and goes out
     * through the base service's sendMessage.
     */
    private void sendScoreMsg(List<PurchasePerformanceReportItem> itemList, PurchasePerformanceReportHead purchasePerformanceReportHead) {
        List<String> scorerSubAccount = itemList.stream()
                .filter(x -> CharSequenceUtil.isNotEmpty(x.getScorer()))
                .map(x -> x.getScorer().split("_")[0]).distinct().collect(Collectors.toList());
        if (CollUtil.isEmpty(scorerSubAccount)) {
            return;
        }
        Map<String, List<String>> subAccountMap = new HashMap<>();
        subAccountMap.put(TenantContext.getTenant(), scorerSubAccount);
        BusMessageVO messageVO = BusMessageVO.builder()
                .businessId(purchasePerformanceReportHead.getId())
                .msgConfigCode("performanceReport_performanceScoreNotify")
                .businessBean("tenderBusDataServiceImpl")
                .receiveSubAccountIdList(scorerSubAccount)
                .build();
        super.sendMessage(messageVO);
    }

    /**
     * Scores one system line. The result map holds "computeValue", the evaluated formula, and
     * "score", the final line score. If the line is not system-scored, the map is empty, and
     * callers then store zero for both.
     */
    private Map<String, String> computeScore(ReportComputeScoreVO scoreVO) {
        Map<String, String> resultMap = new HashMap<>();
        String reportItemId = scoreVO.getReportItemId();
        PurchasePerformanceReportItem normHead = purchasePerformanceReportItemMapper.selectById(reportItemId);
        if (ScoreMethodEnum.isScoreBySystem(normHead.getScoringMethod())) {
            // 根据报表行id，查询系统计算项的计算公式
            List<PurchasePerformanceReportItemFormula> formulaList = purchasePerformanceReportItemFormulaMapper.selectByHeadIdAndItemId(scoreVO.getHeadId(), reportItemId);
            // Any system line must have at least one formula row under this head and line,
            // otherwise Spring's Assert throws IllegalArgumentException.
            org.springframework.util.Assert.notEmpty(formulaList, I18nUtil.translate("i18n_alert_YxutXsBcWWWWWWWWWWIdjHetdtXRBRK_5caae9db",
                    "找不到绩效报表行id[ ${0} ]对应的系统计算绩效指标公式", new String[]{reportItemId}));
            //执行计算公式
            Map<String, Object> params = new HashMap<>();
            for (PurchasePerformanceReportItemFormula formula : formulaList) {
                appendSql(formula, scoreVO);
            }
            // The line's formula expression is evaluated by FormulaUtil with the params map, and
            // the text it returns is the computed value.
            String computeValue = FormulaUtil.convertToFormula(normHead.getFormula(), params);
            resultMap.put("computeValue", computeValue);
            if (CharSequenceUtil.isNotBlank(computeValue)) {
                // 系统计算项，直接得出最终分数
                BigDecimal compute = new BigDecimal(computeValue);
                // For SYS_COMPUTE the computed value is the score, capped at fullScore. A null
                // fullScore counts as zero, so any positive value is then capped to 0.
                BigDecimal fullScore = ObjectUtil.defaultIfNull(normHead.getFullScore(), BigDecimal.ZERO);
                if (ScoreMethodEnum.SYS_COMPUTE.getValue().equals(normHead.getScoringMethod())) {
                    if (compute.compareTo(fullScore) > 0) {
                        compute = fullScore;
                    }
                    resultMap.put("score", compute.toString());
                    return resultMap;
                }
                // 系统评分项，需根据评分细则计算具体得分值
                List<PurchasePerformanceReportItemGrad> gradList = purchasePerformanceReportItemGradMapper.selectByHeadIdAndItemId(scoreVO.getHeadId(), reportItemId);
                // 先直接取最大值
                Optional<PurchasePerformanceReportItemGrad> max = gradList.stream()
                        .max(Comparator.comparing(PurchasePerformanceReportItemGrad::getEndInterval));
                if (max.isPresent()) {
                    PurchasePerformanceReportItemGrad maxGrad = max.get();
                    if (compute.compareTo(maxGrad.getEndInterval()) >= 0) {
                        resultMap.put("score", StrUtil.toString(maxGrad.getGradingScore()));
                    }
                }
                if (!resultMap.containsKey("score")) {
                    for (PurchasePerformanceReportItemGrad grad : gradList) {
                        BigDecimal startInterval = grad.getStartInterval();
                        BigDecimal endInterval = grad.getEndInterval();
                        if (compute.compareTo(startInterval) >= 0 && compute.compareTo(endInterval) < 0) {
                            resultMap.put("score", StrUtil.toString(grad.getGradingScore()));
                            break;
                        }
                    }
                }
            }
        }
        return resultMap;
    }

    /**
     * Builds a SELECT of the formula's source field from its source table. It adds the formula's
     * own condition in parentheses, a filter on the supplier's to_els_account, and a period filter
     * on assessmentCycleField when the cycle, the range and that field are all present.
     */
    private String appendSql(PurchasePerformanceReportItemFormula formula, ReportComputeScoreVO scoreVO) {
        StringBuilder sql = new StringBuilder("select ");
        String table = formula.getSourceTable();
        String field = formula.getSourceField();
        String normSql = formula.getNormSql();
        sql.append(field).append(" from ").append(table).append(" where 1=1 ");
        if (StrUtil.isNotBlank(normSql)) {
            sql.append("and (").append(normSql).append(") ");
        }
        sql.append("and to_els_account=").append("'").append(scoreVO.getToElsAccount()).append("' ");
        PerformanceEvaluationTypeEnum typeEnum = PerformanceEvaluationTypeEnum.builder(scoreVO.getAssessmentCycle());
        if (null != typeEnum
                && CharSequenceUtil.isNotBlank(scoreVO.getAssessmentTimeRange())
                && CharSequenceUtil.isNotBlank(formula.getAssessmentCycleField())) {
            switch (typeEnum) {
                case YEAR:
                    // YEAR compares the field formatted as a four-digit year with the range text.
                    sql.append(String.format("and TO_CHAR(%s,'%s') = '%s'",
                            formula.getAssessmentCycleField(),
                            "YYYY",
                            scoreVO.getAssessmentTimeRange()));
                    break;
                case MONTH:
                    // MONTH removes every '-' from the range before it is put into the comparison.
                    String value = scoreVO.getAssessmentTimeRange().replace("-", "").trim();
                    sql.append(String.format("and TO_CHAR(%s,'%s') = '%s'",
                            formula.getAssessmentCycleField(),
                            "YYYY-MM",
                            value));
                    break;
                case QUARTER:
                    // QUARTER uses the bounds from buildTime in a BETWEEN. If the range cannot be
                    // parsed, no period filter is added.
                    DateTime[] dateTimes = buildTime(scoreVO.getAssessmentTimeRange());
                    if (dateTimes.length != 2) {
                        break;
                    }
                    sql.append(String.format("and %s between '%s' and '%s'",
                            formula.getAssessmentCycleField(),
                            dateTimes[0],
                            dateTimes[1]));
                    break;
            }
            // The SQL is logged only when the period branch was entered.
            log.info(":::PurchasePerformance search sql :{}", sql.toString());
        }
        return sql.toString();
    }

    /**
     * Left-pads a month number below 10 with a zero: "3" becomes "03", and "10" is returned as is.
     * Text that is not an integer raises ELSBootException with the value in the message.
     */
    private String buildMonth(String month) {
        try {
            return Integer.parseInt(month) < 10 ? "0" + month : month;
        } catch (Exception e) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_tXsBBnvLIHWWW_f60a461e", "绩效报表考核范围异常:{}", new String[]{month}));
        }
    }

    /**
     * Settles a finished single-supplier report. It acts only when reportStatus is EVA_COMPLETED,
     * and when audit is not required ("0") or required ("1") and finished. Any other requiredAudit
     * value, including null, skips everything. It writes the grade to the supplier master data,
     * saves the head, and sends the sale-side copy when that is required and not yet done.
     */
    @Override
    @SrmTransaction(rollbackFor = {Exception.class})
    public void reportPerformanceResultToSupplier(PurchasePerformanceReportHead head) {
        log.info("::: 发送绩效报表评分结果:::");
        if (!PerformanceReportStatusEnum.EVA_COMPLETED.getValue().equals(head.getReportStatus())) {
            return;
        }
        // 若需要审批 则审批完成方可发送
        boolean syncSource = "0".equals(head.getRequiredAudit())
                || ("1".equals(head.getRequiredAudit())
                && AuditStatusEnum.AUDIT_FINISH.getValue().equals(head.getAuditStatus()));
        if (!syncSource) {
            return;
        }
        // 更新供应商能力画像等级
        LambdaQueryWrapper<SupplierMasterData> wrapper = Wrappers.lambdaQuery();
        // The supplier master row is matched on toElsAccount and the head's elsAccount, and also
        // on supplierCode when the head has one. A missing row aborts with an error naming the
        // target account.
        wrapper.eq(SupplierMasterData::getToElsAccount, head.getToElsAccount()).eq(StrUtil.isNotEmpty(head.getSupplierCode()),SupplierMasterData::getSupplierCode,head.getSupplierCode()).eq(ParentEntity::getElsAccount, head.getElsAccount());
        SupplierMasterData supplierMasterData = supplierMasterDataMapper.selectOne(wrapper);
        if (null == supplierMasterData) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_RdXdWFWWWWWWWWEdxMK_4fa81317", "供应商主数据[ ${0} ]画像不存在", new String[]{head.getToElsAccount()}));
        }
        supplierMasterData.setPerformanceLevel(head.getPerformanceRate());
        supplierMasterDataMapper.updateById(supplierMasterData);
        // When sending is needed, the status is marked as sent and the head saved before
        // sendReport. This keeps a later call from sending twice, because the NOT_SENT_YET check
        // would then fail.
        boolean requiredSend = "1".equals(head.getRequiredSend()) && PerformanceReportSendStatusEnum.NOT_SENT_YET.getValue().equals(head.getSendStatus());
        if (requiredSend) {
            head.setSendStatus(PerformanceReportSendStatusEnum.HAS_BEEN_SENT.getValue());
            // Lines are read from storage so the sale-side copy reflects the saved scores, not the
            // caller's list.
            List<PurchasePerformanceReportItemDto> purchasePerformanceReportItemList = purchasePerformanceReportItemMapper.selectItemByMainId(head.getId());
            int count = baseMapper.updateById(head);
            if (count == 0) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
            }
            // 向客户发送绩效报表
            sendReport(head, purchasePerformanceReportItemList);
            return;
        }
        int count = baseMapper.updateById(head);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
    }

    /**
     * Settles one supplier row of a multi-supplier report. It uses the same status and audit gate
     * as the single-supplier version, writes the row's grade to that supplier's master data, marks
     * the row sent when sending is required, and creates a management report for the row.
     */
    @Override
    @SrmTransaction(rollbackFor = {Exception.class})
    public void reportPerformanceResultToSupplierNew(PurchasePerformanceReportHead head, PurchasePerformanceReportSupplier supplier) {
        log.info("::: 发送绩效报表评分结果:::");
        if (!PerformanceReportStatusEnum.EVA_COMPLETED.getValue().equals(head.getReportStatus())) {
            return;
        }
        // 若需要审批 则审批完成方可发送
        boolean syncSource = "0".equals(head.getRequiredAudit())
                || ("1".equals(head.getRequiredAudit())
                && AuditStatusEnum.AUDIT_FINISH.getValue().equals(head.getAuditStatus()));
        if (!syncSource) {
            return;
        }
        // 更新供应商能力画像等级
        LambdaQueryWrapper<SupplierMasterData> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(SupplierMasterData::getToElsAccount, supplier.getToElsAccount()).eq(StrUtil.isNotEmpty(supplier.getSupplierCode()),SupplierMasterData::getSupplierCode,supplier.getSupplierCode()).eq(ParentEntity::getElsAccount, supplier.getElsAccount());
        SupplierMasterData supplierMasterData = supplierMasterDataMapper.selectOne(wrapper);
        if (null == supplierMasterData) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_RdXdWFWWWWWWWWEdxMK_4fa81317", "供应商主数据[ ${0} ]画像不存在", new String[]{supplier.getToElsAccount()}));
        }
        supplierMasterData.setPerformanceLevel(supplier.getGradingScore());
        supplierMasterDataMapper.updateById(supplierMasterData);
        if ("1".equals(head.getRequiredSend())) {
            // 发送绩效报表
            supplier.setSendStatus(PerformanceReportSendStatusEnum.HAS_BEEN_SENT.getValue());
            // The supplier row update must match. Zero affected rows aborts as stale data.
            int count = purchasePerformanceReportSupplierMapper.updateById(supplier);
            if (count == 0) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
            }
            // The head is read again so its send status is checked against stored data. The head
            // is written only the first time any supplier row is sent. The reloaded head is also
            // what createPerformanceManageReport receives on this path.
            head = getById(head.getId());
            if (!PerformanceReportSendStatusEnum.HAS_BEEN_SENT.getValue().equals(head.getSendStatus())) {
                head.setSendStatus(PerformanceReportSendStatusEnum.HAS_BEEN_SENT.getValue());
                this.updateById(head);
            }
        }
        purchaseNewPerformanceReportHeadService.createPerformanceManageReport(head, supplier);
    }


    /**
     * Resets an existing report before it is updated and published again. Audit goes back to new
     * when requiredAudit is "1"; any other value is normalised to "0" with no audit required. The
     * status becomes NEW, the rate and score are cleared, and each line loses its score time and
     * norm value, so it counts as unscored.
     */
    private void beforeUpdate(PurchasePerformanceReportHead purchasePerformanceReportHead, List<PurchasePerformanceReportItemDto> purchasePerformanceReportItemList) {
        if ("1".equals(purchasePerformanceReportHead.getRequiredAudit())) {
            purchasePerformanceReportHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        } else {
            purchasePerformanceReportHead.setRequiredAudit("0");
            purchasePerformanceReportHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }
        purchasePerformanceReportHead.setReportStatus(PerformanceReportStatusEnum.NEW.getValue());
        purchasePerformanceReportHead.setPerformanceRate(null);
        purchasePerformanceReportHead.setPerformanceScore(null);
        for (PurchasePerformanceReportItem entity : purchasePerformanceReportItemList) {
            entity.setScoreTime(null);
            entity.setScore(entity.getScore());
            entity.setNormValue(null);
        }
    }

    /**
     * Saves or updates a single-supplier report and then publishes it, in one transaction. The
     * template is marked USED first; if no template row has that id, the call fails before
     * anything else is written.
     */
    @Override
    @SrmTransaction(rollbackFor = {Exception.class})
    public void performancePublish(PurchasePerformanceReportHead purchasePerformanceReportHead,
                                   List<PurchasePerformanceReportItemDto> purchasePerformanceReportItemList) {
        // 更新模板状态为使用中
        PurchasePerformanceTemplateHead head = new PurchasePerformanceTemplateHead();
        head.setId(purchasePerformanceReportHead.getPerformanceTemplateId());
        head.setPerformanceTemplateStatus(PerformanceTemplateStatusEnum.USED.getValue());
        int count = purchasePerformanceTemplateHeadMapper.updateById(head);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
        // 流水号
        if (StrUtil.isBlank(purchasePerformanceReportHead.getId())) {
            if (StrUtil.isBlank(purchasePerformanceReportHead.getReportNumber())) {
                BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
                purchasePerformanceReportHead.setReportNumber(baseRpcService.getNextCode("srmPerformanceReportNumber", purchasePerformanceReportHead));
            }
            purchasePerformanceReportHead.setCreationMethod(PerformanceCreateTypeEnum.MANUAL.getValue());
            purchasePerformanceReportHead.setRequiredSend("0");
            purchasePerformanceReportHead.setRequiredAudit("1");
            purchasePerformanceReportHead.setReportStatus(PerformanceReportStatusEnum.NEW.getValue());
            purchasePerformanceReportHead.setSendStatus(PerformanceReportSendStatusEnum.NOT_SENT_YET.getValue());
            purchasePerformanceReportHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
            this.saveMain(purchasePerformanceReportHead, purchasePerformanceReportItemList);
        } else {
            beforeUpdate(purchasePerformanceReportHead, purchasePerformanceReportItemList);
            this.updateMain(purchasePerformanceReportHead, purchasePerformanceReportItemList);
        }
        // publishReport gets the same objects that saveMain or updateMain has just filled with ids
        // and headId, so its updateById and computeScore calls find the stored lines.
        this.publishReport(purchasePerformanceReportHead, purchasePerformanceReportItemList);
    }

    /**
     * Multi-supplier counterpart of performancePublish. Send and audit flags take defaults only
     * when they are blank, so caller values are kept.
     */
    @Override
    @SrmTransaction(rollbackFor = {Exception.class})
    public void performancePublishNew(PurchasePerformanceReportHead head, List<PurchasePerformanceReportItemDto> itemDtoList,
                                      List<PurchasePerformanceReportGrad> gradList, List<PurchasePerformanceReportNormWeight> normWeightList,
                                      List<PurchasePerformanceReportSupplier> supplierList, List<PurchaseAttachmentDTO> attachmentDTOList) {
        // 更新模板状态为使用中
        PurchasePerformanceTemplateHead templateHead = new PurchasePerformanceTemplateHead();
        templateHead.setId(head.getPerformanceTemplateId());
        templateHead.setPerformanceTemplateStatus(PerformanceTemplateStatusEnum.USED.getValue());
        int count = purchasePerformanceTemplateHeadMapper.updateById(templateHead);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
        // 流水号
        if (StrUtil.isBlank(head.getId())) {
            if (StrUtil.isBlank(head.getReportNumber())) {
                BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
                head.setReportNumber(baseRpcService.getNextCode("srmPerformanceReportNumber", head));
            }
            head.setCreationMethod(PerformanceCreateTypeEnum.MANUAL.getValue());
            head.setRequiredSend(StrUtil.isBlank(head.getRequiredSend()) ? "0" : head.getRequiredSend());
            head.setRequiredAudit(StrUtil.isBlank(head.getRequiredAudit()) ? "1" : head.getRequiredAudit());
            head.setReportStatus(PerformanceReportStatusEnum.NEW.getValue());
            head.setSendStatus(PerformanceReportSendStatusEnum.NOT_SENT_YET.getValue());
            head.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
            this.saveMainNew(head, itemDtoList, gradList, normWeightList, supplierList, attachmentDTOList);
        } else {
            beforeUpdate(head, itemDtoList);
            this.updateMainNew(head, itemDtoList, gradList, normWeightList, supplierList, attachmentDTOList);
        }
        this.publishReportNew(head, itemDtoList, gradList, normWeightList, supplierList);
    }

    /**
     * Saves the head the caller prepared (usually with a new send status), aborting on a stale
     * update, and then creates the sale-side copy.
     */
    @Override
    @SrmTransaction(rollbackFor = {Exception.class})
    public void sendReportToSale(PurchasePerformanceReportHead head, List<PurchasePerformanceReportItemDto> purchasePerformanceReportItemList) {
        // 更新绩效报表头数据（更新发送状态）
        int count = baseMapper.updateById(head);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
        sendReport(head, purchasePerformanceReportItemList);
    }

    /**
     * Mirrors a purchase report into a sale-side report. The head gets a new id and relationId
     * points to the purchase head. Accounts are swapped: the sale elsAccount is the purchase
     * toElsAccount, and toElsAccount and busAccount are the purchase elsAccount. Each line gets a
     * new id and a relationId to the purchase line. After saving, the supplier account is
     * notified.
     */
    @Override
    public void sendReport(PurchasePerformanceReportHead purchasePerformanceReportHead, List<PurchasePerformanceReportItemDto> purchasePerformanceReportItemList) {
        log.info("::: 发送绩效报表评分结果:::");
        // 销售报表头/项
        String id = purchasePerformanceReportHead.getId();
        String elsAccount = purchasePerformanceReportHead.getElsAccount();
        String toElsAccount = purchasePerformanceReportHead.getToElsAccount();
        SalePerformanceReportHead salePerformanceReportHead = new SalePerformanceReportHead();
        BeanUtils.copyProperties(purchasePerformanceReportHead, salePerformanceReportHead);
        salePerformanceReportHead.setId(IdWorker.getIdStr());
        salePerformanceReportHead.setRelationId(id);
        salePerformanceReportHead.setElsAccount(toElsAccount);
        salePerformanceReportHead.setToElsAccount(elsAccount);
        salePerformanceReportHead.setBusAccount(elsAccount);
        // 同步评分项
        List<SalePerformanceReportItem> salePerformanceReportItemList = new ArrayList<>();
        for (PurchasePerformanceReportItem item : purchasePerformanceReportItemList) {
            String itemId = item.getId();
            SalePerformanceReportItem saleItem = new SalePerformanceReportItem();
            BeanUtils.copyProperties(item, saleItem);
            saleItem.setId(IdWorker.getIdStr());
            saleItem.setElsAccount(toElsAccount);
            saleItem.setHeadId(purchasePerformanceReportHead.getId());
            saleItem.setRelationId(itemId);
            salePerformanceReportItemList.add(saleItem);
        }
        // 新增销售绩效报表
        salePerformanceReportHeadService.saveMain(salePerformanceReportHead, salePerformanceReportItemList);
        // 发送MSG消息到客户的消息中心
        sendAsyncReportResultMsg(salePerformanceReportHead);
    }

    /**
     * Multi-supplier version of sendReport. Accounts come from the supplier row, and the head's
     * score and grade are taken from that row. Category weights are mirrored as well, each with a
     * new id and a relationId to its purchase row.
     */
    @Override
    public void sendReportNew(PurchasePerformanceReportHead purchasePerformanceReportHead, PurchasePerformanceReportSupplier supplier,
                              List<PurchasePerformanceReportItem> purchasePerformanceReportItemList,
                              List<PurchasePerformanceReportNormWeight> normWeightList) {
        log.info("::: 发送绩效报表评分结果:::");
        // 销售报表头/项
        String id = purchasePerformanceReportHead.getId();
        String elsAccount = supplier.getElsAccount();
        String toElsAccount = supplier.getToElsAccount();
        SalePerformanceReportHead salePerformanceReportHead = new SalePerformanceReportHead();
        BeanUtils.copyProperties(purchasePerformanceReportHead, salePerformanceReportHead);
        salePerformanceReportHead.setId(IdWorker.getIdStr());
        salePerformanceReportHead.setRelationId(id);
        salePerformanceReportHead.setElsAccount(toElsAccount);
        salePerformanceReportHead.setToElsAccount(elsAccount);
        salePerformanceReportHead.setBusAccount(elsAccount);
        salePerformanceReportHead.setPerformanceScore(supplier.getScore());
        salePerformanceReportHead.setPerformanceRate(supplier.getGradingScore());
        // 同步评分项
        List<SalePerformanceReportItem> salePerformanceReportItemList = new ArrayList<>();
        for (PurchasePerformanceReportItem item : purchasePerformanceReportItemList) {
            String itemId = item.getId();
            SalePerformanceReportItem saleItem = new SalePerformanceReportItem();
            BeanUtils.copyProperties(item, saleItem);
            saleItem.setId(IdWorker.getIdStr());
            saleItem.setElsAccount(toElsAccount);
            saleItem.setHeadId(purchasePerformanceReportHead.getId());
            saleItem.setRelationId(itemId);
            salePerformanceReportItemList.add(saleItem);
        }
        // 同步能力类别中的自定义权重
        List<SalePerformanceReportNormWeight> salePerformanceReportNormWeightList = new ArrayList<>();
        for (PurchasePerformanceReportNormWeight item : normWeightList) {
            String itemId = item.getId();
            SalePerformanceReportNormWeight saleItem = new SalePerformanceReportNormWeight();
            BeanUtils.copyProperties(item, saleItem);
            saleItem.setId(IdWorker.getIdStr());
            saleItem.setElsAccount(toElsAccount);
            saleItem.setHeadId(purchasePerformanceReportHead.getId());
            saleItem.setRelationId(itemId);
            salePerformanceReportNormWeightList.add(saleItem);
        }
        // 新增销售绩效报表
        salePerformanceReportHeadService.saveMainNew(salePerformanceReportHead, salePerformanceReportItemList, salePerformanceReportNormWeightList);
        // 发送MSG消息到客户的消息中心
        sendAsyncReportResultMsg(salePerformanceReportHead);
    }

    /**
     * Sends the report notification to the sale head's elsAccount, which is the supplier's account
     * after the swap in sendReport.
     */
    @Override
    public void sendAsyncReportResultMsg(SalePerformanceReportHead head) {
        BusMessageVO messageVO = BusMessageVO.builder()
                .businessId(head.getId())
                .msgConfigCode("performanceReport_performanceSendNotify")
                .businessBean("performanceReportBusDataServiceImpl")
                .receiveAccount(head.getElsAccount())
                .build();
        super.sendMessage(messageVO);
    }

    /**
     * Switches the tenant context to the sale head's account for the account lookup. The finally
     * block restores the previous tenant, so a failing RPC call cannot leave the thread on the
     * wrong tenant.
     */
    private MsgParamsVO sendReportParameterAssemble(SalePerformanceReportHead head) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        String tenant = TenantContext.getTenant();
        try {
            TenantContext.setTenant(head.getElsAccount());
            ElsSubAccountDTO account = supplierInvokeAccountRpcService.getAccount(head.getElsAccount(), "1001");
            receiverMap.put(TenantContext.getTenant(), Lists.newArrayList(account));
            msgParamsVO.setReceiverMap(receiverMap);
            msgParamsVO.setParams(head);
            return msgParamsVO;
        } finally {
            TenantContext.setTenant(tenant);
        }
    }

    /**
     * Returns the lines of the most recently updated EVA_COMPLETED supplier row for the account,
     * matched by that row's head id and account. If no such row exists, an empty list is returned.
     */
    @Override
    public List<PurchasePerformanceReportItem> getSupplierScore(String toElsAccount) {
        // 最新一份绩效报表报表
        LambdaQueryWrapper<PurchasePerformanceReportSupplier> supplierLambdaQueryWrapper = new LambdaQueryWrapper<>();
        supplierLambdaQueryWrapper
                .eq(PurchasePerformanceReportSupplier::getReportStatus, PerformanceReportStatusEnum.EVA_COMPLETED.getValue())
                .eq(PurchasePerformanceReportSupplier::getToElsAccount, toElsAccount)
                .orderByDesc(BaseEntity::getUpdateTime);
        PurchasePerformanceReportSupplier supplier = purchasePerformanceReportSupplierMapper.selectOne(supplierLambdaQueryWrapper);
        if (supplier == null) {
            return Lists.newArrayList();
        }
        QueryWrapper<PurchasePerformanceReportItem> itemQueryWrapper = new QueryWrapper<>();
        itemQueryWrapper.eq("head_id", supplier.getHeadId());
        itemQueryWrapper.eq("to_els_account", supplier.getToElsAccount());
        return purchasePerformanceReportItemMapper.selectList(itemQueryWrapper);
    }

    /**
     * Maps a norm value to a grade score using the line's grade rows. A value at or above the
     * highest endInterval takes the top grade; otherwise the first band with start <= value < end
     * wins; otherwise the result is zero. Example with [0,60)→0, [60,90)→5 and [90,100)→10: 100
     * gives 10, 75 gives 5, and 95 gives 10.
     */
    public BigDecimal getScore(String headId, String itemId, BigDecimal compute) {
        List<PurchasePerformanceReportItemGrad> gradList = purchasePerformanceReportItemGradMapper.selectByHeadIdAndItemId(headId, itemId);
        // 先直接取最大值
        Optional<PurchasePerformanceReportItemGrad> max = gradList.stream().max(Comparator.comparing(PurchasePerformanceReportItemGrad::getEndInterval));
        if (max.isPresent()) {
            PurchasePerformanceReportItemGrad maxGrad = max.get();
            if (compute.compareTo(maxGrad.getEndInterval()) >= 0) {
                return maxGrad.getGradingScore();
            }
        }
        for (PurchasePerformanceReportItemGrad grad : gradList) {
            BigDecimal startInterval = grad.getStartInterval();
            BigDecimal endInterval = grad.getEndInterval();
            if (compute.compareTo(startInterval) >= 0 && compute.compareTo(endInterval) < 0) {
                return grad.getGradingScore();
            }
        }
        return BigDecimal.ZERO;
    }

    /**
     * Records manual scores for a single-supplier report. A MANUAL_SCORE_NORM line needs a norm
     * value and gets its score from getScore. A MANUAL_SCORE line needs a score. When every line
     * of the head has a score time, the report is totalled, graded, forwarded and saved.
     */
    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public void evaOpt(PurchasePerformanceReportHead head, List<PurchasePerformanceReportItemDto> itemList) {
        for (PurchasePerformanceReportItem item : itemList) {
            // MANUAL_SCORE_NORM指标值不能为空
            if (item.getNormValue() == null && ScoreMethodEnum.MANUAL_SCORE_NORM.getValue().equals(item.getScoringMethod())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_RBRxOLVW_57ad7015", "指标值不能为空！"));
            }
            // MANUAL_SCORE评分值不能为空
            if (item.getScore() == null && ScoreMethodEnum.MANUAL_SCORE.getValue().equals(item.getScoringMethod())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_empty_score_not_empty", "评分不能为空！"));
            }
            // 如果是指标值，通过指标值算出评分
            if (ScoreMethodEnum.MANUAL_SCORE_NORM.getValue().equals(item.getScoringMethod())) {
                item.setScore(getScore(item.getHeadId(), item.getId(), item.getNormValue()));
            }
            // The score time is what marks a line as done, and the completeness check below looks
            // only at this field.
            item.setScoreTime(new Date());
            purchasePerformanceReportItemMapper.updateById(item);
        }
        // 如果所有的子项都打完分，则计算绩效评分和评分等级
        List<PurchasePerformanceReportItem> items = purchasePerformanceReportItemMapper.selectByMainId(head.getId());
        // Lines are read again from storage so that lines scored in earlier calls count as well.
        // Any line still without a score time postpones the total.
        List<PurchasePerformanceReportItem> checkList = items.stream().filter(o -> o.getScoreTime() == null).collect(Collectors.toList());
        if (checkList.isEmpty()) {
            BigDecimal totalSocre = BigDecimal.ZERO;
            BigDecimal totalFullScore = BigDecimal.ZERO;
            for (PurchasePerformanceReportItem item : items) {
                BigDecimal itemScore = item.getScore();
                BigDecimal fullScore = null == item.getFullScore() ? BigDecimal.ONE : item.getFullScore();
                totalFullScore = totalFullScore.add(fullScore);
                totalSocre = totalSocre.add(itemScore);
            }
            // Percentage as in publishReport's unweighted path: total score over total full score
            // (null full counts as 1), to 4 places, times 100.
            BigDecimal resultSocre = (totalSocre.divide(totalFullScore, 4, RoundingMode.HALF_UP)).multiply(BigDecimal.valueOf(100));
            head.setId(head.getId());
            head.setPerformanceScore(resultSocre);
            head.setReportStatus(PurchasePerformanceReportStatusEnum.COMPLETED.getValue());
            String level = null;
            // 评分规则
            List<PurchasePerformanceReportGrad> gradList = purchasePerformanceReportGradMapper.selectByMainId(head.getId());
            // 先直接取最大值
            Optional<PurchasePerformanceReportGrad> max = gradList.stream().max(Comparator.comparing(PurchasePerformanceReportGrad::getEndInterval));
            if (max.isPresent()) {
                PurchasePerformanceReportGrad maxGrad = max.get();
                if (resultSocre.compareTo(maxGrad.getEndInterval()) >= 0) {
                    level = maxGrad.getGradingScore();
                }
            }
            if (CharSequenceUtil.isBlank(level)) {
                Optional<PurchasePerformanceReportGrad> any = gradList.stream()
                        .filter(x -> (resultSocre.compareTo(x.getStartInterval()) >= 0)
                                && (resultSocre.compareTo(x.getEndInterval()) < 0))
                        .findAny();
                if (any.isPresent()) {
                    level = any.get().getGradingScore();
                }
            }
            head.setPerformanceRate(level);
            // reportPerformanceResultToSupplier runs before the audit reset below. Its status and
            // audit gate therefore sees the values the head has at this point.
            reportPerformanceResultToSupplier(head);
            // 若需要审批，则重置审批状态
            if ("1".equals(head.getRequiredAudit())) {
                head.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
            }
            int count = purchasePerformanceReportHeadMapper.updateById(head);
            if (count == 0) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
            }
        }
    }

    /**
     * Saves manual scores without finishing the report. Only lines that carry their input get a
     * score time, so partly scored lines stay pending. Grade rows are looked up by lastId, because
     * the item grade rows are stored under the original template line, not the per-supplier copy.
     */
    @Override
    public void evaOptSave(PurchasePerformanceReportHead head, List<PurchasePerformanceReportItem> itemList) {
        for (PurchasePerformanceReportItem item : itemList) {
            // 如果是指标值，通过指标值算出评分
            if (item.getNormValue() != null && ScoreMethodEnum.MANUAL_SCORE_NORM.getValue().equals(item.getScoringMethod())) {
                item.setScore(getScore(item.getHeadId(), item.getLastId(), item.getNormValue()));
                // With the weight strategy "1", weightScore is score × normWeight / 100 to 4
                // places, or the score itself when attachNorm is "1". Example: 6 with weight 50
                // gives 3.0000. Without the strategy, weightScore is left unchanged.
                if ("1".equals(head.getIsWeightStrategy())) {
                    if ("1".equals(item.getAttachNorm())) {
                        item.setWeightScore(item.getScore());
                    } else {
                        BigDecimal itemScore = item.getScore();
                        BigDecimal normWeight = item.getNormWeight();
                        BigDecimal result = (itemScore.multiply(normWeight)).divide(BigDecimal.valueOf(100), 4, RoundingMode.HALF_UP);
                        item.setWeightScore(result);
                    }
                }
                item.setScoreTime(new Date());
            }
            if (item.getScore() != null && ScoreMethodEnum.MANUAL_SCORE.getValue().equals(item.getScoringMethod())) {
                if ("1".equals(head.getIsWeightStrategy())) {
                    if ("1".equals(item.getAttachNorm())) {
                        item.setWeightScore(item.getScore());
                    } else {
                        BigDecimal itemScore = item.getScore();
                        BigDecimal normWeight = item.getNormWeight();
                        BigDecimal result = (itemScore.multiply(normWeight)).divide(BigDecimal.valueOf(100), 4, RoundingMode.HALF_UP);
                        item.setWeightScore(result);
                    }
                }
                item.setScoreTime(new Date());
            }
        }
        SpringContextUtils.getBean(PurchasePerformanceReportItemService.class).updateBatchById(itemList);
    }

    /**
     * Validates manual input, saves it through evaOptSave, and once every line of the head is
     * scored, totals and grades each supplier. It then saves the supplier rows and the head, and
     * forwards each supplier's result.
     */
    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public void evaOptSubmit(PurchasePerformanceReportHead head, List<PurchasePerformanceReportItem> itemList) {
        for (PurchasePerformanceReportItem item : itemList) {
            // MANUAL_SCORE_NORM指标值不能为空
            if (item.getNormValue() == null && ScoreMethodEnum.MANUAL_SCORE_NORM.getValue().equals(item.getScoringMethod())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_RBRxOLVW_57ad7015", "指标值不能为空！"));
            }
            // MANUAL_SCORE评分值不能为空
            if (item.getScore() == null && ScoreMethodEnum.MANUAL_SCORE.getValue().equals(item.getScoringMethod())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_empty_score_not_empty", "评分不能为空！"));
            }
        }
        this.evaOptSave(head, itemList);
        // 如果所有的子项都打完分，则计算绩效评分和评分等级
        List<PurchasePerformanceReportItem> items = purchasePerformanceReportItemMapper.selectByMainId(head.getId());
        List<PurchasePerformanceReportItem> checkList = items.stream().filter(o -> o.getScoreTime() == null).collect(Collectors.toList());
        if (checkList.isEmpty()) {
            List<PurchasePerformanceReportNormWeight> normWeightList = purchasePerformanceReportNormWeightMapper.selectByMainId(head.getId());
            List<PurchasePerformanceReportSupplier> supplierList = purchasePerformanceReportSupplierMapper.selectByMainId(head.getId());
            for (PurchasePerformanceReportSupplier supplier : supplierList) {
                supplier.setReportStatus(PurchasePerformanceReportStatusEnum.COMPLETED.getValue());
                BigDecimal performanceScore = BigDecimal.ZERO;
                // The stored lines are split per supplier by toElsAccount, matching the expansion
                // done in publishReportNew.
                List<PurchasePerformanceReportItem> supplierItemList = items.stream().filter(o -> supplier.getToElsAccount().equals(o.getToElsAccount())).collect(Collectors.toList());
                supplier.setItemList(supplierItemList);
                // Uses the same weighted and unweighted totals as publishReportNew's automatic
                // path, so manual and automatic completion produce comparable scores.
                if ("1".equals(head.getIsWeightStrategy())) {
                    LinkedHashMap<String, List<PurchasePerformanceReportItem>> normTypeMap = supplierItemList.stream()
                            .collect(Collectors.groupingBy(PurchasePerformanceReportItem::getNormType, LinkedHashMap::new,
                                    Collectors.toList()));
                    for (String key : normTypeMap.keySet()) {
                        List<PurchasePerformanceReportNormWeight> collect = normWeightList.stream()
                                .filter(o -> key.equals(o.getNormType()))
                                .collect(Collectors.toList());
                        BigDecimal normWeight = new BigDecimal(100);
                        if (!collect.isEmpty() && (collect.size() > 0)) {
                            normWeight = collect.get(0).getNormWeight();
                        }
                        BigDecimal normTypeScore = BigDecimal.ZERO;
                        List<PurchasePerformanceReportItem> typeItemList = normTypeMap.get(key);
                        for (PurchasePerformanceReportItem item : typeItemList) {
                            if ("1".equals(item.getAttachNorm())) {
                                normTypeScore = normTypeScore.add((item.getWeightScore()));
                            } else {
                                BigDecimal weightScore = item.getWeightScore();
                                BigDecimal result = (weightScore.multiply(normWeight)).divide(BigDecimal.valueOf(100),
                                        4, RoundingMode.HALF_UP);
                                normTypeScore = normTypeScore.add(result);
                            }
                        }
                        performanceScore = performanceScore.add(normTypeScore);
                    }
                } else {
                    BigDecimal totalSocre = BigDecimal.ZERO;
                    BigDecimal totalFullScore = BigDecimal.ZERO;
                    for (PurchasePerformanceReportItem item : supplierItemList) {
                        BigDecimal itemScore = item.getScore();
                        BigDecimal fullScore = null == item.getFullScore() ? BigDecimal.ONE : item.getFullScore();
                        totalFullScore = totalFullScore.add(fullScore);
                        totalSocre = totalSocre.add(itemScore);
                    }
                    performanceScore = (totalSocre.divide(totalFullScore, 4, RoundingMode.HALF_UP)).multiply(BigDecimal.valueOf(100));
                }
                BigDecimal resultSocre = performanceScore;
                String level = null;
                // 评分规则
                List<PurchasePerformanceReportGrad> gradList = purchasePerformanceReportGradMapper.selectByMainId(head.getId());
                // 先直接取最大值
                Optional<PurchasePerformanceReportGrad> max = gradList.stream().max(Comparator.comparing(PurchasePerformanceReportGrad::getEndInterval));
                // Uses the same grade rule: the top band for scores at or above its end, otherwise
                // the band whose range contains the score. If neither applies, the grade stays
                // null.
                if (max.isPresent()) {
                    PurchasePerformanceReportGrad maxGrad = max.get();
                    if (resultSocre.compareTo(maxGrad.getEndInterval()) >= 0) {
                        level = maxGrad.getGradingScore();
                    }
                }
                if (CharSequenceUtil.isBlank(level)) {
                    Optional<PurchasePerformanceReportGrad> any = gradList.stream()
                            .filter(x -> (resultSocre.compareTo(x.getStartInterval()) >= 0)
                                    && (resultSocre.compareTo(x.getEndInterval()) < 0))
                            .findAny();
                    if (any.isPresent()) {
                        level = any.get().getGradingScore();
                    }
                }
                supplier.setScore(resultSocre);
                supplier.setGradingScore(level);
            }
            SpringContextUtils.getBean(PurchasePerformanceReportSupplierService.class).updateBatchById(supplierList);
            head.setReportStatus(PurchasePerformanceReportStatusEnum.COMPLETED.getValue());
            // 若需要审批，则重置审批状态
            if ("1".equals(head.getRequiredAudit())) {
                head.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
            }
            // The head is saved before forwarding, so reportPerformanceResultToSupplierNew reads
            // back the completed status and audit state it checks.
            int count = purchasePerformanceReportHeadMapper.updateById(head);
            if (count == 0) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
            }
            for (PurchasePerformanceReportSupplier supplier : supplierList) {
                this.reportPerformanceResultToSupplierNew(head, supplier);
            }
        }
    }

    /**
     * Creates a new multi-supplier report from an existing one. The head gets a new id, a new
     * report number and reset statuses. One set of lines serves as the template, and results and
     * supplier fields are cleared from lines and supplier rows before saveMainNew stores
     * everything.
     */
    @Override
    public PurchasePerformanceReportHead copy(String id) {
        PurchasePerformanceReportHeadVO headVO = this.queryById(id);
        PurchasePerformanceReportHead head = new PurchasePerformanceReportHead();
        BeanUtils.copyProperties(headVO, head);
        // 清除拷贝的内容
        head.setId(IdWorker.getIdStr());
        head.setCreationMethod(PerformanceCreateTypeEnum.MANUAL.getValue());
        head.setRequiredSend(StrUtil.blankToDefault(head.getRequiredSend(), "0"));
        SysUtil.setNullCreate(head);
        head.setUpdateTime(null);
        head.setUpdateBy(null);
        head.setUpdateById(null);
        head.setUpdateBy(null);
        head.setUpdateById(null);
        head.setUpdateTime(null);
        head.setRequiredAudit(StrUtil.blankToDefault(head.getRequiredAudit(), "1"));
        head.setReportStatus(PerformanceReportStatusEnum.NEW.getValue());
        head.setSendStatus(PerformanceReportSendStatusEnum.NOT_SENT_YET.getValue());
        BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
        head.setReportNumber(baseRpcService.getNextCode("srmPerformanceReportNumber", head));
        // The audit status follows the possibly defaulted requiredAudit: new audit when "1",
        // otherwise no audit required.
        if ("1".equals(head.getRequiredAudit())) {
            head.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        } else {
            head.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }
        List<PurchasePerformanceReportItemDto> itemList = headVO.getPurchasePerformanceReportItemList();
        List<PurchasePerformanceReportGrad> gradList = headVO.getPurchasePerformanceNormGradList();
        List<PurchasePerformanceReportNormWeight> normWeightList = headVO.getPurchasePerformanceReportNormWeightList();
        List<PurchasePerformanceReportSupplier> supplierList = headVO.getPurchasePerformanceReportSupplierList();
        List<PurchaseAttachmentDTO> attachmentList = headVO.getPurchasePerformanceReportAttachmentList();
        List<PurchasePerformanceReportItemDto> itemDtoList = new ArrayList<>();
        // If lines were already expanded per supplier, each supplier has a full set. The set of
        // whichever key the HashMap iterates first is taken, which is not a fixed choice among
        // suppliers.
        List<PurchasePerformanceReportItemDto> supplierItemList = itemList.stream().filter(o -> StrUtil.isNotBlank(o.getToElsAccount())).collect(Collectors.toList());
        // 行已按供应商展开时只取其中一个供应商的行作为模板
        if (CollectionUtils.isNotEmpty(supplierItemList)) {
            Map<String, List<PurchasePerformanceReportItemDto>> mapItemList = itemList.stream().collect(Collectors.groupingBy(PurchasePerformanceReportItem::getToElsAccount));
            Iterator iterator = mapItemList.keySet().iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                itemDtoList = mapItemList.get(key);
                break;
            }
        } else {
            itemDtoList = itemList;
        }
        for (PurchasePerformanceReportItemDto itemDto : itemDtoList) {
            itemDto.setId(null);
            itemDto.setHeadId(null);
            itemDto.setNormValue(null);
            itemDto.setScore(null);
            itemDto.setScoreTime(null);
            itemDto.setNormTypeSort(null);
            itemDto.setNormTypeWeight(null);
            itemDto.setWeightScore(null);
            itemDto.setToElsAccount(null);
            itemDto.setSupplierCode(null);
            itemDto.setSupplierName(null);
            itemDto.setSupplierClassify(null);
            itemDto.setSupplierStatus(null);
            itemDto.setCreateBy(null);
            itemDto.setCreateById(null);
            itemDto.setCreateTime(null);
            itemDto.setUpdateTime(null);
            itemDto.setUpdateBy(null);
            itemDto.setUpdateById(null);
            // The line's original source type and template item id are restored from the norm*
            // fields that saveMainNew kept, because expansion may have changed the working fields.
            itemDto.setSourceType(itemDto.getNormSourceType());
            itemDto.setTemplateItemId(itemDto.getNormTemplateItemId());
        }
        for (PurchasePerformanceReportSupplier supplier : supplierList) {
            supplier.setId(null);
            supplier.setHeadId(null);
            supplier.setSendStatus(null);
            supplier.setGradingScore(null);
            supplier.setReportStatus(null);
            supplier.setScore(null);
            supplier.setCreateBy(null);
            supplier.setCreateById(null);
            supplier.setCreateTime(null);
            supplier.setUpdateTime(null);
            supplier.setUpdateBy(null);
            supplier.setUpdateById(null);
        }
        // 保存 主表 行项目 评分细则 能力类别权重 适应供应商 附件
        this.saveMainNew(head, itemDtoList, gradList, normWeightList, supplierList, attachmentList);
        return head;
    }

    /**
     * Hands the current user's manual lines among the given ids to another account. Lines scored
     * by someone else, or not scored by hand, are silently left out. The new scorer is notified
     * using the head of the first line found.
     */
    @Override
    public void evaTransfer(List<String> ids, String transferAccount) {
        LambdaQueryWrapper<PurchasePerformanceReportItem> wrapper = Wrappers.lambdaQuery();
        wrapper.in(PurchasePerformanceReportItem::getScoringMethod, Lists.newArrayList(ScoreMethodEnum.MANUAL_SCORE.getValue(), ScoreMethodEnum.MANUAL_SCORE_NORM.getValue()));
        wrapper.eq(PurchasePerformanceReportItem::getScorer, SysUtil.getLoginUser().getSubAccount()).in(ParentEntity::getId, ids);
        List<PurchasePerformanceReportItem> itemList = purchasePerformanceReportItemMapper.selectList(wrapper);
        if (CollUtil.isNotEmpty(itemList)) {
            for (PurchasePerformanceReportItem item : itemList) {
                // The scorer keeps the prefix before the first underscore and subAccount keeps the
                // full value, the same split used when lines are saved.
                item.setScorer(transferAccount.split("_")[0]);
                item.setSubAccount(transferAccount);
            }
            SpringContextUtils.getBean(PurchasePerformanceReportItemService.class).updateBatchById(itemList);
            // 发送转交消息
            String headId = itemList.get(0).getHeadId();
            PurchasePerformanceReportHead head = this.getById(headId);
            sendScoreMsg(itemList, head);
        }
    }

    /**
     * Builds message data for a report: head fields plus its lines, converted to DTOs and passed
     * through dictionary translation into JSON.
     */
    @Override
    public JSONObject getBusDataById(String id) {
        PurchasePerformanceReportHeadVO messageVO = new PurchasePerformanceReportHeadVO();
        PurchasePerformanceReportHead dbHead = baseMapper.selectById(id);
        BeanUtils.copyProperties(dbHead, messageVO);
        List<PurchasePerformanceReportItem> dbItemList = purchasePerformanceReportItemMapper.selectByMainId(id);
        messageVO.setPurchasePerformanceReportItemList(Convert.toList(PurchasePerformanceReportItemDto.class, dbItemList));
        return SpringContextUtils.getBean(DictTranslateService.class).parseJson(messageVO, new DictTranslateAspectParam());
    }

    /**
     * Sends a report to the external approval interface as XML. Header fields, one supplier block
     * taken from the head, and one entry per line are placed under a root element and passed as
     * the "in0" field of a JSON body. Only a successful call whose "out" text contains the
     * expected success marker moves the head's audit status to AUDIT_DOING.
     */
    @Override
    public void pushPerformanceReport(String id) {
        PurchasePerformanceReportHead head = this.getById(id);
        if (head == null) {
            throw new ELSBootException("采购绩效报表不存在,id：" + id);
        }
        org.w3c.dom.Element root = com.selbelor.modules.uflo.utils.XmlUtils.createRootElement("root");
        com.selbelor.modules.uflo.utils.XmlUtils.appendElement(root, "createBy", head.getCreateBy());
        com.selbelor.modules.uflo.utils.XmlUtils.appendElement(root, "djbh", head.getReportNumber());
        com.selbelor.modules.uflo.utils.XmlUtils.appendElement(root, "wlflbm", head.getMaterialClass());
        com.selbelor.modules.uflo.utils.XmlUtils.appendElement(root, "wlflmc", head.getMaterialClassName());
        com.selbelor.modules.uflo.utils.XmlUtils.appendElement(root, "khzq", head.getAssessmentCycle());
        com.selbelor.modules.uflo.utils.XmlUtils.appendElement(root, "khsjfw", head.getAssessmentTimeRange());
        // Numeric fields are sent as empty text when null, so the XML element is always present.
        com.selbelor.modules.uflo.utils.XmlUtils.appendElement(root, "jxdf", head.getPerformanceScore() == null ? "" : head.getPerformanceScore().toString());
        com.selbelor.modules.uflo.utils.XmlUtils.appendElement(root, "gysdj", head.getSupplierGrade());
        com.selbelor.modules.uflo.utils.XmlUtils.appendElement(root, "bz", head.getRemark());
        com.selbelor.modules.uflo.utils.XmlUtils.appendElement(root, "sqr", head.getCreateBy());
        org.w3c.dom.Element supplierList = com.selbelor.modules.uflo.utils.XmlUtils.createRootElement("supplierList");
        org.w3c.dom.Element supplierData = com.selbelor.modules.uflo.utils.XmlUtils.createRootElement("data");
        com.selbelor.modules.uflo.utils.XmlUtils.appendElement(supplierData, "gysdm", head.getSupplierCode());
        com.selbelor.modules.uflo.utils.XmlUtils.appendElement(supplierData, "gysmc", head.getSupplierName());
        com.selbelor.modules.uflo.utils.XmlUtils.appendElement(supplierData, "pfjgtzgysqz", head.getFbk10());
        com.selbelor.modules.uflo.utils.XmlUtils.appendElement(supplierList, supplierData);
        com.selbelor.modules.uflo.utils.XmlUtils.appendElement(root, supplierList);
        org.w3c.dom.Element indexList = com.selbelor.modules.uflo.utils.XmlUtils.createRootElement("indexList");
        for (PurchasePerformanceReportItemDto item : purchasePerformanceReportItemMapper.selectItemByMainId(id)) {
            org.w3c.dom.Element data = com.selbelor.modules.uflo.utils.XmlUtils.createRootElement("data");
            com.selbelor.modules.uflo.utils.XmlUtils.appendElement(data, "zbbm", item.getNormNumber());
            com.selbelor.modules.uflo.utils.XmlUtils.appendElement(data, "zblx", item.getNormType());
            com.selbelor.modules.uflo.utils.XmlUtils.appendElement(data, "pfx", item.getScoreItem());
            com.selbelor.modules.uflo.utils.XmlUtils.appendElement(data, "dffs", item.getScoringMethod());
            com.selbelor.modules.uflo.utils.XmlUtils.appendElement(data, "qzpfx", item.getScoreWeight() == null ? "" : item.getScoreWeight().toString());
            com.selbelor.modules.uflo.utils.XmlUtils.appendElement(data, "mfpfx", item.getFullScoreItem() == null ? "" : item.getFullScoreItem().toString());
            com.selbelor.modules.uflo.utils.XmlUtils.appendElement(data, "df", item.getScore() == null ? "" : item.getScore().toString());
            com.selbelor.modules.uflo.utils.XmlUtils.appendElement(data, "pfr", item.getScorer());
            com.selbelor.modules.uflo.utils.XmlUtils.appendElement(data, "sm", item.getDescription());
            com.selbelor.modules.uflo.utils.XmlUtils.appendElement(indexList, data);
        }
        com.selbelor.modules.uflo.utils.XmlUtils.appendElement(root, indexList);
        JSONObject body = new JSONObject();
        body.put("in0", com.selbelor.modules.uflo.utils.XmlUtils.nodeToString(root));
        Result<?> response = SpringContextUtils.getBean(com.selbelor.modules.integration.service.CallInterfaceService.class)
                .callInterfacePostResult(com.selbelor.modules.extend.api.enumerate.InterfaceCodeEnum.OA_SRM_QUARTERLY_SUPPLIER_EVALUATION.getValue(), body);
        if (response == null || !response.isSuccess()) {
            throw new ELSBootException("提交审批失败：" + (response == null ? "OA无返回" : response.getMessage()));
        }
        // The response message must itself be JSON. A null parse result or a missing "out" value
        // is treated as failure.
        JSONObject answer = JSONObject.parseObject(response.getMessage());
        String out = answer == null ? null : answer.getString("out");
        if (out == null || !out.contains("成功")) {
            throw new ELSBootException("提交审批失败，OA返回信息：" + out);
        }
        // The update object sets only id and auditStatus. Under MyBatis-Plus's default update
        // strategy, updateById skips null fields, so the other columns keep their stored values.
        PurchasePerformanceReportHead update = new PurchasePerformanceReportHead();
        update.setId(id);
        update.setAuditStatus(com.selbelor.common.enumerate.AuditStatusEnum.AUDIT_DOING.getValue());
        purchasePerformanceReportHeadMapper.updateById(update);
    }

    /**
     * Marks a report as rejected in audit and stores the reason in remark when it is not blank.
     * Like pushPerformanceReport, it writes only the fields set on a fresh object.
     */
    @Override
    public void reject(String id, String reason) {
        PurchasePerformanceReportHead head = this.getById(id);
        if (head == null) {
            throw new ELSBootException("采购绩效报表不存在,id：" + id);
        }
        PurchasePerformanceReportHead update = new PurchasePerformanceReportHead();
        update.setId(id);
        update.setReportStatus(com.selbelor.modules.performance.enumerate.PerformanceReportSheetStatusEnum.AUDIT_REJECT.getValue());
        if (reason != null && !reason.trim().isEmpty()) {
            update.setRemark(reason);
        }
        purchasePerformanceReportHeadMapper.updateById(update);
    }

    /**
     * Creates a pending task in the external system for an approval step. fbk8 from the head is
     * used as creator, receiver and the login parameter. The create and receive times are the same
     * current timestamp. Flow id, subject and process name come from the audit DTOs.
     */
    @Override
    public Result<?> pushAgencyToOA(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        PurchasePerformanceReportHead head = purchasePerformanceReportHeadMapper.selectById(auditInputParamDTO.getBusinessId());
        if (head == null) {
            throw new ELSBootException("采购绩效报表不存在,id：" + auditInputParamDTO.getBusinessId());
        }
        String workcode = head.getFbk8();
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JSONObject body = new JSONObject();
        body.put("syscode", "SRM");
        body.put("flowid", auditOutputParamDTO.getProcessRootId());
        body.put("requestname", auditInputParamDTO.getAuditSubject());
        body.put("workflowname", auditInputParamDTO.getProcessName());
        String pcurl = "http://srm.example/els/account/agencyLogin?workcode=" + workcode;
        body.put("pcurl", pcurl);
        body.put("appurl", pcurl);
        body.put("isremark", "0");
        body.put("viewtype", "0");
        body.put("creator", workcode);
        body.put("nodename", auditInputParamDTO.getProcessName());
        body.put("createdatetime", now);
        body.put("receiver", workcode);
        body.put("receivedatetime", now);
        return SpringContextUtils.getBean(com.selbelor.modules.integration.service.CallInterfaceService.class).callInterfacePost("pushAgencyToOA", body);
    }

    /**
     * Withdraws the pending task for the same flow id and user (fbk8) through the delete interface
     * code.
     */
    @Override
    public Result<?> pushAgencyDeleteToOA(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
        PurchasePerformanceReportHead head = purchasePerformanceReportHeadMapper.selectById(auditInputParamDTO.getBusinessId());
        if (head == null) {
            throw new ELSBootException("采购绩效报表不存在,id：" + auditInputParamDTO.getBusinessId());
        }
        JSONObject body = new JSONObject();
        body.put("syscode", "SRM");
        body.put("flowid", auditOutputParamDTO.getProcessRootId());
        body.put("userid", head.getFbk8());
        return SpringContextUtils.getBean(com.selbelor.modules.integration.service.CallInterfaceService.class).callInterfacePost("pushAgencyDeleteToOA", body);
    }
}
