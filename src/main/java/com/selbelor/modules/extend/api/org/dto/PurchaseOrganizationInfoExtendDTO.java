/*
 * Carries a purchase organization's extended record, including template, business-unit and
 * administrative-unit details, status, generic string slots and interface fields, as a plain
 * Lombok bean with no logic of its own. Each labelled field has a FieldDescribe annotation that
 * gives its display name.
 */
package com.selbelor.modules.extend.api.org.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString, and chain mode makes each
 * setter return this, so calls can be strung together. Because callSuper is not set, the generated
 * equals and hashCode compare only the fields declared here, not those inherited from BaseDTO.
 */
@Data
@Accessors(chain = true)
public class PurchaseOrganizationInfoExtendDTO extends BaseDTO {
	/**
	 * This is a fixed serialization version, so any serialized form stays compatible only while
	 * the field layout keeps matching it.
	 */
	private static final long serialVersionUID = 1L;

    @FieldDescribe(name = "模板编号")
	private String templateNumber;
    @FieldDescribe(name = "模板名称")
	private String templateName;
    @FieldDescribe(name = "模板版本")
	private Integer templateVersion;
    @FieldDescribe(name = "模板账号")
	private String templateAccount;
    @FieldDescribe(name = "组织编码")
	private String orgCode;
    @FieldDescribe(name = "组织名称")
	private String orgName;
    @FieldDescribe(name = "组织简称")
	private String orgAbbreviation;
    @FieldDescribe(name = "组织描述")
	private String orgDesc;
    @FieldDescribe(name = "组织类型编码")
	private String orgCategoryCode;
    @FieldDescribe(name = "组织类型描述")
	private String orgCategoryDesc;
    @FieldDescribe(name = "上级业务组织ID")
	private String superBusinessId;
    @FieldDescribe(name = "关联业务组织ID")
	private String relateBusinessId;
    @FieldDescribe(name = "业务组织负责人")
	private String businessPerson;
    @FieldDescribe(name = "业务组织描述")
	private String businessDesc;
    @FieldDescribe(name = "业务组织地区")
	private String businessRegion;
    @FieldDescribe(name = "业务组织层级")
	private String businessLevel;
    @FieldDescribe(name = "业务组织排序")
	private String businessOrder;
    @FieldDescribe(name = "上级行政组织ID")
	private String superExecutiveId;
    @FieldDescribe(name = "行政组织负责人")
	private String executivePerson;
    @FieldDescribe(name = "行政组织描述")
	private String executiveDesc;
    @FieldDescribe(name = "行政组织地区")
	private String executiveRegion;
    @FieldDescribe(name = "行政组织层级")
	private String executiveLevel;
    @FieldDescribe(name = "行政组织排序")
	private String executiveOrder;
    /**
     * These codes are stored as strings rather than numbers, so a comparison must use "0" or "1",
     * not an integer.
     */
    @FieldDescribe(name = "组织性质(0-业务组织, 1-行政组织)")
	private String orgNature;
    @FieldDescribe(name = "状态(1-正常, 2-冻结)")
	private String status;
    @FieldDescribe(name = "数据来源(1-外部系统, 2-手工创建)")
	private String dataSource;
	/**
	 * This field and freezeTime have no FieldDescribe label, so they get no display name.
	 */
	private Date enableTime;
	private Date freezeTime;
	/**
	 * fbk1 to fbk20 are twenty unlabelled String slots that are not typed or checked here.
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
	 * This field is declared as Object, so it accepts a value of any shape, and a reader must
	 * check its type or cast it.
	 */
	private Object extendFields;
	private String chargeCurrency;
	private String taxNumber;
	private String creditCode;
	private String interfaceStatus;
	private String interfaceMessage;
	private String sourceId;
	private String sourceType;
	private String sourceSystem;
	private String returnState;

}
