/*
 * Turns the JSON array of ERP purchase requests held in the context into request heads, request
 * items and attachment records, saves them, and writes them back to the context. Each record is
 * parsed into a head, which gets tenant, timestamp, template fields, defaults, a request type name
 * from the dictionary and, if missing, a generated request number. The record's ERP attachments
 * are then fetched and uploaded, and its item rows are parsed and filled from material master
 * data. Heads, items and attachments are all collected in memory and written only after the loop,
 * heads first.
 */
package com.selbelor.modules.demand.erp.purchase.create;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.attachment.storage.StorageFileInfo;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.rpc.PurchaseMaterialHeadLocalRpcService;
import com.selbelor.modules.file.service.impl.FileServiceImpl;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.repository.IPurchaseRequestHeadRepository;
import com.selbelor.modules.repository.IPurchaseRequestItemRepository;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
@Order(1)
public class ErpPurchaseRequestCreator extends BaseErpPurchaseRequestCreator {


    private static final Logger log = LoggerFactory.getLogger(ErpPurchaseRequestCreator.class);
    /**
     * Looks up material master data by material number for each item; a missing material aborts
     * the whole call.
     */
    @Resource
    private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadService;


    @Autowired
    private IPurchaseRequestHeadRepository purchaseRequestHeadRepository;

    @Autowired
    private IPurchaseRequestItemRepository purchaseRequestItemRepository;


    /**
     * Used for dictionary lookup, request number generation and the final attachment insert.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    /**
     * Fetches ERP file descriptors and uploads each file to storage.
     */
    @Resource
    private FileServiceImpl fileService;


    /**
     * Head and item saves happen only after every record is processed, so an exception in the loop
     * stops before any of them, though uploads and number requests already made have been issued.
     */
    @Override
    public void invoke(ErpCreatePurchaseRequestContext context) {


        //// 获取当前登录用户信息
        LoginUser loginUser = SysUtil.getLoginUser();

        //// 解析 ERP 采购申请数据
        JSONArray array = context.getArray();
        TemplateHeadDTO templateHead = context.getTemplateHead();
        Map<String, String> defaultHeadMap = context.getDefaultHeadMap();
        Map<String, String> defaultItemMap = context.getDefaultItemMap();
        // Tenant is read once and applied to every head, item and attachment.
        String account = TenantContext.getTenant();

        // One timestamp is shared by every head, item and attachment created in this call.
        Date currentTime = new Date();

        //// 构建 PurchaseRequestHead 和 PurchaseRequestItem 对象集合
        List<PurchaseRequestHead> headList = new ArrayList<>();
        // Items from all heads go into one list so they can be saved in a single batch.
        List<PurchaseRequestItem> headItem = new ArrayList<>();
        List<PurchaseAttachmentDTO> purchaseAttachmentList = new ArrayList<>();
        for (Object obj : array) {
            JSONObject object = (JSONObject) obj;
            // The head is parsed from the whole record, so matching fields come from the ERP data
            // unless overwritten below.
            PurchaseRequestHead head = JSONObject.parseObject(object.toString(), PurchaseRequestHead.class);
            head.setElsAccount(account);
            head.setCreateTime(currentTime);
            String requestType = object.getString("requestType");
            String requestTypeName = object.getString("requestTypeName");

            // The dictionary is queried per record only when the name is absent; e.g. requestType
            // "1" takes the text of the item whose value is "1", and no match (or a null type)
            // throws.
            if (!StringUtils.hasText(requestTypeName)) {
                //赋值申请类型名称
                String dictCode = "srmRequestType";
                List<DictDTO> requestTypeDictDTO = invokeBaseRpcService.queryDictItemsByCode(dictCode, account);
                DictDTO requestTypeDict = requestTypeDictDTO.stream().filter(dictDTO -> dictDTO.getValue().equals(requestType))
                        .findFirst().orElseThrow(() -> new RuntimeException("采购申请类型不存在:" + requestType));
                requestTypeName = requestTypeDict.getText();
            }

            head.setRequestType(requestType);
            head.setRequestTypeName(requestTypeName);
            // Create and update user are both the fixed value "interface".
            head.setCreateBy("interface");
            head.setUpdateBy(head.getCreateBy());
            head.setDeleted(CommonConstant.DEL_FLAG_0);
            // A new id always replaces any id from the record; attachments and items link to this
            // id.
            head.setId(IdWorker.getIdStr());
            head.setTemplateName(templateHead.getTemplateName());
            head.setTemplateNumber(templateHead.getTemplateNumber());
            head.setTemplateVersion(String.valueOf(templateHead.getTemplateVersion()));
            head.setTemplateAccount(templateHead.getElsAccount());
            // Defaults are applied after the parsed and template fields, so they override those;
            // audit status, source type and purchase org are set afterwards and win over defaults.
            BeanUtil.copyProperties(defaultHeadMap, head);
            head.setAuditStatus("2");
            String sourceType = object.getString("sourceType");
            if (StringUtils.hasText(sourceType)) {
                head.setSourceType(sourceType);
            } else {
                // Records without a source type are marked as "erp".
                head.setSourceType("erp");
            }
            // Set from the record after defaults, so an absent value becomes null even if a
            // default existed.
            head.setPurchaseOrg(object.getString("purchaseOrg"));
            // The list holds the same object, so the request number assigned below is still saved.
            headList.add(head);

            //事由
            String subject = object.getString("subject");
            // A number is generated one at a time, only when the record brings none; it must exist
            // before attachments copy it as their source number.
            if (StrUtil.isBlank(head.getRequestNumber())) {
                int size = 1;
                List<String> nextCodes = invokeBaseRpcService.getNextCodes("srmPurchaseRequestNumber", head, size);
                head.setRequestNumber(nextCodes.get(0));
            }


            //// 遍历采购申请的附件信息
            List<ErpPurchaseRequestAttachment> attachmentList = new ArrayList<>();

            // Attachments come only from the "fjList" key.
            if (object.containsKey("fjList")) {
                JSONArray attachmentJsonArray = object.getJSONArray("fjList");
                // 解析JSONArray中的每个元素为ErpPurchaseRequestAttachment对象，并添加到attachmentList中
                attachmentList.addAll(JSON.parseArray(attachmentJsonArray.toJSONString(), ErpPurchaseRequestAttachment.class));
                log.info("采购请购单附件信息attachmentJsonArray：{}", JSON.toJSONString(attachmentJsonArray));
            }
            if (!CollectionUtils.isEmpty(attachmentList)) {
                // 如果附件列表不为空，获取ERP附件文件并上传，生成附件记录
                for (ErpPurchaseRequestAttachment erpAttachment : attachmentList) {
                    // One ERP attachment descriptor can expand into several files, each uploaded
                    // and recorded separately.
                    List<ErpPurchaseRequestAttachment> fileList = fileService.callK3GetERPFileInfo(erpAttachment);
                    for (ErpPurchaseRequestAttachment attachment : fileList) {

                        //// 上传附件文件，上传失败则跳过
                        StorageFileInfo fileInfo = fileService.upload(attachment.getUrl(), attachment.getName());
                        // A failed upload yields null and that file gets no attachment record.
                        if (fileInfo == null){
                            continue;
                        }
                        log.info("开始收集采购附件");

                        // 将 PurchaseRequestAttachment 附件信息添加到集合中
                        PurchaseAttachmentDTO purchaseAttachment = new PurchaseAttachmentDTO();
                        // 设置purchaseAttachment对象的属性赋值
                        if (StringUtils.hasText(fileInfo.getId())) {
                            purchaseAttachment.setId(fileInfo.getId());
                        } else {
                            purchaseAttachment.setId(IdWorker.getIdStr());
                        }
                        purchaseAttachment.setHeadId(head.getId());
                        // The item number comes from the outer ERP descriptor, so all files
                        // expanded from it share it.
                        purchaseAttachment.setItemNumber(erpAttachment.getItemNumber());
                        purchaseAttachment.setElsAccount(head.getElsAccount());
                        purchaseAttachment.setBusinessType("purchaseRequest");
                        purchaseAttachment.setFileType("5");
                        purchaseAttachment.setUploadElsAccount(head.getElsAccount());
                        purchaseAttachment.setUploadSubAccount(loginUser.getSubAccount());
                        purchaseAttachment.setUploadTime(currentTime);

                        purchaseAttachment.setUploadTime(currentTime);
                        purchaseAttachment.setFileName(attachment.getName());
                        purchaseAttachment.setFileSize(String.valueOf(fileInfo.getSize()));
                        purchaseAttachment.setFilePath(fileInfo.getPath());
                        purchaseAttachment.setSaveType(fileInfo.getSaveType());
                        purchaseAttachment.setSourceType("2");
                        purchaseAttachment.setCreateBy(head.getCreateBy());
                        purchaseAttachment.setCreateById(head.getCreateById());
                        purchaseAttachment.setCreateTime(currentTime);
                        purchaseAttachment.setUploadTime(currentTime);
                        purchaseAttachment.setUpdateById(head.getUpdateById());
                        purchaseAttachment.setUpdateBy(head.getUpdateBy());
                        purchaseAttachment.setDeleted(CommonConstant.DEL_FLAG_0);
                        purchaseAttachment.setSourceNumber(head.getRequestNumber());
                        purchaseAttachment.setActionRoutePath("/srm/demand/PurchaseRequestHeadList");
                        purchaseAttachmentList.add(purchaseAttachment);
                    }
                }
            }


            //// 遍历采购申请的行项信息
            JSONArray itemListJsonArray = null;

            // "purchaseRequestItemList" takes precedence; "itemList" is read only when the first
            // key is absent.
            if (object.containsKey("purchaseRequestItemList")) {
                itemListJsonArray = object.getJSONArray("purchaseRequestItemList");
            } else if (object.containsKey("itemList")) {
                itemListJsonArray = object.getJSONArray("itemList");
           }

            if (null != itemListJsonArray && !itemListJsonArray.isEmpty()){
                List<PurchaseRequestItem> purchaseRequestItems = JSON.parseArray(itemListJsonArray.toJSONString(), PurchaseRequestItem.class);
                // Skipping here moves to the next record; this head and its attachments are
                // already collected.
                if (null == purchaseRequestItems){
                    continue;
                }
                log.info("itemListJsonArray:{}", itemListJsonArray);
                if (!CollectionUtils.isEmpty(purchaseRequestItems)) {
                    // 遍历处理解析后的对象列表
                    for (PurchaseRequestItem purchaseRequestItem : purchaseRequestItems) {

                        purchaseRequestItem.setHeadId(head.getId());
                        purchaseRequestItem.setElsAccount(account);
                        purchaseRequestItem.setCreateTime(currentTime);
                        purchaseRequestItem.setCreateBy("interface");
                        purchaseRequestItem.setUpdateBy("interface");
                        purchaseRequestItem.setDeleted(CommonConstant.DEL_FLAG_0);
                        // Item defaults override parsed values but are themselves overwritten by
                        // the material fields set below.
                        BeanUtil.copyProperties(defaultItemMap, purchaseRequestItem);

                        String materialNumber = purchaseRequestItem.getMaterialNumber();
                        //通过物料号查找物料主数据
                        PurchaseMaterialHeadDTO materialHead = purchaseMaterialHeadService.getMaterialHeadByNumber(materialNumber);
                        // A failed Assert throws IllegalArgumentException, so one unknown material
                        // number aborts the whole batch.
                        Assert.isTrue(materialHead != null, "查找不到物料数据: " + materialNumber);
                        purchaseRequestItem.setCateCode(materialHead.getCateCode());
                        purchaseRequestItem.setBaseUnit(materialHead.getBaseUnit());
                        purchaseRequestItem.setMaterialName(materialHead.getMaterialName());
                        String purchaseUnit = purchaseRequestItem.getPurchaseUnit();
                        // Keeps the record's purchase unit in fbk4 as it stands.
                        purchaseRequestItem.setFbk4(purchaseUnit);
                        String checkQuality = materialHead.getCheckQuality();
                        // Only "1" or "true" map to "1"; any other value, e.g. "false" or "0",
                        // maps to "0".
                        purchaseRequestItem.setCheckQuality(checkQuality.equals("1")||checkQuality.equals("true")?"1":"0");
                        String factory = materialHead.getFactory();
                        // A blank factory on the material falls back to "F01".
                        if (StrUtil.isBlank(factory)){
                            factory = "F01";
                        }
                        purchaseRequestItem.setFactory(factory);
                        // The description is replaced by the master data material name set above.
                        purchaseRequestItem.setMaterialDesc(purchaseRequestItem.getMaterialName());
                        // The head record's subject is copied into each of its items.
                        purchaseRequestItem.setFbk3(subject);
                        headItem.add(purchaseRequestItem);
                    }
                }
            }
        }

        //// 增加数据库单据
        // 如果head列表不为空，则将其批量保存到数据库
        if (!headList.isEmpty()) {
            // Heads are saved before items, in batches of 200; the context receives the list only
            // when it is non-empty.
            purchaseRequestHeadRepository.saveBatch(headList, 200);
            context.setHeadList(headList);
        }

        // 如果headItem列表不为空，则将其批量保存到数据库
        if (!headItem.isEmpty()) {
            log.info("采购申请单headItem:{}", headItem);
            // Items are saved in batches of 200 and written to the context only when there are
            // any.
            purchaseRequestItemRepository.saveBatch(headItem, 200);
            context.setHeadItem(headItem);
        }
        //// 批量插入附件信息
        log.info("采购申请单附件purchaseAttachmentList:{}", JSON.toJSONString(purchaseAttachmentList));
        // Unlike heads and items, attachments are set on the context and sent for insert even when
        // the list is empty.
        context.setAttachmentList(purchaseAttachmentList);
        invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);

    }

}
