/*
 * Carries one line of a bill returned from ERP: the bill number, the line number, and the returned
 * and received quantities, all as text.
 */
package com.selbelor.modules.demand.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

@ApiModel("ERP领料回传SRM类")
@Data
public class MaterialBillFormERPVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("billno")
    private String billno;

    @ApiModelProperty("行号")
    private String itemNumber;

    /**
     * Both quantities are held as strings here, not as numbers.
     */
    @ApiModelProperty("退料数量")
    private String returnQuantity;

    @ApiModelProperty("实发数量")
    private String receivedQuantity;
}
