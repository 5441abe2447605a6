/*
 * Describes one attachment by name and URL. It is the element type of the "fj" list in
 * SupplierAccessMgmtSamplecheckOAVO, serialized under the keys fjName and fjUrl.
 */
package com.selbelor.modules.supplier.vo;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * With callSuper, toString starts with Object's class-and-hash string, then adds both fields.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class SupplierFileOAVO {

    private static final long serialVersionUID = 1L;

    /**
     * 附件名
     */
    @ApiModelProperty("附件名")
    @JSONField(name = "fjName")
    private String fjName;

    /**
     * 附件地址
     */
    @ApiModelProperty("附件地址")
    @JSONField(name = "fjUrl")
    private String fjUrl;

}
