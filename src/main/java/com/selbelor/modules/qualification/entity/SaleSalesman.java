/*
 * Maps one row of the sale_salesman table through MyBatis-Plus, each field bound to the column
 * named in its TableField. Lombok generates the accessors, and the setters return the object
 * itself so calls can be chained. The generated equals and hashCode compare only the fields
 * declared here and ignore those inherited from BaseEntity.
 */
package com.selbelor.modules.qualification.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 销售员信息
 */
@TableName("sale_salesman")
@ApiModel(value = "sale_salesman对象", description = "销售员信息")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class SaleSalesman extends BaseEntity {
	private static final long serialVersionUID = 1L;

	@TableField(value = "head_id" )
	@ApiModelProperty(value = "资质准入对应id", position = 2)
	private String headId;

	@TableField(value = "relation_id" )
	@ApiModelProperty(value = "关联ID", position = 2)
	private String relationId;

	@TableField(value = "salesman_number" )
	@ApiModelProperty(value = "销售员编号", position = 4)
	private String salesmanNumber;

	@TableField(value = "name" )
	@ApiModelProperty(value = "姓名", position = 7)
	private String name;

	@TableField(value = "telphone" )
	@ApiModelProperty(value = "手机号", position = 8)
	private String telphone;

	@TableField(value = "remark" )
	@ApiModelProperty(value = "备注", position = 12)
	private String remark;

	@TableField(value = "id_card_number")
	@ApiModelProperty(value = "身份证编号", position = 43)
	private String idCardNumber;

	/**
	 * All four date fields share one format: JSON output renders them as yyyy-MM-dd in GMT+8, so
	 * any time of day is dropped, and request parameters are parsed with that same day-only
	 * pattern.
	 */
	@TableField(value = "authorization_start_date")
	@ApiModelProperty(value = "授权起始日期", position = 43)
	@JsonFormat(timezone  = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	private Date authorizationStartDate;

	@TableField(value = "authorization_end_date")
	@ApiModelProperty(value = "授权截止日期", position = 43)
	@JsonFormat(timezone  = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	private Date authorizationEndDate;

	@TableField(value = "start_date_filing")
	@ApiModelProperty(value = "备案起始日期", position = 43)
	@JsonFormat(timezone  = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	private Date startDateFiling;

	@TableField(value = "end_date_filing")
	@ApiModelProperty(value = "备案截止日期", position = 43)
	@JsonFormat(timezone  = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	private Date endDateFiling;

	/**
	 * The Dict condition puts this field's own value into ${purchaseOrg} and limits
	 * purchase_organization_info to purchase-organization rows; its text expression joins code and
	 * name, so code 1000 with name North reads 1000_North.
	 */
	@ApiModelProperty(value = "采购组织", position = 9)
	@TableField(value = "purchase_org" )
	@Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'",
			dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	private String purchaseOrg;

	/**
	 * Uses the same lookup table as purchaseOrg, but the condition takes ${company} and matches
	 * only rows of the companyCode category.
	 */
	@ApiModelProperty(value = "公司", position = 10)
	@TableField(value = "company" )
	@Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",
			dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	private String company;

}
