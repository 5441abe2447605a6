package com.selbelor.modules.third.zyoa.api.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 推送到协同办公（OA）的待办：待办本身、其状态与待办人
 */
@Data
public class TaskDto implements Serializable {
    /**
     * The receiver appears both as thirdReceiverId and as the thirdUserId group; nothing here
     * keeps the two in step.
     */
    private static final long serialVersionUID = 1L;

    /** 待办ID */
    private String taskId;
    /** 标题 */
    private String title;
    /** 发起人名称 */
    private String senderName;
    /** 分类 */
    private String classify;
    /** 内容类型 */
    private String contentType;
    /** 状态 */
    private String state;
    /** 子状态 */
    private String subState;
    /** 发起人（第三方系统用户ID） */
    private String thirdSenderId;
    /** 待办人（第三方系统用户ID） */
    private String thirdReceiverId;
    /** 内容 */
    private String content;
    /** 移动端链接 */
    private String h5url;
    /** PC端链接 */
    private String url;
    /** 发起人未绑定时的处理 */
    private String noneBindingSender;
    /** 待办人未绑定时的处理 */
    private String noneBindingReceiver;
    /** 待办人：第三方系统用户ID */
    private String thirdUserId;
    /** 待办人：登录名 */
    private String thirdLoginName;
    /** 待办人：姓名 */
    private String thirdName;
    /** 待办人：编码 */
    private String thirdCode;
    /** 待办人：手机 */
    private String thirdMobile;
    /** 待办人：邮箱 */
    private String thirdEmail;
    /** 扩展参数 */
    private String param0;
    /** 扩展参数 */
    private String param1;
}
