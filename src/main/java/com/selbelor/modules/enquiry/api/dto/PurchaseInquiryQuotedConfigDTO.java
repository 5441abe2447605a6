/*
 * Carries quote configuration keys (material, group, category, company, factory, purchase
 * organisation) plus the quote method. Because callSuper is false, equals and hashCode ignore the
 * fields inherited from BaseDTO.
 */
package com.selbelor.modules.enquiry.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 报价配置信息
 *
 *
 */
@EqualsAndHashCode(callSuper = false)
@Data
@Accessors(chain = true)
public class PurchaseInquiryQuotedConfigDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    private String materialNumber;

    private String materialGroup;

    private String cateCode;

    private String company;

    private String factory;

    private String purchaseOrg;

    /**
     * 报价方式
     */
    private String quotePriceWay;

}
