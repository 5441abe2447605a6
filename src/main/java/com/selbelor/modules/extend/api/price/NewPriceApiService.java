package com.selbelor.modules.extend.api.price;

import com.selbelor.modules.extend.api.dto.PurchaseInformationRecordsExtendDTO;

import java.util.Date;
import java.util.List;

/**
 * Price lookups over purchase information records, shaped as PurchaseInformationRecordsExtendDTO
 * for both the queries and the update.
 */
public interface NewPriceApiService {

    /**
     * 根据物料号、供应商代码、工厂、生效日期、采购组织、币种、账户查询价格信息
     *
     * @param materialCode     物料编码
     * @param supplierCode     供应商代码
     * @param factoryCode      工厂代码
     * @param startDate        开始时间
     * @param endDate          结束时间
     * @param purchaseOrgCode  采购组织编号
     * @param purchaseOrgGroup 采购组织组编号
     * @param priceCurrency    币种
     * @param elsAccount       账户
     * @return List<PurchaseInformationRecordsExtendDTO>
     *
     */
    List<PurchaseInformationRecordsExtendDTO> queryPriceBy(List<String> materialCode,
                                                           final String supplierCode,
                                                           final String factoryCode,
                                                           final Date startDate,
                                                           final Date endDate,
                                                           final String purchaseOrgCode,
                                                           final String purchaseOrgGroup,
                                                           final String priceCurrency,
                                                           final String elsAccount);

    /**
     * Looks up price records by a list of price numbers rather than by material, supplier and
     * organisation, so one call can fetch several records.
     */
    List<PurchaseInformationRecordsExtendDTO> queryPriceByPriceNumber(List<String> priceNumber);

    /**
     * 更新价格信息
     *
     * @param purchaseInformationRecordsExtendDTOList 价格信息列表
     */
    void updatePriceInfos(List<PurchaseInformationRecordsExtendDTO> purchaseInformationRecordsExtendDTOList);

}
