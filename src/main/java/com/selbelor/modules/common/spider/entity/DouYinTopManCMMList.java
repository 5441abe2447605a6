package com.selbelor.modules.common.spider.entity;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * Answer of the MCN search call (DOU_YIN_GET_CMM_SEARCH). The class is its own answer type; no
 * caller reads a field of it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DouYinTopManCMMList extends SpiderResponse<DouYinTopManCMMList> implements Serializable {

    /**
     * The class declares no field of its own, so only the inherited answer parts carry anything.
     */
    private static final long serialVersionUID = 1L;
}
