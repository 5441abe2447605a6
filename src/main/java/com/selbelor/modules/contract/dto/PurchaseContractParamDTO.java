/*
 * Carries one maintained parameter as three strings: a variable name, its type and its content.
 */
package com.selbelor.modules.contract.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 参数维护
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class PurchaseContractParamDTO extends BaseDTO {
    /**
     * Lombok builds equality from these three fields alone, not from inherited BaseDTO state.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 变量名
     */
    private String paramName;
    /**
     * 参数类型
     */
    private String paramType;
    /**
     * 参数内容
     */
    private String paramContent;
}
