/*
 * Stores material requests, each a head row with numbered item rows and attachments, and exchanges
 * them with an ERP through invokeInterfaceUtil. saveMain and updateMain both end in insertData,
 * which renumbers the items from 1, stamps them with the head's id, number and creator, and fills
 * their address and phone from OA and account lookups. It also links attachments to items by
 * material number. Push methods send a head and its items as one ERP bill and write the returned
 * bill number, or the error with statuses reset to new, back onto the head. Cancel methods void a
 * bill, and copy reuses saveMain.
 */
package com.selbelor.modules.demand.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.demand.entity.MaterialRequestManageHead;
import com.selbelor.modules.demand.entity.MaterialRequestManageItem;
import com.selbelor.modules.demand.enumerate.PurchaseMaterialRequestStatusEnum;
import com.selbelor.modules.demand.mapper.MaterialRequestManageHeadMapper;
import com.selbelor.modules.demand.service.MaterialRequestManageHeadService;
import com.selbelor.modules.demand.service.MaterialRequestManageItemService;
import com.selbelor.modules.demand.vo.ErpMaterialReqOutBillVO;
import com.selbelor.modules.demand.vo.MaterialRequestManageHeadVO;
import com.selbelor.modules.inquiry.api.enumerate.EnquiryStatusEnum;
import com.selbelor.modules.extend.api.enums.OptTypeEnum;
import com.selbelor.modules.extend.api.oa.OaUtils;
import com.selbelor.modules.extend.api.utils.ExtendTenantContext;
import com.selbelor.modules.extend.api.utils.InvokeInterfaceUtil;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.mapstruct.ap.internal.util.Strings;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * @Description: 领料申请表头
 */
@Service
public class MaterialRequestManageHeadServiceImpl extends BaseServiceImpl<MaterialRequestManageHeadMapper, MaterialRequestManageHead> implements MaterialRequestManageHeadService {
    private static final Logger log = LoggerFactory.getLogger(MaterialRequestManageHeadServiceImpl.class);

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Resource
    private MaterialRequestManageItemService materialRequestManageItemService;

    /**
     * Sends every ERP request in this class, each against the default configured tenant.
     */
    @Resource
    private InvokeInterfaceUtil invokeInterfaceUtil;
    
    /**
     * Code rule key passed to getNextCode together with the head VO to generate a request number
     * when the caller supplied none.
     */
    private static final String MR_NUMBER = "materialRequestNumber";

    /**
     * Creates a request: keeps a caller-supplied number or generates one, always starts in MR_NEW
     * status, and sets audit status to AUDIT_NEW only when publishAudit is "1", otherwise
     * NO_AUDIT_REQUIRED. Runs in one transaction, so a failure while inserting items or
     * attachments also rolls back the head insert.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveMain(MaterialRequestManageHeadVO headVO) {
        if (Strings.isEmpty(headVO.getMaterialRequestNumber())) {
            //生成订单号
            String mrNumber = invokeBaseRpcService.getNextCode(MR_NUMBER, headVO);
            headVO.setMaterialRequestNumber(mrNumber);
        }
        headVO.setStatus(PurchaseMaterialRequestStatusEnum.MR_NEW.getValue());
        headVO.setAuditStatus("1".equals(headVO.getPublishAudit()) ? AuditStatusEnum.AUDIT_NEW.getValue() :AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        List<MaterialRequestManageItem> itemList = headVO.getMaterialRequestManageItemList();
        List<PurchaseAttachmentDTO> purchaseAttachmentList = headVO.getPurchaseAttachmentList();
        // Fbk1 on the head summarises the items: "1" if any item has Fbk2 "1", else "0"; e.g.
        // items with Fbk2 "0" and "1" give "1", and an empty list gives "0". The item list is
        // streamed directly, so it has to be non-null.
        if(itemList.stream().anyMatch(item -> "1".equals(item.getFbk2()))) {
            headVO.setFbk1("1");
        } else {
            headVO.setFbk1("0");
        }
        // Creator fields sent by the caller are dropped before insert; insertData reads the head's
        // creator fields after this insert, copies them to each item and uses them for the OA and
        // account lookups.
        headVO.setCreateById(null);
        headVO.setCreateBy(null);
        headVO.setCreateTime(null);
        // The insert has to come before insertData because items and attachments take the head's
        // id as their headId.
        this.baseMapper.insert(headVO);
        insertData(headVO, itemList, purchaseAttachmentList);
    }

    /**
     * Replaces a request: the head row is updated in place while all its items and attachments are
     * deleted and reinserted, so item ids and item numbers are regenerated on every save. Status
     * is left as sent; only audit status is recomputed from publishAudit as in saveMain.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateMain(MaterialRequestManageHeadVO headVO) {
        headVO.setAuditStatus("1".equals(headVO.getPublishAudit()) ? AuditStatusEnum.AUDIT_NEW.getValue() :AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        List<MaterialRequestManageItem> itemList = headVO.getMaterialRequestManageItemList();
        List<PurchaseAttachmentDTO> purchaseAttachmentList = headVO.getPurchaseAttachmentList();
        if(itemList.stream().anyMatch(item -> "1".equals(item.getFbk2()))) {
            headVO.setFbk1("1");
        } else {
            headVO.setFbk1("0");
        }
        //直接修改表头，数据会丢失创建信息
        MaterialRequestManageHead materialRequestManageHead = this.baseMapper.selectById(headVO.getId());
        // Creator fields are restored before insertData runs, since insertData stamps them onto
        // every new item and uses them for the OA and account lookups.
        headVO.setCreateById(materialRequestManageHead.getCreateById());
        headVO.setCreateBy(materialRequestManageHead.getCreateBy());
        headVO.setCreateTime(materialRequestManageHead.getCreateTime());
        // 更新父表数据
        this.baseMapper.updateById(headVO);
        // 删除子表数据
        materialRequestManageItemService.deleteByMainId(headVO.getId());
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(headVO.getId());
        //更新子表数据
        insertData(headVO, itemList, purchaseAttachmentList);
    }

    /**
     * 统一封装明细及附件的数据插入
     * @param itemList
     * @param purchaseAttachmentList
     */
    private void insertData(MaterialRequestManageHead head, List<MaterialRequestManageItem> itemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        // The OA and account lookups run once per call, not per item, and only when there are
        // items; every item gets the same address and phone.
        if(CollectionUtil.isNotEmpty(itemList)){
            //查询创建人OA信息
            int itemNumber = 1;
            OaUtils oaUtils = SpringContextUtils.getBean(OaUtils.class);
            JSONObject result = oaUtils.getOaMemberResult(head.getCreateBy());
           //获取创建人账号信息
            InvokeAccountRpcService accountRpcService = SpringContextUtils.getBean(InvokeAccountRpcService.class);
            ElsSubAccountDTO account = accountRpcService.getAccountById(head.getCreateById());
            for (MaterialRequestManageItem item : itemList) {
                // Item ids are cleared so saveBatch inserts fresh rows; item numbers restart at 1
                // in list order, e.g. three items become "1", "2", "3" whatever numbers they
                // carried before.
                item.setId(null);
                item.setHeadId(head.getId());
                item.setMaterialRequestNumber(head.getMaterialRequestNumber());
                item.setItemNumber(String.valueOf(itemNumber++));
                item.setItemStatus(EnquiryStatusEnum.NEW.getValue());
                // setNullCreate and setSysParam run before the explicit creator assignments below,
                // so the head's creator values replace anything they set on those fields.
                SysUtil.setNullCreate(item);
                SysUtil.setSysParam(item, head);
                item.setCreateTime(null);
                item.setCreateById(head.getCreateById());
                item.setCreateBy(head.getCreateBy());
                //收货地址
                item.setReceiveAddress(StrUtil.isNotEmpty(result.getString("delivery")) ? result.getString("delivery"):result.getString("address"));
                //收货电话
                item.setReceiveTel(account != null ? account.getPhone() : "");
            }
            // Saved in batches of up to 2000 rows.
            this.materialRequestManageItemService.saveBatch(itemList,2000);
        }

        if(CollectionUtil.isNotEmpty(purchaseAttachmentList)){
            // Existing attachments for the head are removed before the new list is inserted, so
            // the list passed in replaces them entirely.
            invokeBaseRpcService.deletePurchaseAttachmentByMainId(head.getId());
            // Maps material number to item number using the freshly renumbered items; when two
            // items share a material number the later one wins, e.g. items "1" and "3" both for
            // material M map M to "3".
            Map<String,String> itemNumberMap = itemList.stream().
                    collect(Collectors.toMap(MaterialRequestManageItem::getMaterialNumber, MaterialRequestManageItem::getItemNumber,(v1, v2) -> v2));
            for (PurchaseAttachmentDTO attachmentDTO : purchaseAttachmentList) {
                attachmentDTO.setId(null);
                attachmentDTO.setHeadId(head.getId());
                SysUtil.setSysParam(attachmentDTO, head);
                attachmentDTO.setSourceNumber(head.getMaterialRequestNumber());
                // 设置未发送标识
                attachmentDTO.setSendStatus("0");
                // An attachment keeps its own item number if it has one; otherwise it is linked
                // through its material number, and stays without an item number if that material
                // is not among the items.
                if(CharSequenceUtil.isEmpty(attachmentDTO.getItemNumber()) && CharSequenceUtil.isNotEmpty(attachmentDTO.getMaterialNumber())) {
                    attachmentDTO.setItemNumber(itemNumberMap.get(attachmentDTO.getMaterialNumber()));
                }
            }
            invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
        }
    }

    private Map<String, String> queryUserMng(Set<String> receiveAccounts) {
        return new HashMap<>();
    }
    private Map<String, String> queryOA(Set<String> receiveAccounts) {
        return new HashMap<>();
    }

    public void builderHead(MaterialRequestManageHeadVO purchaseBiddingHead) {
    }

    /**
     * Removes the head, its items and its attachments, all by the same head id.
     */
    @Override
    public void delMaterialRequestManageHead(String id) {
        this.baseMapper.deleteById(id);
        this.materialRequestManageItemService.deleteByMainId(id);
        this.invokeBaseRpcService.deletePurchaseAttachmentByMainId(id);
    }

    /**
     * Marks the head MR_CANCEL and then asks the ERP to void its bill; the void call throws when
     * the head has no bill number, and because the method is transactional the status change is
     * then rolled back. Assert.isTrue throws IllegalArgumentException with the translated message
     * when the id matches no row.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void cancel(String id) {
        MaterialRequestManageHead head = this.baseMapper.selectById(id);
        Assert.isTrue(head != null, I18nUtil.translate("", "当前数据已失效，请重新刷新后重试！"));
        head.setStatus(PurchaseMaterialRequestStatusEnum.MR_CANCEL.getValue());
        updateById(head);
        cancleMaterialRequestToErpLatest(head.getBillno());
    }

    @Override
    public void delBatchMaterialRequestManageHead(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }

    /**
     * Builds the full view: copies the head into a VO and attaches the items and attachments
     * looked up by the same id; an unknown id fails the assertion.
     */
    @Override
    public MaterialRequestManageHeadVO queryById(String id) {
        MaterialRequestManageHead head = this.baseMapper.selectById(id);
        // 判断数据是否有效
        Assert.isTrue(head != null, I18nUtil.translate("", "当前数据已失效，请重新刷新后重试！"));
        MaterialRequestManageHeadVO headVO = SysUtil.copyProperties(head, MaterialRequestManageHeadVO.class);
        headVO.setMaterialRequestManageItemList(materialRequestManageItemService.selectByMainId(id));
        headVO.setPurchaseAttachmentList(invokeBaseRpcService.selectPurchaseAttachmentByMainId(id));
        return headVO;
    }

    /**
     * Maps the head and items into one ERP bill: company fills every organisation field, the
     * business type number fills both business type and inventory scheme, and each item becomes an
     * entry carrying the head's company, cost center and project. Requester is the logged-in
     * user's sub-account and real name joined with no separator. Any exception, including one from
     * the ERP call, is logged and swallowed, so the caller cannot tell success from failure.
     */
    @Override
    public void pushMaterialRequestToErp(MaterialRequestManageHead materialRequestManageHead, List<MaterialRequestManageItem> materialRequestManageItems) {
        ErpMaterialReqOutBillVO erpMaterialReqOutBillVO = new ErpMaterialReqOutBillVO();
        try {
            erpMaterialReqOutBillVO.setOrg_number(materialRequestManageHead.getCompany());
            erpMaterialReqOutBillVO.setBiztype_number(materialRequestManageHead.getBizTypeNumber());
            erpMaterialReqOutBillVO.setInvscheme_number(materialRequestManageHead.getBizTypeNumber());
            erpMaterialReqOutBillVO.setBiztime(materialRequestManageHead.getCreateTime());
            erpMaterialReqOutBillVO.setShcp_bizproperty(materialRequestManageHead.getCostCenterBizType());
            erpMaterialReqOutBillVO.setBizorg_number(materialRequestManageHead.getCompany());
            erpMaterialReqOutBillVO.setSettleorg_number(materialRequestManageHead.getCompany());
            erpMaterialReqOutBillVO.setSupplyowner_number(materialRequestManageHead.getCompany());
            erpMaterialReqOutBillVO.setShcp_requser(SysUtil.getLoginUser().getSubAccount()+SysUtil.getLoginUser().getRealname());
            erpMaterialReqOutBillVO.setShcp_srmapplymtno(materialRequestManageHead.getMaterialRequestNumber());
            erpMaterialReqOutBillVO.setComment(materialRequestManageHead.getRemark());
            List<ErpMaterialReqOutBillVO.Billentry> billentrys = new ArrayList<>();
            materialRequestManageItems.forEach(materialRequestManageItem -> {
                ErpMaterialReqOutBillVO.Billentry billentry = new ErpMaterialReqOutBillVO.Billentry();
                billentry.setMaterial_number(materialRequestManageItem.getMaterialNumber());
                billentry.setUnit_number(materialRequestManageItem.getBaseUnit());
                billentry.setQty(materialRequestManageItem.getNeedQuantity());
                billentry.setWarehouse_number(materialRequestManageItem.getWarehouseNumber());
                billentry.setOutinvtype_number(materialRequestManageItem.getOutinvtypeNumber());
                billentry.setOutowner_number(materialRequestManageHead.getCompany());
                billentry.setOutkeeper_number(materialRequestManageHead.getCompany());
                billentry.setEcostcenter_number(materialRequestManageHead.getCostCenter());
                billentry.setEntrycomment(materialRequestManageItem.getRemark());
                billentry.setShcp_project_number(materialRequestManageHead.getProjectNumber());
                //瓶编号
                JSONObject data1 = new JSONObject();
                data1.put("number",materialRequestManageItem.getFbk1());
                JSONObject param = new JSONObject();
                param.put("瓶编号",data1);
                billentry.setAuxpty(param);
                billentrys.add(billentry);
            });
            erpMaterialReqOutBillVO.setBillentry(billentrys);

            JSONObject bodyParam = new JSONObject();
            bodyParam.put("data",erpMaterialReqOutBillVO);
            log.info("领料申请推送erp,bodyParam：{}",bodyParam);
            // Query parameters are passed as an empty object; the whole bill goes under "data" in
            // the body.
            JSONObject jsonObject = invokeInterfaceUtil.invokeErp(ExtendTenantContext.getDefaultConfigTenant(), OptTypeEnum.ERP_MATERIALREQOUTBILL_ADD, new JSONObject(), bodyParam);
            log.info("领料申请推送erp,result：{}",jsonObject);

            // The head is saved only when the response has an errorCode: "0" records the bill
            // number from the first element of data.result, e.g.
            // {"errorCode":"0","data":{"result":[{"number":"B1"}]}} sets billno to B1; any other
            // code resets audit status and status to new and stores the response message. A
            // response without errorCode changes nothing.
            if(jsonObject.containsKey("errorCode")){
                String errorCode = jsonObject.getString("errorCode");
                if("0".equals(errorCode)){
                    JSONObject data = jsonObject.getJSONObject("data");
                        JSONArray result = data.getJSONArray("result");
                    JSONObject resultObject = JSONObject.parseObject(JSON.toJSONString(result.get(0)));
                    materialRequestManageHead.setBillno(resultObject.getString("number"));
                    materialRequestManageHead.setInterfaceMsg("推送成功");
                }else{
                    materialRequestManageHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
                    materialRequestManageHead.setStatus(PurchaseMaterialRequestStatusEnum.MR_NEW.getValue());
                    materialRequestManageHead.setInterfaceMsg(jsonObject.getString("message"));
                }
                updateById(materialRequestManageHead);
            }

        } catch (Exception e) {
            log.error("领料申请推送erp异常,"+e.getMessage(),e);
        }
    }

    /**
     * Voids an ERP bill by sending {"data":{"billno":...}}. Only errorCode "0" has an effect: the
     * first head with that bill number gets the number from data.result[0], the rejection message
     * and both statuses reset to new; if no head matches it logs and returns. Other codes are
     * ignored, and exceptions from the ERP call are not caught here.
     */
    @Override
    public void cancleMaterialRequestToErp(String billno) {
        JSONObject billNo = new JSONObject();
        billNo.put("billno",billno);
        JSONObject bodyParam = new JSONObject();
        bodyParam.put("data",billNo);
        log.info("领料作废推送erp,bodyParam：{}",bodyParam);
        JSONObject jsonObject = invokeInterfaceUtil.invokeErp(ExtendTenantContext.getDefaultConfigTenant(), OptTypeEnum.ERP_MATERIALREQOUTBILL_DELETE, new JSONObject(), bodyParam);
        log.info("领料作废推送erp,result：{}",jsonObject);

        if(jsonObject.containsKey("errorCode")){
            String errorCode = jsonObject.getString("errorCode");
            if("0".equals(errorCode)){
                JSONObject data = jsonObject.getJSONObject("data");
                JSONArray result = data.getJSONArray("result");
                JSONObject resultObject = JSONObject.parseObject(JSON.toJSONString(result.get(0)));
                List<MaterialRequestManageHead> list = lambdaQuery().eq(MaterialRequestManageHead::getBillno, billno).list();
                if(CollUtil.isEmpty(list)){
                    log.info("领料单不存在");
                    return;
                }
                MaterialRequestManageHead materialRequestManageHead = list.get(0);
                materialRequestManageHead.setBillno(resultObject.getString("number"));
                materialRequestManageHead.setInterfaceMsg("审批驳回，请联系各分公司安全员");
                materialRequestManageHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
                materialRequestManageHead.setStatus(PurchaseMaterialRequestStatusEnum.MR_NEW.getValue());
                updateById(materialRequestManageHead);
            }
        }
    }

    /**
     * Same mapping as pushMaterialRequestToErp plus a fixed bill type and extra per-entry fields:
     * audit quantity equal to needed quantity, source row number, claim address, claimant, phone,
     * a fixed line type and purpose from Fbk3. Returns true only when the ERP answers errorCode
     * "0"; other answers and caught exceptions return false.
     */
    @Override
    public boolean pushMaterialRequestToErpLatest(MaterialRequestManageHead materialRequestManageHead, List<MaterialRequestManageItem> materialRequestManageItems) {
        boolean flag = false;
        ErpMaterialReqOutBillVO erpMaterialReqOutBillVO = new ErpMaterialReqOutBillVO();
        try {
            erpMaterialReqOutBillVO.setBilltype_number("im_MaterialReqBill_STD_BT_S");
            erpMaterialReqOutBillVO.setOrg_number(materialRequestManageHead.getCompany());
            erpMaterialReqOutBillVO.setBiztype_number(materialRequestManageHead.getBizTypeNumber());
            erpMaterialReqOutBillVO.setInvscheme_number(materialRequestManageHead.getBizTypeNumber());
            erpMaterialReqOutBillVO.setBiztime(materialRequestManageHead.getCreateTime());
            erpMaterialReqOutBillVO.setShcp_bizproperty(materialRequestManageHead.getCostCenterBizType());
            erpMaterialReqOutBillVO.setBizorg_number(materialRequestManageHead.getCompany());
            erpMaterialReqOutBillVO.setSettleorg_number(materialRequestManageHead.getCompany());
            erpMaterialReqOutBillVO.setSupplyowner_number(materialRequestManageHead.getCompany());
            erpMaterialReqOutBillVO.setShcp_requser(SysUtil.getLoginUser().getSubAccount() + SysUtil.getLoginUser().getRealname());
            erpMaterialReqOutBillVO.setShcp_srmapplymtno(materialRequestManageHead.getMaterialRequestNumber());
            erpMaterialReqOutBillVO.setComment(materialRequestManageHead.getRemark());
            List<ErpMaterialReqOutBillVO.Billentry> billentrys = new ArrayList<>();
            materialRequestManageItems.forEach(materialRequestManageItem -> {
                ErpMaterialReqOutBillVO.Billentry billentry = new ErpMaterialReqOutBillVO.Billentry();
                billentry.setMaterial_number(materialRequestManageItem.getMaterialNumber());
                billentry.setUnit_number(materialRequestManageItem.getBaseUnit());
                billentry.setQty(materialRequestManageItem.getNeedQuantity());
                // 默认领用数量，应领数量
                billentry.setAuditqty(materialRequestManageItem.getNeedQuantity());
                billentry.setWarehouse_number(materialRequestManageItem.getWarehouseNumber());
                billentry.setOutinvtype_number(materialRequestManageItem.getOutinvtypeNumber());
                billentry.setOutowner_number(materialRequestManageHead.getCompany());
                billentry.setOutkeeper_number(materialRequestManageHead.getCompany());
                billentry.setEcostcenter_number(materialRequestManageHead.getCostCenter());
                billentry.setEntrycomment(materialRequestManageItem.getRemark());
                billentry.setShcp_project_number(materialRequestManageHead.getProjectNumber());
                //来源行号
                billentry.setShcp_srmapplymtrowno(materialRequestManageItem.getItemNumber());
                //收货地址
                billentry.setShcp_claimaddress(materialRequestManageItem.getReceiveAddress());
                //申领人
                String claimName = "";
                // Claimant is the second underscore-separated part of the item's createBy, e.g.
                // "u01_Name" gives "Name" and "a_b_c" gives "b"; without an underscore the creator
                // account is looked up and its real name used.
                if(StrUtil.isNotEmpty(materialRequestManageItem.getCreateBy()) && materialRequestManageItem.getCreateBy().contains("_")){
                    claimName = materialRequestManageItem.getCreateBy().split("_")[1];
                }else{
                    String createById = materialRequestManageHead.getCreateById();
                    // When the passed head lacks createById it is reloaded by id; this reload and
                    // the account lookup run again for each item that takes this branch.
                    if(StrUtil.isEmpty(createById)){
                        MaterialRequestManageHead byId = getById(materialRequestManageHead.getId());
                        createById = byId.getCreateById();
                    }
                    InvokeAccountRpcService accountRpcService = SpringContextUtils.getBean(InvokeAccountRpcService.class);
                    ElsSubAccountDTO account = accountRpcService.getAccountById(createById);
                    claimName = account.getRealname();
                    log.info("pushMaterialRequestToErpLatest.claimName-->{},{},{}",materialRequestManageHead.getCreateById(),createById,account);
                }
                billentry.setShcp_claimname(claimName);
                //申领人电话
                billentry.setShcp_purchasephone(materialRequestManageItem.getReceiveTel());
                //行类型
                billentry.setLinetype_number("010");
                //领用用途
                billentry.setShcp_purpose(materialRequestManageItem.getFbk3());
                billentrys.add(billentry);
            });
            erpMaterialReqOutBillVO.setBillentry(billentrys);

            JSONObject bodyParam = new JSONObject();
            bodyParam.put("data",erpMaterialReqOutBillVO);
            log.info("Latest领料申请推送erp,bodyParam：{}",bodyParam);
            JSONObject jsonObject = invokeInterfaceUtil.invokeErp(ExtendTenantContext.getDefaultConfigTenant(), OptTypeEnum.ERP_MATERIALREQOUTBILL_ADD_LATEST, new JSONObject(), bodyParam);
            log.info("Latest领料申请推送erp,result：{}",jsonObject);

            if(jsonObject.containsKey("errorCode")){
                String errorCode = jsonObject.getString("errorCode");
                if("0".equals(errorCode)){
                    JSONObject data = jsonObject.getJSONObject("data");
                    JSONArray result = data.getJSONArray("result");
                    JSONObject resultObject = JSONObject.parseObject(JSON.toJSONString(result.get(0)));
                    materialRequestManageHead.setBillno(resultObject.getString("number"));
                    materialRequestManageHead.setInterfaceMsg("推送成功");
                    flag = true;
                }else{
                    materialRequestManageHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
                    materialRequestManageHead.setStatus(PurchaseMaterialRequestStatusEnum.MR_NEW.getValue());
                    materialRequestManageHead.setInterfaceMsg(jsonObject.getString("message"));
                }
                updateById(materialRequestManageHead);
            }

        } catch (Exception e) {
            log.error("领料申请推送erp异常,"+e.getMessage(),e);
        }
        return flag;
    }

    /**
     * Rejects a blank bill number with ELSBootException before any request is made, then sends the
     * number inside a one-element billnos array; success handling matches
     * cancleMaterialRequestToErp.
     */
    @Override
    public void cancleMaterialRequestToErpLatest(String billno) {
        if(StrUtil.isBlank(billno)){
            throw new ELSBootException("ERP领料单号未同步完成，请稍后重试");
        }
        JSONArray billNo = new JSONArray();
        billNo.add(billno);
        JSONObject bodyParam = new JSONObject();
        bodyParam.put("billnos",billNo);
        log.info("Latest领料作废推送erp,bodyParam：{}",bodyParam);
        JSONObject jsonObject = invokeInterfaceUtil.invokeErp(ExtendTenantContext.getDefaultConfigTenant(), OptTypeEnum.ERP_MATERIALREQOUTBILL_DELETE_LATEST, new JSONObject(), bodyParam);
        log.info("Latest领料作废推送erp,result：{}",jsonObject);

        if(jsonObject.containsKey("errorCode")){
            String errorCode = jsonObject.getString("errorCode");
            if("0".equals(errorCode)){
                JSONObject data = jsonObject.getJSONObject("data");
                JSONArray result = data.getJSONArray("result");
                JSONObject resultObject = JSONObject.parseObject(JSON.toJSONString(result.get(0)));
                // The head is found by the bill number that was sent, before that number is
                // overwritten with the one the ERP returned.
                List<MaterialRequestManageHead> list = lambdaQuery().eq(MaterialRequestManageHead::getBillno, billno).list();
                if(CollUtil.isEmpty(list)){
                    log.info("Latest领料单不存在");
                    return;
                }
                MaterialRequestManageHead materialRequestManageHead = list.get(0);
                materialRequestManageHead.setBillno(resultObject.getString("number"));
                materialRequestManageHead.setInterfaceMsg("审批驳回，请联系各分公司安全员");
                materialRequestManageHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
                materialRequestManageHead.setStatus(PurchaseMaterialRequestStatusEnum.MR_NEW.getValue());
                updateById(materialRequestManageHead);
            }
        }

    }


    /**
     * 领料审批状态推送ERP
     * @param billno ERP领料单号
     * @param shcpSrmapprdone 审批状态
     */
    @Override
    public void passAndPushAuditStatusToErp(String billno, String shcpSrmapprdone) {
        // Sends bill number and approval flag as a flat body; the response is only logged and no
        // head is changed, whatever the result.
        JSONObject bodyParam = new JSONObject();
        bodyParam.put("billno", billno);
        bodyParam.put("shcp_srmapprdone",shcpSrmapprdone);
        log.info("领料申请单(审批状态)推送ERP,bodyParam：{}",bodyParam);
        JSONObject jsonObject = invokeInterfaceUtil.invokeErp(ExtendTenantContext.getDefaultConfigTenant(), OptTypeEnum.ERP_MATERIALREQOUTBILL_PUSH_ADUITSTATUS, new JSONObject(), bodyParam);
        log.info("领料申请单(审批状态)推送ERP,result：{}",jsonObject);
        if(jsonObject.containsKey("errorCode")){
            String errorCode = jsonObject.getString("errorCode");
            if("0".equals(errorCode)){
                log.info("领料申请单(审批状态)推送ERP成功");
            }
        }
    }

    /**
     * Clears ids, number, creator, updater, flow id and message on the head and its items so
     * saveMain inserts new rows and generates a new request number. The "0" statuses set here do
     * not last: saveMain sets status MR_NEW and audit status from publishAudit, and insertData
     * sets each item status to NEW. The attachment list is iterated directly, so it has to be
     * non-null.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void copy(MaterialRequestManageHeadVO headVO) {
        headVO.setId(null);
        headVO.setMaterialRequestNumber(null);
        headVO.setCreateBy(null);
        headVO.setCreateById(null);
        headVO.setCreateTime(null);
        headVO.setUpdateBy(null);
        headVO.setUpdateById(null);
        headVO.setAuditStatus("0");
        headVO.setStatus("0");
        headVO.setUpdateTime(null);
        headVO.setFlowId(null);
        headVO.setInterfaceMsg("");
        List<MaterialRequestManageItem> purchaseRequestItemList = headVO.getMaterialRequestManageItemList();
        purchaseRequestItemList.forEach(item -> item.setId(null));
        purchaseRequestItemList.forEach(item -> item.setMaterialRequestNumber(null));
        purchaseRequestItemList.forEach(item -> item.setCreateBy(null));
        purchaseRequestItemList.forEach(item -> item.setCreateById(null));
        purchaseRequestItemList.forEach(item -> item.setCreateTime(null));
        purchaseRequestItemList.forEach(item -> item.setUpdateBy(null));
        purchaseRequestItemList.forEach(item -> item.setUpdateById(null));
        purchaseRequestItemList.forEach(item -> item.setUpdateTime(null));
        purchaseRequestItemList.forEach(item -> item.setItemStatus("0"));
        List<PurchaseAttachmentDTO> purchaseAttachmentList = headVO.getPurchaseAttachmentList();
        purchaseAttachmentList.forEach(item -> item.setId(null));
        headVO.setMaterialRequestManageItemList(purchaseRequestItemList);
        headVO.setPurchaseAttachmentList(purchaseAttachmentList);
        this.saveMain(headVO);
    }

}
