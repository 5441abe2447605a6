package com.selbelor.modules.enquiry.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.WorkFlowUtil;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.enquiry.enumerate.EnquiryStatusEnum;
import com.selbelor.modules.enquiry.mapper.PurchaseEnquiryHeadMapper;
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
import com.selbelor.modules.workflow.modules.dto.SubmitAuditDTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service
public class PurchaseEnquiryHeadServiceImpl extends BaseServiceImpl<PurchaseEnquiryHeadMapper, PurchaseEnquiryHead>
        implements PurchaseEnquiryHeadService, PurchaseExecuteReviewService {

    @Autowired
    private PurchaseEnquiryItemService purchaseEnquiryItemService;  
    @Autowired
    private SaleEnquiryItemService saleEnquiryItemService;
  
    @Autowired
    private PurchaseAwardOpinionService purchaseAwardOpinionService;

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void reject(PurchaseEnquiryHeadVO headVO) {

        PurchaseEnquiryHead dbHead = this.baseMapper.selectById(headVO.getId());
        // Rows can only be rejected after quoting has closed on the head.
        Assert.isTrue(!EnquiryStatusEnum.QUOTING.getValue().equals(dbHead.getEnquiryStatus()),
                I18nUtil.translate("i18n_alert_suLyRWxqtk_598b4d4d", "报价未截止，不可操作"));
        List<PurchaseEnquiryItem> webList = headVO.getPurchaseEnquiryItemList();
        List<PurchaseEnquiryItem> rejectList;
        if (headVO.getPackageOpt()) {
            // In package mode, every row for the supplier of the first submitted row is rejected,
            // whatever rows were selected. An empty webList throws here. A row with a null
            // toElsAccount throws as well.
            rejectList = purchaseEnquiryItemService.selectByMainId(dbHead.getId()).stream().filter(item -> item.getToElsAccount().equals(webList.get(0).getToElsAccount())).collect(Collectors.toList());//拒绝当前供应商所有行
        } else {//否则使用当前被选中的行
            // Outside package mode, only the submitted ids that belong to this head are used. Ids
            // from other heads are silently dropped, and an empty selection rejects nothing.
            rejectList = selectItemsOfHead(dbHead.getId(), webList);
        }
        for (PurchaseEnquiryItem item : rejectList) {
            List<String> statusList = Arrays.asList(EnquiryStatusEnum.QUOTED.getValue(), EnquiryStatusEnum.RE_QUOTE.getValue(), EnquiryStatusEnum.CAN_NOT_QUOTE.getValue(), EnquiryStatusEnum.NO_QUOTE.getValue(), EnquiryStatusEnum.REGRET.getValue());
            Assert.isTrue(statusList.contains(item.getItemStatus()), I18nUtil.translate("i18n_alert_RjIsuWssuWxOsuWLsuSIMBncWFqFK_79a5934a", "只有已报价、重报价、不能报价、未报价或已悔标的行数据可拒绝"));
            //已悔标的行需判断悔标类型
            if (EnquiryStatusEnum.REGRET.getValue().equals(item.getItemStatus())) {
                // A regretted row may be rejected only if its regret type is re-pricing. Other
                // regret types stay final.
                Assert.isTrue(RegretFlagEnum.RE_PRICED.getValue().equals(item.getRegretFlag()), I18nUtil.translate("i18n_alert_RjMBAcLVVIujcWFqFK_7fa1681c", "只有悔标类型为重新定价的行数据可拒绝"));
            }
            // A quota that was never set stays null, and only a set quota is zeroed. Later null
            // checks, such as the one in updateQuotaAmount, can then still tell "no quota" from
            // "quota cleared".
            item.setQuotaScale(item.getQuotaScale() == null ? null : BigDecimal.ZERO);
            item.setQuotaQuantity(item.getQuotaQuantity() == null ? null : BigDecimal.ZERO);
            // Keeps the status the row had before rejection, so that revoke can restore it.
            // Rejecting a row again overwrites this, so only one step of undo is kept.
            item.setRevokeItemStatus(item.getItemStatus());
            item.setItemStatus(EnquiryStatusEnum.REJECT.getValue());
        }
        purchaseEnquiryItemService.updateBatchById(rejectList);
        // Runs only after the batch update, so the head is recomputed from the rows already marked
        // REJECT. The packageOpt flag is passed through unchanged from the request.
        refreshHeadQuotePriceWay(headVO.getId(), "reject", headVO.getPackageOpt());
    }


    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void revoke(PurchaseEnquiryHeadVO headVO) {
        PurchaseEnquiryHead dbHead = this.baseMapper.selectById(headVO.getId());
        // This excludes QUOTING, so with the check below only BARGAIN and REGRET heads can
        // actually be revoked.
        Assert.isTrue(!EnquiryStatusEnum.QUOTING.getValue().equals(dbHead.getEnquiryStatus()),
                I18nUtil.translate("i18n_alert_suLyRWxqtk_598b4d4d", "报价未截止，不可操作"));
        List<String> status = Arrays.asList(EnquiryStatusEnum.QUOTING.getValue(), EnquiryStatusEnum.BARGAIN.getValue(), EnquiryStatusEnum.REGRET.getValue());
        Assert.isTrue(status.contains(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_RjsusWIusWIMBntFnqqX_2e0e1c58", "只有报价中、议价中、已悔标的单据才可撤销"));

        List<PurchaseEnquiryItem> webList = headVO.getPurchaseEnquiryItemList();
        List<PurchaseEnquiryItem> revokeList;

        if (headVO.getPackageOpt()) {
            // Package mode works on all rows of the first submitted row's supplier, the same way
            // as in reject. An empty webList throws.
            revokeList = purchaseEnquiryItemService.selectByMainId(dbHead.getId()).stream().filter(item -> item.getToElsAccount().equals(webList.get(0).getToElsAccount())).collect(Collectors.toList());//撤销当前供应商所有行
        } else {
            revokeList = selectItemsOfHead(dbHead.getId(), webList);
        }

        revokeList.forEach(item -> {
            String itemStatus = item.getItemStatus();
            boolean flag = EnquiryStatusEnum.ACCEPT.getValue().equals(itemStatus) || EnquiryStatusEnum.REJECT.getValue().equals(itemStatus);//只可撤销接受或拒绝的行
            Assert.isTrue(flag, I18nUtil.translate("i18n_alert_RqqXylSFKjcVH_8799a284", "只可撤销接受或拒绝的行信息"));
            // Restores the status saved by reject. A row that reached ACCEPT without passing
            // through reject keeps whatever revokeItemStatus it already had, which may be null.
            item.setItemStatus(item.getRevokeItemStatus());
        });
        purchaseEnquiryItemService.updateBatchById(revokeList);
        // The sale side is reverted after the purchase rows are saved, so both sides change within
        // the same transaction.
        saleEnquiryItemService.revoke(revokeList);
        refreshHeadQuotePriceWay(headVO.getId(), "revoke", headVO.getPackageOpt());
    }



    @Override
    @SrmTransaction
    public void submitPriced(PurchaseAwardOpinionVO awardOpinionVO) {
        String headId = awardOpinionVO.getHeadId();
        PurchaseEnquiryHead dbHead = this.getById(headId);
        String isEvaluation = dbHead.getIsEvaluation();

        List<String> statusList = Arrays.asList(EnquiryStatusEnum.BARGAIN.getValue(), EnquiryStatusEnum.REGRET.getValue());
        Assert.isTrue(statusList.contains(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_RqtkIusSIMBntF_5852a8be", "只可操作议价中或已悔标的单据"));

        List<PurchaseEnquiryItem> dbItemList = purchaseEnquiryItemService.selectByMainId(headId);
        //添加定价建议
        savePurchaseAwardOpinion(awardOpinionVO, dbItemList);

        // When evaluation is required, accepted rows whose material evaluation is unfinished block
        // submission. Any refused evaluation blocks it regardless of row status. The match is by
        // material id within this head, so sibling rows of the same material are checked too.
        if ("1".equals(isEvaluation)) {
            List<PurchaseEnquiryItem> purchaseEnquiryItemList = awardOpinionVO.getPurchaseEnquiryItemList();
            // A null item list throws here when evaluation is on. The empty-list fallback further
            // down applies only when evaluation is off.
            List<String> materialIds = purchaseEnquiryItemList.stream().map(PurchaseEnquiryItem::getMaterialId).collect(Collectors.toList());

            List<PurchaseEnquiryItem> partEnquiryItemList = purchaseEnquiryItemService.lambdaQuery()
                    .in(PurchaseEnquiryItem::getMaterialId, materialIds)
                    .eq(PurchaseEnquiryItem::getHeadId, awardOpinionVO.getHeadId()).list();

            for (PurchaseEnquiryItem purchaseEnquiryItem : partEnquiryItemList) {
                if (EnquiryItemEvaluationStatusEnum.WAIT_SUBMIT.getValue().equals(purchaseEnquiryItem.getEvaluationStatus()) &&
                        EnquiryStatusEnum.ACCEPT.getValue().equals(purchaseEnquiryItem.getItemStatus())) {
                    throw new ELSBootException(I18nUtil.translate("i18n_field_hucsMKnuzELoDJjhuc_749b6782", "询价行中存在核价状态为待提交的询价行"));
                } else if (EnquiryItemEvaluationStatusEnum.CREATED.getValue().equals(purchaseEnquiryItem.getEvaluationStatus()) &&
                        EnquiryStatusEnum.ACCEPT.getValue().equals(purchaseEnquiryItem.getItemStatus())) {
                    throw new ELSBootException(I18nUtil.translate("i18n_field_hucsMKnuzELcIsnhuc_952813b7", "询价行中存在核价状态为创建中的询价行"));
                } else if (EnquiryItemEvaluationStatusEnum.WAIT_EVAUATION.getValue().equals(purchaseEnquiryItem.getEvaluationStatus()) &&
                        EnquiryStatusEnum.ACCEPT.getValue().equals(purchaseEnquiryItem.getItemStatus())) {
                    throw new ELSBootException(I18nUtil.translate("i18n_field_hucsMKnuzELonujhuc_fe0782ed", "询价行中存在核价状态为待核价的询价行"));
                } else if (EnquiryItemEvaluationStatusEnum.EVALUATION_REFUSE.getValue().equals(purchaseEnquiryItem.getEvaluationStatus())) {
                    throw new ELSBootException(I18nUtil.translate("i18n_field_hucsMKnuzELnuFKjhuc_d316de47", "询价行中存在核价状态为核价拒绝的询价行"));
                }
            }
        }


        List<PurchaseEnquiryItem> itemList = awardOpinionVO.getPurchaseEnquiryItemList();
        // An empty submission means the whole document. Otherwise the submitted rows are matched
        // to database rows by itemNumber, so client-side row state is ignored.
        if (CollectionUtil.isEmpty(itemList)) {
            itemList = dbItemList;
        } else {
            List<String> itemNumberList = itemList.stream().map(PurchaseEnquiryItem::getItemNumber).collect(Collectors.toList());
            itemList = dbItemList.stream().filter(item -> itemNumberList.contains(item.getItemNumber())).collect(Collectors.toList());
        }

        // Rows that are already priced or currently under audit cannot be resubmitted. This stops
        // two approvals for the same row.
        List<PurchaseEnquiryItem> alreadyPricedList = itemList.stream().filter(item -> "1".equals(item.getPricedFlag()) || AuditStatusEnum.AUDIT_DOING.getValue().equals(item.getAuditStatus())).collect(Collectors.toList());
        Assert.isTrue(CollectionUtil.isEmpty(alreadyPricedList), I18nUtil.translate("i18n_alert_MKIIuSIDJIujcVHWxqtk_fe77a37b", "存在已定价或已提交定价的行信息，不可操作"));

        List<PurchaseEnquiryItem> pricedList = itemList;
        List<PurchaseEnquiryItem> acceptCheckList = itemList.stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
        Assert.notEmpty(acceptCheckList, "行信息至少需要1行接受才可提交定价");

        if (PriceCreateWayEnum.AUTO.getValue().equals(dbHead.getPriceCreateWay())) {
            itemList.forEach(item -> Assert.hasText(item.getMaterialNumber(), I18nUtil.translate("i18n_title_pleaseSupplementMateriaCodeFirst", "请先补充物料编码")));
        }

        // Quota checks run on the rows being priced only, while the amounts below are recomputed
        // for every row of the head.
        checkQuotaWay(itemList, dbHead);
        updateQuotaAmount(purchaseEnquiryItemService.selectByMainId(dbHead.getId()));

        if (!"0".equals(dbHead.getResultAudit()) && !StrUtil.isBlank(dbHead.getResultAudit())) {//如果需要审批
            String businessId = dbHead.getId();
            // When only some rows are submitted, their item numbers are appended to the business
            // id, for example "H1_10;20;30". The limit of 20 rows keeps this id bounded. A
            // full-document submit uses the bare head id.
            if (dbItemList.size() != itemList.size()) {//部分行提交时用itemNumber拼接，整单提交不需要
                Assert.isTrue(itemList.size() <= 20, I18nUtil.translate("i18n_alert_DJEWxqBR20TYIKjitDJSIRDJEW_41f15845", "提交行数不可超过20条，推荐使用整单提交或减少提交行数"));
                businessId = businessId + "_" + itemList.stream().map(PurchaseEnquiryItem::getItemNumber).collect(Collectors.joining(";"));
            }
            PurchaseEnquiryHeadVO headVO = new PurchaseEnquiryHeadVO();
            BeanUtils.copyProperties(dbHead, headVO);
            headVO.setPurchaseEnquiryItemList(itemList);
            SubmitAuditDTO dto = SubmitAuditDTO.builder().businessId(businessId).businessType("resultEnquiry")//businessId携带定价的行itemNumber
                    .processTitle(I18nUtil.translate("i18n_title_RFQResultapprovalDocNo", "询价结果审批，单号: ") + dbHead.getEnquiryNumber())
                    .businessObj(JSONObject.parseObject(JSONObject.toJSONString(headVO))).build();
            // The recomputation is repeated right before the workflow submit, after the business
            // object was serialized above.
            updateQuotaAmount(purchaseEnquiryItemService.selectByMainId(dbHead.getId()));
            WorkFlowUtil.submit(dto);
        } else {//不需要审批
            // Without approval, pricing takes effect at once. The demand lines go back with status
            // INQUIRY_COMPLETED.
            priced(dbHead, pricedList);
            //询价单退回需求池
            goBackDemand(pricedList, PurchaseRequestStatusItemEnum.INQUIRY_COMPLETED.getValue());

            List<PurchaseEnquiryItem> accept = itemList.stream()
                    .filter(item -> EnquiryStatusEnum.ACCEPT.getValue()
                            .equals(item.getItemStatus())).collect(Collectors.toList());
            List<PurchaseEnquiryItem> reject = itemList.stream()
                    .filter(item -> EnquiryStatusEnum.REJECT.getValue()
                            .equals(item.getItemStatus())).collect(Collectors.toList());

            // 买方反馈给卖方
            saleEnquiryItemService.accept(accept);
            // Accept is always sent, even with an empty list. Reject is sent only when there are
            // rejected rows.
            if (!reject.isEmpty()) {
                saleEnquiryItemService.reject(reject);
            }

            if (PriceCreateWayEnum.AUTO.getValue().equals(dbHead.getPriceCreateWay())) {//自动生成价格记录时，定价后直接生成价格记录
                // Only accepted rows produce price records. Rejected rows in the same submission
                // get none.
                List<PurchaseEnquiryItem> acceptList = pricedList.stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
                generatePriceRecord(dbHead, acceptList);
            }
        }
    }

    /**
     * Keeps the database rows of this head whose id appears in webList. The result follows
     * database order, not request order.
     */
    private List<PurchaseEnquiryItem> selectItemsOfHead(String headId, List<PurchaseEnquiryItem> webList) {
        List<String> ids = webList.stream().map(PurchaseEnquiryItem::getId).collect(Collectors.toList());
        return purchaseEnquiryItemService.selectByMainId(headId).stream()
                .filter(item -> ids.contains(item.getId())).collect(Collectors.toList());
    }

    /**
     * A partial submission, where the row counts differ, records the affected item numbers joined
     * by commas. An empty or full submission leaves itemNumber unset, meaning the whole document.
     */
    private void savePurchaseAwardOpinion(PurchaseAwardOpinionVO awardOpinionVO, List<PurchaseEnquiryItem> dbItemList) {
        List<PurchaseEnquiryItem> webItemList = awardOpinionVO.getPurchaseEnquiryItemList();
        if (!CollectionUtils.isEmpty(webItemList)) {
            List<String> webItemNumber = webItemList.stream().map(PurchaseEnquiryItem::getItemNumber).collect(Collectors.toList());
            List<String> dbItemNumber = dbItemList.stream().map(PurchaseEnquiryItem::getItemNumber).collect(Collectors.toList());

            if (webItemNumber.size() != dbItemNumber.size()) {
                String join = String.join(",", webItemNumber);
                awardOpinionVO.setItemNumber(join);
            }
        }
        purchaseAwardOpinionService.save(awardOpinionVO);
    }

    /**
     * Only accepted rows that have a quota get amounts: quota × net price and quota × price. For
     * example, 10 × 2.50 gives 25.00. A null price throws. Partial entities are sent, so that only
     * the id and the two amount fields are written.
     */
    private void updateQuotaAmount(List<PurchaseEnquiryItem> itemList){
        List<PurchaseEnquiryItem> updateList = new ArrayList<>();
        for (PurchaseEnquiryItem purchaseEnquiryItem : itemList) {
            if (EnquiryStatusEnum.ACCEPT.getValue().equals(purchaseEnquiryItem.getItemStatus()) && purchaseEnquiryItem.getQuotaQuantity() != null) {
                BigDecimal netMultiply = purchaseEnquiryItem.getQuotaQuantity().multiply(purchaseEnquiryItem.getNetPrice());
                BigDecimal taxMultiply = purchaseEnquiryItem.getQuotaQuantity().multiply(purchaseEnquiryItem.getPrice());
                PurchaseEnquiryItem update = new PurchaseEnquiryItem();
                update.setId(purchaseEnquiryItem.getId());
                update.setQuotaNetAmount(netMultiply);
                update.setQuotaTaxAmount(taxMultiply);
                updateList.add(update);
            }

        }
        if(CollectionUtil.isNotEmpty(updateList)){
            purchaseEnquiryItemService.updateBatchById(updateList);
        }
    }
}
