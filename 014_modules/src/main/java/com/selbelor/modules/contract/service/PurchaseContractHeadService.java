/*
 * Declares the service for purchase contract headers, built on BaseService for the head entity.
 * saveMain and updateMain take a head together with its line items, content items, attachments,
 * promise letters and five custom item lists, so one call carries a whole contract. Other
 * operations act on a contract by id, for publishing, version upgrade and deletion, or on a head
 * VO, for copying and for deriving orders, promises and price records. Reads return the head as an
 * entity, a VO, a JSONObject or JSONArray, or an HTML builder. Paged lists take a MyBatis-Plus
 * Page and QueryWrapper.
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
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;

import java.util.List;

/**
 * @Description: 采购合同表头
 */
public interface PurchaseContractHeadService extends BaseService<PurchaseContractHead> {
    /**
     * 添加一对多
     */
    public void saveMain(PurchaseContractHead purchaseContractHead, List<PurchaseContractItem> purchaseContractItemList, List<PurchaseContractContentItem> purchaseContractContentItemList,List<PurchaseAttachmentDTO> purchaseAttachments,
                              List<PurchaseContractPromise> promiseList,List<ContractItemCustom1> list1,List<ContractItemCustom2> list2,List<ContractItemCustom3> list3,List<ContractItemCustom4> list4,
                              List<ContractItemCustom5> list5);

    /**
     * 修改一对多
     */

    public void updateMain(PurchaseContractHead purchaseContractHead, List<PurchaseContractItem> purchaseContractItemList, List<PurchaseContractContentItem> purchaseContractContentItemList,List<PurchaseAttachmentDTO> purchaseAttachments,
                           List<PurchaseContractPromise> promiseList,List<ContractItemCustom1> list1,List<ContractItemCustom2> list2,List<ContractItemCustom3> list3,List<ContractItemCustom4> list4,
                           List<ContractItemCustom5> list5);

    /**
     * 删除一对多
     */
    public void delMain(String id);

    /**
     * 批量删除一对多
     */
    public void delBatchMain(List<String> idList);

    /**
     * 发布
     */
    void publish(String id);

    /**
     * 升版
     */
    void upgradeVersion(String id);

    /**
     * 复制
     */
    void copy(PurchaseContractHeadVO purchaseContractHead);

    /**
     * 状态变为关闭
     */
    void updateStatus(PurchaseContractHead purchaseContractHead);

    /**
     * 生成订单
     */
    List<PurchaseOrderHeadDTO> createOrderByItems(PurchaseContractHeadVO purchaseContractHeadVO);

    /**
     * 里程碑支付
     */
    List<PurchaseContractHead> generateContract(List<PurchaseContractHead> contractHeadList, List<PurchaseContractItem> contractItemList, List<PurchaseContractContentItem> contractContentItemList, List<PurchaseAttachmentDTO> purchaseAttachments);

    /**
     * 生成承诺
     */
    List<PurchaseContractPromiseVO> createPromiseByItems(PurchaseContractHeadVO purchaseContractHeadVO);

    /**
     * 根据合同编号查询合同头信息
     */
    PurchaseContractHead queryByContractNumber(String contractNumber);

    /**
     * 合同变更分页列表
     */
    IPage<PurchaseContractHead> getListAllPurchaseContractHeadIPage(Page<PurchaseContractHead> page, QueryWrapper<PurchaseContractHead> queryWrapper);

    /**
     * 根据id查询
     */
    JSONObject getContractDataById(String id);

    /**
     * 根据id查询
     */
    JSONArray getContractDataById(List<String> idList);

    /**
     * 生成价格
     */
    List<PurchaseInformationRecordsDTO> createPriceByItems(PurchaseContractHeadVO purchaseContractHeadVO);

    /**
     * 招标信息中选择合同
     */
    List<PurchaseContractHead> selectTenderContractBySubpackageId(String subpackageId, List<String> idList);

    /**
     * Returns one page of contract heads for the given Page and a QueryWrapper built by the
     * caller. SaleContractHeadService.listByAccept has the same shape, typed to sale heads.
     */
    IPage<PurchaseContractHead> listByAccept(Page<PurchaseContractHead> pageList,QueryWrapper<PurchaseContractHead> queryWrapper);

    /**
     * Takes the whole head VO, not just an id, and returns a String rather than a boolean. The
     * caller must inspect the returned text, and the signature does not fix what a null or empty
     * result means.
     */
    String checkClose(PurchaseContractHeadVO vo);

    /**
     * Returns a StringBuilder rather than a String, so the caller can still append to the HTML
     * text built for the contract with the given id, or convert it.
     */
    StringBuilder getHtmlById(String id);

    /**
     * Returns the head as a typed PurchaseContractHeadVO, whereas getContractDataById returns a
     * JSONObject for the same kind of id.
     */
    PurchaseContractHeadVO queryById(String id);

}
