/*
 * Maps one row of the bp_contract_collection table, recording a single payment received against a
 * contract. It ties the receipt to a collection plan, a contract and a customer account, and adds
 * the date, amount, confirming person and receiving department. Common header columns come from
 * BaseHeadEntity. Lombok's @Data generates accessors, and @Accessors(chain = true) makes each
 * setter return the entity so several calls can be chained. Only stage and paymentType carry
 * @Excel, so they are the only fields here marked for spreadsheet columns.
 */
package com.selbelor.modules.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

@Data
@TableName("bp_contract_collection")
@Accessors(chain = true)
@ApiModel(value = "bp_contract_collection对象", description = "合同收款")
public class BpContractCollection extends BaseHeadEntity {

    /**
     * A fixed serialization version. Changing it makes previously serialized instances fail to
     * deserialize against this class.
     */
    private static final long serialVersionUID = 1L;

    /**收款计划id*/
    @ApiModelProperty(value = "收款计划id", position = 2)
    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private String headId;
    /**合同id*/
    @ApiModelProperty(value = "合同id", position = 3)
    @TableField(value = "contract_id")
    @SrmLength(max = 50)
    private String contractId;
    /**客户els号*/
    @ApiModelProperty(value = "客户ELS号", position = 4)
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;
    /**收款日期*/
    @ApiModelProperty(value = "收款日期", position = 5)
    @TableField(value = "collection_date")
    private String collectionDate;
    /**收款金额*/
    @ApiModelProperty(value = "收款金额", position = 6)
    @TableField(value = "collection_amount")
    private BigDecimal collectionAmount;
    /**确认收款人*/
    @ApiModelProperty(value = "确认收款人", position = 7)
    @TableField(value = "confirm_collection_person")
    @SrmLength(max = 255)
    private String confirmCollectionPerson;
    /**确认收款人id*/
    @ApiModelProperty(value = "确认收款人id", position = 8)
    @TableField(value = "confirm_collection_person_id")
    @SrmLength(max = 255)
    private String confirmCollectionPersonId;
    /**合同编号*/
    @ApiModelProperty(value = "合同编号",position = 9)
    @TableField(value = "contract_number")
    @SrmLength(max = 255)
    private String contractNumber;
    /**合同名称*/
    @ApiModelProperty(value = "合同名称",position = 10)
    @TableField(value = "contract_name")
    @SrmLength(max = 255)
    @KeyWord
    private String contractName;
    /**收款部门*/
    @ApiModelProperty(value = "收款部门",position = 11)
    @TableField(value = "collection_department")
    @SrmLength(max = 255)
    private String collectionDepartment;
    /**收款部门id*/
    @ApiModelProperty(value = "收款部门id",position = 12)
    @TableField(value = "collection_department_id")
    @SrmLength(max = 255)
    private String collectionDepartmentId;

    @Excel(name = "阶段", width = 15)
    @TableField(value = "stage")
    @ApiModelProperty(value = "阶段", position = 5)
    @Dict(dicCode = "stage")
    private String stage;

    /**
     * The dictionary code "paymentTypeOptions" differs from the field name, so renaming the field
     * must leave dicCode unchanged.
     */
    @Excel(name = "款项类型", width = 15)
    @TableField(value = "payment_type")
    @ApiModelProperty(value = "款项类型", position = 6)
    @Dict(dicCode = "paymentTypeOptions")
    private String paymentType;

}
