/*
 * Runs one step of an eight-discipline report shared by a purchase side and a sale side, with each
 * concrete subclass fixing the step code through the constructor and supplying the check and
 * execute hooks. handle reads the report VO from the context. When the logged-in user matches the
 * team entry stored for this step (or the step is D0 on the purchase side) and the subclass check
 * passes, it runs the subclass step and stops. Otherwise it writes the step code and an examine
 * status onto the linked report heads, then pushes the report's attachments to the counterpart
 * account.
 */
package com.selbelor.modules.eightReportPoc.context;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesTeam;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesZero;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesTeam;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesZero;
import com.selbelor.modules.eightReportPoc.enumerate.EightReportExamineStatusEnum;
import com.selbelor.modules.eightReportPoc.service.PurchaseEightDisciplinesZeroPocService;
import com.selbelor.modules.eightReportPoc.service.SaleEightDisciplinesZeroPocService;
import com.selbelor.modules.eightReportPoc.vo.PurchaseEightDisciplinesZeroVO;
import com.selbelor.modules.eightReportPoc.vo.SaleEightDisciplinesZeroVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * @desc 八大报告流程
 */
public abstract class AbstractEightReportStatePoc<M extends BaseMapper<T>, T extends BaseEntity> extends BaseServiceImpl<M, T> {

    /**
     * Step code such as D0, D4, D7 or D8, set once per subclass instance; it is both the key into
     * the context's team map and the value written as the report status.
     */
    private String currentStep;

    @Autowired
    private PurchaseEightDisciplinesZeroPocService purchaseEightDisciplinesZeroPocService;

    @Autowired
    private SaleEightDisciplinesZeroPocService saleEightDisciplinesZeroPocService;

    @Autowired
    private InvokeBaseRpcService baseRpcService;

    /**
     * Subclasses pass their own step code here, and this class offers no way to change it
     * afterwards.
     */
    public AbstractEightReportStatePoc(String currentStep) {
        this.currentStep = currentStep;
    }

    public void handle(EightReportStateContextPoc eightReportStateContextPoc) {

        // The getter is named for the purchase side but may return either VO type, so the
        // instanceof checks choose the branch; a value of neither type reaches only
        // publishAttachment, which then does nothing.
        Object eightDisciplinesZeroVO = eightReportStateContextPoc.getPurchaseEightDisciplinesZeroVO();
        if (eightDisciplinesZeroVO instanceof PurchaseEightDisciplinesZeroVO){
            //采购协同
            LoginUser loginUser = SysUtil.getLoginUser();
            PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO = (PurchaseEightDisciplinesZeroVO)eightReportStateContextPoc.getPurchaseEightDisciplinesZeroVO();
            Map<String, Object> eightDisciplinesTeamMap = eightReportStateContextPoc.getEightDisciplinesTeamMap();
            // Team entry recorded for this step; a missing entry gives null, which the guard below
            // treats as not permitted except for D0.
            PurchaseEightDisciplinesTeam purchaseEightDisciplinesTeam = (PurchaseEightDisciplinesTeam) eightDisciplinesTeamMap.get(this.currentStep);

            // D0 skips the membership test, so any logged-in user may run it on the purchase side;
            // for other steps both accounts must match, so a user with a matching sub account but
            // a different ELS account falls through to the status write.
            if ("D0".equals(this.currentStep) || (purchaseEightDisciplinesTeam != null && loginUser.getSubAccount().equals(purchaseEightDisciplinesTeam.getSubAccount())
                    && loginUser.getElsAccount().equals(purchaseEightDisciplinesTeam.getToElsAccount()))){
                Boolean isValidata = checkPurchaseStepData(eightReportStateContextPoc);
                if (isValidata){
                    // A successful step returns here, so neither the status write nor the
                    // attachment push happens on this path.
                    doPurchaseEightReportStateStep(eightReportStateContextPoc);
                    return;
                }
            }
            //将当前步骤回填到对应的报告状态字段
            updatePurchaseEightZero(eightDisciplinesZeroVO);

        }else if (eightDisciplinesZeroVO instanceof SaleEightDisciplinesZeroVO){
            //销售协同
            LoginUser loginUser = SysUtil.getLoginUser();
            SaleEightDisciplinesZeroVO saleEightDisciplinesZeroVO = (SaleEightDisciplinesZeroVO)eightReportStateContextPoc.getPurchaseEightDisciplinesZeroVO();
            Map<String, Object> eightDisciplinesTeamMap = eightReportStateContextPoc.getEightDisciplinesTeamMap();
            SaleEightDisciplinesTeam saleEightDisciplinesTeam = (SaleEightDisciplinesTeam) eightDisciplinesTeamMap.get(this.currentStep);

            // Unlike the purchase branch there is no D0 exemption, so a sale-side call with no
            // team entry for the current step never runs the subclass step.
            if (saleEightDisciplinesTeam != null && loginUser.getSubAccount().equals(saleEightDisciplinesTeam.getSubAccount())
                    && loginUser.getElsAccount().equals(saleEightDisciplinesTeam.getToElsAccount())){
                Boolean isValidata = checkSaleStepData(eightReportStateContextPoc);
                if (isValidata){
                    doSaleEightReportStateStep(eightReportStateContextPoc);
                    return;
                }
            }
            //将当前步骤回填到对应的报告状态字段
            updatePurchaseEightZero(eightDisciplinesZeroVO);

        }

        //发布附件
        publishAttachment(eightDisciplinesZeroVO);

    }

    /**
     * 将当前步骤回填到采购、销售两方的报告状态, 并按步骤设置审核状态
     * @param eightDisciplinesZeroVO
     */
    private void updatePurchaseEightZero(Object eightDisciplinesZeroVO){
        String purchaseHeadId = null;
        String saleHeadId = null;
        String fbk2 = null;
        String fbk6 = null;

        // Each VO's own id is its side's head and relationId is the other side's, so the two ids
        // swap roles depending on which VO arrives.
        if (eightDisciplinesZeroVO instanceof PurchaseEightDisciplinesZeroVO){
            PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO = (PurchaseEightDisciplinesZeroVO) eightDisciplinesZeroVO;
            purchaseHeadId = purchaseEightDisciplinesZeroVO.getId();
            fbk2 = purchaseEightDisciplinesZeroVO.getFbk2();
            saleHeadId = purchaseEightDisciplinesZeroVO.getRelationId();
            fbk6 = purchaseEightDisciplinesZeroVO.getFbk6();

        }else if (eightDisciplinesZeroVO instanceof SaleEightDisciplinesZeroVO){
            SaleEightDisciplinesZeroVO saleEightDisciplinesZeroVO = (SaleEightDisciplinesZeroVO) eightDisciplinesZeroVO;
            purchaseHeadId = saleEightDisciplinesZeroVO.getRelationId();
            fbk2 = saleEightDisciplinesZeroVO.getFbk2();
            fbk6 = saleEightDisciplinesZeroVO.getFbk6();
            saleHeadId = saleEightDisciplinesZeroVO.getId();
        }

        // A blank id skips that side's update, so a report without a linked counterpart only
        // updates its own head.
        if (StringUtils.isNotBlank(purchaseHeadId)){
            // A fresh entity carrying only the id, the step code and possibly fbk3 is passed to
            // updateById, not the whole VO.
            PurchaseEightDisciplinesZero purchaseEightDisciplinesZero = new PurchaseEightDisciplinesZero();
            //回填报告当前状态
            purchaseEightDisciplinesZero.setEightDisciplinesStatus(this.currentStep);
            purchaseEightDisciplinesZero.setId(purchaseHeadId);
            // Worked cases: D4 with fbk2 "0" sets supplier improvement; D4 with fbk2 "1" and a
            // blank fbk6 sets purchase confirmation; D4 with fbk2 "1" and a non-blank fbk6, or any
            // other fbk2, leaves fbk3 unset. The two D4 rules can never both match.
            if ("D4".equals(this.currentStep) && "0".equals(fbk2)){
                //供应商改进
                purchaseEightDisciplinesZero.setFbk3(EightReportExamineStatusEnum.SUPPLIER_IMPROVE.getValue());
            }
            if ("D4".equals(this.currentStep) && "1".equals(fbk2) && StringUtils.isBlank(fbk6)){
                //采购方确认
                purchaseEightDisciplinesZero.setFbk3(EightReportExamineStatusEnum.PURCHASE_CONFIRM.getValue());
            }
            // D7 and D8 set fbk3 whatever fbk2 and fbk6 hold; other steps, such as D0, only write
            // the status.
            if ("D7".equals(this.currentStep)){
                //持续改进审核
                purchaseEightDisciplinesZero.setFbk3(EightReportExamineStatusEnum.INOROVE_AUDIT.getValue());
            }
            if ("D8".equals(this.currentStep)){
                //SQE检验
                purchaseEightDisciplinesZero.setFbk3(EightReportExamineStatusEnum.SQE_TEST.getValue());
            }
            purchaseEightDisciplinesZeroPocService.updateById(purchaseEightDisciplinesZero);
        }
        
        // The counterpart head gets the same rules, so both sides carry the same step and examine
        // status.
        if (StringUtils.isNotBlank(saleHeadId)){
            SaleEightDisciplinesZero saleEightDisciplinesZero = new SaleEightDisciplinesZero();
            //回填报告当前状态
            saleEightDisciplinesZero.setEightDisciplinesStatus(this.currentStep);
            saleEightDisciplinesZero.setId(saleHeadId);
            if ("D4".equals(this.currentStep) && "0".equals(fbk2)){
                //供应商改进
                saleEightDisciplinesZero.setFbk3(EightReportExamineStatusEnum.SUPPLIER_IMPROVE.getValue());
            }
            if ("D4".equals(this.currentStep) && "1".equals(fbk2) && StringUtils.isBlank(fbk6)){
                //采购方确认
                saleEightDisciplinesZero.setFbk3(EightReportExamineStatusEnum.PURCHASE_CONFIRM.getValue());
            }
            if ("D7".equals(this.currentStep)){
                //持续改进审核
                saleEightDisciplinesZero.setFbk3(EightReportExamineStatusEnum.INOROVE_AUDIT.getValue());
            }
            if ("D8".equals(this.currentStep)){
                //SQE检验
                saleEightDisciplinesZero.setFbk3(EightReportExamineStatusEnum.SQE_TEST.getValue());
            }
            // Runs after the purchase-side update, so a failure on the purchase side stops this
            // one from being reached.
            saleEightDisciplinesZeroPocService.updateById(saleEightDisciplinesZero);
        }
    }

    /**
     * 采购, 销售对象附件推送
     * @param eightDisciplinesZeroVO
     */
    private void publishAttachment(Object eightDisciplinesZeroVO) {

        // The purchase branch sends only when the report's own account differs from the target
        // account.
        if (eightDisciplinesZeroVO instanceof PurchaseEightDisciplinesZeroVO) {
            PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO = (PurchaseEightDisciplinesZeroVO) eightDisciplinesZeroVO;
            //判断如果不是自己给自己发送附件的话
            if(!purchaseEightDisciplinesZeroVO.getElsAccount().equals(purchaseEightDisciplinesZeroVO.getToElsAccount())){
                //附件
                List<PurchaseAttachmentDTO> purchaseAttachmentList = baseRpcService.selectPurchaseAttachmentByMainId(purchaseEightDisciplinesZeroVO.getId());
                // Nothing is sent when the head has no attachments.
                if (CollectionUtil.isNotEmpty(purchaseAttachmentList)){
                    //附件发布
                    AttachmentSendDTO sendVO = new AttachmentSendDTO();
                    // The sender account comes from the current tenant context, not from the VO's
                    // elsAccount.
                    sendVO.setElsAccount(TenantContext.getTenant());
                    sendVO.setHeadId(purchaseEightDisciplinesZeroVO.getId());
                    Map<String,String> toSend = new HashMap<>();
                    // The map holds one entry: the counterpart head id, taken from relationId,
                    // mapped to the receiving account.
                    toSend.put(purchaseEightDisciplinesZeroVO.getRelationId(), purchaseEightDisciplinesZeroVO.getToElsAccount());
                    sendVO.setToSend(toSend);
                    baseRpcService.sendPurchaseFile(sendVO, true);
                }
            }
        }else if (eightDisciplinesZeroVO instanceof SaleEightDisciplinesZeroVO){
            // The sale branch has no self-send check and sends whenever attachments exist.
            SaleEightDisciplinesZeroVO saleEightDisciplinesZeroVO = (SaleEightDisciplinesZeroVO) eightDisciplinesZeroVO;
            //附件
            List<SaleAttachmentDTO> saleAttachmentList = baseRpcService.selectSaleAttachmentByMainId(saleEightDisciplinesZeroVO.getId());
            if (CollectionUtil.isNotEmpty(saleAttachmentList)){
                //附件发布
                AttachmentSendDTO sendVO = new AttachmentSendDTO();
                // Built the same way as the purchase DTO, but sent through the sale-side call,
                // which takes no extra flag.
                sendVO.setElsAccount(TenantContext.getTenant());
                sendVO.setHeadId(saleEightDisciplinesZeroVO.getId());
                Map<String,String> toSend = new HashMap<>();
                toSend.put(saleEightDisciplinesZeroVO.getRelationId(), saleEightDisciplinesZeroVO.getToElsAccount());
                sendVO.setToSend(toSend);
                baseRpcService.sendSaleFile(sendVO);

            }
        }
    }

    /**
     * 校验采购协同处理当前步骤的数据
     */
    protected abstract Boolean checkPurchaseStepData(EightReportStateContextPoc eightReportStateContextPoc);
    /**
     * 校验销售协同处理当前步骤的数据
     */
    protected abstract Boolean checkSaleStepData(EightReportStateContextPoc eightReportStateContextPoc);

    /**
     * 执行销售协同步骤
     * @param eightReportStateContextPoc
     */
    protected abstract void doSaleEightReportStateStep(EightReportStateContextPoc eightReportStateContextPoc);

    /**
     * 执行采购协同步骤
     * @param eightReportStateContextPoc
     */
    protected abstract void doPurchaseEightReportStateStep(EightReportStateContextPoc eightReportStateContextPoc);
}
