package com.selbelor.modules.enquiry.service.impl;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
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
import com.selbelor.modules.inquiry.rpc.service.InquiryWorkflowAuditDataRpcService;
import com.selbelor.modules.workflow.dto.A1FlowTaskTrajectoryDTO;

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

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

@Service
public class PurchaseEnquiryHeadServiceImpl extends BaseServiceImpl<PurchaseEnquiryHeadMapper, PurchaseEnquiryHead> implements PurchaseEnquiryHeadService ,PurchaseExecuteReviewService{

    @Autowired
    private PurchaseEnquiryItemService purchaseEnquiryItemService;

    @Resource
    private PurchaseEnquiryItemHisMapper purchaseEnquiryItemHisMapper;

    @Resource
    private InquiryWorkflowAuditDataRpcService workflowAuditDataService;


    // 获取打印Vo
    @Override
    public PurchaseEnquiryPrintVO print(String id) {
        PurchaseEnquiryHeadVO purchaseEnquiryHeadVO = queryById(id);
        PurchaseEnquiryPrintVO printVO = new PurchaseEnquiryPrintVO();
        BeanUtils.copyProperties(purchaseEnquiryHeadVO, printVO);
        List<PurchaseEnquiryItem> purchaseEnquiryItemList = printVO.getPurchaseEnquiryItemList();
        // 第1轮报价
        List<PurchaseEnquiryItemHis> itemHisList = purchaseEnquiryItemHisMapper.selectList(new LambdaQueryWrapper<PurchaseEnquiryItemHis>()
                .eq(PurchaseEnquiryItemHis::getHeadId, id)
                .eq(PurchaseEnquiryItemHis::getQuoteCount, 1));
        // Keeps one first-round quote per material number, description, factory and supplier
        // account, so the toMap below never sees a duplicate key. Which of several duplicates
        // survives follows the order the mapper returns. A null part is concatenated as the text
        // "null".
        itemHisList = itemHisList.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(() ->
                new TreeSet<>(Comparator.comparing(o -> o.getMaterialNumber() + o.getMaterialDesc() + o.getFactory() + o.getToElsAccount()))), ArrayList::new));
        // The key must be built the same way as the dedup comparator above, or toMap would throw
        // on a duplicate key.
        Map<String, PurchaseEnquiryItemHis> enquiryItemHisMap = itemHisList.stream().collect(Collectors.toMap(item -> item.getMaterialNumber() + item.getMaterialDesc() + item.getFactory()
                + item.getToElsAccount(), Function.identity()));
        // 定价指令
        List<PurchaseAwardOpinion> purchaseAwardOpinionList = printVO.getPurchaseAwardOpinionList();
        StringBuilder pricingInstructions = new StringBuilder();
        // The award opinions are numbered from 1 and joined as "1、text；2、text；". A null list
        // throws.
        for (int i = 0; i < purchaseAwardOpinionList.size(); i++) {
            pricingInstructions.append((i + 1) + "、" + purchaseAwardOpinionList.get(i).getAwardOpinion() + "；");
        }
        printVO.setPricingInstructions(pricingInstructions.toString());
        // This must run before ranking, which presumably uses the first-round values attached
        // here.
        assignment(purchaseEnquiryItemList, enquiryItemHisMap);
        // 排名
        ranking(purchaseEnquiryItemList);
        printVO.setPurchaseEnquiryItemList(purchaseEnquiryItemList);
        // 供应商家数
        List<EnquirySupplierList> enquirySupplierListList = printVO.getEnquirySupplierListList();
        // This counts the supplier list entries as given, with no dedup.
        printVO.setSupplierCounts(enquirySupplierListList.size());

        // 结果意见
        if (!ObjectUtils.isEmpty(printVO.getResultFlowId())) {
            //意见
            List<A1FlowTaskTrajectoryDTO> a1FlowTaskTrajectoryEntityList = workflowAuditDataService.queryA1FlowTaskTrajectoryList(printVO.getResultFlowId());
            StringBuilder resultOpinion = new StringBuilder();
            //人员
            StringBuilder resultOpinionPeople = new StringBuilder();
            int count = 1;
            // The opinion and person strings share the same counter, so entry n in one matches
            // entry n in the other.
            for (A1FlowTaskTrajectoryDTO a1FlowTaskTrajectoryEntity : a1FlowTaskTrajectoryEntityList) {
                resultOpinion.append((count + "、" + a1FlowTaskTrajectoryEntity.getOpinion() + "；"));
                resultOpinionPeople.append((count + "、" + a1FlowTaskTrajectoryEntity.getUserName() + "；"));
                count++;
            }
            printVO.setResultOpinion(resultOpinion.toString());
            printVO.setResultOpinionPeople(resultOpinionPeople.toString());
        }
        return printVO;
    }

    @Override
    public void checkEnquirySameMaterial(List<PurchaseEnquiryItem> itemList) {
        // Blank item numbers are filled with their one-based position, so error messages can
        // always name the rows; this changes the caller's items.
        if (CollectionUtils.isEmpty(itemList)) return;
        for (int i = 0; i < itemList.size(); i++) {
            if (StringUtils.isBlank(itemList.get(i).getItemNumber())) {
                itemList.get(i).setItemNumber(String.valueOf(i+1));
            }
        }
        // Rows without a material number are never compared. A blank factory or storage location
        // counts as empty, so blank and missing group together.
        Map<String, List<PurchaseEnquiryItem>> groupMap = itemList.stream().filter(item -> StringUtils.isNotBlank(item.getMaterialNumber())).collect(Collectors.groupingBy((PurchaseEnquiryItem item) -> {
            String materialNumber = item.getMaterialNumber();
            String factory = StringUtils.isNotBlank(item.getFactory()) ? item.getFactory() : "";
            String storageLocation = StringUtils.isNotBlank(item.getStorageLocation()) ? item.getStorageLocation() : "";
            return materialNumber + "_" + factory + "_" + storageLocation;
        }));
        groupMap.forEach((key, values) -> {
            if (values.size() > 1) {
                List<String> itemNumber = values.stream().map(PurchaseEnquiryItem::getItemNumber).collect(Collectors.toList());
                String msg = "行号：${0}，同一个物料同工厂同库存地点，无法同时询价！";
                // The first group found with more than one row aborts; its item numbers are listed
                // as {1}、{3}.
                throw new ELSBootException(I18nUtil.translate("i18n_alert_Ey0eImSLeRHeGMnCSheKhu_d09d727f", msg, new String[]{"{" + StringUtils.join(itemNumber, "}、{") + "}"}));
            }
        });
    }

    /**
     * 全接受
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void allAccept(PurchaseEnquiryHeadVO headVO) {
        // 判断是否超过报价截止日期。
        PurchaseEnquiryHead dbHead = this.baseMapper.selectById(headVO.getId());

        // Any status other than quoting passes, so the stored head must exist or this line throws
        // a null pointer.
        Assert.isTrue(!EnquiryStatusEnum.QUOTING.getValue().equals(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_suLyRWxqtk_598b4d4d", "报价未截止，不可操作"));
        List<PurchaseEnquiryItem> acceptList = new ArrayList<>();
        List<String> acceptAccountList = new ArrayList<>();
        // The supplier accounts come from the submitted rows and may repeat. They feed the
        // reviewer check after the split checks.
        acceptAccountList = headVO.getPurchaseEnquiryItemList().stream().map(PurchaseEnquiryItem::getToElsAccount).collect(Collectors.toList());
        for (PurchaseEnquiryItem item : headVO.getPurchaseEnquiryItemList()) {
            // The chosen rows only carry a supplier account. Every database row of that supplier
            // under this head is accepted with the chosen row's split values, so the same supplier
            // listed twice adds its rows twice.
            List<PurchaseEnquiryItem> collect = purchaseEnquiryItemService.selectByMainId(dbHead.getId()).stream()
                    .filter(item4 -> item4.getToElsAccount().equals(item.getToElsAccount()))
                    .collect(Collectors.toList());

            for (PurchaseEnquiryItem item1 : collect) {
                item1.setQuotaScale(item.getQuotaScale());
                item1.setQuotaQuantity(item.getQuotaQuantity());
                acceptList.add(item1);
            }
        }

        // 检查比例或数量
        acceptList.forEach(item -> {
            // 判断明细行状态， (状态在已接受、已拒绝时， 不允许操作)
            Assert.isTrue(!EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus()) && !EnquiryStatusEnum.REJECT.getValue().equals(item.getItemStatus()),
                    I18nUtil.translate("i18n_alert_xqylLsujc_6c506191", "物料行" + item.getItemNumber() + "不允许进行接受操作"));

            // 校验价格
            Assert.notNull(item.getPrice(), I18nUtil.translate("i18n_alert_xqylLsujc_6c506190", "不可接受未报价的行"));

            // 判断行状态是否是已报价、重新报价或悔标
            List<String> statusList = Arrays.asList(EnquiryStatusEnum.QUOTED.getValue(), EnquiryStatusEnum.RE_QUOTE.getValue() ,EnquiryStatusEnum.REGRET.getValue());
            // The same message appears as in the earlier check, but this one also rejects unquoted
            // states like not-quoted. Together they leave only quoted, re-quote and regret.
            Assert.isTrue(statusList.contains(item.getItemStatus()), I18nUtil.translate("i18n_alert_RjIsuWssuSIMBncWFqyl_b5d007a9", "物料行" + item.getItemNumber() + "不允许进行接受操作"));
            // 悔标行须已重新定价
            if (EnquiryStatusEnum.REGRET.getValue().equals(item.getItemStatus())) {
                // A regretted row may only be accepted once it has been repriced.
                Assert.isTrue(RegretFlagEnum.RE_PRICED.getValue().equals(item.getRegretFlag()), I18nUtil.translate("i18n_alert_RjMBAcLVVIujcWFqyl_7fa156a3", "物料行" + item.getItemNumber() + "不允许进行接受操作"));
            }

            // 打包或按比例拆分时以拆分比例为准，否则以拆分数量为准
            if (headVO.getPackageOpt() || QuotaWayEnum.SCALE.getValue().equals(dbHead.getQuotaWay())) {
                Assert.notNull(item.getQuotaScale(), I18nUtil.translate("i18n_alert_VSMvzmzl_92ce23e7", "请填写拆分百分比"));
                // Only exactly zero is refused; a negative ratio passes this check.
                if(item.getQuotaScale().compareTo(BigDecimal.ZERO) == 0){
                    throw new ELSBootException(I18nUtil.translate("i18n__vzlvlTfUW_c0c419dc",
                            "拆分比例必须大于0"));
                }
                // 由拆分比例进行运算得拆分数量
                // 拆分数量 = 需求数量 * 拆分比例 / 100
                item.setQuotaQuantity(item.getRequireQuantity().multiply(item.getQuotaScale().divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)));
            } else {
                Assert.notNull(item.getQuotaQuantity(), I18nUtil.translate("i18n_alert_VSMvzWRWR_c024a870", "请填写拆分数量数值"));
                // As with the ratio, only zero is refused here, not negative quantities.
                if(item.getQuotaQuantity().compareTo(BigDecimal.ZERO) == 0){
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_vzWRlTfUW_c553f6b4", "拆分数量必须大于0"));
                }
                // 由拆分数量进行运算得拆分比例
                // 拆分比例 = 拆分数量 / 需求数量 * 100
                item.setQuotaScale((item.getQuotaQuantity().divide(item.getRequireQuantity(),6,RoundingMode.HALF_UP)).multiply(BigDecimal.valueOf(100)));
            }

            // 保存操作前的物料行状态
            item.setRevokeItemStatus(item.getItemStatus());
            // 进行状态的赋值
            item.setItemStatus(EnquiryStatusEnum.ACCEPT.getValue());
        });
        // 检查总拆分数量或比例
        checkAllQuotaNumber(dbHead, headVO.getPurchaseEnquiryItemList());
        // 每个被选择了的供应商是否都设有一个审核人
        checkReview(dbHead, acceptAccountList);
        // Nothing is written until every check has passed. Any failed assertion throws and the
        // transaction rolls back.
        purchaseEnquiryItemService.updateBatchById(acceptList);
    }

    /**
     * 全部拒绝
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void allReject(PurchaseEnquiryHeadVO headVO) {
        // 判断是否超过报价截止日期。
        PurchaseEnquiryHead dbHead = this.baseMapper.selectById(headVO.getId());

        Assert.isTrue(!EnquiryStatusEnum.QUOTING.getValue().equals(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_suLyRWxqtk_598b4d4d", "报价未截止，不可操作"));
        List<PurchaseEnquiryItem> rejectList = new ArrayList<>();
        for (PurchaseEnquiryItem item : headVO.getPurchaseEnquiryItemList()) {
            // The same expansion is done by supplier account as in allAccept, so rejecting one row
            // of a supplier rejects all of its rows.
            List<PurchaseEnquiryItem> collect = purchaseEnquiryItemService.selectByMainId(dbHead.getId()).stream()
                    .filter(item5 -> item5.getToElsAccount().equals(item.getToElsAccount()))
                    .collect(Collectors.toList());

            for (PurchaseEnquiryItem item1 : collect) {
                rejectList.add(item1);
            }
        }
        for (PurchaseEnquiryItem item : rejectList) {
            // 判断明细行状态， (状态在已接受、已拒绝时， 不允许操作)
            Assert.isTrue(!EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus()) && !EnquiryStatusEnum.REJECT.getValue().equals(item.getItemStatus()),
                    I18nUtil.translate("i18n_alert_xqylLsujc_6c506191", "物料行" + item.getItemNumber() + "不允许进行拒绝操作"));

            // 判断行状态是否是已报价、重新报价、不能报价、不报价或悔标
            List<String> statusList = Arrays.asList(EnquiryStatusEnum.QUOTED.getValue(), EnquiryStatusEnum.RE_QUOTE.getValue(),
                    EnquiryStatusEnum.CAN_NOT_QUOTE.getValue(), EnquiryStatusEnum.NO_QUOTE.getValue() ,EnquiryStatusEnum.REGRET.getValue());
            Assert.isTrue(statusList.contains(item.getItemStatus()), I18nUtil.translate("i18n_alert_RjIsuWssuWxOsuWLsuSIMBncWFqFK_79a5934a", "物料行" + item.getItemNumber() + "不允许进行拒绝操作"));
            // 悔标行须已重新定价
            if (EnquiryStatusEnum.REGRET.getValue().equals(item.getItemStatus())) {
                Assert.isTrue(RegretFlagEnum.RE_PRICED.getValue().equals(item.getRegretFlag()), I18nUtil.translate("i18n_alert_RjMBAcLVVIujcWFqFK_7fa1681c", "物料行" + item.getItemNumber() + "不允许进行拒绝操作"));
            }

            // 已填写的拆分比例和数量清零，并保存操作前的物料行状态
             item.setQuotaScale(item.getQuotaScale() == null?null:BigDecimal.ZERO);
             item.setQuotaQuantity(item.getQuotaQuantity() == null?null:BigDecimal.ZERO);
            item.setRevokeItemStatus(item.getItemStatus());
            item.setItemStatus(EnquiryStatusEnum.REJECT.getValue());
        }
        purchaseEnquiryItemService.updateBatchById(rejectList);
    }

    /**
     * 部分拒绝
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void partReject(PurchaseEnquiryHeadVO headVO) {
        // 判断是否超过报价截止日期。
        PurchaseEnquiryHead dbHead = this.baseMapper.selectById(headVO.getId());
        // The other actions also read the stored head, so the quoting check cannot be bypassed by
        // sending a different status in the request.
        Assert.isTrue(!EnquiryStatusEnum.QUOTING.getValue().equals(dbHead.getEnquiryStatus()), I18nUtil.translate("i18n_alert_suLyRWxqtk_598b4d4d", "报价未截止，不可操作"));

        // 拒绝所有未接受、未拒绝且非重新报价的行
        List<PurchaseEnquiryItem> collect = purchaseEnquiryItemService.selectByMainId(headVO.getId()).stream()
                .filter(item5 -> !EnquiryStatusEnum.ACCEPT.getValue().equals(item5.getItemStatus())
                                && !EnquiryStatusEnum.REJECT.getValue().equals(item5.getItemStatus())
                                && !EnquiryStatusEnum.RE_QUOTE.getValue().equals(item5.getItemStatus()))
                .collect(Collectors.toList());

        for (PurchaseEnquiryItem item: collect) {
            // 已填写的拆分比例和数量清零，并保存操作前的物料行状态
            item.setQuotaScale(item.getQuotaScale() == null?null:BigDecimal.ZERO);
            item.setQuotaQuantity(item.getQuotaQuantity() == null?null:BigDecimal.ZERO);
            item.setRevokeItemStatus(item.getItemStatus());
            item.setItemStatus(EnquiryStatusEnum.REJECT.getValue());
        }

        purchaseEnquiryItemService.updateBatchById(collect);
    }

}
