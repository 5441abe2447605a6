/*
 * Maps one row of the sale_rohs_collect table to a MyBatis-Plus entity that inherits BaseEntity,
 * with each field bound to its column by an explicit TableField name. Lombok's @Data generates
 * getters, setters, equals, hashCode and toString, and @Accessors(chain = true) makes each setter
 * return this so that calls can be chained. Swagger position values order the fields 2 to 40 in
 * the API model. The three Date fields share one pattern across Jackson output, fastjson output
 * and Spring request binding.
 */
package com.selbelor.modules.rohs.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: RoHS资料收集单
 */
@Data
@Accessors(chain = true)
@TableName("sale_rohs_collect")
@ApiModel(value = "sale_rohs_collect对象", description = "RoHS资料收集单")
public class SaleRohsCollect extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Supplier-side account, with a declared SrmLength ceiling of 50 characters, while most text
	 * fields here declare 100.
	 */
	@TableField("to_els_account")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "供应商els账号", position = 2)
	private String toElsAccount;

	@TableField("supplier_code")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "供应商erp编号", position = 3)
	private String supplierCode;

	@TableField("supplier_name")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "供应商名称", position = 4)
	private String supplierName;

	@TableField("template_name")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "模板名称", position = 5)
	private String templateName;

	@TableField("template_number")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "模板编号", position = 6)
	private String templateNumber;

	@TableField("template_version")
	@ApiModelProperty(value = "版本", position = 7)
	private Integer templateVersion;

	@TableField("template_account")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "模板账号", position = 8)
	private String templateAccount;

	@TableField("relationid")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "关联id", position = 9)
	private String relationid;

	/**
	 * This field and materialNumber are the only fields here that carry the KeyWord marker.
	 */
	@TableField("collect_number")
	@KeyWord
	@SrmLength(max = 100)
	@ApiModelProperty(value = "RoHS收集单编号", position = 10)
	private String collectNumber;
	
	/**
	 * Ties the status to the rohsCollectStatus dictionary by code alone, with no table, unlike the
	 * organisation and category fields below, which name a lookup table.
	 */
	@TableField("collect_status")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "收集单状态", position = 11)
	@Dict(dicCode = "rohsCollectStatus")
	private String collectStatus;

	@TableField("material_number")
	@KeyWord
	@SrmLength(max = 100)
	@ApiModelProperty(value = "物料编号", position = 12)
	private String materialNumber;

	@TableField("material_name")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "物料名称", position = 13)
	private String materialName;

	@TableField("revision")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "版次", position = 14)
	private String revision;

	/**
	 * Names purchase_organization_info and a condition in which ${factory} takes this field's
	 * value and org_category_code is fixed to factory. Read as SQL, dicText would turn org_code
	 * 1000 and org_name Plant into the label 1000_Plant.
	 */
	@TableField("factory")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "工厂", position = 15)
	@Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	private String factory;

	@TableField("manufacturer")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "制造商", position = 16)
	private String manufacturer;

	@TableField("manufacturer_partno")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "制造商零件号", position = 17)
	private String manufacturerPartno;

	@TableField("apl_status")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "APL状态", position = 18)
	private String aplStatus;

	/**
	 * Uses the same lookup table and label form as factory, but the placeholder is ${company} and
	 * the category is companyCode, so a row with the same code in another category does not match.
	 */
	@TableField("company")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "公司", position = 19)
	@Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	private String company;

	/**
	 * Follows the same pattern with ${purchaseOrg} and the category purchaseOrganization. The
	 * placeholder uses the Java field name, not the column name purchase_org.
	 */
	@TableField("purchase_org")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "采购组织", position = 20)
	@Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	private String purchaseOrg;

	/**
	 * Looks up purchase_material_code instead of the organisation table, keeping only rows with
	 * cate_status 1 and cate_level_code 2, and labels each row as cate_code, an underscore, then
	 * cate_name.
	 */
	@TableField("category_code")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "品类", position = 21)
	@Dict(dicCode = "cate_code = '${categoryCode}' and cate_status = '1' and cate_level_code = '2'", dictTable = "purchase_material_code", dicText = "concat(cate_code,'_',cate_name)")
	private String categoryCode;

	@TableField("create_by_id")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "创建人ID", position = 22)
	private String createById;

	@TableField("update_by_id")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "修改人ID", position = 23)
	private String updateById;

	/**
	 * Stored in the remark column but described in the API as the rejection reason, with a
	 * 1000-character ceiling, the largest declared here.
	 */
	@TableField("remark")
	@SrmLength(max = 1000)
	@ApiModelProperty(value = "驳回原因", position = 24)
	private String remark;

	/**
	 * The only String field without an SrmLength annotation, so no length ceiling is declared for
	 * it.
	 */
	@TableField("extend_fields")
	@ApiModelProperty(value = "扩展字段", position = 25)
	private String extendFields;

	/**
	 * fbk1 through fbk10 map one to one onto columns of the same names, and each declares a
	 * 100-character ceiling.
	 */
	@TableField("fbk1")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段1", position = 26)
	private String fbk1;

	@TableField("fbk2")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段2", position = 27)
	private String fbk2;

	@TableField("fbk3")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段3", position = 28)
	private String fbk3;

	@TableField("fbk4")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段4", position = 29)
	private String fbk4;

	@TableField("fbk5")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段5", position = 30)
	private String fbk5;

	@TableField("fbk6")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段6", position = 31)
	private String fbk6;

	@TableField("fbk7")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段7", position = 32)
	private String fbk7;

	@TableField("fbk8")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段8", position = 33)
	private String fbk8;

	@TableField("fbk9")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段9", position = 34)
	private String fbk9;

	@TableField("fbk10")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段10", position = 35)
	private String fbk10;

	@TableField("bus_account")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "busAccount", position = 36)
	private String busAccount;

	/**
	 * Jackson writes this value in GMT+8 using the pattern, fastjson uses the same pattern, and
	 * DateTimeFormat lets Spring parse a request parameter in that second-precision form into the
	 * Date.
	 */
	@TableField("publish_time")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "发布时间", position = 37)
	private Date publishTime;

	/**
	 * Formatted the same way as publishTime, with the name publishconfirmTime mapped explicitly to
	 * the publishconfirm_time column.
	 */
	@TableField("publishconfirm_time")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "发布确认时间", position = 38)
	private Date publishconfirmTime;

	/**
	 * Described as the collect status from before a freeze. The names differ, so only the
	 * TableField mapping ties preCollectSatus to the pre_collect_status column.
	 */
	@TableField("pre_collect_status")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "冻结前收集单状态", position = 39)
	private String preCollectSatus;

	/**
	 * Uses the same date formatting as the publish times, with refuesdTime mapped to the
	 * refuesd_time column.
	 */
	@TableField("refuesd_time")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "驳回时间", position = 40)
	private Date refuesdTime;

}
