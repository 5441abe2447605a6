/*
 * Carries one purchase organization record as a plain bean: template data, organization identity,
 * business and administrative hierarchy, status, tax numbers and source-system fields. Lombok
 * generates the getters, equals, hashCode and toString, plus setters that return the object itself
 * so calls can be chained. equals, hashCode and toString use only the fields declared here, not
 * those inherited from BaseDTO. The twenty fbk setters are written out to override methods that
 * BaseDTO declares and return this class instead. The other hand-written setters keep the same
 * chained style, so a whole record can be filled in one expression.
 */
package com.selbelor.modules.extend.mainData.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * @Description: 采购组织信息
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ToString
public class PurchaseOrganizationInfoExtDTO extends BaseDTO {

	/**
	 * Pins the Java serialization version id, so it is not computed from the class shape and does
	 * not shift when fields are added.
	 */
	private static final long serialVersionUID = 1L;

	/**
	  * 模板编号
	  */
	@FieldDescribe(name = "模板编号")
	private String templateNumber;

	/**
	  * 模板名称
	  */
	@FieldDescribe(name = "模板名称")
	private String templateName;

	/**
	  * 模板版本
	  */
	@FieldDescribe(name = "模板版本")
	private Integer templateVersion;

	/**
	  * 模板账号
	  */
	@FieldDescribe(name = "模板账号")
	private String templateAccount;

	/**
	  * 组织编码
	  */
	@FieldDescribe(name = "组织编码")
	private String orgCode;

	/**
	  * 组织名称
	  */
	@FieldDescribe(name = "组织名称")
	private String orgName;

	/**
	  * 组织简称
	  */
	@FieldDescribe(name = "组织简称")
	private String orgAbbreviation;

	/**
	  * 组织描述
	  */
	@FieldDescribe(name = "组织描述")
	private String orgDesc;

	/**
	  * 组织类型编码
	  */
	@FieldDescribe(name = "组织类型编码")
	private String orgCategoryCode;

	/**
	  * 组织类型描述
	  */
	@FieldDescribe(name = "组织类型描述")
	private String orgCategoryDesc;

	/**
	  * 上级业务组织ID
	  */
	@FieldDescribe(name = "上级业务组织ID")
	private String superBusinessId;

	/**
	  * 关联业务组织ID
	  */
	@FieldDescribe(name = "关联业务组织ID")
	private String relateBusinessId;

	/**
	  * 业务组织负责人
	  */
	@FieldDescribe(name = "业务组织负责人")
	private String businessPerson;

	/**
	  * 业务组织描述
	  */
	@FieldDescribe(name = "业务组织描述")
	private String businessDesc;

	/**
	  * 业务组织地区
	  */
	@FieldDescribe(name = "业务组织地区")
	private String businessRegion;

	/**
	  * 业务组织层级
	  */
	@FieldDescribe(name = "业务组织层级")
	private String businessLevel;

	/**
	  * 业务组织排序
	  */
	@FieldDescribe(name = "业务组织排序")
	private String businessOrder;

	/**
	  * 上级行政组织ID
	  */
	@FieldDescribe(name = "上级行政组织ID")
	private String superExecutiveId;

	/**
	  * 行政组织负责人
	  */
	@FieldDescribe(name = "行政组织负责人")
	private String executivePerson;

	/**
	  * 行政组织描述
	  */
	@FieldDescribe(name = "行政组织描述")
	private String executiveDesc;

	/**
	  * 行政组织地区
	  */
	@FieldDescribe(name = "行政组织地区")
	private String executiveRegion;

	/**
	  * 行政组织层级
	  */
	@FieldDescribe(name = "行政组织层级")
	private String executiveLevel;

	/**
	  * 行政组织排序
	  */
	@FieldDescribe(name = "行政组织排序")
	private String executiveOrder;

	/**
	  * 组织性质(0-业务组织, 1-行政组织)
	  */
	@FieldDescribe(name = "组织性质(0-业务组织, 1-行政组织)")
	private String orgNature;

	/**
	  * 状态(1-正常, 2-冻结)
	  */
	@FieldDescribe(name = "状态(1-正常, 2-冻结)")
	private String status;

	/**
	  * 数据来源(1-外部系统, 2-手工创建)
	  */
	@FieldDescribe(name = "数据来源(1-外部系统, 2-手工创建)")
	private String dataSource;

	/**
	  * 生效时间
	  */
	private Date enableTime;

	/**
	  * 冻结时间
	  */
	private Date freezeTime;

	/**
	 * First of twenty string slots, fbk1 to fbk20, with no display name; their setters are
	 * overridden further down.
	 */
	private String fbk1;

	private String fbk2;

	private String fbk3;

	private String fbk4;

	private String fbk5;

	private String fbk6;

	private String fbk7;

	private String fbk8;

	private String fbk9;

	private String fbk10;

	private String fbk11;

	private String fbk12;

	private String fbk13;

	private String fbk14;

	private String fbk15;

	private String fbk16;

	private String fbk17;

	private String fbk18;

	private String fbk19;

	private String fbk20;

	/**
	* 扩展字段
	*/
	private Object extendFields;

	/**
	 * Unlike most fields above, chargeCurrency carries no FieldDescribe annotation, so it has no
	 * display name attached there.
	 */
	private String chargeCurrency;

	/**
	  * 税号
	  */
	private String taxNumber;

	/**
	  * 社会统一信用代码
	  */
	private String creditCode;

	/**
	  * 接口状态
	  */
	private String interfaceStatus;

	/**
	  * 接口消息
	  */
	private String interfaceMessage;


	/**
	  * 来源id
	  */
	private String sourceId;

	/**
	  * 来源类型
	  */
	private String sourceType;

	/**
	  * 来源系统
	  */
	private String sourceSystem;

	/**
	  * 退回状态
	  */
	private String returnState;

	/**
	 * Like chargeCurrency, company has no FieldDescribe annotation, and its setter is written by
	 * hand at the end of the class.
	 */
	private String company;


	/**
	 * Overrides the setter BaseDTO declares for fbk1; because a method with this name exists here,
	 * Lombok generates no setter of its own for the field.
	 */
	@Override
	public PurchaseOrganizationInfoExtDTO setFbk1(String fbk1) {
		// Only this object's own field is written; nothing here calls the superclass method.
		this.fbk1 = fbk1;
		// Returning this as the subclass type keeps chains typed as
		// PurchaseOrganizationInfoExtDTO, e.g. dto.setFbk1("x").setOrgName("y") compiles because
		// setOrgName is a Lombok setter of this class.
		return this;
	}

	@Override
	public PurchaseOrganizationInfoExtDTO setFbk2(String fbk2) {
		this.fbk2 = fbk2;
		return this;
	}

	@Override
	public PurchaseOrganizationInfoExtDTO setFbk3(String fbk3) {
		this.fbk3 = fbk3;
		return this;
	}

	@Override
	public PurchaseOrganizationInfoExtDTO setFbk4(String fbk4) {
		this.fbk4 = fbk4;
		return this;
	}

	@Override
	public PurchaseOrganizationInfoExtDTO setFbk5(String fbk5) {
		this.fbk5 = fbk5;
		return this;
	}

	@Override
	public PurchaseOrganizationInfoExtDTO setFbk6(String fbk6) {
		this.fbk6 = fbk6;
		return this;
	}

	@Override
	public PurchaseOrganizationInfoExtDTO setFbk7(String fbk7) {
		this.fbk7 = fbk7;
		return this;
	}

	@Override
	public PurchaseOrganizationInfoExtDTO setFbk8(String fbk8) {
		this.fbk8 = fbk8;
		return this;
	}

	@Override
	public PurchaseOrganizationInfoExtDTO setFbk9(String fbk9) {
		this.fbk9 = fbk9;
		return this;
	}

	@Override
	public PurchaseOrganizationInfoExtDTO setFbk10(String fbk10) {
		this.fbk10 = fbk10;
		return this;
	}

	@Override
	public PurchaseOrganizationInfoExtDTO setFbk11(String fbk11) {
		this.fbk11 = fbk11;
		return this;
	}

	@Override
	public PurchaseOrganizationInfoExtDTO setFbk12(String fbk12) {
		this.fbk12 = fbk12;
		return this;
	}

	@Override
	public PurchaseOrganizationInfoExtDTO setFbk13(String fbk13) {
		this.fbk13 = fbk13;
		return this;
	}

	@Override
	public PurchaseOrganizationInfoExtDTO setFbk14(String fbk14) {
		this.fbk14 = fbk14;
		return this;
	}

	@Override
	public PurchaseOrganizationInfoExtDTO setFbk15(String fbk15) {
		this.fbk15 = fbk15;
		return this;
	}

	@Override
	public PurchaseOrganizationInfoExtDTO setFbk16(String fbk16) {
		this.fbk16 = fbk16;
		return this;
	}

	@Override
	public PurchaseOrganizationInfoExtDTO setFbk17(String fbk17) {
		this.fbk17 = fbk17;
		return this;
	}

	@Override
	public PurchaseOrganizationInfoExtDTO setFbk18(String fbk18) {
		this.fbk18 = fbk18;
		return this;
	}

	@Override
	public PurchaseOrganizationInfoExtDTO setFbk19(String fbk19) {
		this.fbk19 = fbk19;
		return this;
	}

	/**
	 * Last of the twenty overrides, all with the same shape; adding a slot here means adding both
	 * the field and a matching override.
	 */
	@Override
	public PurchaseOrganizationInfoExtDTO setFbk20(String fbk20) {
		this.fbk20 = fbk20;
		return this;
	}

	/**
	 * Stores whatever reference is passed, of any type, with no copy or conversion, so later
	 * changes to that object show through this DTO.
	 */
	public PurchaseOrganizationInfoExtDTO setExtendFields(Object extendFields) {
		this.extendFields = extendFields;
		return this;
	}

	public PurchaseOrganizationInfoExtDTO setChargeCurrency(String chargeCurrency) {
		this.chargeCurrency = chargeCurrency;
		return this;
	}

	public PurchaseOrganizationInfoExtDTO setTaxNumber(String taxNumber) {
		this.taxNumber = taxNumber;
		return this;
	}

	public PurchaseOrganizationInfoExtDTO setCreditCode(String creditCode) {
		this.creditCode = creditCode;
		return this;
	}

	/**
	 * Stores the status text as given, with no check against any set of allowed values.
	 */
	public PurchaseOrganizationInfoExtDTO setInterfaceStatus(String interfaceStatus) {
		this.interfaceStatus = interfaceStatus;
		return this;
	}

	public PurchaseOrganizationInfoExtDTO setInterfaceMessage(String interfaceMessage) {
		this.interfaceMessage = interfaceMessage;
		return this;
	}

	public PurchaseOrganizationInfoExtDTO setSourceId(String sourceId) {
		this.sourceId = sourceId;
		return this;
	}

	public PurchaseOrganizationInfoExtDTO setSourceType(String sourceType) {
		this.sourceType = sourceType;
		return this;
	}

	public PurchaseOrganizationInfoExtDTO setSourceSystem(String sourceSystem) {
		this.sourceSystem = sourceSystem;
		return this;
	}

	/**
	 * Like the other setters, a null argument is stored as null and clears the field.
	 */
	public PurchaseOrganizationInfoExtDTO setReturnState(String returnState) {
		this.returnState = returnState;
		return this;
	}

	/**
	 * Last hand-written setter; like the rest it returns this, so it can end a chain started with
	 * any other setter.
	 */
	public PurchaseOrganizationInfoExtDTO setCompany(String company) {
		this.company = company;
		return this;
	}
}
