/*
 * Holds one mineral-resource collection sheet as a MyBatis-Plus entity mapped to table
 * sale_minerals_collect, adding its own columns to those inherited from BaseHeadEntity. The
 * columns cover the supplier's identity, the template used, the batch and sheet numbers, the
 * material and manufacturer, status, four dates, remarks and twenty spare string columns. Each
 * column carries a length limit (@SrmLength), Swagger metadata, and, where needed, a @Dict lookup
 * or a @KeyWord marker read by the common aspect code. The four Date fields serialize to JSON as
 * yyyy-MM-dd in GMT+8, so a time of 14:30 is dropped on output and parsed back as midnight, while
 * form-parameter binding expects yyyy-MM-dd HH:mm:ss.
 */
package com.selbelor.modules.minerals.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ApiModel(value="sale_minerals_collect对象", description="矿产资源收集单表")
@TableName("sale_minerals_collect")
public class SaleMineralsCollect extends BaseHeadEntity {

	/**serialVersionUID*/
	private static final long serialVersionUID = 1L;

	/**供应商els账号*/
	@TableField(value = "to_els_account")
	@SrmLength(max = 255)
	@ApiModelProperty(value = "供应商els账号",position = 2)
	private String toElsAccount;

	/**供应商erp编号*/
	@TableField(value = "supplier_code")
	@SrmLength(max = 255)
	@ApiModelProperty(value = "供应商erp编号",position = 3)
	private String supplierCode;

	/**供应商名称*/
	@TableField(value = "supplier_name")
	@SrmLength(max = 255)
	@ApiModelProperty(value = "供应商名称",position = 4)
	private String supplierName;

	/**模板名称*/
	@TableField(value = "template_name")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "模板名称",position = 5)
	private String templateName;

	/**模板编号*/
	@TableField(value = "template_number")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "模板编号",position = 6)
	private String templateNumber;

	/**版本*/
	@TableField(value = "template_version")
	@ApiModelProperty(value = "版本",position = 7)
	private Integer templateVersion;

	/**模板账号*/
	@TableField(value = "template_account")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "模板账号",position = 8)
	private String templateAccount;

	/**关联id*/
	@TableField(value = "relation_id")
	@SrmLength(max = 20)
	@ApiModelProperty(value = "关联id",position = 9)
	private String relationId;

	/**产地收集批次*/
	@TableField(value = "batch_number")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "产地收集批次",position = 10)
	@KeyWord
	private String batchNumber;

	/**矿产资源收集单编号*/
	@TableField(value = "collect_number")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "矿产资源收集单编号",position = 10)
	@KeyWord
	private String collectNumber;

	/**矿产资源收集单名称*/
	@TableField(value = "collect_name")
	@SrmLength(max = 255)
	@ApiModelProperty(value = "矿产资源收集单名称",position = 10)
	private String collectName;

	/**收集单状态*/
	@TableField(value = "collect_status")
	@ApiModelProperty(value = "收集单状态",position = 11)
	@Dict(dicCode = "mineralCollectStatus")
	private String collectStatus;

	/**物料编号*/
	@TableField(value = "material_number")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "物料编号",position = 12)
	private String materialNumber;

	/**物料名称*/
	@TableField(value = "material_name")
	@SrmLength(max = 255)
	@ApiModelProperty(value = "物料名称",position = 13)
	private String materialName;

	/**版次*/
	@TableField(value = "revision")
	@SrmLength(max = 10)
	@ApiModelProperty(value = "版次",position = 14)
	private String revision;

	/**工厂*/
	@TableField(value = "factory")
	@SrmLength(max = 10)
	@ApiModelProperty(value = "工厂",position = 15)
	private String factory;

	/**制造商*/
	@TableField(value = "manufacturer")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "制造商",position = 16)
	private String manufacturer;

	/**制造商零件号*/
	@TableField(value = "manufacturer_partno")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "制造商零件号",position = 17)
	private String manufacturerPartno;

	/**APL状态*/
	@TableField(value = "apl_status")
	@SrmLength(max = 10)
	@ApiModelProperty(value = "APL状态",position = 18)
	private String aplStatus;

	/**公司*/
	@TableField(value = "company")
	@ApiModelProperty(value = "公司",position = 19)
	@Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
	private String company;

	/**采购组织*/
	@TableField(value = "purchase_org")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "采购组织",position = 20)
	private String purchaseOrg;

	/**发布日期*/
	@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField(value = "publish_time")
	@ApiModelProperty(value = "发布日期",position = 21)
	private Date publishTime;

	/**提交日期*/
	@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField(value = "publishconfirm_time")
	@ApiModelProperty(value = "提交日期",position = 22)
	private Date publishconfirmTime;

	/**confirmTime*/
	@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField(value = "confirm_time")
	@ApiModelProperty(value = "confirmTime",position = 23)
	private Date confirmTime;

	/**截止日期*/
	@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "截止日期",position = 42)
	@TableField(value = "end_date")
	private Date endDate;

	/**备注*/
	@TableField(value = "remark")
	@SrmLength(max = 1000)
	@ApiModelProperty(value = "备注",position = 24)
	private String remark;

	/**是否存在矿产产地驳回*/
	@TableField(value = "is_invalid_local")
	@Dict(dicCode = "yn")
	@ApiModelProperty(value = "是否存在矿产产地驳回",position = 24)
	private String invalidLocal;

	/**扩展字段*/
	@TableField(value = "extend_fields")
	@ApiModelProperty(value = "扩展字段",position = 25)
	private Object extendFields;

	/**备用字段1*/
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段1",position = 26)
	private String fbk1;

	/**备用字段2*/
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段2",position = 27)
	private String fbk2;

	/**备用字段3*/
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段3",position = 28)
	private String fbk3;

	/**备用字段4*/
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段4",position = 29)
	private String fbk4;

	/**备用字段5*/
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段5",position = 30)
	private String fbk5;

	/**备用字段6*/
	@TableField(value = "fbk6")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段6",position = 31)
	private String fbk6;

	/**备用字段7*/
	@TableField(value = "fbk7")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段7",position = 32)
	private String fbk7;

	/**备用字段8*/
	@TableField(value = "fbk8")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段8",position = 33)
	private String fbk8;

	/**备用字段9*/
	@TableField(value = "fbk9")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段9",position = 34)
	private String fbk9;

	/**备用字段10*/
	@TableField(value = "fbk10")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段10",position = 35)
	private String fbk10;

	/**备用字段11*/
	@TableField(value = "fbk11")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段11",position = 36)
	private String fbk11;

	/**备用字段12*/
	@TableField(value = "fbk12")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段12",position = 37)
	private String fbk12;

	/**备用字段13*/
	@TableField(value = "fbk13")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段13",position = 38)
	private String fbk13;

	/**备用字段14*/
	@TableField(value = "fbk14")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段14",position = 39)
	private String fbk14;

	/**备用字段15*/
	@TableField(value = "fbk15")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段15",position = 40)
	private String fbk15;

	/**备用字段16*/
	@TableField(value = "fbk16")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段16",position = 41)
	private String fbk16;

	/**备用字段17*/
	@TableField(value = "fbk17")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段17",position = 42)
	private String fbk17;

	/**备用字段18*/
	@TableField(value = "fbk18")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段18",position = 43)
	private String fbk18;

	/**备用字段19*/
	@TableField(value = "fbk19")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段19",position = 44)
	private String fbk19;

	/**备用字段20*/
	@TableField(value = "fbk20")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段20",position = 45)
	private String fbk20;

	/**busAccount*/
	@TableField(value = "bus_account")
	@SrmLength(max = 20)
	@ApiModelProperty(value = "busAccount",position = 46)
	private String busAccount;

	/**作废原因*/
	@TableField(value = "cancel_reason")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "作废原因",position = 12)
	private String cancelReason;

}
