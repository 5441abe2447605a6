package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 操作日志记录
 */
@Data
@TableName("log_record")
public class LogRecord implements Serializable {

    /**
     * Fixed serial version for serialized records.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Same layout as ExceptionLogRecord but mapped to log_record. MyBatis-Plus fills the id on
     * insert when it is left null.
     */
    @TableId(type = IdType.ASSIGN_ID)
    private String id;

    /** 租户账号 */
    @TableField("els_account")
    private String elsAccount;

    /** 日志内容 */
    @TableField("log_content")
    private String logContent;

    /** 记录时间 */
    @TableField("create_time")
    private Date createTime;
}
