/*
 * Entity that MyBatis-Plus maps to the sale_rohs_report_head table, holding one test report head
 * record. Each field is bound to the column named in its TableField annotation, so renaming a Java
 * field does not change its column. The API labels describe supplier data, a template, the report
 * number, material model, test body, state, type, material, colour, attached file and dates. Both
 * dates use the pattern yyyy-MM-dd: Jackson writes them in GMT+8, and Spring reads them from
 * request parameters. An instant at 20:00 UTC is therefore written as the next calendar day.
 * Several fields name the dictionary code that the Dict annotation is given.
 */
package com.selbelor.modules.rohsreport.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString. With chain set, each
 * setter returns this, so calls can be linked, as in setJcNumber(a).setJcState(b), and the result
 * is still this object. Because callSuper is false, equals and hashCode compare only the fields
 * declared here. Two heads that differ only in fields inherited from BaseEntity therefore count as
 * equal, which matters when they are put in sets or used as map keys. The position values in
 * ApiModelProperty run from 2 to 36 and set the order of the fields in the generated API model.
 * Where a label differs from its column name, as with fbk2 labelled as a return reason, only the
 * label and this field tie the two together.
 */
@Data
@TableName("sale_rohs_report_head")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ApiModel(value = "sale_rohs_report_head对象", description = "检测报告")
public class SaleRohsReportHead extends BaseEntity {

	/**
	 * The version id is fixed at 1, so adding or removing fields does not change the id that Java
	 * serialization checks. Changing the id would stop instances serialized under the old id from
	 * being read back.
	 */
	private static final long serialVersionUID = 1L;
    
	/**供应商els账号*/
	@TableField(value = "to_els_account")
	@SrmLength(max = 50)
    @ApiModelProperty(value = "供应商els账号", position = 2)
	private java.lang.String toElsAccount;
	/**模板名称*/
	@TableField(value = "template_name")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "模板名称", position = 3)
	private java.lang.String templateName;
	/**模板编号*/
	@TableField(value = "template_number")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "模板编号", position = 4)
	private java.lang.String templateNumber;
	/**版本*/
	@TableField(value = "template_version")
    @ApiModelProperty(value = "版本", position = 5)
	private java.lang.Integer templateVersion;
	/**模板账号*/
	@TableField(value = "template_account")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "模板账号", position = 6)
	private java.lang.String templateAccount;
	/**供应商erp编号*/
	@TableField(value = "supplier_code")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "供应商erp编号", position = 7)
	private java.lang.String supplierCode;
	/**供应商名称*/
	@TableField(value = "supplier_name")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "供应商名称", position = 8)
	private java.lang.String supplierName;
	/**检测报告编号*/
	@TableField(value = "jc_number")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "检测报告编号", position = 9)
    @KeyWord
	private java.lang.String jcNumber;
	/**检测物料型号*/
	@TableField(value = "jc_material_model")
    @ApiModelProperty(value = "检测物料型号", position = 10)
    @KeyWord
    @SrmLength(max = 100)
	private java.lang.String jcMaterialModel;
	/**检测机构*/
	@TableField(value = "jc_organization")
    @ApiModelProperty(value = "检测机构", position = 11)
    @Dict(dicCode = "rohsJcOrg")
    @SrmLength(max = 100)
	private java.lang.String jcOrganization;
	/**检测日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "jc_date")
    @ApiModelProperty(value = "检测日期", position = 12)
	private java.util.Date jcDate;
	/**失效日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "jc_exp_date")
    @ApiModelProperty(value = "失效日期", position = 13)
	private java.util.Date jcExpDate;
	/**检测报告状态*/
	@TableField(value = "jc_state")
    @ApiModelProperty(value = "检测报告状态", position = 14)
    @Dict(dicCode = "rohsJcState")
    @SrmLength(max = 100)
	private java.lang.String jcState;
	/**报告类型*/
	@TableField(value = "jc_type")
    @ApiModelProperty(value = "报告类型", position = 15)
    @Dict(dicCode = "rohsJcType")
    @SrmLength(max = 100)
	private java.lang.String jcType;
	/**材质*/
	@TableField(value = "jc_material")
    @ApiModelProperty(value = "材质", position = 16)
    @Dict(dicCode = "rohsJcMaterial")
    @SrmLength(max = 100)
	private java.lang.String jcMaterial;
	/**颜色*/
	@TableField(value = "jc_color")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "颜色", position = 17)
	private java.lang.String jcColor;
	/**上传检测报告*/
	@TableField(value = "jc_file_name")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "上传检测报告", position = 18)
	private java.lang.String jcFileName;
	/**检测报告附件id*/
	@TableField(value = "jc_file_id")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "检测报告附件id", position = 19)
	private java.lang.String jcFileId;
	/**检测报告附路径*/
	@TableField(value = "jc_file_path")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "检测报告附路径", position = 20)
	private java.lang.String jcFilePath;
	/**版本号*/
	@TableField(value = "jc_version")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "版本号", position = 21)
	private java.lang.String jcVersion;
	/**创建人ID*/
	@TableField(value = "create_by_id")
	@SrmLength(max = 50)
    @ApiModelProperty(value = "创建人ID", position = 22)
	private java.lang.String createById;
	/**修改人ID*/
	@TableField(value = "update_by_id")
	@SrmLength(max = 50)
    @ApiModelProperty(value = "修改人ID", position = 23)
	private java.lang.String updateById;
	/**备注*/
	@TableField(value = "remark")
	@SrmLength(max = 1000)
    @ApiModelProperty(value = "备注", position = 24)
	private java.lang.String remark;
	/**扩展字段*/
	@TableField(value = "extend_fields")
    @ApiModelProperty(value = "扩展字段", position = 25)
	private java.lang.String extendFields;
	/**fbk1*/
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "fbk1", position = 26)
	private java.lang.String fbk1;
	/**退回原因*/
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "退回原因", position = 27)
	private java.lang.String fbk2;
	/**备用字段3*/
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段3", position = 28)
	private java.lang.String fbk3;
	/**备用字段4*/
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段4", position = 29)
	private java.lang.String fbk4;
	/**备用字段5*/
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段5", position = 30)
	private java.lang.String fbk5;
	/**备用字段6*/
	@TableField(value = "fbk6")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段6", position = 31)
	private java.lang.String fbk6;
	/**备用字段7*/
	@TableField(value = "fbk7")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段7", position = 32)
	private java.lang.String fbk7;
	/**备用字段8*/
	@TableField(value = "fbk8")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段8", position = 33)
	private java.lang.String fbk8;
	/**备用字段9*/
	@TableField(value = "fbk9")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段9", position = 34)
	private java.lang.String fbk9;
	/**备用字段10*/
	@TableField(value = "fbk10")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "备用字段10", position = 35)
	private java.lang.String fbk10;
	/**busAccount*/
	@TableField(value = "bus_account")
	@SrmLength(max = 100)
    @ApiModelProperty(value = "busAccount", position = 36)
	private java.lang.String busAccount;

}
