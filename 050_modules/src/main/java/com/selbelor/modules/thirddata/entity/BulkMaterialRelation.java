/*
 * Maps one row of the bulk_material_relation table. Each row links a material (code, id,
 * description, category) to bulk-material attributes such as catalog type, classification, product
 * name, spec, region and producer, plus ten spare fbk columns, an extend field, and columns
 * recording the source and push-back state. Each property names its column explicitly through
 * @TableField, so renaming a Java field here does not change the column it maps to. Lombok's @Data
 * generates the accessors, and @Accessors(chain = true) makes each setter return this so calls can
 * be chained; other members are inherited from BaseEntity.
 */
package com.selbelor.modules.thirddata.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: bulk_material_relation
 */
@Data
@TableName("bulk_material_relation")
@Accessors(chain = true)
@ApiModel(value = "bulk_material_relation对象", description = "大宗材料物料关系表")
public class BulkMaterialRelation extends BaseEntity {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "物料编码", position = 2)
	@TableField("material_number")
	@KeyWord
	@SrmLength(max = 100)
	private String materialNumber;


	@TableField("material_id")
	@ApiModelProperty(value = "物料唯一标识", position = 9)
	@SrmLength(max = 50)
	private String materialId;

	@ApiModelProperty(value = "物料描述", position = 3)
	@TableField("material_desc")
	@KeyWord
	@SrmLength(max = 1000)
	private String materialDesc;

	@ApiModelProperty(value = "物料分类", position = 4)
	@TableField("cate_code")
	@KeyWord
	@SrmLength(max = 100)
	private String cateCode;

	/**
	 * The type is a String, and its label documents only the code 0, meaning plastic.
	 */
	@ApiModelProperty(value = "材料目录：0：塑料", position = 5)
	@TableField("material_list_type")
	@SrmLength(max = 100)
	private String materialListType;

	/**
	 * As with materialListType, only code 0 (general plastic) is documented.
	 */
	@ApiModelProperty(value = "分类：0：通用塑料", position = 6)
	@TableField("classification")
	@SrmLength(max = 100)
	private String classification;

	@ApiModelProperty(value = "品名", position = 7)
	@TableField("category_name")
	@KeyWord
	@SrmLength(max = 100)
	private String categoryName;

	@ApiModelProperty(value = "规格型号", position = 8)
	@TableField("material_spec")
	@SrmLength(max = 1000)
	private String materialSpec;

	@ApiModelProperty(value = "区域", position = 9)
	@TableField("region")
	@SrmLength(max = 100)
	private String region;

	@ApiModelProperty(value = "生产企业", position = 10)
	@TableField("make_company")
	@KeyWord
	@SrmLength(max = 100)
	private String makeCompany;

	@ApiModelProperty(value = "fbk1", position = 11)
	@TableField("fbk1")
	@SrmLength(max = 100)
	private String fbk1;

	@ApiModelProperty(value = "fbk2", position = 12)
	@TableField("fbk2")
	@SrmLength(max = 100)
	private String fbk2;

	@ApiModelProperty(value = "fbk3", position = 13)
	@TableField("fbk3")
	@SrmLength(max = 100)
	private String fbk3;

	@ApiModelProperty(value = "fbk4", position = 14)
	@TableField("fbk4")
	@SrmLength(max = 100)
	private String fbk4;

	@ApiModelProperty(value = "fbk5", position = 15)
	@TableField("fbk5")
	@SrmLength(max = 100)
	private String fbk5;

	@ApiModelProperty(value = "fbk6", position = 16)
	@TableField("fbk6")
	@SrmLength(max = 100)
	private String fbk6;

	@ApiModelProperty(value = "fbk7", position = 17)
	@TableField("fbk7")
	@SrmLength(max = 100)
	private String fbk7;

	@ApiModelProperty(value = "fbk8", position = 18)
	@TableField("fbk8")
	@SrmLength(max = 100)
	private String fbk8;

	@ApiModelProperty(value = "fbk9", position = 19)
	@TableField("fbk9")
	@SrmLength(max = 100)
	private String fbk9;

	@ApiModelProperty(value = "fbk10", position = 20)
	@TableField("fbk10")
	@SrmLength(max = 100)
	private String fbk10;

	@ApiModelProperty(value = "扩展字段", position = 21)
	@TableField("extend_field")
	private String extendField;

	@ApiModelProperty(value = "来源类型", position = 4)
	@TableField("source_type")
	@SrmLength(max = 100)
	private String sourceType;

	@ApiModelProperty(value = "来源系统", position = 4)
	@TableField("source_system")
	@Dict(dicCode = "srmSourceSystemType")
	@SrmLength(max = 100)
	private String sourceSystem;

	@ApiModelProperty(value = "来源id", position = 4)
	@TableField("source_id")
	@SrmLength(max = 50)
	private String sourceId;

	@ApiModelProperty(value = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送", position = 4)
	@TableField("return_state")
	@Dict(dicCode = "returnState")
	@SrmLength(max = 100)
	private String returnState;

	@ApiModelProperty(value = "接口返回信息", position = 4)
	@TableField("interface_msg")
	@SrmLength(max = 100)
	private String interfaceMsg;

}
