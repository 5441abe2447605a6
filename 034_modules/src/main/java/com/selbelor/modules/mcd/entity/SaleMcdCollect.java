/*
 * Maps one MCD data collection record to a row of the sale_mcd_collect table through MyBatis-Plus,
 * with @TableField binding each field to its column. Lombok generates getters and setters, and the
 * setters return the object so calls can be chained. Its generated equals and hashCode use only
 * this class's fields, so two records that differ only in BaseEntity fields compare equal. Swagger
 * position values set the field order in the API docs. @Dict marks the status, organization and
 * category codes with lookup settings, and refuesdTime is the only date with explicit formats.
 */
package com.selbelor.modules.mcd.entity;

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
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: MCD资料收集单
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("sale_mcd_collect")
@ApiModel(value="sale_mcd_collect对象", description="MCD资料收集单")
public class SaleMcdCollect extends BaseEntity {

	/**
	 * Fixed serialization id, so adding or removing fields does not change the id that serialized
	 * copies are checked against.
	 */
	private static final long serialVersionUID = 1L;

    @TableField("to_els_account")
	@SrmLength(max = 50)
    @ApiModelProperty(value = "供应商els账号",position = 2)
    private String toElsAccount;

    @TableField("supplier_code")
	@SrmLength(max = 50)
    @ApiModelProperty(value = "供应商erp编号",position = 3)
    private String supplierCode;

    @TableField("supplier_name")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "供应商名称",position = 4)
    private String supplierName;

    @TableField("template_name")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "模板名称",position = 5)
    private String templateName;

    @TableField("template_number")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "模板编号",position = 6)
    private String templateNumber;

    /**
     * Integer rather than int, so a record without a version keeps null instead of defaulting to
     * 0.
     */
    @TableField("template_version")
    @ApiModelProperty(value = "版本",position = 7)
    private Integer templateVersion;

    @TableField("template_account")
	@SrmLength(max = 50)
    @ApiModelProperty(value = "模板账号",position = 8)
    private String templateAccount;

    @TableField("relationid")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "关联id",position = 9)
    private String relationid;

    @TableField("collect_number")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "MCD资料收集单编号",position = 10)
    @KeyWord
    private String collectNumber;

    @TableField("collect_status")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "收集单状态",position = 11)
    @Dict(dicCode = "mcdCollectStatus")
    private String collectStatus;

    @TableField("material_number")
    @KeyWord
	@SrmLength(max = 100)
    @ApiModelProperty(value = "物料编号",position = 12)
    private String materialNumber;

    @TableField("material_name")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "物料名称",position = 13)
    private String materialName;

    @TableField("revision")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "版次",position = 14)
    private String revision;

    /**
     * The dicCode is a condition whose ${factory} placeholder names this field, limited to rows
     * whose org_category_code is 'factory'. dicText joins code and name, so org_code 1000 with
     * org_name Plant gives 1000_Plant.
     */
    @TableField("factory")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "工厂",position = 15)
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String factory;

    @TableField("manufacturer")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "制造商",position = 16)
    private String manufacturer;

    @TableField("manufacturer_partno")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "制造商零件号",position = 17)
    private String manufacturerPartno;

    @TableField("apl_status")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "APL状态",position = 18)
    private String aplStatus;

    /**
     * Same purchase_organization_info condition as factory, but limited to category companyCode,
     * so a code that exists only as a factory finds no row here.
     */
    @TableField("company")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "公司",position = 19)
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String company;

    /**
     * Limited to category purchaseOrganization; the placeholder uses the Java field name
     * purchaseOrg, not the column name purchase_org.
     */
    @TableField("purchase_org")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "采购组织",position = 20)
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String purchaseOrg;

    /**
     * Looks in purchase_material_code instead, and only rows with cate_status '1' and
     * cate_level_code '2' qualify, so codes at other levels or statuses find no text.
     */
    @TableField("category_code")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "品类",position = 21)
    @Dict(dicCode = "cate_code = '${categoryCode}' and cate_status = '1' and cate_level_code = '2'", dictTable = "purchase_material_code", dicText = "concat(cate_code,'_',cate_name)")
    private String categoryCode;

    /**
     * Held as a String, so any arithmetic on the weight in grams must parse it first.
     */
    @TableField("weight_total")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "重量(g)",position = 22)
    private String weightTotal;

    @TableField("create_by_id")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "创建人ID",position = 23)
    private String createById;

    @TableField("update_by_id")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "修改人ID",position = 24)
    private String updateById;

    @TableField("remark")
	@SrmLength(max = 1000)
    @ApiModelProperty(value = "备注",position = 25)
    private String remark;

    @TableField("extend_fields")
	@SrmLength(max = 1000)
    @ApiModelProperty(value = "扩展字段",position = 26)
    private String extendFields;

    /**
     * fbk1 to fbk10 share one mapping pattern with a max of 100, differing only in column and
     * position.
     */
    @TableField("fbk1")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段1",position = 27)
    private String fbk1;

    @TableField("fbk2")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段2",position = 28)
    private String fbk2;

    @TableField("fbk3")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段3",position = 29)
    private String fbk3;

    @TableField("fbk4")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段4",position = 30)
    private String fbk4;

    @TableField("fbk5")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段5",position = 31)
    private String fbk5;

    @TableField("fbk6")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段6",position = 32)
    private String fbk6;

    @TableField("fbk7")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段7",position = 33)
    private String fbk7;

    @TableField("fbk8")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段8",position = 34)
    private String fbk8;

    @TableField("fbk9")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段9",position = 35)
    private String fbk9;

    @TableField("fbk10")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段10",position = 36)
    private String fbk10;

    @TableField("bus_account")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "busAccount",position = 37)
    private String busAccount;

    /**
     * publishTime, publishconfirmTime and confirmTime carry no format annotations, so each JSON
     * library serializes them with its default Date handling.
     */
    @TableField("publish_time")
    @ApiModelProperty(value = "发布时间",position = 38)
    private Date publishTime;

    @TableField("publishconfirm_time")
    @ApiModelProperty(value = "发布确认时间",position = 39)
    private Date publishconfirmTime;

    @TableField("confirm_time")
    @ApiModelProperty(value = "提交时间",position = 40)
    private Date confirmTime;

    /**
     * Jackson writes this date as yyyy-MM-dd in GMT+8, fastjson uses the same pattern, and Spring
     * parses request parameters with it, so the time of day is dropped. Under Jackson, 23:30 UTC
     * on one day comes out as the next day's date.
     */
    @TableField("refuesd_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "驳回时间",position = 42)
    private Date refuesdTime;

}
