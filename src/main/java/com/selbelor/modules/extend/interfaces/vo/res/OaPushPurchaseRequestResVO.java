/*
 * Carries the reply data for a purchase request pushed from OA, written to JSON by fastjson under
 * the annotated names; businessType and actionRoutePath keep their fixed defaults unless a setter
 * changes them.
 */
package com.selbelor.modules.extend.interfaces.vo.res;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;

/**
 * @desc OA推送PR返回的数据结构
 */
@Data
public class OaPushPurchaseRequestResVO implements Serializable {

    /**
     * 业务类型
     */
    @JSONField(name = "businessType", label = "业务类型")
    private String businessType = "purchaseRequest";


    @JSONField(name = "headId")
    private String headId;

    /**
     * 单号
     */
    @JSONField(name = "sourceNumber")
    private String sourceNumber;

    @JSONField(name = "oaNumber")
    private String oaNumber;


    /**
     * 动作路由
     */
    @JSONField(name = "actionRoutePath")
    private String actionRoutePath = "/srm/demand/PurchaseRequestHeadList";


    /**
     * Sets only the three identifiers; the two defaulted fields keep their initial values.
     */
    public OaPushPurchaseRequestResVO(String headId, String sourceNumber, String oaNumber) {
        this.headId = headId;
        this.sourceNumber = sourceNumber;
        this.oaNumber = oaNumber;
    }
}
