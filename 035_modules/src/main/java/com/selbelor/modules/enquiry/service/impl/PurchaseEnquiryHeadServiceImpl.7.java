package com.selbelor.modules.enquiry.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.enquiry.enumerate.EnquiryStatusEnum;
import com.selbelor.modules.enquiry.mapper.PurchaseEnquiryHeadMapper;
import com.selbelor.modules.enquiry.oa.service.PushEnquiryToOAService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryItemService;
import com.selbelor.modules.enquiry.service.SaleEnquiryItemService;
import com.selbelor.modules.enquiry.vo.PurchaseAwardOpinionVO;
import com.selbelor.modules.enquiry.vo.PurchaseEnquiryHeadVO;
import com.selbelor.modules.inquiry.enumerate.EnquiryItemEvaluationStatusEnum;
import com.selbelor.modules.inquiry.enumerate.PriceCreateWayEnum;
import com.selbelor.modules.inquiry.enumerate.RegretFlagEnum;
import com.selbelor.modules.inquiry.qualification.service.PurchaseExecuteReviewService;
import com.selbelor.modules.inquiry.service.PurchaseAwardOpinionService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service
public class PurchaseEnquiryHeadServiceImpl extends BaseServiceImpl<PurchaseEnquiryHeadMapper, PurchaseEnquiryHead> implements PurchaseEnquiryHeadService, PurchaseExecuteReviewService {

    @Autowired
    private PurchaseEnquiryItemService purchaseEnquiryItemService;
    @Autowired
    private SaleEnquiryItemService saleEnquiryItemService;
    @Autowired
    private PurchaseAwardOpinionService purchaseAwardOpinionService;
    @Autowired
    @Lazy
    private PushEnquiryToOAService pushEnquiryToOAService;

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void reject(PurchaseEnquiryHeadVO headVO) {
        PurchaseEnquiryHead dbHead = getBaseMapper().selectById(headVO.getId());
        Assert.isTrue(!EnquiryStatusEnum.QUOTING.getValue().equals(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_suLyRWxqtk_598b4d4d", "报价未截止，不可操作"));
        List<PurchaseEnquiryItem> webList = headVO.getPurchaseEnquiryItemList();
        List<PurchaseEnquiryItem> rejectList;
        // 按供应商维度操作时，选择一个供应商下的所有引用行数据处理
        if (headVO.getPackageOpt()) {
            // In package mode only the supplier of the first submitted line counts, and every line
            // of that supplier on the document is rejected whatever else the page sent; an empty
            // webList fails here.
            rejectList = purchaseEnquiryItemService.selectByMainId(dbHead.getId())
                    .stream()
                    .filter(item -> item.getToElsAccount().equals(webList.get(0).getToElsAccount()))
                    .collect(Collectors.toList());
        } else {
            rejectList = selectHeadItems(dbHead.getId(), webList);
        }
        for (PurchaseEnquiryItem item : rejectList) {
            List<String> statusList = Arrays.asList(EnquiryStatusEnum.QUOTED.getValue(), EnquiryStatusEnum.RE_QUOTE.getValue(), EnquiryStatusEnum.CAN_NOT_QUOTE.getValue(), EnquiryStatusEnum.NO_QUOTE.getValue(), EnquiryStatusEnum.REGRET.getValue());
            Assert.isTrue(statusList.contains(item.getItemStatus()), I18nUtil.translate("i18n_alert_RjIsuWssuWxOsuWLsuSIMBncWFqFK_79a5934a", "只有已报价、重报价、不能报价、未报价或已悔标的行数据可拒绝"));
            if (EnquiryStatusEnum.REGRET.getValue().equals(item.getItemStatus())) {
                // Regretted lines are rejectable only when the regret type is re-pricing.
                Assert.isTrue(RegretFlagEnum.RE_PRICED.getValue().equals(item.getRegretFlag()), I18nUtil.translate("i18n_alert_RjMBAcLVVIujcWFqFK_7fa1681c", "只有悔标类型为重新定价的行数据可拒绝"));
            }
            // A null quota stays null; a quota that was set is reset to zero, so a rejected line
            // keeps no share of the allocation.
            item.setQuotaScale(item.getQuotaScale() == null ? null : BigDecimal.ZERO);
            item.setQuotaQuantity(item.getQuotaQuantity() == null ? null : BigDecimal.ZERO);
            // 记录拒绝前的行状态，撤销时恢复
            item.setRevokeItemStatus(item.getItemStatus());
            item.setItemStatus(EnquiryStatusEnum.REJECT.getValue());
        }
        purchaseEnquiryItemService.updateBatchById(rejectList);
        refreshHeadQuotePriceWay(headVO.getId(), "reject", headVO.getPackageOpt());
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void revoke(PurchaseEnquiryHeadVO headVO) {
        PurchaseEnquiryHead dbHead = getBaseMapper().selectById(headVO.getId());
        // This check and the next one together leave only bargaining or regretted documents
        // revocable, since a quoting document is refused here first.
        Assert.isTrue(!EnquiryStatusEnum.QUOTING.getValue().equals(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_suLyRWxqtk_598b4d4d", "报价未截止，不可操作"));
        List<String> status = Arrays.asList(EnquiryStatusEnum.QUOTING.getValue(), EnquiryStatusEnum.BARGAIN.getValue(), EnquiryStatusEnum.REGRET.getValue());
        Assert.isTrue(status.contains(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_RjsusWIusWIMBntFnqqX_2e0e1c58", "只有报价中、议价中、已悔标的单据才可撤销"));
        List<PurchaseEnquiryItem> webList = headVO.getPurchaseEnquiryItemList();
        List<PurchaseEnquiryItem> revokeList;
        if (headVO.getPackageOpt()) {
            // Same supplier-wide selection as reject: the first submitted line's supplier decides
            // which lines are revoked.
            revokeList = purchaseEnquiryItemService.selectByMainId(dbHead.getId())
                    .stream()
                    .filter(item -> item.getToElsAccount().equals(webList.get(0).getToElsAccount()))
                    .collect(Collectors.toList());
        } else {
            revokeList = selectHeadItems(dbHead.getId(), webList);
        }
        revokeList.forEach(item -> {
            String itemStatus = item.getItemStatus();
            boolean flag = EnquiryStatusEnum.ACCEPT.getValue().equals(itemStatus) || EnquiryStatusEnum.REJECT.getValue().equals(itemStatus);
            Assert.isTrue(flag, I18nUtil.translate("i18n_alert_RqqXylSFKjcVH_8799a284", "只可撤销接受或拒绝的行信息"));
            // Restores whatever status reject saved; for a line that was never rejected this is
            // the value last written to revokeItemStatus, which may be null.
            item.setItemStatus(item.getRevokeItemStatus());
        });
        purchaseEnquiryItemService.updateBatchById(revokeList);
        // 更新销售台账
        saleEnquiryItemService.revoke(revokeList);
        refreshHeadQuotePriceWay(headVO.getId(), "revoke", headVO.getPackageOpt());
    }

    @Override
    @SrmTransaction
    public void submitPriced(PurchaseAwardOpinionVO awardOpinionVO) {
        String headId = awardOpinionVO.getHeadId();
        PurchaseEnquiryHead dbHead = getById(headId);
        String isEvaluation = dbHead.getIsEvaluation();
        List<String> statusList = Arrays.asList(EnquiryStatusEnum.BARGAIN.getValue(), EnquiryStatusEnum.REGRET.getValue());
        Assert.isTrue(statusList.contains(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_RqtkIusSIMBntF_5852a8be", "只可操作议价中或已悔标的单据"));
        List<PurchaseEnquiryItem> dbItemList = purchaseEnquiryItemService.selectByMainId(headId);
        // 保存定价意见书
        savePurchaseAwardOpinion(awardOpinionVO, dbItemList);
        if ("1".equals(isEvaluation)) {
            List<PurchaseEnquiryItem> purchaseEnquiryItemList = awardOpinionVO.getPurchaseEnquiryItemList();
            List<String> materialIds = purchaseEnquiryItemList.stream().map(PurchaseEnquiryItem::getMaterialId).collect(Collectors.toList());
            // Evaluation checks cover every line of this document sharing a material with the
            // submitted lines, not only the submitted lines themselves.
            List<PurchaseEnquiryItem> partEnquiryItemList = purchaseEnquiryItemService.lambdaQuery().in(PurchaseEnquiryItem::getMaterialId, materialIds)
                    .eq(PurchaseEnquiryItem::getHeadId, awardOpinionVO.getHeadId()).list();
            for (PurchaseEnquiryItem purchaseEnquiryItem : partEnquiryItemList) {
                // 增加校验：待提交
                if (EnquiryItemEvaluationStatusEnum.WAIT_SUBMIT.getValue().equals(purchaseEnquiryItem.getEvaluationStatus()) && EnquiryStatusEnum.ACCEPT.getValue().equals(purchaseEnquiryItem.getItemStatus())) {
                    throw new ELSBootException(I18nUtil.translate("i18n_field_hucsMKnuzELoDJjhuc_749b6782", "询价行中存在核价状态为待提交的询价行"));
                } else if (EnquiryItemEvaluationStatusEnum.CREATED.getValue().equals(purchaseEnquiryItem.getEvaluationStatus()) && EnquiryStatusEnum.ACCEPT.getValue().equals(purchaseEnquiryItem.getItemStatus())) {
                    // 增加校验：创建中
                    throw new ELSBootException(I18nUtil.translate("i18n_field_hucsMKnuzELcIsnhuc_952813b7", "询价行中存在核价状态为创建中的询价行"));
                } else if (EnquiryItemEvaluationStatusEnum.WAIT_EVAUATION.getValue().equals(purchaseEnquiryItem.getEvaluationStatus()) && EnquiryStatusEnum.ACCEPT.getValue().equals(purchaseEnquiryItem.getItemStatus())) {
                    // 增加校验：待核价
                    throw new ELSBootException(I18nUtil.translate("i18n_field_hucsMKnuzELonujhuc_fe0782ed", "询价行中存在核价状态为待核价的询价行"));
                } else if (EnquiryItemEvaluationStatusEnum.EVALUATION_REFUSE.getValue().equals(purchaseEnquiryItem.getEvaluationStatus())) {
                    // 增加校验：核价拒绝
                    throw new ELSBootException(I18nUtil.translate("i18n_field_hucsMKnuzELnuFKjhuc_d316de47", "询价行中存在核价状态为核价拒绝的询价行"));
                }
            }
        }
        List<PurchaseEnquiryItem> itemList = awardOpinionVO.getPurchaseEnquiryItemList();
        // An empty selection means the whole document; otherwise lines are matched by item number
        // against database rows, so submitted field values are ignored.
        if (CollectionUtil.isEmpty(itemList)) {
            itemList =  dbItemList;
        } else {
            List<String> itemNumberList = itemList.stream().map(PurchaseEnquiryItem::getItemNumber).collect(Collectors.toList());
            itemList = dbItemList.stream().filter(item -> itemNumberList.contains(item.getItemNumber())).collect(Collectors.toList());
        }
        // A line that is already priced or under review blocks the whole submission, which keeps a
        // line from being priced twice.
        List<PurchaseEnquiryItem> alreadyPricedList = itemList.stream().filter(item -> "1".equals(item.getPricedFlag()) || AuditStatusEnum.AUDIT_DOING.getValue().equals(item.getAuditStatus())).collect(Collectors.toList());
        Assert.isTrue(CollectionUtil.isEmpty(alreadyPricedList), I18nUtil.translate("i18n_alert_MKIIuSIDJIujcVHWxqtk_fe77a37b", "存在已定价或已提交定价的行信息，不可操作"));
        List<PurchaseEnquiryItem> pricedList = itemList;
        List<PurchaseEnquiryItem> acceptCheckList = itemList.stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
        Assert.notEmpty(acceptCheckList, "行信息至少需要1行接受才可提交定价");
        // 效验物料编码
        if (PriceCreateWayEnum.AUTO.getValue().equals(dbHead.getPriceCreateWay())) {
            // Automatic price creation writes price records from these lines, so every submitted
            // line needs a material number, including rejected ones.
            itemList.forEach(item -> Assert.hasText(item.getMaterialNumber(), I18nUtil.translate("i18n_title_pleaseSupplementMateriaCodeFirst", "请先补充物料编码")));
        }
        // 校验定价合价配额分配方式
        checkQuotaWay(itemList, dbHead);

        // Quota amounts are recomputed over all lines of the document, not just the submitted
        // ones.
        updateQuotaAmount(purchaseEnquiryItemService.selectByMainId(dbHead.getId()));
        // 是否审核为否则直接提交定价
        if (!"0".equals(dbHead.getResultAudit()) && !StringUtils.isEmpty(dbHead.getResultAudit())) {
            AuditInputParamDTO dto = new AuditInputParamDTO();
            String businessId = dbHead.getId();
            // Sizes differ only when a subset of lines was chosen, because itemList is filtered
            // from dbItemList; a full-document submission keeps the head id alone as the business
            // id.
            if (dbItemList.size() != itemList.size()) {
                // Partial submissions append every selected item number to the business id, so the
                // cap of 20 keeps that id bounded; submitting the whole document sends the plain
                // head id instead.
                Assert.isTrue(itemList.size() <= 20, I18nUtil.translate("", "提交行数不可超过20条，推荐使用整单提交或减少提交行数"));
                // Example: head id "H1" with items 10 and 20 gives "H1_10,20", which marks an
                // approval for just those lines.
                businessId = businessId + "_" + itemList.stream().map(PurchaseEnquiryItem::getItemNumber).collect(Collectors.joining(","));
            }
            dto.setBusinessId(businessId);
            dto.setBusinessType("resultEnquiry");
            dto.setAuditSubject(I18nUtil.translate("i18n_title_RFQResultapprovalDocNo", "询价结果审批，单号: ") + dbHead.getEnquiryNumber());
            PurchaseEnquiryHeadVO headVO = new PurchaseEnquiryHeadVO();
            BeanUtils.copyProperties(dbHead, headVO);
            headVO.setPurchaseEnquiryItemList(itemList);
            dto.setParams(JSONObject.toJSONString(headVO));
            // Recomputed again right before the push, repeating the update above over the same
            // lines.
            updateQuotaAmount(purchaseEnquiryItemService.selectByMainId(dbHead.getId()));
            pushEnquiryToOAService.pushEnquiryToOA(dto);
        } else {
            priced(dbHead, pricedList);
            goBackDemand(pricedList, PurchaseRequestStatusItemEnum.INQUIRY_COMPLETED.getValue());
            List<PurchaseEnquiryItem> accept = itemList.stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
            List<PurchaseEnquiryItem> reject = itemList.stream().filter(item -> EnquiryStatusEnum.REJECT.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
            saleEnquiryItemService.accept(accept);
            // Accepted lines are always passed to the sale side, since at least one exists, while
            // rejected ones are sent only when present.
            if (!reject.isEmpty()) {
                saleEnquiryItemService.reject(reject);
            }
            // 同步价格主数据
            if (PriceCreateWayEnum.AUTO.getValue().equals(dbHead.getPriceCreateWay())) {
                // Only accepted lines produce price records.
                List<PurchaseEnquiryItem> acceptList = pricedList.stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
                generatePriceRecord(dbHead, acceptList);
            }
        }
    }

    /**
     * 保存定价意见书
     */
    private void savePurchaseAwardOpinion(PurchaseAwardOpinionVO awardOpinionVO, List<PurchaseEnquiryItem> dbItemList) {
        List<PurchaseEnquiryItem> webItemList = awardOpinionVO.getPurchaseEnquiryItemList();
        if(!CollectionUtils.isEmpty(webItemList)) {
            List<String> webItemNumber = webItemList.stream().map(PurchaseEnquiryItem::getItemNumber).collect(Collectors.toList());
            List<String> dbItemNumber = dbItemList.stream().map(PurchaseEnquiryItem::getItemNumber).collect(Collectors.toList());
            // Item numbers are recorded on the opinion only for a partial selection; a full
            // selection leaves them unset, meaning the whole document.
            if (webItemNumber.size() != dbItemNumber.size()) {
                String join = String.join(",", webItemNumber);
                awardOpinionVO.setItemNumber(join);
            }
        }
        purchaseAwardOpinionService.save(awardOpinionVO);
    }

    // 按页面所选行的id，从当前单据的行数据中取出对应行
    private List<PurchaseEnquiryItem> selectHeadItems(String headId, List<PurchaseEnquiryItem> webList) {
        return purchaseEnquiryItemService.selectByMainId(headId)
                .stream()
                .filter(item -> webList.stream().anyMatch(web -> item.getId().equals(web.getId())))
                .collect(Collectors.toList());
    }

    // 更新询价行定配额合价
    private void updateQuotaAmount(List<PurchaseEnquiryItem> itemList) {
        List<PurchaseEnquiryItem> updateList = new ArrayList<>();
        for (PurchaseEnquiryItem purchaseEnquiryItem : itemList) {
            // Only accepted lines with a quota quantity get amounts; a null net price or price
            // fails the multiplication. Example: quota 5 × net price 2.40 gives a quota net amount
            // of 12.00.
            if (EnquiryStatusEnum.ACCEPT.getValue().equals(purchaseEnquiryItem.getItemStatus()) && purchaseEnquiryItem.getQuotaQuantity() != null) {
                BigDecimal netMultiply = purchaseEnquiryItem.getQuotaQuantity().multiply(purchaseEnquiryItem.getNetPrice());
                BigDecimal taxMultiply = purchaseEnquiryItem.getQuotaQuantity().multiply(purchaseEnquiryItem.getPrice());
                // A fresh entity carrying only the id and the two amounts is used so the batch
                // update touches just those fields, assuming null fields are skipped.
                PurchaseEnquiryItem update = new PurchaseEnquiryItem();
                update.setId(purchaseEnquiryItem.getId());
                update.setQuotaNetAmount(netMultiply);
                update.setQuotaTaxAmount(taxMultiply);
                updateList.add(update);
            }
        }
        if (CollectionUtil.isNotEmpty(updateList)) {
            purchaseEnquiryItemService.updateBatchById(updateList);
        }
    }
}
