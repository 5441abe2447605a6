/*
 * A plain data carrier for one line of a purchase quality-inspection record, with no logic of its
 * own. It groups audit fields, a link to a header and a source receipt line, material details, a
 * set of BigDecimal quantities, inspection outcomes and ten spare string fields. Lombok generates
 * every accessor. The annotations only steer how JSON libraries, Spring binding and Swagger
 * documentation treat each field, so any rule between fields must be kept by the code that fills
 * this object.
 */
package com.selbelor.modules.extend.api.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@Accessors(chain = true)
@ToString
public class PurchaseQualityCheckItemExtendVO {

    private static final long serialVersionUID=1L;

    /**
     * Unlike most fields below, id carries no SrmLength limit and no ApiModelProperty metadata, so
     * Swagger lists it without a description or position.
     */
    private String id;

    /**
     * ELS账号
     */
    private String elsAccount;

    /**
     * 创建人
     */
    private String createBy;

    /**
     * 创建人Id
     */
    private String createById;

    /**
     * 更新人
     */
    private String updateBy;

    /**
     * 更新人Id
     */
    private String updateById;

    /**
     * 删除状态
     */
    private Integer deleted;

    /**
     * 创建时间
     */
    @JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd HH:mm:ss")
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    /**
     * hidden = true keeps updateTime out of the generated API documentation, but JSON reading and
     * writing still include it. All three annotations share one pattern, so Jackson, fastjson and
     * Spring form binding read and write the same text. Only the Jackson annotation fixes a zone:
     * it writes an instant at 00:00:00 UTC with the time part 08:00:00. The other two rely on
     * their own default zones, so both date fields can come out differently depending on which
     * library handles them.
     */
    @ApiModelProperty(value = "更新时间", hidden = true)
    @JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd HH:mm:ss")
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    private Date updateTime;

    /** 头id **/
    @ApiModelProperty(value = "头id", position = 2)
    @SrmLength(max = 50)
    private String headId;

    /** relationId **/
    @ApiModelProperty(value = "relationId", position = 3)
    @SrmLength(max = 50)
    private String relationId;

    /** 目前只根据收货凭证生成:0收货凭证生成,1其他 **/
    @ApiModelProperty(value = "目前只根据收货凭证生成:0收货凭证生成,1其他", position = 4)
    @SrmLength(max = 100)
    private String sourceType;

    /** 收货凭证号 **/
    @ApiModelProperty(value = "收货凭证号", position = 5)
    @SrmLength(max = 100)
    private String sourceNumber;

    /** 来源单据行号 **/
    @ApiModelProperty(value = "来源单据行号", position = 6)
    @SrmLength(max = 50)
    private String sourceItemNumber;
    /** 来源单据Id **/
    @ApiModelProperty(value = "来源单据Id", position = 6)
    @SrmLength(max = 50)
    private String sourceItemId;

    /** 0:取物料主数据的检验类型,1其它 **/
    @ApiModelProperty(value = "0:取物料主数据的检验类型,1其它", position = 7)
    @SrmLength(max = 100)
    private String checkType;

    /** 采购订单号:关联收货凭证获取 **/
    @ApiModelProperty(value = "采购订单号:关联收货凭证获取", position = 8)
    @SrmLength(max = 100)
    private String orderNumber;

    /** 订单行号:关联收货凭证获取 **/
    @ApiModelProperty(value = "订单行号:关联收货凭证获取", position = 9)
    @SrmLength(max = 100)
    private String orderItemNumber;

    /** 物料编号 **/
    @ApiModelProperty(value = "物料编号", position = 10)
    @SrmLength(max = 100)
    private String materialNumber;

    /** 检验单号 **/
    @ApiModelProperty(value = "检验单号", position = 10)
    @SrmLength(max = 100)
    private String checkNumber;

    /** 检验单行号 **/
    @ApiModelProperty(value = "检验单行号", position = 10)
    @SrmLength(max = 50)
    private String itemNumber;

    /** 物料名称 **/
    @ApiModelProperty(value = "物料名称", position = 11)
    @SrmLength(max = 100)
    private String materialName;

    /** 物料描述 **/
    @ApiModelProperty(value = "物料描述", position = 12)
    private String materialDesc;

    /** 物料分类名称 **/
    @ApiModelProperty(value = "物料分类名称", position = 21)
    @SrmLength(max = 100)
    private String cateName;

    /** 物料规格 **/
    @ApiModelProperty(value = "物料规格", position = 19)
    @SrmLength(max = 100)
    private String materialSpec;

    /** 物料组 **/
    @ApiModelProperty(value = "物料组", position = 20)
    @SrmLength(max = 100)
    private String materialGroup;
    /**
     * Swagger positions here are not unique. materialGroupName, cateName and testResult all use
     * 21, and 6, 10 and 14 also repeat. Position therefore does not give a strict order in the
     * docs, and a new field needs a fresh value if order matters.
     */
    @ApiModelProperty(value = "物料组名称", position = 21)
    @SrmLength(max = 100)
    private String materialGroupName;
    /** 物料分类:0代表，1代表 **/
    @ApiModelProperty(value = "物料分类:0代表，1代表", position = 13)
    @SrmLength(max = 100)
    private String cateCode;

    /** 检验数量:收货凭证数量 **/
    @ApiModelProperty(value = "检验数量:收货凭证数量", position = 14)
    @SrmLength(max = 12)
    private BigDecimal checkQuantity;

    /** 实际批量:实际检查数量，质检员手工录入 **/
    @ApiModelProperty(value = "实际批量:实际检查数量，质检员手工录入", position = 15)
    @SrmLength(max = 12)
    private BigDecimal actualBatch;

    /** 采样大小 **/
    @ApiModelProperty(value = "采样大小", position = 16)
    @SrmLength(max = 12)
    private String sampleSize;

    /** 采购订单行的订单单位 **/
    @ApiModelProperty(value = "采购订单行的订单单位", position = 17)
    @SrmLength(max = 100)
    private String orderUnit;

    /** 检验破坏数量;质检员手工录入 **/
    @ApiModelProperty(value = "检验破坏数量;质检员手工录入", position = 18)
    @SrmLength(max = 12)
    private BigDecimal checkDamageQuantity;

    /** 不良品数量：质检员手工录入 **/
    @ApiModelProperty(value = "不良品数量：质检员手工录入", position = 19)
    @SrmLength(max = 12)
    private BigDecimal numberDefectiveProducts;

    /** 检验标准:质检员手工录入 **/
    @ApiModelProperty(value = "检验标准:质检员手工录入", position = 20)
    @SrmLength(max = 100)
    private String checkStandards;

    /** 检验结果 **/
    @ApiModelProperty(value = "检验结果", position = 21)
    @SrmLength(max = 1000)
    private String testResult;

    /** 决策结论 **/
    @ApiModelProperty(value = "决策结论", position = 22)
    @SrmLength(max = 1000)
    private String decisionConclusion;

    /** 不良理由 **/
    @ApiModelProperty(value = "不良理由", position = 23)
    @SrmLength(max = 1000)
    private String badReasons;

    /** 不良分类 **/
    @ApiModelProperty(value = "不良分类", position = 24)
    @SrmLength(max = 100)
    private String badClassification;

    /** 备用字段1 **/
    @ApiModelProperty(value = "备用字段1", position = 25)
    @SrmLength(max = 100)
    private String fbk1;

    /** 备用字段2 **/
    @ApiModelProperty(value = "备用字段2", position = 26)
    @SrmLength(max = 100)
    private String fbk2;

    /** 备用字段3 **/
    @ApiModelProperty(value = "备用字段3", position = 27)
    @SrmLength(max = 100)
    private String fbk3;

    /** 备用字段4 **/
    @ApiModelProperty(value = "备用字段4", position = 28)
    @SrmLength(max = 100)
    private String fbk4;

    /** 备用字段5 **/
    @ApiModelProperty(value = "备用字段5", position = 29)
    @SrmLength(max = 100)
    private String fbk5;

    /** 备用字段6 **/
    @ApiModelProperty(value = "备用字段6", position = 30)
    @SrmLength(max = 100)
    private String fbk6;

    /** 备用字段7 **/
    @ApiModelProperty(value = "备用字段7", position = 31)
    @SrmLength(max = 100)
    private String fbk7;

    /** 备用字段8 **/
    @ApiModelProperty(value = "备用字段8", position = 32)
    @SrmLength(max = 100)
    private String fbk8;

    /** fbk9 **/
    @ApiModelProperty(value = "fbk9", position = 33)
    @SrmLength(max = 100)
    private String fbk9;

    /** fbk10 **/
    @ApiModelProperty(value = "fbk10", position = 34)
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * materialId shares position 7 with checkType, and documentId and documentParentId reuse 6.
     * Their documented order is therefore not fixed by position alone.
     */
    @ApiModelProperty(value = "物料唯一标识", position = 7)
    @SrmLength(max = 50)
    private String materialId;
    /** 联查id **/
    @ApiModelProperty(value = "联查id", position = 6)
    @SrmLength(max = 50)
    private String documentId;
    /** 父节点ID **/
    @ApiModelProperty(value = "父节点ID", position = 6)
    @SrmLength(max = 50)
    private String documentParentId;

    /** 订单数量 **/
    @ApiModelProperty(value = "订单数量", position = 14)
    @SrmLength(max = 12)
    private BigDecimal quantity;

    /** 发货数量 **/
    @ApiModelProperty(value = "发货数量", position = 14)
    @SrmLength(max = 12)
    private BigDecimal deliveryQuantity;

    /**
     * shouldQuantity, receiveQuantity, realReceiveQuantity, qualifiedQuantity and
     * unqualifiedQuantity are independent BigDecimal fields. The class does not check that
     * qualified plus unqualified equals a received amount, or that any value is non-negative. Any
     * such rule has to be enforced by whoever sets them.
     */
    @ApiModelProperty(value = "到货数量", position = 14)
    @SrmLength(max = 12)
    private BigDecimal shouldQuantity;

    /**
     * A null here and a BigDecimal zero are different states, because Lombok setters store the
     * value as given. Callers summing quantities should handle null before calling add.
     */
    @ApiModelProperty(value = "收货数量", position = 14)
    @SrmLength(max = 12)
    private BigDecimal receiveQuantity;

    /**
     * realReceiveQuantity is kept apart from receiveQuantity, so both can be set to different
     * values. Nothing in this class derives one from the other.
     */
    @ApiModelProperty(value = "实收数量", position = 14)
    @SrmLength(max = 12)
    private BigDecimal realReceiveQuantity;

    /**
     * The SrmLength(max = 12) limit is declared on a BigDecimal here, as on the other quantity
     * fields, not on a String.
     */
    @ApiModelProperty(value = "合格数量", position = 14)
    @SrmLength(max = 12)
    private BigDecimal qualifiedQuantity;

    /**
     * As with qualifiedQuantity, nothing here computes this value from checkQuantity or
     * numberDefectiveProducts. It holds only what is set.
     */
    @ApiModelProperty(value = "不合格数量", position = 14)
    @SrmLength(max = 12)
    private BigDecimal unqualifiedQuantity;

    /**
     * undertaker is a String, so the codes must be compared as the strings "1" and "2", not as
     * numbers. This class accepts any other value up to the declared length.
     */
    @ApiModelProperty(value = "承担方(值为“1”，即采购方承担；值为“2”，供应商承担)",position = 95)
    @SrmLength(max = 100)
    private String undertaker;
    /**
     * damageQuantity is stored separately from checkDamageQuantity, and no code here copies one
     * into the other. Code that reads a destroyed-sample count must pick the field its writer
     * actually fills.
     */
    @ApiModelProperty(value = "样品破坏数量",position = 96)
    @SrmLength(max = 12)
    private BigDecimal damageQuantity;
}
