/*
 * Carries one personnel leave record as a plain mutable data holder. Its fields cover the request
 * itself, the approval flow, the confirmed hours and cost, the department and project placement,
 * and the later cancellation. Lombok generates all accessors, so the class has no logic or call
 * order of its own.
 */
package com.selbelor.modules.manleave.api.dto;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class PurchaseManLeaveDTO {
    //生成序列号
    private static final long serialVersionUID = 1L;

    //唯一键
    private String id;

    //供应商账号
    private String elsAccount;
    /**
     * 创建人ID
     */
    private String createById;
    /**
     * 创建时间
     */
    private Date createTime;
    /**
     * 修改时间
     */
    private Date updateTime;
    /**
     * 删除标识
     */
    private Integer deleted;


    //模板编号
    private String templateNumber;
    //模板名称
    private String  templateName;
    //模板版本号
    private String templateVersion;
    //模板中对应账号
    private String templateAccount;

    //业务账号
    private String busAccount;
    // 人员用户id
    private String userId;
    // 人员编号
    private String userNumber;
    // 人员名字
    private String userName;
    // 审批状态
    private String auditStatus;
    // 流程编号
    private String flowId;
    // 工作种类
    private String workCategory;
    // 项目category为04时，存此字段。代表提露演ID
    private String targetKey;
    // 项目category为04时，存此字段。代表提露演：露演名称
    private String targetName;
    // 项目category为04时，存此字段。代表提露演：露演负责人id
    private String targetChargeId;
    // 项目category为04时，存此字段。代表提露演：露演负责人name
    private String targetChargeName;
    //休假类型
    private String leaveType;
    // 休假时间
    private Date leaveDate;
    // 休假开始时间
    private Date leaveStartDate;
    // 休假结束时间
    private Date leaveEndDate;
    //休假小时
    private BigDecimal leaveHours;
    //休假原因
    private String leaveReasons;

    // 驳回备注
    private String checkRemark;
    /**
     * Unlike the BigDecimal hour and cost fields, this is an Integer: it holds whole numbers only
     * and is null until set.
     */
    private Integer costValue;
    // 部门
    private String department;
    // 成本部门
    private String costDepartment;
    // 确认小时
    private BigDecimal confirmHours;
    // 确认成本
    private BigDecimal confirmCost;
    // 是否需要附件
    private String needEnclosure;
    // 附件数量
    private Integer enclosureCount;
    // 项目编号
    private String projectId;
    // 项目名称
    private String projectName;
    // 加班时间
    private String overtimeDate;
    // 休假天数
    private BigDecimal leaveDays;
    // 时间类型
    private String timeType;
    // 人员休假编号
    private String manLeaveNum;
    // 确认休假天数
    private String confirmDays;
    // 确认休假开始时间
    private Date confirmStartDate;
    // 确认休假结束时间
    private Date confirmEndDate;
    // 人员类型
    private String personnelType;
    // 请假是否销假
    private String leaveCancellYesOrNo;
    // 一级部门
    private String firstDepartment;
    // 二级部门
    private String secondaryDepartment;
    // 三级部门
    private String thirdDepartment;
    // 岗位
    private String post;
    /**
     * This String stands apart from workCategory. Nothing here derives one from the other, so a
     * caller that changes workCategory must set this field too.
     */
    private String showWorkCategory;

    //提报相关
    // 销假状态
    private String removeLeaveStatus;
    // 销假原因
    private String removeLeaveReason;
    // 销假单号
    private String remvoeLeaveNum;
    //销假流程单号
    private String removeLeaveFlowId;

    //添加字段
    private String fbk1;
    private String fbk2;
    private String fbk3;
    private String fbk4;
    private String fbk5;
    private String fbk6;
    private String fbk7;
    private String fbk8;
    private String fbk9;
    private String fbk10;
    /**
     * This is also a plain String, so any structured content must be encoded and decoded by
     * whoever uses it.
     */
    private String extendField;

}
