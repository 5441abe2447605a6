package com.selbelor.modules.enquiry.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.conditions.update.LambdaUpdateChainWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.enquiry.enumerate.EnquiryScopeEnum;
import com.selbelor.modules.enquiry.enumerate.EnquiryStatusEnum;
import com.selbelor.modules.enquiry.mapper.PurchaseEnquiryHeadMapper;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryItemService;
import com.selbelor.modules.enquiry.vo.PurchaseEnquiryHeadVO;
import com.selbelor.modules.inquiry.enumerate.QualificationReviewEnum;
import com.selbelor.modules.inquiry.enumerate.QuotaWayEnum;
import com.selbelor.modules.inquiry.enumerate.RegretFlagEnum;
import com.selbelor.modules.inquiry.qualification.entity.PurchaseQualificationReview;
import com.selbelor.modules.inquiry.qualification.enumerate.ReviewStatusEnum;
import com.selbelor.modules.inquiry.qualification.service.PurchaseExecuteReviewService;
import com.selbelor.modules.inquiry.qualification.service.PurchaseQualificationReviewService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class PurchaseEnquiryHeadServiceImpl extends BaseServiceImpl<PurchaseEnquiryHeadMapper, PurchaseEnquiryHead>
        implements PurchaseEnquiryHeadService, PurchaseExecuteReviewService {

    @Autowired
    private PurchaseEnquiryItemService purchaseEnquiryItemService;

    @Autowired
    @Lazy
    private PurchaseQualificationReviewService purchaseQualificationReviewService;

    /**
     * The first row of sortList is treated as the winner. Every row in itemList ends as either
     * ACCEPT or REJECT, and its prior status is kept for revoking.
     */
    private void setItemStatus(List<PurchaseEnquiryItem> sortList, List<PurchaseEnquiryItem> itemList, boolean isPackage) {
        // sortList不为空时接受排序第一的行（打包时为该供应商的所有行），其余拒绝
        if (CollectionUtil.isNotEmpty(sortList)) {
            PurchaseEnquiryItem min = sortList.get(0);
            for (PurchaseEnquiryItem item : itemList) {
                // The previous status is saved before it is overwritten, so a later revoke can
                // restore it.
                item.setRevokeItemStatus(item.getItemStatus());
                // && binds tighter than ||. So this accepts either the package case with the same
                // supplier account or the non-package case with the same row id.
                if (isPackage && min.getToElsAccount().equals(item.getToElsAccount())
                        || !isPackage && min.getId().equals(item.getId())) {
                    item.setQuotaQuantity(item.getRequireQuantity());
                    item.setQuotaScale(BigDecimal.valueOf(100L));
                    item.setItemStatus(EnquiryStatusEnum.ACCEPT.getValue());
                } else {
                    // Null stays null, so rows that never had a split keep no value. Any existing
                    // value is reset to zero.
                    item.setQuotaQuantity(item.getQuotaQuantity() == null ? null : BigDecimal.ZERO);
                    item.setQuotaScale(item.getQuotaScale() == null ? null : BigDecimal.ZERO);
                    item.setItemStatus(EnquiryStatusEnum.REJECT.getValue());
                }
            }
        } else {
            itemList.forEach(item -> {
                item.setRevokeItemStatus(item.getItemStatus());
                item.setItemStatus(EnquiryStatusEnum.REJECT.getValue());
                item.setQuotaQuantity(item.getQuotaQuantity() == null ? null : BigDecimal.ZERO);
                item.setQuotaScale(item.getQuotaScale() == null ? null : BigDecimal.ZERO);
            });
        }
    }

    /**
     * 接受报价行，计算拆分数量与百分比，并校验拆分合计与资质审查
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void accept(PurchaseEnquiryHeadVO headVO) {

        PurchaseEnquiryHead dbHead = baseMapper.selectById(headVO.getId());

        // Acceptance is refused while quoting is still open. Every other enquiry status passes
        // this check.
        Assert.isTrue(!EnquiryStatusEnum.QUOTING.getValue().equals(dbHead.getEnquiryStatus()),
                I18nUtil.translate("i18n_alert_suLyRWxqtk_598b4d4d", "报价未截止，不可操作"));

        List<PurchaseEnquiryItem> webList = headVO.getPurchaseEnquiryItemList();
        List<PurchaseEnquiryItem> acceptList;
        // In package mode, every row of the first submitted row's supplier is accepted with that
        // row's scale. The other submitted rows are ignored.
        if (headVO.getPackageOpt()) {
            PurchaseEnquiryItem webItem = webList.get(0);

            acceptList = purchaseEnquiryItemService.selectByMainId(dbHead.getId()).stream()
                    .filter(item -> item.getToElsAccount().equals(webItem.getToElsAccount()))
                    .collect(Collectors.toList());
            acceptList.forEach(item -> item.setQuotaScale(webItem.getQuotaScale()));
        } else {
            // Duplicate ids keep the first row. Submitted ids not found under this head fail the
            // assertion below.
            Map<String, PurchaseEnquiryItem> dbItemMap = purchaseEnquiryItemService.selectByMainId(dbHead.getId()).stream()
                    .collect(Collectors.toMap(PurchaseEnquiryItem::getId, item -> item, (oldVal, newVal) -> oldVal));
            acceptList = new ArrayList<>();
            for (PurchaseEnquiryItem webItem : webList) {
                PurchaseEnquiryItem dbItem = dbItemMap.get(webItem.getId());
                Assert.notNull(dbItem, "报价行不存在");
                dbItem.setQuotaScale(webItem.getQuotaScale());
                dbItem.setQuotaQuantity(webItem.getQuotaQuantity());
                acceptList.add(dbItem);
            }
        }

        List<String> acceptAccountList = new ArrayList<>();

        acceptList.forEach(item -> {
            acceptAccountList.add(item.getToElsAccount());
            // The account is recorded before any check runs. A row that later fails aborts the
            // whole call, so this list is only used when every row passes.
            Assert.notNull(item.getPrice(), I18nUtil.translate("i18n_alert_xqylLsujc_6c506190", "不可接受未报价的行"));

            // 只有已报价、重报价或已悔标的行可接受
            List<String> statusList = Arrays.asList(EnquiryStatusEnum.QUOTED.getValue(), EnquiryStatusEnum.RE_QUOTE.getValue(),
                    EnquiryStatusEnum.REGRET.getValue());
            Assert.isTrue(statusList.contains(item.getItemStatus()), I18nUtil.translate("i18n_alert_RjIsuWssuSIMBncWFqyl_b5d007a9", "只有已报价、重报价或已悔标的行数据可接受"));

            if (EnquiryStatusEnum.REGRET.getValue().equals(item.getItemStatus())) {
                Assert.isTrue(RegretFlagEnum.RE_PRICED.getValue().equals(item.getRegretFlag()),
                        I18nUtil.translate("i18n_alert_RjMBAcLVVIujcWFqyl_7fa156a3", "只有悔标类型为重新定价的行数据可接受"));
            }

            // Package mode always splits by scale, whatever the head's quota way is.
            if (headVO.getPackageOpt() || QuotaWayEnum.SCALE.getValue().equals(dbHead.getQuotaWay())) {
                Assert.notNull(item.getQuotaScale(), I18nUtil.translate("i18n_alert_VSMvzmzl_92ce23e7", "请填写拆分百分比"));
                // Only zero is rejected here. A negative scale passes this check.
                if (item.getQuotaScale().compareTo(BigDecimal.ZERO) == 0) {
                    // 拆分比例不可为0
                    throw new ELSBootException(I18nUtil.translate("i18n__vzlvlTfUW_c0c419dc", "拆分比例必须大于0"));
                }
                // Scale is a percentage: it is first divided by 100 and rounded HALF_UP to 2
                // decimals, then multiplied by the required quantity. For example, 33.333 becomes
                // 0.33, and a required quantity of 300 gives a quota of 99. Precision finer than
                // 1% is lost here.
                item.setQuotaQuantity(item.getRequireQuantity().multiply(item.getQuotaScale().divide(BigDecimal.valueOf(100L), 2, RoundingMode.HALF_UP)));
            } else {
                Assert.notNull(item.getQuotaQuantity(), I18nUtil.translate("i18n_alert_VSMvzWRWR_c024a870", "请填写拆分数量数值"));
                if (item.getQuotaQuantity().compareTo(BigDecimal.ZERO) == 0) {
                    // 拆分数量不可为0
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_vzWRlTfUW_c553f6b4", "拆分数量必须大于0"));
                }
                // The reverse derivation keeps 6 decimals before multiplying by 100. For example,
                // a quota of 1 out of 3 gives 0.333333, which becomes 33.333300. A null or zero
                // required quantity makes this step throw.
                item.setQuotaScale(item.getQuotaQuantity().divide(item.getRequireQuantity(), 6, RoundingMode.HALF_UP)
                        .multiply(BigDecimal.valueOf(100L)));
            }
            item.setRevokeItemStatus(item.getItemStatus());
            item.setItemStatus(EnquiryStatusEnum.ACCEPT.getValue());
        });

        // 校验已拆分数量
        checkQuotaNumber(dbHead, headVO.getPackageOpt() ? webList : acceptList, headVO.getPackageOpt());
        //执行资质审查校验
        checkReview(dbHead, acceptAccountList);

        // Rows are saved only after the quota and review checks pass. Any exception thrown earlier
        // rolls back through the transaction annotation.
        purchaseEnquiryItemService.updateBatchById(acceptList);

        // 根据操作类型和打包方式，更新head的打包标识
        refreshHeadQuotePriceWay(headVO.getId(), "accept", headVO.getPackageOpt());
    }

    private void refreshHeadQuotePriceWay(String id, String methodOpt, Boolean opt) {

        PurchaseEnquiryHead byId = getById(id);
        // The package flag is written only the first time, as "1" for package and "0" otherwise.
        // After that it is cleared only by revoke or regret.
        if (StringUtils.isNotBlank(byId.getPackageOptFrist())) {
            if ("revoke".equals(methodOpt)) {

                List<PurchaseEnquiryItem> purchaseEnquiryItems = purchaseEnquiryItemService.selectByMainId(id);

                List<PurchaseEnquiryItem> collect = purchaseEnquiryItems.stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus()) || EnquiryStatusEnum.REJECT.getValue().equals(item.getItemStatus()) || EnquiryStatusEnum.RE_QUOTE.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
                // 撤回后若没有任何接受、拒绝或重报价的行，则清空打包标识
                if (collect.size() == 0 || "regret".equals(methodOpt)){
                    // Passing a new empty entity makes the update apply only the explicit set of
                    // the empty string.
                    LambdaUpdateChainWrapper<PurchaseEnquiryHead> id1 = lambdaUpdate().set(PurchaseEnquiryHead::getPackageOptFrist, "").eq(PurchaseEnquiryHead::getId, id);
                    id1.update(new PurchaseEnquiryHead());
                }
            }
            if ("regret".equals(methodOpt)){
                lambdaUpdate().set(PurchaseEnquiryHead::getPackageOptFrist, "").eq(PurchaseEnquiryHead::getId, id)
                        .update(new PurchaseEnquiryHead());

            }
        } else {

            if (opt) {
                lambdaUpdate().set(PurchaseEnquiryHead::getPackageOptFrist, "1").eq(PurchaseEnquiryHead::getId, id)
                        .update(new PurchaseEnquiryHead());
            } else {
                lambdaUpdate().set(PurchaseEnquiryHead::getPackageOptFrist, "0").eq(PurchaseEnquiryHead::getId, id)
                        .update(new PurchaseEnquiryHead());
            }
            // When called with "regret" and no flag set yet, this runs right after the flag is
            // written above and clears it again.
            if ("regret".equals(methodOpt)) {
                lambdaUpdate().set(PurchaseEnquiryHead::getPackageOptFrist, "").eq(PurchaseEnquiryHead::getId, id)
                        .update(new PurchaseEnquiryHead());

            }

        }

    }

    // 根据询价规则校验为本物料拆分供应商的数量
    private void checkQuotaNumber(PurchaseEnquiryHead dbHead, List<PurchaseEnquiryItem> webList, Boolean packageOpt) {
        // 查询同一行号下所有已接受行的拆分信息
        List<PurchaseEnquiryItem> itemList = purchaseEnquiryItemService
                .list(new QueryWrapper<PurchaseEnquiryItem>().lambda()
                        .eq(PurchaseEnquiryItem::getHeadId, dbHead.getId())).stream()
                .filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus())
                        && item.getItemNumber().equals(webList.get(0).getItemNumber())
                )
                .collect(Collectors.toList());

        String quotaWay = dbHead.getQuotaWay();
        if (QuotaWayEnum.SCALE.getValue().equals(quotaWay) || packageOpt) {
            String msg = packageOpt ? "打包比价" : webList.get(0).getMaterialName();
            if (CollectionUtil.isEmpty(itemList)){
                // With no accepted rows yet, only this request's scale is compared to 100.
                BigDecimal quotaScale = webList.get(0).getQuotaScale();
                if(quotaScale.compareTo(BigDecimal.valueOf(100L)) > 0 ){
                    //操作失败，XXX拆分百分比之和超过100
                    String message = I18nUtil.translate("i18n__tkKmWWWWWvzmzlRnBRWWW_5ca1680f", "操作失败，${0}拆分百分比之和超过100", new String[]{msg});
                    throw new ELSBootException(message);
                }
            }else {
                BigDecimal scaleSum = itemList.stream().filter(item -> item.getQuotaScale() != null).map(PurchaseEnquiryItem::getQuotaScale)
                        .reduce(BigDecimal.ZERO, BigDecimal::add);
                // The first submitted row's scale is added to the stored total. With several
                // submitted rows, only the first row counts toward the sum.
                scaleSum = scaleSum.add(webList.get(0).getQuotaScale());
                if (scaleSum.compareTo(BigDecimal.valueOf(100L)) > 0) {
                    //操作失败，XXX拆分百分比之和超过100
                    String message = I18nUtil.translate("i18n__tkKmWWWWWvzmzlRnBRWWW_5ca1680f", "操作失败，${0}拆分百分比之和超过100", new String[]{msg});
                    throw new ELSBootException(message);
                }
            }

        }
        if (QuotaWayEnum.QUANTITY.getValue().equals(quotaWay) && !packageOpt) {
            if (CollectionUtil.isEmpty(itemList)){
                // In quantity mode the empty case still checks the scale against 100, not the
                // quantity against the required quantity. The scale comes from the submitted row,
                // not the derived one.
                BigDecimal quotaScale = webList.get(0).getQuotaScale();
                if(quotaScale.compareTo(BigDecimal.valueOf(100L)) > 0 ){
                    //操作失败，XXX拆分数量之和超过需求数量
                    String message = I18nUtil.translate("i18n_alert_WWWWvzWRRnlTEUTVWR_2f18aa80", "操作失败，${0}拆分数量之和超过需求数量", new String[]{webList.get(0).getMaterialName()});
                    throw new ELSBootException(message);
                }
            }else {
                BigDecimal quantitySum = itemList.stream().filter(item -> item.getQuotaQuantity() != null).map(PurchaseEnquiryItem::getQuotaQuantity)
                        .reduce(BigDecimal.ZERO, BigDecimal::add);
                // The total of accepted quantities plus this row must not exceed the required
                // quantity of the first submitted row.
                quantitySum = quantitySum.add(webList.get(0).getQuotaQuantity());
                if (quantitySum.compareTo(webList.get(0).getRequireQuantity()) > 0) {
                    //操作失败，XXX拆分数量之和超过需求数量
                    String message = I18nUtil.translate("i18n_alert_WWWWvzWRRnlTEUTVWR_2f18aa80", "操作失败，${0}拆分数量之和超过需求数量", new String[]{webList.get(0).getMaterialName()});
                    throw new ELSBootException(message);
                }
            }

        }
    }

    // 校验资质是否通过审查
    private void checkReview(PurchaseEnquiryHead dbHead, List<String> acceptAccountList) {
        // The qualification check applies only to public enquiries whose review happens before
        // quoting.
        if (EnquiryScopeEnum.PUBLIC.getValue().equals(dbHead.getEnquiryScope())
                && QualificationReviewEnum.BEFORE_QUOTE.getValue().equals(dbHead.getQualificationReview())) {
            List<PurchaseQualificationReview> reviewList = purchaseQualificationReviewService.selectByMainId(dbHead.getId());
            // If several reviews exist for one account, the merge function keeps the first one
            // met.
            Map<String, String> reviewMap = reviewList.stream().collect(Collectors.toMap(
                    PurchaseQualificationReview::getToElsAccount,
                    PurchaseQualificationReview::getReviewStatus,
                    (newVal, oldVal) -> newVal
            ));
            // 资质未审查或未通过，不可接受
            for (String acceptAccount : acceptAccountList) {
                String reviewStatus = reviewMap.get(acceptAccount);
                // An account with no review record is not blocked. Only the NEW and REJECT
                // statuses stop acceptance.
                if (reviewStatus != null) {
                    if (ReviewStatusEnum.NEW.getValue().equals(reviewStatus)) {
                        throw new ELSBootException(I18nUtil.translate("i18n_alert_WWWWJRLUJWxqylsu_57d83bcc", "${0}资质未审查，不可接受报价", new String[]{acceptAccount}));
                    }
                    if (ReviewStatusEnum.REJECT.getValue().equals(reviewStatus)) {
                        throw new ELSBootException(I18nUtil.translate("i18n_alert_WWWWJRUJLeRWxqylsu_dc0b3e87", "${0}资质审查未通过，不可接受报价", new String[]{acceptAccount}));
                    }
                }
            }
        }
    }
}
