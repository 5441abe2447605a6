/*
 * Flat, serializable row for a contract performance report that joins contract, promise and
 * deliverable values into one record. Most fields are Strings; amount is a BigDecimal, and the two
 * finish dates are Dates formatted as yyyy-MM-dd HH:mm:ss for Jackson, Spring binding and
 * fastjson, with a GMT+8 zone given only to Jackson.
 */
package com.selbelor.modules.contract.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import org.springframework.format.annotation.DateTimeFormat;

/**
* @Description: 合同系统里，合同的审批状态
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseContractHeadReportVO implements Serializable{

    /**
     * Fixed version id, so Java serialization does not derive one from the class shape.
     */
    private static final long serialVersionUID = 1L;
	
	/**
	 * First parameter of the all-args constructor, whose order follows these declarations;
	 * reordering fields changes that constructor.
	 */
	private String customOneStatus;
	//合同总金额(合同关联项目的总金额)
	private String contractAmount;
	//约定事项(合同的承诺条款)
	private String performanceMatters;
	//合同编号
	private String contractNumber;
	//阶段百分比(当前合同所有的承诺里 的阶段的百分比)
	private String stage;
	//金额(当前合同所有的承诺的金额)
	private BigDecimal amount;
	//已履约比例(已提交的文件占总的百分比)
	private String performanceRatio;
	//计划完成时间(当前合同交付物的计划完成时间)
	@JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
	private Date planFinishDate;
	//实际完成时间(当前合同交付物的实际完成时间)
	@JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
	private Date realityFinishDate;
	//责任分公司
	private String company;
	//合同名称
	private String contractName;
	//合同分类
	private String contractType;
	//项目名称
	private String projectName;
	//责任部门名称
	private String orgName;
	//责任部门编号
	private String orgCode;
	//承诺类型
	private String promiseType;

	/**
	 * Contract head key as a plain String; it is the constructor's second-to-last parameter.
	 */
	private String purchaseContractHeadId;
	//交付物id
	private String contract_item_custom_1head_id;

}
