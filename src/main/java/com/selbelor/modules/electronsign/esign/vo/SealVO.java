package com.selbelor.modules.electronsign.esign.vo;

import com.selbelor.modules.electronsign.esign.entity.ElsSeals;
import com.selbelor.modules.electronsign.esign.entity.PurchaseEsignSeals;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * e签宝创建图片印章的请求体：印章别名、Base64 图片数据与尺寸。
 */
@Data
@NoArgsConstructor
public class SealVO {

    /** 印章别名 */
    private String alias;

    /** 图片数据类型，固定为 BASE64 */
    private String type = "BASE64";

    /** 图片的 Base64 数据 */
    private String data;

    /** 印章高度 */
    private Integer height;

    /** 印章宽度 */
    private Integer width;

    /** 是否对图片做透明化处理 */
    private Boolean transparentFlag;

    public SealVO(PurchaseEsignSeals seals, String data) {
        this.alias = seals.getAlias();
        this.data = data;
        this.height = toInt(seals.getHeight());
        this.width = toInt(seals.getWidth());
        // Only "1" enables transparency, and null or any other value gives false.
        this.transparentFlag = "1".equals(seals.getTransparentFlag());
    }

    /**
     * Maps the same fields as the constructor above, so keep the two in step.
     */
    public SealVO(ElsSeals seals, String data) {
        this.alias = seals.getAlias();
        this.data = data;
        this.height = toInt(seals.getHeight());
        this.width = toInt(seals.getWidth());
        this.transparentFlag = "1".equals(seals.getTransparentFlag());
    }

    /**
     * Blank or non-numeric sizes become null instead of failing. For example " 120 " gives 120 and
     * "12.5" gives null.
     */
    private static Integer toInt(String value) {
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        try {
            return Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
