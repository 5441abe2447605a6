package com.selbelor.modules.supplier.service.impl;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.alibaba.excel.write.metadata.style.WriteCellStyle;
import com.alibaba.excel.write.metadata.style.WriteFont;
import com.alibaba.excel.write.style.HorizontalCellStyleStrategy;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.CompanyInterfaceConfigItemDTO;
import com.selbelor.modules.demand.api.dto.SupplierPortraitCountDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoRelationDTO;
import com.selbelor.modules.order.api.dto.PurchaseTransactionRecordsDTO;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportItem;
import com.selbelor.modules.performance.service.PurchasePerformanceReportHeadService;
import com.selbelor.modules.supplier.entity.PurchaseCertificatedInfo;
import com.selbelor.modules.supplier.entity.SupplierAddressInfo;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;
import com.selbelor.modules.supplier.entity.SupplierCertificatedInfo;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.entity.SupplierOrgInfo;
import com.selbelor.modules.supplier.enumerate.SupplierStatusEnum;
import com.selbelor.modules.supplier.excel.vo.ElsEnterpriseInfoExcelVo;
import com.selbelor.modules.supplier.excel.vo.PurchaseCertificatedExcelVo;
import com.selbelor.modules.supplier.excel.vo.SupplierAddressExcelVo;
import com.selbelor.modules.supplier.excel.vo.SupplierBankExcelVo;
import com.selbelor.modules.supplier.excel.vo.SupplierMasterExtendExcelVo;
import com.selbelor.modules.supplier.excel.vo.SupplierOrgExcelVo;
import com.selbelor.modules.supplier.mapper.PurchaseCertificatedInfoMapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.service.SupplierOrgInfoService;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;
import com.selbelor.modules.supplier.vo.SupplierPortraitInfoVO;
import com.selbelor.modules.supplier.vo.SupplyExtendVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class SupplierMasterDataServiceImpl extends BaseOpenServiceImpl<SupplierMasterDataMapper, SupplierMasterData,SupplierMasterData> implements SupplierMasterDataService {

	private static final Logger log = LoggerFactory.getLogger(SupplierMasterDataServiceImpl.class);
	
	@Resource
	private SupplierMasterDataMapper supplierMasterDataMapper;

	@Autowired
	private SupplierOrgInfoService supplierOrgInfoService;

	@Resource
	private PurchaseCertificatedInfoMapper purchaseCertificatedInfoMapper;

	@Autowired
	@Lazy
	private PurchasePerformanceReportHeadService purchasePerformanceReportHeadService;

	@Resource
	private SupplierInvokeBaseRpcService supplierinvokeBaseRpcService;

	@Resource
	private SupplierInvokeEnterpriseRpcService supplierinvokeEnterpriseRpcService;

	@Lazy
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;
	
	@Resource
	private InterfaceUtil interfaceUtil;

	@Override
	public SupplierPortraitInfoVO getSupplierPortraitInfo(String toElsAccount) {
		//询价、竞价、招标统计数
		SupplierPortraitCountDTO supplierPortraitCount  = supplierinvokeBaseRpcService.getSupplierPortraitCount(toElsAccount) ;

		//扩展信息
		SupplyExtendVO extendVO = new SupplyExtendVO();
		// 当前租户
		String elsAccount = TenantContext.getTenant();
		// Organisation info and access categories are filled in only when master data exists for
		// the tenant/supplier pair. Otherwise the extend VO stays empty.
		SupplierMasterData masterData = this.getByAccount(elsAccount,toElsAccount);
		if(masterData != null){
			List<SupplierOrgInfo> orgInfos = supplierOrgInfoService.selectByMainId(masterData.getId());
			extendVO.setOrgInfos(orgInfos);
			if(StringUtils.isNotBlank(masterData.getAccessCategory())){
				// Access categories are stored as one string separated by semicolons.
				String accessCategroy[] = masterData.getAccessCategory().split(";");
				extendVO.setAccessCategroy(accessCategroy);
			}
		}


		//基本信息 如果供应商和当前租户有合作关系 则取关系表的信息否则取主表的信息
		ElsEnterpriseInfoDTO elsEnterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(toElsAccount);
		// When the current tenant has a relation record with this supplier, its fields are copied
		// over the enterprise master record, so relation values win. Only properties that exist on
		// both DTOs are copied.
		ElsEnterpriseInfoRelationDTO elsEnterpriseInfoRelationDTO = supplierinvokeEnterpriseRpcService.getByElsAccountAndToelsAccount(elsAccount, toElsAccount);
		if(elsEnterpriseInfoRelationDTO != null){
			// copyProperties copies null values as well, so a null field on the relation record
			// blanks the matching field from the master record.
			BeanUtils.copyProperties(elsEnterpriseInfoRelationDTO, elsEnterpriseInfo);
		}else{
			// Without a relation the enterprise record is fetched a second time. The result is the
			// same as the lookup above it.
			elsEnterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(toElsAccount);
		}

		//交易记录
		List<PurchaseTransactionRecordsDTO> transactionRecordsList = supplierinvokeBaseRpcService.transcactionRecords(toElsAccount);

		//资质认证
		List<PurchaseCertificatedInfo> certificatedInfo = purchaseCertificatedInfoMapper.getByAccount(elsAccount, toElsAccount);

		//供应商评分信息
		List<PurchasePerformanceReportItem>  supplierScoreList = purchasePerformanceReportHeadService.getSupplierScore(toElsAccount);
		SupplierPortraitInfoVO vo = new SupplierPortraitInfoVO();
		// The count DTO is dereferenced with no null check, so a null from the portrait count call
		// ends the method with a NullPointerException.
		vo.setEnquiry(supplierPortraitCount.getEnquiry());
		vo.setEbidding(supplierPortraitCount.getEbidding());
		vo.setBidding(supplierPortraitCount.getBidding());
		vo.setExtend(extendVO);
		vo.setBaseInfo(elsEnterpriseInfo);
		vo.setTransactionRecords(transactionRecordsList);
		vo.setCertificatedInfo(certificatedInfo);
		vo.setSupplierScore(supplierScoreList);
		return vo;
	}

	@Override
	public void getDataByErp() {
		String elsAccount = TenantContext.getTenant();
		// 获取接口配置
		List<CompanyInterfaceConfigItemDTO> configItemList = invokeBaseRpcService.getConfig(elsAccount, "getSupplierMainData");
		
		// Each company configured for "getSupplierMainData" gets its own call, which carries the
		// tenant account and the company code.
		for (CompanyInterfaceConfigItemDTO item : configItemList) {
			JSONObject param = new JSONObject();
			param.put("bus_account", elsAccount);
			param.put("srm_interface_code", item.getSrmInterfaceCode());
			
			JSONObject paramCustom = new JSONObject();
			paramCustom.put("srm_org_code", item.getCompanyCode());
			paramCustom.put("bus_account", elsAccount);
			
			interfaceUtil.callInterface(elsAccount, item.getCompanyCode(), param, paramCustom);
		}
		
	}
	
	@Override
	public void pushDataToErp(String ids) {
		// Ids are comma separated and pushed one at a time with state 0. Blanks are not trimmed.
		List<String> idList = Arrays.asList(ids.split(","));
		for(String id : idList) {
			updateDataToErp(getDataById(id), 0);
		}
	}
	
	@Override
	public void updateDataToErp(SupplierMasterDataVO supplierMasterDataVO, int state) {
		String elsAccount = TenantContext.getTenant();
		// Only qualified suppliers are pushed. For any other status nothing is sent and no error
		// is raised.
		if (!SupplierStatusEnum.QUALIFIED_SUPPLIER.getValue().equals(supplierMasterDataVO.getSupplierStatus())) {
			return;
		}
		
		List<CompanyInterfaceConfigItemDTO> configItemList = invokeBaseRpcService.getConfig(elsAccount, "pushSupplierToSAP");
		
		// One interface call is made per configured company. An empty configuration list sends
		// nothing.
		for (CompanyInterfaceConfigItemDTO item : configItemList) {
			JSONObject param = new JSONObject();
			param.put("bus_account", elsAccount);
			param.put("srm_interface_code", item.getSrmInterfaceCode());
			
			JSONObject paramCustom = new JSONObject();
			paramCustom.put("srm_org_code", item.getCompanyCode());
			// The whole VO is passed in the custom parameters, with the company code of the config
			// item and the caller's state.
			paramCustom.put("supplierMasterDataVO", supplierMasterDataVO);
			paramCustom.put("state", state);
			
			interfaceUtil.callInterface(elsAccount, item.getCompanyCode(), param, paramCustom);
		}
	}
	
	@Override
	public List<String> geSupplierNameListByElsAccount(String elsAccount) {
		return supplierMasterDataMapper.geSupplierNameListByElsAccount(elsAccount);
	}

	@Override
	public void exportDetailData(String headIds, String tabs, HttpServletResponse response) {
		// Each id is loaded with getDataById, and the rows keep the order the ids were given in.
		String[] headIdArray = headIds.split(",");
		List<SupplierMasterDataVO> dataList = new ArrayList<SupplierMasterDataVO>();
		for(int i = 0; i < headIdArray.length; i++) {
			SupplierMasterDataVO headData = getDataById(headIdArray[i]);
			dataList.add(headData);
		}
		
		// try-with-resources closes the servlet stream after finish() writes the workbook. An
		// IOException is only logged, so the client may get a partial or empty download.
		try (ServletOutputStream out = response.getOutputStream()) {
			ExcelWriter excelWriter = getExcelWriter(response, out);
			processExportData(tabs, dataList, excelWriter);
			// finish() must run before the stream is closed, because the xlsx content is written
			// out at that point.
			excelWriter.finish();
		} catch (IOException e) {
			log.error("IO异常:", e);
		}
	}
	
	/**
	 * 根据响应流 获取excelWriter
	 * @param response
	 * @param out
	 * @return
	 */
	private ExcelWriter getExcelWriter(HttpServletResponse response, ServletOutputStream out) {
		response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet;charset=utf-8");
		// The file name is sent as its UTF-8 bytes reinterpreted as ISO-8859-1, so the header
		// carries only single-byte characters and a client that reads the raw bytes as UTF-8 gets
		// back the Chinese name.
		response.setHeader("Content-Disposition", "attachment;fileName=" + new String("供应商主数据详情.xlsx".getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
		WriteCellStyle contentWriteCellStyle = new WriteCellStyle();
		contentWriteCellStyle.setVerticalAlignment(VerticalAlignment.CENTER);
		// 水平居中
		contentWriteCellStyle.setHorizontalAlignment(HorizontalAlignment.CENTER);
		contentWriteCellStyle.setBorderLeft(BorderStyle.THIN);
		contentWriteCellStyle.setBorderTop(BorderStyle.THIN);
		contentWriteCellStyle.setBorderRight(BorderStyle.THIN);
		contentWriteCellStyle.setBorderBottom(BorderStyle.THIN);
		contentWriteCellStyle.setWrapped(true);
		WriteFont contentWriteFont = new WriteFont();
		contentWriteFont.setFontHeightInPoints((short)12);
		contentWriteCellStyle.setWriteFont(contentWriteFont);

		WriteCellStyle headWriteCellStyle = new WriteCellStyle();
		WriteFont headWriteFont = new WriteFont();
		headWriteFont.setFontHeightInPoints((short)12);
		headWriteCellStyle.setWriteFont(headWriteFont);

		// The head and content styles are applied to every sheet that this writer creates.
		ExcelWriter excelWriter = EasyExcel.write(out)
				.registerWriteHandler(new HorizontalCellStyleStrategy(headWriteCellStyle, contentWriteCellStyle))
				.build();
		return excelWriter;
	}
	
	/**
	 * 对导出数据进行处理
	 * @param tabs
	 * @param dataList
	 * @param excelWriter
	 */
	private void processExportData(String tabs, List<SupplierMasterDataVO> dataList, ExcelWriter excelWriter) {
		String[] tabArray;
		// 如果没有传Tabs参数,则表示需要导出所有的Tab页签中的数据
		if(StringUtils.isBlank(tabs)) {
			// With no tabs requested, all seven tabs are exported in this order, as sheets 1 to 7.
			tabArray = new String[] { "enterpriseForm", "expandForm", "supplierContactsInfoList", "supplierAddressInfoList", "supplierBankInfoList", "supplierOrgInfoList", "supplierCertificatedInfoList" };
		} else {
			// 如果传了Tabs参数,则表示需要导出指定的Tab页签中的数据
			tabArray = tabs.split(",");
		}

		// The sheet number is the tab's position in the request plus one, not a fixed number per
		// tab. For example, tabs "bankInfo,orgInfo" become "supplierBankInfoList" on sheet 1 and
		// "supplierOrgInfoList" on sheet 2. A name that matches no tab still uses up a number.
		for(int i = 0; i < tabArray.length; i++) {
			if("enterpriseForm".equals(tabArray[i])) {
				processEnterpriseForm(i+1, dataList, excelWriter);
			}
			if("expandForm".equals(tabArray[i])) {
				processExpandForm(i+1, dataList, excelWriter);
			}
			if("supplierContactsInfoList".equals(tabArray[i])) {
				processSupplierContactsInfoList(i+1, dataList, excelWriter);
			}
			if("supplierAddressInfoList".equals(tabArray[i])) {
				processSupplierAddressInfoList(i+1, dataList, excelWriter);
			}
			if("supplierBankInfoList".equals(tabArray[i])) {
				processSupplierBankInfoList(i+1, dataList, excelWriter);
			}
			if("supplierOrgInfoList".equals(tabArray[i])) {
				processSupplierOrgInfoList(i+1, dataList, excelWriter);
			}
			if("supplierCertificatedInfoList".equals(tabArray[i])) {
				processSupplierCertificatedInfoList(i+1, dataList, excelWriter);
			}
		}
	}

	/**
	 * 处理资质认证信息
	 * @param sheetNo
	 * @param dataList
	 * @param excelWriter
	 */
	private void processSupplierCertificatedInfoList(int sheetNo, List<SupplierMasterDataVO> dataList, ExcelWriter excelWriter) {
		// 导出数据列表
		List<PurchaseCertificatedExcelVo> exportDataList = new ArrayList<PurchaseCertificatedExcelVo>();

		for(SupplierMasterDataVO data : dataList) {
			List<SupplierCertificatedInfo> certificatedInfoList = data.getSupplierCertificatedInfoList();
			// Suppliers with a null or empty certificate list add no rows.
			if(certificatedInfoList != null && certificatedInfoList.size() > 0) {
				for(SupplierCertificatedInfo auditInfo : certificatedInfoList) {
					PurchaseCertificatedExcelVo vo = new PurchaseCertificatedExcelVo();
					BeanUtils.copyProperties(auditInfo, vo);

					// 将字典中的值转为可读文本
					Result<?> result = new Result<>();
					result = Result.ok(auditInfo);
					DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
					dictAspect.parseDictText(result);
					JSONObject parseVo = (JSONObject)result.getResult();

					// These setters overwrite the raw codes copied by copyProperties with their
					// display text. A code with no dictionary text becomes null in the sheet.
					vo.setFail(parseVo.getString("fail_dictText"));
					vo.setSendStatus(parseVo.getString("sendStatus_dictText"));

					exportDataList.add(vo);
				}
			}
		}

		WriteSheet sheet = EasyExcel.writerSheet(sheetNo, "资质认证").head(PurchaseCertificatedExcelVo.class).needHead(true).build();
		// The sheet is written even when no rows were collected, so a selected tab always appears
		// with at least its header.
		excelWriter.write(exportDataList, sheet);
	}

	/**
	 * 处理组织信息
	 * @param sheetNo
	 * @param dataList
	 * @param excelWriter
	 */
	private void processSupplierOrgInfoList(int sheetNo, List<SupplierMasterDataVO> dataList, ExcelWriter excelWriter) {
		// 导出数据列表
		List<SupplierOrgExcelVo> exportDataList = new ArrayList<SupplierOrgExcelVo>();

		for(SupplierMasterDataVO data : dataList) {
			List<SupplierOrgInfo> orgInfoList = data.getSupplierOrgInfoList();
			if(orgInfoList != null && orgInfoList.size() > 0) {
				for(SupplierOrgInfo auditInfo : orgInfoList) {
					SupplierOrgExcelVo vo = new SupplierOrgExcelVo();
					BeanUtils.copyProperties(auditInfo, vo);

					// 将字典中的值转为可读文本
					Result<?> result = new Result<>();
					result = Result.ok(auditInfo);
					DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
					dictAspect.parseDictText(result);
					JSONObject parseVo = (JSONObject)result.getResult();

					vo.setOrgCode(parseVo.getString("orgCode_dictText"));
					vo.setPayConditionCode(parseVo.getString("payConditionCode_dictText"));
					vo.setPaymentMethod(parseVo.getString("paymentMethod_dictText"));
					vo.setFrozenFlag(parseVo.getString("frozenFlag_dictText"));
					vo.setProcurementSection(parseVo.getString("procurementSection_dictText"));
					vo.setCurrency(parseVo.getString("currency_dictText"));
					vo.setCompanyCode(parseVo.getString("companyCode_dictText"));
					vo.setAccessed(parseVo.getString("accessed_dictText"));

					exportDataList.add(vo);
				}
			}
		}

		WriteSheet sheet = EasyExcel.writerSheet(sheetNo, "组织信息").head(SupplierOrgExcelVo.class).needHead(true).build();
		excelWriter.write(exportDataList, sheet);
	}

	/**
	 * 处理银行信息
	 * @param sheetNo
	 * @param dataList
	 * @param excelWriter
	 */
	private void processSupplierBankInfoList(int sheetNo, List<SupplierMasterDataVO> dataList, ExcelWriter excelWriter) {
		// 导出数据列表
		List<SupplierBankExcelVo> exportDataList = new ArrayList<SupplierBankExcelVo>();

		for(SupplierMasterDataVO data : dataList) {
			List<SupplierBankInfo> bankInfoList = data.getSupplierBankInfoList();
			if(bankInfoList != null && bankInfoList.size() > 0) {
				for(SupplierBankInfo auditInfo : bankInfoList) {
					SupplierBankExcelVo vo = new SupplierBankExcelVo();
					BeanUtils.copyProperties(auditInfo, vo);

					// 将字典中的值转为可读文本
					Result<?> result = new Result<>();
					result = Result.ok(auditInfo);
					DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
					dictAspect.parseDictText(result);
					JSONObject parseVo = (JSONObject)result.getResult();

					vo.setCompanyCode(parseVo.getString("companyCode_dictText"));

					exportDataList.add(vo);
				}
			}
		}

		WriteSheet sheet = EasyExcel.writerSheet(sheetNo, "银行信息").head(SupplierBankExcelVo.class).needHead(true).build();
		excelWriter.write(exportDataList, sheet);
	}

	/**
	 * 处理地址信息
	 * @param sheetNo
	 * @param dataList
	 * @param excelWriter
	 */
	private void processSupplierAddressInfoList(int sheetNo, List<SupplierMasterDataVO> dataList, ExcelWriter excelWriter) {
		// 导出数据列表
		List<SupplierAddressExcelVo> exportDataList = new ArrayList<SupplierAddressExcelVo>();

		for(SupplierMasterDataVO data : dataList) {
			List<SupplierAddressInfo> addressInfoList = data.getSupplierAddressInfoList();
			if(addressInfoList != null && addressInfoList.size() > 0) {
				for(SupplierAddressInfo auditInfo : addressInfoList) {
					SupplierAddressExcelVo vo = new SupplierAddressExcelVo();
					BeanUtils.copyProperties(auditInfo, vo);

					// 将字典中的值转为可读文本
					Result<?> result = new Result<>();
					result = Result.ok(auditInfo);
					DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
					dictAspect.parseDictText(result);
					JSONObject parseVo = (JSONObject)result.getResult();

					vo.setCompanyCode(parseVo.getString("companyCode_dictText"));

					exportDataList.add(vo);
				}
			}
		}

		WriteSheet sheet = EasyExcel.writerSheet(sheetNo, "地址信息").head(SupplierAddressExcelVo.class).needHead(true).build();
		excelWriter.write(exportDataList, sheet);
	}

	/**
	 * 处理企业基本信息
	 * @param sheetNo
	 * @param dataList
	 * @param excelWriter
	 */
	private void processEnterpriseForm(int sheetNo, List<SupplierMasterDataVO> dataList, ExcelWriter excelWriter) {
		// 导出数据列表
		List<ElsEnterpriseInfoExcelVo> exportDataList = new ArrayList<ElsEnterpriseInfoExcelVo>();

		for(SupplierMasterDataVO data : dataList) {
			ElsEnterpriseInfoExcelVo vo = new ElsEnterpriseInfoExcelVo();
			BeanUtils.copyProperties(data, vo);

			// 将字典中的值转为可读文本
			Result<?> result = new Result<>();
			result = Result.ok(data);
			DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
			dictAspect.parseDictText(result);
			JSONObject parseVo = (JSONObject)result.getResult();

			vo.setType(parseVo.getString("type_dictText"));
			vo.setMicroEnt(parseVo.getString("microEnt_dictText"));

			exportDataList.add(vo);
		}

		WriteSheet sheet = EasyExcel.writerSheet(sheetNo, "企业基本信息").head(ElsEnterpriseInfoExcelVo.class).needHead(true).build();
		excelWriter.write(exportDataList, sheet);
	}

	/**
	 * 处理拓展信息
	 * @param sheetNo
	 * @param dataList
	 * @param excelWriter
	 */
	private void processExpandForm(int sheetNo, List<SupplierMasterDataVO> dataList, ExcelWriter excelWriter) {
		// 导出数据列表
		List<SupplierMasterExtendExcelVo> exportDataList = new ArrayList<SupplierMasterExtendExcelVo>();

		for(SupplierMasterDataVO data : dataList) {
			// 复制为主数据实体, 用于字典解析
			SupplierMasterData masterData = new SupplierMasterData();
			BeanUtils.copyProperties(data, masterData);

			SupplierMasterExtendExcelVo vo = new SupplierMasterExtendExcelVo();
			BeanUtils.copyProperties(data, vo);

			// 将字典中的值转为可读文本
			Result<?> result = new Result<>();
			result = Result.ok(masterData);
			DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
			dictAspect.parseDictText(result);
			JSONObject parseVo = (JSONObject)result.getResult();

			vo.setSupplierStatus(parseVo.getString("supplierStatus_dictText"));
			vo.setSourceType(parseVo.getString("sourceType_dictText"));
			vo.setPerformanceLevel(parseVo.getString("performanceLevel_dictText"));
			vo.setCurrency(parseVo.getString("currency_dictText"));
			vo.setAccountGroup(parseVo.getString("accountGroup_dictText"));
			vo.setFrozenFunction(parseVo.getString("frozenFunction_dictText"));
			vo.setClient(parseVo.getString("client_dictText"));
			vo.setStatus(parseVo.getString("status_dictText"));
			vo.setSupplierClassify(parseVo.getString("supplierClassify_dictText"));
			vo.setLocalCurrency(parseVo.getString("localCurrency_dictText"));
			vo.setNeedCoordination(parseVo.getString("needCoordination_dictText"));

			exportDataList.add(vo);
		}

		WriteSheet sheet = EasyExcel.writerSheet(sheetNo, "拓展信息").head(SupplierMasterExtendExcelVo.class).needHead(true).build();
		excelWriter.write(exportDataList, sheet);
	}
	
}
