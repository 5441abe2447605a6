/*
 * Serializable holder for price record data: quantity, supplier, factory, purchase group and
 * material fields, current prices, and the first supplier's account, code, name, currency and
 * prices, plus rate and margin values.
 */
package com.selbelor.modules.extend.api.dto.price;

import com.selbelor.common.aspect.annotation.Dict;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.math.BigDecimal;

@Getter
@Setter
@ToString(callSuper = true)
public class RecordsParamDTO  implements Serializable {

    private static final long serialVersionUID = 1L;


    BigDecimal quantity;


    private  String supplierCode;

    /**
     * The annotation's query puts this field's value in place of ${factory}, matches
     * purchase_organization_info rows of category factory, and joins org_code and org_name with an
     * underscore as the text.
     */
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    private String factory;

    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    private String purchaseGroup;


    private  String materialNumber;
    private  String supplierName;
    private  String materialDesc;
    private  String materialName;
    private  BigDecimal netPrice;
    private  BigDecimal price;

    private String firstToElsAccount;
    private String firstSupplierCode;
    private String firstSupplierName;
    private String firstCurrency;

    private BigDecimal firstNetPrice;
    private BigDecimal firstTotalNetPrice;

    private BigDecimal priceRate;
    private BigDecimal marginPrice;
    private String priceRecordId;
    private String priceRecordSource;


}
