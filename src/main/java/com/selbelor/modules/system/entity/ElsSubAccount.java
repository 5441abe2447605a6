/*
 * Maps one row of the els_subaccount_info table to a MyBatis-Plus entity holding a sub-account's
 * login data, personal and organisational details, and sync and push status fields. Lombok
 * generates the getters, setters, equals, hashCode and toString, and the setters return this so
 * calls can be chained. Jackson leaves the password, salt and secret out of serialized output but
 * still reads them from input. The selectedroles and selectedGroups strings and the
 * subaccountOrgList are held in memory only and are never read from or written to the table.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Because callSuper is false, equals and hashCode use only the fields declared here. Two instances
 * that differ only in fields inherited from BaseEntity therefore compare equal, which matters if
 * instances are put in sets or used as map keys.
 */
@TableName("els_subaccount_info")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class ElsSubAccount extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * elsAccount
     */
    @KeyWord
    @TableField(value = "els_account")
    @SrmLength(max = 100)
    private String elsAccount;

    /**
     * 子账号登录账号
     */
    @KeyWord
    @TableField(value = "sub_account")
    @SrmLength(max = 50, scopeTitle = "登录账号", scopeI18key = "i18n_field_EHey_3752fd4b")
    private String subAccount;

    /**
     * 用户名
     */
    @KeyWord
    @SrmLength(max = 100, scopeTitle = "用户名", scopeI18key = "i18n_field_jDR_1c403de")
    @TableField(value = "realname")
    private String realname;

    /**
     * 姓名
     */
    @KeyWord
    @SrmLength(max = 100, scopeTitle = "姓名", scopeI18key = "i18n_title_name")
    @TableField(value = "full_name")
    private String fullName;

    /**
     * 密码
     */
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    @SrmLength(max = 100, scopeTitle = "密码", scopeI18key = "i18n_title_password")
    @TableField(value = "password")
    private String password;

    /**
     * md5密码盐
     */
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    @SrmLength(max = 100, scopeTitle = "md5密码盐", scopeI18key = "i18n_field_WWWwoO_c10102f7")
    @TableField(value = "salt")
    private String salt;

    /**
     * 密钥
     */
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    @TableField(value = "secret")
    private String secret;

    /**
     * 头像
     */
    @TableField(value = "avatar")
    private String avatar;

    /**
     * 生日
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date birthday;

    /**
     * 性别
     */
    @Dict(dicCode = "sex")
    private Integer sex;

    /**
     * 电子邮件
     */
    @SrmLength(max = 100, scopeTitle = "电子邮件", scopeI18key = "i18n_title_email")
    private String email;

    /**
     * 电话
     */
    @SrmLength(max = 100, scopeTitle = "电话", scopeI18key = "i18n_field_telephone")
    private String phone;

    /**
     * 部门code
     */
    @KeyWord
    @SrmLength(max = 100, scopeTitle = "部门code", scopeI18key = "i18n_field_xGWWWW_865fcfed")
    @Dict(dicCode = "id = '${orgCode}'", dictTable = "purchase_organization_info", dicText = "org_name")
    @TableField(value = "org_code")
    private String orgCode;

    /**
     * 所属公司code
     */
    @TableField(value = "company_code")
    private String companyCode;

    /**
     * 状态
     */
    @Dict(dicCode = "user_status")
    @TableField(value = "status")
    private Integer status;

    /**
     * 工号
     */
    @SrmLength(max = 100, scopeTitle = "工号", scopeI18key = "i18n_field_workNo")
    @TableField(value = "work_no")
    private String workNo;

    /**
     * 岗位
     */
    @SrmLength(max = 100, scopeTitle = "岗位")
    @TableField(value = "station")
    private String station;

    /**
     * 职务
     */
    @SrmLength(max = 100, scopeTitle = "职务", scopeI18key = "i18n_dict_RS_fdbd5")
    @TableField(value = "post")
    private String post;

    /**
     * 座机号
     */
    @SrmLength(max = 100, scopeTitle = "座机号", scopeI18key = "i18n_title_landlineNumber")
    @TableField(value = "telephone")
    private String telephone;

    /**
     * 同步工作流引擎
     */
    @SrmLength(max = 100, scopeTitle = "同步工作流引擎", scopeI18key = "i18n_dict_exRkQWV_99fe16aa")
    @TableField(value = "activiti_sync")
    private String activitiSync;

    /**
     * 邮编
     */
    @TableField(value = "postcode")
    @SrmLength(max = 100, scopeTitle = "邮编", scopeI18key = "i18n_title_zipCode")
    private String postcode;

    /**
     * 地址
     */
    @TableField(value = "address")
    @SrmLength(max = 1000, scopeTitle = "地址", scopeI18key = "i18n_field_address")
    private String address;

    /**
     * 账号有效期
     */
    @TableField(value = "account_validity_date", updateStrategy = FieldStrategy.NOT_NULL)
    private Date accountValidityDate;

    /**
     * 敏感字段组
     */
    @TableField(value = "sensitive_field_groups")
    @SrmLength(max = 1000, scopeTitle = "敏感字段组", scopeI18key = "i18n_field_KwJOV_c129a796")
    private String sensitiveFieldGroups;

    /**
     * 选中的角色(非数据库字段)
     */
    @TableField(exist = false)
    private String selectedroles;

    /**
     * 选中的用户组(非数据库字段)
     */
    @TableField(exist = false)
    private String selectedGroups;

    /**
     * 上级领导
     */
    @TableField(value = "superior_leader")
    @SrmLength(max = 100, scopeTitle = "上级领导", scopeI18key = "i18n_field_XtQu_2567c2d3")
    private String superiorLeader;

    /**
     * 来源ID
     */
    @TableField(value = "source_id")
    @SrmLength(max = 50, scopeTitle = "来源ID", scopeI18key = "i18n_alert_wjWW_309f3a26")
    private String sourceId;

    @TableField(value = "source_type")
    @SrmLength(max = 100, scopeTitle = "来源类型", scopeI18key = "i18n_field_sourceType")
    private String sourceType;

    /**
     * 来源系统
     */
    @TableField(value = "source_system")
    @Dict(dicCode = "srmSourceSystemType")
    @SrmLength(max = 100, scopeTitle = "来源系统", scopeI18key = "i18n_field_systemType")
    private String sourceSystem;

    /**
     * 回写状态
     */
    @TableField(value = "return_state")
    @Dict(dicCode = "returnState")
    @SrmLength(max = 100, scopeTitle = "回写状态", scopeI18key = "i18n_field_MMzE_28bd67c6")
    private String returnState;

    /**
     * 回写消息
     */
    @TableField(value = "interface_msg")
    private String interfaceMsg;

    @ApiModelProperty(value = "推送商城接口状态: 0未推送，1已推送，2推送失败，3无需推送")
    @TableField(value = "interface_status")
    @Dict(dicCode = "interfaceStatus")
    @SrmLength(max = 100)
    private String interfaceStatus;

    /**
     * This field allows up to 4000 characters, far more than the 100 most fields here allow,
     * because it holds the raw message returned by the mall interface.
     */
    @ApiModelProperty(value = "商城接口返回信息")
    @TableField(value = "interface_message")
    @SrmLength(max = 4000)
    private String interfaceMessage;

    /**
     * This list is not a column and is package-private rather than private, though Lombok still
     * generates its getter and setter. It starts as an empty list, so callers can add to it
     * without a null check, but a setter call can replace it with null.
     */
    @TableField(exist = false)
    List<SubaccountOrg> subaccountOrgList = new ArrayList<SubaccountOrg>();

    /**
     * The ten generic String columns fbk1 to fbk10 follow, each declared with a maximum of 100.
     * Their Swagger positions, 73 to 82, fix their order in the generated API documentation.
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 73)
    @SrmLength(max = 100)
    private String fbk1;

    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 74)
    @SrmLength(max = 100)
    private String fbk2;

    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 75)
    @SrmLength(max = 100)
    private String fbk3;

    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 76)
    @SrmLength(max = 100)
    private String fbk4;

    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 77)
    @SrmLength(max = 100)
    private String fbk5;

    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 78)
    @SrmLength(max = 100)
    private String fbk6;

    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 79)
    @SrmLength(max = 100)
    private String fbk7;

    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 80)
    @SrmLength(max = 100)
    private String fbk8;

    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 81)
    @SrmLength(max = 100)
    private String fbk9;

    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 82)
    @SrmLength(max = 100)
    private String fbk10;

    @TableField(value = "dept_id")
    @ApiModelProperty(value = "部门id")
    @SrmLength(max = 100)
    private String deptId;

    /**
     * The ERP account is stored in erp_account. The code here does nothing to tie it to elsAccount
     * or subAccount.
     */
    @TableField(value = "erp_account")
    @ApiModelProperty(value = "ERP账号")
    @SrmLength(max = 100)
    private String erpAccount;

    @TableField(value = "hr_account")
    @ApiModelProperty(value = "HR账号")
    @SrmLength(max = 100)
    private String hrAccount;

    /**
     * The unified user id is stored as a String in user_id. Nothing in this class links it to
     * subAccount or to any inherited field.
     */
    @TableField(value = "user_id")
    @ApiModelProperty(value = "统一用户id")
    @SrmLength(max = 100)
    private String userId;

    /**
     * This flag is text declared with a maximum of 10. Its description documents only "1", meaning
     * centralised payment, so other values, including null, have no meaning stated here.
     */
    @TableField(value = "is_concentrate")
    @ApiModelProperty(value = "是否集中付款：1-是")
    @SrmLength(max = 10)
    private String isConcentrate;
}
