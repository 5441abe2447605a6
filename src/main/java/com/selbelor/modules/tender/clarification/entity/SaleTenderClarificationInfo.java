/*
 * A MyBatis-Plus entity for one row of table sale_tender_clarification_info: the supplier-side
 * record of a tender clarification, tied to its subpackage, its tender project and, through
 * relationId, the purchaser's clarification. Lombok generates getters, setters that return this
 * for chaining, and toString; equals and hashCode ignore fields inherited from
 * BaseCheckTypeEntity. All Date fields use the pattern yyyy-MM-dd HH:mm:ss, and JSON output
 * renders them in GMT+8. Only busAccount is excluded from the table (exist = false), so it must be
 * filled per request and is never read back from a query. status, biddingDocuments and
 * supplierHadResponseHandlerType are codes named by their @Dict dictionaries.
 */
package com.selbelor.modules.tender.clarification.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.validator.SrmLength;
import com.selbelor.modules.tender.common.entity.BaseCheckTypeEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 供应商招标澄清
 */
@Data
@TableName("sale_tender_clarification_info")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ApiModel(value = "sale_tender_clarification_info对象", description = "供应商招标澄清")
@ToString
public class SaleTenderClarificationInfo extends BaseCheckTypeEntity {

    /**
     * Fixed version id for Java serialization; changing it makes previously serialized instances
     * of this class fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 业务账号
     */
    @ApiModelProperty(value = "业务账号",position = 15)
    @TableField(exist = false)
    private String busAccount;

    /**
     * 分包id
     */
    @ApiModelProperty(value = "分包Id",position = 2)
    @TableField(value = "subpackage_id")
    @SrmLength(max = 50)
    private String subpackageId;

    /**
     * 招标项目id
     */
    @ApiModelProperty(value = "招标项目Id",position = 3)
    @TableField(value = "tender_project_id")
    @SrmLength(max = 50)
    private String tenderProjectId;

    /**
     * 采购商澄清id
     */
    @ApiModelProperty(value = "采购商澄清id",position = 4)
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;

    /**
     * 澄清单号
     */
    @ApiModelProperty(value = "澄清单号",position = 5)
    @TableField(value = "clarification_number")
    @KeyWord
    @SrmLength(max = 100)
    private String clarificationNumber;

    /**
     * 标题
     */
    @ApiModelProperty(value = "标题",position = 6)
    @TableField(value = "title")
    @KeyWord
    @SrmLength(max = 100)
    private String title;

    /**
     * 发送时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "发送时间",position = 7)
    @TableField(value = "publish_time")
    private Date publishTime;

    /**
     * 确认总数
     */
    @ApiModelProperty(value = "确认总数",position = 8)
    @TableField(value = "confirm_number")
    private Integer confirmNumber;

    /**
     * 总数
     */
    @ApiModelProperty(value = "总数",position = 9)
    @TableField(value = "total")
    private Integer total;

    /**
     * 状态：0-未确认，1-已确认
     */
    @ApiModelProperty(value = "状态：0-未确认，1-已确认",position = 10)
    @TableField(value = "status")
    @Dict(dicCode = "tenderSaleStatus")
    @SrmLength(max = 100)
    private String status;

    /**
     * 澄清截止时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "澄清截止时间",position = 11)
    @TableField(value = "file_clarification_end_time")
    private Date fileClarificationEndTime;
    /**
     * 开标时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "开标时间",position = 12)
    @TableField(value = "open_bidding_time")
    private Date openBiddingTime;
    /**
     * 递交截止时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "递交截止时间",position = 13)
    @TableField(value = "file_submit_end_time")
    private Date fileSubmitEndTime;

    /**
     * 招标文件是否变更：0-否 1-是
     */
    @ApiModelProperty(value = "招标文件是否变更：0-否 1-是",position = 15)
    @TableField(value = "bidding_documents")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String biddingDocuments;

    /**
     * 递交供应商处理策略：0-发出自动退回投标文件 1-仅提示供应商自行撤回
     */
    @ApiModelProperty(value = "递交供应商处理策略：0-发出自动退回投标文件 1-仅提示供应商自行撤回",position = 15)
    @TableField(value = "supplier_had_response_handler_type")
    @Dict(dicCode = "supplierHadResponseHandlerType")
    @SrmLength(max = 100)
    private String supplierHadResponseHandlerType;
    /**
     * 招标文件头id
     */
    @ApiModelProperty(value = "招标文件头Id",position = 3)
    @TableField(value = "attachment_head_id")
    @SrmLength(max = 50)
    private String attachmentHeadId;
    /**
     * 澄清内容
     */
    @ApiModelProperty(value = "澄清内容",position = 14)
    @TableField(value = "content")
    private String content;

    @ApiModelProperty(value = "备用字段",position = 15)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * Spare column fbk2. For every spare field fbkN the Swagger position is 14 + N, so fbk2 gets
     * 16.
     */
    @ApiModelProperty(value = "备用字段",position = 16)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    @ApiModelProperty(value = "备用字段",position = 17)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * Spare column fbk4 at position 18, limited to 100 characters like the other spare fields.
     */
    @ApiModelProperty(value = "备用字段",position = 18)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * Spare column fbk5 at position 19; its value is stored as is.
     */
    @ApiModelProperty(value = "备用字段",position = 19)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * Spare column fbk6 at position 20.
     */
    @ApiModelProperty(value = "备用字段",position = 20)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * Spare column fbk7 at position 21.
     */
    @ApiModelProperty(value = "备用字段",position = 21)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * Spare column fbk8 at position 22.
     */
    @ApiModelProperty(value = "备用字段",position = 22)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * Spare column fbk9 at position 23.
     */
    @ApiModelProperty(value = "备用字段",position = 23)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * Spare column fbk10 takes the last position, 24 (14 + 10), and closes the spare run. A new
     * field placed after it would need position 25 or above to appear after the spare columns in
     * the Swagger model.
     */
    @ApiModelProperty(value = "备用字段",position = 24)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

}
