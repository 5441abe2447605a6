package com.selbelor.modules.rohs.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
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
 * @Description: sale_rohs_collect_attachment对象
 */
@Data
@TableName("sale_rohs_collect_attachment")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="sale_rohs_collect_attachment对象", description="RoHS资料收集单附件")
public class SaleRohsCollectAttachment extends BaseEntity {
	/**serialVersion*/
	private static final long serialVersionUID = 1L;

	/**关联id*/
	@TableField("relationid")
	@ApiModelProperty(value = "关联id", position = 2)
	@SrmLength(max = 50)
	private String relationid;
	/**headId*/
	@TableField("head_id")
	@ApiModelProperty(value = "headId", position = 3)
	@SrmLength(max = 50)
	private String headId;
	/**供应商els账号*/
	@TableField("to_els_account")
	@ApiModelProperty(value = "供应商els账号", position = 4)
	@SrmLength(max = 50)
	private String toElsAccount;
	/**检测报告编号*/
	@TableField("jc_number")
	@ApiModelProperty(value = "检测报告编号", position = 5)
	@SrmLength(max = 100)
	private String jcNumber;
	/**检测物料型号*/
	@TableField("jc_material_model")
	@ApiModelProperty(value = "检测物料型号", position = 6)
	@SrmLength(max = 100)
	private String jcMaterialModel;
	/**检测机构*/
	@TableField("jc_organization")
	@ApiModelProperty(value = "检测机构", position = 7)
	@SrmLength(max = 100)
	private String jcOrganization;
	/**检测日期*/
	@JsonFormat(timezone="GMT+8", pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField("jc_date")
	@ApiModelProperty(value = "检测日期" , position = 8)
	private Date jcDate;
	/**失效日期*/
	@JsonFormat(timezone="GMT+8", pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField("jc_exp_date")
	@ApiModelProperty(value = "失效日期" , position = 9)
	private Date jcExpDate;
	/**检测报告状态*/
	@TableField("jc_state")
	@ApiModelProperty(value = "检测报告状态", position = 10)
	@SrmLength(max = 100)
	private String jcState;
	/**报告类型*/
	@TableField("jc_type")
	@ApiModelProperty(value = "报告类型", position = 11)
	@SrmLength(max = 100)
	private String jcType;
	/**材质*/
	@TableField("jc_material")
	@ApiModelProperty(value = "材质", position = 12)
	@SrmLength(max = 100)
	private String jcMaterial;
	/**颜色*/
	@TableField("jc_color")
	@ApiModelProperty(value = "颜色", position = 13)
	@SrmLength(max = 100)
	private String jcColor;
	/**检测报告附件名称*/
	@TableField("jc_file_name")
	@ApiModelProperty(value = "上传检测报告", position = 14)
	@SrmLength(max = 100)
	private String jcFileName;
	/**检测报告附件id*/
	@TableField("jc_file_id")
	@ApiModelProperty(value = "检测报告附件id", position = 15)
	@SrmLength(max = 100)
	private String jcFileId;
	/**检测报告附路径*/
	@TableField("jc_file_path")
	@ApiModelProperty(value = "检测报告附路径", position = 16)
	@SrmLength(max = 100)
	private String jcFilePath;
	/**版本号*/
	@TableField("jc_version")
	@ApiModelProperty(value = "版本号", position = 17)
	@SrmLength(max = 100)
	private String jcVersion;
	/**创建人ID*/
	@TableField("create_by_id")
	@ApiModelProperty(value = "创建人ID", position = 18)
	@SrmLength(max = 50)
	private String createById;
	/**修改人ID*/
	@TableField("update_by_id")
	@ApiModelProperty(value = "修改人ID", position = 19)
	@SrmLength(max = 50)
	private String updateById;
	/**备注*/
	@TableField("remark")
	@ApiModelProperty(value = "备注", position = 20)
	@SrmLength(max = 1000)
	private String remark;
	/**扩展字段*/
	@TableField("extend_fields")
	@ApiModelProperty(value = "扩展字段", position = 21)
	private String extendFields;
	/**备用字段1*/
	@TableField("fbk1")
	@ApiModelProperty(value = "备用字段1", position = 22)
	@SrmLength(max = 100)
	private String fbk1;
	/**备用字段2*/
	@TableField("fbk2")
	@ApiModelProperty(value = "备用字段2", position = 23)
	@SrmLength(max = 1000)
	private String fbk2;
	/**备用字段3*/
	@TableField("fbk3")
	@ApiModelProperty(value = "备用字段3", position = 24)
	@SrmLength(max = 100)
	private String fbk3;
	/**备用字段4*/
	@TableField("fbk4")
	@ApiModelProperty(value = "备用字段4", position = 25)
	@SrmLength(max = 100)
	private String fbk4;
	/**备用字段5*/
	@TableField("fbk5")
	@ApiModelProperty(value = "备用字段5", position = 26)
	@SrmLength(max = 100)
	private String fbk5;
	/**备用字段6*/
	@TableField("fbk6")
	@ApiModelProperty(value = "备用字段6", position = 27)
	@SrmLength(max = 100)
	private String fbk6;
	/**备用字段7*/
	@TableField("fbk7")
	@ApiModelProperty(value = "备用字段7", position = 28)
	@SrmLength(max = 100)
	private String fbk7;
	/**备用字段8*/
	@TableField("fbk8")
	@ApiModelProperty(value = "备用字段8", position = 29)
	@SrmLength(max = 100)
	private String fbk8;
	/**备用字段9*/
	@TableField("fbk9")
	@ApiModelProperty(value = "备用字段9", position = 30)
	@SrmLength(max = 100)
	private String fbk9;
	/**备用字段10*/
	@TableField("fbk10")
	@ApiModelProperty(value = "备用字段10", position = 31)
	@SrmLength(max = 100)
	private String fbk10;
	/**busAccount*/
	@TableField("bus_account")
	@ApiModelProperty(value = "busAccount", position = 32)
	@SrmLength(max = 100)
	private String busAccount;

}
