package com.selbelor.modules.enquiry.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.enquiry.entity.EnquirySupplierList;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.enquiry.enumerate.EnquiryQuoteWayEnum;
import com.selbelor.modules.enquiry.enumerate.EnquiryScopeEnum;
import com.selbelor.modules.enquiry.enumerate.EnquiryStatusEnum;
import com.selbelor.modules.enquiry.mapper.PurchaseEnquiryHeadMapper;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;
import com.selbelor.modules.enquiry.vo.PurchaseEnquiryHeadVO;
import com.selbelor.modules.inquiry.qualification.service.PurchaseExecuteReviewService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeSupplierRpcService;
import com.selbelor.modules.supplier.api.dto.SupplierOrgInfoDTO;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service
public class PurchaseEnquiryHeadServiceImpl extends BaseServiceImpl<PurchaseEnquiryHeadMapper, PurchaseEnquiryHead> implements PurchaseEnquiryHeadService, PurchaseExecuteReviewService {

    /**
     * Fills tenant, status and defaults on the head, and when publishing also validates it and
     * copies head values onto each item. A draft save (publish false) sets only status fields and
     * runs no checks. The first failed assertion throws, so later problems are not reported.
     */
    public static void setHeadParamAndCheck(PurchaseEnquiryHeadVO head, boolean publish) {
        String els = TenantContext.getTenant();
        head.setElsAccount(els);
        head.setBusAccount(els);
        head.setEnquiryStatus(publish ? EnquiryStatusEnum.QUOTING.getValue() : EnquiryStatusEnum.NEW.getValue());
        // The result is audited only when resultAudit is exactly "1"; null or any other value
        // means no audit.
        head.setResultAuditStatus("1".equals(head.getResultAudit()) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        head.setOpenBidStatus("0");
        if (StrUtil.isBlank(head.getAccessCategoryFilter())) {
            head.setAccessCategoryFilter("0");
        }
        if (publish) {
            // Invited enquiries have no sign-up phase, so the apply deadline and qualification
            // review are cleared before the deadline checks below.
            if (head.getEnquiryScope().equals(EnquiryScopeEnum.INVITE.getValue())) {
                head.setApplyEndTime(null);
                head.setQualificationReview(null);
            }
            // The bid-opening password is kept only when pre-opening is "1"; any value other than
            // "0" or "1" keeps it without requiring it. A null flag fails here.
            if (head.getOpenBidBefore().equals("0")) {
                head.setOpenBidWord(null);
            }
            Date now = new Date();
            head.setPublishTime(now);
            LoginUserDTO user = SysUtil.getLoginUser();
            head.setPublishUser(user.getSubAccount() + "_" + user.getRealname());
            head.setEnquiryDate(head.getEnquiryDate() == null ? now : head.getEnquiryDate());
            head.setAllowDelay(StrUtil.isBlank(head.getAllowDelay()) ? "1" : head.getAllowDelay());
            // Scope is defaulted only after the INVITE check above has already dereferenced it, so
            // a blank scope passes that check but a null scope fails there first.
            head.setEnquiryScope(StrUtil.isBlank(head.getEnquiryScope()) ? EnquiryScopeEnum.INVITE.getValue() : head.getEnquiryScope());
            Assert.notNull(head.getQuoteEndTime(), I18nUtil.translate("i18n_alert_suyRKIxOLV_95472738", "报价截止时间不能为空"));
            Assert.isTrue(head.getQuoteEndTime().after(now), I18nUtil.translate("i18n_alert_suyRKIlTfUAPKI_7f71245d", "报价截止时间必须大于当前时间"));
            if (head.getQuoteConfirmTime() != null) {
                Assert.isTrue(head.getQuoteConfirmTime().after(now), I18nUtil.translate("i18n_alert_suRLyRKIlTfUAPKI_b336cfd3", "报价确认截止时间必须大于当前时间"));
                Assert.isTrue(head.getQuoteConfirmTime().before(head.getQuoteEndTime()), I18nUtil.translate("i18n__suRLyRKIlTXUsuyRKI_2054aebb", "报价确认截止时间必须小于报价截止时间"));
            }
            if (EnquiryScopeEnum.PUBLIC.getValue().equals(head.getEnquiryScope())) {
                Assert.notNull(head.getApplyEndTime(), I18nUtil.translate("i18n_alert_sRyRKIxOLV_a953b64e", "报名截止时间不能为空"));
                Assert.isTrue(head.getApplyEndTime().after(now), I18nUtil.translate("i18n_alert_sRyRKIlTfUAPKI_8dd43873", "报名截止时间必须大于当前时间"));
                Assert.isTrue(head.getApplyEndTime().before(head.getQuoteEndTime()), I18nUtil.translate("i18n_alert_sRyRKIlTXUsuyRKI_c93a6f5b", "报名截止时间必须小于报价截止时间"));
                if (head.getQuoteConfirmTime() != null) {
                    Assert.isTrue(head.getApplyEndTime().before(head.getQuoteConfirmTime()), I18nUtil.translate("i18n_alert_sRyRKIlTXUsuRLyRKI_2748b011", "报名截止时间必须小于报价确认截止时间"));
                }
            }
            if ("1".equals(head.getOpenBidBefore())) {
                Assert.hasText(head.getOpenBidWord(), I18nUtil.translate("i18n_alert_vBwoxOLV_e5606b52", "开标密码不能为空"));
            }
            Assert.notEmpty(head.getPurchaseEnquiryItemList(), I18nUtil.translate("i18n_alert_cdIxOLV_e4453e71", "行项目不能为空"));
            List<String> checkLadderList = new ArrayList<>();
            List<String> checkCostList = new ArrayList<>();
            // Head defaults are copied before the item checks, so a tax code or rate set only on
            // the head satisfies the per-item tax checks below.
            head.getPurchaseEnquiryItemList().forEach(item -> {
                headToItem(head, item);
                Assert.notNull(item.getQuotePriceWay(), I18nUtil.translate("i18n_alert_suCKxOLV_4d9cccf8", "报价方式不能为空"));
                if ("1".equals(head.getMustMaterialNumber())) {
                    Assert.hasText(item.getMaterialNumber(), I18nUtil.translate("i18n_alert_SLAoxOLV_f1cdd68b", "物料编码不能为空"));
                }
                if (!"1".equals(head.getSupplierTaxRate())) {
                    Assert.hasText(item.getTaxCode(), I18nUtil.translate("i18n_alert_cVHfoxOLV_76b200bd", "行信息税码不能为空"));
                    Assert.hasText(item.getTaxRate(), I18nUtil.translate("i18n_alert_cVHfIxOLV_379cc943", "行信息税率不能为空"));
                }
                // Missing ladder or cost JSON is collected for all items and reported in one
                // message, so every offending line number appears together.
                if (EnquiryQuoteWayEnum.LADDER.getValue().equals(item.getQuotePriceWay()) && StrUtil.isBlank(item.getLadderPriceJson())) {
                    checkLadderList.add(item.getItemNumber());
                } else if (EnquiryQuoteWayEnum.COST.getValue().equals(item.getQuotePriceWay()) && StrUtil.isBlank(item.getCostFormJson())) {
                    checkCostList.add(item.getItemNumber());
                }
                // With no quote-confirm deadline, items are flagged as quotable at once ("1");
                // otherwise they wait for confirmation ("0").
                item.setQuoteFlag(head.getQuoteConfirmTime() == null ? "1" : "0");
                // A non-numeric cycle throws NumberFormatException, not the translated message.
                // Zero is accepted despite the "positive" wording.
                BigDecimal purchaseCycle = StrUtil.isBlank(item.getPurchaseCycle()) ? null : new BigDecimal(item.getPurchaseCycle());
                // The check allows zero and above.
                Assert.isTrue(purchaseCycle == null || purchaseCycle.compareTo(BigDecimal.ZERO) >= 0, I18nUtil.translate("i18n_alert_nRsAlTLiW_d97980b4", "采购周期必须为正数"));
                Assert.notNull(item.getRequireQuantity(), I18nUtil.translate("i18n_alert_TVWRxOLV_da85d2b1", "需求数量不能为空"));
            });
            Assert.isTrue(CollectionUtil.isEmpty(checkLadderList), I18nUtil.translate("i18n_alert_nWWWWWWcsuCKLyDsuWVGRyDsuWWWW_29e46309","第[${0}]行报价方式为阶梯报价，请设置阶梯报价JSON",new String[]{String.join(",", checkLadderList)}));
            Assert.isTrue(CollectionUtil.isEmpty(checkCostList), I18nUtil.translate("i18n_alert_nWWWWWWcsuCKLLvsuWVGRLvsuWWWW_15e4ff4f","第[${0}]行报价方式为成本报价，请设置成本报价JSON",new String[]{String.join(",", checkCostList)}));
            if (Arrays.asList(EnquiryScopeEnum.INVITE.getValue(), EnquiryScopeEnum.ACCESS_CATEGORY_FILTER.getValue()).contains(head.getEnquiryScope())) {
                Assert.notEmpty(head.getEnquirySupplierListList(), I18nUtil.translate("i18n_alert_RdXxOLV_4ed7d39d", "供应商不能为空"));
                // Duplicate supplier rows count toward this total, so two rows for one supplier
                // meet a participate quantity of 2.
                if (head.getParticipateQuantity() != null) {
                    Assert.isTrue(head.getEnquirySupplierListList().size() >= head.getParticipateQuantity(), I18nUtil.translate("i18n_alert_diRdXWRlTfUEUsUWR_fa3da170", "所选供应商数量必须大于等于参与数量"));
                }
            } else {
                Assert.hasText(head.getEnquiryScope(), I18nUtil.translate("i18n_alert_huvLxOLV_a70c5376", "询价范围不能为空"));
            }
            if (EnquiryScopeEnum.ACCESS_CATEGORY_FILTER.getValue().equals(head.getEnquiryScope())) {
                Assert.isTrue(StrUtil.isNotBlank(head.getPurchaseOrg()),I18nUtil.translate("i18n_alert_huvLLIdhunRVRlS_33d8cf", "询价范围为【定向询价】，采购组织必填！"));
            }

            if (EnquiryScopeEnum.ACCESS_CATEGORY_FILTER.getValue().equals(head.getEnquiryScope()) && CollectionUtil.isNotEmpty(head.getEnquirySupplierListList())) {
                // The category match runs only if at least one item has a category. Once it does,
                // items with a blank category are also checked and fail, because blank codes never
                // appear in the supplier list.
                int cateNum = (int) head.getPurchaseEnquiryItemList().stream().filter(e -> StrUtil.isNotBlank(e.getCateCode())).count(); // 是否存在品类
                if (cateNum != 0) {
                    List<String> keyList = new ArrayList<>();
                    List<String> distinctSupplierList = head.getEnquirySupplierListList().stream().map(EnquirySupplierList::getToElsAccount).distinct().collect(Collectors.toList());
                    for (String toElsAccount : distinctSupplierList) {
                        // Lookup key is tenant, supplier and purchase org joined by "&&", e.g.
                        // "A&&B&&P1"; duplicates were removed above so each supplier is queried
                        // once.
                        keyList.add(head.getElsAccount() + "&&" + toElsAccount + "&&" + head.getPurchaseOrg());
                    }
                    InquiryInvokeSupplierRpcService inquiryInvokeSupplierRpcService = SpringContextUtils.getBean(InquiryInvokeSupplierRpcService.class);
                    List<SupplierOrgInfoDTO> supplierOrgInfoDTOList = inquiryInvokeSupplierRpcService.selectSupplierOrgInfoList(keyList);
                    List<String> accessCategoryList = supplierOrgInfoDTOList.stream().map(SupplierOrgInfoDTO::getAccessCategory).filter(CharSequenceUtil::isNotBlank).collect(Collectors.toList());
                    List<String> accessCategorys = new ArrayList<>();
                    // "C01_Steel" becomes "C01". An item passes if any selected supplier grants
                    // its category; coverage by every supplier is not required.
                    accessCategoryList.forEach(item -> accessCategorys.add(item.contains("_") ? item.split("_")[0] : item)); // 只取下划线前的品类编码用来匹配
                    List<String> itemNumbers = new ArrayList<>();
                    for (int i = 0; i < head.getPurchaseEnquiryItemList().size(); i++) {
                        PurchaseEnquiryItem item = head.getPurchaseEnquiryItemList().get(i);
                        String cateCode = item.getCateCode();
                        if (!accessCategorys.contains(cateCode)) {
                            // Items without an item number are reported by 1-based position, e.g.
                            // the third row as "3".
                            String itemNumber = StrUtil.isBlank(item.getItemNumber()) ? String.valueOf(i + 1) : item.getItemNumber();
                            itemNumbers.add(itemNumber);
                        }
                    }
                    if (!CollectionUtils.isEmpty(itemNumbers)) {
                        throw new ELSBootException(I18nUtil.translate("i18n_alert_huc0LzEuRdX_6058877", "询价行【${0}】未匹配到供应商！", new String[]{StrUtil.join("、", itemNumbers)}));
                    }
                }
            }
            List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandList = head.getPurchaseAttachmentDemandList();
            if (CollectionUtil.isNotEmpty(purchaseAttachmentDemandList)) {
                // Each demand is keyed as fileType_stageType, so a repeated pair in one stage
                // shows up as a size mismatch. The duplicate check runs before the blank checks,
                // so two all-blank rows report a duplicate, not a missing type.
                List<String> demandCodes = purchaseAttachmentDemandList.stream().map(e -> e.getFileType() + "_" + e.getStageType()).distinct().collect(Collectors.toList());
                Assert.isTrue(purchaseAttachmentDemandList.size() == demandCodes.size(), I18nUtil.translate("i18n_alert_eIyOMKVBBITV_8f02f557", "同一阶段存在重复附件需求"));
                for (PurchaseAttachmentDemandDTO purchaseAttachmentDemandDTO : purchaseAttachmentDemandList) {
                    Assert.isTrue(StrUtil.isNotBlank(purchaseAttachmentDemandDTO.getFileType()), I18nUtil.translate("i18n_alert_QIAcxOLV_fb9b198f", "文件类型不能为空"));
                    Assert.isTrue(StrUtil.isNotBlank(purchaseAttachmentDemandDTO.getStageType()), I18nUtil.translate("i18n_alert_yOAcxOLV_dd33e77f", "阶段类型不能为空"));
                }
            }
        }
    }

    /**
     * Each field is filled from the head only when blank or null on the item; values set on the
     * item always take precedence.
     */
    private static void headToItem(PurchaseEnquiryHead head, PurchaseEnquiryItem item) {
        item.setTaxRate(StrUtil.isBlank(item.getTaxRate()) ? head.getTaxRate() : item.getTaxRate());
        item.setTaxCode(StrUtil.isBlank(item.getTaxCode()) ? head.getTaxCode() : item.getTaxCode());
        item.setCurrency(StrUtil.isBlank(item.getCurrency()) ? head.getCurrency() : item.getCurrency());
        item.setEffectiveDate(item.getEffectiveDate() == null ? head.getEffectiveDate() : item.getEffectiveDate());
        item.setExpiryDate(item.getExpiryDate() == null ? head.getExpiryDate() : item.getExpiryDate());
    }
}
