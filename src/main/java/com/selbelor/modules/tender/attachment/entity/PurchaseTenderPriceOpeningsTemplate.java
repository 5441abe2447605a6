/*
 * Maps one row of the purchase_tender_price_openings_template table through MyBatis-Plus, with
 * each field bound to its column by @TableField. A row is linked to its subpackage, tender
 * project, tender file head and bid letter format group by string ids, each checked by @SrmLength
 * to at most 50 characters. The custom column model and its business data are kept as plain
 * strings with no length check, and the ten spare fields fbk1 to fbk10 each allow up to 100
 * characters. Lombok generates getters, and setters that return this so calls can be chained. The
 * generated equals and hashCode compare only the fields declared here and skip those inherited
 * from BaseHeadEntity.
 */
package com.selbelor.modules.tender.attachment.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: purchase_tender_price_openings_template对象
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_tender_price_openings_template")
@ApiModel(value="purchase_tender_price_openings_template对象", description="招标大厅-招标文件-投标函一览表")
public class PurchaseTenderPriceOpeningsTemplate extends BaseHeadEntity {

	/**
	 * Fixed serialization version. Changing it stops instances serialized under the old value from
	 * deserializing, because Java then throws InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**分包Id*/
    @ApiModelProperty(value = "分包Id",position = 2)
	@TableField("subpackage_id")
	@SrmLength(max = 50)
	private String subpackageId;
	/**招标项目Id*/
	@ApiModelProperty(value = "招标项目Id",position = 3)
	@TableField("tender_project_id")
	@SrmLength(max = 50)
	private String tenderProjectId;

	/**招标文件头Id*/
	@TableField("head_id")
	@ApiModelProperty(value = "招标文件头Id",position = 2)
	@SrmLength(max = 50)
	private String headId;
	/**投标函格式组Id*/
    @ApiModelProperty(value = "投标函格式组Id",position = 4)
	@TableField("bid_letter_id")
	@SrmLength(max = 50)
	private String bidLetterId;

	/**自定义列模型数据*/
	@ApiModelProperty(value = "自定义列模型数据",position = 10)
	@TableField("customize_field_model")
	private String customizeFieldModel;
	/**自定义列业务数据*/
	@ApiModelProperty(value = "自定义列业务数据",position = 10)
	@TableField("customize_field_data")
	private String customizeFieldData;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 11)
	@TableField("fbk1")
	@SrmLength(max = 100)
	private String fbk1;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 12)
	@TableField("fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 13)
	@TableField("fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 14)
	@TableField("fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 15)
	@TableField("fbk5")
	@SrmLength(max = 100)
	private String fbk5;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 16)
	@TableField("fbk6")
	@SrmLength(max = 100)
	private String fbk6;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 17)
	@TableField("fbk7")
	@SrmLength(max = 100)
	private String fbk7;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 18)
	@TableField("fbk8")
	@SrmLength(max = 100)
	private String fbk8;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 19)
	@TableField("fbk9")
	@SrmLength(max = 100)
	private String fbk9;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 20)
	@TableField("fbk10")
	@SrmLength(max = 100)
	private String fbk10;
	

}
