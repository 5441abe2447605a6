/*
 * Imports SaleMaterialPool rows from Excel data for the current tenant, checking each row and
 * saving all valid rows in one batch at the end. Supplier master data is fetched once before the
 * loop and keyed by account. Each row is then checked for an existing record with the same name,
 * spec, origin and unit, for a matching supplier, and for its price fields; a failing row is
 * recorded through errorAdd and skipped. Rows that pass get supplier fields, a new id, fixed
 * account and template values, an unpublished status and a computed gross margin.
 */
package com.selbelor.modules.materialPool.excel;

import cn.hutool.core.collection.CollectionUtil;
import org.springframework.context.annotation.Lazy;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.materialExtend.enumerate.DBElsaccout;
import com.selbelor.modules.materialPool.entity.SaleMaterialPool;
import com.selbelor.modules.materialPool.service.SaleMaterialPoolService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("saleMaterialPoolImportImpl")
public class SaleMaterialPoolImportImpl extends ErrorExcelHandlerService implements ExcelImportRpcService {

    @Autowired
    private SaleMaterialPoolService saleMaterialPoolService;
    @Autowired
    @Lazy
    private SupplierMasterDataRpcService supplierMasterDataRpcService;
    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
		List<Map<String, Object>> dataList = excelImportDTO.getDataList();
		// A total count of 0 falls back to the size of the data list; for example, a count of 0
		// with 25 rows gives 25.
		int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
		String elsAccount = TenantContext.getTenant();
		List<SaleMaterialPool> newList = new ArrayList<>();
		List<String> elsToElsAccountList = Lists.newArrayList();
		// The lookup key joins the DB_ELSACCOUT value and the tenant account with an underscore.
		elsToElsAccountList.add(DBElsaccout.DB_ELSACCOUT.getValue()+"_"+elsAccount);
		List<SupplierMasterDataDTO> supplierMasterDataDTOList = supplierMasterDataRpcService.listByElsAndToElsAccount(elsToElsAccountList);
		// The merge function keeps the first entry when two records share an account, where toMap
		// would otherwise throw.
		Map<String, SupplierMasterDataDTO> supplierMap = supplierMasterDataDTOList.stream().collect(Collectors.toMap(SupplierMasterDataDTO::getElsAccount, Function.identity(), (v1, v2) -> v1));
		for (Map<String, Object> data : dataList) {
			// The row map is converted to JSON and back so that column keys land on entity fields
			// of the same name.
			SaleMaterialPool saleMaterialPool = JSON.parseObject(JSON.toJSONString(data), SaleMaterialPool.class);
			// This check only sees rows already in the database. Rows from this file are saved
			// together after the loop, so two identical rows in one upload both pass.
			List<SaleMaterialPool> list = saleMaterialPoolService.list(new QueryWrapper<SaleMaterialPool>().eq("els_account", elsAccount).eq("common_name", saleMaterialPool.getCommonName()).eq("material_spec", saleMaterialPool.getMaterialSpec()).eq("place_origin", saleMaterialPool.getPlaceOrigin()).eq("basic_unit_measurement", saleMaterialPool.getBasicUnitMeasurement()));
			if(CollectionUtil.isNotEmpty(list)){
				String msg = I18nUtil.translate("","存在相同的新品推荐");
				errorAdd(excelImportDTO, msg, data);
				continue;
			}
			// The supplier is looked up by the DB_ELSACCOUT value alone, so the result is the same
			// for every row.
			SupplierMasterDataDTO masterData = supplierMap.get(DBElsaccout.DB_ELSACCOUT.getValue());
			if(null == masterData){
				String msg = I18nUtil.translate("i18n_alert_nRWWWeyWWWWWWxMKWVnIWFW_2ee17913","采购ELS账号："+DBElsaccout.DB_ELSACCOUT.getValue()+" 不存在，请核对数据！",new String[]{DBElsaccout.DB_ELSACCOUT.getValue()});
				errorAdd(excelImportDTO, msg, data);
				continue;
			}
			saleMaterialPool.setSupplierCode(masterData.getSupplierCode());
			saleMaterialPool.setSupplierName(masterData.getSupplierName());
			// Ids are generated here for each row, so saveBatch inserts new records.
			saleMaterialPool.setId(IdWorker.getIdStr());
			saleMaterialPool.setDeleted(CommonConstant.DEL_FLAG_0);
			saleMaterialPool.setElsAccount(elsAccount);
			saleMaterialPool.setBusAccount(DBElsaccout.DB_ELSACCOUT.getValue());
			saleMaterialPool.setToElsAccount(DBElsaccout.DB_ELSACCOUT.getValue());
			saleMaterialPool.setTemplateAccount(DBElsaccout.DB_ELSACCOUT.getValue());
			saleMaterialPool.setTemplateNumber("TC2023030202");
			saleMaterialPool.setTemplateVersion(1);
			//0-未发布1-已发布
			saleMaterialPool.setIsPublish("0");
			// The audit status is set to the string "0" directly, not through AuditStatusEnum as
			// the controller's add does.
			saleMaterialPool.setAuditStatus("0");
			// This check keeps null operands and a zero divisor out of the division below. A
			// rejected row is dropped even though its other fields were already set.
			if(null == saleMaterialPool.getActualStoragePrice() || null == saleMaterialPool.getRebateAmount() || null == saleMaterialPool.getMemberPrice() || saleMaterialPool.getMemberPrice().signum() == 0){
				String msg = I18nUtil.translate("","入库价、返利金额或会员价为空，或会员价为0，请核对数据！");
				errorAdd(excelImportDTO, msg, data);
				continue;
			}
			// The division uses scale 4 and rounding mode 2, which is BigDecimal.ROUND_CEILING, so
			// the ratio rounds upward: storage 75, rebate 0 and member 90 give 0.8333… and then
			// 0.8334.
			BigDecimal subtract = saleMaterialPool.getActualStoragePrice().subtract(saleMaterialPool.getRebateAmount()).divide(saleMaterialPool.getMemberPrice(), 4, 2);
			// The gross margin is 1 minus that ratio, stored as a string: storage 80, rebate 5 and
			// member 100 give (80-5)/100 = 0.7500 and a margin of "0.2500".
			String grossMargin = new BigDecimal("1").subtract(subtract).toString();
			saleMaterialPool.setGrossMargin(grossMargin);
			newList.add(saleMaterialPool);
		}
		if(!newList.isEmpty()){
			// Valid rows are inserted in batches of up to 2000, and only when at least one row
			// passed.
			saleMaterialPoolService.saveBatch(newList,2000);
		}
		// This runs whether or not anything was saved, so errors from skipped rows are always
		// reported along with the total count.
		errorHandle(true, excelImportDTO, elsAccount, totalCount);
        // The original input rows are returned, not the saved entities.
        return dataList;
    }
}
