/*
 * Holds the data for sending one mail. It combines mailbox server settings (host, credentials,
 * port, protocol, extra properties stored as JSON, weight) with a message's recipients, subject,
 * content and attachments. It also carries send-tracking details such as the log id, trace id,
 * failure message and send status. Lombok generates the accessors, and the class inherits whatever
 * BaseDTO declares.
 */
package com.selbelor.modules.email.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import lombok.Data;

import java.io.File;
import java.util.Map;

/**
 * Lombok's generated equals and hashCode do not call the superclass versions by default, so two
 * instances are compared only on the fields declared in this class and not on any inherited from
 * BaseDTO.
 */
@Data
public class EmailConfigDTO extends BaseDTO {


    /**
     * A fixed UID keeps serialized instances readable across recompiles; changing it makes
     * previously serialized data fail to deserialize.
     */
    private static final long serialVersionUID = 1L;


    /**
     * 邮箱服务器地址
     */
    private String emailHost;

    /**
     * 邮箱用户名
     */
    private String emailUsername;

    /**
     * 邮箱密码
     */
    private String emailPassword;

    /**
     * 邮箱端口号
     */
    private Integer emailPort;

    /**
     * 邮箱抄送人
     */
    private String emailCc;

    /**
     *  邮箱状态
     */
    private String emailStatus;

    /**
     * 是否启用
     */
    private String enabled;


    /**
     *
     * 邮件传输协议
     *
     */
    private String emailProtocol;


    /**
     *
     * 邮件参数配置，保存为json。
     */
    private String emailProps;

    /**
     * 发件权重
     */
    private Integer emailWeight;

    private Integer emailSort;

    /**
     * 收件人
     */
    private String[] emailTo;

    /**
     * 密件收件人
     */
    private String[] emailBcc;

    /**
     * 邮件主题
     */
    private String emailSubject;

    /**
     * 邮件内容
     */
    private String emailContent;


    /**
     *  当前消息中的单据domain
     */
    private String emailDomain;

    /**
     * 测试用户名
     */
    private String emailTestUsername;
    /**
     * 当前ELS账号
     */
    private String currentElsAccount;

    /**
     * 发送日志的唯一id
     */
    private String sendLogId;

    /**
     * 附件FileId列表
     */
    private Map<String, String> attachmentPathList;

    /**
     * 附件集合
     */
    private File[] attachmentFiles;

    /**
     * 登录用户DTO
     */
    private LoginUserDTO loginUserDTO;

    /**
     * 链路id
     */
    private String traceId;

    /**
     * 发送失败消息
     */
    private String errorMsg;


    /**
     * 邮件发送状态
     */
    private String emailSendStatus;


    /**
     * 存储检查用数据到日志表
     * 默认：false
     */
    private  boolean saveCheckDataToLog;

    /**
     * 回复入邮箱次数
     */
    private Integer replyPutTimes = 0;

    /**
     *  Exchange版本
     */
    private String exchangeVersion;

    /**
     * 邮箱配置id
     */
    private String emailConfigId;


    /**
     * 消息发送失败后是否持久化
     */
    private boolean persistenceWhileFailed = false;


}
