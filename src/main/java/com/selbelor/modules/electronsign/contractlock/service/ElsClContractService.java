/*
 * Declares the service operations for ElsClSignContract records. Extending MyBatis-Plus IService
 * adds its generic CRUD and query methods on top of the ones declared here. Most operations take
 * the contract id as a String, while saveMain, editMain, uploadFileToContractLock, send and
 * saveSend take a ClContractVO.
 */
package com.selbelor.modules.electronsign.contractlock.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.electronsign.contractlock.entity.ElsClSignContract;
import com.selbelor.modules.electronsign.contractlock.vo.ClCallback;
import com.selbelor.modules.electronsign.contractlock.vo.ClContractVO;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Implementations must supply every declared method as well as the abstract parts of IService for
 * ElsClSignContract.
 */
public interface ElsClContractService extends IService<ElsClSignContract> {

    /**
     * 添加
     * @param elsClSignContract
     */
    public void add(ElsClSignContract elsClSignContract) ;

    /**
     * 编辑
     * @param elsClSignContract
     */
    public void edit(ElsClSignContract elsClSignContract);

    /**
     * 删除
     * @param id
     */
    public void delete(String id);

    /**
     * 批量删除
     * @param idList
     */
    public void deleteBatch(List<String> idList);

    /**
     * 添加
     * @param clContractVO
     */
    void saveMain(ClContractVO clContractVO) ;

    /**
     * 修改
     * @param clSignContractVO
     */
    void editMain(ClContractVO clSignContractVO);

    /**
     * Takes an account, an id and a header string, and returns the resulting ClContractVO.
     */
    ClContractVO createDraft(String elsAccount, String id, String header);

    ClContractVO getMainById(String purchaseClSignContractId);

    /**
     * Receives the servlet request and response together with the VO and returns a ClContractVO.
     */
    ClContractVO uploadFileToContractLock(ClContractVO clSignContractVO, HttpServletRequest request, HttpServletResponse response);

    String browsePage(String purchaseClSignContractId);

    void initiate(String purchaseClSignContractId);

    String getSignPage(String purchaseClSignContractId);

    /**
     * The fileType string is passed through alongside the contract id, and the result is the
     * ElsClSignContract entity rather than file bytes.
     */
    ElsClSignContract downloadArchive(String purchaseClSignContractId, String fileType);

    /**
     * Accepts the nested ClCallback.Contract payload instead of the raw callback text.
     */
    void handleCallBackContract(ClCallback.Contract data);

    /**
     * Wraps its answer in the common Result type, so callers check success on the returned object.
     */
    Result<?> flowQuery(String purchaseClSignContractId);

    void sendBack(String purchaseClSignContractId);

    void backout(String purchaseClSignContractId, String reason);

    void send(ClContractVO clContractVO, HttpServletRequest request, HttpServletResponse response);

    void archive(String purchaseClSignContractId);

    /** 文件下载url */
    Object downSignFile(String purchaseClSignContractId);

    /** 销售单独发送合同 */
    void saleSend(ClContractVO clSignContractVO);

    void confirm(String id);

    void reject(String id, String rejectReason);

    /** 下载文件 */
    byte[] downSignFileByDocumentId(String signContractId, String fileId, String pageInfo);

    /**
     * Returns an untyped fastjson JSONObject keyed by the given id.
     */
    JSONObject getDataById(String invoiceOid);

    /** 退回 */
    void sendBackToSale(String mainId, String remark);
}
