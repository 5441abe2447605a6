/*
 * Groups the control, data and fault result blocks with a sapResul string.
 */
package com.selbelor.modules.extend.api.sap.dto;

import lombok.Data;

@Data
public class SapInterfaceResultDTO {
    /**
     * Holds an ExCtrlReusultDTO, not an ExCtrlDTO, despite the field name.
     */
    private ExCtrlReusultDTO exCtrlDTO;
    private ExDataResultDTO exDataDTO;
    private FaultResultDTO faultDTO;
    private String sapResul;
}
