/*
 * Pairs one invoice detail row's id with its OCR recognition code and merged statement number,
 * with Lombok @Data generating getters, setters, equals, hashCode and toString.
 */
package com.selbelor.modules.reconciliation.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * @Description:  合并对账单实体类
 */
@Data
public class InvoiceMergeStatementDataVO implements Serializable{
    private static final long serialVersionUID = 1L;

    /**发票明细id*/
    @ApiModelProperty(value = "发票明细id",position = 2 )
    private String id;
    /**
     * Every field here shares position 2, so Swagger gets no ordering among them.
     */
    @ApiModelProperty(value = "OCR识别编码",position = 2 )
    private String fbk1;
    @ApiModelProperty(value = "合并对账单号",position = 2 )
    private String fbk34;
}
