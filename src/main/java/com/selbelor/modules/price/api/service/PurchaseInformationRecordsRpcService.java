package com.selbelor.modules.price.api.service;

import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.contract.dto.PurchaseContractItemDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;
import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;

import java.util.Date;
import java.util.List;

/**
 * 价格主数据（价格信息记录）
 */
public interface PurchaseInformationRecordsRpcService {

    /**
     * 批量新增价格记录
     *
     * @param list 价格记录
     */
    void addBatch(List<PurchaseInformationRecordsDTO> list);

    /**
     * 批量新增价格记录，列表为空时不处理
     *
     * @param purchaseInformationRecordsDTOList 价格记录
     */
    void insertBatchSomeColumn(List<PurchaseInformationRecordsDTO> purchaseInformationRecordsDTOList);

    /**
     * 作废来源单据生成的价格记录
     *
     * @param sourceType     来源类型
     * @param sourceNumber   来源单号
     * @param itemNumberList 来源行号
     */
    void cancelBySourceNumber(String sourceType, String sourceNumber, List<String> itemNumberList);

    /**
     * 获取当前有效的一条价格记录，没有时返回 null
     *
     * @param materialNumber 物料编码
     * @param materialGroup  物料组
     * @param factory        工厂
     * @param purchaseOrg    采购组织
     * @param toElsAccount   供应商账号
     * @return 价格记录
     */
    PurchaseInformationRecordsDTO getEffectiveRecord(String materialNumber, String materialGroup, String factory, String purchaseOrg, String toElsAccount);

    /**
     * 获取当前有效的价格记录
     *
     * @param materialNumber 物料编码
     * @param materialGroup  物料组
     * @param factory        工厂
     * @param purchaseOrg    采购组织
     * @param toElsAccount   供应商账号
     * @return 价格记录
     */
    List<PurchaseInformationRecordsDTO> getEffectiveRecordList(String materialNumber, String materialGroup, String factory, String purchaseOrg, String toElsAccount);

    /**
     * 查询供应商的有效价格记录
     *
     * @param toElsAccounts  供应商账号
     * @param auditStatus    审批状态
     * @param recordStatus   记录状态
     * @param effectiveDate  生效日期
     * @param expiryDate     失效日期
     * @param materialNumber 物料编码
     * @param purchaseOrg    采购组织
     * @param factory        工厂
     * @return 价格记录
     */
    List<PurchaseInformationRecordsDTO> selectList(List<String> toElsAccounts, String auditStatus, String recordStatus, Date effectiveDate, Date expiryDate, String materialNumber, String purchaseOrg, String factory);

    /**
     * 不区分采购组织查询物料的有效价格记录
     *
     * @param auditStatus     审批状态
     * @param recordStatus    记录状态
     * @param effectiveDate   生效日期
     * @param expiryDate      失效日期
     * @param materialNumbers 物料编码
     * @return 价格记录
     */
    List<PurchaseInformationRecordsDTO> selectListNoOrg(String auditStatus, String recordStatus, Date effectiveDate, Date expiryDate, List<String> materialNumbers);

    /**
     * 截断与新价格有效期重叠的旧价格
     *
     * @param records 新价格
     */
    void cutOffPriceDate(PurchaseInformationRecordsDTO records);

    /**
     * 批量截断与新价格有效期重叠的旧价格
     *
     * @param records 新价格
     */
    void cutOffPriceDates(List<PurchaseInformationRecordsDTO> records);

    /**
     * 校验招标来源的价格是否已存在，已存在时抛出异常
     *
     * @param recordsDTO 价格记录
     */
    void checkPriceIfExistByBidding(PurchaseInformationRecordsDTO recordsDTO);

    /**
     * 找出已有价格的物料
     *
     * @param stringList 物料编码
     * @return 已有价格的物料编码
     */
    List<String> checkPriceForSome(List<String> stringList);

    /**
     * 由合同生成价格记录
     *
     * @param templateHeadDTO 价格记录模板
     * @param head            合同头
     * @param contractItems   合同行
     * @return 生成的价格记录
     */
    List<PurchaseInformationRecordsDTO> generatePrice(TemplateHeadDTO templateHeadDTO, PurchaseContractHeadDTO head, List<PurchaseContractItemDTO> contractItems);

    /**
     * 把订单行的数量和含税金额累加到对应的价格记录上
     *
     * @param arrayList 订单行
     */
    void setPurchaseInformationRecordsQuantityAmount(List<PurchaseOrderItemDTO> arrayList);
}
