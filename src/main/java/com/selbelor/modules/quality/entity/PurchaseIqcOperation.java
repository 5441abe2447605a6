/*
 * Maps one row of table purchase_iqc_operation, the operation (step) data of an IQC inspection
 * lot, to a Java object through MyBatis-Plus, with each column named in its @TableField. Lombok
 * @Data generates the accessors, and @Accessors(chain = true) makes each setter return this so
 * calls can be chained. headId links the row to a header record, and sourceType marks whether the
 * row came from ERP ("1") or was created by an SRM user ("2"). The nested result-sum list is not a
 * column and is carried only in JSON.
 */
package com.selbelor.modules.quality.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.List;

/**
 * @Description: IQC检验批检验-工序数据
 */
@Data
@TableName("purchase_iqc_operation")
@ApiModel(value = "purchase_iqc_operation对象", description = "IQC检验批检验-工序数据")
@Accessors(chain = true)
public class PurchaseIqcOperation extends BaseEntity {
    /**
     * Fixed serialization version, so serialized instances stay readable as long as this value is
     * unchanged; Java uses it only when the class is Serializable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 头id
     */
    @TableField("head_id")
    @ApiModelProperty(value = "头id", position = 2)
    private String headId;
    /**
     * 任务清单类型
     */
    @TableField("plnty")
    @ApiModelProperty(value = "任务清单类型", position = 3)
    private String plnty;
    /**
     * 检验计划组
     */
    @TableField("plnnr")
    @ApiModelProperty(value = "检验计划组", position = 4)
    private String plnnr;
    /**
     * 检验计划组计数器
     */
    @TableField("plnal")
    @ApiModelProperty(value = "检验计划组计数器", position = 5)
    private String plnal;
    /**
     * 检验计划用途
     */
    @TableField("pplverw")
    @ApiModelProperty(value = "检验计划用途", position = 6)
    private String pplverw;
    /**
     * 节点
     */
    @TableField("plnkn")
    @ApiModelProperty(value = "节点", position = 7)
    private Integer plnkn;
    /**
     * 检验步骤
     */
    @TableField("vornr")
    @ApiModelProperty(value = "检验步骤", position = 8)
    private String vornr;
    /**
     * 工作中心
     */
    @TableField("arbpl")
    @ApiModelProperty(value = "工作中心", position = 9)
    private String arbpl;
    /**
     * 工厂
     */
    @TableField("werks")
    @ApiModelProperty(value = "工厂", position = 10)
    private String werks;
    /**
     * 控制码
     */
    @TableField("steus")
    @ApiModelProperty(value = "控制码", position = 11)
    private String steus;
    /**
     * 工序短文本
     */
    @TableField("ltxa1")
    @ApiModelProperty(value = "工序短文本", position = 12)
    private String ltxa1;
    /**
     * 对象标识
     */
    @TableField("arbid")
    @ApiModelProperty(value = "对象标识", position = 13)
    private Integer arbid;

    /**
     * 来源标识:1-ERP；2-SRM用户创建
     */
    @TableField("source_type")
    @ApiModelProperty(value = "来源标识:1-ERP；2-SRM用户创建", position = 14)
    private String sourceType;
    /**
     * 来源id
     */
    @TableField("source_id")
    @ApiModelProperty(value = "来源id", position = 15)
    private String sourceId;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", position = 16)
    @TableField("remark")
    private String remark;

    /**
     * exist = false means MyBatis-Plus never selects or writes this field, so database queries do
     * not fill it. Jackson reads and writes it under the key IT_IQCRESULTSUM_LIST instead of the
     * field name, which lets a payload carry this operation's result sums nested inside it.
     */
    @TableField(exist = false)
    @JsonProperty("IT_IQCRESULTSUM_LIST")
    private List<PurchaseIqcResultSum> itIqcresultsumList;

}
