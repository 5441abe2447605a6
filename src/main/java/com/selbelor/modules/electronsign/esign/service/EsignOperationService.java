/*
 * Declares e-signature operations on ElsEsign records: a file upload from an HTTP request and
 * response, fetching a document as a local File, one-step flow creation, adding a signer from
 * JSON, and starting or archiving a flow.
 */
package com.selbelor.modules.electronsign.esign.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.electronsign.esign.entity.ElsEsign;
import com.selbelor.modules.electronsign.esign.vo.ElsEsignVO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import java.io.File;

public interface EsignOperationService {

    Result<?> uploadFile(ElsEsignVO esignVO, HttpServletRequest request, HttpServletResponse response);

    /**
     * Eight positional strings, with docId and documentId as separate parameters, so swapped
     * arguments still compile.
     */
    File getFileById(String flowId, String docId, String els_account, String accountId, String accountOpenid, String realName, String idCard, String documentId);

    Result<?> createFlowOneStep(ElsEsign elsEsign);

    void esignSigner(JSONObject jsonObject);

    Result<?> startFlow(String id);

    Result<?> archiveFlow(String id);

}
