package com.selbelor.modules.demand.rpc;

import com.selbelor.modules.material.api.dto.PurchaseMaterialSourceDTO;

import java.util.Date;
import java.util.List;

/**
 * @Description: 物料主数据来源事务接口
 */
public interface PurchaseMaterialSourceLocalRpcService {
    /**
     * 根据购方账号和物料信息获取有效的物料货源
     * @param materialNumberList 物料编码
     * @param elsAccount 购方账号
     * @param beginDate
     * @param endDate
     * @return List<PurchaseMaterialSourceDTO>  物料信息主数据 发布
     */
    List<PurchaseMaterialSourceDTO> selectList(List<String> materialNumberList, String elsAccount, Date beginDate, Date endDate);
}
