/*
 * Carries one employee record pulled from SAP into SRM user data, with no logic beyond the
 * getters, setters, constructors and toString that Lombok generates. When fastjson parses the SAP
 * payload, @JSONField binds the upper-case SAP keys (PERNR, PLANS, STEXT, OBJID1 to OBJID4,
 * Z_ZSSJ, Z_ZSSJ1, STAT2, NACHN) to the named fields, and every other field binds by its own Java
 * name. sourceSystem starts as "SAP" after no-arg construction, but the all-args constructor sets
 * it to whatever argument is passed. That constructor takes its parameters in field declaration
 * order, so moving or inserting a field changes its signature for every caller.
 */
package com.selbelor.modules.system.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * SAP员工信息 base
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class UserSAPToSRMBase implements Serializable {
    /**
     * Pinned to 1L so that Java serialization keeps accepting streams written before fields were
     * added or removed. When such a stream is read, a field it lacks is left at the type default
     * rather than its initializer, because this class's constructor and field initializers do not
     * run during deserialization. For example, sourceSystem then reads as null, not "SAP", and the
     * Date and Integer fields read as null. Changing a field's type is not covered by this
     * pinning.
     */
    private static final long serialVersionUID = 1L;

    /**
     * id
     */
    @ApiModelProperty(value = "id" , position = 1)
    private String id;

    /**
     * elsAccount
     */
    @ApiModelProperty(value = "elsAccount" , position = 2)
    private String elsAccount;

    /**
     * createBy
     */
    @ApiModelProperty(value = "createBy" , position = 3)
    private String createBy;

    /**
     * 工号
     */
    @ApiModelProperty(value = "工号" , position = 4)
    @JSONField(name = "PERNR")
    private String subAccount;

    /**
     * 岗位
     */
    @ApiModelProperty(value = "岗位" , position = 5)
    @JSONField(name = "PLANS")
    private String post;

    /**
     * 岗位名称
     */
    @ApiModelProperty(value = "岗位名称" , position = 6)
    @JSONField(name = "STEXT")
    private String postName;

    /**
     * 二级部门
     */
    @ApiModelProperty(value = "二级部门" , position = 7)
    @JSONField(name = "OBJID1")
    private String org;

    /**
     * 部门
     */
    @ApiModelProperty(value = "部门" , position = 8)
    @JSONField(name = "OBJID2")
    private String section;

    /**
     * 分部
     */
    @ApiModelProperty(value = "分部" , position = 9)
    @JSONField(name = "OBJID3")
    private String branch;

    /**
     * 公司
     */
    @ApiModelProperty(value = "公司" , position = 10)
    @JSONField(name = "OBJID4")
    private String company;

    /**
     * 上级领导编号
     */
    @ApiModelProperty(value = "上级领导编号" , position = 11)
    @JSONField(name = "Z_ZSSJ")
    private String superiorLeaderCode;

    /**
     * 上级领导名称
     */
    @ApiModelProperty(value = "上级领导名称" , position = 12)
    @JSONField(name = "Z_ZSSJ1")
    private String superiorLeaderName;

    /**
     * 在职状态
     */
    @ApiModelProperty(value = "在职状态" , position = 13)
    @JSONField(name = "STAT2")
    private String workState;

    /**
     * 上级领导
     */
    @ApiModelProperty(value = "上级领导" , position = 15)
    private String superiorLeader;

    /**
     * 密码
     */
    @ApiModelProperty(value = "密码" , position = 16)
    private String password;

    /**
     * md5密码盐
     */
    @ApiModelProperty(value = "md5密码盐" , position = 17)
    private String salt;

    /**
     * 状态
     */
    @ApiModelProperty(value = "状态" , position = 18)
    private Integer status;

    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间" , position = 19)
    private Date createTime;

    /**
     * 部门
     */
    @ApiModelProperty(value = "部门" , position = 20)
    private String orgCode;

    /**
     * 部门名称
     */
    @ApiModelProperty(value = "部门名称" , position = 21)
    private String orgName;

    /**
     * 公司编码
     */
    @ApiModelProperty(value = "公司编码" , position = 22)
    private String companyCode;

    /**
     * 公司名称
     */
    @ApiModelProperty(value = "公司名称" , position = 23)
    private String companyName;

    /**
     * 姓名
     */
    @ApiModelProperty(value = "姓名" , position = 24)
    @JSONField(name = "NACHN")
    private String realname;

    /**
     * 来源系统
     */
    private String sourceSystem = "SAP";

    /**
     * 电子邮件
     */
    @ApiModelProperty(value = "电子邮件" , position = 25)
    private String email;

    /**
     * 手机号
     */
    @ApiModelProperty(value = "手机号" , position = 26)
    private String phone;

    /**
     * 工号
     */
    @ApiModelProperty(value = "工号" , position = 27)
    private String workNo;

    /**
     * 座机号
     */
    @ApiModelProperty(value = "座机号" , position = 28)
    private String telephone;

    /**
     * 生日
     */
    @JsonFormat(timezone = "GMT+8" , pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "生日" , position = 29)
    private Date birthday;

    /**
     * 头像
     */
    @ApiModelProperty(value = "头像" , position = 30)
    private String avatar;

    /**
     * 性别
     */
    @ApiModelProperty(value = "性别" , position = 28)
    private Integer sex;

    /**
     * 同步工作流引擎
     */
    @ApiModelProperty(value = "同步工作流引擎" , position = 28)
    private String activitiSync;

    /**
     * 邮编
     */
    @ApiModelProperty(value = "邮编" , position = 28)
    private String postcode;

    /**
     * 地址
     */
    @ApiModelProperty(value = "地址" , position = 28)
    private String address;

    /**
     * 敏感字段组
     */
    @ApiModelProperty(value = "敏感字段组" , position = 28)
    private String sensitiveFieldGroups;

    /**
     * 账号到期时间
     */
    @ApiModelProperty(value = "账号到期时间" , position = 28)
    private Date accountValidityDate;

    /**
     * 来源ID
     */
    @ApiModelProperty(value = "来源ID" , position = 28)
    private String sourceId;

    /**
     * 来源类型
     */
    @ApiModelProperty(value = "来源类型" , position = 28)
    private String sourceType;

    /**
     * 回写状态
     */
    @ApiModelProperty(value = "回写状态" , position = 28)
    private String returnState;

    /**
     * 接口返回信息
     */
    @ApiModelProperty(value = "接口返回信息" , position = 28)
    private String interfaceMsg;

    /**
     * userId
     */
    @ApiModelProperty(value = "userId" , position = 28)
    private String userId;

}
