/*
 * Carries the parameters for starting a signing flow by extending the flow entity with
 * purchase-side and sale-side signer lists, three attachment lists, a report URL, a token and a
 * contract type. Lombok generates the accessors, a toString that includes the parent's fields, and
 * no-argument and all-field constructors. @Valid cascades bean validation into every signer and
 * attachment element.
 */
package com.selbelor.modules.electronsign.esignv3.vo;

import com.selbelor.modules.electronsign.esignv3.entity.ElsEsignV3Attachment;
import com.selbelor.modules.electronsign.esignv3.entity.ElsEsignV3Flow;

import javax.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * 流程发起参数Vo对象
 *
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class ElsEsignV3VO extends ElsEsignV3Flow {

    /**
     * Fixed version id for Java serialization, so adding or removing fields does not change the
     * computed id.
     */
    private static final long serialVersionUID = 1L;

    /** 采购方 */
    @Valid
    private List<ElsEsignV3SignersVO> purchaseSignersList;

    /** 销售方 */
    @Valid
    private List<ElsEsignV3SignersVO> saleSignersList;

    /** 业务系统附件 */
    @Valid
    private List<ElsEsignV3Attachment> saleAttachments;

    /** 采购方附件 */
    @Valid
    private List<ElsEsignV3Attachment> purchaseAttachments;

    /** 回传文件 */
    @Valid
    private List<ElsEsignV3Attachment> returnAttachments;

    /** 报告URL */
    private String reportUrl;

    /** 鉴权token */
    private String token;

    /**
     * 合同类型
     */
    private String contractType;
}
