/*
 * Carries out the D0 step of an 8D report state machine. On the sale side this step does nothing,
 * and on the purchase side it publishes the report. Publishing stamps the purchase header with its
 * publisher and times, sets its status to D1 and saves it. When the header names a different
 * receiving account, the header, its team members and its attachments are mirrored into sale-side
 * records and a message is sent; otherwise the context is handed straight to the D1 step. Purchase
 * and sale records are paired through their id and relationId fields, which every copy sets
 * crosswise, and getBusinessDataById separately reads one header for display.
 */
package com.selbelor.modules.eightReport.context;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesTeam;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesZero;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesTeam;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesZero;
import com.selbelor.modules.eightReport.enumerate.EightReportStatusEnum;
import com.selbelor.modules.eightReport.mapper.PurchaseEightDisciplinesZeroMapper;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesTeamService;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesZeroService;
import com.selbelor.modules.eightReport.service.SaleEightDisciplinesTeamService;
import com.selbelor.modules.eightReport.service.SaleEightDisciplinesZeroService;
import com.selbelor.modules.eightReport.vo.PurchaseEightDisciplinesZeroVO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

@Component
public class EightReportD0StepState extends AbstractEightReportState<PurchaseEightDisciplinesZeroMapper, PurchaseEightDisciplinesZero> {

    /**
     * Step code passed to the base class constructor to identify this state.
     */
    public static final String CURREMT_STEP = "D0";

    private static final Logger log = LoggerFactory.getLogger(EightReportD0StepState.class);

    @Autowired
    private PurchaseEightDisciplinesZeroService purchaseEightDisciplinesZeroService;

    @Autowired
    private SaleEightDisciplinesZeroService saleEightDisciplinesZeroService;

    @Autowired
    private PurchaseEightDisciplinesTeamService purchaseEightDisciplinesTeamService;

    @Autowired
    private SaleEightDisciplinesTeamService saleEightDisciplinesTeamService;

    @Autowired
    private InvokeBaseRpcService baseRpcService;

    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;

    public EightReportD0StepState() {
        super(CURREMT_STEP);
    }

    @Override
    protected Boolean checkPurchaseStepData(EightReportStateContext eightReportStateContext) {
        // D0 has nothing to validate on the purchase side, so this hook never blocks publishing.
        return true;
    }

    @Override
    protected Boolean checkSaleStepData(EightReportStateContext eightReportStateContext) {
        // d0 无需校验
        return true;
    }

    @Override
    protected void doSaleEightReportStateStep(EightReportStateContext eightReportStateContext) {
        // 销售端无需处理
    }

    @Override
    protected void doPurchaseEightReportStateStep(EightReportStateContext eightReportStateContext) {
        LoginUser loginUser = SysUtil.getLoginUser();
        // The context's VO is cast to the purchase type here, so this method expects purchase-side
        // input in that slot.
        PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO = (PurchaseEightDisciplinesZeroVO) eightReportStateContext.getPurchaseEightDisciplinesZeroVO();
        PurchaseEightDisciplinesZero purchaseEightDisciplinesZero = new PurchaseEightDisciplinesZero();
        // Every same-named VO property is copied into a fresh entity first, and the publish fields
        // set below then overwrite their copied values.
        BeanUtils.copyProperties(purchaseEightDisciplinesZeroVO, purchaseEightDisciplinesZero);
        // The publisher is recorded as account and sub-account joined by an underscore; for
        // example, account 1001 with sub-account 2 gives "1001_2".
        purchaseEightDisciplinesZero.setPublishUser(loginUser.getElsAccount() + "_" + loginUser.getSubAccount());
        purchaseEightDisciplinesZero.setPublishTime(new Date());
        purchaseEightDisciplinesZero.setUpdateTime(new Date());
        // The header moves to status D1 on both branches below, so a published report already sits
        // at the next step whether or not a receiver exists.
        purchaseEightDisciplinesZero.setEightDisciplinesStatus(EightReportStatusEnum.D1.getValue());

        purchaseEightDisciplinesZeroService.updateById(purchaseEightDisciplinesZero);

        // 判断下家账号是否是自己
        if (!StringUtils.isEmpty(purchaseEightDisciplinesZero.getToElsAccount()) && !purchaseEightDisciplinesZero.getElsAccount().equals(purchaseEightDisciplinesZero.getToElsAccount())) {
            // 同步数据给下家
            this.publishToSale(purchaseEightDisciplinesZeroVO);

            // 通知下家
            super.sendMessage(purchaseEightDisciplinesZeroVO.getElsAccount(), "eightDisciplines", "publish", purchaseEightDisciplinesZero.getId(), "eightReportD0StepStateBusDataServiceIpl"
                    , Lists.newArrayList(purchaseEightDisciplinesZeroVO.getToElsAccount()));
        } else {
            // With no receiving account, or when the receiver is the publisher's own account,
            // there is no sale side to sync, so the context is handed the D1 step bean at once.
            eightReportStateContext.Handle(SpringContextUtils.getBean(EightReportD1StepState.class));
        }
    }

    /**
     * Reads one purchase header by id for display. The entity is wrapped in a Result so the
     * dictionary aspect can add text for coded fields. A purchaseName key is then added from the
     * enterprise record of the header's account. If that lookup is empty, the logged-in user's
     * enterprise name is used instead, and the key is left out when neither is available.
     */
    public JSONObject getBusinessDataById(String id) {
        // 根据id获取数据(字典解析)
        PurchaseEightDisciplinesZero eightDisciplinesZero = purchaseEightDisciplinesZeroService.getById(id);
        log.error("eightDisciplinesZero is {}", JSON.toJSONString(eightDisciplinesZero));
        Result result = Result.ok(eightDisciplinesZero);
        DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
        dictAspect.parseDictText(result);
        // This cast holds only if parseDictText has turned the Result payload into a JSONObject.
        JSONObject jsonObject = (JSONObject) result.getResult();
        // 关联采购商名称
        String elsAccount = eightDisciplinesZero.getElsAccount();
        ElsEnterpriseInfoDTO elsEnterpriseInfoDTO = invokeAccountRpcService.getByElsAccount(elsAccount);
        if (ObjectUtil.isNotEmpty(elsEnterpriseInfoDTO)) {
            jsonObject.put("purchaseName", elsEnterpriseInfoDTO.getName());
        } else {
            // The fallback takes the enterprise name of whoever is calling, not of the header's
            // account.
            LoginUser loginUser = SysUtil.getLoginUser();
            if (ObjectUtil.isNotEmpty(loginUser)) {
                jsonObject.put("purchaseName", loginUser.getEnterpriseName());
            }
        }
        return jsonObject;
    }

    /**
     * Chooses between updating and creating the sale-side copy by looking for a sale header whose
     * id equals the purchase VO's relationId. Either way, that relationId becomes the sale
     * header's id.
     */
    private void publishToSale(PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO) {
        // id = relationId
        SaleEightDisciplinesZero dbSaleEightDisciplinesZero = saleEightDisciplinesZeroService.getById(purchaseEightDisciplinesZeroVO.getRelationId());
        if (dbSaleEightDisciplinesZero != null) {
            // 更新
            this.updateToSale(purchaseEightDisciplinesZeroVO);
        } else {
            // 新增
            this.pushToSale(purchaseEightDisciplinesZeroVO);
        }
    }

    /**
     * Overwrites an existing sale header from the purchase VO, then rebuilds its team members and
     * attachments. Old sale rows are deleted by the sale header id and recreated from the current
     * purchase rows, so removals on the purchase side carry over to the sale side.
     */
    private void updateToSale(PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO) {
        SaleEightDisciplinesZero saleEightDisciplinesZero = new SaleEightDisciplinesZero();
        BeanUtils.copyProperties(purchaseEightDisciplinesZeroVO, saleEightDisciplinesZero);
        // Accounts are swapped so the sale copy belongs to the receiver and points back at the
        // publisher; for example, purchase elsAccount A with toElsAccount B gives sale elsAccount
        // B with toElsAccount A.
        saleEightDisciplinesZero.setElsAccount(purchaseEightDisciplinesZeroVO.getToElsAccount());
        saleEightDisciplinesZero.setToElsAccount(purchaseEightDisciplinesZeroVO.getElsAccount());
        // Ids cross over: a purchase header with id P and relationId S becomes a sale header with
        // id S and relationId P.
        saleEightDisciplinesZero.setId(purchaseEightDisciplinesZeroVO.getRelationId());
        saleEightDisciplinesZero.setEightDisciplinesStatus(EightReportStatusEnum.D1.getValue());
        // 采购单id = 销售单relationId
        saleEightDisciplinesZero.setRelationId(purchaseEightDisciplinesZeroVO.getId());
        saleEightDisciplinesZeroService.updateById(saleEightDisciplinesZero);
        // 删除销售团队成员
        saleEightDisciplinesTeamService.deleteByMainId(purchaseEightDisciplinesZeroVO.getRelationId());
        // 采购团队成员
        List<PurchaseEightDisciplinesTeam> purchaseEightDisciplinesTeamList = purchaseEightDisciplinesTeamService.selectByMainId(purchaseEightDisciplinesZeroVO.getId());
        if (CollectionUtil.isNotEmpty(purchaseEightDisciplinesTeamList)) {
            List<SaleEightDisciplinesTeam> saleEightDisciplinesTeamList = new ArrayList<>();
            for (PurchaseEightDisciplinesTeam purchaseEightDisciplinesTeam : purchaseEightDisciplinesTeamList) {
                SaleEightDisciplinesTeam saleEightDisciplinesTeam = new SaleEightDisciplinesTeam();
                BeanUtils.copyProperties(purchaseEightDisciplinesTeam, saleEightDisciplinesTeam);
                // Copied members belong to the receiving account.
                saleEightDisciplinesTeam.setElsAccount(purchaseEightDisciplinesZeroVO.getToElsAccount());
                // Each member is paired the same crosswise way: the sale member takes the purchase
                // member's relationId as its id and the purchase member's id as its relationId,
                // and is placed under the sale header.
                saleEightDisciplinesTeam.setId(purchaseEightDisciplinesTeam.getRelationId());
                saleEightDisciplinesTeam.setHeadId(saleEightDisciplinesZero.getId());
                saleEightDisciplinesTeam.setRelationId(purchaseEightDisciplinesTeam.getId());
                saleEightDisciplinesTeamList.add(saleEightDisciplinesTeam);
            }
            if (CollectionUtil.isNotEmpty(saleEightDisciplinesTeamList)) {
                saleEightDisciplinesTeamService.insertBatch(saleEightDisciplinesTeamList);
            }
        }

        // 采购的附件
        List<PurchaseAttachmentDTO> purchaseAttachmentDTOList = baseRpcService.selectPurchaseAttachmentByMainId(purchaseEightDisciplinesZeroVO.getId());
        // 先删除
        baseRpcService.deleteSaleAttachmentByMainId(purchaseEightDisciplinesZeroVO.getRelationId());
        // 新增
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

    /**
     * Creates the sale header on a first publish, using the VO's relationId as the new row's id so
     * the purchase header already points at it. Unlike the update path, it stamps its own
     * publishTime and deletes nothing before inserting team members and attachments.
     */
    private void pushToSale(PurchaseEightDisciplinesZeroVO purchaseEightDisciplinesZeroVO) {
        SaleEightDisciplinesZero saleEightDisciplinesZero = new SaleEightDisciplinesZero();
        BeanUtils.copyProperties(purchaseEightDisciplinesZeroVO, saleEightDisciplinesZero);
        saleEightDisciplinesZero.setRelationId(purchaseEightDisciplinesZeroVO.getId());
        saleEightDisciplinesZero.setId(purchaseEightDisciplinesZeroVO.getRelationId());
        saleEightDisciplinesZero.setElsAccount(purchaseEightDisciplinesZeroVO.getToElsAccount());
        saleEightDisciplinesZero.setToElsAccount(purchaseEightDisciplinesZeroVO.getElsAccount());
        saleEightDisciplinesZero.setEightDisciplinesStatus(EightReportStatusEnum.D1.getValue());
        saleEightDisciplinesZero.setPublishTime(new Date());

        saleEightDisciplinesZeroService.insert(saleEightDisciplinesZero);

        // 采购团队成员
        List<PurchaseEightDisciplinesTeam> purchaseEightDisciplinesTeamList = purchaseEightDisciplinesTeamService.selectByMainId(purchaseEightDisciplinesZeroVO.getId());
        // 采购的附件
        List<PurchaseAttachmentDTO> purchaseAttachmentDTOList = baseRpcService.selectPurchaseAttachmentByMainId(purchaseEightDisciplinesZeroVO.getId());

        if (CollectionUtil.isNotEmpty(purchaseEightDisciplinesTeamList)) {
            List<SaleEightDisciplinesTeam> saleEightDisciplinesTeamList = new ArrayList<>();
            for (PurchaseEightDisciplinesTeam purchaseEightDisciplinesTeam : purchaseEightDisciplinesTeamList) {
                SaleEightDisciplinesTeam saleEightDisciplinesTeam = new SaleEightDisciplinesTeam();
                BeanUtils.copyProperties(purchaseEightDisciplinesTeam, saleEightDisciplinesTeam);
                saleEightDisciplinesTeam.setElsAccount(purchaseEightDisciplinesZeroVO.getToElsAccount());
                saleEightDisciplinesTeam.setId(purchaseEightDisciplinesTeam.getRelationId());
                saleEightDisciplinesTeam.setHeadId(saleEightDisciplinesZero.getId());
                saleEightDisciplinesTeam.setRelationId(purchaseEightDisciplinesTeam.getId());
                saleEightDisciplinesTeamList.add(saleEightDisciplinesTeam);
            }

            if (CollectionUtil.isNotEmpty(saleEightDisciplinesTeamList)) {
                saleEightDisciplinesTeamService.insertBatch(saleEightDisciplinesTeamList);
            }
        }

        // 附件信息
        if (CollectionUtil.isNotEmpty(purchaseAttachmentDTOList)) {
            List<SaleAttachmentDTO> saleAttachmentDTOList = new ArrayList<>();
            for (PurchaseAttachmentDTO purchaseAttachmentDTO : purchaseAttachmentDTOList) {
                SaleAttachmentDTO saleAttachmentDTO = new SaleAttachmentDTO();
                BeanUtils.copyProperties(purchaseAttachmentDTO, saleAttachmentDTO);
                // Every copied attachment hangs off the new sale header, whose id is the purchase
                // VO's relationId.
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
