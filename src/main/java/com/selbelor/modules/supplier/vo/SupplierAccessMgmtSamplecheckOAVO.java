/*
 * Carries the result of a supplier sample check as a serializable value object. fastjson writes
 * each field under the short key given by its @JSONField, not under the Java field name. The
 * check's attachments nest as a list of SupplierFileOAVO, so both types serialize together into
 * one JSON payload.
 */
package com.selbelor.modules.supplier.vo;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class SupplierAccessMgmtSamplecheckOAVO implements Serializable {

    /**
     * Fixed version ID; changing it makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 合格率
     */
    @ApiModelProperty(value = "合格率(%)",position = 14)
    @JSONField(name="hgl")
    private BigDecimal qualifiedRate;

    /**
     * 检测负责人
     */
    @ApiModelProperty(value = "检测负责人",position = 10)
    @JSONField(name="jcfzr")
    private String principal;

    /**
     * 合格情况
     */
    @ApiModelProperty(value = "检测结果：0：合格、1：不合格",position = 15)
    @JSONField(name="jcjg")
    private String qualified;

    /**
     * Shares Swagger position 15 with qualified and checkResult, so position alone does not order
     * these three in the API docs.
     */
    @ApiModelProperty(value = "样品检测",position = 15)
    @JSONField(name="ypjc")
    private String ypjc;

    /**
     * 检测结论
     */
    @ApiModelProperty(value = "检品检测结论",position = 15)
    @JSONField(name="ypjcjl")
    private String checkResult;

    /**
     * Serialized as "ypmc" and documented as the sample name, so JSON consumers never see the key
     * fbk2.
     */
    @ApiModelProperty(value = "样品名称",position = 14)
    @JSONField(name="ypmc")
    private String fbk2;

    /**
     * Attachment list written under key "fj"; each element uses the fjName and fjUrl keys of
     * SupplierFileOAVO.
     */
    @JSONField(name="fj")
    private List<SupplierFileOAVO> supplierFileOAVOList;

}
