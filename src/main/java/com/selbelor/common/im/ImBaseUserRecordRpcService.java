package com.selbelor.common.im;

import com.selbelor.modules.account.api.dto.ImUserDTO;
import com.selbelor.modules.im.api.dto.ImRecordDto;

import java.util.List;

/**
 * IM：按业务单据找出该单据的负责人，作为单据聊天的成员。各业务模块按单据类型各自实现。
 */
public interface ImBaseUserRecordRpcService {

    /**
     * 获取单据的负责人
     *
     * @param imRecordDto 单据信息
     * @return 负责人
     */
    List<ImUserDTO> getRecordPersonInCharge(ImRecordDto imRecordDto);
}
