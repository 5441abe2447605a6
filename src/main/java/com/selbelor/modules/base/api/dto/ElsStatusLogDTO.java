package com.selbelor.modules.base.api.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * @Description: 单据状态记录
 *
 * The transfer form of ElsStatusLog, with the translated status text.
 */
@Data
public class ElsStatusLogDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String elsAccount;

    private String businessType;

    private String businessId;

    private String businessOperation;

    private String businessStatus;

    private String businessStatus_dictText;

    /**
     * Jackson always renders this in GMT+8 whatever the server zone. The fastjson annotation sets
     * only the pattern.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date statusDate;

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date operationDate;

    private Integer deleted;
}
