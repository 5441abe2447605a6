package com.selbelor.modules.electronsign.fadada.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.electronsign.fadada.dto.SypmAutoTaskByIdDTO;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignAttachmenPurchase;
import com.selbelor.modules.electronsign.fadada.vo.FadadaSignTaskPurchaseVO;

import java.util.List;

/**
 * @Description: 法大大-采购方签署附件
 */
public interface FadadaSignAttachmenPurchaseService extends IService<FadadaSignAttachmenPurchase> {

    /**
     * @Description: 根据主表ID，查询子表附件
     * @param mainId 主表id
     * @return java.util.List<com.selbelor.modules.electronsign.fadada.entity.FadadaSignAttachmenPurchase>
     */
    public List<FadadaSignAttachmenPurchase> selectByMainId(String mainId);

    /**
     * @Description: 根据主表ID删除子表数据
     * @param mainId 主表id
     * @return void
     */
    public void deleteByMainId(String mainId);

    /**
     * @Description: 采购-主表发送时，调用法大大上传接口，上传合同及附件至法大大
     * @param taskPurchaseVO 发送签署的任务
     * @return java.util.List<com.selbelor.modules.electronsign.fadada.entity.FadadaSignAttachmenPurchase>
     */
    public List<FadadaSignAttachmenPurchase> uploadFileFadada(FadadaSignTaskPurchaseVO taskPurchaseVO);

    /**
     * @Description: 删除采购-主表-附件
     * @param mainId 主表id
     * @return void
     */
    void deleteSaleFileByMainId(String mainId);

    /**
     * Automated upload of the contract and attachments for the task identified in dto, used by the
     * automatic status flow rather than the manual send.
     */
    void autoUploadFileFdd(SypmAutoTaskByIdDTO dto);
}
