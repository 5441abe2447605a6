/*
 * Carries one sub-account's profile, login credentials, organization code, status and the
 * source-system and interface-return details, mapped by MyBatis-Plus to the els_subaccount_info
 * table. Lombok generates the accessors, a toString, and equals and hashCode that compare only
 * this class's fields and skip those of the base DTO. Jackson and Spring format annotations
 * control how the fields are read from and written to requests.
 */
package com.selbelor.modules.account.api.dto;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.api.dto.BaseDTO;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.FieldDefaults;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: ELS子账号信息
 */
@Data
@FieldDefaults(level = AccessLevel.PRIVATE)
@TableName("els_subaccount_info")
@EqualsAndHashCode(callSuper = false)
@ToString
public class ElsSubAccountDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    @KeyWord
    @TableField(value = "sub_account")
    private String subAccount;

    @KeyWord
    private String realname;
    private String fullName;

    /**
     * Jackson reads the password from incoming JSON but leaves it out of every serialized
     * response, so clients can set it without it being echoed back.
     */
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    private String password;

    /**
     * The salt uses the same write-only rule as the password.
     */
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    private String salt;

    private String avatar;

    /**
     * Both annotations use the day-only pattern: Jackson renders the date in GMT+8, so midnight
     * GMT+8 stays on the same calendar day. Spring parses request parameters such as 1990-05-01
     * with that pattern.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date birthday;

    @Dict(dicCode = "sex")
    private Integer sex;

    private String email;

    private String phone;

    @KeyWord
    private String orgCode;

    @Dict(dicCode = "user_status")
    private Integer status;

    private String workNo;

    private String post;

    private String telephone;

    private String activitiSync;

    @TableField(value = "postcode")
    private String postcode;

    @TableField(value = "address")
    private String address;
    //账号有效期
    @TableField(value = "account_validity_date", updateStrategy = FieldStrategy.IGNORED)
    private Date accountValidityDate;
    //敏感字段组
    @TableField(value = "sensitive_field_groups")
    private String sensitiveFieldGroups;
    //选中角色
    @TableField(exist = false)
    private String selectedroles;

    @TableField(value = "superior_leader")
    private String superiorLeader;

    @TableField(value = "source_id")
    private String sourceId;
    //来源类型
    @TableField(value = "source_type")
    private String sourceType;
    //接口来源系统
    @TableField(value = "source_system")
    @Dict(dicCode = "srmSourceSystemType")
    private String sourceSystem;

    /**
     * 返回状态
     */
    @TableField(value = "return_state")
    @Dict(dicCode = "returnState")
    private String returnState;
    //返回信息
    @TableField(value = "interface_msg")
    private String interfaceMsg;

    /**
     * 企业名称
     */
    private String companyName;

}
