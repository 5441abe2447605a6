/*
 * Maps one row of the supplier_operation_application table, a supplier freeze, unfreeze or
 * blacklist request, through MyBatis-Plus, with each field bound to the column named in its
 * @TableField. Lombok @Data generates getters, setters, equals, hashCode and toString, and
 * @Accessors(chain = true) makes each setter return this, so calls chain as new
 * SupplierOperationApplication().setDocumentNumber(n).setAuditStatus(s). The Swagger annotations
 * only describe the fields for the API documentation, ordered by position.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 供应商冻结/解冻/黑名单申请
 */
@Data
@Accessors(chain = true)
@TableName("supplier_operation_application")
@ApiModel(value = "supplier_operation_application对象", description = "供应商冻结/解冻/黑名单申请")
public class SupplierOperationApplication extends BaseEntity {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    @TableField(value = "template_number")
    @ApiModelProperty(value = "模板编号",position = 8)
    private String templateNumber;

    @TableField(value = "template_version")
    @ApiModelProperty(value = "版本",position = 9)
    private String templateVersion;

    @TableField(value = "template_name")
    @ApiModelProperty(value = "模板名称",position = 10)
    private String templateName;

    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号",position = 11)
    private String templateAccount;

    @ApiModelProperty(value = "供应商els号", position = 2)
    @TableField(value = "to_els_account")
    @KeyWord
    private String toElsAccount;
    @ApiModelProperty(value = "单据号", position = 3)
    @TableField(value = "document_number")
    @KeyWord
    private String documentNumber;
    @ApiModelProperty(value = "单据状态", position = 4)
    @TableField(value = "document_status")
    @Dict(dicCode = "SupplierOperationStatus")
    private String documentStatus;
    @ApiModelProperty(value = "单据类型", position = 5)
    @TableField(value = "document_type")
    @Dict(dicCode = "documentType")
    private String documentType;
    @ApiModelProperty(value = "供应商erp编码", position = 6)
    @TableField(value = "supplier_code")
    @KeyWord
    private String supplierCode;
    @ApiModelProperty(value = "供应商名称", position = 7)
    @TableField(value = "supplier_name")
    @KeyWord
    private String supplierName;
    @ApiModelProperty(value = "审批状态", position = 8)
    @TableField(value = "audit_status")
    @Dict(dicCode = "srmAuditStatus")
    private String auditStatus;
    @ApiModelProperty(value = "申请人", position = 9)
    @TableField(value = "applicant")
    private String applicant;
    @ApiModelProperty(value = "供货品类", position = 10)
    @TableField(value = "supply_category")
    private String supplyCategory;
    @ApiModelProperty(value = "供应商分类", position = 11)
    @TableField(value = "supplier_category")
    @Dict(dicCode = "SupplierMultilevelSort")
    private String supplierCategory;
    @ApiModelProperty(value = "执行选项", position = 12)
    @TableField(value = "execution")
    @Dict(dicCode = "ExecuteOptions")
    private String execution;
    @ApiModelProperty(value = "申请公司编码", position = 13)
    @TableField(value = "company_code")
    @Dict(dicCode = "org_code = '${companyCode}' and org_category_code = 'companyCode'",
            dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String companyCode;
    /**
     * companyName is a separate plain column, and nothing in this class keeps it in step with
     * companyCode.
     */
    @ApiModelProperty(value = "申请公司名称", position = 14)
    @TableField(value = "company_name")
    private String companyName;
    /**
     * This uses the same lookup pattern and table as companyCode, but with a ${orgCode}
     * placeholder and org_category_code 'purchaseOrganization'. Company and
     * purchasing-organisation codes are thus told apart by category within one table.
     */
    @ApiModelProperty(value = "申请组织编码", position = 15)
    @TableField(value = "org_code")
    @Dict(dicCode = "org_code = '${orgCode}' and org_category_code = 'purchaseOrganization'",
            dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String orgCode;
    @ApiModelProperty(value = "申请组织名称", position = 16)
    @TableField(value = "org_name")
    private String orgName;

    /**
     * requestApplication holds the request description and remark a free note; neither carries a
     * dictionary or keyword tag.
     */
    @ApiModelProperty(value = "申请描述", position = 17)
    @TableField(value = "request_application")
    private String requestApplication;

    @ApiModelProperty(value = "备注", position = 18)
    @TableField(value = "remark")
    private String remark;

    /**
     * fbk1 to fbk15 map one-to-one onto same-named columns as plain strings with no dictionary or
     * keyword tag, and their Swagger labels repeat the field names.
     */
    @ApiModelProperty(value = "fbk1", position = 19)
    @TableField(value = "fbk1")
    private String fbk1;

    @ApiModelProperty(value = "fbk2", position = 20)
    @TableField(value = "fbk2")
    private String fbk2;

    @ApiModelProperty(value = "fbk3", position = 21)
    @TableField(value = "fbk3")
    private String fbk3;

    @ApiModelProperty(value = "fbk4", position = 22)
    @TableField(value = "fbk4")
    private String fbk4;

    @ApiModelProperty(value = "fbk5", position = 23)
    @TableField(value = "fbk5")
    private String fbk5;

    @ApiModelProperty(value = "fbk6", position = 24)
    @TableField(value = "fbk6")
    private String fbk6;

    @ApiModelProperty(value = "fbk7", position = 25)
    @TableField(value = "fbk7")
    private String fbk7;

    @ApiModelProperty(value = "fbk8", position = 26)
    @TableField(value = "fbk8")
    private String fbk8;

    @ApiModelProperty(value = "fbk9", position = 27)
    @TableField(value = "fbk9")
    private String fbk9;

    @ApiModelProperty(value = "fbk10", position = 28)
    @TableField(value = "fbk10")
    private String fbk10;

    @ApiModelProperty(value = "fbk11", position = 29)
    @TableField(value = "fbk11")
    private String fbk11;

    @ApiModelProperty(value = "fbk12", position = 30)
    @TableField(value = "fbk12")
    private String fbk12;

    @ApiModelProperty(value = "fbk13", position = 31)
    @TableField(value = "fbk13")
    private String fbk13;

    @ApiModelProperty(value = "fbk14", position = 32)
    @TableField(value = "fbk14")
    private String fbk14;

    @ApiModelProperty(value = "fbk15", position = 33)
    @TableField(value = "fbk15")
    private String fbk15;

}
