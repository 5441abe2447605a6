/*
 * Spring service for purchase request lines. It routes approved or returned lines into a demand
 * pool by disposal strategies, and checks whether the logged-in user may dispose of a line. It
 * also transfers or returns lines with a history record, turns lines into purchase orders, derives
 * purchase-unit quantities on save, and merges lines for sourcing. Order creation runs
 * createOrder, then sampleToCreateOrder, which groups lines by supplier and then by
 * org/group/company/currency, builds order heads and lines, saves request-order link rows through
 * doRelationData, calls the order RPC and then syncs quantities and statuses back onto the
 * request. Most writes are limited to the tenant from TenantContext or the entity's account, and
 * several methods read the login user from SysUtil, so callers need an active login and tenant
 * context.
 */
package com.selbelor.modules.demand.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.api.service.SqlRunnerRpcService;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.SubAccountOrgDTO;
import com.selbelor.modules.base.api.dto.ElsBusinessTransferHisDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.demand.api.dto.RequestMatchInfomationDTO;
import com.selbelor.modules.demand.entity.PurchaseOrderRequestInformation;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.demand.mapper.PurchaseRequestItemMapper;
import com.selbelor.modules.demand.rpc.ElsBusinessTransferHisLocalRpcService;
import com.selbelor.modules.demand.rpc.ElsTacticsLocalRpcService;
import com.selbelor.modules.demand.rpc.InquiryInvokeOtherService;
import com.selbelor.modules.demand.rpc.InquiryInvokeSubaccountRpcService;
import com.selbelor.modules.demand.rpc.PurchaseMaterialHeadLocalRpcService;
import com.selbelor.modules.demand.rpc.service.PurchaseRequestItemSelfService;
import com.selbelor.modules.demand.service.PurchaseOrderRequestInformationService;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeOrderRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeSupplierRpcService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialUnitDTO;
import com.selbelor.modules.material.api.service.PurchaseMaterialHeadRpcService;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderProgressTemplateDistributionDTO;
import com.selbelor.modules.order.api.enumerate.OrderItemSendStatusEnum;
import com.selbelor.modules.order.api.enumerate.OrderItemStatusEnum;
import com.selbelor.modules.order.api.enumerate.OrderSourceTypeEnum;
import com.selbelor.modules.sample.api.dto.PurchaseSampleHeadDTO;
import com.selbelor.modules.sample.api.dto.PurchaseSampleItemDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.tactics.api.dto.ElsTacticsHeadDTO;
import com.selbelor.modules.tactics.api.dto.ElsTacticsItemDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import com.selbelor.modules.newbidding.vo.PurchaseRequestItemReq;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.compress.utils.Lists;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * Extends BaseServiceImpl over PurchaseRequestItemMapper, so inherited calls such as update,
 * getById, saveBatch, updateBatchById, lambdaQuery and sendMessage act on purchase request item
 * rows; as a Spring singleton it keeps no per-call state in fields.
 */
@Service
public class PurchaseRequestItemServiceImpl extends BaseServiceImpl<PurchaseRequestItemMapper, PurchaseRequestItem> implements PurchaseRequestItemService {

    private static final Logger log = LoggerFactory.getLogger(PurchaseRequestItemServiceImpl.class);
    @Resource
    private PurchaseRequestItemMapper purchaseRequestItemMapper;

    /**
     * Receives the transfer history records written by updateItem and returnItem.
     */
    @Resource
    private ElsBusinessTransferHisLocalRpcService elsBusinessTransferHisLocalRpcService;

    /**
     * Supplies the strategy heads and strategy items that toDemandPool turns into assignments and
     * row filters.
     */
    @Resource
    private ElsTacticsLocalRpcService elsTacticsLocalRpcService;

    /**
     * Resolves the accounts of a role and the organisations of a user for queryPermissionById.
     */
    @Resource
    private InquiryInvokeSubaccountRpcService inquiryInvokeSubaccountRpcService;
    /**
     * Reads sample heads and sample lines for order lines, and updates sample lines after orders
     * are created.
     */
    @Resource
    private InquiryInvokeOtherService inquiryInvokeOtherService;
    /**
     * Gives the default progress template for a category and supplier, and creates the orders
     * built in sampleToCreateOrder.
     */
    @Resource
    private InquiryInvokeOrderRpcService inquiryInvokeOrderRpcService;
    /**
     * Used only by returnSample to update the source sample line after a return.
     */
    @Resource
    private PurchaseRequestItemSelfService purchaseRequestItemSelfService;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    private InquiryInvokeSupplierRpcService inquiryInvokeSupplierRpcService;
    /**
     * Returns the unit conversion rows of a material, used by computeQuantity.
     */
    @Resource
    private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadLocalRpcService;
    /**
     * Returns the material master record that fills material fields on generated order lines.
     */
    @Resource
    private PurchaseMaterialHeadRpcService purchaseMaterialHeadRpcService;
    /**
     * Stores the link rows between generated order lines and their source request lines, written
     * by doRelationData.
     */
    @Autowired
    private PurchaseOrderRequestInformationService purchaseOrderRequestInformationService;
    /**
     * Runs the SQL text built in toDemandPool and returns the result rows as a JSON string, which
     * is parsed into a list of column maps.
     */
    @Autowired
    private SqlRunnerRpcService sqlRunnerRpcService;

    /** 采购单位 */
    private static final String PURCHASE_UNIT_TYPE="0";
    /** 库存量单位 */
    private static final String REPERTORY_UNIT_TYPE="1";
    /**
     * Lines of one request head, through the mapper's head-id query.
     */
    @Override
    public List<PurchaseRequestItem> selectByMainId(String mainId) {
        return purchaseRequestItemMapper.selectByMainId(mainId);
    }

    /**
     * Same lookup for several head ids in one query.
     */
    @Override
    public List<PurchaseRequestItem> selectByMainIds(List<String> headIds) {
        return purchaseRequestItemMapper.selectByMainIds(headIds);
    }

    /**
     * Assigns a disposal strategy to the lines of one request and moves them into the demand pool.
     * Each strategy head of business type "demandPool" for the request's account runs one UPDATE
     * on lines of that request number that are APPROVED or SEND_BACK and have no tactics object
     * yet. The UPDATE writes the head's tactics object and entity and sets status DEMAND_POOL.
     * Because it changes both tactics object and status, a line taken by an earlier head no longer
     * matches later heads, so the first matching head in list order wins. With no strategy heads
     * nothing changes.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void toDemandPool(PurchaseRequestHeadVO purchaseRequestHeadPage) {
        List<ElsTacticsHeadDTO> list = elsTacticsLocalRpcService.getByBusinessType(purchaseRequestHeadPage.getElsAccount(), "demandPool");
        if(CollectionUtils.isEmpty(list)){
            return;
        }
        for (ElsTacticsHeadDTO elsTacticsHead : list) {
            // Each head's items are fetched by head id; they add row filters on top of the fixed
            // conditions.
            List<ElsTacticsItemDTO> elsTacticsItems = elsTacticsLocalRpcService.listMainId(elsTacticsHead.getId());
            LambdaUpdateWrapper<PurchaseRequestItem> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.eq(PurchaseRequestItem::getRequestNumber,purchaseRequestHeadPage.getRequestNumber());
            // Only unassigned lines qualify, meaning a null or empty tactics object; the OR is
            // nested in its own bracket so it does not loosen the other AND conditions.
            updateWrapper.and(q->q.isNull(PurchaseRequestItem::getTacticsObject).or().eq(PurchaseRequestItem::getTacticsObject,""));
            updateWrapper.in(PurchaseRequestItem::getItemStatus, PurchaseRequestStatusItemEnum.APPROVED.getValue(), PurchaseRequestStatusItemEnum.SEND_BACK.getValue());
            updateWrapper.eq(BaseEntity::getElsAccount, purchaseRequestHeadPage.getElsAccount());
            updateWrapper.set(PurchaseRequestItem::getTacticsObject, elsTacticsHead.getTacticsObject());
            // For tactics object "sumit" the entity becomes the current login user as
            // subAccount_realname; every other object takes the entity stored on the strategy
            // head.
            if("sumit".equals(elsTacticsHead.getTacticsObject())){
                LoginUser loginUser = SysUtil.getLoginUser();
                updateWrapper.set(PurchaseRequestItem::getTacticsEntity, loginUser.getSubAccount() + "_" + loginUser.getRealname());
            }else {
                updateWrapper.set(PurchaseRequestItem::getTacticsEntity, elsTacticsHead.getTacticsEntity());
            }
            // Strategy items are turned into a WHERE clause over purchase_request_item, the
            // matching ids are fetched, and those ids narrow the UPDATE.
            if (!CollectionUtils.isEmpty(elsTacticsItems)) {
                // The leading WHERE 1 = 1 lets every item put its own connector, such as and or
                // or, in front of its condition without a special case for the first item.
                String sql = "SELECT a.id FROM ( SELECT id FROM purchase_request_item WHERE 1 = 1 ";
                for (ElsTacticsItemDTO elsTacticsItem : elsTacticsItems) {
                    // Missing brackets become empty strings, so bracketing is optional per item;
                    // items that carry brackets group conditions that span several items.
                    String leftBracket = elsTacticsItem.getLeftBracket()==null?"":elsTacticsItem.getLeftBracket();
                    String rightBracket = elsTacticsItem.getRightBracket()==null?"":elsTacticsItem.getRightBracket();
                    // 单引号转义，防止值中断开 SQL 字符串
                    String propertyValue = String.valueOf(elsTacticsItem.getPropertyValue()).replace("'", "''");
                    // Example: connector "and", property code "factory", logic "like" and value
                    // "F1" append "and factory like '%F1%' ", while logic "=" appends "and factory
                    // = 'F1' ". Property code and logic go into the text as they are, so they have
                    // to be column names and SQL operators.
                    if("like".equals(elsTacticsItem.getLogic())){
                        sql += elsTacticsItem.getConnector() + " "+leftBracket+elsTacticsItem.getPropertyCode() + " "
                                +elsTacticsItem.getLogic() + " '%" +propertyValue+"%' "+rightBracket;
                    } else {
                        sql += elsTacticsItem.getConnector() + " "+leftBracket+elsTacticsItem.getPropertyCode() + " "+
                                elsTacticsItem.getLogic() + " '"+propertyValue+"' "+rightBracket;
                    }

                }
                // The inner select is wrapped as derived table a, so the full statement reads
                // SELECT a.id FROM ( SELECT id FROM purchase_request_item WHERE 1 = 1 ... )a.
                sql += ")a";
                String jsonString = sqlRunnerRpcService.runSql(sql, null);
                // The JSON reply is read as a list of column-name maps; only rows that have an
                // "id" key contribute, and each id is cast to String.
                List<Map<String, Object>> maps = JSON.parseObject(jsonString, new TypeReference<List<Map<String, Object>>>() {});
                List<String> list1 = new ArrayList<>();
                if(CollectionUtil.isNotEmpty(maps)){
                    for (Map<String, Object> map : maps) {
                        if(map.containsKey("id")){
                            list1.add((String) map.get("id"));
                        }
                    }
                }
                log.error("查询SQL结果为"+JSONObject.toJSONString(maps));
                // The collected ids narrow the UPDATE to the rows that the strategy items
                // selected.
                if(CollectionUtil.isNotEmpty(list1)){
                    updateWrapper.in(PurchaseRequestItem::getId, list1);
                }
            }
            // Status is set in the same statement as the tactics fields, so assignment and pool
            // entry happen together for every matched row.
            updateWrapper.set(PurchaseRequestItem::getItemStatus, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
            update(updateWrapper);
        }
    }

    @Override
    public void updateStatus(List<PurchaseRequestItem> purchaseRequestItemList, String status) {
        // A parallel stream is fine here because the keys only feed an IN list, where order does
        // not matter.
        List<String> courseIds = purchaseRequestItemList.parallelStream().map(map -> map.getRequestNumber() + "_" + map.getItemNumber()).collect(Collectors.toList());
        UpdateWrapper<PurchaseRequestItem> updateWrapper = new UpdateWrapper<>();
        updateWrapper.lambda().set(PurchaseRequestItem::getItemStatus, status);
        updateWrapper.in("concat(request_number,'_',item_number)", courseIds);
        updateWrapper.lambda().eq(PurchaseRequestItem::getElsAccount,TenantContext.getTenant());
       this.update(updateWrapper);

    }

    /**
     * Transfers a line by rewriting its tactics entity and tactics object by id, then recording a
     * transfer history. Each column is set only when the incoming value is non-blank, so a blank
     * field keeps the stored value. The item has to carry an ElsBusinessTransferHisDTO, which is
     * stamped with the login user as subAccount_realname and the current time before it is added.
     */
    @Override
    @SrmTransaction
    public void updateItem(PurchaseRequestItem requestItem) {
        PurchaseRequestItem item = new PurchaseRequestItem();
        BeanUtils.copyProperties(requestItem,item);
        LambdaUpdateWrapper<PurchaseRequestItem> wrapper = Wrappers.lambdaUpdate();
        wrapper.set(StrUtil.isNotBlank(requestItem.getTacticsEntity()),
                PurchaseRequestItem::getTacticsEntity,
                requestItem.getTacticsEntity()
        ).set(StrUtil.isNotBlank(requestItem.getTacticsObject()),
                PurchaseRequestItem::getTacticsObject,
                requestItem.getTacticsObject()
        );
        wrapper.eq(BaseEntity::getId, requestItem.getId());
        // Passing null as the entity makes MyBatis-Plus write only the columns set on the wrapper,
        // limited by the id condition.
        baseMapper.update(null, wrapper);
        LoginUser loginUser = SysUtil.getLoginUser();
        ElsBusinessTransferHisDTO elsBusinessTransferHis = requestItem.getElsBusinessTransferHis();
        elsBusinessTransferHis.setTransferBy(loginUser.getSubAccount()+"_"+loginUser.getRealname());
        elsBusinessTransferHis.setTransferTime(new Date());
        elsBusinessTransferHisLocalRpcService.add(requestItem.getElsBusinessTransferHis());
    }

    /**
     * Sends a line back. The status becomes SEND_BACK through updateStatus, so the line is matched
     * by request number and item number within the tenant, not by id. The attached transfer
     * history is then stamped with the login user and the time and saved, so the item has to carry
     * that DTO.
     */
    @Override
    @SrmTransaction
    public void returnItem(PurchaseRequestItem head) {
       this.updateStatus(Arrays.asList(head), PurchaseRequestStatusItemEnum.SEND_BACK.getValue());
        LoginUser loginUser = SysUtil.getLoginUser();
        ElsBusinessTransferHisDTO elsBusinessTransferHis = head.getElsBusinessTransferHis();
        elsBusinessTransferHis.setTransferBy(loginUser.getSubAccount()+"_"+loginUser.getRealname());
        elsBusinessTransferHis.setTransferTime(new Date());
        elsBusinessTransferHisLocalRpcService.add(head.getElsBusinessTransferHis());
    }

    /**
     * 校验处置权限，对象，主体
     * @param id
     * @return
     */
    @Override
    public boolean queryPermissionById(String id) {
        // Decides whether the login user may dispose of one line, based on the line's tactics
        // object. For "role" the user has to be one of the role's accounts, for "group" the user
        // has to belong to the organisation code, and for "person" the entity has to equal the
        // user. Any other object returns false.
        PurchaseRequestItem byId = getById(id);
        // A line without a tactics entity has nobody to check against, so it fails with a message
        // that asks for an administrator to transfer or return it, instead of returning false.
        if(StringUtils.isEmpty(byId.getTacticsEntity())){
            throw new ELSBootException(I18nUtil.translate("","采购申请号:"+byId.getRequestNumber()+"采购申请行号:"+byId.getItemNumber()+"请联系管理员协助转办或退回"));
        }
        String tacticsObject = byId.getTacticsObject();
        if("role".equals(tacticsObject)){
            //角色
            String tacticsEntity = byId.getTacticsEntity();
            // The entity may be stored as code_name; only the part before the first underscore is
            // used as the role code, so "R01_Buyer" becomes "R01" and a value without an
            // underscore is used whole.
            if(tacticsEntity.contains("_")){
                tacticsEntity = tacticsEntity.split("_")[0];
            }
            List<ElsSubAccountDTO> accountListByRolesCode = inquiryInvokeSubaccountRpcService.getAccountListByRolesCode(tacticsEntity);
            // Role accounts become subAccount_realname strings, with duplicates removed, and the
            // login user's string has to be among them.
            List<String> subList = accountListByRolesCode.stream().map(item -> item.getSubAccount() + "_" + item.getRealname()).distinct().collect(Collectors.toList());
            String loginSubAndName = getLoginSubAndName();
            return subList.contains(loginSubAndName)?true:false;
        }else if("group".equals(tacticsObject)){
            //组织编码
            String id1 = SysUtil.getLoginUser().getId();
            String tacticsEntity = byId.getTacticsEntity();
            if(tacticsEntity.contains("_")){
                tacticsEntity = tacticsEntity.split("_")[0];
            }
            List<SubAccountOrgDTO> accountOrgMsg = inquiryInvokeSubaccountRpcService.getAccountOrgMsg(id1, tacticsEntity);
            log.error("List:"+JSONObject.toJSONString(accountOrgMsg)+",tacticsEntity:"+JSONObject.toJSONString(tacticsEntity));
            if(CollectionUtils.isEmpty(accountOrgMsg)){
                return false;
            }
            List<String> collect = accountOrgMsg.stream().map(SubAccountOrgDTO::getOrgCode).distinct().collect(Collectors.toList());
            if(collect.contains(tacticsEntity)){
                return true;
            }else {
                return false;
            }
        }else if("person".equals(tacticsObject)){
            //用户
            String loginSubAndName = getLoginSubAndName();
            // For "person" the whole stored entity, not split at the underscore, has to equal the
            // login user's string.
            return loginSubAndName.equals(byId.getTacticsEntity())?true:false;
        }
        return false;
    }

    /**
     * Returns a line that came from a sample. Status SEND_BACK is set by request number and item
     * number, then the source sample line given by sourceItemId is updated through the self
     * service. Unlike returnItem, no transfer history is written.
     */
    @Override
    @SrmTransaction
    public void returnSample(PurchaseRequestItem head) {
        this.updateStatus(Arrays.asList(head), PurchaseRequestStatusItemEnum.SEND_BACK.getValue());
        // 更新样品行
        purchaseRequestItemSelfService.updateSampleItem(head.getSourceItemId());
    }

    /**
     * Sets one status by id. Each id becomes an entity holding only id and status, and
     * updateBatchById writes them all; under MyBatis-Plus's default not-null field strategy the
     * other columns keep their values. A null or empty list does nothing.
     */
    @Override
    @SrmTransaction
    public void updateStatusById(List<String> idList, String status) {
        if(CollectionUtil.isNotEmpty(idList)){
            List<PurchaseRequestItem> itemList = new ArrayList<>();
            for (String id : idList) {
                PurchaseRequestItem item = new PurchaseRequestItem();
                item.setId(id);
                item.setItemStatus(status);
                itemList.add(item);
            }
            updateBatchById(itemList);
        }
    }

    /**
     * Takes the ids and the status from the request object and hands them to updateStatusById.
     */
    @Override
    public void updateRequestItemByIds(PurchaseRequestItemReq purchaseRequestItemReq) {
        updateStatusById(purchaseRequestItemReq.getSourceItemIds(), purchaseRequestItemReq.getStatus());
    }

    /**
     * Turns selected request lines into purchase orders. Each submitted line is checked against
     * its stored copy and converted into a RequestMatchInfomationDTO, and the batch goes to
     * sampleToCreateOrder, which creates the orders. Afterwards every line is marked
     * ORDER_ALL_TRANSFER with its to-order quantity set to its full quantity. Returns the order
     * heads from the order service.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public List<PurchaseOrderHeadDTO> createOrder(PurchaseRequestHeadVO requestToOrderHeadVO) {
        List<RequestMatchInfomationDTO> requestMatchInfomationVOList = new ArrayList<>();
        List<PurchaseRequestItem> requestItemList = requestToOrderHeadVO.getPurchaseRequestItemList();
        List<String> ids = requestItemList.stream().map(BaseEntity::getId).collect(Collectors.toList());
        // The service is fetched from the Spring context instead of calling this, so listByIds and
        // updateBatchById run on the Spring-managed bean.
        PurchaseRequestItemService purchaseRequestItemService = SpringContextUtils.getBean(PurchaseRequestItemService.class);
        //获取最新的的采购申请数据
        List<PurchaseRequestItem> dbPurchaseRequestItems = purchaseRequestItemService.listByIds(ids);
        // Spring's Assert throws IllegalArgumentException when none of the submitted ids exist in
        // the table.
        Assert.notEmpty(dbPurchaseRequestItems, I18nUtil.translate("i18n_alert_HemhxuiFjWFtHWVXVABSsKW_221943","系统查询不到选择的数据记录,请刷新列表后重试!"));
        // Stored rows are keyed by primary key id, so the map has one entry per row that listByIds
        // returned.
        Map<String, PurchaseRequestItem> requestItemByNumber = dbPurchaseRequestItems.stream().collect(Collectors.toMap(BaseEntity::getId, Function.identity()));
        for (PurchaseRequestItem item : requestItemList) {
            PurchaseRequestItem dbRequestItem = requestItemByNumber.get(item.getId());
            // Every submitted line still has to exist; one missing line stops the whole batch
            // before any order is made.
            if (dbRequestItem == null) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_nRUVyWWWWWWnRUVEyWWWWWWKHexMKWVXVABSsKW_43435b50","采购申请号[${0}]采购申请行号[${1}]在系统不存在,请刷新列表后重试!",item.getRequestNumber(),item.getItemNumber()));
            }
            // Stored values decide: a null to-order quantity counts as zero and has to stay below
            // the stored quantity. Quantity 10 with 4 already ordered passes; with 10 ordered it
            // fails.
            BigDecimal toOrderQuantity = dbRequestItem.getToOrderQuantity() == null ? BigDecimal.ZERO : dbRequestItem.getToOrderQuantity();
            if (toOrderQuantity.compareTo(dbRequestItem.getQuantity()) >= 0) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_TVtWWWWWWEyWWWWWWjIsItWRlTXUTVWRW_fddab5f6","需求单["+item.getRequestNumber()+"]行号["+item.getItemNumber()+"]的已转订单数量必须小于需求数量!",item.getRequestNumber(),item.getItemNumber()));
            }
            RequestMatchInfomationDTO requestMatchInfomationVO = new RequestMatchInfomationDTO();
            // The DTO is filled from the submitted line, not the stored one. The supplier fields
            // then come from the expected supplier, and the whole line quantity becomes the
            // to-order quantity.
            BeanUtils.copyProperties(item, requestMatchInfomationVO);
            requestMatchInfomationVO.setToElsAccount(item.getExpectSupplierEls());
            requestMatchInfomationVO.setSupplierName(item.getExpectSupplierName());
            requestMatchInfomationVO.setToOrderQuantity(item.getQuantity());
            requestMatchInfomationVO.setRequireDate(item.getDeliveryDate());
            // Source type "mall" maps to the shop purchase request order source; every other type
            // maps to sample application.
            if ("mall".equals(item.getSourceType())) {
                requestMatchInfomationVO.setSourceType(OrderSourceTypeEnum.SHOP_PURCHASE_REQUEST.getValue());
            } else {
                requestMatchInfomationVO.setSourceType(OrderSourceTypeEnum.SAMPLE_APPLICATION.getValue());
            }
            requestMatchInfomationVO.setRequestItemId(item.getId());
            requestMatchInfomationVO.setRequestItemNumber(item.getItemNumber());
            requestMatchInfomationVOList.add(requestMatchInfomationVO);
        }
       // Line statuses change only after sampleToCreateOrder has returned the created order heads.
       List<PurchaseOrderHeadDTO> msg = sampleToCreateOrder(requestToOrderHeadVO, requestMatchInfomationVOList);
        //更改需求单状态和需求单已转订单状态
        List<PurchaseRequestItem> updateRequestItemList = new ArrayList<>();
        for (PurchaseRequestItem item : requestItemList) {
            PurchaseRequestItem updateItem = new PurchaseRequestItem();
            updateItem.setId(item.getId());
            // The to-order quantity is replaced with the full line quantity, not added to the
            // stored value, in line with the full quantity sent as the order quantity.
            updateItem.setItemStatus(PurchaseRequestStatusItemEnum.ORDER_ALL_TRANSFER.getValue());
            updateItem.setToOrderQuantity(item.getQuantity());
            updateRequestItemList.add(updateItem);
        }
        if (CollectionUtil.isNotEmpty(updateRequestItemList)) {
            purchaseRequestItemService.updateBatchById(updateRequestItemList);
        }
        return msg;
    }
    /**
     * Writes one PurchaseOrderRequestInformation row per order line. Each row links the order head
     * and line to the request head (sourceId) and the request line (sourceItemId), with released
     * quantity zero and request quantity equal to the order line quantity. Every row gets a new
     * IdWorker id and system fields copied from the order line through SysUtil.setSysParam, and
     * all rows are saved in one saveBatch call after the loop. If the summed quantity is zero or
     * less, the loop exits before the first row and nothing is linked.
     */
    private void doRelationData(List<PurchaseOrderItemDTO> orderItem) {
        List<PurchaseOrderRequestInformation> orderRequestInformations = new ArrayList<>();
        //订单数量总和
        BigDecimal toOrderSumQuantity = orderItem.stream().map(PurchaseOrderItemDTO::getQuantity).reduce( BigDecimal.ZERO,BigDecimal::add);
        for (PurchaseOrderItemDTO orderItemDTO : orderItem) {
            if (BigDecimal.ZERO.compareTo(toOrderSumQuantity)>=0) {
                break;
            }
            BigDecimal toOrderQuantity = orderItemDTO.getQuantity() == null ? BigDecimal.ZERO : orderItemDTO.getQuantity();
            BigDecimal remainToOrderQuantity = orderItemDTO.getQuantity().subtract(toOrderQuantity);
            BigDecimal tempToOrderQuantity = toOrderSumQuantity.subtract(remainToOrderQuantity);
            PurchaseOrderRequestInformation requestInformation = new PurchaseOrderRequestInformation();
            if(BigDecimal.ZERO.compareTo(tempToOrderQuantity)>0){
                //若到订单总量减去订单行剩余可转订单数量小于0
                requestInformation.setToOrderQuantity(toOrderSumQuantity);
            } else if (BigDecimal.ZERO.compareTo(tempToOrderQuantity)<=0){
                //若到订单总量减去订单行剩余可转订单数量大于0
                requestInformation.setToOrderQuantity(remainToOrderQuantity);
            }
            toOrderSumQuantity = tempToOrderQuantity;
            requestInformation.setId(IdWorker.getIdStr());
            requestInformation.setElsAccount(orderItemDTO.getElsAccount());
            requestInformation.setOrderHeadId(orderItemDTO.getHeadId());
            requestInformation.setOrderItemId(orderItemDTO.getId());
            requestInformation.setRequestHeadId(orderItemDTO.getSourceId());
            requestInformation.setRequestItemId(orderItemDTO.getSourceItemId());
            requestInformation.setRelaseOrderQuantity(BigDecimal.ZERO);
            requestInformation.setRequestQuantity(orderItemDTO.getQuantity());
            SysUtil.setSysParam(requestInformation,orderItemDTO);
            orderRequestInformations.add(requestInformation);
        }
        purchaseOrderRequestInformationService.saveBatch(orderRequestInformations);
    }

    /**
     * Builds and submits orders from match DTOs. Lines are grouped first by supplier account
     * (toElsAccount), then within a supplier by purchase org, purchase group, company and
     * currency, and each inner group becomes one order head with lines numbered from 1. After each
     * supplier's heads are sent to the order RPC, request quantities and statuses are synced and
     * sample lines updated. Defaults for purchase type and head fields come from a single template
     * lookup.
     */
    public List<PurchaseOrderHeadDTO> sampleToCreateOrder(PurchaseRequestHeadVO requestToOrderHeadVO, List<RequestMatchInfomationDTO> requestMatchInfomationVOList) {
        List<PurchaseOrderHeadDTO> msg = Lists.newArrayList();
        // An empty list fails here with IllegalArgumentException before any remote call.
        Assert.notEmpty(requestMatchInfomationVOList, I18nUtil.translate("i18n_alert_TVsItjcxOLVW_b97d5a4c","需求转订单的行不能为空!"));

        // groupingBy needs a non-null supplier account on every line and throws
        // NullPointerException for a null key; the result is backed by a HashMap, so supplier
        // order is not fixed.
        Map<String, List<RequestMatchInfomationDTO>> requestMatchInfomationToElsMap = requestMatchInfomationVOList.stream().collect(Collectors.groupingBy(RequestMatchInfomationDTO::getToElsAccount));
        Set<String> keys = requestMatchInfomationToElsMap.keySet();
        // The template is read once for the whole call, using the account, number and version on
        // the request head; a null result only means there are no defaults.
        TemplateHeadDTO templateHeadDTO = invokeBaseRpcService.getTemplateConfig(
                requestToOrderHeadVO.getTemplateAccount(), 
                requestToOrderHeadVO.getTemplateNumber(),
                requestToOrderHeadVO.getTemplateVersion());
        String purchaseType = "";
        if(Objects.nonNull(templateHeadDTO)){
            List<TemplateConfigItemDTO> templateConfigItemList = templateHeadDTO.getTemplateConfigItemList();
            // The purchase type default is the default value of the first item-config entry named
            // "purchaseType"; later it is put on every order line, but only when non-blank.
            Optional<TemplateConfigItemDTO> purchaseTypeOptional = templateConfigItemList.stream().filter(itemDTO -> "purchaseType".equals(itemDTO.getFieldName())).findFirst();
            if(purchaseTypeOptional.isPresent()){
                TemplateConfigItemDTO purchaseTypeTemplateConfigItemDTO = purchaseTypeOptional.get();
                purchaseType = purchaseTypeTemplateConfigItemDTO.getDefaultValue();
            }
        }

        for (String key : keys) {
            List<PurchaseOrderHeadDTO> purchaseOrderHeadVOList = new ArrayList<>();
            List<RequestMatchInfomationDTO> RequestMatchInfomationDTOS = requestMatchInfomationToElsMap.get(key);
            // The second-level key joins org, group, company and currency with underscores, so org
            // P1, group G1, company C1 and currency CNY give "P1_G1_C1_CNY"; null parts become the
            // text "null", so lines missing the same values end up together.
            Map<String, List<RequestMatchInfomationDTO>> orgRequestInfoMap = new HashMap<>();
            for (RequestMatchInfomationDTO item : RequestMatchInfomationDTOS) {
                String itemKey = item.getPurchaseOrg() + "_" + item.getPurchaseGroup() + "_" + item.getCompany()+ "_" +item.getCurrency();
                if (orgRequestInfoMap.containsKey(itemKey)) {
                    List<RequestMatchInfomationDTO> RequestMatchInfomationDTOs = orgRequestInfoMap.get(itemKey);
                    RequestMatchInfomationDTOs.add(item);
                } else {
                    List<RequestMatchInfomationDTO> RequestMatchInfomationDTOs = new ArrayList<>();
                    RequestMatchInfomationDTOs.add(item);
                    orgRequestInfoMap.put(itemKey, RequestMatchInfomationDTOs);
                }
            }
            Set<String> groupAndOrgkeys = orgRequestInfoMap.keySet();
            // Collects one stub (id, request number, item number) for each converted line across
            // all groups of this supplier, for the quantity and status sync after the RPC.
            List<PurchaseRequestItem> requestItemList =new ArrayList<>();
            for (String key1 : groupAndOrgkeys) {
                List<RequestMatchInfomationDTO> RequestMatchInfomationDTOS1 = orgRequestInfoMap.get(key1);
                PurchaseOrderHeadDTO purchaseOrderHead = new PurchaseOrderHeadDTO();
                List<PurchaseOrderItemDTO> purchaseOrderItemList = new ArrayList<>();
                List<String> ids =new ArrayList<>();
                // Line numbers restart at 1 for every order head, and the head id is generated
                // before the lines so that each line can point to it.
                int i = 1;
                String  orderHeadId=IdWorker.getIdStr();
                for (RequestMatchInfomationDTO requestMatchInfomationDTO : RequestMatchInfomationDTOS1) {
                    PurchaseOrderItemDTO purchaseOrderItem = new PurchaseOrderItemDTO();
                    PurchaseRequestItem requestItem=new PurchaseRequestItem();
                    Date requireDate=null;
                    // 收货地址信息从样品详情获取
                    PurchaseSampleHeadDTO sampleHeadDTO = inquiryInvokeOtherService.getBySampleNumber(requestMatchInfomationDTO.getRequestNumber());
                    if (sampleHeadDTO != null) {
                        List<PurchaseSampleItemDTO> purchaseSampleItemDTOS = inquiryInvokeOtherService.getItemListBySampleNumber(requestMatchInfomationDTO.getRequestNumber());
                        // The require date comes from the sample line whose sample number and item
                        // number equal the DTO's source number and source item number; without a
                        // match it stays null, and the DTO's own require date is not used.
                        Optional<PurchaseSampleItemDTO> sampleItemDTOOptional = purchaseSampleItemDTOS.stream().filter(item -> requestMatchInfomationDTO.getSourceNumber().equals(item.getSampleNumber()) && requestMatchInfomationDTO.getSourceItemNumber().equals(item.getItemNumber())).findFirst();
                        if (sampleItemDTOOptional.isPresent()){
                            PurchaseSampleItemDTO sampleItemDTO = sampleItemDTOOptional.get();
                            requireDate = sampleItemDTO.getRequireDate();
                        }
                        if (Objects.nonNull(sampleHeadDTO)){
                            purchaseOrderItem.setDeliveryAddress(sampleHeadDTO.getDeliveryAddress());
                            purchaseOrderItem.setReceiveContact(sampleHeadDTO.getReceiveContact());
                            purchaseOrderItem.setReceivePhone(sampleHeadDTO.getReceivePhone());
                        }
                    }
                    purchaseOrderItem.setItemNumber("" + i++);
                    purchaseOrderItem.setId(IdWorker.getIdStr());
                    purchaseOrderItem.setHeadId( orderHeadId);
                    // With a material number, the master record supplies id, name, group, number,
                    // category, description and spec; without one, these fields are copied from
                    // the DTO and the order line gets no material id or material number.
                    if (StringUtils.isNotBlank(requestMatchInfomationDTO.getMaterialNumber())) {
                        PurchaseMaterialHeadDTO materialHeadDTO = purchaseMaterialHeadRpcService.getMaterialHeadByNumber(requestMatchInfomationDTO.getMaterialNumber());
                        purchaseOrderItem.setMaterialId(materialHeadDTO.getId());
                        purchaseOrderItem.setMaterialName(materialHeadDTO.getMaterialName());
                        purchaseOrderItem.setMaterialGroup(materialHeadDTO.getMaterialGroup());
                        purchaseOrderItem.setMaterialGroupName(materialHeadDTO.getMaterialGroupName());
                        purchaseOrderItem.setMaterialNumber(materialHeadDTO.getMaterialNumber());
                        purchaseOrderItem.setCateCode(materialHeadDTO.getCateCode());
                        purchaseOrderItem.setCateName(materialHeadDTO.getCateName());
                        purchaseOrderItem.setMaterialDesc(materialHeadDTO.getMaterialDesc());
                        purchaseOrderItem.setMaterialSpec(materialHeadDTO.getMaterialSpec());
                    }else {
                        purchaseOrderItem.setMaterialName(requestMatchInfomationDTO.getMaterialName());
                        purchaseOrderItem.setMaterialGroup(requestMatchInfomationDTO.getMaterialGroup());
                        purchaseOrderItem.setCateCode(requestMatchInfomationDTO.getCateCode());
                        purchaseOrderItem.setCateName(requestMatchInfomationDTO.getCateName());
                        purchaseOrderItem.setMaterialDesc(requestMatchInfomationDTO.getMaterialDesc());
                        purchaseOrderItem.setMaterialSpec(requestMatchInfomationDTO.getMaterialSpec());
                    }
                    purchaseOrderItem.setQuantity(requestMatchInfomationDTO.getToOrderQuantity());
                    purchaseOrderItem.setPrice(requestMatchInfomationDTO.getPrice());
                    purchaseOrderItem.setNetPrice(requestMatchInfomationDTO.getNetPrice());
                    purchaseOrderItem.setTaxRate(requestMatchInfomationDTO.getTaxRate());
                    purchaseOrderItem.setTaxCode(requestMatchInfomationDTO.getTaxCode());
                    // Tax amount is quantity times price, and net amount divides it by 1 +
                    // rate/100 to 6 decimals with rounding mode 4 (half up). Quantity 2, price 113
                    // and tax rate "13" give tax amount 226, divisor 1.13 and net amount
                    // 200.000000; a blank rate gives net amount zero.
                    purchaseOrderItem.setTaxAmount(purchaseOrderItem.getQuantity().multiply(purchaseOrderItem.getPrice()));
                    if (StringUtils.isNotEmpty(purchaseOrderItem.getTaxRate()) && !"".equals(purchaseOrderItem.getTaxRate())) {
                        BigDecimal temp = BigDecimal.ONE.add(new BigDecimal(purchaseOrderItem.getTaxRate()).multiply(new BigDecimal("0.01")));
                        purchaseOrderItem.setNetAmount(purchaseOrderItem.getTaxAmount().divide(temp, 6, 4));
                    } else {
                        purchaseOrderItem.setNetAmount(BigDecimal.ZERO);
                    }
                    purchaseOrderItem.setRequireDate(requireDate );
                    purchaseOrderItem.setCurrency(requestMatchInfomationDTO.getCurrency());
                    // New order lines start with zero received, on-way and delivered quantities,
                    // flagged as not closed, frozen, deleted or returned, with status UN_CONFIRM
                    // and not published.
                    purchaseOrderItem.setReceiveQuantity(BigDecimal.ZERO);
                    purchaseOrderItem.setOnWayQuantity(BigDecimal.ZERO);
                    purchaseOrderItem.setDeliveryQuantity(BigDecimal.ZERO);
                    purchaseOrderItem.setClose(Integer.parseInt("0"));
                    purchaseOrderItem.setFreeze(Integer.parseInt("0"));
                    purchaseOrderItem.setItemStatus(OrderItemStatusEnum.UN_CONFIRM.getValue());
                    purchaseOrderItem.setSendStatus(OrderItemSendStatusEnum.NO_PUBLISH.getValue());
                    purchaseOrderItem.setJit(requestMatchInfomationDTO.getJit());
                    purchaseOrderItem.setDeleteOrder(Integer.parseInt("0"));
                    purchaseOrderItem.setFactory(requestMatchInfomationDTO.getFactory());
                    purchaseOrderItem.setReturned(Integer.parseInt("0"));
                    purchaseOrderItem.setStorageLocation(requestMatchInfomationDTO.getStorageLocation());
                    // The line source type repeats the mapping made in createOrder: shop purchase
                    // request stays as it is, and anything else becomes sample application.
                    if (OrderSourceTypeEnum.SHOP_PURCHASE_REQUEST.getValue().equals(requestMatchInfomationDTO.getSourceType())) {
                        purchaseOrderItem.setSourceType(OrderSourceTypeEnum.SHOP_PURCHASE_REQUEST.getValue());
                    } else {
                        purchaseOrderItem.setSourceType(OrderSourceTypeEnum.SAMPLE_APPLICATION.getValue());
                    }
                    // Source fields point back to the request: number and line number identify it,
                    // while sourceId and sourceItemId are read by doRelationData as the request
                    // head and line ids.
                    purchaseOrderItem.setSourceNumber(requestMatchInfomationDTO.getRequestNumber());
                    purchaseOrderItem.setSourceItemNumber(requestMatchInfomationDTO.getRequestItemNumber());
                    purchaseOrderItem.setSourceId(requestMatchInfomationDTO.getSourceId());
                    purchaseOrderItem.setSourceItemId(requestMatchInfomationDTO.getRequestItemId());
                    purchaseOrderItem.setPurchaseUnit(requestMatchInfomationDTO.getPurchaseUnit());
                    //默认流程取流程分配
                    List<PurchaseOrderProgressTemplateDistributionDTO> purchaseOrderProgressTemplateDistributionDTO=inquiryInvokeOrderRpcService.selectOrderProgressTemplateList(requestMatchInfomationDTO.getCateCode(),requestMatchInfomationDTO.getToElsAccount(),"");
                    if (CollectionUtil.isNotEmpty(purchaseOrderProgressTemplateDistributionDTO)){
                        purchaseOrderItem.setOrderProgressTemplateName(purchaseOrderProgressTemplateDistributionDTO.get(0).getProgressTemplateName());
                        purchaseOrderItem.setOrderProgressTemplateNumber(purchaseOrderProgressTemplateDistributionDTO.get(0).getProgressTemplateNumber());
                        purchaseOrderItem.setOrderProgressTemplateId(purchaseOrderProgressTemplateDistributionDTO.get(0).getHeadId());
                    }
                    else {
                        purchaseOrderItem.setOrderProgressTemplateName("");
                        purchaseOrderItem.setOrderProgressTemplateNumber("");
                        purchaseOrderItem.setOrderProgressTemplateId("");
                    }
                    // A material number is present here only when the master branch above set it;
                    // such lines then take the material group from the DTO, overriding the master
                    // value, and jit becomes "4".
                    if (StringUtils.isNotEmpty(purchaseOrderItem.getMaterialNumber())){
                        purchaseOrderItem.setMaterialGroup(requestMatchInfomationDTO.getMaterialGroup());
                        purchaseOrderItem.setJit("4");
                    }
                    if (StringUtils.isNotBlank(purchaseType)){
                        purchaseOrderItem.setPurchaseType(purchaseType);
                    }

                    requestItem.setRequestNumber(requestMatchInfomationDTO.getRequestNumber());
                    requestItem.setItemNumber(requestMatchInfomationDTO.getRequestItemNumber());
                    requestItem.setId(requestMatchInfomationDTO.getRequestItemId());
                    // Both lists grow in step, with one request stub and one order line per DTO.
                    requestItemList.add(requestItem);
                    purchaseOrderItemList.add(purchaseOrderItem);
                }
                // Link rows for this group are saved before the order RPC call for the supplier.
                doRelationData(purchaseOrderItemList);
                String defaultCurrency = "";
                String defaultIsAudit = "";
                String defaultPaymentWay = "";
                String defaultPaymentClause = "";
                // Head defaults for currency, isAudit, paymentWay and paymentClause come from the
                // first head-config entry with that field name; missing entries leave empty
                // strings.
                if(Objects.nonNull(templateHeadDTO)){
                    List<TemplateConfigHeadDTO> templateConfigHeadList = templateHeadDTO.getTemplateConfigHeadList();
                    Optional<TemplateConfigHeadDTO> currencyConfigHeadOptional = templateConfigHeadList.stream().filter(templateConfigHeadDTO -> "currency".equals(templateConfigHeadDTO.getFieldName())).findFirst();
                    Optional<TemplateConfigHeadDTO> isAuditConfigHeadOptional = templateConfigHeadList.stream().filter(templateConfigHeadDTO -> "isAudit".equals(templateConfigHeadDTO.getFieldName())).findFirst();
                    Optional<TemplateConfigHeadDTO> paymentWayConfigHeadOptional = templateConfigHeadList.stream().filter(templateConfigHeadDTO -> "paymentWay".equals(templateConfigHeadDTO.getFieldName())).findFirst();
                    Optional<TemplateConfigHeadDTO> paymentClauseConfigHeadOptional = templateConfigHeadList.stream().filter(templateConfigHeadDTO -> "paymentClause".equals(templateConfigHeadDTO.getFieldName())).findFirst();
                    if(currencyConfigHeadOptional.isPresent()){
                        TemplateConfigHeadDTO templateConfigHeadDTO = currencyConfigHeadOptional.get();
                        defaultCurrency = templateConfigHeadDTO.getDefaultValue();
                    }
                    if(isAuditConfigHeadOptional.isPresent()){
                        TemplateConfigHeadDTO templateConfigHeadDTO = isAuditConfigHeadOptional.get();
                        defaultIsAudit = templateConfigHeadDTO.getDefaultValue();
                    }
                    if(paymentWayConfigHeadOptional.isPresent()){
                        TemplateConfigHeadDTO templateConfigHeadDTO = paymentWayConfigHeadOptional.get();
                        defaultPaymentWay = templateConfigHeadDTO.getDefaultValue();
                    }
                    if(paymentClauseConfigHeadOptional.isPresent()){
                        TemplateConfigHeadDTO templateConfigHeadDTO = paymentClauseConfigHeadOptional.get();
                        defaultPaymentClause = templateConfigHeadDTO.getDefaultValue();
                    }
                }
                purchaseOrderHead.setId(orderHeadId);
                purchaseOrderHead.setOrderDate(new Date());
                // Supplier, org, group and company are taken from the group's first line; grouping
                // makes them equal across the group, but supplier name is not a grouping key and
                // comes from the first line alone.
                purchaseOrderHead.setSupplierName(RequestMatchInfomationDTOS1.get(0).getSupplierName());
                purchaseOrderHead.setToElsAccount(RequestMatchInfomationDTOS1.get(0).getToElsAccount());
                // The supplier code is looked up by current tenant and supplier account; without a
                // master record it stays unset.
                SupplierMasterDataDTO supplierMasterDataDTO = inquiryInvokeSupplierRpcService.getByAccount(TenantContext.getTenant(), RequestMatchInfomationDTOS1.get(0).getToElsAccount());
                if(Objects.nonNull(supplierMasterDataDTO)){
                    purchaseOrderHead.setSupplierCode(supplierMasterDataDTO.getSupplierCode());
                }
                purchaseOrderHead.setPurchaseGroup(RequestMatchInfomationDTOS1.get(0).getPurchaseGroup());
                purchaseOrderHead.setPurchaseOrg(RequestMatchInfomationDTOS1.get(0).getPurchaseOrg());
                purchaseOrderHead.setCompany(RequestMatchInfomationDTOS1.get(0).getCompany());
                // The line currency wins, and the template default is used only when the first
                // line's currency is null, so a blank currency still wins.
                purchaseOrderHead.setCurrency((String)ObjectUtil.defaultIfNull(RequestMatchInfomationDTOS1.get(0).getCurrency(), defaultCurrency));
                if(StringUtils.isNotBlank(defaultIsAudit)){
                    purchaseOrderHead.setIsAudit(defaultIsAudit);
                }
                if(StringUtils.isNotBlank(defaultPaymentWay)){
                    purchaseOrderHead.setPaymentWay(defaultPaymentWay);
                }
                if(StringUtils.isNotBlank(defaultPaymentClause)){
                    purchaseOrderHead.setPaymentClause(defaultPaymentClause);
                }
                purchaseOrderHead.setTemplateName(requestToOrderHeadVO.getTemplateName());
                purchaseOrderHead.setTemplateNumber(requestToOrderHeadVO.getTemplateNumber());
                purchaseOrderHead.setTemplateVersion(requestToOrderHeadVO.getTemplateVersion());
                purchaseOrderHead.setTemplateAccount(requestToOrderHeadVO.getTemplateAccount());
                // The head source type is decided by the first line of the whole submitted request
                // list, not by this group's lines.
                if ("mall".equals(requestToOrderHeadVO.getPurchaseRequestItemList().get(0).getSourceType())) {
                    purchaseOrderHead.setSourceType(OrderSourceTypeEnum.SHOP_PURCHASE_REQUEST.getValue());
                } else {
                    purchaseOrderHead.setSourceType(OrderSourceTypeEnum.SAMPLE_APPLICATION.getValue());
                }
                purchaseOrderHead.setBusAccount(TenantContext.getTenant());
                purchaseOrderHead.setPurchaseOrderItemList(purchaseOrderItemList);
                // Head totals are the sums of the line net and tax amounts computed above.
                purchaseOrderHead.setTotalNetAmount(purchaseOrderItemList.stream().map(PurchaseOrderItemDTO::getNetAmount).reduce( BigDecimal.ZERO,BigDecimal::add));
                purchaseOrderHead.setTotalTaxAmount(purchaseOrderItemList.stream().map(PurchaseOrderItemDTO::getTaxAmount).reduce(BigDecimal.ZERO,BigDecimal::add));
                purchaseOrderHeadVOList.add(purchaseOrderHead);
            }
             // One RPC call per supplier creates all of that supplier's heads, and the returned
             // heads are added to the result.
             msg.addAll(inquiryInvokeOrderRpcService.requestToCreateOrder(purchaseOrderHeadVOList));
            PurchaseRequestHeadService requestHeadService = SpringContextUtils.getBean(PurchaseRequestHeadService.class);
            // Once the orders exist, the head service syncs to-order quantities and then statuses
            // for this supplier's request lines; the service is fetched from the Spring context on
            // every pass.
            requestHeadService.syncRequestToOrderQuantity(requestItemList);
            requestHeadService.syncRequestatus(requestItemList);
            //更新样品状态
            List<String> SampleItemList = requestToOrderHeadVO.getPurchaseRequestItemList().stream().filter(item -> "sample".equals(item.getSourceType())).map(PurchaseRequestItem::getSourceItemId).collect(Collectors.toList());
            if (SampleItemList.size() > 0){
                inquiryInvokeOtherService.updateOrderStatusToSample(SampleItemList);
            }
        }
        return msg;
    }

    /**
     * Writes material number, description, group and spec onto one line by id; each set has no
     * condition, so null arguments are written as null.
     */
    @Override
    public void replenishMaterial(String id, String materialNumber, String materialDesc, String materialGroup, String materialSpec) {
        update(new LambdaUpdateWrapper<PurchaseRequestItem>()
                .set(PurchaseRequestItem::getMaterialNumber,materialNumber)
                .set(PurchaseRequestItem::getMaterialDesc,materialDesc)
                .set(PurchaseRequestItem::getMaterialGroup,materialGroup)
                .set(PurchaseRequestItem::getMaterialSpec,materialSpec)
                .eq(PurchaseRequestItem::getId, id)
        );
    }

    /**
     * Sends demand-pool messages through the inherited sendMessage. For "transfer" one message
     * goes out per line, keyed by the line id and addressed to the line's account. For "refund"
     * one goes out per head, keyed by the head id. The handler name
     * "requestItemBusDataServiceImpl" is passed in both cases, and any other opt sends nothing.
     */
    @Override
    public void sendPoolMsg(List<PurchaseRequestHead> headList, List<PurchaseRequestItem> purchaseRequestItemList, String opt) {
        if("transfer".equals(opt)){
            purchaseRequestItemList.forEach(item->{
                super.sendMessage(TenantContext.getTenant(),  "demandPool",opt, item.getId(), "requestItemBusDataServiceImpl", Arrays.asList(item.getElsAccount()));
            });
        }else if("refund".equals(opt)){
            for (PurchaseRequestHead purchaseRequestHead : headList) {
                super.sendMessage(TenantContext.getTenant(),  "demandPool",opt, purchaseRequestHead.getId(), "requestItemBusDataServiceImpl", Arrays.asList(purchaseRequestHead.getElsAccount()));
            }

        }
    }

    /**
     * Derives purchase unit and purchase quantity for every line from its stock quantity and stock
     * unit, then saves all lines in one saveBatch.
     */
    @Override
    public Boolean saveBatchOfSample(List<PurchaseRequestItem> itemList){
        itemList.forEach(item->{
            computeQuantity(item);
        });
        return this.saveBatch(itemList);
    }

    /**
     * Converts the stock quantity into purchase units with the material's unit rows. The first
     * type-purchase row with an object unit gives the purchase unit, and the stock row is the
     * type-stock row whose object unit equals the line's stock unit. Quantity = stock qty × stock
     * basicAmount ÷ stock objectAmount ÷ purchase basicAmount × purchase objectAmount, each
     * division to 6 decimals half up. Example: 24 PCS, where PCS is 1 to 1 and BOX has basicAmount
     * 12 and objectAmount 1, gives 24 ÷ 12 = 2.000000 BOX.
     */
    private void computeQuantity(PurchaseRequestItem entity) {
        BigDecimal repertoryQuantity = entity.getRepertoryQuantity();
        String repertoryUnit = entity.getRepertoryUnit();
        List<PurchaseMaterialUnitDTO> units = purchaseMaterialHeadLocalRpcService.selectByMaterialNumber(entity.getMaterialNumber());
        for (PurchaseMaterialUnitDTO unitDTO : units) {
            String ObjectUnit = unitDTO.getObjectUnit();
            // Stops at the first qualifying purchase unit; if none qualifies, the line keeps the
            // purchase unit it arrived with.
            if(PURCHASE_UNIT_TYPE.equals(unitDTO.getType())&&ObjectUnit!=null){
                entity.setPurchaseUnit(ObjectUnit);
                break;
            }
        }
        PurchaseMaterialUnitDTO repertoryUnitDto = this.getRePertoryUnit(units,repertoryUnit);
        //计算采购数量
        for (PurchaseMaterialUnitDTO unitDTO : units) {
            // A row counts only if it shares the stock row's basic unit and its object unit is the
            // chosen purchase unit; when several rows match, the last one sets the quantity.
            if(unitDTO.getBasicUnit().equals(repertoryUnitDto.getBasicUnit())&&unitDTO.getObjectUnit().equals(entity.getPurchaseUnit())){
                BigDecimal multiply = (repertoryQuantity.multiply(repertoryUnitDto.getBasicAmount())
                        .divide(repertoryUnitDto.getObjectAmount(),6,BigDecimal.ROUND_HALF_UP).divide(unitDTO.getBasicAmount(),6,BigDecimal.ROUND_HALF_UP))
                        .multiply(unitDTO.getObjectAmount());
                entity.setQuantity(multiply);
            }
        }
    }

    /**
     * Finds the stock row (type "1") whose object unit equals the given unit, and returns a new
     * empty DTO rather than null when none matches.
     */
    private PurchaseMaterialUnitDTO getRePertoryUnit(List<PurchaseMaterialUnitDTO> units,
                                                     String repertoryUnit) {
        for (PurchaseMaterialUnitDTO unitDTO : units) {
            String ObjectUnit = unitDTO.getObjectUnit();
            if(REPERTORY_UNIT_TYPE.equals(unitDTO.getType())&&ObjectUnit!=null){
                if (ObjectUnit.equals(repertoryUnit)) {
                    return unitDTO;
                }
            }
        }
        return new PurchaseMaterialUnitDTO();
    }

    //采购申请合并
    @Override
    public List<PurchaseRequestItem> mergeRequest(List<PurchaseRequestItem> dbItemList) {
        // Merges lines for sourcing only when the login user's company setting
        // mergeRequestToSourcing is "1"; otherwise the list comes back unchanged. Lines without a
        // material number pass through unmerged, and lines with one are merged per key of
        // material, purchase org, company, factory and storage location. The result lists the
        // unmerged lines first, then the merged lines in HashMap order.
        LoginUser loginUser = SysUtil.getLoginUser();
        // Missing company settings count as an empty object, so the flag reads as off.
        JSONObject companySet = loginUser.getCompanySet()==null? new JSONObject():loginUser.getCompanySet();
        boolean bool = "1".equals(companySet.getString("mergeRequestToSourcing"));
        if (!bool) {
            return dbItemList;
        }

        List<PurchaseRequestItem> newItems =new ArrayList<>();
        List<PurchaseRequestItem> noMaterials = dbItemList.stream().filter(item -> StringUtils.isBlank(item.getMaterialNumber())).collect(Collectors.toList());
        if(!CollectionUtils.isEmpty(noMaterials)){
            newItems.addAll(noMaterials);
        }

        List<PurchaseRequestItem> hasMaterials = dbItemList.stream().filter(item -> StringUtils.isNotBlank(item.getMaterialNumber())).collect(Collectors.toList());

        if(CollectionUtils.isEmpty(hasMaterials)){
            return newItems;
        }

        // Null key parts become empty strings, so material M1, org P1, company C1, factory F1 and
        // no storage location give "M1_P1_C1_F1_".
        Map<String,PurchaseRequestItem> requestItemMap = hasMaterials.stream()
                .collect(Collectors.toMap(
                        item -> {
                            String materialNumber= item.getMaterialNumber()==null?"":item.getMaterialNumber();
                            String purchaseOrg= item.getPurchaseOrg()==null?"":item.getPurchaseOrg();
                            String company= item.getCompany()==null?"":item.getCompany();
                            String factory= item.getFactory()==null?"":item.getFactory();
                            String storageLocation= item.getStorageLocation()==null?"":item.getStorageLocation();
                            return  materialNumber+"_"+purchaseOrg+"_"+company+"_"+factory+"_"+storageLocation;
                        },
                        Function.identity(),
                        (newVal, oldVal) ->
                        {
                            BigDecimal oldQuantity  = oldVal.getQuantity()==null?BigDecimal.ZERO:oldVal.getQuantity();
                            BigDecimal newQuantity = newVal.getQuantity()==null?BigDecimal.ZERO:newVal.getQuantity();
                            oldVal.setQuantity(oldQuantity.add(newQuantity));
                            Date newApplyDate = newVal.getApplyDate();
                            Date oldApplyDate = oldVal.getApplyDate();
                            oldVal.setApplyDate(DateUtil.compare(newApplyDate, oldApplyDate) > 0?oldApplyDate:newApplyDate);
                            Date deliveryDate = DateUtil.compare(newVal.getDeliveryDate(), oldVal.getDeliveryDate()) > 0? oldVal.getDeliveryDate():newVal.getDeliveryDate();
                            oldVal.setDeliveryDate(deliveryDate);
                            oldVal.setRequestNumber(oldVal.getRequestNumber()+","+newVal.getRequestNumber());
                            oldVal.setItemNumber(oldVal.getItemNumber()+","+newVal.getItemNumber());
                            // Document ids, line ids and head ids are joined through
                            // stitchingString, so a blank value on either side adds no stray
                            // comma.
                            oldVal.setDocumentId(stitchingString(oldVal.getDocumentId(),newVal.getDocumentId()));
                            oldVal.setDocumentItemId(stitchingString(oldVal.getDocumentItemId(),newVal.getDocumentItemId()));
                            oldVal.setId(stitchingString(oldVal.getId(),newVal.getId()));
                            oldVal.setHeadId(stitchingString(oldVal.getHeadId(),newVal.getHeadId()));
                            return oldVal;
                        })
                );

        newItems.addAll(new ArrayList<>(requestItemMap.values()));
       return newItems;
    }

    /**
     * Joins two values with a comma and drops blanks: both set gives "a,b", one set gives that
     * one, and both blank gives an empty string.
     */
    private String stitchingString(String front,String later){
        if(StringUtils.isNotBlank(front)&&StringUtils.isNotBlank(later)){
            return front+","+later;
        }

        if(StringUtils.isBlank(front)&&StringUtils.isBlank(later)){
            return "";
        }

        return StringUtils.isNotBlank(front)?front:later;
    }

    /**
     * Deletes every line of one head through the mapper's head-id delete.
     */
    @Override
    public void deleteByMainId(String id) {
        baseMapper.deleteByMainId(id);

    }

    /**
     * Same delete for several head ids in one mapper call.
     */
    @Override
    public void deleteByHeadIds(List<String> headIds) {
        baseMapper.deleteByMainIds(headIds);
    }

    /**
     * 校验处置权限，对象，主体
     * @param ids
     * @return
     */
    @Override
    public boolean queryPermissionByIds(String ids) {
        // Checks a comma-separated id list one id at a time and stops at the first line the user
        // may not dispose of, throwing a message with its request and line number. It returns true
        // only when every check passes and never returns false; queryPermissionById may also throw
        // on its own for a line without an entity.
        String[] idArray= ids.split(",");
        boolean result;
        for (int i = 0; i < idArray.length; i++) {
            result = queryPermissionById(idArray[i]);
            if(!result){
                PurchaseRequestItem requestItem = getById(idArray[i]);
                throw new ELSBootException(I18nUtil.translate("","采购申请号:"+requestItem.getRequestNumber()+"采购申请行号:"+requestItem.getItemNumber()+"当前账号无操作权限请联系管理员"));
            }
        }
        return true;
    }

    @Override
    public List<PurchaseRequestItem> selectWithoutElsAccountToList(List<String> materialNumber, List<String> status) {
        // Mapper query over the given material numbers and statuses.
        return baseMapper.selectWithoutElsAccountToList(materialNumber, status);
    }

    @Override
    public List<PurchaseRequestItem> selectByItemStatus(List<String> itemStatusList) {
        // Lines whose status is in the given list, through the inherited lambda query.
        return this.lambdaQuery().in(PurchaseRequestItem::getItemStatus, itemStatusList).list();
    }

    @Override
    public List<PurchaseRequestItem> selectByItemByTraceId(String traceId) {
        // Lines carrying the given trace id.
        return this.lambdaQuery().eq(PurchaseRequestItem::getTraceId, traceId).list();
    }

    @Override
    public void deleteByDocumentNumber(String documentNumber) {
        // A null or empty document number returns without deleting anything.
        if (documentNumber == null || documentNumber.isEmpty()) {
            return;
        }
        // Deletes by request number within the current tenant only, removing every line of that
        // request.
        remove(new com.baomidou.mybatisplus.core.conditions.query.QueryWrapper<PurchaseRequestItem>()
                .eq("els_account", TenantContext.getTenant())
                .eq("request_number", documentNumber));
    }
}
