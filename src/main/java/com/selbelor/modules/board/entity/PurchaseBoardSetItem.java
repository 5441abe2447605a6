/*
 * Maps one row of the purchase_board_set_item table onto a Java object through MyBatis-Plus, with
 * each field bound to its column by an explicit @TableField name, so renaming a field does not
 * change the column it reads or writes. Rows point to a header record through headId. The decimals
 * x, y, w and h, together with the string i, hold a position and a size for each row. The title,
 * titleI18nKey, type, url, params and tableCode fields store what the row shows and the request
 * address and parameters attached to it. The columns fbk1 to fbk20 and extendField are spare
 * string columns with no rules of their own here.
 */
package com.selbelor.modules.board.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@TableName("purchase_board_set_item")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "purchase_board_set_item对象", description = "看板配置行表")
public class PurchaseBoardSetItem extends BaseEntity {
    /**
     * Java serialization reads this fixed version number, so streams written by an older build
     * still deserialize after fields are added. If the class changes incompatibly and this value
     * stays the same, old data may deserialize into the wrong shape instead of being rejected.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 头id
     */
    @TableField("head_id")
    @Schema(description = "头id")
    private String headId;

    /**
     * 序号
     */
    @TableField("i")
    @Schema(description = "序号")
    private String i;

    /**
     * 高度
     */
    @TableField("h")
    @Schema(description = "高度")
    private BigDecimal h;

    /**
     * 宽度
     */
    @TableField("w")
    @Schema(description = "宽度")
    private BigDecimal w;

    /**
     * X轴
     */
    @TableField("x")
    @Schema(description = "X轴")
    private BigDecimal x;

    /**
     * Y轴
     */
    @TableField("y")
    @Schema(description = "Y轴")
    private BigDecimal y;

    /**
     * 标题
     */
    @TableField("title")
    @Schema(description = "标题")
    private String title;

    /**
     * 标题国际化key
     */
    @TableField("title_i18n_key")
    @Schema(description = "标题国际化key")
    private String titleI18nKey;

    /**
     * 模板类型
     */
    @TableField("type")
    @Schema(description = "模板类型")
    private String type;

    /**
     * 请求地址url
     */
    @TableField("url")
    @Schema(description = "请求地址url")
    private String url;

    /**
     * 请求参数
     */
    @TableField("params")
    @Schema(description = "请求参数")
    private String params;

    /**
     * 列编码
     */
    @TableField("table_code")
    @Schema(description = "列编码")
    private String tableCode;

    /**
     * 测试
     */
    @TableField("tested")
    @Schema(description = "测试")
    private String tested;

    /**
     * 备注
     */
    @TableField("remark")
    @Schema(description = "备注")
    private Object remark;

    /**
     * fbk1
     */
    @TableField("fbk1")
    @Schema(description = "fbk1")
    private String fbk1;

    /**
     * fbk2
     */
    @TableField("fbk2")
    @Schema(description = "fbk2")
    private String fbk2;

    /**
     * fbk3
     */
    @TableField("fbk3")
    @Schema(description = "fbk3")
    private String fbk3;

    /**
     * fbk4
     */
    @TableField("fbk4")
    @Schema(description = "fbk4")
    private String fbk4;

    /**
     * fbk5
     */
    @TableField("fbk5")
    @Schema(description = "fbk5")
    private String fbk5;

    /**
     * fbk6
     */
    @TableField("fbk6")
    @Schema(description = "fbk6")
    private String fbk6;

    /**
     * fbk7
     */
    @TableField("fbk7")
    @Schema(description = "fbk7")
    private String fbk7;

    /**
     * fbk8
     */
    @TableField("fbk8")
    @Schema(description = "fbk8")
    private String fbk8;

    /**
     * fbk9
     */
    @TableField("fbk9")
    @Schema(description = "fbk9")
    private String fbk9;

    /**
     * fbk10
     */
    @TableField("fbk10")
    @Schema(description = "fbk10")
    private String fbk10;

    /**
     * fbk11
     */
    @TableField("fbk11")
    @Schema(description = "fbk11")
    private String fbk11;

    /**
     * fbk12
     */
    @TableField("fbk12")
    @Schema(description = "fbk12")
    private String fbk12;

    /**
     * fbk13
     */
    @TableField("fbk13")
    @Schema(description = "fbk13")
    private String fbk13;

    /**
     * fbk14
     */
    @TableField("fbk14")
    @Schema(description = "fbk14")
    private String fbk14;

    /**
     * fbk15
     */
    @TableField("fbk15")
    @Schema(description = "fbk15")
    private String fbk15;

    /**
     * fbk16
     */
    @TableField("fbk16")
    @Schema(description = "fbk16")
    private String fbk16;

    /**
     * fbk17
     */
    @TableField("fbk17")
    @Schema(description = "fbk17")
    private String fbk17;

    /**
     * fbk18
     */
    @TableField("fbk18")
    @Schema(description = "fbk18")
    private String fbk18;

    /**
     * fbk19
     */
    @TableField("fbk19")
    @Schema(description = "fbk19")
    private String fbk19;

    /**
     * fbk20
     */
    @TableField("fbk20")
    @Schema(description = "fbk20")
    private String fbk20;

    /**
     * 扩展字段
     */
    @TableField("extend_field")
    @Schema(description = "扩展字段")
    private String extendField;
}
