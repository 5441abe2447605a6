/*
 * Publishes a purchase-side 8D report header at step D0 and moves it to D1. The purchase VO in the
 * context is copied onto a new entity, stamped with publisher and times, given status D1 and fbk3
 * SUPPLIER_CONTAINMENT, and saved by id. If there is no target account, or the target is the
 * purchaser's own account, the context is handed the D1 state bean directly. Otherwise the record
 * is mirrored into the target account's sale-side tables, notification emails go to the fbk5 and
 * fbk9 addresses, and a message is sent through the base class. Purchase and sale rows point at
 * each other: each row's relationId holds the id of its counterpart.
 */
package com.selbelor.modules.eightReportPoc.context;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.api.dto.ElsEmailConfigDTO;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.email.ElsEmailBuilder;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.apply.rpc.service.OrderInvokeBaseRpcService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesTeam;
import com.selbelor.modules.eightReportPoc.entity.PurchaseEightDisciplinesZero;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesTeam;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesZero;
import com.selbelor.modules.eightReportPoc.enumerate.EightReportExamineStatusEnum;
import com.selbelor.modules.eightReportPoc.enumerate.EightReportStatusEnum;
import com.selbelor.modules.eightReportPoc.mapper.PurchaseEightDisciplinesZeroPocMapper;
import com.selbelor.modules.eightReportPoc.service.PurchaseEightDisciplinesTeamPocService;
import com.selbelor.modules.eightReportPoc.service.PurchaseEightDisciplinesZeroPocService;
import com.selbelor.modules.eightReportPoc.service.SaleEightDisciplinesTeamPocService;
import com.selbelor.modules.eightReportPoc.service.SaleEightDisciplinesZeroPocService;
import com.selbelor.modules.eightReportPoc.vo.PurchaseEightDisciplinesZeroVO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

// 发布
@Component
public class EightReportD0StepStatePoc extends AbstractEightReportStatePoc<PurchaseEightDisciplinesZeroPocMapper,
        PurchaseEightDisciplinesZero> {

    /**
     * Step code passed to the base class by the constructor.
     */
    public static final String CURREMT_STEP = "D0";

    @Autowired
    private PurchaseEightDisciplinesZeroPocService purchaseEightDisciplinesZeroPocService;
    @Autowired
    private SaleEightDisciplinesZeroPocService saleEightDisciplinesZeroPocService;
    @Autowired
    private PurchaseEightDisciplinesTeamPocService purchaseEightDisciplinesTeamPocService;
    @Autowired
    private SaleEightDisciplinesTeamPocService saleEightDisciplinesTeamPocService;
    @Autowired
    private InvokeBaseRpcService baseRpcService;
    @Autowired
    private OrderInvokeBaseRpcService orderInvokeBaseRpcService;
    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;

    public EightReportD0StepStatePoc() {
        super(CURREMT_STEP);
    }

    /**
     * Publishing has no field prerequisites, so the purchase check accepts any context.
     */
    @Override
    protected Boolean checkPurchaseStepData(EightReportStateContextPoc eightReportStateContextPoc) {
        return true;
    }

    @Override
    protected Boolean checkSaleStepData(EightReportStateContextPoc eightReportStateContextPoc) {
        return true;
    }

    /**
     * Only the purchase side publishes at D0.
     */
    @Override
    protected void doSaleEightReportStateStep(EightReportStateContextPoc eightReportStateContextPoc) {
        // 销售方不处理
    }

    /**
     * Requires a logged-in user, because loginUser is dereferenced without a null check.
     */
    @Override
    protected void doPurchaseEightReportStateStep(EightReportStateContextPoc eightReportStateContextPoc) {
        LoginUser loginUser = SysUtil.getLoginUser();
        // On the purchase path the context carries a PurchaseEightDisciplinesZeroVO; any other
        // type makes this cast throw ClassCastException.
        PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO = (PurchaseEightDisciplinesZeroVO) eightReportStateContextPoc.getPurchaseEightDisciplinesZeroVO();
        PurchaseEightDisciplinesZero purchaseEightDisciplinesZero = new PurchaseEightDisciplinesZero();
        BeanUtils.copyProperties(purchaseEightDisciplinesZeroVO, purchaseEightDisciplinesZero);
        // Publisher is stored as account and sub-account joined by an underscore, for example
        // "100001" and "1001" give "100001_1001".
        purchaseEightDisciplinesZero.setPublishUser(loginUser.getElsAccount() + "_" + loginUser.getSubAccount());
        purchaseEightDisciplinesZero.setPublishTime(new Date());
        purchaseEightDisciplinesZero.setUpdateTime(new Date());
        purchaseEightDisciplinesZero.setEightDisciplinesStatus(EightReportStatusEnum.D1.getValue());
        purchaseEightDisciplinesZero.setFbk3(EightReportExamineStatusEnum.SUPPLIER_CONTAINMENT.getValue());
        // The header is saved before the branch below, so both the same-enterprise path and the
        // cross-tenant path start from the updated row.
        purchaseEightDisciplinesZeroPocService.updateById(purchaseEightDisciplinesZero);
        // to 跨租户推送
        if (StringUtils.isEmpty(purchaseEightDisciplinesZero.getToElsAccount()) || purchaseEightDisciplinesZero.getElsAccount().equals(purchaseEightDisciplinesZero.getToElsAccount())) {
            // 本企业数据更新下一状态
            eightReportStateContextPoc.Handle(SpringContextUtils.getBean(EightReportD1StepStatePoc.class));
            // Returning here skips the sale-side push, the emails and the message.
            return;
        }
        //发布
        publishToSale(purchaseEightDisciplinesZeroVO);
        // 待办
        super.sendMessage(purchaseEightDisciplinesZeroVO.getElsAccount(), "eightDisciplines", "publish",
                purchaseEightDisciplinesZeroVO.getId(), "eightReportD0StepStatePocBusDataServiceIpl",
                Lists.newArrayList(purchaseEightDisciplinesZeroVO.getToElsAccount()));
    }

    /**
     * The loaded header is wrapped in a Result so that dictAspect.parseDictText can fill in
     * dictionary text; the cast below assumes that call has replaced the result with a JSONObject.
     */
    public JSONObject getBusinessDataById(String id) {
        PurchaseEightDisciplinesZero purchaseEightDisciplinesZero = this.getById(id);
        Result<?> result = Result.ok(purchaseEightDisciplinesZero);
        DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
        dictAspect.parseDictText(result);
        JSONObject jsonObject = (JSONObject) result.getResult();
        String elsAccount = purchaseEightDisciplinesZero.getElsAccount();
        // purchaseName falls back from the account service's enterprise name to the current user's
        // enterprise name. If neither is available, the key is left out.
        ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = invokeAccountRpcService.getByElsAccount(elsAccount);
        if (ObjectUtil.isNotEmpty(elsEnterpriseInfoDTO)) {
            jsonObject.put("purchaseName", elsEnterpriseInfoDTO.getName());
        } else {
            LoginUser loginUser = SysUtil.getLoginUser();
            if (ObjectUtil.isNotEmpty(loginUser)) {
                jsonObject.put("purchaseName", loginUser.getEnterpriseName());
            }
        }
        JSONObject urlParam = new JSONObject();
        urlParam.put("businessId", purchaseEightDisciplinesZero.getRelationId());
        urlParam.put("businessType", "eightDisciplines");
        // The key is the target account value itself, for example target "200" gives {"200":
        // {"businessId": relationId, "businessType": "eightDisciplines"}}, where relationId is the
        // sale-side id.
        jsonObject.put(purchaseEightDisciplinesZero.getToElsAccount(), urlParam);
        return jsonObject;
    }

    /**
     * Looks up a sale header by the purchase VO's relationId. If one exists, only the header is
     * overwritten; otherwise a header, its team rows and its attachments are inserted.
     */
    private void publishToSale(PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO) {
        SaleEightDisciplinesZero dbSaleEightDisciplinesZero = saleEightDisciplinesZeroPocService.getById(purchaseEightDisciplinesZeroVO.getRelationId());
        if (dbSaleEightDisciplinesZero != null) {
            updateToSale(purchaseEightDisciplinesZeroVO);
        } else {
            pushToSale(purchaseEightDisciplinesZeroVO);
        }
        ElsEmailConfigDTO emailConfig = orderInvokeBaseRpcService.getEmailConfig(purchaseEightDisciplinesZeroVO.getElsAccount());
        // A missing email config is an error only when at least one recipient address is set. With
        // both fbk5 and fbk9 empty, no email is sent and a null config is accepted.
        if (emailConfig == null && (CharSequenceUtil.isNotEmpty(purchaseEightDisciplinesZeroVO.getFbk5()) || CharSequenceUtil.isNotEmpty(purchaseEightDisciplinesZeroVO.getFbk9()))) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_LERjdER_891222af", "未配置邮箱配置"));
        }
        // fbk5 and fbk9 are handled independently, so both receive the same subject and body,
        // which includes the report number.
        if (!StringUtils.isEmpty(purchaseEightDisciplinesZeroVO.getFbk5())) {
            ElsEmailBuilder.sendEmailWithEp(emailConfig, purchaseEightDisciplinesZeroVO.getFbk5(), "示例企业投诉信息", "示例企业发来了一条新的8D报告：" + purchaseEightDisciplinesZeroVO.getEightDisciplinesNumber(), null, false);
        }
        if (!StringUtils.isEmpty(purchaseEightDisciplinesZeroVO.getFbk9())) {
            ElsEmailBuilder.sendEmailWithEp(emailConfig, purchaseEightDisciplinesZeroVO.getFbk9(), "示例企业投诉信息", "示例企业发来了一条新的8D报告：" + purchaseEightDisciplinesZeroVO.getEightDisciplinesNumber(), null, false);
        }
    }

    /**
     * Only the sale header is rewritten here; existing sale team rows and attachments are left as
     * they are.
     */
    private void updateToSale(PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO) {
        SaleEightDisciplinesZero saleEightDisciplinesZero = new SaleEightDisciplinesZero();
        BeanUtils.copyProperties(purchaseEightDisciplinesZeroVO, saleEightDisciplinesZero);
        // Account roles are swapped: the supplier becomes the owner and the purchaser becomes the
        // counterparty.
        saleEightDisciplinesZero.setElsAccount(purchaseEightDisciplinesZeroVO.getToElsAccount());
        saleEightDisciplinesZero.setToElsAccount(purchaseEightDisciplinesZeroVO.getElsAccount());
        // The sale id is the purchase relationId and the sale relationId is the purchase id, so
        // the two headers reference each other.
        saleEightDisciplinesZero.setId(purchaseEightDisciplinesZeroVO.getRelationId());
        saleEightDisciplinesZero.setEightDisciplinesStatus(EightReportStatusEnum.D1.getValue());
        saleEightDisciplinesZero.setRelationId(purchaseEightDisciplinesZeroVO.getId());
        saleEightDisciplinesZeroPocService.updateById(saleEightDisciplinesZero);
    }

    private void pushToSale(PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO) {
        // 保存销售单
        SaleEightDisciplinesZero saleEightDisciplinesZero = new SaleEightDisciplinesZero();
        BeanUtils.copyProperties(purchaseEightDisciplinesZeroVO, saleEightDisciplinesZero);
        saleEightDisciplinesZero.setRelationId(purchaseEightDisciplinesZeroVO.getId());
        // The sale header takes the id already reserved in the purchase relationId, so both sides
        // agree on ids without reading the row back after insert.
        saleEightDisciplinesZero.setId(purchaseEightDisciplinesZeroVO.getRelationId());
        saleEightDisciplinesZero.setElsAccount(purchaseEightDisciplinesZeroVO.getToElsAccount());
        saleEightDisciplinesZero.setToElsAccount(purchaseEightDisciplinesZeroVO.getElsAccount());
        saleEightDisciplinesZero.setEightDisciplinesStatus(EightReportStatusEnum.D1.getValue());
        // Publish time and fbk3 are set to match what was just written to the purchase header.
        saleEightDisciplinesZero.setPublishTime(new Date());
        saleEightDisciplinesZero.setFbk3(EightReportExamineStatusEnum.SUPPLIER_CONTAINMENT.getValue());
        saleEightDisciplinesZeroPocService.insert(saleEightDisciplinesZero);
        // 保存销售单团队
        List<PurchaseEightDisciplinesTeam> purchaseEightDisciplinesTeamList = purchaseEightDisciplinesTeamPocService.selectByMainId(purchaseEightDisciplinesZeroVO.getId());
        // 保存销售单附件
        List<PurchaseAttachmentDTO> purchaseAttachmentDTOList = baseRpcService.selectPurchaseAttachmentByMainId(purchaseEightDisciplinesZeroVO.getId());
        if (CollectionUtil.isNotEmpty(purchaseEightDisciplinesTeamList)) {
            List<SaleEightDisciplinesTeam> saleEightDisciplinesTeamList = new ArrayList<>();
            for (PurchaseEightDisciplinesTeam purchaseEightDisciplinesTeam : purchaseEightDisciplinesTeamList) {
                SaleEightDisciplinesTeam saleEightDisciplinesTeam = new SaleEightDisciplinesTeam();
                BeanUtils.copyProperties(purchaseEightDisciplinesTeam, saleEightDisciplinesTeam);
                saleEightDisciplinesTeam.setElsAccount(purchaseEightDisciplinesZeroVO.getToElsAccount());
                // Each sale team row reuses its purchase row's relationId as its id and stores the
                // purchase row id as its relationId, keeping the two-way link at row level.
                saleEightDisciplinesTeam.setId(purchaseEightDisciplinesTeam.getRelationId());
                // headId takes the sale header id assigned above, which is the purchase
                // relationId.
                saleEightDisciplinesTeam.setHeadId(saleEightDisciplinesZero.getId());
                saleEightDisciplinesTeam.setRelationId(purchaseEightDisciplinesTeam.getId());
                saleEightDisciplinesTeamList.add(saleEightDisciplinesTeam);
            }
            if (CollectionUtil.isNotEmpty(saleEightDisciplinesTeamList)) {
                saleEightDisciplinesTeamPocService.insertBatch(saleEightDisciplinesTeamList);
            }
        }
        // Attachments follow the same id swap as team rows and are written through the base RPC
        // service, not a local service.
        if (CollectionUtil.isNotEmpty(purchaseAttachmentDTOList)) {
            List<SaleAttachmentDTO> saleAttachmentDTOList = new ArrayList<>();
            for (PurchaseAttachmentDTO purchaseAttachmentDTO : purchaseAttachmentDTOList) {
                SaleAttachmentDTO saleAttachmentDTO = new SaleAttachmentDTO();
                BeanUtils.copyProperties(purchaseAttachmentDTO, saleAttachmentDTO);
                saleAttachmentDTO.setHeadId(saleEightDisciplinesZero.getId());
                saleAttachmentDTO.setId(purchaseAttachmentDTO.getRelationId());
                saleAttachmentDTO.setRelationId(purchaseAttachmentDTO.getId());
                saleAttachmentDTOList.add(saleAttachmentDTO);
            }
            if (CollectionUtil.isNotEmpty(saleAttachmentDTOList)) {
                baseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachmentDTOList);
            }
        }
    }
}
