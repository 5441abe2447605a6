/*
 * Data carrier for the head of a purchase activity confirmation, grouping proposal, supplier,
 * contract, template, approval and e-signature fields. Swagger annotations give each field a label
 * and display position. Lombok generates its accessors, and every status code is held as a String
 * whose allowed values are listed only in the annotation text.
 */
package com.selbelor.modules.electronsign.esign.vo;

import com.selbelor.api.dto.BaseDTO;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.Date;

@Data
public class PurchaseActivityConfirmHeadDTO extends BaseDTO {
    /**
     * A fixed serialization version means Java serialization does not derive one from the class
     * shape, so changes to the field list do not alter it.
     */
    private static final long serialVersionUID = 1L;
    //策划案编码
    @ApiModelProperty(value = "策划案编码",position = 2)
    private String proposalNumber;

    //策划案名称
    @ApiModelProperty(value = "策划案名称",position = 3)
    private String proposalName;

    //截止时间
    @ApiModelProperty(value ="截止时间",position = 4)
    private Date endDate;

    //供应商ELS账号
    @ApiModelProperty(value ="供应商ELS账号",position = 5)
    private String toElsAccount;

    //供应商编码
    @ApiModelProperty(value ="供应商编码",position = 6)
    private String supplierCode;

    /**
     * Supplier name, shown at position 7 just after the supplier code.
     */
    @ApiModelProperty(value ="供应商名称",position = 7)
    private String supplierName;

    //是否欠款
    @ApiModelProperty(value = "是否欠款",position = 8)
    private String debt;
    //合同编号
    @ApiModelProperty(value = "合同编码",position = 9)
    private String contractNumber;
    //合同名称
    @ApiModelProperty(value = "合同名称",position = 10)
    private String contractName;
    //公司
    @ApiModelProperty(value = "公司",position = 11)
    private String company;
    //备注
    @ApiModelProperty(value = "备注",position = 12)
    private String remark;

    //单据编号
    @ApiModelProperty(value = "单据编码",position = 5)
    private String docutmentNumber;
    //模板名称
    @ApiModelProperty(value = "模板名称",position = 13)
    private String templateName;
    //模板账号
    @ApiModelProperty(value = "模板账号",position = 14)
    private String templateAccount;
    //模板编号
    @ApiModelProperty(value = "模板编号",position = 15)
    private String templateNumber;
    //模板版本
    @ApiModelProperty(value = "模板版本",position = 16)
    private String templateVersion;
    //准入策略id
    @ApiModelProperty(value = "准入策略id",position = 38)
    private String relationId;
    //审批状态
    @ApiModelProperty(value ="审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝",position = 39)
    private String auditStatus;
    private String flowId;
    private String publish;
    private String workFlowType;
    private String auditTemplateNumber;
    private String confirmationForm;
    private String status;
    private String prepaidAmount;

    //是否电子签章
    @ApiModelProperty(value ="是否电子签章：0-否 1-是",position = 17)
    private String sign;
    //签署状态
    @ApiModelProperty(value ="签署状态：1.未发起，未发起签署流程的状态 2.已发起，已发起签署流程的状态 3.已退回，签署流程被退回的状态 4.无需发起，是否启用电子签章=否的状态 5.已归档，流程归档",position = 18)
    private String signStatus;
    //电子签章状态
    @ApiModelProperty(value ="电子签章状态：1.无需发起，是否启用电子签章=否的状态 2.未发起，未发起一步签署的状态 3.已发起，已发起一步签署的状态 4.已完成，签署完成的状态，第三方回传 5.已撤销，签署撤销的状态，第三方回传 6.已过期，签署文件过期的状态，第三方回传 7.已拒签，一方拒绝签署的状态，第三方回传",position = 19)
    private String electronicSignStatus;
    //电子签章发起
    @ApiModelProperty(value ="是否已发起签署：0-否1-是",position = 20)
    private String signInitiate;
}
