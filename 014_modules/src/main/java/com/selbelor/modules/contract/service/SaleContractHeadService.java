/*
 * Declares the sale contract header service over MyBatis-Plus IService. It saves and updates a
 * head with its line items, content items and sale attachments, deletes singly or in batch, and
 * looks up a head by contract number. Confirmation, refund and close confirmation take the
 * contract id with an elsAccount, and promises are derived from a head VO. Unlike the purchase
 * header service, it extends IService directly rather than BaseService.
 */
package com.selbelor.modules.contract.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.contract.entity.SaleContractContentItem;
import com.selbelor.modules.contract.entity.SaleContractHead;
import com.selbelor.modules.contract.entity.SaleContractItem;
import com.selbelor.modules.contract.vo.SaleContractHeadVO;
import com.selbelor.modules.contract.vo.SaleContractPromiseVO;

import java.util.List;

/**
 * @Description: 销售合同表头
 */
public interface SaleContractHeadService extends IService<SaleContractHead> {

    /**
     * 添加一对多
     */
    public void saveMain(SaleContractHead saleContractHead, List<SaleContractItem> saleContractItemList, List<SaleContractContentItem> saleContractContentItemList, List<SaleAttachmentDTO> saleAttachments);

    /**
     * 修改一对多
     */
    public void updateMain(SaleContractHead saleContractHead, List<SaleContractItem> saleContractItemList, List<SaleContractContentItem> saleContractContentItemList, List<SaleAttachmentDTO> saleAttachments);

    /**
     * 删除一对多
     */
    public void delMain(String id);

    /**
     * 确认
     */
    void confirmedMain(String id, String elsAccount);

    /**
     * Counterpart of confirmedMain, taking the same id and elsAccount plus a reason text.
     */
    void refundMain(String id, String elsAccount, String reason);

    /**
     * 批量删除一对多
     */
    public void delBatchMain(List<String> idList);

    /**
     * 生成承诺
     */
    List<SaleContractPromiseVO> createPromiseByItems(SaleContractHeadVO saleContractHeadVO);

    /**
     * 根据合同编号查询合同头信息
     */
    SaleContractHead queryByContractNumber(String contractNumber);

    /**
     * Takes the contract id and elsAccount in the same way as confirmedMain.
     */
    void confirmedClose(String id, String elsAccount);

    /**
     * Same shape as PurchaseContractHeadService.listByAccept, typed to sale heads.
     */
    IPage<SaleContractHead> listByAccept(Page<SaleContractHead> pageList, QueryWrapper<SaleContractHead> queryWrapper);
}
