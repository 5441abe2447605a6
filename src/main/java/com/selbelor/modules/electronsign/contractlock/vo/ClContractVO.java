package com.selbelor.modules.electronsign.contractlock.vo;

import com.selbelor.modules.electronsign.contractlock.entity.ElsClSignAttachment;
import com.selbelor.modules.electronsign.contractlock.entity.ElsClSignContract;

import java.util.List;

import javax.validation.Valid;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * @Description: 契约锁合同
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public class ClContractVO extends ElsClSignContract {
    /**
     * 签署人
     */
    @Valid
    private List<ElsClSignersVo> signers;
    /**
     * 采购方签署人
     */
    @Valid
    private List<ElsClSignersVo> purchaseSigners;
    /**
     * 销售方签署人
     */
    @Valid
    private List<ElsClSignersVo> saleSigners;
    /**
     * 采购方文件
     */
    @Valid
    private List<ElsClSignAttachment> purchaseAttachmentList;
    /**
     * 销售方文件
     */
    @Valid
    private List<ElsClSignAttachment> saleAttachmentList;
    /**
     * 附件列表
     */
    @Valid
    private List<ElsClSignAttachment> attachmentList;
    /**
     * 预览路径
     */
    private String reportUrl;
    /**
     * 链接Token
     */
    private String token;
    /**
     * 创建者
     */
    private String creator;

}
