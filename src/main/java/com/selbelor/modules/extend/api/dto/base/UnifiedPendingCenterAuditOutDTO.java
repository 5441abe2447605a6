/*
 * Holds an audit outcome as five plain strings, with fastjson mapping each field to a named JSON
 * key; Lombok supplies accessors, constructors and a builder.
 */
package com.selbelor.modules.extend.api.dto.base;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class UnifiedPendingCenterAuditOutDTO {
    /**
     * The JSON key is the all-lowercase "syscode", unlike the Java field name sysCode.
     */
    @JSONField(name = "syscode")
    private String sysCode;
    @JSONField(name = "dateType")
    private String dateType;
    @JSONField(name = "operType")
    private String operType;
    @JSONField(name = "operResult")
    private String operResult;
    @JSONField(name = "message")
    private String message;
}
