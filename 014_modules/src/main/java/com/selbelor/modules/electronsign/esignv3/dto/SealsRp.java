/*
 * Lombok-generated accessors hold a single seal id value.
 */
package com.selbelor.modules.electronsign.esignv3.dto;

import lombok.Data;

@Data
public class SealsRp {
    private String sealId;
}
