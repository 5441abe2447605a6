package com.selbelor.modules.electronsign.fadada.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.electronsign.contractlock.enumerate.CLBusTypeEnum;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignAttachmenPurchase;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignTaskPurchase;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignTaskSale;
import com.selbelor.modules.electronsign.fadada.entity.FadadaTaskActorPurchase;
import com.selbelor.modules.electronsign.fadada.vo.FadadaSignTaskPurchaseVO;

import jakarta.servlet.http.HttpServletRequest;

import java.util.List;

/**
 * @Description: 采购合同主体信息
 */
public interface FadadaSignTaskPurchaseService extends IService<FadadaSignTaskPurchase> {

    /**
     * 保存采购合同申请单
     * @param fadadaSignTaskPurchase
     * @param fadadaTaskActorPurchaseList 系统内签署方
     * @param fadadaSignAttachmenPurchaseList 合同文本
     * @param fadadaSignAttachmenPurchasesaleFileList 销售合同附件文本
     * @param request
     */
    void saveMain(FadadaSignTaskPurchase fadadaSignTaskPurchase, List<FadadaTaskActorPurchase> fadadaTaskActorPurchaseList, List<FadadaSignAttachmenPurchase> fadadaSignAttachmenPurchaseList, List<FadadaSignAttachmenPurchase> fadadaSignAttachmenPurchasesaleFileList, HttpServletRequest request);

    /**
     * 编辑采购合同申请单
     * @param fadadaSignTaskPurchase
     * @param fadadaTaskActorPurchaseList
     * @param delFadadaTaskActorPurchaseList
     * @param fadadaSignAttachmenPurchaseList
     * @param delFadadaSignAttachmenPurchaseList
     */
    void updateMain(FadadaSignTaskPurchase fadadaSignTaskPurchase, List<FadadaTaskActorPurchase> fadadaTaskActorPurchaseList, List<FadadaTaskActorPurchase> delFadadaTaskActorPurchaseList, List<FadadaSignAttachmenPurchase> fadadaSignAttachmenPurchaseList, List<FadadaSignAttachmenPurchase> delFadadaSignAttachmenPurchaseList);

    /**
     * 删除采购合同申请单
     * @param id
     */
    void deleteMain(String id);

    /**
     * 批量删除采购合同申请单
     * @param idList
     */
    void deleteBatchMain(List<String> idList);

    /**
     * 合同发起
     * @param fadadaSignTaskPurchase
     * @param fadadaTaskActorPurchaseList
     * @param fadadaSignAttachmenPurchaseList
     */
    void send(FadadaSignTaskPurchase fadadaSignTaskPurchase, List<FadadaTaskActorPurchase> fadadaTaskActorPurchaseList, List<FadadaSignAttachmenPurchase> fadadaSignAttachmenPurchaseList);

    /**
     * 通过待办-签署点开进行签署(系统内签署方)
     * @param fadadaSignTaskPurchaseVO
     */
    void signHandle(FadadaSignTaskPurchaseVO fadadaSignTaskPurchaseVO);

    /**
     * 更新电子签状态，并刷新元数据
     * @param id
     */
    void refresh(String id);

    /**
     * 根据采购和销售数据下载切片文件保存
     * @param fadadaSignTaskPurchase
     * @param fadadaSignTaskSale
     */
    void saveSignFile(FadadaSignTaskPurchase fadadaSignTaskPurchase, FadadaSignTaskSale fadadaSignTaskSale);

    /**
     * 列表中发起合同
     * @param id
     */
    void listSend(String id);

    /**
     * 凭证更新合同传凭证标识
     * @param busId
     */
    void voucherSendBackFlag(String busId);

    /**
     * 退回合同
     * @param id
     * @param backReason
     */
    void back(String id, String backReason);

    /**
     * 下载采购合同 - 合同
     * @param id
     * @param billCode
     * @return
     */
    String signFileDownload(String id, String billCode);

    /**
     * 处理业务类型
     * @param id
     * @param busId
     * @param busNo
     * @param busType
     */
    void handleBusType(String id, String busId, String busNo, CLBusTypeEnum busType);

    /**
     * 作废
     *
     * @param id
     * @param reason
     */
    void cancel(String id, String reason);
}
