/*
 * Holds the header data of a supplier purchase access record as plain string and integer fields,
 * with no logic of its own. Lombok generates the getters, setters, equals, hashCode and toString
 * at compile time, and each field carries a FieldDescribe annotation with a Chinese display name.
 * Common fields come from BaseDTO.
 */
package com.selbelor.modules.purchaseAccess.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Because of chain = true, each generated setter returns this, so calls can be chained, such as
 * new SupplierPurchaseAccessHeadDTO().setAccessNumber(a).setRemark(b). By default the generated
 * equals and hashCode compare only the fields declared in this class, not the ones inherited from
 * BaseDTO.
 */
@Data
@Accessors(chain = true)
public class SupplierPurchaseAccessHeadDTO extends BaseDTO {
	/**
	 * A fixed version id lets serialized instances pass Java's class version check even after
	 * fields are added or removed.
	 */
	private static final long serialVersionUID = 1L;

	/**准入单号*/
	@FieldDescribe(name = "准入单号")
	private String accessNumber;

	/**供应商账号*/
	@FieldDescribe(name = "供应商账号")
	private String toElsAccount;

	/**供应商名称*/
	@FieldDescribe(name = "供应商名称")
	private String supplierName;

	/**供应商类别*/
	@FieldDescribe(name = "供应商类别")
	private String supplierClassify;

	/**模板编号*/
	@FieldDescribe(name = "模板编号")
	private String templateNumber;

	/**模板名称*/
	@FieldDescribe(name = "模板名称")
	private String templateName;

	/**模板版本*/
	@FieldDescribe(name = "模板版本")
	private Integer templateVersion;

	/**模板账号*/
	@FieldDescribe(name = "模板账号")
	private String templateAccount;

	/**附件类型 数据字典*/
	@FieldDescribe(name = "附件类型 数据字典")
	private String attachmentType;

	/**公司代码*/
	@FieldDescribe(name = "公司代码")
	private String companyCode;

	/**公司名称*/
	@FieldDescribe(name = "公司名称")
	private String companyName;

	/**所属工厂编码*/
	@FieldDescribe(name = "所属工厂编码")
	private String factoryCode;

	/**所属工厂名称*/
	@FieldDescribe(name = "所属工厂名称")
	private String factoryName;

	/**采购组织编码*/
	@FieldDescribe(name = "采购组织编码")
	private String purchaseOrg;

	/**采购组织名称*/
	@FieldDescribe(name = "采购组织名称")
	private String purchaseOrgName;

	/**品类编码*/
	@FieldDescribe(name = "品类编码")
	private String categoryCode;

	/**品类名称*/
	@FieldDescribe(name = "品类名称")
	private String categoryName;

	/**资质准入*/
	@FieldDescribe(name = "资质准入")
	private String qualificationAccess;

	/**验厂准入*/
	@FieldDescribe(name = "验厂准入")
	private String inspectionAccess;

	/**样品准入*/
	@FieldDescribe(name = "样品准入")
	private String sampleAccess;

	/**审批状态*/
	@FieldDescribe(name = "审批状态")
	private String auditStatus;

	/**流程id*/
	@FieldDescribe(name = "流程id")
	private String flowId;

	/**备注*/
	@FieldDescribe(name = "备注")
	private String remark;

	/**备用字段*/
	@FieldDescribe(name = "备用字段")
	private String fbk1;
	/**
	 * Every spare field from fbk2 through fbk15 repeats the same description, so these annotations
	 * alone cannot tell the fields apart.
	 */
	@FieldDescribe(name = "备用字段")
	private String fbk2;
	@FieldDescribe(name = "备用字段")
	private String fbk3;
	@FieldDescribe(name = "备用字段")
	private String fbk4;
	@FieldDescribe(name = "备用字段")
	private String fbk5;
	@FieldDescribe(name = "备用字段")
	private String fbk6;
	@FieldDescribe(name = "备用字段")
	private String fbk7;
	@FieldDescribe(name = "备用字段")
	private String fbk8;
	@FieldDescribe(name = "备用字段")
	private String fbk9;
	@FieldDescribe(name = "备用字段")
	private String fbk10;
	@FieldDescribe(name = "备用字段")
	private String fbk11;
	@FieldDescribe(name = "备用字段")
	private String fbk12;
	@FieldDescribe(name = "备用字段")
	private String fbk13;
	@FieldDescribe(name = "备用字段")
	private String fbk14;
	/**
	 * fbk15 closes the run of fifteen spare string fields, fbk1 to fbk15.
	 */
	@FieldDescribe(name = "备用字段")
	private String fbk15;

}
