/*
 * Maps one row of the supplier_qualified_data table to a Java object through MyBatis-Plus, with
 * each field bound to its column by @TableField and the shared columns inherited from BaseEntity.
 * Lombok generates all accessors, so the class holds no logic of its own. Every string field
 * declares an @SrmLength maximum: 50 for ids and accounts, 1000 for accessCategory and fbk1, and
 * 100 elsewhere. Fields with @Dict name a dictionary code. For company and purchaseOrg, the @Dict
 * instead names a lookup in purchase_organization_info whose condition embeds the field's own
 * value through a ${...} placeholder.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * Lombok builds getters, setters, equals, hashCode and toString from the fields declared below.
 * Because of chain = true, every setter returns this, so a row can be filled as new
 * SupplierQualifiedData().setSupplierCode(...).setSupplierName(...). With callSuper = false,
 * equals and hashCode compare only the fields of this class, so two objects holding the same
 * supplier values are equal even when their inherited values differ. In the two organization
 * lookups, dicText joins code and name with an underscore, so org_code 1000 and org_name Plant
 * give 1000_Plant.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ToString
@TableName("supplier_qualified_data")
@ApiModel(value = "supplier_qualified_data对象", description = "合格供应商")
public class SupplierQualifiedData extends BaseEntity {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/**头表id*/
	@TableField("head_id")
	@ApiModelProperty(value = "头表id", position = 3)
	@SrmLength(max = 50)
	private java.lang.String headId;

	/**模板编号*/
	@TableField("template_number")
	@ApiModelProperty(value = "模板编号", position = 2)
	@SrmLength(max = 100)
	private java.lang.String templateNumber;

	/**模板名称*/
	@TableField("template_name")
	@ApiModelProperty(value = "模板名称", position = 3)
	@SrmLength(max = 100)
	private java.lang.String templateName;

	/**模板版本*/
	@TableField("template_version")
	@ApiModelProperty(value = "模板版本", position = 4)
	@SrmLength(max = 100)
	private java.lang.String templateVersion;

	/**模板账号*/
	@TableField("template_account")
	@ApiModelProperty(value = "模板账号", position = 6)
	@SrmLength(max = 50)
	private java.lang.String templateAccount;

	/**toElsAccount*/
	@ApiModelProperty(value = "toElsAccount", position = 3)
	@TableField("to_els_account")
	@SrmLength(max = 50)
	@KeyWord
	private java.lang.String toElsAccount;

	/**供应商ERP编码*/
	@ApiModelProperty(value = "供应商ERP编码", position = 4)
	@TableField("supplier_code")
	@SrmLength(max = 100)
	private java.lang.String supplierCode;

	/**供应商名称*/
	@ApiModelProperty(value = "供应商名称", position = 5)
	@TableField("supplier_name")
	@SrmLength(max = 100)
	@KeyWord
	private java.lang.String supplierName;

	/**供应商类别*/
	@ApiModelProperty(value = "供应商类别", position = 6)
	@TableField("company_category")
	@SrmLength(max = 100)
	@Dict(dicCode ="companyCategory")
	private java.lang.String companyCategory;

	/**是否协同*/
	@ApiModelProperty(value = "是否协同",position = 8)
	@TableField("is_need_coordination")
	@SrmLength(max = 100)
	@Dict(dicCode = "srmSupplierCoordinationWay")
	private java.lang.String needCoordination;

	/**准入品类*/
	@ApiModelProperty(value = "准入品类",position = 9)
	@TableField("access_category")
	@SrmLength(max = 1000)
	private java.lang.String accessCategory;

	/**标签*/
	@ApiModelProperty(value = "标签",position = 10)
	@TableField("tag_type")
	@SrmLength(max = 100)
	@Dict(dicCode = "tagType")
	private java.lang.String tagType;

	/**供应商分级*/
	@ApiModelProperty(value = "供应商分级",position = 11)
	@TableField("supplier_grade")
	@SrmLength(max = 100)
	@Dict(dicCode = "supplierGrade")
	private java.lang.String supplierGrade;

	/**供应商考核等级*/
	@ApiModelProperty(value = "供应商考核等级",position = 12)
	@TableField("performance_level")
	@SrmLength(max = 100)
	@Dict(dicCode = "performanceLevel")
	private java.lang.String performanceLevel;

	/**公司*/
	@ApiModelProperty(value = "公司",position = 13)
	@TableField("company")
	@SrmLength(max = 100)
	@Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",
			dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	private java.lang.String company;

	/**采购组织*/
	@ApiModelProperty(value = "采购组织",position = 14)
	@TableField("purchase_org")
	@SrmLength(max = 100)
	@Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'",
			dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	private java.lang.String purchaseOrg;

	/**当前处理人ID*/
	@ApiModelProperty(value = "当前处理人ID", position = 16)
	@TableField("current_by_id")
	@SrmLength(max = 50)
	private java.lang.String currentById;
	
	/**fbk1*/
	@ApiModelProperty(value = "fbk1", position = 17)
	@TableField("fbk1")
	@SrmLength(max = 1000)
	private java.lang.String fbk1;
	
	/**fbk2*/
	@ApiModelProperty(value = "fbk2", position = 18)
	@TableField("fbk2")
	@SrmLength(max = 100)
	private java.lang.String fbk2;
	
	/**fbk3*/
	@ApiModelProperty(value = "fbk3", position = 19)
	@TableField("fbk3")
	@SrmLength(max = 100)
	private java.lang.String fbk3;
	
	/**fbk4*/
	@ApiModelProperty(value = "fbk4", position = 20)
	@TableField("fbk4")
	@SrmLength(max = 100)
	private java.lang.String fbk4;
	
	/**fbk5*/
	@ApiModelProperty(value = "fbk5", position = 21)
	@TableField("fbk5")
	@SrmLength(max = 100)
	private java.lang.String fbk5;
	
	/**fbk6*/
	@ApiModelProperty(value = "fbk6", position = 22)
	@TableField("fbk6")
	@SrmLength(max = 100)
	private java.lang.String fbk6;
	
	/**fbk7*/
	@ApiModelProperty(value = "fbk7", position = 23)
	@TableField("fbk7")
	@SrmLength(max = 100)
	private java.lang.String fbk7;
	
	/**fbk8*/
	@ApiModelProperty(value = "fbk8", position = 24)
	@TableField("fbk8")
	@SrmLength(max = 100)
	private java.lang.String fbk8;
	
	/**fbk9*/
	@ApiModelProperty(value = "fbk9", position = 25)
	@TableField("fbk9")
	@SrmLength(max = 100)
	private java.lang.String fbk9;
	
	/**fbk10*/
	@ApiModelProperty(value = "fbk10", position = 26)
	@TableField("fbk10")
	@SrmLength(max = 100)
	private java.lang.String fbk10;
	
}
