/*
 * Holds a material number, a supplier account, a data version, a storage code and four spare text
 * fields. Two fields carry API documentation and a length limit, and the rest carry MyBatis-Plus
 * column mappings.
 */
package com.selbelor.modules.extend.api.dto;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class PurchaseMaterialStorageDTO {
    private static final long serialVersionUID = 1L;

    /**
     * The position value orders properties in the API docs, so this field is listed after
     * toElsAccount (position 15) even though it is declared first.
     */
    @ApiModelProperty(value = "物料编码", position = 23)
    @SrmLength(max = 100)
    private String materialNumber;

    @ApiModelProperty(value = "供应商ELS账号", position = 15)
    @SrmLength(max = 50)
    private String toElsAccount;

    /**
     * 数据版本
     */
    @TableField(value = "data_version")
    private Integer dataVersion;

    /**
     * 仓库号
     */
    @TableField(value = "storage")
    private String storage;

    /**
     * 备用字段1
     */
    @TableField(value = "fbk1")
    private String fbk1;

    /**
     * 备用字段2
     */
    @TableField(value = "fbk2")
    private String fbk2;

    /**
     * 备用字段3
     */
    @TableField(value = "fbk3")
    private String fbk3;

    /**
     * 备用字段4
     */
    @TableField(value = "fbk4")
    private String fbk4;

    public String getMaterialNumber() {
        return materialNumber;
    }

    public String getToElsAccount() {
        return toElsAccount;
    }

    public Integer getDataVersion() {
        return dataVersion;
    }

    public String getStorage() {
        return storage;
    }

    public String getFbk1() {
        return fbk1;
    }

    public String getFbk2() {
        return fbk2;
    }

    public String getFbk3() {
        return fbk3;
    }

    public String getFbk4() {
        return fbk4;
    }
}
