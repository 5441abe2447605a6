package com.selbelor.modules.enquiry.service.impl;
import cn.hutool.core.util.StrUtil;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.enquiry.entity.EnquirySupplierList;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItemHis;
import com.selbelor.modules.enquiry.enumerate.EnquiryStatusEnum;
import com.selbelor.modules.enquiry.mapper.PurchaseEnquiryHeadMapper;
import com.selbelor.modules.enquiry.mapper.PurchaseEnquiryItemHisMapper;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryItemService;
import com.selbelor.modules.enquiry.vo.PurchaseEnquiryHeadVO;
import com.selbelor.modules.enquiry.vo.PurchaseEnquiryPrintVO;
import com.selbelor.modules.inquiry.entity.PurchaseAwardOpinion;
import com.selbelor.modules.inquiry.enumerate.QuotaWayEnum;
import com.selbelor.modules.inquiry.enumerate.RegretFlagEnum;
import com.selbelor.modules.inquiry.qualification.service.PurchaseExecuteReviewService;

import jakarta.annotation.Resource;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.stream.Collectors;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

@Service
public class PurchaseEnquiryHeadServiceImpl extends BaseServiceImpl<PurchaseEnquiryHeadMapper, PurchaseEnquiryHead> implements PurchaseEnquiryHeadService, PurchaseExecuteReviewService {

    @Autowired
    private PurchaseEnquiryItemService purchaseEnquiryItemService;

    @Resource
    private PurchaseEnquiryItemHisMapper purchaseEnquiryItemHisMapper;

    // Copies the purchase attachments to the first receiving sale head and saves them as sent
    private void saveSaleAttachment(List<PurchaseAttachmentDTO> purchaseAttachmentList, AttachmentSendDTO sendVO) {
        List<SaleAttachmentDTO> saleAttachmentDTOList = new ArrayList<>();
        // Only the first key of toSend is used. When toSend is empty, the head id becomes an empty
        // string.
        String saleHeadId = (String) sendVO.getToSend().keySet().stream().findFirst().map(Object::toString).orElse("");
        purchaseAttachmentList.forEach(e -> {
            SaleAttachmentDTO saleAttachmentDTO = new SaleAttachmentDTO();
            BeanUtils.copyProperties(e, saleAttachmentDTO);
            saleAttachmentDTO.setHeadId(saleHeadId);
            // Clearing the id makes the batch insert create new sale rows instead of reusing the
            // purchase ids.
            saleAttachmentDTO.setId(null);
            saleAttachmentDTO.setSendStatus("1");
            saleAttachmentDTOList.add(saleAttachmentDTO);
        });
        ((SaleAttachmentRpcService) SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class)).insertBatchSomeColumn(saleAttachmentDTOList);
    }

    @Override
    public PurchaseEnquiryPrintVO print(String id) {
        PurchaseEnquiryHeadVO purchaseEnquiryHeadVO = this.queryById(id);
        PurchaseEnquiryPrintVO printVO = new PurchaseEnquiryPrintVO();
        BeanUtils.copyProperties(purchaseEnquiryHeadVO, printVO);
        List<PurchaseEnquiryItem> purchaseEnquiryItemList = printVO.getPurchaseEnquiryItemList();

        List<PurchaseEnquiryItemHis> itemHisList = purchaseEnquiryItemHisMapper.selectList(Wrappers.<PurchaseEnquiryItemHis>lambdaQuery()
                .eq(PurchaseEnquiryItemHis::getHeadId, id).eq(PurchaseEnquiryItemHis::getQuoteCount, 1));
        // Removes history rows that share the same material number, description, factory and
        // supplier account, keeping the first one met, because the toMap below throws
        // IllegalStateException on a duplicate key. The two key expressions must stay identical or
        // that guarantee is lost.
        itemHisList = itemHisList.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(() ->
                new TreeSet<>(Comparator.comparing(o -> o.getMaterialNumber() + o.getMaterialDesc()
                        + o.getFactory() + o.getToElsAccount()))), ArrayList::new));
        Map<String, PurchaseEnquiryItemHis> enquiryItemHisMap = itemHisList.stream().collect(Collectors.
                toMap(item -> item.getMaterialNumber() + item.getMaterialDesc() + item.getFactory()
                        + item.getToElsAccount(), Function.identity()));

        List<PurchaseAwardOpinion> purchaseAwardOpinionList = printVO.getPurchaseAwardOpinionList();
        StringBuilder pricingInstructions = new StringBuilder();
        // The award opinions are numbered from 1, for example "1、A；2、B；". An empty list leaves the
        // text empty.
        for (int i = 0; i < purchaseAwardOpinionList.size(); i++) {
            pricingInstructions.append((i + 1) + "、" + purchaseAwardOpinionList.get(i).getAwardOpinion() + "；");
        }
        //询价结果公示定价说明
        printVO.setPricingInstructions(pricingInstructions.toString());

        this.assignment(purchaseEnquiryItemList, enquiryItemHisMap);
        this.ranking(purchaseEnquiryItemList);
        printVO.setPurchaseEnquiryItemList(purchaseEnquiryItemList);

        List<EnquirySupplierList> enquirySupplierListList = printVO.getEnquirySupplierListList();
        printVO.setSupplierCounts(enquirySupplierListList.size());

        if (!ObjectUtils.isEmpty(printVO.getResultFlowId())) {
        }
        return printVO;
    }

    @Override
    public void checkEnquirySameMaterial(List<PurchaseEnquiryItem> itemList) {
        // An empty or null list has nothing to compare, so it passes.
        if (CollectionUtils.isEmpty(itemList)) {
            return;
        }
        // Blank item numbers are filled with the 1-based position so that the duplicate message
        // can name every line.
        for (int i = 0; i < itemList.size(); i++) {
            if (StrUtil.isBlank(itemList.get(i).getItemNumber())) {
                itemList.get(i).setItemNumber(String.valueOf(i + 1));
            }
        }
        // Lines without a material number are never treated as duplicates. A blank factory or
        // storage location groups together with a missing one.
        Map<String, List<PurchaseEnquiryItem>> groupMap = itemList.stream().filter(item -> StrUtil.isNotBlank(item.getMaterialNumber())).collect(Collectors.groupingBy(item -> {
            String materialNumber = item.getMaterialNumber();
            String factory = StrUtil.isNotBlank(item.getFactory()) ? item.getFactory() : "";
            String storageLocation = StrUtil.isNotBlank(item.getStorageLocation()) ? item.getStorageLocation() : "";
            return materialNumber + "_" + factory + "_" + storageLocation;
        }));

        groupMap.forEach((key, values) -> {
            // The first group that has more than one line throws an exception that lists all of
            // its item numbers in braces.
            if (values.size() > 1) {
                List<String> itemNumber = values.stream().map(PurchaseEnquiryItem::getItemNumber).collect(Collectors.toList());
                String msg = "行号：${0}，同一个物料同工厂同库存地点，无法同时询价！";
                throw new ELSBootException(I18nUtil.translate("i18n_alert_Ey0eImSLeRHeGMnCSheKhu_d09d727f", msg, new String[]{"{" + StrUtil.join("}、{", itemNumber) + "}"}));
            }
        });
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void allAccept(PurchaseEnquiryHeadVO headVO) {
        PurchaseEnquiryHead dbHead = this.baseMapper.selectById(headVO.getId());
        // No action is allowed while the head is still in QUOTING status.
        Assert.isTrue(!EnquiryStatusEnum.QUOTING.getValue().equals(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_suLyRWxqtk_598b4d4d", "报价未截止，不可操作"));
        List<PurchaseEnquiryItem> acceptList = new ArrayList<>();
        List<String> acceptAccountList = new ArrayList<>();
        // The supplier accounts are collected from the submitted rows before any status check, and
        // checkReview is given them after the per-line checks have passed.
        acceptAccountList = headVO.getPurchaseEnquiryItemList().stream().map(PurchaseEnquiryItem::getToElsAccount).collect(Collectors.toList());
        for (PurchaseEnquiryItem item1 : headVO.getPurchaseEnquiryItemList()) {
            // Every database row for this head from the same supplier account receives the split
            // values of the submitted row, so one submitted row per supplier decides all of that
            // supplier's lines. The items are queried again on each pass of the loop.
            List<PurchaseEnquiryItem> collect = purchaseEnquiryItemService.selectByMainId(dbHead.getId()).stream().filter(item -> item.getToElsAccount().equals(item1.getToElsAccount())).collect(Collectors.toList());
            for (PurchaseEnquiryItem item2 : collect) {
                item2.setQuotaScale(item1.getQuotaScale());
                item2.setQuotaQuantity(item1.getQuotaQuantity());
                acceptList.add(item2);
            }
        }
        acceptList.forEach(item -> {
            Assert.isTrue(!(EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus()) || EnquiryStatusEnum.REJECT.getValue().equals(item.getItemStatus())), I18nUtil.translate("i18n_alert_xqylLsujc_6c506191", "物料行" + item.getItemNumber() + "不允许进行接受操作"));

            // A line that has no price cannot be accepted.
            Assert.notNull(item.getPrice(), I18nUtil.translate("i18n_alert_xqylLsujc_6c506190", "不可接受未报价的行"));

            List<String> statusList = Arrays.asList(EnquiryStatusEnum.QUOTED.getValue(), EnquiryStatusEnum.RE_QUOTE.getValue(), EnquiryStatusEnum.REGRET.getValue());
            Assert.isTrue(statusList.contains(item.getItemStatus()), I18nUtil.translate("i18n_alert_RjIsuWssuSIMBncWFqyl_b5d007a9", "物料行" + item.getItemNumber() + "不允许进行接受操作"));

            // A line in REGRET status may be accepted only once its regret flag shows it has been
            // re-priced.
            if (EnquiryStatusEnum.REGRET.getValue().equals(item.getItemStatus())) {
                Assert.isTrue(RegretFlagEnum.RE_PRICED.getValue().equals(item.getRegretFlag()), I18nUtil.translate("i18n_alert_RjMBAcLVVIujcWFqyl_7fa156a3", "物料行" + item.getItemNumber() + "不允许进行接受操作"));
            }

            //是否包干
            if (headVO.getPackageOpt() || QuotaWayEnum.SCALE.getValue().equals(dbHead.getQuotaWay())) {
                Assert.notNull(item.getQuotaScale(), I18nUtil.translate("i18n_alert_VSMvzmzl_92ce23e7", "请填写拆分百分比"));
                // Only exactly zero is rejected. Negative values pass this check even though the
                // message asks for more than 0.
                if (item.getQuotaScale().compareTo(BigDecimal.ZERO) == 0) {
                    throw new ELSBootException(I18nUtil.translate("i18n__vzlvlTfUW_c0c419dc", "拆分比例必须大于0"));
                }
                // The percentage is rounded to two places before multiplying, so a scale of 33.333
                // becomes 0.33 and 300 required gives 99.00, not 99.999.
                item.setQuotaQuantity(item.getRequireQuantity().multiply(item.getQuotaScale().divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
            } else {
                Assert.notNull(item.getQuotaQuantity(), I18nUtil.translate("i18n_alert_VSMvzWRWR_c024a870", "请填写拆分数量数值"));
                if (item.getQuotaQuantity().compareTo(BigDecimal.ZERO) == 0) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_vzWRlTfUW_c553f6b4", "拆分数量必须大于0"));
                }
                // The scale is worked out to six places, then multiplied by 100. For example, 1 of
                // 3 required gives 0.333333 × 100 = 33.333300. A zero required quantity throws
                // ArithmeticException here.
                item.setQuotaScale(item.getQuotaQuantity().divide(item.getRequireQuantity(), 6, BigDecimal.ROUND_HALF_UP).multiply(BigDecimal.valueOf(100)));
            }
            // The current status is kept in revokeItemStatus so the line can later be returned to
            // the status it had before.
            item.setRevokeItemStatus(item.getItemStatus());
            item.setItemStatus(EnquiryStatusEnum.ACCEPT.getValue());
        });
        // This check runs after every line has been set to ACCEPT with its split filled in, but
        // before the batch update. An exception here rolls back nothing, because nothing has been
        // written yet.
        this.checkAllQuotaNumber(dbHead, headVO.getPurchaseEnquiryItemList());
        this.checkReview(dbHead, acceptAccountList);
        purchaseEnquiryItemService.updateBatchById(acceptList);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void allReject(PurchaseEnquiryHeadVO headVO) {
        PurchaseEnquiryHead dbHead = this.baseMapper.selectById(headVO.getId());
        Assert.isTrue(!EnquiryStatusEnum.QUOTING.getValue().equals(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_suLyRWxqtk_598b4d4d", "报价未截止，不可操作"));
        List<PurchaseEnquiryItem> rejectList = new ArrayList<>();
        for (PurchaseEnquiryItem item1 : headVO.getPurchaseEnquiryItemList()) {
            List<PurchaseEnquiryItem> collect = purchaseEnquiryItemService.selectByMainId(dbHead.getId()).stream().filter(item -> item.getToElsAccount().equals(item1.getToElsAccount())).collect(Collectors.toList());
            for (PurchaseEnquiryItem item2 : collect) {
                rejectList.add(item2);
            }
        }
        for (PurchaseEnquiryItem item : rejectList) {
            Assert.isTrue(!(EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus()) || EnquiryStatusEnum.REJECT.getValue().equals(item.getItemStatus())), I18nUtil.translate("i18n_alert_xqylLsujc_6c506191", "物料行" + item.getItemNumber() + "不允许进行拒绝操作"));
            // Rejecting also allows lines the supplier could not quote or did not quote, which
            // accepting does not allow.
            List<String> statusList = Arrays.asList(EnquiryStatusEnum.QUOTED.getValue(), EnquiryStatusEnum.RE_QUOTE.getValue(), EnquiryStatusEnum.CAN_NOT_QUOTE.getValue(), EnquiryStatusEnum.NO_QUOTE.getValue(), EnquiryStatusEnum.REGRET.getValue());
            Assert.isTrue(statusList.contains(item.getItemStatus()), I18nUtil.translate("i18n_alert_RjIsuWssuWxOsuWLsuSIMBncWFqFK_79a5934a", "物料行" + item.getItemNumber() + "不允许进行拒绝操作"));

            if (EnquiryStatusEnum.REGRET.getValue().equals(item.getItemStatus())) {
                Assert.isTrue(RegretFlagEnum.RE_PRICED.getValue().equals(item.getRegretFlag()), I18nUtil.translate("i18n_alert_RjMBAcLVVIujcWFqFK_7fa1681c", "物料行" + item.getItemNumber() + "不允许进行拒绝操作"));
            }

            // The split is cleared to zero only where a value exists. A null stays null, so lines
            // that never had a split are not given one.
            item.setQuotaScale(item.getQuotaScale() == null ? null : BigDecimal.ZERO);
            item.setQuotaQuantity(item.getQuotaQuantity() == null ? null : BigDecimal.ZERO);
            item.setRevokeItemStatus(item.getItemStatus());
            item.setItemStatus(EnquiryStatusEnum.REJECT.getValue());
        }
        purchaseEnquiryItemService.updateBatchById(rejectList);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void partReject(PurchaseEnquiryHeadVO headVO) {
        PurchaseEnquiryHead dbHead = this.baseMapper.selectById(headVO.getId());
        Assert.isTrue(!EnquiryStatusEnum.QUOTING.getValue().equals(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_suLyRWxqtk_598b4d4d", "报价未截止，不可操作"));
        //过滤掉item中已接受、已拒绝和重新报价的，然后进行拒绝操作
        List<PurchaseEnquiryItem> collect = purchaseEnquiryItemService.selectByMainId(headVO.getId()).stream().filter(item1 -> !(EnquiryStatusEnum.ACCEPT.getValue().equals(item1.getItemStatus()) || EnquiryStatusEnum.REJECT.getValue().equals(item1.getItemStatus()) || EnquiryStatusEnum.RE_QUOTE.getValue().equals(item1.getItemStatus()))).collect(Collectors.toList());
        for (PurchaseEnquiryItem item : collect) {
            item.setQuotaScale(item.getQuotaScale() == null ? null : BigDecimal.ZERO);
            item.setQuotaQuantity(item.getQuotaQuantity() == null ? null : BigDecimal.ZERO);
            item.setRevokeItemStatus(item.getItemStatus());
            item.setItemStatus(EnquiryStatusEnum.REJECT.getValue());
        }
        purchaseEnquiryItemService.updateBatchById(collect);
    }

}
