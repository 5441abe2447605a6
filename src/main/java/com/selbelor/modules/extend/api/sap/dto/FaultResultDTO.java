/*
 * Holds a fault's code, string and detail as plain strings, with Lombok-generated accessors.
 */
package com.selbelor.modules.extend.api.sap.dto;

import lombok.Data;

@Data
public class FaultResultDTO {

    private String faultcode;
    private String faultstring;
    private String detail;

}
