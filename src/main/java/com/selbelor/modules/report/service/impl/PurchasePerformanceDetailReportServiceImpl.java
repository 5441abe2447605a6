/*
 * Records a purchaser's reply to supplier appeals against performance deductions and keeps the
 * linked supplier-side detail rows in step, alongside plain insert, update and delete of
 * purchase-side rows. agreeAppeal and rejectAppeal share one flow. They reload the stored rows for
 * the submitted ids and check that each is still appealing and within its reply deadline. They
 * then build a sparse update entity per row, copy it onto a sale-side entity keyed by the row's
 * relation id, and write the purchase batch before the sale batch. Every check runs before either
 * batch is written, so one failing row aborts the call with nothing updated by it.
 */
package com.selbelor.modules.report.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.report.entity.PurchasePerformanceDetailReport;
import com.selbelor.modules.report.entity.SalePerformanceDetailReport;
import com.selbelor.modules.report.enumerate.AppealReplayResult;
import com.selbelor.modules.report.enumerate.AppealStatusEnum;
import com.selbelor.modules.report.enumerate.PerformanceDeduceResultEnum;
import com.selbelor.modules.report.mapper.PurchasePerformanceDetailReportMapper;
import com.selbelor.modules.report.service.PurchasePerformanceDetailReportService;
import com.selbelor.modules.report.service.SalePerformanceDetailReportService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * 采购商绩效明细报表
 */
@Service
public class PurchasePerformanceDetailReportServiceImpl extends ServiceImpl<PurchasePerformanceDetailReportMapper, PurchasePerformanceDetailReport> implements PurchasePerformanceDetailReportService {

    /**
     * Used for the batch lookups in the appeal replies; the single-row methods go through the
     * inherited baseMapper, which has the same mapper type.
     */
    @Resource
    private PurchasePerformanceDetailReportMapper purchasePerformanceDetailReportMapper;

	@Override
	public void savePurchasePerformanceDetailReport(PurchasePerformanceDetailReport purchasePerformanceDetailReport) {
		// Inserts the entity as given; no field is defaulted or validated here.
		baseMapper.insert(purchasePerformanceDetailReport);
	}

	@Override
	public void updatePurchasePerformanceDetailReport(PurchasePerformanceDetailReport purchasePerformanceDetailReport) {
		// updateById returns the number of rows changed; zero means no stored row took the update,
		// which is reported as stale data that must be refreshed.
		int count = baseMapper.updateById(purchasePerformanceDetailReport);
		if (count == 0) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
		}
	}

	@Override
	public void delPurchasePerformanceDetailReport(String id) {
		baseMapper.deleteById(id);
	}

	@Override
	public void delBatchPurchasePerformanceDetailReport(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}

	/**
	 * 批复同意申诉
	 * @param purchasePerformanceDetailReportList
	 */
	@Override
	public void agreeAppeal(List<PurchasePerformanceDetailReport> purchasePerformanceDetailReportList) {
		// Spring's Assert throws IllegalArgumentException with the translated message when the
		// list is null or empty, before any lookup.
		Assert.notEmpty(purchasePerformanceDetailReportList, I18nUtil.translate("i18n_alert_zBeIjtXRHxOLV_8f2973f4","批复同意的绩效明细不能为空"));
		List<PurchasePerformanceDetailReport> purchasePerformanceDetailReports = new ArrayList<>();
		List<SalePerformanceDetailReport> salePerformanceDetailReportList = new ArrayList<>();
		// The stored copies are used only for the status check; the deadline, reply option, notice
		// number and relation id are read from the submitted objects.
		List<String> ids = purchasePerformanceDetailReportList.stream().map(BaseEntity::getId).collect(Collectors.toList());
		List<PurchasePerformanceDetailReport> dbpurchasePerformanceDetailReportList = purchasePerformanceDetailReportMapper.selectBatchIds(ids);
        Map<String, PurchasePerformanceDetailReport> purchasePerformanceDetailReportMap = new HashMap<>();
		if (CollectionUtil.isNotEmpty(dbpurchasePerformanceDetailReportList)) {
            // Keyed by id so each submitted row finds its stored copy; a submitted id with no
            // stored row gets null and fails the assertion below.
            purchasePerformanceDetailReportMap = dbpurchasePerformanceDetailReportList.stream()
                    .collect(Collectors.toMap(BaseEntity::getId, Function.identity()));
            LoginUser sysUser = SysUtil.getLoginUser();
			for (PurchasePerformanceDetailReport purchasePerformanceDetailReport : purchasePerformanceDetailReportList) {
                PurchasePerformanceDetailReport dbPurchasePerformanceDetailReport = purchasePerformanceDetailReportMap.get(purchasePerformanceDetailReport.getId());
                Assert.notNull(dbPurchasePerformanceDetailReport, I18nUtil.translate("i18n_alert_eRtyWWWWWWKHemSWFW_4bd28747", "通知单号[${0}]在系统查无数据!", new String[]{purchasePerformanceDetailReport.getNoticeNumber()}));
				// Only rows still in the appealing state may be answered, so a row already agreed
				// or rejected since the page loaded stops the whole call.
				Assert.isTrue(AppealStatusEnum.APPEALING.getValue().equals(dbPurchasePerformanceDetailReport.getAppealStatus()), I18nUtil.translate("i18n_alert_RHcjUWzEIOhbrAWVWXVWFW_6e9aed2f", "明细行的申诉状态已经发生改变，请先刷新数据!"));

				PurchasePerformanceDetailReport purchasePerformanceDetailReportTemp = new PurchasePerformanceDetailReport();
				SalePerformanceDetailReport salePerformanceDetailReportTemp = new SalePerformanceDetailReport();
				//判断当前时间是否已经超过批复日期
				Date replyDeadTime = purchasePerformanceDetailReport.getReplyDeadTime();
				Assert.notNull(replyDeadTime, I18nUtil.translate("i18n_alert_dSeRtyWWWWWjzByRKIxOLVW_c0c9628e", "送货通知单号:${0}的批复截止时间不能为空!", new String[]{purchasePerformanceDetailReport.getNoticeNumber()}));
				// With a deadline of 09:59, a reply at 10:00 makes compareTo return 1 and is
				// refused, while a reply at exactly the deadline returns 0 and is allowed.
				if(new Date().compareTo(replyDeadTime) > 0) {
					throw  new ELSBootException(I18nUtil.translate("i18n_alert_APKIItBRzByRKIWPKxOtkW_9f1eb9cb", "当前时间以及超过批复截止时间,暂时不能操作!"));
				}

				// The temp entity carries only the id and the reply fields, so the batch update
				// writes just these values for the row.
				purchasePerformanceDetailReportTemp.setId(purchasePerformanceDetailReport.getId());
				purchasePerformanceDetailReportTemp.setReplyResult(AppealReplayResult.APPROVAL.getValue());
				purchasePerformanceDetailReportTemp.setReplayFinishTime(new Date());
				purchasePerformanceDetailReportTemp.setReplyOption(purchasePerformanceDetailReport.getReplyOption());
				purchasePerformanceDetailReportTemp.setAppealStatus(AppealStatusEnum.APPEAL_SUCCESS.getValue());
				// Sub account and real name are joined by an underscore, e.g. sub account s1 and
				// real name R give s1_R.
				purchasePerformanceDetailReportTemp.setReplyUser(sysUser.getSubAccount()+"_"+sysUser.getRealname());
				//同意申诉修改绩效扣分为可接受
				purchasePerformanceDetailReportTemp.setPerformanceDeduce(PerformanceDeduceResultEnum.ACCEPTABLE.getValue());

				// Copies the same-named properties, including the purchase id, onto the sale-side
				// entity; the id is then replaced so the update targets the linked supplier row.
				BeanUtils.copyProperties(purchasePerformanceDetailReportTemp, salePerformanceDetailReportTemp);
				salePerformanceDetailReportTemp.setId(purchasePerformanceDetailReport.getRelationId());
                purchasePerformanceDetailReports.add(purchasePerformanceDetailReportTemp);
                salePerformanceDetailReportList.add(salePerformanceDetailReportTemp);
			}
			// Purchase rows are written first; the sale-side service is then looked up from the
			// Spring context at call time and given the mirrored list.
			this.updateBatchById(purchasePerformanceDetailReports);
			//同步更新供应商侧绩效明细
			SalePerformanceDetailReportService salePerformanceDetailReportService = SpringContextUtils.getBean(SalePerformanceDetailReportService.class);
			salePerformanceDetailReportService.updateBatchById(salePerformanceDetailReportList);
		}else{
			// Reached only when none of the submitted ids exist; partial matches are caught per
			// row by the null assertion instead.
			throw new ELSBootException(I18nUtil.translate("i18n_alert_iFzBjtXRHcKHemSWFW_7f410321", "选择批复的绩效明细行在系统查无数据!"));
		}
	}

	/**
	 * 批复拒绝申诉
	 * @param purchasePerformanceDetailReportList
	 */
	@Override
	public void rejectAppeal(List<PurchasePerformanceDetailReport> purchasePerformanceDetailReportList) {
		// A null or empty list is refused before any lookup, as in agreeAppeal.
		Assert.notEmpty(purchasePerformanceDetailReportList, I18nUtil.translate("i18n_alert_eIjtXRHUWxOLV_6e56c5","同意的绩效明细申诉不能为空"));
		List<PurchasePerformanceDetailReport> purchasePerformanceDetailReports = new ArrayList<>();
		List<SalePerformanceDetailReport> salePerformanceDetailReportList = new ArrayList<>();
		List<String> ids = purchasePerformanceDetailReportList.stream().map(BaseEntity::getId).collect(Collectors.toList());
		List<PurchasePerformanceDetailReport> dbpurchasePerformanceDetailReportList = purchasePerformanceDetailReportMapper.selectBatchIds(ids);
        Map<String, PurchasePerformanceDetailReport> purchasePerformanceDetailReportMap = new HashMap<>();
		if (CollectionUtil.isNotEmpty(dbpurchasePerformanceDetailReportList)) {
            purchasePerformanceDetailReportMap = dbpurchasePerformanceDetailReportList.stream()
                    .collect(Collectors.toMap(BaseEntity::getId, Function.identity()));
            LoginUser sysUser = SysUtil.getLoginUser();
			for (PurchasePerformanceDetailReport purchasePerformanceDetailReport : purchasePerformanceDetailReportList) {
                PurchasePerformanceDetailReport dbPurchasePerformanceDetailReport = purchasePerformanceDetailReportMap.get(purchasePerformanceDetailReport.getId());
                Assert.notNull(dbPurchasePerformanceDetailReport, I18nUtil.translate("i18n_alert_eRtyWWWWWWKHemSWFW_4bd28747", "通知单号[${0}]在系统查无数据!", new String[]{purchasePerformanceDetailReport.getNoticeNumber()}));
				// The stored row must still be appealing, so this reply cannot follow an earlier
				// agree or reject.
				Assert.isTrue(AppealStatusEnum.APPEALING.getValue().equals(dbPurchasePerformanceDetailReport.getAppealStatus()), I18nUtil.translate("i18n_alert_RHcjUWzEIOhbrAWVWXVWFW_6e9aed2f", "明细行的申诉状态已经发生改变，请先刷新数据!"));

				PurchasePerformanceDetailReport purchasePerformanceDetailReportTemp = new PurchasePerformanceDetailReport();
				SalePerformanceDetailReport salePerformanceDetailReportTemp = new SalePerformanceDetailReport();
				//判断当前时间是否已经超过批复日期
				Date replyDeadTime = purchasePerformanceDetailReport.getReplyDeadTime();
				Assert.notNull(replyDeadTime, I18nUtil.translate("i18n_alert_dSeRtyWWWWWjzByRKIxOLVW_c0c9628e", "送货通知单号:${0}的批复截止时间不能为空!", new String[]{purchasePerformanceDetailReport.getNoticeNumber()}));
				// Replying after replyDeadTime is refused; replying at the exact instant is
				// allowed.
				if(new Date().compareTo(replyDeadTime) > 0) {
					throw  new ELSBootException(I18nUtil.translate("i18n_alert_APKIItBRzByRKIWPKxOtkW_9f1eb9cb", "当前时间以及超过批复截止时间,暂时不能操作!"));
				}

				purchasePerformanceDetailReportTemp.setId(purchasePerformanceDetailReport.getId());
				// Unlike agreeAppeal, performanceDeduce is never set here; only the reply result,
				// time, option, status and user are filled in.
				purchasePerformanceDetailReportTemp.setReplyResult(AppealReplayResult.REJECT.getValue());
				purchasePerformanceDetailReportTemp.setReplayFinishTime(new Date());
				purchasePerformanceDetailReportTemp.setReplyOption(purchasePerformanceDetailReport.getReplyOption());
				//拒绝申诉置状态为 -> 申诉拒绝
				purchasePerformanceDetailReportTemp.setAppealStatus(AppealStatusEnum.APPEAL_REJECT.getValue());
				purchasePerformanceDetailReportTemp.setReplyUser(sysUser.getSubAccount()+"_"+sysUser.getRealname());
				BeanUtils.copyProperties(purchasePerformanceDetailReportTemp, salePerformanceDetailReportTemp);
				salePerformanceDetailReportTemp.setId(purchasePerformanceDetailReport.getRelationId());
                purchasePerformanceDetailReports.add(purchasePerformanceDetailReportTemp);
                salePerformanceDetailReportList.add(salePerformanceDetailReportTemp);
			}
			// Runs only after every row has passed its checks; the supplier-side copies are
			// written afterwards.
			this.updateBatchById(purchasePerformanceDetailReports);
			//同步更新供应商侧绩效明细
			SalePerformanceDetailReportService salePerformanceDetailReportService = SpringContextUtils.getBean(SalePerformanceDetailReportService.class);
			salePerformanceDetailReportService.updateBatchById(salePerformanceDetailReportList);
		}else{
			throw new ELSBootException(I18nUtil.translate("i18n_alert_iFzBjtXRHcKHemSWFW_7f410321", "选择批复的绩效明细行在系统查无数据!"));
		}
	}
}
