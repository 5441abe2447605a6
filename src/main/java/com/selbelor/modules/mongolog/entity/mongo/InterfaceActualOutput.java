package com.selbelor.modules.mongolog.entity.mongo;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

/**
 * 接口实际出参：接口日志（interface_log_info）的一段报文，按 logInfoId 关联
 */
@Data
@Accessors(chain = true)
@Document(collection = "interface_actual_output")
public class InterfaceActualOutput implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * If id is null, a generated ObjectId string fills it on save. Link this document to its log
     * only through logInfoId.
     */
    @Id
    private String id;

    /** 接口日志ID */
    private String logInfoId;

    /** 报文内容 */
    private String value;
}
