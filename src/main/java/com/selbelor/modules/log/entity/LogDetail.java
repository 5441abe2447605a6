/*
 * Maps one row of els_log_detail, holding a tenant account, a head id and the request and response
 * parameters as strings. MyBatis-Plus fills id under ASSIGN_ID on insert when it is left empty.
 */
package com.selbelor.modules.log.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.validator.SrmLength;

import java.io.Serializable;

import lombok.Data;

/**
 * 日志
 *
 */
@TableName("els_log_detail")
@Data
public class LogDetail implements Serializable {

    private static final long serialVersionUID = 1L;

    /**主键*/
    @TableId(type = IdType.ASSIGN_ID)
    @SrmLength(max = 50)
    private String id;

    @TableField("els_account")
    private String elsAccount;

    @TableField("head_id")
    private String headId;

    /**
     * Unlike id, the parameter fields carry no SrmLength limit.
     */
    @TableField("request_param")
    private String requestParam;

    @TableField("response_param")
    private String responseParam;

}
