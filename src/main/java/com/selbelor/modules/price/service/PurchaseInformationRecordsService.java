/*
 * Contract for price information records. It covers saving and updating with attachments,
 * freezing, thawing, cancelling and deleting, price calculation, date cut-off, lookups of records
 * in force, the status job, ERP exchange, and open API operations inherited from BaseOpenService.
 * In this module, the open API entries call deleteByOpenApi, queryByOpenApi and updateByOpenApi.
 * The daily job calls changePriceStatusForJob while it holds its Redis lock. The freeze endpoint
 * uses update, list, checkStatus and updateBatchById.
 */
package com.selbelor.modules.price.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.BaseOpenService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.contract.dto.PurchaseContractItemDTO;
import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;
import com.selbelor.modules.price.vo.HisQuotePriceTrendVO;
import com.selbelor.modules.price.vo.QueryPriceVO;
import com.selbelor.modules.price.vo.RecordsParamVO;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: purchase_information_records
 */
public interface PurchaseInformationRecordsService extends BaseOpenService<PurchaseInformationRecords> {

	/**
	 * Both save and update take the record together with its attachment list and declare
	 * ELSBootException for rejected input.
	 */
	void savePurchaseInformationRecords(PurchaseInformationRecords purchaseInformationRecords, List<PurchaseAttachmentDTO> fileList) throws ELSBootException;
	
	void addBatch(List<PurchaseInformationRecords> purchaseInformationRecords);

	void updatePurchaseInformationRecords(PurchaseInformationRecords purchaseInformationRecords, List<PurchaseAttachmentDTO> fileList) throws ELSBootException;

	void frozenPurchaseInformationRecords(String recordId);

	void thawPurchaseInformationRecords(String recordId);

	void cancelPurchaseInformationRecords(String recordId);

	void cancelBySourceNumber(String sourceNumber, String sourceItemNumber, List<String> excludeIds);

	void delPurchaseInformationRecords(String recordId);

    void delBatchPurchaseInformationRecords(List<String> recordIds);

	HisQuotePriceTrendVO findTrendByMaterial(QueryPriceVO params);

	void calculatePrice(PurchaseInformationRecords records);

	/**
	 * Two overloads; the second also receives an explicit list of records to work against, and
	 * isFromOpen marks calls made through the open API.
	 */
	void cutOffPriceDate(PurchaseInformationRecords newRecord, boolean isFromOpen) throws ELSBootException;

	void cutOffPriceDate(PurchaseInformationRecords newRecord, List<PurchaseInformationRecords> records, boolean isFromOpen) throws ELSBootException;

    String createMaterialSource(List<PurchaseInformationRecords> records);

	/**
	 * This overload returns a single record for account, material, supplier code, organisation and
	 * group; getEffectiveRecordList takes the same filters and returns a list.
	 */
	PurchaseInformationRecords getEffectiveRecord(String elsAccount, String materialCode, String supplierCode, String purchaseOrg, String purchaseGroup);

	List<PurchaseInformationRecords> getEffectiveRecordList(String elsAccount, String materialCode, String supplierCode, String purchaseOrg, String purchaseGroup);

	/**
	 * Takes an ArrayList specifically, whereas addBatch accepts any List.
	 */
	void insertInfomationRecordsBatch(ArrayList<PurchaseInformationRecords> informationRecordsList);


    boolean checkPriceIfCreateByType(PurchaseInformationRecords informationRecords);

	List<String> checkPriceForSome(List<String> ids);


    /**
     * Entry point of the daily status job; it runs only after SrmPriceStatusChangeJob has obtained
     * its lock.
     */
    void changePriceStatusForJob();

	/**
	 * The thaw branch of price_update_status calls this on records that hold only id, effective
	 * date, expiry date and a status reset to NORMAL; that caller then persists them itself with
	 * updateBatchById.
	 */
	void checkStatus(PurchaseInformationRecords nextRecord);

	void getDataByErp();

	void pushDataToErp(String id);

	/**
	 * 定时任务批量推送价格主数据：账号下审批通过、生效且未推送成功的价格记录逐条推送 ERP
	 */
	void sendSAPJob(String elsAccount);

	/**
	 * Declared to throw ELSBootException, so a failed check surfaces as an exception rather than a
	 * return value.
	 */
	void auditPreCheck(List<PurchaseInformationRecords> purchaseInformationRecords) throws ELSBootException;

	List<PurchaseInformationRecords> listRecordsByNumber(List<String> recordNumberList);

	List<JSONObject> priceAnalyseByMaterial(PurchaseInformationRecords records);

	/**
	 * 根据采购合同生成价格组件
	 *
	 * @param purchaseContractHeadDTO
	 */
	List<PurchaseInformationRecords>  generatePrice(TemplateHeadDTO templateHeadDTO, PurchaseContractHeadDTO purchaseContractHeadDTO, List<PurchaseContractItemDTO> purchaseContractItemList);

	/**
	 * The record in force of the material (or material group), factory (or purchase org), supplier
	 * and record type; supplier account, supplier code and record type filter only when given.
	 */
	PurchaseInformationRecords getEffectiveRecord(String materialNumber, String materialGroup, String factory, String purchaseOrg, String toElsAccount, String supplierCode, String recordType);

	/**
	 * 工厂下物料生效中的价格记录
	 */
	List<PurchaseInformationRecords> getPriceRecordByFactoryAndMaterial(String factory, String materialNumber);

	/**
	 * 查询生产性物料生效的含税净价：物料（及给出的工厂、公司、供应商）生效中的价格记录
	 */
	List<RecordsParamVO> getProductiveMaterialPrice(RecordsParamVO param);

	/**
	 * 查询非生产性物料生效的含税净价：每条参数的生效价格记录及生效的一次性价格记录
	 */
	List<RecordsParamVO> getNonProductiveMaterialPrice(List<RecordsParamVO> paramList);

	/**
	 * Price records in force for an order line being updated: the supplier, material, purchase organisation and factory of the line.
	 */
	List<PurchaseInformationRecordsDTO> selectListByOrderUpdate(String toElsAccount, String materialNumber, String purchaseOrg, String factory);
}
