/*
 * Carries supplier performance assessment data as a JSON payload, with @JSONField setting the
 * short key fastjson writes and reads for each field and @ApiModelProperty describing it for
 * Swagger. Several Java names differ from their keys, e.g. fbk1 is sent as ghpl and documentNumber
 * as djh, so code matching the payload must use the key. Lombok generates getters, setters, a
 * no-argument and an all-argument constructor, and toString. Attachments nest as a list of
 * SupplierFileOAVO under the key fj.
 */
package com.selbelor.modules.performance.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.selbelor.modules.supplier.vo.SupplierFileOAVO;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchasePerformanceOaVO {
    private static final long serialVersionUID = 1L;

    /**
     * The A and B share and the per-grade supplier counts below are all held as strings, not
     * numbers.
     */
    @ApiModelProperty(value = "A，B供应商占比", position = 1)
    @JSONField(name = "abgyszb")
    private String abgyszb;

    @ApiModelProperty(value = "A供应商数量", position = 2)
    @JSONField(name = "agyssl")
    private String agyssl;

    @ApiModelProperty(value = "B供应商数量", position = 3)
    @JSONField(name = "bgyssl")
    private String bgyssl;

    @ApiModelProperty(value = "C供应商数量", position = 4)
    @JSONField(name = "cgyssl")
    private String cgyssl;

    @ApiModelProperty(value = "D供应商数量", position = 5)
    @JSONField(name = "dgyssl")
    private String dgyssl;


    @ApiModelProperty(value = "E供应商数量", position = 6)
    @JSONField(name = "egyssl")
    private String egyssl;

    /**
     * fbk1 is labelled as the supplied goods category.
     */
    @ApiModelProperty(value = "供货品类", position = 6)
    @JSONField(name = "ghpl")
    private String fbk1;

    @ApiModelProperty(value = "供应商分类", position = 6)
    @JSONField(name = "gysfl")
    private String supplierClassify;

    /**
     * fbk2 is labelled as the supplier count, separate from the per-grade counts above.
     */
    @ApiModelProperty(value = "供应商数量", position = 6)
    @JSONField(name = "gyssl")
    private String fbk2;

    @ApiModelProperty(value = "考核周期", position = 6)
    @JSONField(name = "khzq")
    private String assessmentCycle;

    /**
     * The label describes tjr as the submitter, the current user.
     */
    @ApiModelProperty(value = "提交人//当前用户", position = 6)
    @JSONField(name = "tjr")
    private String tjr;

    @ApiModelProperty(value = "单据类型", position = 6)
    @JSONField(name = "djlx")
    private String djlx;

    @ApiModelProperty(value = "单据号", position = 6)
    @JSONField(name = "djh")
    private String documentNumber;

    @ApiModelProperty(value = "提交日期", position = 6)
    @JSONField(name = "tjrq")
    private String tjrq;

    @ApiModelProperty(value = "备注", position = 6)
    @JSONField(name = "bz")
    private String remark;

    /**
     * origin is labelled as the party sending the data.
     */
    @ApiModelProperty(value = "数据发送方", position = 42)
    @JSONField(name = "origin")
    private String origin;

    @ApiModelProperty(value = "附件", position = 6)
    @JSONField(name = "fj")
    private List<SupplierFileOAVO> supplierFileOAVOList;

}
