/*
 * Maps one row of the purchase_tender_mentoring_head table to a MyBatis-Plus entity, with each
 * field bound to its column by @TableField and described for Swagger by @ApiModelProperty. Lombok
 * generates the accessors. Setters are chained and return this, so values can be set in one
 * expression. equals and hashCode leave out superclass state, so two heads with the same fields
 * declared here compare equal whatever their inherited values. @SrmLength caps the length of
 * string fields, and @Dict attaches a dictionary code to status and checkType, whose raw values
 * stay the short codes "0", "1" or "2" as text. mentoringTimes is the one non-string field and
 * carries no length limit, so a null count is stored as-is.
 */
package com.selbelor.modules.tender.clarification.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.validator.SrmLength;
import com.selbelor.modules.tender.common.entity.BaseCheckTypeEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;
import lombok.experimental.FieldDefaults;

/**
 * @Description: 澄清答疑头
 */
@Data
@TableName("purchase_tender_mentoring_head")
@EqualsAndHashCode(callSuper = false)
@FieldDefaults(level = AccessLevel.PRIVATE)
@Accessors(chain = true)
@ApiModel(value = "purchase_tender_mentoring_head对象", description = "澄清答疑头")
@ToString
public class PurchaseTenderMentoringHead extends BaseCheckTypeEntity {

	/**
	 * The fixed version number keeps serialized instances readable across builds as long as the
	 * field layout stays compatible. Changing it makes previously serialized heads fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;
    /*答疑单号*/
    @TableField(value = "mentoring_number")
    @ApiModelProperty(value = "答疑单号", position = 2)
    @KeyWord
    @SrmLength(max = 100)
    private String mentoringNumber;
    /*分包Id*/
    @TableField(value = "subpackage_id")
    @ApiModelProperty(value = "分包Id", position = 3)
    @SrmLength(max = 50)
    private String subpackageId;
    /*招标项目Id*/
    @TableField(value = "tender_project_id")
    @ApiModelProperty(value = "招标项目Id", position = 4)
    @SrmLength(max = 50)
    private String tenderProjectId;
    /*分包名称*/
    @TableField(value = "subpackage_name")
    @ApiModelProperty(value = "分包名称", position = 3)
    @SrmLength(max = 100)
    private String subpackageName;
    /*招标项目名称*/
    @TableField(value = "tender_project_name")
    @ApiModelProperty(value = "招标项目名称", position = 4)
    @SrmLength(max = 100)
    private String tenderProjectName;
    /**供应商澄清id*/
    @ApiModelProperty(value = "供应商澄清id",position = 3)
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;
    /*标题*/
    @TableField(value = "title")
    @ApiModelProperty(value = "标题", position = 5)
    @KeyWord
    @SrmLength(max = 100)
    private String title;

    /**状态：0-待回复，1-已回复，2-已关闭*/
    @TableField(value = "status")
    @ApiModelProperty(value = "状态：0-待回复，1-已回复，2-已关闭", position = 6)
    @Dict(dicCode = "purchaseTenderMentoringStatus")
    @SrmLength(max = 100)
    private String status;

    /*提问人*/
    @TableField(value = "questioner")
    @ApiModelProperty(value = "提问人账号", position = 7)
    @SrmLength(max = 100)
    private String questioner;

    /*提问人*/
    @TableField(value = "questioner_name")
    @ApiModelProperty(value = "提问人姓名", position = 8)
    @SrmLength(max = 100)
    private String questionerName;

    /**答疑次数*/
    @TableField(value = "mentoring_times")
    @ApiModelProperty(value = "答疑次数", position = 9)
    private Integer mentoringTimes;

    /*审查方式 0-预审 1-后审*/
    @ApiModelProperty(value = "审查方式 0-预审 1-后审", position = 15)
    @TableField(value = "check_type")
    @Dict(dicCode = "tenderCheckType")
    @SrmLength(max = 100)
    private String checkType;

    /*备用字段*/
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段", position = 10)
    @SrmLength(max = 100)
    private String fbk1;
    /*备用字段*/
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段", position = 11)
    @SrmLength(max = 100)
    private String fbk2;
    /*备用字段*/
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段", position = 12)
    @SrmLength(max = 100)
    private String fbk3;
    /*备用字段*/
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段", position = 13)
    @SrmLength(max = 100)
    private String fbk4;
    /*备用字段*/
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段", position = 14)
    @SrmLength(max = 100)
    private String fbk5;
    /*备用字段*/
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段", position = 15)
    @SrmLength(max = 100)
    private String fbk6;

    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段", position = 16)
    @SrmLength(max = 100)
    private String fbk7;
    /*备用字段*/
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段", position = 17)
    @SrmLength(max = 100)
    private String fbk8;
    /*备用字段*/
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段", position = 18)
    @SrmLength(max = 100)
    private String fbk9;
    /*备用字段*/
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段", position = 19)
    @SrmLength(max = 100)
    private String fbk10;

}
