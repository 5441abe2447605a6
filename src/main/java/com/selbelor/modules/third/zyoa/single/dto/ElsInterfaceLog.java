package com.selbelor.modules.third.zyoa.single.dto;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 推送到协同办公（OA）的接口日志：每推送一条记一行
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("els_interface_log")
public class ElsInterfaceLog extends BaseEntity {
    /**
     * Several rows share one businessId, so it does not identify a row. equals and hashCode also
     * cover the inherited fields.
     */
    private static final long serialVersionUID = 1L;

    /** 业务ID（同一次推送共用） */
    @TableField("business_id")
    private String businessId;
    /** 业务模块（如 pushUser） */
    @TableField("bus_module")
    private String busModule;
    /** 日志内容（推送用户时为 第三方用户ID_登录名） */
    @TableField("log_content")
    private String logContent;
    /** 请求参数或返回内容 */
    @TableField("request_param")
    private String requestParam;
}
