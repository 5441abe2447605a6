/*
 * Holds a list of ids with one contact and contactCategory; Lombok @Data generates accessors,
 * equals and toString.
 */
package com.selbelor.modules.alliance.vo;

import java.util.List;

import lombok.Data;

@Data
public class ContactsVo {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    private List<String> ids;
    private String contact;
    private String contactCategory;


}
