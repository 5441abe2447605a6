/*
 * Declares the purchase contract head service; extending BaseService gives it generic CRUD for the
 * entity and the lambdaQuery builder that ContractAlertJob uses. saveMain and updateMain take the
 * head with all its child collections (items, content items, attachments, promises and the five
 * custom item lists) in one call, so adding a child type means changing both signatures. The
 * lifecycle runs through the two publish overloads, the confirm methods and the approval
 * callbacks, which receive head, items and attachments together. Orders, promises and price
 * records are each derived from a PurchaseContractHeadVO, and the integrated-search methods return
 * fastjson data: a JSONObject for one id and a JSONArray for a list of ids.
 */
package com.selbelor.modules.contract.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.service.BaseService;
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
import com.selbelor.modules.contract.vo.PurchaseContractHeadVO;
import com.selbelor.modules.contract.vo.PurchaseContractPromiseVO;
import com.selbelor.modules.integrated.api.dto.IntegratedSerachConditionDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;

import java.util.List;

/**
 * @Description: 采购合同头表
 */
public interface PurchaseContractHeadService extends BaseService<PurchaseContractHead> {

    /**
     * 添加明细
     */
    void saveMain(PurchaseContractHead purchaseContractHead,
                  List<PurchaseContractItem> purchaseContractItemList,
                  List<PurchaseContractContentItem> purchaseReqContentList,
                  List<PurchaseAttachmentDTO> purchaseAttachmentList,
                  List<PurchaseContractPromise> promiseList,
                  List<ContractItemCustom1> custom1List,
                  List<ContractItemCustom2> custom2List,
                  List<ContractItemCustom3> custom3List,
                  List<ContractItemCustom4> custom4List,
                  List<ContractItemCustom5> custom5List
    );

    /**
     * 修改明细
     */
    void updateMain(PurchaseContractHead purchaseContractHead, List<PurchaseContractItem> purchaseContractItemList, List<PurchaseContractContentItem> purchaseReqContentList, List<PurchaseAttachmentDTO> purchaseAttachmentList, List<PurchaseContractPromise> promiseList,
                    List<ContractItemCustom1> custom1List,
                    List<ContractItemCustom2> custom2List,
                    List<ContractItemCustom3> custom3List,
                    List<ContractItemCustom4> custom4List,
                    List<ContractItemCustom5> custom5List);

    /**
     * 删除明细
     */
    void delMain(String id);

    /**
     * 批量删除
     */
    void delBatchMain(List<String> idList);


    /**
     * 发布
     * @param id 主表id
     */
    void publish(String id);

    /**
     * 版本升级
     */
    void upgradeVersion(String id);

    /**
     * 复制一份
     */
    void copy(PurchaseContractHeadVO purchaseContractHeadVO);

    /**
     * 修改合同状态
     */
    void updateStatus(PurchaseContractHead purchaseContractHead);

    /**
     * 生成订单
     * @param purchaseContractHeadVO 采购合同信息
     * @return
     */
    List<PurchaseOrderHeadDTO> createOrderByItems(PurchaseContractHeadVO purchaseContractHeadVO);

    /**
     * 招标生成合同接口(招标项目复制一份在合同中)
     * @param head
     * @param itemList
     * @param contentItemList
     * @param attachmentList
     */
    List<PurchaseContractHead> generateContract(List<PurchaseContractHead> head, List<PurchaseContractItem> itemList,
                                                List<PurchaseContractContentItem> contentItemList,
                                                List<PurchaseAttachmentDTO> attachmentList);

    /**
     * 根据合同信息 创建承诺书
     * @param purchaseContractHeadVO
     * @return
     */
    List<PurchaseContractPromiseVO> createPromiseByItems(PurchaseContractHeadVO purchaseContractHeadVO);

    /**
     * 通过合同编号查询数据
     * @param contractNumber 合同编号
     * @return 结果
     */
    PurchaseContractHead queryByContractNumber(String contractNumber);

    /**
     * 集成检索平台使用
     * @param page
     * @param wrapper
     * @return
     */
    IPage<PurchaseContractHead> getListAllPurchaseContractHeadIPage(Page<PurchaseContractHead> page, QueryWrapper<PurchaseContractHead> wrapper);

    /**
     * 根据id 获取集成检索平台格式数据
     * @param id 合同id
     * @return 集成检索平台合同格式
     */
    JSONObject getContractDataById(String id);

    /**
     * 根据id 获取集成检索平台格式数据
     * @param ids 合同ids
     * @return 集成检索平台合同格式
     */
    JSONArray getContractDataById(List<String> ids);

    /**
     * 集成检索 合同相关
     * @param conditionDTO
     * @return
     */
    JSONArray getContractDataByIntegraSerach(IntegratedSerachConditionDTO conditionDTO);

    /**
     * 创建价格
     *
     * @param purchaseContractHeadVO
     * @return
     *
     */
    List<PurchaseInformationRecordsDTO> createPriceByItems(PurchaseContractHeadVO purchaseContractHeadVO);

    /**
     * Takes a subpackage id plus a list of status values and returns the matching heads as a list,
     * so one subpackage can yield several contracts; callers pass the statuses they want rather
     * than relying on a fixed set.
     */
    List<PurchaseContractHead> selectTenderContractBySubpackageId(String subpackageId, List<String> statusList);

    /**
     * 相关方分页
     * @param page
     * @param wrapper
     * @return
     */
    IPage<PurchaseContractHead> listByAccept(Page<PurchaseContractHead> page, QueryWrapper<PurchaseContractHead> wrapper);

    /**
     * Takes the whole head VO rather than an id and reports its outcome as a String, so callers
     * must read the returned text instead of testing a boolean.
     */
    String checkClose(PurchaseContractHeadVO purchaseContractHeadVO);

    /**
     * 确认修改信息
     *
     * @param id
     * @param remark
     */
    void confirmedMain(String id, String remark);

    /**
     * 合同确认后审批通过
     *
     * @param contractHead
     * @param itemList
     * @param attachmentList
     */
    void confirmeApprovalContract(PurchaseContractHead contractHead, List<PurchaseContractItem> itemList, List<PurchaseAttachmentDTO> attachmentList);

    /**
     * 合同发布后审批通过
     *
     * @param contractHead
     * @param itemList
     * @param attachmentList
     */
    void publishApprovalContract(PurchaseContractHead contractHead, List<PurchaseContractItem> itemList, List<PurchaseAttachmentDTO> attachmentList);

    /**
     * 合同确认后审批未通过
     *
     * @param contractHead
     * @param itemList
     * @param attachmentList
     */
    void confirmedUnPassApprovalContract(PurchaseContractHead contractHead, List<PurchaseContractItem> itemList, List<PurchaseAttachmentDTO> attachmentList);

    /**
     * 合同发布
     *
     * @param purchaseContractHead
     * @param purchaseContractItemList
     * @param purchaseReqContentList
     * @param purchaseAttachmentList
     * @param isSend                   是否发送通知
     */
    void publish(PurchaseContractHead purchaseContractHead, List<PurchaseContractItem> purchaseContractItemList, List<PurchaseContractContentItem> purchaseReqContentList, List<PurchaseAttachmentDTO> purchaseAttachmentList, boolean isSend);

    /**
     * 合同发布后审批驳回
     *
     * @param contractHead
     * @param itemList
     * @param attachmentList
     */
    void returnApprovalContract(PurchaseContractHead contractHead, List<PurchaseContractItem> itemList, List<PurchaseAttachmentDTO> attachmentList);

    /**
     * 发送信息
     *
     * @param contractHead
     */
    void sendMessage(PurchaseContractHead contractHead);
}
