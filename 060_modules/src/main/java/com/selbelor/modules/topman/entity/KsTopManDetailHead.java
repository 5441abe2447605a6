/*
 * Serializable holder for one KsTopManDetailHeadVO; Lombok @Data generates its accessors, equals,
 * hashCode and toString.
 */
package com.selbelor.modules.topman.entity;

import com.selbelor.modules.topman.utils.spider.vo.KsTopManDetailHeadVO;

import lombok.Data;

import java.io.Serializable;

@Data
public class KsTopManDetailHead implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 详情头部信息 */
    private KsTopManDetailHeadVO ksTopManDetailHeadVO;

}
