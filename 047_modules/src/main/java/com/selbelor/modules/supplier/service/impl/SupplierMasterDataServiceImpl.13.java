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
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.service.IpaasConfigApiRpcService;
import com.selbelor.modules.base.api.service.SrmToIPaasRpcService;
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
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.util.SupplierPasswordUtils;
import com.selbelor.modules.supplier.vo.EnterpriseInfoVo;
import com.selbelor.modules.supplier.vo.RegisterVO;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;

import jakarta.annotation.Resource;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class SupplierMasterDataServiceImpl extends BaseOpenServiceImpl<SupplierMasterDataMapper, SupplierMasterData, SupplierMasterData> implements SupplierMasterDataService {


    @Resource
    private SupplierMasterDataMapper supplierMasterDataMapper;
    @Resource
    private SupplierInvokeEnterpriseRpcService supplierinvokeEnterpriseRpcService;
    @Lazy
    @Resource
    private SupplierInvokeAccountRpcService supplierInvokeAccountRpcService;

    /**
     * 保存外部系统传入的供应商主数据
     *
     * @param datas 供应商主数据
     * @return 新增的企业信息数量
     */
    @Override
    public Integer saveDataFromExternalSystem(List<SupplierMasterDataVO> datas) {
        String elsAccount = TenantContext.getTenant();
        if (CollectionUtils.isEmpty(datas)) {
            return 0;
        }
        String isIpaasQualifications;
        Result<?> checkResult = checkIpaasQualifications("get-enterprise-info", TenantContext.getTenant());
        List<IpaasQualificationsDTO> IpaasQualificationsDTOs = null;
        if (!CommonConstant.SC_OK_200.equals(checkResult.getCode())) {
            isIpaasQualifications = "0";
        } else {
            isIpaasQualifications = "1";
            IpaasQualificationsDTOs = (List<IpaasQualificationsDTO>) checkResult.getResult();
        }
        // 获取当前存在的企业信息
        List<ElsEnterpriseInfoDTO> dbEnterpriseInfoList = enterpriseInfoRpcService.getElsEnterpriseInfoDTOs(SysUtil.copyProperties(datas, SupplierMasterDataDTO.class));

        List<SupplierMasterData> dbMasterList = new ArrayList<>();
        if (CollUtil.isNotEmpty(dbEnterpriseInfoList)) {

            List<String> supplierAccountList = dbEnterpriseInfoList.stream().map(BaseDTO::getElsAccount).collect(Collectors.toList());

            dbMasterList = this.supplierMasterDataMapper.selectList(new LambdaQueryWrapper<SupplierMasterData>()
                    .eq(SupplierMasterData::getElsAccount, elsAccount)
                    .in(SupplierMasterData::getToElsAccount, supplierAccountList));

        }

        int count = 0;
        for (SupplierMasterDataVO supplierMasterData : datas) {
            ElsEnterpriseInfoDTO elsEnterpriseInfo = null;
            EnterpriseInfoVo enterpriseInfoVo = new EnterpriseInfoVo();
            List<ElsEnterpriseInfoDTO> enterpriseInfos = dbEnterpriseInfoList.stream().filter(i -> (!"1".equals(supplierMasterData.getIsPerson()) || supplierMasterData.getPhoneNumber().equals(i.getPhoneNumber())) && i.getName().equals(supplierMasterData.getSupplierName())).collect(Collectors.toList());
            enterpriseInfoVo.setIsIpaasQualifications(isIpaasQualifications);
            if (!CollectionUtils.isEmpty(enterpriseInfos)) {
                supplierMasterData.setToElsAccount(enterpriseInfos.get(0).getElsAccount());
                supplierMasterData.setName(enterpriseInfos.get(0).getName());
                if (CollUtil.isNotEmpty(dbMasterList)) {
                    List<SupplierMasterData> collect = dbMasterList.stream().filter(i -> i.getToElsAccount().equals(enterpriseInfos.get(0).getElsAccount())).collect(Collectors.toList());
                    if (CollUtil.isEmpty(collect)) {
                        elsEnterpriseInfo = enterpriseInfos.get(0);
                    }
                    if (CollectionUtils.isNotEmpty(IpaasQualificationsDTOs)) {
                        enterpriseInfoVo.setIpaasQualificationsDTO(IpaasQualificationsDTOs);
                    }
                }
            } else {
                // 调用接口创建供应商
                IpaasDTO ipaasvo = new IpaasDTO();
                ipaasvo.setCompanyName(supplierMasterData.getSupplierName());
                ipaasvo.setSourceType(SourceTypeEnum.EXTERNAL_SYATEM.getValue());
                ipaasvo.setElsAccount(TenantContext.getTenant());
                ipaasvo.setIsPerson(supplierMasterData.getIsPerson());
                ipaasvo.setPhoneNumber(supplierMasterData.getPersonPhone());
                enterpriseInfoVo = getEnterpriseInfoSendIpaas(ipaasvo);
                if (StrUtil.isNotBlank(enterpriseInfoVo.getErrorMsg())) {
                    continue;
                }
                elsEnterpriseInfo = new ElsEnterpriseInfoDTO();
                BeanUtils.copyProperties(enterpriseInfoVo, elsEnterpriseInfo);
                // 先查询后保存企业信息，保证不会出现重复
                ElsEnterpriseInfoDTO enterpriseInfo = enterpriseInfoRpcService.getByElsAccount(elsEnterpriseInfo.getElsAccount());
                supplierMasterData.setToElsAccount(elsEnterpriseInfo.getElsAccount());
                supplierMasterData.setName(elsEnterpriseInfo.getName());
                if (enterpriseInfo == null) {
                    count++;
                    elsEnterpriseInfo.setDeleted(0);
                    enterpriseInfoRpcService.insert(elsEnterpriseInfo);
                }
                SupplierMasterData data = this.supplierMasterDataMapper.getByAccount(elsAccount, elsEnterpriseInfo.getElsAccount());
                if (data != null) {
                    elsEnterpriseInfo = null;
                }
            }
            if (elsEnterpriseInfo != null) {
                RegisterVO registerVO = new RegisterVO();
                registerVO.setContactsName(supplierMasterData.getSupplierName());
                registerVO.setPhoneNumber(supplierMasterData.getPersonPhone());
                registerVO.setCompanyName(elsEnterpriseInfo.getName());
                registerVO.setSubAccount(StrUtil.isNotBlank(supplierMasterData.getPersonSubAccount()) ? supplierMasterData.getPersonSubAccount() : "1001");
                registerVO.setEmail(supplierMasterData.getPersonEmail());
                registerVO.setSourceType(SourceTypeEnum.EXTERNAL_SYATEM.getValue());
                registerVO.setPassword(SupplierPasswordUtils.getDefaultPassword(elsEnterpriseInfo.getElsAccount() + registerVO.getSubAccount()));
                // 产生供应商账户
                supplierMasterData.setToElsAccount(elsEnterpriseInfo.getElsAccount());
                supplierMasterData.setSourceType(registerVO.getSourceType());
                supplierMasterData.setStatus(SupplierFrozenStatusEnum.NORMAL.getValue());
                supplierMasterData.setPhoneNumber(supplierMasterData.getPersonPhone());
                if (StrUtil.isBlank(supplierMasterData.getSupplierStatus())) {
                    supplierMasterData.setSupplierStatus(SupplierStatusEnum.QUALIFIED_SUPPLIER.getValue());
                }
                supplierMasterData.setNeedCoordination("1");
                this.supplierMasterDataMapper.insert(supplierMasterData);
                // 供应商引入系统关系接口
                JSONObject jsonObject = ((SrmToIPaasRpcService) SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class)).callIPaasInterface(getIpaaSRelationData(elsAccount, elsEnterpriseInfo.getElsAccount()), "enterpriseRelationship", null);
                if (!jsonObject.getBoolean("success")) {
                    log.error("调用IPaaS企业关系新增接口失败：" + jsonObject.getString("message"));
                }
                // 增加关系
                ElsEnterpriseInfoRelationDTO enterpriseInfoRelationDTO = new ElsEnterpriseInfoRelationDTO();
                BeanUtils.copyProperties(elsEnterpriseInfo, enterpriseInfoRelationDTO);
                enterpriseInfoRelationDTO.setId(null);
                enterpriseInfoRelationDTO.setElsAccount(supplierMasterData.getElsAccount());
                enterpriseInfoRelationDTO.setToElsAccount(supplierMasterData.getToElsAccount());
                enterpriseInfoRelationDTO.setDeleted(CommonConstant.DEL_FLAG_0);
                this.supplierinvokeEnterpriseRpcService.saveBatchRelation(Arrays.asList(enterpriseInfoRelationDTO));
                //产生子账户数据
                ElsSubAccountDTO subAccount = getSubAccount(elsEnterpriseInfo.getElsAccount());
                if (null == subAccount) {
                    saveSubAccountInfo(registerVO, elsEnterpriseInfo.getElsAccount(), true);
                } else {
                    // 增补操作
                    appendSalePermissionIfNotExist(elsAccount, elsEnterpriseInfo.getElsAccount());
                }
            }
        }
        return count;
    }

    private Result<?> checkIpaasQualifications(String interfaceCode, String elsAccount) {
        JSONObject param = new JSONObject();
        param.put("currentAccount", elsAccount);
        String message = "";
        JSONObject isTianyancha = ((SrmToIPaasRpcService) SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class)).callIPaasInterface(param, "interfaceQualification", ((IpaasConfigApiRpcService) SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class)).getIpaasInterfaceCode(interfaceCode));
        if (isTianyancha.getBoolean("success")) {
            log.info("isTianyancha param:{}", JSON.toJSONString(isTianyancha));
            JSONArray jsonArray = isTianyancha.getJSONObject("data").getJSONArray("result");
            List<IpaasQualificationsDTO> IpaasQualificationsDTOS = jsonArray.toJavaList(IpaasQualificationsDTO.class);
            return Result.ok(IpaasQualificationsDTOS);
        } else {
            return Result.error(StrUtil.isBlank(message) ? isTianyancha.getString("message") : message);
        }
    }

    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void importSupplierMasterDataLastDo(SupplierMasterData supplierMasterData, ElsEnterpriseInfoDTO supplierEnterpriseInfo) {
        if (supplierMasterData != null) {
            SupplierMasterData data = this.getById(supplierMasterData.getId());
            if (data != null) {
                supplierMasterData.setDataVersion(data.getDataVersion());
            }
        }
        RegisterVO registerVO = new RegisterVO();
        registerVO.setContactsName(StrUtil.isNotBlank(supplierMasterData.getPersonName()) ? supplierMasterData.getPersonName() : supplierMasterData.getSupplierName());
        registerVO.setCompanyName(supplierEnterpriseInfo.getName());
        registerVO.setPhoneNumber(StrUtil.isNotBlank(supplierMasterData.getPersonPhone()) ? supplierMasterData.getPersonPhone() : supplierEnterpriseInfo.getPhone());
        if (StrUtil.isBlank(supplierMasterData.getPersonPhone()) && StrUtil.isBlank(supplierEnterpriseInfo.getPhone())) {
            JSONObject result = getIpaasCreateAccount(registerVO, TenantContext.getTenant());
            if (result.getBoolean("success")) {
                ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = JSON.parseObject(result.getJSONObject("data").toJSONString(), ElsEnterpriseInfoDTO.class);
                if (elsEnterpriseInfoDTO != null && StrUtil.isNotBlank(elsEnterpriseInfoDTO.getPhone())) {
                    supplierMasterData.setPersonPhone(elsEnterpriseInfoDTO.getPhone());
                }
            }
        }
        registerVO.setPhoneNumber(StrUtil.isNotBlank(supplierMasterData.getPersonPhone()) ? supplierMasterData.getPersonPhone() : supplierEnterpriseInfo.getPhone());
        registerVO.setSubAccount("1001");
        registerVO.setEmail(supplierMasterData.getPersonEmail());
        registerVO.setSourceType(SourceTypeEnum.BATCH_IMPORT.getValue());
        // 部署为云上，或者采购方为100000账号时，生成密码
        String deployWay = SysUtil.getDeployWay();
        if ("cloud".equals(deployWay) || "100000".equals(SysUtil.getPurchaseAccount())) {
            supplierMasterData.setPersonPassword(SupplierPasswordUtils.generatePwd(supplierMasterData.getElsAccount()));
        }
        log.info("importSupplierMasterDataLastDo-deployWay:" + deployWay);
        registerVO.setPassword(StrUtil.isNotBlank(supplierMasterData.getPersonPassword()) ? supplierMasterData.getPersonPassword() : SupplierPasswordUtils.getDefaultPassword(supplierEnterpriseInfo.getElsAccount() + registerVO.getSubAccount()));
        // 产生供应商账户
        supplierMasterData.setToElsAccount(supplierEnterpriseInfo.getElsAccount());
        supplierMasterData.setSourceType(registerVO.getSourceType());
        supplierMasterData.setStatus(SupplierFrozenStatusEnum.NORMAL.getValue());
        if (StrUtil.isBlank(supplierMasterData.getSupplierStatus())) {
            supplierMasterData.setSupplierStatus(SupplierStatusEnum.QUALIFIED_SUPPLIER.getValue());
        }
        supplierMasterData.setNeedCoordination(StrUtil.isNotBlank(supplierMasterData.getNeedCoordination()) ? supplierMasterData.getNeedCoordination() : "1");
        // 是否需要审核
        supplierMasterData.setNeedAudit(StrUtil.isNotBlank(supplierMasterData.getNeedAudit()) ? supplierMasterData.getNeedAudit() : "1");
        if (StrUtil.isNotBlank(supplierMasterData.getNeedAudit()) && "0".equals(supplierMasterData.getNeedAudit())) {
            supplierMasterData.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        } else if (StrUtil.isNotBlank(supplierMasterData.getNeedAudit()) && "1".equals(supplierMasterData.getNeedAudit())) {
            supplierMasterData.setAuditStatus(StrUtil.isNotBlank(supplierMasterData.getAuditStatus()) ? supplierMasterData.getAuditStatus() : AuditStatusEnum.AUDIT_NEW.getValue());
        } else {
            supplierMasterData.setAuditStatus(StrUtil.isNotBlank(supplierMasterData.getAuditStatus()) ? supplierMasterData.getAuditStatus() : AuditStatusEnum.AUDIT_NEW.getValue());
        }
        this.supplierMasterDataMapper.updateById(supplierMasterData);
        // 供应商引入系统关系接口
        ((SrmToIPaasRpcService) SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class)).callIPaasInterface(getIpaaSRelationData(supplierMasterData.getElsAccount(), supplierEnterpriseInfo.getElsAccount()), "valueAddedApplication", null);
        // 产生子账户
        QueryWrapper<ElsSubAccountDTO> wrapper = new QueryWrapper<>();
        wrapper.eq("els_account", supplierEnterpriseInfo.getElsAccount());
        List<ElsSubAccountDTO> subAccounts = supplierInvokeAccountRpcService.getAllByAccount(supplierEnterpriseInfo.getElsAccount());
        if (subAccounts == null || subAccounts.size() < 1) {
            // 保存子账号信息
            saveSubAccountInfoRpcNew(registerVO, supplierEnterpriseInfo.getElsAccount());
            // 保存供应商联系人信息
            saveSupplierContactsInfo(registerVO, supplierMasterData);
        } else {
            // 添加销售权限
            appendSalePermissionIfNotExist(supplierMasterData.getElsAccount(), supplierEnterpriseInfo.getElsAccount());
            // 保存供应商联系人信息
            saveSupplierContactsInfoBatch(subAccounts, supplierMasterData);
        }
        // 保存关系
        ElsEnterpriseInfoRelationDTO enterpriseInfoRelationDTO = new ElsEnterpriseInfoRelationDTO();
        BeanUtils.copyProperties(supplierEnterpriseInfo, enterpriseInfoRelationDTO);
        enterpriseInfoRelationDTO.setId(null);
        enterpriseInfoRelationDTO.setElsAccount(supplierMasterData.getElsAccount());
        enterpriseInfoRelationDTO.setToElsAccount(supplierMasterData.getToElsAccount());
        enterpriseInfoRelationDTO.setDeleted(CommonConstant.DEL_FLAG_0);
        this.supplierinvokeEnterpriseRpcService.saveBatchRelation(Arrays.asList(enterpriseInfoRelationDTO));
        // 子账号为新建时发送账号密码消息
        if (subAccounts == null || subAccounts.size() < 1) {
            Map sendMsgInfo = new HashMap();
            sendMsgInfo.put("contactsName", registerVO.getContactsName());
            ElsEnterpriseInfoDTO purchaseEnterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(supplierMasterData.getElsAccount());
            sendMsgInfo.put("purchaseName", purchaseEnterpriseInfo == null ? "" : purchaseEnterpriseInfo.getName());
            sendMsgInfo.put("supplierName", supplierEnterpriseInfo.getName());
            sendMsgInfo.put("elsAccount", supplierMasterData.getToElsAccount());
            sendMsgInfo.put("subAccount", registerVO.getSubAccount());
            sendMsgInfo.put("password", registerVO.getPassword());
            sendMsgInfo.put("loginUrl", address + "/user/login");
            String idStr = IdWorker.getIdStr();
            JSONObject jsonObject = JSONObject.parseObject(JSONObject.toJSONString(sendMsgInfo));
            redisUtil.set("sys:message:" + idStr, jsonObject, 60 * 60 * 48);
            sendMessageOther(supplierMasterData.getElsAccount(), "supplierMasterData", "supplierImportRegister", idStr, "registerBusDataServiceImpl", Arrays.asList(supplierMasterData.getToElsAccount() + "_" + registerVO.getSubAccount()), "1");
        }
    }

    private String address = config.get("service.address");


    @Autowired
    private RedisUtil redisUtil;

    @Autowired
    private ElsEnterpriseInfoRpcService enterpriseInfoRpcService;


}
