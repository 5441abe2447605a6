package com.selbelor.common.system.vo;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 业务消息：按消息配置编码发送一条业务单据的站内/邮件等消息
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class BusMessageVO implements Serializable {

    /**
     * Keep this fixed so serialized messages stay readable after field changes.
     */
    private static final long serialVersionUID = 1L;

    /** 业务单据ID */
    private String businessId;

    /** 消息配置编码，例如 survey_publish */
    private String msgConfigCode;

    /** 取业务数据的 bean 名称 */
    private String businessBean;

    /** 接收方企业账号 */
    private String receiveAccount;

    /** 接收方企业账号列表 */
    private List<String> receiveAccountList;

    /** 接收人子账号ID列表 */
    private List<String> receiveSubAccountIdList;
}
