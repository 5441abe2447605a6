/*
 * Carries three string control fields, with accessors and equals generated by Lombok @Data.
 */
package com.selbelor.modules.extend.api.sap.dto;

import lombok.Data;

@Data
public class ExCtrlDTO {
    private String zintr_oo;
    private String zsyst_logi;
    private String zextr_seq;
}
