package com.selbelor.modules.electronsign.fadada.dto;

import java.util.List;

import lombok.Data;

/**
 * 法大大创建签署任务(CAP)请求DTO
 * 注意，以下为基本信息
 */
@Data
public class SypmFddTaskCAPDTO {

    /**
     * 文档标题
     */
    private String docTitle;

    /**
     * 文档列表
     */
    private List<SypmFddTaskCAPDocItemDTO> docList;

    /**
     * 签署完成后是否自动归档
     */
    private String isAutoArchive;

    /**
     * 发送者id
     * 1.企业发起时 senderAccountId和companyId二选一填写。
     * 2.个人发起时 senderAccountId必填,companyId不用填写。
     */
    private String senderAccountId;

    /**
     * 发起方企业id
     * 1.企业发起时 senderAccountId和companyId二选一填写。
     * 2.个人发起时 senderAccountId必填,companyId不用填写。
     */
    private String companyId;

    /**
     * 签署任务过期时间
     */
    private String expireDate;

    /**
     * 回调地址
     */
    private String notifyUrl;

    /**
     * 参与方信息
     */
    private List<SypmFddTaskCAPSignerInfoDTO> signerInfos;

}
