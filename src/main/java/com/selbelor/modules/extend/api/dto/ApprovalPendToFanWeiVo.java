/*
 * Plain data holder for a pending-approval entry, with every field, timestamps included, carried
 * as a string.
 */
package com.selbelor.modules.extend.api.dto;

import lombok.Data;

@Data
public class ApprovalPendToFanWeiVo {

    private String syscode;
    private String flowid;
    private String requestname;
    private String workflowname;
    private String nodename;
    private String pcurl;
    private String appurl;

    private String creator;
    private String createdatetime;
    private String receiver;
    private String isremark;
    private String receivedatetime;
    private String viewtype;
    private String receivets;
}
