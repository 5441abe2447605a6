/*
 * Maps one row of the mcn_supplier_talent_sample_item table, a sample line that belongs to a head
 * record through headId and is read and written by MyBatis-Plus using the column names in each
 * @TableField. Lombok's @Data generates getters, setters, equals, hashCode and toString, and
 * @Accessors(chain = true) makes each setter return this, so several fields can be set in one
 * chained expression. The itemStatus value is a code from the talentSampleItemStauts dictionary
 * named by @Dict, and number is a BigDecimal so quantities keep their exact decimal scale. The ten
 * fbk columns are still loaded from and saved to the table, but @JsonIgnore leaves them out when
 * Jackson writes an instance to JSON and skips them when reading one. Fields and behaviour from
 * BaseEntity are inherited and are not declared here.
 */
package com.selbelor.modules.suppliercooperation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * mcn_supplier_talent_sample_item表数据实体类
 */
@Data
@TableName("mcn_supplier_talent_sample_item")
@Accessors(chain = true)
@ApiModel(value="mcn_supplier_talent_sample_item对象", description="供应商合作管理样品行信息")
public class SupplierTalentSampleItem extends BaseEntity{

	/**
	 * Fixed version number that Java serialization compares when an instance of this class is read
	 * back. Keeping it at 1L lets data serialized earlier still load after fields are added.
	 * Changing it makes that earlier data fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**head内键*/
	@ApiModelProperty(value = "头信息ID", position = 1)
	@TableField(value = "head_id")
	private String headId;

	/**对方ELS账号*/
	@ApiModelProperty(value = "对方ELS账号", position = 2)
	@TableField(value = "to_els_account")
	private String toElsAccount;
	
	/**样品行状态*/
	@ApiModelProperty(value = "样品行状态", position = 3)
	@TableField(value = "item_status")
	@Dict(dicCode = "talentSampleItemStauts")
	private String itemStatus;

	/**物料编码*/
	@ApiModelProperty(value = "物料编码", position = 4)
	@TableField(value = "matter_number")
	private String matterNumber;
	/**物料id*/
	@ApiModelProperty(value = "物料id", position = 4)
	@TableField(value = "matter_id")
	private String matterId;
	/**物料名称*/
	@ApiModelProperty(value = "物料名称", position = 5)
	@TableField(value = "matter_name")
	private String matterName;
	/**物料描述*/
	@ApiModelProperty(value = "物料描述", position = 6)
	@TableField(value = "matter_description")
	private String matterDescription;
	/**物料规格*/
	@ApiModelProperty(value = "物料规格", position = 7)
	@TableField(value = "matter_specs")
	private String matterSpecs;

	/**物料组*/
	@ApiModelProperty(value = "物料组", position = 8)
	@TableField(value = "matter_group")
	private String matterGroup;

	/**物料组名称*/
	@ApiModelProperty(value = "物料组名称", position = 9)
	@TableField(value = "matter_group_name")
	private String matterGroupName;

	/**物料分类*/
	@ApiModelProperty(value = "物料分类", position = 10)
	@TableField(value = "matter_category")
	private String matterCategory;
	/**物料分类名称*/
	@ApiModelProperty(value = "物料分类名称", position = 11)
	@TableField(value = "matter_category_name")
	private String matterCategoryName;
	/**数量*/
	@ApiModelProperty(value = "数量", position = 12)
	@TableField(value = "number")
	private BigDecimal number;

	/**样品评价*/
	@ApiModelProperty(value = "样品评价", position = 13)
	@TableField(value = "sample_assess")
	private String sampleAssess;
	
	/**备注*/
	@ApiModelProperty(value = "备注", position = 14)
	@TableField(value = "remark")
	private String remark;

	/**备用字段1*/
	@ApiModelProperty(value = "备用字段", position = 15)
	@TableField(value = "fbk1")
	@JsonIgnore
	private String fbk1;

	/**备用字段2*/
	@ApiModelProperty(value = "备用字段", position = 16)
	@TableField(value = "fbk2")
	@JsonIgnore
	private String fbk2;

	/**备用字段3*/
	@ApiModelProperty(value = "备用字段", position = 17)
	@TableField(value = "fbk3")
	@JsonIgnore
	private String fbk3;

	/**备用字段4*/
	@ApiModelProperty(value = "备用字段", position = 18)
	@TableField(value = "fbk4")
	@JsonIgnore
	private String fbk4;

	/**备用字段5*/
	@ApiModelProperty(value = "备用字段", position = 19)
	@TableField(value = "fbk5")
	@JsonIgnore
	private String fbk5;

	/**备用字段6*/
	@ApiModelProperty(value = "备用字段", position = 20)
	@TableField(value = "fbk6")
	@JsonIgnore
	private String fbk6;

	/**备用字段7*/
	@ApiModelProperty(value = "备用字段", position = 21)
	@TableField(value = "fbk7")
	@JsonIgnore
	private String fbk7;

	/**备用字段8*/
	@ApiModelProperty(value = "备用字段", position = 22)
	@TableField(value = "fbk8")
	@JsonIgnore
	private String fbk8;

	/**备用字段9*/
	@ApiModelProperty(value = "备用字段", position = 23)
	@TableField(value = "fbk9")
	@JsonIgnore
	private String fbk9;

	/**备用字段10*/
	@ApiModelProperty(value = "备用字段", position = 24)
	@TableField(value = "fbk10")
	@JsonIgnore
	private String fbk10;

}
