/*
 * Carries one SAP push result record, and fastjson maps the SAP-style JSON keys onto these
 * readable fields, with Lombok generating the accessors.
 */
package com.selbelor.modules.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;

@Data
public class SapPushSystemInfoDTO implements Serializable {

    @JSONField(name = "ZZPYNO")
    private String sapNumber;
   
    @JSONField(name = "ZZZHNO_SRM")
    private String srmNumber;

    @JSONField(name = "ZZZHNO_SAP")
    private String systemInfoNumber;
    
    @JSONField(name = "ZZZHNO_SRM_ITEM")
    private String itemNumber;
    
    /**
     * MSGTY and MSGTX travel as a pair: a status code and its message text.
     */
    @JSONField(name = "MSGTY")
    private String status;

    @JSONField(name = "MSGTX")
    private String msg;
}
