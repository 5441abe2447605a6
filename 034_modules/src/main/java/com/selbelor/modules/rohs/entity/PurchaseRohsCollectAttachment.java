/*
 * Maps one row of the purchase_rohs_collect_attachment table to a Java object through
 * MyBatis-Plus, with each field bound to its snake_case column by @TableField. The fields hold a
 * test report's number, tested model, lab, dates, state, type, material, color, file reference and
 * version, plus ten spare columns. Lombok generates getters and setters, and chain=true makes each
 * setter return this so calls can be chained. Equality and hash codes cover only the fields
 * declared here, not those inherited from BaseEntity. Both dates travel as yyyy-MM-dd strings read
 * in GMT+8 for JSON, and extendFields is the only string with no @SrmLength cap.
 */
package com.selbelor.modules.rohs.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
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
 * @Description: purchase_rohs_collect_attachment
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_rohs_collect_attachment")
@Accessors(chain = true)
@ApiModel(value = "purchase_rohs_collect_attachment对象", description = "RoHS资料收集单附件")
@ReadConfig(ReadConfigType.ITEM)
public class PurchaseRohsCollectAttachment extends BaseEntity {

	/**
	 * Pins the Java serialization version to 1 so the JVM does not derive one from the class
	 * shape. Adding or removing fields then leaves earlier serialized instances readable, with any
	 * new fields left null, while changing this number makes those instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**关联id*/
	@TableField(value = "relationid")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "关联id",position = 2)
    private String relationid;

	/**id*/
	@TableField(value = "head_id")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "id",position = 3)
    private String headId;

	/**供应商els账号*/
	@TableField(value = "to_els_account")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "供应商els账号",position = 4)
    private String toElsAccount;

	/**检测报告编号*/
	@TableField(value = "jc_number")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "检测报告编号",position = 5)
    private String jcNumber;

	/**检测物料型号*/
	@TableField(value = "jc_material_model")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "检测物料型号",position = 6)
    private String jcMaterialModel;

	/**检测机构*/
	@TableField(value = "jc_organization")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "检测机构",position = 7)
    private String jcOrganization;

	/**检测日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "jc_date")
	@ApiModelProperty(value = "检测日期",position = 8)
    private Date jcDate;

	/**失效日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "jc_exp_date")
	@ApiModelProperty(value = "失效日期",position = 9)
    private Date jcExpDate;

	/**检测报告状态*/
	@TableField(value = "jc_state")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "检测报告状态",position = 10)
    private String jcState;

	/**报告类型*/
	@TableField(value = "jc_type")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "报告类型",position = 11)
    private String jcType;

	/**材质*/
	@TableField(value = "jc_material")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "材质",position = 12)
    private String jcMaterial;

	/**颜色*/
	@TableField(value = "jc_color")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "颜色",position = 13)
    private String jcColor;

	/**上传检测报告*/
	@TableField(value = "jc_file_name")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "上传检测报告",position = 14)
    private String jcFileName;

	/**检测报告附件id*/
	@TableField(value = "jc_file_id")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "检测报告附件id",position = 15)
    private String jcFileId;

	/**检测报告附路径*/
	@TableField(value = "jc_file_path")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "检测报告附路径",position = 16)
    private String jcFilePath;

	/**版本号*/
	@TableField(value = "jc_version")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "版本号",position = 17)
    private String jcVersion;

	/**创建人ID*/
	@TableField(value = "create_by_id")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "创建人ID",position = 18)
    private String createById;

	/**修改人ID*/
	@TableField(value = "update_by_id")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "修改人ID",position = 19)
    private String updateById;

	/**备注*/
	@TableField(value = "remark")
	@SrmLength(max = 1000)
	@ApiModelProperty(value = "备注",position = 20)
    private String remark;

	/**扩展字段*/
	@TableField(value = "extend_fields")
	@ApiModelProperty(value = "扩展字段",position = 21)
    private String extendFields;

	/**备用字段1*/
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段1",position = 22)
    private String fbk1;

	/**备用字段2*/
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	@Dict(dicCode = "rohsreportapprove")
	@ApiModelProperty(value = "备用字段2",position = 23)
    private String fbk2;

	/**备用字段3*/
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段3",position = 24)
    private String fbk3;

	/**备用字段4*/
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段4",position = 25)
    private String fbk4;

	/**备用字段5*/
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段5",position = 26)
    private String fbk5;

	/**备用字段6*/
	@TableField(value = "fbk6")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段6",position = 27)
    private String fbk6;

	/**备用字段7*/
	@TableField(value = "fbk7")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段7",position = 28)
    private String fbk7;

	/**备用字段8*/
	@TableField(value = "fbk8")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段8",position = 29)
    private String fbk8;

	/**备用字段9*/
	@TableField(value = "fbk9")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段9",position = 30)
    private String fbk9;

	/**备用字段10*/
	@TableField(value = "fbk10")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段10",position = 31)
    private String fbk10;

	/**busAccount*/
	@TableField(value = "bus_account")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "busAccount",position = 32)
    private String busAccount;

}
