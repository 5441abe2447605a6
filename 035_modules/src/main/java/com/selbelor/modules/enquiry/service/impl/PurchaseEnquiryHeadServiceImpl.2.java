package com.selbelor.modules.enquiry.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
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
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service
public class PurchaseEnquiryHeadServiceImpl extends BaseServiceImpl<PurchaseEnquiryHeadMapper, PurchaseEnquiryHead> implements PurchaseEnquiryHeadService, PurchaseExecuteReviewService {
	
    /**
     * 采购员询价单保存发布处理
     * @param headVO
     * @param isPublish
     */
    public static void setHeadParamAndCheck(PurchaseEnquiryHeadVO headVO, boolean isPublish) {
        // The current tenant is written as both the owning account and the business account.
        String elsAccount = TenantContext.getTenant();
        headVO.setElsAccount(elsAccount);
        headVO.setBusAccount(elsAccount);
        // Saving as a draft only sets the status and default fields; every check below runs only
        // when publishing.
        headVO.setEnquiryStatus(isPublish ? EnquiryStatusEnum.QUOTING.getValue() : EnquiryStatusEnum.NEW.getValue());
        // 结果审批：需要审批时为新建，否则为无需审批
        headVO.setResultAuditStatus("1".equals(headVO.getResultAudit())? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        // Every save and publish resets the open bid status to "0".
        headVO.setOpenBidStatus("0");
        // 准入品类过滤未设置时默认为0
        if(StringUtils.isBlank(headVO.getAccessCategoryFilter())){
            headVO.setAccessCategoryFilter("0");
        }

        if (isPublish) {
            // 当邀标时，清空报名截止时间，资格审查
            if (headVO.getEnquiryScope().equals(EnquiryScopeEnum.INVITE.getValue())) {
                headVO.setApplyEndTime(null);
                headVO.setQualificationReview(null);
            }

            // 不提前开标时，清空开标密码
            if (headVO.getOpenBidBefore().equals("0")) {
                headVO.setOpenBidWord(null);
            }

            // 询价单发布时，获取当前时间，作为发布时间
            Date currentDate = new Date();
            // This one timestamp is both the publish time and the reference for every "later than
            // now" deadline check below.
            headVO.setPublishTime(currentDate);

            LoginUser user = SysUtil.getLoginUser();
            // Stored as "subAccount_realname".
            headVO.setPublishUser(user.getSubAccount() + "_" + user.getRealname());
            // Enquiry date, delay flag and scope keep any value the caller gave and get defaults
            // only when empty.
            headVO.setEnquiryDate(headVO.getEnquiryDate() == null ? currentDate : headVO.getEnquiryDate());
            headVO.setAllowDelay(StrUtil.isBlank(headVO.getAllowDelay()) ? "1" : headVO.getAllowDelay());
            headVO.setEnquiryScope(StrUtil.isBlank(headVO.getEnquiryScope()) ? EnquiryScopeEnum.INVITE.getValue() : headVO.getEnquiryScope());

            // 检查报价截止时间
            Assert.notNull(headVO.getQuoteEndTime(), I18nUtil.translate("i18n_alert_suyRKIxOLV_95472738","报价截止时间不能为空"));
            // Deadlines must be ordered apply end < confirm end < quote end, with each one in the
            // future.
            Assert.isTrue(headVO.getQuoteEndTime().after(currentDate), I18nUtil.translate("i18n_alert_suyRKIlTfUAPKI_7f71245d","报价截止时间必须大于当前时间"));
            if (headVO.getQuoteConfirmTime() != null) {
                Assert.isTrue(headVO.getQuoteConfirmTime().after(currentDate), I18nUtil.translate("i18n_alert_suRLyRKIlTfUAPKI_b336cfd3","报价确认截止时间必须大于当前时间"));
                Assert.isTrue(headVO.getQuoteConfirmTime().before(headVO.getQuoteEndTime()), I18nUtil.translate("i18n__suRLyRKIlTXUsuyRKI_2054aebb","报价确认截止时间必须小于报价截止时间"));
            }
            // 判断是否公开询价
            if (EnquiryScopeEnum.PUBLIC.getValue().equals(headVO.getEnquiryScope())) {
                // 检查报名截止时间
                Assert.notNull(headVO.getApplyEndTime(), I18nUtil.translate("i18n_alert_sRyRKIxOLV_a953b64e","报名截止时间不能为空"));
                Assert.isTrue(headVO.getApplyEndTime().after(currentDate), I18nUtil.translate("i18n_alert_sRyRKIlTfUAPKI_8dd43873","报名截止时间必须大于当前时间"));
                Assert.isTrue(headVO.getApplyEndTime().before(headVO.getQuoteEndTime()), I18nUtil.translate("i18n_alert_sRyRKIlTXUsuyRKI_c93a6f5b","报名截止时间必须小于报价截止时间"));
                if (headVO.getQuoteConfirmTime() != null) {
                    Assert.isTrue(headVO.getApplyEndTime().before(headVO.getQuoteConfirmTime()), I18nUtil.translate("i18n_alert_sRyRKIlTXUsuRLyRKI_2748b011","报名截止时间必须小于报价确认截止时间"));
                }
            }
            // 支持提前开标时，密码不能为空
            if ("1".equals(headVO.getOpenBidBefore())) {
                Assert.hasText(headVO.getOpenBidWord(), I18nUtil.translate("i18n_alert_vBwoxOLV_e5606b52","开标密码不能为空"));
            }
            // 行不能为空
            Assert.notEmpty(headVO.getPurchaseEnquiryItemList(), I18nUtil.translate("i18n_alert_cdIxOLV_e4453e71","行项目不能为空"));

            //检查ladder和cost
            List<String> checkLadderList = new ArrayList<>();
            List<String> checkCostList = new ArrayList<>();
            // headToItem runs first for each row, so head tax code, tax rate and currency fill
            // blank row values before the row tax checks below.
            headVO.getPurchaseEnquiryItemList().forEach(item -> {
                // headVO的某些字段值设置到子项上
                headToItem(headVO, item);

                // 检查行报价方式
                Assert.notNull(item.getQuotePriceWay(), I18nUtil.translate("i18n_alert_suCKxOLV_4d9cccf8","报价方式不能为空"));

                // 检查物料编码
                if("1".equals(headVO.getMustMaterialNumber())){
                    Assert.hasText(item.getMaterialNumber(), I18nUtil.translate("i18n_alert_SLAoxOLV_f1cdd68b","物料编码不能为空"));
                }
                // 检查行信息税率等是否为空
                if(!"1".equals(headVO.getSupplierTaxRate())){
                    Assert.hasText(item.getTaxCode(), I18nUtil.translate("i18n_alert_cVHfoxOLV_76b200bd","行信息税码不能为空"));
                    Assert.hasText(item.getTaxRate(), I18nUtil.translate("i18n_alert_cVHfIxOLV_379cc943","行信息税率不能为空"));
                }

                // 检查JSON
                if (EnquiryQuoteWayEnum.LADDER.getValue().equals(item.getQuotePriceWay()) && StrUtil.isBlank(item.getLadderPriceJson())) {
                    checkLadderList.add(item.getItemNumber());
                } else if (EnquiryQuoteWayEnum.COST.getValue().equals(item.getQuotePriceWay()) && StrUtil.isBlank(item.getCostFormJson())) {
                    checkCostList.add(item.getItemNumber());
                }

                // 是否需要供应商确认报价
                item.setQuoteFlag(headVO.getQuoteConfirmTime() == null ? "1" : "0");

                // Blank means no cycle. Zero passes the check, and a non-numeric string fails
                // inside the BigDecimal constructor.
                BigDecimal purchaseCycle=StrUtil.isBlank(item.getPurchaseCycle()) ? null:new BigDecimal(item.getPurchaseCycle());
                // 采购周期校验 不能为负数
                Assert.isTrue( purchaseCycle == null || purchaseCycle.compareTo(BigDecimal.ZERO) >= 0, I18nUtil.translate("i18n_alert_nRsAlTLiW_d97980b4","采购周期必须为正数"));
                // 需求数量
                Assert.notNull(item.getRequireQuantity(), I18nUtil.translate("i18n_alert_TVWRxOLV_da85d2b1","需求数量不能为空"));
            });
            // Bad rows are gathered across the loop, so one error lists them all, such as "10,30",
            // instead of stopping at the first.
            Assert.isTrue(CollectionUtil.isEmpty(checkLadderList), I18nUtil.translate("i18n_alert_nWWWWWWcsuCKLyDsuWVGRyDsuWWWW_29e46309","第[${0}]行报价方式为阶梯报价，请设置阶梯报价JSON",new String [] {String.join(",", checkLadderList)}));
            Assert.isTrue(CollectionUtil.isEmpty(checkCostList), I18nUtil.translate("i18n_alert_nWWWWWWcsuCKLLvsuWVGRLvsuWWWW_15e4ff4f","第[${0}]行报价方式为成本报价，请设置成本报价JSON",new String [] {String.join(",", checkCostList)}));

            if (EnquiryScopeEnum.INVITE.getValue().equals(headVO.getEnquiryScope())) {
                Assert.notEmpty(headVO.getEnquirySupplierListList(), I18nUtil.translate("i18n_alert_RdXxOLV_4ed7d39d","供应商不能为空"));

                if (headVO.getParticipateQuantity() != null) {
                    // For example, inviting 3 suppliers with a participate quantity of 5 fails,
                    // while 5 or more passes.
                    Assert.isTrue(headVO.getEnquirySupplierListList().size() >= headVO.getParticipateQuantity().intValue(), I18nUtil.translate("i18n_alert_diRdXWRlTfUEUsUWR_fa3da170","所选供应商数量必须大于等于参与数量"));
                }
            } else {
                Assert.hasText(headVO.getEnquiryScope(), I18nUtil.translate("i18n_alert_huvLxOLV_a70c5376","询价范围不能为空"));
            }

            if (EnquiryScopeEnum.ACCESS_CATEGORY_FILTER.getValue().equals(headVO.getEnquiryScope())) {
                // Directed enquiry needs a purchase org, because it is part of the supplier org
                // lookup key below.
                Assert.isTrue(StringUtils.isNotBlank(headVO.getPurchaseOrg()), I18nUtil.translate("i18n_alert_huvLLIdhunRVRlS_33d8cf","询价范围为【定向询价】，采购组织必填！"));
            }
            // 当定向询价时，存在采购品类时需要校验对sup_org_info中行业分类的准入数据中的品类是否有值，若供应商对品类进行准入，而供应商的准入类型是定向询价，需根据品类过滤供应商
            if (EnquiryScopeEnum.ACCESS_CATEGORY_FILTER.getValue().equals(headVO.getEnquiryScope()) && CollectionUtil.isNotEmpty(headVO.getEnquirySupplierListList())) {

                // 查看行项目是否填写品类
                int count = (int) headVO.getPurchaseEnquiryItemList().stream().filter(item -> StringUtils.isNotBlank(item.getCateCode())).count();
                // 如果没有采购品类不进行校验
                if (count != 0) {

                    // 封装入参
                    List<String> orgDataKeyList = new ArrayList<>();
                    List<String> toElsAccountList = headVO.getEnquirySupplierListList().stream().map(EnquirySupplierList::getToElsAccount).distinct().collect(Collectors.toList());
                    for (String toElsAccount : toElsAccountList) {
                        // Keys are built as tenant&&supplier&&purchaseOrg, for example
                        // "100&&200&&P01". Suppliers were made distinct first, so each key appears
                        // once.
                        orgDataKeyList.add(headVO.getElsAccount() + "&&" + toElsAccount + "&&" + headVO.getPurchaseOrg());
                    }
                    InquiryInvokeSupplierRpcService bean = SpringContextUtils.getBean(InquiryInvokeSupplierRpcService.class);
                    // The lookup runs only for directed enquiries that have both suppliers and at
                    // least one row category.
                    List<SupplierOrgInfoDTO> selectSupplierOrgInfoList = bean.selectSupplierOrgInfoList(orgDataKeyList);

                    // 筛选具有准入品类的data数据  -> 则表示供应商开启品类准入
                    List<String> collect = selectSupplierOrgInfoList.stream().map(SupplierOrgInfoDTO::getAccessCategory).filter(StringUtils::isNotBlank).collect(Collectors.toList());
                    // 去除品类后面那段只保留品类编码
                    List<String> accessCategorys = new ArrayList<>();
                    // Keeps only the part before the first underscore, so "A01_Steel" is compared
                    // as "A01". Values without an underscore are used whole.
                    collect.forEach(item -> accessCategorys.add(item.contains("_")? item.split("_")[0] : item));

                    List<String> itemNumbers = new ArrayList<>();
                    for (int i = 0; i < headVO.getPurchaseEnquiryItemList().size(); i++) {
                        PurchaseEnquiryItem item = headVO.getPurchaseEnquiryItemList().get(i);
                        String cateCode = item.getCateCode();
                        // A row with a blank category code also fails here, because blank access
                        // categories were filtered out above. Once any row has a category, every
                        // row must match a supplier category.
                        if (!accessCategorys.contains(cateCode)) {
                            // 需要提示的行
                            String itemNumber = StringUtils.isBlank(item.getItemNumber()) ? String.valueOf((i + 1)) : item.getItemNumber();
                            itemNumbers.add(itemNumber);
                        }
                    }
                    if (!CollectionUtils.isEmpty(itemNumbers)) {
                        throw new ELSBootException(I18nUtil.translate("i18n_alert_huc0LzEuRdX_6058877","询价行【${0}】未匹配到供应商！",new String[] {StringUtils.join(itemNumbers,"、")}));
                    }
                }

            }
            // 验证附件阶段
            List<PurchaseAttachmentDemandDTO> demandList = headVO.getPurchaseAttachmentDemandList();
            if (CollectionUtil.isNotEmpty(demandList)) {
                // Duplicates are judged by the fileType_stageType pair. This runs before the
                // blank-field checks, so two rows with a blank file type and the same stage also
                // count as duplicates.
                List<String> distinctList = demandList.stream().map(demand -> demand.getFileType() + "_" + demand.getStageType()).distinct().collect(Collectors.toList());
                Assert.isTrue(demandList.size() == distinctList.size(), I18nUtil.translate("i18n_alert_eIyOMKVBBITV_8f02f557","同一阶段存在重复附件需求"));
                for (PurchaseAttachmentDemandDTO purchaseAttachmentDemandDTO : demandList) {
                    Assert.isTrue(StringUtils.isNotBlank(purchaseAttachmentDemandDTO.getFileType()),I18nUtil.translate("i18n_alert_QIAcxOLV_fb9b198f","文件类型不能为空"));
                    Assert.isTrue(StringUtils.isNotBlank(purchaseAttachmentDemandDTO.getStageType()),I18nUtil.translate("i18n_alert_yOAcxOLV_dd33e77f","阶段类型不能为空"));
                }
            }

        }
    }
	
    /**
     * head向item复制值，有则直接使用
     * @param head
     * @param item
     */
    private static void headToItem(PurchaseEnquiryHead head, PurchaseEnquiryItem item) {
        // Values already on the row win; head values only fill blanks or nulls.
        item.setTaxRate(StrUtil.isBlank(item.getTaxRate()) ? head.getTaxRate() : item.getTaxRate());
        item.setTaxCode(StrUtil.isBlank(item.getTaxCode()) ? head.getTaxCode() : item.getTaxCode());
        item.setCurrency(StrUtil.isBlank(item.getCurrency()) ? head.getCurrency() : item.getCurrency());
        item.setEffectiveDate(item.getEffectiveDate() == null ? head.getEffectiveDate() : item.getEffectiveDate());
        item.setExpiryDate(item.getExpiryDate() == null ? head.getExpiryDate() : item.getExpiryDate());
    }
}
