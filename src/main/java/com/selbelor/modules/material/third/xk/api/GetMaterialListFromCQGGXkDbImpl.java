/*
 * Custom request and response hooks that page material master data out of a BD_MATERIAL query and
 * save it as purchase material heads. before builds the query body from the field list, filters,
 * order, start row and a page size of 2000, and keeps the current startRow in the custom object.
 * after parses the returned rows and maps the first row of each material number onto a head built
 * from the default material template. It then batch-saves the heads. When a page comes back full,
 * after adds 2000 to startRow and calls the interface again with that custom object, so paging
 * goes on until a short or empty page.
 */
package com.selbelor.modules.material.third.xk.api;

import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.Assert;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.service.PurchaseMaterialCodeService;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;
import com.selbelor.modules.material.third.xk.vo.XkPurchaseMaterialHead;
import com.selbelor.modules.material.vo.PurchaseMaterialHeadVO;
import com.selbelor.modules.third.vo.QueryParam;
import com.selbelor.modules.third.xk.util.XkUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class GetMaterialListFromCQGGXkDbImpl implements InterfaceCustomExtendRpcService {
	
	@Resource
	private PurchaseMaterialHeadService purchaseMaterialHeadService;

	@Resource
	private TemplateRpcService templateRpcService;

	@Resource
	private InterfaceUtil interfaceUtil;

	@Resource
	private PurchaseMaterialCodeService purchaseMaterialCodeService;

	//获取字段
	/** 
	 * @desc   FMaterialId 物料内码
	 *   FNumber 物料编码、
	 *    FMaterialGroup.FNumber 物料分组编号、
	 *     FMaterialGroup.FName 物料分组名称、
	 *     	FName 物料中文名称、
	 *     	FDescription 物料英文名称、
	 *       FSpecification 物料规格型号、
	 *        FBASEUNITID.FName 基本单位、
	 *        FPURCHASEUNITID.FNumber 采购单位、
	 *         FAUXPROPERTYID 辅助属性、
	 *         FZZ_WLWJ 外径、
	 *         FZZ_WLBH 壁厚、
	 *         FTAXRATEID 税率编码、
	 *         FTUISHUILV 退税率	
	 *         FSALEUNITID.FName 销售单位、
	 *         FSALEPRICEUNITID.FName 单价单位	
	*/
	private static final String FIELDKEYS ="FMaterialId,FNumber,FMaterialGroup.FNumber,FMaterialGroup.FName,FName,FDescription,FSpecification," +
			"FBASEUNITID.FName,FPURCHASEUNITID.FNumber,FAUXPROPERTYID,FZZ_WLWJ," +
			"FZZ_WLBH,FTAXRATEID,FTUISHUILV,FSALEUNITID.FName,FSALEPRICEUNITID.FName,FApproveDate";

	/**
	 * 设置分页最大值
	 */
	private Integer pageSize = 2000;

	/**
	 * The sync mode comes from custom_param.isIncrement and the start row from custom. Only the
	 * exact string "true" switches to incremental, so a missing custom_param or key gives a full
	 * sync.
	 */
	public JSONObject before(JSONObject obj, Object custom) {
		JSONObject object = (JSONObject) custom;
		JSONObject paramObject = object.getJSONObject("custom_param");
		String isIncrement = "false";
		if(paramObject!=null){
			isIncrement  = paramObject.getString("isIncrement");
		}
		int startRow = 0;
		//过滤物料类型
		StringBuffer filterString = new StringBuffer();
		//过滤禁用物料
		filterString.append("FNumber not like '%禁用%' and FForbidStatus='A' and FDocumentStatus='C'");
		//过滤物料分组
		filterString.append(" and FMaterialGroup.FNumber NOT IN ('88','99','50','00001','00002','00003','00004','00034','51','00005','00006','52','00007','53','00008','54','00009','00010','00011','00012','00013','00014','00015','00016','00017','00018','00019','00020','00021','00022','00023','00024','00025','00026','00027','00028','55','00029','00030','00031','00032','56','00033','57','00035')");
		//定时参数处理
		QueryParam queryParam = new QueryParam();
		//增量同步
		if("true".equals(isIncrement)){
			// The incremental filter uses today's local date at day precision, so it matches
			// everything modified since midnight, not since the last run.
			Calendar calendar = Calendar.getInstance();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String dateStr = sdf.format(calendar.getTime());
			filterString.append(" and FModifyDate >= '"+ dateStr+"'");
		} 
		//分页处理
		if(CharSequenceUtil.isNotBlank(object.getString("startRow"))){
			// A start row already present in custom marks a follow-up page. On the first call, 0
			// is stored back into custom so the paging in after can build on it.
			startRow = object.getIntValue("startRow");
		}else{
			object.put("startRow", startRow);
		}
		((JSONObject) custom).putAll(object);

		//查询条件封装
		queryParam.setFormId("BD_MATERIAL");
		queryParam.setFieldKeys(FIELDKEYS);
		queryParam.setFilterString(filterString.toString());
		// A fixed order on FModifyDate gives the offset-based pages a defined sequence between
		// calls.
		queryParam.setOrderString("FModifyDate");
		queryParam.setStartRow(startRow);
		queryParam.setLimit(pageSize);
		obj.put("body",queryParam);

		obj.put("startRow", startRow);
		return obj;
	}

	/**
	 * Turns one page of results into material heads and, if the page was full, requests the next
	 * page. The bus_account value from the custom object is the account used for that request.
	 */
	public JSONObject after(JSONObject obj, JSONObject custom, Object o) {
		//获取返回中间表数据列表
		JSONObject customObj = (JSONObject) o;
		String elsAccount = customObj.getString("bus_account");
		//返回数量
		int resultSize = 0;
		try {
			List<XkPurchaseMaterialHead> datas = XkUtil.loadDataListNew(FIELDKEYS, XkPurchaseMaterialHead.class, XkUtil.getResultArray(obj).toJSONString());
			//返回数据判定
			if (CollectionUtils.isEmpty(datas)) {
				log.info("EVENT = 暂无物料主数据需要同步");
				obj.put("message","暂无物料主数据需要同步");
				return obj;
			}
			log.info("EVENT = GetMaterialListFromXkDbImpl====接口返回物料主数据数量：{} ", JSON.toJSONString(datas.size()));
			resultSize = datas.size();

			//构建物料主数据单据
			// 获取物料默认模板
			List<TemplateHeadDTO> templateList = templateRpcService.getDefaultTemplateByType("material");
			Assert.notEmpty(templateList, "请先配置物料主数据默认模板");
			// Only the first default material template is used, and its number, name, version and
			// account are copied onto every head.
			TemplateHeadDTO templateHead = templateList.get(0);
			// 封装返回数据，物料主数据头、行赋值
			List<PurchaseMaterialHead> purchaseMaterialHeads =new ArrayList<>();
			//按物料编号分组
			Map<String, List<XkPurchaseMaterialHead>> dataMap = datas.stream().collect(Collectors.groupingBy(XkPurchaseMaterialHead::getFNumber));

			// 物料主数据头赋值
			for (Map.Entry<String, List<XkPurchaseMaterialHead>> entry :dataMap.entrySet()) {
				// Rows are grouped by material number, and only the first row of each group fills
				// the head. Three rows numbered A therefore yield one head, built from the first
				// of them.
				List<XkPurchaseMaterialHead> heads =entry.getValue();
				PurchaseMaterialHead purchaseMaterialHead=new PurchaseMaterialHead();
				for(int i=0;i<heads.size();i++){
					XkPurchaseMaterialHead data = heads.get(i);
					//构建主表信息
					if(i==0){
						purchaseMaterialHead.setSourceId(data.getFMaterialId());
						purchaseMaterialHead.setSourceSystem("erp");
						purchaseMaterialHead.setWriteErp("1");
						purchaseMaterialHead.setSourceType("ERP");
						//模板信息
						purchaseMaterialHead.setTemplateNumber(templateHead.getTemplateNumber());
						purchaseMaterialHead.setTemplateName(templateHead.getTemplateName());
						purchaseMaterialHead.setTemplateVersion(templateHead.getTemplateVersion());
						purchaseMaterialHead.setTemplateAccount(templateHead.getElsAccount());
						//主表信息
						purchaseMaterialHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
						purchaseMaterialHead.setCreateById(String.valueOf(data.getFCreatorId()));
						purchaseMaterialHead.setCreateTime(data.getFCreateDate());
						purchaseMaterialHead.setUpdateById(String.valueOf(data.getFModifierId()));
						purchaseMaterialHead.setFreeze("0");
						purchaseMaterialHead.setBlocDel("0");
						//基础信息
						purchaseMaterialHead.setMaterialNumber(data.getFNumber());
						purchaseMaterialHead.setMaterialName(data.getFName());
						purchaseMaterialHead.setMaterialSpec(data.getFSpecification());
						purchaseMaterialHead.setMaterialDesc(data.getFName());
						if(data.getFMaterialGroup()!=null){
							purchaseMaterialHead.setMaterialGroup(data.getFMaterialGroup().getFNumber());
							purchaseMaterialHead.setMaterialGroupName(data.getFMaterialGroup().getFName());
						}
						//其他信息
						purchaseMaterialHead.setFbk7(data.getFBaseUnitId()!=null?data.getFBaseUnitId().getFName():"");
						// Outer diameter and wall thickness are rounded half-up to two decimals,
						// so 12.345 becomes "12.35".
						purchaseMaterialHead.setFbk8(data.getFZZ_WLWJ().setScale(2, BigDecimal.ROUND_HALF_UP).toString());
						purchaseMaterialHead.setFbk9(data.getFZZ_WLBH().setScale(2, BigDecimal.ROUND_HALF_UP).toString());
						// The tax rate is always written as "13%"; FTAXRATEID is not read.
						purchaseMaterialHead.setFbk10("13%");
						// The rebate rate is a fraction turned into a percent string. For 0.1,
						// times 100 is 10.0, stripTrailingZeros gives 1E+1, and toPlainString
						// prints "10", so the result is "10%".
						purchaseMaterialHead.setFbk11(data.getFTUISHUILV().multiply(new BigDecimal("100")).stripTrailingZeros().toPlainString()+"%");
						purchaseMaterialHead.setFbk12(data.getFSALEUNITID()!=null ?data.getFSALEUNITID().getFName():"");
						purchaseMaterialHead.setFbk13(data.getFSALEPRICEUNITID()!=null ?data.getFSALEPRICEUNITID().getFName():"");
						purchaseMaterialHead.setFbk15(data.getFApproveDate());
					}
				}
				purchaseMaterialHeads.add(purchaseMaterialHead);
			}
			List<String> saveColumn = new ArrayList<>(Arrays.asList("materialNumber", "materialNumber", "materialName", "materialSpec", "materialDesc", "fbk1", "fbk2", "fbk3", "fbk4", "fbk6", "fbk8", "fbk9", "fbk10", "fbk11", "fbk12", "fbk13", "fbk14", "fbk15"));
			// 以下设置主数据专有字段
			Integer saveLeven = 1;
			String sourceType = "ERP";
			// The heads are copied to VOs and saved in one batch with save level 1 and source type
			// ERP, with saveColumn passed along.
			purchaseMaterialHeadService.batchSaveMain(SysUtil.copyProperties(purchaseMaterialHeads, PurchaseMaterialHeadVO.class), saveColumn, saveLeven, sourceType);

		}catch (Exception e){
			e.printStackTrace();
			log.error("EVENT=物料主数据同步出错了：{}",JSON.toJSONString(e.getMessage()));
			// Any failure in mapping or saving is rethrown as a generic exception, which also
			// skips the paging step below.
			throw new ELSBootException("同步物料主数据出错，请联系管理员！");
		}

		//分页处理
		if(pageSize == resultSize){
			int startRow = customObj.getIntValue("startRow") + pageSize;
			customObj.put("startRow", startRow);
			JSONObject bodyJSON = new JSONObject();
			bodyJSON.put("srm_interface_code","getMaterialData");
			bodyJSON.put("bus_account",elsAccount);
			// Calls the same interface code for the same account, passing customObj with the
			// advanced startRow.
			interfaceUtil.callInterface(elsAccount, null, bodyJSON,customObj);
		}

		return obj;
	}
}
