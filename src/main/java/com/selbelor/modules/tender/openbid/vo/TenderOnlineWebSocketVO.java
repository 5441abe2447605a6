/*
 * Holds the fields of one JSON message that a client sends over the online tender websocket.
 */
package com.selbelor.modules.tender.openbid.vo;

import java.io.Serializable;

import lombok.Data;

@Data
public class TenderOnlineWebSocketVO implements Serializable {

    private String checkType;

    private String processType;

    private String currentStep;

    private String subpackageId;

    private String messageContent;
}
