/*
 * Holds one competitor-product record of the supplier_jingpin table. MyBatis-Plus maps it column
 * by column through the @TableField values, so a Java field can be renamed freely, but changing a
 * value string breaks that mapping. Lombok's @Data generates the getters, setters, equals,
 * hashCode and toString, so no methods are written here. The two Date fields use the yyyy-MM-dd
 * pattern: Jackson writes and reads them in GMT+8, and Spring binds request parameters with the
 * same pattern, so any time of day is dropped when the value is written as JSON. Every string
 * field except extendField carries an @SrmLength max of 50, 100 or 1000.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: supplier_jingpin
 */
@Data
@TableName("supplier_jingpin")
@Tag(name = "supplier_jingpin对象", description = "竞品信息")
public class SupplierJingpin extends BaseEntity {
    /**
     * A fixed version number stops Java serialization from computing one from the class's shape.
     * Without it, adding or removing a column field here would change the computed number, and
     * older serialized instances would then fail to deserialize with an InvalidClassException. It
     * only has an effect if this class becomes Serializable through its superclass chain.
     */
    private static final long serialVersionUID = 1L;

    //对应企业信息表id
    @TableField(value = "head_id")
    @Schema(description = "对应企业信息表id")
    @SrmLength(max = 50)
    private String headId;

    //供应商名称
    @TableField(value = "supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100)
    private String supplierName;

    //公司名
    @TableField(value = "company_name")
    @Schema(description = "公司名")
    @SrmLength(max = 100)
    private String companyName;

    //时间
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "jingpin_date")
    @Schema(description = "时间")
    private Date jingpinDate;

    //公司id
    @TableField(value = "graph_id")
    @Schema(description = "公司id")
    @SrmLength(max = 50)
    private String graphId;

    //行业
    @TableField(value = "hangye")
    @Schema(description = "行业")
    @SrmLength(max = 100)
    private String hangye;

    //logo
    @TableField(value = "icon")
    @Schema(description = "logo")
    @SrmLength(max = 1000)
    private String icon;
    
    //logo存放位置
    @TableField(value = "icon_oss_path")
    @Schema(description = "logo存放位置")
    @SrmLength(max = 100)
    private String iconOssPath;

    //竞品名
    @TableField(value = "jingpin_product")
    @Schema(description = "竞品名")
    @SrmLength(max = 100)
    private String jingpinProduct;

    //地区
    @TableField(value = "location")
    @Schema(description = "地区")
    @SrmLength(max = 100)
    private String location;

    //产品
    @TableField(value = "product")
    @Schema(description = "产品")
    @SrmLength(max = 100)
    private String product;

    //当前轮次
    @TableField(value = "jingpin_round")
    @Schema(description = "当前轮次")
    @SrmLength(max = 100)
    private String jingpinRound;

    //投资时间
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "setup_date")
    @Schema(description = "投资时间")
    private Date setupDate;

    //估值
    @TableField(value = "jingpin_value")
    @Schema(description = "估值")
    @SrmLength(max = 100)
    private String jingpinValue;

    //业务范围
    @TableField(value = "yewu")
    @Schema(description = "业务范围")
    @SrmLength(max = 100)
    private String yewu;

    //扩展字段
    @TableField(value = "extend_field")
    @Schema(description = "扩展字段")
    private String extendField;

    //模板编号
    @TableField(value = "template_number")
    @Schema(description = "模板编号")
    @SrmLength(max = 100)
    private String templateNumber;

    //版本
    @TableField(value = "template_version")
    @Schema(description = "版本")
    @SrmLength(max = 100)
    private String templateVersion;

    //模板名称
    @TableField(value = "template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;

    //模板账号
    @TableField(value = "template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;

    //fbk1
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    //fbk2
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    //fbk3
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    //fbk4
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    //fbk5
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    //fbk6
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    //fbk7
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    //fbk8
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    //fbk9
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    //fbk10
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

}
