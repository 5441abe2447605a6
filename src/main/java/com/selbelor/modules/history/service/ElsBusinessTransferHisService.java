package com.selbelor.modules.history.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.history.entity.ElsBusinessTransferHis;

import java.util.List;

/**
 * @Description: 业务流转历史记录
 */
public interface ElsBusinessTransferHisService extends IService<ElsBusinessTransferHis> {

    /**
     * @Description : 添加业务流转历史记录
     */
    void saveElsTacticsTransferHis(ElsBusinessTransferHis elsBusinessTransferHis);

    /**
     * @Description : 修改业务流转历史记录
     */
    void updateElsTacticsTransferHis(ElsBusinessTransferHis elsBusinessTransferHis);

    /**
     * @Description : 删除业务流转历史记录
     */
    void delElsTacticsTransferHis(String id);

    /**
     * @Description : 批量删除业务流转历史记录
     */
    void delBatchElsTacticsTransferHis(List<String> Ids);
}
