/*
 * Pages through one of six kinds of master-data records, chosen by matching a business type
 * against ElsBarcodeBusinessEnum values, and turns each page into one string value per record.
 * selectListByBusinessType builds a MyBatis-Plus wrapper from the request parameters and lets
 * BarCodeValueUtil add the keyword and document-type conditions and return a field name. It then
 * runs the page query on the matching service. getFieldValue then reads the chosen field from each
 * record by reflection. An unknown business type returns null, not an empty page.
 */
package com.selbelor.modules.global.api.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.model.DynamicModel;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.BarCodeValueUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.message.enumerate.ElsBarcodeBusinessEnum;
import com.selbelor.modules.barcode.api.ElsTableRpcService;
import com.selbelor.modules.material.entity.PurchaseMaterialCode;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.entity.PurchaseMaterialItem;
import com.selbelor.modules.material.entity.PurchaseMaterialSource;
import com.selbelor.modules.material.service.PurchaseMaterialCodeService;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;
import com.selbelor.modules.material.service.PurchaseMaterialItemService;
import com.selbelor.modules.material.service.PurchaseMaterialSourceService;
import com.selbelor.modules.org.entity.PurchaseOrganizationInfo;
import com.selbelor.modules.org.service.PurchaseOrganizationInfoService;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;
import com.selbelor.modules.price.service.PurchaseInformationRecordsService;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service(value = "mainDataTableService")
public class MainDataTableBeanServiceImpl implements ElsTableRpcService {

	private static final Logger log = LoggerFactory.getLogger(MainDataTableBeanServiceImpl.class);

	/**
	 * There is one service per business type, and each is called only from its own branch in
	 * selectListByBusinessType.
	 */
	@Autowired
	private PurchaseMaterialHeadService purchaseMaterialHeadService;

	@Autowired
	private PurchaseMaterialItemService purchaseMaterialItemService;

	@Autowired
	private PurchaseMaterialCodeService purchaseMaterialCodeService;

	@Autowired
	private PurchaseInformationRecordsService purchaseInformationRecordsService;

	@Autowired
	private PurchaseMaterialSourceService purchaseMaterialSourceService;

	@Autowired
	private PurchaseOrganizationInfoService purchaseOrganizationInfoService;

	/**
	 * businessField must not be null because equals is called on it before any branch. The six
	 * branches repeat the same steps and differ only in entity class and service: build the Page,
	 * set setInjectionEls(true) on a new search object, build the wrapper from it and
	 * parameterMap, let BarCodeValueUtil add conditions, then page. A new branch should keep that
	 * order.
	 */
	@Override
	public IPage selectListByBusinessType(String businessType, String businessField, Integer pageNo, Integer pageSize,
			String documentType, Map<String, String[]> parameterMap) {
		//step.1 动态查询结果集对象
		IPage list = null;
		
		//step.2查询复杂业务单据关键字字段
		String keyWord = (parameterMap!=null && parameterMap.get("keyWord")!=null && StrUtil.isNotBlank(parameterMap.get("keyWord")[0]))?parameterMap.get("keyWord")[0]:null;

		//step.3用于判断查询的字段是否是单号或者名称编码等
		boolean changeField = businessField.equals("DOCUMENT_NUMBER");
		// keyWord uses only the first array element and only when it is not blank. For example,
		// {"keyWord":["ABC"]} gives "ABC", while [" "] gives null. It is removed from the caller's
		// map before QueryGenerator reads it, so it becomes no plain column condition and reaches
		// the query only through BarCodeValueUtil. A null parameterMap leaves keyWord null and
		// skips the removal.
		if (StrUtil.isNotBlank(keyWord)){
			parameterMap.remove("keyWord");
		}
		//step.4查询物料主数据条码
		if (ElsBarcodeBusinessEnum.PurchaseMaterialHead.getValue().equals(businessType)) {
			// pageNo and pageSize go straight into the MyBatis-Plus Page, and the resulting IPage
			// carries both the records and the paging totals.
			Page<PurchaseMaterialHead> page = new Page<PurchaseMaterialHead>(pageNo, pageSize);
			PurchaseMaterialHead searchObj = new PurchaseMaterialHead();
			searchObj.setInjectionEls(true);
			QueryWrapper<PurchaseMaterialHead> queryWrapper = QueryGenerator.initQueryWrapper(searchObj, parameterMap);
			//step.4.1设置特殊业务查询字段
			String field = BarCodeValueUtil.setQueryParams(businessType,businessField,keyWord,documentType,queryWrapper);
			// The field name returned by BarCodeValueUtil replaces businessField only when the
			// caller asked for DOCUMENT_NUMBER. Otherwise the caller's field is read as given and
			// the returned name is ignored.
			if (changeField){
				businessField = field;
			}
			// BarCodeValueUtil must run before page(), because its conditions are added to the
			// same wrapper that this query uses.
			list = purchaseMaterialHeadService.page(page,queryWrapper);
			//step.5查询物料明细条码
		} else if (ElsBarcodeBusinessEnum.PurchaseMaterialItem.getValue().equals(businessType)) {
			// Item branch: the same steps as the head branch, over PurchaseMaterialItem through
			// purchaseMaterialItemService.
			Page<PurchaseMaterialItem> page = new Page<PurchaseMaterialItem>(pageNo, pageSize);
			PurchaseMaterialItem searchObj = new PurchaseMaterialItem();
			searchObj.setInjectionEls(true);
			QueryWrapper<PurchaseMaterialItem> queryWrapper = QueryGenerator.initQueryWrapper(searchObj, parameterMap);
			//step.5.1设置特殊业务查询字段
			String field = BarCodeValueUtil.setQueryParams(businessType,businessField,keyWord,documentType,queryWrapper);
			if (changeField){
				businessField = field;
			}
			list = purchaseMaterialItemService.page(page,queryWrapper);
			//step.6查询物料品类条码
		} else if (ElsBarcodeBusinessEnum.PurchaseMaterialCode.getValue().equals(businessType)) {
			// Category branch: the same steps, over PurchaseMaterialCode through
			// purchaseMaterialCodeService.
			Page<PurchaseMaterialCode> page = new Page<PurchaseMaterialCode>(pageNo, pageSize);
			PurchaseMaterialCode searchObj = new PurchaseMaterialCode();
			searchObj.setInjectionEls(true);
			QueryWrapper<PurchaseMaterialCode> queryWrapper = QueryGenerator.initQueryWrapper(searchObj, parameterMap);
			//step.6.1设置特殊业务查询字段
			String field = BarCodeValueUtil.setQueryParams(businessType,businessField,keyWord,documentType,queryWrapper);
			if (changeField){
				businessField = field;
			}
			list = purchaseMaterialCodeService.page(page,queryWrapper);
			//step.7查询价格主数据条码
		}else if (ElsBarcodeBusinessEnum.PurchaseInformationRecords.getValue().equals(businessType)) {
			// Price-record branch: the same steps, over PurchaseInformationRecords through
			// purchaseInformationRecordsService.
			Page<PurchaseInformationRecords> page = new Page<PurchaseInformationRecords>(pageNo, pageSize);
			PurchaseInformationRecords searchObj = new PurchaseInformationRecords();
			searchObj.setInjectionEls(true);
			QueryWrapper<PurchaseInformationRecords> queryWrapper = QueryGenerator.initQueryWrapper(searchObj, parameterMap);
			//step.7.1设置特殊业务查询字段
			String field = BarCodeValueUtil.setQueryParams(businessType,businessField,keyWord,documentType,queryWrapper);
			if (changeField){
				businessField = field;
			}
			list = purchaseInformationRecordsService.page(page,queryWrapper);
			//step.8查询采源主数据条码
		}else if (ElsBarcodeBusinessEnum.PurchaseMaterialSource.getValue().equals(businessType)) {
			// Source branch: the same steps, over PurchaseMaterialSource through
			// purchaseMaterialSourceService.
			Page<PurchaseMaterialSource> page = new Page<PurchaseMaterialSource>(pageNo, pageSize);
			PurchaseMaterialSource searchObj = new PurchaseMaterialSource();
			searchObj.setInjectionEls(true);
			QueryWrapper<PurchaseMaterialSource> queryWrapper = QueryGenerator.initQueryWrapper(searchObj, parameterMap);
			//step.8.1设置特殊业务查询字段
			String field = BarCodeValueUtil.setQueryParams(businessType,businessField,keyWord,documentType,queryWrapper);
			if (changeField){
				businessField = field;
			}
			list = purchaseMaterialSourceService.page(page,queryWrapper);
			//step.9查询采购组织条码
		}else if (ElsBarcodeBusinessEnum.PurchaseOrganizationInfo.getValue().equals(businessType)) {
			// Organisation branch: the same steps, over PurchaseOrganizationInfo through
			// purchaseOrganizationInfoService.
			Page<PurchaseOrganizationInfo> page = new Page<PurchaseOrganizationInfo>(pageNo, pageSize);
			PurchaseOrganizationInfo searchObj = new PurchaseOrganizationInfo();
			searchObj.setInjectionEls(true);
			QueryWrapper<PurchaseOrganizationInfo> queryWrapper = QueryGenerator.initQueryWrapper(searchObj, parameterMap);
			//step.9.1设置特殊业务查询字段
			String field = BarCodeValueUtil.setQueryParams(businessType,businessField,keyWord,documentType,queryWrapper);
			if (changeField){
				businessField = field;
			}
			list = purchaseOrganizationInfoService.page(page,queryWrapper);
		}

		//step.10 动态取值
		if (list!=null && list.getRecords().size()>0 ){
			List<DynamicModel> newList = getFieldValue(businessField,list.getRecords());
			list.setRecords(newList);
		}
		return list;
	}


	/**
	 * Reads one property from each record by looking for a public method whose name, ignoring
	 * case, equals "get" + businessFiled. For example, "materialNumber" and "MATERIALNUMBER" both
	 * match getMaterialNumber. The first match in getMethods() order is called with no arguments,
	 * and string concatenation turns a null value into "null". A record with no matching getter
	 * adds nothing, so the result can be shorter than the input and out of step with it. Any
	 * reflection failure, including a matching method that needs arguments, becomes an
	 * ELSBootException.
	 */
	private List<DynamicModel> getFieldValue(String businessFiled,List list){
		List<DynamicModel> modelList = new ArrayList<>();
		try {
			for (Object obj : list) {
				Method[] m = obj.getClass().getMethods();
				for (int i = 0; i < m.length; i++) {
					// Only case is ignored and underscores are kept, so a field given as
					// "material_number" matches no getter and those records are dropped.
					if(("get" + businessFiled).toLowerCase().equals(m[i].getName().toLowerCase())) {
						DynamicModel model = new DynamicModel();
						model.setFieldValue(m[i].invoke(obj) + "");
						modelList.add(model);
						break;
					}
				}
			}
			return modelList;
		}catch (Exception e){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_SMJORKmW_4ab255ae", "获取字段值失败！"));
		}
	}

}
