/*
 * Imports Excel rows into SupplierMasterCustom1 records. Each row map becomes an entity through a
 * JSON round trip, and rows with a blank account are reported through errorAdd. The remaining
 * accounts are checked in one batch call to the enterprise service, and entities whose account
 * that call does not return are dropped and reported as well. The survivors are saved in a batch,
 * then errorHandle finishes the import with the tenant and the total row count.
 */
package com.selbelor.modules.supplier.excel;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom1;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.service.SupplierMasterCustom1Service;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service("supplierMasterCustom1ExcelHandler")
public class SupplierMasterCustom1ExcelHandler extends ErrorExcelHandlerService implements ExcelImportRpcService {
	@Autowired
	private SupplierMasterCustom1Service supplierMasterCustom1Service;
	@Autowired
	private SupplierInvokeEnterpriseRpcService elsEnterpriseInfoService;


	@Override
	public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
		List<Map<String, Object>> dataList = excelImportDTO.getDataList();
		// A reported total of 0 falls back to the list size, so 0 with 5 rows gives 5; any
		// non-zero total is used as given.
		int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
		// Throws IllegalArgumentException with the translated message when the list is null or
		// empty, so nothing below runs for an empty import.
		Assert.notEmpty(dataList, I18nUtil.translate("i18n_alert_uNWFxOLV_bb53e337", "导入数据不能为空"));

		// 校验
		List<SupplierMasterCustom1> supplierMasterCustom1List = new ArrayList<>();
		// Holds the source row for each accepted entity at the same index, so index i in the later
		// loop maps back to the row to report.
		List<Map<String, Object>> rowDataList = new ArrayList<>();
		//1先校验数据
		for (Map<String, Object> data : dataList) {
			// The map itself is changed, so the els_account entry is gone from the entity input,
			// from any error row built from this map and from the returned list.
			data.remove("els_account");
			SupplierMasterCustom1 entity = JSON.parseObject(JSON.toJSONString(data), SupplierMasterCustom1.class);
			if (StringUtils.isBlank(entity.getElsAccount())) {
				String msg = I18nUtil.translate("i18n_alert_RRRdXAo_dc815cc1", "缺少供应商编码");
				errorAdd(excelImportDTO, msg, data);
				continue;
			}
			entity.setDeleted(CommonConstant.DEL_FLAG_0);
			supplierMasterCustom1List.add(entity);
			rowDataList.add(data);
		}

		// The partner field is filled from the supplier code on every accepted entity before
		// saving.
		supplierMasterCustom1List.forEach(custom1 -> custom1.setPartner(custom1.getSupplierCode()));
		// Only distinct, non-blank accounts are sent, so the enterprise lookup is a single call
		// however many rows share an account.
		List<String> elsAccountList = supplierMasterCustom1List.stream()
				.filter(x -> StrUtil.isNotBlank(x.getElsAccount()))
				.map(BaseEntity::getElsAccount)
				.distinct()
				.collect(Collectors.toList());
		List<ElsEnterpriseInfoDTO> accountList = elsEnterpriseInfoService.queryByElsAccountList(elsAccountList);
		// The merge function keeps the first DTO when an account comes back twice; without it
		// Collectors.toMap would throw IllegalStateException on the duplicate key.
		Map<String, ElsEnterpriseInfoDTO> accountMap = accountList.stream().collect(Collectors.toMap(BaseDTO::getElsAccount, Function.identity(), (v1,v2) -> v1));
		int size = supplierMasterCustom1List.size();

		// Walking from the end means remove(i) only shifts entries already visited, so with size
		// 3, removing index 2 leaves indices 0 and 1 still matching rowDataList.
		for(int i = size-1 ; i >= 0 ;i--){
			// The logged-in user's account is set on every entity, including ones removed a few
			// lines later.
			supplierMasterCustom1List.get(i).setToElsAccount(SysUtil.getLoginUser().getElsAccount());

			String elsAccount = supplierMasterCustom1List.get(i).getElsAccount();

			// Rows whose account is unknown to the enterprise service are dropped and, like blank
			// accounts, added as error rows.
			if(StrUtil.isEmpty(elsAccount) || null == accountMap.get(elsAccount)){
				errorAdd(excelImportDTO, "供应商账号不存在", rowDataList.get(i));
				 supplierMasterCustom1List.remove(i);
			}
		}
		// Only entities that passed both checks are saved; the list may be empty when every row
		// failed.
		supplierMasterCustom1Service.saveBatch(supplierMasterCustom1List);
		// 添加错误行
		errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);

		// Returns the full input list, rejected rows included, not just the saved entities.
		return dataList;
	}
}
