/*
 * Holds one change application as a MyBatis-Plus entity for table purchase_change_apply, mapping
 * each field to its column through @TableField on top of the shared columns inherited from
 * BaseHeadEntity. Lombok generates getters, chained setters that return this, and toString.
 * Because callSuper is false, equals and hashCode compare only the fields declared here. The three
 * Date fields travel as yyyy-MM-dd text: Jackson formats them in GMT+8, and Spring binds request
 * parameters with the same pattern, so any time of day is dropped on output. @Dict marks
 * afterPridep, beforeCity and afterCity, and @KeyWord marks applyUserName and changeNumber, for
 * the project's annotation handlers.
 */
package com.selbelor.modules.changeApply.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 异动申请
 */
@Data
@Accessors(chain = true)
@TableName("purchase_change_apply")
@ApiModel(value = "purchase_change_apply对象", description = "异动申请")
@ToString
@ReadConfig(ReadConfigType.HEAD)
@EqualsAndHashCode(callSuper = false)
public class PurchaseChangeApply extends BaseHeadEntity {

    /**
     * Java serialization checks this fixed version number when it reads the object back. Keep it
     * at 1L while the field layout stays compatible. If the number changes, any instance
     * serialized earlier fails to deserialize with an InvalidClassException, instead of being
     * rebuilt with the new fields left at their default values.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 模板编号
     */
    @TableField(value = "template_number")
    @ApiModelProperty(value = "模板编号", position = 2)
    private String templateNumber;

    /**
     * 模板名称
     */
    @TableField(value = "template_name")
    @ApiModelProperty(value = "模板名称", position = 3)
    private String templateName;

    /**
     * 模板版本
     */
    @TableField(value = "template_version")
    @ApiModelProperty(value = "模板版本", position = 4)
    private String templateVersion;

    /**
     * 模板账号
     */
    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号", position = 5)
    private String templateAccount;

    /**
     * 业务账号
     */
    @TableField(value = "bus_account")
    @ApiModelProperty(value = "业务账号", position = 6)
    private String busAccount;

    /**
     * 申请人ID
     */
    @TableField(value = "apply_user_id")
    @ApiModelProperty(value = "申请人ID", position = 7)
    private String applyUserId;

    /**
     * 申请人
     */
    @TableField(value = "apply_user_name")
    @ApiModelProperty(value = "申请人", position = 8)
    @KeyWord
    private String applyUserName;

    /**
     * 审批状态
     */
    @TableField(value = "audit_status")
    @ApiModelProperty(value = "审批状态", position = 9)
    private String auditStatus;

    /**
     * 审批流程ID
     */
    @TableField(value = "flow_id")
    @ApiModelProperty(value = "审批流程ID", position = 10)
    private String flowId;

    /**
     * 入职日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "entry_date")
    @ApiModelProperty(value = "入职日期", position = 11)
    private Date entryDate;

    /**
     * 异动生效日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "effective_date")
    @ApiModelProperty(value = "异动生效日期", position = 12)
    private Date effectiveDate;

    /**
     * 异动类型
     */
    @TableField(value = "change_type")
    @ApiModelProperty(value = "异动类型", position = 13)
    private String changeType;

    /**
     * 异动原因
     */
    @TableField(value = "change_reason")
    @ApiModelProperty(value = "异动原因", position = 14)
    private String changeReason;

    /**
     * 原一级部门
     */
    @TableField(value = "before_pridep")
    @ApiModelProperty(value = "原一级部门", position = 15)
    private String beforePridep;

    /**
     * 原二级部门
     */
    @TableField(value = "before_secdep")
    @ApiModelProperty(value = "原二级部门", position = 16)
    private String beforeSecdep;

    /**
     * 异动后一级部门
     */
    @TableField(value = "after_pridep")
    @ApiModelProperty(value = "异动后一级部门", position = 17)
    @Dict(dicCode = "org_code = '${affiliatedDepartmentId}' ", dictTable = "purchase_organization_info", dicText = "org_name")
    private String afterPridep;

    /**
     * 异动后二级部门
     */
    @TableField(value = "after_secdep")
    @ApiModelProperty(value = "异动后二级部门", position = 18)
    private String afterSecdep;

    /**
     * 原岗位
     */
    @TableField(value = "before_post")
    @ApiModelProperty(value = "原岗位", position = 19)
    private String beforePost;

    /**
     * 异动后岗位
     */
    @TableField(value = "after_post")
    @ApiModelProperty(value = "异动后岗位", position = 20)
    private String afterPost;

    /**
     * 原职级
     */
    @TableField(value = "before_rank")
    @ApiModelProperty(value = "原职级", position = 21)
    private String beforeRank;

    /**
     * 异动后职级
     */
    @TableField(value = "after_rank")
    @ApiModelProperty(value = "异动后职级", position = 22)
    private String afterRank;

    /**
     * 原城市
     */
    @TableField(value = "before_city")
    @ApiModelProperty(value = "原城市", position = 23)
    @Dict(dicCode = "area_code")
    private String beforeCity;

    /**
     * 异动后城市
     */
    @TableField(value = "after_city")
    @ApiModelProperty(value = "异动后城市",position = 24)
    @Dict(dicCode = "area_code")
    private String afterCity;

    /**
     * 原合同主体
     */
    @TableField(value = "before_contract")
    @ApiModelProperty(value = "原合同主体", position = 25)
    private String beforeContract;

    /**
     * 异动后合同主体
     */
    @TableField(value = "after_contract")
    @ApiModelProperty(value = "异动后合同主体", position = 26)
    private String afterContract;

    /**
     * 额外审批人id
     */
    @TableField(value = "extral_user_id")
    @ApiModelProperty(value = "额外审批人id", position = 27)
    private String extralUserId;

    /**
     * 额外审批人
     */
    @TableField(value = "extral_user")
    @ApiModelProperty(value = "额外审批人", position = 28)
    private String extralUser;

    /**
     *  工作类别
     */
    @TableField(value = "work_type")
    @ApiModelProperty(value = "工作类别", position = 29)
    private String workType;

    /**
     * 所在项目id
     */
    @TableField(value = "project_id")
    @ApiModelProperty(value = "所在项目id", position = 30)
    private String projectId;

    /**
     * 所在项目
     */
    @TableField(value = "project_name")
    @ApiModelProperty(value = "所在项目", position = 31)
    private String projectName;

    /**
     * 创建人
     */
    @TableField(value = "creater")
    @ApiModelProperty(value = "创建人", position = 32)
    private String creater;

    /**
     * 修改人
     */
    @TableField(value = "eidter")
    @ApiModelProperty(value = "修改人", position = 33)
    private String eidter;

    /**
     * 同意生效日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "agree_time")
    @ApiModelProperty(value = "同意生效日期", position = 34)
    private Date agreeTime;

    /**
     * 异动编号
     */
    @TableField(value = "change_number")
    @ApiModelProperty(value = "异动编号", position = 35)
    @KeyWord
    private String changeNumber;

    /**
     * 所在部门id
     */
    @TableField(value = "department")
    @ApiModelProperty(value = "所在部门id", position = 36)
    private String department;

    /**
     * 所在部门
     */
    @TableField(value = "department_name")
    @ApiModelProperty(value = "所在部门", position = 37)
    private String departmentName;

    /**
     * 原社保缴纳地
     */
    @TableField(value = "before_social_place")
    @ApiModelProperty(value = "原社保缴纳地", position = 38)
    private String beforeSocialPlace;

    /**
     * 异动后缴纳地
     */
    @TableField(value = "after_social_place")
    @ApiModelProperty(value = "异动后缴纳地", position = 39)
    private String afterSocialPlace;

    /**
     * 是否变更社保缴纳地
     */
    @TableField(value = "is_change_base")
    @ApiModelProperty(value = "是否变更社保缴纳地", position = 40)
    private String changeBase;

    /**
     * 是否变更Base地
     */
    @TableField(value = "is_change_social")
    @ApiModelProperty(value = "是否变更Base地", position = 41)
    private String changeSocial;

    /**
     * 人员类别
     */
    @TableField(value = "personnel_type")
    @ApiModelProperty(value = "人员类别", position = 42)
    private String personnelType;

    /**
     * 申请加入部门id
     */
    @TableField(value = "after_department_id")
    @ApiModelProperty(value = "申请加入部门id", position = 43)
    private String afterDepartmentId;

    /**
     * 申请加入部门名称
     */
    @TableField(value = "after_department_name")
    @ApiModelProperty(value = "申请加入部门名称", position = 44)
    private String afterDepartmentName;

    /**
     * 附件
     */
    @TableField(value = "attachment")
    @ApiModelProperty(value = "附件", position = 45)
    private Object attachment;

    /**
     * 原人员类型
     */
    @TableField(value = "before_personnel_type")
    @ApiModelProperty(value = "原人员类型", position = 46)
    private String beforePersonnelType;

    /**
     * 转岗申请书
     */
    @TableField(value = "jop_petition")
    @ApiModelProperty(value = "转岗申请书", position = 47)
    private Object jopPetition;

    /**
     * 劳动合同承诺函
     */
    @TableField(value = "labor_promise")
    @ApiModelProperty(value = "劳动合同承诺函", position = 48)
    private Object laborPromise;

    /**
     * Base地变更申请书
     */
    @TableField(value = "base_chang_application")
    @ApiModelProperty(value = "Base地变更申请书", position = 49)
    private Object baseChangApplication;

    /**
     * 创建人ID
     */
    @TableField(value = "create_by_id")
    @ApiModelProperty(value = "创建人ID", position = 50)
    private String createById;

    /**
     * 修改人ID
     */
    @TableField(value = "update_by_id")
    @ApiModelProperty(value = "修改人ID", position = 51)
    private String updateById;

    /**
     * fbk1
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 52)
    private String fbk1;

    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 53)
    private String fbk2;

    /**
     * fbk3
     */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 54)
    private String fbk3;

    /**
     * fbk4
     */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 55)
    private String fbk4;

    /**
     * fbk5
     */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 56)
    private String fbk5;

    /**
     * fbk6
     */
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 57)
    private String fbk6;

    /**
     * fbk7
     */
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 58)
    private String fbk7;

    /**
     * fbk8
     */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 59)
    private String fbk8;

    /**
     * fbk9
     */
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 60)
    private String fbk9;

    /**
     * fbk10
     */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 61)
    private String fbk10;

    /**
     * 扩展字段
     */
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段", position = 62)
    private String extendField;
}
