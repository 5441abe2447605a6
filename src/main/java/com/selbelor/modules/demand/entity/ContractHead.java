/*
 * Maps one row of the contract_head table to a MyBatis-Plus entity that also serves as the
 * Swagger-documented request and response model for a contract header. Each field is bound to an
 * explicit snake_case column through TableField, and Lombok generates its accessors. Lombok's Data
 * equals and hashCode use only the fields declared here, not those inherited from BaseHeadEntity.
 * With chained Accessors, each setter returns the instance, so calls such as
 * setContractCode(a).setContractName(b) can be chained.
 */
package com.selbelor.modules.demand.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 合同单头表
 */
@Data
@Accessors(chain = true)
@TableName("contract_head")
@ApiModel(value="contract_head对象", description="合同单头表")
public class ContractHead extends BaseHeadEntity {
    /**
     * An explicit value stops Java serialization from deriving the identifier from the class
     * shape, which would change whenever a column is added.
     */
    private static final long serialVersionUID = 1L;

	/**
	 * Every column name is given explicitly, so renaming a Java field does not change the SQL
	 * mapping, while changing the value string does.
	 */
	@TableField(value = "bus_account")
	@ApiModelProperty(value = "业务账号", position = 2)
    private java.lang.String busAccount;
	@TableField(value = "purchase_name")
	@ApiModelProperty(value = "采购商名称", position = 3)
    private java.lang.String purchaseName;
	@TableField(value = "org_id")
	@ApiModelProperty(value = "组织机构Id", position = 4)
    private java.lang.String orgId;
	@TableField(value = "org_name")
	@ApiModelProperty(value = "组织机构名称", position = 5)
    private java.lang.String orgName;
	/**
	 * Contract code, name and purchase principal are the only fields here tagged with the
	 * project's KeyWord annotation.
	 */
	@TableField(value = "contract_code")
	@KeyWord
	@ApiModelProperty(value = "合同编号", position = 6)
    private java.lang.String contractCode;
	@TableField(value = "contract_name")
	@KeyWord
	@ApiModelProperty(value = "合同名称", position = 7)
    private java.lang.String contractName;
	@TableField(value = "contract_desc")
	@ApiModelProperty(value = "合同描述", position = 8)
    private java.lang.String contractDesc;
	@TableField(value = "contract_type")
	@ApiModelProperty(value = "合同类型", position = 9)
    private java.lang.String contractType;
	@TableField(value = "supplier_code")
	@ApiModelProperty(value = "供应商编码", position = 10)
    private java.lang.String supplierCode;
	@TableField(value = "supplier_name")
	@ApiModelProperty(value = "供应商名称", position = 11)
    private java.lang.String supplierName;
	@TableField(value = "company")
	@ApiModelProperty(value = "公司代码", position = 12)
    private java.lang.String company;
	@TableField(value = "company_name")
	@ApiModelProperty(value = "公司名称", position = 13)
    private java.lang.String companyName;
	@TableField(value = "department")
	@ApiModelProperty(value = "部门代码", position = 14)
    private java.lang.String department;
	@TableField(value = "department_name")
	@ApiModelProperty(value = "部门名称", position = 15)
    private java.lang.String departmentName;
	/**
	 * Tax-inclusive and net totals are separate columns; nothing in this class computes or checks
	 * one against the other, so a caller that updates one must set the other itself.
	 */
	@TableField(value = "total_tax_amount")
	@ApiModelProperty(value = "含税总金额", position = 16)
    private java.math.BigDecimal totalTaxAmount;
	@TableField(value = "total_net_amount")
	@ApiModelProperty(value = "未税总金额", position = 17)
    private java.math.BigDecimal totalNetAmount;
	@TableField(value = "purchase_principal")
	@KeyWord
	@ApiModelProperty(value = "采购负责人", position = 18)
    private java.lang.String purchasePrincipal;
	/**
	 * JsonFormat controls JSON output and DateTimeFormat controls binding from request parameters,
	 * so both carry the same yyyy-MM-dd pattern. The time of day is dropped when the value is
	 * written as JSON, and the calendar day is taken in GMT+8. For example, an instant at 20:00
	 * UTC is rendered as the following day.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField(value = "effective_date")
	@ApiModelProperty(value = "合同生效日期", position = 19)
    private java.util.Date effectiveDate;
	/**
	 * The expiry date uses the same day-only GMT+8 formatting as the effective date; this class
	 * enforces no ordering between the two.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField(value = "expiry_date")
	@ApiModelProperty(value = "合同失效日期", position = 20)
    private java.util.Date expiryDate;
	@TableField(value = "business_type_id")
	@ApiModelProperty(value = "业务类型id", position = 21)
    private java.lang.String businessTypeId;
	@TableField(value = "business_type_name")
	@ApiModelProperty(value = "业务类型名称", position = 22)
    private java.lang.String businessTypeName;
	/**
	 * Holds the id of an earlier contract as a plain string, with no reference check at this
	 * level.
	 */
	@TableField(value = "old_contract_id")
	@ApiModelProperty(value = "原合同id", position = 23)
    private java.lang.String oldContractId;
	/**
	 * The status codes are stored as strings, so comparisons must use "1" through "4", not
	 * integers.
	 */
	@TableField(value = "contract_status")
	@ApiModelProperty(value = "合同状态：1：新签 2：续签 3：变更补充 4、终止", position = 24)
    private java.lang.String contractStatus;
	@TableField(value = "payment_type_id")
	@ApiModelProperty(value = "款项类型id", position = 25)
    private java.lang.String paymentTypeId;
	@TableField(value = "payment_type_name")
	@ApiModelProperty(value = "款项类型名称", position = 26)
    private java.lang.String paymentTypeName;
	/**
	 * The numbered fbk columns are generic string slots that follow one pattern, and each Swagger
	 * position continues the count by one.
	 */
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1", position = 27)
    private java.lang.String fbk1;
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 28)
    private java.lang.String fbk2;
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 29)
    private java.lang.String fbk3;
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 30)
    private java.lang.String fbk4;
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 31)
    private java.lang.String fbk5;
    /**
     * This is the only slot tagged with a dictionary code, yn, for the project's Dict aspect; the
     * other slots carry raw values.
     */
    @Dict(dicCode = "yn")
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6", position = 32)
    private java.lang.String fbk6;
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7", position = 33)
    private java.lang.String fbk7;
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8", position = 34)
    private java.lang.String fbk8;
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9", position = 35)
    private java.lang.String fbk9;
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10", position = 36)
    private java.lang.String fbk10;
	@TableField(value = "fbk11")
	@ApiModelProperty(value = "fbk11", position = 37)
    private java.lang.String fbk11;
	@TableField(value = "fbk12")
	@ApiModelProperty(value = "fbk12", position = 38)
    private java.lang.String fbk12;
	@TableField(value = "fbk13")
	@ApiModelProperty(value = "fbk13", position = 39)
    private java.lang.String fbk13;
	@TableField(value = "fbk14")
	@ApiModelProperty(value = "fbk14", position = 40)
    private java.lang.String fbk14;
	@TableField(value = "fbk15")
	@ApiModelProperty(value = "fbk15", position = 41)
    private java.lang.String fbk15;
	@TableField(value = "fbk16")
	@ApiModelProperty(value = "fbk16", position = 42)
    private java.lang.String fbk16;
	@TableField(value = "fbk17")
	@ApiModelProperty(value = "fbk17", position = 43)
    private java.lang.String fbk17;
	@TableField(value = "fbk18")
	@ApiModelProperty(value = "fbk18", position = 44)
    private java.lang.String fbk18;
	@TableField(value = "fbk19")
	@ApiModelProperty(value = "fbk19", position = 45)
    private java.lang.String fbk19;
	@TableField(value = "fbk20")
	@ApiModelProperty(value = "fbk20", position = 46)
    private java.lang.String fbk20;

}
