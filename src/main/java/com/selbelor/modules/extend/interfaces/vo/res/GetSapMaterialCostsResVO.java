package com.selbelor.modules.extend.interfaces.vo.res;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * @desc 获取SAP工厂物料成本
 */
@Data
public class GetSapMaterialCostsResVO implements Serializable {

    /**
     * 工厂
     */
    @JSONField(name = "WERKS")
    private String factory;

    /**
     * 物料号
     */
    @JSONField(name = "MATNR")
    private String materialNumber;

    /**
     * 系统ID
     */
    @JSONField(name = "SYSTEM_ID")
    private String systemId;

    /**
     * 成本
     */
    @JSONField(name = "COSTS")
    private BigDecimal costs;
}
