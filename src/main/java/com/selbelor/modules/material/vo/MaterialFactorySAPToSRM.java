package com.selbelor.modules.material.vo;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

/**
 * A material factory row (ET_MARC) pulled from SAP.
 */
@Data
public class MaterialFactorySAPToSRM implements java.io.Serializable {

    /**
     * The JSON names are the SAP column names. id, elsAccount and createBy carry no SAP name.
     */
    private static final long serialVersionUID = 1L;

    private String id;

    private String elsAccount;

    /** 物料号 */
    @JSONField(name = "MATNR")
    private String materialNumber;

    /** 工厂 */
    @JSONField(name = "WERKS")
    private String factory;

    /** 工厂层删除标记 (sent on as "1"/"0") */
    @JSONField(name = "LVORM")
    private String fbk1;

    private String createBy;
}
