/*
 * Stores invoices read by OCR as one header row plus up to fifteen kinds of child rows linked
 * through headId, and runs two outside flows that fill and check them. invoiceOCR loads the
 * purchase attachments for the given ids, or the sale attachments when there are none, and signs
 * each file path. It then sends the file to one of two recognition providers chosen by
 * recognitionMerchant and maps the reply into InvoiceOcrDataVO objects with one of the two
 * resultToOCRData overloads. Each VO is stored through savePurchaseInvoiceInfo or
 * saveSaleInvoiceInfo, which both end in saveMain. invoiceVerification sends stored invoices to
 * the check service of the same provider and writes the status, message and check data back onto
 * the headers. saveMain, updateMain, delMain and delBatchMain keep the header and child tables in
 * step: the header is written before its children, and children are deleted before their header.
 */
package com.selbelor.modules.reconciliation.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ArrayUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.PropertyNamingStrategy;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.IpaasConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.enumerate.ElsInterfaceParams;
import com.selbelor.modules.base.api.dto.ElsCompanySetDTO;
import com.selbelor.modules.base.api.dto.ElsSystemSetDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrData;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataEight;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataEleven;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataFive;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataFour;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataFourteen;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataNine;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataOne;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataSeven;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataSix;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataTen;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataThirteen;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataThree;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataTwelve;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataTwo;
import com.selbelor.modules.reconciliation.entity.InvoiceProductData;
import com.selbelor.modules.reconciliation.enumerate.InvoiceTypeToClass;
import com.selbelor.modules.reconciliation.enumerate.NetocrInvoiceTypeEnum;
import com.selbelor.modules.reconciliation.mapper.InvoiceOcrDataEightMapper;
import com.selbelor.modules.reconciliation.mapper.InvoiceOcrDataElevenMapper;
import com.selbelor.modules.reconciliation.mapper.InvoiceOcrDataFiveMapper;
import com.selbelor.modules.reconciliation.mapper.InvoiceOcrDataFourMapper;
import com.selbelor.modules.reconciliation.mapper.InvoiceOcrDataFourteenMapper;
import com.selbelor.modules.reconciliation.mapper.InvoiceOcrDataMapper;
import com.selbelor.modules.reconciliation.mapper.InvoiceOcrDataNineMapper;
import com.selbelor.modules.reconciliation.mapper.InvoiceOcrDataOneMapper;
import com.selbelor.modules.reconciliation.mapper.InvoiceOcrDataSevenMapper;
import com.selbelor.modules.reconciliation.mapper.InvoiceOcrDataSixMapper;
import com.selbelor.modules.reconciliation.mapper.InvoiceOcrDataTenMapper;
import com.selbelor.modules.reconciliation.mapper.InvoiceOcrDataThirteenMapper;
import com.selbelor.modules.reconciliation.mapper.InvoiceOcrDataThreeMapper;
import com.selbelor.modules.reconciliation.mapper.InvoiceOcrDataTwelveMapper;
import com.selbelor.modules.reconciliation.mapper.InvoiceOcrDataTwoMapper;
import com.selbelor.modules.reconciliation.mapper.InvoiceProductDataMapper;
import com.selbelor.modules.reconciliation.rpc.ReconciliationInvokeBaseService;
import com.selbelor.modules.reconciliation.service.InvoiceOcrDataService;
import com.selbelor.modules.reconciliation.vo.InvoiceOcrDataVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 发票ocr识别
 */
@Service
public class InvoiceOcrDataServiceImpl extends BaseServiceImpl<InvoiceOcrDataMapper, InvoiceOcrData> implements InvoiceOcrDataService {
    private static final Logger log = LoggerFactory.getLogger(InvoiceOcrDataServiceImpl.class);

    /**
     * Makes the provider calls. invoiceOCR and invoiceVerification return raw JSON strings that
     * this class parses, while the netocr variants return a JSONObject that is used directly.
     */
    @Resource
    private ReconciliationInvokeBaseService reconciliationInvokeBaseService;

    /**
     * Mapper for the header table. The inherited lambdaQuery, getById and updateBatchById used
     * below work on this same table through the base service.
     */
    @Resource
    private InvoiceOcrDataMapper invoiceOcrDataMapper;
    /**
     * The child mappers below are used through deleteByMainId and insertBatchSomeColumn, and some
     * also through selectByMainId, all keyed by the header id stored in each child's headId.
     */
    @Resource
    private InvoiceOcrDataOneMapper invoiceOcrDataOneMapper;
    @Resource
    private InvoiceOcrDataTwoMapper invoiceOcrDataTwoMapper;
    @Resource
    private InvoiceOcrDataThreeMapper invoiceOcrDataThreeMapper;
    @Resource
    private InvoiceOcrDataFourMapper invoiceOcrDataFourMapper;
    @Resource
    private InvoiceOcrDataFiveMapper invoiceOcrDataFiveMapper;
    @Resource
    private InvoiceOcrDataSixMapper invoiceOcrDataSixMapper;
    @Resource
    private InvoiceOcrDataEightMapper invoiceOcrDataEightMapper;
    @Resource
    private InvoiceOcrDataNineMapper invoiceOcrDataNineMapper;
    @Resource
    private InvoiceOcrDataTenMapper invoiceOcrDataTenMapper;
    @Resource
    private InvoiceOcrDataElevenMapper invoiceOcrDataElevenMapper;
    @Resource
    private InvoiceOcrDataTwelveMapper invoiceOcrDataTwelveMapper;
    @Resource
    private InvoiceOcrDataThirteenMapper invoiceOcrDataThirteenMapper;
    @Resource
    private InvoiceOcrDataFourteenMapper invoiceOcrDataFourteenMapper;
    /**
     * Holds the invoice line items. Both OCR paths fill this table, and netocr verification can
     * replace its rows for an invoice.
     */
    @Resource
    private InvoiceProductDataMapper invoiceProductDataMapper;
    @Resource
    private InvoiceOcrDataSevenMapper invoiceOcrDataSevenMapper;
    /**
     * Supplies the attachment lists, the company and system settings, interface codes looked up by
     * name, and signed file URLs.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    /**
     * Base address of the service. getSignature adds "/opt/upFiles" to it before asking for a
     * signed URL.
     */
    @Value("${els.config.service.address}")
    private String address;
    /**
     * The IpaasConfig bean is fetched while this service is being constructed, not injected
     * afterwards, so it must already exist in the Spring context before this bean is created.
     */
    private Map<String, String> configMap = SpringContextUtils.getBean(IpaasConfig.class).getConfig();

    /**
     * Every write in this method and in insertData shares one transaction that rolls back on any
     * RuntimeException. A failing batch insert of children therefore also undoes the header insert
     * and the duplicate flag.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
  public void saveMain(InvoiceOcrData invoiceOcrData,
                         List<InvoiceOcrDataOne> invoiceOcrDataOneList,List<InvoiceOcrDataTwo> invoiceOcrDataTwoList,List<InvoiceOcrDataThree> invoiceOcrDataThreeList,List<InvoiceOcrDataFour> invoiceOcrDataFourList,List<InvoiceOcrDataFive> invoiceOcrDataFiveList,List<InvoiceOcrDataSix> invoiceOcrDataSixList,List<InvoiceOcrDataEight> invoiceOcrDataEightList,List<InvoiceOcrDataNine> invoiceOcrDataNineList,List<InvoiceOcrDataTen> invoiceOcrDataTenList,List<InvoiceOcrDataEleven> invoiceOcrDataElevenList,List<InvoiceOcrDataTwelve> invoiceOcrDataTwelveList,List<InvoiceOcrDataThirteen> invoiceOcrDataThirteenList,List<InvoiceOcrDataFourteen> invoiceOcrDataFourteenList,List<InvoiceProductData> invoiceProductDataList,List<InvoiceOcrDataSeven> invoiceOcrDataSevenList) {
      // The account falls back to the current tenant, so the duplicate check and the insert both
      // see an owner.
      if(StringUtils.isEmpty(invoiceOcrData.getElsAccount())){
          invoiceOcrData.setElsAccount(TenantContext.getTenant());
      }
      //发票号码发票代码一致
      long count = lambdaQuery()
              .eq(InvoiceOcrData::getInvoiceNumber, invoiceOcrData.getInvoiceNumber())
              .eq(InvoiceOcrData::getInvoiceCode, invoiceOcrData.getInvoiceCode())
              .count();
      // A matching invoice number and code does not block the insert. The new row is still saved,
      // only flagged with fbk2 = "1".
      if(count>0){
          invoiceOcrData.setFbk2("1");
      }
      // The header is inserted first so that its id exists before insertData copies it into every
      // child row's headId.
      invoiceOcrDataMapper.insert(invoiceOcrData);
      // The same header object is passed on, now holding its generated id and the account filled
      // in above, and it serves as the source for each child's system parameters.
      insertData(invoiceOcrData, invoiceOcrDataOneList, invoiceOcrDataTwoList, invoiceOcrDataThreeList, invoiceOcrDataFourList, invoiceOcrDataFiveList, invoiceOcrDataSixList, invoiceOcrDataEightList, invoiceOcrDataNineList, invoiceOcrDataTenList, invoiceOcrDataElevenList, invoiceOcrDataTwelveList, invoiceOcrDataThirteenList, invoiceOcrDataFourteenList, invoiceProductDataList, invoiceOcrDataSevenList);
	}

	/**
	 * Runs in one transaction. If reinserting any child list throws a RuntimeException, the header
	 * update and all the deletes are undone, so the old children come back.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(InvoiceOcrData invoiceOcrData,
                           List<InvoiceOcrDataOne> invoiceOcrDataOneList,List<InvoiceOcrDataTwo> invoiceOcrDataTwoList,List<InvoiceOcrDataThree> invoiceOcrDataThreeList,List<InvoiceOcrDataFour> invoiceOcrDataFourList,List<InvoiceOcrDataFive> invoiceOcrDataFiveList,List<InvoiceOcrDataSix> invoiceOcrDataSixList,List<InvoiceOcrDataEight> invoiceOcrDataEightList,List<InvoiceOcrDataNine> invoiceOcrDataNineList,List<InvoiceOcrDataTen> invoiceOcrDataTenList,List<InvoiceOcrDataEleven> invoiceOcrDataElevenList,List<InvoiceOcrDataTwelve> invoiceOcrDataTwelveList,List<InvoiceOcrDataThirteen> invoiceOcrDataThirteenList,List<InvoiceOcrDataFourteen> invoiceOcrDataFourteenList,List<InvoiceProductData> invoiceProductDataList,List<InvoiceOcrDataSeven> invoiceOcrDataSevenList) {
		// Children are replaced, not merged. Every child table is cleared for this id and rebuilt
		// from the given lists, so a null or empty list leaves that table with no rows for the
		// invoice.
		invoiceOcrDataMapper.updateById(invoiceOcrData);
		
		//1.先删除子表数据
		invoiceOcrDataOneMapper.deleteByMainId(invoiceOcrData.getId());
		// Each delete touches only its own table and is keyed by the header id, so an invoice with
		// no rows in a table is simply left as it was.
		invoiceOcrDataTwoMapper.deleteByMainId(invoiceOcrData.getId());
		invoiceOcrDataThreeMapper.deleteByMainId(invoiceOcrData.getId());
		invoiceOcrDataFourMapper.deleteByMainId(invoiceOcrData.getId());
		invoiceOcrDataFiveMapper.deleteByMainId(invoiceOcrData.getId());
		invoiceOcrDataSixMapper.deleteByMainId(invoiceOcrData.getId());
		invoiceOcrDataEightMapper.deleteByMainId(invoiceOcrData.getId());
		invoiceOcrDataNineMapper.deleteByMainId(invoiceOcrData.getId());
		invoiceOcrDataTenMapper.deleteByMainId(invoiceOcrData.getId());
		invoiceOcrDataElevenMapper.deleteByMainId(invoiceOcrData.getId());
		invoiceOcrDataTwelveMapper.deleteByMainId(invoiceOcrData.getId());
		invoiceOcrDataThirteenMapper.deleteByMainId(invoiceOcrData.getId());
		invoiceOcrDataFourteenMapper.deleteByMainId(invoiceOcrData.getId());
		invoiceProductDataMapper.deleteByMainId(invoiceOcrData.getId());
		invoiceOcrDataSevenMapper.deleteByMainId(invoiceOcrData.getId());
		//2.子表数据重新插入
		insertData(invoiceOcrData, invoiceOcrDataOneList, invoiceOcrDataTwoList, invoiceOcrDataThreeList, invoiceOcrDataFourList, invoiceOcrDataFiveList, invoiceOcrDataSixList, invoiceOcrDataEightList, invoiceOcrDataNineList, invoiceOcrDataTenList, invoiceOcrDataElevenList, invoiceOcrDataTwelveList, invoiceOcrDataThirteenList, invoiceOcrDataFourteenList, invoiceProductDataList, invoiceOcrDataSevenList);
	}

	/**
	 * Sets headId and the system parameters from the header on every child, then batch-inserts
	 * each non-empty list. Null or empty lists are skipped. The header's id must already be set.
	 */
	private void insertData(InvoiceOcrData invoiceOcrData, List<InvoiceOcrDataOne> invoiceOcrDataOneList, List<InvoiceOcrDataTwo> invoiceOcrDataTwoList, List<InvoiceOcrDataThree> invoiceOcrDataThreeList, List<InvoiceOcrDataFour> invoiceOcrDataFourList, List<InvoiceOcrDataFive> invoiceOcrDataFiveList, List<InvoiceOcrDataSix> invoiceOcrDataSixList, List<InvoiceOcrDataEight> invoiceOcrDataEightList, List<InvoiceOcrDataNine> invoiceOcrDataNineList, List<InvoiceOcrDataTen> invoiceOcrDataTenList, List<InvoiceOcrDataEleven> invoiceOcrDataElevenList, List<InvoiceOcrDataTwelve> invoiceOcrDataTwelveList, List<InvoiceOcrDataThirteen> invoiceOcrDataThirteenList, List<InvoiceOcrDataFourteen> invoiceOcrDataFourteenList, List<InvoiceProductData> invoiceProductDataList, List<InvoiceOcrDataSeven> invoiceOcrDataSevenList) {
		// Each of the fifteen blocks below follows one pattern: stamp headId and system parameters
		// on every entity of a list, then batch-insert that list once.
		if(!CollectionUtils.isEmpty(invoiceOcrDataOneList)) {
			for(InvoiceOcrDataOne entity:invoiceOcrDataOneList) {
				//外键设置
				entity.setHeadId(invoiceOcrData.getId());
				// The header is passed as the source, so whatever setSysParam copies comes from
				// the header as it stands after its own insert or update.
				SysUtil.setSysParam(entity,invoiceOcrData);
			}
			if (!invoiceOcrDataOneList.isEmpty()) {
				// The entities are changed in place before the insert, so the caller's lists still
				// hold headId and the system parameters after this method returns.
				invoiceOcrDataOneMapper.insertBatchSomeColumn(invoiceOcrDataOneList);
			}
		}
		if(!CollectionUtils.isEmpty(invoiceOcrDataTwoList)) {
			for(InvoiceOcrDataTwo entity:invoiceOcrDataTwoList) {
				//外键设置
				entity.setHeadId(invoiceOcrData.getId());
				SysUtil.setSysParam(entity,invoiceOcrData);
			}
			if (!invoiceOcrDataTwoList.isEmpty()) {
				invoiceOcrDataTwoMapper.insertBatchSomeColumn(invoiceOcrDataTwoList);
			}
		}
		if(!CollectionUtils.isEmpty(invoiceOcrDataThreeList)) {
			for(InvoiceOcrDataThree entity:invoiceOcrDataThreeList) {
				//外键设置
				entity.setHeadId(invoiceOcrData.getId());
				SysUtil.setSysParam(entity,invoiceOcrData);
			}
			if (!invoiceOcrDataThreeList.isEmpty()) {
				invoiceOcrDataThreeMapper.insertBatchSomeColumn(invoiceOcrDataThreeList);
			}
		}
		if(!CollectionUtils.isEmpty(invoiceOcrDataFourList)) {
			for(InvoiceOcrDataFour entity:invoiceOcrDataFourList) {
				//外键设置
				entity.setHeadId(invoiceOcrData.getId());
				SysUtil.setSysParam(entity,invoiceOcrData);
			}
			if (!invoiceOcrDataFourList.isEmpty()) {
				invoiceOcrDataFourMapper.insertBatchSomeColumn(invoiceOcrDataFourList);
			}
		}
		if(!CollectionUtils.isEmpty(invoiceOcrDataFiveList)) {
			for(InvoiceOcrDataFive entity:invoiceOcrDataFiveList) {
				//外键设置
				entity.setHeadId(invoiceOcrData.getId());
				SysUtil.setSysParam(entity,invoiceOcrData);
			}
			if (!invoiceOcrDataFiveList.isEmpty()) {
				invoiceOcrDataFiveMapper.insertBatchSomeColumn(invoiceOcrDataFiveList);
			}
		}
		if(!CollectionUtils.isEmpty(invoiceOcrDataSixList)) {
			for(InvoiceOcrDataSix entity:invoiceOcrDataSixList) {
				//外键设置
				entity.setHeadId(invoiceOcrData.getId());
				SysUtil.setSysParam(entity,invoiceOcrData);
			}
			if (!invoiceOcrDataSixList.isEmpty()) {
				invoiceOcrDataSixMapper.insertBatchSomeColumn(invoiceOcrDataSixList);
			}
		}
		if(!CollectionUtils.isEmpty(invoiceOcrDataEightList)) {
			for(InvoiceOcrDataEight entity:invoiceOcrDataEightList) {
				//外键设置
				entity.setHeadId(invoiceOcrData.getId());
				SysUtil.setSysParam(entity,invoiceOcrData);
			}
			if (!invoiceOcrDataEightList.isEmpty()) {
				invoiceOcrDataEightMapper.insertBatchSomeColumn(invoiceOcrDataEightList);
			}
		}
		if(!CollectionUtils.isEmpty(invoiceOcrDataNineList)) {
			for(InvoiceOcrDataNine entity:invoiceOcrDataNineList) {
				//外键设置
				entity.setHeadId(invoiceOcrData.getId());
				SysUtil.setSysParam(entity,invoiceOcrData);
			}
			if (!invoiceOcrDataNineList.isEmpty()) {
				invoiceOcrDataNineMapper.insertBatchSomeColumn(invoiceOcrDataNineList);
			}
		}
		if(!CollectionUtils.isEmpty(invoiceOcrDataTenList)) {
			for(InvoiceOcrDataTen entity:invoiceOcrDataTenList) {
				//外键设置
				entity.setHeadId(invoiceOcrData.getId());
				SysUtil.setSysParam(entity,invoiceOcrData);
			}
			if (!invoiceOcrDataTenList.isEmpty()) {
				invoiceOcrDataTenMapper.insertBatchSomeColumn(invoiceOcrDataTenList);
			}
		}
		if(!CollectionUtils.isEmpty(invoiceOcrDataElevenList)) {
			for(InvoiceOcrDataEleven entity:invoiceOcrDataElevenList) {
				//外键设置
				entity.setHeadId(invoiceOcrData.getId());
				SysUtil.setSysParam(entity,invoiceOcrData);
			}
			if (!invoiceOcrDataElevenList.isEmpty()) {
				invoiceOcrDataElevenMapper.insertBatchSomeColumn(invoiceOcrDataElevenList);
			}
		}
		if(!CollectionUtils.isEmpty(invoiceOcrDataTwelveList)) {
			for(InvoiceOcrDataTwelve entity:invoiceOcrDataTwelveList) {
				//外键设置
				entity.setHeadId(invoiceOcrData.getId());
				SysUtil.setSysParam(entity,invoiceOcrData);
			}
			if (!invoiceOcrDataTwelveList.isEmpty()) {
				invoiceOcrDataTwelveMapper.insertBatchSomeColumn(invoiceOcrDataTwelveList);
			}
		}
		if(!CollectionUtils.isEmpty(invoiceOcrDataThirteenList)) {
			for(InvoiceOcrDataThirteen entity:invoiceOcrDataThirteenList) {
				//外键设置
				entity.setHeadId(invoiceOcrData.getId());
				SysUtil.setSysParam(entity,invoiceOcrData);
			}
			if (!invoiceOcrDataThirteenList.isEmpty()) {
				invoiceOcrDataThirteenMapper.insertBatchSomeColumn(invoiceOcrDataThirteenList);
			}
		}
		if(!CollectionUtils.isEmpty(invoiceOcrDataFourteenList)) {
			for(InvoiceOcrDataFourteen entity:invoiceOcrDataFourteenList) {
				//外键设置
				entity.setHeadId(invoiceOcrData.getId());
				SysUtil.setSysParam(entity,invoiceOcrData);
			}
			if (!invoiceOcrDataFourteenList.isEmpty()) {
				invoiceOcrDataFourteenMapper.insertBatchSomeColumn(invoiceOcrDataFourteenList);
			}
		}
		// Product lines are handled like the typed tables: they get the same headId and the same
		// system parameters.
		if(!CollectionUtils.isEmpty(invoiceProductDataList)) {
			for(InvoiceProductData entity:invoiceProductDataList) {
				//外键设置
				entity.setHeadId(invoiceOcrData.getId());
				SysUtil.setSysParam(entity,invoiceOcrData);
			}
			if (!invoiceProductDataList.isEmpty()) {
				invoiceProductDataMapper.insertBatchSomeColumn(invoiceProductDataList);
			}
		}
		// Seven comes after the product lines here, which follows the parameter order rather than
		// the numbering of the child types.
		if(!CollectionUtils.isEmpty(invoiceOcrDataSevenList)) {
			for(InvoiceOcrDataSeven entity:invoiceOcrDataSevenList) {
				//外键设置
				entity.setHeadId(invoiceOcrData.getId());
				SysUtil.setSysParam(entity,invoiceOcrData);
			}
			if (!invoiceOcrDataSevenList.isEmpty()) {
				invoiceOcrDataSevenMapper.insertBatchSomeColumn(invoiceOcrDataSevenList);
			}
		}
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		// Child rows are deleted before the header, keyed by the header id.
		invoiceOcrDataOneMapper.deleteByMainId(id);
		invoiceOcrDataTwoMapper.deleteByMainId(id);
		invoiceOcrDataThreeMapper.deleteByMainId(id);
		invoiceOcrDataFourMapper.deleteByMainId(id);
		invoiceOcrDataFiveMapper.deleteByMainId(id);
		invoiceOcrDataSixMapper.deleteByMainId(id);
		invoiceOcrDataEightMapper.deleteByMainId(id);
		invoiceOcrDataNineMapper.deleteByMainId(id);
		invoiceOcrDataTenMapper.deleteByMainId(id);
		invoiceOcrDataElevenMapper.deleteByMainId(id);
		invoiceOcrDataTwelveMapper.deleteByMainId(id);
		invoiceOcrDataThirteenMapper.deleteByMainId(id);
		invoiceOcrDataFourteenMapper.deleteByMainId(id);
		invoiceProductDataMapper.deleteByMainId(id);
		invoiceOcrDataSevenMapper.deleteByMainId(id);
		// The header goes last, so no child row is left pointing at a header that has already been
		// deleted, even part way through.
		invoiceOcrDataMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// idList must not be null. Each id is removed children first, then the header, all inside
		// one transaction.
		for(Serializable id:idList) {
			// Each id is turned into a String for the child deletes, while the header delete below
			// takes it as the Serializable itself.
			invoiceOcrDataOneMapper.deleteByMainId(id.toString());
			invoiceOcrDataTwoMapper.deleteByMainId(id.toString());
			invoiceOcrDataThreeMapper.deleteByMainId(id.toString());
			invoiceOcrDataFourMapper.deleteByMainId(id.toString());
			invoiceOcrDataFiveMapper.deleteByMainId(id.toString());
			invoiceOcrDataSixMapper.deleteByMainId(id.toString());
			invoiceOcrDataEightMapper.deleteByMainId(id.toString());
			invoiceOcrDataNineMapper.deleteByMainId(id.toString());
			invoiceOcrDataTenMapper.deleteByMainId(id.toString());
			invoiceOcrDataElevenMapper.deleteByMainId(id.toString());
			invoiceOcrDataTwelveMapper.deleteByMainId(id.toString());
			invoiceOcrDataThirteenMapper.deleteByMainId(id.toString());
			invoiceOcrDataFourteenMapper.deleteByMainId(id.toString());
			invoiceProductDataMapper.deleteByMainId(id.toString());
			invoiceOcrDataSevenMapper.deleteByMainId(id.toString());
			// A failure for one id rolls back the deletes for every id already handled in this
			// call, because they share the transaction.
			invoiceOcrDataMapper.deleteById(id);
		}
	}

	/**
	 * 处理不同校验结果信息
	 * @param result
	 * @param invoiceOcrData
	 * @param dataOne
	 * @param productDataList
	 */
	public void handleRightVerificationInfo(JSONObject result,InvoiceOcrData invoiceOcrData,InvoiceOcrDataOne dataOne,List<InvoiceProductData> productDataList) {
		// Seller and buyer fields are taken from result.data, but the line items come from
		// result.invoiceLists at the top level of result.
		JSONObject invoiceData = result.getJSONObject("data");
		// Each seller and buyer field on dataOne is overwritten. A key missing from data gives
		// null and clears any value OCR stored earlier.
		dataOne.setVatInvoiceSellerName(invoiceData.getString("salesName"));
		dataOne.setVatInvoiceSellerId(invoiceData.getString("salesTaxNo"));
		dataOne.setVatInvoiceSellerBankAccount(invoiceData.getString("salesBankAndNo"));
		dataOne.setVatInvoiceSellerAddrTell(invoiceData.getString("salesAddressPhone"));
		// The buyer's bank, address and phone come from the same data block as the seller fields
		// above, so the first-table row holds both parties as the check service returned them.
		dataOne.setVatInvoicePayerBankAccount(invoiceData.getString("purchaserBank"));
		dataOne.setVatInvoicePayerAddrTell(invoiceData.getString("purchaserAddressPhone"));
		// amountTaxCN fills the same field that netocr OCR fills from the "大写金额" item, and
		// totalTax fills the tax total that "税额" sets there.
		dataOne.setVatInvoiceTotalCoverTax(invoiceData.getString("amountTaxCN"));
		dataOne.setVatInvoiceTaxTotal(invoiceData.getString("totalTax"));
		dataOne.setVatInvoiceRatePayerId(invoiceData.getString("purchaserTaxNo"));
		dataOne.setVatInvoicePayerName(invoiceData.getString("purchaserName"));
		//更新购方税号
		invoiceOcrData.setPurchaserTaxpayerNumber(invoiceData.getString("purchaserTaxNo"));
		// isNotBlank on the string form skips a missing key and an empty value. An empty array
		// "[]" is not blank, so it runs the loop and adds no lines.
		if(StringUtils.isNotBlank(result.getString("invoiceLists"))) {
			JSONArray invoiceLists = result.getJSONArray("invoiceLists");
			for (Object object : invoiceLists) {
				// Each element is parsed again from its string form, so every element must be a
				// JSON object or parseObject throws.
				JSONObject invoice = JSONObject.parseObject(object.toString());
				InvoiceProductData productData = new InvoiceProductData();
				productData.setVatInvoiceGoods(invoice.getString("commodityName"));
				productData.setVatInvoicePlateSpecific(invoice.getString("specificationModel"));
				productData.setVatInvoiceElectransUnit(invoice.getString("unit"));
				productData.setVatInvoiceElectransQuantity(invoice.getString("quantity"));
				productData.setVatInvoiceElectransUnitPrice(invoice.getString("unitPrice"));
				productData.setVatInvoicePrice(invoice.getString("amount"));
				productData.setVatInvoiceTax(invoice.getString("tax"));
				// Tax and tax rate are read here by their own names, one to one, so this path
				// needs none of the column handling used in OCR detail parsing.
				productData.setVatInvoiceTaxRate(invoice.getString("taxRate"));
				// Lines are appended to the list the caller supplies; nothing is saved here.
				productDataList.add(productData);
			}
		}
	}
	/**
	 * 发票验证
	 *
	 * @param invoiceOcrDataList
	 */
	@Override
	public void invoiceVerification(List<InvoiceOcrData> invoiceOcrDataList) {
		// An empty or null list is rejected before any provider is chosen.
		if(CollectionUtil.isEmpty(invoiceOcrDataList)){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_VNhPLV_a85ebd3c","传入发票为空"));
		}
		// Each netocr invoice below builds its own productDataList, so lines from one invoice
		// never reach another.
		List<InvoiceProductData> productData = new ArrayList<>();
		try {
			if(!CollectionUtil.isEmpty(invoiceOcrDataList)){
				// The provider is read once per call, so every invoice in the batch is verified by
				// the same provider.
				String ocrMerchant = recognitionMerchant();
				for (InvoiceOcrData invoiceOcrData : invoiceOcrDataList) {
					if("netocr".equals(ocrMerchant)){
						// Child rows are looked up by header id. Only the first row is used, both
						// as input to the request and as the row updated afterwards.
						List<InvoiceOcrDataOne> dataOnes = invoiceOcrDataOneMapper.selectByMainId(invoiceOcrData.getId());
						// Invoices with no first-table row are skipped without a call, but they
						// are still part of the batch update below.
						if(!dataOnes.isEmpty()){
							// The interface code is looked up by name for each invoice in the
							// loop, not once for the batch.
							JSONObject jsonObject = reconciliationInvokeBaseService.invoiceNetocrVerification(invoiceOcrData,dataOnes.get(0),invokeBaseRpcService.getIpaasInterfaceCode("netocr-invoice-verification"));
							// A missing "success" flag fails on unboxing and ends in the catch
							// below like any other error.
							if(jsonObject.getBoolean("success")){
								 // The service answer sits under the "data" key of the reply. Its
								 // own "code", "msg" and "data" fields are read next.
								 JSONObject result = jsonObject.getJSONObject("data");
								// Check data and line details are taken only for code "0". The
								// status code and message are stored for every answer.
								if("0".equals(result.getString("code"))){
									// checkData keeps the nested "data" node as a string, while
									// handleRightVerificationInfo reads the same node as an object
									// to fill the fields.
									invoiceOcrData.setCheckData(result.getString("data"));
									List<InvoiceProductData> productDataList = new ArrayList<>();
									// The header is passed so that its purchaser tax number is
									// updated in memory. It reaches the database only through
									// updateBatchById at the end.
									handleRightVerificationInfo(result,invoiceOcrData,dataOnes.get(0),productDataList);
									// The refreshed first-table row is written right away, before
									// the header batch update runs after the loop.
									invoiceOcrDataOneMapper.updateById(dataOnes.get(0));
									if(!productDataList.isEmpty()){
										// Old lines are deleted only when the answer carries at
										// least one line, so an answer with no lines keeps the
										// lines already stored.
										invoiceProductDataMapper.deleteByMainId(invoiceOcrData.getId());
										for(InvoiceProductData entity:productDataList) {
											entity.setHeadId(invoiceOcrData.getId());
											SysUtil.setSysParam(entity,invoiceOcrData);
										}
										invoiceProductDataMapper.insertBatchSomeColumn(productDataList);
									}
								}
								// For a code other than "0", the status and message are still
								// overwritten, while checkData keeps whatever value it held
								// before.
								invoiceOcrData.setCheckStatu(result.getString("code"));
								invoiceOcrData.setCheckMsg(result.getString("msg"));
							}else{
								// A false success flag stops the whole batch. Header changes made
								// in memory are never written, because updateBatchById is not
								// reached. First-table and product rows already written for
								// earlier invoices stay, unless a transaction held by the caller
								// undoes them.
								throw new ELSBootException(I18nUtil.translate("i18n_alert_hPOiKmyVVHShGv_fa2481bb","发票验证失败<接口信息无法处理>:") + jsonObject.getString("message"));
							}
						}
					}else{
						// This provider needs no child-row check here, because
						// checkAndParameterAssemble reads the header and its child row itself and
						// throws for types it cannot check.
						Map<String, String> paramInterface = new HashMap<>();
						//组装所需发票验真参数
						JSONObject data = checkAndParameterAssemble(invoiceOcrData.getId());
						paramInterface.put("data", data.toJSONString());
						paramInterface.put("interfaceCode", invokeBaseRpcService.getIpaasInterfaceCode("invoice-verification"));
						// The reply is a raw string. A non-JSON reply makes parseObject throw, and
						// the catch below reports it with its prefix.
						String s = reconciliationInvokeBaseService.invoiceVerification(paramInterface);
						JSONObject jsonObject = JSONObject.parseObject(s);
						// A missing success flag fails when it is unboxed, and the run ends like
						// any other failure.
						if(jsonObject.getBoolean("success")){
							//响应值
							JSONObject result = jsonObject.getJSONObject("data");
							// code is compared as an Integer with Objects.equals. A missing code
							// gives null and takes the failure branch instead of throwing.
							Integer resultInteger = result.getInteger("code");
							//判断请求是否成功
							if (Objects.equals(resultInteger, ElsInterfaceParams.SUCCESS_CODE)) {
								//第三方接口返回的业务数据
								JSONObject object = result.getJSONObject("result");
								// The whole nested result object is stored as check data. The
								// netocr path stores only its inner "data" field.
								invoiceOcrData.setCheckData(object.toJSONString());
								invoiceOcrData.setCheckStatu(object.getString("code"));
								invoiceOcrData.setCheckMsg(object.getString("msg"));
								// invalid_mark is set only on this path. The netocr OCR path
								// already sets InvalidMark to "N" when the invoice is recognised.
								invoiceOcrData.setInvalidMark(object.getString("invalid_mark"));
							} else {
								// The message comes from the outer data block, not from the
								// provider's result.
								throw new ELSBootException(I18nUtil.translate("i18n_alert_hPOiKmyVVHShGv_fa2481bb","发票验证失败<接口信息无法处理>:") + result.getString("message"));
							}
						}else{
							throw new ELSBootException(I18nUtil.translate("i18n_alert_yVDjKmDjIpassUEyVerror_2df18f9","接口调用失败<调用Ipass平台接口error>:") + jsonObject.getString("message"));
						}
					}
				}
				//发票验证结果更新
				updateBatchById(invoiceOcrDataList);
			}
		} catch (Exception e) {
			// Every failure, including the ELSBootExceptions thrown above, is rethrown with this
			// prefix added to its message.
			throw new ELSBootException(I18nUtil.translate("i18n_alert_hPObKmSRMivsWVHKm_868045ae","发票验真失败<SRM整理参数信息失败>:") + e.getMessage());
		}
	}

	/**
	 * 组装所需发票验证参数
	 * @param id
	 * @return
	 */
	private JSONObject checkAndParameterAssemble(String id) throws ParseException {
		// Builds the request for the non-netocr check service from the stored header and the first
		// child row of the table that matches its type.
		JSONObject data = new JSONObject();
		// An unknown id leaves byId null, so the type lookup below throws, and invoiceVerification
		// reports that with its prefixed message.
		InvoiceOcrData byId = getById(id);
		// A new InvoiceTypeToClass is built on each call. Its sets decide whether the type can be
		// checked at all and which child table holds the fields.
		InvoiceTypeToClass invoiceTypeToClass = new InvoiceTypeToClass();
		//判断该类型发票验证类型
		if(invoiceTypeToClass.getInvoiceVerification().contains(byId.getInvoiceType())){
			//发票类型
			String invoiceType = byId.getInvoiceType();
			// The first-table branch reads only row 0. An invoice with no row in that table throws
			// on get(0), and this holds for each branch below.
			if(invoiceTypeToClass.getOne().contains(invoiceType)){
				//获取增值税发票通用
				List<InvoiceOcrDataOne> invoiceOcrDataOneList = invoiceOcrDataOneMapper.selectByMainId(id);
				//获取发票验证相关参数
				InvoiceOcrDataOne invoiceOcrDataOne = invoiceOcrDataOneList.get(0);
				Map<String, String> invoiceNetSum = invoiceTypeToClass.getInvoiceNetSum();
				//发票代码
				if(!invoiceTypeToClass.getInvoiceTypeNo().contains(invoiceType)){
					// Types in the no-code set send no invoice_code key at all, rather than an
					// empty value.
					data.put("invoice_code",invoiceOcrDataOne.getVatInvoiceDaima());
				}
				//发票号码
				data.put("invoice_no",invoiceOcrDataOne.getVatInvoiceHaoma());
				//开票日期：格式YYYYMMDD
				String vatInvoiceIssueDate = invoiceOcrDataOne.getVatInvoiceIssueDate();
				// The stored date "yyyy年MM月dd日" is sent as "yyyyMMdd", with the year, month and
				// day digits kept in order.
				Date invoiceDate = DateUtils.parseDate(vatInvoiceIssueDate, "yyyy年MM月dd日");
				// A date that does not match "yyyy年MM月dd日" throws ParseException, which the catch
				// in invoiceVerification turns into an error for the whole batch.
				String dateformat = DateUtils.formatDate(invoiceDate, "yyyyMMdd");
				data.put("invoice_date",dateformat);
				//是否校验码
				if(invoiceTypeToClass.getInvoiceVerifyCode().contains(invoiceType)){
					String vatInvoiceCorrectCode = invoiceOcrDataOne.getVatInvoiceCorrectCode();
					// Only the last 6 characters of the check code are sent. For example, a
					// 20-character code sends characters 15 to 20. A code shorter than 6
					// characters throws.
					data.put("verify_code",vatInvoiceCorrectCode.substring(vatInvoiceCorrectCode.length()-6));
				}
				//不含税金额
				if(invoiceNetSum.containsKey(invoiceType)){
					// The mapped value chooses which stored total is sent as invoice_sum, as the
					// existing comment lists.
					String s = invoiceNetSum.get(invoiceType);
					// Mapped values "1" and "2" both send the plain total, while "3" sends the
					// tax-inclusive total. Any other value sends no invoice_sum.
					if("1".equals(s)){
						String vatInvoiceTotal = invoiceOcrDataOne.getVatInvoiceTotal();
						data.put("invoice_sum",vatInvoiceTotal);
					}else if("2".equals(s)){
						String vatInvoiceTotal = invoiceOcrDataOne.getVatInvoiceTotal();
						data.put("invoice_sum",vatInvoiceTotal);
					}else if("3".equals(s)){
						String vatInvoiceTotal = invoiceOcrDataOne.getVatInvoiceTotalCoverTaxDigits();
						data.put("invoice_sum",vatInvoiceTotal);
					}
				}
			}else if(invoiceTypeToClass.getTwo().contains(invoiceType)){
				//获取机动车销售统一发票数据
				List<InvoiceOcrDataTwo> invoiceOcrDataTwoList = invoiceOcrDataTwoMapper.selectByMainId(id);
				// Motor vehicle invoices always send a code, a number, a date and a sum. They send
				// no check code.
				InvoiceOcrDataTwo invoiceOcrDataTwo = invoiceOcrDataTwoList.get(0);
				//发票代码
				data.put("invoice_code",invoiceOcrDataTwo.getVehicleInvoiceDaima());
				//发票号码
				data.put("invoice_no",invoiceOcrDataTwo.getVehicleInvoiceHaoma());
				//开票日期：格式YYYYMMDD
				String vatInvoiceIssueDate = invoiceOcrDataTwo.getVehicleInvoiceIssueDate();
				Date invoiceDate = DateUtils.parseDate(vatInvoiceIssueDate, "yyyy年MM月dd日");
				String dateformat = DateUtils.formatDate(invoiceDate, "yyyyMMdd");
				data.put("invoice_date",dateformat);
				//不含税金额
				String withoutTax = invoiceOcrDataTwo.getVehicleInvoicePriceWithoutTax();
				// Motor vehicle invoices send the price without tax as the sum.
				data.put("invoice_sum",withoutTax);
			}else if(invoiceTypeToClass.getThree().contains(invoiceType)){
				//获取二手机动车销售统一发票数据
				List<InvoiceOcrDataThree> invoiceOcrDataThreeList = invoiceOcrDataThreeMapper.selectByMainId(id);
				// Used-vehicle invoices read their fields from the third table, with the same date
				// handling as the first table.
				InvoiceOcrDataThree invoiceOcrDataThree = invoiceOcrDataThreeList.get(0);
				//发票代码
				data.put("invoice_code",invoiceOcrDataThree.getVehicleInvoiceDaima());
				//发票号码
				data.put("invoice_no",invoiceOcrDataThree.getVehicleInvoiceHaoma());
				//开票日期：格式YYYYMMDD
				String vatInvoiceIssueDate = invoiceOcrDataThree.getVehicleInvoiceIssueDate();
				Date invoiceDate = DateUtils.parseDate(vatInvoiceIssueDate, "yyyy年MM月dd日");
				String dateformat = DateUtils.formatDate(invoiceDate, "yyyyMMdd");
				data.put("invoice_date",dateformat);
				//不含税金额
				String totalPrice = invoiceOcrDataThree.getVehicleInvoicePriceTotalPrice();
				// Used-vehicle invoices send the total price as the sum, not a price without tax.
				data.put("invoice_sum",totalPrice);
			}else if(invoiceTypeToClass.getFour().contains(invoiceType)){
				//获取增值税专用发票（折叠）数据
				List<InvoiceOcrDataFour> invoiceOcrDataFourList = invoiceOcrDataFourMapper.selectByMainId(id);
				// Folded special invoices send a code, a number, a date and the last six
				// characters of the check number, but no sum.
				InvoiceOcrDataFour invoiceOcrDataFour = invoiceOcrDataFourList.get(0);

				//发票代码
				data.put("invoice_code",invoiceOcrDataFour.getInvoiceCode());
				//发票号码
				data.put("invoice_no",invoiceOcrDataFour.getInvoiceNumber());
				//开票日期：格式YYYYMMDD
				String vatInvoiceIssueDate = invoiceOcrDataFour.getDateOfInvoice();
				Date invoiceDate = DateUtils.parseDate(vatInvoiceIssueDate, "yyyy年MM月dd日");
				String dateformat = DateUtils.formatDate(invoiceDate, "yyyyMMdd");
				data.put("invoice_date",dateformat);
				//校验码
				String checkNumber = invoiceOcrDataFour.getCheckNumber();
				// Folded special invoices also send only the last 6 characters of the check
				// number.
				data.put("verify_code",checkNumber.substring(checkNumber.length()-6));
			}else if("vat_transport_invoice".equals(invoiceType)){
				// Reached only when the type is in the check set but in none of the four sets
				// above.
				throw new ELSBootException(I18nUtil.translate("i18n_alert_rhPIPHRuzAWPSyREKq_4c0f9f91", "该发票目前仅支持分类,暂无结构化识别"));
			}
		}else{
			// A type outside the check set is rejected before any child row is read.
			throw new ELSBootException(I18nUtil.translate("i18n_alert_IFnnOCRhPObAcmsAchPxKObvLCdVVmA0_e154ba4d", "依据合合OCR发票验真类型,此种类型发票不在验真范围内,详情请查看: ${0}", new String[]{"https://www.textin.com/document/verify_vat"}));
		}
		// A checkable type that matches no branch returns an empty object, and that empty object
		// is still sent to the service.
		return data;
	}

	/**
	 * 获取识别商户
	 * @return
	 */
	public String recognitionMerchant(){
		// Company setting first, then the system setting under account "100000" when the company
		// value is missing or blank. Returns null when neither is set, which selects the
		// non-netocr path.
		String defaultValue = null;
		// The tenant is read from TenantContext at call time and names the company whose setting
		// is looked up first.
		String els_account = TenantContext.getTenant();
		ElsCompanySetDTO companySetDTO = invokeBaseRpcService.getElsCompanySetByElsAccountAndItemCode(els_account,"invoiceIdentificationAndVerification");
		if(companySetDTO!=null){
			// A company setting whose value is blank falls through to the system setting instead
			// of returning the blank value.
			defaultValue = companySetDTO.getDefaultValue();
			if(StringUtils.isBlank(defaultValue)){
				ElsSystemSetDTO elsSystemSetDTO = invokeBaseRpcService.getElsSystemSetByElsAccountAndItemCode("100000","invoiceIdentificationAndVerification");
				if(elsSystemSetDTO!=null){
					defaultValue = elsSystemSetDTO.getDefaultValue();
				}
			}
		}else{
			// With no company setting at all, the same system lookup under "100000" is the only
			// source.
			ElsSystemSetDTO elsSystemSetDTO = invokeBaseRpcService.getElsSystemSetByElsAccountAndItemCode("100000","invoiceIdentificationAndVerification");
			if(elsSystemSetDTO!=null){
				defaultValue = elsSystemSetDTO.getDefaultValue();
			}
		}
		// In the callers shown, only the exact value "netocr" changes behaviour. Any other value,
		// null included, selects the other provider.
		return defaultValue;

	}

	/**
	 * 调用发票识别接口
	 * @param invoiceOcrDataList
	 */
	@Override
	public void invoiceOCR(List<InvoiceOcrData> invoiceOcrDataList) {
		if(CollectionUtil.isEmpty(invoiceOcrDataList)){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_VNhPQInRLV_3a9dfc1b","传入发票文件地址为空"));
		}
		//获取所有订单id
		List<String> list = invoiceOcrDataList.parallelStream().map(BaseEntity::getId).collect(Collectors.toList());
		//判断采购、销售
		List<PurchaseAttachmentDTO> attachmentDTOS = invokeBaseRpcService.listPurchaseFiles(list);
		log.info(invokeBaseRpcService + "已进入查询:" + attachmentDTOS);
		List<String> strings = new ArrayList<>();
		try {
			// The provider is read once, so every file in this run is handled by the same
			// provider.
			String ocrMerchant = recognitionMerchant();
			// Sale attachments are read only when no purchase attachments exist. The two sources
			// are never mixed in one call.
			if (!CollectionUtil.isEmpty(attachmentDTOS)) {
				//生成签名 外链 和 关系集合
				attachmentDTOS.forEach(item1 -> {
					// Signs every purchase file once in advance and collects the URLs in strings.
					// The loop below signs each file again for its own request.
					String filePath = item1.getFilePath();
					String signature = getSignature(item1.getSaveType(), filePath);
					strings.add(signature);
				});
				for (PurchaseAttachmentDTO attachmentDTO : attachmentDTOS) {
					String filePath = attachmentDTO.getFilePath();
					// Each attachment is processed and saved in turn. A failure on a later file
					// does not undo headers that saveMain has already committed.
					String signature = getSignature(attachmentDTO.getSaveType(), filePath);
					// The provider receives the signed URL, not the stored path.
					Map<String, String> interfaceMap = new HashMap<>();
					// The provider gets the signed URL, so the file must be reachable at that URL
					// when the call is made.
					interfaceMap.put("filePath",signature);
					JSONObject jsonObject = null;
					//识别商户判断
					if("netocr".equals(ocrMerchant)){
						interfaceMap.put("interfaceCode", invokeBaseRpcService.getIpaasInterfaceCode("netocr-invoice-ocr"));
						// The netocr call returns a parsed object. The other provider returns a
						// string that is parsed in the else branch.
						jsonObject = reconciliationInvokeBaseService.invoiceNetocrOCR(interfaceMap);
					}else{
						interfaceMap.put("interfaceCode", invokeBaseRpcService.getIpaasInterfaceCode("invoice-ocr"));
						String s = reconciliationInvokeBaseService.invoiceOCR(interfaceMap);
						// A non-JSON reply makes parseObject throw, and the catch below rethrows
						// it with its message only.
						jsonObject = JSONObject.parseObject(s);
					}

					// One failed attachment stops the loop. Attachments handled before it have
					// already been passed to savePurchaseInvoiceInfo.
					if (jsonObject.getBoolean("success")) {
						//处理识别信息入库
						if("netocr".equals(ocrMerchant)){
							// The overload that takes only the reply handles the netocr shape
							// built around cardsinfo.
							List<InvoiceOcrDataVO> dataVOList = resultToOCRData(jsonObject);
							// A netocr file can hold several invoices, and each one becomes its
							// own header row, marked with source "netocr" in fbk1.
							if(dataVOList.size() > 0){
								for (InvoiceOcrDataVO invoiceOcrDataVO : dataVOList) {
									invoiceOcrDataVO.setFbk1("netocr");
									// Recognition marks each netocr invoice as not invalid. On the
									// other path, the mark is filled only later by verification.
									invoiceOcrDataVO.setInvalidMark("N");
									savePurchaseInvoiceInfo(invoiceOcrDataVO,attachmentDTO,signature,jsonObject);
								}
							}
						}else{
							// The other reply shape, built around object_list, is mapped by the
							// two-argument overload into exactly one VO per file.
							InvoiceOcrDataVO invoiceOcrDataVO = resultToOCRData(new InvoiceOcrData(), jsonObject);
							savePurchaseInvoiceInfo(invoiceOcrDataVO,attachmentDTO,signature,jsonObject);
						}
					} else {
						throw new ELSBootException(I18nUtil.translate("i18n_alert_yVDjKmW_328c4ae3","接口调用失败:") + jsonObject.getString("message"));
					}
				}
			} else {
				//获取销售附件
				List<SaleAttachmentDTO> saleAttachmentDTOS = invokeBaseRpcService.listSaleFiles(list);
				log.info(invokeBaseRpcService + "已进入2查询:" + saleAttachmentDTOS);
				// An empty sale list ends the run with nothing saved and no error.
				for (SaleAttachmentDTO attachmentDTO : saleAttachmentDTOS) {
					String filePath = attachmentDTO.getFilePath();
					String signature = getSignature(attachmentDTO.getSaveType(), filePath);
					Map<String, String> interfaceMap = new HashMap<>();
					interfaceMap.put("filePath",signature);
					JSONObject jsonObject = null;
					//识别商户判断
					if("netocr".equals(ocrMerchant)){
						interfaceMap.put("interfaceCode", invokeBaseRpcService.getIpaasInterfaceCode("netocr-invoice-ocr"));
						jsonObject = reconciliationInvokeBaseService.invoiceNetocrOCR(interfaceMap);
					}else{
						interfaceMap.put("interfaceCode", invokeBaseRpcService.getIpaasInterfaceCode("invoice-ocr"));
						log.info("外部链接" + signature);
						String s = reconciliationInvokeBaseService.invoiceOCR(interfaceMap);
						log.info("返回结果" + s);
						jsonObject = JSONObject.parseObject(s);
					}
					// A missing success flag fails when it is unboxed and ends the run like a
					// failure reply.
					if (jsonObject.getBoolean("success")) {

						//处理识别信息入库
						if("netocr".equals(ocrMerchant)){
							List<InvoiceOcrDataVO> dataVOList = resultToOCRData(jsonObject);
							if(dataVOList.size() > 0){
								for (InvoiceOcrDataVO invoiceOcrDataVO : dataVOList) {
									invoiceOcrDataVO.setFbk1("netocr");
									invoiceOcrDataVO.setInvalidMark("N");
									saveSaleInvoiceInfo(invoiceOcrDataVO,attachmentDTO,signature,jsonObject);
								}
							}
						}else{
							InvoiceOcrDataVO invoiceOcrDataVO = resultToOCRData(new InvoiceOcrData(), jsonObject);
							saveSaleInvoiceInfo(invoiceOcrDataVO,attachmentDTO,signature,jsonObject);
						}
					} else {
						InvoiceOcrData invoiceOcrData = new InvoiceOcrData();
						invoiceOcrData.setUploadSubAccount(attachmentDTO.getUploadSubAccount());
						invoiceOcrData.setUploadElsAccount(attachmentDTO.getUploadElsAccount());
						invoiceOcrData.setFileName(attachmentDTO.getFileName());
						invoiceOcrData.setFileId(attachmentDTO.getId());
						invoiceOcrData.setFilePath(attachmentDTO.getFilePath());
						invoiceOcrData.setFileSize(attachmentDTO.getFileSize());
						invoiceOcrData.setFileType(attachmentDTO.getFileType());
						// The provider's message is added after the translated prefix, and the
						// catch below keeps only that text.
						throw new ELSBootException(I18nUtil.translate("i18n_alert_yVDjKmW_328c4ae3","接口调用失败:") + jsonObject.getString("message"));
					}
				}
			}
		} catch (Exception e) {
			log.error("发票识别异常:", e);
			// Only the message is kept in the rethrown exception; the stack trace is logged above.
			throw new ELSBootException(e.getMessage());
		}

	}

    /**
     * 填充销售发票信息
     * @param invoiceOcrDataVO
     * @param attachmentDTO
     * @param signature
     * @param jsonObject
     */
    public void saveSaleInvoiceInfo(InvoiceOcrDataVO invoiceOcrDataVO,SaleAttachmentDTO attachmentDTO,String signature,JSONObject jsonObject){
        // Upload accounts and file metadata come from the attachment and overwrite anything
        // resultToOCRData put on the VO under the same names.
        invoiceOcrDataVO.setUploadSubAccount(attachmentDTO.getUploadSubAccount());
        invoiceOcrDataVO.setUploadElsAccount(attachmentDTO.getUploadElsAccount());
        invoiceOcrDataVO.setFileName(attachmentDTO.getFileName());
        // fileId stores the attachment id and links the saved header back to the file it came
        // from.
        invoiceOcrDataVO.setFileId(attachmentDTO.getId());
        // The signed URL is stored as the file path, not the attachment's own path.
        invoiceOcrDataVO.setFilePath(signature);
        invoiceOcrDataVO.setFileSize(attachmentDTO.getFileSize());
        invoiceOcrDataVO.setFileType(attachmentDTO.getFileType());
        // The full provider reply is kept as a JSON string. Every netocr invoice cut from one file
        // therefore stores the same complete reply.
        invoiceOcrDataVO.setData(jsonObject.toJSONString());
        // A fresh header is built, so nothing from an earlier save carries over between invoices
        // from the same file.
        InvoiceOcrData ocrData = new InvoiceOcrData();
        // Only properties with matching names are copied onto the header; the child lists are
        // passed to saveMain separately.
        BeanUtils.copyProperties(invoiceOcrDataVO, ocrData);
        // saveMain runs once per VO, so the duplicate check on invoice number and code, and its
        // flag, apply to each recognised invoice separately.
        saveMain(ocrData,
                invoiceOcrDataVO.getInvoiceOcrDataOneList(),
                invoiceOcrDataVO.getInvoiceOcrDataTwoList(),
                invoiceOcrDataVO.getInvoiceOcrDataThreeList(),
                invoiceOcrDataVO.getInvoiceOcrDataFourList(),
                invoiceOcrDataVO.getInvoiceOcrDataFiveList(),
                invoiceOcrDataVO.getInvoiceOcrDataSixList(),
                invoiceOcrDataVO.getInvoiceOcrDataEightList(),
                invoiceOcrDataVO.getInvoiceOcrDataNineList(),
                invoiceOcrDataVO.getInvoiceOcrDataTenList(),
                invoiceOcrDataVO.getInvoiceOcrDataElevenList(),
                invoiceOcrDataVO.getInvoiceOcrDataTwelveList(),
                invoiceOcrDataVO.getInvoiceOcrDataThirteenList(),
                invoiceOcrDataVO.getInvoiceOcrDataFourteenList(),
                invoiceOcrDataVO.getInvoiceProductDataList(),
                invoiceOcrDataVO.getInvoiceOcrDataSevenList());
    }

	/**
	 * 填充发票识别内容到结构化数据中
	 * @param invoiceOcrDataVO
	 * @param attachmentDTO
	 * @param signature
	 */
	public void savePurchaseInvoiceInfo(InvoiceOcrDataVO invoiceOcrDataVO,PurchaseAttachmentDTO attachmentDTO,String signature,JSONObject jsonObject){
        // Fills the same fields as saveSaleInvoiceInfo, but from a purchase attachment. The two
        // methods differ only in the attachment type they accept.
        invoiceOcrDataVO.setUploadSubAccount(attachmentDTO.getUploadSubAccount());
        invoiceOcrDataVO.setUploadElsAccount(attachmentDTO.getUploadElsAccount());
        invoiceOcrDataVO.setFileName(attachmentDTO.getFileName());
        invoiceOcrDataVO.setFileId(attachmentDTO.getId());
        // As on the sale side, the signed URL replaces the stored file path on the saved header.
        invoiceOcrDataVO.setFilePath(signature);
        invoiceOcrDataVO.setFileSize(attachmentDTO.getFileSize());
        invoiceOcrDataVO.setFileType(attachmentDTO.getFileType());
        //以字符串存储识别的内容
        invoiceOcrDataVO.setData(jsonObject.toJSONString());
		// A new header per VO keeps ids and flags from one saved invoice off the next.
		InvoiceOcrData ocrData = new InvoiceOcrData();
		// No id is set on the VO anywhere in this class, so the copied header goes to saveMain
		// without one and the insert fills it.
		BeanUtils.copyProperties(invoiceOcrDataVO, ocrData);
		// The child lists are passed as the VO holds them. Lists left unset by mapping arrive as
		// null and are skipped by insertData.
		saveMain(ocrData,
				invoiceOcrDataVO.getInvoiceOcrDataOneList(),
				invoiceOcrDataVO.getInvoiceOcrDataTwoList(),
				invoiceOcrDataVO.getInvoiceOcrDataThreeList(),
				invoiceOcrDataVO.getInvoiceOcrDataFourList(),
				invoiceOcrDataVO.getInvoiceOcrDataFiveList(),
				invoiceOcrDataVO.getInvoiceOcrDataSixList(),
				invoiceOcrDataVO.getInvoiceOcrDataEightList(),
				invoiceOcrDataVO.getInvoiceOcrDataNineList(),
				invoiceOcrDataVO.getInvoiceOcrDataTenList(),
				invoiceOcrDataVO.getInvoiceOcrDataElevenList(),
				invoiceOcrDataVO.getInvoiceOcrDataTwelveList(),
				invoiceOcrDataVO.getInvoiceOcrDataThirteenList(),
				invoiceOcrDataVO.getInvoiceOcrDataFourteenList(),
				invoiceOcrDataVO.getInvoiceProductDataList(),
				invoiceOcrDataVO.getInvoiceOcrDataSevenList());
	}

	/**
	 * 获取访问文件的签名地址
	 */
	private String getSignature(String saveType,String filePath){
		// Files are addressed under the configured service address plus "/opt/upFiles".
		return invokeBaseRpcService.getSignature(saveType, filePath, address+"/opt/upFiles");
	}

	/**
	 * Maps a netocr reply into one VO per matching card. Each VO carries one first-table row and
	 * the product lines parsed from that card's label and content items.
	 */
	private List<InvoiceOcrDataVO> resultToOCRData(JSONObject jsonObject){
		//响应值
		JSONObject object = jsonObject.getJSONObject("data");
		List<InvoiceOcrDataVO> dataVOList = new ArrayList<>();
		// When there is no "cardsinfo", a single VO is returned holding only the message. It has
		// no child lists, but it is still saved as one header row.
		if(!object.containsKey("cardsinfo")){
			InvoiceOcrDataVO invoiceOcrDataVO = new InvoiceOcrDataVO();
			invoiceOcrDataVO.setOcrResult(object.getString("message"));
			dataVOList.add(invoiceOcrDataVO);
			return dataVOList;
		}
		// Cards are handled in the order they arrive, and the VOs keep that order when they are
		// saved.
		JSONArray cardsinfo = object.getJSONArray("cardsinfo");
		for (Object jsonobject : cardsinfo) {
			JSONObject entity = JSONObject.parseObject(jsonobject.toString());
			String type = entity.getString("type");
			// Only cards of type "20090" become invoices. Other cards are dropped, so a file with
			// none of them yields an empty list and nothing is saved.
			if(!"20090".equals(type)){
				continue;
			}
			// A matching card without items is skipped, just like a card of another type.
			if(entity.containsKey("items")){
				InvoiceOcrDataVO invoiceOcrDataVO = new InvoiceOcrDataVO();
				// Each recognised card is marked "success". The branch without cardsinfo carries
				// the provider's message instead.
				invoiceOcrDataVO.setOcrResult("success");
				//存放一般发票数据
				List<InvoiceOcrDataOne> invoiceOcrDataOneList = new ArrayList<>();
				//存放明细列表
				List<InvoiceProductData> invoiceProductDataList = new ArrayList<>();
				// One first-table row per card collects every label below. A label that repeats
				// overwrites its earlier value, except where a branch appends.
				InvoiceOcrDataOne invoiceOcrDataOne = new InvoiceOcrDataOne();
				JSONArray items = entity.getJSONArray("items");
				// The extra labels come from the othersColumn field below. Arrays.asList wraps
				// that array without copying it.
				List<String> columns = Arrays.asList(othersColumn);
				for (Object jsonItem : items) {
					JSONObject item = JSONObject.parseObject(jsonItem.toString());
					// content may be null. Most branches then store null, while the code, date and
					// detail branches guard or parse it first.
					String content = item.getString("content");
					// A missing desc makes the switch on a null String throw NullPointerException,
					// which aborts the whole recognition run.
					switch (item.getString("desc")){
						case "发票代码":
							invoiceOcrDataVO.setInvoiceCode(content);
							// The invoice code is written to both the header and the first-table
							// row. The check code below is taken from it only when none was read
							// yet.
							invoiceOcrDataOne.setVatInvoiceDaima(content);
							// When no check code has been read yet, it is taken from the invoice
							// code starting at index 4. For example, a code "1234567890" gives
							// "567890". A later "校验码" item overwrites it. A code shorter than 4
							// characters throws.
							if(StringUtils.isNotBlank(content) && StringUtils.isBlank(invoiceOcrDataOne.getVatInvoiceCorrectCode())){
								invoiceOcrDataOne.setVatInvoiceCorrectCode(content.substring(4));
							}
							break;
						case "发票号码":
							invoiceOcrDataVO.setInvoiceNumber(content);
							invoiceOcrDataOne.setVatInvoiceHaoma(content);
							break;
						case "校验码":
							// A check code item replaces any value taken from the invoice code, in
							// any item order. If it comes first, the code branch sees a non-blank
							// value and leaves it alone.
							invoiceOcrDataOne.setVatInvoiceCorrectCode(content);
							break;
						case "开票日期":
							try {
								//转换日期
								SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
								Date date = formatter.parse(content);
								invoiceOcrDataVO.setInvoiceDate(date);
							} catch (ParseException e) {
								log.error("时间" + content + "转换错误");
							}
							invoiceOcrDataOne.setVatInvoiceIssueDate(content);
							break;
						case "购方税号":
							// The buyer tax number is written to both the header and the
							// first-table row.
							invoiceOcrDataVO.setPurchaserTaxpayerNumber(content);
							invoiceOcrDataOne.setVatInvoiceRatePayerId(content);
							break;
						case "金额":
							invoiceOcrDataOne.setVatInvoiceTotal(content);
							break;
						case "发票类型":
							// The type text is turned back into an invoice type key through
							// NetocrInvoiceTypeEnum, while the row keeps the text as read.
							invoiceOcrDataVO.setInvoiceType(NetocrInvoiceTypeEnum.getKeyByDesc(content));
							invoiceOcrDataOne.setVatInvoiceType(content);
							break;
						case "印刷发票号码":
							// The printed number is kept apart from the invoice number read above,
							// so both values survive on the row.
							invoiceOcrDataOne.setVatInvoiceHaomaLargeSize(content);
							break;
						case "合计金额":
							// "合计金额" fills the digits of the tax-inclusive total. That is the
							// field sent as invoice_sum when the mapped value is "3".
							invoiceOcrDataOne.setVatInvoiceTotalCoverTaxDigits(content);
							break;
						case "销方名称":
							invoiceOcrDataOne.setVatInvoiceSellerName(content);
							break;
						case "销方开户行及账号":
							invoiceOcrDataOne.setVatInvoiceSellerBankAccount(content);
							break;
						case "销方税号":
							invoiceOcrDataOne.setVatInvoiceSellerId(content);
							break;
						case "销方地址、电话":
							invoiceOcrDataOne.setVatInvoiceSellerAddrTell(content);
							break;
						case "购方名称":
							invoiceOcrDataOne.setVatInvoicePayerName(content);
							break;
						case "购方开户行及账号":
							invoiceOcrDataOne.setVatInvoicePayerBankAccount(content);
							break;
						case "购方地址、电话":
							invoiceOcrDataOne.setVatInvoicePayerAddrTell(content);
							break;
						case "大写金额":
							invoiceOcrDataOne.setVatInvoiceTotalCoverTax(content);
							break;
						case "税额":
							invoiceOcrDataOne.setVatInvoiceTaxTotal(content);
							break;
						case "打印发票代码":
							invoiceOcrDataOne.setVatInvoiceDaimaRightSide(content);
							break;
						case "打印发票号码":
							invoiceOcrDataOne.setVatInvoiceHaomaRightSide(content);
							break;
						case "发票联":
							invoiceOcrDataOne.setVatInvoicePageNumber(content);
							invoiceOcrDataOne.setVatInvoiceHeadlinePageNumber(content);
							break;
						case "是否代开":
							invoiceOcrDataOne.setVatInvoiceDaiKaiFlag(content);
							break;
						case "备注":
							invoiceOcrDataOne.setVatInvoiceTotalNote(content);
							break;
						case "密文":
							invoiceOcrDataOne.setVatInvoiceCipherField(content);
							break;
						case "开票人":
							invoiceOcrDataOne.setVatInvoiceDrawer(content);
							break;
						case "复核":
							invoiceOcrDataOne.setVatInvoiceReview(content);
							break;
						case "收款人":
							invoiceOcrDataOne.setVatInvoicePayee(content);
							break;
						case "是否有印章":
							invoiceOcrDataOne.setExistStample(content);
							break;
						case "机器编号":
							invoiceOcrDataOne.setVatInvoiceMachineNo(content);
							break;
						//订单号存入备用字段fbk1
						case "订单号":
							invoiceOcrDataOne.setFbk1(content);
							break;
							//明细列表
						case "明细内容":
							if(StringUtils.isNotBlank(content)){
								//切割明细内容
								String[] detalList = content.split("\\|\\|");
								for (String string : detalList) {
									InvoiceProductData productData = new InvoiceProductData();
									String[] columnList = string.split("\\$");
									// A row made only of separators splits into an empty array and
									// is skipped. Any other row needs at least 8 columns, and
									// split drops trailing empty columns, so a row whose tax
									// fields are empty throws on indexing.
									if(!ArrayUtil.isEmpty(columnList)){
										//商品，规格，单位，数量，单价，不含税金额，税率，税额
										productData.setVatInvoiceGoods(columnList[0]);
										productData.setVatInvoicePlateSpecific(columnList[1]);
										productData.setVatInvoiceElectransUnit(columnList[2]);
										// When the quantity column holds a dot, the split point is
										// one character before the dot. Everything before it
										// becomes the quantity and the rest becomes the unit
										// price. For example, "23.5" gives index 1, quantity "2"
										// and unit price "3.5". Column 4 is then not read.
										if(columnList[3].contains(".")){
											// A quantity that starts with a dot, such as ".5",
											// gives index -1, and substring throws.
											int index = columnList[3].indexOf(".") - 1;
											productData.setVatInvoiceElectransQuantity(columnList[3].substring(0,index));
											productData.setVatInvoiceElectransUnitPrice(columnList[3].substring(index));
										}else{
											productData.setVatInvoiceElectransQuantity(columnList[3]);
											productData.setVatInvoiceElectransUnitPrice(columnList[4]);
										}
										// Column 5 holds the amount and is read in both quantity
										// cases.
										productData.setVatInvoicePrice(columnList[5]);
										// Column 6 is the tax rate and column 7 the tax, so the
										// two setters read the columns in swapped order relative
										// to the columns themselves.
										productData.setVatInvoiceTax(columnList[7]);
										productData.setVatInvoiceTaxRate(columnList[6]);
										// Lines go to this card's own list, so lines never move
										// from one invoice to another within a file.
										invoiceProductDataList.add(productData);
									}
								}
							}
							break;
						default:
							String desc = item.getString("desc");
							// These labels fill the same total fields as named cases do. Inside a
							// switch, continue moves on to the next item, with the same effect as
							// break here.
							if("价税合计".equals(desc) || "票面金额".equals(desc) || "票价".equals(desc)){
								invoiceOcrDataOne.setVatInvoiceTotalCoverTaxDigits(content);
								continue;
							}else if("合计税额".equals(desc)){
								invoiceOcrDataOne.setVatInvoiceTaxTotal(content);
								continue;
							}else if("票面金额(大写)".equals(desc)){
								invoiceOcrDataOne.setVatInvoiceTotalCoverTax(content);
								continue;
							}
							// Listed extra fields are appended to the note as ";label:value". When
							// the note is blank, the result starts with ";".
							if(columns.contains(desc)){
								String note = (StringUtils.isNotBlank(invoiceOcrDataOne.getVatInvoiceTotalNote()) ? invoiceOcrDataOne.getVatInvoiceTotalNote() : "") + ";" + desc + ":" + content;
								invoiceOcrDataOne.setVatInvoiceTotalNote(note);
							}
							break;
					}
				}
				// Each matching card adds exactly one first-table row, even when none of its
				// labels matched.
				invoiceOcrDataOneList.add(invoiceOcrDataOne);
				invoiceOcrDataVO.setInvoiceOcrDataOneList(invoiceOcrDataOneList);
				invoiceOcrDataVO.setInvoiceProductDataList(invoiceProductDataList);
				// VOs are only added here or in the branch without cardsinfo, so each entry in the
				// list stands for one header to save.
				dataVOList.add(invoiceOcrDataVO);
			}
		}
		// An empty list means the callers save nothing for this file and report no error.
		return dataVOList;
	}

	//追加到备注中的其他识别字段
	String[] othersColumn = {"省份", "城市", "所属行政区名称", "上车时间", "里程", "下车时间", "车牌号", "乘客姓名", "乘客证件号码", "电子客票号码", "填开单位", "销售单位代号", "燃油附加费", "民航发展基金", "保险费", "航班信息", "国内国际标签",
			"种类", "身份证号码/组织机构代码", "车辆类型", "厂牌型号", "产地", "合格证号", "进口证明书号", "商检单号", "发动机号", "车辆识别代号/车架号码", "主管税务名称", "主管税务机关", "完税凭证号码", "车船吨位", "限乘人数", "发票所属行政区",
			"出发地", "到达地", "高速标志"};

	/**
	 * Maps a reply from the non-netocr provider into one VO. Each entry in data.result.object_list
	 * is flattened from key and value pairs and bound to the entity class chosen by its type.
	 */
	private InvoiceOcrDataVO resultToOCRData(InvoiceOcrData invoiceOcrData, JSONObject jsonObject) throws ParseException {

		// Snake-case naming is set once here and applied when each flattened entry is serialised
		// below.
		SerializeConfig serializeConfig = new SerializeConfig();
		serializeConfig.propertyNamingStrategy = PropertyNamingStrategy.SnakeCase;
		JSON.toJSONString(jsonObject, serializeConfig);
		InvoiceOcrDataVO invoiceOcrDataVO = new InvoiceOcrDataVO();
		//响应值
		JSONObject object = jsonObject.getJSONObject("data");
		invoiceOcrDataVO.setOcrResult(object.getString("message"));
		// Without a "result" block the VO carries only the message and no child lists. The caller
		// still saves it as a header row.
		if(!object.containsKey("result")){
			return invoiceOcrDataVO;
		}
		//响应值
		JSONObject result = object.getJSONObject("result");

		// object_list must be present inside result. A missing list gives null and throws on
		// stream().
		JSONArray objectList = result.getJSONArray("object_list");
		Stream<Object> objectStream = objectList.stream();
		Iterator<Object> objectIterator = objectStream.iterator();
		while (objectIterator.hasNext()){
			// Each entry is parsed again from its string form, so every entry must be a JSON
			// object.
			JSONObject object1 = JSONObject.parseObject(objectIterator.next().toString());
			String invoiceType = object1.getString("type");
			//发票类别
			invoiceOcrDataVO.setInvoiceKind(object1.getString("kind"));
			//发票性质
			invoiceOcrDataVO.setInvoiceClass(object1.getString("class"));
			//发票类型
			invoiceOcrDataVO.setInvoiceType(invoiceType);
			//发票数据
			JSONArray item_list = object1.getJSONArray("item_list");
			Stream<Object> objectStream1 = item_list.stream();
			Iterator<Object> objectIterator1 = objectStream1.iterator();
			// A fresh object is built for each entry. A key that repeats within one entry keeps
			// its last value.
			JSONObject jsonItem = new JSONObject();
			while (objectIterator1.hasNext()){
				JSONObject object2 = JSONObject.parseObject(objectIterator1.next().toString());
				String key = object2.getString("key");
				String value = object2.getString("value");
				jsonItem.put(key,value);
			}
			// The key/value pairs are rebuilt into one flat object and written out with snake-case
			// naming, so the keys used to bind onto the entity class are in snake case rather than
			// as returned.
			String item = JSON.toJSONString(jsonItem, serializeConfig);
			//根据类型存放值
			InvoiceTypeToClass invoiceTypeToClass = new InvoiceTypeToClass();
			// Each object in object_list overwrites the VO's kind, class, type, code, number and
			// date, and replaces the list for its type. When several objects are returned, the
			// last one decides the header fields.
			if(invoiceTypeToClass.getOne().contains(invoiceType)){
				//增值税发票
				InvoiceOcrDataOne invoiceOcrDataOne = JSONObject.parseObject(item, InvoiceOcrDataOne.class);
				//发票代码
				invoiceOcrDataVO.setInvoiceCode(invoiceOcrDataOne.getVatInvoiceDaima());
				//发票校验码
				invoiceOcrDataVO.setVerifyCode(invoiceOcrDataOne.getVatInvoiceCorrectCode());
				//发票号码
				invoiceOcrDataVO.setInvoiceNumber(invoiceOcrDataOne.getVatInvoiceHaoma());
				//发票日期
				String vatInvoiceIssueDate = invoiceOcrDataOne.getVatInvoiceIssueDate();
				// Dates must look like "yyyy年MM月dd日". A ParseException is not caught here; it
				// reaches the catch in invoiceOCR and aborts the whole run.
				Date invoiceDate = DateUtils.parseDate(vatInvoiceIssueDate, "yyyy年MM月dd日");
				// The parsed date replaces any date left by an earlier entry, as the existing
				// comment describes for the other header fields.
				invoiceOcrDataVO.setInvoiceDate(invoiceDate);
				//增值税发票数据
				invoiceOcrDataVO.setInvoiceOcrDataOneList(Arrays.asList(invoiceOcrDataOne));
				//解析产品明细
				if(object1.containsKey("product_list")){
					List<InvoiceProductData> invoiceProductData = new ArrayList<>();
					JSONArray productList = object1.getJSONArray("product_list");
					// Product keys are bound as they come, without the snake-case step used for
					// the invoice entry itself.
					for (int i = 0; i < productList.size(); i++) {
						//产品集合
						JSONArray array = JSONArray.parseArray(productList.get(i).toString());
						Stream<Object> objectStream2 = array.stream();
						Iterator<Object> objectIterator2 = objectStream2.iterator();
						JSONObject jsonProduct = new JSONObject();
						while (objectIterator2.hasNext()){
							JSONObject object2 = JSONObject.parseObject(objectIterator2.next().toString());
							String key = object2.getString("key");
							String value = object2.getString("value");
							jsonProduct.put(key,value);
						}
						//发票明细数据
						InvoiceProductData o = JSONObject.parseObject(jsonProduct.toJSONString(), InvoiceProductData.class);
						// Lines keep the order in which they appear in product_list.
						invoiceProductData.add(o);
					}
					// Lines are set only for first-table types. Other types leave the product list
					// unset, so insertData skips it.
					invoiceOcrDataVO.setInvoiceProductDataList(invoiceProductData);
				}
			}else if(invoiceTypeToClass.getTwo().contains(invoiceType)){
				//车辆发票
				InvoiceOcrDataTwo invoiceOcrDataTwo = JSONObject.parseObject(item, InvoiceOcrDataTwo.class);
				invoiceOcrDataVO.setInvoiceCode(invoiceOcrDataTwo.getVehicleInvoiceDaima());
				invoiceOcrDataVO.setInvoiceNumber(invoiceOcrDataTwo.getVehicleInvoiceHaoma());
				String vatInvoiceIssueDate = invoiceOcrDataTwo.getVehicleInvoiceIssueDate();
				Date invoiceDate = DateUtils.parseDate(vatInvoiceIssueDate, "yyyy年MM月dd日");
				invoiceOcrDataVO.setInvoiceDate(invoiceDate);
				invoiceOcrDataVO.setInvoiceOcrDataTwoList(Arrays.asList(invoiceOcrDataTwo));
			}else if(invoiceTypeToClass.getThree().contains(invoiceType)){
				//二手车发票
				InvoiceOcrDataThree invoiceOcrDataThree = JSONObject.parseObject(item, InvoiceOcrDataThree.class);
				invoiceOcrDataVO.setInvoiceCode(invoiceOcrDataThree.getVehicleInvoiceDaima());
				invoiceOcrDataVO.setInvoiceNumber(invoiceOcrDataThree.getVehicleInvoiceHaoma());
				String vatInvoiceIssueDate = invoiceOcrDataThree.getVehicleInvoiceIssueDate();
				Date invoiceDate = DateUtils.parseDate(vatInvoiceIssueDate, "yyyy年MM月dd日");
				invoiceOcrDataVO.setInvoiceDate(invoiceDate);
				invoiceOcrDataVO.setInvoiceOcrDataThreeList(Arrays.asList(invoiceOcrDataThree));
			}else if(invoiceTypeToClass.getFour().contains(invoiceType)){
				//增值税专用发票（折叠）
				InvoiceOcrDataFour invoiceOcrDataFour = JSONObject.parseObject(item, InvoiceOcrDataFour.class);
				invoiceOcrDataVO.setInvoiceCode(invoiceOcrDataFour.getInvoiceCode());
				invoiceOcrDataVO.setInvoiceNumber(invoiceOcrDataFour.getInvoiceNumber());
				String vatInvoiceIssueDate = invoiceOcrDataFour.getDateOfInvoice();
				Date invoiceDate = DateUtils.parseDate(vatInvoiceIssueDate, "yyyy年MM月dd日");
				invoiceOcrDataVO.setInvoiceDate(invoiceDate);
				// The stored list holds a second parse of the same entry, separate from the object
				// used above for the header fields.
				invoiceOcrDataVO.setInvoiceOcrDataFourList(Arrays.asList(JSONObject.parseObject(item,InvoiceOcrDataFour.class)));
			}else if(invoiceTypeToClass.getFive().contains(invoiceType)){
				//通行费发票
				InvoiceOcrDataFive invoiceOcrDataFive = JSONObject.parseObject(item, InvoiceOcrDataFive.class);
				// Toll invoices take their code, number and date from the toll-specific fields of
				// the fifth table.
				invoiceOcrDataVO.setInvoiceCode(invoiceOcrDataFive.getTollCode());
				invoiceOcrDataVO.setInvoiceNumber(invoiceOcrDataFive.getTollNumber());
				String vatInvoiceIssueDate = invoiceOcrDataFive.getDate();
				Date invoiceDate = DateUtils.parseDate(vatInvoiceIssueDate, "yyyy年MM月dd日");
				invoiceOcrDataVO.setInvoiceDate(invoiceDate);
				invoiceOcrDataVO.setInvoiceOcrDataFiveList(Arrays.asList(JSONObject.parseObject(item,InvoiceOcrDataFive.class)));
			}else if(invoiceTypeToClass.getSix().contains(invoiceType)){
				//定额发票
				InvoiceOcrDataSix invoiceOcrDataSix = JSONObject.parseObject(item, InvoiceOcrDataSix.class);
				// Quota invoices set the code and number but no date, so the header date stays as
				// an earlier entry left it, or null.
				invoiceOcrDataVO.setInvoiceCode(invoiceOcrDataSix.getQuotaInvoiceCode());
				invoiceOcrDataVO.setInvoiceNumber(invoiceOcrDataSix.getQuotaInvoiceNumber());
				// Types Six, Eight, Nine, Twelve, Thirteen and Fourteen set no date, or no code
				// and number, on the header, so those header fields stay as left by any earlier
				// object.
				invoiceOcrDataVO.setInvoiceOcrDataSixList(Arrays.asList(JSONObject.parseObject(item,InvoiceOcrDataSix.class)));
			}else if(invoiceTypeToClass.getSeven().contains(invoiceType)){
				// Type Seven reads the number from its invoiceNo field, while most other types use
				// invoiceNumber.
				InvoiceOcrDataSeven invoiceOcrDataSeven = JSONObject.parseObject(item, InvoiceOcrDataSeven.class);
				invoiceOcrDataVO.setInvoiceCode(invoiceOcrDataSeven.getInvoiceCode());
				invoiceOcrDataVO.setInvoiceNumber(invoiceOcrDataSeven.getInvoiceNo());
				String vatInvoiceIssueDate = invoiceOcrDataSeven.getDate();
				Date invoiceDate = DateUtils.parseDate(vatInvoiceIssueDate, "yyyy年MM月dd日");
				invoiceOcrDataVO.setInvoiceDate(invoiceDate);
				invoiceOcrDataVO.setInvoiceOcrDataSevenList(Arrays.asList(JSONObject.parseObject(item, InvoiceOcrDataSeven.class)));
			}else if(invoiceTypeToClass.getEight().contains(invoiceType)){
				InvoiceOcrDataEight invoiceOcrDataEight = JSONObject.parseObject(item, InvoiceOcrDataEight.class);
				invoiceOcrDataVO.setInvoiceOcrDataEightList(Arrays.asList(JSONObject.parseObject(item, InvoiceOcrDataEight.class)));
			}else if(invoiceTypeToClass.getNine().contains(invoiceType)){
				InvoiceOcrDataNine invoiceOcrDataNine = JSONObject.parseObject(item, InvoiceOcrDataNine.class);
				invoiceOcrDataVO.setInvoiceOcrDataNineList(Arrays.asList(JSONObject.parseObject(item, InvoiceOcrDataNine.class)));
			}else if(invoiceTypeToClass.getTen().contains(invoiceType)){
				// Types Ten and Eleven set the code, number and date in the same way from their
				// own tables.
				InvoiceOcrDataTen invoiceOcrDataTen = JSONObject.parseObject(item, InvoiceOcrDataTen.class);
				invoiceOcrDataVO.setInvoiceCode(invoiceOcrDataTen.getInvoiceCode());
				invoiceOcrDataVO.setInvoiceNumber(invoiceOcrDataTen.getInvoiceNumber());
				String vatInvoiceIssueDate = invoiceOcrDataTen.getDate();
				Date invoiceDate = DateUtils.parseDate(vatInvoiceIssueDate, "yyyy年MM月dd日");
				invoiceOcrDataVO.setInvoiceDate(invoiceDate);
				invoiceOcrDataVO.setInvoiceOcrDataTenList(Arrays.asList(JSONObject.parseObject(item, InvoiceOcrDataTen.class)));
			}else if(invoiceTypeToClass.getEleven().contains(invoiceType)){
				InvoiceOcrDataEleven invoiceOcrDataEleven = JSONObject.parseObject(item, InvoiceOcrDataEleven.class);
				invoiceOcrDataVO.setInvoiceCode(invoiceOcrDataEleven.getInvoiceCode());
				invoiceOcrDataVO.setInvoiceNumber(invoiceOcrDataEleven.getInvoiceNumber());
				String vatInvoiceIssueDate = invoiceOcrDataEleven.getDate();
				Date invoiceDate = DateUtils.parseDate(vatInvoiceIssueDate, "yyyy年MM月dd日");
				invoiceOcrDataVO.setInvoiceDate(invoiceDate);
				invoiceOcrDataVO.setInvoiceOcrDataElevenList(Arrays.asList(JSONObject.parseObject(item, InvoiceOcrDataEleven.class)));
			}else if(invoiceTypeToClass.getTwelve().contains(invoiceType)){
				InvoiceOcrDataTwelve invoiceOcrDataTwelve = JSONObject.parseObject(item, InvoiceOcrDataTwelve.class);
				// Type Twelve sets only the number on the header.
				invoiceOcrDataVO.setInvoiceNumber(invoiceOcrDataTwelve.getInvoiceNumber());
				invoiceOcrDataVO.setInvoiceOcrDataTwelveList(Arrays.asList(JSONObject.parseObject(item, InvoiceOcrDataTwelve.class)));
			}else if(invoiceTypeToClass.getThirtten().contains(invoiceType)){
				InvoiceOcrDataThirteen invoiceOcrDataThirteen = JSONObject.parseObject(item, InvoiceOcrDataThirteen.class);
				// Type Thirteen sets the code and number but no date.
				invoiceOcrDataVO.setInvoiceCode(invoiceOcrDataThirteen.getInvoiceCode());
				invoiceOcrDataVO.setInvoiceNumber(invoiceOcrDataThirteen.getInvoiceNumber());
				invoiceOcrDataVO.setInvoiceOcrDataThirteenList(Arrays.asList(JSONObject.parseObject(item, InvoiceOcrDataThirteen.class)));
			}else if(invoiceTypeToClass.getFourteen().contains(invoiceType)){
				InvoiceOcrDataFourteen invoiceOcrDataFourteen = JSONObject.parseObject(item, InvoiceOcrDataFourteen.class);
				// Type Fourteen sets only the date on the header.
				String vatInvoiceIssueDate = invoiceOcrDataFourteen.getDate();
				Date invoiceDate = DateUtils.parseDate(vatInvoiceIssueDate, "yyyy年MM月dd日");
				invoiceOcrDataVO.setInvoiceDate(invoiceDate);
				invoiceOcrDataVO.setInvoiceOcrDataFourteenList(Arrays.asList(JSONObject.parseObject(item, InvoiceOcrDataFourteen.class)));
			}
		}
		// An entry whose type matches none of the sets leaves only its kind, class and type on the
		// VO, and adds no child list.
		return invoiceOcrDataVO;
	}
}
