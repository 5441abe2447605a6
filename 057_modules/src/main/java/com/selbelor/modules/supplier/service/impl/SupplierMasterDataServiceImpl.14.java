package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoRelationDTO;
import com.selbelor.modules.enterprise.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.modules.supplier.api.dto.IpaasDTO;
import com.selbelor.modules.supplier.api.dto.IpaasQualificationsDTO;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.enumerate.SourceTypeEnum;
import com.selbelor.modules.supplier.enumerate.SupplierFrozenStatusEnum;
import com.selbelor.modules.supplier.enumerate.SupplierStatusEnum;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeAccountRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.util.SupplierPasswordUtils;
import com.selbelor.modules.supplier.vo.EnterpriseInfoVo;
import com.selbelor.modules.supplier.vo.RegisterVO;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class SupplierMasterDataServiceImpl extends BaseOpenServiceImpl<SupplierMasterDataMapper, SupplierMasterData, SupplierMasterData> implements SupplierMasterDataService {
    private static final Logger log = LoggerFactory.getLogger(SupplierMasterDataServiceImpl.class);
    private String address = config.get("service.address");
    @Resource
    private SupplierMasterDataMapper supplierMasterDataMapper;
    @Resource
    private SupplierInvokeBaseRpcService supplierinvokeBaseRpcService;
    @Resource
    private SupplierInvokeEnterpriseRpcService supplierinvokeEnterpriseRpcService;
    @Lazy
    @Resource
    private SupplierInvokeAccountRpcService supplierInvokeAccountRpcService;
    @Lazy
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    private RedisUtil redisUtil;
    @Autowired
    private ElsEnterpriseInfoRpcService enterpriseInfoRpcService;

    @Override
    public Integer saveDataFromExternalSystem(List<SupplierMasterDataVO> datas) {
        String elsaccount=TenantContext.getTenant();
        if (CollectionUtils.isEmpty(datas)) {
            return 0;
        }
        Result<?> checkResult = checkIpaasQualifications("get-enterprise-info",TenantContext.getTenant());
        List<IpaasQualificationsDTO> IpaasQualificationsDTOs = null;
        String isIpaasQualifications;
        if (!CommonConstant.SC_OK_200.equals(checkResult.getCode())) {
            isIpaasQualifications="0";
        }else {
            isIpaasQualifications="1";
            IpaasQualificationsDTOs = (List<IpaasQualificationsDTO>) checkResult.getResult();
        }
        List<ElsEnterpriseInfoDTO> dbEnterpriseInfoList = enterpriseInfoRpcService.getElsEnterpriseInfoDTOs(SysUtil.copyProperties(datas, SupplierMasterDataDTO.class));
        List<SupplierMasterData> dbMasterList=new ArrayList<>();
        if (CollUtil.isNotEmpty(dbEnterpriseInfoList)) {
            List<String> supplierAccountList = dbEnterpriseInfoList.stream().map(BaseDTO::getElsAccount).collect(Collectors.toList());
            dbMasterList=supplierMasterDataMapper.selectList((new LambdaQueryWrapper<SupplierMasterData>().eq(SupplierMasterData::getElsAccount, elsaccount)).in(SupplierMasterData::getToElsAccount,supplierAccountList));
        }
        int count=0;
        for (SupplierMasterDataVO supplierMasterData : datas) {
            ElsEnterpriseInfoDTO elsEnterpriseInfo = null;
            EnterpriseInfoVo enterpriseInfoVo = new EnterpriseInfoVo();
//                先找个这个企业是否存在
            List<ElsEnterpriseInfoDTO> enterpriseInfos = dbEnterpriseInfoList.stream().filter(i -> ((!"1".equals(supplierMasterData.getIsPerson())) || supplierMasterData.getPhoneNumber().equals(i.getPhoneNumber()))
                    && i.getName().equals(supplierMasterData.getSupplierName())).collect(Collectors.toList());
            enterpriseInfoVo.setIsIpaasQualifications(isIpaasQualifications);
            if (!CollectionUtils.isEmpty(enterpriseInfos)) {
                supplierMasterData.setToElsAccount(enterpriseInfos.get(0).getElsAccount());
                supplierMasterData.setName(enterpriseInfos.get(0).getName());
                if (CollUtil.isNotEmpty(dbMasterList)) {
                    List<SupplierMasterData> collect = dbMasterList.stream().filter(i -> i.getToElsAccount().equals(enterpriseInfos.get(0).getElsAccount())).collect(Collectors.toList());
                    if (CollUtil.isEmpty(collect)) {
                        elsEnterpriseInfo = enterpriseInfos.get(0);
                    }
                    if(CollectionUtils.isNotEmpty(IpaasQualificationsDTOs)){
                        enterpriseInfoVo.setIpaasQualificationsDTO(IpaasQualificationsDTOs);
                    }
                }
            } else {
                IpaasDTO ipaasvo = new IpaasDTO();
                ipaasvo.setCompanyName(supplierMasterData.getSupplierName());
                ipaasvo.setSourceType(SourceTypeEnum.EXTERNAL_SYATEM.getValue());
                ipaasvo.setElsAccount(TenantContext.getTenant());
                ipaasvo.setIsPerson(supplierMasterData.getIsPerson());
                ipaasvo.setPhoneNumber(supplierMasterData.getPersonPhone());
//                符合条件 添加 ipaas企业
                enterpriseInfoVo = getEnterpriseInfoSendIpaas(ipaasvo);
                if (StrUtil.isNotBlank(enterpriseInfoVo.getErrorMsg())) {
                    continue;
                }
                elsEnterpriseInfo = new ElsEnterpriseInfoDTO();
                BeanUtils.copyProperties(enterpriseInfoVo, elsEnterpriseInfo);
                ElsEnterpriseInfoDTO enterpriseInfo = enterpriseInfoRpcService.getByElsAccount(elsEnterpriseInfo.getElsAccount());
                supplierMasterData.setToElsAccount(elsEnterpriseInfo.getElsAccount());
                supplierMasterData.setName(elsEnterpriseInfo.getName());
                if (enterpriseInfo == null) {
                    count++;
                    elsEnterpriseInfo.setDeleted(0);
                    enterpriseInfoRpcService.insert(elsEnterpriseInfo);
                }
                SupplierMasterData data2 = supplierMasterDataMapper.getByAccount(elsaccount, elsEnterpriseInfo.getElsAccount());
                if (data2 != null) {
                    elsEnterpriseInfo = null;
                }
//                            没有过采购关系，需要创建供应商主数据
            }
            if (elsEnterpriseInfo!=null) {
                RegisterVO registerVO = new RegisterVO();
                registerVO.setContactsName(supplierMasterData.getSupplierName());
                registerVO.setPhoneNumber(supplierMasterData.getPersonPhone());
                registerVO.setCompanyName(elsEnterpriseInfo.getName());
                registerVO.setSubAccount(StringUtils.isNotBlank(supplierMasterData.getPersonSubAccount()) ? supplierMasterData.getPersonSubAccount() : "1001");
                registerVO.setEmail(supplierMasterData.getPersonEmail());
                registerVO.setSourceType(SourceTypeEnum.EXTERNAL_SYATEM.getValue());
                registerVO.setPassword(SupplierPasswordUtils.getDefaultPassword(elsEnterpriseInfo.getElsAccount() + registerVO.getSubAccount()));
                supplierMasterData.setToElsAccount(elsEnterpriseInfo.getElsAccount());
                supplierMasterData.setSourceType(registerVO.getSourceType());
                supplierMasterData.setStatus(SupplierFrozenStatusEnum.NORMAL.getValue());
                supplierMasterData.setPhoneNumber(supplierMasterData.getPersonPhone());
                if (StringUtils.isEmpty(supplierMasterData.getSupplierStatus())) {
                    supplierMasterData.setSupplierStatus(SupplierStatusEnum.QUALIFIED_SUPPLIER.getValue());
                }
                supplierMasterData.setNeedCoordination("1");
                supplierMasterDataMapper.insert(supplierMasterData);
                JSONObject jsonObject = supplierinvokeBaseRpcService.callIPaasInterface(getIpaaSRelationData(elsaccount, elsEnterpriseInfo.getElsAccount()), "enterpriseRelationship",null);
                if (!jsonObject.getBoolean("success")) {
                    log.error("调用IPaaS企业关系新增接口失败：" + jsonObject.getString("message"));
                }
                ElsEnterpriseInfoRelationDTO enterpriseInfoRelationDTO = new ElsEnterpriseInfoRelationDTO();
                BeanUtils.copyProperties(elsEnterpriseInfo, enterpriseInfoRelationDTO);
                enterpriseInfoRelationDTO.setId(null);
                enterpriseInfoRelationDTO.setElsAccount(supplierMasterData.getElsAccount());
                enterpriseInfoRelationDTO.setToElsAccount(supplierMasterData.getToElsAccount());
                enterpriseInfoRelationDTO.setDeleted(CommonConstant.DEL_FLAG_0);
                supplierinvokeEnterpriseRpcService.saveBatchRelation(Arrays.asList(enterpriseInfoRelationDTO));
                ElsSubAccountDTO subAccount1 = getSubAccount(elsEnterpriseInfo.getElsAccount());
                if (null == subAccount1) {
                    saveSubAccountInfo(registerVO, elsEnterpriseInfo.getElsAccount(), true);
                }else {
                    appendSalePermissionIfNotExist(elsaccount, elsEnterpriseInfo.getElsAccount());
                }
            }
        }
        return count;
    }

    private Result<?> checkIpaasQualifications(String interfaceCode,String elsAccount){
        JSONObject param = new JSONObject();
        param.put("currentAccount", elsAccount);
        String message = "";
        JSONObject isTianyancha=supplierinvokeBaseRpcService.callIPaasInterface(param,"interfaceQualification",invokeBaseRpcService.getIpaasInterfaceCode(interfaceCode));
        if(isTianyancha.getBoolean("success")){
            log.info("isTianyancha param:{}", JSON.toJSONString(isTianyancha));
            JSONArray jsonArray = isTianyancha.getJSONObject("data").getJSONArray("result");
            List<IpaasQualificationsDTO> IpaasQualificationsDTOS = jsonArray.toJavaList(IpaasQualificationsDTO.class);
            return Result.ok(IpaasQualificationsDTOS);
        }
        return Result.error(StringUtils.isBlank(message) ? isTianyancha.getString("message"):message);
    }


    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void importSupplierMasterDataLastDo(SupplierMasterData supplierMasterData,
                                               ElsEnterpriseInfoDTO supplierEnterpriseInfo){
        if (supplierMasterData != null) {
            SupplierMasterData data = this.getById(supplierMasterData.getId());
            if (data != null) {
                supplierMasterData.setDataVersion(data.getDataVersion());
            }
        }
        RegisterVO registerVO = new RegisterVO();
        registerVO.setContactsName(StringUtils.isNotBlank(supplierMasterData.getPersonName()) ? supplierMasterData.getPersonName() : supplierMasterData.getSupplierName());
        registerVO.setCompanyName(supplierEnterpriseInfo.getName());
        registerVO.setPhoneNumber(StringUtils.isNotBlank(supplierMasterData.getPersonPhone()) ? supplierMasterData.getPersonPhone() : supplierEnterpriseInfo.getPhone());
        //如果电话都没有，调用一下IPaas的接口
        if(StringUtils.isBlank(supplierMasterData.getPersonPhone()) && StringUtils.isBlank(supplierEnterpriseInfo.getPhone())) {
            JSONObject jsonObject = getIpaasCreateAccount(registerVO, TenantContext.getTenant());
            if(jsonObject.getBoolean("success")) {
                ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = JSON.parseObject(jsonObject.getJSONObject("data").toJSONString(), ElsEnterpriseInfoDTO.class);
                if(elsEnterpriseInfoDTO != null && StringUtils.isNotBlank(elsEnterpriseInfoDTO.getPhone())){
                    supplierMasterData.setPersonPhone(elsEnterpriseInfoDTO.getPhone());
                }
            }
        }
        registerVO.setPhoneNumber(StringUtils.isNotBlank(supplierMasterData.getPersonPhone()) ? supplierMasterData.getPersonPhone() : supplierEnterpriseInfo.getPhone());
        registerVO.setSubAccount("1001");
        registerVO.setEmail(supplierMasterData.getPersonEmail());
        registerVO.setSourceType(SourceTypeEnum.BATCH_IMPORT.getValue());
        String deployWay = SysUtil.getDeployWay();
        // 查询当前部署方式是否是云平台形式
        if("cloud".equals(deployWay) ||"100000".equals(SysUtil.getPurchaseAccount())){
            // 如果为云平台部署方式,生成默认密码
            supplierMasterData.setPersonPassword(SupplierPasswordUtils.generatePwd(supplierMasterData.getElsAccount()));
        }
        log.info("importSupplierMasterDataLastDo-deployWay:"+deployWay);
        registerVO.setPassword(StringUtils.isNotBlank(supplierMasterData.getPersonPassword()) ? supplierMasterData.getPersonPassword() : SupplierPasswordUtils.getDefaultPassword(supplierEnterpriseInfo.getElsAccount() + registerVO.getSubAccount()));
        supplierMasterData.setToElsAccount(supplierEnterpriseInfo.getElsAccount());
        supplierMasterData.setSourceType(registerVO.getSourceType());
        supplierMasterData.setStatus(SupplierFrozenStatusEnum.NORMAL.getValue());
        if (StringUtils.isEmpty(supplierMasterData.getSupplierStatus())) {
            supplierMasterData.setSupplierStatus(SupplierStatusEnum.QUALIFIED_SUPPLIER.getValue());
        }
        // 需要审核
        supplierMasterData.setNeedCoordination(StringUtils.isNotBlank(supplierMasterData.getNeedCoordination()) ? supplierMasterData.getNeedCoordination() : "1");
        supplierMasterData.setNeedAudit(StringUtils.isNotBlank(supplierMasterData.getNeedAudit()) ? supplierMasterData.getNeedAudit() : "1");
        if(StringUtils.isNotBlank(supplierMasterData.getNeedAudit()) && "0".equals(supplierMasterData.getNeedAudit())){
            // 不需要审核
            supplierMasterData.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }else if(StringUtils.isNotBlank(supplierMasterData.getNeedAudit()) && "1".equals(supplierMasterData.getNeedAudit())){
            // 需要审核
            supplierMasterData.setAuditStatus(StringUtils.isNotBlank(supplierMasterData.getAuditStatus()) ?  supplierMasterData.getAuditStatus() : AuditStatusEnum.AUDIT_NEW.getValue());
        }else{
            // 保持原有逻辑，无值给新建
            supplierMasterData.setAuditStatus(StringUtils.isNotBlank(supplierMasterData.getAuditStatus()) ?  supplierMasterData.getAuditStatus() : AuditStatusEnum.AUDIT_NEW.getValue());
        }
        supplierMasterDataMapper.updateById(supplierMasterData);
        supplierinvokeBaseRpcService.callIPaasInterface(getIpaaSRelationData(supplierMasterData.getElsAccount(), supplierEnterpriseInfo.getElsAccount()), "valueAddedApplication",null);
        QueryWrapper<ElsSubAccountDTO> wrapper = new QueryWrapper<>();
        wrapper.eq("els_account",supplierEnterpriseInfo.getElsAccount());
        List<ElsSubAccountDTO> subAccounts = supplierInvokeAccountRpcService.getAllByAccount(supplierEnterpriseInfo.getElsAccount());
        if (null == subAccounts || subAccounts.size() < 1) {
            saveSubAccountInfoRpcNew(registerVO, supplierEnterpriseInfo.getElsAccount());
            saveSupplierContactsInfo(registerVO, supplierMasterData);
        } else {
            appendSalePermissionIfNotExist(supplierMasterData.getElsAccount(), supplierEnterpriseInfo.getElsAccount());
            saveSupplierContactsInfoBatch(subAccounts, supplierMasterData);
        }
        ElsEnterpriseInfoRelationDTO enterpriseInfoRelationDTO = new ElsEnterpriseInfoRelationDTO();
        BeanUtils.copyProperties(supplierEnterpriseInfo, enterpriseInfoRelationDTO);
        enterpriseInfoRelationDTO.setId(null);
        enterpriseInfoRelationDTO.setElsAccount(supplierMasterData.getElsAccount());
        enterpriseInfoRelationDTO.setToElsAccount(supplierMasterData.getToElsAccount());
        enterpriseInfoRelationDTO.setDeleted(CommonConstant.DEL_FLAG_0);
        supplierinvokeEnterpriseRpcService.saveBatchRelation(Arrays.asList(enterpriseInfoRelationDTO));
        if (null == subAccounts || subAccounts.size() < 1) {
            Map sendMsgInfo = new HashMap<>();
            sendMsgInfo.put("contactsName", registerVO.getContactsName());
            ElsEnterpriseInfoDTO purchaseEnterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(supplierMasterData.getElsAccount());
            sendMsgInfo.put("purchaseName", purchaseEnterpriseInfo == null ? "":purchaseEnterpriseInfo.getName());
            sendMsgInfo.put("supplierName", supplierEnterpriseInfo.getName());
            sendMsgInfo.put("elsAccount", supplierMasterData.getToElsAccount());
            sendMsgInfo.put("subAccount", registerVO.getSubAccount());
            sendMsgInfo.put("password", registerVO.getPassword());
            sendMsgInfo.put("loginUrl", address + "/user/login");
            String idStr = IdWorker.getIdStr();
            JSONObject jsonObject = JSONObject.parseObject(JSONObject.toJSONString(sendMsgInfo));
            redisUtil.set("sys:message:" + idStr, jsonObject, 172800L);
            sendMessageOther(supplierMasterData.getElsAccount(), "supplierMasterData", "supplierImportRegister", idStr, "registerBusDataServiceImpl", Arrays.asList(supplierMasterData.getToElsAccount() + "_" + registerVO.getSubAccount()), "1");
        }
    }

    public void sendMessageOther(String busAccount, String businessType, String operateType, String businessId, String businessBean, List<String> toElsAccountList, String isHasSubAccount) {
        try {
            if (StrUtil.isBlank(busAccount) || toElsAccountList == null || toElsAccountList.isEmpty() || StrUtil.isBlank(businessId) || StrUtil.isBlank(businessBean)
                    || StrUtil.isBlank(businessType) || StrUtil.isBlank(operateType)) {
                log.error("sendMessage_failed:缺少必要参数！");
                return;
            }
            JSONObject msgObj = new JSONObject();
            msgObj.put("msgId", IdWorker.getIdStr());
            msgObj.put("busAccount", busAccount);
            msgObj.put("elsAccount", TenantContext.getTenant());
            msgObj.put("businessType", businessType);
            msgObj.put("operateType", operateType);
            msgObj.put("businessId", businessId);
            msgObj.put("businessBean", businessBean);
            msgObj.put("sendObj", SysUtil.getLoginUser());
            msgObj.put("toElsAccountList", JSONArray.parseArray(JSON.toJSONString(toElsAccountList)));
            msgObj.put("isHasSubAccount", isHasSubAccount);
            MqUtil.sendBusMsg(msgObj.toJSONString());
        } catch (Exception e) {
            log.error("sendMessage_failed:", e);
        }
    }
}
