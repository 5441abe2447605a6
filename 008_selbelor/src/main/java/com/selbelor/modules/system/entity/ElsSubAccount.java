/*
 * Maps one sub-account row of table els_subaccount_info to an object that MyBatis-Plus reads and
 * writes, Jackson serializes, and the Excel tool imports or exports. Columns without @TableField
 * are mapped by MyBatis-Plus's default naming rule, and accountValidityDate is marked to be filled
 * automatically on update by whatever fill handler MyBatis-Plus has configured. Fields carrying
 * @Excel become spreadsheet columns, with status turned into labels through the user_status
 * dictionary. Fields with @Dict are tagged with the dictionary codes they are translated through,
 * and @KeyWord marks the fields used for keyword search. Jackson accepts password and salt from
 * incoming JSON but never writes them out, and it renders both dates as yyyy-MM-dd in GMT+8.
 * Lombok's @Accessors(chain = true) makes every setter return this, so calls can be chained.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.framework.poi.excel.annotation.Excel;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * <p> 子账号信息表
 */
@Data
@Accessors(chain = true)
@TableName("els_subaccount_info")
public class ElsSubAccount extends BaseEntity {
    /**
     * Pins the serialization version so that instances serialized before a field is added or
     * removed can still be read back. If the JVM computed this value instead, any change to the
     * class structure could make stored or transferred instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 子账号
     */
    @Excel(name = "子账号", width = 15)
    @KeyWord
    @TableField("sub_account")
    private String subAccount;
    /**
     * 姓名
     */
    @Excel(name = "姓名", width = 15)
    @KeyWord
    @Getter
    @Setter
    private String realname;
    /**
     * 密码
     */
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    @Getter
    @Setter
    private String password;

    /**
     * salt
     */
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    @Getter
    @Setter
    private String salt;
    /**
     * 头像
     */
    @Getter
    @Setter
    private String avatar;

    /**
     * 生日
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Getter
    @Setter
    private Date birthday;
    /**
     * 性别
     */
    @Dict(dicCode = "sex")
    @Getter
    @Setter
    private Integer sex;
    /**
     * 电子邮件
     */
    @Excel(name = "电子邮件", width = 15)
    @Getter
    @Setter
    private String email;
    /**
     * 电话
     */
    @Excel(name = "电话", width = 15)
    @Getter
    @Setter
    private String phone;
    /**
     * 部门code
     */
    @KeyWord
    @Getter
    @Setter
    private String orgCode;
    /**
     * 状态
     */
    @Excel(name = "状态", width = 15, dicCode = "user_status")
    @Dict(dicCode = "user_status")
    @Getter
    @Setter
    private Integer status;
    /**
     * 工号
     */
    @Excel(name = "工号", width = 15)
    @Getter
    @Setter
    private String workNo;
    /**
     * 职务
     */
    @Getter
    @Setter
    private String post;
    /**
     * 座机号
     */
    @Excel(name = "座机号", width = 15)
    @Getter
    @Setter
    private String telephone;
    /**
     * 同步工作流引擎标识
     */
    @Getter
    @Setter
    private String activitiSync;

    /**
     * 邮编
     */
    @TableField(value = "postcode")
    @Getter
    @Setter
    private String postcode;

    /**
     * 地址
     */
    @TableField(value = "address")
    @Getter
    @Setter
    private String address;

    /**
     * 账号有效期
     */
    @TableField(value = "account_validity_date", fill = FieldFill.UPDATE)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @Getter
    @Setter
    private Date accountValidityDate;

    /**
     * 数据来源类型
     */
    @TableField(value = "source_type")
    @Dict(dicCode = "srmMaterialSourceType")
    @Getter
    @Setter
    private String sourceType;

    /**
     * 来源系统
     */
    @TableField(value = "source_system")
    @Dict(dicCode = "srmSourceSystemType")
    @Getter
    @Setter
    private String sourceSystem;

    /**
     * 来源系统数据id
     */
    @TableField(value = "source_id")
    @Getter
    @Setter
    private String sourceId;

    /**
     * 移动端权限
     */
    @TableField(value = "mobile_permission")
    @Getter
    @Setter
    private String mobilePermission;

    /**
     * 敏感字段权限菜单ID
     */
    @TableField(value = "sensitive_field_groups")
    @Getter
    @Setter
    private String sensitiveFieldGroups;

    /**
     * 钉钉用户id
     */
    @TableField(value = "ding_user_id")
    @Getter
    @Setter
    private String dingUserId;

    /**
     * 钉钉部门id
     */
    @TableField(value = "ding_dept_id")
    @Getter
    @Setter
    private String dingDeptId;

}
