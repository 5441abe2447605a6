/*
 * Maps one recruitment-request header row of table bp_recruit_apply_head through MyBatis-Plus.
 * Each field is bound by @TableField to the named column, and most strings carry an @SrmLength
 * maximum of 50, 100 or 1000. Lombok generates accessors and toString. It also generates
 * equals/hashCode that compare only the fields declared here, not those inherited from
 * BaseHeadEntity, and setters that return this so calls can be chained. The three Date fields use
 * the yyyy-MM-dd pattern both for Spring request binding and for Jackson output, and Jackson
 * renders them in GMT+8, so an instant at 17:00 UTC prints as the next day's date. The two Integer
 * counters at the end are not columns.
 */
package com.selbelor.modules.recruit.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: bp_recruit_apply_head对象
 */

@Data
@ToString
@Accessors(chain = true)
@TableName("bp_recruit_apply_head")
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="bp_recruit_apply_head对象", description="招聘需求申请")
@ReadConfig(ReadConfigType.HEAD)
public class BpRecruitApplyHead extends BaseHeadEntity {
    /**
     * Fixed serialization version id. If the class is serializable through its parent, Java
     * serialization compares this value when reading a stored instance. Keeping it at 1L means
     * adding or removing fields does not by itself make older serialized forms fail with
     * InvalidClassException, while changing it would. It is static, so it is not a column and is
     * not part of equals, hashCode or toString.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 模板编号
     */
    @TableField(value = "template_number")
    @SrmLength(max = 100)
    @ApiModelProperty( value = "模板编号", position = 2)
    private java.lang.String templateNumber;
    /**
     * 模板名称
     */
    @TableField(value = "template_name")
    @SrmLength(max = 100)
    @ApiModelProperty( value = "模板名称", position = 3)
    private java.lang.String templateName;
    /**
     * 模板版本
     */
    @TableField(value = "template_version")
    @SrmLength(max = 100)
    @ApiModelProperty( value = "模板版本", position = 4)
    private java.lang.String templateVersion;
    /**
     * 模板账号
     */
    @TableField(value = "template_account")
    @SrmLength(max = 50)
    @ApiModelProperty( value = "模板账号", position = 5)
    private java.lang.String templateAccount;
    /**
     * 审批状态
     */
    @TableField(value = "audit_status")
    @SrmLength(max = 100)
    @ApiModelProperty( value = "审批状态", position = 6)
    private java.lang.String auditStatus;
    /**
     * 是否审批
     */
    @TableField(value = "is_audit")
    @SrmLength(max = 100)
    @ApiModelProperty( value = "是否审批", position = 7)
    private java.lang.String audit;
    /**
     * 流程id
     */
    @TableField(value = "flow_id")
    @SrmLength(max = 50)
    @ApiModelProperty( value = "流程id", position = 8)
    private java.lang.String flowId;
    /**
     * 工作流类型
     */
    @TableField(value = "work_flow_type")
    @SrmLength(max = 100)
    @ApiModelProperty( value = "工作流类型", position = 9)
    private java.lang.String workFlowType;
    /**
     * 招聘申请编号
     */
    @TableField(value = "recruit_number")
    @SrmLength(max = 100)
    @KeyWord
    @ApiModelProperty( value = "招聘申请编号", position = 10)
    private java.lang.String recruitNumber;
    /**
     * 招聘状态
     */
    @TableField(value = "recruit_status")
    @SrmLength(max = 100)
    @KeyWord
    @ApiModelProperty( value = "招聘状态", position = 11)
    private java.lang.String recruitStatus;
    /**
     * 招聘申请人
     */
    @TableField(value = "apply_user")
    @SrmLength(max = 100)
    @ApiModelProperty( value = "招聘申请人", position = 12)
    private java.lang.String applyUser;
    /**
     * 招聘申请人id
     */
    @TableField(value = "apply_user_id")
    @SrmLength(max = 100)
    @ApiModelProperty( value = "招聘申请人id", position = 13)
    private java.lang.String applyUserId;
    /**
     * 招聘申请公司
     */
    @TableField(value = "company")
    @SrmLength(max = 100)
    @ApiModelProperty( value = "招聘申请公司", position = 14)
    private java.lang.String company;
    /**
     * 招聘申请部门
     */
    @TableField(value = "department")
    @SrmLength(max = 100)
    @ApiModelProperty( value = "招聘申请部门", position = 15)
    private java.lang.String department;
    @TableField(value = "departmentname")
    @SrmLength(max = 100)
    @ApiModelProperty( value = "招聘申请部门名称", position = 16)
    private java.lang.String departmentname;
    /**
     * 招聘需求申请日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value = "applydate")
    @KeyWord
    @ApiModelProperty( value = "招聘需求申请日期", position = 17)
    private java.util.Date applydate;
    /**
     * 紧急程度
     */
    @TableField(value = "urgency")
    @SrmLength(max = 100)
    @ApiModelProperty( value = "紧急程度", position = 18)
    private java.lang.String urgency;
    /**
     * 招聘岗位名称
     */
    @TableField(value = "apply_position")
    @SrmLength(max = 100)
    @KeyWord
    @ApiModelProperty( value = "招聘岗位名称", position = 19)
    private java.lang.String applyPosition;
    /**
     * 其他招聘岗位名称
     */
    @TableField(value = "other_apply_position")
    @SrmLength(max = 100)
    @ApiModelProperty( value = "其他招聘岗位名称", position = 20)
    private java.lang.String otherApplyPosition;
    /**
     * 招聘岗位部门
     */
    @TableField(value = "apply_position_department")
    @SrmLength(max = 100)
    @KeyWord
    @ApiModelProperty( value = "招聘岗位部门", position = 21)
    private java.lang.String applyPositionDepartment;
    /**
     * 招聘岗位部门对应HRBP
     */
    @TableField(value = "apply_position_department_hrbp")
    @SrmLength(max = 100)
    @ApiModelProperty( value = "招聘岗位部门对应HRBP", position = 22)
    private java.lang.String applyPositionDepartmentHrbp;
    /**
     * HRBP人员id
     */
    @TableField(value = "apply_position_department_hrbp_id")
    @SrmLength(max = 100)
    @ApiModelProperty( value = "HRBP人员id", position = 23)
    private java.lang.String applyPositionDepartmentHrbpId;
    /**
     * 招聘岗位直属领导
     */
    @TableField(value = "superior_leader")
    @SrmLength(max = 100)
    @ApiModelProperty( value = "招聘岗位直属领导", position = 24)
    private java.lang.String superiorLeader;
    /**
     * 招聘岗位直属领导id
     */
    @TableField(value = "superior_leader_id")
    @SrmLength(max = 100)
    @ApiModelProperty( value = "招聘岗位直属领导id", position = 25)
    private java.lang.String superiorLeaderId;
    /**
     * 入职地区
     */
    @TableField(value = "entry_region")
    @SrmLength(max = 100)
    @ApiModelProperty( value = "入职地区", position = 26)
    private java.lang.String entryRegion;
    /**
     * 招聘人数
     */
    @TableField(value = "recruit_count")
    @SrmLength(max = 100)
    @ApiModelProperty( value = "招聘人数", position = 27)
    private java.lang.String recruitCount;
    /**
     * 学历要求
     */
    @TableField(value = "educational_requirements")
    @SrmLength(max = 100)
    @ApiModelProperty( value = "学历要求", position = 28)
    private java.lang.String educationalRequirements;
    /**
     * 性别要求
     */
    @TableField(value = "gender_requirements")
    @SrmLength(max = 100)
    @ApiModelProperty( value = "性别要求", position = 29)
    private java.lang.String genderRequirements;
    /**
     * 年龄要求
     */
    @TableField(value = "age_requirements")
    @SrmLength(max = 100)
    @ApiModelProperty( value = "年龄要求", position = 30)
    private java.lang.String ageRequirements;
    /**
     * 岗位职责
     */
    @TableField(value = "position_duty")
    @SrmLength(max = 100)
    @ApiModelProperty( value = "岗位职责", position = 31)
    private java.lang.String positionDuty;
    /**
     * 工作经验描述
     */
    @TableField(value = "work_experience_description")
    @SrmLength(max = 1000)
    @ApiModelProperty( value = "工作经验描述", position = 32)
    private java.lang.String workExperienceDescription;
    /**
     * 专业技能描述
     */
    @TableField(value = "professional_skill_description")
    @SrmLength(max = 1000)
    @ApiModelProperty( value = "专业技能描述", position = 33)
    private java.lang.String professionalSkillDescription;
    /**
     * 其他要求描述
     */
    @TableField(value = "other_description")
    @SrmLength(max = 1000)
    @ApiModelProperty( value = "其他要求描述", position = 34)
    private java.lang.String otherDescription;
    /**
     * 薪资范围
     */
    @TableField(value = "salary_range")
    @SrmLength(max = 100)
    @ApiModelProperty( value = "薪资范围", position = 35)
    private java.lang.String salaryRange;
    /**
     * 薪资其他描述
     */
    @TableField(value = "salary_description")
    @SrmLength(max = 1000)
    @ApiModelProperty( value = "薪资其他描述", position = 36)
    private java.lang.String salaryDescription;
    /**
     * 招聘类型
     */
    @TableField(value = "recruitment_type")
    @SrmLength(max = 100)
    @ApiModelProperty( value = "招聘类型", position = 37)
    private java.lang.String recruitmentType;
    /**
     * 补充人员姓名
     */
    @TableField(value = "supplement_user")
    @SrmLength(max = 100)
    @ApiModelProperty( value = "补充人员姓名", position = 38)
    private java.lang.String supplementUser;
    /**
     * 补充人员id
     */
    @TableField(value = "supplement_user_id")
    @SrmLength(max = 100)
    @ApiModelProperty( value = "补充人员id", position = 39)
    private java.lang.String supplementUserId;
    /**
     * 补充情况说明
     */
    @TableField(value = "supplement_information")
    @SrmLength(max = 1000)
    @ApiModelProperty( value = "补充情况说明", position = 40)
    private java.lang.String supplementInformation;
    /**
     * 是否项目人员招聘
     */
    @TableField(value = "is_recruit_project_personnel")
    @SrmLength(max = 100)
    @ApiModelProperty( value = "是否项目人员招聘", position = 41)
    private java.lang.String recruitProjectPersonnel;
    /**
     * 项目名称
     */
    @TableField(value = "project_name")
    @SrmLength(max = 100)
    @ApiModelProperty( value = "项目名称", position = 42)
    private java.lang.String projectName;
    /**
     * 项目id
     */
    @TableField(value = "project_id")
    @SrmLength(max = 100)
    @ApiModelProperty( value = "项目id", position = 43)
    private java.lang.String projectId;
    /**
     * 项目状态
     */
    @TableField(value = "project_status")
    @SrmLength(max = 100)
    @ApiModelProperty( value = "项目状态", position = 44)
    private java.lang.String projectStatus;
    /**
     * 项目开始时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value = "project_start_date")
    @ApiModelProperty( value = "项目开始时间", position = 45)
    private java.util.Date projectStartDate;
    /**
     * 项目结束时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value = "project_end_date")
    @ApiModelProperty( value = "项目结束时间", position = 46)
    private java.util.Date projectEndDate;
    /**
     * 招聘理由
     */
    @TableField(value = "recruit_reasons")
    @SrmLength(max = 1000)
    @ApiModelProperty( value = "招聘理由", position = 47)
    private java.lang.String recruitReasons;
    /**
     * 第一轮面试官
     */
    @TableField(value = "first_interviewer")
    @SrmLength(max = 100)
    @ApiModelProperty( value = "第一轮面试官", position = 48)
    private java.lang.String firstInterviewer;
    /**
     * 第一轮面试官ID
     */
    @TableField(value = "first_interviewer_id")
    @SrmLength(max = 50)
    @ApiModelProperty( value = "第一轮面试官ID", position = 49)
    private java.lang.String firstInterviewerId;
    /**
     * 第二轮面试官
     */
    @TableField(value = "second_interviewer")
    @SrmLength(max = 100)
    @ApiModelProperty( value = "第二轮面试官", position = 50)
    private java.lang.String secondInterviewer;
    /**
     * 第二轮面试官ID
     */
    @TableField(value = "second_interviewer_id")
    @SrmLength(max = 50)
    @ApiModelProperty( value = "第二轮面试官ID", position = 51)
    private java.lang.String secondInterviewerId;
    /**
     * 第三轮面试官
     */
    @TableField(value = "thirdly_interviewer")
    @SrmLength(max = 100)
    @ApiModelProperty( value = "第三轮面试官", position = 52)
    private java.lang.String thirdlyInterviewer;
    /**
     * 第三轮面试官ID
     */
    @TableField(value = "thirdly_interviewer_id")
    @SrmLength(max = 50)
    @ApiModelProperty( value = "第三轮面试官ID", position = 53)
    private java.lang.String thirdlyInterviewerId;
    /**
     * 备注
     */
    @TableField(value = "remark")
    @SrmLength(max = 1000)
    @ApiModelProperty( value = "备注", position = 54)
    private java.lang.String remark;
    /**
     * fbk1
     */
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    @ApiModelProperty( value = "fbk1", position = 55)
    private java.lang.String fbk1;
    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    @ApiModelProperty( value = "fbk2", position = 56)
    private java.lang.String fbk2;
    /**
     * fbk3
     */
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    @ApiModelProperty( value = "fbk3", position = 57)
    private java.lang.String fbk3;
    /**
     * fbk4
     */
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    @ApiModelProperty( value = "fbk4", position = 58)
    private java.lang.String fbk4;
    /**
     * fbk5
     */
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    @ApiModelProperty( value = "fbk5", position = 59)
    private java.lang.String fbk5;
    /**
     * fbk6
     */
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    @ApiModelProperty( value = "fbk6", position = 60)
    private java.lang.String fbk6;
    /**
     * fbk7
     */
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    @ApiModelProperty( value = "fbk7", position = 61)
    private java.lang.String fbk7;
    /**
     * fbk8
     */
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    @ApiModelProperty( value = "fbk8", position = 62)
    private java.lang.String fbk8;
    /**
     * fbk9
     */
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    @ApiModelProperty( value = "fbk9", position = 63)
    private java.lang.String fbk9;
    /**
     * fbk10
     */
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    @ApiModelProperty( value = "fbk10", position = 64)
    private java.lang.String fbk10;
    /**
     * 扩展字段
     */
    @TableField(value = "extend_field")
    @SrmLength(max = 100)
    @ApiModelProperty( value = "扩展字段", position = 65)
    private java.lang.String extendField;

    /**
     * Not a column: exist = false makes MyBatis-Plus leave it out of the insert, update and select
     * statements it generates, so on a loaded entity it is null unless a custom query maps a value
     * into it or code sets it. Its API label describes a count per status. Because it is an
     * Integer, unboxing it to int while it is still null throws NullPointerException, so readers
     * must check for null first. Its Swagger position 81 is the same as remainQuantity's, so
     * position alone does not order these two properties in the API model.
     */
    @TableField(exist = false)
    @ApiModelProperty( value = "各个状态的数量", position = 81)
    private Integer participateQuantity;

    /**
     * Also excluded from persistence by exist = false. Its API label describes it as the remaining
     * demand quantity. Nothing in this class computes it, and nothing ties it to recruitCount,
     * which is stored as text rather than a number. So it stays null until some query or code
     * assigns it, and callers doing arithmetic on it must handle null. It still takes part in the
     * Lombok-generated equals, hashCode and toString.
     */
    @TableField(exist = false)
    @ApiModelProperty( value = "剩余需求数量", position = 81)
    private Integer remainQuantity;

    /**
     * Creates an empty instance with every field null, the state in which MyBatis-Plus result
     * mapping and Jackson deserialization start before filling fields through the generated
     * setters. Both build objects through a no-argument constructor. Declaring it explicitly keeps
     * one available even if constructors with parameters are added later, which would otherwise
     * remove the implicit default.
     */
    public BpRecruitApplyHead() {
    }
}
