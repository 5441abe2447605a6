package com.selbelor.modules.vmi.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @description VMI看板
 */
@TableName("vmi_board")
@ApiModel(value="vmi_board对象", description="VMI看板")
@Data
@Accessors(chain = true)
public class VmiBoardSap {

    /** 供应商代码 */
    private String supplierCode;
    /** 物料编号 */
    private String materialNumber;
    /** 工厂 */
    private String factory;
    /** 仓库 */
    private String storageLocation;
    /** 批次 */
    private String charg;
    /** 特殊库存标识 */
    private String sobkz;
    /** 客户编号 */
    private String kunnr;
    /** 销售订单 */
    private String vbeln;
    /** 销售订单项目 */
    private String posnr;
    /** 当前期间会计年度 */
    private String lfgja;
    /** 当前期间 */
    private String lfmon;
    /** 非限制库存 */
    private String labst;
    /** 在途库存 */
    private String umlme;
    /** 检验库存 */
    private String insme;
    /** 限制使用库存 */
    private String einme;
    /** 冻结库存 */
    private String speme;
    /** 冻结退货库存 */
    private String retme;

}
