package com.selbelor.modules.topman.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * The Zhihu talent whose detail is asked for.
 */
@Data
public class ZhiHuTopManDetailDTO implements Serializable {
    /**
     * Fixed version ID keeps serialized requests compatible while the fields stay the same.
     */
    private static final long serialVersionUID = 1L;

    /** platform of the talent ("6") */
    private String platform;

    /** the talent's id at the spider (pu_id), the uid of the list */
    private String puId;

    /** "1" asks the spider again instead of the cached detail */
    private String clearCache;
}
