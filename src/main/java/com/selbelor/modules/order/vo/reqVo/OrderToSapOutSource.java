/*
 * Holds one purchase-requisition line as a flat set of String fields, for conversion to and from
 * JSON with fastjson. Each field's @JSONField name fixes its JSON key, so the key stays as written
 * even if the Java field is renamed. Quantities, the conversion numerator, the requirement date
 * and the coefficient are all kept as text, so no number or date parsing happens here. Any
 * formatting or validation is left to the code that builds or reads this object.
 */
package com.selbelor.modules.order.vo.reqVo;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString from all twenty fields.
 * There are no defaults, so every field starts as null until it is set.
 */
@Data
public class OrderToSapOutSource implements Serializable {

    /**
     * 创建PR编号
     */
    @JSONField(name="BANFN")
    private String BANFN;

    /**
     * 行项目
     */
    @JSONField(name="BNFPO")
    private String BNFPO;

    /**
     * 物料保留的项目编号
     */
    @JSONField(name="RSPOS")
    private String RSPOS;

    /**
     * 物料编号
     */
    @JSONField(name="MATNR")
    private String MATNR;

    /**
     * 采购订单数量
     */
    @JSONField(name="ERFMG")
    private String ERFMG;

    /**
     * 采购订单单位
     */
    @JSONField(name="ERFME")
    private String ERFME;

    /**
     * 工厂
     */
    @JSONField(name="WERKS")
    private String WERKS;

    /**
     * 转换分子
     */
    @JSONField(name="FMENG")
    private String FMENG;

    /**
     * 存储地点
     */
    @JSONField(name="LGORT")
    private String LGORT;

    /**
     * 需求跟踪号
     */
    @JSONField(name="PRVBE")
    private String PRVBE;

    /**
     * 需求日期
     */
    @JSONField(name="BDTER")
    private String BDTER;

    /**
     * 计量单位
     */
    @JSONField(name="MEINS")
    private String MEINS;

    /**
     * 批次号码
     */
    @JSONField(name="CHARG")
    private String CHARG;

    /**
     * 修订级别
     */
    @JSONField(name="REVLV")
    private String REVLV;

    /**
     * 删除标识
     */
    @JSONField(name="XLOEK")
    private String XLOEK;

    /**
     * pr代码
     */
    @JSONField(name="materialName")
    private String materialName;

    /**
     * pr描述
     */
    @JSONField(name="materialDesc")
    private String materialDesc;

    /**
     * pr型号
     */
    @JSONField(name="materialModel")
    private String materialModel;

    /**
     * pr规格
     */
    @JSONField(name="materialSpec")
    private String materialSpec;

    /**
     * 系数
     */
    @JSONField(name="coefficient")
    private String coefficient;
}
