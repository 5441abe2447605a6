/*
 * Manages supplier operation applications: it creates, edits and deletes them, submits them for OA
 * approval, and applies the approved result to supplier master data before pushing it to SAP. The
 * two OA send methods copy the application into a VO, translate category and execution codes
 * through dictionaries, attach download paths, send it through callSAPInterFace, and record
 * AUDIT_DOING with the returned request id. completeCallBackSendSAP handles the approval result:
 * it marks the application finished or rejected, on approval updates freeze flags or blacklist
 * status through handlerSupplier, saves, and then calls synSupplierSAP. That method rereads the
 * saved row by id, so the save must come first.
 */
package com.selbelor.modules.supplier.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.attachment.storage.service.FileStoreSignService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.enterprise.entity.ElsEnterpriseInfo;
import com.selbelor.modules.esign.service.ElsEnterpriseCertificationInfoService;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom1;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.entity.SupplierOperationApplication;
import com.selbelor.modules.supplier.entity.SupplierOrgInfo;
import com.selbelor.modules.supplier.enumerate.SupplierStatusEnum;
import com.selbelor.modules.supplier.mapper.SupplierOperationApplicationMapper;
import com.selbelor.modules.supplier.service.SupplierMasterCustom1Service;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.service.SupplierOperationApplicationService;
import com.selbelor.modules.supplier.service.SupplierOrgInfoService;
import com.selbelor.modules.supplier.vo.SupplierAuditFileVO;
import com.selbelor.modules.supplier.vo.SupplierOperationApplicationOaFrozenVO;
import com.selbelor.modules.supplier.vo.SupplierOperationApplicationOaVO;
import com.selbelor.modules.supplier.vo.SupplierOperationApplicationSapFrozenVO;
import com.selbelor.common.system.vo.DictModel;
import com.selbelor.modules.system.enums.SrmInterfaceCodeEnum;
import com.selbelor.modules.system.service.CodeGeneratorService;
import com.selbelor.modules.system.service.DictService;
import com.selbelor.modules.system.util.SrmCallInterfaceUtil;
import com.selbelor.modules.system.vo.ReturnSRMBaseVO;
import com.selbelor.modules.system.vo.SRMRequestBaseVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service over the SupplierOperationApplication table; inherited baseMapper and the
 * separately injected supplierOperationApplicationMapper are both used for its rows.
 */
@Service
public class SupplierOperationApplicationServiceImpl extends BaseServiceImpl<SupplierOperationApplicationMapper, SupplierOperationApplication> implements SupplierOperationApplicationService {
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    private CodeGeneratorService codeGeneratorService;
    @Autowired
    private SrmCallInterfaceUtil srmCallInterfaceUtil;
    @Resource
    private DictService dictService;

    /**
     * Same type as invokeBaseRpcService; add uses that one for templates, while both OA send
     * methods use this reference to load attachments by application id.
     */
    @Resource
    private InvokeBaseRpcService baseRpcService;
    @Autowired
    private ElsEnterpriseCertificationInfoService elsEnterpriseCertificationInfoService;
    /**
     * Injected by bean name; turns each attachment's stored path and save type into the download
     * URL sent to OA.
     */
    @Resource(name = "fileStoreSignServiceImpl")
    private FileStoreSignService fileStoreSignServiceImpl;
    @Resource
    private SupplierOperationApplicationMapper supplierOperationApplicationMapper;

    @Autowired
    private PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService;

    @Autowired
    private SupplierMasterCustom1Service supplierMasterCustom1Service;
    @Autowired
    private SupplierOrgInfoService supplierOrgInfoService;

    @Autowired
    private SupplierMasterDataService supplierMasterDataService;

    /**
     * Needs at least one default template of type "supplierOperation", since the first list entry
     * is read unguarded; an empty list throws IndexOutOfBoundsException before anything is
     * inserted. The document number comes from the code generator for the same type with an empty
     * second argument. Each new application starts with documentStatus "0", AUDIT_NEW and the
     * login user's sub-account as applicant.
     */
    @Override
    public void add(SupplierOperationApplication supplierOperationApplication) {
        List<TemplateHeadDTO> templateList = invokeBaseRpcService.getDefaultTemplateByType("supplierOperation");
        supplierOperationApplication.setDocumentNumber(codeGeneratorService.getNextCode("supplierOperation",""));
        supplierOperationApplication.setTemplateName(templateList.get(0).getTemplateName());
        supplierOperationApplication.setTemplateVersion(templateList.get(0).getTemplateVersion().toString());
        supplierOperationApplication.setTemplateNumber(templateList.get(0).getTemplateNumber());
        supplierOperationApplication.setTemplateAccount(templateList.get(0).getTemplateAccount());
        supplierOperationApplication.setDocumentStatus("0");
        supplierOperationApplication.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        supplierOperationApplication.setApplicant(SysUtil.getLoginUser().getSubAccount());
        this.baseMapper.insert(supplierOperationApplication);
    }

    /**
     * Writes the entity by its id; no status or template field is set here, so whatever the caller
     * passes is what gets stored.
     */
    @Override
    public void edit(SupplierOperationApplication supplierOperationApplication) {
        this.baseMapper.updateById(supplierOperationApplication);
    }

    @Override
    public void delete(String id) {
        this.baseMapper.deleteById(id);
    }

    /**
     * Removes all rows whose primary keys are in idList in one batch call.
     */
    @Override
    public void deleteBatch(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }

    /**
     * Submits the application for OA approval with marker "B" and interface code
     * SUPPLIER_BLACK_OA_AUDIT. Preconditions: the supplier enterprise must be found by
     * toElsAccount, and createTime and execution must be non-null, because each is dereferenced
     * without a check.
     */
    @Override
    public void sendOaAudit(SupplierOperationApplication supplierOperationApplication) {
        ElsEnterpriseInfo elsEnterpriseInfo = elsEnterpriseCertificationInfoService.findBySupplierCode(supplierOperationApplication.getToElsAccount());
        List<PurchaseAttachmentDTO> purchaseAttachmentDTOS = baseRpcService.selectPurchaseAttachmentByMainId(supplierOperationApplication.getId());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SupplierOperationApplicationOaVO supplierOperationApplicationOaVO = new SupplierOperationApplicationOaVO();
        BeanUtils.copyProperties(supplierOperationApplication,supplierOperationApplicationOaVO);
        supplierOperationApplicationOaVO.setCreateTimeStr(sdf.format(supplierOperationApplication.getCreateTime()));
        // djlx is "B" here and "F" in sendOaFrozenAudit; together with the interface code it is
        // the only payload difference between the two submissions apart from the organization
        // translation.
        supplierOperationApplicationOaVO.setDjlx("B");
        supplierOperationApplicationOaVO.setQyxz(elsEnterpriseInfo.getCompanyOrgType());

        if (null !=supplierOperationApplicationOaVO.getSupplierCategory()){
            // 多级分类翻译
            String[] split = supplierOperationApplicationOaVO.getSupplierCategory().split(",");
            StringBuilder textValue = new StringBuilder();
            // Codes are matched against this dictionary's item values and joined with "/".
            // Example: "a,b" with a→X and b→Y gives "X/Y". An unmatched code adds nothing but the
            // separator: "a,c" gives "X/", while "c,b" gives "Y", because no "/" is added while
            // the builder is still empty.
            List<DictModel> dictDTOS = dictService.queryDictItemsByCode("SupplierMultilevelSort", TenantContext.getTenant(),"1");
            for (String k : split) {
                if (textValue != null && !"".equals(textValue.toString())) {
                    textValue.append("/");
                }
                textValue.append(dictDTOS.parallelStream().filter(o -> o.getValue().equals(k)).map(DictModel::getText).collect(Collectors.joining()));
            }
            supplierOperationApplicationOaVO.setSupplierCategory(textValue.toString());
        }

        // Several execution codes are each translated and joined with ",", and the last comma is
        // then removed. For example, "0,1" becomes "<text of 0>,<text of 1>". A single code is
        // translated directly in the else branch.
        if(supplierOperationApplication.getExecution().contains(",")){
            String[] split = supplierOperationApplication.getExecution().split(",");
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < split.length; i++) {
                String executeOptions = dictService.queryDictTextByKey("ExecuteOptions", split[i],TenantContext.getTenant());
                sb.append(executeOptions).append(",");
            }

            String keywordStr = sb.deleteCharAt(sb.length() - 1).toString();

            supplierOperationApplicationOaVO.setExecution(keywordStr);
        }else {
            //字典翻译
            String executeOptions = dictService.queryDictTextByKey("ExecuteOptions",supplierOperationApplicationOaVO.getExecution(), TenantContext.getTenant());
            supplierOperationApplicationOaVO.setExecution(executeOptions);
        }
        //自定义附件
        List<SupplierAuditFileVO> auditFileVOList=new ArrayList<>();
        // Each attachment becomes one entry holding its file name and a download path from the
        // file store service; no attachments gives an empty list.
        purchaseAttachmentDTOS.forEach(fileItem -> {
            SupplierAuditFileVO supplierAuditFileVO=new SupplierAuditFileVO();
            supplierAuditFileVO.setFjName(fileItem.getFileName());
            supplierAuditFileVO.setFjUrl(fileStoreSignServiceImpl.getDownloadPath(fileItem.getFilePath(),fileItem.getSaveType()));
            auditFileVOList.add(supplierAuditFileVO);
        });
        supplierOperationApplicationOaVO.setPurchaseAttachmentList(auditFileVOList);
        supplierOperationApplicationOaVO.setOrigin("SRM");
        // The reply's data is parsed as JSON holding code, data and msg. Code 1 throws with msg
        // and leaves the row unchanged. The reply must carry an integer code, because the cast and
        // the comparison unbox it.
        ReturnSRMBaseVO returnSRMBaseVO = callSAPInterFace(SrmInterfaceCodeEnum.SUPPLIER_BLACK_OA_AUDIT.getValue(), JSON.toJSONString(supplierOperationApplicationOaVO));
        JSONObject jsonObject = JSON.parseObject(returnSRMBaseVO.getData());
        String requestId=(String)jsonObject.get("data");
        Integer code=(Integer)jsonObject.get("code");
        if(code==1){
            throw new RuntimeException("提交OA审批错误:"+(String)jsonObject.get("msg"));
        }

        // A fresh entity carrying only the new status and the request id is written where id
        // matches, so the other columns of the row keep their values; the request id goes into
        // fbk2.
        LambdaQueryWrapper<SupplierOperationApplication> updateWrapper = new LambdaQueryWrapper();
        updateWrapper.eq(SupplierOperationApplication::getId, supplierOperationApplication.getId());
        SupplierOperationApplication supplier =new SupplierOperationApplication();
        supplier.setAuditStatus(AuditStatusEnum.AUDIT_DOING.getValue());
        supplier.setFbk2(requestId);
        supplierOperationApplicationMapper.update(supplier,updateWrapper);
    }

    /**
     * Same flow as sendOaAudit but with the frozen VO, marker "F" and interface code
     * SUPPLIER_FROZEN_OA_AUDIT. It also replaces company and org codes with the values from
     * organization lookups, and stores the request id in fbk4 instead of fbk2.
     */
    @Override
    public void sendOaFrozenAudit(SupplierOperationApplication supplierOperationApplication) {
        ElsEnterpriseInfo elsEnterpriseInfo = elsEnterpriseCertificationInfoService.findBySupplierCode(supplierOperationApplication.getToElsAccount());
        List<PurchaseAttachmentDTO> purchaseAttachmentDTOS = baseRpcService.selectPurchaseAttachmentByMainId(supplierOperationApplication.getId());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SupplierOperationApplicationOaFrozenVO supplierOperationApplicationOaVO = new SupplierOperationApplicationOaFrozenVO();
        BeanUtils.copyProperties(supplierOperationApplication,supplierOperationApplicationOaVO);
        supplierOperationApplicationOaVO.setCreateTimeStr(sdf.format(supplierOperationApplication.getCreateTime()));
        supplierOperationApplicationOaVO.setQyxz(elsEnterpriseInfo.getCompanyOrgType());
        supplierOperationApplicationOaVO.setDjlx("F");

        if (null !=supplierOperationApplicationOaVO.getCompanyCode()){
            // Loads a map keyed by company code and swaps the code for its mapped value; a code
            // missing from the map becomes null in the payload.
            Map<String, String> company = purchaseOrganizationInfoRpcService.getOrganizationByCode("2359110", "companyCode");
            String s = company.get(supplierOperationApplicationOaVO.getCompanyCode());
            supplierOperationApplicationOaVO.setCompanyCode(s);
        }

        if (null !=supplierOperationApplicationOaVO.getOrgCode()){
            // Same lookup for the purchase organization code, with the same null result when the
            // code is not in the map.
            Map<String, String> purchaseOrganization = purchaseOrganizationInfoRpcService.getOrganizationByCode("2359110", "purchaseOrganization");
            String s = purchaseOrganization.get(supplierOperationApplicationOaVO.getOrgCode());
            supplierOperationApplicationOaVO.setOrgCode(s);
        }

        if (null !=supplierOperationApplicationOaVO.getSupplierCategory()){
            // 多级分类翻译
            String[] split = supplierOperationApplicationOaVO.getSupplierCategory().split(",");
            StringBuilder textValue = new StringBuilder();
            List<DictModel> dictDTOS = dictService.queryDictItemsByCode("SupplierMultilevelSort", TenantContext.getTenant(),"1");
            for (String k : split) {
                if (textValue != null && !"".equals(textValue.toString())) {
                    textValue.append("/");
                }
                textValue.append(dictDTOS.parallelStream().filter(o -> o.getValue().equals(k)).map(DictModel::getText).collect(Collectors.joining()));
            }
            supplierOperationApplicationOaVO.setSupplierCategory(textValue.toString());
        }

        if(supplierOperationApplication.getExecution().contains(",")){
            String[] split = supplierOperationApplication.getExecution().split(",");
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < split.length; i++) {
                String executeOptions = dictService.queryDictTextByKey("ExecuteOptions", split[i],TenantContext.getTenant());
                sb.append(executeOptions).append(",");
            }

            String keywordStr = sb.deleteCharAt(sb.length() - 1).toString();

            supplierOperationApplicationOaVO.setExecution(keywordStr);
        }else {
            //字典翻译
            String executeOptions = dictService.queryDictTextByKey("ExecuteOptions",supplierOperationApplicationOaVO.getExecution(), TenantContext.getTenant());
            supplierOperationApplicationOaVO.setExecution(executeOptions);
        }
        //自定义附件
        List<SupplierAuditFileVO> auditFileVOList=new ArrayList<>();
        purchaseAttachmentDTOS.forEach(fileItem -> {
            SupplierAuditFileVO supplierAuditFileVO=new SupplierAuditFileVO();
            supplierAuditFileVO.setFjName(fileItem.getFileName());
            supplierAuditFileVO.setFjUrl(fileStoreSignServiceImpl.getDownloadPath(fileItem.getFilePath(),fileItem.getSaveType()));
            auditFileVOList.add(supplierAuditFileVO);
        });
        supplierOperationApplicationOaVO.setPurchaseAttachmentList(auditFileVOList);
        supplierOperationApplicationOaVO.setOrigin("SRM");
        // Same reply handling as the blacklist submission: code 1 throws with msg, otherwise data
        // is the request id.
        ReturnSRMBaseVO returnSRMBaseVO = callSAPInterFace(SrmInterfaceCodeEnum.SUPPLIER_FROZEN_OA_AUDIT.getValue(), JSON.toJSONString(supplierOperationApplicationOaVO));
        JSONObject jsonObject = JSON.parseObject(returnSRMBaseVO.getData());
        String requestId=(String)jsonObject.get("data");
        Integer code=(Integer)jsonObject.get("code");
        if(code==1){
            throw new RuntimeException("提交OA审批错误:"+(String)jsonObject.get("msg"));
        }

        // Only the audit status and fbk4 are written, so a blacklist request id already held in
        // fbk2 stays untouched.
        LambdaQueryWrapper<SupplierOperationApplication> updateWrapper = new LambdaQueryWrapper();
        updateWrapper.eq(SupplierOperationApplication::getId, supplierOperationApplication.getId());
        SupplierOperationApplication supplier =new SupplierOperationApplication();
        supplier.setAuditStatus(AuditStatusEnum.AUDIT_DOING.getValue());
        supplier.setFbk4(requestId);
        supplierOperationApplicationMapper.update(supplier,updateWrapper);
    }

    /**
     * Callback entry for an approval result. object must carry a documentNumber that matches an
     * application; if several rows match, limit 1 picks one. The supplier must also exist in
     * master data, otherwise it throws before any row is changed.
     */
    @Override
    public void completeCallBackSendSAP(JSONObject object, String auditStatus) {
        SupplierOperationApplication supplierOperationApplication=supplierOperationApplicationMapper.selectOne(new LambdaQueryWrapper<SupplierOperationApplication>().eq(SupplierOperationApplication::getDocumentNumber,(String)object.get("documentNumber")).last("limit 1"));
        SupplierMasterData supplierMasterData=supplierMasterDataService.getBySupplierCode(supplierOperationApplication.getSupplierCode());
        if(null==supplierMasterData){
            throw new RuntimeException("未找到供应商:"+supplierOperationApplication.getSupplierCode());
        }
        SupplierMasterCustom1 supplierMasterCustom1=new SupplierMasterCustom1();
        // Only "S" counts as approval: the application becomes AUDIT_FINISH with documentStatus
        // "1", and the supplier data is changed. Any other value only sets AUDIT_REJECT.
        if("S".equals(auditStatus)){
            supplierOperationApplication.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
            supplierOperationApplication.setDocumentStatus("1");
            handlerSupplier(supplierOperationApplication, supplierMasterData, supplierMasterCustom1);
        } else {
            supplierOperationApplication.setAuditStatus(AuditStatusEnum.AUDIT_REJECT.getValue());
        }
        // Saved before the SAP sync because synSupplierSAP reloads the application by id and
        // builds its payload from the stored row.
        supplierOperationApplicationMapper.updateById(supplierOperationApplication);
        // The sync to SAP runs only for approval.
        if("S".equals(auditStatus)){
            synSupplierSAP(supplierOperationApplication.getId());
        }
    }

    /**
     * Applies an approved application to the supplier records, branching on documentType.
     * Execution codes are compared as whole comma-separated tokens, so "10" does not match "1".
     * documentType must be non-null.
     */
    private void handlerSupplier(SupplierOperationApplication supplierOperationApplication, SupplierMasterData supplierMasterData, SupplierMasterCustom1 supplierMasterCustom1) {
        // Type "0": code "0" sets frozenFlag "1" on the org info row for this supplier and org
        // code; code "1" sets fbk9 "1" on the custom row whose fbk1 equals the company code. "0,1"
        // does both.
        if(supplierOperationApplication.getDocumentType().equals("0")){
            String[] split = supplierOperationApplication.getExecution().split(",");
            List<String> strings = Arrays.asList(split);
            if(strings.contains("0")){
                supplierOrgInfoService.update(new LambdaUpdateWrapper<SupplierOrgInfo>().set(SupplierOrgInfo::getFrozenFlag,"1").eq(SupplierOrgInfo::getHeadId,supplierMasterData.getId()).eq(SupplierOrgInfo::getOrgCode, supplierOperationApplication.getOrgCode()));
            }
            if(strings.contains("1")){
                supplierMasterCustom1Service.update(new LambdaUpdateWrapper<SupplierMasterCustom1>().set(SupplierMasterCustom1::getFbk9,"1").eq(SupplierMasterCustom1::getHeadId,supplierMasterData.getId()).eq(SupplierMasterCustom1::getFbk1,supplierOperationApplication.getCompanyCode()));
            }
        }else if(supplierOperationApplication.getDocumentType().equals("1")){
            String[] split = supplierOperationApplication.getExecution().split(",");
            List<String> strings = Arrays.asList(split);
            if(strings.contains("2")){
                supplierOrgInfoService.update(new LambdaUpdateWrapper<SupplierOrgInfo>().set(SupplierOrgInfo::getFrozenFlag,"0").eq(SupplierOrgInfo::getHeadId,supplierMasterData.getId()).eq(SupplierOrgInfo::getOrgCode, supplierOperationApplication.getOrgCode()));
            }
            if(strings.contains("3")){
                supplierMasterCustom1Service.update(new LambdaUpdateWrapper<SupplierMasterCustom1>().set(SupplierMasterCustom1::getFbk9,"0").eq(SupplierMasterCustom1::getHeadId,supplierMasterData.getId()).eq(SupplierMasterCustom1::getFbk1,supplierOperationApplication.getCompanyCode()));
            }
        }else{
            // Any documentType other than "0" or "1" sets the supplier's master status to
            // BLACKLIST.
            supplierMasterDataService.update(new LambdaUpdateWrapper<SupplierMasterData>().set(SupplierMasterData::getSupplierStatus, SupplierStatusEnum.BLACKLIST.getValue()).eq(SupplierMasterData::getId, supplierMasterData.getId()));
        }
    }

    /**
     * Rereads the application by id and maps it to the SAP VO. Type "2" clears both codes and sets
     * ZSPERM and ZSPERR to "X". Type "1" uses execution codes "2"/"3", and every other type uses
     * "0"/"1".
     */
    @Override
    public void synSupplierSAP(String id) {
        SupplierOperationApplication supplierOperationApplication = supplierOperationApplicationMapper.selectById(id);
        SupplierOperationApplicationSapFrozenVO supplierOperationApplicationSapFrozenVO=new SupplierOperationApplicationSapFrozenVO();
        BeanUtils.copyProperties(supplierOperationApplication,supplierOperationApplicationSapFrozenVO);
        if(supplierOperationApplication.getDocumentType().equals("2")){
            supplierOperationApplicationSapFrozenVO.setCompanyCode(null);
            supplierOperationApplicationSapFrozenVO.setOrgCode(null);
            supplierOperationApplicationSapFrozenVO.setZSPERM("X");
            supplierOperationApplicationSapFrozenVO.setZSPERR("X");
        }else if(supplierOperationApplication.getDocumentType().equals("1")){
            // Code "2" alone keeps orgCode and clears companyCode; code "3" alone keeps
            // companyCode and clears orgCode. When both are present, the first two blocks have
            // each cleared one code, so the third block restores both codes and sets both flags to
            // "X".
            String[] split = supplierOperationApplication.getExecution().split(",");
            List<String> strings = Arrays.asList(split);
            if(strings.contains("2")){
                supplierOperationApplicationSapFrozenVO.setZSPERR1("X");
                supplierOperationApplicationSapFrozenVO.setZSPERM1(null);
                supplierOperationApplicationSapFrozenVO.setCompanyCode(null);
            }
            if(strings.contains("3")){
                supplierOperationApplicationSapFrozenVO.setZSPERR1(null);
                supplierOperationApplicationSapFrozenVO.setZSPERM1("X");
                supplierOperationApplicationSapFrozenVO.setOrgCode(null);
            }
            if(strings.contains("2") && strings.contains("3")){
                supplierOperationApplicationSapFrozenVO.setZSPERR1("X");
                supplierOperationApplicationSapFrozenVO.setZSPERM1("X");
                supplierOperationApplicationSapFrozenVO.setOrgCode(supplierOperationApplication.getOrgCode());
                supplierOperationApplicationSapFrozenVO.setCompanyCode(supplierOperationApplication.getCompanyCode());
            }
        }else{
            // Example: "0" gives ZSPERM1 "X", ZSPERR1 null and companyCode null; "1" gives the
            // opposite flags and clears orgCode. "0,1" reaches the last block, which restores both
            // codes and sets both flags.
            String[] split = supplierOperationApplication.getExecution().split(",");
            List<String> strings = Arrays.asList(split);
            if(strings.contains("0")){
                supplierOperationApplicationSapFrozenVO.setZSPERM1("X");
                supplierOperationApplicationSapFrozenVO.setZSPERR1(null);
                supplierOperationApplicationSapFrozenVO.setCompanyCode(null);
            }
            if(strings.contains("1")){
                supplierOperationApplicationSapFrozenVO.setZSPERM1(null);
                supplierOperationApplicationSapFrozenVO.setZSPERR1("X");
                supplierOperationApplicationSapFrozenVO.setOrgCode(null);
            }
            if(strings.contains("0") && strings.contains("1")){
                supplierOperationApplicationSapFrozenVO.setZSPERM1("X");
                supplierOperationApplicationSapFrozenVO.setZSPERR1("X");
                supplierOperationApplicationSapFrozenVO.setOrgCode(supplierOperationApplication.getOrgCode());
                supplierOperationApplicationSapFrozenVO.setCompanyCode(supplierOperationApplication.getCompanyCode());
            }
        }
        // The reply's ET_TABLE must contain at least one row, since the first row is read without
        // a check. Its ZTYPE goes into fbk2 and ZMESSAGE into fbk3, replacing any request id
        // sendOaAudit had stored in fbk2.
        ReturnSRMBaseVO returnSRMBaseVO = callSAPInterFace(SrmInterfaceCodeEnum.SUPPLIER_SAP_SEND.getValue(), toJSON(supplierOperationApplicationSapFrozenVO));
        String data=returnSRMBaseVO.getData();
        JSONObject jsonObject=JSONObject.parseObject(data);
        JSONArray et_table=jsonObject.getJSONArray("ET_TABLE");
        List<SupplierOperationApplicationSapFrozenVO> list=et_table.toJavaList(SupplierOperationApplicationSapFrozenVO.class);
        supplierOperationApplication.setFbk2(list.get(0).getZTYPE());
        supplierOperationApplication.setFbk3(list.get(0).getZMESSAGE());
        supplierOperationApplicationMapper.updateById(supplierOperationApplication);

    }
    /**
     * Wraps the single VO in the table envelope, giving
     * {"ET_TABLE":{"tableFields0":[vo],"tableName":"ET_TABLE"}}, where the inner name matches the
     * key read back from the reply.
     */
    private String toJSON(SupplierOperationApplicationSapFrozenVO s){
        Map<String,Object> all = new HashMap<>();
        HashMap<String, Object> hashMap = new HashMap<>();
        List<Object> list = new ArrayList<>();
        list.add(s);
        hashMap.put("tableFields0", list);
        hashMap.put("tableName", "ET_TABLE");
        all.put("ET_TABLE", hashMap);
        return JSON.toJSONString(all);
    }
    /**
     * Shared by the two OA submissions and the SAP sync; only the business type and the payload
     * differ, and the account sent is the fixed "100000".
     */
    private ReturnSRMBaseVO callSAPInterFace(String businessType, String json) {
        SRMRequestBaseVO baseVO = new SRMRequestBaseVO();
        baseVO.setElsAccount("100000");
        baseVO.setBusinessType(businessType);
        baseVO.setData(json);
        return srmCallInterfaceUtil.srmCallInterface(baseVO);

    }
}
