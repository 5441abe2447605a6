/*
 * Declares the remote contract for purchase price records: adding them in batches, cancelling them
 * by source order, cutting off their validity and querying them by material, account,
 * organization, date range, unit and tax settings. Callers pass records as DTOs and get back DTO
 * lists, or maps with string keys. It can also build new records from a contract head and its
 * items under a template. The interface holds no state and fixes no order of calls.
 */
package com.selbelor.modules.extend.api.price.service;

import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.contract.dto.PurchaseContractItemDTO;
import com.selbelor.modules.extend.api.price.dto.PurchaseInformationRecordsDTO;
import com.selbelor.modules.extend.api.price.dto.PurchaseInformationRecordsUnitItemDTO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface PurchaseInformationRecordsRpcService {

    /**
     * 批量新增
     * @param purchaseInformationRecordsList
     */
    public void addBatch(List<PurchaseInformationRecordsDTO> purchaseInformationRecordsList);

    /**
     * 批量insert关键字段
     * @param purchaseInformationRecordss
     */
    public void insertBatchSomeColumn(List<PurchaseInformationRecordsDTO> purchaseInformationRecordss);

    /**
     * 根据来源单号取消价格记录
     * @param elsAccount
     * @param orderNumber
     * @param orderItemNumbers
     */
    public void cancelBySourceNumber(String elsAccount, String orderNumber, List<String> orderItemNumbers);

    /**
     * 获取生效的价格记录
     * @param elsAccount elsAccount
     * @param materialNumber materialNumber
     * @param salesman salesman
     * @param invoiceDate invoiceDate
     * @param type type
     */
    public PurchaseInformationRecordsDTO getEffectiveRecord(String elsAccount,String materialNumber,String salesman,String invoiceDate,String type);

    /**
     * List form of getEffectiveRecord with the same filters, for callers that need every matching
     * effective record instead of one; the invoice date is passed as a string here, unlike the
     * Date-typed queries below.
     */
    List<PurchaseInformationRecordsDTO> getEffectiveRecordList(String elsAccount, String materialNumber, String salesman, String invoiceDate, String type);

    /**
     * 查询物料的价格记录
     * @param keys 需要查询的物料编号
     * @param elsAccount 查询客户账号
     * @param subAccount 查询供应商账号
     * @param taxCheckDate 有效日期
     */
    List<PurchaseInformationRecordsDTO> selectList(List<String> keys, String elsAccount, String subAccount, Date taxCheckDate, Date createBeginTime, String purchaseOrg, String factory, String batchStatus);

    /**
     * 查询物料的价格记录
     * @param keys 需要查询的物料编号
     * @param elsAccount 查询客户账号
     * @param subAccount 查询供应商账号
     * @param taxCheckDate 有效日期
     */
    List<PurchaseInformationRecordsDTO> selectList2(List<String> keys, String elsAccount, String subAccount, Date taxCheckDate, Date expryDate, String purchaseOrg, String uof, String bidingPrice,String bidingType);

    /**
     * Queries records for the given materials between two Date bounds for one customer and
     * supplier account pair; unlike selectList it takes no organization, factory or status filter.
     */
    List<PurchaseInformationRecordsDTO> selectList3(List<String> materialNumbers, String elsAccount, String subAccount, Date begin, Date end);


    /**
     * Like selectList3 but filtered by an organization code instead of a customer account, with
     * the material numbers passed last.
     */
    List<PurchaseInformationRecordsDTO> selectListNoOrg(String orgCode,String subAccount,Date begin, Date end,List<String> materialNumber);


    /**
     * 截止采价
     * @param purchaseInformationRecords
     */
    void cutOffPriceDate(PurchaseInformationRecordsDTO purchaseInformationRecords);


    /**
     * Batch form of cutOffPriceDate that takes a list of records in one call.
     */
    void cutOffPriceDates(List<PurchaseInformationRecordsDTO> purchaseInformationRecordss);

    /**
     * 检查竞价产生的价格是否已存在
     * @param purchaseInformationRecords
     */
    void checkPriceIfExistByBidding(PurchaseInformationRecordsDTO purchaseInformationRecords);

    /**
     * 检查价格
     */
    List<String> checkPriceForSome(List<String> recordIds);


    /**
     * Looks up records by a single material number and factory.
     */
    List<PurchaseInformationRecordsDTO> selectByRequestItemsMaterialNumberAndFactory(String materialNumber,String factory);

    
    /**
     * Builds price record DTOs from a contract head and its items under the given template, and
     * returns the records it generated.
     */
    List<PurchaseInformationRecordsDTO> generatePrice(TemplateHeadDTO template, PurchaseContractHeadDTO fileHead, List<PurchaseContractItemDTO> fileItems);

    /**
     * Fetches records for a list of material numbers, grouped into lists under string keys.
     */
    Map<String, List<PurchaseInformationRecordsDTO>> fetchPurchaseInfoRecords(List<String> materialNumberList);

    /**
     * Filters price records by materials, accounts, organization, unit, tax inclusion and a check
     * date; taxInclude and hasTax are separate string flags.
     */
    List<PurchaseInformationRecordsDTO> getPriceList(List<String> materialNumberList, String elsAccount, String subAccount, String orgCode, String uof, String taxInclude, Date taxCheckDate, String hasTax);

    /**
     * Returns unit items for the given material numbers.
     */
    List<PurchaseInformationRecordsUnitItemDTO> getUnitListByMaterialNumbers(List<String> materialNumbers);

    /**
     * Returns historical price records for one customer account and a list of materials.
     */
    List<PurchaseInformationRecordsDTO> queryHisPriceInfo(String elsAccount, List<String> materialNumberList);

    /**
     * Returns, as BigDecimal values under string keys, the highest historical supplier price for
     * the given materials.
     */
    Map<String, BigDecimal> getSupplierMaxHisPrice(List<String> materialNumbers);

    /**
     * 根据采购组织参数获取优先的价格记录
     * @param elsAccount
     * @param subAccount
     * @param orgCode
     * @param materialNumber
     * @param date
     * @param uofs
     * @param taxFlag
     * @param materialNumbers
     */
    List<PurchaseInformationRecordsDTO> getPriorityPriceList(String elsAccount, String subAccount, String orgCode, String materialNumber, Date date, String uofs, String taxFlag, List<String> materialNumbers);

}
