/*
 * Manages purchase-side contract acceptance records and their attachments through creation,
 * editing, confirmation, status change, copying, cancellation, deletion and lookup. Each write
 * first persists the acceptance row through the mapper and then rewrites its attachments through
 * the base RPC service, keyed by the acceptance id, with insertData as the shared attachment path.
 * Save and update first check the tax amount against the master contract looked up by its number.
 * Confirmation and status changes also push a delivery-ledger entry through the delivery-water RPC
 * service, and status changes are copied onto the linked sale-side acceptance. The document status
 * codes set here are "1" on save, "2" on confirm and "4" on cancellation.
 */
package com.selbelor.modules.contract.service.impl;

import cn.hutool.core.bean.BeanUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.contract.dto.PurchaseContractAcceptanceDTO;
import com.selbelor.modules.contract.entity.PurchaseContractAcceptance;
import com.selbelor.modules.contract.entity.PurchaseContractHead;
import com.selbelor.modules.contract.entity.SaleContractAcceptance;
import com.selbelor.modules.contract.mapper.PurchaseContractAcceptanceMapper;
import com.selbelor.modules.contract.rpc.service.ContractInvokeDeliveryWaterRpcService;
import com.selbelor.modules.contract.service.PurchaseContractAcceptanceService;
import com.selbelor.modules.contract.service.PurchaseContractHeadService;
import com.selbelor.modules.contract.service.SaleContractAcceptanceService;
import com.selbelor.modules.contract.vo.PurchaseContractAcceptanceVO;
import com.selbelor.modules.reconciliation.api.dto.PurchaseDeliveryWaterDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class PurchaseContractAcceptanceServiceImpl extends BaseServiceImpl<PurchaseContractAcceptanceMapper, PurchaseContractAcceptance> implements PurchaseContractAcceptanceService {
    /**
     * Generates acceptance numbers and reads, inserts and deletes attachment rows keyed by the
     * acceptance id.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    /**
     * Used only by updStatus, to find the sale-side acceptance linked to a purchase acceptance and
     * copy its status onto it.
     */
    @Autowired
    private SaleContractAcceptanceService saleContractAcceptanceService;
    /**
     * Receives the delivery-ledger entries built in confirmMain and updStatus.
     */
    @Resource
    private ContractInvokeDeliveryWaterRpcService contractInvokeDeliveryWaterRpcService;
    /**
     * Used only by cancellation. It is the same mapper type that baseMapper holds for the other
     * methods.
     */
    @Resource
    private PurchaseContractAcceptanceMapper purchaseContractAcceptanceMapper;


    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseContractAcceptance purchaseContractAcceptance, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        // Validation runs before any field is defaulted or any number is drawn, so a rejected
        // record consumes no acceptance number.
        checkContractAcceptance(purchaseContractAcceptance);
        purchaseContractAcceptance.setDeleted(CommonConstant.DEL_FLAG_0);
        purchaseContractAcceptance.setDocumentStatus("1");
        purchaseContractAcceptance.setCreateAccount(TenantContext.getTenant());
        purchaseContractAcceptance.setPurchaseName(SysUtil.getLoginUser().getEnterpriseName());
        // The number is drawn before the insert, so the stored row already carries it. Any
        // acceptance number the caller supplied, including one that copyData carried over, is
        // replaced here.
        purchaseContractAcceptance.setAcceptanceNumbers(invokeBaseRpcService.getNextCode("contractAcceptanceNumbers",purchaseContractAcceptance));
        this.baseMapper.insert(purchaseContractAcceptance);

        // This must follow the insert because insertData links each attachment to the entity's id
        // through headId.
        insertData(purchaseContractAcceptance, purchaseAttachmentList);
    }

   /**
    * The contract head is fetched before the null checks, using whatever master number is present.
    * The amount cap applies only when a head is found. For example, a head total of 1000 rejects
    * an acceptance amount of 1000.01, while exactly 1000 passes because only a compareTo result
    * above 0 fails.
    */
   private void checkContractAcceptance(PurchaseContractAcceptance purchaseContractAcceptance){
       PurchaseContractHead purchaseContractHead = SpringContextUtils.getBean(PurchaseContractHeadService.class).queryByContractNumber(purchaseContractAcceptance.getMasterContractNumber());
       if(purchaseContractAcceptance.getTaxAmount()==null){
           throw new ELSBootException(I18nUtil.translate("i18n_alert_CSBSxfHfxOLV_9dd48201", "劳务服务含税金额不能为空！"));
       }
       if(StringUtils.isBlank(purchaseContractAcceptance.getMasterContractNumber())){
           throw new ELSBootException(I18nUtil.translate("i18n_alert_dnetyxOLV_257e8f91", "主合同单号不能为空！"));
       }
       if (purchaseContractHead!=null&&purchaseContractAcceptance.getTaxAmount().compareTo(purchaseContractHead.getTotalTaxAmount())>0){
           throw new ELSBootException(I18nUtil.translate("i18n_alert_CSBSxfHfxjfUdnejxfHf_c1f5cdb6", "劳务服务含税金额不得大于主合同的含税金额"));
       }
   }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseContractAcceptance purchaseContractAcceptance, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        checkContractAcceptance(purchaseContractAcceptance);
        // The tax rate is read as a percent. A rate of 13 gives 1 + 13/100 = 1.13.
        BigDecimal tax = BigDecimal.valueOf(1 + Double.valueOf(purchaseContractAcceptance.getTaxRate())/ 100);
        // Net amount is the gross amount divided by the tax factor, kept to 5 decimals with
        // half-up rounding. For example, 113 / 1.13 gives 100.00000.
        BigDecimal netAccount =purchaseContractAcceptance.getTaxAmount().divide(tax,5, BigDecimal.ROUND_HALF_UP);
        purchaseContractAcceptance.setNetAmount(netAccount);
        // Existing attachments are deleted before the new list is inserted. This makes the passed
        // list the complete set: attachments left out of it are gone. Reversing the order would
        // delete the freshly inserted ones as well.
        this.baseMapper.updateById(purchaseContractAcceptance);
        //1.删除已有附件
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(purchaseContractAcceptance.getId());
        //2.新增附件
        insertData(purchaseContractAcceptance, purchaseAttachmentList);
    }

    @Override
    public void confirmMain(PurchaseContractAcceptance purchaseContractAcceptance, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        // Confirming only sets status "2" and saves the entity as passed. No amount validation or
        // net-amount recalculation happens here.
        purchaseContractAcceptance.setDocumentStatus("2");
        //执行更新操作
        this.baseMapper.updateById(purchaseContractAcceptance);


        //1.删除已有附件
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(purchaseContractAcceptance.getId());
        //2.新增附件
        insertData(purchaseContractAcceptance, purchaseAttachmentList);

        // Builds a delivery-ledger entry from the confirmed acceptance. Properties with matching
        // names are copied first, then the document number and gross and net amounts are mapped
        // explicitly, and the entry is tagged as category "5" with status "已确认".
        PurchaseDeliveryWaterDTO purchaseDeliveryWaterVO = new PurchaseDeliveryWaterDTO();
        BeanUtil.copyProperties(purchaseContractAcceptance, purchaseDeliveryWaterVO);
        //校验交货流水新增
        if (!ObjectUtils.isEmpty(purchaseDeliveryWaterVO)) {
            purchaseDeliveryWaterVO.setDocumentNumber(purchaseContractAcceptance.getAcceptanceNumbers());
            purchaseDeliveryWaterVO.setTotalAmount(purchaseContractAcceptance.getTaxAmount());
            purchaseDeliveryWaterVO.setTotalNonTaxAmount(purchaseContractAcceptance.getNetAmount());
            purchaseDeliveryWaterVO.setDocumentCategory("5");
            purchaseDeliveryWaterVO.setDocumentStatus("已确认");
            contractInvokeDeliveryWaterRpcService.insert(purchaseDeliveryWaterVO);
        }
    }

    @Override
    public void updStatus(PurchaseContractAcceptance purchaseContractAcceptance) {
        // Both id and target status are required. A blank value in either one throws "传入的参数有误！"
        // without touching any data.
        if (StringUtils.isNotBlank(purchaseContractAcceptance.getId())&&StringUtils.isNotBlank(purchaseContractAcceptance.getDocumentStatus())){
            // The stored record is read before the update. The ledger entry below is built from
            // these pre-update values, not from the incoming entity.
            PurchaseContractAcceptance oldAcceptance = getById(purchaseContractAcceptance.getId());
            if (oldAcceptance==null){
                throw new ELSBootException(I18nUtil.translate("i18n_alert_WFxMK_c3d350df", "数据不存在！"));
            }
            updateById(purchaseContractAcceptance);
            // Keeps the sale-side copy in step: when one is linked by relation id, it receives the
            // same status code. Without a link, only the purchase record changes.
            SaleContractAcceptance saleAcceptance = saleContractAcceptanceService.getByRelationId(purchaseContractAcceptance.getId());
            if (saleAcceptance!=null){
                saleAcceptance.setDocumentStatus(purchaseContractAcceptance.getDocumentStatus());
                saleContractAcceptanceService.updateById(saleAcceptance);
            }

            // Writes a ledger entry tagged category "5" and status "已确认". The amounts and number
            // are taken from the record as read before the update.
            PurchaseDeliveryWaterDTO purchaseDeliveryWaterVO = new PurchaseDeliveryWaterDTO();
            BeanUtil.copyProperties(oldAcceptance, purchaseDeliveryWaterVO);
            //校验交货流水新增
            if (!ObjectUtils.isEmpty(purchaseDeliveryWaterVO)) {
                purchaseDeliveryWaterVO.setDocumentNumber(oldAcceptance.getAcceptanceNumbers());
                purchaseDeliveryWaterVO.setTotalAmount(oldAcceptance.getTaxAmount());
                purchaseDeliveryWaterVO.setTotalNonTaxAmount(oldAcceptance.getNetAmount());
                purchaseDeliveryWaterVO.setDocumentCategory("5");
                purchaseDeliveryWaterVO.setDocumentStatus("已确认");
                contractInvokeDeliveryWaterRpcService.insert(purchaseDeliveryWaterVO);
            }
        }else{
            throw new ELSBootException(I18nUtil.translate("i18n_alert_VNjsWjS_3baa9dd3", "传入的参数有误！"));
        }

    }

    @Override
    public PurchaseContractAcceptanceVO getDataById(String id) {
        // If no record exists for id, Spring's BeanUtils.copyProperties rejects the null source
        // with an IllegalArgumentException, so a missing id fails instead of returning an empty
        // view.
        PurchaseContractAcceptanceVO purchaseContractAcceptanceVO = new PurchaseContractAcceptanceVO();
        PurchaseContractAcceptance purchaseContractAcceptance = this.getById(id);
        BeanUtils.copyProperties(purchaseContractAcceptance, purchaseContractAcceptanceVO);
        // Attachments are fetched separately by the same id and attached to the view. The
        // acceptance row itself carries no attachment list.
        List<PurchaseAttachmentDTO> purchaseAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        purchaseContractAcceptanceVO.setPurchaseAttachmentList(purchaseAttachmentList);

        return purchaseContractAcceptanceVO;
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        // Attachments are removed before the acceptance row, so no attachment is left pointing at
        // a deleted head.
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(id);
        this.baseMapper.deleteById(id);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // Each id is handled like delMain, with attachments deleted first, one id at a time.
        for (Serializable id : idList) {
            invokeBaseRpcService.deletePurchaseAttachmentByMainId(id.toString());
            this.baseMapper.deleteById(id);
        }
    }

    @Override
    public void copyData(String id) {
        // A missing source record ends the method silently, unlike cancellation, which throws.
        PurchaseContractAcceptance purchaseContractAcceptance = this.baseMapper.selectById(id);
        if(purchaseContractAcceptance == null){
            return;
        }
        // The new entity gets no id, so saveMain inserts a separate row. saveMain also re-runs
        // validation and overwrites status, creator account, purchaser name and acceptance number,
        // so those copied values do not survive.
        PurchaseContractAcceptance newContractAcceptance = new PurchaseContractAcceptance();
        newContractAcceptance.setTaxAmount(purchaseContractAcceptance.getTaxAmount()); //劳务服务含税金额
        newContractAcceptance.setToElsAccount(purchaseContractAcceptance.getToElsAccount()); //供应商账号
        newContractAcceptance.setCreateAccount(purchaseContractAcceptance.getCreateAccount()); //创建ELS账户
        newContractAcceptance.setPurchaseName(purchaseContractAcceptance.getPurchaseName()); //采购商名称
        newContractAcceptance.setSupplierName(purchaseContractAcceptance.getSupplierName()); //供应商名称
        newContractAcceptance.setAcceptanceNumbers(purchaseContractAcceptance.getAcceptanceNumbers()); //验收单号
        newContractAcceptance.setPurchaseOrg(purchaseContractAcceptance.getPurchaseOrg()); //采购组织
        newContractAcceptance.setPurchaseOrgName(purchaseContractAcceptance.getPurchaseOrgName()); //采购组织名称
        newContractAcceptance.setPurchaseGroup(purchaseContractAcceptance.getPurchaseGroup()); //采购组
        newContractAcceptance.setPurchaseGroupName(purchaseContractAcceptance.getPurchaseGroupName()); //采购组名称
        newContractAcceptance.setCompany(purchaseContractAcceptance.getCompany()); //公司
        newContractAcceptance.setAcceptanceInstructions(purchaseContractAcceptance.getAcceptanceInstructions()); //验收说明
        newContractAcceptance.setAcceptanceProject(purchaseContractAcceptance.getAcceptanceProject()); //验收项目
        newContractAcceptance.setAcceptanceProjectName(purchaseContractAcceptance.getAcceptanceProjectName()); //验收项目名称
        newContractAcceptance.setAcceptanceDepartment(purchaseContractAcceptance.getAcceptanceDepartment()); //验收部门
        newContractAcceptance.setAcceptanceDepartmentName(purchaseContractAcceptance.getAcceptanceDepartmentName()); //验收部门名称
        newContractAcceptance.setAcceptancePeople(purchaseContractAcceptance.getAcceptancePeople()); //验收人
        newContractAcceptance.setTaxCode(purchaseContractAcceptance.getTaxCode()); //税码
        newContractAcceptance.setTaxRate(purchaseContractAcceptance.getTaxRate()); //税率
        newContractAcceptance.setCurrency(purchaseContractAcceptance.getCurrency()); //币种
        newContractAcceptance.setLocalCurrency(purchaseContractAcceptance.getLocalCurrency()); //本位币
        newContractAcceptance.setExchangeRate(purchaseContractAcceptance.getExchangeRate()); //汇率
        newContractAcceptance.setSign(purchaseContractAcceptance.getSign());  //签约主体
        newContractAcceptance.setOnlineSealed(purchaseContractAcceptance.getOnlineSealed()); //线上盖章
        newContractAcceptance.setMasterContractNumber(purchaseContractAcceptance.getMasterContractNumber()); //主合同编号
        newContractAcceptance.setContractType(purchaseContractAcceptance.getContractType()); //合同类型
        newContractAcceptance.setContractName(purchaseContractAcceptance.getContractName()); //合同名称
        newContractAcceptance.setContractDesc(purchaseContractAcceptance.getContractDesc()); //合同说明
        newContractAcceptance.setContractParties(purchaseContractAcceptance.getContractParties()); //合同各方
        newContractAcceptance.setContractPromise(purchaseContractAcceptance.getContractPromise());//合同承诺
        newContractAcceptance.setContractDrawer(purchaseContractAcceptance.getContractDrawer());//合同落章
        newContractAcceptance.setContractReceiver(purchaseContractAcceptance.getContractReceiver());//合同送达
        newContractAcceptance.setTemplateNumber(purchaseContractAcceptance.getTemplateNumber());//模板编号
        newContractAcceptance.setTemplateVersion(purchaseContractAcceptance.getTemplateVersion());//模板版本
        newContractAcceptance.setTemplateName(purchaseContractAcceptance.getTemplateName());//模板名称
        newContractAcceptance.setTemplateAccount(purchaseContractAcceptance.getTemplateAccount());//模板账号
        List<PurchaseAttachmentDTO> purchaseAttachmentList = new ArrayList<>();
        // An empty attachment list is passed, so the copy starts without attachments.
        this.saveMain(newContractAcceptance,purchaseAttachmentList);



    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void cancellation(String id) {
        // An unknown id throws "数据不存在！" instead of being ignored.
        PurchaseContractAcceptance purchaseContractAcceptance =purchaseContractAcceptanceMapper.selectById(id);
        if (purchaseContractAcceptance==null){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_WFxMK_c3d350df", "数据不存在！"));
        }
        // Cancellation changes only the status, to "4". Attachments, the sale-side record and the
        // ledger are left untouched.
        purchaseContractAcceptance.setDocumentStatus("4");
        purchaseContractAcceptanceMapper.updateById(purchaseContractAcceptance);
    }

    /**
     * A null list is skipped entirely. An empty list makes no RPC call. Each attachment's id is
     * cleared, so it is inserted as a new row even if it was read back earlier with an id. It is
     * then marked with send status "0", linked to the acceptance through headId, and given system
     * fields copied from the acceptance.
     */
    private void insertData(PurchaseContractAcceptance purchaseContractAcceptance, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        //默认未发送
        if (purchaseAttachmentList != null) {
            for (PurchaseAttachmentDTO entity : purchaseAttachmentList) {
                //外键设置
                entity.setId(null);
                entity.setSendStatus("0");
                entity.setHeadId(purchaseContractAcceptance.getId());
                SysUtil.setSysParam(entity, purchaseContractAcceptance);
            }
            if (!purchaseAttachmentList.isEmpty()) {
                invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
            }
        }
    }

    @Override
    public List<PurchaseContractAcceptanceDTO> checkHasReconciliation(Set<String> reconciliationNumbers) {
        // A null or empty set returns an empty list without querying, which also avoids building
        // an IN condition with no values.
        if (CollectionUtils.isEmpty(reconciliationNumbers)) {
            return new ArrayList<>();
        }
        LambdaQueryWrapper<PurchaseContractAcceptance> queryWrapper = new LambdaQueryWrapper<>();
        // Matches stored acceptance numbers against the given numbers and returns each matching
        // acceptance as a DTO. Numbers with no match simply contribute nothing.
        queryWrapper.in(PurchaseContractAcceptance::getAcceptanceNumbers, reconciliationNumbers);
        List<PurchaseContractAcceptanceDTO> list = new ArrayList<>();
        for (PurchaseContractAcceptance acceptance : list(queryWrapper)) {
            PurchaseContractAcceptanceDTO dto = new PurchaseContractAcceptanceDTO();
            BeanUtils.copyProperties(acceptance, dto);
            list.add(dto);
        }
        return list;
    }

    @Override
    public void publish(PurchaseContractAcceptance purchaseContractAcceptance, List<PurchaseAttachmentDTO> attachmentDTOList) {
        // Publishing follows exactly the confirm path: status "2", attachments rewritten and a
        // ledger entry written.
        confirmMain(purchaseContractAcceptance, attachmentDTOList);
    }
}
