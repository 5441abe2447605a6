/*
 * Carries three string values; Lombok's @Data generates their accessors and equality.
 */
package com.selbelor.modules.extend.api.dto;

import lombok.Data;

@Data
public class FlowRevocationParam {
    private String linenum;
    private String num;
    private String requestid;
}
