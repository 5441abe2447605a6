/*
 * Imports Excel rows into SupplierMasterCustom2 records and then pushes them on. Rows are
 * converted and screened the same two ways as before: a blank account fails first, then an account
 * the enterprise service does not know. Survivors are linked to supplier master data through
 * headId, and an existing record with the same supplier code and company lends its id, so
 * saveOrUpdateBatch updates that record instead of inserting a new one. After saving and error
 * handling, a Redis lock must be acquired before the saved list is passed to
 * asyncBatchPushCustom2ToSap.
 */
package com.selbelor.modules.supplier.excel;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom2;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.service.SupplierMasterCustom2Service;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @desc 供应商交货维护excel导入handler
 */
@Service("supplierMasterCustom2ExcelHandler")
public class SupplierMasterCustom2ExcelHandler extends ErrorExcelHandlerService implements ExcelImportRpcService {
	@Autowired
	private SupplierMasterCustom2Service supplierMasterCustom2Service;

	@Autowired
	private SupplierInvokeEnterpriseRpcService elsEnterpriseInfoService;
	@Autowired
	private SupplierMasterDataService supplierMasterDataService;
	@Autowired
	private RedisUtil  redisUtil;

	/** 锁Key */
	private static final String LOCK_KEY = "srm_asyncBatchPushCustom2ToSap";

	/** 锁业务ID */
	private static final String REQUEST_ID = "supplierMasterCustom2ExcelHandler";

	/** 锁时间：30min */
	private static final Long LOCK_EXPIRE_TIME = 30 * 60 * 1000L;

	@Override
	public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
		List<Map<String, Object>> dataList = excelImportDTO.getDataList();
		// A reported total of 0 falls back to the list size; otherwise the reported total is kept.
		int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
		Assert.notEmpty(dataList, I18nUtil.translate("i18n_alert_uNWFxOLV_bb53e337", "导入数据不能为空"));

		// 校验
		List<SupplierMasterCustom2> supplierMasterCustom2List = new ArrayList<>();
		// Stays index-aligned with supplierMasterCustom2List so a rejected entity can be reported
		// with its original row.
		List<Map<String, Object>> rowDataList = new ArrayList<>();

		//1先校验数据
		for (Map<String, Object> data : dataList) {
			SupplierMasterCustom2 entity = JSON.parseObject(JSON.toJSONString(data), SupplierMasterCustom2.class);
			if (StringUtils.isBlank(entity.getElsAccount())) {
				String msg = I18nUtil.translate("i18n_alert_RRRdXAo_dc815cc1", "缺少供应商编码");
				errorAdd(excelImportDTO, msg, data);
				continue;
			}
			entity.setDeleted(CommonConstant.DEL_FLAG_0);
			supplierMasterCustom2List.add(entity);
			rowDataList.add(data);
		}


		List<String> elsAccountList = supplierMasterCustom2List.stream()
				.filter(x -> StrUtil.isNotBlank(x.getElsAccount()))
				.map(BaseEntity::getElsAccount)
				.distinct()
				.collect(Collectors.toList());
		List<ElsEnterpriseInfoDTO> accountList = elsEnterpriseInfoService.queryByElsAccountList(elsAccountList);
		// Keeps the first DTO for a repeated account, so duplicates from the lookup do not make
		// toMap throw.
		Map<String, ElsEnterpriseInfoDTO> accountMap = accountList.stream().collect(Collectors.toMap(BaseDTO::getElsAccount, Function.identity(), (v1,v2) -> v1));
		int size = supplierMasterCustom2List.size();
		// Iterating backwards lets remove(i) run without shifting entries still to be visited,
		// keeping indices matched to rowDataList.
		for(int i = size-1 ; i >= 0 ;i--){
			supplierMasterCustom2List.get(i).setToElsAccount(SysUtil.getLoginUser().getElsAccount());
			String elsAccount = supplierMasterCustom2List.get(i).getElsAccount();
			// Unknown accounts are removed with an error row, as blank accounts are.
			if(StrUtil.isEmpty(elsAccount) || null == accountMap.get(elsAccount)){
				errorAdd(excelImportDTO, "供应商账号不存在", rowDataList.get(i));
				supplierMasterCustom2List.remove(i);
			}
		}

		// The query uses the account list built before unknown accounts were removed, so it may
		// include accounts whose entities were dropped.
		List<SupplierMasterData> supplierMasterDataList = supplierMasterDataService.selectSupplerList(SysUtil.getPurchaseAccount(), elsAccountList);

		// 将查询到的供应商主数据编码和ID对应起来，后续需要用到
		if(CollUtil.isNotEmpty(supplierMasterDataList)){
			// Master data is keyed by its toElsAccount and matched against each entity's
			// elsAccount; when two records share an account, the first one wins.
			Map<String, SupplierMasterData> supplierMasterDataMap = supplierMasterDataList.stream().collect(Collectors.toMap(SupplierMasterData::getToElsAccount, s -> s, (o1, n) -> o1));
			supplierMasterCustom2List.forEach(custom2 -> {
				if(supplierMasterDataMap.containsKey(custom2.getElsAccount())){
					custom2.setHeadId(supplierMasterDataMap.get(custom2.getElsAccount()).getId());
				}
			});
		}
		// Reads every stored SupplierMasterCustom2 row and keys it as supplierCode_company, so
		// supplier S1 with company C1 gives key S1_C1; a null part shows up as the text null in
		// the key, and when keys clash the later id wins.
		Map<String,String> dbCustom2Map = supplierMasterCustom2Service.list().stream().collect(Collectors.toMap(c2 -> c2.getSupplierCode() + "_" + c2.getCompany(), BaseEntity::getId, (o1, n) -> n));
		supplierMasterCustom2List.forEach(c2 -> {
			String key = c2.getSupplierCode() + "_" + c2.getCompany();
			if(CollUtil.isNotEmpty(dbCustom2Map) && dbCustom2Map.containsKey(key)){
				// Copying the stored id makes the following saveOrUpdateBatch update the matching
				// record instead of inserting a new one.
				c2.setId(dbCustom2Map.get(key));
			}
		});
		supplierMasterCustom2Service.saveOrUpdateBatch(supplierMasterCustom2List);
		// 添加错误行
		errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
		
		// The lock runs for 30 minutes (1,800,000 ms). It is tried only after saving and error
		// handling have already run, so a failed attempt throws after that work is done.
		if(!redisUtil.tryGetDistributedLock(LOCK_KEY,REQUEST_ID,LOCK_EXPIRE_TIME)){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_RdXJSLDVHiKYdSAPVRSKHcuN_30e16225","供应商交货维护信息正在推送SAP，请稍后再进行导入"));
		}		
		// The pushed list holds the saved entities with their ids and headIds as set above.
		supplierMasterCustom2Service.asyncBatchPushCustom2ToSap(supplierMasterCustom2List);

		// Returns the whole input list, rejected rows included.
		return dataList;
	}
}
