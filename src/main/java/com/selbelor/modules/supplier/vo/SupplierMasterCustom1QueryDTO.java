/*
 * Query filter for supplier master data. Company code, reconciliation account, payment terms,
 * freeze flag and payment method are each kept in a generic fbk field.
 */
package com.selbelor.modules.supplier.vo;

import com.baomidou.mybatisplus.annotation.TableField;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
public class SupplierMasterCustom1QueryDTO {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "公司代码",position = 5)
    private String fbk1;

    @ApiModelProperty(value = "统驭科目",position = 8)
    private String fbk4;

    /**
     * Maps explicitly to column fbk5; the other fields rely on MyBatis-Plus default name mapping.
     */
    @ApiModelProperty(value = "付款条件代码",position = 9)
    @TableField("fbk5")
    private String fbk5;

    @ApiModelProperty(value = "冻结标识符",position = 13)
    private String fbk9;

    @ApiModelProperty(value = "付款方式",position = 14)
    private String fbk10;
}
