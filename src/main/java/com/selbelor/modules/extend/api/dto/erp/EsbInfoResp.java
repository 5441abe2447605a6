/*
 * Holds the return status, code, message and request and response times of an EsbInfo reply.
 * Lombok adds chained setters and equality over these fields only.
 */
package com.selbelor.modules.extend.api.dto.erp;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class EsbInfoResp extends EsbInfo {

    private String returnStatus;
    private String returnCode;
    private String returnMsg;
    private String requestTime;
    private String responseTime;


    private static final String SUCCESS_CODE = "A0001";
    public static final String SUCCESS_STATUS_CODE = "S";
    public static final String FAIL_STATUS_CODE = "E";

    /**
     * True only when returnStatus is "S". A null status gives false, and returnCode is not
     * checked.
     */
    public boolean isSuccess(){
        return SUCCESS_STATUS_CODE.equals(returnStatus);
    }

}
