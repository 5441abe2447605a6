/*
 * Sends material-category supplier change documents to OA for approval and applies the approval
 * result, finding each document by its change number. start turns the change head and its changed
 * item rows into XML and posts it through the integration interface service. When OA's reply text
 * contains the success marker, it marks the document as under review. pass qualifies the listed
 * suppliers in master data, replaces any existing head for the category with one copied from the
 * change, and saves the filtered items under it. reject only moves a document that is under review
 * to rejected.
 */
package com.selbelor.modules.material.adapter;

import com.alibaba.fastjson.JSONObject;
import org.springframework.context.annotation.Lazy;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.extend.api.enumerate.InterfaceCodeEnum;
import com.selbelor.modules.integration.service.CallInterfaceService;
import com.selbelor.modules.integration.service.OaCallbackService;
import com.selbelor.modules.material.entity.MaterialCategorySupplierHead;
import com.selbelor.modules.material.entity.MaterialCategorySupplierHeadChange;
import com.selbelor.modules.material.entity.MaterialCategorySupplierItem;
import com.selbelor.modules.material.entity.MaterialCategorySupplierItemChange;
import com.selbelor.modules.material.service.MaterialCategorySupplierHeadChangeService;
import com.selbelor.modules.material.service.MaterialCategorySupplierHeadService;
import com.selbelor.modules.material.service.MaterialCategorySupplierItemChangeService;
import com.selbelor.modules.material.service.MaterialCategorySupplierItemService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.enumerate.SupplierStatusEnum;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;
import com.selbelor.modules.template.entity.TemplateHead;
import com.selbelor.modules.template.service.TemplateHeadService;
import com.selbelor.modules.uflo.utils.XmlUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;
import org.w3c.dom.Element;

@Component
public class OaMaterialCategorySupplierHeadChangeAdapter implements OaCallbackService {

    @Resource
    private MaterialCategorySupplierHeadChangeService materialCategorySupplierHeadChangeService;

    @Resource
    private MaterialCategorySupplierItemChangeService materialCategorySupplierItemChangeService;

    @Resource
    private MaterialCategorySupplierHeadService materialCategorySupplierHeadService;

    @Resource
    private MaterialCategorySupplierItemService materialCategorySupplierItemService;

    /**
     * Marked lazy, so Spring injects a proxy and resolves the actual RPC bean on first use rather
     * than when this component is built.
     */
    @Resource
    @Lazy
    private SupplierMasterDataRpcService supplierMasterDataRpcService;

    @Autowired
    private CallInterfaceService callInterfaceService;

    @Autowired
    private TemplateHeadService templateHeadService;

    /**
     * Delegates straight to push2OA, so the missing-number assertion and the OA failure exception
     * reach the caller unchanged.
     */
    @Override
    public void start(String number) {
        //调接口单据推送OA
        push2OA(number);
    }

    /**
     * The annotation asks for rollback on any Exception, covering the status update, the delete of
     * the old head and the inserts below.
     */
    @SrmTransaction(rollbackFor = Exception.class)
    public void pass(String number) {
        MaterialCategorySupplierHeadChange one = materialCategorySupplierHeadChangeService.lambdaQuery().eq(MaterialCategorySupplierHeadChange::getChangeNumber, number).one();
        // Assert.notNull throws IllegalArgumentException with this message when no change head has
        // the number.
        Assert.notNull(one, "单号不存在：" + number);
        List<MaterialCategorySupplierItemChange> materialCategorySupplierItemChanges = materialCategorySupplierItemChangeService.selectByMainId(one.getId());
        // Codes from every item row, including rows with change type "2", go to master data in one
        // call without removing duplicates.
        List<SupplierMasterDataDTO> supplierMasterDataListBySupplierCode = supplierMasterDataRpcService.getSupplierMasterDataListBySupplierCode(
                materialCategorySupplierItemChanges.stream().map(MaterialCategorySupplierItemChange::getSupplierCode).collect(Collectors.toList()));
        supplierMasterDataListBySupplierCode.forEach(e -> {
            // Suppliers that are already qualified are skipped, so only the others get an update
            // call, one call per supplier.
            if (!SupplierStatusEnum.QUALIFIED_SUPPLIER.getValue().equals(e.getSupplierStatus())) {
                e.setSupplierStatus(SupplierStatusEnum.QUALIFIED_SUPPLIER.getValue());
                supplierMasterDataRpcService.updateById(e);
            }
        });
        // Only the first default template is used; its name, number, version and account are
        // stamped on the new head below.
        List<TemplateHead> templateList = templateHeadService.getDefaultTemplateByType("purchasMaterialCategoryCompany");
        Assert.notEmpty(templateList,I18nUtil.translate("","请先配置【物料品类和公司关联】业务【默认】模板。"));
        // Unlike reject, no current audit status is checked before the document is marked
        // finished.
        one.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
        materialCategorySupplierHeadChangeService.updateById(one);
        //若初始化中已存在该物料品类,则删除原来的
        judgeMaterialCategorySupplierHeadIsExist(one.getCategoryCode());
        //保存初始化表体，变更表体，物料品类id
        MaterialCategorySupplierHead materialCategorySupplierHead = new MaterialCategorySupplierHead();
        // Copies same-named properties from the change head; the id is then cleared so save
        // inserts a new row instead of overwriting one.
        BeanUtils.copyProperties(one,materialCategorySupplierHead);
        materialCategorySupplierHead.setId(null);
        materialCategorySupplierHead.setTemplateName(templateList.get(0).getTemplateName());
        materialCategorySupplierHead.setTemplateNumber(templateList.get(0).getTemplateNumber());
        materialCategorySupplierHead.setTemplateVersion(templateList.get(0).getTemplateVersion());
        materialCategorySupplierHead.setTemplateAccount(templateList.get(0).getElsAccount());
        // After the insert, the generated id is on the entity, and each copied item uses it as its
        // headId.
        materialCategorySupplierHeadService.save(materialCategorySupplierHead);
        List<MaterialCategorySupplierItem> itemList = new ArrayList<>();
        materialCategorySupplierItemChanges.forEach(e -> {
            MaterialCategorySupplierItem materialCategorySupplierItem = new MaterialCategorySupplierItem();
            BeanUtils.copyProperties(e, materialCategorySupplierItem);
            materialCategorySupplierItem.setId(null);
            materialCategorySupplierItem.setHeadId(materialCategorySupplierHead.getId());
            // Both the new item and its source change row are marked qualified; the change rows
            // are written back by the batch update at the end.
            materialCategorySupplierItem.setSupplierStatus(SupplierStatusEnum.QUALIFIED_SUPPLIER.getValue());
            e.setSupplierStatus(SupplierStatusEnum.QUALIFIED_SUPPLIER.getValue());
            itemList.add(materialCategorySupplierItem);
        });
        // Items are filtered after conversion, so the change-type value copied into fbk2 decides
        // which rows survive.
        List<MaterialCategorySupplierItem> newItemList = checkMaterialCategorySupplierItems(itemList);
        materialCategorySupplierItemService.saveBatch(newItemList);
        materialCategorySupplierItemChangeService.updateBatchById(materialCategorySupplierItemChanges);
    }
    //去除变更类型为"2"的行，以及与变更类型为"3"的行公司+供应商编码相同的变更类型为"0"的行
    public List<MaterialCategorySupplierItem> checkMaterialCategorySupplierItems(List<MaterialCategorySupplierItem> itemList) {
        // Example: rows A/S1 "0", A/S1 "3", B/S2 "2", C/S3 "0" give changes = [A_S1]. Dropping "2"
        // leaves A/S1 "0", A/S1 "3", C/S3 "0". A/S1 "0" is then removed, leaving A/S1 "3" and C/S3
        // "0". Rows with "1" or a null fbk2 are kept.
        List<String> changes = itemList.stream().filter(p -> "3".equals(p.getFbk2())).map(p -> p.getCompany() + "_" + p.getSupplierCode()).distinct().collect(Collectors.toList());
        List<MaterialCategorySupplierItem> notDeletedItemList = itemList.stream().filter(p -> !"2".equals(p.getFbk2())).collect(Collectors.toList());
        List<MaterialCategorySupplierItem> newItemList = notDeletedItemList.stream().filter(p -> !changes.contains(p.getCompany() + "_" + p.getSupplierCode()) || !"0".equals(p.getFbk2())).collect(Collectors.toList());
        return newItemList;
    }

    /**
     * 若初始化中已存在该物料品类,则删除原来的
     */
    public void judgeMaterialCategorySupplierHeadIsExist(String categoryCode) {
        // Looks up by category code alone; when nothing matches, nothing is deleted and pass
        // simply inserts the new head.
        MaterialCategorySupplierHead one = materialCategorySupplierHeadService.lambdaQuery().eq(MaterialCategorySupplierHead::getCategoryCode, categoryCode).one();
        if(!Objects.isNull(one)){
            // The existing head's id is passed to delMain before the replacement head is saved.
            materialCategorySupplierHeadService.delMain(one.getId());
        }
    }

    /**
     * Has no rollback annotation; it makes a single status update on the change head.
     */
    public void reject(String number) {
        MaterialCategorySupplierHeadChange one = materialCategorySupplierHeadChangeService.lambdaQuery().eq(MaterialCategorySupplierHeadChange::getChangeNumber, number).one();
        Assert.notNull(one, "单号不存在：" + number);
        // Only documents under review can be rejected, so a repeated or late rejection fails here
        // instead of overwriting a finished or rejected status.
        if (!AuditStatusEnum.AUDIT_DOING.getValue().equals(one.getAuditStatus())) {
            throw new ELSBootException("该单据非待审批状态，请问重复操作！单号：" + number);
        }
        one.setAuditStatus(AuditStatusEnum.AUDIT_REJECT.getValue());
        materialCategorySupplierHeadChangeService.updateById(one);
    }

    private void push2OA(String number) {
        JSONObject body = new JSONObject();
        MaterialCategorySupplierHeadChange one = materialCategorySupplierHeadChangeService.lambdaQuery().eq(MaterialCategorySupplierHeadChange::getChangeNumber, number).one();
        Assert.notNull(one, "单号不存在：" + number);
        Element root = XmlUtils.createRootElement("root");
        // Element names are the field keys of the OA interface; the values are the change head's
        // number, creator, category name and code, remark and fbk1.
        XmlUtils.appendElement(root, "srmdh", one.getChangeNumber());
        XmlUtils.appendElement(root, "createBy", one.getCreateBy());// 制单人
        XmlUtils.appendElement(root, "wlplmc", one.getCategoryName());
        XmlUtils.appendElement(root, "wlplbm", one.getCategoryCode());
        XmlUtils.appendElement(root, "bgsm", one.getRemark());
        XmlUtils.appendElement(root, "lsywlx", one.getFbk1());

        LambdaQueryWrapper<MaterialCategorySupplierItemChange> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(MaterialCategorySupplierItemChange::getHeadId, one.getId());
        // Rows with "0" are left out, so OA only receives rows that were actually changed.
        wrapper.in(MaterialCategorySupplierItemChange::getFbk2, "1", "2", "3"); //0未做变更 1移除 2删除 3新增
        List<MaterialCategorySupplierItemChange> materialCategorySupplierItemChanges = materialCategorySupplierItemChangeService.list(wrapper);

        // dataList is built as its own element, filled with one data element per changed row, then
        // attached under root.
        Element dataList = XmlUtils.createRootElement("dataList");
        for (MaterialCategorySupplierItemChange item : materialCategorySupplierItemChanges) {
            Element data = XmlUtils.createRootElement("data");
            XmlUtils.appendElement(data, "gys", item.getSupplierCode());            // 供应商
            XmlUtils.appendElement(data, "gyszt", item.getSupplierStatus());            // 供应商状态
            XmlUtils.appendElement(data, "gysfc", item.getSupplierDelamination());          // 供应商分层
            XmlUtils.appendElement(data, "gysfj", item.getSupplierGradation());          // 供应商分级
            XmlUtils.appendElement(data, "gsmc", item.getCompany());           // 公司名称
            XmlUtils.appendElement(data, "bgzt", item.getFbk2());              // 变更状态
            XmlUtils.appendElement(dataList, data);
        }

        XmlUtils.appendElement(root,dataList);
        // The serialized XML travels as a single string in the "in0" field of the JSON body.
        String xmlStr = XmlUtils.nodeToString(root);

        body.put("in0", xmlStr);

        Result<?> response = callInterfaceService.callInterfacePost(InterfaceCodeEnum.OA_SRM_QUALIFIED_SUPPLIER.getValue(), body);

        // When the call itself is not successful, the method returns without an exception and the
        // audit status stays as it was.
        if (response.isSuccess()) {
            // 解析OA返回信息
            JSONObject jsonObject = JSONObject.parseObject(response.getMessage());
            String returnType = jsonObject.getString("out");
            // Success is decided by the reply text containing the success marker; any other text
            // is treated as a rejection and raised with that text.
            if (returnType.contains("成功")) {
                // 修改数据 状态
                one.setAuditStatus(AuditStatusEnum.AUDIT_DOING.getValue());
                materialCategorySupplierHeadChangeService.updateById(one);
            } else {
                throw new ELSBootException("提交审批失败，OA返回信息：" + returnType);
            }
        }

    }

    /**
     * Formats a date as year-month-day, dropping the time part, and throws for null. A new
     * formatter is made on each call, so no SimpleDateFormat instance is shared between threads.
     */
    public static String getDate(Date date){
        //1、判断时间不能为空
        if(null == date){
            throw new ELSBootException("时间不能为空！");
        }
        //2、时间转字符串，只要年月日，时分秒过滤掉
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dateNowStr = sdf.format(date);
        //3、返回时间
        return dateNowStr;
    }

}
