/*
 * Imports spreadsheet rows into a price request, then saves, updates and publishes that request in
 * a background task. importExcel first collects material numbers, info record numbers and supplier
 * accounts from the rows and bulk-loads them into maps. It then blanks request fields according to
 * each row's operation type, fills rows from those maps and gives a temporary material number to
 * rows that have none. Finally it converts the rows to item entities and passes them to the
 * request head service. getTemplate picks the template configuration, preferring the stored head's
 * values when a head id is supplied, and getExportData returns a head's items.
 */
package com.selbelor.modules.price.excel;

import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ElsTaxRpcService;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;
import com.selbelor.modules.price.entity.PurchaseInformationRecordsRequestHead;
import com.selbelor.modules.price.entity.PurchaseInformationRecordsRequestItem;
import com.selbelor.modules.price.enumerate.PriceRequestOptTypeEnum;
import com.selbelor.modules.price.mapper.PurchaseInformationRecordsRequestItemMapper;
import com.selbelor.modules.price.rpc.service.PriceInvokeSupplierRpcService;
import com.selbelor.modules.price.service.PurchaseInformationRecordsRequestHeadService;
import com.selbelor.modules.price.service.PurchaseInformationRecordsRequestItemService;
import com.selbelor.modules.price.service.PurchaseInformationRecordsService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service(value="purchaseInformationRecordsRequestItemExcelAdd")
public class PurchaseInformationRecordsRequestItemExcelAdd extends ErrorExcelHandlerService implements ExcelItemByConfigRpcService {
	private static final Logger log = LoggerFactory.getLogger(PurchaseInformationRecordsRequestItemExcelAdd.class);

	@Autowired
	private PurchaseInformationRecordsRequestHeadService purchaseInformationRecordsRequestHeadService;
	@Autowired
	private PurchaseInformationRecordsRequestItemService purchaseInformationRecordsRequestItemService;
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;
	@Resource
	private PurchaseMaterialHeadService purchaseMaterialHeadService;
	@Resource
	private PurchaseInformationRecordsService purchaseInformationRecordsService;
	@Autowired
	private PriceInvokeSupplierRpcService priceInvokeSupplierRpcService;
	@Autowired
	private PurchaseInformationRecordsRequestItemMapper purchaseInformationRecordsRequestItemMapper;

	@Resource
	private ElsTaxRpcService elsTaxRpcService;

	@Override
	public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
		log.info("价格申请新物料导入");
		String tenant = TenantContext.getTenant();
        List<String> materialNumberList = Lists.newArrayList();
        List<String> infoRecordNumberList = Lists.newArrayList();
		List<String> elsAccountList = Lists.newArrayList();
		// The tax map is keyed by tax code and is used to set each row's taxRate. A row whose tax
		// code is not in the map gets a null rate.
		Map<String, ?> rateMap = elsTaxRpcService.getAllTax(tenant);
		Map<String, Object> otherRequestParam = excelImportDTO.getOtherRequestParam();
		// The request head is rebuilt from the "purchaseInformationRecordsRequestHead" entry of
		// the extra request parameters by a JSON round trip. The same object is later passed to
		// save, update and publish.
		PurchaseInformationRecordsRequestHead purchaseInformationRecordsRequestHead = JSON.parseObject(JSON.toJSONString(otherRequestParam.get("purchaseInformationRecordsRequestHead")), PurchaseInformationRecordsRequestHead.class);
		log.info("价格申请新物料导入,purchaseInformationRecordsRequestHead:{}", JSON.toJSONString(purchaseInformationRecordsRequestHead));
		Executor executor = (Executor)SpringContextUtils.getBean("asyncExecutor", Executor.class);
		executor.execute(()->{
			try {
				List<Map<String, Object>> dataList = excelImportDTO.getDataList();
				// A reported total of zero falls back to the number of rows, so five rows with
				// totalCount 0 give 5.
				int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
				List<PurchaseInformationRecordsRequestItem> itemList = new ArrayList<>();
				dataList.forEach(row -> {
					String requestOptType = (String) row.get("requestOptType");
					String infoRecordNumber = (String) row.get("infoRecordNumber");
					log.info("价格申请单行导入：{}", JSON.toJSONString(row));
					// For collecting lookup keys, a blank operation type is treated like ADD. The
					// later passes compare against ADD exactly, so such rows take the info-record
					// branch when they are filled in.
					if (StringUtils.isEmpty(requestOptType) || PriceRequestOptTypeEnum.ADD.getValue().equals(requestOptType)) {
                        String materialNumber = (String) row.get("materialNumber");
                        if (CharSequenceUtil.isNotBlank(materialNumber)) {
                            materialNumberList.add(materialNumber);
                        }
						String toElsAccount = (String) row.get("toElsAccount");
						if (CharSequenceUtil.isNotEmpty(toElsAccount)){
							elsAccountList.add(toElsAccount);
						}
                    } else if ((PriceRequestOptTypeEnum.CHANGE.getValue().equals(requestOptType) || PriceRequestOptTypeEnum.EXTENSION.getValue().equals(requestOptType)) && CharSequenceUtil.isNotBlank(infoRecordNumber)) {
                        infoRecordNumberList.add(infoRecordNumber);
                    }
					row.put("taxRate",rateMap.get(row.get("taxCode")));
                });

				List<PurchaseMaterialHead> masterialList = purchaseMaterialHeadService.getMaterialHeadByNumbers(materialNumberList);
				// If the same material number appears more than once, the later entity wins. For
				// suppliers the first one is kept instead.
				Map<String, PurchaseMaterialHead> materialHeadMap = masterialList.stream().collect(Collectors.toMap(PurchaseMaterialHead::getMaterialNumber, Function.identity(), (v1, v2) -> v2));
				List<PurchaseInformationRecords> recordsList = purchaseInformationRecordsService.listRecordsByNumber(infoRecordNumberList);
				Map<String, PurchaseInformationRecords> recordsMap = recordsList.stream().collect(Collectors.toMap(PurchaseInformationRecords::getInfoRecordNumber, Function.identity(), (v1, v2) -> v2));

				dataList.forEach(row -> {
					Maps.newHashMap(row);
					// Every row's changeToPrice is set to "0" before the row is converted.
					row.put("changeToPrice", "0");
					String requestOptType = (String) row.get("requestOptType");
					String infoRecordNumber = (String) row.get("infoRecordNumber");
					// Request-side fields are cleared per operation type. Because those keys stay
					// in the row with null values, the info-record copy below skips them and they
					// stay null.
					if(PriceRequestOptTypeEnum.ADD.getValue().equals(requestOptType)){
						row.put("requestInfoRecordNumber", null);
					}else if(PriceRequestOptTypeEnum.CHANGE.getValue().equals(requestOptType)){
						row.put("requestPurchaseOrg", null);
						row.put("requestPurchaseFactory", null);
						row.put("requestInfoRecordNumber", null);
					}else if(PriceRequestOptTypeEnum.EXTENSION.getValue().equals(requestOptType)){
						row.put("requestPurchaseOrg", null);
						row.put("requestPurchaseFactory", null);
						row.put("requestEffectiveDate", null);
						row.put("requestExpiryDate", null);
						row.put("requestInfoRecordNumber", null);
						row.put("requestNetPrice", null);
						row.put("requestLadderPriceJson", null);
						row.put("requestPrice", null);
					}
				});

				if(dataList.isEmpty()){
					errorHandle(true, excelImportDTO, tenant, totalCount);
				}
				List<SupplierMasterDataDTO> headList = priceInvokeSupplierRpcService.listByElsAccount(elsAccountList);
				Map<String, SupplierMasterDataDTO> collect = headList.stream().collect(Collectors.toMap(SupplierMasterDataDTO::getToElsAccount, Function.identity(), (v1,v2)->v1));
				int lastNum = 0;
				String formatDate = DateUtils.formatDate(new Date(), "yyMMdd");
				// The last temporary material number issued today is looked up so that numbering
				// continues from it.
				String lastTempMaterialNumber = purchaseInformationRecordsRequestItemMapper.selectTodayLastTempMaterialNumber(formatDate);
				if (!StringUtils.isEmpty(lastTempMaterialNumber)) {
					// A temporary number is "L", then six date digits, then the sequence, so
					// substring(7) yields the sequence. A suffix of "000042" gives 42, and the
					// next row becomes 43.
					lastNum = Integer.parseInt(lastTempMaterialNumber.substring(7));
				}

				dataList.forEach(row -> {
					String requestOptType = (String) row.get("requestOptType");
					String infoRecordNumber = (String) row.get("infoRecordNumber");
					String materialNumber = (String) row.get("materialNumber");
					// Only rows whose type equals ADD are filled from material master data and
					// supplier data; every other row is filled from the matching info record.
					if(PriceRequestOptTypeEnum.ADD.getValue().equals(requestOptType)){
						PurchaseMaterialHead head = materialHeadMap.get(materialNumber);
						if (null != head) {
							JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(head));
							Set<String> dataKeys = row.keySet();
							for(String field : jsonObject.keySet()){
								// A material field is copied only when the row already has that
								// key with a null value. Values the user entered always win, and
								// ignored audit fields are never copied.
								if(ingoredList.contains(field) || !dataKeys.contains(field)) {
									continue;
								}
								Object o1 = jsonObject.get(field);
								if (null != o1 && null == row.get(field)) {
									row.put(field, o1);
								}
							}
							// materialId links the item to the matched material master record.
							row.put("materialId", head.getId());
						}

						String toElsAccount = (String) row.get("toElsAccount");
						SupplierMasterDataDTO supplierMasterDataDTO = collect.get(toElsAccount);
						if(null != supplierMasterDataDTO) {
							// The supplier name and code from master data overwrite the
							// spreadsheet values when the account is found.
							row.put("toElsAccount", supplierMasterDataDTO.getToElsAccount());
							row.put("supplierName",supplierMasterDataDTO.getSupplierName());
							row.put("supplierCode",supplierMasterDataDTO.getSupplierCode());
						}

					}else{
						PurchaseInformationRecords records = recordsMap.get(infoRecordNumber);
						if (null != records) {
							JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(records));
							Set<String> dataKeys = row.keySet();
							for(String field : jsonObject.keySet()){
								// Unlike the ADD branch, this copies only fields the row lacks
								// entirely. Any key already present is left alone, even when its
								// value is null.
								if(ingoredList.contains(field) || dataKeys.contains(field)) {
									continue;
								}
								Object o1 = jsonObject.get(field);
								if (null != o1)
									row.put(field, o1);
							}
						}
					}
				});

				for (Map<String, Object> data : dataList) {
					String materialNumber = (String) data.get("materialNumber");
					// Each row without a material number takes the next sequence value in list
					// order, padded to six digits.
					if (StringUtils.isEmpty(materialNumber)) {
						lastNum++;
						// temporary material number: "L" + date + zero-padded sequence
						data.put("materialNumber", "L" + DateUtils.date2Str(new Date(), new SimpleDateFormat("yyMMdd")) + String.format("%06d", lastNum));
					}
					// transferEntity maps the row's keys onto item fields using the import
					// settings.
					PurchaseInformationRecordsRequestItem informationRecordsRequestItem = transferEntity(data, PurchaseInformationRecordsRequestItem.class, excelImportDTO);
					String fbk9 = informationRecordsRequestItem.getFbk9();
					// The yes/no markers "是" and "否" become "1" and "0". Any other value passes
					// through unchanged.
					if ("是".equals(fbk9)){
						informationRecordsRequestItem.setFbk9("1");
					}else if ("否".equals(fbk9)){
						informationRecordsRequestItem.setFbk9("0");
					}
					itemList.add(informationRecordsRequestItem);
				}
				// Errors collected during conversion are handled before the items are persisted.
				errorHandle(true, excelImportDTO, tenant, totalCount);
				//一步草稿,发布
				this.purchaseInformationRecordsRequestHeadService.saveMain(purchaseInformationRecordsRequestHead, itemList, null);
				this.purchaseInformationRecordsRequestHeadService.updateMain(purchaseInformationRecordsRequestHead, itemList, null);
				this.purchaseInformationRecordsRequestHeadService.publish(purchaseInformationRecordsRequestHead, itemList, null);
				log.info("价格申请新物料导入结束");
			} catch (Exception e) {
				// Any exception ends the import with a log entry only. No partial result is
				// returned.
				log.error("价格申请导入异常:" + e.getMessage(), e);
			}
		});

		return new ArrayList<>();
	}

	@Override
	public TemplateHeadDTO getTemplate(ExcelByConfigDTO excelByConfigDTO) {
		String templateAccount = excelByConfigDTO.getTemplateAccount();
		String templateVersion = excelByConfigDTO.getTemplateVersion();
		String templateNumber = excelByConfigDTO.getTemplateNumber();
		// A head id given as the literal "undefined" counts as absent, so the template values from
		// the request are kept.
		if (StrUtil.isNotBlank(excelByConfigDTO.getHeadId()) && !"undefined".equals(excelByConfigDTO.getHeadId())) {
			PurchaseInformationRecordsRequestHead dbHead = purchaseInformationRecordsRequestHeadService.getById(excelByConfigDTO.getHeadId());
			// The stored head's template account is used, or its elsAccount when that is blank.
			// Version and number pass through String.valueOf, so a null becomes the text "null".
			templateAccount = StringUtils.isNotBlank(dbHead.getTemplateAccount()) ? dbHead.getTemplateAccount() : dbHead.getElsAccount();
			templateVersion = String.valueOf(dbHead.getTemplateVersion());
			templateNumber = String.valueOf(dbHead.getTemplateNumber());
		}
		return invokeBaseRpcService.getTemplateConfig(templateAccount, templateNumber, templateVersion);
	}
	@Override
	public List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO) {
		// The head's items are wrapped in a List of Object to match the export interface.
		return new ArrayList<>(purchaseInformationRecordsRequestItemService.selectByMainId(excelByConfigDTO.getHeadId()));
	}

	/**
	 * These id and audit field names are never copied from master data or info records into a row,
	 * so they cannot replace the row's own values.
	 */
	private List<String> ingoredList = Lists.newArrayList("id", "createBy", "createTime", "updateBy", "updateTime");
}
