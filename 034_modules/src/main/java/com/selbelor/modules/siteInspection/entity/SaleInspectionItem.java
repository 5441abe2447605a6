/*
 * Holds one scored item line of a supplier inspection sheet and maps it, through MyBatis-Plus,
 * onto the sale_inspection_item table, where each field is one column named in its @TableField.
 * Lines are tied to their sheet by headId, and to a standard item by inspectionStandardItemId.
 * Apart from baseScore, which is a BigDecimal, every score and weight is kept as a String, so
 * callers must parse these values before doing arithmetic on them. Lombok generates the accessors,
 * and with chain = true its setters return this. equals and hashCode compare only the fields
 * declared here and ignore those of BaseEntity. The itemDetailList field is marked exist = false,
 * so it is never read from or written to the table and must be filled in by the caller after
 * loading.
 */
package com.selbelor.modules.siteInspection.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.List;

/**
 * 供应商考察单考察项目行对象 sale_inspection_item
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("sale_inspection_item")
@ApiModel(value="sale_inspection_item对象", description="供应商考察单考察项目行")
public class SaleInspectionItem extends BaseEntity {
	
	/**
	 * Java serialization uses this fixed version id, and changing it makes instances serialized
	 * under the old id fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
    
	/**公司账号*/
	@TableField(value = "bus_account")
	@SrmLength(max = 50)
	private String busAccount;
	/**考察单头id*/
	@TableField(value = "head_id")
	@SrmLength(max = 50)
	private String headId;
	/**上游业务id*/
	@TableField(value = "relation_id")
	@SrmLength(max = 50)
	private String relationId;
	/**来源ID*/
	@TableField(value = "source_id")
	@SrmLength(max = 50)
	private String sourceId;
	/**考察标准考察项目ID*/
	@TableField(value = "inspection_standard_item_id")
	@ApiModelProperty(value = "考察标准考察项目ID", position = 5)
	@SrmLength(max = 50)
	private String inspectionStandardItemId;
	/**文件id*/
	@TableField(value = "file_id")
	@ApiModelProperty(value = "文件id", position = 6)
	@SrmLength(max = 100)
	private String fileId;
	/**考察项目分类*/
	@TableField(value = "inspection_item_classify")
	@ApiModelProperty(value = "考察项目分类", position = 7)
	@Dict(dicCode = "inspection_item_classify")
	@SrmLength(max = 100)
	private String inspectionItemClassify;
	/**考察项目*/
	@TableField(value = "inspection_item_name")
	@ApiModelProperty(value = "考察项目", position = 8)
	@SrmLength(max = 100)
	private String inspectionItemName;
	/**考察要点描述*/
	@TableField(value = "inspection_item_desc")
	@ApiModelProperty(value = "考察要点描述", position = 9)
	@SrmLength(max = 1000)
	private String inspectionItemDesc;
	/**分类权重*/
	@TableField(value = "weight")
	@ApiModelProperty(value = "分类权重", position = 10)
	@SrmLength(max = 100)
	private String weight;
	/**满分*/
	@TableField(value = "full_mark")
	@ApiModelProperty(value = "满分", position = 11)
	@SrmLength(max = 100)
	private String fullMark;
	/**基准分*/
	@TableField(value = "base_score")
	@SrmLength(max = 12)
	private BigDecimal baseScore;
	/**是否必填*/
	@TableField(value = "required")
	@ApiModelProperty(value = "是否必填", position = 12)
	@Dict(dicCode = "yn")
	@SrmLength(max = 50)
	private String required;
	/**填写类型*/
	@TableField(value = "scoring_type")
	@ApiModelProperty(value = "填写类型", position = 13)
	@Dict(dicCode = "inspection_item_write_type")
	@SrmLength(max = 100)
	private String scoringType;
	/**供应商自评考察结果*/
	@TableField(value = "self_assessment_result")
	@ApiModelProperty(value = "供应商自评考察结果", position = 14)
	@SrmLength(max = 1000)
	private String selfAssessmentResult;
	/**供应商自评单项得分*/
	@TableField(value = "self_assessment_score")
	@ApiModelProperty(value = "供应商自评单项得分", position = 15)
	@SrmLength(max = 100)
	private String selfAssessmentScore;
	/**采购方评分考察结果*/
	@TableField(value = "inspect_result")
	@ApiModelProperty(value = "采购方评分考察结果", position = 16)
	@SrmLength(max = 100)
	private String inspectResult;
	/**采购方评分单项得分*/
	@TableField(value = "inspect_score")
	@ApiModelProperty(value = "采购方评分单项得分", position = 17)
	@SrmLength(max = 100)
	private String inspectScore;
	/**备注*/
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注", position = 18)
	@SrmLength(max = 1000)
	private String remark;
	/**fbk1*/
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1", position = 19)
	@SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 20)
	@SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 21)
	@SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 22)
	@SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 23)
	@SrmLength(max = 100)
	private String fbk5;
	/**fbk6*/
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6", position = 24)
	@SrmLength(max = 100)
	private String fbk6;
	/**fbk7*/
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7", position = 25)
	@SrmLength(max = 100)
	private String fbk7;
	/**fbk8*/
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8", position = 26)
	@SrmLength(max = 100)
	private String fbk8;
	/**fbk9*/
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9", position = 27)
	@SrmLength(max = 100)
	private String fbk9;
	/**fbk10*/
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10", position = 28)
	@SrmLength(max = 100)
	private String fbk10;
	/**fbk11*/
	@TableField(value = "fbk11")
	@ApiModelProperty(value = "fbk11", position = 29)
	@SrmLength(max = 100)
	private String fbk11;
	/**fbk12*/
	@TableField(value = "fbk12")
	@ApiModelProperty(value = "fbk12", position = 30)
	@SrmLength(max = 100)
	private String fbk12;
	/**fbk13*/
	@TableField(value = "fbk13")
	@ApiModelProperty(value = "fbk13", position = 31)
	@SrmLength(max = 100)
	private String fbk13;
	/**fbk14*/
	@TableField(value = "fbk14")
	@ApiModelProperty(value = "fbk14", position = 32)
	@SrmLength(max = 100)
	private String fbk14;
	/**fbk15*/
	@TableField(value = "fbk15")
	@ApiModelProperty(value = "fbk15", position = 33)
	@SrmLength(max = 100)
	private String fbk15;
	/**fbk16*/
	@TableField(value = "fbk16")
	@ApiModelProperty(value = "fbk16", position = 34)
	@SrmLength(max = 100)
	private String fbk16;
	/**fbk17*/
	@TableField(value = "fbk17")
	@ApiModelProperty(value = "fbk17", position = 35)
	@SrmLength(max = 100)
	private String fbk17;
	/**fbk18*/
	@TableField(value = "fbk18")
	@ApiModelProperty(value = "fbk18", position = 36)
	@SrmLength(max = 100)
	private String fbk18;
	/**fbk19*/
	@TableField(value = "fbk19")
	@ApiModelProperty(value = "fbk19", position = 37)
	@SrmLength(max = 100)
	private String fbk19;
	/**fbk20*/
	@TableField(value = "fbk20")
	@ApiModelProperty(value = "fbk20", position = 38)
	@SrmLength(max = 100)
	private String fbk20;
	/**扩展字段*/
	@TableField(value = "extend_field")
	@ApiModelProperty(value = "扩展字段", position = 39)
	@SrmLength(max = 1000)
	private String extendField;

	/** 考察评分项选项 */
	@TableField(exist = false)
	private List<ElsInspectionStandardItemDetail> itemDetailList;

	/** 不参与链式调用，返回 void */
	public void setItemDetailList(List<ElsInspectionStandardItemDetail> itemDetailList) {
		// Lombok generates no setter when a method with this name already exists, so this
		// hand-written one is the only setter for the field, and it returns void, unlike the
		// chained setters. A chain such as new
		// SaleInspectionItem().setHeadId(h).setItemDetailList(list) compiles because this call
		// comes last, but no further setter can follow it. The list reference is stored as given,
		// so the entity and the caller share one list, and later changes on either side show in
		// both. Passing null clears the options.
		this.itemDetailList = itemDetailList;
	}
}
