package com.selbelor.modules.caigouwang.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 采购网招标记录（从采购网商机接口同步）
 */
@Data
@TableName("caigou_biddings")
@EqualsAndHashCode(callSuper = true)
public class CaigouBiddings extends BaseEntity {

    /**
     * Dates are written to JSON in GMT+8 as yyyy-MM-dd HH:mm:ss and bound from request parameters
     * with the same pattern. The fields match CaigouInquires one for one.
     */
    private static final long serialVersionUID = 1L;

    /** 业务单号 */
    private String businessNo;

    /** 标题 */
    private String title;

    /** 采购方公司 */
    private String purchaserCompany;

    /** 发布时间 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date releaseTime;

    /** 截止时间 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date endTime;

    /** 开始时间 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date startTime;

    /** 状态 */
    private String statusStr;

    /** 数量 */
    private Integer totalCount;

    /** 是否显示 */
    private String isShowStr;

    /** 下架原因 */
    private String soldOutReason;

    /** 会员类型 */
    private String memberTypeStr;

    /** 方式 */
    private String modeStr;

    /** 数据来源 */
    private String dataSourceStr;

    /** 详情地址 */
    private String detailUrl;
}
