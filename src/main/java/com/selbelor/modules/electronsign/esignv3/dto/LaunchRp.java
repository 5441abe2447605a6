/*
 * Response holding only the signing flow identifier, with Lombok-generated accessors.
 */
package com.selbelor.modules.electronsign.esignv3.dto;

import lombok.Data;

@Data
public class LaunchRp {

    /** 签署流程标识 */
    private String signFlowId;
}
