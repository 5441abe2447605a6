package com.selbelor.modules.extend.api.system;

/**
 * 扩展接口：附件操作
 */
public interface AttachmentSRpcService {

    /**
     * 删除单据某一行某业务类型的附件
     *
     * @param headId       单据头ID
     * @param itemNum      行号
     * @param businessType 业务类型
     */
    void deleteByHeadIdAndItemNum(String headId, String itemNum, String businessType);
}
