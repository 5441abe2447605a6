package com.selbelor.modules.supplier.vo;

import com.selbelor.common.aspect.annotation.Dict;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 视图：引入公司及其引入的供应商数量(公司层级供应商分类报表的公司行)
 */
@Data
public class SupplierMasterIntroduceCompanyVO {

    private static final long serialVersionUID = 1L;

    /**
     * Shown as "code_name" from the companyCode rows of purchase_organization_info, as in the
     * export row.
     */
    @ApiModelProperty(value = "引入公司", position = 2)
    @Dict(dicCode = "org_code = '${introduceCompany}' and org_category_code = 'companyCode'",
        dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String introduceCompany;

    /** 该公司引入的供应商数量 */
    @ApiModelProperty(value = "引入数量", position = 3)
    private String introduceCompanyCount;
}
