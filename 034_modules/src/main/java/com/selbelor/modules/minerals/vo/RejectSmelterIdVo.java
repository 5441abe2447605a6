/*
 * Request data for rejecting a smelter identification code: the collect line ids it applies to,
 * the code itself and the reason.
 */
package com.selbelor.modules.minerals.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 驳回冶炼厂识别码参数
 */
@Data
public class RejectSmelterIdVo implements Serializable {

    private static final long serialVersionUID = -9123933837833249141L;

    /**采集行id集合*/
    private List<String> collectItemIds;

    /**冶炼厂识别码*/
    private String smelterIdentificationCo;

    /**驳回原因*/
    private String rejectDesc;


}
