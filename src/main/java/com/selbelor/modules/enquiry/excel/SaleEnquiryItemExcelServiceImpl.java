/*
 * Imports sale-enquiry item rows from a spreadsheet, exports the stored items, and resolves which
 * layout template applies. getTemplate takes the template coordinates from the request, or from
 * the stored head when a head id is given, and fetches the config over RPC. importExcel keeps an
 * untouched copy of every row for error reporting and strips an optional trailing row that carries
 * ladder and cost sheets. It then blanks columns that are not sale-editable, checks the tax code,
 * and fills prices and amounts according to each item's quote way. Failing rows are recorded with
 * errorAdd and removed, and errorHandle runs once after the loop.
 */
package com.selbelor.modules.enquiry.excel;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.excel.poi.excel.entity.vo.ExcelTemplateGroupVO;
import com.selbelor.common.excel.poi.excel.entity.vo.ExcelTemplateHeadVO;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.util.FormulaUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelItemByConfigRpcService;
import com.selbelor.modules.enquiry.entity.SaleEnquiryHead;
import com.selbelor.modules.enquiry.entity.SaleEnquiryItem;
import com.selbelor.modules.enquiry.enumerate.EnquiryQuoteWayEnum;
import com.selbelor.modules.enquiry.service.SaleEnquiryHeadService;
import com.selbelor.modules.enquiry.service.SaleEnquiryItemService;
import com.selbelor.modules.inquiry.enumerate.QuoteTypeEnum;
import com.selbelor.modules.system.dto.ExcelByConfigDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * errorAdd, errorHandle and checkDisableConfigItemData are inherited from
 * ErrorExcelHandlerService, so error collection follows that superclass's rules.
 */
@Service("saleEnquiryItemExcelServiceImpl")
public class SaleEnquiryItemExcelServiceImpl extends ErrorExcelHandlerService implements ExcelItemByConfigRpcService {

	private static final Logger log = LoggerFactory.getLogger(SaleEnquiryItemExcelServiceImpl.class);

	@Autowired
	private  SaleEnquiryHeadService saleEnquiryHeadService;
	@Autowired
	private  SaleEnquiryItemService saleEnquiryItemService;
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;

	/**
	 * Holds the last head id getTemplate accepted; the bean has default singleton scope, so this
	 * field is shared by every caller.
	 */
	private String headId;

	@Override
	public TemplateHeadDTO getTemplate(ExcelByConfigDTO excelByConfigDTO) {
		String templateAccount = excelByConfigDTO.getTemplateAccount();
		String templateVersion = excelByConfigDTO.getTemplateVersion();
		String templateNumber = excelByConfigDTO.getTemplateNumber();
		// A blank id or the literal text "undefined" both mean there is no stored head, so the
		// request's own template coordinates are used unchanged.
		if (StrUtil.isNotBlank(excelByConfigDTO.getHeadId())&&!"undefined".equals(excelByConfigDTO.getHeadId())) {
			this.headId=excelByConfigDTO.getHeadId();
			SaleEnquiryHead dbHead = saleEnquiryHeadService.getById(excelByConfigDTO.getHeadId());
			// The head's template account wins; when it is blank, the head's elsAccount is used
			// instead.
			templateAccount = StringUtils.isNotBlank(dbHead.getTemplateAccount()) ? dbHead.getTemplateAccount() : dbHead.getElsAccount();
			templateVersion = String.valueOf(dbHead.getTemplateVersion());
			templateNumber = String.valueOf(dbHead.getTemplateNumber());
		}
		// Returns the config for whichever account, number and version survived the branch above.
		return invokeBaseRpcService.getTemplateConfig(templateAccount, templateNumber, templateVersion);
	}

	@Override
	public List<Object> getExportData(ExcelByConfigDTO excelByConfigDTO) {
		List<SaleEnquiryItem> itemList = saleEnquiryItemService.selectByMainId(excelByConfigDTO.getHeadId());
		// The copy is needed because a List<SaleEnquiryItem> cannot be returned where List<Object>
		// is declared.
		return new ArrayList<>(itemList);
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
		List<Map<String, Object>> dataList = excelImportDTO.getDataList();
		// A total count of 0 means the caller supplied none, so the row count is used. It is read
		// before the trailing sheet row is removed below, so that row is included.
		int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
		List<Map<String, Object>> oldList = new ArrayList<>();


		for (Map<String, Object> data : dataList) {
			//将数据copy到oldList
			oldList.add(new HashMap<>(data));
			// The copy was taken first, so error reports still show the values as they were
			// imported, even after this blanking.
			if(data.get("quotePrice")!=null&&"0".equals(data.get("quotePrice").toString())) {
				//如果报价是 0  就不需要配置输入 ，只需要拉取itemNumber和其他的价格信息就行
				for (Map.Entry<String, Object> entry : data.entrySet()) {
					String key =entry.getKey();
					if (!"itemNumber".equals(key) && !"quotePrice".equals(key)) {
						// put on a key that is already present is not a structural change, so it
						// is allowed while iterating entrySet.
						data.put(entry.getKey(), null);
					}
				}
			}
		}
		List<Map<String, Object>> quotePriceList = null;
		Map<String, List<Map<String, Object>>> costPriceMap = null;
		//询价关联时的阶梯单价集合
		if (dataList.get(dataList.size() - 1).get("otherSheetList") != null) {
			quotePriceList = (List<Map<String, Object>>) dataList.get(dataList.size() - 1).get("otherSheetList");
			dataList.remove(dataList.size() - 1);
			// Both lists drop their last element, so they stay index-aligned for the paired
			// iterators below.
			oldList.remove(oldList.size() - 1);
			// The ladder list may end with a carrier row holding costPrice, a map from material
			// number to cost rows; it is removed so only ladder rows remain.
			if (quotePriceList.get(quotePriceList.size() - 1).get("costPrice") != null) {
				costPriceMap = (Map<String, List<Map<String, Object>>>) quotePriceList.get(quotePriceList.size() - 1).get("costPrice");
				quotePriceList.remove(quotePriceList.size() - 1);
			}
		}
		SaleEnquiryHead dbHead = saleEnquiryHeadService.getById(excelImportDTO.getExcelByConfigDTO().getHeadId());
		List<SaleEnquiryItem> dbItemList = saleEnquiryItemService.selectByMainId(excelImportDTO.getExcelByConfigDTO().getHeadId());
		// These derived columns are never taken from the template's editable set; price or
		// netPrice and taxCode are added back explicitly below.
		List<String> excludeColumn = Arrays.asList("price", "netPrice", "taxCode", "taxRate", "taxAmount", "netAmount");
		TemplateHeadDTO template = getTemplate(excelImportDTO.getExcelByConfigDTO());
		// All non-excluded template fields, keyed by field name; when a name repeats, the later
		// entry wins.
		Map<String, TemplateConfigItemDTO> editColumnMap = template.getTemplateConfigItemList()
				.stream().filter(item -> !excludeColumn.contains(item.getFieldName()))
				.collect(Collectors.toMap(TemplateConfigItemDTO::getFieldName, Function.identity(), (v1, v2) -> v2));
		// Only fields with saleEdit "1" keep their imported values; every other column is nulled
		// in the row loop.
		List<String> editColumn = template.getTemplateConfigItemList().stream().filter(item -> "1".equals(item.getSaleEdit()))
				.map(TemplateConfigItemDTO::getFieldName).filter(s -> !excludeColumn.contains(s)).collect(Collectors.toList());
		if ("1".equals(dbHead.getSupplierTaxRate())) {
			editColumn.add("taxCode");
		}
		// Exactly one unit price is editable: netPrice for tax-excluding quotes, price otherwise.
		if(QuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType())){
			editColumn.add("netPrice");
		} else{
			editColumn.add("price");
		}
		// Maps tax code to a rate in percent; the rate is divided by 100 wherever it is used.
		Map<String, BigDecimal> taxMap = invokeBaseRpcService.getAllTax(dbHead.getToElsAccount());
		Iterator<Map<String, Object>> iterator = dataList.iterator();
		// The two iterators advance together, so errorData is always the unmodified copy of the
		// current row.
		Iterator<Map<String, Object>> oldIterator = oldList.iterator();

		while (iterator.hasNext()) {
			Map<String, Object> data = iterator.next();
			Map<String, Object> errorData = oldIterator.next();
			// The check receives the live iterator; when it returns false, the row gets no further
			// processing here.
			boolean flag = checkDisableConfigItemData(excelImportDTO, iterator, editColumnMap, editColumn, errorData);
			if(!flag){
			  continue;
			}
			// Rows whose itemNumber matches no stored item are skipped but stay in the result as
			// imported.
			List<SaleEnquiryItem> list = dbItemList.stream().filter(s -> s.getItemNumber().equals(data.get("itemNumber"))).collect(Collectors.toList());
			if (CollectionUtil.isEmpty(list)) {
				continue;
			}
			SaleEnquiryItem dbItem = list.get(0);
			// A missing required quantity counts as 1, so each amount equals its unit price.
			BigDecimal requireQuantity = dbItem.getRequireQuantity() != null ? dbItem.getRequireQuantity() : BigDecimal.ONE;
			for (Map.Entry<String, Object> entry : data.entrySet()) {
				//不可编辑的字段只需要序号就行了
				if(!editColumn.contains(entry.getKey())&&!"itemNumber".equals(entry.getKey())){
					data.put(entry.getKey(),null);
					continue;
				}
				data.put(entry.getKey(), entry.getValue());
			}
			// Imported unit prices are kept only for the normal quote way; the ladder or cost
			// branch may set them again below.
			if(!EnquiryQuoteWayEnum.NORMAL.getValue().equals(dbItem.getQuotePriceWay())){
				data.put("price",null);
				data.put("netPrice",null);
			}
			// The tax code comes from the sheet only when the head lets the supplier choose it;
			// otherwise the stored item's code is used.
			String taxCode = "1".equals(dbHead.getSupplierTaxRate()) ? (String) data.get("taxCode") : dbItem.getTaxCode();
			if ("1".equals(dbHead.getSupplierTaxRate()) && StringUtils.isBlank(taxCode)) {
				String msg=I18nUtil.translate("i18n_alert_foxOLV_79b3243","税码不能为空");
				errorAdd(excelImportDTO,msg,errorData);
				iterator.remove();
				continue;
			}
			if (!taxMap.containsKey(taxCode)) {
				String msg=I18nUtil.translate("i18n_alert_foWWWWWWWxMK_e919daf8","税码：[${0}]不存在", new String[]{taxCode});
				errorAdd(excelImportDTO,msg,errorData);
				iterator.remove();
				continue;
			}
			BigDecimal taxRate = taxMap.get(taxCode);
			// The rate is written back before pricing, so both branches below and the caller see
			// it.
			data.put("taxRate", taxRate);
			if (EnquiryQuoteWayEnum.LADDER.getValue().equals(dbItem.getQuotePriceWay()) && (quotePriceList != null)) {
				List<Map<String, Object>> newQuotePriceList = quotePriceList.stream()
						.filter(info -> dbItem.getItemNumber().equals(info.get("itemNumber"))).collect(Collectors.toList());
				boolean ltLadderQuantity = true;
				//需求数量小于所有阶梯数量时取第一个阶梯的价格
				BigDecimal price = null;
				BigDecimal netPrice = null;
				for (Map<String, Object> ladder : newQuotePriceList) {
					// ladderQuantity must arrive as a numeric String; the cast and the parse both
					// depend on that.
					BigDecimal ladderQuantity = new BigDecimal((String) ladder.get("ladderQuantity"));
					/**
					 * 未税单价不为空时补充含税单价：含税单价 = 未税单价 * (1+税率)
					 */
					if (QuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType()) && ladder.get("netPrice") != null) {
						// For example, a rate of 13 gives 13 / 100 + 1 = 1.13.
						BigDecimal temp = taxRate.divide(new BigDecimal("100")).add(BigDecimal.ONE);
						// For example, netPrice "10" × 1.13 gives 11.300000 as the tax-inclusive
						// price.
						BigDecimal result = new BigDecimal((String) ladder.get("netPrice")).multiply(temp);
						result = result.setScale(6, RoundingMode.HALF_UP);
						ladder.put("price", result);
					} else if (QuoteTypeEnum.TAX_INCLUDING.getValue().equals(dbHead.getQuoteType()) && ladder.get("price") != null) {
						// 未税单价  = 含税单价 / (1+税率)
						BigDecimal temp = taxRate.divide(new BigDecimal("100")).add(BigDecimal.ONE);
						// For example, price "11.3" / 1.13 gives 10.000000; the scale is fixed at
						// 6 to avoid a non-terminating division.
						BigDecimal result = new BigDecimal((String) ladder.get("price")).divide(temp, 6, RoundingMode.HALF_UP);
						result = result.setScale(6, RoundingMode.HALF_UP);
						ladder.put("netPrice", result);
					}


					// Ladders are visited in list order and the last one whose quantity is at most
					// the requirement wins. With ladders 1, 100 and 500 in ascending order and a
					// requirement of 250, the ladder-100 prices are used.
					if (requireQuantity.compareTo(ladderQuantity) >= 0) {
						price = ladder.get("price") instanceof BigDecimal ? (BigDecimal) ladder.get("price") : new BigDecimal((String) ladder.get("price"));
						netPrice = ladder.get("netPrice") instanceof BigDecimal ? (BigDecimal) ladder.get("netPrice") : new BigDecimal((String) ladder.get("netPrice"));
						ltLadderQuantity = false;
					}
				}

				// If no ladder is reached, the first ladder's prices apply.
				if (ltLadderQuantity && !newQuotePriceList.isEmpty()) {
					Object priceObject=newQuotePriceList.get(0).get("price");
					price = (priceObject instanceof BigDecimal) ? (BigDecimal)priceObject : new BigDecimal((String)priceObject);
					Object netPriceObject=newQuotePriceList.get(0).get("netPrice");
					netPrice= (netPriceObject instanceof BigDecimal)? (BigDecimal)netPriceObject :  new BigDecimal((String) netPriceObject);
				}
				data.put("price", price);
				data.put("netPrice", netPrice);
				// The serialised ladders include the price or netPrice computed above.
				data.put("ladderPriceJson", JSONArray.toJSONString(newQuotePriceList));
				// Each amount is unit price × quantity at scale 6; for example, 10 × 250 gives
				// 2500.000000.
				data.put("netAmount", netPrice == null ? null : netPrice.multiply(requireQuantity).setScale(6, RoundingMode.HALF_UP));
				data.put("taxAmount", price == null ? null : price.multiply(requireQuantity).setScale(6, RoundingMode.HALF_UP));
			} else if (EnquiryQuoteWayEnum.COST.getValue().equals(dbItem.getQuotePriceWay()) && (quotePriceList != null)
					&& costPriceMap != null && costPriceMap.get(dbItem.getMaterialNumber()) != null){
				// This branch runs only when the cost sheet has rows for this item's material
				// number.
				List<Map<String, Object>> costList = costPriceMap.get(dbItem.getMaterialNumber());
				log.info("cost-data:{}",costList);
				Map<Object, List<Map<String, Object>>> groupList = costList.stream().collect(Collectors.groupingBy(a -> a.get("groupName")));
				// The stored cost form names the cost template to load, and its data and groups
				// are replaced below.
				JSONObject costJson = JSONObject.parseObject(dbItem.getCostFormJson());
				List<Object> newCostGroupJsonList = new ArrayList<>();
				String templateNumber = costJson.getString("templateNumber");
				String templateAccount = costJson.getString("templateAccount");
				String templateVersion = costJson.getString("templateVersion");
				TemplateHeadDTO templateConfig = invokeBaseRpcService.getTemplateConfig(templateAccount, templateNumber, templateVersion);
				//按组划分
				Map<String, List<TemplateConfigItemDTO>> configItemMap = templateConfig.getTemplateConfigItemList().stream().collect(Collectors.groupingBy(TemplateConfigItemDTO::getGroupCode));
				ExcelTemplateHeadVO excelTemplateHeadVO = invokeBaseRpcService.selectVoById(templateConfig.getId());
				BigDecimal totalPrice = BigDecimal.ZERO;
				BigDecimal totalNetPrice = BigDecimal.ZERO;
				// For example, a rate of 13 gives 1 + 0.13 = 1.13.
				BigDecimal totalTaxRate = BigDecimal.ONE.add(taxRate.divide(new BigDecimal("100")));
				for (ExcelTemplateGroupVO templateGroupDTO : excelTemplateHeadVO.getTemplateGroupList()) {
					BigDecimal groupTotalValue = BigDecimal.ZERO;
					//遍历组
					JSONObject group = new JSONObject();
					group.put("groupType", "item");
					group.put("groupName", templateGroupDTO.getGroupName());
					group.put("groupCode", templateGroupDTO.getGroupCode());
					List<TemplateConfigItemDTO> templateConfigItemDTOS = configItemMap.get(templateGroupDTO.getGroupCode());
					// A template group with no config fields is left out of the groups written
					// back.
					if (CollectionUtil.isEmpty(templateConfigItemDTOS)) {
						continue;
					}

					List<Map<String, Object>> itemListMaps = groupList.get(templateGroupDTO.getGroupCode());
					//过滤出带有公式的字段，统一计算公式的值
					List<TemplateConfigItemDTO> formulaTemplateConfigItemDTOS = templateConfigItemDTOS.stream().filter(templateConfigItemDTO -> StringUtils.isNotBlank(templateConfigItemDTO.getFormula())).collect(Collectors.toList());
					Map<String, String> formulaMap = formulaTemplateConfigItemDTOS.stream().collect(Collectors.toMap(TemplateConfigItemDTO::getFieldName, TemplateConfigItemDTO::getFormula, (o1, o2) -> o1));
					// Only the first field flagged sum "1" contributes to the group total; without
					// one, the group total stays 0.
					TemplateConfigItemDTO sumTemplateConfigItemDTO = templateConfigItemDTOS.stream().filter(templateConfigItemDTO -> "1".equals(templateConfigItemDTO.getSum())).findFirst().orElse(null);

					if (CollectionUtil.isNotEmpty(itemListMaps) && sumTemplateConfigItemDTO != null) {
						for (Map<String, Object> itemListMap : itemListMaps) {
							// The sum field is seeded with 0 so formula evaluation and the total
							// below always find it.
							itemListMap.putIfAbsent(sumTemplateConfigItemDTO.getFieldName(), BigDecimal.ZERO);
							for (String fieldName : itemListMap.keySet()) {
								// Formula evaluation is run for every key in the row, using the
								// group's field-to-formula map and the row itself.
								FormulaUtil.compute(fieldName, formulaMap, itemListMap);
							}
							BigDecimal itemTotalValue = itemListMap.get(sumTemplateConfigItemDTO.getFieldName()) == null ? BigDecimal.ZERO : new BigDecimal(itemListMap.get(sumTemplateConfigItemDTO.getFieldName()).toString());
							groupTotalValue = groupTotalValue.add(itemTotalValue);
						}
					}
					BigDecimal groupNetPrice, groupPrice;
					// The group total is read as net or gross depending on the quote type. For a
					// total of 100 at 13%, tax-excluding gives a price of 113.000000, and
					// tax-including gives a netPrice of 88.495575.
					if(QuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType())){
						groupNetPrice = groupTotalValue;
						groupPrice = groupNetPrice.multiply(totalTaxRate).setScale(6, RoundingMode.HALF_UP);
					} else{
						groupPrice = groupTotalValue;
						groupNetPrice = groupPrice.divide(totalTaxRate, 6, RoundingMode.HALF_UP);
					}
					totalPrice = totalPrice.add(groupPrice);
					totalNetPrice = totalNetPrice.add(groupNetPrice);
					group.put("price", groupPrice);
					group.put("netPrice", groupNetPrice);
					group.put("totalValue", groupTotalValue);
					newCostGroupJsonList.add(group);
				}
				// The cost branch stores prices and amounts as Strings, while the ladder branch
				// stores BigDecimal values.
				data.put("price", totalPrice.toString());
				data.put("netPrice", totalNetPrice.toString());
				data.put("taxAmount", requireQuantity.multiply(totalPrice).setScale(6, RoundingMode.HALF_UP).toString());
				data.put("netAmount", requireQuantity.multiply(totalNetPrice).setScale(6, RoundingMode.HALF_UP).toString());
				// The cost rows, now holding their computed formula values, become the form's
				// data.
				String newDataJsonStr = JSONObject.toJSONString(groupList);
				costJson.put("data", JSONObject.parse(newDataJsonStr));
				costJson.put("groups", newCostGroupJsonList);
				data.put("costFormJson", JSONObject.toJSONString(costJson));
			}
		}
		// Errors collected for the whole import are handled once, together with the login user's
		// account and the total row count.
		errorHandle(true,excelImportDTO, SysUtil.getLoginUser().getElsAccount(),totalCount);
		// The returned rows are the ones not removed, with non-editable columns nulled and prices
		// filled in.
		return dataList;
	}
}
