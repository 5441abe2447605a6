/*
 * Imports material master records sent as JSON by a low-code platform into material head, item and
 * attachment rows. invoke walks the headList array and validates each record's operation type and
 * material number. It then looks up any existing head with that number, plus its items keyed by
 * factory, and either creates/updates the record through createOrUpdateMaterial or soft-deletes it
 * through deleteMaterial. Within create/update, every validation runs before the first write. So a
 * failed Assert, which throws IllegalArgumentException, a RuntimeException, stops the call under
 * the transaction annotation's rollbackFor.
 */
package com.selbelor.modules.material.api.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.attachment.service.PurchaseAttachmentService;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.extend.api.service.UploadFileForOtherService;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.entity.PurchaseMaterialItem;
import com.selbelor.modules.material.enumerate.OperationTypeEnum;
import com.selbelor.modules.material.enumerate.PurchaseAttachmentDisableEnum;
import com.selbelor.modules.material.mapper.PurchaseMaterialItemMapper;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;
import com.selbelor.modules.material.service.PurchaseMaterialItemService;
import com.selbelor.modules.template.entity.TemplateHead;
import com.selbelor.modules.template.service.TemplateHeadService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class SynPurchaseMaterialServiceImpl implements SimpleOpenApiRpcService {
    private static final Logger log = LoggerFactory.getLogger(SynPurchaseMaterialServiceImpl.class);

    @Autowired
    private PurchaseMaterialHeadService purchaseMaterialHeadService;

    @Autowired
    private PurchaseMaterialItemService purchaseMaterialItemService;

    @Autowired
    private PurchaseAttachmentService purchaseAttachmentService;

    @Resource
    private PurchaseMaterialItemMapper purchaseMaterialItemMapper;

    @Autowired
    private TemplateHeadService templateHeadService;

    @Autowired
    private UploadFileForOtherService uploadFileForOtherService;

    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Configured account stamped on every head, item and attachment written here, and also used as
     * the account filter when soft-deleting.
     */
    @Value("${els.config.purchaseAccount}")
    private String purchaseAccount;

    /**
     * Returns a Result converted to a JSONObject; only null or empty input yields an error Result,
     * while every other failure surfaces as a thrown exception.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)

    public JSONObject invoke(JSONObject jsonObject) {
        if (null == jsonObject || jsonObject.isEmpty()) {
            log.error("低代码平台同步物料主数据到SRM，参数为空;");
            return JSONObject.parseObject(JSONObject.toJSONString(Result.error("参数不能为空")));
        }
        log.info("低代码平台同步物料主数据到SRM，开始：" + DateUtils.formatDateTime() + "入参：" + jsonObject.toJSONString());
        JSONArray array = jsonObject.getJSONArray("headList");
        // Fetched once per call, so every record in headList shares the same default material
        // template.
        TemplateHead templateHead = templateHeadService.getDefaultOneTemplateByType("material");
        //查询字典比例
        List<DictDTO> dictDTOS = invokeBaseRpcService.queryDictItemsByCode("purchaseGroupOverToleranceRelation", SysUtil.getPurchaseAccount());
        // Each dictionary value is split on underscore into purchase group and ratio, e.g.
        // "G01_0.05" maps G01 to "0.05"; when two values share a group, the merge function keeps
        // the first one seen.
        Map<String, String> purchaseGroupOverToleranceMap = dictDTOS.stream().map(DictDTO::getValue).collect(Collectors.toMap(v -> v.split("_")[0], v -> v.split("_")[1], (o, n) -> o));
        for (Object obj : array) {
            JSONObject object = Convert.convert(JSONObject.class, obj);
            // Empty objects in headList are skipped without validation or error.
            if (object.size() == 0) {
                continue;
            }
            PurchaseMaterialHead head = JSON.parseObject(object.toString(), PurchaseMaterialHead.class);
            Assert.hasText(head.getOperationType(), "操作类型不能为空");
            Assert.hasText(head.getMaterialNumber(), "物料编码不能为空");
            // An existing head decides between update and insert, and its id is reused further
            // down.
            PurchaseMaterialHead oldMaterialHead = purchaseMaterialHeadService.getMaterialHeadByNumber(head.getMaterialNumber());
            Map<String, PurchaseMaterialItem> oldMaterialItemMap = new HashMap<>();
            if (null != oldMaterialHead) {
                List<PurchaseMaterialItem> oldMaterialItemList = purchaseMaterialItemService.selectByMainId(oldMaterialHead.getId());
                // Existing items keyed by factory let an incoming item for the same factory take
                // over that row's id; Collectors.toMap throws IllegalStateException if two stored
                // items share a factory.
                oldMaterialItemMap = oldMaterialItemList.stream().collect(Collectors.toMap(PurchaseMaterialItem::getFactory, Function.identity()));
            }
            //新建或者更新
            if (OperationTypeEnum.CREATE.getValue().equals(head.getOperationType()) || OperationTypeEnum.UPDATE.getValue().equals(head.getOperationType())) {
                createOrUpdateMaterial(head, object, templateHead, oldMaterialHead, oldMaterialItemMap);
                // 设置超欠比例
                if (CollUtil.isNotEmpty(purchaseGroupOverToleranceMap)) {
                    if (purchaseGroupOverToleranceMap.containsKey(head.getPurchaseGroup())) {
                        String overTolerance = purchaseGroupOverToleranceMap.get(head.getPurchaseGroup());
                        // A blank ratio becomes zero, otherwise the text is parsed, e.g. "0.05"
                        // gives 0.05.
                        head.setOverTolerance(StrUtil.isBlank(overTolerance) ? BigDecimal.ZERO : new BigDecimal(overTolerance));
                    }
                }
            }
            // Operation types other than create, update and delete fall through both checks and
            // leave the record untouched.
            if (OperationTypeEnum.DELETE.getValue().equals(head.getOperationType())) {
                deleteMaterial(head);
            }
        }
        log.info("低代码平台同步物料主数据到srm，结束");
        return JSONObject.parseObject(JSONObject.toJSONString(Result.ok()));
    }

    /**
     * 创建或者更新
     *
     * @param head             头
     * @param object           对象
     * @param oldMaterialHead  老材料头
     * @param oldMaterialItemMap
     */
    private void createOrUpdateMaterial(PurchaseMaterialHead head, JSONObject object, TemplateHead templateHead, PurchaseMaterialHead oldMaterialHead, Map<String, PurchaseMaterialItem> oldMaterialItemMap) {
        //校验head必填字段

        checkHeadRequired(head);
        //初始化head字段
        initHead(head, templateHead);
        // Old attachments are read before any new ones are saved, so this list holds only earlier
        // rows; it also sets where new numbering starts.
        List<PurchaseAttachment> oldpurchaseAttachment = new ArrayList<>();
        if (null != oldMaterialHead) {
            oldpurchaseAttachment = purchaseAttachmentService.selectByMainId(oldMaterialHead.getId());
            // Replaces the fresh id assigned in initHead with the stored id, so updateById hits
            // the existing row; this must run before initItemList, which copies head.getId() into
            // every item.
            head.setId(oldMaterialHead.getId());
        }
        //校验行明细
        List<PurchaseMaterialItem> itemList = new ArrayList<>();
        // Items are optional; without an itemList the head is saved and the existing items stay as
        // they are.
        JSONArray itemListJsonArray = object.getJSONArray("itemList");
        if (null != itemListJsonArray && !itemListJsonArray.isEmpty()) {
            itemList = JSON.parseArray(itemListJsonArray.toJSONString(), PurchaseMaterialItem.class);
            //必传参数校验
            checkItemRequired(itemList);
            //数据初始化
            initItemList(itemList, head, oldMaterialItemMap);

        }
        //校验附件
        List<PurchaseAttachment> attachmentList = new ArrayList<>();
        JSONArray attachmentListJsonArray = object.getJSONArray("attachmentList");
        if (null != attachmentListJsonArray && !attachmentListJsonArray.isEmpty()) {
            attachmentList = JSON.parseArray(attachmentListJsonArray.toJSONString(), PurchaseAttachment.class);
            //校验附件必填字段
            checkAttachmentRequired(attachmentList);
            //初始化附件字段（id）
            initAttachmentList(attachmentList, head, oldpurchaseAttachment);
        }
        //保存或更新物料头
        if (null != oldMaterialHead) {
            // Head is written only after items and attachments have passed validation and
            // initialization, so a bad item or attachment stops the call before any write.
            purchaseMaterialHeadService.updateById(head);
        } else {
            purchaseMaterialHeadService.save(head);
        }

        //保存行明细数据
        if (CollectionUtil.isNotEmpty(itemList)) {
            // Items that reused an id from oldMaterialItemMap are updated, the rest inserted;
            // stored items whose factory is absent from the payload are neither updated nor
            // removed.
            purchaseMaterialItemService.saveOrUpdateBatch(itemList);
        }
        //保存附件数据
        if (CollectionUtil.isNotEmpty(attachmentList)) {
            // Plain insert is enough because initAttachmentList always gives attachments freshly
            // assigned ids.
            purchaseAttachmentService.saveBatch(attachmentList);
        }
        //冻结旧附件
        if (CollectionUtil.isNotEmpty(oldpurchaseAttachment)) {
            // Every earlier attachment for this head, including ones already frozen, is marked
            // with the FREEZE description in fbk1, while the new ones carry ENABLE.
            oldpurchaseAttachment.forEach(item -> {
                item.setFbk1(PurchaseAttachmentDisableEnum.FREEZE.getDesc());
            });
            purchaseAttachmentService.updateBatchById(oldpurchaseAttachment);
        }
    }

    /**
     * Soft-deletes by setting the deleted flag on every head matching the material number and
     * configured account; items and attachments keep their rows, and no match simply updates
     * nothing.
     */
    private void deleteMaterial(PurchaseMaterialHead head) {
        LambdaUpdateWrapper<PurchaseMaterialHead> cw = new UpdateWrapper<PurchaseMaterialHead>().lambda()
                .eq(PurchaseMaterialHead::getMaterialNumber, head.getMaterialNumber())
                .eq(PurchaseMaterialHead::getElsAccount, purchaseAccount)
                .set(BaseEntity::getDeleted, CommonConstant.DEL_FLAG_1);
        purchaseMaterialHeadService.update(cw);
    }

    /**
     * Runs on updates as well, so createTime and createBy are reset on each sync; the assigned id
     * is later replaced by the caller for an existing head.
     */
    private void initHead(PurchaseMaterialHead head, TemplateHead templateHead) {
        head.setElsAccount(purchaseAccount);
        head.setCreateTime(new Date());
        head.setCreateBy("interface");
        head.setUpdateBy(head.getCreateBy());
        head.setId(SysUtil.getAssignId(head));
        head.setSourceType("平台");
        head.setDeleted(CommonConstant.DEL_FLAG_0);
        head.setTemplateAccount(templateHead.getElsAccount());
        head.setTemplateName(templateHead.getTemplateName());
        head.setTemplateNumber(templateHead.getTemplateNumber());
        head.setTemplateVersion(templateHead.getTemplateVersion());
        // Description is always copied from the name, although checkHeadRequired has already
        // required a non-blank incoming description.
        head.setMaterialDesc(head.getMaterialName());
        head.setFbk6(head.getFbk6());

        // Blank flags and units fall back to defaults: freeze and needAudit to "0", audit status
        // to not-required, purchase and stock units to "EA".
        head.setFreeze(ObjectUtil.defaultIfBlank(head.getFreeze(), "0"));
        head.setNeedAudit(ObjectUtil.defaultIfBlank(head.getNeedAudit(), "0"));
        head.setAuditStatus(ObjectUtil.defaultIfBlank(head.getAuditStatus(), AuditStatusEnum.NO_AUDIT_REQUIRED.getValue()));
        head.setPurchaseUnit(ObjectUtil.defaultIfBlank(head.getPurchaseUnit(),"EA"));
        head.setRepertoryUnit(ObjectUtil.defaultIfBlank(head.getRepertoryUnit(),"EA"));
    }

    /**
     * Matches by factory, e.g. with stored factory F100 at id 9, an incoming F100 item gets id 9
     * and an F200 item gets a new id; all items are tied to the head and account.
     */
    private void initItemList(List<PurchaseMaterialItem> itemList, PurchaseMaterialHead head, Map<String, PurchaseMaterialItem> oldMaterialItemMap) {
        for (PurchaseMaterialItem item : itemList) {
            PurchaseMaterialItem purchaseMaterialItem = oldMaterialItemMap.get(item.getFactory());
            if (null == purchaseMaterialItem) {
                item.setId(SysUtil.getAssignId(item));
            } else {
                item.setId(purchaseMaterialItem.getId());
            }
            item.setHeadId(head.getId());
            item.setElsAccount(purchaseAccount);
            item.setCreateTime(new Date());
        }
    }

    /**
     * Numbering continues after the stored attachments, e.g. 2 old and 3 new give itemNumber and
     * fbk2 values "3", "4" and "5".
     */
    private void initAttachmentList(List<PurchaseAttachment> attachmentList, PurchaseMaterialHead head, List<PurchaseAttachment> oldpurchaseAttachment) {
        int size = oldpurchaseAttachment.size();
        for (PurchaseAttachment attachment : attachmentList) {
            size++;
            attachment.setId(SysUtil.getAssignId(attachment));
            attachment.setHeadId(head.getId());
            attachment.setElsAccount(purchaseAccount);
            attachment.setSendStatus("1");
            attachment.setBusinessType("material");
            attachment.setSaveType("local");
            attachment.setItemNumber(String.valueOf(size));
            // Uploads from the incoming route path and stores the returned path; this happens
            // before any database write, so an upload failure ends the call before the head is
            // saved.
            attachment.setFilePath(uploadFileForOtherService.uploadFile(attachment.getActionRoutePath()));
            attachment.setFbk2(String.valueOf(size));
            attachment.setSourceType("2");
            attachment.setCreateTime(new Date());
            attachment.setUpdateTime(new Date());
            attachment.setFbk1(PurchaseAttachmentDisableEnum.ENABLE.getDesc());
        }
    }

    /**
     * 校验物料主表必填字段
     *
     * @param head
     */
    private void checkHeadRequired(PurchaseMaterialHead head) {
        Assert.hasText(head.getMaterialName(), "物料名称不能为空");
        Assert.hasText(head.getMaterialModel(), "物料型号不能为空");
        Assert.hasText(head.getMaterialDesc(), "物料描述不能为空");
        Assert.hasText(head.getMaterialSpec(), "物料规格不能为空");
        Assert.hasText(head.getMaterialGroup(), "物料组编码不能为空");
        Assert.hasText(head.getMaterialType(), "物料类型编码不能为空");
        Assert.hasText(head.getCateCode(), "物料分类编码不能为空");
        //基本单位不能为空
        Assert.hasText(head.getBaseUnit(), "基本单位不能为空");
        // Purchase group is required only when purchase type is exactly "F".
        if ("F".equals(head.getPurchaseType())) {
            Assert.hasText(head.getPurchaseGroup(), "采购组编码不能为空");
        }

        Assert.hasText(head.getFbk4(), "有效期天数不能为空");
        Assert.hasText(head.getProductGroup(), "产品组不能为空");
    }

    /**
     * 校验物料明细必填字段
     *
     * @param itemList
     */
    private void checkItemRequired(List<PurchaseMaterialItem> itemList) {
        itemList.forEach(item -> {
            // Item material number must be present but is not compared with the head's material
            // number.
            Assert.hasText(item.getMaterialNumber(), "物料编码不能为空");
            Assert.hasText(item.getFactory(), "工厂编码不能为空");
            Assert.hasText(item.getProductLine(), "产品线不能为空");
        });
    }

    /**
     * 校验附件必填字段
     *
     * @param attachmentList
     */
    private void checkAttachmentRequired(List<PurchaseAttachment> attachmentList) {
        attachmentList.forEach(item -> {
            Assert.hasText(item.getFileName(), "文件名称不能为空");
            // Upload time is a non-string value, so it is only null-checked, while the text fields
            // must contain non-whitespace.
            Assert.notNull(item.getUploadTime(), "上传时间不能为空");
            Assert.hasText(item.getActionRoutePath(), "超链接不能为空");
        });
    }
}
