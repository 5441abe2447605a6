package com.selbelor.modules.enquiry.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.enquiry.api.dto.PurchaseInquiryQuotedConfigDTO;
import com.selbelor.modules.enquiry.entity.PurchaseInquiryQuotedConfig;
import java.util.List;
import java.util.Map;

/**
 * Service of the enquiry quote configurations (the quote way chosen by company, factory,
 * purchase organisation, material or material group).
 */
public interface PurchaseInquiryQuotedConfigService extends IService<PurchaseInquiryQuotedConfig> {

    void add(PurchaseInquiryQuotedConfig purchaseInquiryQuotedConfig);

    void edit(PurchaseInquiryQuotedConfig purchaseInquiryQuotedConfig);

    /**
     * Quote way for one DTO, looked up in the stored configurations.
     */
    String autoLoadOne(PurchaseInquiryQuotedConfigDTO configDto);

    /**
     * Like autoLoadOne, but matches against the given configSource.
     */
    String batchLoadOne(PurchaseInquiryQuotedConfigDTO configDto, List<PurchaseInquiryQuotedConfig> configSource);

    /**
     * Quote ways for several DTOs at once, returned in a map keyed by string.
     */
    Map<String, String> autoLoadQuotePriceWay(List<PurchaseInquiryQuotedConfigDTO> configDtoList);
}
