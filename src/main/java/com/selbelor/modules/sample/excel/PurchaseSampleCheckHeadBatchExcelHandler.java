/*
 * Turns imported sample-check spreadsheet rows into check heads with their items and saves them.
 * importExcel converts each row map to a PurchaseSampleCheckExcelVo and groups rows by sample
 * number, item number, supplier name and material number. For each group it builds one head
 * through initializationHead, then that head's items through initializationItem. The head must be
 * built first, because it gets its id and check number there and each item copies both.
 * initializationHead looks up the matching sample item and throws when none is found, which stops
 * the import at that group.
 */
package com.selbelor.modules.sample.excel;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.sample.entity.PurchaseSampleCheckHead;
import com.selbelor.modules.sample.entity.PurchaseSampleCheckItem;
import com.selbelor.modules.sample.entity.PurchaseSampleItem;
import com.selbelor.modules.sample.enumerate.PurchaseSampleCheckHeadEnum;
import com.selbelor.modules.sample.excel.vo.PurchaseSampleCheckExcelVo;
import com.selbelor.modules.sample.service.PurchaseSampleCheckHeadService;
import com.selbelor.modules.sample.service.PurchaseSampleCheckItemService;
import com.selbelor.modules.sample.service.PurchaseSampleItemService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.ObjectUtils;

/**
 * <p>
 * 样品检测单  导入文件处理类
 * </p>
 */
@Service("purchaseSampleCheckHeadBatchExcelHandler")
public class PurchaseSampleCheckHeadBatchExcelHandler extends ErrorExcelHandlerService implements ExcelImportRpcService {

	private static final Logger log = LoggerFactory.getLogger(PurchaseSampleCheckHeadBatchExcelHandler.class);
	@Autowired
	private PurchaseSampleCheckHeadService purchaseSampleCheckHeadService;
	@Autowired
	private PurchaseSampleCheckItemService purchaseSampleCheckItemService;
	@Autowired
	private PurchaseSampleItemService purchaseSampleItemService;
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;

	/**
	 * 批量导入样品检测单,按申请单号、行号、供应商、物料分组生成检测单
	 */
	@SrmTransaction(rollbackFor = Exception.class)
	public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
		List<Map<String, Object>> dataList = excelImportDTO.getDataList();
		// A zero total from the request falls back to the number of rows received, so 5 rows with
		// a total of 0 report 5.
		int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
		List<TemplateHeadDTO> templateList = invokeBaseRpcService.getDefaultTemplateByType("sampleCheck");
		// Only the first default template is used later, and an empty list aborts the import
		// before any row is read.
		Assert.notEmpty(templateList, I18nUtil.translate("","样品检测单没有默认的业务模板,暂时不能导入创建样品检测单!"));
		List<PurchaseSampleCheckExcelVo> sampleCheckExcelList = new ArrayList<>();
		for (Map<String, Object> data : dataList) {
			// The row map is serialized to JSON and read back so that keys matching the VO's
			// properties fill it.
			PurchaseSampleCheckExcelVo sampleCheckExcelVo = JSON.parseObject(JSON.toJSONString(data), PurchaseSampleCheckExcelVo.class);
			sampleCheckExcelList.add(sampleCheckExcelVo);
		}
		// Rows are grouped by a key that joins the four fields with underscores, so "S1", "1",
		// "A", "M1" give "S1_1_A_M1". Rows sharing all four values become one head with several
		// items, and a null field shows up in the key as "null".
		Map<String, List<PurchaseSampleCheckExcelVo>> groupMap = sampleCheckExcelList.stream().collect(Collectors.groupingBy(u -> u.getSampleNumber() +
				"_" + u.getItemNumber() +
				"_" + u.getSupplierName() +
				"_" + u.getMaterialNumber()));
		for (String key : groupMap.keySet()) {
			List<PurchaseSampleCheckExcelVo> purchaseSampleCheckExcelVos = groupMap.get(key);
			// Every head gets the same template, the first one in templateList.
			PurchaseSampleCheckHead checkHead = initializationHead(purchaseSampleCheckExcelVos,templateList.get(0));
			List<PurchaseSampleCheckItem> items = initializationItem(checkHead, purchaseSampleCheckExcelVos);
			BigDecimal approveQuantity = BigDecimal.ZERO;
			// The head's approve quantity is the sum of its items' check quantities, skipping
			// nulls. Items with 3, null and 5 give 8, and a group with no quantities gives 0.
			approveQuantity = items.parallelStream().filter(p -> p.getCheckQuantity() != null).map(PurchaseSampleCheckItem::getCheckQuantity)
					.reduce(BigDecimal.ZERO, BigDecimal::add);
			checkHead.setApproveQuantity(approveQuantity);
			// The head is saved before its items, which are batch-saved in chunks of 100 and point
			// to it through the head id set in initializationHead.
			purchaseSampleCheckHeadService.save(checkHead);
			purchaseSampleCheckItemService.saveBatch(items, 100);
		}
        // Runs only after every group has been saved, with the current tenant and the total worked
        // out at the start.
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
		return dataList;
	}

	/**
	 * Builds one item per row of the group in row order, copying only check quantity and check
	 * project from the row. Item numbers restart at "1" for each head, so a three-row group gives
	 * "1", "2", "3".
	 */
	private List<PurchaseSampleCheckItem> initializationItem(PurchaseSampleCheckHead checkHead, List<PurchaseSampleCheckExcelVo> purchaseSampleCheckExcelVos) {
		List<PurchaseSampleCheckItem> checkItems = new ArrayList<>();
		int i = 1;
		for (PurchaseSampleCheckExcelVo vo:purchaseSampleCheckExcelVos)
		{
			PurchaseSampleCheckItem item = new PurchaseSampleCheckItem();
			item.setCreateTime(new Date());
			item.setCreateById(SysUtil.getLoginUser().getId());
			item.setCreateBy(SysUtil.getLoginUser().getSubAccount());
			item.setUpdateTime(new Date());
			item.setUpdateBy(SysUtil.getLoginUser().getSubAccount());
			item.setItemNumber(String.valueOf(i++));
			item.setHeadId(checkHead.getId());
			item.setCheckNumber(checkHead.getCheckNumber());
			item.setCheckQuantity(vo.getCheckQuantity());
			item.setCheckProject(vo.getCheckProject());
			checkItems.add(item);
		}
		return checkItems;
	}

	private PurchaseSampleCheckHead initializationHead(List<PurchaseSampleCheckExcelVo> purchaseSampleCheckExcelVos, TemplateHeadDTO templateHeadDTO) {
		PurchaseSampleCheckHead checkHead = new PurchaseSampleCheckHead();
		// The check number comes from the code generator before any other field is set, and it is
		// copied into every item.
		checkHead.setCheckNumber(invokeBaseRpcService.getNextCode("srmSampleCheckNumber", checkHead));
		checkHead.setCreateTime(new Date());
		checkHead.setCreateById(SysUtil.getLoginUser().getId());
		checkHead.setCreateBy(SysUtil.getLoginUser().getSubAccount());
		checkHead.setUpdateTime(new Date());
		checkHead.setUpdateBy(SysUtil.getLoginUser().getSubAccount());
		checkHead.setElsAccount(TenantContext.getTenant());
		// The four key fields are taken from the first row, and every row in the group shares them
		// because of the grouping key.
		checkHead.setSampleNumber(purchaseSampleCheckExcelVos.get(0).getSampleNumber());
		checkHead.setItemNumber(purchaseSampleCheckExcelVos.get(0).getItemNumber());
		checkHead.setSupplierName(purchaseSampleCheckExcelVos.get(0).getSupplierName());
		checkHead.setMaterialNumber(purchaseSampleCheckExcelVos.get(0).getMaterialNumber());
		LambdaQueryWrapper<PurchaseSampleItem> lambdaQueryWrapper = new LambdaQueryWrapper<>();
		lambdaQueryWrapper.eq(PurchaseSampleItem::getSampleNumber, checkHead.getSampleNumber())
				.eq(PurchaseSampleItem::getItemNumber,checkHead.getItemNumber())
				.eq(PurchaseSampleItem::getSupplierName, checkHead.getSupplierName())
				.eq(PurchaseSampleItem::getMaterialNumber,checkHead.getMaterialNumber());
		PurchaseSampleItem sampleItem = purchaseSampleItemService.getOne(lambdaQueryWrapper);
		// A missing sample item throws with the supplier, sample number, line and material in the
		// message, so the import stops at this group.
		if (ObjectUtils.isEmpty(sampleItem)){
			throw new ELSBootException("供应商:"+checkHead.getSupplierName() + ",申请单号:"+ checkHead.getSampleNumber()+",行号:"
					+checkHead.getItemNumber()+",物料:"
					+checkHead.getMaterialNumber()+",未查询到有效数据");
		}
		checkHead.setSampleHeadId(sampleItem.getHeadId());
		checkHead.setSampleItemId(sampleItem.getId());
		checkHead.setToElsAccount(sampleItem.getToElsAccount());
		checkHead.setSupplierCode(sampleItem.getSupplierCode());

		checkHead.setMaterialDesc(sampleItem.getMaterialDesc());
		checkHead.setMaterialName(sampleItem.getMaterialName());
		checkHead.setMaterialSpec(sampleItem.getMaterialSpec());
		// The id is assigned here rather than at save time so that initializationItem can copy it
		// into each item's head id.
		checkHead.setId(IdWorker.getIdStr());
		checkHead.setTemplateName(templateHeadDTO.getTemplateName());
		checkHead.setTemplateAccount(templateHeadDTO.getElsAccount());
		checkHead.setTemplateNumber(templateHeadDTO.getTemplateNumber());
		checkHead.setTemplateVersion(templateHeadDTO.getTemplateVersion());
		checkHead.setCheckStatus(PurchaseSampleCheckHeadEnum.NEW.getValue());
		// Start and end dates come only from the group's first row, and later rows' dates are
		// ignored.
		checkHead.setCheckStartDate(purchaseSampleCheckExcelVos.get(0).getCheckStartDate());
		checkHead.setCheckEndDate(purchaseSampleCheckExcelVos.get(0).getCheckEndDate());
		return checkHead;
	}

}
