/*
 * Holds the header fields common to IFS responses. Lombok's @Data generates the accessors, equals,
 * hashCode and toString, and subclasses add fields for particular calls.
 */
package com.selbelor.modules.extend.api.dto.ifs.result;

import lombok.Data;

import java.io.Serializable;

@Data
public class IFSResultBaseHeadDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String apiVersion;

    private String reqAppId;

    private String reqName;

    private String reqTime;

    /**
     * This is kept as a String, so a count arrives unparsed.
     */
    private String rowCount;

    private String authCode;

    private String transID;

    private String rspCode;

    private String rspMsg;

    private String rspTime;


}
