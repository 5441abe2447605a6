/*
 * Manages quota agreement documents made of one head row and numbered item rows, and exchanges
 * quota data with SAP through the generic interface caller. Saving and updating both copy the VO
 * onto a head entity, then write the item list with line numbers restarting at 1. queryById
 * reassembles the head, its items and its attachments into a VO. pushQuota selects the head's
 * items whose fbk1 is "0", turns them into an SAP payload via srmQuotaToSap and hands the response
 * to the quota adapter. getQuotaFromSAP works in the other direction, turning the rows SAP returns
 * into query DTOs enriched with factory, material and supplier names from local data.
 */
package com.selbelor.modules.quota.service.impl;

import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.integration.service.CallInterfaceService;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.mapper.PurchaseMaterialHeadMapper;
import com.selbelor.modules.org.entity.PurchaseOrganizationInfo;
import com.selbelor.modules.org.service.PurchaseOrganizationInfoService;
import com.selbelor.modules.price.rpc.service.PriceInvokeSupplierRpcService;
import com.selbelor.modules.priceChange.enumerate.ChangeStatusEnum;
import com.selbelor.modules.quota.adapter.QuotaAdapter;
import com.selbelor.modules.quota.dto.QuotaAgreementQueryDTO;
import com.selbelor.modules.quota.entity.QuotaAgreementHead;
import com.selbelor.modules.quota.entity.QuotaAgreementItem;
import com.selbelor.modules.quota.mapper.QuotaAgreementHeadMapper;
import com.selbelor.modules.quota.mapper.QuotaAgreementItemMapper;
import com.selbelor.modules.quota.service.QuotaAgreementHeadService;
import com.selbelor.modules.quota.service.QuotaAgreementItemService;
import com.selbelor.modules.quota.vo.QuotaAgreementHeadVO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.system.service.CodeGeneratorService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * <p>
 * 货源协议账户- 工厂物料+供应商的配额信息 服务实现类
 * </p>
 */
@Service
public class QuotaAgreementHeadServiceImpl extends BaseServiceImpl<QuotaAgreementHeadMapper, QuotaAgreementHead> implements QuotaAgreementHeadService {

    private static final Logger log = LoggerFactory.getLogger(QuotaAgreementHeadServiceImpl.class);

    /**
     * Item saves, reads and removals go through this service, except the bulk delete in
     * updateQuotaAgreementHead, which uses the item mapper below.
     */
    @Autowired
    private QuotaAgreementItemService quotaAgreementItemService;

    @Resource
    private QuotaAgreementItemMapper quotaAgreementItemMapper;

    /**
     * Attachments are reached over RPC: they are read in queryById and removed in
     * delQuotaAgreementHead, both keyed by the head id.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Same head table as the inherited baseMapper; only queryById reads through this field.
     */
    @Resource
    private QuotaAgreementHeadMapper quotaAgreementHeadMapper;

    /**
     * Both SAP directions go through this caller, chosen by the interface codes srmQuotaToSap and
     * getQuotaFromSAP.
     */
    @Autowired
    private CallInterfaceService callInterfaceService;

    /**
     * Used only by getQuotaFromSAP, together with the material mapper and supplier RPC below, to
     * add names to the rows SAP returns.
     */
    @Autowired
    private PurchaseOrganizationInfoService purchaseOrganizationInfoService;

    @Autowired
    private QuotaAdapter quotaAdapter;

    @Resource
    private PurchaseMaterialHeadMapper purchaseMaterialHeadMapper;

    @Autowired
    private PriceInvokeSupplierRpcService priceInvokeSupplierRpcService;


    /**
     * 功能描述: 添加主子
     *
     * @param headVO:
     * @Return: com.selbelor.modules.quota.vo.QuotaAgreementHeadVO
     */
    @Override
    public QuotaAgreementHeadVO saveQuotaAgreementHead(QuotaAgreementHeadVO headVO) {
        QuotaAgreementHead head = new QuotaAgreementHead();
        BeanUtils.copyProperties(headVO, head);
        LoginUser user = SysUtil.getLoginUser();
        // 调用编码规则
        CodeGeneratorService codeGeneratorService = SpringContextUtils.getBean(CodeGeneratorService.class);
        // The document number is drawn before insert from the code rule quotaAgreementNumber, with
        // the partly filled head passed to the generator.
        String number = codeGeneratorService.getNextCode("quotaAgreementNumber", head);
        // A new document starts in the new audit status and the new quota status;
        // delQuotaAgreementHead later accepts only heads still in the new quota status.
        head.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        head.setQuotaStatus(ChangeStatusEnum.NEW.getValue());
        // A logged-in user is required, since its account becomes the head's business account.
        head.setBusAccount(user.getElsAccount());
        head.setQuotaNumber(number);
        // The insert must come first: MyBatis-Plus writes the generated id back into head, and
        // every item below takes that id as its headId.
        baseMapper.insert(head);

        // The item list must not be null; an empty list saves a head with no items.
        List<QuotaAgreementItem> itemList = headVO.getQuotaAgreementItemList();
        // 行号 递增
        AtomicInteger count = new AtomicInteger(1);
        // Renumbers lines in list order as strings starting at 1, so three items become "1", "2",
        // "3" whatever numbers the caller sent. Incoming ids are cleared so each item is stored as
        // a new row under this head.
        itemList.forEach(f-> {
            f.setItemNumber(count+"");
            f.setHeadId(head.getId());
            f.setId(null);
            count.getAndIncrement();
        });
        quotaAgreementItemService.saveBatch(itemList);
        // Reloads from the database so the returned VO carries the generated number, the ids and
        // any stored attachments.
        return queryById(head.getId());
    }

    /**
     * 功能描述: 修改主子
     *
     * @param headVO:
     * @Return: void
     */
    @Override
    public void updateQuotaAgreementHead(QuotaAgreementHeadVO headVO) {
        QuotaAgreementHead head = new QuotaAgreementHead();
        BeanUtils.copyProperties(headVO, head);
        // The VO must carry the head id; the head is updated in place, while its items are
        // replaced wholesale below.
        baseMapper.updateById(head);

        // 删除之前添加的子表信息并重新添加
        quotaAgreementItemMapper.deleteByMainId(headVO.getId());

        List<QuotaAgreementItem> itemList = headVO.getQuotaAgreementItemList();
        // 行号 递增
        AtomicInteger count = new AtomicInteger(1);
        itemList.forEach(f -> {
            f.setItemNumber(count + "");
            f.setHeadId(head.getId());
            f.setId(null);
            count.getAndIncrement();
        });
        quotaAgreementItemService.saveBatch(itemList);
    }

    /**
     * 功能描述: 按id删除
     *
     * @param id:
     * @Return: void
     */
    @Override
    public void delQuotaAgreementHead(String id) {
        // The id must exist; a missing head leaves head null and the status check below cannot
        // run.
        QuotaAgreementHead head = baseMapper.selectById(id);
        // Only heads still in the new quota status may be removed. Otherwise Spring's Assert
        // throws IllegalArgumentException with the translated message, and nothing is deleted.
        Assert.isTrue(ChangeStatusEnum.NEW.getValue().equals(head.getQuotaStatus()),
                I18nUtil.translate("i18n_alert_RjVIzEjtFqQG_65b871ca", "只有新建状态的单据可删除"));
        // Removes the head, then its attachments by main id over RPC, then every item whose headId
        // matches.
        this.baseMapper.deleteById(id);
        // 删除附件
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(id);

        // The update wrapper serves here only as the where condition for the removal.
        quotaAgreementItemService.remove(
                new LambdaUpdateWrapper<QuotaAgreementItem>().eq(QuotaAgreementItem::getHeadId, id));
    }

    /**
     * 功能描述: 批量删除
     *
     * @param idList:
     * @Return: void
     */
    @Override
    public void delBatchQuotaAgreementHead(List<String> idList) {
        // Each id goes through the single delete with its own status check; the first id that
        // fails stops the loop, so later ids are not processed.
        idList.forEach(id -> {
            this.delQuotaAgreementHead(id);
        });
    }

    /**
     * 功能描述: 以编号id查询所有内容
     *
     * @param id:
     * @return: com.selbelor.modules.quota.vo.QuotaAgreementHeadVO
     */
    @Override
    public QuotaAgreementHeadVO queryById(String id) {
        // The id must exist, because Spring's BeanUtils rejects a null source when copying the
        // head into the VO.
        QuotaAgreementHead head = quotaAgreementHeadMapper.selectById(id);
        QuotaAgreementHeadVO headVO = new QuotaAgreementHeadVO();
        BeanUtils.copyProperties(head, headVO);

        List<PurchaseAttachmentDTO> purchaseAttachmentDTOS = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);

        // Items are filtered by headId only, with no explicit ordering.
        List<QuotaAgreementItem> itemList = quotaAgreementItemService.list(
                    new LambdaQueryWrapper<QuotaAgreementItem>().eq(QuotaAgreementItem::getHeadId, id));

        headVO.setQuotaAgreementItemList(itemList);
        headVO.setPurchaseAttachmentList(purchaseAttachmentDTOS);
        return headVO;
    }

    /**
     * 向sap推送配额
     * @param headVO
     * @return
     */
    @Override
    public Result<?> srmQuotaToSap(QuotaAgreementHeadVO headVO) {
        // Validation happens while the payload is built, so a missing field raises
        // ELSBootException before any request is sent.
        JSONObject jsonObject = this.srmQuotaToSapParameterAssembly(headVO);
        log.info("QuotaAgreementHeadServiceImpl srmQuotaToSap请求参数：" + jsonObject.toString());
        // The Result is returned unchanged for the caller to interpret.
        Result<?> response = callInterfaceService.callInterfacePost("srmQuotaToSap", jsonObject);
        log.info("QuotaAgreementHeadServiceImpl srmQuotaToSap响应结果：" + response.toString());
        return response;
    }

    @Override
    public void pushQuota(String id) {
        QuotaAgreementHead head = baseMapper.selectById(id);
        // 只推送没有推送到sap的行
        List<QuotaAgreementItem> itemList = quotaAgreementItemService.list(new LambdaQueryWrapper<QuotaAgreementItem>().eq(QuotaAgreementItem::getHeadId, id).eq(QuotaAgreementItem::getFbk1, "0"));
        // If no item of this head has fbk1 equal to "0", Assert.notEmpty throws
        // IllegalArgumentException and SAP is not called.
        Assert.notEmpty(itemList,I18nUtil.translate("","没有要推送的数据"));
        QuotaAgreementHeadVO headVO = new QuotaAgreementHeadVO();
        // The pushed VO holds the stored head fields plus only the selected items, so lines whose
        // fbk1 is not "0" stay out of the payload.
        BeanUtils.copyProperties(head, headVO);
        headVO.setQuotaAgreementItemList(itemList);
        Result<?> result = this.srmQuotaToSap(headVO);
        // Status handling after the call is left to the quota adapter, which receives the raw
        // result together with the head.
        quotaAdapter.updateStatus(result, head);
    }

    /**
     * 封装调用接口参数
     * @param headVO
     * @return
     */
    private JSONObject srmQuotaToSapParameterAssembly(QuotaAgreementHeadVO headVO) {
        // Builds {"DATA": {"ITEMS": [...]}} with one row per item, repeating the head's number,
        // material and factory on every row. An empty item list yields an empty ITEMS array rather
        // than an error.
        JSONArray items = new JSONArray();
        JSONObject data;
        JSONObject jsonObj = new JSONObject();
        JSONObject responseInfo = new JSONObject();

        // Head-level checks run before any item is looked at.
        if (StringUtils.isBlank(headVO.getMaterialNumber())) {
            throw new ELSBootException("物料编码不能为空");
        }
        if (StringUtils.isBlank(headVO.getFactory())) {
            throw new ELSBootException("工厂不能为空");
        }

        List<QuotaAgreementItem> itemList = headVO.getQuotaAgreementItemList();

        // Each item is checked before its row is built, so the first invalid item aborts the whole
        // payload.
        for (QuotaAgreementItem item : itemList) {
            this.checkParam(item);
            data = new JSONObject();
            /** 请求单号 */
            data.put("ZSRMORDOER", headVO.getQuotaNumber());
            /** 物料编码 */
            data.put("MATNR", headVO.getMaterialNumber());
            /** 工厂id */
            data.put("WERKS", headVO.getFactory());
            /** 截至日期 */
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            // The expiry date is sent as yyyyMMdd, so 10 August 2022 becomes "20220810".
            data.put("BDATU", sdf.format(item.getExpiryDate()));
            /** 数量 */
            data.put("SCMNG", "1");
            /** 行号 */
            data.put("QUPOS", item.getItemNumber());
            /** 采购类型 */
            data.put("BESKZ", "F");
            /** 采购类型id  */
            String purchaseType = "";
            // Only special purchase types "1" and "2" map to SAP codes, giving "K" and "L". Any
            // other value, including null, puts a null SOBIN in the row.
            if ("1".equals(item.getSpecialPurchaseType())) {
                purchaseType = "K";
            } else if ("2".equals(item.getSpecialPurchaseType())) {
                purchaseType = "L";
            } else {
                purchaseType = null;
            }
            data.put("SOBIN", purchaseType);
            /** 供应商id */
            data.put("LIFNR", item.getSupplierCode());
            /** 配额 */
            data.put("QUOTE", item.getQuota());

            items.add(data);
        }
        jsonObj.put("ITEMS", items);
        responseInfo.put("DATA", jsonObj);
        return responseInfo;
    }

    /**
     * Required item fields are checked in a fixed order (expiry date, item number, supplier code,
     * quota), and the first one missing names the error.
     */
    private void checkParam(QuotaAgreementItem item){
        if(item.getExpiryDate() == null){
            throw new ELSBootException("有效日期到不能为空");
        }
        if(StringUtils.isBlank(item.getItemNumber())){
            throw new ELSBootException("行号不能为空");
        }
        if(StringUtils.isBlank(item.getSupplierCode())){
            throw new ELSBootException("供应商编码不能为空");
        }
        if(item.getQuota() == null){
            throw new ELSBootException("拆分数量不能为空");
        }
    }

    /**
     * 从sap获取配额
     *
     * @param vo
     * @return
     */
    @Override
    public Result<?> getQuotaFromSAP(QuotaAgreementQueryDTO vo) {
        // Blank material or factory filters are left out of the request object. REQUEST always
        // holds exactly one object, which is empty when both filters are blank.
        JSONObject body = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        JSONArray jsonArray = new JSONArray();

        if (org.apache.commons.lang.StringUtils.isNotBlank(vo.getMaterialNumber())) {
            String materialNumber = vo.getMaterialNumber();
            jsonParam.put("MATNR", materialNumber);
        }

        if (org.apache.commons.lang.StringUtils.isNotBlank(vo.getFactory())) {
            String factory = vo.getFactory();
            jsonParam.put("WERKS", factory);
        }

        jsonArray.add(jsonParam);
        body.put("REQUEST", jsonArray);

        log.info("QuotaAgreementHeadServiceImpl.getQuotaFromSAP请求参数：" + body.toString());
        Result<?> response = callInterfaceService.callInterfacePost("getQuotaFromSAP", body);
        log.info("QuotaAgreementHeadServiceImpl.getQuotaFromSAP响应结果：" + response.toString());

        // On success the SAP reply is read from the Result message and parsed as JSON; a failed
        // call returns an error Result instead.
        if (response.isSuccess()) {
            JSONObject jsonObject = JSONObject.parseObject(response.getMessage());
            List<QuotaAgreementQueryDTO> listItems = new ArrayList<>();

            String returnType = jsonObject.getString("TYPE");
            // Rows are read only when TYPE is exactly lowercase "s"; any other TYPE still returns
            // ok with an empty list.
            if ("s".equals(returnType)) {
                JSONArray returnArray = jsonObject.getJSONArray("RETURN");
                for (Object object2 : returnArray) {
                    // Each RETURN element is re-parsed from its string form into its own
                    // JSONObject.
                    JSONObject jsonObject3 = JSONObject.parseObject(object2.toString());
                    QuotaAgreementQueryDTO quotaAgreementQuery = new QuotaAgreementQueryDTO();
                    /** 供应商代码 */
                    String supplierCode = jsonObject3.getString("LIFNR");
                    /** 配额 */
                    String quota = jsonObject3.getString("QUOTE");
                    /** 生效日期 */
                    String effectiveDate = jsonObject3.getString("VDATU");
                    /** 到期日期 */
                    String expiryDate = jsonObject3.getString("BDATU");
                    /** 特殊采购类型 */
                    String specialPurchaseType = jsonObject3.getString("SOBES");

                    // 工厂名称
                    quotaAgreementQuery.setFactory(vo.getFactory());
                    // Factory and material lookups use the request values rather than the row, so
                    // every row repeats the same queries and gets the same names. The factory must
                    // be an org with category factory under the fixed account shown; if there is
                    // no match, the name stays unset.
                    if(StringUtils.isNotBlank(vo.getFactory())) {
                        PurchaseOrganizationInfo factory = purchaseOrganizationInfoService.getOne(new LambdaQueryWrapper<PurchaseOrganizationInfo>().eq(PurchaseOrganizationInfo::getOrgCode,vo.getFactory()).eq(PurchaseOrganizationInfo::getOrgCategoryCode,"factory").eq(BaseEntity::getElsAccount,"1125579"));
                        if(null != factory){
                            quotaAgreementQuery.setFactoryName(factory.getOrgName());
                        }
                    }
                    // 物料描述，物料名称
                    quotaAgreementQuery.setMaterialNumber(vo.getMaterialNumber());
                    if(StringUtils.isNotBlank(vo.getMaterialNumber())) {
                        LambdaQueryWrapper<PurchaseMaterialHead> purchaseMaterialHeadLambdaQueryWrapper = new LambdaQueryWrapper();
                        purchaseMaterialHeadLambdaQueryWrapper.eq(PurchaseMaterialHead::getMaterialNumber, vo.getMaterialNumber());
                        PurchaseMaterialHead purchaseMaterialHead = purchaseMaterialHeadMapper.selectOne(purchaseMaterialHeadLambdaQueryWrapper);
                        // A material number with no local material head leaves the description and
                        // name unset.
                        if(null != purchaseMaterialHead){
                            quotaAgreementQuery.setMaterialDesc(purchaseMaterialHead.getMaterialDesc());
                            quotaAgreementQuery.setMaterialName(purchaseMaterialHead.getMaterialName());
                        }
                    }

                    // 供应商名称
                    quotaAgreementQuery.setSupplierCode(supplierCode);
                    // A blank supplier code still triggers the RPC, with an empty list. When
                    // nothing comes back the name falls back to 未知供应商; when several come back, the
                    // first is used.
                    List<String> supplierCodeList = new ArrayList<>();
                    if(StringUtils.isNotBlank(supplierCode)){
                        supplierCodeList.add(supplierCode);
                    }
                    List<SupplierMasterDataDTO> headList = priceInvokeSupplierRpcService.getSupplierMasterDataBySupplierCode(supplierCodeList);
                    if(CollectionUtils.isNotEmpty(headList)){
                        SupplierMasterDataDTO supplierMasterData = headList.get(0);
                        quotaAgreementQuery.setSupplierName(supplierMasterData.getSupplierName());
                    }else{
                        quotaAgreementQuery.setSupplierName("未知供应商");
                    }

                    // 配额
                    if(StringUtils.isNotBlank(quota)){
                        // Surrounding spaces are trimmed, so " 40 " is stored as "40".
                        quota = quota.trim();
                    }
                    quotaAgreementQuery.setQuota(quota);

                    // 有效日期
                    if(StringUtils.isNotBlank(effectiveDate)){
                        // Dates arrive as yyyyMMdd, so "20220810" parses to 10 August 2022; blank
                        // dates stay null.
                        quotaAgreementQuery.setEffectiveDate(DateUtil.parse(effectiveDate, "yyyyMMdd"));
                    }
                    if(StringUtils.isNotBlank(expiryDate)){
                        quotaAgreementQuery.setExpiryDate(DateUtil.parse(expiryDate, "yyyyMMdd"));
                    }

                    // 采购方式
                    quotaAgreementQuery.setSpecialPurchaseType(specialPurchaseType);
                    // The raw code is kept and a label is added for 1, 2 and 3. Any other
                    // non-blank code is labelled 未知类型, and a blank code gets no label. Code 3 has
                    // no SOBIN counterpart when pushing.
                    if (StringUtils.isNotBlank(specialPurchaseType)) {
                        if ("1".equals(specialPurchaseType)) {
                            quotaAgreementQuery.setSpecialPurchaseType_dictText("寄售");
                        } else if ("2".equals(specialPurchaseType)) {
                            quotaAgreementQuery.setSpecialPurchaseType_dictText("外协");
                        } else if ("3".equals(specialPurchaseType)) {
                            quotaAgreementQuery.setSpecialPurchaseType_dictText("标准");
                        } else {
                            quotaAgreementQuery.setSpecialPurchaseType_dictText("未知类型");
                        }
                    }

                    listItems.add(quotaAgreementQuery);
                }
            }
            return Result.ok(listItems);
        }
        return Result.error("获取sap配额信息失败");
    }

    /**
     * 时间格式转换测试
     * @param args
     */
    public static void main(String[] args){
        // Inserts dashes by regex: the four-character pass turns "20220810" into "2022-0810-", the
        // seven-character pass gives "2022-08-10-", and dropping the last character leaves
        // "2022-08-10".
        String a = "20220810";
        String b = a.replaceAll("(.{4})", "$1-");
        String c = b.replaceAll("(.{7})","$1-");
        String d = c.substring(0,c.length()-1);
        System.out.println(d);
    }
}
