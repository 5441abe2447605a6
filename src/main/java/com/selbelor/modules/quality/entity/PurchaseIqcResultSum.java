/*
 * Maps one row of table purchase_iqc_result_sum, the result summary of a single inspection
 * characteristic within an IQC inspection lot, tied to its lot header through headId. Its columns
 * carry the plan and characteristic keys, the method and sampling settings, the target value and
 * tolerance limits, the inspected, nonconforming, above-limit and below-limit counts, and a mean
 * and standard deviation that are stored as text rather than numbers. sourceType records whether
 * the row came from ERP (1) or was created by an SRM user (2), and sourceId holds the matching
 * source id. Lombok generates the accessors, and its setters return this so calls can be chained.
 * equals and hashCode compare only the fields declared here, including the detail list, and leave
 * out anything inherited from BaseEntity. The detail rows travel with the summary in JSON but are
 * never written to or read from this table.
 */
package com.selbelor.modules.quality.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.List;

/**
 * @Description: IQC检验批-结果汇总
 */
@TableName("purchase_iqc_result_sum")
@ApiModel(value = "purchase_iqc_result_sum对象", description = "IQC检验批-结果汇总")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class PurchaseIqcResultSum extends BaseEntity {

    /**
     * Fixed at 1 so the serialized form does not change when fields are added or removed. Changing
     * this value makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**头id*/
    @TableField("head_id")
    @ApiModelProperty(value = "头id", position = 2)
    private String headId;
    /**任务清单类型*/
    @TableField("plnty")
    @ApiModelProperty(value = "任务清单类型", position = 3)
    private String plnty;
    /**检验计划组*/
    @TableField("plnnr")
    @ApiModelProperty(value = "检验计划组", position = 4)
    private String plnnr;
    /**节点*/
    @TableField("plnkn")
    @ApiModelProperty(value = "节点", position = 5)
    private Integer plnkn;
    /**检验特性编号*/
    @TableField("merknr")
    @ApiModelProperty(value = "检验特性编号", position = 6)
    private Integer merknr;
    /**检验特性计数器*/
    @TableField("zaehl")
    @ApiModelProperty(value = "检验特性计数器", position = 7)
    private Integer zaehl;
    /**定量特性*/
    @TableField("quantitat")
    @ApiModelProperty(value = "定量特性", position = 8)
    private String quantitat;
    /**定性特性*/
    @TableField("qualitat")
    @ApiModelProperty(value = "定性特性", position = 9)
    private String qualitat;
    /**检验特性*/
    @TableField("verwmerkm")
    @ApiModelProperty(value = "检验特性", position = 10)
    private String verwmerkm;
    /**工厂*/
    @TableField("werks")
    @ApiModelProperty(value = "工厂", position = 11)
    private String werks;
    /**检验特性版本*/
    @TableField("mkversion")
    @ApiModelProperty(value = "检验特性版本", position = 12)
    private String mkversion;
    /**检验特性短文本*/
    @TableField("kurztext")
    @ApiModelProperty(value = "检验特性短文本", position = 13)
    private String kurztext;
    /**检验方法*/
    @TableField("pmethode")
    @ApiModelProperty(value = "检验方法", position = 14)
    private String pmethode;
    /**检验方法的工厂*/
    @TableField("werks1")
    @ApiModelProperty(value = "检验方法的工厂", position = 15)
    private String werks1;
    /**检验方法版本*/
    @TableField("pmtversion")
    @ApiModelProperty(value = "检验方法版本", position = 16)
    private String pmtversion;
    /**采样过程*/
    @TableField("stichprver")
    @ApiModelProperty(value = "采样过程", position = 17)
    private String stichprver;
    /**采样计量单位*/
    @TableField("probemgeh")
    @ApiModelProperty(value = "采样计量单位", position = 18)
    private String probemgeh;
    /**采样的采样数量因子*/
    @TableField("pruefeinh")
    @ApiModelProperty(value = "采样的采样数量因子", position = 19)
    private BigDecimal pruefeinh;
    /**小数位*/
    @TableField("stellen")
    @ApiModelProperty(value = "小数位", position = 20)
    private Integer stellen;
    /**目标值*/
    @TableField("sollwert")
    @ApiModelProperty(value = "目标值", position = 21)
    private BigDecimal sollwert;
    /**规范上限*/
    @TableField("toleranzob")
    @ApiModelProperty(value = "规范上限", position = 22)
    private BigDecimal toleranzob;
    /**规范下限*/
    @TableField("toleranzun")
    @ApiModelProperty(value = "规范下限", position = 23)
    private BigDecimal toleranzun;
    /**结果记录状态*/
    @TableField("statusr")
    @ApiModelProperty(value = "结果记录状态", position = 24)
    private String statusr;
    /**结果记录状态文本*/
    @TableField("kurztext1")
    @ApiModelProperty(value = "结果记录状态文本", position = 25)
    private String kurztext1;
    /**检验结果评估*/
    @TableField("mbewertg")
    @ApiModelProperty(value = "检验结果评估", position = 26)
    private String mbewertg;
    /**检验特性采样大小*/
    @TableField("sollstpumf")
    @ApiModelProperty(value = "检验特性采样大小", position = 27)
    private Integer sollstpumf;
    /**已检验数*/
    @TableField("anzwertg")
    @ApiModelProperty(value = "已检验数", position = 28)
    private Integer anzwertg;
    /**不合格数*/
    @TableField("anzfehleh")
    @ApiModelProperty(value = "不合格数", position = 29)
    private Integer anzfehleh;
    /**数量超过*/
    @TableField("anzwerto")
    @ApiModelProperty(value = "数量超过", position = 30)
    private Integer anzwerto;
    /**平均值*/
    @TableField("mittelwert")
    @ApiModelProperty(value = "平均值", position = 31)
    private String mittelwert;
    /**标准偏差*/
    @TableField("stdabw")
    @ApiModelProperty(value = "标准偏差", position = 32)
    private String stdabw;
    /**数量低于*/
    @TableField("anzwertu")
    @ApiModelProperty(value = "数量低于", position = 33)
    private Integer anzwertu;
    /**来源标识:1-ERP；2-SRM用户创建*/
    @TableField("source_type")
    @ApiModelProperty(value = "来源标识:1-ERP；2-SRM用户创建", position = 34)
    private String sourceType;
    /**来源id*/
    @TableField("source_id")
    @ApiModelProperty(value = "来源id", position = 35)
    private String sourceId;
    /**备注*/
    @TableField("remark")
    @ApiModelProperty(value = "备注", position = 36)
    private String remark;

    /**
     * Because exist = false, MyBatis-Plus leaves this field out of the SQL it generates. Saving a
     * summary therefore never stores its details, and loading one leaves the list null until it is
     * filled some other way. Jackson reads and writes the list under the upper-case key
     * IT_IQCRESULTDETAIL_LIST rather than the field name, so incoming payloads must use that key
     * for the details to bind, and outgoing JSON will carry that key too.
     */
    @TableField(exist = false)
    @JsonProperty("IT_IQCRESULTDETAIL_LIST")
    private List<PurchaseIqcResultDetail> itIqcresultdetailList;
}
