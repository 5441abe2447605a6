package com.selbelor.modules.enterprise.vo;

import com.selbelor.modules.supplier.api.dto.SupplierOrgInfoDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/*
* 供应商组织信息
*/
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class SupplierOrgInfoVo extends SupplierOrgInfoDTO{
	/**
	 * Fixed serial version, so changing it makes previously serialized instances fail to
	 * deserialize. Because equals and hashCode are generated with callSuper false, they compare
	 * only the fields declared in this class and ignore any state inherited from
	 * SupplierOrgInfoDTO; two objects differing only in inherited fields count as equal. With
	 * chained accessors, setters return this, so calls can be strung together.
	 */
	private static final long serialVersionUID = 1L;
	/**供应商信息头id*/
	private String headId;
	/**供应商账号*/
	private String toElsAccount;
	/**组织id建议供应商侧使用统一编码*/
	private String orgId;
	/**供应商组织分类*/
	private String orgCategoryId;
	/**供应商组织分类描述*/
	private String orgCategoryDesc;
	/**组织编码*/
	private String orgCode;
	/**组织名称*/
	private String orgDesc;
	/**地址id*/
	private String addrId;
	/**地址描述*/
	private String addrDesc;
	/**备注*/
	private String remark;
	/**付款条件代码*/
	private String payConditionCode;
	/**付款方法*/
	private String paymentMethod;
	/**是否冻结*/
	private String frozenFlag;
	/**冻结关联功能*/
	private String frozenFunction;
	/**记账科目*/
	private String ledgerSubject;
	/**付款列表*/
	private String paymentList;
	/**采购科*/
	private String procurementSection;
	/**采购科名称*/
	private String procurementSectionName;
	/**负责人id*/
	private String principal;
	/**数据来源*/
	private String dataSource;
	/**供应商组织名称(全路径)*/
	private String orgFullDesc;
	/**供应商英文名称*/
	private String orgEnDesc;
	/**收货人*/
	private String receiveClerk;
	/**预留字段1*/
	private String fbk1;
	/**预留字段2*/
	private String fbk2;
	/**预留字段3*/
	private String fbk3;
	/**预留字段4*/
	private String fbk4;
	/**预留字段5*/
	private String fbk5;
	/**预留字段6*/
	private String fbk6;
	/**预留字段7*/
	private String fbk7;
	/**预留字段8*/
	private String fbk8;
	/**预留字段9*/
	private String fbk9;
	/**预留字段10*/
	private String fbk10;
	/**预留字段11*/
	private String fbk11;
	/**预留字段12*/
	private String fbk12;
	/**预留字段13*/
	private String fbk13;
	/**预留字段14*/
	private String fbk14;
	/**预留字段15*/
	private String fbk15;
	/**预留字段16*/
	private String fbk16;
	/**预留字段17*/
	private String fbk17;
	/**预留字段18*/
	private String fbk18;
	/**预留字段19*/
	private String fbk19;
	/**预留字段20*/
	private String fbk20;
	/**扩展字段*/
	private Object extendFields;
	/**币种*/
	private String currency;
	/**税码*/
	private String taxCode ;
	/**付款条件描述*/
	private String paymentClauseDesc;
	/**公司代码*/
	private String companyCode;
	/**调节账户*/
	private String regulationType;
	/**是否准入*/
	private String accessed;
	/**准入类别*/
	private String accessCategory;
}
