package com.selbelor.modules.offer.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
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
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: offer申请
 */
@Data
@TableName("bp_offer_apply_head")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "bp_offer_apply_head对象", description = "Offer申请")
@ReadConfig(value = ReadConfigType.HEAD)
public class BpOfferApplyHead extends BaseHeadEntity {

    /**
     * 默认序列化ID
     */
    private static final long serialVersionUID = 1L;
    
	/**模板编号*/
	@TableField(value = "template_number")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "模板编号",position=2)
	private java.lang.String templateNumber;
	/**模板名称*/
	@TableField(value = "template_name")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "模板名称",position=3)
	private java.lang.String templateName;
	/**模板版本*/
	@TableField(value = "template_version")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "模板版本",position=4)
	private java.lang.String templateVersion;
	/**模板账号*/
	@TableField(value = "template_account")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "模板账号",position=5)
	private java.lang.String templateAccount;
	/**审批状态*/
	@TableField(value = "audit_status")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "审批状态",position=6)
	private java.lang.String auditStatus;
	/**是否审批*/
	@TableField(value = "is_audit")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "是否审批",position=7)
	private java.lang.String audit;
	/**流程id*/
	@TableField(value = "flow_id")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "流程id",position=8)
	private java.lang.String flowId;
	/**工作流类型*/
	@TableField(value = "work_flow_type")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "工作流类型",position=9)
	private java.lang.String workFlowType;
	/**offer申请编号*/
	@TableField(value = "offer_number")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "offer申请编号",position=10)
    @KeyWord
	private java.lang.String offerNumber;
	/**招聘申请编号*/
	@TableField(value = "recruit_number")
	@KeyWord
	@SrmLength(max = 100)
	@ApiModelProperty(value = "招聘申请编号",position=11)
	private java.lang.String recruitNumber;
	/**招聘申请id*/
	@TableField(value = "recruit_id")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "招聘申请id",position=12)
	private java.lang.String recruitId;
	/**offer申请状态*/
	@TableField(value = "offer_status")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "offer申请状态",position=13)
	private java.lang.String offerStatus;
	/**候选人姓名*/
	@TableField(value = "candidate")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "候选人姓名",position=14)
    @KeyWord
	private java.lang.String candidate;
	/**offer申请岗位*/
	@TableField(value = "offer_position")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "offer申请岗位",position=15)
    @KeyWord
	private java.lang.String offerPosition;
	/**offer申请岗位薪资*/
	@TableField(value = "offer_apply_salary")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "offer申请岗位薪资",position=16)
	private java.lang.String offerApplySalary;
	/**计划到岗时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "work_plan_date")
	@ApiModelProperty(value = "计划到岗时间",position=17)
	private java.util.Date workPlanDate;
	/**联系电话*/
	@TableField(value = "phone")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "联系电话",position=18)
	private java.lang.String phone;
	/**入职地区*/
	@TableField(value = "entry_region")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "入职地区",position=19)
	private java.lang.String entryRegion;
	/**入职公司*/
	@TableField(value = "entry_company")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "入职公司",position=20)
	private java.lang.String entryCompany;
	/**所属部门*/
	@TableField(value = "apply_department")
	@SrmLength(max = 100)
    @KeyWord
    @Dict(dicCode = "id = '${applyDepartment}' and org_category_code = 'dept'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
	@ApiModelProperty(value = "所属部门",position=21)
	private java.lang.String applyDepartment;
	/**招聘岗位部门对应HRBP*/
	@TableField(value = "apply_department_hrbp")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "招聘岗位部门对应HRBP",position=22)
	private java.lang.String applyDepartmentHrbp;
	/**HRBP人员id*/
	@TableField(value = "apply_department_hrbp_id")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "HRBP人员id",position=23)
	private java.lang.String applyDepartmentHrbpId;
	/**招聘岗位直属领导*/
	@TableField(value = "superior_leader")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "招聘岗位直属领导",position=24)
	private java.lang.String superiorLeader;
	/**招聘岗位直属领导id*/
	@TableField(value = "superior_leader_id")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "招聘岗位直属领导id",position=25)
	private java.lang.String superiorLeaderId;
	/**参保地*/
	@TableField(value = "social_security_city")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "参保地",position=26)
	private java.lang.String socialSecurityCity;
	/**用工类型*/
	@TableField(value = "personnel_type")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "用工类型",position=27)
	private java.lang.String personnelType;
	/**试用周期*/
	@TableField(value = "probation")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "试用周期",position=28)
	private java.lang.String probation;
	/**性别*/
	@TableField(value = "sex")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "性别",position=29)
	private java.lang.String sex;
	/**出生日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "birth_date")
	@ApiModelProperty(value = " 出生日期 ",position=30)
	private java.util.Date birthDate;
	/**籍贯*/
	@TableField(value = "native_place")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "籍贯",position=31)
	private java.lang.String nativePlace;
	/**婚育状态*/
	@TableField(value = "marital_status")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "婚育状态",position=32)
	private java.lang.String maritalStatus;
	/**工作年限*/
	@TableField(value = "working_years")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "工作年限",position=33)
	private java.lang.String workingYears;
	/**在职/离职*/
	@TableField(value = "is_on_job")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "在职/离职",position=34)
	private java.lang.String onJob;
	/**招聘渠道*/
	@TableField(value = "recruit_channels")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "招聘渠道",position=35)
	private java.lang.String recruitChannels;
	/**离职原因*/
	@TableField(value = "dimission_reason")
	@SrmLength(max = 1000)
	@ApiModelProperty(value = "离职原因",position=36)
	private java.lang.String dimissionReason;
	/**学历*/
	@TableField(value = "education_max")
	@SrmLength(max = 100)
	@ApiModelProperty(value = " 学历 ",position=37)
	private java.lang.String educationMax;
	/**学历性质*/
	@TableField(value = "education_nature")
	@SrmLength(max = 100)
	@ApiModelProperty(value = " 学历性质 ",position=38)
	private java.lang.String educationNature;
	/**专业*/
	@TableField(value = "speciality")
	@SrmLength(max = 100)
	@ApiModelProperty(value = " 专业 ",position=39)
	private java.lang.String speciality;
	/**毕业院校*/
	@TableField(value = "university_graduated")
	@SrmLength(max = 100)
	@ApiModelProperty(value = " 毕业院校 ",position=40)
	private java.lang.String universityGraduated;
	/**毕业日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "graduation_date")
	@ApiModelProperty(value = "毕业日期",position=41)
	private java.util.Date graduationDate;
	/**其他证书*/
	@TableField(value = "other_certificate")
	@SrmLength(max = 1000)
	@ApiModelProperty(value = "其他证书",position=42)
	private java.lang.String otherCertificate;
	/**优势*/
	@TableField(value = "advantage")
	@SrmLength(max = 1000)
	@ApiModelProperty(value = "优势",position=43)
	private java.lang.String advantage;
	/**不足*/
	@TableField(value = "deficiency")
	@SrmLength(max = 1000)
	@ApiModelProperty(value = "不足",position=44)
	private java.lang.String deficiency;
	/**现在薪资*/
	@TableField(value = "salary_now")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "现在薪资",position=45)
	private java.lang.String salaryNow;
	/**期望薪资*/
	@TableField(value = "salary_expect")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "期望薪资",position=46)
	private java.lang.String salaryExpect;
	/**现居住地*/
	@TableField(value = "address_now")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "现居住地",position=47)
	private java.lang.String addressNow;
	/**用人部门复试评语*/
	@TableField(value = "department_reexamination_comment")
	@SrmLength(max = 65535)
	@ApiModelProperty(value = "用人部门复试评语",position=48)
	private java.lang.Object departmentReexaminationComment;
	/**复试建议录用岗位*/
	@TableField(value = "reexamination_post")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "复试建议录用岗位",position=49)
	private java.lang.String reexaminationPost;
	/**复试薪资建议范围*/
	@TableField(value = "reexamination_salary_range")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "复试薪资建议范围",position=50)
	private java.lang.String reexaminationSalaryRange;
	/**复试薪资其他说明*/
	@TableField(value = "reexamination_salary_explain")
	@SrmLength(max = 65535)
	@ApiModelProperty(value = "复试薪资其他说明",position=51)
	private java.lang.Object reexaminationSalaryExplain;
	/**用人部门终试评语*/
	@TableField(value = "department_final_test_comment")
	@SrmLength(max = 65535)
	@ApiModelProperty(value = "用人部门终试评语",position=52)
	private java.lang.Object departmentFinalTestComment;
	/**终试建议录用岗位*/
	@TableField(value = "final_test_post")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "终试建议录用岗位",position=53)
	private java.lang.String finalTestPost;
	/**终试薪资建议范围*/
	@TableField(value = "final_test_salary_range")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "终试薪资建议范围",position=54)
	private java.lang.String finalTestSalaryRange;
	/**终试薪资其他说明*/
	@TableField(value = "final_test_salary_explain")
	@SrmLength(max = 65535)
	@ApiModelProperty(value = "终试薪资其他说明",position=55)
	private java.lang.Object finalTestSalaryExplain;
	/**复试官*/
	@TableField(value = "reexamination_officer")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "复试官",position=56)
	private java.lang.String reexaminationOfficer;
	/**复试官Id*/
	@TableField(value = "reexamination_officer_id")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "复试官Id",position=57)
	private java.lang.String reexaminationOfficerId;
	/**终试官*/
	@TableField(value = "final_test_officer")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "终试官",position=58)
	private java.lang.String finalTestOfficer;
	/**终试官Id*/
	@TableField(value = "final_test_officer_id")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "终试官Id",position=59)
	private java.lang.String finalTestOfficerId;
	/**复试时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "reexamination_time")
	@ApiModelProperty(value = "复试时间",position=60)
	private java.util.Date reexaminationTime;
	/**终试时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "final_test_time")
	@ApiModelProperty(value = "终试时间",position=61)
	private java.util.Date finalTestTime;


	/**学历是否真实*/
	@TableField(value = "is_education")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "学历是否真实",position=48)
	private java.lang.String education;
	/**收入是否真实*/
	@TableField(value = "is_income")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "收入是否真实",position=49)
	private java.lang.String income;
	/**履历是否真实*/
	@TableField(value = "is_personal_details")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "履历是否真实",position=50)
	private java.lang.String personalDetails;
	/**其他反馈*/
	@TableField(value = "other_feedback")
	@SrmLength(max = 1000)
	@ApiModelProperty(value = "其他反馈",position=51)
	private java.lang.String otherFeedback;
	/**招聘对接人*/
	@TableField(value = "recruit_receive")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "招聘对接人",position=52)
	private java.lang.String recruitReceive;
	/**招聘对接人id*/
	@TableField(value = "recruit_receive_id")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "招聘对接人id",position=53)
	private java.lang.String recruitReceiveId;
	/**offer抄送人*/
	@TableField(value = "offer_copy_user")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "offer抄送人",position=54)
	private java.lang.String offerCopyUser;
	/**offer抄送人id*/
	@TableField(value = "offer_copy_user_id")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "offer抄送人id",position=55)
	private java.lang.String offerCopyUserId;
	/**备注*/
	@TableField(value = "remark")
	@SrmLength(max = 1000)
	@ApiModelProperty(value = "备注",position=56)
	private java.lang.String remark;
	/**fbk1*/
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "fbk1",position=57)
	private java.lang.String fbk1;
	/**fbk2*/
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "fbk2",position=58)
	private java.lang.String fbk2;
	/**fbk3*/
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "fbk3",position=59)
	private java.lang.String fbk3;
	/**fbk4*/
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "fbk4",position=60)
	private java.lang.String fbk4;
	/**fbk5*/
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "fbk5",position=61)
	private java.lang.String fbk5;
	/**fbk6*/
	@TableField(value = "fbk6")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "fbk6",position=62)
	private java.lang.String fbk6;
	/**fbk7*/
	@TableField(value = "fbk7")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "fbk7",position=63)
	private java.lang.String fbk7;
	/**fbk8*/
	@TableField(value = "fbk8")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "fbk8",position=64)
	private java.lang.String fbk8;
	/**fbk9*/
	@TableField(value = "fbk9")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "fbk9",position=65)
	private java.lang.String fbk9;
	/**fbk10*/
	@TableField(value = "fbk10")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "fbk10",position=66)
	private java.lang.String fbk10;
	/**扩展字段*/
	@TableField(value = "extend_field")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "扩展字段",position=67)
	private java.lang.String extendField;
    /**各个状态的数量*/
    @TableField(exist = false)
    @ApiModelProperty(value = "各个状态的数量", position = 81)
    private Integer participateQuantity;
}
