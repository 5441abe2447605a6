/*
 * Maps one row of the purchase_tender_mentoring_head table to a Java object for MyBatis-Plus,
 * holding the header of a tender clarification (question-and-answer) record that ties a tender
 * project and one of its subpackages to a questioner, a title, a status and a count of mentoring
 * rounds. Lombok's @Data generates the accessors, equals, hashCode and toString, so the class body
 * only declares fields. Each @TableField names the exact column a field is read from and written
 * to. The @SrmLength limits cap string input, mostly at 100 characters, with the id fields capped
 * at 50. The @Dict codes on status and checkType tie their stored string codes to dictionaries,
 * and @KeyWord marks mentoringNumber and title. The ten fbk fields are string columns that the
 * schema describes as spare.
 */
package com.selbelor.modules.tender.clarification.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.validator.SrmLength;
import com.selbelor.modules.tender.common.entity.BaseCheckTypeEntity;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: purchase_tender_mentoring_head对象
 */
@Data
@TableName("purchase_tender_mentoring_head")
@Tag(name = "purchase_tender_mentoring_head对象", description = "澄清答疑头")
public class PurchaseTenderMentoringHead extends BaseCheckTypeEntity {

    /**
     * A fixed serialVersionUID makes Java serialization accept stream data written by an earlier
     * build of this class, as long as the field changes are compatible with that data. If the
     * value is changed, streams written with the old value fail to deserialize with an
     * InvalidClassException. If the line is removed, the JVM computes an id from the class
     * structure instead, so a new field would also break reading older streams.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 答疑单号
     */
    @TableField(value = "mentoring_number")
    @Schema(description = "答疑单号")
    @KeyWord
    @SrmLength(max = 100)
    private String mentoringNumber;
    /**
     * 分包Id
     */
    @TableField(value = "subpackage_id")
    @Schema(description = "分包Id")
    @SrmLength(max = 50)
    private String subpackageId;
    /**
     * 招标项目Id
     */
    @TableField(value = "tender_project_id")
    @Schema(description = "招标项目Id")
    @SrmLength(max = 50)
    private String tenderProjectId;
    /**
     * 分包名称
     */
    @TableField(value = "subpackage_name")
    @Schema(description = "分包名称")
    @SrmLength(max = 100)
    private String subpackageName;
    /**
     * 招标项目名称
     */
    @TableField(value = "tender_project_name")
    @Schema(description = "招标项目名称")
    @SrmLength(max = 100)
    private String tenderProjectName;
    /**
     * 供应商澄清id
     */
    @Schema(description = "供应商澄清id")
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;

    /**
     * 标题
     */
    @TableField(value = "title")
    @Schema(description = "标题")
    @KeyWord
    @SrmLength(max = 100)
    private String title;
    /**
     * 状态：0-待回复，1-已回复，2-已关闭
     */
    @TableField(value = "status")
    @Schema(description = "状态：0-待回复，1-已回复，2-已关闭")
    @Dict("purchaseTenderMentoringStatus")
    @SrmLength(max = 100)
    private String status;
    /**
     * 提问人账号
     */
    @TableField(value = "questioner")
    @Schema(description = "提问人账号")
    @SrmLength(max = 100)
    private String questioner;
    /**
     * 提问人姓名
     */
    @TableField(value = "questioner_name")
    @Schema(description = "提问人姓名")
    @SrmLength(max = 100)
    private String questionerName;
    /**
        * 答疑次数
     */
    @TableField(value = "mentoring_times")
    @Schema(description = "答疑次数")
    private Integer mentoringTimes;

    /**
     * 审查方式 0-预审 1-后审
     */
    @Schema(description = "审查方式 0-预审 1-后审")
    @TableField(value = "check_type")
    @Dict("tenderCheckType")
    @SrmLength(max = 100)
    private String checkType;

    /**
     * fbk1
     */
    @TableField(value = "fbk1")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * fbk3
     */
    @TableField(value = "fbk3")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * fbk4
     */
    @TableField(value = "fbk4")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * fbk5
     */
    @TableField(value = "fbk5")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * fbk6
     */
    @TableField(value = "fbk6")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * fbk7
     */
    @TableField(value = "fbk7")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * fbk8
     */
    @TableField(value = "fbk8")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * fbk9
     */
    @TableField(value = "fbk9")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * fbk10
     */
    @TableField(value = "fbk10")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk10;


}
