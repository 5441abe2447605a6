/*
 * Keeps change-account-period documents and their attachments, sends each document to an external
 * approval system, applies the approval results it gets back, and finds the payment clause now in
 * force for a supplier and company. Saving and updating write the head row first and then rebuild
 * its attachment rows, which point at the head's id. Submitting runs three calls in order through
 * callSAPInterFace: get a token, resolve the applicant's user id, then send the document, storing
 * the returned flow id on the row. The approval callback finds the row by document number and that
 * flow id, records the result, and for permanent changes copies the new clause into supplier
 * master data and pushes it onwards. The injected appid, secret and spk settings are shared by the
 * token request and the send request.
 */
package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.codec.Base64Encoder;
import cn.hutool.core.util.CharsetUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.crypto.asymmetric.KeyType;
import cn.hutool.crypto.asymmetric.RSA;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.attachment.storage.service.FileStoreSignService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;
import com.selbelor.modules.supplier.entity.PurchaseChangeAccountPeriod;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom1;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.enumerate.ChangeAccountPeriodTypeEnum;
import com.selbelor.modules.supplier.mapper.PurchaseChangeAccountPeriodMapper;
import com.selbelor.modules.supplier.service.PurchaseChangeAccountPeriodService;
import com.selbelor.modules.supplier.service.SupplierMasterCustom1Service;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.common.system.vo.DictModel;
import com.selbelor.modules.system.enums.SrmInterfaceCodeEnum;
import com.selbelor.modules.system.service.DictService;
import com.selbelor.modules.system.util.SrmCallInterfaceUtil;
import com.selbelor.modules.system.vo.ReturnSRMBaseVO;
import com.selbelor.modules.system.vo.SRMRequestBaseVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service
public class PurchaseChangeAccountPeriodServiceImpl extends BaseServiceImpl<PurchaseChangeAccountPeriodMapper, PurchaseChangeAccountPeriod> implements PurchaseChangeAccountPeriodService {


    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    private SrmCallInterfaceUtil srmCallInterfaceUtil;
    @Resource
    private SupplierMasterDataService supplierMasterDataService;

    @Resource
    private SupplierMasterCustom1Service supplierMasterCustom1Service;

    @Resource(name = "fileStoreSignServiceImpl")
    private FileStoreSignService fileStoreSignServiceImpl;

    @Resource
    private DictService dictService;

        /**
         * Sent as appid in both the token request and the send request header.
         */
        @Value("${oaTokenHeader.appid}")
        private String appid;

        /**
         * Used as the RSA public key that encrypts the OA user id before it goes into the send
         * header.
         */
        @Value("${oaTokenHeader.spk}")
        private String spk;

        /**
         * Sent only in the token request, next to appid.
         */
        @Value("${oaTokenHeader.secret}")
        private String secret;

    @Resource
    private PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService;

    /**
     * Saves a new document with a generated number and then its attachments; type must be set,
     * because equals is called on it directly.
     */
    @Override

    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void savePurchaseChangeAccountPeriod(PurchaseChangeAccountPeriod purchaseChangeAccountPeriod, List<PurchaseAttachmentDTO> attachments) {
        String type = purchaseChangeAccountPeriod.getType();
        Date startTime = purchaseChangeAccountPeriod.getApplyStartTime();
        Date endTime = purchaseChangeAccountPeriod.getApplyEndTime();

        // Contract and temporary documents must carry both dates, so handlePaymentClause can later
        // test whether today falls between them; other types may leave them null.
        if(type.equals(ChangeAccountPeriodTypeEnum.CONTRACT.getValue()) || type.equals(ChangeAccountPeriodTypeEnum.TEMPORARILY.getValue())){
            if(null == startTime || null == endTime){
                throw new ELSBootException("单据类型为合同类型或临时账期的，有效期始及有效期止必填");
            }
        }

        // The number comes from the "srmChangeAccountPeriod" code rule for the document's els
        // account and is set before insert, so the row is stored with its number.
        String nextCode = invokeBaseRpcService
                .getNextCode("srmChangeAccountPeriod", purchaseChangeAccountPeriod, purchaseChangeAccountPeriod.getElsAccount());

        purchaseChangeAccountPeriod.setChangeAccountPeriodNumber(nextCode);
        purchaseChangeAccountPeriod.setFbk2("0");//修改标记 0未改变企业账期数据 1已经更改
        purchaseChangeAccountPeriod.setFbk3("0");//传输标记 0未传输  1传输成功 2传输失败
        // Insert runs before insertData because every attachment takes this row's id as its
        // headId.
        baseMapper.insert(purchaseChangeAccountPeriod);
        insertData(purchaseChangeAccountPeriod,attachments);
    }

    /**
     * Prepares the caller's attachment DTOs in place and inserts them with one batch RPC call; a
     * null or empty list inserts nothing.
     */
    private void insertData(PurchaseChangeAccountPeriod purchaseChangeAccountPeriod, List<PurchaseAttachmentDTO> attachments) {
        if(!CollectionUtils.isEmpty(attachments)){
            for (PurchaseAttachmentDTO attachment : attachments) {
                // Clearing the id makes the batch insert write new rows instead of carrying over
                // ids from the client.
                attachment.setId(null);
                attachment.setHeadId(purchaseChangeAccountPeriod.getId());
                // Each attachment gets a freshly generated relation id.
                attachment.setRelationId(IdWorker.getIdStr());
                attachment.setUploadElsAccount(purchaseChangeAccountPeriod.getElsAccount());
                attachment.setBusinessType("reconciliationLetter");
                attachment.setSendStatus("0");
                // Copies the system parameters from the head onto each attachment.
                SysUtil.setSysParam(attachment,purchaseChangeAccountPeriod);
            }
            invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(attachments);
        }
    }

    /**
     * Replaces attachments wholesale: every attachment under the head id is deleted, the row is
     * updated, and the given list is inserted again, so an empty list leaves the document with no
     * attachments.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updatePurchaseChangeAccountPeriod(PurchaseChangeAccountPeriod purchaseChangeAccountPeriod, List<PurchaseAttachmentDTO> attachments) {
        // getId() must be non-null here, since toString() is called on it.
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(purchaseChangeAccountPeriod.getId().toString());
        baseMapper.updateById(purchaseChangeAccountPeriod);
        insertData(purchaseChangeAccountPeriod,attachments);

    }

    /**
     * Removes only the head row by id; this method makes no attachment call.
     */
    @Override
    public void delPurchaseChangeAccountPeriod(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchPurchaseChangeAccountPeriod(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * Submits each listed document for approval; ids with no row are simply absent from listByIds,
     * and the first RuntimeException stops the loop.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void submitAudit(List<String> idList) {
        List<PurchaseChangeAccountPeriod> submitAuditLists = listByIds(idList);

        // Every date field in the body is sent as yyyy-MM-dd.
        SimpleDateFormat dateStr = new SimpleDateFormat("yyyy-MM-dd");

        if(!submitAuditLists.isEmpty()){
            for(PurchaseChangeAccountPeriod period: submitAuditLists){
                //根据OA密钥获取token
                JSONObject returnMap = handleOAToken();
                Map<String, Object> tokenDataMap = returnMap.getInnerMap();
                String tokenCode = tokenDataMap.get("code").toString();
                // Only code "0" counts as success; any other code throws with the response's msg.
                // A blank token with code "0" neither sends nor throws, so that document stays
                // unchanged.
                if(StringUtils.isNotBlank(tokenCode) &&  tokenCode.equals("0")){
                    String tokenStr = tokenDataMap.get("token").toString();
                    if(StringUtils.isNotBlank(tokenStr)){

                        Map<String, Object> tokenUser = new HashMap<>();
                        Map<String,Object> headerMax =  new HashMap<>();
                        Map<String,Object> bodyMax =  new HashMap<>();
                        Map<String, Object> data =  new HashMap<>();

                        headerMax.put("appid",appid);
                        headerMax.put("token",tokenStr);

                        // The work code is the part before the first underscore, e.g. "A12_x"
                        // gives "A12"; a value without an underscore is used whole. The same work
                        // code is later sent as sqr and createrid.
                        String applicant = period.getApplicant();
                        if(StringUtils.isNotBlank(applicant)){
                            if(applicant.contains("_")){
                                String[] arr = applicant.split("_");
                                applicant = arr[0];
                            }else{
                                applicant = period.getApplicant();
                            }
                        }

                        //根据工号获取OA用户id
                        JSONObject  returnMapUserId = handleOAUserId(applicant);
                        Map<String, Object> userIdDataMap = returnMapUserId.getInnerMap();
                        String userIdCode = userIdDataMap.get("code").toString();
                        // On code "0", data holds the OA user id, which is RSA-encrypted with the
                        // spk public key and Base64-encoded into the header's userId.
                        if(StringUtils.isNotBlank(userIdCode) &&  userIdCode.equals("0")) {
                            String userId = userIdDataMap.get("data").toString();
                            // 私钥可以为null，但是公钥不能为null
                            RSA rsa = new RSA(null, spk);
                            // 公钥加密
                            byte[] encrypt = rsa.encrypt(StrUtil.bytes(userId, CharsetUtil.CHARSET_UTF_8),
                                    KeyType.PublicKey);
                            String userIdEnc = Base64Encoder.encode(encrypt);

                            headerMax.put("userId", userIdEnc);
                            // The request is one map with "header" (appid, token, encrypted
                            // userId) and "body" (the data map filled in below).
                            tokenUser.put("header", headerMax);

                            //组装发送param的body---开始
                            data.put("sqsm", period.getApplyExplain());//申请说明
                            data.put("bz", period.getRemark());//备注

                            //附件信息集合
                            List<Map<String, Object>> fj = new ArrayList<>();

                            //附件信息
                            List<PurchaseAttachmentDTO> attachmentsDTO = invokeBaseRpcService
                                    .selectPurchaseAttachmentByMainId(period.getId());
                            // Each stored attachment becomes a name plus a download URL built from
                            // its file path and save type.
                            if(!CollectionUtils.isEmpty(attachmentsDTO)) {
                                attachmentsDTO.forEach((att) -> {
                                    Map<String, Object> fjMap1 = new HashMap<>();
                                    fjMap1.put("fjName", att.getFileName());//附件名称
                                    fjMap1.put("fjUrl", fileStoreSignServiceImpl.getDownloadPath(att.getFilePath(), att.getSaveType()));//附件路径url
                                    fj.add(fjMap1);
                                });
                            } else {
                                Map<String, Object> fjMap = new HashMap<>();
                                fjMap.put("fjName", "");
                                fjMap.put("fjUrl", "");
                                fj.add(fjMap);
                            }
                            data.put("fj", fj);

                            data.put("gysbm", period.getSupplierCode());
                            data.put("gysmc", period.getSupplierName());

                            //供应商分类，多个分类的字典文本以/拼接
                            if(null != period.getSupplierClassify()){
                                String[] split = period.getSupplierClassify().split(",");
                                StringBuilder textValue = new StringBuilder();
                                List<DictModel> dictDTOS = dictService.queryDictItemsByCode("SupplierMultilevelSort", TenantContext.getTenant(), "1");
                                for (String s : split) {
                                    // A code with no match adds an empty text but still gets a
                                    // separator once something was written: "a,b,c" with b
                                    // unmatched gives "TA//TC", while an unmatched first code adds
                                    // nothing and the next text starts the string.
                                    if (textValue != null && !"".equals(textValue.toString())) {
                                        textValue.append("/");
                                    }
                                    textValue.append(dictDTOS.parallelStream().filter(dictModel -> dictModel.getValue().equals(s)).map(DictModel::getText).collect(Collectors.joining()));
                                }
                                data.put("gysfl", textValue.toString());
                            }

                            //发起公司/权属公司
                            String company = period.getCompany();
                            // The company's organisation name is looked up by companyCode under
                            // the document's els account; sqgs is left out of the body when
                            // nothing is found.
                            PurchaseOrganizationInfoDTO companyInfo = findOrgInfoByCode(period.getElsAccount(), "companyCode", company);
                            if(null !=companyInfo){
                                data.put("sqgs",companyInfo.getOrgName());
                            }

                            if(null != period.getApplyDate()){
                                String currentTime = dateStr.format(period.getApplyDate());
                                data.put("sqrq",currentTime);
                            }
                            data.put("sqr",applicant);
                            data.put("createrid",applicant);

                            if(null != period.getApplyStartTime()){//有效期始
                                String currentTime = dateStr.format(period.getApplyStartTime());
                                data.put("yxqs",currentTime);
                            }

                            if(null != period.getApplyEndTime()){//有效期止
                                String currentTime = dateStr.format(period.getApplyEndTime());
                                data.put("yxqz",currentTime);
                            }

                            // handleDict throws when the paymentTerm dictionary has no items; a
                            // blank or unmatched clause is sent as an empty string.
                            DictModel dictModelBefore = handleDict(period.getBeforePaymentClause(), "paymentTerm");
                            if(null !=dictModelBefore){
                                data.put("yfktj", dictModelBefore.getText());//原付款条件
                            }else{
                                data.put("yfktj", "");//原付款条件
                            }

                            DictModel dictModelAfter = handleDict(period.getAfterPaymentClause(), "paymentTerm");
                            if(null !=dictModelAfter){
                                data.put("sqfktj",dictModelAfter.getText());//申请付款条件
                            }else {
                                data.put("sqfktj", "");//申请付款条件
                            }

                            //OA无流程编号字段，使用SRM系统单据编号
                            data.put("srmdjh", period.getChangeAccountPeriodNumber());
                            // lcbh is always sent empty.
                            data.put("lcbh", "");

                            // Uses the periodType dictionary the same way, so an unknown type is
                            // sent as "".
                            DictModel dictModelType = handleDict(period.getType(), "periodType");
                            if(null !=dictModelType){
                                data.put("zqlx", dictModelType.getText());//账期类型
                            }else {
                                data.put("zqlx", "");//账期类型
                            }


                            //来源
                            data.put("origin","SRM");
                            //关联ID
                            data.put("formid", period.getFromId());

                            tokenUser.put("body", data);

                            // The whole header and body map is serialized to one JSON string,
                            // which becomes the data of the CHANGE_ACCOUNT_SEND_OA call.
                            String str = JSON.toJSONString(tokenUser);
                            ReturnSRMBaseVO returnSRMBaseVO = callSAPInterFace(SrmInterfaceCodeEnum.CHANGE_ACCOUNT_SEND_OA.getValue(), str);

                            String tokenUserData = returnSRMBaseVO.getData();
                            String status = returnSRMBaseVO.getStatus();
                            // Status "E" is a failure at the interface layer; otherwise data is
                            // parsed as JSON carrying code, data and msg.
                            if (null != status && status.equals("E")) {
                                throw new RuntimeException(StringUtils.isBlank(returnSRMBaseVO.getMessage()) ? "账期变更提交未查询到返回信息" : returnSRMBaseVO.getMessage());
                            }

                            JSONObject returnMapUser = JSON.parseObject(tokenUserData);
                            String tokenUserCode = returnMapUser.get("code").toString();
                            // On code "0", data is the flow id that completeCallBackOA later
                            // matches, together with the document number.
                            if (StringUtils.isNotBlank(tokenUserCode) && tokenUserCode.equals("0")) {
                                String flowId = returnMapUser.get("data").toString();

                                // A fresh entity with only id, audit status and flow id set, so
                                // updateById under MyBatis-Plus's default null-skipping strategy
                                // changes just those two columns.
                                PurchaseChangeAccountPeriod param = new PurchaseChangeAccountPeriod();
                                param.setAuditStatus(AuditStatusEnum.AUDIT_DOING.getValue());
                                param.setFlowId(flowId);
                                param.setId(period.getId());

                                updateById(param);

                            } else {
                                throw new RuntimeException(StringUtils.isBlank(returnMapUser.get("msg").toString()) ? "账期变更，未查询到返回信息" : returnMapUser.get("msg").toString());
                            }
                        }else {
                            // Error paths read msg with toString(), so each response is expected
                            // to carry a msg field.
                            throw new RuntimeException(StringUtils.isBlank(userIdDataMap.get("msg").toString()) ? "获取用户id未查询到返回信息" : "获取用户id失败信息："+userIdDataMap.get("msg").toString());
                        }
                    }
                }else {
                    throw  new RuntimeException(StringUtils.isBlank(tokenDataMap.get("msg").toString()) ? "获取token未查询到返回信息" : "获取token失败信息："+tokenDataMap.get("msg").toString());
                }
            }
        }
    }

    /**
     * Looks up one organisation of the given type and code under an els account through the
     * organisation RPC service.
     */
    PurchaseOrganizationInfoDTO findOrgInfoByCode(String toElsAccount, String orgType, String orgCode) {
        PurchaseOrganizationInfoDTO orgInfo = purchaseOrganizationInfoRpcService.selectByElsAccountAndCode(toElsAccount, orgType, orgCode);
        return orgInfo;
    }

    /**
     * Finds the dictionary item whose value equals the given value, for the current tenant. It
     * throws when the dictionary has no items at all, even if value is blank, and returns null for
     * a blank value or no match.
     */
    DictModel handleDict(String value,String dictCode){
        String elsAccount = TenantContext.getTenant();
        List<DictModel> dictModelList = dictService.queryDictItemsByCode(dictCode, elsAccount, "1");
        if(CollectionUtils.isEmpty(dictModelList)){
            throw new ELSBootException(I18nUtil.translate("","未查询到有效字典信息"));
        }else {
            if(StringUtils.isNotBlank(value)){
                // findAny is used, so duplicate values in a dictionary give any one of the
                // matching items.
                DictModel dictModel = dictModelList.stream().filter(head -> value.equals(head.getValue())).findAny().orElse(null);
                return dictModel;
            }
        }
        return  null;
    }

        /**
         * Sends {"workcode": ...} on the FIND_OA_USER_ID_REST interface and returns the parsed
         * data; the caller reads code, data and msg from it.
         */
        JSONObject handleOAUserId(String workcode){

            Map<String,Object> workCodeMap = new HashMap<>();
            workCodeMap.put("workcode",workcode);
            String str = JSON.toJSONString(workCodeMap);

            ReturnSRMBaseVO returnSRMBaseVO = callSAPInterFace(SrmInterfaceCodeEnum.FIND_OA_USER_ID_REST.getValue(), str);

            String tokenData = returnSRMBaseVO.getData();
            String status = returnSRMBaseVO.getStatus();
            // Status "E" throws here, so the caller only ever sees a parsed body.
            if (null != status && status.equals("E")) {
                throw new RuntimeException(StringUtils.isBlank(returnSRMBaseVO.getMessage()) ? "获取用户id未查询到返回信息" : returnSRMBaseVO.getMessage());
            }

            return JSON.parseObject(tokenData);
        }
        /**
         * Sends {"header": {appid, secret}} on the FIND_OA_TOKEN_REST interface and returns the
         * parsed data for the caller to check code and token.
         */
        JSONObject handleOAToken(){
            Map<String,Object> token = new HashMap<>();
            Map<String,Object> header =  new HashMap<>();
            header.put("appid",appid);
            header.put("secret",secret);
            token.put("header",header);

            String str = JSON.toJSONString(token);
            ReturnSRMBaseVO returnSRMBaseVO = callSAPInterFace(SrmInterfaceCodeEnum.FIND_OA_TOKEN_REST.getValue(), str);

            String tokenData = returnSRMBaseVO.getData();
            String status = returnSRMBaseVO.getStatus();
            if (null != status && status.equals("E")) {
                throw new RuntimeException(StringUtils.isBlank(returnSRMBaseVO.getMessage()) ? "获取oatoken未查询到返回信息" : returnSRMBaseVO.getMessage());
            }

            return  JSON.parseObject(tokenData);
        }

        /**
         * Wraps a JSON string into an SRMRequestBaseVO with a fixed els account of "100000" and
         * the interface code as business type, then hands it to srmCallInterfaceUtil.
         */
        private ReturnSRMBaseVO callSAPInterFace(String businessType,String json){
            SRMRequestBaseVO baseVO = new SRMRequestBaseVO();
            baseVO.setElsAccount("100000");
            baseVO.setBusinessType(businessType);
            baseVO.setData(json);

            return srmCallInterfaceUtil.srmCallInterface(baseVO);
        }


    /**
     * Applies an approval result; oaId and documentNumber are required, and Assert.hasText throws
     * IllegalArgumentException when either is blank.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void completeCallBackOA(JSONObject object, String auditStatus) {

        Assert.hasText(object.getString("oaId"),"oaId必填");
        Assert.hasText(object.getString("documentNumber"),"单据号必填");

        // The row must match both the document number and the flow id stored by submitAudit.
        PurchaseChangeAccountPeriod head = this.getOne(new LambdaQueryWrapper<PurchaseChangeAccountPeriod>()
                .eq(PurchaseChangeAccountPeriod::getChangeAccountPeriodNumber, (String) object.get("documentNumber"))
                .eq(PurchaseChangeAccountPeriod::getFlowId, (String) object.get("oaId")));

        if(org.springframework.util.StringUtils.isEmpty(head)){
            throw new RuntimeException("SRM中不存在该账期变更记录");
        }

        // A row whose auditStatus is already "2" is returned from unchanged, so repeated callbacks
        // for it do nothing.
        if(head.getAuditStatus().equals("2")){
            return ;
        }

        PurchaseChangeAccountPeriod param = new PurchaseChangeAccountPeriod();

        // Only an "S" result on a permanent document changes supplier data.
        if(auditStatus.equals("S") && head.getType().equals(ChangeAccountPeriodTypeEnum.PERMANENT.getValue())){
            String company = head.getCompany();
            String afterPaymentClause = head.getAfterPaymentClause();
            String toElsAccount = head.getToElsAccount();

            //更新SupplierMasterCustom1中该公司的付款条件fbk5
            LambdaUpdateWrapper<SupplierMasterCustom1> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.set(SupplierMasterCustom1::getFbk5,afterPaymentClause);
            updateWrapper.eq(SupplierMasterCustom1::getElsAccount,toElsAccount);
            updateWrapper.eq(SupplierMasterCustom1::getFbk1,company);
            supplierMasterCustom1Service.update(updateWrapper);

            //传输SAP
            try{
                String supplierCode = head.getSupplierCode();
                SupplierMasterData supplierMasterData = supplierMasterDataService.getBySupplierCode(supplierCode);
                supplierMasterDataService.handleSendSAP(supplierMasterData);
                param.setFbk2("1");
                param.setFbk3("1");
            }catch (Exception e){
                param.setFbk2("0");
                param.setFbk3("2");
                param.setFbk4(e.getMessage());
            }
        }


        // Any result other than "S" counts as a rejection. Status "1" is set only on success, and
        // handlePaymentClause filters on it.
        if(auditStatus.equals("S")){
            param.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
            param.setStatus("1");
        }else {
            param.setAuditStatus(AuditStatusEnum.AUDIT_REJECT.getValue());
        }

        // The approval reason is stored in fbk1 only when it is non-blank, so an empty reason
        // keeps the old value.
        if (StringUtils.isNotBlank(object.getString("approvalReason"))) {
            param.setFbk1(object.getString("approvalReason"));//记录审批意见
        }

        // Updates by the same two keys as the lookup; only the fields set on param are applied.
        this.update(param,new LambdaUpdateWrapper<PurchaseChangeAccountPeriod>()
                .eq(PurchaseChangeAccountPeriod::getChangeAccountPeriodNumber,(String) object.get("documentNumber"))
                .eq(PurchaseChangeAccountPeriod::getFlowId,(String) object.get("oaId")));

    }

    /**
     * Returns the after-payment clause of the newest approved (status "1") document of type "1" or
     * "2" for this supplier account and company whose validity covers today, or null.
     */
    @Override
    public String handlePaymentClause(String toElsAccount,String company){

        LambdaQueryWrapper<PurchaseChangeAccountPeriod> wrapper = new LambdaQueryWrapper<>();

        wrapper.eq(PurchaseChangeAccountPeriod::getToElsAccount,toElsAccount);
        wrapper.eq(PurchaseChangeAccountPeriod::getCompany,company);
        wrapper.eq(PurchaseChangeAccountPeriod::getStatus,"1");
        wrapper.and(q -> q.eq(PurchaseChangeAccountPeriod::getType,"1").or().eq(PurchaseChangeAccountPeriod::getType,"2"));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Today is formatted as yyyy-MM-dd and compared inclusively at both ends, so a document is
        // found on its start day and on its end day.
        String date = sdf.format(new Date());
        wrapper.le(PurchaseChangeAccountPeriod::getApplyStartTime,date);
        wrapper.ge(PurchaseChangeAccountPeriod::getApplyEndTime,date);
        // Newest create time first, so where several valid documents overlap, the most recent
        // wins.
        wrapper.orderByDesc(PurchaseChangeAccountPeriod::getCreateTime);

        List<PurchaseChangeAccountPeriod> headList = this.list(wrapper);
        if(!CollectionUtils.isEmpty(headList)){

            String afterPaymentClause = headList.get(0).getAfterPaymentClause();

            // The clause is returned only when it has non-blank text in the paymentTerm
            // dictionary; otherwise null is returned, even though a matching document exists.
            String paymentTerm = dictService.queryDictTextByKey("paymentTerm", afterPaymentClause, TenantContext.getTenant());
            if(StringUtils.isNotBlank(paymentTerm)){
                return afterPaymentClause;
            }
        }
        return null;
    }

}
