/*
 * Imports purchase contracts sent as JSON through the open API and creates a matching sale
 * contract on the supplier's tenant for each one. doCreateInvoke parses each array element into
 * PurchaseContractHeadExternalVO and copies it onto a PurchaseContractHead. handleCheckInfo then
 * checks the supplier and organization codes, fills in the supplier account and organization
 * names, or throws. Next the contract template and attachment metadata are set and the purchase
 * contract is saved. After that, the head, items, attachments and promises are copied into sale
 * entities with the tenant accounts swapped. The remaining overrides only describe this import to
 * the open-API framework.
 */
package com.selbelor.modules.contract.api.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.excel.ExcelExportClassColumnDTO;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.ClassTypeBuilder;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.OpenApiRpcService;
import com.selbelor.modules.contract.entity.PurchaseContractHead;
import com.selbelor.modules.contract.entity.PurchaseContractItem;
import com.selbelor.modules.contract.entity.PurchaseContractPromise;
import com.selbelor.modules.contract.entity.SaleContractHead;
import com.selbelor.modules.contract.entity.SaleContractItem;
import com.selbelor.modules.contract.entity.SaleContractPromise;
import com.selbelor.modules.contract.mapper.SaleContractPromiseMapper;
import com.selbelor.modules.contract.service.PurchaseContractHeadService;
import com.selbelor.modules.contract.service.SaleContractHeadService;
import com.selbelor.modules.contract.vo.PurchaseContractHeadExternalVO;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.service.SupplierMasterDataExtendService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import eunmerate.ContractSourceEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class PurchaseContactCreateServiceImpl implements OpenApiRpcService {

    @Resource
    private PurchaseContractHeadService purchaseContractHeadService;
    @Resource
    @Lazy
    private SupplierMasterDataRpcService supplierMasterDataRpcService;
    @Resource
    private SupplierMasterDataExtendService supplierMasterDataService;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Resource
    private PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService;
    @Resource
    private SaleContractHeadService saleContractHeadService;
    @Resource
    private SaleContractPromiseMapper saleContractPromiseMapper;

    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public JSONObject doCreateInvoke(JSONArray jsonArray, TemplateHeadDTO templateHeadDTO
            , Map<String, String> headParamsMap, Map<String, String> itemParamsMap) {
        // The tenant is read once before the loop and is the buyer account for every record; on
        // the sale side it becomes toElsAccount, and promises also use it as busAccount.
        String elsAccount = TenantContext.getTenant();
        for (Object obj : jsonArray) {
            // 平台传过来的数据
            JSONObject object = (JSONObject) obj;

            // The JSONObject is serialized and parsed again so fastjson binds the nested arrays
            // (itemList, purchaseAttachmentList, contractItemCustom1List) into the VO's typed
            // lists.
            PurchaseContractHeadExternalVO headVO = JSON.parseObject(JSONObject.toJSONString(object), PurchaseContractHeadExternalVO.class);

            PurchaseContractHead purchaseContractHead = new PurchaseContractHead();
            // Only properties with matching names are copied; the child lists stay on headVO and
            // are passed to saveMain separately, after handleCheckInfo has validated the head and
            // may have thrown.
            BeanUtils.copyProperties(headVO, purchaseContractHead);
            // 校验主数据数据的准确性 并获取组织名称
            handleCheckInfo(purchaseContractHead, elsAccount);

            // Templates are fetched on every iteration; if the list is empty or no template number
            // matches, the template fields keep whatever the copied VO carried.
            List<TemplateHeadDTO> templateList = invokeBaseRpcService.getTemplateByType("contract");
            if (!CollectionUtils.isEmpty(templateList)) {
                // findAny returns one template whose number equals this exact string, or null.
                TemplateHeadDTO templateHeadDTONew = templateList.stream().filter(v -> v.getTemplateNumber().equals("TC2022092102")).findAny().orElse(null);
                if (null != templateHeadDTONew) {
                    purchaseContractHead.setTemplateId(templateHeadDTONew.getId());
                    purchaseContractHead.setTemplateNumber(templateHeadDTONew.getTemplateNumber());
                    purchaseContractHead.setTemplateName(templateHeadDTONew.getTemplateName());
                    // templateVersion is converted with toString, so a matched template must carry
                    // a non-null version.
                    purchaseContractHead.setTemplateVersion(templateHeadDTONew.getTemplateVersion().toString());
                    purchaseContractHead.setTemplateAccount(templateHeadDTONew.getElsAccount());
                }
            }

            // 传递附件相关的数据
            if (!CollectionUtils.isEmpty(headVO.getPurchaseAttachmentList())) {
                // The DTOs are changed in place, so the stamped type, source, time and uploader go
                // into the purchase save and, through the copies made below, into the sale
                // attachments.
                for (PurchaseAttachmentDTO attachment : headVO.getPurchaseAttachmentList()) {
                    // The login user is looked up for each attachment, and its real name is
                    // recorded as the uploading sub-account.
                    LoginUser sysUser = SysUtil.getLoginUser();
                    attachment.setFileType("5");
                    attachment.setSourceType("2");
                    attachment.setUploadTime(new Date());
                    attachment.setUploadSubAccount(sysUser.getRealname());
                    attachment.setUploadElsAccount(elsAccount);
                }
            }
            // 设置 采购合同来源来自于 SRM系统 创建
            purchaseContractHead.setFbk11(ContractSourceEnum.CONTRACT_SYSTEM.getValue());
            // 采购合同
            purchaseContractHeadService.saveMain(purchaseContractHead,
                    headVO.getItemList(), null, headVO.getPurchaseAttachmentList(),
                    headVO.getContractItemCustom1List(), null, null, null, null, null);

            // 销售合同
            SaleContractHead saleContractHead = new SaleContractHead();
            // 把采购合同多对应的字段都拷贝上去
            BeanUtils.copyProperties(purchaseContractHead, saleContractHead);
            // The id is cleared so the sale head does not reuse the purchase head's id; relationId
            // holds the link back instead.
            saleContractHead.setId(null);
            // This reads the purchase head's id after saveMain has run on it.
            saleContractHead.setRelationId(purchaseContractHead.getId());
            // 采购的租户就是销售 租户
            saleContractHead.setToElsAccount(elsAccount);
            // The accounts are swapped: the sale tenant is the supplier account that
            // handleCheckInfo resolved. For example, buyer tenant A with a supplier mapped to B
            // gives a sale head with elsAccount B and toElsAccount A.
            saleContractHead.setElsAccount(purchaseContractHead.getToElsAccount());

            // A null or empty item list gives an empty list rather than null for createContract.
            List<SaleContractItem> saleContractItemList = new ArrayList<>();
            if (!CollectionUtils.isEmpty(headVO.getItemList())) {
                List<PurchaseContractItem> itemList = headVO.getItemList();
                for (PurchaseContractItem item : itemList) {
                    SaleContractItem saleItem = new SaleContractItem();
                    BeanUtils.copyProperties(item, saleItem);
                    // Items only get elsAccount set to the supplier tenant; other fields come from
                    // the purchase item as is.
                    saleItem.setElsAccount(saleContractHead.getElsAccount());
                    saleContractItemList.add(saleItem);
                }
            }
            List<SaleAttachmentDTO> saleAttachmentList = new ArrayList<>();
            if (!CollectionUtils.isEmpty(headVO.getPurchaseAttachmentList())) {
                List<PurchaseAttachmentDTO> purchaseAttachmentList = headVO.getPurchaseAttachmentList();
                for (PurchaseAttachmentDTO attachment : purchaseAttachmentList) {
                    SaleAttachmentDTO saleAttachment = new SaleAttachmentDTO();
                    BeanUtils.copyProperties(attachment, saleAttachment);
                    saleAttachment.setElsAccount(saleContractHead.getElsAccount());
                    saleAttachmentList.add(saleAttachment);
                }
            }
            List<SaleContractPromise> salePromiseList = new ArrayList<>();
            if (!CollectionUtils.isEmpty(headVO.getContractItemCustom1List())) {
                List<PurchaseContractPromise> purchaseContractPromiseList = headVO.getContractItemCustom1List();
                for (PurchaseContractPromise promise : purchaseContractPromiseList) {
                    SaleContractPromise saleContractPromise = new SaleContractPromise();
                    BeanUtils.copyProperties(promise, saleContractPromise);
                    saleContractPromise.setElsAccount(saleContractHead.getElsAccount());
                    // Unlike items and attachments, promises also get toElsAccount and busAccount
                    // set to the buyer tenant.
                    saleContractPromise.setToElsAccount(elsAccount);
                    saleContractPromise.setBusAccount(elsAccount);
                    salePromiseList.add(saleContractPromise);
                }
            }
            // Each input record produces one sale contract, created in the same iteration right
            // after its purchase contract.
            saleContractHeadService.createContract(saleContractHead, saleContractItemList, null, saleAttachmentList, salePromiseList);
        }
        return null;
    }

    /**
     * The supplier is matched by supplierCode alone; when several rows match, the first one in the
     * list supplies toElsAccount, and no match throws, which stops the remaining records.
     */
    void handleCheckInfo(PurchaseContractHead purchaseContractHead, String elsAccount) {
        // 校验供应商代码在SRM中是否存在
        LambdaQueryWrapper<SupplierMasterData> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(SupplierMasterData::getSupplierCode, purchaseContractHead.getSupplierCode());

        List<SupplierMasterData> supplierList = supplierMasterDataService.list(wrapper);
        if (!CollectionUtils.isEmpty(supplierList)) {
            SupplierMasterData supplierMasterData = supplierList.get(0);
            purchaseContractHead.setToElsAccount(supplierMasterData.getToElsAccount());
        } else {
            throw new ELSBootException("该供应商在SRM中不存在");
        }

        // purchaseGroup 采购组
        // purchaseOrg 采购组织
        // company 公司代码

        // 校验采购组
        String purchaseGroup = purchaseContractHead.getPurchaseGroup();
        // A null or empty purchaseGroup skips the check, and the group name keeps its copied
        // value; the same holds for purchaseOrg below.
        if (!StringUtils.isEmpty(purchaseGroup)) {
            // "purchaseGroup" and "purchaseOrganization" are the orgType keys passed to the
            // organization service together with the buyer tenant and the code.
            PurchaseOrganizationInfoDTO purchaseGroupInfo = findOrgInfoByCode(elsAccount, "purchaseGroup", purchaseGroup);
            if (null == purchaseGroupInfo) {
                throw new ELSBootException("采购组" + purchaseGroup + "在SRM组织架构中不存在，请确认！");
            } else {
                // 采购组名称设置为
                purchaseContractHead.setPurchaseGroupName(purchaseGroupInfo.getOrgName());
            }
        }
        // 校验采购组织
        String purchaseOrg = purchaseContractHead.getPurchaseOrg();
        if (!StringUtils.isEmpty(purchaseOrg)) {
            PurchaseOrganizationInfoDTO purchaseOrgInfo = findOrgInfoByCode(elsAccount, "purchaseOrganization", purchaseOrg);
            if (null == purchaseOrgInfo) {
                throw new ELSBootException("采购组织" + purchaseOrg + "在SRM组织架构中不存在，请确认！");
            } else {
                // 采购组织名称
                purchaseContractHead.setPurchaseOrgName(purchaseOrgInfo.getOrgName());
            }
        }

        String company = purchaseContractHead.getCompany();
    }

    /**
     * Plain delegate to the organization RPC; callers treat a null result as "code not found" and
     * throw.
     */
    PurchaseOrganizationInfoDTO findOrgInfoByCode(String elsAccount, String orgType, String orgCode) {
        PurchaseOrganizationInfoDTO orgInfo = purchaseOrganizationInfoRpcService.selectByElsAccountAndCode(elsAccount, orgType, orgCode);
        return orgInfo;
    }

    /**
     * No parameter validation happens before doCreateInvoke.
     */
    @Override
    public void doParamCheck(JSONArray jsonArray, TemplateHeadDTO templateHeadDTO,
                             Map<String, String> headParamsMap, Map<String, String> itemParamsMap,
                             List<TemplateConfigHeadDTO> templateConfigHeadDTOS,
                             List<TemplateConfigItemDTO> templateConfigItemDTOS) {
        // 空函数
    }

    @Override
    public String getBusinessType() {
        // Key under which the open-API framework identifies this implementation.
        return "order";
    }

    @Override
    public List<ExcelExportClassColumnDTO> getBusinessClass() {
        // Columns are built from the external VO, the same class that incoming records are parsed
        // into.
        return ClassTypeBuilder.buildClassTypeList(PurchaseContractHeadExternalVO.class, null, null);
    }

    @Override
    public List<String> supportItemList() {
        // These names match the three list properties of PurchaseContractHeadExternalVO that
        // doCreateInvoke reads.
        return Arrays.asList("itemList", "purchaseAttachmentList", "contractItemCustom1List");
    }
}
