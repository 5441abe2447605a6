/*
 * Carries order header fields for a payment query: buyer and supplier accounts, company,
 * purchasing organization, department, owner, currency and payment terms. @TableField maps each
 * field to its snake_case column for MyBatis-Plus. @ApiModelProperty gives each field a Swagger
 * description.
 */
package com.selbelor.modules.extend.api.dto;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.api.dto.BaseDTO;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * With callSuper = false, equals and hashCode compare only the nine fields declared here, so two
 * instances that differ only in BaseDTO fields count as equal.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class PaymentQueryOrderHeadDTO extends BaseDTO {

    /**采购编码**/
    @ApiModelProperty(value = "采购编码", position = 73)
    @TableField(value = "els_account")
    private String els_account;

    /**供应商编码**/
    @ApiModelProperty(value = "供应商编码", position = 73)
    @TableField(value = "to_els_account")
    private String toElsAccount;

    /**公司代码**/
    @ApiModelProperty(value = "公司代码", position = 73)
    @TableField(value = "company")
    private String company;

    /**采购组织**/
    @ApiModelProperty(value = "采购组织", position = 73)
    @TableField(value = "purchase_org")
    private String purchaseOrg;

    /**部门**/
    @ApiModelProperty(value = "部门", position = 73)
    @TableField(value = "apply_dept")
    private String applyDept;

    /**货主**/
    @ApiModelProperty(value = "货主", position = 73)
    @TableField(value = "owner_id")
    private String ownerId;

    /**币别**/
    @ApiModelProperty(value = "币别", position = 73)
    @TableField(value = "currency")
    private String currency;

    /**付款方式**/
    @ApiModelProperty(value = "币别", position = 73)
    @TableField(value = "payment_way")
    private String paymentWay;

    /**付款条件**/
    @ApiModelProperty(value = "付款条件", position = 73)
    @TableField(value = "payment_clause")
    private String paymentClause;
}
