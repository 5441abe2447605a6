package com.selbelor.modules.tender.attachment.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.validator.SrmLength;
import com.selbelor.modules.tender.common.entity.BaseCheckTypeEntity;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 投标函分组信息
 */
@Data
@TableName("purchase_tender_bid_letter")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "purchase_tender_bid_letter对象", description = "招标大厅-招标文件-投标函分组信息")
public class PurchaseTenderBidLetter extends BaseCheckTypeEntity {
    /**
     * Has effect only when instances are serialized through the superclass's Serializable
     * contract. Changing the value makes previously serialized instances of this class fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 分包id
     */
    @Schema(description = "分包Id")
    @TableField(value = "subpackage_id")
    @SrmLength(max = 50)
    private String subpackageId;
    /**
     * 招标项目Id
     */
    @Schema(description = "招标项目Id")
    @TableField(value = "tender_project_id")
    @SrmLength(max = 50)
    private String tenderProjectId;
    /**
     * 招标文件头Id
     */
    @TableField(value = "head_id")
    @Schema(description = "招标文件头Id")
    @SrmLength(max = 50)
    private String headId;
    /**
     * 投标函格式组Id
     */
    @Schema(description = "投标函格式组Id")
    @TableField(value = "group_id")
    @SrmLength(max = 50)
    private String groupId;
    /**
     * 名称
     */
    @Schema(description = "名称")
    @TableField(value = "name")
    @SrmLength(max = 100)
    private String name;
    /**
     * 是否存在投标报价：0-否，1-是
     */
    @Schema(description = "是否存在投标报价：0-否，1-是")
    @TableField(value = "quote_bid_letter")
    @Dict("yn")
    @SrmLength(max = 100)
    private String quoteBidLetter;
    /**
     * 报价列数据来源：0-手工输入，1-含税总价之和，2-含税单价之和，3-含税单价，4-含税总价
     */
    @Schema(description = "报价列数据来源：0-手工输入，1-含税总价之和，2-含税单价之和，3-含税单价，4-含税总价")
    @TableField(value = "quote_column_source")
    @Dict("tenderQuoteColumnSource")
    @SrmLength(max = 100)
    private String quoteColumnSource;
    /**
     * 类型：0-开标一览表，1-第二步开标一览表 9-其他
     */
    @Schema(description = "类型：0-开标一览表，1-第二步开标一览表 9-其他")
    @TableField(value = "format_type")
    @Dict("tenderFormatType")
    @SrmLength(max = 100)
    private String formatType;
    /**
     * 类型：0-新增，1-编辑中，2-生效，3-失效
     */
    @Schema(description = "类型：0-新增，1-编辑中，2-生效，3-失效")
    @TableField(value = "status")
    @SrmLength(max = 100)
    private String status;
    /**
     * 评审阶段：0-一步法，1-二步法
     */
    @Schema(description = "评审阶段：0-一步法，1-二步法")
    @TableField(value = "process_type")
    @Dict("tenderProcessType")
    @SrmLength(max = 100)
    private String processType;
    /**
     * 阶段：0-一步，1-二步
     */
    @Schema(description = "阶段：0-一步，1-二步")
    @TableField(value = "current_step")
    @Dict("resultTenderEvaluationPeriod")
    @SrmLength(max = 100)
    private String currentStep;
    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

}
