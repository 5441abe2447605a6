package com.selbelor.modules.electronsign.fadada.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.electronsign.contractlock.enumerate.CLBusTypeEnum;
import com.selbelor.modules.electronsign.fadada.dto.SypmAutoTaskByIdDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddCallBackDocListDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmTaskAutoLaunchDTO;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignAttachmenPurchase;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignTaskPurchase;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignTaskSale;
import com.selbelor.modules.electronsign.fadada.entity.FadadaTaskActorPurchase;
import com.selbelor.modules.electronsign.fadada.vo.FadadaSignTaskPurchaseVO;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * @Description: 采购方 签署发起
 */
public interface FadadaSignTaskPurchaseService extends IService<FadadaSignTaskPurchase> {

    /**
     * @Description: 新增
     * @param purchaseTask
     * @param purchaseActorList
     * @param attachmentList
     * @param signAttachmentList
     * @param request
     * @return void
     */
    public void saveMain(FadadaSignTaskPurchase purchaseTask,
                         List<FadadaTaskActorPurchase> purchaseActorList,
                         List<FadadaSignAttachmenPurchase> attachmentList,
                         List<FadadaSignAttachmenPurchase> signAttachmentList,
                         HttpServletRequest request);

    /**
     * @Description: 修改
     * @param purchaseTask
     * @param addActorList
     * @param removeActorList
     * @param addAttachmentList
     * @param removeAttachmentList
     * @return void
     */
    void updateMain(FadadaSignTaskPurchase purchaseTask,
                    List<FadadaTaskActorPurchase> addActorList,
                    List<FadadaTaskActorPurchase> removeActorList,
                    List<FadadaSignAttachmenPurchase> addAttachmentList,
                    List<FadadaSignAttachmenPurchase> removeAttachmentList);

    /**
     * @Description: 删除
     * @param mainId
     * @return void
     */
    public void deleteMain(String mainId);


    /**
     * @Description: 批量删除
     * @param mainIds
     * @return void
     */
    public void deleteBatchMain(List<String> mainIds);


    /**
     * @Description: 发送
     * @param purchaseTask
     * @param signActorList
     * @param signAttachmentList
     * @return void
     */
    void send(FadadaSignTaskPurchase purchaseTask,
              List<FadadaTaskActorPurchase> signActorList,
              List<FadadaSignAttachmenPurchase> signAttachmentList);


    /**
     * @Description: 填写/签署
     * @param taskPurchaseVO
     * @return void
     */
    public void signHandle(FadadaSignTaskPurchaseVO taskPurchaseVO);

    /**
     * @Description: 自动化状态推送 - 客户签署、供应商签署 签章和签署控件参数设置（有签章）
     * @param dto
     * @return void
     */
    public void autoSignHandle(SypmAutoTaskByIdDTO dto);


    /**
     * @Description: 刷新/查看签署状态
     * @param signTaskPurchaseId
     * @return void
     */
    void refresh(String signTaskPurchaseId);



    /**
     * @Description: 法大大回调：保存签署文件
     * @param purchaseTask 采购方
     * @param saleTask 销售方
     * @return void
     */
    public void saveSignFile(FadadaSignTaskPurchase purchaseTask, FadadaSignTaskSale saleTask);

    /**
     * @Description: 法大大回调：保存签署回调信息
     * @param purchaseTask 采购方
     * @param saleTask 销售方
     * @param docList 回调结果
     * @return void
     */
    public void saveSignFileCallBack(FadadaSignTaskPurchase purchaseTask,
                                     FadadaSignTaskSale saleTask,
                                     List<SypmFddCallBackDocListDTO> docList);




    /**
     * @Description: 发送处理 - 自动生成客户和供应方的签署任务
     * @param Id
     * @return void
     */
    public void listSend(String Id);

    /**
     * @Description: 自动化状态推送 - 退回标记
     * @param purchaseTaskId
     * @return void
     */
    public void voucherSendBackFlag(String purchaseTaskId);


    /**
     * @Description: 申请作废
     * @param signTaskId
     * @param reason
     * @return void
     */
    public void back(String signTaskId, String reason);


    /**
     * @Description: 下载采购方签署文件
     * @param signTaskPurchaseId
     * @param purchaseFileId
     * @return java.lang.String
     */
    public String signFileDownload(String signTaskPurchaseId, String purchaseFileId);


    /**
     * @Description: 手动处理
     * @param businessDocId
     * @param signTaskPurchaseId
     * @param signTaskSaleId
     * @param busType
     * @return void
     */
    public void handleBusType(String businessDocId, String signTaskPurchaseId, String signTaskSaleId, CLBusTypeEnum busType);



    /**
     * @Description: 客户端收回已发送/作废的签署任务
     * @param signTaskPurchaseId
     * @param msg
     * @return void
     */
    public void cancel(String signTaskPurchaseId, String msg);


    /**
     * @Description: 自动发起签署任务
     * @param dto
     * @return void
     */
    void taskAutoLaunch(SypmTaskAutoLaunchDTO dto);

    /**
     * @Description: 自动-指定任务状态流转
     * @param dto
     * @return void
     */
    void autoTaskById(SypmAutoTaskByIdDTO dto);



}
