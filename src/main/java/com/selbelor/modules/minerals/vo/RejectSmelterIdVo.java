/*
 * Holds one batch-rejection request: the collection item ids to reject, a smelter identification
 * code and the rejection description. Lombok generates accessors, equals, hashCode and toString.
 */
package com.selbelor.modules.minerals.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * @Description: 驳回信息收集-批量驳回
 */
@Data
public class RejectSmelterIdVo implements Serializable {

    private static final long serialVersionUID = -9123933837833249141L;
    /**采购商/供应商信息收集单ids*/
    private List<String> collectItemIds;
    /**冶炼厂识别号*/
    private String smelterIdentificationCo;
    /**驳回描述*/
    private String rejectDesc;

}
