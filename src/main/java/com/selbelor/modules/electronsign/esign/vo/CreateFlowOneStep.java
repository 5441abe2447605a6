/*
 * Groups the documents, copiers, flow information, signers and attachments that make up a single
 * request to create a signing flow in one step. Lombok adds accessors, equals, hashCode, toString
 * and a no-argument constructor.
 */
package com.selbelor.modules.electronsign.esign.vo;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class CreateFlowOneStep {

    /**
     * 签署文件
     */
    private List<EsignDocsVO> docs;
    /**
     * 抄送人
     */
    private List<EsignCopiersVO> copiers;
    /**
     * 文件信息
     */
    private EsignFlowInfoVO flowInfo;
    /**
     * 签署人信息
     */
    private List<EsignSignerVO> signers;
    /**
     * 文件附件
     */
    private List<EsignAttachmentsVO> attachments;

}
