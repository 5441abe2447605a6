/*
 * Maps one row of the sale_mcd_collect table through MyBatis-Plus, with each field tied to a
 * column by @TableField and described for the OpenAPI schema by @Schema. Almost all fields are
 * strings, each with an @SrmLength maximum (mostly 100, 50 for the account and supplier code, 1000
 * for remark and extend fields), while templateVersion is an Integer and four fields are Dates.
 * collectStatus is tagged with the mcdCollectStatus dictionary, and collectNumber and
 * materialNumber carry @KeyWord. Only refuesdTime declares date formats: Jackson writes it as
 * yyyy-MM-dd in GMT+8, fastjson uses the same pattern, and Spring form binding parses that
 * pattern. Its time of day is therefore dropped in JSON, while publishTime, publishconfirmTime and
 * confirmTime fall back to each library's default date handling.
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

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@Accessors(chain = true)
@TableName("sale_mcd_collect")
@Tag(name = "sale_mcd_collect对象", description = "MCD资料收集单")
public class SaleMcdCollect extends BaseEntity {

	/**
	 * Keep this value fixed so that previously serialized instances can still be deserialized.
	 * Changing it makes Java serialization reject those instances with an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**供应商els账号*/
	@TableField(value = "to_els_account")
	@SrmLength(max=50)
	@Schema(description = "供应商els账号")
	private java.lang.String toElsAccount;
	/**供应商erp编号*/
	@TableField(value = "supplier_code")
	@SrmLength(max=50)
	@Schema(description = "供应商erp编号")
	private java.lang.String supplierCode;
	/**供应商名称*/
	@TableField(value = "supplier_name")
	@SrmLength(max=100)
	@Schema(description = "供应商名称")
	private java.lang.String supplierName;
	/**模板名称*/
	@TableField(value = "template_name")
	@SrmLength(max=100)
	@Schema(description = "模板名称")
	private java.lang.String templateName;
	/**模板编号*/
	@TableField(value = "template_number")
	@SrmLength(max=100)
	@Schema(description = "模板编号")
	private java.lang.String templateNumber;
	/**版本*/
	@TableField(value = "template_version")
	@Schema(description = "版本")
	private java.lang.Integer templateVersion;
	/**模板账号*/
	@TableField(value = "template_account")
	@SrmLength(max=50)
	@Schema(description = "模板账号")
	private java.lang.String templateAccount;
	/**关联id*/
	@TableField(value = "relationid")
	@SrmLength(max=100)
	@Schema(description = "关联id")
	private java.lang.String relationid;
	/**MCD资料收集单编号*/
	@TableField(value = "collect_number")
	@SrmLength(max=100)
	@Schema(description = "MCD资料收集单编号")
	@KeyWord
	private java.lang.String collectNumber;
	/**收集单状态*/
	@TableField(value = "collect_status")
	@SrmLength(max=100)
	@Schema(description = "收集单状态")
	@Dict("mcdCollectStatus")
	private java.lang.String collectStatus;
	/**物料编号*/
	@TableField(value = "material_number")
	@SrmLength(max=100)
	@KeyWord
	@Schema(description = "物料编号")
	private java.lang.String materialNumber;
	/**物料名称*/
	@TableField(value = "material_name")
	@SrmLength(max=100)
	@Schema(description = "物料名称")
	private java.lang.String materialName;
	/**版次*/
	@TableField(value = "revision")
	@SrmLength(max=100)
	@Schema(description = "版次")
	private java.lang.String revision;
	/**工厂*/
	@TableField(value = "factory")
	@SrmLength(max=100)
	@Schema(description = "工厂")
	private java.lang.String factory;
	/**制造商*/
	@TableField(value = "manufacturer")
	@SrmLength(max=100)
	@Schema(description = "制造商")
	private java.lang.String manufacturer;
	/**制造商零件号*/
	@TableField(value = "manufacturer_partno")
	@SrmLength(max=100)
	@Schema(description = "制造商零件号")
	private java.lang.String manufacturerPartno;
	/**APL状态*/
	@TableField(value = "apl_status")
	@SrmLength(max=100)
	@Schema(description = "APL状态")
	private java.lang.String aplStatus;
	/**公司*/
	@TableField(value = "company")
	@SrmLength(max=100)
	@Schema(description = "公司")
	private java.lang.String company;
	/**采购组织*/
	@TableField(value = "purchase_org")
	@SrmLength(max=100)
	@Schema(description = "采购组织")
	private java.lang.String purchaseOrg;
	/**品类*/
	@TableField(value = "category_code")
	@SrmLength(max=100)
	@Schema(description = "品类")
	private java.lang.String categoryCode;
	/**重量(g)*/
	@TableField(value = "weight_total")
	@SrmLength(max=100)
	@Schema(description = "重量(g)")
	private java.lang.String weightTotal;
	/**创建人ID*/
	@TableField(value = "create_by_id")
	@SrmLength(max=100)
	@Schema(description = "创建人ID")
	private java.lang.String createById;
	/**修改人ID*/
	@TableField(value = "update_by_id")
	@SrmLength(max=100)
	@Schema(description = "修改人ID")
	private java.lang.String updateById;
	/**备注*/
	@TableField(value = "remark")
	@SrmLength(max=1000)
	@Schema(description = "备注")
	private java.lang.String remark;
	/**扩展字段*/
	@TableField(value = "extend_fields")
	@SrmLength(max=1000)
	@Schema(description = "扩展字段")
	private java.lang.String extendFields;
	/**备用字段1*/
	@TableField(value = "fbk1")
	@SrmLength(max=100)
	@Schema(description = "备用字段1")
	private java.lang.String fbk1;
	/**备用字段2*/
	@TableField(value = "fbk2")
	@SrmLength(max=100)
	@Schema(description = "备用字段2")
	private java.lang.String fbk2;
	/**备用字段3*/
	@TableField(value = "fbk3")
	@SrmLength(max=100)
	@Schema(description = "备用字段3")
	private java.lang.String fbk3;
	/**备用字段4*/
	@TableField(value = "fbk4")
	@SrmLength(max=100)
	@Schema(description = "备用字段4")
	private java.lang.String fbk4;
	/**备用字段5*/
	@TableField(value = "fbk5")
	@SrmLength(max=100)
	@Schema(description = "备用字段5")
	private java.lang.String fbk5;
	/**备用字段6*/
	@TableField(value = "fbk6")
	@SrmLength(max=100)
	@Schema(description = "备用字段6")
	private java.lang.String fbk6;
	/**备用字段7*/
	@TableField(value = "fbk7")
	@SrmLength(max=100)
	@Schema(description = "备用字段7")
	private java.lang.String fbk7;
	/**备用字段8*/
	@TableField(value = "fbk8")
	@SrmLength(max=100)
	@Schema(description = "备用字段8")
	private java.lang.String fbk8;
	/**备用字段9*/
	@TableField(value = "fbk9")
	@SrmLength(max=100)
	@Schema(description = "备用字段9")
	private java.lang.String fbk9;
	/**备用字段10*/
	@TableField(value = "fbk10")
	@SrmLength(max=100)
	@Schema(description = "备用字段10")
	private java.lang.String fbk10;
	/**busAccount*/
	@TableField(value = "bus_account")
	@SrmLength(max=100)
	@Schema(description = "busAccount")
	private java.lang.String busAccount;
	/**发布时间*/
	@TableField(value = "publish_time")
	@Schema(description = "发布时间")
	private java.util.Date publishTime;
	/**发布确认时间*/
	@TableField(value = "publishconfirm_time")
	@Schema(description = "发布确认时间")
	private java.util.Date publishconfirmTime;
	/**提交时间*/
	@TableField(value = "confirm_time")
	@Schema(description = "提交时间")
	private java.util.Date confirmTime;
	/**驳回时间*/
	@TableField(value = "refuesd_time")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@JSONField(format = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@Schema(description = "驳回时间")
	private java.util.Date refuesdTime;
}
