package com.selbelor.modules.electronsign.fadada.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignAttachmenPurchase;
import com.selbelor.modules.electronsign.fadada.vo.FadadaSignTaskPurchaseVO;

import java.util.List;

/**
 * @Description: 采购合同附件表
 */
public interface FadadaSignAttachmenPurchaseService extends IService<FadadaSignAttachmenPurchase> {

    /**
     * 通过主表id查询子表数据
     *
     * @param mainId 主表id
     * @return List<FadadaSignAttachmenPurchase>
     */
    public List<FadadaSignAttachmenPurchase> selectByMainId(String mainId);

    /**
     * 采购合同附件表 通过主表id删除
     *
     * @param mainId
     */
    public void deleteByMainId(String mainId);

    /**
     * 采购 - 上传附件到法大大
     * @param fadadaSignTaskPurchaseVO
     * @return
     */
    List<FadadaSignAttachmenPurchase> uploadFileFadada(FadadaSignTaskPurchaseVO fadadaSignTaskPurchaseVO);

    /**
     * 采购合同附件表 通过主表id删除销售合同生成的附件
     * @param mainId
     */
    void deleteSaleFileByMainId(String mainId);
}
