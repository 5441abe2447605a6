package com.selbelor.modules.electronsign.contractlock.service;

import com.baomidou.mybatisplus.extension.service.IService;
import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.IpaasConfig;
import com.selbelor.config.StaticConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.contract.rpc.service.ContractInvokeMainDataRpcService;
import com.selbelor.modules.electronsign.contractlock.dto.AdminDto;
import com.selbelor.modules.electronsign.contractlock.dto.SealAuthDto;
import com.selbelor.modules.electronsign.contractlock.dto.SealDto;
import com.selbelor.modules.electronsign.contractlock.entity.PurchaseCLCompanyInfo;
import com.selbelor.modules.electronsign.contractlock.entity.PurchaseClPersonalInfo;
import com.selbelor.modules.electronsign.contractlock.entity.PurchaseClSeals;
import com.selbelor.modules.electronsign.contractlock.enumerate.CLAuthResultEnum;
import com.selbelor.modules.electronsign.contractlock.enumerate.CLCertificationStatusEnum;
import com.selbelor.modules.electronsign.contractlock.enumerate.CLContactTypeEnum;
import com.selbelor.modules.electronsign.contractlock.mapper.PurchaseCLCompanyInfoMapper;
import com.selbelor.modules.electronsign.contractlock.service.PurchaseCLCompanyInfoService;
import com.selbelor.modules.electronsign.contractlock.service.PurchaseClPersonalInfoService;
import com.selbelor.modules.electronsign.contractlock.service.PurchaseClSealsService;
import com.selbelor.modules.electronsign.contractlock.util.ClResultAnalysisUtil;
import com.selbelor.modules.electronsign.contractlock.vo.ClCallback;
import com.selbelor.modules.electronsign.contractlock.vo.ClCompanyCertificationVO;
import com.selbelor.modules.electronsign.contractlock.vo.ClCompanySignVO;
import com.selbelor.modules.electronsign.contractlock.vo.ClCompanyStaffVO;
import com.selbelor.modules.electronsign.contractlock.vo.ClQueryCertificationVO;
import com.selbelor.modules.electronsign.contractlock.vo.ClRoleVO;
import com.selbelor.modules.electronsign.contractlock.vo.ClSealAuthVO;
import com.selbelor.modules.electronsign.contractlock.vo.ClSealAutoAuthVO;
import com.selbelor.modules.electronsign.util.ESignUtil;
import com.selbelor.modules.electronsign.util.IpassUtil;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;

/**
 * 契约锁 企业认证（采购方）
 */
public interface PurchaseCLCompanyInfoService extends IService<PurchaseCLCompanyInfo> {

    /**
     * Row maintenance: delete and deleteBatch take row ids of this table.
     */
    void add(PurchaseCLCompanyInfo purchaseCLCompanyInfo);

    void edit(PurchaseCLCompanyInfo purchaseCLCompanyInfo);

    void delete(String id);

    void deleteBatch(List<String> idList);

    /**
     * Returns the company record, unlike the personal-info submit, which returns nothing.
     */
    PurchaseCLCompanyInfo submitCertification(PurchaseCLCompanyInfo req);

    /**
     * Returns nothing, so callers must reload the record to see the fetched result.
     */
    void getCertificationInfo(String id);

    /**
     * Takes the record id and returns the whole record, not a bare page address.
     */
    PurchaseCLCompanyInfo getAuthPage(String id);

    void addStaff(PurchaseClPersonalInfo purchaseClPersonalInfo);

    /**
     * The lookup key is a company id, while most other methods here take the record id.
     */
    PurchaseCLCompanyInfo getByCompanyId(String id);

    void removeStaff(PurchaseClPersonalInfo purchaseClPersonalInfo);

    /**
     * Takes the raw callback body as a string. Seal-authorisation callbacks go to
     * handleCallBackSealAuth instead.
     */
    void handleCallBackAuth(String contents);

    String signUrl(String id);

    /**
     * Exchanges a CAS ticket. The result type is nested in ClCompanySignVO.
     */
    ClCompanySignVO.ClCompanySignRpVO handleCasVerify(String ticket);

    /**
     * SealDto serves as both the request here and the result of defaultSeal.
     */
    void generateDefaultSeal(SealDto sealRq);

    SealDto defaultSeal(String id);

    /**
     * operate is a free-form String, and this signature does not fix which values are accepted.
     */
    void roleAdmin(String id, String operate);

    /**
     * Returns a raw JSONObject rather than a typed result.
     */
    JSONObject automaticSealAuth(SealAuthDto sealAuthDto);

    void handleCallBackSealAuth(String contents);
}

