/*
 * Declares the operations on e-sign v3 flow records, on top of the generic persistence that
 * MyBatis-Plus IService provides for ElsEsignV3Flow. Beyond plain CRUD, it covers saving and
 * editing a flow with its VO and uploading files through the servlet request and response. It also
 * covers creating, sending, withdrawing, starting, revoking and archiving a flow, the sale-side
 * send, reject, return and confirm steps, keyword lookup, file viewing and download, and handling
 * an incoming callback as raw JSON.
 */
package com.selbelor.modules.electronsign.esignv3.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.electronsign.esignv3.dto.FileDownloadRp;
import com.selbelor.modules.electronsign.esignv3.dto.FileQueryRp;
import com.selbelor.modules.electronsign.esignv3.entity.ElsEsignV3Flow;
import com.selbelor.modules.electronsign.esignv3.vo.ElsEsignV3VO;
import com.selbelor.modules.electronsign.esignv3.vo.KeyWordVo;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface ElsEsignV3FlowService extends IService<ElsEsignV3Flow> {

    void add(ElsEsignV3Flow elsEsignV3Flow);

    void edit(ElsEsignV3Flow elsEsignV3Flow);

    void delete(String id);

    void deleteBatch(List<String> idList);

    void saveMain(ElsEsignV3VO elsEsignV3VO, String voKey);

    /**
     * 文件上传
     * @param req
     * @param request
     * @param response
     */
    void uploadFile(ElsEsignV3VO req, HttpServletRequest request, HttpServletResponse response);

    /**
     * 更新主表信息
     * @param elsEsignV3VO
     */
    void editMain(ElsEsignV3VO elsEsignV3VO);

    ElsEsignV3VO getMainById(String id);

    void createFlowOneStep(ElsEsignV3VO elsEsignV3VO);

    /**
     * 只正式发送
     * @param elsEsignV3VO
     */
    void send(ElsEsignV3VO elsEsignV3VO);

    /**
     * 只正式发送
     * @param elsEsignV3VO
     */
    void saleSend(ElsEsignV3VO elsEsignV3VO);

    /**
     * 只撤回待发送
     * @param flowId
     */
    void sendBack(String flowId);

    /**
     * Returns a list, so one keyword may yield several matches or none.
     */
    List<KeyWordVo> keyWordToAera(String flowId, String fileId, String keyWord);

    FileQueryRp viewEsignFile(String fileId);

    /**
     * Takes the callback body as an untyped JSONObject rather than a DTO.
     */
    void callback(JSONObject bizData);

    FileDownloadRp getFile(String storeId);

    String flowQuery(String flowId);

    void revoke(String flowId, String revoke);

    void startFlow(String flowId);

    void archiveFlow(String flowId);

    /**
     * Unlike saveMain, this hands a VO back to the caller.
     */
    ElsEsignV3VO multipleSave(ElsEsignV3VO elsEsignV3VO);

    /**
     * 采供双方完成电子签章后下载电子合同文件地址
     * @param flowId
     * @return
     */
    FileDownloadRp signFileDownload(String flowId);

    /**
     * Same result type as signFileDownload, but keyed by an id other than the flow id.
     */
    FileDownloadRp signFileDownloadByRelationId(String id);

    void multipleSend(ElsEsignV3VO elsEsignV3VO);

    void saleSignEditAndSend(ElsEsignV3VO elsEsignV3VO);

    void reject(ElsEsignV3VO elsEsignV3VO);

    void returnSaleSend(ElsEsignV3VO elsEsignV3VO);

    void confirm(ElsEsignV3VO elsEsignV3VO);

    void sendBackToSale(String flowId, String reason);

    void offLineEditMain(ElsEsignV3VO elsEsignV3VO);
}
