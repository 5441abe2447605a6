package com.selbelor.modules.message.api.service;

import com.selbelor.modules.message.api.dto.ElsMsgConfigHeadDTO;
import com.selbelor.modules.message.api.dto.MsgConfigItemDTO;

import java.util.List;

/**
 * Remote contract for message template configuration; items are saved and listed per head via
 * mainId, heads are looked up by operation or id.
 */
public interface MsgConfigRpcService {
    /***
     * 保存数据
     * @param list
     */
    void save(List<MsgConfigItemDTO> list);

    /***
     * 根据id删除数据
     * @param id
     */
    void delete(String id);

    /***
     * 根据mainId查询数据
     * @param mainId
     * @return
     */
    List<MsgConfigItemDTO> findListByMainId(String mainId);

    /*** 
     * @description 获取消息中心-消息模板配置
     * @param operationCode
     * @param purchaseCompanyId
     * @param accountType
     * @return  
     */  
    List<ElsMsgConfigHeadDTO> getByOperation(String operationCode, String purchaseCompanyId, String accountType);
    /**
     * Returns the config heads for the given ids in one call, rather than one lookup per id.
     */
    List<ElsMsgConfigHeadDTO> findMsgConfigHeadList(List<String> ids);
}
