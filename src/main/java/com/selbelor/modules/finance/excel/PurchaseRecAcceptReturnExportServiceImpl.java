/*
 * Exports the return-inspection lines that belong to one main record, chosen by the first value of
 * the "selections" request parameter. The data method and the count method each run the same
 * selectByMainId lookup. Both throw a translated "data does not exist" error when that value is
 * absent. buildTemplateHeadVO defines a fixed list of translated column headers.
 * builderExcelEntityList builds the export columns from the entity class and inlines the rows as
 * JSON only when no task id is given. getBusinessType and getBeanName both return empty strings.
 */
package com.selbelor.modules.finance.excel;

import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.ExcelExportClassColumnDTO;
import com.selbelor.common.excel.ExcelExportDTO;
import com.selbelor.common.excel.poi.excel.entity.vo.ExcelTemplateHeadVO;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.reconciliation.entity.PurchaseRecAcceptReturn;
import com.selbelor.modules.reconciliation.service.PurchaseRecAcceptReturnService;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 验退服务实现类
 */
@Service("purchaseRecAcceptReturnExportServiceImpl")
public class PurchaseRecAcceptReturnExportServiceImpl extends BaseExportService<PurchaseRecAcceptReturn, PurchaseRecAcceptReturn, PurchaseRecAcceptReturn> {
	/**
	 * Holds the line items keyed by main record id; both the data query and the count query read
	 * from it.
	 */
	@Autowired
	private PurchaseRecAcceptReturnService purchaseRecAcceptReturnService;

	/**
	 * The query wrapper and param are not used; rows are chosen only by the main id taken from
	 * paramMap.
	 */
	@Override
	public List<PurchaseRecAcceptReturn> queryExportData(QueryWrapper<PurchaseRecAcceptReturn> queryWrapper, PurchaseRecAcceptReturn param, Map<String, String[]> paramMap) {
		// Both the selections entry and its first element must be non-null; later elements are
		// ignored, so a multi-selection exports only the first id.
		if (paramMap.get("selections") != null && paramMap.get("selections")[0] != null) {
			String id = paramMap.get("selections")[0];
			return purchaseRecAcceptReturnService.selectByMainId(id);
		} else {
			// A missing selection stops the export with an ELSBootException instead of producing
			// an empty result.
			throw new ELSBootException(I18nUtil.translate("i18n_alert_WFxMK_c3d350df", "数据不存在"));
		}
	}

	@Override
	public long queryExportDataCount(QueryWrapper<PurchaseRecAcceptReturn> queryWrapper, PurchaseRecAcceptReturn param, Map<String, String[]> paramMap) {
		if (paramMap.get("selections") != null && paramMap.get("selections")[0] != null) {
			String id = paramMap.get("selections")[0];
			List<PurchaseRecAcceptReturn> purchaseRecAcceptReturns = purchaseRecAcceptReturnService.selectByMainId(id);
			// A null or empty list counts as 0, and a main id with 3 lines gives 3. The list is
			// fetched again here, separately from queryExportData.
			return CollectionUtils.isEmpty(purchaseRecAcceptReturns) ? 0 : purchaseRecAcceptReturns.size();
		} else {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_WFxMK_c3d350df", "数据不存在"));
		}
	}

	/**
	 * Returns an empty string, as getBeanName does; builderExcelEntityList puts the getBeanName
	 * value into the ExcelExportDTO.
	 */
	public String getBusinessType() {
		return "";
	}

	public String getBeanName() {
		return "";
	}

	/**
	 * customParam is not read. Each header pairs an I18nUtil-translated label with the entity
	 * field name for that column.
	 */
	public ExcelTemplateHeadVO buildTemplateHeadVO(Map<String, Object> customParam) {
		TemplateHeadDTO dto = new TemplateHeadDTO();
		List<TemplateConfigHeadDTO> headList = Lists.newArrayList();
		// Entries are appended in the order written here; the second argument is the
		// PurchaseRecAcceptReturn field name the column uses.
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_title_lineItemType", "行项目类型"), "itemType", ""));
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_title_voucherNo", "凭证号"), "voucherNumber", ""));
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_title_voucherWalkNo", "凭证行号"), "voucherItemNumber", ""));
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_title_movementType", "移动类型'"), "mobileType", ""));
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_title_lendingDirection", "借贷方向"), "directionBorrowing", ""));
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_title_voucherQuantity", "凭证数量"), "voucherQuantity", ""));
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_field_orderNumber", "订单号"), "orderNumber", ""));
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_field_orderItemNumber", "订单行号"), "orderItemNumber", ""));
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_title_purchaseMaterialCode", "采购物料编码"), "materialNumber", ""));
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_title_purchaseMaterialDescription", "采购物料描述"), "materialDesc", ""));
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_title_purchaseMaterialSpecification", "采购物料规格"), "materialSpec", ""));
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_title_salesItemCode", "销售物料编码"), "saleMaterialNumber", ""));
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_title_salesItemDescription", "销售物料描述"), "saleMaterialDesc", ""));
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_title_SalesmaterialSpecification", "销售物料规格"), "saleMaterialSpec", ""));
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_title_orderQuantity", "订单数量"), "quantity", ""));
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_field_purchaseUnit", "采购单位"), "unitQuantity", ""));
		
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_field_priceBase", "价格基数"), "priceUnit", ""));
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_title_enterTaxCode", "税码"), "taxCode", ""));
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_title_taxRate", "税率"), "taxRate", ""));
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_title_unitPriceExcludingTax", "不含税单价"), "noTaxUnitPrice", ""));
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_title_unitPriceIncludTax", "含税单价"), "price", ""));
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_title_amountExcludingTax", "不含税金额"), "totalNonTaxAmount", ""));
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_title_amountIncludTax", "含税金额"), "totalAmount", ""));
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_title_referenceDocumentYear", "参考凭证年份"), "refVoucherYear", ""));
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_title_referenceDocumentNo", "参考凭证号"), "refVoucherNumber", ""));
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_title_referenceWalkDocumentNo", "参考凭证行号"), "refVoucherItemNumber", ""));
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_title_deliveryOrderNo", "送货单号"), "deliveryNumber", ""));
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_title_deliveryOrderLineNo", "送货单行号"), "deliveryItemNumber", ""));
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_title_fiscalYear", "会计年度"), "accountingYear", ""));
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_title_postingDate", "过账日期"), "postingTime", ""));
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_field_paymentWay", "付款方式"), "payWay", ""));
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_field_voucherDate", "凭证日期"), "voucherTime", ""));
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_title_InventoryLocation", "库存地点"), "storageLocation", ""));
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_title_purchasersFactory", "采购方工厂"), "purchaseFactory", ""));
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_title_currency", "币别"), "currency", ""));
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_title_purchaserRemarks", "采购方备注"), "purchaseRemark", ""));
		headList.add(buildTemplateConfigHeadDTO(I18nUtil.translate("i18n_title_saleRemarks", "销售方备注"), "saleRemark", ""));
		
		// Only headers are defined; the group list is set to an empty list rather than left null.
		dto.setTemplateConfigHeadList(headList);
		dto.setTemplateGroupList(new ArrayList<>());
		// Hutool's Convert turns the assembled DTO into the ExcelTemplateHeadVO type this method
		// returns.
		return Convert.convert(ExcelTemplateHeadVO.class, dto);
	}

	public ExcelExportDTO builderExcelEntityList(List<PurchaseRecAcceptReturn> queryDataList, Class<PurchaseRecAcceptReturn> clazz, String taskId, Long dataCount) {
		// Columns are derived from PurchaseRecAcceptReturn.class itself, with both remaining
		// arguments null, not from the header list of buildTemplateHeadVO; the clazz parameter is
		// not used.
		List<ExcelExportClassColumnDTO> columnList = buildExcelExportData(PurchaseRecAcceptReturn.class, null, null);
		// With a non-empty task id the rows are not serialized, and only the task id and count go
		// into the DTO. With a null or empty task id the whole row list is inlined as a fastjson
		// string. The bean name passed is the empty string from getBeanName.
		return new ExcelExportDTO(columnList, CharSequenceUtil.isNotEmpty(taskId) ? null : JSON.toJSONString(queryDataList), taskId, dataCount, getBeanName());
	}

	/**
	 * The third argument, named tips, is stored as the field type; every call in this class passes
	 * an empty string.
	 */
	private TemplateConfigHeadDTO buildTemplateConfigHeadDTO(String fieldLabel, String fieldName, String tips) {
		TemplateConfigHeadDTO dto = new TemplateConfigHeadDTO();
		dto.setFieldLabel(fieldLabel);
		dto.setFieldName(fieldName);
		dto.setFieldType(tips);
		return dto;
	}
}
