/*
 * Imports purchase forecast detail rows from spreadsheet data in two passes. The first pass drops
 * rows with a blank material number, recording an error for each, and collects material numbers
 * and supplier accounts. Materials and suppliers are then fetched in batches and indexed into
 * maps. The second pass turns each remaining row into a PurchaseForecastDetail, fills material and
 * supplier fields, saves it, and submits it when a supplier is given. Errors gathered with
 * errorAdd are finally passed to errorHandle together with the total row count.
 */
package com.selbelor.modules.forecast.excel;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.demand.rpc.PurchaseMaterialHeadLocalRpcService;
import com.selbelor.modules.forecast.entity.PurchaseForecastDetail;
import com.selbelor.modules.forecast.service.PurchaseForecastDetailService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.rpc.service.CoreInvokeSupplierRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ForecastExcelImportServiceImpl extends ErrorExcelHandlerService implements ExcelImportRpcService {

	/**
	 * Saves each valid detail and submits those that name a supplier.
	 */
	@Autowired
	private PurchaseForecastDetailService purchaseForecastDetailService;

	/**
	 * Batch lookup of material master data by material number.
	 */
	@Resource
	private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadLocalRpcService;

	/**
	 * Batch lookup of supplier data for the current tenant.
	 */
	@Resource
	private CoreInvokeSupplierRpcService coreInvokeSupplierRpcService;

	@Override
	public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
		List<Map<String, Object>> dataList = excelImportDTO.getDataList();
		// The count is taken before any rows are removed: 10 incoming rows with 2 blank materials
		// and a zero total still give 10.
		int totalCount = (0 == excelImportDTO.getTotalCount()) ? dataList.size() : excelImportDTO.getTotalCount();

		List<String> materialNumberList = new ArrayList<>();
		List<String> toElsAccountList = new ArrayList<>();
		// Called before any errorAdd in this method.
		getErrorTitle();
		// An explicit iterator allows rows to be removed during the loop; removing inside a
		// for-each would throw ConcurrentModificationException.
		for (Iterator<Map<String, Object>> iterator = dataList.iterator(); iterator.hasNext(); ){
			Map<String, Object> map = iterator.next();
			String materialNumber = (String) map.get("materialNumber");
			if (CharSequenceUtil.isBlank(materialNumber)) {
				String msg = I18nUtil.translate("i18n_alert_SLAoxOLV_f1cdd68b","物料编码不能为空");
				errorAdd(excelImportDTO, msg, map);
				// Removed rows are skipped by the second pass and are left out of the returned
				// list.
				iterator.remove();
				continue;
			}
			materialNumberList.add(materialNumber);
			String toElsAccount = (String) map.get("toElsAccount");
			toElsAccountList.add(toElsAccount);
		}

		List<PurchaseMaterialHeadDTO> materialList = new ArrayList<>();
		// With no material numbers the remote call is skipped, the list stays empty, and every
		// later material lookup misses.
		if (CollectionUtil.isNotEmpty(materialNumberList)) {
			materialList = purchaseMaterialHeadLocalRpcService.listByMaterialNumbers(materialNumberList);
		}
		// When material numbers repeat, the later entry wins.
		Map<String, PurchaseMaterialHeadDTO> materialMap = materialList.stream().collect(Collectors.toMap(PurchaseMaterialHeadDTO::getMaterialNumber, Function.identity(), (k1, k2) -> k2));

		Map<String, SupplierMasterDataDTO> supplierMap = new HashMap<>();
		if (CollectionUtil.isNotEmpty(toElsAccountList)) {
			List<SupplierMasterDataDTO> supplierList = coreInvokeSupplierRpcService.selectSupplerList(TenantContext.getTenant(), toElsAccountList);
			// Suppliers are keyed by toElsAccount; a repeated account keeps the later entry.
			supplierMap = supplierList.stream().collect(Collectors.toMap(SupplierMasterDataDTO::getToElsAccount, Function.identity(), (k1, k2) -> k2));
		}

		for (Map<String, Object> map : dataList){
			// Round-tripping through JSON maps each column key onto the detail property of the
			// same name.
			PurchaseForecastDetail detail = JSON.parseObject(JSON.toJSONString(map), PurchaseForecastDetail.class);
			String materialNumber = detail.getMaterialNumber();
			PurchaseMaterialHeadDTO materialHead = materialMap.get(materialNumber);
			// Unknown materials record an error and skip the row, but the row stays in the
			// returned dataList.
			if (null == materialHead) {
				String msg = I18nUtil.translate("i18n_alert_SLAoWWWWWxMK_af53d65a","物料编码：${0}不存在", materialNumber);
				errorAdd(excelImportDTO,msg,map);
				continue;
			}
			detail.setMaterialName(materialHead.getMaterialName());
			detail.setMaterialDesc(materialHead.getMaterialDesc());
			detail.setMaterialGroup(materialHead.getMaterialGroup());
			detail.setMaterialGroupName(materialHead.getMaterialGroupName());
			detail.setMaterialCateCode(materialHead.getCateCode());
			detail.setMaterialCateName(materialHead.getCateName());

			String toElsAccount = detail.getToElsAccount();
			// The supplier is optional; a blank account skips the supplier check and supplier
			// fields.
			if (StrUtil.isNotBlank(toElsAccount)) {
				SupplierMasterDataDTO supplier = supplierMap.get(toElsAccount);
				if (null == supplier) {
					String msg = I18nUtil.translate("i18n_alert_RdXWWWWWxMK_4e14fa6c", "供应商：${0}不存在", toElsAccount);
					errorAdd(excelImportDTO, msg, map);
					continue;
				}
				detail.setSupplierName(supplier.getSupplierName());
				detail.setSupplierCode(supplier.getSupplierCode());
			}

			purchaseForecastDetailService.add(detail);
			// Every valid row is added, but only rows with a supplier account are also submitted.
			if (StrUtil.isNotBlank(toElsAccount)) {
				purchaseForecastDetailService.submit(detail);
			}
		}
		errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
		return dataList;
	}

}
