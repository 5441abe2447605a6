/*
 * Gives the inquiry module one entry point for material data, purchase information records,
 * purchase organizations and exchange rates. Each method resolves the matching RPC service through
 * SrmRpcUtil at call time and forwards its arguments, returning whatever that service returns.
 * getRateByCurrencys is the only method that adds logic, a guard against empty input. Several
 * methods reach remote methods with different names, so search by the called name when tracing
 * behaviour. The class holds no fields, so calls share no state and need no order.
 */
package com.selbelor.modules.inquiry.rpc.service.impl;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.exchange.rpc.dto.BpExchangeRateDTO;
import com.selbelor.modules.exchange.rpc.srevice.BpExchangeRateRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMainDataRpcService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialItemDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialRelationDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialSourceDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialUnitNewDTO;
import com.selbelor.modules.material.api.service.PurchaseMaterialCodeRpcService;
import com.selbelor.modules.material.api.service.PurchaseMaterialHeadRpcService;
import com.selbelor.modules.material.api.service.PurchaseMaterialRelationRpcService;
import com.selbelor.modules.material.api.service.PurchaseMaterialSourceRpcService;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;
import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;
import com.selbelor.modules.price.api.service.PurchaseInformationRecordsRpcService;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class InquiryInvokeMainDataDubboServiceImpl implements InquiryInvokeMainDataRpcService {

    /**
     * Returns the remote map as is; the keys are whatever the relation service builds from the
     * material numbers and supplier accounts.
     */
    @Override
    public Map<String, PurchaseMaterialRelationDTO> findByMaterialAndAccount(List<String> materialNumberList, List<String> toElsAccountList) {
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseMaterialRelationRpcService.class).findByMaterialAndAccount(materialNumberList, toElsAccountList);
    }

    @Override
    public void addBatch(List<PurchaseInformationRecordsDTO> informationRecords) {
        SrmRpcUtil.getExecuteServiceImpl(PurchaseInformationRecordsRpcService.class).addBatch(informationRecords);
    }

    @Override
    public void cancelPurchaseInformationBySourceNumber(String sourceType, String sourceNumber, List<String> purchaseInformationNumbers) {
        // Forwards to cancelBySourceNumber with the same three arguments in the same order.
        SrmRpcUtil.getExecuteServiceImpl(PurchaseInformationRecordsRpcService.class).cancelBySourceNumber(sourceType, sourceNumber, purchaseInformationNumbers);
    }

    @Override
    public void cutOffPriceDates(List<PurchaseInformationRecordsDTO> informationRecords) {
        // This is the batch form of cutOffPriceDate below; both forward to the purchase
        // information records service.
        SrmRpcUtil.getExecuteServiceImpl(PurchaseInformationRecordsRpcService.class).cutOffPriceDates(informationRecords);
    }

    @Override
    public void cutOffPriceDate(PurchaseInformationRecordsDTO informationRecordsDTO) {
        SrmRpcUtil.getExecuteServiceImpl(PurchaseInformationRecordsRpcService.class).cutOffPriceDate(informationRecordsDTO);
    }

    @Override
    public void checkPriceIfExistByBidding(PurchaseInformationRecordsDTO informationRecords) {
        SrmRpcUtil.getExecuteServiceImpl(PurchaseInformationRecordsRpcService.class).checkPriceIfExistByBidding(informationRecords);
    }

    @Override
    public PurchaseOrganizationInfoDTO selectByElsAccountAndCode(String elsAccount, String categoryCode, String code) {
        // The lookup uses all three keys together: elsAccount, categoryCode and code.
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseOrganizationInfoRpcService.class).selectByElsAccountAndCode(elsAccount, categoryCode, code);
    }

    @Override
    public PurchaseOrganizationInfoDTO getById(String id) {
        // Maps to the organization service's selectById.
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseOrganizationInfoRpcService.class).selectById(id);
    }

    @Override
    public List<BpExchangeRateDTO> getRateByCurrencys(List<String> currencyCodes, String orgBaseCurrencyCode) {
        // An empty or null currency list, or a blank base currency, returns an immutable empty
        // list without calling the rate service. For example, (["USD"], " ") yields [], and a
        // caller that adds to that list gets UnsupportedOperationException.
        if(CollectionUtils.isEmpty(currencyCodes) || StrUtil.isBlank(orgBaseCurrencyCode)){
            return Collections.emptyList();
        }
        return SrmRpcUtil.getExecuteServiceImpl(BpExchangeRateRpcService.class).getRateByCurrencys(currencyCodes, orgBaseCurrencyCode);
    }

    @Override
    public List<PurchaseMaterialUnitNewDTO> getByMaterialNumber(String materialNumber) {
        // Returns the unit entries for one material number.
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseMaterialCodeRpcService.class).getByMaterialNumber(materialNumber);
    }

    @Override
    public List<PurchaseMaterialHeadDTO> selectByMaterialNumberList(List<String> materialNumberList) {
        // Maps to listByMaterialNumbers on the material head service.
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseMaterialHeadRpcService.class).listByMaterialNumbers(materialNumberList);
    }

    @Override
    public List<PurchaseMaterialItemDTO> selectItemByMaterialNumberList(Collection<String> materialNumberSet) {
        // Takes any Collection, such as a Set, and forwards it unchanged.
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseMaterialHeadRpcService.class).selectItemByMaterialNumberList(materialNumberSet);
    }

    @Override
    public List<PurchaseMaterialHeadDTO> selectByHeadId(Collection<String> headIdSet) {
        // Maps to listByMaterialIds, so the values are head ids, not material numbers.
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseMaterialHeadRpcService.class).listByMaterialIds(headIdSet);
    }

    @Override
    public List<PurchaseMaterialSourceDTO> selectSourceListByMaterialNumberPurchaseOrg(Collection<String> typePurchaseParam) {
        // The parameters are passed to the source service exactly as supplied.
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseMaterialSourceRpcService.class).selectSourceListByMaterialNumberPurchaseOrg(typePurchaseParam);
    }
}
