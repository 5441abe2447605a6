/*
 * Serializable data holder for one notice, with Lombok @Data generating getters, setters, equals,
 * hashCode and toString. The businessType field carries the Dict annotation with the dictionary
 * code srmNoticeSourceType. The flags top, apply and finalView are stored as strings rather than
 * booleans.
 */
package com.selbelor.modules.newbidding.dto;

import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 招标公告表
 */
@Data
public class BiddingNoticeDTO implements Serializable {

    /**
     * 主键ID
     */
    private String id;
    /**
     * 招标ID
     */
    private String businessId;
    /**
     * 公告来源
     */
    @Dict(dicCode = "srmNoticeSourceType")
    private String businessType;
    /**
     * 公告标题
     */
    private String noticeTitle;
    /**
     * 公告内容
     */
    private String noticeContent;
    /**
     * 公告状态
     */
    private String noticeStatus;
    /**
     * 公告范围
     */
    private String noticeScope;
    /**
     * 是否置顶
     */
    private String top;
    /**
     * 发布时间
     */
    private Date publishTime;
    /**
     * 发布人
     */
    private String publishUser;
    private Date applyEndTime; //报名结束时间
    private String apply; //报名时是否需要应邀函
    private String finalView; //定价时是否需要上传最终文件
}
