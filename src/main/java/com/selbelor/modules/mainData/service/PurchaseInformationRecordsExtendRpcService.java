/*
 * Declares the remote operations on extended purchase information records. There are single and
 * list lookups keyed by supplier account, material number, factory and price type, date-range and
 * currency searches, and batch inserts and updates. It also covers share-after price records,
 * material-source generation and message sending. The interface fixes only signatures. Nothing in
 * it ties calls to an order or to shared state. Where a single-result lookup could match several
 * records, the choice of record rests with the implementing class.
 */
package com.selbelor.modules.mainData.service;

import com.selbelor.modules.PurchaseInformationRecords.api.dto.PurchaseInformationRecordsDTO;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.extend.enquiry.dto.PurchaseRequestItemDTO;
import com.selbelor.modules.mainData.dto.PurchaseInformationRecordsExtendDTO;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The supplier key goes by several names across the method families: fromElsAccount, supplierCode,
 * supplierElsAccount and toElsAccount. Check each signature before passing an account value.
 */
public interface PurchaseInformationRecordsExtendRpcService {
    /**
     * The single-result lookup and the list lookup take the same four keys. Callers that can hit
     * several matching records should use the list form.
     */
    PurchaseInformationRecordsExtendDTO queryBySupplierElsAccountMaterialNumberFactoryAndPriceType(String fromElsAccount, String materialNumber, String factory, String priceType);

    /**
     * The name mentions a factory list, yet factory is a single String here, just as in the
     * single-result lookup.
     */
    List<PurchaseInformationRecordsExtendDTO> queryListBySupplierElsAccountMaterialNumberFactoryListAndPriceType(String fromElsAccount, String materialNumber, String factory, String priceType);

    /**
     * Returns nothing, so a caller cannot tell from the call whether any record changed.
     */
    void update(PurchaseInformationRecordsExtendDTO infoRecords);

    /**
     * Takes a whole list and returns nothing, so any outcome is not reported back through a return
     * value.
     */
    void cutOffPriceDates(List<PurchaseInformationRecordsExtendDTO> priceList);

    void addBatch(List<PurchaseInformationRecordsExtendDTO> priceList);

    /**
     * This overload also takes lookup maps for material sources, existing records and z-values,
     * keyed by string. The plain addBatch variant goes without them.
     */
    void addBatch(List<PurchaseInformationRecordsExtendDTO> priceList,
                  Map<String, PurchaseRequestItemDTO> materialSourceMap,
                  Map<String, PurchaseInformationRecordsExtendDTO> recordMap,
                  Map<String, String> zMap);

    /**
     * Takes the same list type as the plain addBatch.
     */
    void addBatchShareAfter(List<PurchaseInformationRecordsExtendDTO> priceList);

    /**
     * The overload with moq narrows the match by minimum order quantity. The New variant also
     * filters by materialBuy and by lists of outbound and inbound location codes.
     */
    PurchaseInformationRecordsExtendDTO queryListBySupplierElsAccountMaterialNumberFactoryAndPriceType(String fromElsAccount,
                                                                                                     String materialNumber,
                                                                                                     String factory,
                                                                                                     String priceType,
                                                                                                     String moq);

    PurchaseInformationRecordsExtendDTO queryListBySupplierElsAccountMaterialNumberFactoryAndPriceTypeNew(String fromElsAccount,
                                                                                                          String materialNumber,
                                                                                                          String factory,
                                                                                                          String priceType,
                                                                                                          String moq,
                                                                                                          String materialBuy,
                                                                                                          List<String> outlocationcodeList,
                                                                                                          List<String> inlocationcodeList);

    /**
     * The A, B, C and PP variants differ only by price kind and share the same four key
     * parameters.
     */
    PurchaseInformationRecordsExtendDTO queryListBySupplierElsAccountMaterialNumberFactoryApriceAndPriceType(String fromElsAccount,
                                                                                                     String materialNumber,
                                                                                                     String factory,
                                                                                                     String priceType);
    PurchaseInformationRecordsExtendDTO queryListBySupplierElsAccountMaterialNumberFactoryBpriceAndPriceType(String fromElsAccount,
                                                                                                    String materialNumber,
                                                                                                    String factory,
                                                                                                    String priceType);
    PurchaseInformationRecordsExtendDTO queryListBySupplierElsAccountMaterialNumberFactoryCpriceAndPriceType(String fromElsAccount,
                                                                                                    String materialNumber,
                                                                                                    String factory,
                                                                                                    String priceType);
    PurchaseInformationRecordsExtendDTO queryListBySupplierElsAccountMaterialNumberFactoryPPpriceAndPriceType(String fromElsAccount,
                                                                                                    String materialNumber,
                                                                                                    String factory,
                                                                                                    String priceType);

    /**
     * The search keys travel inside the record DTOs of the input list rather than as separate
     * parameters, so one call covers many lookups.
     */
    List<PurchaseInformationRecordsExtendDTO> queryLastPriceList(List<PurchaseInformationRecordsExtendDTO> setExtraPriceList);

    /**
     * Has no supplier or price-type key, so it can match records from several suppliers for the
     * same material and factory.
     */
    List<PurchaseInformationRecordsExtendDTO> queryLastPrice(String materialNumber, String factory);

    /**
     * The start and end dates are Strings here, unlike the Date parameters of selectPrices and the
     * select-by-date families. Callers must format them.
     */
    List<PurchaseInformationRecordsExtendDTO> queryPriceByQuarter(String startDate, String endDate, String materialNumber);

    /**
     * Has the same parameter and return types as queryLastPriceList.
     */
    List<PurchaseInformationRecordsExtendDTO> queryLastPriceShiZhiList(List<PurchaseInformationRecordsExtendDTO> setExtraPriceList);

    /**
     * Returns nothing, so the caller gets no per-record result for the batch.
     */
    void sendPriceBatch(List<PurchaseInformationRecordsExtendDTO> updateSetList);

    /**
     * Keyed by a single purchasePrincipal String with no supplier or material filter.
     */
    List<PurchaseInformationRecordsExtendDTO> queryPriceByPurchasePrincipal(String purchasePrincipal);

    /**
     * periodStatus is a Date, and it is not a status code despite its name.
     */
    List<PurchaseInformationRecordsExtendDTO> selectPrices(String toElsAccount, String materialNumber, String factory, Date periodStatus);

    /**
     * A single record number yields a List, so callers must handle zero or several matches.
     */
    List<PurchaseInformationRecordsExtendDTO> selectPricesByInfoRecordNumber(String priceRecordNumber);

    /**
     * Looks up by a list of ids and returns a list. The signature does not promise one result per
     * id or any order.
     */
    List<PurchaseInformationRecordsExtendDTO> selectRecordsById(List<String> idList);

    /**
     * Each Date variant takes a start and an end date. The PartDate forms differ from the Date
     * forms in how they match the range. Each CurrencyCode form adds a filter by currency. The
     * Contract forms key on factory, while the New forms do not.
     */
    List<PurchaseInformationRecordsExtendDTO> selectContractBySupplierElsAccountMaterialNumberFactoryAndDate(String supplierCode, String materialNumber, String factory, Date effectiveDateStart, Date effectiveDateEnd);

    /**
     * Same as the factory-and-date form, with the currency code as an added final parameter.
     */
    List<PurchaseInformationRecordsExtendDTO> selectContractBySupplierElsAccountMaterialNumberFactoryAndDateAndCurrencyCode(String supplierCode, String materialNumber, String factory, Date effectiveDateStart, Date effectiveDateEnd, String currencyCode);

    List<PurchaseInformationRecordsExtendDTO> selectContractBySupplierElsAccountMaterialNumberFactoryAndPartDate(String supplierCode, String materialNumber, String factory, Date effectiveDateStart, Date effectiveDateEnd);

    List<PurchaseInformationRecordsExtendDTO> selectContractBySupplierElsAccountMaterialNumberFactoryAndPartDateAndCurrencyCode(String supplierCode, String materialNumber, String factory, Date effectiveDateStart, Date effectiveDateEnd, String currencyCode);

    /**
     * The New forms drop the factory parameter, so the supplier account and material number are
     * the only keys besides the dates.
     */
    List<PurchaseInformationRecordsExtendDTO> selectNewBySupplierElsAccountMaterialNumberAndDate(String supplierCode, String materialNumber, Date effectiveDateStart, Date effectiveDateEnd);

    List<PurchaseInformationRecordsExtendDTO> selectNewBySupplierElsAccountMaterialNumberAndDateAndCurrencyCode(String supplierCode, String materialNumber, Date effectiveDateStart, Date effectiveDateEnd, String currencyCode);

    List<PurchaseInformationRecordsExtendDTO> selectNewBySupplierElsAccountMaterialNumberAndPartDate(String supplierCode, String materialNumber, Date effectiveDateStart, Date effectiveDateEnd);

    List<PurchaseInformationRecordsExtendDTO> selectNewBySupplierElsAccountMaterialNumberAndPartDateAndCurrencyCode(String supplierCode, String materialNumber, Date effectiveDateStart, Date effectiveDateEnd, String currencyCode);

    /**
     * Has no date range, unlike the Contract forms above, and keeps the factory key.
     */
    List<PurchaseInformationRecordsExtendDTO> selectContractBySupplierElsAccountMaterialNumberFactory(String supplierCode, String materialNumber, String factory);

    List<PurchaseInformationRecordsExtendDTO> selectContractBySupplierElsAccountMaterialNumberFactoryAndCurrencyCode(String supplierCode, String materialNumber, String factory, String currencyCode);

    /**
     * Has no date range and no factory, so it takes only the supplier and material keys.
     */
    List<PurchaseInformationRecordsExtendDTO> selectNewBySupplierElsAccountMaterialNumber(String supplierCode, String materialNumber);

    List<PurchaseInformationRecordsExtendDTO> selectNewBySupplierElsAccountMaterialNumberAndCurrencyCode(String supplierCode, String materialNumber, String currencyCode);

    /**
     * Takes the same supplier, material and factory keys as the Contract form without a date
     * range.
     */
    List<PurchaseInformationRecordsExtendDTO> selectOneGuiLowPrice(String supplierCode, String materialNumber, String factory);

    List<PurchaseInformationRecordsExtendDTO> selectMJianPrice(String supplierCode, String materialNumber);

    /**
     * Returns base records (PurchaseInformationRecordsDTO) and not the extend DTO used by most
     * other methods here.
     */
    List<PurchaseInformationRecordsDTO> getRecordList(String supplierCode, String materialNumber, String currencyCode, String priceType, String factory);

    /**
     * Updates a list of records in one call and returns nothing.
     */
    void updateBatchById(List<PurchaseInformationRecordsExtendDTO> updateSetList);

    /**
     * Despite the method name, no mould number is passed. The keys are fromElsAccount, companyCode
     * and a list of target accounts.
     */
    void generateShareAfterRecordsByMouldNumber(String fromElsAccount, String companyCode, List<String> toElsAccounts);

    /**
     * Takes one record and returns one DTO, so the caller receives the generated share-after
     * record directly.
     */
    PurchaseInformationRecordsExtendDTO generateShareAfterRecordsByPurchaseInformationRecord(PurchaseInformationRecordsExtendDTO purchaseInformationRecord);

    /**
     * Looks up by a single share-after price record id String.
     */
    PurchaseInformationRecordsExtendDTO queryShareAfterPrice(String shareAfterPriceRecordId);

    /**
     * The effective date is passed as a String, not a Date, so the caller must format it.
     */
    void updateShareAfterPrice(String priceRecordNumber,String priceEffectiveDate,String itemId);

    /**
     * The material numbers come as a List, but companyCodeList and factoryCodeList are each a
     * single String.
     */
    List<PurchaseInformationRecordsDTO> selectListByApplyDate(List<String> mouldNumberList, String companyCode, String factory, String applyDateStart, String applyDateEnd, String status, String supplierCode, List<String> materialNumberList, String companyCodeList, String factoryCodeList);

    /**
     * priceIsActive is a String, not a boolean, so callers pass its text form.
     */
    void sendMsg(PurchaseInformationRecordsExtendDTO purchaseInformationRecordsExtendDTO, List<ElsSubAccountDTO> elsSubAccountDTOS, String username, String priceIsActive);

    /**
     * Takes the same four keys as the first lookup but always returns a List.
     */
    List<PurchaseInformationRecordsExtendDTO> queryPriceList(String fromElsAccount, String materialNumber, String factory, String priceType);

    /**
     * Takes a single String despite the parameter name asList.
     */
    void updatePriceByPriceRecordNumber(String asList);

    /**
     * The list form of selectPricesByInfoRecordNumber. Its parameter is named idEls.
     */
    List<PurchaseInformationRecordsExtendDTO> selectPricesByInfoRecordNumberList(List<String> idEls);

    /**
     * Each element of the list carries the values used to update its status, so no separate status
     * argument is passed.
     */
    void updateStatusByParams(List<PurchaseInformationRecordsExtendDTO> informationRecordsExtendDTOS);

    /**
     * The sP-prefixed queries mirror the select ones but always take a currencyCode.
     */
    List<PurchaseInformationRecordsExtendDTO> sPSelectContractBySupplierElsAccountMaterialNumberFactoryAndDate(String supplierElsAccount, String materialNumber, String factory, Date effectiveDateStart, Date effectiveDateEnd, String currencyCode);

    /**
     * The sP forms name the supplier key supplierElsAccount, where the select forms use
     * supplierCode.
     */
    List<PurchaseInformationRecordsExtendDTO> sPSelectContractBySupplierElsAccountMaterialNumberFactoryAndPartDate(String supplierElsAccount, String materialNumber, String factory, Date effectiveDateStart, Date effectiveDateEnd, String currencyCode);

    List<PurchaseInformationRecordsExtendDTO> sPSelectNewBySupplierElsAccountMaterialNumberAndDate(String supplierElsAccount, String materialNumber, Date effectiveDateStart, Date effectiveDateEnd, String currencyCode);

    List<PurchaseInformationRecordsExtendDTO> sPSelectNewBySupplierElsAccountMaterialNumberAndPartDate(String supplierElsAccount, String materialNumber, Date effectiveDateStart, Date effectiveDateEnd, String currencyCode);

    /**
     * Takes information record numbers and returns nothing.
     */
    void generateMaterialSource(List<String> informationRecordNumbers);

    /**
     * The method name speaks of material numbers, but the parameter is named coversheetNumberList.
     */
    List<PurchaseInformationRecordsExtendDTO> getPriceByMaterialNumbers(List<String> coversheetNumberList);

    /**
     * Picks the default supplier record for one purchase request line.
     */
    PurchaseInformationRecordsExtendDTO getDefaultSupplier(PurchaseRequestItemDTO purchaseRequestItemDTO);
}
