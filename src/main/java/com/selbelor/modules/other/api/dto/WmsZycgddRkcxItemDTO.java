package com.selbelor.modules.other.api.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class WmsZycgddRkcxItemDTO implements Serializable {
    private static final long serialVersionUID = 1L;
    private String WHSEID;//仓库
    private String STORERKEY;//货主
    private String EXTERNORDERKEY;//外部订单	入库单号
    private String EXTERNLINENO;//入库行号
    private String SKU;//料号
    private String DESCR;//物料描述
    /**
     * Quantities are kept as strings, so callers must parse them before doing arithmetic.
     */
    private String ORIGINALQTY;//订单数量
    private String OPENQTY;//未完成数量
    private String UOM;//单位
    private String PACKKEY;
    private String STATUS;//状态
    private String ALLOCATESTRATEGYKEY;//策略
    private String ROTATION;//STK或FIFO
    private String SKUROTATION;//SKU存储方式
    private String DAPICKSORT;//排序

}
