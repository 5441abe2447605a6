package com.selbelor.modules.quality.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 采购IQC审批：SAP 检验批（QALS）头，带检验工序（PurchaseIqcOperation）和缺陷（PurchaseIqcDefect）；
 * SAP 字段名与 SAP 接口（SynSapIqcServiceImpl、PushIqcAuditToSapServiceImpl）一致。
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("purchase_iqc_approval")
@ApiModel(value = "purchase_iqc_approval对象", description = "采购IQC审批")
public class PurchaseIqcApproval extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("template_number")
    @ApiModelProperty(value = "模板编号", position = 2)
    private String templateNumber;
    @TableField("template_name")
    @ApiModelProperty(value = "模板名称", position = 3)
    private String templateName;
    @TableField("template_version")
    @ApiModelProperty(value = "模板版本", position = 4)
    private Integer templateVersion;
    @TableField("template_account")
    @ApiModelProperty(value = "模板账号", position = 5)
    private String templateAccount;
    @TableField("audit_status")
    @ApiModelProperty(value = "审批状态", position = 6)
    private String auditStatus;
    @TableField("flow_id")
    @ApiModelProperty(value = "流程id", position = 7)
    private String flowId;
    @TableField("opinion")
    @ApiModelProperty(value = "审批意见", position = 8)
    private String opinion;
    /**
     * Held as a Long, so any leading zeros of the lot number are not kept.
     */
    @TableField("prueflos")
    @ApiModelProperty(value = "检验批", position = 9)
    private Long prueflos;
    @TableField("selmatnr")
    @ApiModelProperty(value = "物料编码", position = 10)
    private String selmatnr;
    @TableField("maktx")
    @ApiModelProperty(value = "物料描述", position = 11)
    private String maktx;
    @TableField("werk")
    @ApiModelProperty(value = "工厂", position = 12)
    private String werk;
    @TableField("charg")
    @ApiModelProperty(value = "批次号", position = 13)
    private String charg;
    /**
     * Date only: JSON shows yyyy-MM-dd in GMT+8 and drops the time; a parsed value is midnight
     * GMT+8.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @TableField("paendterm")
    @ApiModelProperty(value = "检验结束日期", position = 14)
    private Date paendterm;
    @TableField("lifnr")
    @ApiModelProperty(value = "供应商", position = 15)
    private String lifnr;
    @TableField("name1")
    @ApiModelProperty(value = "供应商描述", position = 16)
    private String name1;
    @TableField("ebeln")
    @ApiModelProperty(value = "采购订单", position = 17)
    private String ebeln;
    /**
     * An Integer, so the item number loses any leading zeros, e.g. "00010" becomes 10.
     */
    @TableField("ebelp")
    @ApiModelProperty(value = "采购订单行项目", position = 18)
    private Integer ebelp;
    @TableField("mblnr")
    @ApiModelProperty(value = "物料凭证", position = 19)
    private String mblnr;
    /**
     * Same for the material document item: held as an Integer, without leading zeros.
     */
    @TableField("zeile")
    @ApiModelProperty(value = "物料凭证行项目", position = 20)
    private Integer zeile;
    /**
     * Quantities are BigDecimal so decimal amounts stay exact.
     */
    @TableField("losmenge")
    @ApiModelProperty(value = "检验批数量", position = 21)
    private BigDecimal losmenge;
    @TableField("lmengeist")
    @ApiModelProperty(value = "实际批数量", position = 22)
    private BigDecimal lmengeist;
    @TableField("gesstichpr")
    @ApiModelProperty(value = "采样大小", position = 23)
    private BigDecimal gesstichpr;
    @TableField("lmengesch")
    @ApiModelProperty(value = "缺陷数量", position = 24)
    private BigDecimal lmengesch;
    @TableField("kurztext")
    @ApiModelProperty(value = "使用决策短文本", position = 25)
    private String kurztext;
    @TableField("vname")
    @ApiModelProperty(value = "使用决策人", position = 26)
    private String vname;
    /**
     * Like paendterm, this is date only in JSON; the two time fields below keep hours down to
     * seconds.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @TableField("vdatum")
    @ApiModelProperty(value = "使用决策日期", position = 27)
    private Date vdatum;
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("vezeiterf")
    @ApiModelProperty(value = "检验结束时间", position = 28)
    private Date vezeiterf;
    @TableField("vaename")
    @ApiModelProperty(value = "使用决策修改人", position = 29)
    private String vaename;
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("vezeitaen")
    @ApiModelProperty(value = "检验开始时间", position = 30)
    private Date vezeitaen;
    @TableField("qmnum")
    @ApiModelProperty(value = "通知编码", position = 31)
    private String qmnum;
    /**
     * plnty, plnnr and plnal stay text, so their codes keep leading zeros as sent.
     */
    @TableField("plnty")
    @ApiModelProperty(value = "任务清单类型", position = 32)
    private String plnty;
    @TableField("plnnr")
    @ApiModelProperty(value = "检验计划组", position = 33)
    private String plnnr;
    @TableField("plnal")
    @ApiModelProperty(value = "检验计划组计数器", position = 34)
    private String plnal;
    @TableField("pplverw")
    @ApiModelProperty(value = "检验计划用途", position = 35)
    private String pplverw;
}
