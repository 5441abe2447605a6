/*
 * Holds one row of a supplier-master spreadsheet for EasyExcel, with each String field bound to a
 * fixed column by ExcelProperty index 0 to 8 and header text, and Lombok generating getters,
 * chainable setters that return this, equals, hashCode and toString.
 */
package com.selbelor.modules.supplier.excel.vo;

import com.alibaba.excel.annotation.ExcelProperty;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class SupplierMasterCustom2ExcelVo {

    private static final long serialVersionUID = 1L;

    @ExcelProperty(value = "供应商ELS账号", index = 0)
    private String elsAccount;

    @ExcelProperty(value = "采购ELS账号", index = 1)
    private String toElsAccount;

    @ExcelProperty(value = "供应商ERP编码", index = 2)
    private String supplierCode;

    /**
     * The Dict settings hold a condition on purchase_organization_info with this field's value put
     * in for ${company}, and a display text joining org_code and org_name with an underscore: code
     * C1 and name X give C1_X.
     */
    @ExcelProperty(value = "公司代码", index = 3)
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode' and els_account = '3078053'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String company;

    @ExcelProperty(value = "OAD收货控制", index = 4)
    @Dict(dicCode = "yn")
    private String oadSign;

    @ExcelProperty(value = "到货周期", index = 5)
    private String deliveryCycle;

    @ExcelProperty(value = "可提前（天）", index = 6)
    private String advancePeriod;

    @ExcelProperty(value = "欠料提前（天）", index = 7)
    private String leadTime;

    @ExcelProperty(value = "运输时间（天）", index = 8)
    private String transportationTime;

}
