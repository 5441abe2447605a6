/*
 * Lombok data holder for a single sign flow identifier.
 */
package com.selbelor.modules.electronsign.esignv3.dto;

import lombok.Data;

@Data
public class LaunchRp {

    /**
     * 签署流程唯一标识
     */
    private String signFlowId;
}
