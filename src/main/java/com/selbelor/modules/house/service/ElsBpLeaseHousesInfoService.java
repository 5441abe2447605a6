package com.selbelor.modules.house.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.house.entity.ElsBpLeaseHousesInfo;

import java.util.List;

/**
 * @Description: 租赁房屋信息
 */
public interface ElsBpLeaseHousesInfoService extends IService<ElsBpLeaseHousesInfo> {

    /**
     * 新增数据
     *
     * @param elsBpLeaseHousesInfo
     * @param purchaseAttachmentList
     */
    void add(ElsBpLeaseHousesInfo elsBpLeaseHousesInfo, List<PurchaseAttachmentDTO> purchaseAttachmentList);

    /**
     * 编辑数据
     *
     * @param elsBpLeaseHousesInfo
     * @param purchaseAttachmentList
     */
    void edit(ElsBpLeaseHousesInfo elsBpLeaseHousesInfo, List<PurchaseAttachmentDTO> purchaseAttachmentList);
    
    /**
     * 通过id删除数据
     *
     * @param id
     */
    void delete(String id);

    /**
     * 批量删除数据
     *
     * @param idList
     */
    void deleteBatch(List<String> idList);

}
