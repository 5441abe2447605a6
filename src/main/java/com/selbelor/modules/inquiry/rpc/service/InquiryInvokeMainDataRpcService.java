package com.selbelor.modules.inquiry.rpc.service;

import com.selbelor.modules.exchange.rpc.dto.BpExchangeRateDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialItemDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialRelationDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialSourceDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialUnitNewDTO;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Service of InquiryInvokeMainDataRpcService; the members InquiryInvokeMainDataDubboServiceImpl carries.
 */
public interface InquiryInvokeMainDataRpcService {

    /**
     * Materials and supplier accounts are passed as separate lists, not pairs.
     */
    Map<String, PurchaseMaterialRelationDTO> findByMaterialAndAccount(List<String> materialNumberList, List<String> toElsAccountList);

    void addBatch(List<PurchaseInformationRecordsDTO> informationRecords);

    /**
     * Cancels the listed records of one source document, given by type and number.
     */
    void cancelPurchaseInformationBySourceNumber(String sourceType, String sourceNumber, List<String> purchaseInformationNumbers);

    /**
     * Batch form of cutOffPriceDate.
     */
    void cutOffPriceDates(List<PurchaseInformationRecordsDTO> informationRecords);

    void cutOffPriceDate(PurchaseInformationRecordsDTO informationRecordsDTO);

    void checkPriceIfExistByBidding(PurchaseInformationRecordsDTO informationRecords);

    PurchaseOrganizationInfoDTO selectByElsAccountAndCode(String elsAccount, String categoryCode, String code);

    PurchaseOrganizationInfoDTO getById(String id);

    /**
     * Rates of the given currencies against the organisation's base currency.
     */
    List<BpExchangeRateDTO> getRateByCurrencys(List<String> currencyCodes, String orgBaseCurrencyCode);

    List<PurchaseMaterialUnitNewDTO> getByMaterialNumber(String materialNumber);

    List<PurchaseMaterialHeadDTO> selectByMaterialNumberList(List<String> materialNumberList);

    /**
     * Takes any Collection, so a Set of material numbers can be passed directly.
     */
    List<PurchaseMaterialItemDTO> selectItemByMaterialNumberList(Collection<String> materialNumberSet);

    List<PurchaseMaterialHeadDTO> selectByHeadId(Collection<String> headIdSet);

    List<PurchaseMaterialSourceDTO> selectSourceListByMaterialNumberPurchaseOrg(Collection<String> typePurchaseParam);
}
