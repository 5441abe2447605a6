package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.util.StrUtil;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.base.api.service.IpaasConfigApiRpcService;
import com.selbelor.modules.base.api.service.SrmToIPaasRpcService;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.supplier.api.dto.IpaasDTO;
import com.selbelor.modules.supplier.api.dto.IpaasQualificationsDTO;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;
import com.selbelor.modules.supplier.entity.SupplierContactsInfo;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom1;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom10;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom2;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom3;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom4;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom5;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom6;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom7;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom8;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom9;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.entity.SupplierOrgInfo;
import com.selbelor.modules.supplier.enumerate.SourceTypeEnum;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.service.SupplierBankInfoService;
import com.selbelor.modules.supplier.service.SupplierContactsInfoService;
import com.selbelor.modules.supplier.service.SupplierMasterCustom10Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom1Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom2Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom3Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom4Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom5Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom6Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom7Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom8Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom9Service;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.service.SupplierOrgInfoService;
import com.selbelor.modules.supplier.vo.EnterpriseInfoVo;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class SupplierMasterDataServiceImpl extends BaseOpenServiceImpl<SupplierMasterDataMapper, SupplierMasterData, SupplierMasterData> implements SupplierMasterDataService {

    /**
     * Inserts every child collection carried by the VOs: contacts, bank, org and custom tables 1
     * to 10. Each kind is flattened across all VOs and written with one saveBatch. VOs with a null
     * or empty list for a kind are skipped, and a kind with no rows makes no service call. The
     * master row itself is not saved here. The child rows must already hold whatever keys link
     * them to it. Inserts run in the fixed order shown, and there is no transaction in this
     * method, so a failure midway leaves the earlier kinds written unless the caller wraps it in
     * one.
     */
    private void saveSupplierData(List<SupplierMasterDataVO> vO) {
            List<SupplierMasterDataVO> list = vO;
            //联系人 批量新增
            List<SupplierContactsInfo> supplierContactsInfoList = list.stream().filter(supplierMasterDataVO -> CollectionUtils.isNotEmpty(supplierMasterDataVO.getSupplierContactsInfoList()))
                    .map(SupplierMasterDataVO::getSupplierContactsInfoList)
                    .flatMap(Collection::stream)
                    .collect(Collectors.toList());
            if(CollectionUtils.isNotEmpty(supplierContactsInfoList)){
                // Services are fetched from the Spring context on each call and only when there
                // are rows to save.
                SupplierContactsInfoService supplierContactsInfoService = SpringContextUtils.getBean(SupplierContactsInfoService.class);
                supplierContactsInfoService.saveBatch(supplierContactsInfoList);
            }
            //银行信息 批量新增
            List<SupplierBankInfo> supplierBankInfoList = list.stream().filter(supplierMasterDataVO -> CollectionUtils.isNotEmpty(supplierMasterDataVO.getSupplierBankInfoList()))
                    .map(SupplierMasterDataVO::getSupplierBankInfoList)
                    .flatMap(Collection::stream)
                    .collect(Collectors.toList());
            if(CollectionUtils.isNotEmpty(supplierBankInfoList)){
                SupplierBankInfoService  supplierBankInfoService = SpringContextUtils.getBean(SupplierBankInfoService.class);
                supplierBankInfoService.saveBatch(supplierBankInfoList);
            }
            //组织信息(子账户信息) 批量新增
            List<SupplierOrgInfo> supplierOrgInfoList = list.stream().filter(supplierMasterDataVO -> CollectionUtils.isNotEmpty(supplierMasterDataVO.getSupplierOrgInfoList()))
                    .map(SupplierMasterDataVO::getSupplierOrgInfoList)
                    .flatMap(Collection::stream)
                    .collect(Collectors.toList());
            if(CollectionUtils.isNotEmpty(supplierOrgInfoList)){
                SupplierOrgInfoService supplierOrgInfoService = SpringContextUtils.getBean(SupplierOrgInfoService.class);
                supplierOrgInfoService.saveBatch(supplierOrgInfoList);
            }
            //供应商自定义1 新增
            List<SupplierMasterCustom1> supplierMasterCustom1List = list.stream().filter(supplierMasterDataVO -> CollectionUtils.isNotEmpty(supplierMasterDataVO.getSupplierMasterCustom1List()))
                    .map(SupplierMasterDataVO::getSupplierMasterCustom1List)
                    .flatMap(Collection::stream)
                    .collect(Collectors.toList());
            if(CollectionUtils.isNotEmpty(supplierMasterCustom1List)){
                SupplierMasterCustom1Service  supplierMasterCustom1Service = SpringContextUtils.getBean(SupplierMasterCustom1Service.class);
                supplierMasterCustom1Service.saveBatch(supplierMasterCustom1List);
            }
            //供应商自定义2 新增
            List<SupplierMasterCustom2> supplierMasterCustom2List = list.stream().filter(supplierMasterDataVO -> CollectionUtils.isNotEmpty(supplierMasterDataVO.getSupplierMasterCustom2List()))
                    .map(SupplierMasterDataVO::getSupplierMasterCustom2List)
                    .flatMap(Collection::stream)
                    .collect(Collectors.toList());
            if(CollectionUtils.isNotEmpty(supplierMasterCustom2List)){
                SupplierMasterCustom2Service  supplierMasterCustom2Service = SpringContextUtils.getBean(SupplierMasterCustom2Service.class);
                supplierMasterCustom2Service.saveBatch(supplierMasterCustom2List);
            }
            //供应商自定义3 新增
            List<SupplierMasterCustom3> supplierMasterCustom3List = list.stream().filter(supplierMasterDataVO -> CollectionUtils.isNotEmpty(supplierMasterDataVO.getSupplierMasterCustom3List()))
                    .map(SupplierMasterDataVO::getSupplierMasterCustom3List)
                    .flatMap(Collection::stream)
                    .collect(Collectors.toList());
            if(CollectionUtils.isNotEmpty(supplierMasterCustom3List)){
                SupplierMasterCustom3Service  supplierMasterCustom3Service = SpringContextUtils.getBean(SupplierMasterCustom3Service.class);
                supplierMasterCustom3Service.saveBatch(supplierMasterCustom3List);
            }
            //供应商自定义4 新增
            List<SupplierMasterCustom4> supplierMasterCustom4List = list.stream().filter(supplierMasterDataVO -> CollectionUtils.isNotEmpty(supplierMasterDataVO.getSupplierMasterCustom4List()))
                    .map(SupplierMasterDataVO::getSupplierMasterCustom4List)
                    .flatMap(Collection::stream)
                    .collect(Collectors.toList());
            if(CollectionUtils.isNotEmpty(supplierMasterCustom4List)){
                SupplierMasterCustom4Service  supplierMasterCustom4Service = SpringContextUtils.getBean(SupplierMasterCustom4Service.class);
                supplierMasterCustom4Service.saveBatch(supplierMasterCustom4List);
            }
            //供应商自定义5 新增
            List<SupplierMasterCustom5> supplierMasterCustom5List = list.stream().filter(supplierMasterDataVO -> CollectionUtils.isNotEmpty(supplierMasterDataVO.getSupplierMasterCustom5List()))
                    .map(SupplierMasterDataVO::getSupplierMasterCustom5List)
                    .flatMap(Collection::stream)
                    .collect(Collectors.toList());
            if(CollectionUtils.isNotEmpty(supplierMasterCustom5List)){
                SupplierMasterCustom5Service  supplierMasterCustom5Service = SpringContextUtils.getBean(SupplierMasterCustom5Service.class);
                supplierMasterCustom5Service.saveBatch(supplierMasterCustom5List);
            }
            //供应商自定义6 新增
            List<SupplierMasterCustom6> supplierMasterCustom6List = list.stream().filter(supplierMasterDataVO -> CollectionUtils.isNotEmpty(supplierMasterDataVO.getSupplierMasterCustom6List()))
                    .map(SupplierMasterDataVO::getSupplierMasterCustom6List)
                    .flatMap(Collection::stream)
                    .collect(Collectors.toList());
            if(CollectionUtils.isNotEmpty(supplierMasterCustom6List)){
                SupplierMasterCustom6Service  supplierMasterCustom6Service = SpringContextUtils.getBean(SupplierMasterCustom6Service.class);
                supplierMasterCustom6Service.saveBatch(supplierMasterCustom6List);
            }
            //供应商自定义7 新增
            List<SupplierMasterCustom7> supplierMasterCustom7List = list.stream().filter(supplierMasterDataVO -> CollectionUtils.isNotEmpty(supplierMasterDataVO.getSupplierMasterCustom7List()))
                    .map(SupplierMasterDataVO::getSupplierMasterCustom7List)
                    .flatMap(Collection::stream)
                    .collect(Collectors.toList());
            if(CollectionUtils.isNotEmpty(supplierMasterCustom7List)){
                SupplierMasterCustom7Service  supplierMasterCustom7Service = SpringContextUtils.getBean(SupplierMasterCustom7Service.class);
                supplierMasterCustom7Service.saveBatch(supplierMasterCustom7List);
            }
            //供应商自定义8 新增
            List<SupplierMasterCustom8> supplierMasterCustom8List = list.stream().filter(supplierMasterDataVO -> CollectionUtils.isNotEmpty(supplierMasterDataVO.getSupplierMasterCustom8List()))
                    .map(SupplierMasterDataVO::getSupplierMasterCustom8List)
                    .flatMap(Collection::stream)
                    .collect(Collectors.toList());
            if(CollectionUtils.isNotEmpty(supplierMasterCustom8List)){
                SupplierMasterCustom8Service  supplierMasterCustom8Service = SpringContextUtils.getBean(SupplierMasterCustom8Service.class);
                supplierMasterCustom8Service.saveBatch(supplierMasterCustom8List);
            }
            //供应商自定义9 新增
            List<SupplierMasterCustom9> supplierMasterCustom9List = list.stream().filter(supplierMasterDataVO -> CollectionUtils.isNotEmpty(supplierMasterDataVO.getSupplierMasterCustom9List()))
                    .map(SupplierMasterDataVO::getSupplierMasterCustom9List)
                    .flatMap(Collection::stream)
                    .collect(Collectors.toList());
            if(CollectionUtils.isNotEmpty(supplierMasterCustom9List)){
                SupplierMasterCustom9Service  supplierMasterCustom9Service = SpringContextUtils.getBean(SupplierMasterCustom9Service.class);
                supplierMasterCustom9Service.saveBatch(supplierMasterCustom9List);
            }
            //供应商自定义10 新增
            List<SupplierMasterCustom10> supplierMasterCustom10List = list.stream().filter(supplierMasterDataVO -> CollectionUtils.isNotEmpty(supplierMasterDataVO.getSupplierMasterCustom10List()))
                    .map(SupplierMasterDataVO::getSupplierMasterCustom10List)
                    .flatMap(Collection::stream)
                    .collect(Collectors.toList());
            if(CollectionUtils.isNotEmpty(supplierMasterCustom10List)){
                SupplierMasterCustom10Service  supplierMasterCustom10Service = SpringContextUtils.getBean(SupplierMasterCustom10Service.class);
                supplierMasterCustom10Service.saveBatch(supplierMasterCustom10List);
            }

    }

    @Override
    public EnterpriseInfoVo getEnterpriseInfoSendIpaas(IpaasDTO ipaasvo) {
        // A blank account is replaced before the quota check, so the check and the request payload
        // both use "100000". This mutates the caller's DTO.
        if (StrUtil.isBlank(ipaasvo.getElsAccount())) {
            // 先给默认值
            ipaasvo.setElsAccount("100000");
        }
        JSONObject result = new JSONObject();
        String isIpaasQualifications = "0";
        Result<?> checkResult = this.checkIpaasQualifications("get-enterprise-info", ipaasvo.getElsAccount());
        Boolean isSend = false;
        // When the check fails, isSend stays false and the lookup falls back to the
        // "getElsAccount" call instead of aborting.
        if (!CommonConstant.SC_OK_200.equals(checkResult.getCode())) {
            isSend = false;
        }else {
            // The result is cast without a check. This relies on checkIpaasQualifications
            // returning a List of IpaasQualificationsDTO whenever the code is 200. An empty list
            // leaves isSend false, so the free path is taken.
            List<IpaasQualificationsDTO> ipaasQualificationsVOS = (List<IpaasQualificationsDTO>)checkResult.getResult();
            for (IpaasQualificationsDTO ipaasQualificationsVO : ipaasQualificationsVOS) {
                Integer overAmount = ipaasQualificationsVO.getOverAmount();
                // Any single qualification with a positive remaining amount enables the paid call.
                // The loop does not break, so with amounts 0, 3 and 0 the result is still true.
                // overAmount is unboxed, so a null amount throws NullPointerException.
                if (overAmount>0) {
                    isSend = true;
                }
            }
        }
        if (isSend) {
            isIpaasQualifications = "1";
            // The interface code comes from a separate config lookup keyed by the same
            // "get-enterprise-info" name used for the quota check, so the two names must stay in
            // sync.
            result = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class).callIPaasInterface(getIpaaSData(ipaasvo.getCompanyName()
                    ,ipaasvo.getSourceType(), ipaasvo.getElsAccount(), ipaasvo.getIsPerson(), ipaasvo.getPhoneNumber()),
                    "valueAddedApplication", SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("get-enterprise-info"));
        }else {
            result = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class).callIPaasInterface(getIpaaSData(ipaasvo.getCompanyName()
                    ,ipaasvo.getSourceType(), ipaasvo.getElsAccount(), ipaasvo.getIsPerson(), ipaasvo.getPhoneNumber()), "getElsAccount", "");
        }
        EnterpriseInfoVo infoVo = new EnterpriseInfoVo();
        infoVo.setSuccess("false");
        infoVo.setIsIpaasQualifications(isIpaasQualifications);
        // Throws NullPointerException when the response has no "success" key, because getBoolean
        // returns null and it is unboxed here. Callers that may get an empty reply must guard
        // before this line.
        if (result.getBoolean("success")) {
            // This assumes "data" is present whenever success is true. A missing object makes
            // toJSONString throw. BeanUtils copies only properties whose names and types match
            // between the DTO and the VO.
            ElsEnterpriseInfoDTO enterpriseInfo = JSONObject.parseObject(result.getJSONObject("data").toJSONString(), ElsEnterpriseInfoDTO.class);
            log.debug("add enterpriseInfo：" + enterpriseInfo);
            BeanUtils.copyProperties(enterpriseInfo, infoVo);
            // "success" is set to "true" only on the paid path. A successful lookup through the
            // "getElsAccount" fallback still copies the enterprise fields but leaves "success" as
            // "false" and attaches no qualifications. Callers read this flag to tell a paid lookup
            // from a free one.
            if (isIpaasQualifications.equals("1")) {
                List<IpaasQualificationsDTO> ipaasQualificationsVOS = (List<IpaasQualificationsDTO>)checkResult.getResult();
                infoVo.setIpaasQualificationsDTO(ipaasQualificationsVOS);
                infoVo.setSuccess("true");
            }
        }else {
            infoVo.setErrorMsg(result.getString("message"));
        }
        return infoVo;
    }

    /**
     * Builds the iPaaS request: "base" carries the search keyword and "body" carries the channel
     * flags. "currentAccount" is placed at the top level, not inside "body".
     */
    private JSONObject getIpaaSData(String companyName, String sourceType, String elsAccount, String isPerson, String phone) {
        JSONObject data = new JSONObject();
        JSONObject base = new JSONObject();
        base.put("keyword", companyName);
        JSONObject body = new JSONObject();
        body.put("channel", sourceType);
        // 开放注册的情况auth为1，其他情况是0
        String auth = SourceTypeEnum.OPEN_REGISTER.getValue().equals(sourceType) ? "1" : "0";
        body.put("auth", auth);
        // Any isPerson other than exactly "1", including null, is sent as "0", so the field is
        // always "0" or "1".
        body.put("is_person", "1".equals(isPerson) ? "1" : "0");
        body.put("phone", phone);
        data.put("base", base);
        data.put("body", body);
        // 企业ID
        data.put("currentAccount", elsAccount);
        return data;
    }
}
