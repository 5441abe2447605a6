package com.selbelor.modules.contract.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.contract.entity.ContractItemCustom1;
import com.selbelor.modules.contract.entity.ContractItemCustom2;
import com.selbelor.modules.contract.entity.ContractItemCustom3;
import com.selbelor.modules.contract.entity.ContractItemCustom4;
import com.selbelor.modules.contract.entity.ContractItemCustom5;
import com.selbelor.modules.contract.entity.PurchaseContractContentItem;
import com.selbelor.modules.contract.entity.PurchaseContractHead;
import com.selbelor.modules.contract.entity.PurchaseContractItem;
import com.selbelor.modules.contract.entity.PurchaseContractPromise;
import com.selbelor.modules.contract.vo.PurchaseContractHeadReportVO;
import com.selbelor.modules.contract.vo.PurchaseContractHeadVO;
import com.selbelor.modules.contract.vo.PurchaseContractPromiseVO;
import com.selbelor.modules.integrated.api.dto.IntegratedSerachConditionDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;

import java.util.List;

/**
 * @Description: 采购合同主表头
 */
public interface PurchaseContractHeadService extends IService<PurchaseContractHead> {

    /**
     * Finds a purchase contract head by its contract number.
     */
    PurchaseContractHead queryByContractNumber(String purchaseContractNumber);

    /**
     * 采购合同保存信息
     *
     * @param purchaseContractHead
     * @param purchaseContractItemList
     * @param purchaseContractContentItemList
     */
    public void saveMain(PurchaseContractHead purchaseContractHead,
                         List<PurchaseContractItem> purchaseContractItemList, List<PurchaseContractContentItem> purchaseContractContentItemList,
                         List<PurchaseAttachmentDTO> attachmentDTOList, List<PurchaseContractPromise> contractPromiseList,
                         List<ContractItemCustom1> contractItemCustom1List, List<ContractItemCustom2> contractItemCustom2List,
                         List<ContractItemCustom3> contractItemCustom3List, List<ContractItemCustom4> contractItemCustom4List,
                         List<ContractItemCustom5> contractItemCustom5List);

    /**
     * 采购合同编辑
     *
     * @param purchaseContractHead
     * @param purchaseContractItemList
     * @param purchaseContractContentItemList
     */
    public void updateMain(PurchaseContractHead purchaseContractHead,
                           List<PurchaseContractItem> purchaseContractItemList, List<PurchaseContractContentItem> purchaseContractContentItemList,
                           List<PurchaseAttachmentDTO> attachmentDTOList, List<PurchaseContractPromise> contractPromiseList,
                           List<ContractItemCustom1> contractItemCustom1List, List<ContractItemCustom2> contractItemCustom2List,
                           List<ContractItemCustom3> contractItemCustom3List, List<ContractItemCustom4> contractItemCustom4List,
                           List<ContractItemCustom5> contractItemCustom5List);

    /**
     * 通过id删除
     *
     * @param id
     */
    public void delMain(String id);

    /**
     * 批量删除
     *
     * @param idList
     */
    public void delBatchMain(List<String> idList);

    /**
     * 发布合同
     *
     * @param id
     */
    public void publish(String id);

    /**
     * 合同发布：合同（头、行、条款、附件）已保存后，发送给供应商时生成供应商方合同并通知；
     * 不发送时合同只留在采购方。调用方事先设定的合同状态（如已关闭）保留
     *
     * @param purchaseContractHead
     * @param purchaseContractItemList
     * @param purchaseReqContentList
     * @param purchaseAttachmentList
     * @param isSend                   是否发送给供应商
     */
    void publish(PurchaseContractHead purchaseContractHead, List<PurchaseContractItem> purchaseContractItemList, List<PurchaseContractContentItem> purchaseReqContentList, List<PurchaseAttachmentDTO> purchaseAttachmentList, boolean isSend);

    /**
     * 合同升级
     *
     * @param id
     */
    public void upgradeVersion(String id);

    /*** 
     * 根据原采购合同复制
     * @param contractHeadVo
     */
    void copy(PurchaseContractHeadVO contractHeadVo);

    /**
     * 更新状态
     *
     * @param contractHead
     */
    void updateStatus(PurchaseContractHead contractHead);

    /**
     * 根据合同行项目创建订单
     *
     * @param contractHeadVO
     * @return
     */
    List<PurchaseOrderHeadDTO> createOrderByItems(PurchaseContractHeadVO contractHeadVO);

    /**
     * 自动生成合同
     *
     * @param heads
     * @param items
     * @param contentItems
     * @param attachmentList
     * @return 生成的合同编号集合
     */
    List<String> generateContract(List<PurchaseContractHead> heads, List<PurchaseContractItem> items,
                                  List<PurchaseContractContentItem> contentItems, List<PurchaseAttachmentDTO> attachmentList);

    /**
     * Builds promise clauses from the contract line items in the given view object.
     */
    List<PurchaseContractPromiseVO> createPromiseByItems(PurchaseContractHeadVO contractHeadVO);

    /**
     * 获取所有采购合同集合
     *
     * @param page
     * @param queryWrapper
     * @return
     */
    IPage<PurchaseContractHead> getListAllPurchaseContractHeadIPage(Page<PurchaseContractHead> page,
                                                                    QueryWrapper<PurchaseContractHead> queryWrapper);

    /**
     * 获取合同主行数据
     *
     * @param id
     * @return
     */
    JSONObject getContractDataById(String id);

    /**
     * 库存获取合同数据
     *
     * @param ids
     * @return
     */
    JSONArray getContractDataById(List<String> ids);

    /**
     * Returns contract data that matches the integrated search conditions as a JSON array.
     */
    JSONArray getContractDataByIntegraSerach(IntegratedSerachConditionDTO integratedSerachConditionDTO);

    /**
     * 根据子包id查询合同数据
     *
     * @param subpackageId 子包id
     * @return 合同数据集合
     */
    List<PurchaseContractHead> selectTenderContractBySubpackageId(String subpackageId, List<String> contractStatus);

    /**
     * Returns report rows of purchase contract heads for the payment plan list.
     */
    List<PurchaseContractHeadReportVO> getPaymentPlanList();

    /**
     * The contract with its lines, terms, confirmed promises and custom lines.
     */
    PurchaseContractHeadVO queryById(String id);

    /**
     * Hands the contracts of one sub-account (purchase principal) over to another.
     */
    void workDeliverTo(String sourceUserId, String targetUserId);

    /**
     * Hands one contract over to the target sub-account.
     */
    void businessDeliverTo(String businessId, String targetUserId);

    /**
     * Reminds the purchaser that the contract's validity ends soon.
     */
    void remind(PurchaseContractHead contractHead);

    /**
     * Alerts the purchaser that the contract's initial amount has no SAP initial agreement yet.
     */
    void sendMessage(PurchaseContractHead contractHead);

    /**
     * Publishes the contract once its approval has passed (the head carries the audit status).
     */
    void publishApprovalContract(PurchaseContractHead contractHead, List<PurchaseContractItem> itemList, List<PurchaseAttachmentDTO> attachmentList);
}
