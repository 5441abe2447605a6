/*
 * Handles an inbound open-API call that creates qualified-supplier records in bulk. invoke reads
 * the tenant's supplierUpToStandard templates and parses the request's headList array. It loads
 * supplier master data for all supplied codes in one query. Each row with a matching master record
 * gets its account, status, template fields, audit fields and a new bill number, then is copied
 * into an entity. Rows without a master record are dropped without error, the rest are saved in
 * one batch, and any call that does not throw returns an empty JSON object.
 */
package com.selbelor.modules.supplier.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.integration.service.OpenApiService;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.entity.SupplierUpToStandard;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.service.SupplierUpToStandardService;
import com.selbelor.modules.supplier.vo.SupplierUpToStandardFromOA;
import com.selbelor.modules.template.entity.TemplateHead;
import com.selbelor.modules.template.service.TemplateHeadService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("supplierUpToStandardCreateFromOA")
public class SupplierUpToStandardCreateFromOA implements OpenApiService {

	private static final Logger log = LoggerFactory.getLogger(SupplierUpToStandardCreateFromOA.class);

	@Autowired
	private SupplierUpToStandardService supplierUpToStandardService;
	@Autowired
	private SupplierMasterDataService supplierMasterDataService;
	@Resource
	private InvokeBaseRpcService baseRpcService;
	@Autowired
	private TemplateHeadService templateHeadService;

	public JSONObject invoke(JSONObject param) {
		log.info("supplierUpToStandardCreateFromOA start==>{}",param.toJSONString());

		// The template lookup runs first, so a tenant without a template fails before any request
		// data is parsed. Only the first template in the list is used below.
		List<TemplateHead> templateHeadList = templateHeadService.getAllByAccountAndType(TenantContext.getTenant(), "supplierUpToStandard");
		if (CollectionUtils.isEmpty(templateHeadList)) {
			throw new ELSBootException(I18nUtil.translate("", "未配置业务模板！请联系管理员"));
		}
		String dataList = String.valueOf(param.get("headList"));
		// headList is turned into text and parsed as an array of SupplierUpToStandardFromOA. In
		// the map built next, Collectors.toMap throws IllegalStateException if two master records
		// share a supplier code.
		List<SupplierUpToStandardFromOA> list = JSONArray.parseArray(dataList, SupplierUpToStandardFromOA.class);
		//查询所有供应商主数据
		Map<String, SupplierMasterData> supplierMasterDataMap = supplierMasterDataService.list(
				new LambdaQueryWrapper<SupplierMasterData>()
						.in(SupplierMasterData::getSupplierCode, list.stream().map(SupplierUpToStandardFromOA::getSupplierCode).collect(Collectors.toList()))
		).stream().collect(Collectors.toMap(SupplierMasterData::getSupplierCode, Function.identity()));

		List<SupplierUpToStandard> finalHeadList = new ArrayList<>();
		Date currentTime = new Date();
		// All kept rows get the same currentTime for both create and update, so every record from
		// one call shares one timestamp. A row whose code has no master record is skipped.
		list.forEach(head -> {
			SupplierMasterData data = supplierMasterDataMap.get(head.getSupplierCode());
			if (Objects.nonNull(data)) {
				head.setSupplierAccount(data.getToElsAccount());
				head.setSupplierStatus(data.getSupplierStatus());
				head.setTemplateNumber(templateHeadList.get(0).getTemplateNumber());
				head.setTemplateName(templateHeadList.get(0).getTemplateName());
				head.setTemplateAccount(templateHeadList.get(0).getElsAccount());
				head.setTemplateVersion(String.valueOf(templateHeadList.get(0).getTemplateVersion()));
				head.setCreateBy("APP_interface");
				head.setCreateTime(currentTime);
				head.setUpdateBy("APP_interface");
				head.setUpdateTime(currentTime);
				// The bill number is requested after the other fields are set, because the filled
				// head object is passed to the code generator.
				head.setBillNo(baseRpcService.getNextCode("supplierUpToStandard", head));
				SupplierUpToStandard target = new SupplierUpToStandard();
				// copyProperties copies properties that have the same name and a compatible type,
				// so any request field the entity lacks is dropped.
				BeanUtils.copyProperties(head, target);
				finalHeadList.add(target);
			}
		});
		// This skips saveBatch when nothing is left to save, for example when none of the codes
		// has master data.
		if (CollectionUtils.isNotEmpty(finalHeadList)) {
			supplierUpToStandardService.saveBatch(finalHeadList);
		}

		log.info("supplierUpToStandardCreateFromOA success==>head.size:{}", finalHeadList.size());
		// The same empty object comes back however many rows were skipped; the logged size is the
		// only record of how many were saved.
		return new JSONObject();
	}
}
