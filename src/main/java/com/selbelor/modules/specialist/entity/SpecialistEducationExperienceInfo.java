/*
 * Maps one row of the specialist_education_experience_info table with MyBatis-Plus, each field
 * bound to the column named in its TableField. headId and subAccount tie an entry to its owners,
 * and the other fields hold dates, institution, degree and certificate text. Lombok builds getters
 * and setters that return this, so calls can chain; equals and hashCode compare only fields
 * declared here, so two rows with different inherited BaseEntity values can still be equal. The
 * two dates are read from request parameters as yyyy-MM-dd and written to JSON in that pattern at
 * GMT+8. SrmLength caps string lengths, and some also carry a title and an i18n key.
 */
package com.selbelor.modules.specialist.entity;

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
 * @Description: specialist_education_experience_info
 */
@Data
@TableName("specialist_education_experience_info")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "specialist_education_experience_info对象", description = "专家教育经历信息")
public class SpecialistEducationExperienceInfo extends BaseEntity {

      /**
       * A fixed version id means adding or removing fields does not change the id that Java
       * serialization would otherwise compute from the class shape. With a fixed id, data stored
       * by one build can still be read by another instead of failing with InvalidClassException.
       */
      private static final long serialVersionUID = 1L;

      /**头id*/
      @ApiModelProperty(value = "头id",position = 2)
      @SrmLength(max = 50)
      @TableField(value = "head_id")
      private String headId;
      /**绑定子账号*/
      @ApiModelProperty(value = "绑定子账号",position = 3)
      @SrmLength(max = 50)
      @TableField(value = "sub_account")
      private String subAccount;
      /**时间从*/
      @DateTimeFormat(pattern="yyyy-MM-dd")
      @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
      @ApiModelProperty(value = "时间从",position = 4)
      @TableField(value = "start_time")
      private Date startTime;
      /**时间至*/
      @DateTimeFormat(pattern="yyyy-MM-dd")
      @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
      @ApiModelProperty(value = "时间至",position = 5)
      @TableField(value = "end_time")
      private Date endTime;
      /**学校(学院)或其他机构*/
      @ApiModelProperty(value = "学校(学院)或其他机构",position = 6)
      @SrmLength(max = 100, scopeTitle = "学校(学院)或其他机构", scopeI18key = "i18n_field_YXWYjWSAvtR_84b5e800")
      @TableField(value = "organization")
      private String organization;
      /**教育经历*/
      @ApiModelProperty(value = "教育经历",position = 7)
      @SrmLength(max = 100, scopeTitle = "教育经历", scopeI18key = "i18n_title_educationExperience")
      @TableField(value = "education_experience")
      private String educationExperience;
      /**最高职位*/
      @ApiModelProperty(value = "最高职位",position = 8)
      @SrmLength(max = 100, scopeTitle = "最高职位", scopeI18key = "i18n_title_theTopJob")
      @TableField(value = "highest_degree")
      private String highestDegree;
      /**学位*/
      @ApiModelProperty(value = "学位",position = 9)
      @SrmLength(max = 100, scopeTitle = "学位", scopeI18key = "i18n_title_qualification")
      @TableField(value = "degree")
      private String degree;
      /**证书编号*/
      @ApiModelProperty(value = "证书编号",position = 10)
      @SrmLength(max = 100, scopeTitle = "证书编号", scopeI18key = "i18n_title_certificateNumber")
      @TableField(value = "certificate_number")
      private String certificateNumber;
      /**执照、许可或资格证书*/
      @ApiModelProperty(value = "执照、许可或资格证书",position = 11)
      @SrmLength(max = 100, scopeTitle = "执照、许可或资格证书", scopeI18key = "i18n_field_RYWTqSJmiW_cd6b4b3b")
      @TableField(value = "file_address")
      private String fileAddress;
      /**备注*/
      @ApiModelProperty(value = "备注",position = 12)
      @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_PurchaseMassProdHeadList_remark")
      @TableField(value = "remark")
      private String remark;
      /**备用字段1*/
      @ApiModelProperty(value = "备用字段1",position = 13)
      @SrmLength(max = 100)
      @TableField(value = "fbk1")
      private String fbk1;
      /**备用字段2*/
      @ApiModelProperty(value = "备用字段2",position = 14)
      @TableField(value = "fbk2")
      private String fbk2;
      /**备用字段3*/
      @ApiModelProperty(value = "备用字段3",position = 15)
      @SrmLength(max = 100)
      @TableField(value = "fbk3")
      private String fbk3;
      /**备用字段4*/
      @ApiModelProperty(value = "备用字段4",position = 16)
      @SrmLength(max = 100)
      @TableField(value = "fbk4")
      private String fbk4;
      /**备用字段5*/
      @ApiModelProperty(value = "备用字段5",position = 17)
      @SrmLength(max = 100)
      @TableField(value = "fbk5")
      private String fbk5;
      /**备用字段6*/
      @ApiModelProperty(value = "备用字段6",position = 18)
      @SrmLength(max = 100)
      @TableField(value = "fbk6")
      private String fbk6;
      /**备用字段7*/
      @ApiModelProperty(value = "备用字段7",position = 19)
      @SrmLength(max = 100)
      @TableField(value = "fbk7")
      private String fbk7;
      /**备用字段8*/
      @ApiModelProperty(value = "备用字段8",position = 20)
      @SrmLength(max = 100)
      @TableField(value = "fbk8")
      private String fbk8;
      /**备用字段9*/
      @ApiModelProperty(value = "备用字段9",position = 21)
      @SrmLength(max = 100)
      @TableField(value = "fbk9")
      private String fbk9;
      /**备用字段10*/
      @ApiModelProperty(value = "备用字段10",position = 22)
      @SrmLength(max = 100)
      @TableField(value = "fbk10")
      private String fbk10;
      /**备用字段11*/
      @ApiModelProperty(value = "备用字段11",position = 23)
      @SrmLength(max = 100)
      @TableField(value = "fbk11")
      private String fbk11;
      /**备用字段12*/
      @ApiModelProperty(value = "备用字段12",position = 24)
      @SrmLength(max = 100)
      @TableField(value = "fbk12")
      private String fbk12;
      /**备用字段13*/
      @ApiModelProperty(value = "备用字段13",position = 25)
      @SrmLength(max = 100)
      @TableField(value = "fbk13")
      private String fbk13;
      /**备用字段14*/
      @ApiModelProperty(value = "备用字段14",position = 26)
      @SrmLength(max = 100)
      @TableField(value = "fbk14")
      private String fbk14;
      /**备用字段15*/
      @ApiModelProperty(value = "备用字段15",position = 27)
      @SrmLength(max = 100)
      @TableField(value = "fbk15")
      private String fbk15;
      /**备用字段16*/
      @ApiModelProperty(value = "备用字段16",position = 28)
      @SrmLength(max = 100)
      @TableField(value = "fbk16")
      private String fbk16;
      /**备用字段17*/
      @ApiModelProperty(value = "备用字段17",position = 29)
      @SrmLength(max = 100)
      @TableField(value = "fbk17")
      private String fbk17;
      /**备用字段18*/
      @ApiModelProperty(value = "备用字段18",position = 30)
      @SrmLength(max = 100)
      @TableField(value = "fbk18")
      private String fbk18;
      /**备用字段19*/
      @ApiModelProperty(value = "备用字段19",position = 31)
      @SrmLength(max = 100)
      @TableField(value = "fbk19")
      private String fbk19;
      /**备用字段20*/
      @ApiModelProperty(value = "备用字段20",position = 32)
      @SrmLength(max = 100)
      @TableField(value = "fbk20")
      private String fbk20;
}
