package com.selbelor.modules.enquiry.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.ParentEntity;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class PurchaseEnquiryHeadServiceImpl extends BaseServiceImpl<PurchaseEnquiryHeadMapper, PurchaseEnquiryHead> implements PurchaseEnquiryHeadService,PurchaseExecuteReviewService {

	@Autowired
	private PurchaseEnquiryItemService purchaseEnquiryItemService;

	@Autowired
	@Lazy
	private PurchaseQualificationReviewService purchaseQualificationReviewService;


    /**
     * sortList's first element is treated as the winner: in package mode every row of its supplier
     * is accepted, otherwise only the row with its ID. All other rows are rejected.
     */
    private void setItemStatus(List<PurchaseEnquiryItem> sortList, List<PurchaseEnquiryItem> itemList, boolean isPackage) {
		if (CollectionUtil.isNotEmpty(sortList)) {
			PurchaseEnquiryItem min = sortList.get(0);
			for (PurchaseEnquiryItem item : itemList) {
                item.setRevokeItemStatus(item.getItemStatus());
				if ((isPackage && min.getToElsAccount().equals(item.getToElsAccount()))
						|| (!isPackage && min.getId().equals(item.getId()))) {
					// The winner takes the full required quantity at 100 percent.
					item.setQuotaQuantity(item.getRequireQuantity());
					item.setQuotaScale(BigDecimal.valueOf(100L));
					item.setItemStatus(EnquiryStatusEnum.ACCEPT.getValue());
				} else {
					// Losing rows keep null for quota fields that were never set and get zero for
					// those that were, so blank stays blank.
					item.setQuotaQuantity(null == item.getQuotaQuantity() ? null : BigDecimal.ZERO);
					item.setQuotaScale(null == item.getQuotaScale() ? null : BigDecimal.ZERO);
					item.setItemStatus(EnquiryStatusEnum.REJECT.getValue());
				}
			}
		} else {
			// With no ranked rows every row is rejected, and each row's previous status is saved
			// first.
			itemList.forEach(item -> {
                item.setRevokeItemStatus(item.getItemStatus());
				item.setItemStatus(EnquiryStatusEnum.REJECT.getValue());
				item.setQuotaQuantity(null == item.getQuotaQuantity() ? null : BigDecimal.ZERO);
				item.setQuotaScale(null == item.getQuotaScale() ? null : BigDecimal.ZERO);
			});
		}
    }

    @Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
    public void accept(PurchaseEnquiryHeadVO headVO) {
		PurchaseEnquiryHead dbHead = baseMapper.selectById(headVO.getId());
		Assert.isTrue(!EnquiryStatusEnum.QUOTING.getValue().equals(dbHead.getEnquiryStatus()),
                I18nUtil.translate("i18n_alert_suLyRWxqtk_598b4d4d","报价未截止，不可操作"));
		List<PurchaseEnquiryItem> webList = headVO.getPurchaseEnquiryItemList();
		List<PurchaseEnquiryItem> acceptList;
		if (headVO.getPackageOpt()) {
			// 打包比价：接受该供应商的全部行，并统一使用前端的拆分比例
			PurchaseEnquiryItem webItem = webList.get(0);
			// Every row of the chosen supplier is accepted, not only the submitted ones; the first
			// submitted row picks the supplier and supplies the percentage.
			acceptList = purchaseEnquiryItemService.selectByMainId(dbHead.getId()).stream()
                    .filter(item -> item.getToElsAccount().equals(webItem.getToElsAccount()))
                    .collect(Collectors.toList());
			acceptList.forEach(item -> item.setQuotaScale(webItem.getQuotaScale()));
		} else {
			// 按行ID从数据库加载该单据下的行，仅采用前端提交的拆分数量及比例
			Map<String, PurchaseEnquiryItem> dbItemMap = purchaseEnquiryItemService.selectByMainId(dbHead.getId()).stream()
					.collect(Collectors.toMap(PurchaseEnquiryItem::getId, item -> item, (first, second) -> first));
			List<PurchaseEnquiryItem> dbAcceptList = new ArrayList<>();
			for (PurchaseEnquiryItem webItem : webList) {
				PurchaseEnquiryItem dbItem = dbItemMap.get(webItem.getId());
				// A submitted ID that is not under this head stops the whole acceptance here,
				// before any row is changed.
				Assert.notNull(dbItem, "行数据不存在");
				dbItem.setQuotaScale(webItem.getQuotaScale());
				dbItem.setQuotaQuantity(webItem.getQuotaQuantity());
				dbAcceptList.add(dbItem);
			}
			acceptList = dbAcceptList;
		}
		// 将接受报价的行状态修改为已接受
		List<String> acceptAccountList = new ArrayList<>();
		acceptList.forEach(item -> {
            acceptAccountList.add(item.getToElsAccount());
            // Rows without a price are refused before the status check, so a row must have both a
            // price and an allowed status.
            Assert.notNull(item.getPrice(), I18nUtil.translate("i18n_alert_xqylLsujc_6c506190","不可接受未报价的行"));
			// 只有已报价、重报价，已悔标才可以接受
			List<String> statusList = Arrays.asList(EnquiryStatusEnum.QUOTED.getValue(),
                    EnquiryStatusEnum.RE_QUOTE.getValue(), EnquiryStatusEnum.REGRET.getValue());
			Assert.isTrue(statusList.contains(item.getItemStatus()),
                    I18nUtil.translate("i18n_alert_RjIsuWssuSIMBncWFqyl_b5d007a9","只有已报价、重报价或已悔标的行数据可接受"));
			// A regretted row is acceptable only when its regret type is re-priced.
			if (EnquiryStatusEnum.REGRET.getValue().equals(item.getItemStatus())) {
				Assert.isTrue(RegretFlagEnum.RE_PRICED.getValue().equals(item.getRegretFlag()),
                        I18nUtil.translate("i18n_alert_RjMBAcLVVIujcWFqyl_7fa156a3","只有悔标类型为重新定价的行数据可接受"));
			}
            // 如果是拆分比例则根据公式填充数量，否则根据拆分数量计算比例
            if (headVO.getPackageOpt() || QuotaWayEnum.SCALE.getValue().equals(dbHead.getQuotaWay())) {
                Assert.notNull(item.getQuotaScale(), I18nUtil.translate("i18n_alert_VSMvzmzl_92ce23e7","请填写拆分百分比"));
				// 如果拆分比例为0，抛出异常
				if (item.getQuotaScale().compareTo(BigDecimal.ZERO) == 0) {
					throw new ELSBootException(I18nUtil.translate("i18n__vzlvlTfUW_c0c419dc","拆分比例必须大于0"));
				}
                // Scale mode rounds the ratio to two decimals before multiplying, so 33.333% of 90
                // becomes 0.33 × 90 = 29.70, not 30; the percentage is kept as entered.
                item.setQuotaQuantity(item.getRequireQuantity()
						.multiply(item.getQuotaScale().divide(BigDecimal.valueOf(100L), 2, BigDecimal.ROUND_HALF_UP)));
			} else {
                Assert.notNull(item.getQuotaQuantity(), I18nUtil.translate("i18n_alert_VSMvzWRWR_c024a870","请填写拆分数量数值"));
				// 如果拆分数量为0，抛出异常
				if (item.getQuotaQuantity().compareTo(BigDecimal.ZERO) == 0) {
					throw new ELSBootException(I18nUtil.translate("i18n_alert_vzWRlTfUW_c553f6b4","拆分数量必须大于0"));
				}
				// Quantity mode derives the percentage from quantity at six decimals before
				// scaling, so 30 of 120 becomes 0.250000 × 100 = 25.000000; a zero requireQuantity
				// makes divide throw ArithmeticException.
				item.setQuotaScale(item.getQuotaQuantity().divide(item.getRequireQuantity(), 6, BigDecimal.ROUND_HALF_UP)
						.multiply(BigDecimal.valueOf(100L)));
			}
			// The previous status is saved so a later revoke can restore it.
			item.setRevokeItemStatus(item.getItemStatus());
			item.setItemStatus(EnquiryStatusEnum.ACCEPT.getValue());
        });
		// 校验拆分数量或比例是否超出 - 对已接受的行项目进行统计
		checkQuotaNumber(dbHead, headVO.getPackageOpt() ? webList : acceptList, headVO.getPackageOpt());

		// 资质预审 - 报价前审查 - 报价接受需要判断是已审查
		checkReview(dbHead,acceptAccountList);

		// 更新接受的行（打包比价时为该供应商的全部行）
        purchaseEnquiryItemService.updateBatchById(acceptList);
		// Accept always passes methodOpt "accept", so only the branch that records the first
		// comparison mode runs here.
		refreshHeadQuotePriceWay(headVO.getId(),"accept", headVO.getPackageOpt());
	}


	private void refreshHeadQuotePriceWay(String id, String  methodOpt,Boolean opt) {
		PurchaseEnquiryHead byId = this.getById(id);
		// Once packageOptFrist holds any value it is kept; revoke clears it only when no row is
		// left in ACCEPT, REJECT or RE_QUOTE, and regret always clears it.
		if (StrUtil.isNotBlank(byId.getPackageOptFrist())) {
			if ("revoke".equals(methodOpt)) {
				List<PurchaseEnquiryItem> purchaseEnquiryItems = purchaseEnquiryItemService.selectByMainId(id);
				List<PurchaseEnquiryItem> collect = purchaseEnquiryItems.stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus())
						|| EnquiryStatusEnum.REJECT.getValue().equals(item.getItemStatus())
						|| EnquiryStatusEnum.RE_QUOTE.getValue().equals(item.getItemStatus())
				).collect(Collectors.toList());

				if (collect.size() == 0||"regret".equals(methodOpt)) {
					this.lambdaUpdate().set(PurchaseEnquiryHead::getPackageOptFrist,"").eq(ParentEntity::getId, id).update(new PurchaseEnquiryHead());
				}
			}
			if ("regret".equals(methodOpt)) {
				this.lambdaUpdate().set(PurchaseEnquiryHead::getPackageOptFrist,"").eq(ParentEntity::getId, id).update(new PurchaseEnquiryHead());
			}
		}else{
			// The first comparison records "1" for package and "0" for per-row; opt must not be
			// null, since it is unboxed here.
			if (opt) {
				this.lambdaUpdate().set(PurchaseEnquiryHead::getPackageOptFrist,"1").eq(ParentEntity::getId, id).update(new PurchaseEnquiryHead());
			}
			else{
				this.lambdaUpdate().set(PurchaseEnquiryHead::getPackageOptFrist,"0").eq(ParentEntity::getId, id).update(new PurchaseEnquiryHead());
			}
			if ("regret".equals(methodOpt)) {
				this.lambdaUpdate().set(PurchaseEnquiryHead::getPackageOptFrist,"").eq(ParentEntity::getId, id).update(new PurchaseEnquiryHead());
			}
		}



	}

	/**
	 * Only rows already stored as ACCEPT with the same item number as the first submitted row are
	 * summed, so the current batch counts only through webList's first row; an empty webList
	 * throws IndexOutOfBoundsException.
	 */
	private void checkQuotaNumber(PurchaseEnquiryHead dbHead, List<PurchaseEnquiryItem> webList, Boolean packageOpt) {
		// 拆分数量或拆分百分比之和不得超过需求数量(百分比不得超过100%)
		//查询同一行号下已接受的行明细
		List<PurchaseEnquiryItem> itemList = purchaseEnquiryItemService.list(
				new QueryWrapper<PurchaseEnquiryItem>().lambda()
						.eq(PurchaseEnquiryItem::getHeadId, dbHead.getId())).stream()
                .filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus()) &&
                        item.getItemNumber().equals(webList.get(0).getItemNumber())).collect(Collectors.toList());

		String quotaWay = dbHead.getQuotaWay();
		if (QuotaWayEnum.SCALE.getValue().equals(quotaWay) || packageOpt) {
            String msg = packageOpt ? "打包比价" : webList.get(0).getMaterialName();
            // 首次接受，校验本次拆分百分比
            if (CollectionUtil.isEmpty(itemList)) {
                // The first acceptance only has to keep the submitted percentage at or below 100;
                // later ones are checked against the sum below, which then includes rows already
                // accepted.
                BigDecimal quotaScale = webList.get(0).getQuotaScale();
                if (quotaScale.compareTo(BigDecimal.valueOf(100L)) > 0) {
                    String message = I18nUtil.translate("i18n__tkKmWWWWWvzmzlRnBRWWW_5ca1680f","操作失败，${0}拆分百分比之和超过100",new String[]{msg});
                    throw new ELSBootException(message);
                }
            }
			// Rows accepted earlier with a null percentage add nothing to the total, so the sum
			// counts only rows that carry a value.
			BigDecimal scaleSum = itemList.stream().filter(item -> null != item.getQuotaScale()).map(PurchaseEnquiryItem::getQuotaScale)
					.reduce(BigDecimal.ZERO, BigDecimal::add);
			scaleSum = scaleSum.add(webList.get(0).getQuotaScale());
			if (scaleSum.compareTo(BigDecimal.valueOf(100L)) > 0) {
        		String message = I18nUtil.translate("i18n__tkKmWWWWWvzmzlRnBRWWW_5ca1680f","操作失败，${0}拆分百分比之和超过100",new String[]{msg});
				throw new ELSBootException(message);
			}
		}
		// 为数量拆分方式并且不是打包比价
		if (QuotaWayEnum.QUANTITY.getValue().equals(quotaWay) && !packageOpt) {
			// 首次接受，校验本次拆分百分比
			if (CollectionUtil.isEmpty(itemList)) {
				// With no earlier acceptance, quantity mode compares the submitted percentage, not
				// the quantity, against 100.
				BigDecimal quotaScale = webList.get(0).getQuotaScale();
				if (quotaScale.compareTo(BigDecimal.valueOf(100L)) > 0) {
					String message = I18nUtil.translate("i18n_alert_WWWWvzWRRnlTEUTVWR_2f18aa80","操作失败，${0}拆分数量之和超过需求数量",new String[]{webList.get(0).getMaterialName()});
					throw new ELSBootException(message);
				}
			} else {
				// 已接受数量之和加本次拆分数量不得超过需求数量
				BigDecimal quantitySum = itemList.stream().filter(item -> null != item.getQuotaQuantity())
						.map(PurchaseEnquiryItem::getQuotaQuantity).reduce(BigDecimal.ZERO, BigDecimal::add);
				// The submitted quantity is added to the accepted total and compared with the
				// first row's requireQuantity; equal to demand passes, above it fails.
				quantitySum = quantitySum.add(webList.get(0).getQuotaQuantity());
				if (quantitySum.compareTo(webList.get(0).getRequireQuantity()) > 0) {
					String message = I18nUtil.translate("i18n_alert_WWWWvzWRRnlTEUTVWR_2f18aa80","操作失败，${0}拆分数量之和超过需求数量",new String[]{webList.get(0).getMaterialName()});
					throw new ELSBootException(message);
				}
			}
		}
	}


	/**
	 * 执行验证 - 是否审查资质
	 */
	private void checkReview(PurchaseEnquiryHead dbHead, List<String> acceptAccountList) {
		// Qualification is checked only for a public enquiry whose review happens before quoting;
		// any other scope or review setting returns at once.
		if (!(EnquiryScopeEnum.PUBLIC.getValue().equals(dbHead.getEnquiryScope())
				&& QualificationReviewEnum.BEFORE_QUOTE.getValue().equals(dbHead.getQualificationReview())
		)) {
			return;
		}
		List<PurchaseQualificationReview> reviewList = purchaseQualificationReviewService.selectByMainId(dbHead.getId());

		// Duplicate reviews for one supplier keep the first status met, since the merge function
		// returns its first argument despite its parameter names.
		Map<String, String> reviewMap = reviewList.stream().collect(Collectors.toMap(
				PurchaseQualificationReview::getToElsAccount, PurchaseQualificationReview::getReviewStatus, (newVal, oldVal) -> newVal));
		for (String acceptAccount : acceptAccountList) {
			String reviewStatus = reviewMap.get(acceptAccount);
			// A supplier with no review record is let through; only NEW and REJECT statuses block
			// acceptance.
			if (null != reviewStatus) {
				if (ReviewStatusEnum.NEW.getValue().equals(reviewStatus)) {
					throw new ELSBootException(I18nUtil.translate("i18n_alert_WWWWJRLUJWxqylsu_57d83bcc","${0}资质未审查，不可接受报价",new String[]{acceptAccount}));
				} else if (ReviewStatusEnum.REJECT.getValue().equals(reviewStatus)) {
					throw new ELSBootException(I18nUtil.translate("i18n_alert_WWWWJRUJLeRWxqylsu_dc0b3e87","${0}资质审查未通过，不可接受报价",new String[]{acceptAccount}));
				}
			}
		}
	}

}
