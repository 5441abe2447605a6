/*
 * Flat data holder for one supplier report row. It groups supplier identity and status, company
 * registration details, contact and bank account fields, and the bill time, with no logic of its
 * own.
 */
package com.selbelor.modules.supplier.vo;

import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;

import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so a field
 * added here also changes equality and the printed form.
 */
@Data
public class SupplierReportDataVO {

	private String id;
	private Date createTime;
	private String supplierCode;//供应商编码
	private String supplierName;//供应商名称
	private String accessCategory;//准入类别
	private String createBy;//开始访谈人
	private String supplierStatus;//状态

	
	private String isCar;//过车
	private String status;
	
	private String currency;
	private String payConditionCode;
	private String legalPersonName;
	private String director;
	private String supervisor;
	private String manager;
	
	private String taxNumber;
	private String companyOrgType;
	private String regCapital;
	private String regLocation;
	
	private Date establishTime;
	private Date fromTime;
	
	private String name;
	private String telphone;
	private String email;
	private String isCompleteFile;
	
	private String businessScope;
	private String bankAccountName;
	
	private String bankCode;
	private String bankAccount;
	private String regTaxCode;
	private String bankCreateBy;
	private Date bankCreateTime;
	
	
	private Date billTime;//账单时间
   	@Dict(dicCode = "lsywlx")
	private String businessType;//是否系列业务供应商

	

}
