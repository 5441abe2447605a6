package com.selbelor.modules.inquiry.api.service;

import com.selbelor.modules.inquiry.api.dto.PurchaseTenderNoticeDTO;

import java.util.List;

/**
 * Remote service contract for reading tender notices; implementations live outside this module and
 * return DTO copies.
 */
public interface PurchaseTenderNoticeRpcService {

    /**
     *@Description :  通过id集合获取公告状态
     *@param noticeIds : 公告id集合
     *@return : List<PurchaseTenderNoticeDTO> 公告集合
     */
    List<PurchaseTenderNoticeDTO> getBidNoticeStatusByNoticeIds(List<String> noticeIds);

    /**
     * 根据状态获取招标公告
     * @param status
     *      状态
     * @return
     *      招标公告集合
     */
    List<PurchaseTenderNoticeDTO> getTenderNoticeByStatus(String status);

}
