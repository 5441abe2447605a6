/*
 * Stores sale-side performance detail rows and lets a supplier lodge appeals against them. Save,
 * update and delete go straight to the inherited MyBatis-Plus base mapper. startAppeal loads the
 * stored rows for the given ids and checks that each is still new and within its appeal deadline.
 * For each row it then builds two sparse update objects: one for the sale row and one for the
 * purchase-side row that its relation id points to. All checks run before any write, so one
 * failing row stops the whole batch before anything is updated, and both batches are written under
 * @SrmTransaction.
 */
package com.selbelor.modules.report.service.impl;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.report.entity.PurchasePerformanceDetailReport;
import com.selbelor.modules.report.entity.SalePerformanceDetailReport;
import com.selbelor.modules.report.enumerate.AppealStatusEnum;
import com.selbelor.modules.report.mapper.PurchasePerformanceDetailReportMapper;
import com.selbelor.modules.report.mapper.SalePerformanceDetailReportMapper;
import com.selbelor.modules.report.service.PurchasePerformanceDetailReportService;
import com.selbelor.modules.report.service.SalePerformanceDetailReportService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 销售绩效报表明细
 */
@Service
public class SalePerformanceDetailReportServiceImpl extends ServiceImpl<SalePerformanceDetailReportMapper, SalePerformanceDetailReport> implements SalePerformanceDetailReportService {

    @Resource
    private PurchasePerformanceDetailReportMapper purchasePerformanceDetailReportMapper;

    /**
     * Used by startAppeal to load the stored rows; the simple CRUD methods use the inherited
     * baseMapper instead.
     */
    @Resource
    private SalePerformanceDetailReportMapper salePerformanceDetailReportMapper;

    /**
     * Used by getPurchasePricipleAccount to fetch a sub-account by account and sub-account code.
     */
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    @Override
	public void saveSalePerformanceDetailReport(SalePerformanceDetailReport salePerformanceDetailReport) {
		baseMapper.insert(salePerformanceDetailReport);
	}

	@Override
	public void updateSalePerformanceDetailReport(SalePerformanceDetailReport salePerformanceDetailReport) {
		// updateById returns the number of rows changed, so zero means no stored row matched this
		// entity and the caller is told to refresh and resubmit.
		int count = baseMapper.updateById(salePerformanceDetailReport);
		if (count == 0) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
		}
	}

	@Override
	public void delSalePerformanceDetailReport (String id) {
		baseMapper.deleteById(id);
	}

	@Override
	public void delBatchSalePerformanceDetailReport(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}

	@Override
	@SrmTransaction
	public void startAppeal(List<SalePerformanceDetailReport> salePerformanceDetailReports) {
		//供应商明细绩效
		List<SalePerformanceDetailReport> salePerformanceDetailReportList = new ArrayList<>();
		//客户绩效
		List<PurchasePerformanceDetailReport> purchasePerformanceDetailReportList = new ArrayList<>();
		//查询数据
		List<String> ids = salePerformanceDetailReports.stream().map(ParentEntity::getId).collect(Collectors.toList());
		// Ids with no stored row are simply missing from this result; the per-row assert below
		// catches them by notice number.
		List<SalePerformanceDetailReport> dbSalePerformanceList = salePerformanceDetailReportMapper.selectBatchIds(ids);
		// Keyed by primary key, which is unique in a selectBatchIds result, so toMap meets no
		// duplicate keys here.
		Map<String, SalePerformanceDetailReport> SalePerformanceDetailReportMap = dbSalePerformanceList.stream().collect(Collectors.toMap(ParentEntity::getId, Function.identity()));
		// Fetched once, so every row in the batch records the same appeal user.
		LoginUserDTO sysUser = SysUtil.getLoginUser();
		for (SalePerformanceDetailReport salePerformanceDetailReport : salePerformanceDetailReports) {
			SalePerformanceDetailReport dbSalePerformanceDetailReport = SalePerformanceDetailReportMap.get(salePerformanceDetailReport.getId());
			Assert.notNull(dbSalePerformanceDetailReport, I18nUtil.translate("i18n_alert_eRtyWWWWWWWKHexMKrRHcW_74b130b6", "通知单号:[${0}]在系统不存在该明细行!",salePerformanceDetailReport.getNoticeNumber()));
			// The status comes from the stored row, not the caller's copy, so a row whose status
			// has changed since the page was loaded is rejected.
			Assert.isTrue(AppealStatusEnum.NEW.getValue().equals(dbSalePerformanceDetailReport.getAppealStatus()), I18nUtil.translate("i18n_alert_eRtyWWWWWWWjzEIOhbrAWVXVWF_f4b60ef0", "通知单号:[${0}]的状态已经发生改变，请刷新数据",salePerformanceDetailReport.getNoticeNumber()));
			Date appealDeadTime = dbSalePerformanceDetailReport.getAppealDeadTime();
			Assert.notNull(appealDeadTime, I18nUtil.translate("i18n_alert_UWyRKIxOLVW_b6c1401e", "申诉截止时间不能为空!"));
			// Only a time strictly after the deadline is rejected; an appeal made exactly at the
			// deadline still passes.
			if ((new Date()).compareTo(appealDeadTime) > 0) {
				throw new ELSBootException(I18nUtil.translate("i18n_alert_eRtyWWWWWAPKIIOBRUWyRKIWPKxORcrtkW_ab02b647", "通知单号:${0}当前时间已经超过申诉截止时间,暂时不能执行该操作!", salePerformanceDetailReport.getNoticeNumber()));
			}

			// Only the fields set below are non-null, and MyBatis-Plus by default skips null
			// fields on update, so only the appeal columns change.
			SalePerformanceDetailReport salePerformanceDetailReportTemp = new SalePerformanceDetailReport();
			PurchasePerformanceDetailReport purchasePerformanceDetailReportTemp = new PurchasePerformanceDetailReport();

			salePerformanceDetailReportTemp.setId(salePerformanceDetailReport.getId());
			salePerformanceDetailReportTemp.setAppealStatus(AppealStatusEnum.APPEALING.getValue());
			salePerformanceDetailReportTemp.setAppealTime(new Date());
			// Stored as subAccount_realname; getPurchasePricipleAccount reads a principal of the
			// same shape back by splitting on the underscore.
			salePerformanceDetailReportTemp.setAppealUser(sysUser.getSubAccount() + "_" + sysUser.getRealname());
			salePerformanceDetailReportTemp.setAppealReason(salePerformanceDetailReport.getAppealReason());
			String replyWindow = dbSalePerformanceDetailReport.getReplyWindow();
			// The reply deadline is now plus the stored window in days, e.g. a window of "7"
			// appealed at 10:00 on day 1 gives 10:00 on day 8. A blank or non-numeric window
			// throws NumberFormatException.
			salePerformanceDetailReportTemp.setReplyDeadTime(DateUtil.offsetDay(new Date(), Integer.parseInt(replyWindow)));

			// The purchase-side row is addressed by the stored relation id, so both sides move to
			// appealing with the same user, reason and reply deadline.
			purchasePerformanceDetailReportTemp.setId(dbSalePerformanceDetailReport.getRelationId());
			purchasePerformanceDetailReportTemp.setAppealStatus(AppealStatusEnum.APPEALING.getValue());
			purchasePerformanceDetailReportTemp.setAppealTime(new Date());
			purchasePerformanceDetailReportTemp.setAppealUser(sysUser.getSubAccount() + "_" + sysUser.getRealname());
			purchasePerformanceDetailReportTemp.setAppealReason(salePerformanceDetailReport.getAppealReason());
			purchasePerformanceDetailReportTemp.setReplyDeadTime(DateUtil.offsetDay(new Date(), Integer.parseInt(replyWindow)));

			salePerformanceDetailReportList.add(salePerformanceDetailReportTemp);
			purchasePerformanceDetailReportList.add(purchasePerformanceDetailReportTemp);
		}
		this.updateBatchById(salePerformanceDetailReportList);
		// The purchase service is looked up from the Spring context on each call rather than
		// injected as a field.
		PurchasePerformanceDetailReportService purchasePerformanceDetailReportService = SpringContextUtils.getBean(PurchasePerformanceDetailReportService.class);
		purchasePerformanceDetailReportService.updateBatchById(purchasePerformanceDetailReportList);
		sendMsg(salePerformanceDetailReports);
	}

	private void sendMsg(List<SalePerformanceDetailReport> salePerformanceDetailReports) {
	}

	/**
	 * Returns at most one sub-account and an empty list when the principal is blank. Otherwise it
	 * takes the text before the first underscore as the sub-account code, e.g. "1001_xx" gives
	 * "1001", and looks it up under the row's target account.
	 */
	private List<ElsSubAccountDTO> getPurchasePricipleAccount(SalePerformanceDetailReport salePerformanceDetailReport) {
		List<ElsSubAccountDTO> subAccounts = new ArrayList<>();
		if (StrUtil.isNotBlank(salePerformanceDetailReport.getPurchasePrincipal()) && StrUtil.isNotBlank(salePerformanceDetailReport.getPurchasePrincipal())) {
			String purchaseSubAccount = salePerformanceDetailReport.getPurchasePrincipal().split("_")[0];
			String toElsAccount = salePerformanceDetailReport.getToElsAccount();
			ElsSubAccountDTO elsSubAccount = invokeAccountRpcService.getAccount(toElsAccount, purchaseSubAccount);
			subAccounts.add(elsSubAccount);
		}
		return subAccounts;
	}
}
