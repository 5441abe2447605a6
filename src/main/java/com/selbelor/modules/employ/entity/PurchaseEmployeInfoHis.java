package com.selbelor.modules.employ.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.selbelor.common.system.base.entity.BaseEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 员工信息的历史版本（每次修改前的员工信息，按 headId 对应员工）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
@TableName("purchase_employe_info_his")
public class PurchaseEmployeInfoHis extends BaseEntity {

    /**
     * headId links each history row to its employee row; the columns after it repeat those of
     * ElsEmployeInfo one for one. equals and hashCode include BaseEntity fields because callSuper
     * = true, and JSON writes dates as yyyy-MM-dd in GMT+8, dropping the time of day.
     */
    private static final long serialVersionUID = 1L;

    /** 员工信息ID */
    @TableField("head_id")
    private String headId;

    /** 子账号ID */
    @TableField("sub_account_id")
    private String subAccountId;

    /** 姓名 */
    @TableField("login_name")
    private String loginName;

    /** 姓名拼音（登录账号） */
    @TableField("login_name_py")
    private String loginNamePy;

    /** 工号 */
    @TableField("work_num")
    private String workNum;

    /** 公司 */
    @TableField("company")
    private String company;

    /** 部门 */
    @TableField("department")
    private String department;

    /** 成本中心 */
    @TableField("cost_center")
    private String costCenter;

    /** 岗位 */
    @TableField("role")
    private String role;

    /** 人员类型 */
    @TableField("personnel_type")
    private String personnelType;

    /** 员工状态 */
    @TableField("employee_status")
    private String employeeStatus;

    /** 邮箱 */
    @TableField("email")
    private String email;

    /** 头像 */
    @TableField("user_images")
    private String userImages;

    /** 入职日期 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("hire_date")
    private Date hireDate;

    /** 转正日期 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("confirmation_date")
    private Date confirmationDate;

    /** 离职日期 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("term_date")
    private Date termDate;

    /** 模板编号 */
    @TableField("template_number")
    private String templateNumber;

    /** 模板名称 */
    @TableField("template_name")
    private String templateName;

    /** 模板版本 */
    @TableField("template_version")
    private String templateVersion;

    /** 模板账号 */
    @TableField("template_account")
    private String templateAccount;

    /** 单据编号 */
    @TableField("document_number")
    private String documentNumber;

    /** 单据版本 */
    @TableField("document_version")
    private Integer documentVersion;

    /** 性别 */
    @TableField("sex")
    private String sex;

    /** 出生日期 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("birth_date")
    private Date birthDate;

    /** 身份证号 */
    @TableField("id_number")
    private String idNumber;

    /** 手机号 */
    @TableField("phone")
    private String phone;

    /** 婚姻状况 */
    @TableField("marital_status")
    private String maritalStatus;

    /** 住址 */
    @TableField("address")
    private String address;

    /** 学历 */
    @TableField("education")
    private String education;

    /** 学历性质 */
    @TableField("education_nature")
    private String educationNature;

    /** 毕业院校 */
    @TableField("school")
    private String school;

    /** 专业 */
    @TableField("profession")
    private String profession;

    /** 证书 */
    @TableField("certificate")
    private String certificate;

    /** 试用期截止日期 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("probation_period")
    private Date probationPeriod;

    /** 成本类别 */
    @TableField("costcategory")
    private String costcategory;

    /** 备注 */
    @TableField("remarks")
    private String remarks;

    /** 备用字段7 */
    @TableField("fbk7")
    private String fbk7;

    /** 备用字段10 */
    @TableField("fbk10")
    private String fbk10;
}
