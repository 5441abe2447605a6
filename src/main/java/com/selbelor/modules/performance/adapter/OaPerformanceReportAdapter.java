/*
 * Handles OA workflow callbacks for purchase performance reports. start hands a report to the
 * report service for pushing, and pass and reject find the report by its number and require the
 * AUDIT_DOING status before acting. On pass, the status is set to finished and the supplier grade,
 * assessment cycle and material group are copied onto supplier records, then a mirrored sale-side
 * report is created with the accounts swapped. push2OA builds an XML document of the report and
 * its items, posts it to the OA interface and sets AUDIT_DOING only when OA's reply reports
 * success.
 */
package com.selbelor.modules.performance.adapter;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Assert;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.extend.api.enumerate.InterfaceCodeEnum;
import com.selbelor.modules.expandForm.service.SupplierExpandFormService;
import com.selbelor.modules.integration.service.CallInterfaceService;
import com.selbelor.modules.integration.service.OaCallbackService;
import com.selbelor.modules.materialSupplier.entity.MaterialSupplierHead;
import com.selbelor.modules.materialSupplier.service.MaterialSupplierHeadService;
import com.selbelor.modules.performance.dto.PurchasePerformanceReportItemDto;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportHead;
import com.selbelor.modules.performance.entity.SalePerformanceReportHead;
import com.selbelor.modules.performance.mapper.PurchasePerformanceReportHeadMapper;
import com.selbelor.modules.performance.mapper.SalePerformanceReportHeadMapper;
import com.selbelor.modules.performance.service.PurchasePerformanceReportHeadService;
import com.selbelor.modules.performance.service.PurchasePerformanceReportItemService;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom4;
import com.selbelor.modules.supplier.service.SupplierMasterCustom4Service;
import com.selbelor.modules.uflo.utils.XmlUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.w3c.dom.Element;

/**
 * 采购绩效报表OA回调
 */
@Component
public class OaPerformanceReportAdapter implements OaCallbackService {

    /**
     * Used by updateStatus and pass for direct row updates and inserts, bypassing the service
     * layer.
     */
    @Resource
    private PurchasePerformanceReportHeadMapper purchasePerformanceReportHeadMapper;
    @Resource
    private SalePerformanceReportHeadMapper salePerformanceReportHeadMapper;
    @Resource
    private SupplierExpandFormService supplierExpandFormService;
    @Resource
    private SupplierMasterCustom4Service supplierMasterCustom4Service;
    @Resource
    private MaterialSupplierHeadService materialSupplierHeadService;
    @Resource
    private PurchasePerformanceReportHeadService purchasePerformanceReportHeadService;

    @Autowired
    private PurchasePerformanceReportItemService purchasePerformanceReportItemService;

    @Autowired
    private CallInterfaceService callInterfaceService;
    /**
     * 采购绩效报表单据开始
     *
     * @param id
     */
    public void start(String id) {
        // Only delegates; any status change for the start step happens inside
        // pushPerformanceReport.
        purchasePerformanceReportHeadService.pushPerformanceReport(id);
    }

    /**
     * 采购绩效报表单据通过
     *
     * @param number 单据号
     */
    public void pass(String number) {

        LambdaQueryWrapper<PurchasePerformanceReportHead> wrapperPurchasePerformanceReportHead = Wrappers.<PurchasePerformanceReportHead>lambdaQuery();
        wrapperPurchasePerformanceReportHead.eq(PurchasePerformanceReportHead::getReportNumber, number);
        PurchasePerformanceReportHead reportHead = purchasePerformanceReportHeadService.getOne(wrapperPurchasePerformanceReportHead);
        // An unknown report number stops the callback with this message before any state is
        // touched.
        Assert.notNull(reportHead, "采购绩效报表编号不存在：" + number);
        //非待审核状态抛异常
        if (!AuditStatusEnum.AUDIT_DOING.getValue().equals(reportHead.getAuditStatus())) {
            // Only a report awaiting approval can pass. A repeated or late callback finds another
            // status and is refused here, so the downstream updates and the sale-report insert are
            // not duplicated.
            throw new ELSBootException("该单据非待审批状态，请问重复操作！单号：" + reportHead.getReportNumber());
        }
        //更新状态为完成
        this.updateStatus(reportHead.getId(), AuditStatusEnum.AUDIT_FINISH);

        // The supplier is identified by the report's target account, and its expand form receives
        // the grade from this report.
        supplierExpandFormService.updateSupplierExpandFormByElsAccount(reportHead.getToElsAccount(), reportHead.getSupplierGrade());

        // 更新供应商等级、考核周期
        SupplierMasterCustom4 supplierMasterCustom4 = new SupplierMasterCustom4();
        // Only the fields set on this fresh object carry data into
        // updateSupplierCustom4ByElsAccount: fbk19 holds the grade, fbk18 holds the cycle, and the
        // account selects the supplier.
        supplierMasterCustom4.setFbk19(reportHead.getSupplierGrade());
        supplierMasterCustom4.setFbk18(reportHead.getAssessmentCycle());
        supplierMasterCustom4.setElsAccount(reportHead.getToElsAccount());
        //更新供应商品类 fbk1
        QueryWrapper<MaterialSupplierHead> queryWrapper = new QueryWrapper<>();
        // Matches heads on the report's material class. When several match, the first one returned
        // supplies fbk1; when none match, fbk1 stays unset.
        queryWrapper.eq("material_class",reportHead.getMaterialClass());
        List<MaterialSupplierHead> materialSupplierHeadList = materialSupplierHeadService.list(queryWrapper);
        MaterialSupplierHead materialSupplierHeadVo = new MaterialSupplierHead();
        if (CollectionUtils.isNotEmpty(materialSupplierHeadList)){
            materialSupplierHeadVo = materialSupplierHeadList.get(0);
            supplierMasterCustom4.setFbk1(materialSupplierHeadVo.getMaterialGroup());
        }
        supplierMasterCustom4Service.updateSupplierCustom4ByElsAccount(supplierMasterCustom4);
        //生成一份销售绩效报表
        SalePerformanceReportHead salePerformanceReportHead = new SalePerformanceReportHead();
        // Copies every property with a matching name and type from the purchase report. The lines
        // that follow then replace the id and set the cross-references.
        BeanUtils.copyProperties(reportHead, salePerformanceReportHead);
        // A new id is needed because the copied id belongs to the purchase report; relationId
        // keeps the link back to it.
        salePerformanceReportHead.setId(IdWorker.getIdStr());
        salePerformanceReportHead.setRelationId(reportHead.getId());
        // The accounts are swapped: the sale report belongs to the supplier (the purchase report's
        // target account), and both its target and business accounts become the purchaser.
        salePerformanceReportHead.setElsAccount(reportHead.getToElsAccount());
        salePerformanceReportHead.setToElsAccount(reportHead.getElsAccount());
        salePerformanceReportHead.setBusAccount(reportHead.getElsAccount());
        salePerformanceReportHeadMapper.insert(salePerformanceReportHead);
    }

    /**
     * 采购绩效报表单据驳回
     *
     * @param number 单据号
     */
    public void reject(String number) {
        //单据号获取id
        LambdaQueryWrapper<PurchasePerformanceReportHead> wrapperPurchasePerformanceReportHead = Wrappers.<PurchasePerformanceReportHead>lambdaQuery();
        wrapperPurchasePerformanceReportHead.eq(PurchasePerformanceReportHead::getReportNumber, number);
        // Same lookup and AUDIT_DOING guard as pass, so a rejection can only follow a pending
        // approval.
        PurchasePerformanceReportHead head = purchasePerformanceReportHeadService.getOne(wrapperPurchasePerformanceReportHead);
        Assert.notNull(head, "采购绩效报表编号不存在：" + number);
        //非待审核状态抛异常
        if (!AuditStatusEnum.AUDIT_DOING.getValue().equals(head.getAuditStatus())) {
            throw new ELSBootException("该单据非待审批状态，请问重复操作！单号：" + head.getReportNumber());
        }
        //更新状态为驳回
        this.updateStatus(head.getId(), AuditStatusEnum.AUDIT_REJECT);
        // After marking the report rejected, the rest of the rejection is delegated to the report
        // service with a null second argument.
        purchasePerformanceReportHeadService.reject(head.getId(), null);
    }

    /**
     * 采购绩效报表单据更新状态
     *
     * @param id
     * @param auditStatusEnum
     */
    public void updateStatus(String id, AuditStatusEnum auditStatusEnum) {
        // Builds an entity holding only the id and status, so updateById, under the default
        // strategy of skipping null fields, changes just the status column.
        PurchasePerformanceReportHead reportHead = new PurchasePerformanceReportHead();
        reportHead.setId(id);
        reportHead.setAuditStatus(auditStatusEnum.getValue());
        purchasePerformanceReportHeadMapper.updateById(reportHead);
    }


    /**
     * Sends a report to OA for approval. The XML has head fields at the root, a supplierList with
     * one data node for the report's supplier, and an indexList with one data node per report
     * item. OA's reply decides whether the status becomes AUDIT_DOING or an exception is thrown.
     */
    private void push2OA(String id) {
        JSONObject body = new JSONObject();
        PurchasePerformanceReportHead head = purchasePerformanceReportHeadService.getById(id);
        Assert.notNull(head, "供应商资质单据不存在,id：" + id);
        Element root = XmlUtils.createRootElement("root");
        XmlUtils.appendElement(root, "createBy", head.getCreateBy());
        XmlUtils.appendElement(root, "djbh", head.getReportNumber());
            XmlUtils.appendElement(root, "wlflbm", head.getMaterialClass());
            XmlUtils.appendElement(root, "wlflmc", head.getMaterialClassName());
            XmlUtils.appendElement(root, "khzq", head.getAssessmentCycle());
            XmlUtils.appendElement(root, "khsjfw", head.getAssessmentTimeRange());
            // Numeric fields are written as their toString text, and null becomes an empty element
            // so the element is still present.
            XmlUtils.appendElement(root, "jxdf",  null == head.getPerformanceScore() ? "" : head.getPerformanceScore().toString());
            XmlUtils.appendElement(root, "gysdj", head.getSupplierGrade());
            XmlUtils.appendElement(root, "bz", head.getRemark());
            XmlUtils.appendElement(root, "sqr", head.getCreateBy());
            Element supplierList = XmlUtils.createRootElement("supplierList");
            Element supplierListData = XmlUtils.createRootElement("data");
            XmlUtils.appendElement(supplierListData, "gysdm", head.getSupplierCode());
            XmlUtils.appendElement(supplierListData, "gysmc", head.getSupplierName());
            XmlUtils.appendElement(supplierListData, "pfjgtzgysqz", head.getFbk10());
            XmlUtils.appendElement(supplierList, supplierListData);
            XmlUtils.appendElement(root, supplierList);
            // Items come from the item service in the order it returns them, and each becomes one
            // data node under indexList.
            List<PurchasePerformanceReportItemDto> purchasePerformanceReportItemList = purchasePerformanceReportItemService.selectItemByMainId(id);
            Element indexList = XmlUtils.createRootElement("indexList");
            for (PurchasePerformanceReportItemDto itemDto : purchasePerformanceReportItemList) {
                Element indexListData = XmlUtils.createRootElement("data");
                XmlUtils.appendElement(indexListData, "zbbm", itemDto.getNormNumber());
                XmlUtils.appendElement(indexListData, "zblx", itemDto.getNormType());
                XmlUtils.appendElement(indexListData, "qzzblx", null == itemDto.getNormDetail() ? "" : itemDto.getNormDetail().toString());
                XmlUtils.appendElement(indexListData, "mfzblx", null == itemDto.getFullScore() ? "" : itemDto.getFullScore().toString());//指标类型满分
                XmlUtils.appendElement(indexListData, "pfx", itemDto.getScoreItem());
                XmlUtils.appendElement(indexListData, "dffs", itemDto.getScoringMethod());// 评分公式
                XmlUtils.appendElement(indexListData, "zbz", null == itemDto.getNormValue() ? "" : itemDto.getNormValue().toString());// 指标值
                XmlUtils.appendElement(indexListData, "qzpfx", null == itemDto.getScoreWeight() ? "" : itemDto.getScoreWeight().toString());//指标项权重
                XmlUtils.appendElement(indexListData, "mfpfx", null == itemDto.getFullScoreItem() ? "" : itemDto.getFullScoreItem().toString());//指标满分
                XmlUtils.appendElement(indexListData, "df", null == itemDto.getScore() ? "" : itemDto.getScore().toString());
                XmlUtils.appendElement(indexListData, "pfr",itemDto.getScorer());
                // getDate throws when an item has no score time, which aborts the whole push
                // before anything is sent.
                XmlUtils.appendElement(indexListData, "pfsj",getDate(itemDto.getScoreTime()));
                XmlUtils.appendElement(indexListData, "sm", itemDto.getDescription());
                XmlUtils.appendElement(indexList, indexListData);
            }
            XmlUtils.appendElement(root, indexList);

        // The serialized XML travels as the string value "in0" inside a JSON body.
        String xmlStr = XmlUtils.nodeToString(root);
        body.put("in0", xmlStr);
        // The interface code selects the OA endpoint configured in the integration layer.
        Result<?> response = callInterfaceService.callInterfacePostResult(InterfaceCodeEnum.OA_SRM_QUARTERLY_SUPPLIER_EVALUATION.getValue(), body);
        if (response.isSuccess()) {
            // On transport success, the message is parsed as JSON and its "out" text is checked
            // for the success marker. Any other text, or a failed call, throws, and the status is
            // left unchanged.
            JSONObject jsonObject = JSONObject.parseObject(response.getMessage());
            String returnType = jsonObject.getString("out");
            if (!returnType.contains("成功")) {
                throw new ELSBootException("提交审批失败，OA返回信息：" + returnType);
            }
            // The status changes only after OA confirms, so a rejected submission keeps its
            // previous status.
            this.updateStatus(head.getId(), AuditStatusEnum.AUDIT_DOING);
        } else {
            throw new ELSBootException("提交审批失败：" + response.getMessage());
        }
    }

        /**
         * Formats a date as, for example, "2020-01-05 14:30:00". A new SimpleDateFormat is created
         * for each call, since instances are not thread-safe, and a null date throws instead of
         * producing an empty field.
         */
        public static String getDate(Date date) {
            if(null == date){
                throw new ELSBootException("时间不能为空！");
            }
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
           String dateNowStr = sdf.format(date);
            return dateNowStr;
        }
}
