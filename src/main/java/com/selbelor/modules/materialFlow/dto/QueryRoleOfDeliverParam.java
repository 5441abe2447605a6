/*
 * Carries query filters: an account, start and end bounds, code lists and a single supplier code,
 * with Lombok accessors.
 */
package com.selbelor.modules.materialFlow.dto;

import java.util.List;
import lombok.Data;

@Data
public class QueryRoleOfDeliverParam {
    private String elsAccount;
    private String sptagStart;
    private String sptagEnd;
    private List<String> matnrList;
    private List<String> vkorgList;
    private String lifnr;
    private List<String> bukrs;
}
