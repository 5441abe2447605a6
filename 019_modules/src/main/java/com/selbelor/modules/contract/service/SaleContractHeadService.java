/*
 * Declares the sale contract head service directly on MyBatis-Plus IService, unlike the purchase
 * side's BaseService, so only IService's generic CRUD comes with it. A head is stored and changed
 * together with its items, content items and attachments through saveMain, updateMain and publish,
 * while deletions work by id or by id list. Confirmation, refund and close each take the contract
 * id plus the caller's description text, and refundMain also takes the refund status to apply.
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
 * @Description: 销售合同头表
 */
public interface SaleContractHeadService extends IService<SaleContractHead> {

    /**
     * 添加明细
     */
    void saveMain(SaleContractHead saleContractHead,
                  List<SaleContractItem> saleContractItemList,
                  List<SaleContractContentItem> saleReqContentList,
                  List<SaleAttachmentDTO> saleAttachmentList);

    /**
     * 修改明细
     */
    void updateMain(SaleContractHead saleContractHead,
                    List<SaleContractItem> saleContractItemList,
                    List<SaleContractContentItem> saleReqContentList,
                    List<SaleAttachmentDTO> saleAttachmentList);

    /**
     * 删除明细
     */
    void delMain(String id);

    /**
     * 确认修改明细
     */
    void confirmedMain(String id, String confirmedDesc);

    /**
     * 合同退货
     */
    void refundMain(String id, String refundStatus, String refundDesc);

    /**
     * 批量删除明细
     */
    void delBatchMain(List<String> idList);

    /**
     * Builds promise VOs from a sale head VO, mirroring the purchase service's
     * createPromiseByItems over sale types; the result is a list, so one call can yield several
     * promises.
     */
    List<SaleContractPromiseVO> createPromiseByItems(SaleContractHeadVO saleContractHeadVO);

    /**
     * 通过合同编号查询数据
     * @param contractNumber 合同编号
     * @return 结果
     */
    SaleContractHead queryByContractNumber(String contractNumber);

    /**
     * 合同确认关闭/取消操作
     * @param id
     * @param confirmDesc
     */
    void confirmedClose(String id, String confirmDesc);

    /**
     * 相关方分页
     * @param page
     * @param wrapper
     * @return
     */
    IPage<SaleContractHead> listByAccept(Page<SaleContractHead> page, QueryWrapper<SaleContractHead> wrapper);

    /**
     * 发布销售合同
     * @param saleContractHead 销售合同
     * @param purchaseContractItemList 销售合同行
     * @param purchaseReqContentList 销售合同内容
     * @param purchaseAttachmentList 销售合同附件中表
     */
    void publish(SaleContractHead saleContractHead, List<SaleContractItem> purchaseContractItemList, List<SaleContractContentItem> purchaseReqContentList, List<SaleAttachmentDTO> purchaseAttachmentList);
}
