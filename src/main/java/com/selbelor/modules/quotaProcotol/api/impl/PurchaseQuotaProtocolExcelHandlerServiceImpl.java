/*
 * Imports quota-protocol rows from an Excel upload for the current tenant and stores them as
 * protocol heads with their items. importExcel converts the uploaded row maps into VOs and passes
 * them through checkDateOverlapData. That check aborts on date clashes inside the upload and drops
 * rows that clash with stored protocols. The surviving rows are grouped into heads by category and
 * date range, and each head's item quotas must total exactly 100. All heads and items are saved in
 * two batches only after every group has passed, and the result is handed to errorHandle with the
 * tenant and total row count.
 */
package com.selbelor.modules.quotaProcotol.api.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.quotaProcotol.entity.PurchaseQuotaProtocolHead;
import com.selbelor.modules.quotaProcotol.entity.PurchaseQuotaProtocolItem;
import com.selbelor.modules.quotaProcotol.enumerate.PurchaseQuotaProcotolStatusEnum;
import com.selbelor.modules.quotaProcotol.rpc.service.QuotaProtocolInvokeSupplierExtendRpcService;
import com.selbelor.modules.quotaProcotol.service.PurchaseQuotaProtocolHeadService;
import com.selbelor.modules.quotaProcotol.service.PurchaseQuotaProtocolItemService;
import com.selbelor.modules.quotaProcotol.vo.PurchaseQuotaProtocolExcelVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import net.sf.cglib.beans.BeanMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 比例管理Excel导入
 */
@Service
public class PurchaseQuotaProtocolExcelHandlerServiceImpl extends ErrorExcelHandlerService implements ExcelImportRpcService {

	private static final Logger log = LoggerFactory.getLogger(PurchaseQuotaProtocolExcelHandlerServiceImpl.class);

	@Resource
	private PurchaseQuotaProtocolHeadService purchaseQuotaProtocolHeadService;
	@Resource
	private PurchaseQuotaProtocolItemService purchaseQuotaProtocolItemService;
	/**
	 * Used only for the default business template lookup.
	 */
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;
	/**
	 * Same service type as invokeBaseRpcService; this field is used only to draw head document
	 * numbers.
	 */
	@Resource
	private InvokeBaseRpcService baseRpcService;
	/**
	 * Fetches supplier master data that fills in item supplier names and codes.
	 */
	@Resource
	private QuotaProtocolInvokeSupplierExtendRpcService quotaProtocolInvokeSupplierExtendRpcService;

	@Override
	public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
		log.info("比例管理导入数据" + excelImportDTO.toString());
		List<Map<String, Object>> dataList = excelImportDTO.getDataList();
		// A total count of zero from the DTO means none was given, so the number of uploaded rows
		// is used instead.
		int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();

		// 比例管理表头列表
		List<PurchaseQuotaProtocolHead> insertHeadList = new ArrayList<>();
		// 比例管理行数据列表
		List<PurchaseQuotaProtocolItem> insertItemList = new ArrayList<>();

		// 前置明细行数据校验
		Assert.notEmpty(dataList, I18nUtil.translate("i18n_alert_uNWFxOLV_bb53e337","导入数据不能为空"));
		// The JSON round trip maps each row's keys onto VO fields by name, so the row keys have to
		// match the VO property names to be carried over.
		List<PurchaseQuotaProtocolExcelVO> quotaProtocolVOList = JSONObject.parseArray(JSONObject.toJSONString(dataList), PurchaseQuotaProtocolExcelVO.class);

		// 1.主单-查询数据库中是否存在有时间重叠的数据
		List<PurchaseQuotaProtocolExcelVO> quotaProtocolExcelVOList = checkDateOverlapData(quotaProtocolVOList,excelImportDTO);

		// 行数据组装
		if (CollectionUtil.isNotEmpty(quotaProtocolExcelVOList)) {
			// 查询配置的业务模板
			List<TemplateHeadDTO> templateList = invokeBaseRpcService.getDefaultTemplateByType("quotaProcotol");
			// Only the first default template is applied to every head, and an empty template list
			// aborts the import before anything is saved.
			Assert.notEmpty(templateList, I18nUtil.translate("i18n_alert_VWERlvRvESIr_41cab033","请先配置比例管理业务模板"));

			// 批量获取供应商档案
			List<String> toElsAccountList = quotaProtocolExcelVOList.stream().map(PurchaseQuotaProtocolExcelVO::getToElsAccount).collect(Collectors.toList());
			List<SupplierMasterDataDTO> masterDataList = quotaProtocolInvokeSupplierExtendRpcService.getSupplierBatch(TenantContext.getTenant(), toElsAccountList);
			// Suppliers are keyed by ELS account, and if the service returns the same account
			// twice, the first record wins.
			Map<String,SupplierMasterDataDTO> masterDataMap = masterDataList.stream().collect(Collectors.toMap(SupplierMasterDataDTO::getToElsAccount, Function.identity(), (v1, v2) -> v1));

			// 配额协议批次维度
			Map<String, List<PurchaseQuotaProtocolExcelVO>> headVOMap = quotaProtocolExcelVOList.stream().collect(Collectors.groupingBy(o -> o.getCateCode() + "_" + o.getEffectiveDate() + "_" + o.getExpiryDate()));

			// 循环拆分数据为多个表头、行数据
			for (Map.Entry<String, List<PurchaseQuotaProtocolExcelVO>> entry : headVOMap.entrySet()) {
				List<PurchaseQuotaProtocolExcelVO> purchaseQuotaProtocolExcelVOList = entry.getValue();

				// Rows that share category code, effective date and expiry date become one head.
				// For example, two rows for category A, each running 1 Jan to 31 Dec, yield one
				// head with two items.
				PurchaseQuotaProtocolHead quotaProtocolHead = new PurchaseQuotaProtocolHead();
				// Head-level fields such as the category and date range are copied from the
				// group's first row, and every row in the group shares them by construction.
				BeanUtil.copyProperties(purchaseQuotaProtocolExcelVOList.get(0), quotaProtocolHead);
				// The number is drawn after the copy so that the head already carries the imported
				// fields when it is passed to getNextCode.
				quotaProtocolHead.setDocumentNumber(baseRpcService.getNextCode("quotaProcotol", quotaProtocolHead));
				// The id is set here because every item built below copies it as its headId.
				quotaProtocolHead.setId(IdWorker.getIdStr());
				quotaProtocolHead.setElsAccount(TenantContext.getTenant());
				quotaProtocolHead.setTemplateName(templateList.get(0).getTemplateName());
				quotaProtocolHead.setTemplateNumber(templateList.get(0).getTemplateNumber());
				quotaProtocolHead.setTemplateVersion(templateList.get(0).getTemplateVersion());
				quotaProtocolHead.setTemplateAccount(templateList.get(0).getElsAccount());
				quotaProtocolHead.setDeleted(CommonConstant.DEL_FLAG_0);
				quotaProtocolHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
				// 默认为未下发
				quotaProtocolHead.setPublishStatus("0");
				// Status is decided against the current time. Inside the range is effective,
				// before the start is not yet effective, and after the start but outside the
				// range, which means past expiry, is expired.
				if (DateUtil.isIn(new Date(), quotaProtocolHead.getEffectiveDate(), quotaProtocolHead.getExpiryDate())) {
					quotaProtocolHead.setDocumentStatus(PurchaseQuotaProcotolStatusEnum.EFFECTIVE.getValue());
				} else if (new Date().before(quotaProtocolHead.getEffectiveDate())) {
					quotaProtocolHead.setDocumentStatus(PurchaseQuotaProcotolStatusEnum.UN_EFFECTIVE.getValue());
				} else if (new Date().after(quotaProtocolHead.getEffectiveDate())) {
					quotaProtocolHead.setDocumentStatus(PurchaseQuotaProcotolStatusEnum.EXPIRE.getValue());
				}

				// 比例管理行数据列表
				BigDecimal quotaSum = BigDecimal.ZERO;
				for (PurchaseQuotaProtocolExcelVO purchaseQuotaProtocolExcelVO : purchaseQuotaProtocolExcelVOList) {
					PurchaseQuotaProtocolItem quotaProtocolItem = new PurchaseQuotaProtocolItem();
					quotaProtocolItem.setDocumentNumber(quotaProtocolHead.getDocumentNumber());
					quotaProtocolItem.setHeadId(quotaProtocolHead.getId());
					quotaProtocolItem.setElsAccount(TenantContext.getTenant());
					quotaProtocolItem.setDeleted(CommonConstant.DEL_FLAG_0);
					quotaProtocolItem.setSupplierCode(purchaseQuotaProtocolExcelVO.getSupplierCode());
					quotaProtocolItem.setQuota(purchaseQuotaProtocolExcelVO.getQuota());
					quotaProtocolItem.setQuotaReason(purchaseQuotaProtocolExcelVO.getQuotaReason());
					// The Excel supplier code is kept only when the row's ELS account has no
					// master record; a match overwrites the code and also adds the supplier name.
					if(masterDataMap.containsKey(purchaseQuotaProtocolExcelVO.getToElsAccount())){
						quotaProtocolItem.setSupplierName(masterDataMap.get(purchaseQuotaProtocolExcelVO.getToElsAccount()).getSupplierName());
						quotaProtocolItem.setSupplierCode(masterDataMap.get(purchaseQuotaProtocolExcelVO.getToElsAccount()).getSupplierCode());
					}

					insertItemList.add(quotaProtocolItem);
					// A missing quota counts as zero toward the total.
					BigDecimal quota = quotaProtocolItem.getQuota() == null ? BigDecimal.ZERO : quotaProtocolItem.getQuota();
					quotaSum = quotaSum.add(quota);
				}

				// 校验明细中配额数量之和为100
				if(new BigDecimal("100").compareTo(quotaSum) != 0){
					// compareTo ignores scale, so 100.00 passes. For example, quotas of 60 and 40
					// pass, while 60 and 30 give 90 and abort the whole import; because saving
					// happens after the loop, nothing from this upload is stored.
					throw new ELSBootException("配额协议行的配额数量之和必须等于100");
				}

				// 比例管理表头列表
				insertHeadList.add(quotaProtocolHead);
			}

			// Heads are saved before items, and both batches run only after every group has passed
			// the quota check.
			if (CollectionUtil.isNotEmpty(insertHeadList)) {
				purchaseQuotaProtocolHeadService.saveBatch(insertHeadList);
			}

			if (CollectionUtil.isNotEmpty(insertItemList)) {
				purchaseQuotaProtocolItemService.saveBatch(insertItemList);
			}
		}

		// This is called even when every row was rejected, so the rows recorded through errorAdd
		// in checkDateOverlapData are still passed on.
		errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);

		// The method returns null rather than a result list.
		return null;
	}

	/**
	 * 校验时间重合的配额数据
	 */
	private List<PurchaseQuotaProtocolExcelVO> checkDateOverlapData(List<PurchaseQuotaProtocolExcelVO> quotaProtocolVOList, ExcelImportDTO excelImportDTO) {
		// Rows that pass the database check are collected here and returned.
		List<PurchaseQuotaProtocolExcelVO> filteOneQuotaHeadList = new ArrayList<>();
		List<String> errorCodeList = new ArrayList<>();

		// 1.0 导入数据之间，是否存在时间重合的数据
		Map<String, List<PurchaseQuotaProtocolExcelVO>> quotaProtocolMapByCodeAndSupplier = quotaProtocolVOList.stream()
				.collect(Collectors.groupingBy(o -> o.getCateCode() + "_" + o.getSupplierCode()));
		// The distinct category codes limit the database query in step 2.
		ArrayList<String> cateCodeList = quotaProtocolVOList.stream().map(PurchaseQuotaProtocolExcelVO::getCateCode)
				.distinct().collect(Collectors.toCollection(ArrayList::new));
		for (Map.Entry<String, List<PurchaseQuotaProtocolExcelVO>> entry : quotaProtocolMapByCodeAndSupplier.entrySet()) {
			List<PurchaseQuotaProtocolExcelVO> tmpList = entry.getValue();
			// The error list is reset for each category and supplier group, and a group with any
			// clash throws at once, so only the first failing group's codes appear in the message.
			errorCodeList = new ArrayList<>();
			// Each pair is compared once, because j starts after i. Two ranges overlap when either
			// end of i lies inside j, or when i starts before and ends after j. For example, 1–10
			// Mar and 5–20 Mar overlap because 10 Mar lies inside the second range.
			for (int i = 0; i < tmpList.size(); i++) {
				PurchaseQuotaProtocolExcelVO iData = tmpList.get(i);
				for (int j = i + 1; j < tmpList.size(); j++) {
					PurchaseQuotaProtocolExcelVO jData = tmpList.get(j);
					// 判断是否存在有时间重叠的数据
					// 判断两个日期区间是否存在重叠的部分 即两个日期段中间的某段全部包含
					if (DateUtil.isIn(iData.getEffectiveDate(), jData.getEffectiveDate(), jData.getExpiryDate())
							|| DateUtil.isIn(iData.getExpiryDate(), jData.getEffectiveDate(), jData.getExpiryDate())
							|| iData.getEffectiveDate().before(jData.getEffectiveDate()) && iData.getExpiryDate().after(jData.getExpiryDate())) {
						errorCodeList.add(iData.getCateCode());
						// One clash is enough to flag row i, so its remaining pairs are skipped.
						// The category code is added once per flagged row and can therefore repeat
						// in the message.
						break;
					}
				}
			}

			if(CollectionUtil.isNotEmpty(errorCodeList)){
				// An overlap inside the upload rejects the entire import rather than single rows.
				throw new ELSBootException(I18nUtil.translate("i18n_alert_APuNWFMKjXBAVsWF0_8e3c945f","当前导入数据存在有效日期重叠数据${0}",new String[]{errorCodeList.toString()}));
			}
		}

		// 2.0 导入数据中和系统数据做时间重复校验
		// 获取数据库中的数据
		Map<String, List<PurchaseQuotaProtocolExcelVO>> quotaProtocolMapByCode = quotaProtocolVOList.stream()
				.collect(Collectors.groupingBy(PurchaseQuotaProtocolExcelVO::getCateCode));
		// Only stored heads for the uploaded categories that are neither expired nor cancelled
		// take part in the comparison.
		List<PurchaseQuotaProtocolHead> dbQuotaHeadList = purchaseQuotaProtocolHeadService.list(new LambdaQueryWrapper<PurchaseQuotaProtocolHead>()
				.in(PurchaseQuotaProtocolHead::getCateCode, cateCodeList)
				.notIn(PurchaseQuotaProtocolHead::getDocumentStatus, new Object[]{
						PurchaseQuotaProcotolStatusEnum.EXPIRE.getValue(), PurchaseQuotaProcotolStatusEnum.CANCEL.getValue()
				})
		);
		Map<String, List<PurchaseQuotaProtocolHead>> dbQuotaMapByCode = dbQuotaHeadList.stream().collect(Collectors.groupingBy(PurchaseQuotaProtocolHead::getCateCode));

		for (Map.Entry<String, List<PurchaseQuotaProtocolExcelVO>> entry : quotaProtocolMapByCode.entrySet()) {
			List<PurchaseQuotaProtocolExcelVO> tmpList = entry.getValue();
			for (PurchaseQuotaProtocolExcelVO iData : tmpList) {
				if (dbQuotaMapByCode.containsKey(iData.getCateCode())) {
					List<PurchaseQuotaProtocolHead> dbSubQuotaHeadList = dbQuotaMapByCode.get(iData.getCateCode());
					boolean forFlag = true;
					for (PurchaseQuotaProtocolHead dbHead : dbSubQuotaHeadList) {
						// Step 2 matches rows by category only, not by supplier, and uses the same
						// overlap test. A clashing row is reported through errorAdd and left out,
						// instead of aborting the import.
						if (DateUtil.isIn(iData.getEffectiveDate(), dbHead.getEffectiveDate(), dbHead.getExpiryDate())
								|| DateUtil.isIn(iData.getExpiryDate(), dbHead.getEffectiveDate(), dbHead.getExpiryDate())
								|| iData.getEffectiveDate().before(dbHead.getEffectiveDate()) && iData.getExpiryDate().after(dbHead.getExpiryDate())) {
							String msg = I18nUtil.translate("i18n_alert_rlvRvWFMKjXBAVsjWFVIm_d9fffa17","该比例管理数据存在有效日期重叠的数据，请检查");
							errorAdd(excelImportDTO, msg, objectToMap(iData));
							forFlag = false;
							break;
						}
					}
					// forFlag stays true only if no stored head overlapped the row.
					if (forFlag) {
						filteOneQuotaHeadList.add(iData);
					}
				} else {
					// Rows whose category has no live stored head pass without any date check.
					filteOneQuotaHeadList.add(iData);
				}
			}
		}
		return filteOneQuotaHeadList;
	}

	private HashMap<String, Object> objectToMap(Object obj) {
		// The cglib BeanMap exposes the bean's properties as map entries, which are copied into a
		// plain HashMap with string keys for errorAdd.
		BeanMap beanMap = BeanMap.create(obj);
		HashMap<String, Object> map = new HashMap<>(16);
		Iterator keyIterator = beanMap.keySet().iterator();

		while (keyIterator.hasNext()) {
			Object key = keyIterator.next();
			map.put(key + "", beanMap.get(key));
		}

		return map;
	}


	/**
	 * Applies the same property copy as objectToMap to each head, keeping list order.
	 */
	private List<Map<String, Object>> objectListToMap(List<PurchaseQuotaProtocolHead> insertHeadList) {
		List<Map<String, Object>> mapList = new ArrayList<>();
		Iterator<PurchaseQuotaProtocolHead> headIterator = insertHeadList.iterator();
		while (headIterator.hasNext()) {
			BeanMap beanMap = BeanMap.create(headIterator.next());
			HashMap<String, Object> map = new HashMap<>(16);
			Iterator keyIterator = beanMap.keySet().iterator();
			while (keyIterator.hasNext()) {
				Object key = keyIterator.next();
				map.put(key + "", beanMap.get(key));
			}
			mapList.add(map);
		}
		return mapList;
	}


}
