package com.selbelor.modules.supplier.service.impl;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.qualification.entity.PurchaseSalesman;
import com.selbelor.modules.qualification.service.PurchaseSalesmanService;
import com.selbelor.modules.supplier.api.dto.IpaasDTO;
import com.selbelor.modules.supplier.api.dto.IpaasQualificationsDTO;
import com.selbelor.modules.supplier.entity.PurchaseMassTube;
import com.selbelor.modules.supplier.entity.SupplierAddressInfo;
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
import com.selbelor.modules.supplier.entity.SupplierMasterDataAuditInfo;
import com.selbelor.modules.supplier.entity.SupplierOrgInfo;
import com.selbelor.modules.supplier.enumerate.SourceTypeEnum;
import com.selbelor.modules.supplier.enumerate.SupplierStatusEnum;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataAuditInfoMapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.service.PurchaseMassTubeService;
import com.selbelor.modules.supplier.service.SupplierAddressInfoService;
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
import com.selbelor.rpc.service.InvokeBaseRpcService;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;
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

    @Resource
    private SupplierMasterDataMapper supplierMasterDataMapper;

    @Autowired
    private SupplierContactsInfoService supplierContactsInfoService;

    @Autowired
    private SupplierAddressInfoService supplierAddressInfoService;

    @Autowired
    private SupplierBankInfoService supplierBankInfoService;

    @Autowired
    private SupplierMasterCustom1Service supplierMasterCustom1Service;
    @Autowired
    private SupplierMasterCustom2Service supplierMasterCustom2Service;
    @Autowired
    private SupplierMasterCustom3Service supplierMasterCustom3Service;
    @Autowired
    private SupplierMasterCustom4Service supplierMasterCustom4Service;
    @Autowired
    private SupplierMasterCustom5Service supplierMasterCustom5Service;
    @Autowired
    private SupplierMasterCustom6Service supplierMasterCustom6Service;
    @Autowired
    private SupplierMasterCustom7Service supplierMasterCustom7Service;
    @Autowired
    private SupplierMasterCustom8Service supplierMasterCustom8Service;
    @Autowired
    private SupplierMasterCustom9Service supplierMasterCustom9Service;
    @Autowired
    private SupplierMasterCustom10Service supplierMasterCustom10Service;

    @Autowired
    private SupplierOrgInfoService supplierOrgInfoService;

    @Resource
    private SupplierMasterDataAuditInfoMapper supplierMasterDataAuditInfoMapper;

    @Resource
    private SupplierInvokeBaseRpcService supplierinvokeBaseRpcService;

    @Resource
    private SupplierInvokeEnterpriseRpcService supplierinvokeEnterpriseRpcService;

    @Lazy
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Autowired
    private PurchaseMassTubeService purchaseMassTubeService;


    @Autowired
    private PurchaseSalesmanService purchaseSalesmanService;

    @Resource
    private InterfaceUtil interfaceUtil;

    /**
     * Looks up enterprise information through iPaaS, using the value-added "get-enterprise-info"
     * interface when the account has qualifications left over its amount, and the plain lookup
     * otherwise.
     */
    public EnterpriseInfoVo getEnterpriseInfoSendIpaas(IpaasDTO ipaasvo) {
        // A blank account is replaced in the caller's DTO itself, so the default "100000" is also
        // what the qualification check and the payload's currentAccount receive.
        if (StringUtils.isBlank(ipaasvo.getElsAccount())){
            ipaasvo.setElsAccount("100000");
        }
        JSONObject result = new JSONObject();
        String isIpaasQualifications = "0";


        // Only a 200 code is read as having qualifications; any other code leaves isSend false and
        // the request falls back to the plain "getElsAccount" call.
        Result<?> checkResult = this.checkIpaasQualifications("get-enterprise-info", ipaasvo.getElsAccount());

        Boolean isSend = false;
        if (CommonConstant.SC_OK_200.equals(checkResult.getCode())) {
            // The result is cast unchecked to a list of IpaasQualificationsDTO; a different
            // payload type on a 200 code fails only when the loop reads an element, with a
            // ClassCastException.
            List<IpaasQualificationsDTO> ipaasQualificationsVOS = (List<IpaasQualificationsDTO>) checkResult.getResult();
            // 判断是否是超量
            for (IpaasQualificationsDTO ipaasQualificationsVO : ipaasQualificationsVOS) {
                Integer overAmount = ipaasQualificationsVO.getOverAmount();
                // overAmount is auto-unboxed, so a null value here throws NullPointerException.
                // Any single entry above zero enables the value-added call; zero or negative on
                // every entry keeps the plain lookup.
                if(overAmount>0){
                    isSend = true;
                }
            }
        }


        // 有权益发信息
        if(isSend){
            isIpaasQualifications = "1";
            //调用ipaas接口校验企业信息
            result = supplierinvokeBaseRpcService.callIPaasInterface(this.getIpaaSData(ipaasvo.getCompanyName(),
                    ipaasvo.getSourceType(), ipaasvo.getElsAccount(), ipaasvo.getIsPerson(), ipaasvo.getPhoneNumber()),
                    "valueAddedApplication", invokeBaseRpcService.getIpaasInterfaceCode("get-enterprise-info"));
        }else {
            // 没权益发信息 还是发原来的逻辑
            result = supplierinvokeBaseRpcService.callIPaasInterface(this.getIpaaSData(ipaasvo.getCompanyName(),
                    ipaasvo.getSourceType(), ipaasvo.getElsAccount(), ipaasvo.getIsPerson(), ipaasvo.getPhoneNumber()),
                    "getElsAccount", "");
        }


        EnterpriseInfoVo infoVo = new EnterpriseInfoVo();
        infoVo.setSuccess("false");
        infoVo.setIsIpaasQualifications(isIpaasQualifications);
        // getBoolean returns a Boolean that is unboxed here; a response with no "success" key
        // throws NullPointerException instead of taking the error branch.
        if (result.getBoolean("success")) {
            ElsEnterpriseInfoDTO enterpriseInfo = JSONObject.parseObject(result.getJSONObject("data").toJSONString(),ElsEnterpriseInfoDTO.class);
            log.debug("add enterpriseInfo："+enterpriseInfo);
            // Bean properties whose names match in the DTO overwrite the defaults set above, so
            // any success or isIpaasQualifications property in the DTO would replace them.
            BeanUtils.copyProperties(enterpriseInfo,infoVo);
            // success is set to "true" only on the value-added path. A successful plain lookup
            // still copies the enterprise fields but reports success "false" with no error
            // message, so callers must not treat "false" alone as failure.
            if(isIpaasQualifications.equals("1")){
                List<IpaasQualificationsDTO> ipaasQualificationsVOS =(List<IpaasQualificationsDTO>) checkResult.getResult();
                infoVo.setIpaasQualificationsDTO(ipaasQualificationsVOS);
                infoVo.setSuccess("true");
            }
        }else {
            infoVo.setErrorMsg(result.getString("message"));
        }
        return infoVo;
    }

    /**
     * Builds the iPaaS request payload: base holds the search keyword, body the channel and flags,
     * and currentAccount names the calling account.
     */
    private JSONObject getIpaaSData(String companyName, String sourceType, String elsAccount, String isPerson, String phone) {
        JSONObject data = new JSONObject();
        JSONObject base = new JSONObject();
        base.put("keyword", companyName);

        JSONObject body = new JSONObject();
        body.put("channel", sourceType);
        // auth is "1" only for the open-registration channel; a null sourceType gives "0" because
        // the comparison is made from the enum value.
        String auth = SourceTypeEnum.OPEN_REGISTER.getValue().equals(sourceType) ? "1" : "0";
        body.put("auth", auth);
        // Anything other than the exact string "1", including null, is sent as "0".
        body.put("is_person", "1".equals(isPerson) ? "1" : "0");
        body.put("phone", phone);
        data.put("base", base);
        data.put("body", body);
        data.put("currentAccount", elsAccount);

        return data;
    }

    @Override
    public SupplierMasterDataVO getDataByToElsAccount(String toElsAccount) {
        // getByAccount is called with the current tenant as first argument; if no record matches,
        // the copyProperties below throws on a null source.
        SupplierMasterData supplierMasterData = this.getByAccount(TenantContext.getTenant(), toElsAccount);
        SupplierMasterDataVO supplierMasterDataVO = new SupplierMasterDataVO();
        BeanUtils.copyProperties(supplierMasterData, supplierMasterDataVO);

        // A null enterprise result is tolerated and simply leaves the master-data fields
        // unchanged; every later lookup still runs.
        ElsEnterpriseInfoDTO ElsEnterpriseInfoDTO = supplierinvokeEnterpriseRpcService.getByElsAccount(supplierMasterData.getToElsAccount());
        if (ElsEnterpriseInfoDTO != null) {
            //将企业信息设置到供应商主数据列表中
            supplierMasterDataVO = this.setPropertiesByEnterpriseInfo(supplierMasterDataVO, ElsEnterpriseInfoDTO);
        }
        //设置供应商单据地址信息
        List<SupplierAddressInfo> supplierAddressInfoList =
                supplierAddressInfoService.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierAddressInfoList(supplierAddressInfoList);
        List<SupplierBankInfo> supplierBankInfoList =
                supplierBankInfoService.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierBankInfoList(supplierBankInfoList);
        //设置供应商联系人信息
        List<SupplierContactsInfo> supplierContactsInfoList =
                supplierContactsInfoService.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierContactsInfoList(supplierContactsInfoList);
        //设置供应商的组织信息
        List<SupplierOrgInfo> supplierOrgInfoList =
                supplierOrgInfoService.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierOrgInfoList(supplierOrgInfoList);

        //设置供应商的扩展信息
        List<SupplierMasterCustom1> custom1s =
                supplierMasterCustom1Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom1List(custom1s);

        List<SupplierMasterCustom2> custom2s =
                supplierMasterCustom2Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom2List(custom2s);

        List<SupplierMasterCustom3> custom3s =
                supplierMasterCustom3Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom3List(custom3s);

        List<SupplierMasterCustom4> custom4s =
                supplierMasterCustom4Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom4List(custom4s);

        List<SupplierMasterCustom5> custom5s =
                supplierMasterCustom5Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom5List(custom5s);

        List<SupplierMasterCustom6> custom6s =
                supplierMasterCustom6Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom6List(custom6s);

        List<SupplierMasterCustom7> custom7s =
                supplierMasterCustom7Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom7List(custom7s);

        List<SupplierMasterCustom8> custom8s =
                supplierMasterCustom8Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom8List(custom8s);

        List<SupplierMasterCustom9> custom9s =
                supplierMasterCustom9Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom9List(custom9s);

        List<SupplierMasterCustom10> custom10s =
                supplierMasterCustom10Service.getByAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
        supplierMasterDataVO.setSupplierMasterCustom10List(custom10s);

        // 获取审核过程
        List<SupplierMasterDataAuditInfo> auditInfos = supplierMasterDataAuditInfoMapper.selectByMainId(supplierMasterDataVO.getId());
        supplierMasterDataVO.setDataAuditInfos(auditInfos);

        // 获取特管品
        List<PurchaseMassTube> purchaseMassTubeList = purchaseMassTubeService.selectByMainId(supplierMasterDataVO.getId());
        supplierMasterDataVO.setMassTubeList(purchaseMassTubeList);
        // 获取业务员
        List<PurchaseSalesman> purchaseSalesmanList = purchaseSalesmanService.selectByMasterId(supplierMasterDataVO.getId());
        supplierMasterDataVO.setSalesmanList(purchaseSalesmanList);

        return supplierMasterDataVO;
    }

    @Override
    public IPage<SupplierMasterDataVO> selectMasterDataList(IPage<SupplierMasterDataVO> page, QueryWrapper<SupplierMasterDataVO> queryWrapper) {
        return supplierMasterDataMapper.selectMasterDataList(page, queryWrapper);
    }

    @Override
    public Long selectMasterDataCount(QueryWrapper<SupplierMasterDataVO> queryWrapper) {
        return supplierMasterDataMapper.selectMasterDataCount(queryWrapper);
    }

    /**
     * Returns a readable status string rather than throwing on a failed sync. A null id lookup
     * result throws on getSupplierName.
     */
    @Override
    public String frozenSupplier(String id) {
        SupplierMasterData supplierMasterData = getById(id);
        String supplierName = supplierMasterData.getSupplierName();
        SupplierMasterDataVO sapDataVO = new SupplierMasterDataVO();
        BeanUtils.copyProperties(supplierMasterData,sapDataVO);
        // Only a supplier whose frozen flag is "1" is pushed; any other value, including null,
        // returns the refusal message without calling the interface.
        if ("1".equals(supplierMasterData.getFrozenFlag())) {
            // Option "D" is set only on the copy sent out; the stored record is not changed.
            sapDataVO.setOption("D");
            //登录账号
            String elsAccount = SysUtil.getPurchaseAccount();
            StringBuilder sb = new StringBuilder();

            JSONObject param = new JSONObject();
            JSONObject body = new JSONObject();
            JSONObject data1 = new JSONObject();
            List<SupplierMasterDataVO> list = new ArrayList<>();
            list.add(sapDataVO);
            // Payload nests as body.body.data, a one-element list holding this supplier.
            data1.put("data",list);
            body.put("body",data1);
            param.put("bus_account",elsAccount);
            param.put("srm_interface_code","pushSupplierToSAP");
            param.put("body",body);
            JSONObject resultObj = interfaceUtil.callInterface(elsAccount, null, param, null);
            // The code is compared as the string "200", so a numeric or missing code goes to the
            // failure branch.
            if ("200".equals(resultObj.getString("code"))) {
                JSONObject result  = resultObj.getJSONObject("result");
                // Assumes the reply always carries EX_CTRL; a missing object throws
                // NullPointerException rather than producing a message.
                String zintrMty = result.getJSONObject("EX_CTRL").getString("ZINTR_MTY");
                if ("S".equals(zintrMty)) {
                    sb.append(supplierName).append("同步冻结状态到sap成功");
                }else {
                    // On a non-"S" result the message is read from the first DATA entry; an empty
                    // array or missing level throws instead of being reported.
                    String msgtx = result.getJSONObject("EX_DATA").getJSONObject("DATA1").getJSONArray("DATA").getJSONObject(0).getString("MSGTX");
                    sb.append(supplierName).append("同步冻结状态到sap失败,sap返回结果:").append(msgtx);
                }
            }else {
                sb.append(supplierName + "同步冻结状态到sap调用接口平台失败:").append(resultObj.getString("message")).append("; ");
            }
            return sb.toString();
        }
        return "非冻结供应商不可同步SAP";
    }

    @Override
    public List<SupplierMasterData> listAllQualifiedSupplier(String supplierClassify) {
        List<SupplierMasterData> list = list(new LambdaQueryWrapper<SupplierMasterData>().eq(SupplierMasterData::getSupplierStatus, SupplierStatusEnum.QUALIFIED_SUPPLIER.getValue()).eq(SupplierMasterData::getSupplierClassify,supplierClassify));
        return list;
    }
}
