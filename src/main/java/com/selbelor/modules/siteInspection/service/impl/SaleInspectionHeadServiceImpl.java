/*
 * Handles sale-side site inspection documents, where suppliers record self-assessment scores on
 * inspection items. Saving only updates the item score fields. Submitting also copies each item to
 * its purchase item by sourceId, totals the scores per classification and looks up a score grade
 * when the inspection step is "1". It then sets the status on both the sale head and the purchase
 * head, sends attachments and issues a message. getById assembles a full view of one head, and
 * setRectification refreshes each head's eight-discipline report and rectification links from
 * their source records.
 */
package com.selbelor.modules.siteInspection.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.i18n.I18nBaseEnum;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.AssertI18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.eightReport.enumerate.EightReportStatusEnum;
import com.selbelor.modules.quality.enumerate.SupplierRectificationStatusEnum;
import com.selbelor.modules.siteInspection.entity.PurchaseInspectionHead;
import com.selbelor.modules.siteInspection.entity.PurchaseInspectionItem;
import com.selbelor.modules.siteInspection.entity.SaleInspectionHead;
import com.selbelor.modules.siteInspection.entity.SaleInspectionItem;
import com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum;
import com.selbelor.modules.siteInspection.mapper.ElsInspectionStandardItemDetailMapper;
import com.selbelor.modules.siteInspection.mapper.ElsInspectionStandardScoreGradeMapper;
import com.selbelor.modules.siteInspection.mapper.PurchaseInspectionHeadMapper;
import com.selbelor.modules.siteInspection.mapper.PurchaseInspectionItemMapper;
import com.selbelor.modules.siteInspection.mapper.SaleInspectionHeadMapper;
import com.selbelor.modules.siteInspection.mapper.SaleInspectionItemMapper;
import com.selbelor.modules.siteInspection.mapper.SaleInspectionPlanMapper;
import com.selbelor.modules.siteInspection.mapper.SaleInspectionScoreGroupMapper;
import com.selbelor.modules.siteInspection.rpc.SiteInspectBaseRpcService;
import com.selbelor.modules.siteInspection.service.SaleInspectionHeadService;
import com.selbelor.modules.siteInspection.utils.BigDecimalUtil;
import com.selbelor.modules.siteInspection.vo.EightReportVo;
import com.selbelor.modules.siteInspection.vo.SaleInspectionHeadVO;
import com.selbelor.modules.siteInspection.vo.SaleInspectionScoreReqVo;
import com.selbelor.modules.siteInspection.vo.SaleRectificationVO;
import com.selbelor.modules.siteInspection.vo.ScoreGroupVo;
import com.selbelor.modules.siteInspection.vo.ScoreItemVo;
import com.google.common.collect.Maps;

import javax.annotation.Resource;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 销售现场巡检单
 */
@Service
public class SaleInspectionHeadServiceImpl extends BaseServiceImpl<SaleInspectionHeadMapper, SaleInspectionHead> implements SaleInspectionHeadService {

    @Resource
    private SaleInspectionHeadMapper headMapper;
    @Resource
    private SaleInspectionItemMapper itemMapper;
    @Resource
    private SaleInspectionScoreGroupMapper scoreGroupMapper;
    @Resource
    private SaleInspectionPlanMapper planMapper;
    /**
     * Purchase-side mappers: score and status changes made here are copied onto the purchase head
     * named by the sale head's relationId and onto the purchase items named by each sale item's
     * sourceId.
     */
    @Resource
    private PurchaseInspectionHeadMapper pHeadMapper;
    @Resource
    private PurchaseInspectionItemMapper pItemMapper;
    /**
     * Used by getById to attach the standard's detail rows to each item, looked up by
     * inspectionStandardItemId.
     */
    @Resource
    private ElsInspectionStandardItemDetailMapper itemDetailMapper;
    /**
     * Resolves the score grade and inspection conclusion for a total score during submission.
     */
    @Resource
    private ElsInspectionStandardScoreGradeMapper gradeMapper;

    /**
     * Remote base service used both to send the sale head's attachments to the purchase head and
     * to load attachments for getById.
     */
    @Autowired
    private SiteInspectBaseRpcService baseRpcService;

    /**
    * 获取小数位数
    */
    private int getDecimalPlace(String fullMark) {
        // Counts the digits after the point in the full mark string, so "2.5" gives 1 and "10.00"
        // gives 2; a value without a point, such as "10", falls back to 2 places.
        return  fullMark.contains(".") ? fullMark.split("\\.")[1].length() : 2;
    }

    /**
     * Copies the self-assessment score and result from the request onto the stored score items of
     * head reqVo.getId(), matching by item id. Every stored item is written back, including those
     * with no matching request entry, which keep their current values; if two request entries
     * share an id, the later one wins.
     */
    private void saveScoreItem(SaleInspectionScoreReqVo reqVo) {
        itemMapper.getScoreItem(reqVo.getId()).forEach(s -> {
            reqVo.getInspectionItemList().forEach(r -> {
                // A return inside forEach only skips this request entry, acting like continue.
                if (!s.getId().equals(r.getId())) {
                    return;
                }

                s.setSelfAssessmentScore(r.getSelfAssessmentScore());
                s.setSelfAssessmentResult(r.getSelfAssessmentResult());
            });

            // 更新
            itemMapper.updateById(s);
        });
    }

    // 提交
    private void submitScoreItem(SaleInspectionScoreReqVo reqVo) {
        // Uses the same id matching as saveScoreItem during submit, and after each stored item is
        // updated it is also mirrored to its purchase item.
        itemMapper.getScoreItem(reqVo.getId()).forEach(s -> {
            reqVo.getInspectionItemList().forEach(r -> {
                if (!s.getId().equals(r.getId())) {
                    return;
                }

                /*
                 评分分值不能大于满分
                 */

                AssertI18nUtil.isTrue(BigDecimalUtil.bigThan(r.getSelfAssessmentScore(), s.getFullMark()),  I18nSiteInspectEnum.SCORE_BIG_FULL_MARK);



                s.setSelfAssessmentScore(r.getSelfAssessmentScore());
                s.setSelfAssessmentResult(r.getSelfAssessmentResult());
            });

            // 更新
            itemMapper.updateById(s);

            // Items without a sourceId have no purchase counterpart, so only the sale row is
            // updated.
            if (StrUtil.isBlank(s.getSourceId())) {
                return;
            }

            // 采购更新
            PurchaseInspectionItem purInspectionItem = new PurchaseInspectionItem();
            // The new entity carries only the id and the two self-assessment values copied from
            // the sale item.
            purInspectionItem.setSelfAssessmentResult(s.getSelfAssessmentResult());
            purInspectionItem.setSelfAssessmentScore(s.getSelfAssessmentScore());
            purInspectionItem.setId(s.getSourceId());
            pItemMapper.updateById(purInspectionItem);
        });
    }

    /**
     * Computes the head's total by classification. Each group's weighted scores are summed, scaled
     * by standardFullMarks over the group's summed full marks and rounded half-up, and the group
     * results are then added. Example with standardFullMarks "100" and full marks written as "10":
     * group A has two items of full mark 10 with weighted scores 8 and 6, giving 14*100/20 =
     * 70.00; group B has one item of full mark 5 and weighted score 5, giving 100.00; the total is
     * 170.00.
     */
    private BigDecimal getSumScore(String headId, String standardFullMarks) {
        List<ScoreItemVo> scoreItemVos = itemMapper.getAllScoreItem(headId);
        // No score items gives a total of zero and avoids reading the first item's full mark
        // below.
        if(CollectionUtils.isEmpty(scoreItemVos)){
            return BigDecimal.ZERO;
        }
        // The rounding scale for every group comes from the first item's full mark only.
        int decimalPlace = getDecimalPlace(scoreItemVos.get(0).getFullMark());
        // Each classification is scaled independently, so with several groups the total can exceed
        // standardFullMarks, as in the example above.
        Map<String, BigDecimal> mapGroup = scoreItemVos.parallelStream()
                .collect(Collectors.groupingBy(ScoreItemVo::getInspectionItemClassify, Collectors.collectingAndThen(Collectors.toList(), m -> {
                    //获取总分
                    BigDecimal sumResult = m.parallelStream().map(i -> new BigDecimal(i.getFullMark())).reduce(BigDecimal.ZERO, BigDecimal::add);
                    // If a group's full marks add up to zero, divide throws ArithmeticException
                    // and the submit fails.
                    return m.parallelStream().map(i -> BigDecimalUtil.multiplyWeight(i.getScore(),i.getWeight())).reduce(BigDecimal.ZERO, BigDecimal::add).multiply(new BigDecimal(standardFullMarks)).divide(sumResult, decimalPlace, BigDecimal.ROUND_HALF_UP);
                })));
        BigDecimal sumSocre = BigDecimalUtil.getZero();
        for (Map.Entry<String, BigDecimal> entry : mapGroup.entrySet()) {
            sumSocre = sumSocre.add(entry.getValue());
        }
        return sumSocre;
    }

    /**
     * Writes the total, status, grade and conclusion to the sale head and the same values to the
     * purchase head relationId. Status is "2" when no grade was looked up, "5" when the grade's
     * conclusion is "2", and "6" for any other conclusion, including a null one.
     */
    private void updateScoreFinish(ScoreGroupVo scoreGroupVo, String headId, String relationId, String sumSocre, SaleInspectionHead sInspectionHead) {
        // 销售 状态
        String status = scoreGroupVo == null ? "2" : "2".equals(scoreGroupVo.getInspectionConclusion())
                ? "5" : "6";

        // A new entity holding only the id and the fields to write, not the loaded head.
        SaleInspectionHead saleInspectionHead = new SaleInspectionHead();
        saleInspectionHead.setSelfAssessmentScore(sumSocre);
        saleInspectionHead.setDocumentsStatus(status);
        saleInspectionHead.setScoreGrade(scoreGroupVo != null ? scoreGroupVo.getScoreGrade() : null);
        saleInspectionHead.setInspectionConclusion(scoreGroupVo != null ? scoreGroupVo.getInspectionConclusion() : null);
        saleInspectionHead.setId(headId);
        headMapper.updateById(saleInspectionHead);

        // 采购 状态
        PurchaseInspectionHead purchaseInspectionHead = new PurchaseInspectionHead();
        // The purchase head receives exactly the values given to the sale head, which keeps both
        // documents in step.
        purchaseInspectionHead.setSelfAssessmentScore(sumSocre);
        purchaseInspectionHead.setDocumentsStatus(status);
        purchaseInspectionHead.setScoreGrade(saleInspectionHead.getScoreGrade());
        purchaseInspectionHead.setInspectionConclusion(saleInspectionHead.getInspectionConclusion());
        purchaseInspectionHead.setId(relationId);
        pHeadMapper.updateById(purchaseInspectionHead);

        // 结案关联 站点巡检计划
        if("6".equals(purchaseInspectionHead.getDocumentsStatus())){
            // Status "6" closes the case: the purchase head is reloaded in full after the update
            // above and handed to the plan head service to write back the related plan item.
            PurchaseInspectionHead inspectionHead = pHeadMapper.selectById(relationId);
            purchaseInspectionHead.setDocumentsSerialNumber(sInspectionHead.getDocumentsSerialNumber());
            // The plan head service is fetched from the Spring context at call time rather than
            // injected.
            ElsInspectionPlanHeadServiceImpl planHeadService = (ElsInspectionPlanHeadServiceImpl)SpringContextUtils.getBean(ElsInspectionPlanHeadServiceImpl.class);
            planHeadService.caseClosedWriteBackPlanItem(inspectionHead);
        }

    }

    /**
     * Asks the base RPC service to send the sale head's attachments, with toSend mapping the
     * purchase head id to the receiving account toElsAccount.
     */
    private void sendFile(String saleHeadId, String purchaseHeadId, String elsAccount, String toElsAccount) {
        // 销售 附件
        AttachmentSendDTO attachmentSendVO = new AttachmentSendDTO();
        attachmentSendVO.setHeadId(saleHeadId);
        attachmentSendVO.setElsAccount(elsAccount);
        Map<String, String> toSend = Maps.newHashMap();
        toSend.put(purchaseHeadId, toElsAccount);
        attachmentSendVO.setToSend(toSend);

        baseRpcService.sendSaleFile(attachmentSendVO);
    }

    /**
     * Saves self-assessment item scores without submitting: there is no total, grade, status
     * change, purchase mirroring or file sending. A head id that loads nothing fails with
     * NullPointerException on getDocumentsStatus.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveItemScore(SaleInspectionScoreReqVo reqVo) {
        SaleInspectionHead head = headMapper.selectById(reqVo.getId());
        // The head's status is checked against "1" before any item is written, and the check
        // reports SALE_CAN_NOT_SCORE.
        AssertI18nUtil.isTrue(!"1".equals(head.getDocumentsStatus()), I18nSiteInspectEnum.SALE_CAN_NOT_SCORE);
        saveScoreItem(reqVo);
    }

    /**
     * Submits the self-assessment. Items are written first so that the total read back through
     * getAllScoreItem uses the submitted scores. The grade, the statuses on both heads, attachment
     * sending and a message to the bus account follow.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void submitItemScore(SaleInspectionScoreReqVo reqVo) {
        SaleInspectionHead head = headMapper.selectById(reqVo.getId());
        AssertI18nUtil.isTrue(!"1".equals(head.getDocumentsStatus()),I18nSiteInspectEnum.SALE_CAN_NOT_SCORE);
        submitScoreItem(reqVo);

        // 获取总分
        BigDecimal sumScore = getSumScore(head.getId(), head.getStandardFullMarks());

        // 巡检环节为 1 时才查询分值等级
        ScoreGroupVo scoreGroupVo = "1".equals(head.getInspectionStep()) ?
                gradeMapper.getScoreGroupByScore(head.getInspectionStandardName(), head.getInspectionStandardVersion(), sumScore, head.getBusAccount()) : null;

        // When the step is not "1", scoreGroupVo is null, so both heads get status "2" with no
        // grade or conclusion.
        updateScoreFinish(scoreGroupVo, head.getId(), head.getRelationId(), sumScore.toString(), head);
        // Files go from the current tenant account to the head's bus account, addressed to the
        // purchase head relationId.
        sendFile(head.getId(), head.getRelationId(), TenantContext.getTenant(), head.getBusAccount());

        // 发送消息提醒
        super.sendMessage(head.getBusAccount(), "siteInspection", "ratingSupplier", head.getRelationId(),
                "siteInspectionBusDataServiceImpl", Arrays.asList(head.getBusAccount()));

    }

    /**
     * Builds the detail view: head fields are copied into the VO, each item gets its standard
     * detail rows, and score groups, plans and attachments are loaded by the same head id. Item
     * details cost one query per item.
     */
    @Transactional(readOnly = true, rollbackFor = Exception.class)
    @Override
    public SaleInspectionHeadVO getById(String id) {
        SaleInspectionHeadVO resVo = new SaleInspectionHeadVO();

        SaleInspectionHead head = headMapper.selectById(id);
        if(head==null){
            AssertI18nUtil.isTrue(head==null, I18nBaseEnum.RECORD_IS_NULL);
        }
        BeanUtils.copyProperties(head, resVo);

        List<SaleInspectionItem> itemList = itemMapper.selectByMainId(id);
        if(!CollectionUtils.isEmpty(itemList)){
            itemList.forEach(r -> r.setItemDetailList(itemDetailMapper.selectWithoutElsAccountByItemId(r.getInspectionStandardItemId())));
        }

        resVo.setInspectionItemList(itemList);
        resVo.setScoreGroupList(scoreGroupMapper.selectByMainId(id));
        resVo.setInspectionPlanList(planMapper.selectByMainId(id));

        // Attachments come from the remote base service, not a local mapper.
        resVo.setAttachmentList(baseRpcService.saleSelectByMainId(id));

        return resVo;
    }

    /**
     * Refreshes each head's eight-discipline report fields from the report records and persists
     * them. Heads with no report number, or whose stored status is already D9, are left alone.
     */
    private void setEightReport(List<SaleInspectionHead> heads) {
        if (CollectionUtils.isEmpty(heads)) {
            return;
        }
        // 过滤 D9 状态
        List<String> ltNums = heads.stream().filter(r -> StrUtil.isNotBlank(r.getEightReportNumber()) && !EightReportStatusEnum.D9.getValue().equals(r.getEightReportStatus())).map(SaleInspectionHead::getEightReportNumber).distinct().collect(Collectors.toList());
        if (CollectionUtils.isEmpty(ltNums)) {
            return;
        }

        // All numbers are looked up under the first head's bus account, so the heads must share
        // one bus account for the lookup to cover them all.
        List<EightReportVo> eightReportVos = headMapper.selectWithoutElsAccountEightReport(heads.get(0).getBusAccount(), ltNums);
        // When none of the numbers is found, every head carrying a report number is unlinked in
        // memory and in the table, including heads skipped by the D9 filter.
        if (CollectionUtils.isEmpty(eightReportVos)) {
            // 清空所有
            heads.forEach(s -> {
                if (StrUtil.isBlank(s.getEightReportNumber())) {
                    return;
                }

                s.setEightReportNumber(null);
                s.setEightReportStatus(null);
                s.setEightReportEvaluate(null);

                headMapper.clearEightReport(s.getId());
            });
            return;
        }

        // Collectors.toMap throws IllegalStateException if two records share an eight-disciplines
        // number.
        Map<String, EightReportVo> mapEightReportVos = eightReportVos.stream().collect(Collectors.toMap(EightReportVo::getEightDisciplinesNumber, r -> r));

        for (SaleInspectionHead head : heads) {
            if (StrUtil.isBlank(head.getEightReportNumber()) || EightReportStatusEnum.D9.getValue().equals(head.getEightReportStatus())) {
                continue;
            }

            EightReportVo reportVo = mapEightReportVos.get(head.getEightReportNumber());
            // A missing record, or one whose deleted flag differs from DEL_FLAG_0, unlinks the
            // report from this head.
            if (reportVo == null || CommonConstant.DEL_FLAG_0.intValue() != reportVo.getDeleted()) {
                // 清空
                head.setEightReportNumber(null);
                head.setEightReportStatus(null);
                head.setEightReportEvaluate(null);

                headMapper.clearEightReport(head.getId());
                continue;
            }

            head.setEightReportStatus(reportVo.getEightDisciplinesStatus());
            head.setEightReportEvaluate(reportVo.getClosedCondition());
            // A report that has reached D9 closes the inspection document with status "6";
            // otherwise the current status is written back unchanged.
            if (EightReportStatusEnum.D9.getValue().equals(reportVo.getEightDisciplinesStatus())) {
                head.setDocumentsStatus("6");
            }

            // 更新
            headMapper.updateEightReport(head.getId(), head.getEightReportStatus(), head.getEightReportEvaluate(), head.getDocumentsStatus());
        }
    }

    /**
     * Performs the same refresh as setEightReport for supplier rectification reports keyed by
     * reportCode; heads already RECTIFICATIONED are skipped.
     */
    private void setSaleRectification(List<SaleInspectionHead> heads) {
        if (CollectionUtils.isEmpty(heads)) {
            return;
        }
        // 过滤 已整改
        List<String> ltNums = heads.stream().filter(r -> StrUtil.isNotBlank(r.getReportCode()) && !SupplierRectificationStatusEnum.RECTIFICATIONED.getValue().equals(r.getRectificationStatus())).map(SaleInspectionHead::getReportCode).distinct().collect(Collectors.toList());
        if (CollectionUtils.isEmpty(ltNums)) {
            return;
        }

        List<SaleRectificationVO> reportVos = baseMapper.selectWithoutElsAccountSaleRectification(heads.get(0).getBusAccount(), ltNums);
        if (CollectionUtils.isEmpty(reportVos)) {
            // 清空所有
            heads.forEach(s -> {
                if (StrUtil.isBlank(s.getReportCode())) {
                    return;
                }

                s.setReportCode(null);
                s.setRectificationStatus(null);
                s.setRectificationConclusion(null);

                baseMapper.clearSaleRectification(s.getId());
            });
            return;
        }

        Map<String, SaleRectificationVO> mapSaleReportVos = reportVos.stream().collect(Collectors.toMap(SaleRectificationVO::getReportCode, r -> r));

        for (SaleInspectionHead head : heads) {
            if (StrUtil.isBlank(head.getReportCode()) || SupplierRectificationStatusEnum.RECTIFICATIONED.getValue().equals(head.getRectificationStatus())) {
                continue;
            }

            SaleRectificationVO reportVo = mapSaleReportVos.get(head.getReportCode());
            // Besides a missing or deleted record, a RETURNED rectification also unlinks the
            // report from the head.
            if (reportVo == null || CommonConstant.DEL_FLAG_0.intValue() != reportVo.getDeleted() || SupplierRectificationStatusEnum.RETURNED.getValue().equals(reportVo.getRectificationStatus())) {
                // 清空
                head.setReportCode(null);
                head.setRectificationStatus(null);
                head.setRectificationConclusion(null);

                headMapper.clearSaleRectification(head.getId());
                continue;
            }

            head.setRectificationStatus(reportVo.getRectificationStatus());
            head.setRectificationConclusion(reportVo.getRectificationConclusion());
            // A finished rectification closes the document with status "6".
            if (SupplierRectificationStatusEnum.RECTIFICATIONED.getValue().equals(reportVo.getRectificationStatus())) {
                head.setDocumentsStatus("6");
            }

            // 更新
            headMapper.updateSaleRectification(head.getId(), head.getRectificationStatus(), head.getRectificationConclusion(), head.getDocumentsStatus());
        }
    }

    /**
     * Runs the eight-discipline refresh and then the rectification refresh on the same list. Both
     * update the head objects in place, so the caller sees the new link fields and any status "6".
     */
    @SrmTransaction(rollbackFor = Exception.class)
    @Override
    public void setRectification(List<SaleInspectionHead> heads) {
        setEightReport(heads);

        setSaleRectification(heads);
    }

    @Override
    public JSONObject getBusById(String id) {
        SaleInspectionHeadVO byId = this.getById(id);
        // Converts the view object to JSON through the dictionary translation service with a
        // default parameter object.
        JSONObject jsonObject = SpringContextUtils.getBean(DictTranslateService.class).parseJson(byId, new DictTranslateAspectParam());
        return jsonObject;
    }
}
