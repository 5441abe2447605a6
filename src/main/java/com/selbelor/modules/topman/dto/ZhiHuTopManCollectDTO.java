package com.selbelor.modules.topman.dto;

import com.selbelor.modules.topman.entity.ZhiHuTopManEntity;

import java.io.Serializable;

import lombok.Data;

/**
 * A Zhihu talent to collect ("1") or uncollect ("0"), or to add to the talent library.
 */
@Data
public class ZhiHuTopManCollectDTO implements Serializable {
    /**
     * Fixed version ID keeps serialized requests compatible while the fields stay the same.
     */
    private static final long serialVersionUID = 1L;

    /** "1" collects the talent, "0" removes the collection */
    private String collect;

    /** the talent as the list shows it */
    private ZhiHuTopManEntity entity;
}
