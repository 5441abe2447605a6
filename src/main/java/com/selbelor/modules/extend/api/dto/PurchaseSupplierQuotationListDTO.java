/*
 * Carries one supplier quotation line as a flat data object: a quoted item's name, quantity,
 * prices and origin, its links to other records, custom and material-level columns, and validity
 * and award dates. Lombok generates all accessors plus equals, hashCode and toString, so the type
 * holds no logic of its own. Its three Date fields use one fixed text form, "yyyy-MM-dd HH:mm:ss",
 * read in GMT+8 for JSON through Jackson and parsed from request parameters through Spring. A
 * value such as "2024-01-05 08:00:00" therefore means eight in the morning at UTC+8, not server
 * local time.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * The builder and the all-args constructor set only the fields declared here, never those
 * inherited from BaseEntity. The no-args constructor lets Jackson create an empty object and fill
 * it through setters. Lombok's generated equals and hashCode compare only fields declared in this
 * class by default, so two objects that differ only in inherited fields count as equal.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class PurchaseSupplierQuotationListDTO extends BaseEntity {
    /**
     * When instances go through Java serialization, this fixed version keeps adding or removing
     * fields from changing the stream identifier on its own.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联主表主键
     */
    private String relationId;
    /**
     * ELS账号
     */
    private String toElsAccount;
    /**
     * 购方内链ID
     */
    private String headId;
    /**
     * These three fields carry no format or dictionary annotation. Jackson derives their JSON
     * property names from the generated getters, so renaming any of them changes the wire name
     * that callers send and receive.
     */
    private String biaoduanguid;
    private String biaoduanno;
    private String biaoduannam;
    /**
     * 货物（服务）清单序号
     */
    private String goodsListNumber;
    /**
     * 货物类型
     */
    private String goodsType;
    /**
     * 货物（服务）名称
     */
    private String goodsName;
    /**
     * 计量单位
     */
    private String measurementUnit;
    /**
     * 统一社会信用代码
     */
    private String unifiedSocialCreditCode;
    /**
     * 数量
     */
    private Integer quantity;
    /**
     * 备注
     */
    private String bidderRemarks;
    /**
     * 不含税单价
     */
    private BigDecimal unitPrice;
    /**
     * 不含税总价
     */
    private BigDecimal totalPrice;
    /**
     * 技术参数
     */
    private String technicalParameters;

    private String manufacturer;

    private String brand;

    /**
     * 产地
     */
    private String origin;
    /**
     * 规格与技术参数
     */
    private String specificationsAndTechnicalParameters;

    /**
     * 扩展字段
     */
    private String extendFields;
    /**
     * 自定义字段1
     */
    @KeyWord
    private String fbk1;
    /**
     * 自定义字段2
     */
    private String fbk2;
    /**
     * 自定义字段3
     */
    @Dict(dicCode = "data_queries")
    @KeyWord
    private String fbk3;
    /**
     * 自定义字段4
     */
    @KeyWord
    private String fbk4;
    /**
     * 自定义字段5
     */
    private String fbk5;
    /**
     * 自定义字段6
     */
    private String fbk6;
    /**
     * 自定义字段7
     */
    private String fbk7;
    /**
     * 自定义字段8
     */
    private String fbk8;
    /**
     * 自定义字段9
     */
    private String fbk9;
    /**
     * 自定义字段10
     */
    private String fbk10;
    /**
     * 开始时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date startTime;

    /**
     * 失效时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date endTime;

    /**
     * The class does not validate or restrict this value, so any format rule belongs to the code
     * that sets or reads it.
     */
    private String itemQueryFilter;

    /**
     * This field is a plain string with no constraint here. Like every field, it is part of
     * equals, hashCode and toString, so setting it changes equality between otherwise identical
     * objects.
     */
    private String filterFrom;

    /**
     * 企业名称
     */
    @KeyWord
    private String companyName;

    /**
     * 寻源单号
     */
    private String itemNumber;

    /**
     * 寻源准入ID
     */
    private String itemId;

    /**
     * 事项类别
     */
    private String shixiangleibie;

    /**
     * 来源表头
     */
    private String sourceTable;

    /**
     * 中标时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date zhongbiaoTime;

    /**
     * 寻源日期
     */
    private String itemDate;


    /**
     * 物料层级A10
     */
    private String materialLevelA10;

    /**
     * 物料层级A9
     */
    private String materialLevelA9;

    /**
     * 物料层级A8
     */
    private String materialLevelA8;

    /**
     * 物料层级A7
     */
    private String materialLevelA7;

    /**
     * 物料层级A6
     */
    private String materialLevelA6;

    /**
     * 物料层级A5
     */
    private String materialLevelA5;

    /**
     * 物料层级A4
     */
    private String materialLevelA4;

    /**
     * 物料层级A3
     */
    private String materialLevelA3;

    /**
     * 物料层级A2
     */
    private String materialLevelA2;

    /**
     * 物料层级A1
     */
    private String materialLevelA1;

    /**
     * 物料层级A
     */
    private String materialLevelA;

    /**
     * 物料层级B
     */
    private String materialLevelB;

    /**
     * 物料层级C
     */
    private String materialLevelC;

    /**
     * 物料层级D
     */
    private String materialLevelD;

    /**
     * 物料层级E
     */
    private String materialLevelE;


    /**
     * 物料序列A
     */
    private String materialOrderA;

    /**
     * 物料序列B
     */
    private String materialOrderB;

    /**
     * 物料序列C
     */
    private String materialOrderC;

    /**
     * 物料序列D
     */
    private String materialOrderD;

    /**
     * 物料序列E
     */
    private String materialOrderE;

    /**
     * 物料序列F
     */
    private String materialOrderF;

    /**
     * 物料序列G
     */
    private String materialOrderG;

    /**
     * 物料序列H
     */
    private String materialOrderH;

    /**
     * 物料序列I
     */
    private String materialOrderI;

    /**
     * 物料序列J
     */
    private String materialOrderJ;

    /**
     * 物料序列K
     */
    private String materialOrderK;

    /**
     * 物料序列L
     */
    private String materialOrderL;

    /**
     * 物料序列M
     */
    private String materialOrderM;

    /**
     * 物料序列N
     */
    private String materialOrderN;

    /**
     * 物料序列O
     */
    private String materialOrderO;

    /**
     * 是否插入信息记录
     */
    @Dict(dicCode = "yn")
    private String isInsertInformationRecords;
}
