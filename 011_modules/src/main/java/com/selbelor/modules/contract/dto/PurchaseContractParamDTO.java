/*
 * Holds one contract parameter as three strings, name, type and content, with getters, setters,
 * equals, hashCode and toString generated by Lombok.
 */
package com.selbelor.modules.contract.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;

/**
 * @desc 合同参数
 */
@Data
public class PurchaseContractParamDTO extends BaseDTO {
    private static final long serialVersionUID = 1L;
    /**
     * 参数名称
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
