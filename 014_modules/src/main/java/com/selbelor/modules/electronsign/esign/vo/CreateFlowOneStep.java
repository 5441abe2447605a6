package com.selbelor.modules.electronsign.esign.vo;

import java.util.List;

import lombok.Data;

/**
 * @Description: 一步创建文档接口参数
 */
@Data
public class CreateFlowOneStep {

    /**
     * 文档配置
     */
    private List<EsignDocsVO> docs;

    /**
     * 抄送人配置
     */
    private List<EsignCopiersVO> copiers;

    /**
     * 基础信息
     */
    private EsignFlowInfoVO flowInfo;

    /**
     * 签署方配置
     */
    private List<EsignSignerVO> signers;

    /**
     * 附件配置
     */
    private List<EsignAttachmentsVO> attachments;
}
