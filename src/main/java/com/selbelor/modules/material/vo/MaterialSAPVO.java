/*
 * Holds two text values under the generic names fbk1 and fbk2, each bound by TableField to a
 * column of the same name. With no JSONField annotation, fastjson also uses those names as its
 * JSON keys.
 */
package com.selbelor.modules.material.vo;

import com.baomidou.mybatisplus.annotation.TableField;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class MaterialSAPVO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**物料编码*/
    @ApiModelProperty(value = "物料编码", position = 1)
    @TableField(value = "fbk1")
    private String fbk1;

    /**工厂*/
    @ApiModelProperty(value = "工厂", position = 1)
    @TableField(value = "fbk2")
    private String fbk2;

    public void setFbk1(String fbk1) {
        this.fbk1 = fbk1;
    }

    public void setFbk2(String fbk2) {
        this.fbk2 = fbk2;
    }

    public String getFbk1() {
        return this.fbk1;
    }

    public String getFbk2() {
        return this.fbk2;
    }

    /**
     * Includes Object's identity string, so instances with equal values print differently.
     */
    public String toString() {
        return "MaterialSAPVO(super=" + super.toString() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ")";
    }
}
