/*
 * Maintains logistics purchase price records and their attachments. Save and update check the
 * dates, set the SRM source type, work out status from audit state and dates, compute net prices,
 * write the row, and then pass the attachments to the base RPC service keyed by the row id.
 * checkStatus is shared by save, update and thaw, and moves a record to effective or invalid by
 * comparing its dates with the current day. Freeze, thaw and cancel reload a row by id, set a
 * status and throw when the update touches no row. Bulk cancel and the supplier dictionary query
 * work on filtered sets of rows.
 */
package com.selbelor.modules.logisticspurchase.base.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.logisticspurchase.base.entity.LogisticsPurchasePriceRecords;
import com.selbelor.modules.logisticspurchase.base.mapper.LogisticsPurchasePriceRecordsMapper;
import com.selbelor.modules.logisticspurchase.base.service.LogisticsPurchasePriceRecordsService;
import com.selbelor.modules.price.enumerate.PriceSourceTypeEnum;
import com.selbelor.modules.price.enumerate.PriceStatusEnum;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @description: 物流采购价格记录服务实现类
 */
@Service
public class LogisticsPurchasePriceRecordsServiceImpl extends BaseOpenServiceImpl<LogisticsPurchasePriceRecordsMapper, LogisticsPurchasePriceRecords, LogisticsPurchasePriceRecords> implements LogisticsPurchasePriceRecordsService {


	/**
	 * Used in this class only to draw the next record number from the srmPriceNumber code rule.
	 */
	@Autowired
	private InvokeBaseRpcService baseRpcService;
	/**
	 * Carries every attachment call: the batch insert and the deletes by head id.
	 */
	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;
	/**
	 * 新增数据
	 *
	 * @param records        价格记录信息
	 * @param attachmentList 附件数据
	 */
	@Override
	@SrmTransaction
	public void saveLogisticsPurchasePriceRecords(LogisticsPurchasePriceRecords records, List<PurchaseAttachmentDTO> attachmentList) {
		// 校验数据
		if(null!=records.getExpiryDate()&&null!=records.getEffectiveDate()) {
			// An expiry date equal to the effective date passes; the check runs only when both
			// dates are set.
			if (records.getExpiryDate().before(records.getEffectiveDate())) {
				throw new ELSBootException(I18nUtil.translate("i18n_alert_umtHjXyRBAxOQUumtHjXAKBA_95550107","价格记录有效截止日期不能早于价格记录有效起始日期"));
			}
		}

		if (StringUtils.isBlank(records.getInfoRecordNumber())) {
			// A number supplied by the caller is kept, and a code is generated only when the field
			// is blank.
			records.setInfoRecordNumber(baseRpcService.getNextCode("srmPriceNumber", records));
		}
		// Every record saved through this service is marked as SRM-sourced, whatever the caller
		// sent.
		records.setSourceType(PriceSourceTypeEnum.SRM.getValue());
		// 审核状态为空时默认为新建审核状态
		if(StrUtil.isEmpty(records.getAuditStatus())){
			records.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		}
		// Status always starts as NEW and changes only for records that need no audit.
		records.setRecordStatus(PriceStatusEnum.NEW.getValue());
		// A missing quote date becomes the current time.
		records.setQuoteDate(records.getQuoteDate() == null ? new Date() : records.getQuoteDate());
		// 如果审核状态为无需审核直接是正常状态
		if (AuditStatusEnum.NO_AUDIT_REQUIRED.getValue().equals(records.getAuditStatus())) {
			// NORMAL is set before checkStatus, so a record whose dates are both still ahead stays
			// NORMAL.
			records.setRecordStatus(PriceStatusEnum.NORMAL.getValue());
			// 如果立即生效改变生效状态
			checkStatus(records);
		}

		//计算金额
		calculatePrice(records);

		// The insert fills in the generated id on the entity, which insertAttachmentData then
		// copies as each attachment's head id.
		baseMapper.insert(records);

		// 同时新增附件数据
		insertAttachmentData(records, attachmentList);
	}

	/**
	 * 计算价格
	 * @param records
	 */
	@Override
	public void calculatePrice(LogisticsPurchasePriceRecords records){
		// The rate is stored as a percent string, so "13" becomes 0.13. Blank means zero, and a
		// non-numeric string throws NumberFormatException.
		BigDecimal taxRate = StrUtil.isBlank(records.getTaxRate()) ? BigDecimal.ZERO : new BigDecimal(records.getTaxRate()).divide(BigDecimal.valueOf(100));
		// Missing price, freight and discount count as zero, so the sums below never meet null.
		BigDecimal price = records.getPrice() == null ? BigDecimal.ZERO : records.getPrice();
		BigDecimal freight = records.getFreight() == null ? BigDecimal.ZERO : records.getFreight();
		BigDecimal discount = records.getDiscount() == null ? BigDecimal.ZERO : records.getDiscount();
		//净价
		BigDecimal netPrice = price.divide(BigDecimal.ONE.add(taxRate), 6, BigDecimal.ROUND_HALF_UP);
		//包含运费并扣除折扣的价格
		BigDecimal theNetPrice = price.add(freight).subtract(discount);
		// Example: price 113 at rate 13 gives 113 / 1.13 = 100.000000, rounded half-up to six
		// places.
		records.setNetPrice(netPrice);
		// Example: price 113, freight 10 and discount 3 give 120. This total is not taxed or
		// rounded.
		records.setTheNetPrice(theNetPrice);
	}

	/**
	 * Copies owner, audit fields and tenant from the head onto each attachment, then sends the
	 * whole list in a single batch call.
	 */
	private void insertAttachmentData(LogisticsPurchasePriceRecords head, List<PurchaseAttachmentDTO> attachmentList) {
		if (CollectionUtil.isNotEmpty(attachmentList)) {
			for (PurchaseAttachmentDTO entity : attachmentList) {
				// Clears any id the caller sent, so each attachment goes in as a new row under
				// this head.
				entity.setId(null);
				entity.setHeadId(head.getId());
				entity.setElsAccount(head.getElsAccount());
				entity.setCreateBy(head.getCreateBy());
				entity.setCreateTime(head.getCreateTime());
				entity.setUpdateBy(head.getUpdateBy());
				entity.setUpdateTime(head.getUpdateTime());
				entity.setDeleted(CommonConstant.DEL_FLAG_0);
			}
		}
		// A null or empty list makes no RPC call.
		if (CollectionUtil.isNotEmpty(attachmentList)) {
			invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(attachmentList);
		}
	}

	/**
	 * 编辑数据
	 *
	 * @param priceRecordInfo 价格记录信息
	 * @param attachmentList  附件数据
	 */
	@Override
	@SrmTransaction
	public void updateLogisticsPurchasePriceRecords(LogisticsPurchasePriceRecords priceRecordInfo, List<PurchaseAttachmentDTO> attachmentList) {
		// Only the update path rejects a negative price; save does not check this.
		if (null != priceRecordInfo.getPrice() && priceRecordInfo.getPrice().compareTo(BigDecimal.ZERO) < 0) {
			throw new IllegalArgumentException(I18nUtil.translate("i18n_alert_xfuxOXU0_feacb714","含税价不能小于0！"));
		}

		// 校验数据
		if(null!=priceRecordInfo.getExpiryDate()&&null!=priceRecordInfo.getEffectiveDate()) {
			if (priceRecordInfo.getExpiryDate().before(priceRecordInfo.getEffectiveDate())) {
				throw new ELSBootException(I18nUtil.translate("i18n_alert_umtHjXyRBAxOQUumtHjXAKBA_95550107","价格记录有效截止日期不能早于价格记录有效起始日期"));
			}
		}
		// Spring's Assert throws IllegalArgumentException with the translated message when the
		// price type is blank.
		Assert.isTrue(StringUtils.isNotBlank(priceRecordInfo.getPriceType()), I18nUtil.translate("i18n_alert_umAclS_b641dd5b","价格类型必填"));
		// Record type "1" requires a material number and "2" requires a material group; any other
		// value requires neither.
		if ("1".equals(priceRecordInfo.getRecordType())){
			Assert.isTrue(StringUtils.isNotBlank(priceRecordInfo.getMaterialNumber()),I18nUtil.translate("i18n_alert_umAcLSLKWSLAylS_a87995e2","价格类型为物料时，物料编号必填"));
		}else if ("2".equals(priceRecordInfo.getRecordType())){
			Assert.isTrue(StringUtils.isNotBlank(priceRecordInfo.getMaterialGroup()), I18nUtil.translate("i18n_alert_umAcLSLVKWSLVlS_dce240f5","价格类型为物料组时，物料组必填"));
		}
		priceRecordInfo.setSourceType(PriceSourceTypeEnum.SRM.getValue());
		// 如果审核状态为无需审核则按日期更新生效状态
		if (AuditStatusEnum.NO_AUDIT_REQUIRED.getValue().equals(priceRecordInfo.getAuditStatus())) {
			// Unlike save, status is not reset to NORMAL first, so the incoming status stays
			// unless a past date changes it.
			checkStatus(priceRecordInfo);
		}
		//计算金额
		calculatePrice(priceRecordInfo);

		// All existing attachments are removed and the submitted list is inserted again below, so
		// an empty list leaves the record with none.
		invokeBaseRpcService.deletePurchaseAttachmentByMainId(priceRecordInfo.getId());

		int count = baseMapper.updateById(priceRecordInfo);
		// Zero updated rows means no row matched, and the exception stops the attachments from
		// being inserted again.
		if (count==0){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
		}

		// 重新插入
		insertAttachmentData(priceRecordInfo, attachmentList);
	}

	/**
	 * 重置状态
	 *
	 * @param priceRecordInfo 价格记录信息
	 * @param cal             日历
	 * @param calTime         日期
	 * @param dateOfSet       偏移天数
	 */
	private void rebuildPriceStatus(LogisticsPurchasePriceRecords priceRecordInfo, Calendar cal, Date calTime, int dateOfSet) {
		cal.setTime(calTime);
		cal.add(Calendar.DAY_OF_MONTH, dateOfSet);
		priceRecordInfo.setRecordStatus(PriceStatusEnum.NORMAL.getValue());
	}

	/**
	 * 设置冻结
	 *
	 * @param id Id
	 */
	@Override
	public void frozenLogisticsPurchasePriceRecords(String id) {
		// An id with no row gives null here, so the next line throws before any update.
		LogisticsPurchasePriceRecords records = baseMapper.selectById(id);
		records.setRecordStatus(PriceStatusEnum.FROZEN.getValue());
		int count = baseMapper.updateById(records);
		if (count==0){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
		}
	}

	@Override
	public void checkStatus(LogisticsPurchasePriceRecords records) {
		// The effective date is compared with the current moment, but the expiry date only with
		// the start of today.
		Date date = DateUtil.date();
		if (null != records.getEffectiveDate() && records.getEffectiveDate().before(date)) {
			records.setRecordStatus(PriceStatusEnum.EFFECTIVE.getValue());
		}
		DateTime toDay = DateUtil.parseDate(DateUtil.today());
		// A record whose expiry is today stays valid. Because this check runs second, INVALID
		// overrides EFFECTIVE when both dates have passed.
		if (null != records.getExpiryDate() && records.getExpiryDate().before(toDay)) {
			records.setRecordStatus(PriceStatusEnum.INVALID.getValue());
		}
	}

	/**
	 * 设置解冻
	 *
	 * @param id Id
	 */
	@Override
	public void thawLogisticsPurchasePriceRecords(String id) {
		LogisticsPurchasePriceRecords records = baseMapper.selectById(id);
		// Setting NORMAL and then running checkStatus means a thawed record whose dates have
		// passed comes back as EFFECTIVE or INVALID, not NORMAL.
		records.setRecordStatus(PriceStatusEnum.NORMAL.getValue());
		checkStatus(records);
		int count = baseMapper.updateById(records);
		if (count==0){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
		}
	}

	/**
	 * 作废
	 *
	 * @param id ID
	 */
	@Override
	public void cancelLogisticsPurchasePriceRecords(String id) {
		LogisticsPurchasePriceRecords records = baseMapper.selectById(id);
		records.setRecordStatus(PriceStatusEnum.CANCEL.getValue());
		int count = baseMapper.updateById(records);
		if (count==0){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
		}
	}

	/**
	 * Cancels, for the current tenant, all rows with the given source type and number whose source
	 * item number is in the list.
	 */
	@Override
	public void cancelBySourceNumber(String sourceType, String sourceNumber, List<String> itemNumberList) {
		String elsAccount = TenantContext.getTenant();
		LambdaUpdateWrapper<LogisticsPurchasePriceRecords> updateWrapper = new LambdaUpdateWrapper<>();
		updateWrapper.eq(LogisticsPurchasePriceRecords::getElsAccount, elsAccount)
				.eq(LogisticsPurchasePriceRecords::getSourceNumber, sourceNumber)
				.eq(LogisticsPurchasePriceRecords::getSourceType, sourceType)
				.in(LogisticsPurchasePriceRecords::getSourceItemNumber, itemNumberList);
		// The update entity carries only recordStatus, so that is the only value set on the
		// matching rows.
		LogisticsPurchasePriceRecords records = new LogisticsPurchasePriceRecords();
		records.setRecordStatus(PriceStatusEnum.CANCEL.getValue());
		baseMapper.update(records, updateWrapper);
	}

	/**
	 * 删除数据
	 *
	 * @param id 价格记录id
	 */
	@Override
	@SrmTransaction
	public void delLogisticsPurchasePriceRecords(String id) {
		// The row is deleted first and its attachments after, both by the same id.
		baseMapper.deleteById(id);
		invokeBaseRpcService.deletePurchaseAttachmentByMainId(id);
	}

	/**
	 * 批量删除数据
	 *
	 * @param ids 主键id列表
	 */
	@Override
	@SrmTransaction
	public void delBatchLogisticsPurchasePriceRecords(List<String> ids) {
		baseMapper.deleteBatchIds(ids);
		invokeBaseRpcService.deletePurchaseAttachmentByBatchId(ids);
	}

	/**
	 * Builds value/text pairs of supplier account and supplier name. Each filter is applied only
	 * when its argument is not blank.
	 */
	@Override
	public List<DictDTO> getInformationRecordsSupplierList(String sourceType, String subjectNumber, String subjectYear) {
		List<DictDTO> supplierDicts = new ArrayList<>();

		QueryWrapper<LogisticsPurchasePriceRecords> queryWrapper = new QueryWrapper<>();
		// DISTINCT on the account-name pair can still return one account twice if it appears with
		// different names.
		queryWrapper.select("DISTINCT to_els_account, supplier_name");

		queryWrapper.eq(StrUtil.isNotBlank(sourceType), "source_type", sourceType);
		queryWrapper.eq(StrUtil.isNotBlank(subjectNumber), "subject_number", subjectNumber);
		queryWrapper.eq(StrUtil.isNotBlank(subjectYear), "subject_year", subjectYear);
		List<LogisticsPurchasePriceRecords> hisList = this.list(queryWrapper);

		// The merge function keeps the first name met for a repeated account. A null supplier name
		// makes toMap throw.
		Map<String, String> supplierDictMap = hisList.stream().collect(
				Collectors.toMap(
						LogisticsPurchasePriceRecords::getToElsAccount,
						LogisticsPurchasePriceRecords::getSupplierName,
						(o, n) -> o));

		// The map is a HashMap, so the order of the returned list is not fixed.
		supplierDictMap.forEach((key, value) -> {
			DictDTO dto = new DictDTO();
			dto.setValue(key);
			dto.setText(value);

			supplierDicts.add(dto);
		});
		return supplierDicts;
	}
}
