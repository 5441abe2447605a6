/*
 * Pairs a company code with a cost center code; Lombok generates the accessors, and its chained
 * setters return the instance so both fields can be set in one expression.
 */
package com.selbelor.modules.costcenter.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class CostCenterCompanyDTO extends BaseDTO {
    private static final long serialVersionUID = 1L;

    /**
     * 公司代码
     */
    @FieldDescribe(name = "公司代码")
    private String company;

    /**
     * 成本中心编码
     */
    @FieldDescribe(name = "成本中心编码")
    private String costCenterCode;
}
