package com.selbelor.modules.common.spider.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * A part of a talent's detail page (base, sale goods, live, video, fans, contact); the parts
 * extend it and are cached in Redis.
 */
@Data
public class TopManResultDetailBody implements Serializable {

    /**
     * A fixed id keeps serialized copies readable after compatible changes to this class.
     */
    private static final long serialVersionUID = 1L;
}
