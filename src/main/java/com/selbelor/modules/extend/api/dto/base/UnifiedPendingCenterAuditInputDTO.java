/*
 * Holds one item for a unified pending center as a plain data object with getters, setters, a
 * builder and both constructors. Fastjson reads and writes each field under the lowercase key in
 * its JSONField annotation, so flowId appears in JSON as flowid.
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
public class UnifiedPendingCenterAuditInputDTO {

    @JSONField(name = "syscode")
    private String sysCode;

    @JSONField(name = "flowid")
    private String flowId;

    @JSONField(name = "requestname")
    private String requestName;

    @JSONField(name = "workflowname")
    private String workFlowName;

    @JSONField(name = "nodename")
    private String nodeName;

    @JSONField(name = "pcurl")
    private String pcUrl;

    @JSONField(name = "appurl")
    private String appUrl;

    @JSONField(name = "isremark")
    private String isRemark;

    @JSONField(name = "viewtype")
    private String viewType;

    @JSONField(name = "creator")
    private String creator;

    @JSONField(name = "createdatetime")
    private String createDatetime;

    @JSONField(name = "receiver")
    private String receiver;

    @JSONField(name = "receivedatetime")
    private String receiveDatetime;

    /**
     * Every field, including the times and receivets, is a String, so formatting is up to whoever
     * fills the object.
     */
    @JSONField(name = "receivets")
    private String receiveTS;

    @JSONField(name = "userid")
    private String userId;

}
